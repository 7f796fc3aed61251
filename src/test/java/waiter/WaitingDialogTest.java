/*
 * Checks the waiting dialog. start, run on the event thread, shows it and advances the clock
 * animation. close disposes it and resets the frame index to 0. The demo main returns only after
 * its window has closed.
 */
package waiter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import org.junit.Test;

import test_util.Gui;

public class WaitingDialogTest {

	@Test(timeout = 30000)
	public void startShowsTheAnimationAndCloseReturns() throws Exception {
		WaitingDialog waiter = new WaitingDialog(null, "Wait", WaitingDialog.Type_PC_TO_DB);
		Gui.onEdt(waiter::start);
		// Waiting for more than three frames shows that the animation keeps running on its own
		// after start has returned.
		Gui.waitUntil(() -> waiter.horloge.imageIndex > 3);
		assertTrue(waiter.isShowing());
		waiter.close();
		assertFalse(waiter.isDisplayable());
		assertTrue(waiter.horloge.imageIndex == 0);
	}

	@Test(timeout = 30000)
	public void demoShowsTheWindowUntilItCloses() throws Exception {
		Thread demo = new Thread(() -> WaitingDialog.main(null));
		demo.start();
		Window window = Gui.window(w -> "waiterFrame".equals(w.getName()));
		// join returns only after main ends, and by then the window found must no longer be
		// displayable.
		demo.join();
		assertFalse(window.isDisplayable());
		Gui.disposeAll();
	}
}
