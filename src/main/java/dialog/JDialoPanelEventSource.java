/*
 * Contract for a component that keeps dialog-panel listeners and notifies each of them for every
 * kind of panel event.
 */
package dialog;

public interface JDialoPanelEventSource {

	void addDialogPanelEventListener(JDialogPanelEventListener listener);

	void removeDialogPanelEventListener(JDialogPanelEventListener listener);

	void fireCancellationPerformed(JDialogPanelEvent event);

	void fireAnnulationPerformed(JDialogPanelEvent event);

	void fireValidationPerformed(JDialogPanelEvent event);

	void firePageDisplayed(JDialogPanelEvent event);
	
	void fireHelpPerformed(JDialogPanelEvent event);

}
