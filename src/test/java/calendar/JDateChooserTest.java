/*
 * Tests JDateChooser's day, month and year controls. Each change has to reach the date listeners
 * with the new date, and the day list has to grow or shrink to the length of the chosen month and
 * year.
 */
package calendar;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class JDateChooserTest {

	@Test
	public void eachChangeReachesTheListenersAndDaysFollowTheMonth() {
		JDateChooser chooser = new JDateChooser(new GregorianCalendar(2027, Calendar.JANUARY, 15).getTime());
		List<Calendar> dates = new ArrayList<Calendar>();
		chooser.addDateListener(event -> {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(event.getDate());
			dates.add(calendar);
		});

		// Index 1 is February, which in 2027 has 28 days.
		chooser.monthCombo.setSelectedIndex(1);
		assertEquals(Calendar.FEBRUARY, dates.get(dates.size() - 1).get(Calendar.MONTH));
		assertEquals(28, chooser.dayCombo.getItemCount());

		// 2028 is a leap year, so February gains a 29th day.
		chooser.yearCombo.setValue(2028);
		assertEquals(2028, dates.get(dates.size() - 1).get(Calendar.YEAR));
		assertEquals(29, chooser.dayCombo.getItemCount());

		// Day items start at 1, so index 28 is the 29th.
		chooser.dayCombo.setSelectedIndex(28);
		assertEquals(29, dates.get(dates.size() - 1).get(Calendar.DAY_OF_MONTH));
		assertEquals(new GregorianCalendar(2028, Calendar.FEBRUARY, 29).getTime(), chooser.getDate());
	}

	@Test
	public void aMonthChangeKeepsTheDayDownToTheMonthsLastDayAndNotifiesOnce() {
		JDateChooser chooser = new JDateChooser(new GregorianCalendar(2027, Calendar.JANUARY, 31).getTime());
		List<Object> dates = new ArrayList<Object>();
		chooser.addDateListener(event -> dates.add(event.getDate()));
		assertEquals(12, chooser.monthCombo.getItemCount());
		assertEquals(31, chooser.dayCombo.getItemCount());

		// Going from January 31 to April lowers the day to 30, the last day of April, and
		// listeners hear of it only once, not once for the month and again for the day.
		chooser.monthCombo.setSelectedIndex(3);
		assertEquals(new GregorianCalendar(2027, Calendar.APRIL, 30).getTime(), chooser.getDate());
		assertEquals(30, chooser.dayCombo.getSelectedItem());
		assertEquals(1, dates.size());
	}
}
