/*
 * Builds a search form stacked by a JFormPanel: a text field, case-sensitive and whole-word
 * checkboxes, a Search button and a single-selection result list. Pressing Search passes the text
 * and both flags to the current ResearchHandler and shows the list it returns, and selecting a
 * result passes it back to the same handler. The handler can be replaced at any time through the
 * setter.
 */
package belrilor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import widget.JFormPanel;

/**
 * This component is a standard finder component doing a keysearch in 
 * an abject list. The research handler must be implemented by the developper
 * to do the research
 *
 */
public class JFinderPanel extends JPanel implements 
ActionListener,ListSelectionListener{
	
	JList resultList= new JList();
	JButton searchButton = new JButton("Search");
	JTextField textToSearch = new JTextField();  
	ResearchHandler researchHandler = new DefaultResearchHandler();
	private JCheckBox caseSensitive;
	private JCheckBox wholeWords;
	public JFinderPanel(){
		designGUI();
	}
	private void designGUI(){
		setLayout(new BorderLayout());
		JFormPanel formPanel = new JFormPanel();
		formPanel.setRowingMode("up_down");
		formPanel.addSeparator("Find:");
		textToSearch.setBorder(new BevelBorder(BevelBorder.LOWERED));
		formPanel.addRow(textToSearch);
		formPanel.addSeparator("Options:");
		formPanel.addRow(caseSensitive = new JCheckBox("Case sensitive"));
		formPanel.addRow(wholeWords = new JCheckBox("Whole word"));
		formPanel.addRow(searchButton);
		searchButton.addActionListener(this);
		formPanel.addSeparator("Results:");
		resultList.setBorder(new BevelBorder(BevelBorder.LOWERED));
		resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		resultList.addListSelectionListener(this);
		JScrollPane scrollPane = new JScrollPane(resultList);
		formPanel.addRow(scrollPane,1.0);
		add(formPanel);
	}
	public void actionPerformed(ActionEvent event) {
		// The handler must return a non-null list. Each element is shown in the JList, by default
		// as its toString text.
		ArrayList objectsList = researchHandler.executeReseach(textToSearch.getText(),
				caseSensitive.isSelected(),wholeWords.isSelected());
		DefaultListModel listModel = new DefaultListModel();
		for (int i=0;i<objectsList.size();i++){
			listModel.addElement(objectsList.get(i));
		}
		// A new model replaces the previous results. Setting it clears any selection, so the
		// handler can receive itemSelected(null).
		resultList.setModel(listModel);
	}
	/**
	 * @return Returns the researchHandler.
	 */
	public ResearchHandler getResearchHandler() {
		return researchHandler;
	}
	/**
	 * @param researchHandler The researchHandler to set.
	 */
	public void setResearchHandler(ResearchHandler researchHandler) {
		this.researchHandler = researchHandler;
	}
	
	public void valueChanged(ListSelectionEvent event) {
		// Runs for every selection event, including events fired while the selection is still
		// adjusting and events fired when it is cleared, where the selected value is null.
		researchHandler.itemSelected(resultList.getSelectedValue());
	}
}
