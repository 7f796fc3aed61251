/*
 * Text field that keeps a capped SpecializedDocument as its model and forwards the full text to a
 * TextField_Mediator after each document change. createDefaultModel builds the document while
 * JTextField is still constructing. The constructors then apply the cap (default 256), add a
 * lowered bevel border and subscribe the field to its own document. A mediator may be passed to a
 * constructor or attached later with addMediator, and each edit calls textChangeOccured with
 * getText.
 */
package text_field;

import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class Mediator_TextField extends JTextField implements DocumentListener
{
	TextField_Mediator mediator = null;
	int fieldCharSize = 256;
	PlainDocument plainDocument;
	SpecializedDocument specializeDocument;


	public Mediator_TextField ( int nbr)
	{
		super(nbr);	
		setMaximumCharField (fieldCharSize);
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		super.getDocument().addDocumentListener(this);
	}


	@Override
	protected Document createDefaultModel() 
	{
		// Called during the JTextField constructor, while fieldCharSize is still 0; every
		// constructor then sets the limit with setMaximumCharField. Keep specializeDocument without
		// an initializer, which would clear it.
		specializeDocument = new SpecializedDocument ( fieldCharSize );
		return specializeDocument;
	}

	public Mediator_TextField ( int nbr, String text)
	{
		super(nbr);
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		setMaximumCharField(fieldCharSize);
		setText ( text);
		super.getDocument().addDocumentListener(this);
	}

	public Mediator_TextField ( int nbr, TextField_Mediator mediator)
	{
		super(nbr);	
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		this.mediator = mediator;
		setMaximumCharField(fieldCharSize);
		super.getDocument().addDocumentListener(this);
	}

	public Mediator_TextField ( int nbr, TextField_Mediator mediator, String text)
	{
		super(nbr);
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		this.mediator = mediator;
		setMaximumCharField(fieldCharSize);
		setText(text);
		// Registered after setText, so the mediator is not told of the starting text.
		super.getDocument().addDocumentListener(this);
	}

	public void addMediator( TextField_Mediator mediator)
	{
		// Takes effect from the next edit; passing null turns notifications off.
		this.mediator = mediator ;
	}

	public void setMaximumCharField ( int fieldCharSize)
	{
		this.fieldCharSize = fieldCharSize;
		// Stores the value and passes it on to the document that holds the text.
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
		// Attribute changes also resend the full text, even when the characters themselves are
		// unchanged.
		if( mediator != null)
			mediator.textChangeOccured( getText());
	}

	public static void main ( String [] args)
	{


	}

}
