/*
 * Lays out a tree of DefaultMutableTreeNode objects as a top-down diagram and paints it, sizing
 * each node from the TreeCellRenderer's preferred size. computeLayout puts the root at (0,0),
 * computeRectanglePosition recursively fills rectanglePosition with children rows centred under
 * each parent, and getPreferredSize unions those rectangles into preferredSize. paint shifts by
 * the smallest x from getRightLevel, then boundTree paints every node's renderer component in its
 * rectangle.
 */
package aldelin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;

public class NewGrapheTree extends JPanel {
	DefaultMutableTreeNode rootNode;

	JTree tree;

	/**
	 * Rightmost and leftmost grid columns reached, reset to 10 by getTheWidth and widened by
	 * getTreeWidth.
	 */
	int right = 0;

	int left = 0;
	int cellWidth = 50;
	int cellHeight = 50;
	int horizontalSpace = 5;
	int verticalSpace = 15;
	
	ArrayList<Line2D>  line= new ArrayList();

	public Dimension preferredSize = new Dimension();

	/**
	 * Bounds of every laid-out node; the root sits at (0,0) and children get negative x when their
	 * row is wider than the parent.
	 */
	private Hashtable<TreeNode, Rectangle> rectanglePosition = new Hashtable<TreeNode, Rectangle>();

	TreeCellRenderer renderer;

	public NewGrapheTree(DefaultMutableTreeNode rootNode, TreeCellRenderer renderer, JTree tree) {
		this.rootNode = rootNode;
		this.renderer = renderer;
		this.tree = tree;
		computeLayout(rootNode)	;	
	}

	private void computeLayout(DefaultMutableTreeNode rootNode) {		
		Component comp = renderer.getTreeCellRendererComponent(tree, rootNode
				.getUserObject(), false, true, false, 0, false);
		
		Dimension sizeComp = comp.getPreferredSize(); 
				
				
		Rectangle rectRootNode = new Rectangle(0, 0, sizeComp.width,
				sizeComp.height);
		// The root entry must exist before the recursive pass, which reads each parent's rectangle
		// to place its children.
		rectanglePosition.put(rootNode, rectRootNode);
		computeRectanglePosition(rootNode);
		preferredSize = getPreferredSize(rectanglePosition);
		this.setSize(preferredSize);

	}

	public void setRootNode(DefaultMutableTreeNode rootNode) {
		this.rootNode = rootNode;
		preferredSize=new Dimension();
		// A fresh map drops the previous tree's rectangles, which getPreferredSize and
		// getRightLevel would otherwise still include.
		this.rectanglePosition=new Hashtable<TreeNode, Rectangle>();	
		computeLayout(rootNode);		
	}

	public void setSize(Dimension d) {

	}

	/**
	 * Adds each user object, cast to JComponent, at grid cell (x, y) scaled by 45 and 35 pixels in
	 * a 40 by 30 box; children go on row y+1 centred on x, so three children of column 4 take
	 * columns 3, 4 and 5.
	 */
	public void parcoursArbre(DefaultMutableTreeNode node, int x, int y) {
		String className = node.getUserObject().getClass().getName();
		
		int nombreFils;

		add((JComponent) node.getUserObject(), new Rectangle(x * 45, y * 35, 40, 30));

		nombreFils = node.getChildCount();
		if (nombreFils > 0) {
			x -= nombreFils / 2;

			for (int i = 0; i < nombreFils; i++) {
				parcoursArbre((DefaultMutableTreeNode) (node.getChildAt(i)), x
						+ i, y + 1);
			}
		}
	}

	/**
	 * Returns the number of grid columns the tree spans, using parcoursArbre's column rule from
	 * column 10; a lone root gives 10-10+1 = 1.
	 */
	public int getTheWidth(DefaultMutableTreeNode node) {
		right = 10;
		left = 10;
		getTreeWidth(node, 10, 1);

		return right - left + 1;
	}

	/**
	 * A row of n children spans columns x - n/2 to x - n/2 + n - 1, e.g. 9 to 10 for two children
	 * of column 10.
	 */
	public void getTreeWidth(DefaultMutableTreeNode node, int x, int y) {
		String className = node.getUserObject().getClass().getName();
			
		int nombreFils;

		nombreFils = node.getChildCount();
		if (nombreFils > 0) {
			x -= nombreFils / 2;
			if (x < left)
				left = x;
			if (x + nombreFils - 1 > right)
				right = x + nombreFils - 1;
			for (int i = 0; i < nombreFils; i++) {
				getTreeWidth((DefaultMutableTreeNode) (node.getChildAt(i)), x
						+ i, y + 1);
			}
		}
	}

