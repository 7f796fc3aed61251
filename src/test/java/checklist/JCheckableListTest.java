/*
 * Tests JCheckableList, whose clicks check or uncheck rows only when they land at the row's left
 * where the check box is drawn. It also tests the bulk actions (invert, select all, unselect all,
 * enhance the selected row), the single-check mode and the renderer's check and bold marks. One
 * test opens the class's demo frame and closes every window afterwards.
 */
package checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

import org.junit.Test;

import test_util.Gui;

public class JCheckableListTest {

	/**
	 * Selects the row first, because the click handler acts on the list's selected row and the
	 * event's x picks the box or the text.
	 */
	private static void clickRow(JCheckableList list, int row, int x) {
		list.setSelectedIndex(row);
		list.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
	}

	@Test
	public void clicksToggleChecksAndTheActionsFollow() {
		// The second array lists the rows that start checked, so "c" starts checked.
		JCheckableList list = new JCheckableList(new String[] { "a", "b", "c" }, new String[] { "c" });
		clickRow(list, 0, 5);
		clickRow(list, 2, 5);
		// A click at x = 50 lands past the check box and leaves "b" unchecked, while the clicks at
		// x = 5 check "a" and uncheck "c".
		clickRow(list, 1, 50);
		assertEquals(Arrays.asList("a"), list.getSelectedElement());

		list.invertSelection();
		assertEquals(Arrays.asList("b", "c"), list.getSelectedElement());
		list.selectAll();
		assertEquals(Arrays.asList("a", "b", "c"), list.getSelectedElement());

		list.unselectAll();
		list.setSelectedIndex(1);
		// Enhancing the selected row also checks it.
		list.enhanceSelection();
		assertEquals(Arrays.asList("b"), list.getEnhancedValueList());
		assertEquals(Arrays.asList("b"), list.getSelectedElement());
	}

	@Test
	public void demoFrameHasASize() throws Exception {
		JCheckableList.main(null);
		Window frame = Gui.window(w -> w instanceof JFrame && Gui.find((JFrame) w, JCheckableList.class, l -> true) != null);
		assertTrue(frame.getWidth() >= 100 && frame.getHeight() >= 100);
		Gui.disposeAll();
	}

	@Test
	public void singleCheckModeKeepsOneRow() {
		JCheckableList list = new JCheckableList(new String[] { "a", "b" }, null);
		// With multiple checks turned off, checking a row unchecks the others.
		list.setMultipleCheckSelection(false);
		clickRow(list, 0, 5);
		clickRow(list, 1, 5);
		assertEquals(Arrays.asList("b"), list.getSelectedElement());
		// A click on the only checked row unchecks it, which leaves no row checked.
		clickRow(list, 1, 5);
		assertEquals(Arrays.asList(), list.getSelectedElement());
	}

	@Test
	public void rendererDrawsCheckAndEnhancedMark() {
		JCheckableList list = new JCheckableList(new String[] { "a", "b" }, new String[] { "a" });
		// Making "b" the enhanced value also checks it, which the renderer then shows.
		list.setEnhancedValue("b");
		JCheckBox first = (JCheckBox) list.getCellRenderer().getListCellRendererComponent(list,
				list.getModel().getElementAt(0), 0, true, false);
		assertTrue(first.isSelected());
		assertEquals("a", first.getText());
		assertFalse(first.getFont().isBold());
		// The third argument true asks the renderer for a selected row, so it takes the list's
		// selection background.
		assertEquals(list.getSelectionBackground(), first.getBackground());
		JCheckBox second = (JCheckBox) list.getCellRenderer().getListCellRendererComponent(list,
				list.getModel().getElementAt(1), 1, false, false);
		assertTrue(second.isSelected());
		assertEquals(Font.BOLD, second.getFont().getStyle());
		assertEquals(list.getBackground(), second.getBackground());
	}
}
