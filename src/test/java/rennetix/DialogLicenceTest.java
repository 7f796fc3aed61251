/*
 * Tests the licence request dialog against settings passed as system properties: the file of
 * stored user fields, the software ID, the receiving address and the mail host and port. The
 * settings method writes the stored properties file once before all tests, so the dialog opens
 * with fields filled from it. One test runs an in-process GreenMail SMTP server on a dynamic port
 * and checks the sent message, the thank-you prompt and the fields written back to the file. The
 * other points the mail port at a socket that has just been closed, so sending fails and the text
 * to send by hand is shown instead.
 */
package rennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.Properties;

import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import I18N.I18nManager;
import policy.PolicyManager;
import test_util.Gui;

public class DialogLicenceTest {

	/**
	 * Shared by both tests; the first test also reads back the fields saved into it.
	 */
	private static File licenceFile;

	@BeforeClass
	public static void settings() throws Exception {
		licenceFile = File.createTempFile("licence", ".properties");
		licenceFile.deleteOnExit();
		Properties stored = new Properties();
		stored.setProperty("firstName", "Grace");
		stored.setProperty("lastName", "Hopper");
		stored.setProperty("company", "Navy");
		stored.setProperty("mail", "grace@localhost");
		FileOutputStream out = new FileOutputStream(licenceFile);
		stored.store(out, null);
		out.close();
		// The dialog receives this file and the values below as system properties, all set before
		// any dialog is built.
		System.setProperty("licence.file", licenceFile.getPath());
		System.setProperty("licence.softwareID", "SW-7");
		System.setProperty("licence.receiver", "licences@localhost");
		System.setProperty("mail.smtp.host", "127.0.0.1");
		// Messages are initialised once, so the dialog's texts, such as the Licence title, are
		// available.
		I18nManager.getInstance().initialize();
	}

	@After
	public void close() throws Exception {
		Gui.disposeAll();
	}

	private static JDialog openAndSend() throws Exception {
		// Built on the event thread without waiting; the test thread then finds the dialog by its
		// component name.
		SwingUtilities.invokeLater(() -> new DialogLicence(null, "Soft", "Maker", "support@localhost"));
		JDialog dialog = (JDialog) Gui.window(w -> "dialogLisence".equals(w.getName()));
		Gui.onEdt(() -> {
			Gui.named(dialog, JTextField.class, "firstNameField").setText("Ada");
			Gui.named(dialog, JTextField.class, "lastNameField").setText("Lovelace");
			Gui.named(dialog, JTextField.class, "mailField").setText("ada@localhost");
			Gui.named(dialog, JTextField.class, "keyField").setText("ANY-KEY");
		});
		// OK is still disabled before the query is sent.
		assertFalse(Gui.named(dialog, JButton.class, "dialogOK").isEnabled());
		Gui.onEdt(Gui.named(dialog, JButton.class, "queryButton")::doClick);
		return dialog;
	}

	@Test
	public void sendMailsTheRequestAndSavesTheFields() throws Exception {
		// A dynamic port avoids clashing with another server, and the dialog gets the port through
		// mail.smtp.port.
		GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		server.start();
		try {
			System.setProperty("mail.smtp.port", "" + server.getSmtp().getPort());
			SwingUtilities.invokeLater(() -> new DialogLicence(null, "Soft", "Maker", "support@localhost"));
			JDialog shown = (JDialog) Gui.window(w -> "dialogLisence".equals(w.getName()));
			assertEquals("Licence", shown.getTitle());
			// The fields start from the stored file, and the MAC and policy number labels come
			// from PolicyManager and the softwareID property.
			assertEquals("Grace", Gui.named(shown, JTextField.class, "firstNameField").getText());
			assertEquals(PolicyManager.getInstance().getMacAddress(), Gui.named(shown, JLabel.class, "macField").getText());
			assertEquals("SW-7", Gui.named(shown, JLabel.class, "policyNumberField").getText());
			// This first dialog only checks the initial state and is closed without sending.
			Gui.onEdt(shown::dispose);

			JDialog dialog = openAndSend();
			// Waits up to 20000 ms for one message to arrive.
			assertTrue(server.waitForIncomingEmail(20000, 1));
			MimeMessage mail = server.getReceivedMessages()[0];
			// The request goes to the licence.receiver address, comes from the address typed in
			// the form, and names the MAC address as the serial number.
			assertEquals("licences@localhost", mail.getAllRecipients()[0].toString());
			assertEquals("ada@localhost", mail.getFrom()[0].toString());
			String body = GreenMailUtil.getBody(mail);
			assertTrue(body, body.contains("First Name: Ada"));
			assertTrue(body, body.contains("Serial number: " + PolicyManager.getInstance().getMacAddress()));

			JDialog thanks = (JDialog) Gui.window(w -> w instanceof JDialog
					&& Gui.find((JDialog) w, JOptionPane.class, p -> true) != null);
			// Confirming the thank-you message closes the licence dialog, and once it is hidden
			// the edited fields are read back from the file.
			Gui.onEdt(Gui.button(thanks, "OK")::doClick);
			Gui.waitUntil(() -> !dialog.isShowing());
			Properties saved = new Properties();
			FileInputStream in = new FileInputStream(licenceFile);
			saved.load(in);
			in.close();
			assertEquals("Ada", saved.getProperty("firstName"));
			assertEquals("Lovelace", saved.getProperty("lastName"));
			assertEquals("ada@localhost", saved.getProperty("mail"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void withoutMailServerTheTextIsShownToSendByHand() throws Exception {
		// Binding port 0 yields a free port, which is closed again so nothing listens there and
		// sending fails.
		ServerSocket socket = new ServerSocket(0);
		System.setProperty("mail.smtp.port", "" + socket.getLocalPort());
		socket.close();
		openAndSend();
		JDialog manual = (JDialog) Gui.window(w -> w instanceof DialogToMailLicence);
		String text = Gui.find(manual, JTextPane.class, p -> true).getText();
		// The text to send by hand starts with the receiver, gives the name as last name then
		// first name, and includes the software ID.
		assertTrue(text, text.startsWith("Text to send to: licences@localhost"));
		assertTrue(text, text.contains("Name: Lovelace Ada"));
		assertTrue(text, text.contains("Software ID: SW-7"));
	}
}
