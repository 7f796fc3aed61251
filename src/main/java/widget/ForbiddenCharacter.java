package widget;

public class ForbiddenCharacter 
{
	String[] forbiddenCharacter ={};

	public void addCharacter(char caracter) 
	{

	}

	/**
	 * Returns false only when car equals one entry of forbiddenCharacter.
	 */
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
