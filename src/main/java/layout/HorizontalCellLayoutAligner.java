/*
 * Spreads same-sized components across one row of the container's CellLayout area with equal gaps,
 * adding each with a Rectangle constraint; the container's layout must already be a CellLayout.
 */
package layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

public class HorizontalCellLayoutAligner {
	int interspace=0;	
	int width=0;
	int height=0;
	int ypos=0;
	
	CellLayout layout;
	Container container;
	
	boolean aligonOnMiddle=true;
	
	public HorizontalCellLayoutAligner(Container container,int width,int height){
		this.container=container;
		this.layout=(CellLayout) container.getLayout();
		this.width=width;
		this.height=height;
	}
	
	public void addLayoutComponent(Component comp, Object constraints){
		
	}
	public void addLayoutComponents(Component[] allComps){
		
		// One more gap than components leaves margins at both ends: width 300 and three 60-wide
		// components give (300-180)/4 = 30, so x = 30, 120, 210.
		interspace=(layout.dimensionLay.width-allComps.length*width)/(allComps.length+1);
		// When false, ypos keeps its value from setYpos.
		if(aligonOnMiddle==true)
			ypos=(layout.dimensionLay.height-height)/2;
		
		for(int i=0;i<allComps.length;i++){
				container.add(allComps[i],new Rectangle(interspace*(i+1)+width*i,ypos,width,height));
		}
	}

	public int getYpos() {
		return ypos;
	}

	public void setYpos(int ypos) {
		this.ypos = ypos;
	}

	public boolean isAligonOnMiddle() {
		return aligonOnMiddle;
	}

	public void setAligonOnMiddle(boolean aligonOnMiddle) {
		this.aligonOnMiddle = aligonOnMiddle;
	}
}
