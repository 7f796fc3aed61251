/*
 * Checks HorizontalCellLayoutAligner on a CellLayout panel with a 300 by 100 design size. When the
 * panel grows, every position and size scales by the same factor; a fixed row position and the
 * container's border insets are also applied.
 */
package layout;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

public class HorizontalCellLayoutAlignerTest {

	@Test
	public void componentsSpreadOverTheRowAndScaleWithThePanel() {
		JPanel panel = new JPanel(new CellLayout(new Dimension(300, 100)));
		// Cells are 60 by 20 at design size; at 600 by 200 everything doubles, giving 120 by 40
		// cells with equal gaps of 60 before, between and after them, and a centred row at y 80,
		// which is (200 - 40) / 2.
		HorizontalCellLayoutAligner aligner = new HorizontalCellLayoutAligner(panel, 60, 20);
		JButton[] buttons = { new JButton("1"), new JButton("2"), new JButton("3") };
		aligner.addLayoutComponents(buttons);
		assertEquals(new Dimension(300, 100), panel.getPreferredSize());

		panel.setSize(600, 200);
		panel.doLayout();
		assertEquals(new Rectangle(60, 80, 120, 40), buttons[0].getBounds());
		assertEquals(new Rectangle(240, 80, 120, 40), buttons[1].getBounds());
		assertEquals(new Rectangle(420, 80, 120, 40), buttons[2].getBounds());
	}

	@Test
	public void fixedRowAndBordersOfTheContainer() {
		JPanel panel = new JPanel(new CellLayout(new Dimension(300, 100)));
		panel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 5, 0, 0));
		HorizontalCellLayoutAligner aligner = new HorizontalCellLayoutAligner(panel, 100, 20);
		// With middle alignment off, setYpos(5) fixes the row; the content area is exactly 300 by
		// 100, so the 100-wide button centres at x 100 and is shifted by the 5 left and 10 top
		// insets to (105, 15).
		aligner.setAligonOnMiddle(false);
		aligner.setYpos(5);
		JButton button = new JButton();
		aligner.addLayoutComponents(new JButton[] { button });

		panel.setSize(305, 110);
		panel.doLayout();
		assertEquals(new Rectangle(105, 15, 100, 20), button.getBounds());
	}
}
