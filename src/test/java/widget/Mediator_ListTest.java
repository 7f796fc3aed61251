/*
 * Checks the list with Up and Down buttons. A move swaps the selected entry with its neighbour in
 * both the list model and the correlated vector, and the moved entry stays selected. The pointer
 * follows the entry it pointed at, so setObjectOnPointeur replaces that entry wherever it has
 * moved.
 */
package widget;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.Test;

import test_util.Gui;

public class Mediator_ListTest {

	@Test
	public void upAndDownMoveTheEntryTheCorrelatedVectorAndThePointer() {
		DefaultListModel model = new DefaultListModel();
		for (String name : new String[] { "a", "b", "c", "d" })
			model.addElement(name);
		Mediator_List mediator = new Mediator_List(model);
		Vector<Integer> correlated = new Vector<Integer>(Arrays.asList(1, 2, 3, 4));
		mediator.setCorrelatedList(correlated);
		mediator.setPointeur(1);

		mediator.selectIndex(2);
		// Buttons are found by their exact padded text. Moving index 2 up swaps 'b' and 'c', and
		// the pointer set to 1 follows 'b' to index 2.
		Gui.button(mediator, "  Up  ").doClick();
		assertEquals("[a, c, b, d]", model.toString());
		assertEquals(Arrays.asList(1, 3, 2, 4), correlated);
		assertEquals(1, Gui.find(mediator, JList.class, l -> true).getSelectedIndex());
		mediator.setObjectOnPointeur("B");
		assertEquals("[a, c, B, d]", model.toString());

		mediator.selectIndex(2);
		// The first Down carries the pointed entry from 2 to 3; the second press, at the last
		// index, changes nothing.
		Gui.button(mediator, " Down ").doClick();
		Gui.button(mediator, " Down ").doClick();
		assertEquals("[a, c, d, B]", model.toString());
		assertEquals(Arrays.asList(1, 3, 4, 2), correlated);
		mediator.setObjectOnPointeur("b");
		assertEquals("[a, c, d, b]", model.toString());

		mediator.selectIndex(0);
		// Up on the first entry changes nothing.
		Gui.button(mediator, "  Up  ").doClick();
		assertEquals("[a, c, d, b]", model.toString());
		mediator.setPointeur(0);
		mediator.setObjectOnPointeur("A");
		assertEquals("[A, c, d, b]", model.toString());
	}
}
