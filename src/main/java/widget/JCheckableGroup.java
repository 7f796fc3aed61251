/*
 * Ties the enabled state of a set of components to one checkbox, updating them all whenever the
 * checkbox fires an action.
 */
package widget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Create a group 
 * - that listen the checkBox check / uncheck the checkBox.
 *
 */
public class JCheckableGroup implements ActionListener{
	
	private JCheckBox trigerCheckBox;
	private ArrayList<JComponent> componentsList = new ArrayList<JComponent>();
	
	public JCheckableGroup(JCheckBox checkbox){
		trigerCheckBox = checkbox;
		checkbox.addActionListener(this);
	}

	public void addComponentToGroup(JComponent component){
		componentsList.add(component);
		// Syncs the new component with the checkbox's current state at once, so it matches before
		// any click.
		component.setEnabled(trigerCheckBox.isSelected());
	}
	

	@Override
	public void actionPerformed(ActionEvent event) {
		for (int i = 0; i < componentsList.size(); i++) {
			componentsList.get(i).setEnabled(trigerCheckBox.isSelected());
		}
	}

}
