/*
 * Wraps Swing's DefaultTableModel with a per-cell Boolean grid and helpers that add or remove
 * whole rows and columns. Row and column edits go straight to the superclass row vectors and its
 * column identifier list, then fire events so an attached JTable redraws. The Boolean grid is only
 * stored and handed back, and no row or column edit here resizes it.
 */
package table_component;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class JTableModelComponent extends DefaultTableModel 
{
	/**
	 * Starts as an empty 0 by 0 grid until a constructor replaces it.
	 */
	Boolean [][] editable = new Boolean [0][0];

	public JTableModelComponent(Object [][] data, Object[] columnNames, Boolean [][] editable)
	{
		super.setDataVector(data, columnNames);
		// Keeps the caller's array itself, so later changes made through either reference are
		// shared.
		this.editable= editable;
	}

	public JTableModelComponent()
	{
		Object [] [] data = new Object [10] [10];
		for(int row = 0; row < 10; row++)
			for(int col = 0; col < 10; col++)
				data[row] [col] = new String();

		Object [] columnNames = {"", "", "", "","", "", "", "", "", ""};
		super.setDataVector(data, columnNames);
		// Matches the 10 by 10 data grid, with one true per cell.
		editable = new Boolean[10][10];

		for(int row = 0; row < 10; row++)
			for(int col = 0; col < 10; col++)
				editable [row] [col] = new Boolean(true);			
	}
	
	public boolean isCellEditable(int row, int col)
	{
		// Every cell accepts edits, whatever its row and column.
		return true;
	}

	public Object [][] getTableData()
	{
		// Takes a snapshot of the current cell values; a table with no rows gives an empty outer
		// array.
		Object[][] objects = new Object [ this.getRowCount() ] [ this.getColumnCount() ];

		for(int i = 0; i < objects.length; i++)
		{
			for( int e =0; e < this.getColumnCount(); e++)
			{
				objects[i] [e] = super.getValueAt(i, e);		
			}

		}

		return objects;

	}

	public Boolean  [] [] getEditable()
	{
		return editable;
	}

	public void setData(Object [] [] objects)
	{
		// The rows take the table's current columns.
		super.setDataVector(objects, getColumnNames());
	}

	public void setEditable( Boolean [] [] booleans)
	{
		this.editable = booleans;
	}

	public void insertDataColumn( String name, Object[] dataColumn, int index)
	{

	}

	public void insertRowAtIndex( Object[] dataRow, int index)
	{

	}

	public void insertRow(int index)
	{

		/**
		 * get the number of columns
		 * create object array
		 */

		int columnCount = this.getColumnCount();

		// The new row's cells start as null.
		Object[] rowData = new Object[ columnCount];

		/**
		 * then insert row by super class
		 */
		super.insertRow(index, rowData);
	}

	public void deleteColumnAtIndex ( int index )
	{
		for(int i = 0; i < this.getRowCount(); i++)
		{
			// Each row of the data vector is itself a Vector of cells, so removing position index
			// shifts the later cells left by one.
			Vector vector = (Vector)this.getDataVector().get(i);
			vector.remove(index);
		}
		super.columnIdentifiers.remove(index);
		// A structure event makes the JTable rebuild its columns from the changed identifier list.
		super.fireTableStructureChanged();

	}

	public void eraseColumnAtIndex ( int index )
	{

	}

	public void eraseRowAtIndex ( int index )
	{

	}

	public void deleteRowAtIndex ( int index )
	{
		super.removeRow(index);
	}

	public void insertColumn(int index)
	{
		for(int i = 0; i < this.getRowCount(); i++)
		{
			Vector vector = (Vector)this.getDataVector().get(i);
			// Vector.add accepts an index equal to the row length, so with 3 columns
			// insertColumn(3) appends at the end.
			vector.add(index, "");
		}
		columnIdentifiers.add(index, "");
		super.fireTableStructureChanged();

	}

	public Object []  getColumnNames()
	{
		// Returns a new array, so editing it leaves the model's identifiers unchanged.
		return columnIdentifiers.toArray();
	}

}
