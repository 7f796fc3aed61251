/*
 * Callback through which JFinderPanel runs a search and reports the selected result.
 */
package belrilor;

import java.util.ArrayList;

public interface ResearchHandler {
	public ArrayList executeReseach(String textToSearch,
			boolean caseSensitive,
			boolean wholeWord);
	public void	itemSelected(Object selectedItem);
}
