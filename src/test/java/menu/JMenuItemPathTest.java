/*
 * Checks that JMenuItemPath keeps the full path as its label while its text shows the volume, an
 * ellipsis and the file name; the expected text is built with getVolume because path rules vary by
 * platform.
 */
package menu;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class JMenuItemPathTest {

	@Test
	public void showsAShortenedPathAndReturnsTheFullOne() {
		JMenuItemPath item = new JMenuItemPath("C:\\work\\docs\\report.txt");
		assertEquals("C:\\work\\docs\\report.txt", item.getLabel());
		String volume = item.getVolume(new File("C:\\work\\docs\\report.txt"));
		assertEquals(volume + "/.../" + new File("C:\\work\\docs\\report.txt").getName(), item.getText());

		item.setLabel("/home/ann/notes.txt");
		assertEquals("/home/ann/notes.txt", item.getLabel());
		assertEquals("home/.../notes.txt", item.getText());
	}
}
