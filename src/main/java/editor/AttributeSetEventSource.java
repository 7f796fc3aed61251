package editor;

import java.util.ArrayList;

import javax.swing.text.MutableAttributeSet;

/**
 * Interface fields are static and final, so every implementer shares one listener list.
 */
public interface  AttributeSetEventSource{
	/**
	* Les tecouteurs de l'objet qui veulent recevoir une notification de changement d'attribut
	*/
	public ArrayList<AttributeSetEventListener> mutableAttributeSetChangeListenerList = new ArrayList<>();
	
	public void fireMutableAttributeSetChange(MutableAttributeSet source);

	public void addMutableAttributeSetChangeListener(AttributeSetEventListener listener);

}
