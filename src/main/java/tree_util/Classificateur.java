package tree_util;

import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Wraps one root archive whose name and path both equal archivistName. Paths given to the
 * path-based methods must therefore start with that name, for example "Root::Sub".
 */
public class Classificateur
implements Serializable
{
	//Une archive pour contenir tous les éléments
	Classes archive;
	//Le nom (titre) de cet archiviste
	String archivistName;
	
	Object objetAchivist;

	public Classificateur(String archivistName)
	{
		this.archivistName = archivistName;
		archive = new Classes(archivistName,archivistName);
	}
	
	public void addFolder(Classes archive,ArrayList path,String name)
	{
	}
	
	/**
	 * An unknown path does nothing.
	 */
	public void addNewArchive(String path,String title)
	{
		Classes archiveModel = archive.getArchiveByPath(path);
		if (archiveModel != null)
		{
			archiveModel.addNewArchive(title);
		}
	}
	
	//Ajoute une archive au path passé en paramètre
	public void addNewArchive(Object[] objectPath,String name)
	{
		// The last element must be a Classes, or the cast throws; an empty array throws on index
		// -1. A null path adds under the root.
		if (objectPath != null)
		{
			Classes archiveModel = (Classes)objectPath[objectPath.length-1];
			//Ajoute l'archive au groupe
			archiveModel.addNewArchive(name);
		}
		else
		{
			archive.addNewArchive(name);
		}
	}

	//Ajoute une archive à l'archive passé en paramètre
	public void addNewArchive(Classes arch,String titre)
	{
		arch.addNewArchive(titre);
	}

	//Ajoute une archive à l'archiviste
	public void addNewArchive(String titre)
	{
		archive.addNewArchive(titre);
	}

	/**
	 * Cherche l'archive dont le nom correspond à la variable archiveName,
	 * y crée une nouvelle archive et y ajoute l'objet passé en paramètre
	 * si l'archive n'est pas trouvée, on ajoute l'objet à la racine de l'archive
	 * @param archiveName Nom l'archive où on va creer la nouvelle archive
	 * @param title Nom de l'archive à creer
	 * @param object Objet à ajouter dans la nouvelle archive
	 * */
	public void addNewArchiveInArchiveName(String archiveName,String title,Object object)
	{
		// The name lookup covers the whole tree and returns the first depth-first match.
		Classes archiveModel = archive.getArchiveByName(archiveName);
		if (archiveModel != null)
		{
			//Si l'archive existe, on y ajoute la nouvelle archive
			archiveModel.addNewArchive(title);
			//On recupere l'archive qu'on vient d'ajouter
			archiveModel = archiveModel.getArchiveByName(title);
			if (archiveModel != null)
			{
				archiveModel.addObject(object);
			}
		}
		else
		{
			addObject(object);
		}
	}

	//Ajoute l'objet passé en paramètre à la racine de archive
	public void addObject(Object objet)
	{
		archive.addObject(objet);
	}

	/**
	 * Cherche une archive dont le nom est passé en paramètre, si elle existe on ajoute l'objet
	 * passé en paramètre. Les objets déjà dans l'archive ne sont pas effacés
	 * @param objet Objet à ajouter
	 * @param archiveName Nom de l'archive
	 * */
	public void addObject(Object objet, String archiveName)
	{
		// An unknown name drops the object without notice.
		Classes archiveModel = archive.getArchiveByName(archiveName);
		if (archiveModel != null)
		{
			archiveModel.addObject(objet);
		}
	}

	public void addObject(String path,Object objet)
	{
		Classes archiveModel = archive.getArchiveByPath(path);
		if (archiveModel != null)
		{
			archiveModel.addObject(objet);
		}
	}

	public Object getObject(int index)
	{
		return null;
	}

	//Retourne tous les objets contenus dans archive
	public Object[] getObjectList()
	{
		// This is a snapshot, so changing the array leaves the archives untouched.
		return archive.getObjectList().toArray();
	}

	//Retourne le model de l'archive pour pouvoir le mettre dans un JTree
	public DefaultMutableTreeNode getDMTN()
	{
		return archive.getDMTN();
	}

	public String getName()
	{
		return archivistName;
	}
	
	/**
	 * Cherche une archive par son nom
	 * @param name Nom de l'archive à recuperer
	 * */
	public Classes getArchiveByName(String name)
	{
		return archive.getArchiveByName(name);
	}
	
	/**
	 * Efface l'objet passé en parametre dans toute l'arborescence
	 * @param objet Objet à effacer
	 * */
	public void eraseObject(Object objet)
	{
		// Removal is by reference identity across every level.
		archive.eraseObject(objet);
	}
}
