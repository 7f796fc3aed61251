/*
 * Exercises the archive tree and its path helpers. An archive is addressed either by a
 * '::'-separated path that starts with the root name or by its bare name, and objects land in the
 * archive they are aimed at. The tree exports as DefaultMutableTreeNode children, where Letters
 * lists its archive Sent before its object note. Lookups of an unknown name return null, and
 * objects aimed at unknown targets are kept or dropped as the assertions show.
 */
package tree_util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class ClassificateurTest {

	@Test
	public void archivesAndObjectsByPathAndName() {
		Classificateur archivist = new Classificateur("Root");
		archivist.addNewArchive("Letters");
		archivist.addNewArchive("Root::Letters", "Sent");
		archivist.addObject("Root::Letters::Sent", (Object) "letter 1");
		archivist.addObject((Object) "note", "Letters");
		archivist.addNewArchiveInArchiveName("Sent", "Old", "letter 0");
		// An unknown archive name still keeps the object: 'loose' appears at the end of
		// getObjectList, while 'lost', sent to an unknown path, appears nowhere.
		archivist.addNewArchiveInArchiveName("Unknown", "X", "loose");
		archivist.addObject("Root::Nowhere", (Object) "lost");

		assertEquals("Root::Letters::Sent::Old", archivist.getArchiveByName("Old").getPath());
		// 'letter 1' was added before 'letter 0' but is listed after it, so the list follows the
		// archive tree, deepest archive first here, rather than the order of adding.
		assertArrayEquals(new Object[] { "letter 0", "letter 1", "note", "loose" }, archivist.getObjectList());

		DefaultMutableTreeNode root = archivist.getDMTN();
		assertEquals("Root", root.toString());
		DefaultMutableTreeNode letters = (DefaultMutableTreeNode) root.getChildAt(0);
		assertEquals("Letters", letters.toString());
		assertEquals("Sent", letters.getChildAt(0).toString());
		assertEquals("note", letters.getChildAt(1).toString());

		archivist.eraseObject("letter 1");
		assertArrayEquals(new Object[] { "letter 0", "note", "loose" }, archivist.getObjectList());
		// A new String equal to 'note' does not erase it and the count stays 3, so erasing matches
		// objects by identity, not by equals.
		archivist.eraseObject(new String("note"));
		assertEquals(3, archivist.getObjectList().length);
		Object twice = "twice";
		archivist.addObject(twice, "Old");
		// Adding the same object twice and erasing it once removes both copies, which brings the
		// list back to the three earlier objects.
		archivist.addObject(twice, "Old");
		archivist.eraseObject(twice);
		assertArrayEquals(new Object[] { "letter 0", "note", "loose" }, archivist.getObjectList());
		assertNull(archivist.getArchiveByName("Missing"));
	}

	@Test
	public void pathsSplitOnTheirSeparator() {
		// Splitting keeps the trailing empty piece, unlike String.split.
		assertArrayEquals(new String[] { "a", "b", "" }, Classes.getSubstring("a::b::", "::"));
		assertEquals("a", Classes.getFirstPath("a::b::c"));
		assertEquals("b::c", Classes.getPathLessFirst("a::b::c"));
		Classes root = new Classes("Root");
		root.addNewArchive("A");
		// A path built from a Classes root starts with the separator and omits the root's name,
		// unlike the Classificateur path above, which begins with Root.
		assertEquals("::A", root.getArchiveByName("A").getPath());
		root.getArchiveByName("A").addNewArchive("B");
		assertSame(root.getArchiveByName("B"), root.getArchive("A::B"));
		// getArchive resolves the path from the receiver, so B is not found without its A prefix,
		// while getArchiveByName searches the whole subtree.
		assertNull(root.getArchive("B"));
	}
}
