package ralvino;

import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.Timer;

/** 
 * Dialog that simulates sliding popups.
 * Slides up from the bottom right of the screen, rather than 
 * appearing in the center. A button is used to close the window, 
 * rather than the popup's close box.
 * It displays basic title information above a body text.
 * 
 *
 */
public class JSlidingPopup extends JDialog implements ActionListener {
  JButton buttonClose = new JButton("c");
  /**
   * Delay 0 fires as often as the event queue allows; each tick reveals one more pixel row.
   */
  Timer timer = new Timer(0, this);
  private int height;
  /**
   * Usable screen area, read once at construction.
   */
  private Rectangle screenRect = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
  public JSlidingPopup() {
	this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    this.setUndecorated(true);
    designGUI();
  }
  public void slide() {
    timer.setInitialDelay(0);
    timer.start();    
    pack();
    setVisible(true);
  }
  public void paint(Graphics g) {
    // Clip to the revealed height so only the top strip is painted while sliding.
    g.setClip(0, 0, getWidth(), height);
    super.paint(g);
  }
  private void designGUI() {
    this.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    add(new JLabel("title and image"), gbc);
    gbc.gridx = 1;
    add(buttonClose, gbc);
    buttonClose.addActionListener(this);
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 2;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    add(new JLabel("html text"), gbc);
  }
  public void actionPerformed(ActionEvent event) {
    
	if(event.getSource() == timer) {
      height++;
      // Stops once the revealed height equals the window height; a 120 px dialog takes 120 ticks.
      if(height==getHeight()) timer.stop();
      // The top edge rises one pixel per tick; the rest of the window stays below the usable area
      // until fully revealed.
      setLocation(screenRect.width-getWidth(),
                  screenRect.height-height);
      repaint();
    } else {
      dispose();
    }

  }

  public static void main(String[] args) {
    JSlidingPopup popup = new JSlidingPopup();
    popup.slide();
  }
}
