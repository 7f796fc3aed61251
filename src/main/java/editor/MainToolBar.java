/*
 * Toolbar that edits the styled HTML document of one JTextPane. The constructor first indexes the
 * HTMLEditorKit's actions by name, then design builds the combo boxes and buttons, binds most
 * toggles to those kit actions and routes every click to actionPerformed, which dispatches on the
 * event source. Font family and size choices are not applied directly but sent as attribute sets
 * to the listeners registered through addMutableAttributeSetChangeListener, while colours, images
 * and links are written into the pane straight away. computeToolBarButtonsSelection mirrors the
 * current input and paragraph attributes back into the controls, raising skipAttributeSetUpdate
 * meanwhile so that the mirroring sends no change to the listeners.
 */
package editor;

import editor.dialog.HyperLinkDialog;
import editor.dialog.SpecialCharacterDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.tree.DefaultTreeModel;

/**
 * Serves both as the click handler of its own controls and as the source of attribute-set events
 * for the editor.
 */
public class MainToolBar extends JToolBar implements ActionListener,
		AttributeSetEventSource {

	/**
	 * This toolbar's own listeners. It hides the list of AttributeSetEventSource, which all its
	 * implementers share, so a change reaches only the editor of this toolbar.
	 */
	ArrayList<AttributeSetEventListener> mutableAttributeSetChangeListenerList = new ArrayList<AttributeSetEventListener>();

	private JToggleButton underLinedButton;
	private JToggleButton strikeLineButton;
	private JToggleButton subscriptButton;
	protected String[] m_fontSizes;
	protected JComboBox m_cbSizes;
	private JToggleButton supercriptButton;
	private JToggleButton justifyButton;
	private JToggleButton centerButton;
	private JToggleButton alignLeftButton;
	private JToggleButton alignRightButton;
	private JButton pucesButton;
	private JButton listButton;
	private JToggleButton htmlButton;
	protected JComboBox stylesComboBox;
	protected JToggleButton boldButton;
	protected JToggleButton italicButton;
	protected JButton addImage;
	protected JButton addHyperLink;
	protected JButton addSpecialChar;
	private JButton foregroundColor;
	private JButton backgroundColor;
	protected String[] m_fontNames;
	protected JComboBox fontsCombobox;

	/**
	 * Last font family and size seen, kept so computeToolBarButtonsSelection touches a combo box
	 * only when the value differs; an empty name and 0 match no real font at the start.
	 */
	protected String m_fontName = "";
	protected int m_fontSize = 0;
	/**
	 * True only while computeToolBarButtonsSelection runs; fireMutableAttributeSetChange drops
	 * every event while it is set.
	 */
	protected boolean skipAttributeSetUpdate;
	private HtmlProcessor htmlProcessor;
	private HTMLEditorKit htmlEditorKit;
	private JTextPane textPane;
	/**
	 * Kit actions keyed by their Action.NAME, filled by createActionTable before design reads it.
	 */
	private HashMap<String, Action> actionsAlexis = new HashMap<String, Action>();
	private JButton tableButton;
	private JButton rowButton;
	private JButton cellButton;
	/**
	 * Window holding the special character panel, created on first use and reused after that.
	 */
	JFrame frame;
	public static HTML.Tag[] STYLES = { HTML.Tag.P, HTML.Tag.BLOCKQUOTE,
			HTML.Tag.CENTER, HTML.Tag.CITE, HTML.Tag.CODE, HTML.Tag.H1,
			HTML.Tag.H2, HTML.Tag.H3, HTML.Tag.H4, HTML.Tag.H5, HTML.Tag.H6,
			HTML.Tag.PRE };

	public MainToolBar(HtmlProcessor kit, HTMLEditorKit htmlEditorKit,
			JTextPane textPane) {

		htmlProcessor = kit;
		this.htmlEditorKit = htmlEditorKit;
		this.textPane = textPane;

		// The table must exist before design, because design looks up every kit-bound button's
		// action in it.
		createActionTable(htmlEditorKit);
		design();
	}

	private void createActionTable(HTMLEditorKit textComponent) {
		Action[] actionsArray = textComponent.getActions();
		// A later action with the same name replaces an earlier one in the map.
		for (int i = 0; i < actionsArray.length; i++) {
			Action a = actionsArray[i];
			actionsAlexis.put((String) a.getValue(Action.NAME), a);
		}
	}

	/**
	 * Returns null for a name the kit does not provide.
	 */
	private Action getActionByName(String name) {

		return actionsAlexis.get(name);
	}

	/**
	 * Each branch compares the source by identity with one control; any branch that does not
	 * return early falls through to the final grabFocus.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();

		if (source == foregroundColor) {
			// The chooser returns null when cancelled, and then nothing changes.
			Color color = JColorChooser.showDialog(null,
					"Choose text color", Color.BLACK);
			if (color == null)
				return;
			MutableAttributeSet attr = new SimpleAttributeSet();
			StyleConstants.setForeground(attr, color);
			// false merges the colour into the existing character attributes instead of replacing
			// them; with no selection, JTextPane applies it to the input attributes used for the
			// next typed text.
			textPane.setCharacterAttributes(attr, false);
		}
		
		if (source == backgroundColor) {

			Color color = JColorChooser.showDialog(null,
					"Choose text background color", Color.WHITE);
			if (color == null)
				return;
			MutableAttributeSet attr = new SimpleAttributeSet();
			StyleConstants.setBackground(attr, color);

			textPane.setCharacterAttributes(attr, false);
		}
		if (source == fontsCombobox) {

			// The combo box is editable, so this can be any typed name, not only an installed
			// family.
			m_fontName = fontsCombobox.getSelectedItem().toString();
			MutableAttributeSet attr = new SimpleAttributeSet();
			StyleConstants.setFontFamily(attr, m_fontName);
			// Only the listeners apply the family; the event is dropped while the controls are
			// being synchronised.
			fireMutableAttributeSetChange(attr);
		}
		if (source == m_cbSizes) {
			// An entry such as "12" parses to 12 and is sent on; text like "big" leaves everything
			// as it was and also skips the grabFocus at the end.
			int fontSize = 0;
			try {
				fontSize = Integer.parseInt(m_cbSizes.getSelectedItem()
						.toString());
			} catch (NumberFormatException ex) {
				return;
			}
			m_fontSize = fontSize;
			MutableAttributeSet attr = new SimpleAttributeSet();
			StyleConstants.setFontSize(attr, fontSize);
			fireMutableAttributeSetChange(attr);
		}

		if (source == underLinedButton) {
			// The kit action bound to the button does the styling; this branch only re-reads the
			// attributes so that every toggle reflects them.
			computeToolBarButtonsSelection();
		}
		if (source == strikeLineButton) {
			computeToolBarButtonsSelection();
		}
		if (source == subscriptButton) {
			computeToolBarButtonsSelection();
		}
		if (source == supercriptButton) {
			computeToolBarButtonsSelection();
		}
		if (source == italicButton) {
			computeToolBarButtonsSelection();
		}
		if (source == boldButton) {
			computeToolBarButtonsSelection();
		}

		if (source == justifyButton) {
			computeToolBarButtonsSelection();
		}
		if (source == centerButton) {
			computeToolBarButtonsSelection();
		}
		if (source == alignLeftButton) {
			computeToolBarButtonsSelection();
		}
		if (source == alignRightButton) {
			computeToolBarButtonsSelection();
		}

		if (source == htmlButton) {
			// Copies the markup of the HTML pane into the rich text editor, then rebuilds the tree
			// model from the result.
			htmlProcessor.rtfEditor.setText(htmlProcessor.htmlEditorPane
					.getText());
			DefaultTreeModel model = htmlProcessor.constructElementTree();
			htmlProcessor.tree.setModel(model);

		}

		if (source == addImage) {
			// Returns the chosen file, or null on cancel; a typed name may not exist, hence the
			// exists check.
			File file = inputURL("Please enter image URL:", null);
			if (file == null || !file.exists()) {
				return;
			}
			URL url = null;
			try {
				url = file.toURI().toURL();
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
				return;
			}

			try {
				// read the image once to find out its dimensions
				BufferedImage bi = ImageIO.read(url);
				ImageIcon icon = new ImageIcon(bi);
				int w = icon.getIconWidth();
				int h = icon.getIconHeight();

				if (w <= 0 || h <= 0) {
					// Reached when the file decodes to an image with no size. A file ImageIO
					// cannot decode fails earlier and ends in the catch below, which gives the
					// same warning.
					JOptionPane.showMessageDialog(null,
							"Error reading image URL\n" + url, "",
							JOptionPane.WARNING_MESSAGE);
					return;
				}

				// .bmp images are not shown properly in the editor,
				// so the user is warned about it
				if (file.getName().endsWith(".bmp")) {
					// The test is case-sensitive, so a name ending in .BMP gets no warning.
					JOptionPane
							.showMessageDialog(
									null,
									"Images with .bmp extension (bitmap) are not well displayed in the editor \n"
											+ "but are well displayed in the folder ! It's not a bug !\n"
											+ url, "",
									JOptionPane.WARNING_MESSAGE);
				}
				// not to large in a webpage
				if (w > 750 || h > 600) {

					// OK_OPTION and YES_OPTION share the value 0, so pressing OK passes the test
					// below; Cancel or closing the dialog abandons the insertion.
					int returnValue = JOptionPane
							.showConfirmDialog(
									null,
									"The image is to large to fit in a page. It's going to be resized !\n"
											+ url, "Resizing image...",
									JOptionPane.OK_CANCEL_OPTION);
					if (returnValue != JOptionPane.YES_OPTION) {

						return;
					}
					// Shrunk to fit 750 by 600, keeping its proportions.
					double ratio = Math.min(750.0 / w, 600.0 / h);
					// Example: 1500 by 600 gives ratio min(0.5, 1.0) = 0.5, so 750 by 300; 1000 by
					// 1200 gives min(0.75, 0.5) = 0.5, so 500 by 600. The cast drops any fraction.
					w = (int) (w * ratio);
					h = (int) (h * ratio);
				}

				// update attributeSet with image
				MutableAttributeSet attr = this.htmlEditorKit
						.getInputAttributes();

				// enough to display the image
				attr.addAttribute(StyleConstants.NameAttribute, HTML.Tag.IMG);
				// SRC holds only the path part of the file URL, not the full URL.
				attr.addAttribute(HTML.Attribute.SRC, url.getPath());

				// attribute to resize images
				attr.addAttribute(HTML.Attribute.HEIGHT,
						Integer.toString(h));
				attr.addAttribute(HTML.Attribute.WIDTH, Integer.toString(w));

				// insert image icon
				int p = textPane.getCaretPosition();
				// A single space carries the IMG attributes, and the HTML view shows that element
				// as the image at the caret.
				textPane.getDocument().insertString(p, " ", attr);
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null,
						"Error reading image URL\n" + url, "",
						JOptionPane.WARNING_MESSAGE);
			}

		}

		if (source == addHyperLink) {
			HyperLinkDialog dialog = new HyperLinkDialog(htmlProcessor
					.getFrameFoModal(), "", "");
			dialog.setVisible(true);
			// A dialog that was not validated inserts nothing.
			if (!dialog.isValidated()) {
				return;
			}
			SimpleAttributeSet hrefAttr = new SimpleAttributeSet();
			hrefAttr.addAttribute(HTML.Attribute.HREF, dialog.getLink());
			hrefAttr.addAttribute(HTML.Attribute.TARGET, "#");
			// These are the kit's input attributes themselves, so the link tag added below stays
			// in them until it is removed after the insert.
			MutableAttributeSet before = this.htmlEditorKit.getInputAttributes();

			try {
				// Deletes any selected text so that the link replaces it, leaving the caret where
				// the selection began.
				textPane.replaceSelection("");
				int p = textPane.getCaretPosition();
				// The A tag maps to a nested set holding HREF and TARGET, which is how the HTML
				// document stores an anchor on text.
				before.addAttribute(HTML.Tag.A, hrefAttr);
				//insert the string link  
				textPane.getDocument().insertString(p, dialog.getText(), before);
				textPane.grabFocus();

				// remove the hyperlink attribute from the input attribute set by hand,
				// so that the text typed afterwards is not part of the link
				textPane.getInputAttributes().removeAttribute(HTML.Tag.A);
				// adding extra space to have a break in between blue and not blue text
				textPane.getDocument().insertString(p+ dialog.getText().length(),
						" ", textPane.getInputAttributes());
			} catch (BadLocationException e) {
				e.printStackTrace();
			}

		}

		if (source == addSpecialChar) {
			// Built once with a special character panel for this pane; later clicks only show it
			// again if it was closed or hidden.
			if (frame == null) {
				frame = new JFrame();
				frame.setSize(new Dimension(420, 450));
				frame.add(new SpecialCharacterDialog(textPane));

			}
			if (!frame.isVisible()) {
				frame.setVisible(true);
				frame.setAlwaysOnTop(true);
			}

		}

		// Returns keyboard focus to the text pane after any branch that did not return early.
		textPane.grabFocus();
	}

	/**
	 * Builds the controls in display order; only the controls passed to this.add appear on the
	 * toolbar.
	 */
	protected void design() {

		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] fontNames = ge.getAvailableFontFamilyNames();
		// Lists every font family installed in the local graphics environment; editable so that a
		// name can also be typed.
		fontsCombobox = new JComboBox(fontNames);
		fontsCombobox.setMaximumSize(new Dimension(100, 22));
		fontsCombobox.setPreferredSize(new Dimension(100, 22));
		fontsCombobox.setEditable(true);
		fontsCombobox.addActionListener(this);

		// combobox with the different font size
		m_cbSizes = new JComboBox(new String[] { "8", "9", "10", "11", "12",
				"14", "16", "18", "20", "22", "24", "26", "28", "36", "48",
				"72" });
		m_cbSizes.setMaximumSize(new Dimension(45, 22));
		m_cbSizes.setPreferredSize(new Dimension(45, 22));
		m_cbSizes.setEditable(true);
		m_cbSizes.addActionListener(this);
		this.add(fontsCombobox);
		this.add(m_cbSizes);

		// bold action
		URL url = getClass().getResource("images/text_bold.png");
		// getResource resolves the path relative to this class's package.
		ImageIcon icon = new ImageIcon(url);
		// A fresh BoldAction is made only to read its name, which then selects the kit's own bold
		// action from the table.
		Action action = getActionByName(new StyledEditorKit.BoldAction()
				.getValue(Action.NAME).toString());

		boldButton = new JToggleButton();
		boldButton.addActionListener(this);
		// setAction copies the action's name and icon onto the button, so the icon and the empty
		// text are set after it, as on each toggle below.
		boldButton.setAction(action);
		boldButton.setIcon(icon);
		boldButton.setText("");
		this.add(boldButton);

		// italic action
		url = getClass().getResource("images/text_italic.png");
		icon = new ImageIcon(url);

		action = getActionByName(new StyledEditorKit.ItalicAction()
				.getValue(Action.NAME).toString());

		italicButton = new JToggleButton("");
		italicButton.addActionListener(this);
		italicButton.setAction(action);
		italicButton.setIcon(icon);
		italicButton.setText("");
		this.add(italicButton);

		// underline action
		url = getClass().getResource("images/text_underline.png");
		icon = new ImageIcon(url);
		action = getActionByName(new StyledEditorKit.UnderlineAction()
				.getValue(Action.NAME).toString());

		underLinedButton = new JToggleButton();
		underLinedButton.addActionListener(this);
		underLinedButton.setAction(action);
		underLinedButton.setText("");
		underLinedButton.setIcon(icon);
		this.add(underLinedButton);

		// strikethrough action
		url = getClass().getResource("images/text_strikethrough.png");
		icon = new ImageIcon(url);
		// These names are looked up in the kit's action table exactly as written.
		action = getActionByName("strikeTrough");

		strikeLineButton = new JToggleButton();
		strikeLineButton.addActionListener(this);
		strikeLineButton.setAction(action);
		strikeLineButton.setIcon(icon);
		strikeLineButton.setText("");
		this.add(strikeLineButton);

		this.addSeparator();

		// subscript action
		url = getClass().getResource("images/text_subscript.png");
		icon = new ImageIcon(url);
		action = getActionByName("subscript");
		subscriptButton = new JToggleButton();
		subscriptButton.addActionListener(this);
		subscriptButton.setAction(action);
		subscriptButton.setText("");
		subscriptButton.setIcon(icon);
		this.add(subscriptButton);

		// superscript action
		url = getClass().getResource("images/text_superscript.png");
		icon = new ImageIcon(url);
		action = getActionByName("superscript");

		supercriptButton = new JToggleButton();
		supercriptButton.addActionListener(this);
		supercriptButton.setAction(action);
		supercriptButton.setIcon(icon);
		supercriptButton.setText("");
		this.add(supercriptButton);

		this.addSeparator();

		// left justify action
		url = getClass().getResource("images/text_align_left.png");
		icon = new ImageIcon(url);
		action = getActionByName("left-justify");

		alignLeftButton = new JToggleButton();
		alignLeftButton.addActionListener(this);
		alignLeftButton.setAction(action);
		alignLeftButton.setIcon(icon);
		alignLeftButton.setText("");
		this.add(alignLeftButton);

		// right justify action
		url = getClass().getResource("images/text_align_right.png");
		icon = new ImageIcon(url);
		action = getActionByName("right-justify");

		alignRightButton = new JToggleButton();
		alignRightButton.addActionListener(this);
		alignRightButton.setAction(action);
		alignRightButton.setIcon(icon);
		alignRightButton.setText("");
		this.add(alignRightButton);

		// justified action
		url = getClass().getResource("images/text_align_justify.png");
		icon = new ImageIcon(url);
		action = getActionByName("justified");

		justifyButton = new JToggleButton();
		justifyButton.addActionListener(this);
		justifyButton.setAction(action);
		justifyButton.setIcon(icon);
		justifyButton.setText("");
		this.add(justifyButton);

		// central justify action
		url = getClass().getResource("images/text_align_center.png");
		icon = new ImageIcon(url);
		action = getActionByName("center-justify");

		centerButton = new JToggleButton();
		centerButton.addActionListener(this);
		centerButton.setAction(action);
		centerButton.setIcon(icon);
		centerButton.setText("");
		this.add(centerButton);

		// text color action
		url = getClass().getResource("images/text_color.jpg");
		icon = new ImageIcon(url);

		foregroundColor = new JButton(icon);
		foregroundColor.addActionListener(this);
		this.add(foregroundColor);

		backgroundColor = new JButton("back");
		backgroundColor.addActionListener(this);

		// bullets action
		url = getClass().getResource("images/text_list_bullets.png");
		action = getActionByName("unOrderedListAction");
		icon = new ImageIcon(url);

		// Clicks on this button and the list button also reach actionPerformed, where no branch
		// matches, so only focus is returned to the pane.
		pucesButton = new JButton(action);
		pucesButton.setIcon(icon);
		pucesButton.setText("");
		pucesButton.addActionListener(this);

		// ordered list action
		url = getClass().getResource("images/text_list_numbers.png");
		icon = new ImageIcon(url);
		action = getActionByName("orderedListAction");
		
		listButton = new JButton(action);
		listButton.setIcon(icon);
		listButton.setText("");
		listButton.addActionListener(this);

		// A name missing from the table gives a button without an action.
		tableButton = new JButton(actionsAlexis.get("InsertTable"));
		tableButton.setText("table");
		rowButton = new JButton(actionsAlexis.get("InsertTableRow"));
		rowButton.setText("row");
		cellButton = new JButton(actionsAlexis.get("InsertTableDataCell"));
		cellButton.setText("cell");


		// htlm action
		url = getClass().getResource("images/html.png");
		icon = new ImageIcon(url);

		htmlButton = new JToggleButton(icon);
		htmlButton.addActionListener(this);

		this.addSeparator();

		// image action
		url = getClass().getResource("images/photo.png");
		icon = new ImageIcon(url);

		addImage = new JButton(icon);
		addImage.addActionListener(this);
		this.add(addImage);

		// link action
		url = getClass().getResource("images/link.png");
		icon = new ImageIcon(url);

		addHyperLink = new JButton(icon);
		addHyperLink.addActionListener(this);
		addHyperLink.setText("");
		this.add(addHyperLink);

		// special character action
		url = getClass().getResource("images/text_letter_omega.png");
		icon = new ImageIcon(url);

		addSpecialChar = new JButton(icon);
		addSpecialChar.addActionListener(this);
		this.add(addSpecialChar);

	}

	/**
	 * Sets skipAttributeSetUpdate first because setSelectedItem on a combo box fires an action
	 * event into actionPerformed, which would otherwise send the same family or size back to the
	 * listeners as a new change.
	 */
	public void computeToolBarButtonsSelection() {
		skipAttributeSetUpdate = true;
		AttributeSet attr = htmlEditorKit.getInputAttributes();

		// for the font family
		String name = StyleConstants.getFontFamily(attr);
		if (!m_fontName.equals(name)) {
			m_fontName = name;
			if (fontsCombobox != null)
				fontsCombobox.setSelectedItem(name);
		}
		// for font size
		int size = StyleConstants.getFontSize(attr);
		if (m_fontSize != size) {
			m_fontSize = size;
			if (m_cbSizes != null)
				m_cbSizes.setSelectedItem(Integer.toString(m_fontSize));
		}
		// for the bold button
		boolean bold = StyleConstants.isBold(attr);
		if (bold != boldButton.isSelected()) {
			boldButton.setSelected(bold);
		}

		// for the italic button
		boolean italic = StyleConstants.isItalic(attr);
		if (italic != italicButton.isSelected()) {
			italicButton.setSelected(italic);
		}

		// for the underline button
		boolean underlined = StyleConstants.isUnderline(attr);
		// These four toggles are set on every call, unlike bold and italic, which change only when
		// they differ.
		underLinedButton.setSelected(underlined);

		// for the subscript button
		boolean subScript = StyleConstants.isSubscript(attr);
		subscriptButton.setSelected(subScript);

		// for the superscript button
		boolean superScript = StyleConstants.isSuperscript(attr);
		supercriptButton.setSelected(superScript);

		// strike
		boolean strikeStyle = StyleConstants.isStrikeThrough(attr);
		strikeLineButton.setSelected(strikeStyle);

		// Alignment comes from the paragraph at the caret, not from the input attributes; an unset
		// alignment reads as ALIGN_LEFT, and at most one of the four toggles ends up selected.
		attr = textPane.getParagraphAttributes();

		// compute justify button selection
		if (StyleConstants.getAlignment(attr) == StyleConstants.ALIGN_JUSTIFIED)
			justifyButton.setSelected(true);
		else
			justifyButton.setSelected(false);

		// compute center button selection
		if (StyleConstants.getAlignment(attr) == StyleConstants.ALIGN_CENTER)
			centerButton.setSelected(true);
		else
			centerButton.setSelected(false);

		// compute alignLeftButton button selection
		if (StyleConstants.getAlignment(attr) == StyleConstants.ALIGN_LEFT)
			alignLeftButton.setSelected(true);
		else
			alignLeftButton.setSelected(false);

		// compute alignRightButton button selection
		if (StyleConstants.getAlignment(attr) == StyleConstants.ALIGN_RIGHT)
			alignRightButton.setSelected(true);
		else
			alignRightButton.setSelected(false);

		skipAttributeSetUpdate = false;

	}

	protected void setAttributeSet(AttributeSet attr,
			boolean setParagraphAttributes) {
	}

	/**
	 * Does nothing while the controls are being synchronised; otherwise wraps the set in an event
	 * with id 0 and calls each registered listener in registration order, on the caller's thread.
	 */
	public void fireMutableAttributeSetChange(
			MutableAttributeSet attributeSet) {

		if (skipAttributeSetUpdate) {
			return;
		}
		StyleChangeEvent sce = new StyleChangeEvent(this, 0);
		sce.setMutableAttributeSet(attributeSet);
		for (int i = 0; i < mutableAttributeSetChangeListenerList.size(); i++) {
			mutableAttributeSetChangeListenerList.get(i).attributeSetChanged(sce);
		}

	}

	/**
	 * There is no duplicate check, so a listener added twice is called twice per change.
	 */
	public void addMutableAttributeSetChangeListener(
			AttributeSetEventListener listener) {

		mutableAttributeSetChangeListenerList.add(listener);

	}

	protected File inputURL(String prompt, String initialValue) {
		//file chooser used here
    	JFileChooser chooser = new JFileChooser();
    			
        String[] extensions = {".jpg", ".png", ".gif", ".bmp"};
        FileFilterInjector.injectFilter(extensions, chooser);
    	chooser.setDialogTitle("Select the image to add...");
    	
    	// Cancel, closing the dialog or a chooser error all return null.
    	if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {

    		return null;
    	}
    	File f = chooser.getSelectedFile();
    	return f;
	}

}
