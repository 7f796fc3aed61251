package text_field;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A PlainDocument that refuses an insertion that would make its text longer than its cap.
 */
public class SpecializedDocument extends PlainDocument {

	int maxCharacters;

	public SpecializedDocument(int maxCharacters) {
		this.maxCharacters = maxCharacters;
	}

	public void setMaxCharacters(int maxCharacters) {
		this.maxCharacters = maxCharacters;
	}

	public void insertString(int offset, String text, AttributeSet attributes)
			throws BadLocationException {
		if (text != null && getLength() + text.length() <= maxCharacters)
			super.insertString(offset, text, attributes);
	}
}
