/*
 * Draws a CSS-like box border for Swing, where each side has its own margin, line thickness,
 * colour and dash style, plus padding. getBorderInsets adds margin, thickness and padding per
 * side, so layout reserves the whole box. paintBorder removes the margins from the area it is
 * given and passes the rest to paintCSSBorder, which draws one band per side with the stroke
 * chosen by setStyle. All settings live in protected fields changed through setters, and the
 * setAll methods apply one value to all four sides; main builds a sample window.
 */
package border;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Stroke;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * The CSSBorder class draws CSS-like lines around a component, with a
 * thickness, color and style per side, plus margin and padding.
 */

public class CSSBorder extends AbstractBorder {
	LineBorder lineBorder;
	JComponent component;

	/**
	 * Defaults give every side thickness 1 and style "none", so a new border reserves one pixel
	 * per side but shows no visible line.
	 */
	protected int topThickness = 1;
	protected Color topLineColor = Color.BLACK;
	protected String topBorderStyle = "none";
	protected int leftThickness = 1;
	protected Color leftLineColor = Color.BLACK;
	protected String leftBorderStyle = "none";
	protected int bottomThickness = 1;
	protected Color bottomLineColor = Color.BLACK;
	protected String bottomBorderStyle = "none";
	protected int rightThickness = 1;
	protected Color rightLineColor = Color.BLACK;
	protected String rightBorderStyle = "none";

	/**
	 * Padding is space inside the lines that the insets reserve but this class never paints.
	 */
	protected int topPadding = 0;
	protected int leftPadding = 0;
	protected int bottomPadding = 0;
	protected int rightPadding = 0;

	/**
	 * Margins lie outside the lines: paintBorder skips them when painting, yet they still count in
	 * the insets.
	 */
	protected int topMargin = 0;
	protected int leftMargin = 0;
	protected int bottomMargin = 0;
	protected int rightMargin = 0;

	/**
	 * Returns the insets of this border: margin, thickness and padding of each side.
	 */
	public Insets getBorderInsets(Component c) {
		// Example: margin 5, thickness 5 and padding 3, as set in main, give 5 + 5 + 3 = 13 on
		// every side.
		return new Insets(topMargin + topThickness + topPadding, leftMargin
				+ leftThickness + leftPadding, bottomMargin + bottomThickness
				+ bottomPadding, rightMargin + rightThickness + rightPadding);
	}

	/**
	 * The insets that Swing lays a label out with: the same as getBorderInsets(Component).
	 */
	public Insets getBorderInsets(Component c, Insets insets) {
		// Fills and returns the caller's Insets object rather than a new one, so the instance
		// passed in is changed.
		Insets borderInsets = getBorderInsets(c);
		insets.set(borderInsets.top, borderInsets.left, borderInsets.bottom, borderInsets.right);
		return insets;
	}
	

