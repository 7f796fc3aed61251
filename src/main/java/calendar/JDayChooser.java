package calendar;

import com.toedter.calendar.IDateEvaluator;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;

/**
 * Day grid of the shown month and year where several dates can be picked. When
 * dateArrayOfSelectable is true only the dates of dateUnabled can be picked; when false those
 * dates are the ones that can't. A null array leaves every day pickable. Days that can't be picked
 * are drawn disabled, picked ones in the special colours.
 */
public class JDayChooser extends com.toedter.calendar.JDayChooser implements IDateEvaluator {

	/**
	 * The picked dates, at midnight, in the order they were picked.
	 */
	public ArrayList<Date> selectedDay = new ArrayList<Date>();

	/**
	 * The day of the month last clicked. It hides the superclass field of the same name.
	 */
	public int day;

	/**
	 * When true, a pick replaces the previous one.
	 */
	public boolean singleSelectionMode = false;

	Date[] dateUnabled;
	boolean dateArrayOfSelectable;
	JCalendarChooser calendarChooser;

	public JDayChooser(Date[] dateUnabled, boolean dateArrayOfSelectable) {
		this.dateUnabled = dateUnabled;
		this.dateArrayOfSelectable = dateArrayOfSelectable;
		addDateEvaluator(this);
		drawDays();
	}

	public void setJCalendarChooser(JCalendarChooser calendarChooser) {
		this.calendarChooser = calendarChooser;
	}

	/**
	 * A click on a day picks its date, and a second click removes it.
	 */
	public void actionPerformed(ActionEvent event) {
		day = Integer.parseInt(((JButton) event.getSource()).getText());
		Calendar clicked = (Calendar) calendar.clone();
		clicked.set(Calendar.DAY_OF_MONTH, day);
		Date date = getDateOnly(clicked.getTime());
		if (selectedDay.contains(date)) {
			selectedDay.remove(date);
		} else {
			if (singleSelectionMode)
				selectedDay.clear();
			selectedDay.add(date);
		}
		drawDays();
	}

	private static Date getDateOnly(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public boolean isSpecial(Date date) {
		return selectedDay.contains(getDateOnly(date));
	}

	public Color getSpecialForegroundColor() {
		return Color.WHITE;
	}

	public Color getSpecialBackroundColor() {
		return new Color(0, 90, 160);
	}

	public String getSpecialTooltip() {
		return null;
	}

	public boolean isInvalid(Date date) {
		if (dateUnabled == null)
			return false;
		boolean inArray = false;
		for (int i = 0; i < dateUnabled.length; i++) {
			if (getDateOnly(dateUnabled[i]).equals(getDateOnly(date)))
				inArray = true;
		}
		return inArray != dateArrayOfSelectable;
	}

	public Color getInvalidForegroundColor() {
		return Color.GRAY;
	}

	public Color getInvalidBackroundColor() {
		return null;
	}

	public String getInvalidTooltip() {
		return null;
	}
}
