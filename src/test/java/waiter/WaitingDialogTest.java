package waiter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import test_util.Gui;

public class WaitingDialogTest {

	@Test(timeout = 30000)
	public void startShowsTheAnimationAndCloseReturns() throws Exception {
		WaitingDialog waiter = new WaitingDialog(null, "Wait", WaitingDialog.Type_PC_TO_DB);
		Gui.onEdt(waiter::start);
		Gui.waitUntil(() -> waiter.horloge.imageIndex > 3);
		assertTrue(waiter.isShowing());
		waiter.close();
		assertFalse(waiter.isDisplayable());
		assertTrue(waiter.horloge.imageIndex == 0);
	}
}
