package widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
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
