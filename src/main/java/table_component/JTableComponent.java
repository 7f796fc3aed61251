package table_component;

import java.awt.BorderLayout;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A JTable on a JTableModelComponent, under a JTableToolBar of its own. Each toolbar call acts on
 * the table's selected row or columns and does nothing when none is selected.
 */
public class JTableComponent extends JPanel {

	public JTableModelComponent model = new JTableModelComponent();
	public JTable table = new JTable(model);

	public JTableComponent() {
		super(new BorderLayout());
		add(new JTableToolBar(this), BorderLayout.NORTH);
		add(new JScrollPane(table));
	}

	public void insertRowBefore() {
		int row = table.getSelectedRow();
		if (row >= 0)
			model.insertRow(row);
	}

	public void insertRowAfter() {
		int row = table.getSelectedRow();
		if (row >= 0)
			model.insertRow(row + 1);
	}

	public void removeRow() {
		int row = table.getSelectedRow();
		if (row >= 0)
			model.deleteRowAtIndex(row);
	}

	public void insertColumnBefore() {
		int column = table.getSelectedColumn();
		if (column >= 0)
			model.insertColumn(table.convertColumnIndexToModel(column));
	}

	public void insertColumnAfter() {
		int column = table.getSelectedColumn();
		if (column >= 0)
			model.insertColumn(table.convertColumnIndexToModel(column) + 1);
	}

	/**
	 * Columns go from the highest model index down, so each index is still valid when reached.
	 */
	public void removeColumns() {
		int[] columns = table.getSelectedColumns();
		for (int i = 0; i < columns.length; i++)
			columns[i] = table.convertColumnIndexToModel(columns[i]);
		Arrays.sort(columns);
		for (int i = columns.length - 1; i >= 0; i--)
			model.deleteColumnAtIndex(columns[i]);
	}
}
