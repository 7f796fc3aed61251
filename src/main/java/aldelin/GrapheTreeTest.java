/*
 * Shows a default JTree in a 400 by 400 frame, painted by a GrapheTreeUI installed as its UI
 * delegate.
 */
package aldelin;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JTree;

public class GrapheTreeTest {
	public static void main(String[] args) {
		JFrame frame=new JFrame();
		JTree tree=new JTree();
		tree.setUI(new GrapheTreeUI());
		frame.add(tree);
		frame.setSize(new Dimension(400,400));
		frame.setVisible(true);
	}
}
