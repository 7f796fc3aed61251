/*
 * Builds a small tree with a root, three children and three grandchildren under the middle child,
 * and shows it in a 600 by 600 frame through JGrapheTree. Each node's user object is a JLabel,
 * because JGrapheTree casts user objects to Component.
 */
package aldelin;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

public class JGrahpeTreeTest {
	public static void main(String[] args) {
		DefaultMutableTreeNode root=new DefaultMutableTreeNode(new JLabel("Root"));
		DefaultMutableTreeNode l11=new DefaultMutableTreeNode(new JLabel("Level 1.1"));
		DefaultMutableTreeNode l12=new DefaultMutableTreeNode(new JLabel("Level 1.2"));
		DefaultMutableTreeNode l13=new DefaultMutableTreeNode(new JLabel("Level 1.3"));
		root.add(l11);
		root.add(l12);
		root.add(l13);
		// These grandchildren reuse the first-level texts but get new JLabel objects, since a
		// Swing component can sit in only one container at a time.
		DefaultMutableTreeNode l21=new DefaultMutableTreeNode(new JLabel("Level 1.1"));
		DefaultMutableTreeNode l22=new DefaultMutableTreeNode(new JLabel("Level 1.2"));
		DefaultMutableTreeNode l23=new DefaultMutableTreeNode(new JLabel("Level 1.3"));
		l12.add(l21);
		l12.add(l22);
		l12.add(l23);
		JFrame frame=new JFrame();
		frame.setSize(new Dimension(600,600));
		frame.add(new JGrapheTree(root));
		frame.setVisible(true);
	}
}
