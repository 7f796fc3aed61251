package calendar;

import com.toedter.calendar.JMonthChooser;

/**
 * The month chooser of JCalendarChooser. getMonth() is 0-based, and a month change redraws the
 * linked day grid.
 */
public class JMonthChooserNew extends JMonthChooser {

	public JMonthChooserNew(boolean hasSpinner) {
		super(hasSpinner);
	}
}