	public Dimension getPreferredSize(DefaultMutableTreeNode rootNode) {
		Dimension d = new Dimension();

		return d;
	}

	// Smallest x of all node rectangles (never above 0)
	public int getRightLevel(Hashtable hRect) {
		int leftLevel = 0;
		Collection<Rectangle> colRect = hRect.values();
		Iterator<Rectangle> i = colRect.iterator();
		while (i.hasNext()) {
			Rectangle compare = i.next();
			leftLevel = Math.min(leftLevel, compare.x);

		}
		return leftLevel;
	}

	/**
	 * Width covers children at negative x as well, matching the shift paint applies.
	 */
	public Dimension getPreferredSize(Hashtable hRect) {

		Collection<Rectangle> colRect = hRect.values();

		Rectangle total = null;
		Iterator<Rectangle> i = colRect.iterator();
		while (i.hasNext()) {
			Rectangle compare = i.next();
			if (total == null)
				total = compare;
			total = total.union(compare);
		}

		return new Dimension(total.width, total.height);

	}

	/**
	 * Places a node's children in one row below it, depth first. The row, sized by
	 * getChildPreferedSize, is centred on the parent's centre, and each child is centred
	 * vertically on yLine. Example: parent at x=0 width 60, children widths 40 and 50 give a row
	 * of 95, so xCurseur = 30 - 47 = -17 and the children start at x=-17 and x=28.
	 */
	public void computeRectanglePosition(DefaultMutableTreeNode rootNode) {
		
		int childNumber=rootNode.getChildCount();		
		
		Dimension dimChild=getChildPreferedSize(rootNode);
		Rectangle rectParent =rectanglePosition.get(rootNode);
		
		
		
		
		int xCurseur=rectParent.width/ 2+rectParent.x-dimChild.width/2;	
		
		int yLine=rectParent.y+rectParent.height + verticalSpace+dimChild.height/2;
		
		Rectangle rectChild=null;
		for(int i=0;i< childNumber;i++){
			Component compChild=renderer.getTreeCellRendererComponent(
	                 tree, ((DefaultMutableTreeNode) rootNode.getChildAt(i)).getUserObject(),
	                 false, true, false, 0, false);
		
			int yChildPosition=-compChild.getPreferredSize().height/2+yLine;
			rectChild= new Rectangle(xCurseur,yChildPosition,compChild.getPreferredSize().width,compChild.getPreferredSize().height);		
			rectanglePosition.put(rootNode.getChildAt(i),rectChild );
			computeRectanglePosition((DefaultMutableTreeNode) rootNode.getChildAt(i));			
			xCurseur += compChild.getPreferredSize().width + horizontalSpace;
		}		
	}

	/**
	 * Row size for a node's children: summed widths plus horizontalSpace between neighbours, and
	 * the tallest height. Three 40-wide children give 3*40 + 2*5 = 130; a leaf gives (0,0).
	 */
	public Dimension getChildPreferedSize(DefaultMutableTreeNode rootNode){
		
		int childNumber=rootNode.getChildCount();
		
		if(childNumber==0)
			return new Dimension(0,0);
			
		int largeur=0;	
		int hauteur=0;
		
				
		Component compChild;
		for(int i=0;i< childNumber;i++){
			compChild=renderer.getTreeCellRendererComponent(
	                 tree, ((DefaultMutableTreeNode) rootNode.getChildAt(i)).getUserObject(),
	                 false, true, false, 0, false);
			
			largeur+= compChild.getPreferredSize().width;		
			
				if(compChild.getPreferredSize().height > hauteur)
				hauteur = compChild.getPreferredSize().height ;
		}
		
		largeur +=(childNumber-1)*horizontalSpace; 
		return new Dimension(largeur,hauteur);
	}

	
	
