package widget;

import javax.swing.JPanel;

/**
 * The panel type of a checkable section of JFormPanel.
 */
public class JCheckablePanel extends JPanel {
}
