package border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * The ShadowBorder class draws a fading shadow along the bottom and right
 * sides of a component.
 */

public class ShadowBorder implements Border {

	protected int m_w = 4;

	protected int m_h = 4;

	protected Color m_topColor = Color.white;

	protected Color m_bottomColor = Color.gray;

	private Color shadowColor = new Color(150, 150, 150, 200);

	public ShadowBorder() {
		m_w = 2;
		m_h = 2;
	}

	public ShadowBorder(int w, int h) {
		m_w = w;
		m_h = h;
	}

	public ShadowBorder(int w, int h, Color shadowColor) {
		m_w = w;
		m_h = h;
		this.shadowColor = shadowColor;
	}

	/**
	 * Returns the fixed insets of this border.
	 */
	public Insets getBorderInsets(Component c) {
		// The insets are fixed whatever size the constructor was given.
		return new Insets(1, 1, 3, 3);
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
	 * @param width
	 *            the width of the painted border
	 * @param height
	 *            the height of the painted border
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {

		int trans = 50;
		int margex = 7;
		int margey = 7;

		// Four one-pixel rows and columns fill the last 4 pixels at the bottom and right. Alpha
		// falls by trans=50 per step: 200, 150, 100, 50. Both start 11 pixels in (margex or margey
		// 7, plus 4), so the shadow begins away from the top-left corner.
		for (int i = 0; i < 4; i++) {
			g.setColor(new Color(shadowColor.getRed(), shadowColor.getGreen(),
					shadowColor.getBlue(), 200 - trans * i));
			g.drawLine(x + margex + 4, y + height + i - 4, x + width - 5 + i, y
					+ height + i - 4);
			g.drawLine(x + width + i - 4, y + margey + 4, x + width + i - 4, y
					+ height - 4 + i);
		}

	}

	public static void main(String[] args) {
		JFrame frame = new JFrame("Custom Border: OvalBorder");
		JPanel panel = new JPanel();
		panel.setBackground(new Color(255, 22, 25));
		JLabel label = new JLabel("OvalBorder");

		panel.setOpaque(true);
		label.setOpaque(false);
		label.setBorder(new ShadowBorder(10, 10));
		panel.setBorder(new ShadowBorder(10, 10));

		panel.add(label);
		frame.setContentPane(panel);
		frame.setBounds(0, 0, 300, 150);
		frame.setVisible(true);
	}
}
