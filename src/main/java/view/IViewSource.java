/*
 * Emits ViewEvent notifications for a view being displayed or closed.
 */
package view;

public interface IViewSource {
	
	public void fireDisplayedViewEvent(ViewEvent event);
	
	public void fireClosedViewEvent(ViewEvent event);

}
