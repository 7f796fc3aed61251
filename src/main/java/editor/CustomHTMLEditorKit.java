package editor;

import javax.swing.text.Document;
import javax.swing.text.html.StyleSheet;

/**
 * The editor's kit: the actions of CustomStyledEditorKit, with documents of the editor's own
 * class.
 */
public class CustomHTMLEditorKit extends CustomStyledEditorKit {

	/**
	 * Set up as the default document is: its own style sheet on top of the kit's, and the kit's
	 * parser.
	 */
	public Document createDocument() {
		StyleSheet styleSheet = new StyleSheet();
		styleSheet.addStyleSheet(getStyleSheet());
		MutableHTMLDocument document = new MutableHTMLDocument(styleSheet);
		document.setParser(getParser());
		return document;
	}
}
