/*
 * Checks that capitalize uppercases only the first character, works on a one-letter string, and
 * returns the empty string unchanged.
 */
package string_util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void capitalizeUppercasesTheFirstLetterOnly() {
		assertEquals("Hello world", StringUtil.capitalize("hello world"));
		assertEquals("A", StringUtil.capitalize("a"));
		assertEquals("", StringUtil.capitalize(""));
	}
}
