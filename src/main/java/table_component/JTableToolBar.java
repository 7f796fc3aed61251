/*
 * Builds a toolbar of six icon buttons for row and column edits and forwards each click to the
 * JTableComponent given at construction. The constructor first creates and adds the buttons, then
 * walks the toolbar's children and registers the toolbar itself as their action listener;
 * reversing those two calls would leave the buttons unwired. On a click, actionPerformed matches
 * the event source by identity against the six button fields and calls the matching insert or
 * remove method on the table component, which does the actual work.
 */
package table_component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class JTableToolBar extends JToolBar  implements ActionListener
{	
	public JButton insertRowBefore, insertRowAfter, removeRow;
	public JButton insertColumnBefore, insertColumnAfter, removeColumn;
	/**
	 * Set by the constructor and used on every click.
	 */
	JTableComponent jTableComponent = null;


	public JTableToolBar( JTableComponent jTableComponent)
	{
		this.jTableComponent = jTableComponent;
		designGUI ();
		boundSystem();
	}

	private void boundSystem()
	{
		// Only JButton children get the listener, so any other kind of component added to the bar
		// stays unwired.
		for( int i = 0; i < this.getComponentCount(); i++)
		{
			if ( this.getComponent(i) instanceof JButton)
				((JButton)this.getComponent(i)).addActionListener(this);
		}

	}

	private void designGUI ()
	{
		ImageIcon icon = null;
		URL url = null;

		// A path without a leading slash resolves against this class's package, so the images sit
		// in an img folder beside the class.
		url = this.getClass().getResource("img/add_row_above.gif");
		icon = new ImageIcon (url);
		insertRowBefore = new JButton ( icon);
		insertRowBefore.setToolTipText("Insert row above");
		this.add( insertRowBefore );


		url = this.getClass().getResource("img/add_row_below.gif");
		icon = new ImageIcon (url);
		insertRowAfter = new JButton (  icon);
		insertRowAfter.setToolTipText("Insert row below");
		this.add( insertRowAfter );

		url = this.getClass().getResource("img/delete_row.gif");
		icon = new ImageIcon (url);
		removeRow = new JButton (icon);
		removeRow.setToolTipText("Delete row");
		this.add( removeRow );

		url = this.getClass().getResource("img/add_column_before.gif");
		icon = new ImageIcon (url);
		insertColumnBefore = new JButton ( icon);
		insertColumnBefore.setToolTipText("Insert column before");
		this.add( insertColumnBefore );


		url = this.getClass().getResource("img/add_column_after.gif");
		icon = new ImageIcon (url);
		insertColumnAfter = new JButton (icon);
		insertColumnAfter.setToolTipText("Insert column after");
		this.add( insertColumnAfter);


		url = this.getClass().getResource("img/delete_column.gif");
		icon = new ImageIcon (url);
		removeColumn = new JButton ( icon);
		removeColumn.setToolTipText("Remove column");
		this.add( removeColumn);

	}

	public void actionPerformed(ActionEvent e) 
	{
		Object object = e.getSource();
		// These are separate if tests rather than else-if; because the six buttons are distinct
		// objects, at most one branch runs per event.
		if ( object == this.insertRowBefore) 
		{
			jTableComponent.insertRowBefore();
		}
		if ( object == this.insertRowAfter) 
		{
			jTableComponent.insertRowAfter();
		}
		if ( object == this.removeRow) 
		{
			jTableComponent.removeRow();
		}
		if ( object == this.insertColumnBefore) 
		{
			jTableComponent.insertColumnBefore();
		}

		if ( object == this.insertColumnAfter) 
		{
			jTableComponent.insertColumnAfter();
		}
		if ( object == this.removeColumn) 
		{
			jTableComponent.removeColumns();
		}
	}

}
