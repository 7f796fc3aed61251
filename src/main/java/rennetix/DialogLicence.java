/*
 * Shows a licence dialog that collects a user's name, company and e-mail, shows the machine serial
 * number and software ID taken from PolicyManager, and lets the user request a licence key and
 * then enter it. The Send button builds a request mail on the event thread and then sends it on a
 * background thread behind a waiting dialog. That thread stores the identity fields in the licence
 * record and saves it, then shows either a thank-you box or, when sending fails, a
 * DialogToMailLicence with text to mail by hand. Each edit of the key field re-checks the key
 * through PolicyManager to enable or disable validation. Validation stores and saves an accepted
 * key and reports it by mail.
 */
package rennetix;

import I18N.I18nManager;

import dialog.JDialogPaneBox;
import dialog.JDialogPanelEvent;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import mailling.MailManager;

import policy.PolicyManager;

import waiter.WaitingDialog;

import widget.JFormPanel;

public class DialogLicence extends JDialogPaneBox implements DocumentListener, ActionListener, FocusListener {

	/** mac address */
	String macAddress = "";

	/** key field */
	JTextField keyField = new JTextField();

	/** user identity fields */
	JTextField nameField = new JTextField();
	JTextField lastNameField = new JTextField();
	JTextField companyField = new JTextField();
	JTextField mailField = new JTextField();

	/** query button */
	JButton queryButton = new JButton("Send");
	/**
	 * Set by the background request thread from the sendMail result and read right after in that
	 * same thread to choose between the thank-you box and the manual mail dialog.
	 */
	boolean sended = false;

	/**
	 * Built in full in actionPerformed before the worker thread starts, so the thread only reads
	 * finished text.
	 */
	private String mailContent;
	private JFrame parentFrame;
	/**
	 * Placeholder that the constructor replaces with its argument before getDialogContent builds
	 * the explanation text.
	 */
	private String softwareCompanyName = " §softwareCompanyName ";
	private String softwareName = " §softwareName ";
	/**
	 * Support address quoted near the end of the request mail; it stays empty until the
	 * constructor sets it.
	 */
	private String supportMail = "";

	public DialogLicence(JFrame frame, String softwareName, String softwareCompanyName, String support_email_address) {
		super(frame, I18nManager.getInstance().getMessage("dialog.licence.title"), true);
		setName("dialogLisence");

		this.supportMail = support_email_address;
		parentFrame = frame;
		this.setCartouchTitle(I18nManager.getInstance().getMessage("dialog.licence.title"));
		this.setCartouchContent(I18nManager.getInstance().getMessage("dialog.licence.cartouch"));

		// Both names must be assigned before getDialogContent runs, because the form's explanation
		// text embeds softwareCompanyName.
		this.softwareName = softwareName;
		this.softwareCompanyName = softwareCompanyName;

		this.setHelpEnabled(false);

		JPanel panel = getDialogContent();

		// Runs after getDialogContent has placed the rows, so the saved identity values fill
		// fields that are already on the form.
		reset();
		this.setContentPanel(panel);
		this.setSize(new Dimension(580, 600));
		this.setLocationRelativeTo(frame);

		// The constructor ends by showing the dialog, so all setup has to happen above this call.
		this.setVisible(true);
	}

	/**
	 * Refills the four identity fields from the licence record held by PolicyManager, for example
	 * with values saved by an earlier Send request.
	 */
	private void reset() {

		this.companyField.setText(PolicyManager.getInstance().getLicence().companyField);
		this.nameField.setText(PolicyManager.getInstance().getLicence().firstName);
		this.lastNameField.setText(PolicyManager.getInstance().getLicence().lastName);
		this.mailField.setText(PolicyManager.getInstance().getLicence().mailField);
	}

