/*
 * Wraps a JDialogPanel as the content pane of a dialog and registers the dialog as the panel's
 * listener. A subclass therefore receives the panel's OK, Cancel, Help, annulation and page events
 * through its own callback methods. The constructor installs a DefaultDialogPanel first, and the
 * other methods forward to whichever panel is current. Content or messages set before a
 * setDialogPanel call stay with the old panel.
 */
package dialog;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * <pre>
 * JDialogPaneBox  this class is not
 * used directly you have to inherit from it to create
 * your customized dialog and implement the
 * JDialogPanelEventListener callbacks
 * </pre>
 */

@SuppressWarnings("serial")
public abstract class JDialogPaneBox extends JDialog implements JDialogPanelEventListener {

	public JDialogPanel dialogPanel = null;

	public JDialogPaneBox(Frame parentFrame, String frameTitle, boolean modal) {
		super(parentFrame, frameTitle, modal);
		// Replaces the modality picked from the modal flag, so the dialog is document-modal
		// whatever value is passed.
		setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
		DefaultDialogPanel defaultDialogPane = new DefaultDialogPanel();
		setDialogPanel(defaultDialogPane);
		// Enter triggers the OK button of this first panel; a panel set later through
		// setDialogPanel does not change the default button.
		getRootPane().setDefaultButton(dialogPanel.getOkButton());
	}

	public JDialogPanel getDialogPanel() {
		return dialogPanel;
	}

	/**
	 * Unregisters from the old panel first so that only the current panel's events reach this
	 * dialog. A null panel fails at addDialogPanelEventListener.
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
		 * Adds another screen rather than replacing the first; only the first screen added is
		 * shown straight away.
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

	   public boolean isValidationButtonRendered() {
	        return dialogPanel.isValidationButtonRendered();
	    }

	   public void setValidationButtonRendered(boolean validationButtonRendered) {
		   dialogPanel.setValidationButtonRendered(validationButtonRendered);
		}
	   
	   public JButton getCancelButton(){
		   return dialogPanel.getCancelButton();
	   }
}
