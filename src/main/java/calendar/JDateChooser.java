/*
 * Date editor panel made of a day combo, a month combo and a year spin field, all backed by one
 * GregorianCalendar. User edits arrive in actionPerformed (combos) or propertyChange (spin field).
 * From there they go through setDay, setMonth or setYear, which change the calendar and then tell
 * every DateListener. Month and year changes also rebuild the day combo, because the length of the
 * month can change. The combos show 1-based numbers while Calendar months are 0-based, so indices
 * and values are shifted by one where they meet.
 */
package calendar;

import com.toedter.components.JSpinField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class JDateChooser extends JPanel implements ActionListener, PropertyChangeListener {
    JComboBox dayCombo, monthCombo;
    JSpinField yearCombo;
    Date date;
    Calendar calendar;
    Integer[] dayList, monthList;
    /**
     * Registered DateListeners, called in insertion order.
     */
    ArrayList dateListener = new ArrayList();

    public JDateChooser(Date date) {
        // The calendar must exist before setDate, which writes into it; the listener list is still
        // empty here, so that first notification reaches no one.
        calendar = new GregorianCalendar();
        setDate(date);

        dayList = getDayList();
        monthList = getMonthList();

        add(dayCombo = new JComboBox(dayList));
        dayCombo.setEditable(false);
        // The day list starts at 1, so day d sits at index d-1.
        dayCombo.setSelectedIndex(getDay() - 1);
        dayCombo.addActionListener(this);

        add(monthCombo = new JComboBox(monthList));
        monthCombo.setEditable(false);
        // Month items are 1 to 12, so the 0-based Calendar month is directly the index of its
        // item.
        monthCombo.setSelectedIndex(getMonth());
        monthCombo.addActionListener(this);

        add(yearCombo = new JSpinField());
        yearCombo.setMaximum(5000);
        yearCombo.setValue(getYear());
        // Any property change of the spin field ends in propertyChange, which rereads the value
        // instead of using the event.
        yearCombo.addPropertyChangeListener(this);
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame("Date chooser");
        JDateChooser dateChooser = new JDateChooser(new Date());
        frame.setContentPane(dateChooser);
        frame.setSize(300, 300);
        frame.setVisible(true);
    }

    public void addDateListener(DateListener dateListener) {
        this.dateListener.add(dateListener);
    }

    private void notifyListeners(Date date) {
        for (int i = 0; i < dateListener.size(); i++) {
			DateListener aDateListener = (DateListener) dateListener.get(i);
			// A fresh DateEvent is built for each listener, so one listener changing its event
			// does not affect the others.
			aDateListener.dateChanged(new DateEvent(this, date));
        }
    }

    public void setDate(Date date) {
        // getDate reads the calendar, not this field, so later setDay, setMonth or setYear calls
        // leave this field at the last date passed here.
        this.date = date;
        calendar.setTime(date);
        notifyListeners(this.date);
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public void setDay(int day) {
        // GregorianCalendar is lenient by default, so a day beyond the month's length rolls over
        // into the next month when the calendar is read.
        calendar.set(Calendar.DATE, day);
        notifyListeners(getDate());
    }

    public int getDay() {
        return calendar.get(Calendar.DATE);
    }

    public void setMonth(int month) {
        // add keeps the day, down to the new month's last day: 31 January set to month 1 becomes
        // 28 February, or 29 in a leap year.
        calendar.add(Calendar.MONTH, month - getMonth());
        notifyListeners(getDate());
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public void setYear(int year) {
        // Adding the year difference keeps month and day, clamping only 29 February to 28 in a
        // non-leap target year.
        calendar.add(Calendar.YEAR, year - getYear());
        notifyListeners(getDate());
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public Integer[] getDayList() {
        // getActualMaximum gives the length of the calendar's current month, for example 30 for
        // April, so the list runs 1 to 30.
        Integer[] list = new Integer[calendar.getActualMaximum(Calendar.DATE)];
        for (int i = 1; i <= list.length; i++) {
            list[i - 1] = new Integer(i);
        }
        return list;
    }

    public Integer[] getMonthList() {
        // The Gregorian maximum month index is 11, so the list holds 1 to 12.
        Integer[] list = new Integer[calendar.getActualMaximum(Calendar.MONTH) + 1];
        for (int i = 1; i <= list.length; i++) {
            list[i - 1] = new Integer(i);
        }
        return list;
    }

    public void actionPerformed(ActionEvent e) {
        JComboBox cb = (JComboBox) e.getSource();
        Integer valeur = (Integer) cb.getSelectedItem();
        if (cb == dayCombo) {
            setDay(valeur.intValue());
        }
        if (cb == monthCombo) {
            // Items are 1-based, so item 3 becomes Calendar month 2, March.
            setMonth(valeur.intValue() - 1);
            // The new month may have a different length, and add may have clamped the day, so the
            // day combo is rebuilt from the calendar.
            refreshDayCombo();
        }
    }

    public void refreshDayCombo() {
        //Le jour peut changer
        dayList = getDayList();
        // Detached during the rebuild so the selection changes from removeAllItems, addItem and
        // setSelectedIndex do not reach actionPerformed.
        dayCombo.removeActionListener(this);
        dayCombo.removeAllItems();
        for (int i = 1; i <= dayList.length; i++) {
            dayCombo.addItem(new Integer(i));
        }
        // getDay already reflects any clamping, so the index always falls inside the rebuilt list.
        dayCombo.setSelectedIndex(getDay() - 1);
        dayCombo.addActionListener(this);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        int value = yearCombo.getValue();
        setYear(value);
        // A year change can alter February's length, 28 or 29 days, so the day list is rebuilt
        // here too.
        refreshDayCombo();
    }
}
