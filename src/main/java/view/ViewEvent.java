/*
 * Carries the originating object for view display and close notifications.
 */
package view;

import java.util.EventObject;

public class ViewEvent extends EventObject{

	public ViewEvent(Object source) {
		super(source);
	}
}
