/*
 * Two character buttons, chosen by their entity values, insert their decoded characters one after
 * the other at the caret between a and b.
 */
package editor.dialog;

import static org.junit.Assert.assertEquals;

import javax.swing.JButton;
import javax.swing.JTextPane;

import org.junit.Test;

import test_util.Gui;

public class SpecialCharacterDialogTest {

	@Test
	public void aClickInsertsTheDecodedCharacterAtTheCaret() throws Exception {
		JTextPane pane = new JTextPane();
		pane.setText("ab");
		pane.setCaretPosition(1);
		SpecialCharacterDialog characters = new SpecialCharacterDialog(pane);
		Gui.onEdt(Gui.find(characters, JButton.class, b -> " &#233;".equals(b.getClientProperty("value")))::doClick);
		Gui.onEdt(Gui.find(characters, JButton.class, b -> " &#8364;".equals(b.getClientProperty("value")))::doClick);
		assertEquals("a\u00e9\u20acb", pane.getText());
	}
}
