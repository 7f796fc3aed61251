/*
 * Shows an animated transfer indicator with a fixed database icon on the left, a frame-cycling
 * label in the middle, a right icon chosen by the type constant, and the message text below. The
 * panel runs on its own thread. Each pass of run calls animate, then sleeps 40 ms, with an extra
 * 650 ms pause whenever the frame index has wrapped to 0. After setStop(true) the loop keeps going
 * until that wrap, so a stopped animation always rests on frame 0. threadStoped is the flag other
 * classes poll to learn that the loop has exited.
 */
package waiter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Horloge extends JPanel implements Runnable {

	Thread tr;
	Image imgTmp;
	Graphics gTmp;
	/**
	 * animate wraps imageIndex back to 0 when it reaches this value, so frames 0 to 18 are
	 * requested from ImageProvider.
	 */
	int imageNumber = 19;
	int imageIndex = 0;
	private volatile boolean stop = false;
	JLabel labelDroite = new JLabel();
	JLabel labelGauche = new JLabel(); 
	JLabel labelPlaced = new JLabel("l");
	private JLabel animatedLabel = new JLabel();
	String message = ""; //Exporting, ...
	Color couleurFond = new Color(214,210,201);
	int type = Type_DB_TO_PC;
	/**
	 * Starts true so a panel that was never run reads as stopped; run sets it false on entry and
	 * true on exit.
	 */
	volatile boolean threadStoped = true;

	public static final int Type_DB_TO_PC = 0;
	public static final int Type_PC_TO_DB = 1;
	public static final int Type_PC_TO_XML = 2;
	
	public Horloge(String message,int type) {
		this.type = type;
		setOpaque(true);
		
		setBackground(couleurFond);
		this.message = message;
		setDoubleBuffered(true);
		design();
		setOpaque(true);
	}
	
	public void design(){
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0; c.gridy = 0; c.weightx = 0.5; c.anchor = GridBagConstraints.LINE_END;
		labelGauche.setIcon(ImageProvider.getInstance().getBd()); 
		add(labelGauche,c); 
		
		c = new GridBagConstraints(); 
		c.gridx = 1; c.gridy = 0;
		add(animatedLabel,c);
		
		c = new GridBagConstraints();
		c.gridx = 2; c.gridy=0; c.weightx = 0.5; c.anchor = GridBagConstraints.LINE_START;
 		// Only Type_DB_TO_PC shows the computer icon on the right; the other two types reuse the
 		// database icon.
 		if(type == Type_DB_TO_PC)
 		{
 			labelDroite.setIcon(ImageProvider.getInstance().getPc());
 		}
 		else{
 			labelDroite.setIcon(ImageProvider.getInstance().getBd());
 		}
		add(labelDroite,c); 
		
		c = new GridBagConstraints();
		c.gridx = 0; c.gridy=1; c.gridwidth = 3;
		add(new JLabel(message),c);
	}
	
	@Override
	public void run() {
		threadStoped = false;
		// Keeps looping after stop is set until the frame index wraps to 0, so the animation halts
		// on its first frame.
		while (!stop || imageIndex != 0){
			animate();
			try {
				// Frame 0 is held for 690 ms in total (650 plus 40), against 40 ms for every other
				// frame.
				if(imageIndex == 0) Thread.sleep(650);
				Thread.sleep(40); 
				revalidate();
				repaint();
			} catch (InterruptedException e) {
			}
		}
		threadStoped = true;
	}
	
	public void animate(){
		imageIndex ++;
		if (imageIndex == imageNumber) imageIndex = 0;
		displayedImage(ImageProvider.getInstance().getImage(imageIndex));
	}
	
	public void displayedImage(ImageIcon icon){
		animatedLabel.setIcon(icon);
	}
	
	/**
	 * Only for test purpose :
	 * @param args
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(new Dimension(400,400));
		Horloge horloge = new Horloge("yet yet yet",Type_PC_TO_DB);
		frame.getContentPane().add(horloge);
		frame.setVisible(true);
		new Thread(horloge).start();
	}

	public boolean isStop() {
		return stop;
	}

	public void setStop(boolean b) {
		stop = b;
	}


}
