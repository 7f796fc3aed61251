package mailling;

import java.io.File;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends plain text mails to the licence mailbox, named by the system property licence.receiver,
 * through the SMTP server that the system properties mail.smtp.host and mail.smtp.port name.
 */
public class MailManager {

	private static MailManager mailManager = null;

	private String senderMailAddress = "";

	private MailManager() {
	}

	public static MailManager getInstance() {
		if (mailManager == null)
			mailManager = new MailManager();
		return mailManager;
	}

	public void setSenderMailAddress(String senderMailAddress) {
		this.senderMailAddress = senderMailAddress;
	}

	public String getReceiverMailAddress() {
		return System.getProperty("licence.receiver", "");
	}

	/**
	 * Returns false when the mail can't be sent. The attachment may be null.
	 */
	public boolean sendMail(String subject, String text, File attachment) {
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
			message.setFrom(new InternetAddress(senderMailAddress));
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(getReceiverMailAddress()));
			message.setSubject(subject);
			if (attachment == null) {
				message.setText(text);
			} else {
				MimeMultipart content = new MimeMultipart();
				MimeBodyPart textPart = new MimeBodyPart();
				textPart.setText(text);
				content.addBodyPart(textPart);
				MimeBodyPart filePart = new MimeBodyPart();
				filePart.attachFile(attachment);
				content.addBodyPart(filePart);
				message.setContent(content);
			}
			Transport.send(message);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
