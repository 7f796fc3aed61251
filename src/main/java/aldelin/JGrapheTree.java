/*
 * Draws a tree of DefaultMutableTreeNodes whose user objects are Swing components as a top-down
 * graph inside a panel; a JTree that is kept as a field holds only the expand and collapse state.
 * computeRectanglePosition walks the expanded nodes and stores a rectangle per node in
 * rectanglePosition, and boundTree adds each component with its rectangle, shifted so no x is
 * negative, as the layout constraint. paint then draws the connector lines and plus/minus icons
 * from the components' actual bounds and records each icon's click area in expenseurPosition.
 * mouseClicked toggles the JTree path behind a clicked icon, and the JTree's expansion events call
 * refresh, which lays everything out again. Both walks push and pop nodes on the shared
 * currentlyDrawingPath and end with it null, so each walk must start with it null.
 */
package aldelin;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Line2D;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import layout.CellLayout;

public class JGrapheTree extends JPanel implements MouseListener,TreeExpansionListener,
TreeSelectionListener {
	/**
	 * Path last expanded by a click or by displayPath; the next click that expands another path
	 * first collapses this path's branch through collapseBranch.
	 */
	TreePath lastExpandedPath =null;
	DefaultMutableTreeNode rootNode;
	public JTree tree;
	/**
	 * Column bounds filled in by getTreeWidth, counted in grid cells rather than pixels.
	 */
	int right =0;
	int left=0;
	int cellWidth=50;
	int cellHeight=50;
	/**
	 * Horizontal pixel gap between siblings; verticalSpace is the gap between a parent's bottom
	 * and the top of its child row, and paint draws the connector bar halfway into it.
	 */
	int horizontalSpace=5;
	int verticalSpace=15;
	ArrayList<Line2D> line =new ArrayList<Line2D>();
	/**
	 * Size of the union of all node rectangles from the last layout.
	 */
	public Dimension preferredSize=new Dimension();
	ImageIcon iconPlus;
	ImageIcon iconMinus;
	/**
	 * Unshifted layout rectangles: the root sits at (0,0) and descendants may have negative x.
	 * Nodes under a collapsed node get no entry.
	 */
	private Hashtable<TreeNode,Rectangle> rectanglePosition =new Hashtable<TreeNode,Rectangle>();
	/**
	 * Icon click areas mapped to the node each one toggles; refilled on every paint and cleared on
	 * every layout. Rectangle compares by value, so repainting the same geometry overwrites
	 * entries instead of adding new ones.
	 */
	private Hashtable<Rectangle,TreeNode> expenseurPosition =new Hashtable<Rectangle,TreeNode>();
	TreePath currentlyDrawingPath=null;
	/**
	 * Set by displayPath so that each expandPath it makes does not trigger a full layout.
	 */
	private boolean vetoRefresh =false;
	/**
	 * Set by collapseAll so that collapse events skip refresh.
	 */
	private boolean treeExpansionEventVetoed=false;
	public JGrapheTree(){
		// The blank JLabel keeps the root's user object a Component, which the layout needs.
		this(new DefaultMutableTreeNode(new JLabel("   ")));
	}
	public JGrapheTree(DefaultMutableTreeNode rootNode){
		addMouseListener(this);
		URL url = getClass().getResource("plus.jpg");
		iconPlus=new ImageIcon(url);
		url = getClass().getResource("minus.jpg");
		iconMinus=new ImageIcon(url);
		// The JTree serves only as the expansion state that layout and paint read; this class
		// listens to it so that expanding or collapsing leads back to refresh.
		tree=new JTree(rootNode);
		
		tree.addTreeExpansionListener(this);
		tree.addTreeSelectionListener(this);
		this.rootNode=rootNode;
		computeLayout(rootNode);
	}
	/**
	 * Gives the node a rectangle at the origin with its preferred size, places the expanded
	 * descendants relative to it, sizes the panel to their union, and adds the components shifted
	 * by minus the smallest x. Example: if the leftmost rectangle has x = -30, every component is
	 * added 30 pixels further right, so the leftmost lands at x = 0. Every user object must be a
	 * Component.
	 */
	private void computeLayout(DefaultMutableTreeNode node){
		rectanglePosition.clear();
		expenseurPosition.clear();
		currentlyDrawingPath=null;
		Component component = (Component)node.getUserObject();
		Dimension size =component.getPreferredSize();
		Rectangle rectangle=new Rectangle(0,0,size.width,size.height);
		rectanglePosition.put(node,rectangle);
		computeRectanglePosition(node);
		preferredSize=getPreferredSize(rectanglePosition);
		setSize(preferredSize);
		// Removes the components from the previous layout, including those under newly collapsed
		// nodes; boundTree only re-adds nodes that have a rectangle.
		removeAll();
		boundTree(node,-getRightLevel(rectanglePosition),0);
	}
	/**
	 * Same steps as computeLayout, but always from rootNode; refresh calls it after each expand or
	 * collapse.
	 */
	public void redoLayout(){
		rectanglePosition.clear();
		expenseurPosition.clear();
		currentlyDrawingPath=null;
		Component component = (Component)rootNode.getUserObject();
		Dimension size =component.getPreferredSize();
		Rectangle rectangle=new Rectangle(0,0,size.width,size.height);
		rectanglePosition.put(rootNode,rectangle);
		computeRectanglePosition(rootNode);
		preferredSize=getPreferredSize(rectanglePosition);
		setSize(preferredSize);
		removeAll();
		boundTree(rootNode,-getRightLevel(rectanglePosition),0);
	}
	/**
	 * @param node The root node to set.
	 */
	public void setRootNode(DefaultMutableTreeNode node) {
		rootNode = node;
		// A new model gives the JTree a new expansion state, so the previous expand and collapse
		// choices do not carry over.
		tree.setModel(new DefaultTreeModel(node));
		preferredSize= new Dimension();
		computeLayout(node);
	}
	/* (non-Javadoc)
	 * @see java.awt.Component#setSize(java.awt.Dimension)
	 */
	public void setSize(Dimension dim){
		super.setSize(dim);
		// Installs a CellLayout built from the new size and re-adds the components with their
		// shifted rectangles; this is skipped while no root is set.
		setLayout(new CellLayout(dim));
		if(rootNode!=null)
		boundTree(rootNode,-getRightLevel(rectanglePosition),0);
		revalidate();
		
	}
	/**
	 * Adds every node, whether expanded or not, on a fixed grid of 45 by 35 pixel cells, each
	 * component being 40 by 30. The children start at x minus childCount/2, so three children of x
	 * = 5 go to 4, 5 and 6, and two children go to 4 and 5; integer division makes even counts
	 * lean left.
	 */
	public void parcoursArbre(DefaultMutableTreeNode node,int x,int y){
		String className=node.getUserObject().getClass().getName();
		add((JComponent)node.getUserObject(),new Rectangle(x*45,y*35,40,30));
		int childNumber=node.getChildCount();
		if(childNumber >0){
			x=x-childNumber/2;
			for (int i=0;i<childNumber;i++)
				parcoursArbre((DefaultMutableTreeNode)node.getChildAt(i),x+i,y+1);
		}
		else return;
	}
	/**
	 * Starts both bounds at column 10, where the root sits, and returns the number of columns the
	 * tree spans. A lone root gives 1; a root with three children gives 9 to 11, which is 3.
	 */
	public int getTheWidth(DefaultMutableTreeNode node){
		right=10;
		left=10;
		getTreeWidth(node,10,1);
		return right-left+1;
	}
	/**
	 * Uses the same column rule as parcoursArbre and widens left and right to cover every child
	 * row, whether its nodes are expanded or not.
	 */
	public void getTreeWidth(DefaultMutableTreeNode node,int x,int y){
		String className=node.getUserObject().getClass().getName();
		int childNumber=node.getChildCount();
		if(childNumber >0){
			x=x-childNumber/2;
			if(x<left) left=x;
			if(x+childNumber-1>right) right=x+childNumber-1;
			for (int i=0;i<childNumber;i++)
				getTreeWidth((DefaultMutableTreeNode)node.getChildAt(i),x+i,y+1);
		}
		else return;
	}
	public Dimension getPreferredSize(DefaultMutableTreeNode node){
		return new Dimension();
	}
	/**
	 * Returns the smallest x among the rectangles, or 0 when none is negative, because the minimum
	 * starts at 0.
	 */
	public int getRightLevel(Hashtable table){
		int rightLevel=0;
		Collection colection=table.values();
		Iterator i =colection.iterator();
		while (i.hasNext()){
			Rectangle compare=(Rectangle)i.next();
			rightLevel=Math.min(rightLevel,compare.x);
		}
		return rightLevel;
	}
	/**
	 * Returns the width and height of the union of all rectangles, so the width runs from the
	 * leftmost x to the rightmost edge. The table is never empty here, because the root rectangle
	 * is always put in first.
	 */
	public Dimension getPreferredSize(Hashtable table){
		Collection colection=table.values();
		Rectangle total=null;
		Iterator i =colection.iterator();
		while (i.hasNext()){
			Rectangle compare=(Rectangle)i.next();
			if(total==null)total=compare;
			total=total.union(compare);
		}
		return new Dimension(total.width,total.height);
	}
	/**
	 * The node's rectangle must already be in rectanglePosition, and currentlyDrawingPath must
	 * hold its parent's path, or be null for the root. Children get rectangles only when this
	 * node's path is expanded in the JTree. The child row is centred under the parent's centre,
	 * with every child centred on the same horizontal line. Example: a parent at (0,0) of size 40
	 * by 20 with three 30 by 20 children gives a row width of 100, a start of 20 - 50 = -30 and a
	 * line at 0 + 20 + 15 + 10 = 45. The children then land at y = 35 and x = -30, 5 and 40.
	 */
	public void computeRectanglePosition(DefaultMutableTreeNode node){
		if(currentlyDrawingPath!=null)
			currentlyDrawingPath=currentlyDrawingPath.pathByAddingChild(node);
		else
			currentlyDrawingPath=new TreePath(node);
		System.out.println(currentlyDrawingPath);
		if(tree.isExpanded(currentlyDrawingPath)){
			Dimension childsRankSize=getChildPreferedSize(node);
			Rectangle nodePosition =rectanglePosition.get(node);
			int xCurseur=nodePosition.width/2+nodePosition.x-childsRankSize.width/2;
			int yLine=nodePosition.y+nodePosition.height+verticalSpace+childsRankSize.height/2;
			int childNumber=node.getChildCount();
			for(int i=0;i<childNumber;i++){
				Component childObject=(Component)((DefaultMutableTreeNode)node.getChildAt(i)).getUserObject();
				int yChildPosition =-childObject.getPreferredSize().height/2+yLine;
				Rectangle rectangleChild =new Rectangle(
						xCurseur, 
						yChildPosition, 
						childObject.getPreferredSize().width,
						childObject.getPreferredSize().height);
				rectanglePosition.put(node.getChildAt(i),rectangleChild);
				computeRectanglePosition((DefaultMutableTreeNode)node.getChildAt(i));
				xCurseur+=childObject.getPreferredSize().width+horizontalSpace;
			}
		}
		// Pops this node; popping the root leaves the field null, ready for the next walk.
		currentlyDrawingPath=currentlyDrawingPath.getParentPath();
	}
	/**
	 * Returns the summed widths of the children plus (count - 1) gaps, and the height of the
	 * tallest child; a node with no children gives 0 by 0. Three 30-wide children give 90 + 2 * 5
	 * = 100.
	 */
	public Dimension getChildPreferedSize(DefaultMutableTreeNode node){
		int childNumber=node.getChildCount();
		if(childNumber==0)return new Dimension(0,0);
		int width=0;
		int height=0;
		for(int i=0;i<childNumber;i++){
			Component component=(Component)((DefaultMutableTreeNode)node.getChildAt(i)).getUserObject();
			width+=component.getPreferredSize().width;
			if(component.getPreferredSize().height>height) height=component.getPreferredSize().height;
		}
		width=width+(childNumber-1)*horizontalSpace;
		return new Dimension(width,height);
	}
	/**
	 * Adds each component with its rectangle offset by tx and ty, and stops at any node without a
	 * rectangle, so subtrees under collapsed nodes are not added.
	 */
	public void boundTree(DefaultMutableTreeNode node,int tx,int ty){
		Rectangle rectangle=rectanglePosition.get(node);
		if(rectangle==null){return ;}
		Rectangle rt=new Rectangle(
				rectangle.x+tx,
				rectangle.y+ty,
				rectangle.width,
				rectangle.height);
		add((Component)node.getUserObject(),rt);
		int childNumber=node.getChildCount();
		for(int i=0;i<childNumber;i++)
			boundTree((DefaultMutableTreeNode)node.getChildAt(i),tx,ty);
	}
	public void paint(Graphics g){
		// The child components are painted first, so the lines and icons drawn next appear on top.
		// These read the bounds the layout already set.
		super.paint(g);
		computeLineAndExpenser(rootNode,g);
	}
	/**
	 * The rootNode parameter is the node currently being visited, not the field. For an expanded
	 * node with two or more children, this draws a bar verticalSpace/2 pixels below the parent (7
	 * pixels with the default 15) from the centre of the first child to the centre of the last, a
	 * stem down from the parent, and a drop to each child. With one child it draws a single
	 * vertical line instead.
	 */
	private void computeLineAndExpenser(DefaultMutableTreeNode rootNode,Graphics g){
		if(currentlyDrawingPath!=null)
			currentlyDrawingPath=currentlyDrawingPath.pathByAddingChild(rootNode);
		else
			currentlyDrawingPath=new TreePath(rootNode);
		if(tree.isExpanded(currentlyDrawingPath)){
			int xLine;
			if(rootNode.getChildCount()>0){
				if(rootNode.getChildCount()>1){
					Component compFirst=(Component)((DefaultMutableTreeNode)rootNode.getFirstChild()).getUserObject();
					Component compLast=(Component)((DefaultMutableTreeNode)rootNode.getLastChild()).getUserObject();
					Component compRoot=(Component)rootNode.getUserObject();
					Rectangle rootRectangle=compRoot.getBounds();
					Rectangle firstRectangle=compFirst.getBounds();
					Rectangle lastRectangle=compLast.getBounds();
					int yLine=rootRectangle.y+rootRectangle.height+verticalSpace/2;
					int xDeb=firstRectangle.x+firstRectangle.width/2;
					int xEnd=lastRectangle.x+lastRectangle.width/2;
					g.drawLine(xDeb,yLine,xEnd, yLine);
					xLine=rootRectangle.x+rootRectangle.width/2;
					g.drawLine(xLine,rootRectangle.y+rootRectangle.height,xLine,yLine);
					for(int i=0;i<rootNode.getChildCount();i++){
						Component compChild=(Component)((DefaultMutableTreeNode)rootNode.getChildAt(i)).getUserObject();
						Rectangle childRectangle=compChild.getBounds();
						xLine=childRectangle.x+childRectangle.width/2;
						g.drawLine(xLine,yLine,xLine, childRectangle.y);
						// Temporarily extends the path to this child to ask the JTree whether the
						// child is expanded; the path is popped again after the icon.
						currentlyDrawingPath=currentlyDrawingPath.pathByAddingChild(rootNode.getChildAt(i));
							if(rootNode.getChildAt(i).getChildCount() >0){
								if(tree.isExpanded(currentlyDrawingPath)){
									// The icon is drawn with its top-left corner 5 pixels up and
									// left of the point where the drop meets the bar.
									iconMinus.paintIcon(this,g,xLine-5,yLine-5);
								}else{
									iconPlus.paintIcon(this,g,xLine-5,yLine-5);
								}
								// The click area is 20 by 20 and centred on the junction, so it is
								// larger than the icon's offset.
								Rectangle rectangle=new Rectangle(xLine-10,yLine-10,20,20);
								expenseurPosition.put(rectangle,rootNode.getChildAt(i));
							}
						
						currentlyDrawingPath=currentlyDrawingPath.getParentPath();
					}
				}else{
					Component compChild=(Component)((DefaultMutableTreeNode)rootNode.getFirstChild()).getUserObject();
					Component compRoot=(Component)rootNode.getUserObject();
					Rectangle rootRectangle=compRoot.getBounds();
					Rectangle firstRectangle=compChild.getBounds();
					xLine=rootRectangle.x+rootRectangle.width/2;
					g.drawLine(xLine,rootRectangle.y+rootRectangle.height,xLine,firstRectangle.y);
						currentlyDrawingPath=currentlyDrawingPath.pathByAddingChild(rootNode.getChildAt(0));
							if(rootNode.getChildAt(0).getChildCount() >0){
								if(tree.isExpanded(currentlyDrawingPath))
									iconMinus.paintIcon(this,g,xLine-5,rootRectangle.y+rootRectangle.height+verticalSpace/2-5);
								else
									iconPlus.paintIcon(this,g,xLine-5,rootRectangle.y+rootRectangle.height+verticalSpace/2-5);
								Rectangle rectangle=new Rectangle(xLine-10,rootRectangle.y+rootRectangle.height+verticalSpace/2-10,20,20);
								expenseurPosition.put(rectangle,rootNode.getChildAt(0));
							}
						currentlyDrawingPath=currentlyDrawingPath.getParentPath();
				}
				// Recursion happens only after this node's own connectors are drawn; each call
				// pushes its child onto the path itself.
				for(int i=0;i<rootNode.getChildCount();i++)
					computeLineAndExpenser((DefaultMutableTreeNode)rootNode.getChildAt(i),g);
			}
		}
		currentlyDrawingPath=currentlyDrawingPath.getParentPath();
	}
	/* (non-Javadoc)
	 * @see javax.swing.Scrollable#getScrollableUnitIncrement(java.awt.Rectangle, int, int)
	 */
	public int getScrollableUnitIncrement(
			Rectangle visibleRect,
			int orientation,
			int direction) {
		return 20;
	}
	/* (non-Javadoc)
	 * @see javax.swing.Scrollable#getScrollableBlockIncrement(java.awt.Rectangle, int, int)
	 */
	public int getScrollableBlockIncrement(
			Rectangle visibleRect,
			int orientation,
			int direction) {
		return 50;
	}
	/* (non-Javadoc)
	 * @see javax.swing.Scrollable#getPreferredScrollableViewportSize()
	 */
	public Dimension getPreferredScrollableViewportSize() {
		// Returns the size from the last layout.
		return preferredSize;
	}
	/* (non-Javadoc)
	 * @see javax.swing.Scrollable#getScrollableTracksViewportHeight()
	 */
	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
	/* (non-Javadoc)
	 * @see javax.swing.Scrollable#getScrollableTracksViewportWidth()
	 */
	public boolean getScrollableTracksViewportWidth() {
		return true;
	}
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {
		// The hit test uses strict bounds, so a click exactly on the edge of an area misses. It
		// stops at the first hit, because the toggle relayouts synchronously through the expansion
		// listener, and that clears expenseurPosition.
		int x=e.getX();
		int y=e.getY();
		Enumeration<Rectangle> enumRectangle=expenseurPosition.keys();
		while(enumRectangle.hasMoreElements()){
			Rectangle rectangle=enumRectangle.nextElement();
			if(rectangle.x<x && rectangle.x+20>x && rectangle.y<y && rectangle.y+20>y){
				DefaultMutableTreeNode node=(DefaultMutableTreeNode)expenseurPosition.get(rectangle);
				TreePath path=new TreePath(node.getPath());
				 if(tree.isExpanded(path)){
	       	    	tree.collapsePath(path);	         
	       	    }else{
	       	    	// Collapses the previously expanded branch before expanding the new path.
	       	    	// Collapsing leaves lastExpandedPath unchanged.
	       	    	collapseBranch(lastExpandedPath, path);
	       	    	tree.expandPath(path);
	       	    	lastExpandedPath=path;
	       	    }
			break;
			}
		}
		
	}
	/**
	 * Walks up from the old path, collapsing each level, until it reaches an ancestor that
	 * contains the expanding path, and it never collapses the root. Example: with old path A/B/C
	 * and new path A/D, it collapses A/B/C and A/B and stops at A. Each collapse fires
	 * treeCollapsed and therefore a relayout.
	 */
	private void collapseBranch(TreePath pathToCollapse, TreePath pathExpending) {
		if(pathToCollapse==null || pathToCollapse.isDescendant(pathExpending)) return;// the expanding path lies in the same branch
		while(pathToCollapse.getParentPath()!=null && !pathToCollapse.isDescendant(pathExpending)){
			tree.collapsePath(pathToCollapse);
			pathToCollapse=pathToCollapse.getParentPath();
		}
	}
	public void collapseAll(){
		// Keeps the treeCollapsed handler from running refresh for each collapse below.
		treeExpansionEventVetoed=true;
		TreePath pathRoot=new TreePath(tree.getModel().getRoot());
		Enumeration<TreePath> enumeration = tree.getExpandedDescendants(pathRoot);
		// The paths are copied into a list first, so that collapsing does not change the expanded
		// set while it is being enumerated.
		ArrayList<TreePath> paths = new ArrayList<TreePath>();
		// The enumeration is null when the root is not expanded.
		while(enumeration != null && enumeration.hasMoreElements()){	
			paths.add(enumeration.nextElement());
		}
		// Deepest first: collapsing a path expands its collapsed ancestors again.
		paths.sort(Comparator.comparingInt(TreePath::getPathCount).reversed());
		for (TreePath path : paths)
			tree.collapsePath(path);
		treeExpansionEventVetoed=false;
	}
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
		
	}
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
		
	}
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
		
	}
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TreeExpansionListener#treeCollapsed(javax.swing.event.TreeExpansionEvent)
	 */
	public void treeCollapsed(TreeExpansionEvent event) {
		// Lays out again unless collapseAll is running; treeExpanded follows the same rule.
		if(!treeExpansionEventVetoed)
		refresh();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TreeExpansionListener#treeExpanded(javax.swing.event.TreeExpansionEvent)
	 */
	public void treeExpanded(TreeExpansionEvent event) {
		if(!treeExpansionEventVetoed)
		refresh();
	}
	public void refresh() {
		// Skipped during displayPath; otherwise the relayout clears the icon areas, and the
		// repaint fills them in again.
		if(vetoRefresh)return;
		redoLayout();
		revalidate();
		repaint();
	}
	/* (non-Javadoc)
	 * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
	 */
	public void valueChanged(TreeSelectionEvent event) {
		
	}
	
	/**
	 * Expands the path and each of its ancestors up to the root with refresh suppressed, then lays
	 * out once. It records the path so that the next expanding click collapses this branch.
	 */
	public void displayPath(TreePath treePath) {
		vetoRefresh=true;
		lastExpandedPath=treePath;
		while (treePath!=null) {
			tree.expandPath(treePath);
			treePath=treePath.getParentPath();
		}
		vetoRefresh=false;
		refresh();
	}
}
