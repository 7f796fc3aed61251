/*
 * Combo box popup whose scroll pane shows both scroll bars only as needed, and whose height grows
 * by a horizontal scroll bar's height when the widest rendered item does not fit inside the combo
 * box.
 */
package obmezo;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ScrollPaneConstants;
import javax.swing.plaf.basic.BasicComboPopup;

public class ScrollingBasicComboPopup extends BasicComboPopup {

  public ScrollingBasicComboPopup(JComboBox combo) {
    super(combo);
  }

  protected JScrollPane createScroller() {
    return new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  }
  
  /**
   * The width is measured by asking the list's renderer for each item's preferred width. Take 20
   * items and a maxRowCount of 8: the height for 8 rows is smaller than the height for 20, so the
   * vertical bar's width is added too.
   */
  protected int getPopupHeightForRowCount(int maxRowCount) {
    int n = super.getPopupHeightForRowCount(maxRowCount);
    int rowCount = comboBox.getItemCount();
    ListCellRenderer renderer = list.getCellRenderer();
    Object value = null;
    int width = 0;
    for(int i=0; i<rowCount; i++){
      value = list.getModel().getElementAt(i);
      Component c = renderer.getListCellRendererComponent(list, value, i, false, false);
      if(c.getPreferredSize().width > width)
        width = c.getPreferredSize().width;
    }
    if (n < super.getPopupHeightForRowCount(comboBox.getItemCount())){
       width += (int) scroller.getVerticalScrollBar().getMaximumSize().getWidth();
    }
    // The combo box's width, less the popup's left and right insets, is the room the items have.
    if(width > comboBox.getSize().getWidth() - (getInsets().right+getInsets().left))  
      n += (int) scroller.getHorizontalScrollBar().getMaximumSize().getHeight(); 
    return n;
  }

}
