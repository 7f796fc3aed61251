/*
 * Drives an HtmlProcessor shown in a real frame. Every Swing change runs on the event dispatch
 * thread through Gui.onEdt, and dialogs that appear later are found with Gui.window. Each test
 * gets a new editor from show, which waits until the editor pane has keyboard focus, and all
 * windows are disposed afterwards. Actions that open a dialog start with Gui.clickLater or
 * invokeLater, so the test thread stays free to answer the file chooser, warning or link dialog.
 * The checks read the editor's HTML document through its text, character attributes and paragraph
 * attributes.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import test_util.Gui;

public class HtmlProcessorTest {

	/**
	 * Replaced before each test by open.
	 */
	private HtmlProcessor processor;

	@Before
	public void open() throws Exception {
		processor = show();
	}

	@After
	public void close() throws Exception {
		Gui.disposeAll();
	}

	private static HtmlProcessor show() throws Exception {
		// A one-slot array lets the lambda running on the event thread hand the editor back to the
		// test thread.
		HtmlProcessor[] shown = new HtmlProcessor[1];
		Gui.onEdt(() -> {
			shown[0] = new HtmlProcessor();
			JFrame frame = new JFrame();
			frame.add(shown[0]);
			frame.setSize(750, 400);
			frame.setVisible(true);
			// Focus is requested only after the frame is visible, since a component that is not
			// showing cannot take it.
			shown[0].htmlEditorPane.requestFocusInWindow();
		});
		// Tests type with replaceSelection and rely on the pane's focus changes, so they start
		// only once the pane holds focus.
		Gui.waitUntil(shown[0].htmlEditorPane::hasFocus);
		return shown[0];
	}

	private String text() throws Exception {
		// Callers find words with indexOf rather than assume the typed text starts at offset zero.
		return processor.mutableHtmlDocument.getText(0, processor.mutableHtmlDocument.getLength());
	}

	private AttributeSet attributesAt(int offset) {
		// Character attributes at a single offset, used to check the styling of one character.
		return processor.mutableHtmlDocument.getCharacterElement(offset).getAttributes();
	}

	private void type(String text) throws Exception {
		// replaceSelection inserts at the caret, or over the selection, as typing would.
		Gui.onEdt(() -> processor.htmlEditorPane.replaceSelection(text));
	}

	/**
	 * Approves the file in the file chooser dialog once it shows.
	 */
	private static void choose(File file) throws Exception {
		// Waits for a dialog that contains a file chooser, since other dialogs may also be open,
		// and then takes the chooser out of it.
		JDialog dialog = (JDialog) Gui.window(w -> w instanceof JDialog
				&& Gui.find((JDialog) w, JFileChooser.class, c -> true) != null);
		JFileChooser chooser = Gui.find(dialog, JFileChooser.class, c -> true);
		Gui.onEdt(() -> {
			chooser.setSelectedFile(file);
			// approveSelection closes the chooser as if its approve button had been pressed, so
			// the editor code waiting on it carries on with this file.
			chooser.approveSelection();
		});
	}

	/**
	 * Closes the warning that the editor shows with the given message start.
	 */
	private static void dismissWarning(String start) throws Exception {
		// Only the start of the message is compared, so any text that follows it has no effect on
		// the match.
		JDialog dialog = (JDialog) Gui.window(w -> w instanceof JDialog && Gui.find((JDialog) w,
				JOptionPane.class, p -> String.valueOf(p.getMessage()).startsWith(start)) != null);
		Gui.onEdt(Gui.button(dialog, "OK")::doClick);
	}

	private static JDialog linkDialog(String text, String link) throws Exception {
		// The link dialog is recognised by its component name, so both inserting and modifying a
		// link can use this helper.
		JDialog dialog = (JDialog) Gui.window(w -> "hyperlinkDialog".equals(w.getName()));
		Gui.onEdt(() -> {
			Gui.named(dialog, JTextField.class, "textField").setText(text);
			Gui.named(dialog, JTextField.class, "linkField").setText(link);
			// Both fields are filled and OK is clicked within one event-thread task.
			Gui.named(dialog, JButton.class, "dialogOK").doClick();
		});
		return dialog;
	}

	@Test
	public void toolbarStylesTheSelectionAndFollowsTheCaret() throws Exception {
		type("hello world");
		int start = text().indexOf("hello");
		MainToolBar toolBar = processor.mainToolBar;
		Gui.onEdt(() -> {
			processor.htmlEditorPane.select(start, start + 5);
			toolBar.boldButton.doClick();
			toolBar.italicButton.doClick();
			toolBar.fontsCombobox.setSelectedItem("Serif");
			// Moving focus to the size combo makes the pane lose focus, and the wait below depends
			// on that.
			toolBar.m_cbSizes.requestFocusInWindow();
		});
		// With the focus in the toolbar, the selection saved when the pane lost it is used.
		Gui.waitUntil(() -> !processor.htmlEditorPane.hasFocus());
		Gui.onEdt(() -> toolBar.m_cbSizes.setSelectedItem("24"));
		AttributeSet styled = attributesAt(start + 1);
		assertTrue(StyleConstants.isBold(styled));
		assertTrue(StyleConstants.isItalic(styled));
		assertEquals(24, StyleConstants.getFontSize(styled));
		assertEquals("Serif", StyleConstants.getFontFamily(styled));
		// Offset start + 7 falls in world, outside the five styled characters of hello.
		assertFalse(StyleConstants.isBold(attributesAt(start + 7)));

		// Moving the caret into the styled word updates the toggle buttons from the attributes
		// found there.
		Gui.onEdt(() -> processor.htmlEditorPane.setCaretPosition(start + 3));
		assertTrue(toolBar.boldButton.isSelected());
		assertTrue(toolBar.italicButton.isSelected());
		// start + 9 falls in world, which is not bold.
		Gui.onEdt(() -> processor.htmlEditorPane.setCaretPosition(start + 9));
		assertFalse(toolBar.boldButton.isSelected());
	}

	@Test
	public void strikeScriptsAndAlignmentButtons() throws Exception {
		type("hello world");
		int start = text().indexOf("hello");
		Gui.onEdt(() -> processor.htmlEditorPane.select(start, start + 5));
		// Buttons are located by their action's NAME value, whatever icon or label they show.
		for (String name : new String[] { "strikeTrough", "subscript", "left-justify", "center-justify" }) {
			AbstractButton button = Gui.find(processor.mainToolBar, AbstractButton.class,
					b -> b.getAction() != null && name.equals(b.getAction().getValue(javax.swing.Action.NAME)));
			Gui.onEdt(button::doClick);
		}
		assertTrue(StyleConstants.isStrikeThrough(attributesAt(start + 1)));
		assertTrue(StyleConstants.isSubscript(attributesAt(start + 1)));
		// Alignment is a paragraph attribute, so it is read from the paragraph element;
		// center-justify, clicked after left-justify, is the one that remains.
		assertEquals(StyleConstants.ALIGN_CENTER, StyleConstants.getAlignment(
				processor.mutableHtmlDocument.getParagraphElement(start).getAttributes()));
	}

	@Test
	public void photoButtonInsertsTheChosenImage() throws Exception {
		File image = File.createTempFile("photo", ".png");
		image.deleteOnExit();
		// A 20 by 10 image is inserted without a resize prompt, so its width stays at 20.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", image);

		Gui.clickLater(processor.mainToolBar.addImage);
		choose(image);
		Gui.waitUntil(() -> processor.htmlEditorPane.getText().contains("<img"));
		String html = processor.htmlEditorPane.getText();
		// The src attribute holds the path of the file's URL.
		assertTrue(html, html.contains("src=\"" + image.toURI().toURL().getPath() + "\""));
		assertTrue(html, html.contains("width=\"20\""));

		// Rewriting the same file at 1500 by 600 brings up the resize prompt; after OK the image
		// is 750 by 300, half of each side, so the 5 to 2 ratio is kept.
		ImageIO.write(new BufferedImage(1500, 600, BufferedImage.TYPE_INT_RGB), "png", image);
		Gui.clickLater(processor.mainToolBar.addImage);
		choose(image);
		JDialog resize = (JDialog) Gui.window(w -> w instanceof JDialog && "Resizing image...".equals(((JDialog) w).getTitle()));
		Gui.onEdt(Gui.button(resize, "OK")::doClick);
		Gui.waitUntil(() -> processor.htmlEditorPane.getText().contains("width=\"750\""));
		assertTrue(processor.htmlEditorPane.getText().contains("height=\"300\""));
	}

	@Test
	public void linkButtonInsertsALinkThatRightClickModifies() throws Exception {
		type("see ");
		Gui.clickLater(processor.mainToolBar.addHyperLink);
		linkDialog("Docs", "http://example.org/docs");
		Gui.waitUntil(() -> processor.htmlEditorPane.getText().contains("href=\"http://example.org/docs\""));
		assertTrue(processor.htmlEditorPane.getText().contains(">Docs</a>"));

		// One character past the start places the offset inside the link text.
		int offset = text().indexOf("Docs") + 1;
		Gui.onEdt(() -> {
			try {
				Rectangle place = processor.htmlEditorPane.modelToView(offset);
				// A right-button press is passed straight to the editor's mousePressed, one pixel
				// right and two pixels down from the character's view rectangle, so it lands on
				// the link.
				processor.mousePressed(new MouseEvent(processor.htmlEditorPane, MouseEvent.MOUSE_PRESSED,
						0, InputEvent.BUTTON3_DOWN_MASK, place.x + 1, place.y + 2, 1, true, MouseEvent.BUTTON3));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		JMenuItem[] item = new JMenuItem[1];
		// The popup may appear in any window, so all windows are scanned until a showing Modify
		// Link item turns up.
		Gui.waitUntil(() -> {
			for (Window window : Window.getWindows())
				if (item[0] == null)
					item[0] = Gui.find(window, JMenuItem.class, m -> m.isShowing() && "Modify Link".equals(m.getText()));
			return item[0] != null;
		});
		Gui.clickLater(item[0]);
		// The dialog reopens filled with the link's current text and target.
		JDialog dialog = (JDialog) Gui.window(w -> "hyperlinkDialog".equals(w.getName()));
		assertEquals("Docs", Gui.named(dialog, JTextField.class, "textField").getText());
		assertEquals("http://example.org/docs", Gui.named(dialog, JTextField.class, "linkField").getText());
		linkDialog("Guide", "http://example.org/guide");
		Gui.waitUntil(() -> processor.htmlEditorPane.getText().contains(">Guide</a>"));
		assertTrue(processor.htmlEditorPane.getText().contains("href=\"http://example.org/guide\""));
	}

	@Test
	public void omegaButtonOpensTheCharactersThatInsertAtTheCaret() throws Exception {
		type("x");
		// addSpecialChar shows the toolbar's character frame.
		Gui.onEdt(processor.mainToolBar.addSpecialChar::doClick);
		assertTrue(processor.mainToolBar.frame.isShowing());
		// Each character button keeps its entity in the value client property, which is how one
		// button is picked here.
		JButton omega = Gui.find(processor.mainToolBar.frame, JButton.class,
				b -> " &#937;".equals(b.getClientProperty("value")));
		Gui.onEdt(omega::doClick);
		// The character is inserted right after the typed x, at the caret.
		assertTrue(text(), text().contains("x\u03a9"));
	}

	@Test
	public void saveThenOpenGivesBackTheBody() throws Exception {
		File file = File.createTempFile("page", ".html");
		file.deleteOnExit();
		type("round trip");
		// saveFile(true) runs later so the test thread can answer the chooser it opens.
		javax.swing.SwingUtilities.invokeLater(() -> processor.saveFile(true));
		choose(file);
		// m_textChanged turning false marks the end of the save.
		Gui.waitUntil(() -> !processor.m_textChanged);
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("round trip"));

		HtmlProcessor other = show();
		assertTrue(other.isEmpty());
		// Changing the font in the first editor leaves the second editor's input attributes
		// unchanged.
		Gui.onEdt(() -> processor.mainToolBar.fontsCombobox.setSelectedItem("Serif"));
		assertFalse("Serif".equals(StyleConstants.getFontFamily(other.htmlEditorKit.getInputAttributes())));
		javax.swing.SwingUtilities.invokeLater(other::openDocument);
		choose(file);
		Gui.waitUntil(() -> other.getBodyText().contains("round trip"));
		assertFalse(other.isEmpty());
		Gui.onEdt(() -> other.htmlEditorPane.replaceSelection("more"));
		// rtfEditor follows edits made in the HTML pane.
		assertTrue(other.rtfEditor.getText().contains("more"));
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) other.constructElementTree().getRoot();
		// The element tree's root has the html branch as its first child.
		assertTrue(root.getChildAt(0).toString().startsWith("BranchElement(html)"));
	}

	@Test
	public void aFailedReadOrWriteKeepsTheDocumentAndSaysSo() throws Exception {
		type("kept");
		File page = File.createTempFile("charset", ".html");
		page.deleteOnExit();
		// The parser stops at a character set declaration.
		Files.write(page.toPath(), ("<html><head><meta http-equiv=\"Content-Type\" "
				+ "content=\"text/html; charset=ISO-8859-1\"></head><body>other</body></html>").getBytes("UTF-8"));
		javax.swing.SwingUtilities.invokeLater(processor::openDocument);
		choose(page);
		dismissWarning("Error reading file");
		// An empty event-thread task drains the queue, so the handling of the failed read is
		// complete before the checks run.
		Gui.onEdt(() -> { });
		// After the failed read the editor still has its own document, its text and the Untitled
		// name.
		assertEquals(processor.mutableHtmlDocument, processor.htmlEditorPane.getDocument());
		assertTrue(text().contains("kept"));
		assertEquals("Untitled", processor.getDocumentName());

		boolean[] saved = { true };
		javax.swing.SwingUtilities.invokeLater(() -> saved[0] = processor.saveFile(true));
		// The parent folder does not exist, so writing the file fails.
		choose(new File(page.getPath() + ".missing", "page.html"));
		dismissWarning("Error saving file");
		Gui.onEdt(() -> { });
		// saveFile returns false and the changed flag stays set.
		assertFalse(saved[0]);
		assertTrue(processor.m_textChanged);
		assertEquals("File", new MainMenu().createMenuBar().getMenu(0).getText());
	}

	@Test
	public void entitiesAndWhiteSpaceForTheHost() {
		// Entities the editor cannot show become a single space: 233, 8364 and 38 stay, while
		// 1234, 1 and 9999 are replaced.
		assertEquals("a&#233;b c", HtmlProcessor.removeUnknownEntities("a&#233;b&#1234;c"));
		assertEquals("x&#8364; &#38;", HtmlProcessor.removeUnknownEntities("x&#8364;&#1;&#38;"));
		// Spaces right after a tag's closing bracket become nbsp entities, one per space: the two
		// after <b> give two and the one after </b> gives one.
		assertEquals("<b>&nbsp;&nbsp;x</b>&nbsp;y", HtmlProcessor.transformExtraWhiteSpace("<b>  x</b> y"));
		assertEquals(" abc", HtmlProcessor.removeUnknownEntities("&#9999;abc"));
		assertEquals(">&nbsp;&nbsp;x", HtmlProcessor.transformExtraWhiteSpace(">  x"));
	}
}
