/*
 * Builds a dialog body with a header panel at the top, a content area in the centre that shows one
 * screen at a time, and a ButtonBar at the bottom. Each change to screens, Help or OK rendering
 * rebuilds the button bar from scratch, while the OK and Cancel button objects are reused. Clicks
 * arrive in actionPerformed, which records the chosen action and swaps screens for Back and Next.
 * It then notifies every registered JDialogPanelEventListener in registration order.
 */
package dialog;

import border.SeparatorBorder;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Acts as the ActionListener of its own buttons and as the event source for its listeners.
 */
@SuppressWarnings("serial")
public class JDialogPanel extends JPanel implements JDialoPanelEventSource,
		ActionListener {

	/*************************** Constants **************************/

	public static final int ACTION_INDEFINED = 0;
	
	/**
	 * Set by a click on OK; isValidated tests for this value.
	 */
	public static final int ACTION_VALIDATE = 1;
	
	/**
	 * Set by a click on Cancel.
	 */
	public static final int ACTION_CANCELLED = 2;
	
	public static final int ACTION_ANNULATED = 3;
	
	

	/*************************** Data Members ***********************/
	/**
	 * <pre>
	 * selectedAction: one of the previous constants
     * contentPanel the content panel of the dialog ( with BorderLayout.CENTER)
     * screensList the screens shown one at a time in the content panel
     * jDialogPanelEventListener list of dialog panel listeners
	 * </pre>
	 */
	public int selectedAction = ACTION_INDEFINED;
	
    private JDialogBorder dialogBorder = null;
	/**
	 * Replaced by a new instance on each designButtonBar call.
	 */
	private ButtonBar buttonBar = null;
	private JPanel contentPanel = null;
	/**
	 * Created once and re-added to each new bar, unlike Help, Back and Next, which are recreated.
	 */
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Cancel");

	/**
	 * Recreated on each rebuild while there are two or more screens; null until the second screen
	 * is added.
	 */
	private JButton back,next;
	private JButton helpButton;
	private boolean helpEnabled = true;
	private boolean validationButtonRendered = true;

	
	 ArrayList<JPanel> screensList= new ArrayList<JPanel>();
	 ArrayList<JDialogPanelEventListener> jDialogPanelEventListener =new ArrayList<JDialogPanelEventListener>();
	 /**
	  * Index into screensList of the screen being shown; only Back and Next change it.
	  */
	 int screenIndex = 0;

	public JDialogPanel() {
		super();
		designGUI();

	}

	/**
	 * The header goes at NORTH, the screen area at CENTER and the bar at SOUTH; the first
	 * addScreen fills the screen area.
	 */
	private void designGUI() {
		this.setLayout(new BorderLayout());
		dialogBorder = new JDialogBorder("", "", null);
		dialogBorder.setBorder(new SeparatorBorder(SwingConstants.BOTTOM));
		this.add(dialogBorder, BorderLayout.NORTH);
		contentPanel = new JPanel(new BorderLayout());
		this.add(contentPanel);
		designButtonBar();

	}

	public void setDialogBorderVisible(boolean value){
		if(!value)
		this.remove(dialogBorder);
		else
			this.add(dialogBorder, BorderLayout.NORTH);
	}
	
	/**
	 * Rebuilt after every change to screens, help or OK rendering. The previous bar is removed
	 * before the new one is added at SOUTH.
	 */
	private void designButtonBar() {
		// Without this removal the old bar would stay a child of the panel, even though SOUTH
		// would point to the new one.
		if (buttonBar != null) {
			this.remove(buttonBar);
		}
		buttonBar = new ButtonBar();
		buttonBar.setBorder(new SeparatorBorder(SwingConstants.TOP));
		// Navigation appears only with at least two screens. The right group then reads Back,
		// Next, spacer, OK, Cancel, since buttons go in left to right in call order. Each rebuild
		// starts with Back disabled and Next enabled.
		if(screensList.size()>1)
		{
		     buttonBar.addButtonOnRight(back=new JButton("< Back"));
		     back.setName("back");
		     back.setEnabled(false);
		     back.addActionListener(this);
		     buttonBar.addButtonOnRight(next= new JButton("Next >"));
		     next.setEnabled(true);
		     next.setName("next");
		     next.addActionListener(this);
		     buttonBar.addSpacerOnRight();
		}
		if (validationButtonRendered) {
			buttonBar.addButtonOnRight(okButton);
			okButton.setName("dialogOK");
		}
		
		buttonBar.addButtonOnRight(cancelButton);
		cancelButton.setName("dialogCANCEL");
		this.add(buttonBar, BorderLayout.SOUTH);
		// The OK and Cancel buttons survive rebuilds. This check keeps each click from notifying
		// twice, and OK's state across rebuilds.
		if (!this.containActionListener(okButton.getActionListeners(), this)) {
			okButton.addActionListener(this);
			// The first wiring disables OK, so a new dialog cannot be confirmed until
			// setValidationEnabled(true) is called.
			okButton.setEnabled(false);
		}
		if (!this.containActionListener(cancelButton.getActionListeners(), this)) {
			cancelButton.addActionListener(this);
		}
		if (buttonBar != null) {
			// Help is a fresh button in the left group; the previous one goes away with the old
			// bar.
			if (isHelpEnabled()) {
				helpButton = new JButton("Help");
				buttonBar.addButtonOnLeft(helpButton);
				helpButton.addActionListener(this);
			}
		}

	}

	/**
	 * Compares entries with equals, one at a time; an empty array gives false.
	 */
	public boolean containActionListener(ActionListener[] table,
			ActionListener listener) {
		for (int i = 0; i < table.length; i++) {
			if (table[i].equals(listener)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * return the screencontaint in dialogPanel to add components
	 */
	
	public JPanel getContentPanel() {
		return contentPanel;
	}

	/**
	 * Only the first screen is put in the content area here; later ones wait in the list for Next.
	 * Example: adding A, B and C shows A, and the bar rebuilt after B gains Back (disabled) and
	 * Next (enabled).
	 */
	public void addScreen(JPanel screen) {
		screensList.add(screen);
		if(screensList.size()==1)
		{
		contentPanel.add(screen);
		}
		designButtonBar();
	}

	public void displayErrorMessage(String message) {
		dialogBorder.displayErrorMessage(message);
	}

	public void displayNormalMessage() {
		dialogBorder.displayNormalMessage();
	}

    /**
    * notifies the listeners of the pressed button and switches
    * between screens on next and back
    */

	
	@Override
	public void actionPerformed(ActionEvent event) {
		// Sources are matched by reference against the current button fields.
		Object source = event.getSource();

		if (source == okButton) {
			// Set before listeners run, so a listener calling isValidated during
			// validationPerformed already sees true.
			selectedAction = ACTION_VALIDATE;
			JDialogPanelEvent panelEvent = new JDialogPanelEvent(this);
			this.fireValidationPerformed(panelEvent);

		}
		if (source == cancelButton) {
			selectedAction = ACTION_CANCELLED;
			JDialogPanelEvent panelEvent = new JDialogPanelEvent(this);
			this.fireCancellationPerformed(panelEvent);
		}
		if (source == helpButton) {
			JDialogPanelEvent panelEvent = new JDialogPanelEvent(this);
			this.fireHelpPerformed(panelEvent);
		}
		// Example with three screens: going from index 0 to 1 keeps Next enabled since 1 < 2, and
		// going from 1 to 2 disables it. Back then returns 2 to 1 and 1 to 0, disabling itself at
		// 0.
		if (source == next ){
			screenIndex ++;
			// removeAll comes first so the area holds only the new screen; revalidate and repaint
			// make Swing lay it out and draw it.
			contentPanel.removeAll();
			contentPanel.add(screensList.get(screenIndex));
			contentPanel.revalidate();
			contentPanel.repaint();
			next.setEnabled(screenIndex < screensList.size() - 1);
			back.setEnabled(true);
			JDialogPanelEvent panelEvent = new JDialogPanelEvent(this);
			// Fired after the new screen is in place and the buttons are updated.
			this.firePageDisplayed(panelEvent);
		}
		if (source == back ){
			screenIndex --;
			contentPanel.removeAll();
			contentPanel.add(screensList.get(screenIndex));
			contentPanel.revalidate();
			contentPanel.repaint();
			next.setEnabled(true);
			back.setEnabled(screenIndex > 0);
			JDialogPanelEvent panelEvent = new JDialogPanelEvent(this);
			this.firePageDisplayed(panelEvent);
		}

	}

	public void setCartouchTitle(String title) {
		dialogBorder.setTitle(title);
	}

	public void setCartouchMessage(String content) {
		dialogBorder.displayMessage(content);
	}

	public void setNormalMessage(String normalContent) {
		dialogBorder.setNormalMessage(normalContent);
	}
	
	public void setValidationEnabled(boolean enabled){
		if(okButton!=null){
			okButton.setEnabled(enabled);
		}
	}

	public int getSelectedAction() {
		return selectedAction;
	}

	public void setSelectedAction(int selectedAction) {
		this.selectedAction = selectedAction;
	}

	/**
	 * True only while selectedAction equals ACTION_VALIDATE, which an OK click or
	 * setSelectedAction sets; a later Cancel click turns it false.
	 */
	public boolean isValidated() {
		if (selectedAction == ACTION_VALIDATE) {
		return true;
		}
		return false;
		
	}

	public boolean isHelpEnabled() {
		return helpEnabled;
	}

	/**
	 * The bar is rebuilt so that Help is added or dropped at once.
	 */
	public void setHelpEnabled(boolean helpEnabled) {
		this.helpEnabled = helpEnabled;
		designButtonBar();
	}

	public boolean isValidationButtonRendered() {
		return validationButtonRendered;
	}

	/**
	 * Rebuilding drops OK from the bar or adds it back; the button keeps its listener and its
	 * enabled state.
	 */
	public void setValidationButtonRendered(boolean validationButtonRendered) {
		this.validationButtonRendered = validationButtonRendered;
		designButtonBar();
	}
	
	
	public JButton getOkButton(){
		return okButton;
	}

	/**
	 * The new button joins the bar and gets this panel as its listener only when designButtonBar
	 * next runs.
	 */
	public void setOkButton(JButton ok){
		okButton = ok;
	}
	
	public JButton getCancelButton(){
		return cancelButton;
	}

	public void setCancelButton(JButton cancelButton) {
		this.cancelButton = cancelButton;
	}


	public void setIcon(Icon icon) {
		dialogBorder.setIcon(icon);
	}

	
	/**
	 * Duplicates, judged by equals, are ignored, so a listener is notified once per event.
	 */
	@Override
	public void addDialogPanelEventListener(JDialogPanelEventListener listener) {
		if(!jDialogPanelEventListener.contains(listener)){
			jDialogPanelEventListener.add(listener);
		}
	}

	@Override
	public void fireAnnulationPerformed(JDialogPanelEvent event) {
		// Listeners are called in the order they registered.
		for(int i=0;i<jDialogPanelEventListener.size();i++){
			jDialogPanelEventListener.get(i).annulationPerformed(event);
		}
		
	}

	@Override
	public void fireCancellationPerformed(JDialogPanelEvent event) {
		for(int i=0;i<jDialogPanelEventListener.size();i++){
			jDialogPanelEventListener.get(i).cancellationPerformed(event);
		}
	}
	
    @Override
	public void firePageDisplayed(JDialogPanelEvent event) {
		for(int i=0;i<jDialogPanelEventListener.size();i++){
			jDialogPanelEventListener.get(i).pageDisplayed(event);
		}
    }

	@Override
	public void fireValidationPerformed(JDialogPanelEvent event) {
		for(int i=0;i<jDialogPanelEventListener.size();i++){
			jDialogPanelEventListener.get(i).validationPerformed(event);
		}
	}

	@Override
	public void removeDialogPanelEventListener(JDialogPanelEventListener listener) {
		// Removes the first equal entry; a listener that is not registered is ignored.
		jDialogPanelEventListener.remove(listener);
		
	}
	
	@Override
	public void fireHelpPerformed(JDialogPanelEvent event) {
		for(int i=0;i<jDialogPanelEventListener.size();i++){
			jDialogPanelEventListener.get(i).helpPerformed(event);
		}
	}

}
