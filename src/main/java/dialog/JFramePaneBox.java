/*
 * The frame counterpart of JDialogPaneBox. It hosts a JDialogPanel as content pane and registers
 * itself as that panel's listener, so subclass callbacks receive button and page events. It
 * forwards content, message and button settings to the current panel. The constructor installs a
 * DefaultDialogPanel and makes that panel's OK button the default button for Enter.
 */
package dialog;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <pre>
 * JFramePaneBox  this class is not
 * used directly you have to inherit from it to create
 * your customized frame and implement the
 * JDialogPanelEventListener callbacks
 * </pre>
 */

@SuppressWarnings("serial")
public abstract class JFramePaneBox extends JFrame implements JDialogPanelEventListener {

	public JDialogPanel dialogPanel = null;

	public JFramePaneBox( String frameTitle) {
		super(frameTitle);
		DefaultDialogPanel defaultDialogPane = new DefaultDialogPanel();
		setDialogPanel(defaultDialogPane);
		getRootPane().setDefaultButton(dialogPanel.getOkButton());
	}

	public JDialogPanel getDialogPanel() {
		return dialogPanel;
	}

	/**
	 * Stops listening to the old panel before switching, so events come only from the current one.
	 */
	public void setDialogPanel(JDialogPanel dialogPanel) {
		if (this.dialogPanel != null) {
			this.dialogPanel.removeDialogPanelEventListener(this);
		}
		this.dialogPanel = dialogPanel;

		dialogPanel.addDialogPanelEventListener(this);
		this.setContentPane(dialogPanel);
	}

	public void setCartouchContent(String content) {
		dialogPanel.setCartouchMessage(content);
	}

	public void setNormalMessage(String content) {
		dialogPanel.setNormalMessage(content);
	}

	public void setCartouchTitle(String title) {
		dialogPanel.setCartouchTitle(title);
	}
		/**
		 * Same as addScreen: each call adds a screen behind the first one shown.
		 */
		public void setContentPanel(JPanel contentPanel) {
		dialogPanel.addScreen(contentPanel);
	}

	public void addScreen(JPanel screen) {
		dialogPanel.addScreen(screen);
	}

	public void displayErrorMessage(String message) {
		dialogPanel.displayErrorMessage(message);
	}

	public void displayNormalMessage() {
		dialogPanel.displayNormalMessage();
	}

	public boolean isValidated() {
		return dialogPanel.isValidated();
	}

	public void setValidationEnabled(boolean enabled) {
		dialogPanel.setValidationEnabled(enabled);
	}

	public void setHelpEnabled(boolean helpEnabled) {
		dialogPanel.setHelpEnabled(helpEnabled);
	}

	 public void setIcon(Icon icon)
  {
		 dialogPanel.setIcon(icon);

  }

	 public void setDialogBorderVisible(boolean value){
	    		dialogPanel.setDialogBorderVisible(value);
	    	}
}
