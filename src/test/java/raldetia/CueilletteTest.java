/*
 * Checks the Cueillette panel built from two lists: its four buttons move entries between
 * jListSource and jListTarget, and each move reports the moved entries to the registered listener.
 * The second test checks how the lists share the panel's width.
 */
package raldetia;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

public class CueilletteTest {

	private static List<Object> contents(JList list) {
		ListModel model = list.getModel();
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < model.getSize(); i++)
			values.add(model.getElementAt(i));
		return values;
	}

	@Test
	public void buttonsMoveEntriesAndTellListeners() {
		Cueillette cueillette = new Cueillette(new ArrayList<Object>(Arrays.asList("a", "b")),
				new ArrayList<Object>(Arrays.asList("c")));
		List<String> events = new ArrayList<String>();
		cueillette.addCueilletteListener(new RaldetiaListener() {
			public void elementsMovedToSource(RaldetiaEvent event) {
				events.add("right " + event.getMovedElementList());
			}

			public void elementsMovedToTarget(RaldetiaEvent event) {
				events.add("left " + event.getMovedElementList());
			}
		});

		cueillette.jListSource.setSelectedIndex(0);
		// moveToSource puts the selected source entry a at the end of jListTarget, and
		// elementsMovedToSource records it as right [a].
		cueillette.moveToSource.doClick();
		assertEquals(Arrays.asList("b"), contents(cueillette.jListSource));
		assertEquals(Arrays.asList("c", "a"), contents(cueillette.jListTarget));

		cueillette.jListTarget.setSelectedIndex(0);
		cueillette.moveToTarget.doClick();
		assertEquals(Arrays.asList("b", "c"), contents(cueillette.jListSource));

		// The move-all buttons need no selection; moving [b, c] onto [a] gives [c, b, a], and the
		// event lists the moved entries as [c, b].
		cueillette.moveAllToSource.doClick();
		assertEquals(Arrays.asList(), contents(cueillette.jListSource));
		assertEquals(Arrays.asList("c", "b", "a"), contents(cueillette.jListTarget));

		// Moving [c, b, a] back into the empty source list gives [a, b, c], reported in that
		// order.
		cueillette.moveAllToTarget.doClick();
		assertEquals(Arrays.asList("a", "b", "c"), contents(cueillette.jListSource));
		assertEquals(Arrays.asList("right [a]", "left [c]", "right [c, b]", "left [a, b, c]"), events);
	}

	@Test
	public void listsAndButtonsTileThePanel() {
		Cueillette cueillette = new Cueillette(new ArrayList<Object>(), new ArrayList<Object>());
		// In a 500 by 300 panel each list is 200 wide and 300 high, and the target list starts at
		// x 300, leaving 100 pixels beside the lists.
		cueillette.setSize(500, 300);
		cueillette.doLayout();
		assertEquals(200, cueillette.jListSource.getWidth());
		assertEquals(300, cueillette.jListSource.getHeight());
		assertEquals(300, cueillette.jListTarget.getX());
		assertEquals(200, cueillette.jListTarget.getWidth());
	}
}
