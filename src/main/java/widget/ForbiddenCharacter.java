/*
 * Keeps a growing list of single-character strings and reports whether a given string matches none
 * of them.
 */
package widget;

import java.util.Arrays;

public class ForbiddenCharacter 
{
	String[] forbiddenCharacter ={};

	public void addCharacter(char caracter) 
	{
		// Grows the array by one per call, and duplicates are kept.
		forbiddenCharacter = Arrays.copyOf(forbiddenCharacter, forbiddenCharacter.length + 1);
		forbiddenCharacter[forbiddenCharacter.length - 1] = String.valueOf(caracter);
	}

	public boolean getCharAutorization(String car) 
	{	
		for (int i = 0; i<forbiddenCharacter.length;i++)
		{
			if (forbiddenCharacter[i].equals(car))
			{
				return false;
			}
		}
		return true;
	}
}
