package aldelin;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree UI that draws the whole tree as a graph through NewGrapheTree, with the tree's own cell
 * renderer. The tree's preferred size is the graph's size.
 */
public class GrapheTreeUI extends BasicTreeUI {

	public void paint(Graphics g, JComponent c) {
		getGrapheTree().paint(g);
	}

	public Dimension getPreferredSize(JComponent c) {
		return getGrapheTree().preferredSize;
	}

	private NewGrapheTree getGrapheTree() {
		return new NewGrapheTree((DefaultMutableTreeNode) tree.getModel().getRoot(),
				tree.getCellRenderer(), tree);
	}
}
