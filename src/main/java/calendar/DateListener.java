/*
 * Callback JDateChooser calls with a DateEvent whenever its date changes.
 */
package calendar;

public interface DateListener {
    public void dateChanged(DateEvent e);
}
