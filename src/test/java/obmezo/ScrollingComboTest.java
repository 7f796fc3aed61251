/*
 * Compares the popup of a combo with short items against one whose item is wider than the box. The
 * wide popup scrolls sideways as needed, and for eight rows its height is the narrow popup's
 * height plus the horizontal scroll bar's maximum height, leaving room for the bar.
 */
package obmezo;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.junit.Test;

public class ScrollingComboTest {

	@Test
	public void popupOfWideItemsScrollsSideways() {
		JComboBox narrow = new JComboBox(new String[] { "a", "b" });
		narrow.setUI(new ScrollingCombo());
		narrow.setSize(200, 25);
		// Accessible child 0 of the combo UI is taken as its popup.
		ScrollingBasicComboPopup plain = (ScrollingBasicComboPopup) narrow.getUI().getAccessibleChild(narrow, 0);
		JComboBox wide = new JComboBox(new String[] { "a", "a very long entry that is much wider than the combo box" });
		wide.setUI(new ScrollingCombo());
		wide.setSize(60, 25);
		ScrollingBasicComboPopup popup = (ScrollingBasicComboPopup) wide.getUI().getAccessibleChild(wide, 0);

		JScrollPane scroller = (JScrollPane) popup.getComponent(0);
		assertEquals(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED, scroller.getHorizontalScrollBarPolicy());
		int bar = (int) scroller.getHorizontalScrollBar().getMaximumSize().getHeight();
		assertEquals(plain.getPopupHeightForRowCount(8) + bar, popup.getPopupHeightForRowCount(8));
	}
}
