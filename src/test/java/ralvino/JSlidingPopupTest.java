/*
 * Runs the popup's slide animation on the event thread, waits for its timer to stop, then checks
 * that it rests in the bottom right corner of the usable screen area and that its close button
 * disposes it.
 */
package ralvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import org.junit.Test;

import test_util.Gui;

public class JSlidingPopupTest {

	@Test
	public void slidesUpAtTheBottomRightAndItsButtonClosesIt() throws Exception {
		JSlidingPopup popup = new JSlidingPopup();
		Gui.onEdt(popup::slide);
		Gui.waitUntil(() -> !popup.timer.isRunning());
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		Gui.onEdt(() -> {
			// The window system may settle the position a pixel off.
			assertEquals(screen.width - popup.getWidth(), popup.getX(), 2);
			assertEquals(screen.height - popup.getHeight(), popup.getY(), 2);
			popup.buttonClose.doClick();
		});
		// A window that is no longer displayable has been disposed.
		assertFalse(popup.isDisplayable());
	}
}
