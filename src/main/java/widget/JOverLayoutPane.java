package widget;

import javax.swing.JPanel;

/**
 * A JPanel that disables optimized drawing,
 * useful when overlapping components.
 */
public class JOverLayoutPane extends JPanel{

	@Override
	public boolean isOptimizedDrawingEnabled() {
        return false;
    }
	
}
