/*
 * Lays out a bar of buttons in three groups (start, middle and end), each a transparent sub-panel
 * placed in one GridBagLayout cell. Buttons reach a group through the add methods. The sub-panels
 * keep their children, so layoutAll can clear the bar and re-place the same three groups in a row
 * or a column without losing any button. All three groups share one GridLayout, so switching
 * orientation changes rows and columns for every group at once. setBarPosition with right
 * alignment swaps the bar's own layout for a right-aligned FlowLayout.
 */
package dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class  ButtonBar extends JPanel {

	int hGap=5;
	int vGap=3;
	float alignment=Component.CENTER_ALIGNMENT;
	JPanel midelPanel= new JPanel();
	JPanel startPanel = new JPanel();
	JPanel endPanel = new JPanel();
	 ArrayList<Object> listOfObjectsToDisplay = new ArrayList<Object>();
	/**
	 * Shared by all three groups. Rows 1 with columns 0 means one row with as many columns as
	 * there are children, every cell sized to the largest child.
	 */
	GridLayout gridLayout = new GridLayout(1,0);
	public boolean horizontalLayout = true;

	 public ButtonBar() {
		 super();
		 gridLayout.setHgap(hGap);
		 gridLayout.setVgap(vGap);
		 this.setLayout(new GridBagLayout());
		 layoutAll();
	}
	 
	 /**
	  * removeAll detaches only the three group panels. Their buttons stay inside them and return
	  * when the groups are re-added.
	  */
	 public void layoutAll(){
		 this.removeAll();
		 if(horizontalLayout){
			 horizontalLayout();
		 }
		 else{
			 verticalLayout();
		 }
	 }
	 
	 /**
	  * Places the groups in cells 0, 1 and 2 of one row, each with weightx 1.0 so spare width is
	  * split equally. Start hugs the left of its cell, the middle group is centred and end hugs
	  * the right.
	  */
	 public void horizontalLayout(){
		 // Rows must be set before columns because GridLayout rejects rows and columns both zero.
		 // Coming from vertical (rows 0, columns 1), setting columns to 0 first would throw.
		 gridLayout.setRows(1);
		 gridLayout.setColumns(0);
		 GridBagConstraints gbc = new GridBagConstraints();
		 gbc.gridx = 0;
		 gbc.anchor = GridBagConstraints.WEST;
		 gbc.insets = new Insets(3,5,3,5);
		 gbc.weightx = 1.0;
		 startPanel.setLayout(gridLayout);
		 startPanel.setOpaque(false);
		 this.add(startPanel,gbc);
		 gbc = new GridBagConstraints();
		 gbc.insets = new Insets(3,5,3,5);
		 gbc.gridx = 1;
		 gbc.weightx = 1.0;
		 midelPanel.setLayout(gridLayout);
		 midelPanel.setOpaque(false);
		 this.add(midelPanel,gbc);
		 gbc = new GridBagConstraints();
		 gbc.insets = new Insets(3,5,3,5);
		 gbc.gridx = 2;
		 gbc.anchor = GridBagConstraints.EAST;
		 gbc.weightx = 1.0;
		 endPanel.setLayout(gridLayout);
		 endPanel.setOpaque(false);
		 this.add(endPanel,gbc);

	 }
	 
	 /**
	  * Stacks the same three groups in rows 0 to 2 with weighty 1.0; start sticks to the top and
	  * end to the bottom.
	  */
	 public void verticalLayout(){
		 // Columns go first for the same reason as in horizontalLayout: from rows 1, columns 0,
		 // setting rows to 0 first would leave both zero and throw.
		 gridLayout.setColumns(1);
		 gridLayout.setRows(0);
		 GridBagConstraints gbc = new GridBagConstraints();
		 gbc.gridy = 0;
		 gbc.anchor = GridBagConstraints.NORTH;
		 gbc.insets = new Insets(3,5,3,5);
		 gbc.weighty = 1.0;
		 startPanel.setLayout(gridLayout);
		 startPanel.setOpaque(false);
		 this.add(startPanel,gbc);
		 gbc = new GridBagConstraints();
		 gbc.insets = new Insets(3,5,3,5);
		 gbc.gridy = 1;
		 gbc.weighty = 1.0;
		 midelPanel.setLayout(gridLayout);
		 midelPanel.setOpaque(false);
		 this.add(midelPanel,gbc);
		 gbc = new GridBagConstraints();
		 gbc.insets = new Insets(3,5,3,5);
		 gbc.gridy = 2;
		 gbc.anchor = GridBagConstraints.SOUTH;
		 gbc.weighty = 1.0;
		 endPanel.setLayout(gridLayout);
		 endPanel.setOpaque(false);
		 this.add(endPanel,gbc);

	 }

		/**
		 * Revalidate and repaint make the new button show on a bar that is already on screen.
		 */
		public void addButton(Component button){
			midelPanel.add(button);
			this.revalidate();
			repaint();
		}
		
		/**
		 * The spacer is an empty panel that takes one grid cell, so in a GridLayout it is as large
		 * as the biggest button in its group.
		 */
		public void addSpacer(){
			JPanel panel = new JPanel();
			panel.setMinimumSize(new Dimension(20,20));
			midelPanel.add(panel);
		}

		public void addButtonOnRight(Component button){
			endPanel.add(button);
			this.revalidate();
			repaint();
		}

		public void addButtonOnLeft(Component button){
			startPanel.add(button);
			this.revalidate();
			repaint();
		}
		
		/**
		 * <pre>
		 * sets the bar position as an alignment value;
		 * 1.0 (right) switches the layout to right alignment
		 * </pre>
		 * @param position alignment value
		 */
		public void setBarPosition(float position){
			// Any value other than RIGHT_ALIGNMENT is only stored. RIGHT_ALIGNMENT puts the three
			// sub-panels in a row on the right.
			alignment=position;
			if(position==Component.RIGHT_ALIGNMENT){
				FlowLayout layoutF=new FlowLayout();
				this.setLayout(layoutF);
				layoutF.setAlignment(FlowLayout.RIGHT);
				// Needed because the layout manager changed. The three groups then flow against
				// the right edge in the order they were added: start, middle, end.
				this.revalidate();
				repaint();
			}
		}

		
		/**
		 * Demo showing two buttons in the middle group of a bar at the bottom of a 400 by 400
		 * dialog.
		 */
		public static void main(String[] args){
			
           JDialog dialog=new JDialog();
		ButtonBar buttonBar=new ButtonBar();
		buttonBar.addButton(new JButton("OK"));
		buttonBar.addButton(new JButton("Cancel"));
		dialog.getContentPane().add(buttonBar,BorderLayout.SOUTH);
		dialog.setSize(400,400);
		dialog.setVisible(true);
			
		}

		/**
		 * Same spacer as addSpacer, but in the end group; JDialogPanel uses it to separate Back
		 * and Next from OK and Cancel.
		 */
		public void addSpacerOnRight() {
			JPanel panel = new JPanel();
			panel.setMinimumSize(new Dimension(20,20));
			endPanel.add(panel);
			
		}

		public boolean isHorizontalLayout() {
			return horizontalLayout;
		}

		/**
		 * Rebuilds at once through layoutAll, so the groups switch orientation with their buttons
		 * kept.
		 */
		public void setHorizontalLayout(boolean horizontalLayout) {
			this.horizontalLayout = horizontalLayout;
			layoutAll();
		}
}