	/**
	 * Paints nodes in pre-order. The renderer must return a JLabel; it is made opaque on white so
	 * it covers whatever lies behind it. tx and ty are passed on unchanged.
	 */
	public void boundTree(Graphics g, DefaultMutableTreeNode node, int tx, int ty) {
		Rectangle rect = rectanglePosition.get(node);
		Rectangle rectTranslated = new Rectangle(rect.x + tx, rect.y + ty, rect.width,
				rect.height);

		Component comp = renderer.getTreeCellRendererComponent(tree, node
				.getUserObject(), false, true, false, 0, false);

		// The label paints at its own origin, so the graphics is moved to the rectangle and moved
		// back before the next node.
		g.translate(rect.x, rect.y);
		
		((JLabel)comp).setSize(new Dimension(rect.width, rect.height));
		((JLabel)comp).setOpaque(true);
		((JLabel)comp).setBackground(Color.white);
		
		
		((JLabel)comp).paint(g);
		g.translate(-rect.x, -rect.y );
		
		
		int nombreFils = node.getChildCount();
		
		for (int i = 0; i < nombreFils; i++) {
			boundTree(g, (DefaultMutableTreeNode) (node
					.getChildAt(i)), tx, ty);
		}
	}

	public void paint(Graphics g) {
		super.paint(g);
		
		 // Brings children at negative x into view: a leftmost node at -17 lands at 0.
		 g.translate(-getRightLevel(rectanglePosition), 0);
		 boundTree(g,rootNode,20,20);	
	}
	
	/**
	 * Draws connectors from each user object's Component bounds, not rectanglePosition: with
	 * several children, a stub from the parent's bottom centre to a bar verticalSpace/2 below,
	 * spanning first to last child centre, then a drop to each child's top; with one child, one
	 * vertical line. Recurses into every child.
	 */
	private void drawLinesToChild(DefaultMutableTreeNode rootNode, Graphics g){
		 if(rootNode.getChildCount()>0){
		 	int xLine=0;
		 	
		 	if(rootNode.getChildCount()>1){	
		 		Component compFirst=(Component) ((DefaultMutableTreeNode) rootNode.getFirstChild()).getUserObject();
		 		Component compLast=(Component) ((DefaultMutableTreeNode) (rootNode.getLastChild())).getUserObject();
		 		Component compRoot=(Component)rootNode.getUserObject();
		 		
		 		Rectangle rootRectangle=compRoot.getBounds();
		 		Rectangle firstRectangle=compFirst.getBounds();
		 		Rectangle lastRectangle=compLast.getBounds();
		 		
				int yLine=rootRectangle.y + rootRectangle.height+verticalSpace/2;
				int xDeb=firstRectangle.x + firstRectangle.width/2;
				int xEnd=lastRectangle.x + lastRectangle.width/2;
					 		
		 		
		 		g.drawLine(xDeb,yLine,xEnd ,yLine);
 				xLine=rootRectangle.x +  rootRectangle.width/2;		
		 		g.drawLine(xLine,rootRectangle.y + rootRectangle.height ,xLine,yLine);		 		
		 		
		 		
		 		for(int i=0;i<rootNode.getChildCount();i++){
		 			Component compChild=(Component) ((DefaultMutableTreeNode) (rootNode.getChildAt(i))).getUserObject();
			 		Rectangle childRectangle=compChild.getBounds();
			 		
			 		xLine=childRectangle.x +  childRectangle.width/2;  		
			 		g.drawLine(xLine,yLine,xLine,childRectangle.y);
		 		}
		 	}
		 	else {
		 		
		 		Component compChild=(Component) ((DefaultMutableTreeNode) rootNode.getFirstChild()).getUserObject();
		 		Component compRoot=(Component)rootNode.getUserObject();
		 		
		 		Rectangle rootRectangle=compRoot.getBounds();
		 		Rectangle firstRectangle=compChild.getBounds();
		 		
		 		xLine=rootRectangle.x +  rootRectangle.width/2;		
		 		g.drawLine(xLine, rootRectangle.y + rootRectangle.height ,
		 				    xLine,firstRectangle.y);
		 		
		 	}
	 		for(int i=0;i<rootNode.getChildCount();i++){
	 			drawLinesToChild((DefaultMutableTreeNode) (rootNode.getChildAt(i)),g);
	 		}
		} 
	}

	public int getScrollableUnitIncrement(Rectangle visible, int orientation,
			int direction) {

		return 20;
	}

	public int getScrollableBlockIncrement(Rectangle visible, int orientation,
			int direction) {
		return 50;
	}

	/**
	 * Returns the size from the last computeLayout.
	 */
	public Dimension getPreferredScrollableViewportSize() {
		return preferredSize;
	}

	public boolean getScrollableTracksViewportHeight() {
		return false;
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

}
