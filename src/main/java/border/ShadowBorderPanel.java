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
 * The ShadowBorderPanel class draws a fading shadow along the bottom and
 * right sides of a component.
 */

public class ShadowBorderPanel implements Border {

	protected int m_w = 4;

	protected int m_h = 4;

	protected Color m_topColor = Color.white;

	protected Color m_bottomColor = Color.gray;

	private Color shadowColor = new Color(150, 150, 150, 200);

	public ShadowBorderPanel() {
		m_w = 2;
		m_h = 2;
	}

	public ShadowBorderPanel(int w, int h) {
		m_w = w;
		m_h = h;
	}

	public ShadowBorderPanel(int w, int h, Color shadowColor) {
		m_w = w;
		m_h = h;
		this.shadowColor = shadowColor;
	}

	/**
	 * Returns the fixed insets of this border.
	 */
	public Insets getBorderInsets(Component c) {
		// The insets are fixed at 1, 1, 3, 3 regardless of the sizes passed in.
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

		// Same geometry as ShadowBorder: four rows and columns in the last 4 pixels, starting 11
		// pixels from the top-left. Each is first drawn in white with alpha 0, then in the shadow
		// colour, gray unless one is given, with alpha 200, 150, 100 and 50.
		for (int i = 0; i < 4; i++) {
			g.setColor(new Color(255, 255, 255, 0));
			
			g.drawLine(x + margex + 4, y + height + i - 4, x + width - 5 + i, y
					+ height + i - 4);
			g.drawLine(x + width + i - 4, y + margey + 4, x + width + i - 4, y
					+ height - 4 + i);

			// trans is 50, so i=3 gives alpha 50. The loop bound of 4 keeps alpha positive, and a
			// fifth step would reach 0.
			g.setColor(new Color(shadowColor.getRed(), shadowColor.getGreen(),
					shadowColor.getBlue(), 200 - trans * i));
			
			g.drawLine(x + margex + 4, y + height + i - 4, x + width - 5 + i, y
					+ height + i - 4);
			g.drawLine(x + width + i - 4, y + margey + 4, x + width + i - 4, y
					+ height - 4 + i);
		}

	}


	/**
	 * Demo: an opaque blue label on a red panel, both using this border, so the shadow shows over
	 * each background.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame("Custom Border: OvalBorder");
		JPanel panel = new JPanel();
		panel.setBackground(new Color(255, 22, 25));
		JLabel label = new JLabel("OvalBorder");

		panel.setOpaque(true);
		label.setOpaque(true);
		label.setBackground(Color.BLUE);
		label.setBorder(new ShadowBorderPanel(10, 10));
		panel.setBorder(new ShadowBorderPanel(10, 10));

		panel.add(label);
		frame.setContentPane(panel);
		frame.setBounds(0, 0, 300, 150);
		frame.setVisible(true);
	}
}
