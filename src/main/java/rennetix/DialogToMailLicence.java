/*
 * Shows a dialog whose header carries an explanation and whose body is a text pane holding the
 * request text, so the user can copy it into an e-mail by hand. The validation button is hidden
 * and the cancel button is relabelled Close; the close, cancel and validation callbacks each
 * dispose the dialog.
 */
package rennetix;

import dialog.JDialogPaneBox;
import dialog.JDialogPanelEvent;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/** A dialog showing the licence request text to send manually */
public class DialogToMailLicence extends JDialogPaneBox {

	/**
	 * The message goes to the header area and textField becomes the pane's body; the constructor
	 * ends by showing the dialog at 800 by 500.
	 */
	public DialogToMailLicence(String message, String textField) {
		super(null, "Query licence", false);

		setCartouchContent(message);

		JTextPane textPane = new JTextPane();
		textPane.setText(textField);

		CompoundBorder cb = new CompoundBorder(new BevelBorder(BevelBorder.LOWERED), new EmptyBorder(5, 5, 5, 5));
		textPane.setBorder(cb);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));

		panel.add(textPane);

		setContentPanel(panel);

		setHelpEnabled(false);

		// With the validation button hidden, the Close button is the only visible way to dismiss
		// the dialog.
		setValidationButtonRendered(false);

		getCancelButton().setText("Close");

		setSize(800, 500);
		setVisible(true);
	}

	@Override
	public void annulationPerformed(JDialogPanelEvent pe) {
		dispose();
	}

	@Override
	public void cancellationPerformed(JDialogPanelEvent pe) {
		dispose();
	}

	@Override
	public void helpPerformed(JDialogPanelEvent pe) {
	}

	@Override
	public void pageDisplayed(JDialogPanelEvent pe) {
	}

	@Override
	public void validationPerformed(JDialogPanelEvent pe) {
		dispose();
	}

};
