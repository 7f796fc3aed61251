/*
 * Checks the multi-line text pane. scissors splits text on the given separators into lines no
 * longer than the line length. calculateFontSize shrinks the drawing font until the widest line
 * fits, stopping at size 1. The vertical alignment raises the top margin from top to middle to
 * bottom. Painting shows the background gradient or colour, the foreground colour, and the text
 * alignment within the widest line's block. Roll-over colours apply on mouse entry and are undone
 * on exit, but not while the pane is selected.
 */
package widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JFrame;
import javax.swing.RepaintManager;

import org.junit.Test;

import test_util.Gui;

public class MultiTextPaneTest {

	@Test
	public void textWrapsAtTheLineLength() {
		MultiTextPane pane = new MultiTextPane("hello world abcdefghijk xy", " ");
		// With the default length, 'hello world' (11 characters) fits on one line. After
		// setLengthLine(6) each word stands alone, and 'abcdefghijk', longer than 6, is kept whole
		// rather than cut.
		assertArrayEquals(new String[] { "hello world", "abcdefghijk xy" }, pane.scissors(pane.getMultiText(), " "));
		pane.setLengthLine(6);
		assertArrayEquals(new String[] { "hello", "world", "abcdefghijk", "xy" }, pane.scissors(pane.getMultiText(), " "));
		// Empty text gives no lines at all. With the whitespace characters as separators, 'one
		// two' stays one line because it fits the length.
		assertEquals(0, new MultiTextPane("").scissors("", " ").length);
		assertArrayEquals(new String[] { "one two" }, new MultiTextPane("one two").scissors("one two", " \t\n\r\f"));
	}

	@Test(timeout = 20000)
	public void fontShrinksToFitAndMarginsFollowTheAlignment() throws Exception {
		MultiTextPane pane = new MultiTextPane("a long line of text to fit");
		pane.setFont(new Font("Dialog", Font.BOLD, 30));
		pane.setSize(80, 200);
		pane.calculateFontSize();
		// fontDraw is private, so reflection reads the font actually used for drawing rather than
		// the one set with setFont.
		Field fontDraw = MultiTextPane.class.getDeclaredField("fontDraw");
		fontDraw.setAccessible(true);
		Font shrunk = (Font) fontDraw.get(pane);
		assertTrue(shrunk.getSize() < 30);
		// The shrunk font must fit the widest line within the pane's 80 pixel width.
		assertTrue(pane.calculateMaxLineLength(shrunk) <= 80);

		pane.setVerticalAlignment(MultiTextPane.ALIGN_TOP);
		int top = pane.computeMargeSup();
		pane.setVerticalAlignment(MultiTextPane.ALIGN_MIDDLE);
		int middle = pane.computeMargeSup();
		pane.setVerticalAlignment(MultiTextPane.ALIGN_BOTTOM);
		assertTrue(top < middle);
		assertTrue(middle < pane.computeMargeSup());

		pane.setSize(80, 2);
		pane.calculateFontSize();
		// At a height of 2 the search ends at size 1, so the font never reaches zero here.
		assertEquals(1, ((Font) fontDraw.get(pane)).getSize());
	}

	@Test
	public void colourSettersGradientAndNewTextShowOnScreen() throws Exception {
		MultiTextPane pane = new MultiTextPane("text");
		pane.setSize(100, 40);
		// A gradient from green to green paints one flat colour, so the corner pixel can be
		// compared exactly.
		pane.setNormalBackgroundGradient(new GradientPaint(0, 0, Color.GREEN, 100, 0, Color.GREEN));
		pane.setSelected(false);
		pane.setMultiForegroundColor(Color.RED);
		BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		pane.paint(image.getGraphics());
		assertEquals(Color.GREEN.getRGB(), image.getRGB(1, 1));
		// Counts strongly red pixels as proof that the foreground colour was used to draw the
		// text.
		int red = 0;
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 40; y++)
				if (new Color(image.getRGB(x, y)).getRed() > 150)
					red++;
		assertTrue(red > 10);
		// Clearing the gradient and making the pane opaque lets the plain background colour fill
		// the corner instead.
		pane.setNormalBackgroundGradient(null);
		pane.setSelected(false);
		pane.setOpaque(true);
		pane.setMultiBackgroundColor(Color.BLUE);
		pane.paint(image.getGraphics());
		assertEquals(Color.BLUE.getRGB(), image.getRGB(1, 1));

		JFrame frame = new JFrame();
		frame.add(pane);
		frame.setSize(200, 100);
		Gui.onEdt(() -> frame.setVisible(true));
		// Holds the result computed on the event thread so it can be asserted after the windows
		// are disposed.
		boolean[] dirty = new boolean[1];
		Gui.onEdt(() -> {
			// Marking the pane clean first means any dirty region found afterwards comes from
			// setMultiText alone.
			RepaintManager.currentManager(pane).markCompletelyClean(pane);
			pane.setMultiText("other text");
			dirty[0] = !RepaintManager.currentManager(pane).getDirtyRegion(pane).isEmpty();
		});
		Gui.disposeAll();
		assertTrue(dirty[0]);
	}

	/**
	 * The left and right ink edges of the upper and of the lower half of the painted pane.
	 */
	private static int[] inkEdges(MultiTextPane pane) {
		BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		pane.paint(g);
		g.dispose();
		// Each minimum starts at MAX_VALUE and each maximum at -1, so an unchanged pair means no
		// ink in that half. Indices 0 and 1 are the upper half, 2 and 3 the lower.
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
		// A line length of 5 splits the text into 'wwwwwwwwww' on top and 'i' below, giving one
		// line per half of the pane.
		MultiTextPane pane = new MultiTextPane("wwwwwwwwww i", " ", 5);
		pane.setSize(400, 100);
		pane.setForeground(Color.WHITE);
		pane.setHorizontalAlignment(MultiTextPane.ALIGN_LEFT);
		assertTrue(inkEdges(pane)[0] < 3);
		pane.setTextAlignment(MultiTextPane.TEXT_RIGHT);
		int[] edges = inkEdges(pane);
		// With right text alignment the short 'i' ends within 3 pixels of where the wide line
		// ends, so lines are aligned inside the block of the widest line.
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

		// While the pane is selected, entering does not apply the roll-over background.
		pane.setSelected(true);
		pane.mouseEntered(new MouseEvent(pane, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		assertTrue(!Color.RED.equals(pane.getBackground()));

		pane.setActiveColor(Color.BLUE);
		pane.setNormalBackgroundColor(Color.WHITE);
		pane.setSelected(true);
		pane.mouseEntered(new MouseEvent(pane, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		pane.setSelected(false);
		pane.mouseExited(new MouseEvent(pane, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
		// Entering while selected and exiting after deselecting brings back the normal background
		// colour set here, not the active colour.
		assertEquals(Color.WHITE, pane.getBackground());
	}
}
