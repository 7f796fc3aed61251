package editor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/*
 * Simple filter accepting directories and files with a single given extension
 */
public class SimpleFilter extends FileFilter {

	/**
	 * Holds the leading dot, e.g. ".png", because accept compares the name from its last dot
	 * onward.
	 */
	String extension = "";

	/**
	 * Filters extension
	 */
	public SimpleFilter(String extension) {
		this.extension = extension;
	}

	/**
	 * Directories always pass so the user can browse. "a.tar.PNG" matches ".png": last dot only,
	 * case ignored.
	 */
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}

		String name = f.getName();
		// find the last point because some files' names can contain more than 1
		// "."
		int pointLocation = name.lastIndexOf(".");
		// Names without a dot never match.
		if (pointLocation < 0) {
			return false;
		}
		String currentExtension = name.substring(pointLocation);

		if (currentExtension != null) {
			if (currentExtension.equalsIgnoreCase(extension)) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public String getDescription() {
		return extension; // it is just for the field combobox
	}

}
