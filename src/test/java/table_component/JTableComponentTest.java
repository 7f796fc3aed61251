/*
 * Drives the table editor through its toolbar: buttons are located by tooltip and clicked, then
 * the model's row count, column count and cell grid are checked. A new component starts at 10 by
 * 10, and each insert adds one row or column around the selected cell. Removals drop the selected
 * rows or columns, and with nothing selected no button changes the size. The column buttons are
 * expected to act on the selected model column even after its view column has been dragged.
 */
package table_component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import javax.swing.JButton;

import org.junit.Test;

import test_util.Gui;

public class JTableComponentTest {

	/**
	 * Finds the first button anywhere in the component tree whose tooltip equals tip; a mistyped
	 * tip makes find return null, and doClick then throws NullPointerException.
	 */
	private static void click(JTableComponent component, String tip) {
		Gui.find(component, JButton.class, b -> tip.equals(b.getToolTipText())).doClick();
	}

	@Test
	public void toolbarInsertsAndRemovesAroundTheSelection() {
		JTableComponent component = new JTableComponent();
		component.model.setValueAt("x", 2, 3);
		component.table.changeSelection(2, 3, false, false);

		// Inserting above row 2 pushes the 'x' at (2,3) down to (3,3) and leaves a null cell in
		// its place, so the row count goes from 10 to 11.
		click(component, "Insert row above");
		assertEquals(11, component.model.getRowCount());
		assertNull(component.model.getTableData()[2][3]);
		assertEquals("x", component.model.getTableData()[3][3]);

		component.table.changeSelection(3, 3, false, false);
		click(component, "Insert row below");
		click(component, "Insert column before");
		assertEquals(11, component.model.getColumnCount());
		assertEquals("x", component.model.getTableData()[3][4]);

		component.table.changeSelection(3, 4, false, false);
		click(component, "Insert column after");
		assertEquals(12, component.model.getColumnCount());

		component.table.changeSelection(3, 4, false, false);
		// With columns 3 and 4 selected, Remove column drops both, taking 12 columns back to 10.
		// Cell (3,3) then reads the former column 5, which Insert column after added with
		// empty-string cells.
		component.table.setColumnSelectionInterval(3, 4);
		click(component, "Remove column");
		assertEquals(10, component.model.getColumnCount());
		assertEquals("", component.model.getTableData()[3][3]);

		component.table.changeSelection(3, 0, false, false);
		// Deleting row 3 takes the 12 rows from the two inserts back to 11, and each row keeps its
		// 10 columns.
		click(component, "Delete row");
		assertEquals(11, component.model.getRowCount());
		assertEquals(10, component.model.getTableData()[0].length);
	}

	@Test
	public void columnButtonsActOnTheSelectedColumnAfterItIsDragged() {
		JTableComponent component = new JTableComponent();
		component.model.setValueAt("x", 0, 0);
		// After this move, view column 5 shows model column 0, so inserting before it must shift
		// 'x' to model column 1.
		component.table.moveColumn(0, 5);
		component.table.changeSelection(0, 5, false, false);
		click(component, "Insert column before");
		assertEquals("x", component.model.getTableData()[0][1]);

		// The 'x' column, now model column 1, is dragged to view position 5 again and removed,
		// after which no cell in row 0 holds 'x'.
		component.table.moveColumn(1, 5);
		component.table.changeSelection(0, 5, false, false);
		click(component, "Remove column");
		assertFalse(Arrays.asList(component.model.getTableData()[0]).contains("x"));
	}

	@Test
	public void setDataFillsTheColumns() {
		JTableComponent component = new JTableComponent();
		Object[][] grid = new Object[3][10];
		grid[2][9] = "z";
		component.model.setData(grid);
		assertEquals(10, component.model.getColumnCount());
		assertEquals("z", component.model.getTableData()[2][9]);
	}

	@Test
	public void withoutSelectionNothingChanges() {
		JTableComponent component = new JTableComponent();
		for (String tip : new String[] { "Insert row above", "Insert row below", "Delete row",
				"Insert column before", "Insert column after", "Remove column" })
			click(component, tip);
		assertEquals(10, component.model.getRowCount());
		assertEquals(10, component.model.getColumnCount());
	}
}
