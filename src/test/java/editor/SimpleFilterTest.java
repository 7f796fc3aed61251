/*
 * Checks that FileFilterInjector adds one chooser filter for each extension, and that SimpleFilter
 * matches on what follows the last dot, ignores case and lets directories through.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JFileChooser;

import org.junit.Test;

public class SimpleFilterTest {

	@Test
	public void oneFilterPerExtensionMatchingTheLastDot() {
		JFileChooser chooser = new JFileChooser();
		int before = chooser.getChoosableFileFilters().length;
		FileFilterInjector.injectFilter(new String[] { ".png", ".gif" }, chooser);
		assertEquals(before + 2, chooser.getChoosableFileFilters().length);

		SimpleFilter png = new SimpleFilter(".png");
		assertTrue(png.accept(new File("a.tar.PNG")));
		// A name that is only the extension without its dot does not match.
		assertFalse(png.accept(new File("png")));
		assertFalse(png.accept(new File("a.png.gif")));
		// Folders pass the filter, so they can still be browsed.
		assertTrue(png.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertEquals(".png", png.getDescription());
	}
}
