package editor;

import javax.swing.JMenu;

/**
 * The type of MainMenu's foreground colour menu.
 */
public class ColorMenu extends JMenu {
}
