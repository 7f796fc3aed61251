/*
 * AWT event that carries one MutableAttributeSet from the toolbar to its listeners, through a
 * public field named like its type and a getter and setter.
 */
package editor;

import java.awt.AWTEvent;

import javax.swing.text.MutableAttributeSet;

public class StyleChangeEvent extends AWTEvent {
    public StyleChangeEvent(Object source, int id) {
        super(source, id);
    }

    public MutableAttributeSet MutableAttributeSet;

    public 	MutableAttributeSet getMutableAttributeSet(){
    	return this.MutableAttributeSet;
    }

    public void setMutableAttributeSet(MutableAttributeSet mutableAttributeSet) {
    	this.MutableAttributeSet = mutableAttributeSet;
    }
}
