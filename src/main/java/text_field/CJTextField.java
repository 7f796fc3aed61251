/*
 * Text field whose document limits how many characters it accepts and which hands its whole text
 * to an optional mediator on every edit. Construction runs in a set order. The JTextField
 * constructor calls createDefaultModel, which stores a SpecializedDocument; the subclass
 * constructor then sets the limit, the lowered bevel border and, last, the field as listener of
 * that document. The three DocumentListener methods share one action, so inserts, removals and
 * attribute changes all report the same way.
 */
package text_field;

import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class CJTextField extends JTextField implements DocumentListener
{
	TextField_Mediator mediator = null;
	int fieldCharSize = 256;
	PlainDocument plainDocument;
	SpecializedDocument specializeDocument;


	/**
	 * nbr goes to JTextField as the column count that sets the preferred width; the limit stays at
	 * 256.
	 */
	public CJTextField ( int nbr)
	{
		super(nbr);	
		setMaximumCharField (fieldCharSize);
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		super.getDocument().addDocumentListener(this);
	}

	public CJTextField ( int nbr, int maxChar )
	{
		super(nbr);
		// The limit comes from maxChar, so CJTextField(20, 8) is 20 columns wide while passing 8
		// to the document as its limit.
		setMaximumCharField ( maxChar );
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		super.getDocument().addDocumentListener(this);
	}


	@Override
	protected Document createDefaultModel() 
	{
		// Runs from the JTextField constructor before field initializers, so fieldCharSize is 0
		// here; every constructor then raises the limit with setMaximumCharField. An
		// initializer on specializeDocument would null this reference.
		specializeDocument = new SpecializedDocument ( fieldCharSize );
		return specializeDocument;
	}

	public CJTextField( int nbr, String text)
	{
		super(nbr);
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		setMaximumCharField(fieldCharSize);
		// The text is set before the listener is registered, so it never reaches the mediator.
		setText ( text);
		super.getDocument().addDocumentListener(this);
	}

	public CJTextField( int nbr, TextField_Mediator mediator)
	{
		super(nbr);	
		super.setBorder(new BevelBorder(BevelBorder.LOWERED));
		this.mediator = mediator;
		setMaximumCharField(fieldCharSize);
		super.getDocument().addDocumentListener(this);
	}

	public CJTextField( int nbr, TextField_Mediator mediator, String text)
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
		this.mediator = mediator ;
	}

	public void setMaximumCharField ( int fieldCharSize)
	{
		this.fieldCharSize = fieldCharSize;
		// Relies on specializeDocument having been set by createDefaultModel during construction.
		specializeDocument.setMaxCharacters ( fieldCharSize);
	}

	public void insertUpdate(DocumentEvent e) 
	{
		// Without a mediator, edits are simply not reported.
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
