/*
 * Records the user objects lying on a JTree's expanded paths, then later expands every node whose
 * user object equals a recorded one. This lets expansion survive a rebuilt model whose nodes are
 * new but hold equal user objects. keepExpensionStateOnTree must run before
 * restoreExpensiontStateOnTree and replaces the previous record each time.
 */
package tree_util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeExpensionStateKeeper {

	ArrayList listUserObjects;
	DefaultTreeModel oldeTreeExpended;
	
	public TreeExpensionStateKeeper()
	{
		listUserObjects = new ArrayList();
		oldeTreeExpended = null;
	}
	
	//Garde dans une liste ceux qui sont déployés sur l'arbre d'origine
	public void keepExpensionStateOnTree(JTree tree)
	{
		listUserObjects.clear();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
		TreeNode[] nodesPath = root.getPath();
		Enumeration<TreePath> e = tree.getExpandedDescendants(new TreePath(nodesPath));
		//La racine repliee ne donne aucune enumeration
		if (e == null)
		{
			return;
		}
		
		while(e.hasMoreElements())
		{
			TreePath path = e.nextElement();
			Object[] objects = TreeBuilder.defaultMutableTreeNodePathToUserObjectsPath(path);
			// Every object along the path is recorded, root and ancestors included, so duplicates
			// can accumulate.
			listUserObjects.addAll(Arrays.asList(objects));
		}
	}
	

	
	//Deploie les noeuds dont l'objet a été gardé dans la liste
	public void restoreExpensiontStateOnTree(JTree tree)
	{
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
		Enumeration enumeration = root.breadthFirstEnumeration();
				
		while(enumeration.hasMoreElements())
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
			// contains uses equals, so each node holding an equal user object is expanded,
			// wherever it sits.
			if (listUserObjects.contains(node.getUserObject()))
			{
				tree.expandPath(new TreePath(node.getPath()));
			}
		}
	}

}
