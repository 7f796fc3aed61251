/*
 * Adds one SimpleFilter per given extension, in array order, to a file chooser's filters.
 */
package editor;

import javax.swing.JFileChooser;

public class FileFilterInjector {
    public static void injectFilter(String[] extension, JFileChooser fileChooser) {
        for (int i = 0; i < extension.length; i++) {
            fileChooser.addChoosableFileFilter(new SimpleFilter(extension[i]));
        }
    }
}
