package widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.Test;

public class MultiTextPaneTest {

	@Test
	public void textWrapsAtTheLineLength() {
		MultiTextPane pane = new MultiTextPane("hello world abcdefghijk xy", " ");
		assertArrayEquals(new String[] { "hello world", "abcdefghijk xy" }, pane.scissors(pane.getMultiText(), " "));
		pane.setLengthLine(6);
		assertArrayEquals(new String[] { "hello", "world", "abcdefghijk", "xy" }, pane.scissors(pane.getMultiText(), " "));
		assertEquals(0, new MultiTextPane("").scissors("", " ").length);
	}

	@Test
	public void fontShrinksToFitAndMarginsFollowTheAlignment() throws Exception {
		MultiTextPane pane = new MultiTextPane("a long line of text to fit");
		pane.setFont(new Font("Dialog", Font.BOLD, 30));
		pane.setSize(80, 200);
		pane.calculateFontSize();
		Field fontDraw = MultiTextPane.class.getDeclaredField("fontDraw");
		fontDraw.setAccessible(true);
		Font shrunk = (Font) fontDraw.get(pane);
		assertTrue(shrunk.getSize() < 30);
		assertTrue(pane.calculateMaxLineLength(shrunk) <= 80);

		pane.setVerticalAlignment(MultiTextPane.ALIGN_TOP);
		int top = pane.computeMargeSup();
		pane.setVerticalAlignment(MultiTextPane.ALIGN_MIDDLE);
		int middle = pane.computeMargeSup();
		pane.setVerticalAlignment(MultiTextPane.ALIGN_BOTTOM);
		assertTrue(top < middle);
		assertTrue(middle < pane.computeMargeSup());
	}

	/**
	 * The left and right ink edges of the upper and of the lower half of the painted pane.
	 */
	private static int[] inkEdges(MultiTextPane pane) {
		BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		pane.paint(g);
		g.dispose();
		int[] edges = { Integer.MAX_VALUE, -1, Integer.MAX_VALUE, -1 };
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				if ((image.getRGB(x, y) & 0xffffff) != 0) {
					int half = y < image.getHeight() / 2 ? 0 : 2;
					edges[half] = Math.min(edges[half], x);
					edges[half + 1] = Math.max(edges[half + 1], x);
				}
		return edges;
	}

	@Test
	public void linesArePlacedWithinTheBlockOfTheWidestLine() {
		MultiTextPane pane = new MultiTextPane("wwwwwwwwww i", " ", 5);
		pane.setSize(400, 100);
		pane.setForeground(Color.WHITE);
		pane.setHorizontalAlignment(MultiTextPane.ALIGN_LEFT);
		assertTrue(inkEdges(pane)[0] < 3);
		pane.setTextAlignment(MultiTextPane.TEXT_RIGHT);
		int[] edges = inkEdges(pane);
		assertTrue(Math.abs(edges[1] - edges[3]) < 3);
	}

	@Test
	public void rollOverColoursComeAndGo() {
		MultiTextPane pane = new MultiTextPane("text");
		pane.setBackground(Color.WHITE);
		pane.setForeground(Color.BLACK);
		pane.setRollHoverBackgroundColor(Color.RED);
		pane.setRollHoverForegroundColor(Color.YELLOW);
		pane.mouseEntered(new MouseEvent(pane, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		assertEquals(Color.RED, pane.getBackground());
		assertEquals(Color.YELLOW, pane.getForeground());
		pane.mouseExited(new MouseEvent(pane, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
		assertEquals(Color.WHITE, pane.getBackground());
		assertEquals(Color.BLACK, pane.getForeground());

		pane.setSelected(true);
		pane.mouseEntered(new MouseEvent(pane, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		assertTrue(!Color.RED.equals(pane.getBackground()));
	}
}
