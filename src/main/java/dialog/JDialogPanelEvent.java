/*
 * An event whose source is the JDialogPanel that raised it; it carries no other data.
 */
package dialog;

import java.util.EventObject;

@SuppressWarnings("serial")
public class JDialogPanelEvent extends EventObject {

	public JDialogPanelEvent(JDialogPanel dialogPnl) {
		super(dialogPnl);
	}

}
