/*
 * An HTMLDocument whose constructor only passes the given style sheet on to HTMLDocument.
 */
package editor;

import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * The editor's document.
 */
public class MutableHTMLDocument extends HTMLDocument {

	public MutableHTMLDocument(StyleSheet styles) {
		super(styles);
	}
}
