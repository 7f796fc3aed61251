/*
 * Combines view listener and source roles with visibility and named sub-view control.
 */
package view;

public interface IView extends IViewListener, IViewSource{
	
	public void setViewVisible(boolean visible);
	
	public boolean isViewVisible();
	
	public void displaySubView(String viewName);
	
	public void hideSubView(String viewName);

}
