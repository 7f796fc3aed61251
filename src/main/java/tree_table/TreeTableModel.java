/*
 * Extends the Swing TreeModel so each tree node also supplies a row of typed, optionally editable
 * table cells, addressed by node and column.
 */
package tree_table;

import javax.swing.tree.TreeModel;

public interface TreeTableModel extends TreeModel {

    public int getColumnCount();
    public String getColumnName(int column);
    public Class getColumnClass(int column);
    public Object getValueAt(Object node, int column);
    public boolean isCellEditable(Object node, int column);
    public void setValueAt(Object aValue, Object node, int column);
}
