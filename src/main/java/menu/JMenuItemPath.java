/*
 * Menu item that shows a path shortened to its first segment and file name, while getLabel returns
 * the full path. The constructor and setLabel both store the full path and hand the shortened text
 * to the superclass.
 */
package menu;

import java.io.File;
import java.net.MalformedURLException;
import java.util.StringTokenizer;

import javax.swing.JMenuItem;

public class JMenuItemPath extends JMenuItem {
	String labelEffectif = "";
	String labelDisplayed= "";
	
	public JMenuItemPath(String label) {
		this.labelEffectif = label;
		this.labelDisplayed = getLabelDisplayed(label);
		super.setLabel(labelDisplayed);
	}
	
	/**
	 * Builds "volume/.../name", e.g. "home/.../notes.txt" for "/home/ann/notes.txt"; if toURL
	 * throws MalformedURLException the full label is shown.
	 */
	private String getLabelDisplayed(String label){
		String labelRetour ="";
		try {
			File file = new File(label);
			file.toURL();
			String fileParent = getVolume(file);	
			labelRetour = fileParent + "/.../" + file.getName();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			labelRetour =label;
		}
		return labelRetour;
	}
		
	
	/**
	 * Overrides the superclass getter so callers get the full path, not the shown text.
	 */
	public String getLabel(){
		return labelEffectif;
	}
	
	public void setLabel(String label){
		this.labelDisplayed = getLabelDisplayed(label);
		this.labelEffectif = label;
		super.setLabel(labelDisplayed);	
	}
	
	/**
	 * Splits on backslashes and slashes and returns the first segment of the absolute path: "home"
	 * for "/home/ann/notes.txt", "C:" for "C:\dir\file.txt" on Windows.
	 */
	public String getVolume(File file){
		String path = file.getAbsolutePath();
		String separater = "\\/";
		StringTokenizer st = new StringTokenizer(path, separater);
		if (st.hasMoreTokens() == true){
			return st.nextToken();
		}
		else
			return "";
	}
	
	

}
