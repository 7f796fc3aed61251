/*
 * Tests the graph views of a tree. JGrapheTree is driven through direct calls to doLayout, paint
 * and mouseClicked, with no window, to check that the plus icon expands and collapses a node and
 * that collapseAll reaches every level. The last test checks that GrapheTreeUI makes a plain JTree
 * paint as a graph and take the graph's size.
 */
package aldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class JGrapheTreeTest {

	/**
	 * Each node's user object is a JLabel, so the test can read where the graph placed the node.
	 */
	private static DefaultMutableTreeNode node(String text) {
		return new DefaultMutableTreeNode(new JLabel(text));
	}

	/**
	 * Painting after doLayout is what gives the node labels their bounds, and the later clicks are
	 * aimed using those bounds.
	 */
	private static void paint(JGrapheTree graphe) {
		graphe.doLayout();
		BufferedImage image = new BufferedImage(graphe.getWidth(), graphe.getHeight(), BufferedImage.TYPE_INT_RGB);
		graphe.paint(image.getGraphics());
	}

	/**
	 * A single click at (x, y), sent straight to the graph's listener method.
	 */
	private static void click(JGrapheTree graphe, int x, int y) {
		graphe.mouseClicked(new MouseEvent(graphe, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	@Test
	public void plusIconExpandsItsNode() {
		DefaultMutableTreeNode root = node("Root");
		DefaultMutableTreeNode left = node("Left");
		DefaultMutableTreeNode middle = node("Middle");
		DefaultMutableTreeNode child = node("Child");
		root.add(left);
		root.add(middle);
		middle.add(child);
		JGrapheTree graphe = new JGrapheTree(root);
		JLabel childLabel = (JLabel) child.getUserObject();
		// Middle starts collapsed, so the label of its child isn't added to the graph.
		assertNull(childLabel.getParent());

		paint(graphe);
		Rectangle rootBounds = ((JLabel) root.getUserObject()).getBounds();
		Rectangle middleBounds = ((JLabel) middle.getUserObject()).getBounds();
		// The icon sits on the children's bar, above the centre of the node it expands.
		click(graphe, middleBounds.x + middleBounds.width / 2, rootBounds.y + rootBounds.height + 7);

		// Expanding adds the child's label to the graph and resizes the graph to its new preferred
		// size.
		assertTrue(graphe.tree.isExpanded(new TreePath(middle.getPath())));
		assertSame(graphe, childLabel.getParent());
		assertEquals(graphe.preferredSize, graphe.getSize());
		paint(graphe);
		rootBounds = ((JLabel) root.getUserObject()).getBounds();
		middleBounds = ((JLabel) middle.getUserObject()).getBounds();
		// After a new paint the child is drawn below its parent.
		assertTrue(childLabel.getY() > middleBounds.y + middleBounds.height);

		// The same spot now collapses Middle, which takes the child's label off the graph.
		click(graphe, middleBounds.x + middleBounds.width / 2, rootBounds.y + rootBounds.height + 7);
		assertFalse(graphe.tree.isExpanded(new TreePath(middle.getPath())));
		assertNull(childLabel.getParent());
	}

	@Test
	public void collapseAllClosesEveryLevel() {
		DefaultMutableTreeNode root = node("Root");
		DefaultMutableTreeNode parent = root;
		// Builds a chain eight levels deep, where every level also has a leaf, so collapseAll has
		// many levels to close.
		for (int i = 0; i < 8; i++) {
			DefaultMutableTreeNode child = node("Node " + i);
			parent.add(child);
			parent.add(node("Leaf " + i));
			parent = child;
		}
		parent.add(node("Last"));
		JGrapheTree graphe = new JGrapheTree(root);
		// Expanding the deepest path also expands each of its ancestors.
		graphe.tree.expandPath(new TreePath(parent.getPath()));
		graphe.collapseAll();
		// Called twice so that a second call on a tree that is already collapsed is also covered.
		graphe.collapseAll();
		// Reopening the root must leave every deeper node on the first-child chain closed.
		graphe.tree.expandPath(new TreePath(root));
		for (DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getFirstChild(); !node.isLeaf();
				node = (DefaultMutableTreeNode) node.getFirstChild())
			assertFalse(graphe.tree.isExpanded(new TreePath(node.getPath())));
	}

	@Test
	public void graphUiDrawsEveryNodeOfAPlainTree() {
		// A new JTree comes with its own sample model, which gives the graph a plain tree of
		// several levels.
		JTree tree = new JTree();
		tree.setUI(new GrapheTreeUI());
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		NewGrapheTree graphe = new NewGrapheTree(root, tree.getCellRenderer(), tree);
		assertEquals(graphe.preferredSize, tree.getPreferredSize());
		assertTrue(tree.getPreferredSize().width > 300);

		tree.setSize(tree.getPreferredSize());
		BufferedImage image = new BufferedImage(tree.getWidth(), tree.getHeight(), BufferedImage.TYPE_INT_RGB);
		tree.paint(image.getGraphics());
		// Counts the pixels whose blue component is below 100, which the node text and lines
		// produce.
		int dark = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xff) < 100)
					dark++;
		assertTrue(dark > 100);
	}
}
