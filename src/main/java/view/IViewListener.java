/*
 * Receives ViewEvent notifications when a view is displayed or closed.
 */
package view;

public interface IViewListener {
	
	public void displayedViewPerformed(ViewEvent event);
	
	public void closedViewPerformed(ViewEvent event);

}
