package dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

@SuppressWarnings("serial")
public class JDialogBorder extends JPanel {
	/**
	 * <pre>
	 * displayedMessge:the message displayed in the cartouch
	 * normalMessage: normal content message 
	 * keyToMessage: HashMap<String,String> Messagekey->message
	 * 	title: String  title of	the dialog 
	 * 	titleLabel: title as JLabel
	 * 	textLabel: label showing the error or warning icon
	 * </pre>
	 */
	
	String title = "";
	String displayedMessge = "";
	String normalMessage = "";
	/**
	 * Maps message keys to full texts. displayMessage shows the mapped text when a key is found.
	 */
	HashMap<String, String> keyToMessage = new HashMap<String, String>();
	Icon icon = null;
	private JLabel titleLabel = new JLabel();
	/**
	 * Stays null until the constructor runs, so setIcon relies on construction having finished.
	 */
	private JLabel iconLabel = null;
	private JLabel textLabel = new JLabel();
	private JTextArea contentTextArea = null;

	/**
	 * here messageKey represent the key of
	 * message and message the hole message to display
	 * 
	 * @param messageKey
	 * @param message
	 */
	
	public void addMessage(String messageKey, String message) {
		keyToMessage.put(messageKey, message);
	}

	public Icon getIcon() {
		return icon;
	}

	/**
	 * set new dialogBorder Icon
	 */
	
	public void setIcon(Icon icon) {
		this.icon = icon;
		iconLabel.setIcon(icon);
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * set the dialog title and repaint 
	 * @param title  new cartouch title
	 */
	
	public void setTitle(String title) {
		this.title = title;
		titleLabel.setText(title);
		repaint();
	}
	/**
	 * @return  the content of the dialogBorder (message displayed in cartouch)
	 */
	public String getContent() {
		return this.displayedMessge;
	}
	
	/**
	 * display message in the dialog cartouch if the message exist in
	 * messages hashTable the correspondent message associated with key to be displayed
	 * else the content is displayed even 
	 * @param content 
	 */

	public void displayMessage(String content) {
		// A key with no entry, or one mapped to null, is shown as literal text.
		if (keyToMessage.get(content) != null) {
			displayedMessge = keyToMessage.get(content);
		} else {
			displayedMessge = content;
		}
		contentTextArea.setText(displayedMessge);
		repaint();
	}
	/**
	 * displays error message in cartouch with an error icon
	 * @param message the message displayed
	 */
	
	public void displayErrorMessage(String message) {
		// The name is resolved relative to this class's package.
		URL url = getClass().getResource("error_st_obj.gif");
		textLabel.setIcon(new ImageIcon(url));
		displayMessage(message);
	}

	public void displayNormalMessage() {
		textLabel.setIcon(null);
		// Restores the text given to the constructor or to setNormalMessage, and clears the state
		// icon.
		displayMessage(normalMessage);

	}
	/**
	 * displays  warning message in cartouch  
	 * @param messageKey
	 */
	
	public void displayWarningMessage(String messageKey) {
		URL url = getClass().getResource("exclamation.png");
		textLabel.setIcon(new ImageIcon(url));
		displayMessage(messageKey);
	}
	/**
	 * <pre>
	 * constructor
	 * @param title the title of the dialog 
	 * @param content the message displayed
	 * @param icon the dialog displayed icon
	 * </pre>
	 */
	
	public JDialogBorder(String title, String content, ImageIcon icon) {
		this.setOpaque(true);
		this.setBackground(Color.white);
		this.icon = icon;
		displayedMessge = content;
		// The initial content also becomes the normal message that displayNormalMessage restores.
		this.normalMessage = content;
		// The minimum width of 1000 applies only where a layout honours minimum sizes.
		this.setMinimumSize(new Dimension(1000, 110));
		this.setLayout(new GridBagLayout());
		GridBagConstraints constraint = new GridBagConstraints();
		constraint.gridx = 0;
		constraint.gridy = 2;
		// A fixed 15x15 cell keeps the message text from shifting when the state icon is set or
		// cleared.
		textLabel.setPreferredSize(new Dimension(15, 15));
		this.add(textLabel, constraint);
		constraint = new GridBagConstraints();
		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.anchor = GridBagConstraints.WEST;
		constraint.weightx = 1.0;
		constraint.gridwidth = 2;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		// This replaces the label created by the field initializer, so the title is shown by this
		// instance.
		titleLabel = new JLabel(title);
		titleLabel.setFont(new Font("Arial", Font.BOLD, 11));
		constraint.insets = new Insets(5, 5, 5, 5);
		this.add(titleLabel, constraint);
		constraint = new GridBagConstraints();
		constraint.gridx = 1;
		constraint.gridy = 2;
		constraint.anchor = GridBagConstraints.NORTHWEST;
		constraint.weightx = 1.0;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		contentTextArea = new JTextArea(content);
		contentTextArea.setFont(new Font("Arial", Font.PLAIN, 11));
		contentTextArea.setEditable(false);
		// Read-only and not focusable, so the text area never takes keyboard focus from the
		// dialog's buttons.
		contentTextArea.setFocusable(false);
		constraint.insets = new Insets(2, 5, 5, 5);
		this.add(contentTextArea, constraint);
		constraint = new GridBagConstraints();
		constraint.gridx = 2;
		constraint.gridy = 1;
		// Spans the title row and the message row at the far right.
		constraint.gridheight = 2;
		constraint.insets = new Insets(10, 10, 10, 10);
		iconLabel = new JLabel(icon);
		this.add(iconLabel, constraint);
	}

	public String getNormalMessage() {
		return this.normalMessage;
	}

	public void setNormalMessage(String normalContent) {
		this.normalMessage = normalContent;
	}
	public static void main(String[]args){
		
		
        JDialog dialog=new JDialog();
		dialog.getContentPane().add(new JDialogBorder("Title","content",null),BorderLayout.NORTH);
		dialog.setSize(new Dimension(400,400));
		dialog.setVisible(true);
	
		
		
	}
	
	
}
