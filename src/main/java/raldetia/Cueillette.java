/*
 * A panel with two lists side by side and four buttons that move entries between them, then tell
 * registered RaldetiaListener objects which entries moved. Each press rebuilds the affected models
 * from their current contents instead of editing them in place. Presses of moveAllToSource and
 * moveToSource send entries from jListSource into jListTarget and fire elementsMovedToSource;
 * moveToTarget and moveAllToTarget send entries from jListTarget into jListSource and fire
 * elementsMovedToTarget. The event carries the moved entries.
 */
package raldetia;

import dialog.ButtonBar;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.border.BevelBorder;

import layout.CellLayout;

public class Cueillette extends JPanel implements ActionListener,
                                                  CueilletteSource {
    /**
     * Listeners are called in the order added; one added twice is called twice.
     */
    public ArrayList<RaldetiaListener> listRaldetiaListener = new ArrayList<>();

    public JList jListSource;
    public JList jListTarget;
    public JButton moveAllToTarget;
    public JButton moveToTarget;
    public JButton moveToSource;
    public JButton moveAllToSource;

    /**
     * toArray copies both lists, so later changes to the passed lists do not reach the panel;
     * designGUI then places the lists and wires the buttons.
     */
    public Cueillette(ArrayList listSource, ArrayList listTarget) {
        jListSource = new JList(listSource.toArray());
        jListTarget = new JList(listTarget.toArray());
        this.designGUI();
    }

    /**
     * Appends the given entries after the current ones in a fresh DefaultListModel that replaces
     * the old model. The cast holds because the models built by the JList array constructor, by
     * setListData and by DefaultListModel all extend AbstractListModel.
     */
    private void addCollectionToList(Object[] collection, JList jlist) {
        AbstractListModel alm = (AbstractListModel)jlist.getModel();
        ArrayList newArrayList = new ArrayList();
        for (int i = 0; i < alm.getSize(); i++) {
            newArrayList.add(alm.getElementAt(i));
        }
        newArrayList.addAll(Arrays.asList(collection));
        DefaultListModel dlm = new DefaultListModel();
        for (int i = 0; i < newArrayList.size(); i++) {
            dlm.addElement(newArrayList.get(i));
        }
        jlist.setModel(dlm);
    }

    /**
     * Keeps only entries not found in collection, tested with equals, so every entry equal to a
     * moved one is dropped. Example: source [x, y, x] with only the first x highlighted becomes
     * [y], while the target gains a single x.
     */
    private void removeCollectionFromList(Object[] collection, JList jlist) {
        AbstractListModel alm = (AbstractListModel)jlist.getModel();
        ArrayList newArrayList = new ArrayList();
        ArrayList toRemove = new ArrayList();
        toRemove.addAll(Arrays.asList(collection));
        for (int i = 0; i < alm.getSize(); i++) {
            if (!toRemove.contains(alm.getElementAt(i))) {
                newArrayList.add(alm.getElementAt(i));
            }
        }
        DefaultListModel dlm = new DefaultListModel();
        for (int i = 0; i < newArrayList.size(); i++) {
            dlm.addElement(newArrayList.get(i));
        }
        jlist.setModel(dlm);
    }

    public void designGUI() {
        // The three rectangles split the 100 unit width into 0 to 40, 40 to 60 and 60 to 100, each
        // spanning the full height of 100.
        this.setLayout(new CellLayout(new Dimension(100, 100)));
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        this.add(jListSource, new Rectangle(0, 0, 40, 100));
        jListSource.setBorder(new BevelBorder(BevelBorder.LOWERED));

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.BOTH;
        ButtonBar panelButton = new ButtonBar();
        panelButton.setHorizontalLayout(false);
        panelButton.addButton(moveAllToSource = new JButton(">>"));
        panelButton.addButton(moveToSource = new JButton(">"));
        panelButton.addButton(moveToTarget = new JButton("<"));
        panelButton.addButton(moveAllToTarget = new JButton("<<"));
        panelButton.setPreferredSize(new Dimension(40, 200));

        this.add(panelButton, new Rectangle(40, 0, 20, 100));
        moveAllToTarget.addActionListener(this);
        moveToTarget.addActionListener(this);
        moveToSource.addActionListener(this);
        moveAllToSource.addActionListener(this);

        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridx = 2;
        gbc.fill = GridBagConstraints.BOTH;
        this.add(jListTarget, new Rectangle(60, 0, 40, 100));
        jListTarget.setBorder(new BevelBorder(BevelBorder.LOWERED));

    }

    /**
     * Each branch compares the event source with a different button, so one press runs only one
     * branch.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == moveAllToSource) {
            ListModel modelsSource = jListSource.getModel();
            ListModel modelsTarget = jListTarget.getModel();
            ArrayList newList = new ArrayList();
            // Both lists are read from last to first, source entries first: source [a, b] and
            // target [c, d] give target [b, a, d, c]. Only the former source entries go into the
            // event.
            for (int i = modelsSource.getSize() - 1; i > -1; i--) {
                newList.add(modelsSource.getElementAt(i));
            }
            ArrayList listForEvent = new ArrayList();
            listForEvent.addAll(newList);
            for (int i = modelsTarget.getSize() - 1; i > -1; i--) {
                newList.add(modelsTarget.getElementAt(i));
            }
            jListTarget.setListData(newList.toArray());
            jListSource.setListData(new Vector());
            RaldetiaEvent event = new RaldetiaEvent(this);
            event.setMovedElementList(listForEvent);
            fireElementsMovedToSource(event);
        }
        if (e.getSource() == moveToSource) {
            // Read before either model is replaced, so the same array drives both the add and the
            // removal; with nothing highlighted it is empty, the models are rebuilt unchanged and
            // the event still fires with an empty list.
            Object[] selections = jListSource.getSelectedValues();
            ArrayList listForEvent = new ArrayList();
            listForEvent.addAll(Arrays.asList(selections));
            addCollectionToList(selections, jListTarget);
            removeCollectionFromList(selections, jListSource);
            RaldetiaEvent event = new RaldetiaEvent(this);
            event.setMovedElementList(listForEvent);
            fireElementsMovedToSource(event);
        }
        if (e.getSource() == moveToTarget) {
            Object[] selections = jListTarget.getSelectedValues();
            ArrayList listForEvent = new ArrayList();
            listForEvent.addAll(Arrays.asList(selections));
            addCollectionToList(selections, jListSource);
            removeCollectionFromList(selections, jListTarget);
            RaldetiaEvent event = new RaldetiaEvent(this);
            event.setMovedElementList(listForEvent);
            fireElementsMovedToTarget(event);

        }
        if (e.getSource() == moveAllToTarget) {
            ListModel modelsSource = jListSource.getModel();
            ListModel modelsTarget = jListTarget.getModel();
            ArrayList newList = new ArrayList();
            // Same backward read: source [a, b] and target [c] give source [b, a, c]. The event
            // list holds the former target entries, the ones that moved.
            for (int i = modelsSource.getSize() - 1; i > -1; i--) {
                newList.add(modelsSource.getElementAt(i));
            }
            ArrayList listForEvent = new ArrayList();

            for (int i = modelsTarget.getSize() - 1; i > -1; i--) {
                listForEvent.add(modelsTarget.getElementAt(i));
            }
            newList.addAll(listForEvent);
            jListSource.setListData(newList.toArray());
            jListTarget.setListData(new Vector());
            RaldetiaEvent event = new RaldetiaEvent(this);
            event.setMovedElementList(listForEvent);
            fireElementsMovedToTarget(event);
        }
    }

    public void addCueilletteListener(RaldetiaListener listener) {
        listRaldetiaListener.add(listener);
    }

    public void removeCueilletteListener(RaldetiaListener listener) {
        listRaldetiaListener.remove(listener);
    }

    public void fireElementsMovedToSource(RaldetiaEvent event) {
        // The size is read again on each pass, so a listener added during dispatch is also called.
        for (int i = 0; i < listRaldetiaListener.size(); i++) {
            listRaldetiaListener.get(i).elementsMovedToSource(event);
        }
    }

    public void fireElementsMovedToTarget(RaldetiaEvent event) {
        for (int i = 0; i < listRaldetiaListener.size(); i++) {
            listRaldetiaListener.get(i).elementsMovedToTarget(event);
        }
    }
}