	/**
	 * Paints the border.
	 * <p>
	 * 
	 * @param c
	 *            The component for which this border is being painted
	 * @param g
	 *            The paint graphics
	 * @param x
	 *            The x position of the painted border
	 * @param y
	 *            The y position of the painted border
	 * @param w
	 *            The width of the painted border
	 * @param h
	 *            The height of the painted border
	 */

	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		// Example: x=0 and w=100 with left and right margins of 5 paint from x=5 with width
		// 100-5-5 = 90; the vertical direction works the same way.
		paintCSSBorder(c, g, x+getLeftMargin(), y+getTopMargin(), w-getRightMargin()-getLeftMargin(), h-getBottomMargin()-getTopMargin());
	}
	

	public void paintCSSBorder(Component c, Graphics g, int x, int y, int w,
			int h) {
		// drawRect covers width+1 by height+1 pixels, so taking one off keeps the right and bottom
		// bands inside the area given: the right band then ends on pixel x+w, the last one of the
		// original width.
		w--;
		h--;

		Graphics2D g2 = (Graphics2D) g;
		// The colour and stroke are restored at the end so that later painting on the same
		// Graphics keeps them.
		Color oldColor = g.getColor();
		Stroke oldStroke = g2.getStroke();

		// Sides are drawn in the order top, left, bottom, right. Each is the outline of a band as
		// wide or tall as its thickness, drawn with a one-pixel stroke, and where bands overlap at
		// the corners the side drawn later paints over the earlier one.
		g.setColor(this.topLineColor);
		setStyle(g2, this.topBorderStyle);
		g2.drawRect(x, y, w, topThickness);

		g.setColor(this.leftLineColor);
		setStyle(g2, this.leftBorderStyle);
		g.drawRect(x, y, this.leftThickness, h);

		
		g.setColor(this.bottomLineColor);
		setStyle(g2, this.bottomBorderStyle);
		// The bottom band is shifted up by its thickness so it ends on the bottom edge.
		g.drawRect(x, y + h - bottomThickness, w, bottomThickness);

		g.setColor(this.rightLineColor);
		setStyle(g2, this.rightBorderStyle);
		g.drawRect(x + w - rightThickness, y, rightThickness, h);

		g.setColor(oldColor);
		g2.setStroke(oldStroke);
	}
	
	/**
	 * Styles are compared exactly, case included. A style matching none of the four leaves the
	 * previous side's stroke in place, or the Graphics' own stroke for the top side, and a null
	 * style throws NullPointerException.
	 */
	private void setStyle(Graphics2D g2, String style)
	{
		if (style.equals("solid"))
		{
			// One unit on and zero off gives a continuous line.
			float[] dash = { 1, 0 };
			BasicStroke wideStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
					dash, 0.0f);
			g2.setStroke(wideStroke);
		}
		
		if (style.equals("none"))
		{
			// Zero-length dashes with butt caps draw nothing, so the side is invisible even though
			// its thickness still counts in the insets.
			float[] dash = { 0, 1 };
			BasicStroke wideStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
					dash, 0.0f);
			g2.setStroke(wideStroke);
		}
		

		if (style.equals("dashed"))
		{
			// Ten units drawn, then two skipped.
			float[] dash = { 10, 2 };
			BasicStroke wideStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
					dash, 0.0f);
			g2.setStroke(wideStroke);
		}

		if (style.equals("dotted"))
		{
			// Single units on and off in turn.
			float[] dash = { 1, 1 };
			BasicStroke wideStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
					dash, 0.0f);
			g2.setStroke(wideStroke);
		}
	}

	public String getBottomBorderStyle()
	{
		return bottomBorderStyle;
	}

	/**
	 * Any string is accepted here, but only "solid", "none", "dashed" and "dotted" change the
	 * stroke in setStyle.
	 */
	public void setBottomBorderStyle(String bottomBorderStyle)
	{
		this.bottomBorderStyle = bottomBorderStyle;
	}

	public Color getBottomLineColor()
	{
		return bottomLineColor;
	}

	public void setBottomLineColor(Color bottomLineColor)
	{
		this.bottomLineColor = bottomLineColor;
	}

	public int getBottomThickness()
	{
		return bottomThickness;
	}

	public void setBottomThickness(int bottomThickness)
	{
		this.bottomThickness = bottomThickness;
	}

	public String getLeftBorderStyle()
	{
		return leftBorderStyle;
	}

	public void setLeftBorderStyle(String leftBorderStyle)
	{
		this.leftBorderStyle = leftBorderStyle;
	}

	public Color getLeftLineColor()
	{
		return leftLineColor;
	}

	public void setLeftLineColor(Color leftLineColor)
	{
		this.leftLineColor = leftLineColor;
	}

	public int getLeftThickness()
	{
		return leftThickness;
	}

	public void setLeftThickness(int leftThickness)
	{
		this.leftThickness = leftThickness;
	}

	public String getRightBorderStyle()
	{
		return rightBorderStyle;
	}

	public void setRightBorderStyle(String rightBorderStyle)
	{
		this.rightBorderStyle = rightBorderStyle;
	}

	public Color getRightLineColor()
	{
		return rightLineColor;
	}

	public void setRightLineColor(Color rightLineColor)
	{
		this.rightLineColor = rightLineColor;
	}

	public int getRightThickness()
	{
		return rightThickness;
	}

	public void setRightThickness(int rightThickness)
	{
		this.rightThickness = rightThickness;
	}

	public String getTopBorderStyle()
	{
		return topBorderStyle;
	}

	public void setTopBorderStyle(String topBorderStyle)
	{
		this.topBorderStyle = topBorderStyle;
	}

	public Color getTopLineColor()
	{
		return topLineColor;
	}

	public void setTopLineColor(Color topLineColor)
	{
		this.topLineColor = topLineColor;
	}

	public int getTopThickness()
	{
		return topThickness;
	}

	public void setTopThickness(int topThickness)
	{
		this.topThickness = topThickness;
	}

	public int getBottomMargin()
	{
		return bottomMargin;
	}

	public void setBottomMargin(int bottomMargin)
	{
		this.bottomMargin = bottomMargin;
	}

	public int getBottomPadding()
	{
		return bottomPadding;
	}

	public void setBottomPadding(int bottomPadding)
	{
		this.bottomPadding = bottomPadding;
	}

	public int getLeftMargin()
	{
		return leftMargin;
	}

	public void setLeftMargin(int leftMargin)
	{
		this.leftMargin = leftMargin;
	}

	public int getLeftPadding()
	{
		return leftPadding;
	}

	public void setLeftPadding(int leftPadding)
	{
		this.leftPadding = leftPadding;
	}

	public int getRightMargin()
	{
		return rightMargin;
	}

	public void setRightMargin(int rightMargin)
	{
		this.rightMargin = rightMargin;
	}

	public int getRightPadding()
	{
		return rightPadding;
	}

	public void setRightPadding(int rightPadding)
	{
		this.rightPadding = rightPadding;
	}

	public int getTopMargin()
	{
		return topMargin;
	}

	public void setTopMargin(int topMargin)
	{
		this.topMargin = topMargin;
	}

	public int getTopPadding()
	{
		return topPadding;
	}

	public void setTopPadding(int topPadding)
	{
		this.topPadding = topPadding;
	}
	
	/**
	 * Each setAll method passes one value to the four per-side setters.
	 */
	public void setAllColor(Color color)
	{
		setTopLineColor(color);
		setLeftLineColor(color);
		setBottomLineColor(color);
		setRightLineColor(color);
	}
	
	public void setAllThickness(int thickness)
	{
		setTopThickness(thickness);
		setLeftThickness(thickness);
		setBottomThickness(thickness);
		setRightThickness(thickness);
	}
	
	public void setAllStyle(String style)
	{
		setTopBorderStyle(style);
		setLeftBorderStyle(style);
		setBottomBorderStyle(style);
		setRightBorderStyle(style);
	}
	
	public void setAllMargin(int margin)
	{
		setTopMargin(margin);
		setLeftMargin(margin);
		setBottomMargin(margin);
		setRightMargin(margin);
	}
	
	public void setAllPadding(int padding)
	{
		setTopPadding(padding);
		setLeftPadding(padding);
		setBottomPadding(padding);
		setRightPadding(padding);
	}
	
	public static void main(String[] args) {
		// example
		JFrame frame = new JFrame();

		// One row with any number of columns, so the plain label and the bordered one sit side by
		// side.
		JPanel panelRoot = new JPanel(new GridLayout(1, 0));
		frame.getContentPane().add(panelRoot);
		JLabel label = new JLabel("none");
		panelRoot.add(label);

		panelRoot.setBorder(new EmptyBorder(5, 5, 5, 5));
		label = new JLabel("solid 1px gray all");
		label.setBackground(Color.GREEN);
		label.setOpaque(true);
		// With these settings the bordered label is inset by 5 + 5 + 3 = 13 pixels on each side,
		// and its lines are drawn dotted in gray.
		CSSBorder cssBorder = new CSSBorder();
		cssBorder.setAllColor(Color.gray);
		cssBorder.setAllThickness(5);
		cssBorder.setAllStyle("dotted");
		cssBorder.setAllPadding(3);
		cssBorder.setAllMargin(5);
		
		label.setBorder(cssBorder);
		panelRoot.add(label);

		

		frame.setSize(new Dimension(400, 400));
		frame.setVisible(true);
	}
	
	
}
