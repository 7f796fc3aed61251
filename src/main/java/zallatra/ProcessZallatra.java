package zallatra;

import javax.swing.JPanel;

/**
 * A panel built from a description: designGUI builds its content and refresh updates it.
 */
public abstract class ProcessZallatra extends JPanel {

	public abstract void designGUI();

	public abstract String getZallatraID();

	public abstract String getZallatraLabel();

	public abstract void refresh();
}
