/*
 * Callbacks a dialog panel invokes on each listener for Cancel, annulation, OK, Help and a page
 * change.
 */
package dialog;

public interface JDialogPanelEventListener {

	public  void cancellationPerformed(JDialogPanelEvent evt);
	public  void annulationPerformed(JDialogPanelEvent evt);
	public  void validationPerformed(JDialogPanelEvent evt);
	public  void helpPerformed(JDialogPanelEvent evt);

	public void pageDisplayed(JDialogPanelEvent event);
	
}
