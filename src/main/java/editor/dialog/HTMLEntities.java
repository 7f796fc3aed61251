package editor.dialog;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.commons.text.translate.EntityArrays;

/**
 * HTML 4 entities, through commons-text.
 */
public class HTMLEntities {

	/**
	 * Decodes named and numeric entities: "&amp;eacute;" and "&amp;#233;" both give "é".
	 */
	public static String unhtmlentities(String text) {
		return StringEscapeUtils.unescapeHtml4(text);
	}

	/**
	 * Tells whether HTML 4 has a name for the character.
	 */
	public static boolean containsEntities(int character) {
		String text = new String(Character.toChars(character));
		return EntityArrays.BASIC_ESCAPE.containsKey(text)
				|| EntityArrays.ISO8859_1_ESCAPE.containsKey(text)
				|| EntityArrays.HTML40_EXTENDED_ESCAPE.containsKey(text);
	}
}
