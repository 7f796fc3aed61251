/*
 * Builds and searches a DefaultTreeModel whose DefaultMutableTreeNode nodes wrap user objects.
 * Lookups compare user objects with equals, scanning breadth-first from a given node. Paths of
 * user objects are resolved one segment at a time, each search running beneath the node found for
 * the previous segment. Segments that are not found are created through insertNodeInto, so the
 * model fires insert events. The treeModel field must be set, by the constructor or setTreeModel,
 * before any instance method runs.
 */
package tree_util;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeBuilder {

	public DefaultTreeModel treeModel;
	
	public TreeBuilder()
	{
	}
	
	public TreeBuilder(DefaultTreeModel treeModel)
	{
		this.treeModel = treeModel;
	}

	public void setTreeModel(DefaultTreeModel treeModel)
	{
		this.treeModel = treeModel;
	}
	public TreeModel getTreeModel()
	{
		return treeModel;
	}
	
	//Ajoute le nouvel element
	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode nodeRoot,Object father,Object child)
	{
		// A null result means the father was not found, and the child then goes directly under
		// nodeRoot.
		DefaultMutableTreeNode fatherNode = getNodeForObject(father,nodeRoot);
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
		
		if (fatherNode != null)
		{
			// When the father refuses children, the new node is still created and returned but is
			// attached nowhere.
			if(fatherNode.getAllowsChildren())
			{
				fatherNode.add(childNode);
				// reload tells the model's listeners that this subtree has changed, so a JTree on
				// the model redraws it.
				treeModel.reload(fatherNode);
			}
		}
		else
		{
			nodeRoot.add(childNode);
			treeModel.reload(nodeRoot);
		}
		return childNode;
	}

	/**
	 * Returns the first node, from rootNode or anywhere in its subtree, whose user object equals
	 * objectSearch, or null when none matches or rootNode is null.
	 */
	public static DefaultMutableTreeNode getNodeForObject(Object objectSearch,DefaultMutableTreeNode rootNode)
	{
		if (rootNode == null)
		{
			return null;
		}
			Object user = rootNode.getUserObject();
			if (user.equals(objectSearch))
			{
				return rootNode ;
			}
			
			// The breadth-first order goes level by level, so the shallowest match wins. For
			// example, if "b" sits at depths 1 and 3, the depth-1 node is returned.
			Enumeration<DefaultMutableTreeNode> enumeration = rootNode.breadthFirstEnumeration();
			while(enumeration.hasMoreElements())
			{
				rootNode = enumeration.nextElement();
				user = rootNode.getUserObject();
				if (user.equals(objectSearch))
				{
					return rootNode;
				}
			}
			return null;
	}
	
	public DefaultMutableTreeNode getNodeForObject(Object objectSearch)
	{
		return getNodeForObject( objectSearch, (DefaultMutableTreeNode)treeModel.getRoot());
	}
	
		/**
		 * Makes sure a chain of nodes exists for each user object in path, reusing found nodes and
		 * appending missing ones as last children. For example, with root R and child A, the path
		 * [R, A, B] finds R, then A under R, misses B, and inserts B under A.
		 */
		public void addPathValue(TreePath path)
		{
			if (path == null)
			{
				return;
			}
			Object[] pathObject = path.getPath();
			DefaultMutableTreeNode nodeRoot = (DefaultMutableTreeNode) treeModel.getRoot();
			if (nodeRoot == null)
			{
				nodeRoot = new DefaultMutableTreeNode(path.getPath()[0]);
				treeModel.setRoot(nodeRoot);
			}
			DefaultMutableTreeNode nodeRootNext = null;
			boolean research = true;
			for (int i = 0; i < pathObject.length; i++)
			{
				// A segment that is not Comparable switches searching off for itself and for every
				// later segment.
				Comparable father = "null";
				if (pathObject[i] instanceof Comparable)
				{
					father = ((Comparable)pathObject[i]);
				}
				else
				{
					//On ne peut plus faire la recherche sur les elements
					research = false;
					nodeRootNext = null;
				}
				if (research)
				{
					nodeRootNext = getNodeForObject(father,nodeRoot);
				}
				if (nodeRootNext != null)
				{
					nodeRoot = nodeRootNext;
					
				}
				// Once research is false it never turns true again, so every remaining segment
				// becomes a new node under the previous one.
				if ((!research) || (nodeRootNext == null))
				{
					//On creer le nouveau noeld
					DefaultMutableTreeNode node = new DefaultMutableTreeNode(pathObject[i]);
					treeModel.insertNodeInto(node,nodeRoot,nodeRoot.getChildCount());
					nodeRoot = node;
					research = false;
				}
			}
		}
		
		/**
		 * Works like addPathValue, except that every segment is cast to Comparable and the first
		 * segment that is not found switches searching off.
		 */
		public void addPathReference(TreePath path)
		{
			if (path == null)
			{
				return;
			}
			Object[] pathObject = path.getPath();
			DefaultMutableTreeNode nodeRoot = (DefaultMutableTreeNode) treeModel.getRoot();
			if (nodeRoot == null)
			{
				nodeRoot = new DefaultMutableTreeNode(path.getPath()[0]);
				treeModel.setRoot(nodeRoot);
			}
			
			DefaultMutableTreeNode nodeRootNext = null;
			boolean research = true;
			for (int i = 0; i < pathObject.length; i++)
			{
				Comparable father = (Comparable)pathObject[i];
				if (research)
				{
					nodeRootNext = getNodeForObject(father,nodeRoot);
				}
				if (nodeRootNext != null)
				{
					nodeRoot = nodeRootNext;
					
				}
				else
				{
					//On ne peut plus faire la recherche sur les elements
					research = false;
				}
				if ((!research) || (nodeRootNext == null))
				{
					//On creer le nouveau noeld
					DefaultMutableTreeNode node = new DefaultMutableTreeNode(pathObject[i]);
					treeModel.insertNodeInto(node,nodeRoot,nodeRoot.getChildCount());
					nodeRoot = node;
					research = false;
				}
			}
		}

	//Ajoute un nouvel object à un path donné
	public void addObjectAtPathValue(TreePath path,Object objectChild)
	{
		if (path == null)
		{
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();
			if (rootNode != null)
			{
				rootNode.add(new DefaultMutableTreeNode(objectChild));				
			}
			else
			{
				treeModel.setRoot(new DefaultMutableTreeNode(objectChild));
			}
			return;
		}

		// The TreePath overload resolves the path of user objects into the matching nodes, segment
		// by segment.
		TreePath pathOfDefaultMutableTreeNode = getPathForUserObject(path);
		if(pathOfDefaultMutableTreeNode != null)
		{
			DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode)pathOfDefaultMutableTreeNode.getLastPathComponent();
			lastNode.add(new DefaultMutableTreeNode(objectChild));
		}
		else
		{
			// A path that does not resolve is built first, then the object is added at its end.
			addPathValue(path);
			// The second call resolves because addPathValue has just created the missing segments.
			addObjectAtPathValue(path, objectChild);
		}
	}
	/**
	 * Only the first breadth-first match is removed, together with its whole subtree.
	 */
	public void removeObject(Object information)
	{
		DefaultMutableTreeNode node = getNodeForObject(information,(DefaultMutableTreeNode)treeModel.getRoot());
		// The root has no parent to leave, so removing it empties the model.
		if (node!=null && node.getParent()==null)
		{
			treeModel.setRoot(null);
		}
		else if (node!=null)
		{
			treeModel.removeNodeFromParent(node);
		}
	}
	
	/**
	* get the treepath for the userobject.
	**/
	public TreePath getPathForUserObject(Object userObject)
	{
		// Searches the whole model and returns the real root-to-node path of the first match.
		DefaultMutableTreeNode node = getNodeForObject(userObject,(DefaultMutableTreeNode)treeModel.getRoot());
		if (node == null)
		return null;
		TreeNode[] nodesPath = node.getPath();
		if (nodesPath==null)
		return null;
		return new TreePath(nodesPath);
	}

	/**
	* get the treepath for the pathofuserobject.
	**/
	public TreePath getPathForUserObject(TreePath pathOfUserObjects)
	{
		// Each segment is searched anywhere below the previous match, not only among its children.
		// The result holds only the matched nodes: with R→X→Y, the path [R, Y] gives TreePath(R,
		// Y). Any miss returns null.
		Object[] objectPath = pathOfUserObjects.getPath();
		TreePath pathNode = null;
		DefaultMutableTreeNode currentRoot = (DefaultMutableTreeNode)treeModel.getRoot();
		for (int i = 0; i < objectPath.length; i++)
		{
			currentRoot = getNodeForObject((Comparable)objectPath[i],currentRoot);
			if (currentRoot == null)
			{
				return null;
			}
			if (pathNode == null)
			{
				pathNode = new TreePath(currentRoot);
			}
			else
			{
				pathNode = pathNode.pathByAddingChild(currentRoot);
			}
			
		}
		return pathNode;
	}
	
	/**
	* converts a path of DefaultMutableTreeNode to a path of userObjects
	**/
	public static Object[] defaultMutableTreeNodePathToUserObjectsPath(TreePath pathOfDefaultMutableTreeNode)
	{
		// The DefaultMutableTreeNode objects of the path
		Object[] pathNode = pathOfDefaultMutableTreeNode.getPath();
		// Element i of the result is the user object of node i, so every path component must be a
		// DefaultMutableTreeNode.
		Object[] pathReturn = new Object[pathNode.length];
		for (int i = 0; i < pathNode.length; i++)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) pathNode[i];
			pathReturn[i] = node.getUserObject();
		}
		return pathReturn;
	}
	
		
}//End of the whole class
