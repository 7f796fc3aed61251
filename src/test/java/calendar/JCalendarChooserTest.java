/*
 * Tests the date-picking dialog and the grid inside it. choose runs JCalendarChooser.choisir on
 * another thread, since the call returns only when the dialog closes. The test finds the dialog by
 * its name, clicks days and a button on the event thread, then reads the returned list. Days are
 * built in the current month, which is the month the dialog shows first.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;

import test_util.Gui;

public class JCalendarChooserTest {

	@After
	public void close() throws Exception {
		Gui.disposeAll();
	}

	/**
	 * Midnight of the given day of the current month, matching the dates the grid stores.
	 */
	private static Date day(int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Opens choisir, clicks the given days of the shown month, then the named button.
	 */
	private static ArrayList<Date> choose(Date[] dates, boolean selectable, boolean single, String button,
			int... days) throws Exception {
		CompletableFuture<ArrayList<Date>> result = CompletableFuture.supplyAsync(
				() -> JCalendarChooser.choisir("Dates", null, dates, selectable, "Pick", "Pick dates", single));
		// Waits for the window named "calendarChooser", since the dialog opens on the other
		// thread.
		JDialog dialog = (JDialog) Gui.window(w -> "calendarChooser".equals(w.getName()));
		JDayChooser grid = Gui.find(dialog, JDayChooser.class, c -> true);
		Gui.onEdt(() -> {
			for (int day : days)
				Gui.find(grid.getDayPanel(), JButton.class, b -> b.isVisible() && b.getText().equals("" + day)).doClick();
			Gui.named(dialog, JButton.class, button).doClick();
		});
		return result.get();
	}

	@Test
	public void picksAmongTheAllowedDatesAndOkReturnsThem() throws Exception {
		Date[] allowed = { day(10), day(20), day(25) };
		// With 10, 20 and 25 the only pickable days, the button for 15 is disabled and its click
		// does nothing, so the result is 10 then 20 in click order.
		assertEquals(Arrays.asList(day(10), day(20)), choose(allowed, true, false, "dialogOK", 10, 15, 20));
		// The second click on 10 takes it out again, which leaves only 20.
		assertEquals(Arrays.asList(day(20)), choose(allowed, true, false, "dialogOK", 10, 20, 10));
		// With selectable set to false the array lists the blocked days, so 10 is refused and 15
		// is picked.
		assertEquals(Arrays.asList(day(15)), choose(allowed, false, false, "dialogOK", 10, 15));
	}

	@Test
	public void singleModeKeepsOneAndCancelReturnsNull() throws Exception {
		// In single mode, picking 12 replaces the 3 picked before it.
		assertEquals(Arrays.asList(day(12)), choose(null, true, true, "dialogOK", 3, 12));
		// Cancel returns null, not an empty list.
		assertNull(choose(null, true, false, "dialogCANCEL", 3));
	}

	@Test
	public void gridFollowsTheMonthAndYearChoosers() throws Exception {
		// Links the grid to the month and year choosers by hand, with no dialog.
		JDayChooser grid = new JDayChooser(null, true);
		JMonthChooserNew month = new JMonthChooserNew(true);
		JYearChooser year = new JYearChooser();
		month.setDayChooser(grid);
		month.setYearChooser(year);
		year.setDayChooser(grid);
		year.setYear(2028);
		// Months are 0-based, so 1 is February. In 2028 February has 29 days, so a visible "29"
		// button exists.
		month.setMonth(1);
		assertEquals(2028, year.year);
		JButton last = Gui.find(grid.getDayPanel(), JButton.class, b -> b.isVisible() && b.getText().equals("29"));
		last.doClick();
		Calendar picked = Calendar.getInstance();
		picked.setTime(grid.selectedDay.get(0));
		assertEquals(2028, picked.get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, picked.get(Calendar.MONTH));
		assertEquals(29, grid.day);
	}
}
