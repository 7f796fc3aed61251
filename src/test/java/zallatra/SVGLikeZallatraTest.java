/*
 * Checks the layout built from an XML file of rectangles. Each rectangle becomes a panel with a
 * line border, placed inside the root panel at the file's coordinates. A missing file fails with
 * an IllegalArgumentException whose cause is the IOException.
 */
package zallatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Rectangle;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import org.junit.Test;

public class SVGLikeZallatraTest {

	@Test
	public void borderedPanelsStandAtTheRectsOfTheFile() throws Exception {
		// svgTest.xml is loaded from the test resources next to this class.
		File file = new File(getClass().getResource("svgTest.xml").toURI());
		SVGLikeZallatra zallatra = new SVGLikeZallatra(file);
		zallatra.designGUI();
		zallatra.setSize(600, 1200);
		// Laying out the frame and then the root panel places the children before their bounds are
		// read. The expected bounds fit the 600 by 1200 size: the first panel, at x 20 with width
		// 560, leaves 20 pixels on the right.
		zallatra.doLayout();
		JPanel root = (JPanel) zallatra.getComponent(0);
		root.doLayout();

		assertEquals(3, root.getComponentCount());
		assertTrue(((JPanel) root.getComponent(0)).getBorder() instanceof LineBorder);
		assertEquals(new Rectangle(20, 20, 560, 300), root.getComponent(0).getBounds());
		assertEquals(new Rectangle(310, 340, 270, 840), root.getComponent(2).getBounds());
	}

	@Test
	public void aMissingFileIsReportedWithItsCause() {
		try {
			new SVGLikeZallatra(new File("missing.xml")).designGUI();
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getCause() instanceof java.io.IOException);
		}
	}
}
