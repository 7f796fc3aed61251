package widget;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.border.EmptyBorder;

/**
 * A JPanel with a very specific and repetitive design for forms entry.
 */
public class JFormPanel extends JPanel{

	/**
	 * Grid cursor: xPos is the next column and yPos the current row. breakRow sets xPos to 0 and
	 * moves yPos down one row.
	 */
	int xPos=0;
	int yPos=0;
	Insets insets = new Insets(2, 2, 2, 2);
	JCheckableGroup checkableGroup;
	/**
	 * While true, every component that goes through addComponent or addRow(JComponent, double) is
	 * also enrolled in checkableGroup.
	 */
	boolean checkableFormOpen = false;
	
	/**
	 * addRow compares the mode case-insensitively, and any other value is laid out as LEFT_RIGHT.
	 */
	public static final String UP_DOWN = "up_down";
	public static final String LEFT_RIGHT = "left_right";
	
	String rowingMode = LEFT_RIGHT;

	
	/**
	 * Constructor
	 */
	public JFormPanel(){
		setLayout(new GridBagLayout());
		setBorder(new EmptyBorder(20, 5, 5, 5));
	}

	
	/**
	 * 
	 * @return the current rowing mode
	 */
	public String getRowingMode() {
		return rowingMode;
	}

	
	/**
	 * Define the rowing mode : 
	 * - JFormPanel.LEFT_RIGHT
	 * - JFormPanel.UP_DOWN
	 * @param rowingMode
	 */
	public void setRowingMode(String rowingMode) {
		this.rowingMode = rowingMode;
	}

	
	/**
	 * Adds a new component to current row.
	 * @param component
	 * @param align
	 */
	public void addComponent(JComponent component, int align){
		// features for checkable section :
		if (checkableFormOpen){
			checkableGroup.addComponentToGroup(component);
		}
		
		// add component to gridBagLayout
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = xPos;
		gbc.gridy = yPos;
		gbc.anchor = align;
		gbc.insets =  insets;
        // Every cell gets the same horizontal weight, so extra width is shared across the columns.
        gbc.weightx = 1.0; 
		add(component, gbc);
		xPos++;

	}
	
	
	/**
	 * Create a row with label + component
	 * @param label
	 * @param component
	 */
	public void addRow(String label, JComponent component){
		addRow(label, component, 0);
	}
	
	
	/**
	 * Create a row with label + component
	 * @param label
	 * @param component
	 * @param weightY
	 */
	public void addRow(String label, JComponent component, double weightY){
		// A colon is added to a non-blank label that lacks one, and blank labels are left as they
		// are. The check trims the label but the colon is added to the untrimmed text, so "Name "
		// becomes "Name :".
		if (label.trim().length()>0){
			if (!label.trim().endsWith(":")){
				label = label+":";
			}
		}
		addRow(new JLabel(label), component, weightY);
	}

	
	/**
	 * Create a row with label + component + explanation tool tip
	 * @param label
	 * @param component
	 * @param weightY
	 * @param explanationTip
	 */
	public void addRow(String label, JComponent component, double weightY, String explanationTip){
		if (label.trim().length()>0){
			if (!label.trim().endsWith(":")){
				label = label+":";
			}
		}
		addRow(new JLabel(label), component, weightY, explanationTip);
	}

	
	/**
	 * Create a row(or two rows) with a label and a component
	 * @param label
	 * @param component
	 * @param weightY
	 */
	public void addRow(JLabel label, JComponent component, double weightY){
		addRow(label, component, weightY, null);
	}
	
	
	/**
	 * Create a row(or two rows) with a label and a component and explanation tool tip
	 * @param label
	 * @param component
	 * @param explanationTip
	 */
	public void addRow(JLabel label, JComponent component, double weightY, String explanationTip){
		// Column 0 is left empty in every row, so labels start in column 1.
		xPos++;
		
		// In UP_DOWN mode the label sits on its own row and the component spans two columns on the
		// next row. The final breakRow then skips a row index, and GridBagLayout gives that empty
		// row no height.
		if (rowingMode.equalsIgnoreCase(UP_DOWN)){
			addComponent(label,GridBagConstraints.WEST);
			breakRow();
			addRow(component, weightY);
		
		}else{   //Default rowing mode :
			addComponent(label,GridBagConstraints.EAST);
			addComponent(component,GridBagConstraints.WEST);
			
			//Help tool tip :
			if (explanationTip != null){
				URL url = getClass().getResource("img/help16x16.png");
				Icon icon = new ImageIcon(url);
				JLabel tip = new JLabel(icon);
				tip.setPreferredSize(new Dimension(20, 20));
				// The html wrapper makes Swing render markup in the tool tip text.
				if (!explanationTip.startsWith("<html>")){
					explanationTip = "<html>"+explanationTip+"</html>";
				}
				tip.setToolTipText(explanationTip);
				// This changes the delay on the shared ToolTipManager, so it applies to every tool
				// tip in the application.
				ToolTipManager.sharedInstance().setInitialDelay(500); 
				addComponent(tip,GridBagConstraints.WEST);
			}
		}
		
		breakRow();
	}
	
	
	/**
	 * Create a row(or two rows) with a label and a component
	 * @param label
	 * @param component
	 */
	public void addRow(JLabel label, JComponent component){
		addRow(label, component, 0);
	}
	
	
	/**
	 * Create a row containing one component, stretched over two columns.
	 * @param component
	 */
	public void addRow(JComponent component, double weightY){
		if (checkableFormOpen){
			checkableGroup.addComponentToGroup(component);
		}
		GridBagConstraints gbc = new GridBagConstraints();
		// Skipping column 0 lines the component up with the labels in column 1 and lets it span
		// the label and field columns.
		xPos++;
		gbc = new GridBagConstraints();
		gbc.gridx = xPos;
		gbc.gridy = yPos;
		gbc.weightx = 1.0;
		gbc.weighty = weightY;
		gbc.gridwidth = 2;
		gbc.insets =  insets;
		// With fill set to BOTH, a positive weightY lets this row take spare vertical space and
		// the component stretch into it.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;

		
		add(component, gbc);
		breakRow();
	}
	
	
	/**
	 * Create a row containing one component. 
	 * @param component
	 */
	public void addRow(JComponent component){
		addRow(component, 0);
	}
	
	
	/**
	 * Add a separator to the layout
	 * @param title, the title of the separator
	 */
	public void addSeparator(String title) {
		
		// Expects a fresh row (xPos 0): an empty label fills column 0 and the title spans columns
		// 1 and 2, aligned with the rows.
		GridBagConstraints gbc = new GridBagConstraints();
		// container 1 : 
		gbc.gridx = xPos;  
		gbc.gridy = yPos;  
		gbc.gridwidth = 1;
		gbc.insets =  new Insets(10, 5, 5, 5);
		gbc.anchor = GridBagConstraints.WEST;
		add(new JLabel(), gbc);
		xPos++;
		
		// container 2
		JLabel label = new JLabel(title);
		label.setFont(new Font("arial", Font.BOLD, 11));
		gbc = new GridBagConstraints();
		gbc.gridx = xPos;  
		gbc.gridy = yPos;  
        gbc.weightx = 1.0; 
        gbc.gridwidth = 2; 
        gbc.insets =  new Insets(10, 5, 5, 5);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;

		add(label, gbc);
		
		breakRow();
	}
	
	
	/**
	 * Add a checkable separator (with a checkBox).
	 * @param checkBox
	 * @param title
	 */
	public void addCheckableSeparator(JCheckBox checkBox, String title) {
		
		// The checkbox takes column 0, to the left of the labels, and the title spans the next two
		// columns.
		GridBagConstraints gbc = new GridBagConstraints();
		// add checkBox to container :
		gbc.gridx = xPos;  
		gbc.gridy = yPos;  
		gbc.gridwidth = 1;
		gbc.insets =  new Insets(10, 5, 5, 5);
		gbc.anchor = GridBagConstraints.WEST;
		add(checkBox, gbc);
		xPos++;
		
		// container 2
		JLabel label = new JLabel(title);
		label.setFont(new Font("arial", Font.BOLD, 11));
		gbc = new GridBagConstraints();
		gbc.gridx = xPos;  
		gbc.gridy = yPos;  
        gbc.weightx = 1.0; 
        gbc.gridwidth = 2; 
        gbc.insets =  new Insets(10, 5, 5, 5);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;

		add(label, gbc);
		
		breakRow();
	}
	
	
	/**
	 * Switch to a new row on form
	 */
	public void breakRow(){
		yPos++;
		xPos=0;
	}
	
	
	/**
	 * Jump a row on form
	 */
	public void jumpRow(){
		// The blank label provides one text line of vertical space between rows.
		breakRow();
		addRow(new JLabel("  "));
		breakRow();
	}
	
	
	/**
	 * Ends the form
	 */
	public void closeForm() {
		breakRow();
		
		// Add a newBreak :
		JPanel panel = new JPanel();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
        gbc.gridy = yPos;  
        // A filler with weighty 1 takes all the leftover height and pushes the form rows to the
        // top.
        gbc.weighty = 1.0;  
        gbc.fill = GridBagConstraints.VERTICAL; 
        add(panel, gbc);
	}

	
	/**
	 * Open a checkable section :
	 * The section ends when you call this.closeChekableSection()
	 * @param checkBox, the trigering checkBox
	 * @param title, the title of the section
	 * @return always null
	 */
	public JCheckablePanel openCheckableSection(JCheckBox checkBox, String title) {
		// The checkbox is added before the group exists, so it is not enrolled and stays enabled
		// while later components follow it.
		addCheckableSeparator(checkBox,title);
		checkableGroup = new JCheckableGroup(checkBox);
		checkableFormOpen = true;
		return null;
	}
	
	
	/**
	 * Ending a checkable section on form
	 */
	public void closeChekableSection(){
		// Components added after this call no longer follow the checkbox, but the components
		// already in the group keep following it.
		checkableFormOpen = false;
	}

	
	/**
	 * Add purpose text to the form (in form design)
	 * @param text
	 */
	public void addExplanation(String text) {
		
		GridBagConstraints gbc = new GridBagConstraints();
		// container 1 : 
		gbc.gridx = xPos;  
		gbc.gridy = yPos;  
		gbc.gridwidth = 1;
		gbc.insets =  new Insets(10, 5, 5, 5);
		gbc.anchor = GridBagConstraints.WEST;
		URL imgUrl = getClass().getResource("img/exclamation.png");
		ImageIcon img = new ImageIcon(imgUrl);
		add(new JLabel(), gbc);
		xPos++;
		
		// container 2
		text = "<html><body>"+text+"</body></html>";
		JLabel label = new JLabel(text);
		gbc = new GridBagConstraints();
		gbc.gridx = xPos;  
		gbc.gridy = yPos;  
        gbc.weightx = 1.0; 
        gbc.gridwidth = 2; 
        gbc.insets =  new Insets(10, 5, 5, 5);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;

		add(label, gbc);
		
		breakRow();
		
	}
	
	
	/**
	 * Like addExplanation, but shows the exclamation icon in column 0 and gives the text a fixed
	 * preferred size.
	 */
	public void addCareExplanation(String text) {
		
		GridBagConstraints gbc = new GridBagConstraints();
		// container 1 : 
		gbc.gridx = xPos;  
		gbc.gridy = yPos;  
		gbc.gridwidth = 1;
		gbc.insets =  new Insets(10, 5, 5, 5);
		gbc.anchor = GridBagConstraints.WEST;
		URL imgUrl = getClass().getResource("img/exclamation.png");
		ImageIcon img = new ImageIcon(imgUrl);
		add(new JLabel(img), gbc);
		xPos++;
		
		// container 2
		text = "<html><body>"+text+"</body></html>";
		JLabel label = new JLabel(text);
		// The fixed 400x50 preferred size keeps the cell from growing with the length of the text.
		label.setPreferredSize(new Dimension(400, 50));
		gbc = new GridBagConstraints();
		gbc.gridx = xPos;  
		gbc.gridy = yPos;  
        gbc.weightx = 1.0; 
        gbc.gridwidth = 2; 
        gbc.insets =  new Insets(10, 5, 5, 5);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;

		add(label, gbc);
		
		breakRow();
		
	}
	
}
