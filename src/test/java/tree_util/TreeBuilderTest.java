/*
 * Checks the tree builder over a DefaultTreeModel that starts with no root. Paths of user objects
 * create any missing nodes, and objects attach under the node holding a named object or at a given
 * path. Lookups return nodes or paths by user object, and removal drops a whole subtree. A second
 * test records which paths of a JTree are expanded and restores them after the model is replaced
 * by an equal but freshly built tree.
 */
package tree_util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class TreeBuilderTest {

	@Test
	public void objectsAndPathsAreAddedFoundAndRemoved() {
		// The model starts without a root; the first path added creates the 'root' node that later
		// lookups reach through getRoot.
		TreeBuilder builder = new TreeBuilder(new DefaultTreeModel(null));
		builder.addPathValue(new TreePath(new Object[] { "root", "a", "b" }));
		builder.addPathValue(new TreePath(new Object[] { "root", "a", "c" }));
		builder.addPathReference(new TreePath(new Object[] { "root", "d" }));
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) builder.getTreeModel().getRoot();
		builder.addObject(root, "c", "e");
		// The parent name 'unknown' matches no node, and the count of 3 under root (a, d and this
		// one) shows that 'f' was placed under root.
		builder.addObject(root, "unknown", "f");
		builder.addObjectAtPathValue(new TreePath(new Object[] { "root", "d" }), "g");

		assertEquals(3, root.getChildCount());
		assertEquals(2, builder.getNodeForObject("a").getChildCount());
		assertArrayEquals(new Object[] { "root", "a", "c", "e" },
				TreeBuilder.defaultMutableTreeNodePathToUserObjectsPath(builder.getPathForUserObject("e")));
		// A TreePath of user objects is resolved to the matching node path, and a path with an
		// unknown step gives null.
		TreePath found = builder.getPathForUserObject(new TreePath(new Object[] { "root", "d", "g" }));
		assertEquals("g", found.getLastPathComponent().toString());
		assertNull(builder.getPathForUserObject(new TreePath(new Object[] { "root", "x" })));

		// Removing 'a' also removes its descendants, so 'b' can no longer be found and root keeps
		// two children.
		builder.removeObject("a");
		assertNull(builder.getNodeForObject("b"));
		assertEquals(2, root.getChildCount());
		// A path whose step 'x' does not exist yet creates that step under the existing root
		// instead of replacing the root.
		builder.addObjectAtPathValue(new TreePath(new Object[] { "root", "x" }), "y");
		assertSame(root, builder.getTreeModel().getRoot());
		assertEquals("y", builder.getNodeForObject("x").getFirstChild().toString());

		Object plain = new Object();
		// A path step that is a plain Object, not a String, is stored as the node's user object
		// itself.
		builder.addPathValue(new TreePath(new Object[] { "root", "d", plain, "h" }));
		assertSame(plain, ((DefaultMutableTreeNode) builder.getNodeForObject("h").getParent()).getUserObject());
	}

	@Test
	public void expansionIsRestoredOnARebuiltModel() {
		JTree tree = new JTree(build());
		// Only the second child, 'y', is expanded before the state is saved.
		tree.expandPath(new TreePath(new Object[] { tree.getModel().getRoot(),
				((DefaultMutableTreeNode) tree.getModel().getRoot()).getChildAt(1) }));
		TreeExpensionStateKeeper keeper = new TreeExpensionStateKeeper();
		keeper.keepExpensionStateOnTree(tree);

		// The new model holds different node instances with the same user objects, so the restore
		// cannot depend on the old node objects.
		tree.setModel(new DefaultTreeModel(build()));
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		keeper.restoreExpensiontStateOnTree(tree);
		assertTrue(tree.isExpanded(new TreePath(((DefaultMutableTreeNode) root.getChildAt(1)).getPath())));
		assertTrue(!tree.isExpanded(new TreePath(((DefaultMutableTreeNode) root.getChildAt(0)).getPath())));
	}

	private static DefaultMutableTreeNode build() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		for (String name : new String[] { "x", "y" }) {
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(name);
			child.add(new DefaultMutableTreeNode(name + "1"));
			root.add(child);
		}
		return root;
	}
}
