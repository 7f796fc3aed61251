package editor;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.TextAction;
import javax.swing.text.html.HTMLEditorKit;

public class CustomStyledEditorKit extends HTMLEditorKit{
	 /** Le nom de l'action aligner à gaucher */
		public static final String	alignLeftAction		= "left-justify";	
	/** Le nom de l'action aligner au centre */
		public static final String	alignCenterAction		= "center-justify";
        /** Le nom de l'action aligner à droite*/
		public static final String	alignRightAction		= "right-justify";
        /** Le nom de l'action justifier*/
		public static final String	alignJustifyAction		= "justified";
	
		public static final String strikeThroughtAction = "strikeTrough";
		public static final String subscriptAction = "subscript";
		public static final String superscriptAction = "superscript";
		
		// Les actions à ajouter
	/** Le tableau d'actions qui regroupe la suite des actions définies pour cet editeur */
	private static final Action[] defaultActions		= {
		new AlignmentAction(alignJustifyAction, StyleConstants.ALIGN_JUSTIFIED),
		new StrikeThroughAction(),new SuperscriptAction(),new SubscriptAction()
	};

	/**
	 * Toggles strike-through. Struck input becomes plain, and plain input becomes struck.
	 */
	public static class StrikeThroughAction extends StyledTextAction
	{
		public StrikeThroughAction()
		{
			super(strikeThroughtAction);
		}
		public void actionPerformed(ActionEvent e)
		{
			JEditorPane editor = getEditor(e);
			if(editor!=null)
			{
				StyledEditorKit k = getStyledEditorKit(editor); // recuperer le kit d'edition
				MutableAttributeSet	 attr = k.getInputAttributes(); // les attributs des texts
				// This reads the caret's input attributes, so a mixed selection is toggled from
				// the caret's state.
				boolean strikeTrough = !StyleConstants.isStrikeThrough(attr);
				SimpleAttributeSet sas = new SimpleAttributeSet();
				StyleConstants.setStrikeThrough(sas,strikeTrough);
				// False merges the change, so only this flag changes and the other character
				// attributes are kept.
				setCharacterAttributes(editor, sas, false);
			}
		}

	}
	/**
	 * Toggles subscript in the same way. Superscript is left untouched, so both can end up set.
	 */
	public static class SubscriptAction extends StyledTextAction
	{
		public SubscriptAction()
		{
			super(subscriptAction );
		}
		public void actionPerformed(ActionEvent e)
		{
			JEditorPane editor = getEditor(e);
			if(editor!=null)
			{
				StyledEditorKit k = getStyledEditorKit(editor); // recuperer le kit d'edition
				MutableAttributeSet	 attr = k.getInputAttributes(); // les attributs des texts
				boolean subscript = !StyleConstants.isSubscript(attr);
				SimpleAttributeSet sas = new SimpleAttributeSet();
				StyleConstants.setSubscript(sas,subscript);
				setCharacterAttributes(editor, sas, false);
			}
		}

	}
	/**
	 * Toggles superscript in the same way. Subscript is left as it is.
	 */
	public static class SuperscriptAction extends StyledTextAction
	{
		public SuperscriptAction()
		{
			super(superscriptAction );
		}
		public void actionPerformed(ActionEvent e)
		{
			JEditorPane editor = getEditor(e);
			if(editor!=null)
			{
				StyledEditorKit k = getStyledEditorKit(editor); // recuperer le kit d'edition
				MutableAttributeSet	 attr = k.getInputAttributes(); // les attributs des texts
				boolean superscript = !StyleConstants.isSuperscript(attr);
				SimpleAttributeSet sas = new SimpleAttributeSet();
				StyleConstants.setSuperscript(sas,superscript);
				setCharacterAttributes(editor, sas, false);
			}
		}

	}

	/**
    * Les actions disponibles pour cet éditeur
    * @return Les actions disponibles pour cet éditeur.
     */
    public Action[] getActions() {
        // On equal names the second list wins, so these actions replace inherited actions of the
        // same name.
        return TextAction.augmentList(super.getActions(), defaultActions);
    }
}
