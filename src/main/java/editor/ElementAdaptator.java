/*
 * Turns a Swing text Element into strings: a debug line with the element and, for leaves, its
 * text, plus HTML-style opening and closing tags. The tag methods read the element's NameAttribute
 * and emit nothing unless it is an HTML.Tag other than CONTENT. The opening tag also appends the
 * element's HTML attributes.
 */
package editor;

import java.util.Enumeration;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;

/**
 *
 * Adaptateur pour convertir un element en String selon une representation particuliere
 */
public class ElementAdaptator{
    /**
     * L'element adapté
     */
    Element element;
    /**
     * Constructeur par défaut pour l'adaptateur.
     * @param element
     * 	L'élement adapté
     */
    public ElementAdaptator(Element element){
        this.element=element;
    }

    /**
     * @return element
     */
    public Element getElement() {
        return element;
    }

    /** Fixe l'élément sur lequel l'element adapaté va travailler.
     * @param element The element to set.
     */
    public void setElement(Element element) {
        this.element = element;
    }
    
    public String toString(){
    	if(element.isLeaf()){
    		// The end offset is exclusive, so a leaf spanning 3 to 8 reads 5 characters.
    		int length = element.getEndOffset()-element.getStartOffset();
  			try {
  				String text=element.getDocument().getText(element.getStartOffset(), length);
  				return element.toString()+" "+text;
  			} catch (BadLocationException e) {
  				e.printStackTrace();
  			}
  			return "";
     	}
    	return element.toString();
    }
    
    public String getStatingTag(){
    	Object name = element.getAttributes().getAttribute(StyleConstants.NameAttribute);
    	// Text runs are tagged CONTENT, and other elements may lack an HTML.Tag name; both give an
    	// empty string.
    	if(name instanceof HTML.Tag){
    		if(name!=HTML.Tag.CONTENT)
    	return "<"+element.getName() + " "+this.getAttributes()+">";
    	}
    	return "";
    }
    
    private String getAttributes(){
    	String retour="";
    	Enumeration enumeration=element.getAttributes().getAttributeNames();
    	while(enumeration.hasMoreElements()){
    		Object key=enumeration.nextElement();
    		Object value=element.getAttributes().getAttribute(key);
    		// Only HTML attributes are kept, so style keys such as the name attribute are skipped.
    		// Each kept pair adds a leading space, which puts two spaces before the first one in
    		// the tag.
    		if(key instanceof HTML.Attribute)
    			retour+= " "+key+"="+value;
    	}
    	return retour;
    
    }
    
    public String getClosingTag(){
    	Object name = element.getAttributes().getAttribute(StyleConstants.NameAttribute);
    	if(name instanceof HTML.Tag){
    		if(name!=HTML.Tag.CONTENT)
    	return "</"+element.getName() + ">";
    	}
    	return "";
    }

}
