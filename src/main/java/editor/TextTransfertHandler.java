/*
 * Transfer handler that hands both the import check and the import to TransferHandler's standard
 * behaviour.
 */
package editor;

import javax.swing.TransferHandler;

public class TextTransfertHandler extends TransferHandler {
	
	public boolean canImport(TransferSupport supp){
		supp.getDataFlavors();
		return super.canImport(supp);
	}
	
	public boolean importData(TransferSupport supp){
	
		return super.importData(supp);
	}

}
