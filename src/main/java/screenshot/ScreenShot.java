package screenshot;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * Splash window centered on screen, holding a background panel with a text
 * label on it. It is not focusable and is not made visible by the
 * constructor.
 * 
 */
public class ScreenShot extends JWindow {

  private JPanel panel = new JPanel();

  private JPanel panelDown = new JPanel();

  ImageIcon icon;

  BackgroundImagePanel backgroundImagePanel = null;

  JLabel labelText = new JLabel();

  /**
   * Creates the window with an empty text and no forced size. The
   * constructor calls pack() and centers the window on screen.
   *
   * @throws HeadlessException
   */
  public ScreenShot(Frame f, long waitTime, URL imageURL)
      throws HeadlessException {
    this(f, waitTime, imageURL, "", 0, 0);
  }

  /**
   * 
   * @param f
   *          : frame used for dialog creation
   * @param waitTime
   *          : duration for the screenshot ( only stored )
   * @param imageURL
   *          : image to show for your screenshot
   * @param waitText
   *          : the text to display for indication
   * @throws HeadlessException
   */
  public ScreenShot(Frame f, long waitTime, URL imageURL, String waitText,
      int width, int height) throws HeadlessException {
    super(f);
    this.waitTime = waitTime;
    this.setName("splashscreen_window");
    // Not focusable, so showing the splash does not take keyboard focus from other windows.
    this.setFocusableWindowState(false);
    BorderLayout layout = new BorderLayout();
    layout.setVgap(0);
    panel.setLayout(layout);
    FlowLayout downLayout = new FlowLayout();
    downLayout.setAlignment(FlowLayout.LEFT);
    panelDown.setLayout(downLayout);
    panelDown.setBackground(Color.WHITE);
    panelDown.add(new JLabel("Initializing..."));
    if (imageURL != null) {
      Image image = null;
      try {
        
        BufferedImage imageBuffer = ImageIO.read(imageURL);
        // Both width and height must be non-zero to rescale; otherwise the image keeps its own
        // size, e.g. a 400x300 file gives a 400x300 window.
        if ((width != 0) && (height != 0)) {
        
          image = imageBuffer.getScaledInstance(width,height,Image.SCALE_AREA_AVERAGING);
          this.setSize(width,height);
        } else {

          image = imageBuffer.getScaledInstance(imageBuffer.getWidth(),
              imageBuffer.getHeight(), Image.SCALE_AREA_AVERAGING);
          this.setSize(imageBuffer.getWidth(),imageBuffer.getHeight());
          width = imageBuffer.getWidth();
          height = imageBuffer.getHeight();
        }

      } catch (IOException e) {
        e.printStackTrace();
      }
      // An image that could not be read leaves the window without one, as with no address.
      if (image != null)
        this.backgroundImagePanel = new BackgroundImagePanel(image);
    }

    if (backgroundImagePanel == null)
      backgroundImagePanel = new BackgroundImagePanel();
    backgroundImagePanel.putClientProperty("id", "splashscreen");

    // pack() below sizes the window from this preferred size: the image's own size when no size
    // is given, and 0x0 when there is neither an image nor a size.
    backgroundImagePanel.setPreferredSize(new Dimension(width, height));

    // Null layout: children are placed only by their own bounds, so the label needs setBounds.
    backgroundImagePanel.setLayout(null);
    backgroundImagePanel.add(labelText);
    // The label sits 10 px in and 200 px down, 250x50; a panel 200 px tall or less leaves it out
    // of view.
    labelText.setBounds(new Rectangle(10, 200, 250, 50));
    labelText.setForeground(Color.white);
    labelText.setText(waitText);
    labelText.setOpaque(false);

    this.add(backgroundImagePanel);

    // pack() must come before centering so the size is known when the window is positioned.
    this.pack();
    this.setLocationRelativeTo(null);

  }

  long waitTime = 0L;

  /**
   * AfficheText writes an incrementing counter into the label once per
   * second until it is stopped.
   * 
   */
  public class AfficheText implements Runnable {

    /**
     * Starts at 0, so the first value shown is 0, then 1, 2 and so on.
     */
    int integer;

    long start = 0;

    volatile boolean stop = false;

    /**
     * @return the stop
     */
    public boolean isStop() {
      return this.stop;
    }

    /**
     * @param stop
     *          the stop to set
     */
    public void setStop(boolean stop) {
      this.stop = stop;
    }

    public void run() {
      this.start = System.currentTimeMillis();

      // Stop is checked only after each sleep and update, so up to one more second and one more
      // update follow setStop(true).
      while (!this.stop) {
        try {
          Thread.sleep(1000L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        ScreenShot.this.labelText.setText(integer++ + "");
        ScreenShot.this.labelText.repaint();
      }
    }

  }

  /**
   * Auxiliary image scale method: draws the source image into a new ARGB
   * image of the given size using bilinear interpolation.
   * 
   * @param source
   * @param width
   * @param height
   * @return the scaled image
   */
  public static Image scale(Image source, int width, int height) {
    // ARGB keeps source transparency; width and height must be positive or BufferedImage throws
    // IllegalArgumentException.
    BufferedImage buf = new BufferedImage(width, height,
        BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = buf.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
        RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    // With a null observer, an image not fully loaded yet may be drawn incomplete.
    g.drawImage(source, 0, 0, width, height, null);
    // Only the Graphics is released; the returned image stays usable.
    g.dispose();
    return buf;
  }

}
