package text_field;

/**
 * Called with the full current text after each insert, removal or attribute change.
 */
public interface TextField_Mediator 
{
	/**
	 * 
	 * Implement this interface if the object is going to be a mediator for any 
	 * component
	 */

	/**
	 * This method recievs the text of the jtextfield or any compoent that may require it
	 * this is done every time the text changes. 
	 * 
	 * @param text
	 */
	public void textChangeOccured ( String text);

}
