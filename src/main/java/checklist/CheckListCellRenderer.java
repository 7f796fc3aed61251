package checklist;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Draws each InstallData as a check box at the row's left, checked when isSelected() and in bold
 * when isEnhanced(), in the list's selection colours.
 */
public class CheckListCellRenderer extends JCheckBox implements ListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		InstallData data = (InstallData) value;
		setText(data.toString());
		setSelected(data.isSelected());
		setFont(list.getFont().deriveFont(data.isEnhanced() ? Font.BOLD : Font.PLAIN));
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return this;
	}
}
