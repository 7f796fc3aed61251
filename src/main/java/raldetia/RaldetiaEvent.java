/*
 * Event holding the panel that moved entries and the moved entries, an empty list until
 * setMovedElementList stores the caller's list itself.
 */
package raldetia;

import java.util.ArrayList;
import java.util.EventObject;

public class RaldetiaEvent extends EventObject {
    ArrayList movedElementList = new ArrayList();

    public RaldetiaEvent(Object source) {
        super(source);
    }

    public ArrayList getMovedElementList() {
        return movedElementList;
    }

    public void setMovedElementList(ArrayList movedElementList) {
        this.movedElementList = movedElementList;
    }
}
