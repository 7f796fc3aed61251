/*
 * Exercises the dialog panel framework through real Swing components. A shared events list records
 * each listener callback that button clicks trigger, in order, and the assertions compare that
 * list as one string. The helpers reach the button bar through the south slot of the panel's
 * BorderLayout and look it up again on every call. Further tests check the header's message and
 * icon states, the dialog and frame boxes that pass panel events to their own callback methods,
 * and the button bar's row and column arrangements.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.junit.Test;

import test_util.Gui;

public class DialogPaneBoxTest {

	/**
	 * Shared by Recorder and the anonymous boxes; JUnit builds a new test instance for each test
	 * method, so every test starts with this list empty.
	 */
	private final List<String> events = new ArrayList<String>();

	/**
	 * Turns each panel callback into a short tag in events, so a single string comparison checks
	 * both which callbacks fired and in what order.
	 */
	private class Recorder implements JDialogPanelEventListener {
		public void annulationPerformed(JDialogPanelEvent e) {
			events.add("annulation");
		}

		public void cancellationPerformed(JDialogPanelEvent e) {
			events.add("cancel");
		}

		public void helpPerformed(JDialogPanelEvent e) {
			events.add("help");
		}

		public void pageDisplayed(JDialogPanelEvent e) {
			events.add("page");
		}

		public void validationPerformed(JDialogPanelEvent e) {
			events.add("ok");
		}
	}

	/**
	 * The bar laid out at the bottom: each rebuild replaces it.
	 */
	private static JPanel bar(JPanel panel) {
		// The casts expect a BorderLayout on the panel and a JPanel in its south slot.
		return (JPanel) ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
	}

	private static JButton button(JPanel panel, String name) {
		// A missing button comes back as null, which the first test checks before a second screen
		// exists.
		return Gui.named(bar(panel), JButton.class, name);
	}

	/**
	 * Three screens are enough to reach a middle page where both back and next are enabled, and
	 * the final events check ties every click to one callback.
	 */
	@Test
	public void screensPageWithBackAndNextAndButtonsReachTheListener() {
		JDialogPanel panel = new DefaultDialogPanel();
		panel.addDialogPanelEventListener(new Recorder());
		JPanel first = new JPanel();
		JPanel second = new JPanel();
		JPanel third = new JPanel();
		panel.addScreen(first);
		// With one screen no next button is found; it is there once a second screen is added.
		assertNull(button(panel, "next"));
		panel.addScreen(second);
		panel.addScreen(third);
		assertSame(first, panel.getContentPanel().getComponent(0));
		assertFalse(button(panel, "back").isEnabled());

		button(panel, "next").doClick();
		assertSame(second, panel.getContentPanel().getComponent(0));
		button(panel, "next").doClick();
		assertSame(third, panel.getContentPanel().getComponent(0));
		// On the last of the three pages next is disabled, just as back is on the first.
		assertFalse(button(panel, "next").isEnabled());
		button(panel, "back").doClick();
		assertTrue(button(panel, "back").isEnabled());
		button(panel, "back").doClick();
		assertSame(first, panel.getContentPanel().getComponent(0));
		assertFalse(button(panel, "back").isEnabled());

		// OK starts disabled, so the click below only counts after setValidationEnabled(true).
		assertFalse(panel.getOkButton().isEnabled());
		panel.setValidationEnabled(true);
		panel.getOkButton().doClick();
		assertTrue(panel.isValidated());
		// Cancel clears the validated flag that OK set.
		panel.getCancelButton().doClick();
		assertFalse(panel.isValidated());
		Gui.button(bar(panel), "Help").doClick();
		// Turning help off rebuilds the bar without a Help button, which is why bar(panel) is
		// fetched afresh for the checks that follow.
		panel.setHelpEnabled(false);
		assertNull(Gui.button(bar(panel), "Help"));
		assertNotNull(Gui.button(bar(panel), "OK"));
		// The panel still has three children after several bar rebuilds.
		assertEquals(3, panel.getComponentCount());
		// The four page entries line up with the two next and two back clicks, followed by OK,
		// cancel and help in click order.
		assertEquals("[page, page, page, page, ok, cancel, help]", events.toString());
	}

	/**
	 * The header keeps a table of keyed messages: displayErrorMessage looks up text registered
	 * with addMessage, error and warning set the state label's icon, and the normal message clears
	 * it.
	 */
	@Test
	public void headerShowsTitleMessagesAndTheirIcons() {
		JDialogBorder header = new JDialogBorder("Title", "normal text", null);
		// The first child is read as the state label whose icon marks the kind of message.
		JLabel state = (JLabel) header.getComponent(0);
		header.addMessage("bad.key", "The key is wrong");
		header.displayErrorMessage("bad.key");
		assertEquals("The key is wrong", header.getContent());
		assertNotNull(state.getIcon());
		header.displayNormalMessage();
		assertNull(state.getIcon());
		// The first JTextArea found holds the message text.
		assertEquals("normal text", Gui.find(header, JTextArea.class, t -> true).getText());
		header.displayWarningMessage("careful");
		assertNotNull(state.getIcon());
		assertEquals("careful", header.getContent());
		// The new title is checked by searching for a label that carries its text.
		header.setTitle("Other");
		assertNotNull(Gui.find(header, JLabel.class, l -> "Other".equals(l.getText())));
	}

	/**
	 * Both boxes are anonymous subclasses that implement the callbacks themselves, so the test
	 * shows each box routing its panel's button events to its own methods; only the callbacks of
	 * interest record anything.
	 */
	@Test
	public void dialogAndFrameBoxesForwardToTheirPanel() throws Exception {
		JDialogPaneBox dialog = new JDialogPaneBox(null, "dialog", true) {
			public void annulationPerformed(JDialogPanelEvent e) {
			}

			public void cancellationPerformed(JDialogPanelEvent e) {
				events.add("dialog cancel");
			}

			public void helpPerformed(JDialogPanelEvent e) {
			}

			public void pageDisplayed(JDialogPanelEvent e) {
			}

			public void validationPerformed(JDialogPanelEvent e) {
				events.add("dialog ok");
			}
		};
		dialog.setCartouchTitle("Box title");
		dialog.setCartouchContent("Box message");
		dialog.setValidationEnabled(true);
		// OK is clicked through dialogPanel directly, while cancel goes through the box's own
		// accessor.
		dialog.dialogPanel.getOkButton().doClick();
		dialog.getCancelButton().doClick();
		// The cartouche title set on the box appears as a label inside its panel.
		assertNotNull(Gui.find(dialog.dialogPanel, JLabel.class, l -> "Box title".equals(l.getText())));

		JFramePaneBox frame = new JFramePaneBox("frame") {
			public void annulationPerformed(JDialogPanelEvent e) {
			}

			public void cancellationPerformed(JDialogPanelEvent e) {
			}

			public void helpPerformed(JDialogPanelEvent e) {
				events.add("frame help");
			}

			public void pageDisplayed(JDialogPanelEvent e) {
			}

			public void validationPerformed(JDialogPanelEvent e) {
			}
		};
		frame.setCartouchContent("Frame message");
		// Help is present on the frame box without being enabled first.
		Gui.button(bar(frame.dialogPanel), "Help").doClick();
		// Entries from both boxes land in the one list, in click order.
		assertEquals("[dialog ok, dialog cancel, frame help]", events.toString());
		assertEquals("Frame message", Gui.find(frame.dialogPanel, JTextArea.class, t -> true).getText());
	}

	/**
	 * The buttons sit in midelPanel, which has its own layout, so each check lays out both the bar
	 * and midelPanel before it reads any position.
	 */
	@Test
	public void buttonBarStacksButtonsWhenVertical() {
		ButtonBar bar = new ButtonBar();
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		bar.addButton(ok);
		bar.addButton(cancel);
		bar.setSize(400, 100);
		bar.doLayout();
		bar.midelPanel.doLayout();
		assertEquals(ok.getY(), cancel.getY());
		assertTrue(cancel.getX() > ok.getX());
		// In vertical mode the buttons share an x and stack downward.
		bar.setHorizontalLayout(false);
		bar.setSize(100, 400);
		bar.doLayout();
		bar.midelPanel.doLayout();
		assertEquals(ok.getX(), cancel.getX());
		assertTrue(cancel.getY() > ok.getY());
		// Switching back and laying out midelPanel alone restores the single row without resizing
		// the bar.
		bar.setHorizontalLayout(true);
		bar.midelPanel.doLayout();
		assertEquals(ok.getY(), cancel.getY());
		// RIGHT_ALIGNMENT pushes the button group to the right: on a bar 400 wide its x lands past
		// the middle at 200.
		bar.setBarPosition(java.awt.Component.RIGHT_ALIGNMENT);
		bar.setSize(400, 100);
		bar.doLayout();
		assertTrue(bar.midelPanel.getX() > 200);
	}
}
