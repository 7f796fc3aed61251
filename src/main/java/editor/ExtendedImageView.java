/*
 * Image view for HTML image elements, built only through the parent constructor.
 */
package editor;

import javax.swing.text.Element;
import javax.swing.text.html.ImageView;

public class ExtendedImageView extends ImageView{
	public ExtendedImageView(Element elem){
		super(elem);
	}

	private void loadImage(){
	}
}
