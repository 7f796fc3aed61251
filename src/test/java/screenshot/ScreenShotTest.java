/*
 * Checks the splash window built from an image URL. A freshly written temporary PNG sets the
 * window size unless an explicit width and height override it. An unreadable URL leaves the
 * background label without an icon but keeps the text. The static scale helper returns an image of
 * the requested dimensions. The @After hook disposes every window so that shown splashes do not
 * carry over into later tests.
 */
package screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.Icon;

import org.junit.After;
import org.junit.Test;

import test_util.Gui;

public class ScreenShotTest {

	@After
	public void close() throws Exception {
		Gui.disposeAll();
	}

	/**
	 * Writes a black RGB PNG of the given size to a temporary file that is deleted when the JVM
	 * exits, so each test gets a readable image without any resource on disk.
	 */
	private static File image(int width, int height) throws Exception {
		File file = File.createTempFile("splash", ".png");
		file.deleteOnExit();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	@Test
	public void splashShowsTheImageAtItsSizeWithItsText() throws Exception {
		ScreenShot splash = new ScreenShot(null, 0, image(320, 240).toURI().toURL());
		assertEquals(new Dimension(320, 240), splash.getSize());
		Icon icon = splash.backgroundImagePanel.getIcon();
		assertNotNull(icon);
		assertEquals(320, icon.getIconWidth());

		// With an explicit 400 by 300, both the window and the icon take that size instead of the
		// image's 320 by 240, so the image is scaled to the window.
		ScreenShot sized = new ScreenShot(null, 0, image(320, 240).toURI().toURL(), "Loading", 400, 300);
		assertEquals(new Dimension(400, 300), sized.getSize());
		assertEquals(400, sized.backgroundImagePanel.getIcon().getIconWidth());
		assertEquals("Loading", sized.labelText.getText());
		// The window is shown before the parent check, because the test expects the text label to
		// sit inside the background panel by that point.
		sized.setVisible(true);
		assertEquals(sized.backgroundImagePanel, sized.labelText.getParent());
	}

	@Test
	public void anUnreadableImageLeavesTheSplashWithoutOne() throws Exception {
		// No test creates missing.png at this relative path, so reading it fails and only the text
		// remains.
		ScreenShot splash = new ScreenShot(null, 0, new File("missing.png").toURI().toURL(), "Loading", 400, 300);
		assertNull(splash.backgroundImagePanel.getIcon());
		assertEquals("Loading", splash.labelText.getText());
	}

	@Test
	public void scaleDrawsTheImageAtTheGivenSize() {
		Image scaled = ScreenShot.scale(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), 30, 20);
		assertEquals(30, scaled.getWidth(null));
		assertEquals(20, scaled.getHeight(null));
	}
}
