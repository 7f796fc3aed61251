package tree_util;

import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A named folder holding sub-archives in archiveList and plain objects in objectList. Paths join
 * names with "::", for example "Root::Sub::Leaf".
 */
public class Classes
implements Serializable
{
	String archivePath = "";

	ArrayList archiveList,objectList;
	String archiveName = "";
	
	public Classes(String archiveName)
	{
		pathArchivist = new ArrayList();
		archiveList = new ArrayList();
		objectList = new ArrayList();
		this.archiveName = archiveName;
	}

	public Classes(String archiveName,String path)
	{
		pathArchivist = new ArrayList();
		archiveList = new ArrayList();
		objectList = new ArrayList();
		this.archiveName = archiveName;
		this.archivePath = path;
	}

	public void addObject(Object objet)
	{
		objectList.add(objet);
	}

	/**
	 * Matches by reference (==), not equals, then repeats the removal in every sub-archive at any
	 * depth.
	 */
	public void eraseObject(Object objet)
	{
		for (int i = 0; i < objectList.size(); i++)
		{
			if (objet == objectList.get(i))
			{
				objectList.remove(i);
				i--;
			}
		}
		Classes archiveModel;
		for (int i = 0; i < archiveList.size(); i++)
		{
			archiveModel = (Classes)(archiveList.get(i));
			archiveModel.eraseObject(objet);
		}

	}

	/**
	 * Builds a new flat list on each call, with objects from sub-archives depth-first before this
	 * archive's own objects.
	 */
	public ArrayList getObjectList()
	{
		ArrayList listing = new ArrayList();
		for (int i = 0; i < archiveList.size(); i++)
		{
			listing.addAll(((Classes)(archiveList.get(i))).getObjectList());
		}
		listing.addAll(objectList);
		return listing;
	}

	/**
	 * Builds a new node tree on each call. The user object is the archive itself, so toString
	 * gives the label. Sub-archives come before objects.
	 */
	public DefaultMutableTreeNode getDMTN()
	{
		DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(this);

		for (int i = 0; i < archiveList.size(); i++)
		{
			dmtn.add(((Classes)(archiveList.get(i))).getDMTN());
		}

		for (int i = 0; i < objectList.size(); i++)
		{
			dmtn.add(new DefaultMutableTreeNode(objectList.get(i)));
		}
		return dmtn;
	}

	/**
	 * Cherche les archives contenant le nom passé en paramètre
	 * @param name Nom de l'archive à retourner
	 * @return Archive avec le nom
	 * */
	public Classes getArchiveByName(String name)
	{
		// Depth-first pre-order; names need not be unique, so the first match wins, starting with
		// this archive.
		if (archiveName.equals(name))
		{
			return this;
		}
		else
		{
			int nbrArchive = archiveList.size();
			Classes archiveModel = null;
			for (int i = 0; i < nbrArchive; i++)
			{
				archiveModel = ((Classes)(archiveList.get(i))).getArchiveByName(name);
				if (archiveModel != null)
				{
					return archiveModel;
				}
			}
			return null;
		}
	}

	/**
	 * Cherche l'archive contenant le path passé en paramètre, c'est à dire l'archive et les archives
	 * au dessus possèdent ce path
	 * @param path path de l'archive à retourner
	 * @return Archive avec le path
	 * */
	public Classes getArchiveByPath(String path)
	{
		// The comparison is on the full stored path, not the last segment.
		if (archivePath.equals(path))
		{
			return this;
		}
		else
		{
			int nbrArchive = archiveList.size();
			Classes archiveModel = null;
			for (int i = 0; i < nbrArchive; i++)
			{
				archiveModel = ((Classes)(archiveList.get(i))).getArchiveByPath(path);
				if (archiveModel != null)
				{
					return archiveModel;
				}
			}
			return null;
		}
	}

	//Cherche archive par nom des archives
	public Classes getArchive(String path)
	{
		Classes modelRetour = null;
		Classes archiveModel;

		String firstPath = getFirstPath(path);
		String newPath = getPathLessFirst(path);

		if (path.length() == 0)
		{
			return this;
		}

		for (int i = 0; i < archiveList.size(); i++)
		{
			archiveModel = ((Classes)(archiveList.get(i)));
			if (archiveModel.getTitle().equals(firstPath))
			{
				modelRetour = archiveModel.getArchive(newPath);
			}
			if (modelRetour != null)
			{
				return modelRetour;
			}
		}

		return null;
	}

	/**
	 * The child's path is the parent's path plus "::" and the name. Under a parent with path "A",
	 * "B" gets "A::B". A parent built with the one-argument constructor has path "", so the child
	 * gets "::B".
	 */
	public void addNewArchive(String name)
	{
		Classes archiveTrans = new Classes(name);
		archiveTrans.setPath(getPath()+"::"+name);
		archiveList.add(archiveTrans);
	}

	public String toString()
	{
		return archiveName;
	}

	public String getTitle()
	{
		return archiveName;
	}
	public void setPath(String path)
	{
		archivePath = path;
	}
	public String getPath()
	{
		return archivePath;
	}

	//Cherche premier element d'un path
	public static String getFirstPath(String path)
	{
		String[] chaine =  getSubstring(path,"::");

		return chaine[0];
	}

	//Recoit une chaine et retourne un tableau de chaine avec les element sépar&é&eacute;s
	//par le diviseur pass&eacute; en parm&egrave;tre
	public static String[] getSubstring(String chaine,String separateur)
	{
		// Empty input gives a single empty element, not an empty array. Null input throws
		// NullPointerException.
		if ("".equals(chaine))
		{
			String[] retour = new String[1];
			retour[0] = "";
			return retour;
		}
		int nextIndex = 0;
		ArrayList listElement = new ArrayList();

		int previousIndex = 0;
		String substring = null;
		do
		{
			// The separator must be non-empty; an empty one never moves previousIndex forward.
			// "a::b" gives ["a","b"], "a::" gives ["a",""] and "::a" gives ["","a"].
			nextIndex = chaine.indexOf(separateur,previousIndex);
			if (nextIndex == -1)
			{
				nextIndex = chaine.length();
			}
			substring = chaine.substring(previousIndex,nextIndex);
			previousIndex = nextIndex + separateur.length();
			listElement.add(substring);
		}
		while (nextIndex != chaine.length());

		// Passing a String[] to toArray is what lets the cast to String[] succeed.
		return (String[])listElement.toArray(new String[0]);
	}

	//Retourne un path sans le premier element
	public static String getPathLessFirst(String path)
	{
		// The remaining elements are joined with "::": "a::b::c" gives "b::c" and "a" gives "".
		// The result is never null.
		String newPath = "";
		String[] chaine = getSubstring(path,"::");
		for (int i = 1; i < chaine.length; i++)
		{
			if (i > 1)
			{
				newPath += "::";
			}
			newPath += chaine[i];
		}
		return newPath;
	}

	ArrayList pathArchivist;
}
