/*
 * Mutable event value pairing the object that raised a date change with the new date; JDateChooser
 * builds one per listener per change.
 */
package calendar;

import java.util.Date;

public class DateEvent {
    private Object source;
    private Date date;

    public DateEvent(Object source, Date date) {
        this.source = source;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
    public Object getSource() {
        return source;
    }
    public void setDate(Date newDate) {
        date = newDate;
    }
    public void setSource(Object newSource) {
        source = newSource;
    }
} // End DateEvent
