/*
 * Menu bar that acts as the click handler for its own items. For the image item, actionPerformed
 * asks inputURL for an address, loads it as an icon to measure it, warns when the image has no
 * size, and builds IMG attributes carrying the source, height and width. createMenuBar wires its
 * File and Edit items to this same listener.
 */
package editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;

public class MainMenu extends JMenuBar implements ActionListener {

	protected JMenu mFile;
	protected JMenu mInsert;
	protected JMenu mFormat;
	protected JMenuItem itemInsertImage;
	protected JMenuItem itemInsertHLink;
	private JMenuItem itemFont;
	private JMenuItem itemPageProperties;
	private JMenuItem itemHtmlSource;
	private JMenu mTools;
	private JMenu mEdit;
	private JMenuItem itemNew;
	private JMenuItem itemOpen;
	private JMenuItem itemSave;
	private JMenuItem itemSaveAs;
	private JMenuItem itemTable;
	private JMenuItem itemCopy;

	protected ColorMenu m_foreground;

	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		
		if (source == itemInsertImage) {
			String url = inputURL("Please enter image URL:", null);
			// inputURL in this class returns null, so this branch stops here unless a subclass
			// overrides it.
			if (url == null)
				return;
			
			try {
				ImageIcon icon = new ImageIcon(new URL(url));
				int w = icon.getIconWidth();
				int h = icon.getIconHeight();
				// ImageIcon reports -1 for both sizes when loading fails, so an unreachable or
				// unreadable address lands here.
				if (w <= 0 || h <= 0) {
					JOptionPane.showMessageDialog(this,
							"Error reading image URL\n" + url, "",
							JOptionPane.WARNING_MESSAGE);
					return;
				}
				MutableAttributeSet attr = new SimpleAttributeSet();
				attr.addAttribute(StyleConstants.NameAttribute, HTML.Tag.IMG);
				attr.addAttribute(HTML.Attribute.SRC, url);
				attr.addAttribute(HTML.Attribute.HEIGHT, Integer.toString(h));
				attr.addAttribute(HTML.Attribute.WIDTH, Integer.toString(w));
			} catch (Exception e) {
				return;
			}
		}
	}

	protected JMenuBar createMenuBar() {

		// The menus go onto a new bar returned to the caller, not onto this one.
		JMenuBar menuBar = new JMenuBar();
		
		mFile = new JMenu("File");
		menuBar.add(mFile);
		
		itemOpen = new JMenuItem("Open");
		itemOpen.addActionListener(this);
		mFile.add(itemOpen);

		mEdit = new JMenu("Edit");
		menuBar.add(mEdit);
		itemCopy = new JMenuItem("Copy");
		itemCopy.addActionListener(this);
		mEdit.add(itemCopy);

		mEdit.addSeparator();

		return menuBar;
	}

	protected String inputURL(String prompt, String initialValue) {
		return null;
	}
}
