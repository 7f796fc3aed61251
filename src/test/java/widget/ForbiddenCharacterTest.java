/*
 * Checks that a fresh filter allows '/', and that each character passed to addCharacter is then
 * refused by getCharAutorization while other characters stay allowed.
 */
package widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ForbiddenCharacterTest {

	@Test
	public void addedCharactersAreRefused() {
		ForbiddenCharacter forbidden = new ForbiddenCharacter();
		assertTrue(forbidden.getCharAutorization("/"));
		forbidden.addCharacter('/');
		forbidden.addCharacter(':');
		assertFalse(forbidden.getCharAutorization("/"));
		assertFalse(forbidden.getCharAutorization(":"));
		assertTrue(forbidden.getCharAutorization("a"));
	}
}
