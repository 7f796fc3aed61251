package calendar;

/**
 * The year chooser of JCalendarChooser. A year change redraws the linked day grid.
 */
public class JYearChooser extends com.toedter.calendar.JYearChooser {

	/**
	 * The year shown. The superclass constructor sets it through setYear, so it has no
	 * initializer, which would reset it.
	 */
	public int year;

	public void setYear(int year) {
		super.setYear(year);
		this.year = getYear();
	}
}
