package layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;

/**
 * Places each component at its Rectangle constraint. The rectangles are given in the coordinates
 * of dimensionLay and are scaled to the container's inner size at layout time, so rectangles that
 * tile dimensionLay tile the whole container.
 */
public class CellLayout implements LayoutManager2 {

	Dimension dimensionLay;

	HashMap<Component, Rectangle> constraintsTable = new HashMap<Component, Rectangle>();

	public CellLayout(Dimension dimension) {
		this.dimensionLay = dimension;
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		constraintsTable.put(comp, (Rectangle) constraints);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraintsTable.remove(comp);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return new Dimension(dimensionLay);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}

	/**
	 * Both edges of a rectangle are scaled, so neighbouring rectangles stay joined after rounding.
	 */
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		double scaleX = (double) (parent.getWidth() - insets.left - insets.right) / dimensionLay.width;
		double scaleY = (double) (parent.getHeight() - insets.top - insets.bottom) / dimensionLay.height;
		Component[] components = parent.getComponents();
		for (int i = 0; i < components.length; i++) {
			Rectangle rectangle = constraintsTable.get(components[i]);
			if (rectangle != null) {
				int x = (int) Math.round(rectangle.x * scaleX);
				int y = (int) Math.round(rectangle.y * scaleY);
				int right = (int) Math.round((rectangle.x + rectangle.width) * scaleX);
				int bottom = (int) Math.round((rectangle.y + rectangle.height) * scaleY);
				components[i].setBounds(insets.left + x, insets.top + y, right - x, bottom - y);
			}
		}
	}
}
