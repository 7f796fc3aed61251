/*
 * Tests that JFinderPanel sends the typed text to its ResearchHandler, lists what comes back, and
 * passes the picked row to the handler's itemSelected.
 */
package belrilor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class JFinderPanelTest {

	@Test
	public void searchListsTheHandlersResultsAndThePickReachesIt() {
		List<Object> picks = new ArrayList<Object>();
		JFinderPanel finder = new JFinderPanel();
		// The handler matches by substring, ignoring case unless caseSensitive is set, so "alpha"
		// finds "Alpha" and "alphabet" but not "Beta".
		finder.setResearchHandler(new ResearchHandler() {
			public ArrayList executeReseach(String text, boolean caseSensitive, boolean wholeWord) {
				ArrayList<String> found = new ArrayList<String>();
				for (String name : Arrays.asList("Alpha", "alphabet", "Beta"))
					if (caseSensitive ? name.contains(text) : name.toLowerCase().contains(text.toLowerCase()))
						found.add(name);
				return found;
			}

			public void itemSelected(Object selectedItem) {
				picks.add(selectedItem);
			}
		});
		finder.textToSearch.setText("alpha");
		finder.searchButton.doClick();
		assertEquals(2, finder.resultList.getModel().getSize());

		// Selecting a row alone, with no button press, is enough to reach itemSelected.
		finder.resultList.setSelectedIndex(1);
		assertEquals("alphabet", picks.get(picks.size() - 1));
	}

	@Test
	public void defaultHandlerFindsNothing() {
		JFinderPanel finder = new JFinderPanel();
		finder.textToSearch.setText("x");
		finder.searchButton.doClick();
		assertEquals(0, finder.resultList.getModel().getSize());
	}
}
