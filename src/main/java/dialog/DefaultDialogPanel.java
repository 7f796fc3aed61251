/*
 * A JDialogPanel with nothing added; both pane boxes install it as their first panel.
 */
package dialog;

public class DefaultDialogPanel extends JDialogPanel {

	
	
}
