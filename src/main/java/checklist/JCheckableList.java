/*
 * A Swing list whose rows are InstallData wrappers drawn by a check box renderer, where a click
 * near the left edge toggles the check on the list's selected row. Checks and a separate enhanced
 * mark live in the wrappers, apart from the list's own highlighted selection, so each bulk method
 * walks the model, changes flags and repaints. Callers read results back as wrapped objects
 * through getSelectedElement and getEnhancedValueList. With multipleCheckSelection off, a click
 * first clears every check and mark, so after a click at most one row is checked.
 */
package checklist;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;

public class JCheckableList extends JList implements MouseListener {
    boolean multipleCheckSelection = true;


    /**
     * Each object gets its own InstallData before the array reaches the list, so the model holds
     * wrappers, as the casts below need. Each entry of selectionned checks every row whose object
     * is that entry or equals it; a null array checks nothing.
     */
    public JCheckableList(Object[] object, Object[] selectionned) {
        InstallData[] data = new InstallData[object.length];
        for (int i = 0; i < object.length; i++) {
            data[i] = new InstallData(object[i]);
        }
        super.setListData(data);
        if (selectionned != null) {
            for (int i = 0; i < selectionned.length; i++) {
                setCheckedValue(selectionned[i]);
            }
        }
        this.setCellRenderer(new CheckListCellRenderer());
        this.addMouseListener(this);
    }

    /**
     * Other rows keep their state, and the repaint runs once per call, so the constructor repaints
     * once per preselected value.
     */
    private void setCheckedValue(Object object) {
        ListModel list = this.getModel();
        for (int i = 0; i < list.getSize(); i++) {
            InstallData data = (InstallData)list.getElementAt(i);
            if (data.hasUserObject(object)) {
                data.setSelected(true);
            }
        }
        this.repaint();
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        String[] list = {
                "abrevoir", "persil"};
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JCheckableList(list,null));

        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(panel);
        frame.setSize(new Dimension(300, 300));
        frame.setVisible(true);
    }

    /*****************************************************************************************************************************
     //
     //      Gestion de la selection
     //
     *****************************************************************************************************************************/
    public void mouseClicked(MouseEvent event) {
        // A click in the checkbox area toggles the check state
        if ( (event.getX() < 20)) {
            // Clicks further right than the 20 pixel band leave all checks unchanged.
            doCheck();
        }
    }

    /**
     * Works on the list's selected row rather than the clicked coordinates; with no row selected
     * it returns at once.
     */
    private void doCheck() {
        int index = this.getSelectedIndex();
        if (index < 0) {
            return; // Rien selectionne
        }
        InstallData data = (InstallData)this.getModel().getElementAt(index);

        // The row's state is saved before unselectAll and restored after it, so the toggle starts
        // from that row's own state. Example in single mode: A checked, B unchecked, click B;
        // unselectAll clears A, B is restored to unchecked and inverted, so only B ends checked.
        // Clicking B again leaves nothing checked.
        boolean isDataChecked = data.isSelected();
        if (!multipleCheckSelection) {
            unselectAll();
        }
        data.setSelected(isDataChecked);
        data.invertSelected();
        this.repaint();
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void selectAll() {
        ListModel list = this.getModel();
        for (int i = 0; i < list.getSize(); i++) {
            InstallData data = (InstallData)list.getElementAt(i);
            data.setSelected(true);
        }
        this.repaint();
    }

    public void unselectAll() {
        ListModel list = this.getModel();
        for (int i = 0; i < list.getSize(); i++) {
            InstallData data = (InstallData)list.getElementAt(i);
            data.setSelected(false);
            data.setEnhanced(false);
        }
        this.repaint();
    }

    /**
     * Each row flips through invertSelected, so rows going from checked to unchecked lose their
     * enhanced mark too.
     */
    public void invertSelection() {
        ListModel list = this.getModel();
        for (int i = 0; i < list.getSize(); i++) {
            InstallData data = (InstallData)list.getElementAt(i);
            data.invertSelected();
        }
        this.repaint();
    }

    public ArrayList getSelectedElement() {
        ArrayList listRetour = new ArrayList();
        ListModel list = this.getModel();
        for (int i = 0; i < list.getSize(); i++) {
            InstallData data = (InstallData)list.getElementAt(i);
            if (data.isSelected()) {
                listRetour.add(data.userObject);
            }
        }
        return listRetour;
    }

    /**
     * Toggles the enhanced mark on the first highlighted row and clears it on every other row, so
     * at most one row ends enhanced. Example: if that row was already enhanced it is cleared and
     * no row stays enhanced; otherwise it becomes enhanced and checked. Rows are matched by
     * identity against the wrapper the selection returns.
     */
    public void enhanceSelection() {
        Object[] selectedValues = super.getSelectedValues();
        if (selectedValues.length == 0) {
            return;
        }
        ListModel list = this.getModel();
        for (int i = 0; i < list.getSize(); i++) {
            InstallData data = (InstallData)list.getElementAt(i);
            if ( (data == selectedValues[0]) && (data.isEnhanced == false)) {
                data.setEnhanced(true);
                data.setSelected(true);
            }
            else {
                data.setEnhanced(false);
            }
        }
        this.repaint();
    }

    public ArrayList getEnhancedValueList() {
        ArrayList listRetour = new ArrayList();
        ListModel list = this.getModel();
        for (int i = 0; i < list.getSize(); i++) {
            InstallData data = (InstallData)list.getElementAt(i);
            if (data.isEnhanced()) {
                listRetour.add(data.userObject);
            }
        }
        return listRetour;
    }

    /**
     * Matches by identity only, not by equals, and leaves other rows' marks untouched, so several
     * rows can end enhanced.
     */
    public void setEnhancedValue(Object enhanced) {
        ListModel list = this.getModel();
        for (int i = 0; i < list.getSize(); i++) {
            InstallData data = (InstallData)list.getElementAt(i);
            if (data.getUserObject() == enhanced) {
                data.setEnhanced(true);
                data.setSelected(true);
            }
        }
        this.repaint();
    }

    public boolean isMultipleCheckSelection() {
        return multipleCheckSelection;
    }

    public void setMultipleCheckSelection(boolean multiple) {
        multipleCheckSelection = multiple;
    }
}
