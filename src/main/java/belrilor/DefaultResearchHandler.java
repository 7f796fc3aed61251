package belrilor;

import java.util.ArrayList;

/**
 * The handler JFinderPanel uses until the caller sets its own: it finds nothing and ignores the
 * pick.
 */
public class DefaultResearchHandler implements ResearchHandler {

	public ArrayList executeReseach(String textToSearch, boolean caseSensitive, boolean wholeWord) {
		return new ArrayList();
	}

	public void itemSelected(Object selectedItem) {
	}
}
