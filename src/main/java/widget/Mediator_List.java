/*
 * Presents a DefaultListModel in a single-selection list whose Up and Down buttons swap the
 * selected item with its neighbour. An optional Vector passed to setCorrelatedList is reordered in
 * step, so it must have at least as many entries as the list. A separate index, pointeur, marks
 * one position. It follows the marked item when that item is moved, and shifts by one when another
 * item is swapped past it.
 */
package widget;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Mediator_List extends JPanel implements ListSelectionListener, ActionListener{
    private JList list;
    private DefaultListModel listModel;
    /**
     * Starts at 0 and is never clamped; setObjectOnPointeur ignores it when it is out of range.
     */
    private int pointeur;

    private JButton up;
    private JButton down;
    
    //Objet correlated
	private Vector vecteur=null;

    public Mediator_List(DefaultListModel listModel) {
        this.listModel = listModel;
        
        list = new JList(listModel);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setSelectedIndex(0);
        list.addListSelectionListener(this);
        JScrollPane listScrollPane = new JScrollPane(list);

        up = new JButton("  Up  ");
        up.addActionListener(this);

        down = new JButton(" Down ");
        down.addActionListener(this);

        JPanel buttonPane = new JPanel();
        buttonPane.add(up);
        buttonPane.add(down);
        	
        setLayout(new BorderLayout());
        add(listScrollPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
    }
    
    
    
    
    
    
    
    
    /**
     * 
     * @return true if there is at least two doublon
     */
    public boolean hasDoublon(){
    	// Compares every pair once, and the elements must be Strings or the cast throws
    	// ClassCastException. A list of fewer than two items returns false.
    	Object[] stringList=listModel.toArray();
		boolean hasDoublon=false;
		for (int i = 0;i < stringList.length -1;i++){
			for (int e= i+1;e < stringList.length;e++){
				if(((String)stringList[e]).equals(stringList[i])){
					hasDoublon=true;
				}
			}
		}
		return hasDoublon;
    }
  
    
    
    
    
  
 
    
    public DefaultListModel getList(){
    	return listModel;
    }
    
    /**
     * index must lie within the model's current size, or DefaultListModel.set throws.
     */
    public void setObject(Object element,int index){
    	listModel.set(index,element);
    }
    
    
    public void setObjectOnPointeur(Object element){
    	// Only a pointeur within 0..size-1 updates the list; any other value leaves it unchanged.
    	if(pointeur>=0&&pointeur<listModel.size()){
    		listModel.set(pointeur,element);
	}
    }
    
    public void setPointeur(int pointeur){
    	this.pointeur=pointeur;
    }
    
    
    public void setCorrelatedList(Vector vecteur){
    	this.vecteur=vecteur;
    }
    
    /**
     * move up / down a selection on list.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
    	//monter
        if (e.getSource()==up){
        	int index = list.getSelectedIndex();
            boolean selectedPointeur=false;
            // Checked before the move, because index changes below.
            if(index==pointeur){ selectedPointeur=true;}
            if(index> 0){  //If it is not the first element
                Object objet=listModel.get (index);
                listModel.remove(index);
                index--;
                listModel.insertElementAt(objet,index);
                list.setSelectedIndex(index);
                
                //fisrt Index correlated
                if (vecteur!= null){ 
                	// Steps back to the original slot so the correlated item there moves up in
                	// step; index ends at the new position again.
                	index++;
                    Object objetCorrelated=vecteur.get (index);
                    vecteur.remove(index);
                    index--;
                    vecteur.insertElementAt(objetCorrelated,index);
        		}
            	// For example, moving item 3 up to 2 while pointeur is 2 pushes the marked item to
            	// 3, so pointeur becomes 3.
            	if(index==pointeur && selectedPointeur==false){pointeur++;}
            	// When the moved item is the marked one, the pointer follows it to its new slot.
            	if(selectedPointeur==true){pointeur=index;}
            }
        }
        
        //descendre
        if (e.getSource()==down ){
            //Get index of item selected  
            int index = list.getSelectedIndex();
            boolean selectedPointeur=false;
            if(index==pointeur){selectedPointeur=true;}
            // Requires a selection, since getSelectedIndex returns -1 without one, and excludes
            // the last row.
            if(index >= 0 && index <  (listModel.size()-1) ){ //if an element is selected and it is not the last one
                //Move item down         
                Object objet=listModel.get (index);
                listModel.remove(index);
                index++;
                listModel.insertElementAt(objet,index);
                
                // objet corellated                
                if (vecteur!= null){
                	index--;
                	Object objetCorrelated=vecteur.get (index);
                	vecteur.remove(index);
                	index++;
                	vecteur.insertElementAt(objetCorrelated,index);
                }
                
                //Select the new position of item         
                list.setSelectedIndex(index);
            	// For example, moving item 1 down to 2 while pointeur is 2 pulls the marked item
            	// up to 1, so pointeur becomes 1.
            	if(index==pointeur && selectedPointeur==false){pointeur--;}
            	if(selectedPointeur==true){pointeur=index;}
            }
        }
        
        
    }
      
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Selection changes trigger no action.
        if (e.getValueIsAdjusting() == false) {} 
    }
    
    
    public void selectIndex(int index){
    	list.setSelectedIndex(index);
    	// Scrolls the list so the selected row is in view.
    	list.ensureIndexIsVisible(index);
    }
    
    public static void main(String[] s) {
        JFrame frame = new JFrame();
        
        DefaultListModel listModel = new DefaultListModel();
        listModel.addElement("Jane Doe");
        listModel.addElement("John Roe");
        listModel.addElement("Paula Poe");
        listModel.addElement("Max Moe");
        
        
        Mediator_List medList = new Mediator_List(listModel);
        frame.setContentPane(medList);       
        
        frame.addWindowListener ( new WindowAdapter () {
        	@Override
        	public void windowClosing (WindowEvent e)  {
        	System.exit(0);
        	} // end of windowClosing()
        } ); 
        frame.pack();
        frame.setSize(400, 300);
        frame.setVisible(true);
    }
}
