package border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * The SeparatorBorder class draws a gray and white separator line on one
 * side of a component.
 */

public class SeparatorBorder implements Border {

	public static final int SEPARATOR_UP = 1;
	public static final int SEPARATOR_LEFT = 2;
	public static final int SEPARATOR_DOWN = 3;
	public static final int SEPARATOR_RIGHT = 4;
	public static final int SEPARATOR_VERTICALS = 5;
	public static final int SEPARATOR_HORIZONTALS = 6;

	private int upInset = 0;
	private int downInset = 0;
	private int leftInset = 0;
	private int rightInset = 0;
	/**
	 * The default mode is SEPARATOR_DOWN, but the no-argument constructor reserves no inset, so
	 * its line is painted without space set aside.
	 */
	private int separatorMode = SEPARATOR_DOWN;

	public SeparatorBorder() {
	}

	/**
	 * Each mode reserves 2 pixels on the side it names. VERTICALS reserves top and bottom,
	 * HORIZONTALS left and right. Unknown modes reserve nothing.
	 */
	public SeparatorBorder(int separatorMode) {
		this.separatorMode = separatorMode;
		if (separatorMode == SEPARATOR_DOWN) {
			downInset = 2;
		}
		if (separatorMode == SEPARATOR_UP) {
			upInset = 2;
		}

		if (separatorMode == SEPARATOR_LEFT) {
			leftInset = 2;
		}

		if (separatorMode == SEPARATOR_RIGHT) {
			rightInset = 2;
		}

		if (separatorMode == SEPARATOR_VERTICALS) {
			downInset = 2;
			upInset = 2;
		}

		if (separatorMode == SEPARATOR_HORIZONTALS) {
			rightInset = 2;
			leftInset = 2;
		}

	}

	/**
	 * Returns the insets of this border, depending on the separator mode.
	 */
	public Insets getBorderInsets(Component c) {
		return new Insets(upInset, leftInset, downInset, rightInset);
	}

	/**
	 * Returns whether or not the border is opaque. If the border is opaque, it
	 * is responsible for filling in it's own background when painting.
	 */
	public boolean isBorderOpaque() {
		return true;
	}

	/**
	 * Paints the border for the specified component with the specified
	 * position and size. This will be invoked by Component objects only, so
	 * one should use java.awt.Container to draw borders around Swing
	 * components.<P>
	 * 
	 * @param c
	 *            the component for which this border is being painted
	 * @param g
	 *            the paint graphics
	 * @param x
	 *            the x position of the painted border
	 * @param y
	 *            the y position of the painted border
	 * @param w
	 *            the width of the painted border
	 * @param h
	 *            the height of the painted border
	 */

	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		// VERTICALS paints the UP and DOWN lines, HORIZONTALS the LEFT and RIGHT ones, on the
		// sides they reserve. Each line is a gray row or column next to a white one, within the
		// area given.
		if (separatorMode == SEPARATOR_DOWN || separatorMode == SEPARATOR_VERTICALS) {
			g.setColor(Color.GRAY);
			g.drawLine(x, y + h - 2, x + w - 1, y + h - 2);

			g.setColor(Color.WHITE);
			g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
		}

		if (separatorMode == SEPARATOR_UP || separatorMode == SEPARATOR_VERTICALS) {
			g.setColor(Color.GRAY);
			g.drawLine(x, y, x + w - 1, y);

			g.setColor(Color.WHITE);
			g.drawLine(x, y + 1, x + w - 1, y + 1);
		}

		if (separatorMode == SEPARATOR_LEFT || separatorMode == SEPARATOR_HORIZONTALS) {
			g.setColor(Color.GRAY);
			g.drawLine(x, y, x, y + h - 1);
			g.setColor(Color.WHITE);
			g.drawLine(x + 1, y, x + 1, y + h - 1);
		}

		if (separatorMode == SEPARATOR_RIGHT || separatorMode == SEPARATOR_HORIZONTALS) {
			g.setColor(Color.GRAY);
			g.drawLine(x + w - 2, y, x + w - 2, y + h - 1);
			g.setColor(Color.WHITE);
			g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
		}
	}
}