	/** Returns the panel content */
	private JPanel getDialogContent() {

		JFormPanel panel = new JFormPanel();
		panel.addSeparator("1. Register to receive license key number");
		String texte = "Dear " + I18nManager.getInstance().getLabel("application.title") + " user, before you can start using the " + I18nManager.getInstance().getLabel("software.name") + ",";
		texte += " you need to register and activate your user license.";
		texte += " Please provide the requested information below and press the 'Send' button when complete. ";
		texte += "You will receive an email a few minutes later with your license key number which you need to copy and paste in the corresponding";
		texte += " field below. " + softwareCompanyName + " thanks you for your patience and support. <br/>&nbsp;";
		panel.addExplanation(texte);

		panel.jumpRow();

		// we prepare the first name field
		nameField.setMinimumSize(new Dimension(200, 20));
		nameField.setPreferredSize(new Dimension(200, 20));
		panel.addRow("First Name", nameField);
		nameField.setName("firstNameField");

		lastNameField.setMinimumSize(new Dimension(200, 20));
		panel.addRow("Last name", lastNameField);
		lastNameField.setPreferredSize(new Dimension(200, 20));
		lastNameField.setName("lastNameField");

		companyField.setMinimumSize(new Dimension(200, 20));
		panel.addRow("Company (if applicable)", companyField);
		companyField.setPreferredSize(new Dimension(200, 20));
		companyField.setName("companyField");

		mailField.setMinimumSize(new Dimension(200, 20));
		panel.addRow("e-Mail", mailField);
		mailField.setPreferredSize(new Dimension(200, 20));
		mailField.setName("mailField");

		// Kept in a field because the Send handler reuses this same serial number in the request
		// mail and in the manual fallback text.
		macAddress = PolicyManager.getInstance().getMacAddress();
		JLabel macField = new JLabel(macAddress);
		macField.setPreferredSize(new Dimension(200, 20));
		panel.addRow("Serial number", macField);
		macField.setName("macField");

		JLabel policyNumberField = new JLabel("" + PolicyManager.getInstance().getSoftwareID());
		policyNumberField.setPreferredSize(new Dimension(200, 20));
		panel.addRow("Software ID", policyNumberField);
		policyNumberField.setName("policyNumberField");

		panel.jumpRow();

		panel.addRow("", queryButton);
		// The dialog itself handles the click, and actionPerformed compares the event source with
		// this button.
		queryButton.addActionListener(this);
		queryButton.setName("queryButton");

		panel.addSeparator("2. Activate with user license key number");
		panel.addExplanation("Please enter the license key number wich you will receive in a separate e-mail.");

		keyField.setMinimumSize(new Dimension(200, 20));
		keyField.setPreferredSize(new Dimension(200, 20));
		// Placeholder text; focusGained selects all of it, so the user's first keystroke replaces
		// it.
		keyField.setText("License key here");
		panel.addRow("License key number", keyField);
		keyField.setName("keyField");

		panel.jumpRow();

		// Every insert, remove or attribute change in the key field re-runs
		// checkValidationEnabled, which keeps the validation button in step with the text.
		keyField.getDocument().addDocumentListener(this);

		keyField.addFocusListener(this);

		panel.closeForm();

		return panel;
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
		// The trimmed key goes to PolicyManager. Only when it is accepted is the licence file
		// saved and a confirmation mail sent, and the dialog closes in either case.
		boolean res = PolicyManager.getInstance().setLicence(keyField.getText().trim());

		if (res) {
			PolicyManager.getInstance().saveLicenceFile();

			String message = "License setted successfully for: ";
			message += PolicyManager.getInstance().getLicence().firstName;
			message += " ";
			message += PolicyManager.getInstance().getLicence().lastName;
			message += " for the key: ";
			// This line uses the untrimmed field text, unlike the value passed to setLicence
			// above.
			message += keyField.getText();
			MailManager.getInstance().sendMail("License setted ", message, null);
		}

		dispose();
	}

	@Override
	public void changedUpdate(DocumentEvent ev) {
		checkValidationEnabled();
	}

	@Override
	public void insertUpdate(DocumentEvent ev) {
		checkValidationEnabled();
	}

	@Override
	public void removeUpdate(DocumentEvent ev) {
		checkValidationEnabled();
	}

	/** checks the validation */
	public void checkValidationEnabled() {
		// Writes the current software ID back as its string form before the match test, the same
		// step the Send handler takes before it asks for a key.
		PolicyManager.getInstance().setSoftwareID(PolicyManager.getInstance().getSoftwareID() + "");
		// The trimmed text enables validation only when PolicyManager finds it matches a local MAC
		// address combined with the software ID. Any other text, including the placeholder,
		// disables it.
		boolean valid = PolicyManager.getInstance().isKeyMatchingAnyLocalMacAddressWithSoftwareID(keyField.getText().trim());

		if (valid) {
			setValidationEnabled(true);
			return;
		}

		setValidationEnabled(false);
	}

