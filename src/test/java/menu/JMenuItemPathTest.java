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

		item.setLabel("/tmp/other.txt");
		assertEquals("/tmp/other.txt", item.getLabel());
		assertEquals(new File("/tmp/other.txt").getAbsolutePath() + "/.../other.txt", item.getText());
	}
}
