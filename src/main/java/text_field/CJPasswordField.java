/*
 * Password field whose text model caps the number of characters and which reports each change of
 * text to an optional mediator. createDefaultModel installs a SpecializedDocument during
 * superclass construction. Each constructor then sets the cap (256 unless one is given), applies a
 * lowered bevel border and registers the field as a listener on its own document. From then on,
 * every insert, removal or attribute change passes the whole current text to the mediator, if one
 * is set.
 */
package text_field;

import javax.swing.JPasswordField;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class CJPasswordField extends JPasswordField implements DocumentListener
{
	TextField_Mediator mediator = null;
	/**
	 * Default cap, used by the constructors that take no limit.
	 */
	int fieldCharSize = 256;
	PlainDocument plainDocument;
	SpecializedDocument specializeDocument;


	public CJPasswordField ( int nbr)
	{
		super(nbr);	
		setMaximumCharField (fieldCharSize);
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		super.getDocument().addDocumentListener(this);
	}

	public CJPasswordField ( int nbr, int maxChar )
	{
		super(nbr);
		setMaximumCharField ( maxChar );
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		super.getDocument().addDocumentListener(this);
	}


	@Override
	protected Document createDefaultModel() 
	{
		// The superclass constructor calls this before field initializers run, so fieldCharSize is
		// still 0 here; every constructor then sets the limit with setMaximumCharField. Give
		// specializeDocument no initializer, or it would erase this reference.
		specializeDocument = new SpecializedDocument ( fieldCharSize );
		return specializeDocument;
	}

	public CJPasswordField ( int nbr, String text)
	{
		super(nbr);
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		setMaximumCharField(fieldCharSize);
		// The listener is added only after this call, so the initial text is not reported to a
		// mediator.
		setText ( text);
		super.getDocument().addDocumentListener(this);
	}

	public CJPasswordField ( int nbr, TextField_Mediator mediator)
	{
		super(nbr);	
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		this.mediator = mediator;
		setMaximumCharField(fieldCharSize);
		super.getDocument().addDocumentListener(this);
	}

	public CJPasswordField ( int nbr, TextField_Mediator mediator, String text)
	{
		super(nbr);
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		this.mediator = mediator;
		setMaximumCharField(fieldCharSize);
		setText(text);
		super.getDocument().addDocumentListener(this);
	}

	public void addMediator( TextField_Mediator mediator)
	{
		// Replaces any earlier mediator; passing null stops notifications.
		this.mediator = mediator ;
	}

	public void setMaximumCharField ( int fieldCharSize)
	{
		this.fieldCharSize = fieldCharSize;
		// specializeDocument is the field's own document, so the new cap reaches it directly.
		specializeDocument.setMaxCharacters ( fieldCharSize);
	}

	public void insertUpdate(DocumentEvent e) 
	{
		if( mediator != null)
			mediator.textChangeOccured( getText());
	}

	public void removeUpdate(DocumentEvent e)
	{
		if( mediator != null)
			mediator.textChangeOccured( getText());
	}

	public void changedUpdate(DocumentEvent e)
	{
		if( mediator != null)
			mediator.textChangeOccured( getText());
	}

	public static void main ( String [] args)
	{


	}

}
