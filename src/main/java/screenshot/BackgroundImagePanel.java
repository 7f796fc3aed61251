/*
 * Label that shows an image as its icon when one is given; the no-argument form has no icon.
 */
package screenshot;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class BackgroundImagePanel extends JLabel {

  Image image = null;

  public BackgroundImagePanel(Image image) {
    super.setIcon(new ImageIcon(image));

  }
  
  public BackgroundImagePanel(){
    
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
  }

}
