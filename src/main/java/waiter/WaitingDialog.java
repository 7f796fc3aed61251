/*
 * Wraps a Horloge panel in an undecorated window sized 250 by 100 and centred on the owner frame.
 * start shows the window and launches the panel's animation thread. close asks the panel to stop,
 * waits until its threadStoped flag turns true, then disposes the window. getInstance hands out
 * one shared window built with no owner, an empty message and the database-to-computer type.
 */
package waiter;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.border.BevelBorder;

public class WaitingDialog extends JWindow{

	JProgressBar progressBar;
	public Horloge horloge = null;
	String message = "";
	
	public static final int Type_DB_TO_PC = Horloge.Type_DB_TO_PC;
	public static final int Type_PC_TO_DB = Horloge.Type_PC_TO_DB;
	public static final int Type_PC_TO_XML = Horloge.Type_PC_TO_XML;
	
	private static WaitingDialog waitingDialog = null;
	
	// constructeur prive :
	private WaitingDialog() { this(null, "", Type_DB_TO_PC); }
	
	/**
	 * @return the shared instance, created on first call
	 */
	public static WaitingDialog getInstance(){
		if( waitingDialog == null) waitingDialog = new WaitingDialog();
		return waitingDialog;
	}
	
	
	public WaitingDialog(JFrame frame, String message, int type) {
		
		super(frame);
		setName("waiterFrame");
		this.message = message;
		// type takes the Horloge constants, which the Type_ values here name.
		horloge = new Horloge(message, type);
		horloge.setBorder(new BevelBorder(BevelBorder.RAISED));
		
		((JComponent)this.getContentPane()).setDoubleBuffered(true);
		getContentPane().add(horloge);
		
		setSize(new Dimension(250, 100));
		setLocationRelativeTo(frame);
		
		
		
	}

	public void close() {
		
		//return when thread is stopped :
		horloge.setStop(true);
		// Spins until run exits, and run finishes only after the frame index wraps to 0, so this
		// can wait up to a full animation cycle. If start was never called, the flag is already
		// true and the loop ends at once.
		while (!horloge.threadStoped) { }
		dispose();
	}
	
	/**
	 * Only for test purpose:
	 * @param args
	 */
	public static void main(String[] args) {
		
		JFrame frame = new JFrame();
		frame.setSize(400, 400);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		
		WaitingDialog waiter = new WaitingDialog(frame, "bla",Type_DB_TO_PC);
		waiter.start();
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			
			e.printStackTrace();
		}
		waiter.close();
		
	}

	public void start(){
		
		this.setVisible(true);
		// Each call starts a new thread on the same panel.
		Thread thread=new Thread(horloge);
	    thread.start();
	}
	
	
}
