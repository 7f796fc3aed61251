/*
 * Lazily creates one shared holder of icons loaded from class-relative resources: twenty numbered
 * animation frames plus computer, database and file icons. getInstance builds it on its first
 * call, and the constructor's loading runs once for that instance.
 */
package waiter;

import java.net.URL;

import javax.swing.ImageIcon;

public class ImageProvider {
	
	private static ImageProvider imageProvider = null;
	// la table des images pour les labels  0 a 19
	ImageIcon [] labelTable = new ImageIcon [20];
	ImageIcon bd = null;
	ImageIcon pc = null;
	ImageIcon fichier = null;
	
	
	private ImageProvider() {
		loadImage();
	}
	
	
	
	private void loadImage()
	{
		for (int i = 0 ; i < labelTable.length ; i++)
	    	{
	      		// Frames come from img/0.gif through img/19.gif, resolved relative to this class's
	      		// package.
	      		URL url = getClass().getResource("img/"+ i + ".gif");
	      		labelTable[i] = new ImageIcon(url);
	    	}
	    	
	      	URL url = getClass().getResource("img/pc.gif");
	      	pc = new ImageIcon(url);
	      	
	      	url = getClass().getResource("img/bd.gif");
	      	bd = new ImageIcon(url);
	      	
	      	url = getClass().getResource("img/fichier.gif");
	      	fichier = new ImageIcon(url);
	}


	public static ImageProvider getInstance(){
		if(imageProvider == null) imageProvider = new ImageProvider();
		return imageProvider;
	}



	/**
	 * There is no bounds check, so an index outside 0..19 throws ArrayIndexOutOfBoundsException.
	 */
	public ImageIcon getImage(int imageIndex) {
		return labelTable[imageIndex];
	}



	public ImageIcon getBd() {
		return bd;
	}



	public void setBd(ImageIcon bd) {
		this.bd = bd;
	}



	public ImageIcon getPc() {
		return pc;
	}



	public void setPc(ImageIcon pc) {
		this.pc = pc;
	}



	public ImageIcon getFichier() {
		return fichier;
	}



	public void setFichier(ImageIcon fichier) {
		this.fichier = fichier;
	}
	
	
	

}
