/*
 * Callback for objects that are notified when a style attribute set changes.
 */
package editor;

public interface AttributeSetEventListener{
	public void attributeSetChanged(StyleChangeEvent ev);
}
