/*
 * Tests the border classes by asking for their insets and by painting each one onto an image,
 * counting the pixels that changed. It covers CSSBorder's combined thickness, padding and margin
 * on each side, TextBorder's word wrapping into its top inset, and the shadow and separator
 * borders.
 */
package border;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.junit.Test;

public class BordersTest {

	/**
	 * Paints the border around a white 100x60 panel and counts the pixels it changed.
	 */
	private static int paintedPixels(Border border) {
		JPanel panel = new JPanel();
		panel.setBorder(border);
		panel.setSize(100, 60);
		BufferedImage image = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 100, 60);
		border.paintBorder(panel, g, 0, 0, 100, 60);
		// Every pixel that isn't white counts, whatever colour the border painted it.
		int painted = 0;
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 60; y++)
				if (image.getRGB(x, y) != Color.WHITE.getRGB())
					painted++;
		return painted;
	}

	@Test
	public void cssBorderInsetsAndStyledSides() {
		CSSBorder css = new CSSBorder();
		// A CSSBorder with nothing set paints nothing.
		assertEquals(0, paintedPixels(css));
		css.setAllThickness(5);
		css.setAllPadding(3);
		css.setAllMargin(5);
		css.setAllStyle("solid");
		css.setAllColor(Color.RED);
		// Each side's inset is its margin plus thickness plus padding: 5 + 5 + 3 = 13.
		assertEquals(new Insets(13, 13, 13, 13), css.getBorderInsets(new JPanel()));
		JLabel label = new JLabel("text");
		label.setBorder(css);
		// A component with the border takes the border's insets as its own.
		assertEquals(new Insets(13, 13, 13, 13), label.getInsets(new Insets(0, 0, 0, 0)));
		assertTrue(paintedPixels(css) > 500);

		CSSBorder bottom = new CSSBorder();
		// Only the bottom side is styled, so only that side should paint.
		bottom.setBottomBorderStyle("solid");
		bottom.setBottomThickness(3);
		bottom.setBottomLineColor(Color.RED);
		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		Stroke stroke = g.getStroke();
		bottom.paintBorder(new JPanel(), g, 0, 0, 20, 20);
		// A point at mid-width near the bottom edge falls inside the 3-pixel red line.
		assertEquals(Color.RED.getRGB(), image.getRGB(10, 16));
		// Painting has to give the Graphics back with the stroke it had before.
		assertEquals(stroke, g.getStroke());
	}

	@Test
	public void textBorderWrapsItsWordsIntoTheTopInset() {
		TextBorder border = new TextBorder("c'est ici que je voudrais \u00e9crire mon texte", 10, " ");
		assertArrayEquals(new String[] { "c'est ici", "que je", "voudrais", "\u00e9crire mon", "texte" },
				border.scissors("c'est ici que je voudrais \u00e9crire mon texte", " ", 10));
		// The five wrapped lines give a top inset of 60, and each other side keeps 2.
		assertEquals(new Insets(60, 2, 2, 2), border.getBorderInsets(new JPanel()));
		assertTrue(paintedPixels(border) > 20);
	}

	@Test
	public void shadowsPaintAlongTheirInsets() {
		// A ShadowBorder(4, 4) has insets of 1 at the top and left and 3 at the bottom and right.
		// ShadowBorderPanel's no-argument constructor gives the same insets.
		assertEquals(new Insets(1, 1, 3, 3), new ShadowBorder(4, 4).getBorderInsets(new JPanel()));
		assertTrue(paintedPixels(new ShadowBorder(4, 4)) > 100);
		assertEquals(new Insets(1, 1, 3, 3), new ShadowBorderPanel().getBorderInsets(new JPanel()));
		assertTrue(paintedPixels(new ShadowBorderPanel(4, 4, Color.BLUE)) > 100);
		assertTrue(paintedPixels(new SeparatorBorder(javax.swing.SwingConstants.BOTTOM)) > 50);
		assertTrue(paintedPixels(new SeparatorBorder(SeparatorBorder.SEPARATOR_LEFT)) > 50);
	}
}