	public void actionPerformed(ActionEvent ae) {

		// Only clicks from the Send button are handled; events from any other source do nothing.
		if (ae.getSource().equals(queryButton)) {

			softwareName = I18nManager.getInstance().getLabel("software.name");
			mailContent = "You have received this e-mail following your request for a license key for the " + I18nManager.getInstance().getLabel("software.name") + ".";
			mailContent += "\n";
			mailContent += "\n";

			mailContent += "We have put you on records with the following information:\n";

			// Each compound assignment appends to mailContent and then assigns that same result
			// back, so these lines just append one labelled value per line.
			mailContent = mailContent += "First Name: " + nameField.getText() + "\n";
			mailContent = mailContent += "Last name: " + lastNameField.getText() + "\n";
			mailContent = mailContent += "Company: " + companyField.getText() + "\n";
			mailContent = mailContent += "Mail: " + mailField.getText() + "\n";
			mailContent = mailContent += "Serial number: " + macAddress + "\n";
			mailContent = mailContent += "Software ID: " + PolicyManager.getInstance().getSoftwareID() + "\n";
			mailContent = mailContent += "\n\n";

			PolicyManager.getInstance().setSoftwareID(PolicyManager.getInstance().getSoftwareID() + "");
			PolicyManager.getInstance().getKeyForMacAddressWithSoftwareID(macAddress);

			// The key line of the mail text is filled from PolicyManager's key for the local MAC
			// address and software ID.
			mailContent = mailContent += "Your license key number is: " + PolicyManager.getInstance().getKeyForLocalMacAddressWithSoftwareID() + "\n";
			mailContent += "\n";
			mailContent += "\n";

			mailContent += "To start using the " + I18nManager.getInstance().getLabel("software.name") + ", please paste your license key number in the corresponding field in the license dialog box and press the OK button.";
			mailContent += "\n";
			mailContent += "\n";

			mailContent += "If you have any questions or require additional support, please e-mail us at " + this.supportMail + "\n";
			mailContent += "\n";

			mailContent += "Thank you,\n\n\n";

			mailContent += "The " + I18nManager.getInstance().getLabel("software.name") + " team.";
			mailContent += "\n";

			// The user's typed address is set as the sender on MailManager before the thread sends
			// the mail.
			MailManager.getInstance().setSenderMailAddress(mailField.getText());

			// Sending and the pause run off the event thread. Only the showing and starting of the
			// waiting dialog is passed to the event thread with invokeAndWait, so the dialog is on
			// screen before sendMail begins.
			Thread thread = new Thread(new Runnable() {

				public void run() {

					final WaitingDialog waiter = new WaitingDialog(null, "Requesting license...", WaitingDialog.Type_DB_TO_PC);

					try {
						SwingUtilities.invokeAndWait(new Runnable() {

							public void run() {
								waiter.setVisible(true);
								waiter.start();
							}
						});
					} catch (InterruptedException e) {
						// If showing the waiter is interrupted or fails, the trace is printed and
						// the request still goes on.
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}

					sended = MailManager.getInstance().sendMail("License key for " + softwareName, mailContent, null);

					try {
						// Keeps the waiting dialog up for at least 1.5 seconds after sendMail
						// returns.
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					waiter.close();

					// The identity fields are saved to the licence record whatever the mail
					// result, so reset shows them the next time the dialog opens.
					PolicyManager.getInstance().getLicence().companyField = companyField.getText();
					PolicyManager.getInstance().getLicence().firstName = nameField.getText();
					PolicyManager.getInstance().getLicence().lastName = lastNameField.getText();
					PolicyManager.getInstance().getLicence().mailField = mailField.getText();
					PolicyManager.getInstance().saveLicenceFile();

					// On success the user sees a message box and this dialog closes. Otherwise a
					// DialogToMailLicence opens with the request text to copy into an e-mail to
					// MailManager's receiver address, and this dialog stays open.
					if (sended) {
						String message = "We thank you for your " + softwareName + " activation request. We will process your request shortly.";
						message += "\n";
						message += "When you receive your license number in the next e-mail, you will need to copy and paste it onto the corresponding \n";
						message += "field in the " + softwareName + " activation form and press Ok. \n" + "Your " + softwareName + " activation will be complete.";

						// we display the info box
						JOptionPane.showMessageDialog(parentFrame, message);
						dispose();
					} else {

						softwareName = I18nManager.getInstance().getLabel("software.name");
						I18nManager.getInstance().getLabel("software.support.mail");
						String copyMess = "Due possibly to a firewall constraint or other similar security limitation, " + softwareCompanyName + " is unable to generate the email for the license request. \n";
						copyMess += "You will need to send out the request manually by copying the text below and pasting it into an email and send it to " + MailManager.getInstance().getReceiverMailAddress();
						String mess = "Text to send to: " + MailManager.getInstance().getReceiverMailAddress() + "\n\n";
						mess += "Please send me the activation code for the software " + softwareName + "\n";
						mess += "\n";

						mess += "Software ID: " + PolicyManager.getInstance().getSoftwareID() + "\n";
						mess += "Serial Number: " + macAddress + "\n";
						mess += "\n\n";

						mess += "Customer:" + "\n";
						mess += "Name: " + lastNameField.getText() + " " + nameField.getText() + "\n";
						mess += "Company: " + companyField.getText() + "\n";
						mess += "Contact e-mail: " + mailField.getText() + "\n";

						new DialogToMailLicence(copyMess, mess);
					}
				}
			});
			thread.start();
		}
	}

	public void focusGained(FocusEvent e) {
		// The cast holds because keyField is the only component that registers this dialog as a
		// focus listener.
		JTextField f = (JTextField) e.getSource();
		f.selectAll();
	}

	public void focusLost(FocusEvent e) {

	}
}
