/*
 * A modal form dialog for editing a hyperlink's text and target, seeded with the values given to
 * the constructor. Its two text fields start with those values. Validation copies the edited field
 * contents back into text and link before closing. Every other dialog event just closes the dialog
 * and leaves the original values in place, so a caller reads getText and getLink after the dialog
 * returns.
 */
package editor.dialog;

import dialog.JDialogPaneBox;
import dialog.JDialogPanelEvent;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JTextField;

import widget.JFormPanel;

public class HyperLinkDialog extends JDialogPaneBox {
	
	JTextField textField = new JTextField();
	JTextField linkField = new JTextField();
	
	/**
	 * These hold the constructor arguments until validationPerformed replaces them with the field
	 * contents, so after a cancel or annulation they still return what was passed in.
	 */
	String text = "";
	String link = "";
	
	public HyperLinkDialog(Frame frameForModal, String text, String link) {
		super(frameForModal, "HyperLink", true);
		this.setName("hyperlinkDialog");
		this.text = text;
		this.link = link;
		// design copies text and link into the fields, so both must be assigned before this call
		// or the fields would open empty.
		this.design();
		this.setDialogBorderVisible(false);
		this.setHelpEnabled(false);
		this.setValidationEnabled(true);
		this.setSize(new Dimension(400, 200));
	}
	
	public void design() {
		JFormPanel panelRoot = new JFormPanel();
		
		textField.setName("textField");
		textField.setText(text);
		
		textField.setPreferredSize(new Dimension(150,22));
		
		linkField.setName("linkField");
		linkField.setText(link);
		
		linkField.setPreferredSize(new Dimension(150,22));
		
		panelRoot.addRow("Text:", textField);
		panelRoot.addRow("Link:", linkField);
		
		super.addScreen(panelRoot);
		super.setValidationEnabled(true);
		
	}

	@Override
	public void annulationPerformed(JDialogPanelEvent e) {
		this.dispose();
	}

	@Override
	public void cancellationPerformed(JDialogPanelEvent e) {
		this.dispose();
	}

	@Override
	public void helpPerformed(JDialogPanelEvent e) {
		this.dispose();
	}

	@Override
	public void pageDisplayed(JDialogPanelEvent e) {
		this.dispose();
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	@Override
	public void validationPerformed(JDialogPanelEvent e) {
		
		// The fields are read before dispose so that getText and getLink give the edited values
		// once the modal dialog has closed.
		this.text = textField.getText();
		this.link = linkField.getText();
		
		this.dispose();
	}

}
