/*
 * Wraps one list entry's object with a check flag and an enhanced flag, and passes its display
 * text and its match test on to the wrapped object.
 */
package checklist;

public class InstallData {
    protected Object userObject;
    protected boolean isSelected = false;
    protected boolean isEnhanced = false;

    public InstallData(Object userObject) {
        this.userObject = userObject;
        isSelected = false;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Unchecking a checked entry also drops its enhanced mark; checking an unchecked one leaves
     * that mark as it is.
     */
    public void invertSelected() {
        if (isSelected) {
            isEnhanced = false;
        }
        isSelected = !isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String toString() {
        return userObject.toString();
    }

    /**
     * Matches by identity first, then by the wrapped object's equals, so a distinct but equal
     * object also matches.
     */
    public boolean hasUserObject(Object object) {
        if (userObject == object) {
            return true;
        }
        if (userObject.equals(object)) {
            return true;
        }
        return false;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object object) {
        userObject = object;
    }

    public void setEnhanced(boolean isEnhanced) {
        this.isEnhanced = isEnhanced;
    }

    public boolean isEnhanced() {
        return isEnhanced;
    }

}
