package obmezo;

import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * 
 * Combo box UI whose popup shows scroll bars as needed
 * 
 */
public class ScrollingCombo extends BasicComboBoxUI{
  
  public ScrollingCombo() {
    super();
  }

  /**
   * Supplies the scrolling popup in place of the default one.
   */
  @Override
  protected ComboPopup createPopup()
  {
    ScrollingBasicComboPopup popup = new ScrollingBasicComboPopup(comboBox);
    // Links the popup to its combo for assistive tools.
    popup.getAccessibleContext().setAccessibleParent(comboBox);
    return popup;
  }
  

}
