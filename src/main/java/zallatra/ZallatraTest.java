/*
 * Demo that loads svgTest.xml, builds an SVGLikeZallatra from it and shows it filling an 800x600
 * frame.
 */
package zallatra;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class ZallatraTest {

  public static void main(String[] args) {
    JFrame frame =new JFrame();
    frame.setSize(new Dimension(800,600));
    // This first instance only serves to reach the class for the resource lookup below.
    SVGLikeZallatra zallatraLike = new SVGLikeZallatra(null);
    
    // Resolved relative to the zallatra package; a missing file gives a null URL.
    URL url = zallatraLike.getClass().getResource("svgTest.xml");
    
    
    // The file path comes from the URL, so this holds for a resource lying on disk.
    zallatraLike = new SVGLikeZallatra(new File(url.getFile()));
    
    // designGUI builds the panels from the file before the zallatra is added to the frame.
    zallatraLike.designGUI();
    
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add(zallatraLike);
    frame.setVisible(true);

  }

}
