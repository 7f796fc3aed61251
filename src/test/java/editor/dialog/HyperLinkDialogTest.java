/*
 * Opens a HyperLinkDialog seeded with a text and a link, edits both fields and closes it with the
 * named button; OK must return the edits and cancel the seeded values.
 */
package editor.dialog;

import static org.junit.Assert.assertEquals;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import test_util.Gui;

public class HyperLinkDialogTest {

	private static HyperLinkDialog edit(String button) throws Exception {
		HyperLinkDialog dialog = new HyperLinkDialog(null, "text", "http://a");
		// setVisible is queued rather than called, so this thread stays free to edit and close the
		// dialog.
		SwingUtilities.invokeLater(() -> dialog.setVisible(true));
		Gui.waitUntil(dialog::isShowing);
		Gui.onEdt(() -> {
			Gui.named(dialog, JTextField.class, "textField").setText("new text");
			Gui.named(dialog, JTextField.class, "linkField").setText("http://b");
			Gui.named(dialog, JButton.class, button).doClick();
		});
		// Waiting until the dialog is hidden means the button's handling has finished before the
		// getters are read.
		Gui.waitUntil(() -> !dialog.isShowing());
		return dialog;
	}

	@Test
	public void okReturnsTheEditsAndCancelTheOriginals() throws Exception {
		HyperLinkDialog validated = edit("dialogOK");
		assertEquals("new text", validated.getText());
		assertEquals("http://b", validated.getLink());
		HyperLinkDialog cancelled = edit("dialogCANCEL");
		assertEquals("text", cancelled.getText());
		assertEquals("http://a", cancelled.getLink());
	}
}
