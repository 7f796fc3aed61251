/*
 * Calendar dialog built on JDialogPaneBox that stacks a month chooser and a year chooser above a
 * day chooser. designContent builds and lays out the three choosers. It then passes the day
 * chooser to the other two, and passes this dialog back to the day chooser. choisir is the entry
 * point: it creates the dialog, shows it and reads the day chooser's selection once setVisible
 * returns. Only validationPerformed marks the selection as confirmed; cancellationPerformed and
 * annulationPerformed just dispose, so choisir then returns null.
 */
package calendar;

import dialog.JDialogPaneBox;
import dialog.JDialogPanelEvent;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class JCalendarChooser extends JDialogPaneBox {   

	/**
	 * Written only by validationPerformed; while it stays false, choisir returns null.
	 */
	private  boolean confirmationSelection=false;
        
	private  JDayChooser dayChooser=null;
	private  JYearChooser yearChooser=null;
	private  JMonthChooserNew monthChooser=null;
        /**
         * Passed unchanged, together with dateArrayOfSelectable, to the JDayChooser, which applies
         * them to the day grid.
         */
        Date[] dateUnabled=null;
        boolean dateArrayOfSelectable=false;
        
        public JCalendarChooser(JFrame frame,String title,boolean modal,Date[] dateUnabled,boolean dateArrayOfSelectable){
            super(frame,title,modal);
            this.setName("calendarChooser");
            this.dateUnabled=dateUnabled;
            this.dateArrayOfSelectable=dateArrayOfSelectable;
            // Must follow the two field assignments above, because designContent hands them to the
            // JDayChooser it creates.
            this.addScreen(this.designContent());
           
            this.setHelpEnabled(false);
            this.setValidationEnabled(true);
            this.setSize(new Dimension(350,400));
            this.setLocationRelativeTo(null);
        }
        public JPanel designContent(){
            JPanel panelRoot=new JPanel(new GridBagLayout());
            panelRoot.setBorder(new EmptyBorder(5, 5, 5,5));
            // One constraints object is reused, so values set for an earlier cell carry over: the
            // year chooser keeps gridy 0 and fill BOTH, and only gridx and weightx change. Month
            // and year share the width 0.6 to 0.4.
            GridBagConstraints c=new GridBagConstraints();
            c.gridx=0;
            c.gridy=0;
            c.fill=GridBagConstraints.BOTH;
            c.weightx=0.6;                    
            this.monthChooser=new JMonthChooserNew(true);
            this.monthChooser.setPreferredSize(new Dimension(150,25));
            
            panelRoot.add(this.monthChooser,c);
            c.weightx=0.4;
            c.gridx=1;            
            this.yearChooser=new JYearChooser();
            this.yearChooser.setPreferredSize(new Dimension(100,25));
            panelRoot.add(this.yearChooser,c);
            
            this.dayChooser=new JDayChooser(this.dateUnabled,this.dateArrayOfSelectable);
          
            this.dayChooser.setJCalendarChooser(this);
            // Row 1 spans both header columns (gridwidth 2) and, with weighty 1, takes all extra
            // height, separated from the header by a 10-pixel top inset.
            c.gridy=1;
            c.gridx=0;
            c.gridwidth=2;
            c.fill=GridBagConstraints.BOTH;
            c.weightx=1;
            c.weighty=1;
            c.insets=new Insets(10, 0, 0, 0);
            panelRoot.add(this.dayChooser,c);
            // The wiring runs after every chooser exists, since each set call needs the day
            // chooser already built.
            this.monthChooser.setDayChooser(this.dayChooser);
            this.monthChooser.setYearChooser(this.yearChooser);
            this.yearChooser.setDayChooser(this.dayChooser);
            return panelRoot;
        }
      
        /**
         * Returns the days chosen in the day chooser, or null when the dialog is closed without
         * validation; singleSelectionMode is written straight into the day chooser before showing.
         */
        public  static ArrayList<Date> choisir(String title,JFrame frame,Date[] dateArray,boolean dateArrayOfSelectable,
                String cartouchTitle,String cartouchContent,boolean singleSelectionMode){
             JCalendarChooser chooser=new JCalendarChooser(frame,title,true,dateArray,dateArrayOfSelectable);
              chooser.dayChooser.singleSelectionMode=singleSelectionMode;
              chooser.setCartouchTitle(cartouchTitle);
              chooser.setCartouchContent(cartouchContent);
	      // The result is read right after this call, so the code relies on the modal flag passed
	      // as true to make setVisible wait until the dialog is disposed.
	      chooser.setVisible(true);  
              DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
              String dateString= chooser.dayChooser.day + "/" + (chooser.monthChooser.getMonth() + 1) + "/" + chooser.yearChooser.year;
              // Dispose alone leaves the flag false, so only a validated close reaches the return
              // below.
              if(!chooser.confirmationSelection ){return null;}
              // Hands back the day chooser's own selectedDay list; nothing here copies it.
              return chooser.dayChooser.selectedDay;              
	}
        public static void main( String[] s ) {
		new WindowAdapter() {
                        @Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		};
	}              
        @Override
        public void annulationPerformed(JDialogPanelEvent evt){
            this.dispose();
        }
        
        @Override
        public void cancellationPerformed(JDialogPanelEvent evt){
            this.dispose();
        }
        
        @Override
        public void helpPerformed(JDialogPanelEvent evt){
            
        }
        
        @Override
        public void pageDisplayed(JDialogPanelEvent event){
        }
        
        @Override
        public void validationPerformed(JDialogPanelEvent event){
            // The flag is set before dispose so it is already true when choisir resumes after
            // setVisible.
            this.confirmationSelection= true;
            this.dispose();
        }
}
