/*
 * Provides a Swing panel for editing HTML as formatted text. It keeps a plain-text pane of the
 * markup and a tree of the document's elements in step with the editor. MainToolBar style changes
 * reach attributeSetChanged and are applied to the selection or to the typing attributes, and
 * caret moves make the toolbar recompute its button states. Each change to the installed document
 * sets the dirty flag, feeds the undo manager and rebuilds both mirrors through the listeners
 * registered when a document is installed. Files are read and written through the custom editor
 * kit. A popup trigger over link text offers a dialog that rewrites the link's text and href.
 */
package editor;

import editor.dialog.HTMLEntities;
import editor.dialog.HyperLinkDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.undo.UndoManager;

public class HtmlProcessor extends JPanel implements ActionListener, CaretListener, FocusListener, KeyListener, AttributeSetEventListener,HyperlinkListener, MouseListener,DocumentListener {

	/**
	 * Action command that getPopup puts on the "Modify Link" item and that actionPerformed
	 * matches, ignoring case.
	 */
	protected static final String MODIFY_LINK = "modifyLink";

	/**
	 * Receives every edit of the installed document through Undoer; updateUndo shows its state on
	 * m_undoAction and m_redoAction.
	 */
	protected UndoManager m_undo = new UndoManager();

	/**
	 * updateUndo leaves both undo and redo actions untouched while this is null.
	 */
	protected Action m_undoAction;

	protected Action m_redoAction;

	protected MainToolBar mainToolBar = null;
	
	/**
	 * The editable formatted view; newDocument and openDocument replace its document.
	 */
	protected JTextPane htmlEditorPane = new JTextPane();
	
	/**
	 * Gets htmlEditorPane's full HTML markup after each insert, remove or attribute change of the
	 * document.
	 */
	public JTextPane rtfEditor = new JTextPane();

	/**
	 * Style sheet of the installed document, read again whenever newDocument or openDocument
	 * installs one.
	 */
	protected StyleSheet contextStyleSheet;

	protected MutableHTMLDocument mutableHtmlDocument;

	protected CustomHTMLEditorKit htmlEditorKit;

	protected JFileChooser m_chooser;

	protected File m_currentFile;

	/**
	 * Dirty flag: UpdateListener sets it, and a successful save or the deferred step of
	 * openDocument clears it; saveFile and promptToSave read it.
	 */
	protected boolean m_textChanged = false;

	/**
	 * Selection saved by focusLost, -1 until focus is first lost; setAttributeSet uses this pair
	 * when the pane lacks focus, as when a toolbar control holds it.
	 */
	protected int m_xStart = -1;

	protected int m_xFinish = -1;
	
	public JTree tree = new JTree();	
	
	private JTabbedPane tabbedPane=new JTabbedPane();
	
	/**
	 * Model offset under the last popup trigger; actionPerformed reads the link found at this
	 * offset.
	 */
	private int mouseOffset=0;
	
	/**
	 * Owner given to HyperLinkDialog; stays null unless setFrameFoModal is called.
	 */
	private Frame frameFoModal=null ;
	
	public HtmlProcessor() {

		super();

		setLayout(new BorderLayout());

		// The kit is created first because both setEditorKit and MainToolBar are given it.
		htmlEditorKit = new CustomHTMLEditorKit();
		m_chooser = new JFileChooser();
		// Added before the kit, whose attribute tracker is then told of a caret move first, so
		// showAttributes reads the input attributes of the new position.
		htmlEditorPane.addCaretListener(this);
		htmlEditorPane.setEditorKit(htmlEditorKit);
		htmlEditorPane.addFocusListener(this);
		htmlEditorPane.addKeyListener(this);
		htmlEditorPane.addHyperlinkListener(this);
		htmlEditorPane.addMouseListener(this);

		JScrollPane htmlScrollPane = new JScrollPane(htmlEditorPane);
		// The tabs "vue", "html" and "tree" hold the formatted view, the markup mirror and the
		// element tree.
		tabbedPane.add("vue",htmlScrollPane);
		
		JScrollPane rtfScrollPane = new JScrollPane(rtfEditor);
		tabbedPane.add("html",rtfScrollPane);

		JScrollPane treeScrollPane = new JScrollPane(tree);
		tabbedPane.add("tree",treeScrollPane);
			
		add(htmlScrollPane);

		// The toolbar is given this panel as listener, so its style changes arrive in
		// attributeSetChanged.
		mainToolBar = new MainToolBar(this,htmlEditorKit,htmlEditorPane);
		mainToolBar.addMutableAttributeSetChangeListener(this);
		add(mainToolBar,BorderLayout.NORTH);

		// Installs the first, empty document together with its listeners.
		newDocument();

	}


	public void actionPerformed(ActionEvent event) {
		/** 
		 * TODO Construire une vrai popup et non tester la valeur de la chaine.
		 * 
		 */
		
		String actionCommand=event.getActionCommand();
		// Handles the popup's link edit: reads the text and href of the character element under
		// mouseOffset, shows them in HyperLinkDialog, and on confirmation writes the new text and
		// href back over the same element.
		if(actionCommand.equalsIgnoreCase(MODIFY_LINK)){

			String text="";
			String link="";
			String nameTag="";
			AttributeSet attributeSet=null;
			
			try {
				// HTMLDocument keeps a link as a nested attribute set stored under the key
				// HTML.Tag.A, whose HREF attribute holds the target.
				attributeSet=mutableHtmlDocument.getCharacterElement(mouseOffset).getAttributes();
				int start = mutableHtmlDocument.getCharacterElement(mouseOffset).getStartOffset();
				int end = mutableHtmlDocument.getCharacterElement(mouseOffset).getEndOffset();
				text=htmlEditorPane.getText(start, end-start);
				link= ((AttributeSet)attributeSet.getAttribute(HTML.Tag.A)).getAttribute(HTML.Attribute.HREF).toString();
			} catch (BadLocationException e1) {
				e1.printStackTrace();
			}

			HyperLinkDialog dialog=new HyperLinkDialog(frameFoModal, text, link);
			dialog.setVisible(true);

			// The element's offsets are read again because the document may have changed while the
			// modal dialog was open.
			if(dialog.isValidated()){
				int start = mutableHtmlDocument.getCharacterElement(mouseOffset).getStartOffset();
				int end = mutableHtmlDocument.getCharacterElement(mouseOffset).getEndOffset();
				
				SimpleAttributeSet anchor =  (SimpleAttributeSet)attributeSet.getAttribute(HTML.Tag.A);
				// The nested anchor set gets the new href before replace, so the inserted text
				// carries the updated link.
				anchor.addAttribute(HTML.Attribute.HREF, dialog.getLink());
				
				try {
					mutableHtmlDocument.replace(start, end-start, dialog.getText(), attributeSet);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
				
				// Dropping HTML.Tag.A from the typing attributes keeps text typed after the link
				// from joining it.
				htmlEditorPane.getInputAttributes().removeAttribute(HTML.Tag.A);
				
			}
			
		}

	}

	/**
	 *  Get the document title. If the document 
	 *  doesn't have a title, a file name is returned.
	 */
	protected String getDocumentName() {

		String title = "";

		if (title != null && title.length() > 0)
			return title;

		return m_currentFile == null ? "Untitled" : m_currentFile.getName();
	}

	/**
	 * Create a new document.
	 */
	protected void newDocument() {

		// getResource("") gives the location of this class's package, so relative links and images
		// resolve against it.
		mutableHtmlDocument = (MutableHTMLDocument)htmlEditorKit.createDocument();
		mutableHtmlDocument.setBase(getClass().getResource(""));
		contextStyleSheet = mutableHtmlDocument.getStyleSheet();
		htmlEditorPane.setDocument(mutableHtmlDocument);
		m_currentFile = null;

		// All three listeners are needed on every installed document: this one mirrors changes
		// into rtfEditor and the tree, UpdateListener sets the dirty flag, and Undoer resets and
		// then feeds m_undo.
		mutableHtmlDocument.addDocumentListener(this);
		mutableHtmlDocument.addDocumentListener(new UpdateListener());
		mutableHtmlDocument.addUndoableEditListener(new Undoer());
	}
	
	/**
	 * Set the document base URL.
	 */
	public void setDocumentBase(URL url) {
		
		// Affects only the installed document; a later newDocument or openDocument installs a
		// document with a base of its own.
		mutableHtmlDocument.setBase(url);
		
	}
	
	/**
	 * Open a text document.
	 */
	protected void openDocument() {
		
		// Prompt the user for a file name
		int result = m_chooser.showOpenDialog(this);
		if (result != JFileChooser.APPROVE_OPTION)
			return;

		File f = m_chooser.getSelectedFile();
		if (f == null || !f.isFile())
			return;

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The file and its document are taken only once the whole file is read, so a failed
		// read leaves the open document, its file and its listeners as they were.
		try {
			InputStream in = new FileInputStream(f);
			try {
				MutableHTMLDocument document = (MutableHTMLDocument)htmlEditorKit.createDocument();
				htmlEditorKit.read(in, document, 0);
				mutableHtmlDocument = document;
			} finally {
				in.close();
			}
			m_currentFile = f;
			contextStyleSheet = mutableHtmlDocument.getStyleSheet();
			htmlEditorPane.setDocument(mutableHtmlDocument);
		} catch (Exception ex) {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			showError(ex, "Error reading file "+f);
			return;
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		SwingUtilities.invokeLater(new Runnable() {
			// Listeners are attached only here, after the read, so loading the file neither sets
			// m_textChanged nor records undo edits; the flag is then cleared of any earlier
			// document's state.
			public void run() {
				htmlEditorPane.setCaretPosition(1);
				showAttributes(1);
				htmlEditorPane.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
				mutableHtmlDocument.addDocumentListener(HtmlProcessor.this);
				mutableHtmlDocument.addDocumentListener(new UpdateListener());
				mutableHtmlDocument.addUndoableEditListener(new Undoer());
				m_textChanged = false;
			}
		});
	}

	/**
	 * Enables each action only when m_undo can perform it, and names it after the edit it would
	 * undo or redo, falling back to "Undo" and "Redo".
	 */
	protected void updateUndo() {
		if (m_undo == null || m_undoAction == null)
			return;

		if (m_undo.canUndo()) {
			m_undoAction.setEnabled(true);
			m_undoAction.putValue(Action.NAME, m_undo.getUndoPresentationName());
		}
		else {
			m_undoAction.setEnabled(false);
			m_undoAction.putValue(Action.NAME, "Undo");
		}

		if (m_undo.canRedo()) {
			m_redoAction.setEnabled(true);
			m_redoAction.putValue(Action.NAME, m_undo.getRedoPresentationName());
		}
		else {
			m_redoAction.setEnabled(false);
			m_redoAction.putValue(Action.NAME, "Redo");
		}

	}

	/**
	 * The position p is not used; the toolbar recomputes its button states from the editor itself.
	 */
	protected void showAttributes(int p) {		
		mainToolBar.computeToolBarButtonsSelection();
	}

	protected void setAttributeSet(AttributeSet attr) {
		setAttributeSet(attr, false);
	}

	protected void setAttributeSet(
			AttributeSet attr, 
			boolean setParagraphAttributes) {
		
		// When a toolbar control has focus, the live selection may not be the user's, so the pair
		// saved by focusLost is used instead.
		int xStart = htmlEditorPane.getSelectionStart();
		int xFinish = htmlEditorPane.getSelectionEnd();
		
		if (!htmlEditorPane.hasFocus()) {
			xStart = m_xStart;
			xFinish = m_xFinish;
		}
		
		if (setParagraphAttributes) {
			// With replace set to false, attr is merged into the existing attributes rather than
			// replacing them.
			mutableHtmlDocument.setParagraphAttributes(xStart, xFinish - xStart, attr, false);
		}
		else {
			// With a selection from 5 to 9, four characters get attr; with an empty selection,
			// attr goes into the kit's input attributes and applies to the next text typed.
			if (xStart != xFinish)
				mutableHtmlDocument.setCharacterAttributes(xStart, xFinish - xStart, attr, false);
			else {
				MutableAttributeSet inputAttributes = htmlEditorKit.getInputAttributes();
				inputAttributes.addAttributes(attr);					
			}
		}
	}

	/**
	 * Asks for a URL in a modal option pane with a text field, plus a "Local File" button that
	 * fills in the URL of a chosen file; returns null on cancel, on close or on empty input.
	 */
	protected String inputURL(String prompt, String initialValue) {
		
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		p.add(new JLabel(prompt));
		p.add(Box.createHorizontalGlue());
		JButton localFileButton = new JButton("Local File");
		localFileButton.setRequestFocusEnabled(false);
		p.add(localFileButton);

		JOptionPane optionPane = new JOptionPane(
				p,
				JOptionPane.PLAIN_MESSAGE,
				JOptionPane.OK_CANCEL_OPTION);

		optionPane.setWantsInput(true);
		if (initialValue != null) {
			optionPane.setInitialSelectionValue(initialValue);
		}

		// Add an ActionListener
		ActionListener listener = new ActionListener() {
			// Converts the chosen file to a URL string and sets it as the pane's initial selection
			// value; a conversion error is only printed.
			public void actionPerformed(ActionEvent e) {
				
				JFileChooser chooser = new JFileChooser();
				int result = chooser.showOpenDialog(HtmlProcessor.this);
				if (result != JFileChooser.APPROVE_OPTION)
					return;

				File f = chooser.getSelectedFile();
				try {
					String path = f.toURL().toString();
					optionPane.setInitialSelectionValue(path);
				} catch (Exception ex) {
					ex.printStackTrace();
				}				
			}
		};
		localFileButton.addActionListener(listener);

		// The dialog made by createDialog is modal, so show blocks until the user dismisses it,
		// and only then is the input read.
		JDialog dialog = optionPane.createDialog(this, "");
		dialog.show();
		dialog.dispose();

		Object value = optionPane.getInputValue();

		// The input value stays UNINITIALIZED_VALUE when the pane is cancelled or closed rather
		// than confirmed.
		if (value == JOptionPane.UNINITIALIZED_VALUE) {
			return null;
		}
		String str = (String)value;
		if ((str == null) || (str.length() == 0)) {
			str = null;
		}
		return str;
	}

	protected boolean saveFile(boolean saveAs) {

		// Returns false when the chooser is dismissed, and when the write fails: that is reported
		// through showError and leaves m_textChanged as it was.
		if (!saveAs && !m_textChanged)
			return true; // nothing to save

		// A chooser is shown for "save as" and when the document has no file yet; otherwise the
		// current file is overwritten.
		if (saveAs || m_currentFile == null) {
			int result = m_chooser.showSaveDialog(this);
			if (result != JFileChooser.APPROVE_OPTION)
				return false;
			File f = m_chooser.getSelectedFile();
			if (f == null)
				return false;
			m_currentFile = f;
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		try {
			OutputStream out = new FileOutputStream(m_currentFile);
			try {
				// The whole document is written, from offset 0 to getLength.
				htmlEditorKit.write(out, mutableHtmlDocument, 0, mutableHtmlDocument.getLength());
			} finally {
				out.close();
			}
			m_textChanged = false;
		} catch (Exception ex) {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			showError(ex, "Error saving file "+m_currentFile);
			return false;
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return true;
	}

	/**
	 * Returns true when the caller may go on, which covers no changes, a successful save and "No";
	 * returns false on "Cancel" or a failed save.
	 */
	protected boolean promptToSave() {

		if (!m_textChanged)
			return true;

		int result = JOptionPane.showConfirmDialog(this, 
				"Save changes to "+getDocumentName()+"?", "", JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.INFORMATION_MESSAGE);

		switch (result) {
		case JOptionPane.YES_OPTION:
			if (!saveFile(false))
				return false;
			return true;
		case JOptionPane.NO_OPTION:
			return true;
		case JOptionPane.CANCEL_OPTION:
			return false;
		}

		// Reached when the dialog is closed without a choice (CLOSED_OPTION), which counts as
		// going on.
		return true;
	}

	/**
	 * Prints the stack trace and shows message in a warning dialog.
	 */
	public void showError(Exception ex, String message) {
		ex.printStackTrace();
		JOptionPane.showMessageDialog(this, message, "", JOptionPane.WARNING_MESSAGE);
	}

	// Marks the document as modified on any change
	class UpdateListener implements DocumentListener {
		public void insertUpdate(DocumentEvent e) {
			m_textChanged = true;
		}
		public void removeUpdate(DocumentEvent e) {
			m_textChanged = true;
		}
		public void changedUpdate(DocumentEvent e) {
			m_textChanged = true;
		}
	}
	
	/**
	 * Demo entry point: shows the processor alone in a 750 by 400 frame.
	 */
	public static void main(String argv[]) {

		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);

		HtmlProcessor component = new HtmlProcessor();

		JFrame frame = new JFrame();	
		frame.setSize(750, 400);
		frame.setLocation(0,600);
		frame.getContentPane().add(component);
		frame.setVisible(true);		    
	}

	public class Undoer implements UndoableEditListener {
		/**
		 * Each new Undoer kills the edits m_undo already holds, so the history of an earlier
		 * document cannot be applied to the one being installed.
		 */
		public Undoer() {
			m_undo.die();  
			updateUndo();
		}

		public void undoableEditHappened(UndoableEditEvent e) {
			m_undo.addEdit(e.getEdit());
			updateUndo();
		}
	}

	/**
	 * Every caret move makes the toolbar reflect the attributes at the new position.
	 */
	public void caretUpdate(CaretEvent e) {
		showAttributes(e.getDot());
	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * Saves the selection as focus leaves, for setAttributeSet to apply toolbar changes to it.
	 */
	public void focusLost(FocusEvent e) {
		m_xStart = htmlEditorPane.getSelectionStart();
		m_xFinish = htmlEditorPane.getSelectionEnd();
	}

	/**
	 * Returns true when the paragraph element at the caret, or any ancestor up to and including
	 * the element named "html", has the name of tag, compared ignoring case; for HTML.Tag.UL with
	 * the caret inside a list, the walk meets "ul" and returns true.
	 */
	public boolean checkParentsTag(HTML.Tag tag){
		Element e = mutableHtmlDocument.getParagraphElement(htmlEditorPane.getCaretPosition());
		String tagString = tag.toString();
		if(e.getName().equalsIgnoreCase(tagString)){
			return true;
		} else {
			do {
				e = e.getParentElement();
				if(e.getName().equalsIgnoreCase(tagString)){
					return true;
				}
			} while (!e.getName().equalsIgnoreCase("html"));
		}
		return false;
	}


	/**
	 * Disposes the toolbar's frame when it has one.
	 */
	public void close() {
		if (mainToolBar.frame !=null)
			mainToolBar.frame.dispose();
	}


	public void keyTyped(KeyEvent e) {
	}



	/**
	 * Cette methode permet de recuperer l'element du document (ou un de ses
	 * parents) a la position du curseur dont le nom figure dans la liste de tags.
	 */
	private Element getParentElement(HTML.Tag[] parentTag) {
		// Same upward walk as checkParentsTag, but returns the first matching element or null, and
		// compares names by exact equality through the list's contains.
		ArrayList<String> listTag = tagTableToStringNamesList(parentTag);
		Element e = mutableHtmlDocument.getParagraphElement(htmlEditorPane.getCaretPosition());
		if(listTag.contains(e.getName())){
			return e;
		} else {
			do {
				e = e.getParentElement();
				if(listTag.contains(e.getName())){
					return e;
				}
			} while (!e.getName().equalsIgnoreCase("html"));
		}
		return null;
	}

	/**
	 * HTML.Tag.toString gives the tag name, so {HTML.Tag.UL, HTML.Tag.OL} becomes ["ul", "ol"].
	 */
	public ArrayList<String> tagTableToStringNamesList(HTML.Tag[] parentTag) {
		ArrayList<String> listRetour = new ArrayList<String>();
		for(int i=0;i<parentTag.length;i++){
			listRetour.add(parentTag[i].toString());
		}
		return listRetour;
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}
	
	
	/**
	 * Builds a fresh tree model under a node labelled "root", with one child for each root element
	 * of the document, each wrapped in an ElementAdaptator and filled depth-first.
	 */
	public DefaultTreeModel constructElementTree() {
		Element[] elements = mutableHtmlDocument.getRootElements();
		DefaultMutableTreeNode defaultMutableTreeNode=new DefaultMutableTreeNode("root");
		for (int i = 0; i < elements.length; i++) {
			DefaultMutableTreeNode currentNode=new DefaultMutableTreeNode(new ElementAdaptator(elements[i]));
			constructElementTree(currentNode,elements[i]);
			defaultMutableTreeNode.add(currentNode);
		}
		return new DefaultTreeModel(defaultMutableTreeNode);
	}
	
	/**
	 * Adds the children of element in document order, each followed at once by its own subtree.
	 */
	private void constructElementTree(DefaultMutableTreeNode parentNode, Element element) {
		for(int i=0;i<element.getElementCount();i++){
			DefaultMutableTreeNode currentNode=new DefaultMutableTreeNode(new ElementAdaptator(element.getElement(i)));
			parentNode.add(currentNode);
			constructElementTree(currentNode, element.getElement(i));
		}
	}
	
	/**
	 * Walks the tree depth-first: a node wrapping an element goes down only when that element is
	 * not a leaf, and any other node, such as "root", always goes down to its children.
	 */
	public void printElementTree(DefaultMutableTreeNode treeNode) {
		ElementAdaptator adaptator;
		if(treeNode.getUserObject() instanceof ElementAdaptator){
			String indentation="";
			for(int i=0;i<treeNode.getLevel();i++){
				indentation+="  ";
			}
			adaptator=(ElementAdaptator)treeNode.getUserObject();
			if(!adaptator.getElement().isLeaf()){
				for(int i=0;i<treeNode.getChildCount();i++){
					printElementTree((DefaultMutableTreeNode)treeNode.getChildAt(i));
				}
			} 
		} else {
			for(int i=0;i<treeNode.getChildCount();i++){
				printElementTree((DefaultMutableTreeNode)treeNode.getChildAt(i));
			}
		}
	}
	
	/**
	 * Applies the toolbar's attributes to the current or saved selection, then gives focus back to
	 * the editor for further typing.
	 */
	public void attributeSetChanged(StyleChangeEvent styleChangeEvent) {
		setAttributeSet(styleChangeEvent.getMutableAttributeSet());
		htmlEditorPane.grabFocus();
	}
	
	public String getBodyText(){
		String text=htmlEditorPane.getText();
		int startIndex=text.indexOf("<body>");
		int lastIndex=text.indexOf("</body>");
		// The offset +6 skips the six characters of "<body>", so only the markup between the body
		// tags is returned.
		return text.substring(startIndex+6,lastIndex);
	}


	public String getBodyTextWhithoutUnknownEntities(){
		String text=getBodyText();
		return removeUnknownEntities(text);
	}


	public static String removeUnknownEntities(String text) {		
		int index=text.indexOf("&#");
		// Only decimal references are handled; a hex form such as "&#x41;" makes parseInt throw. If
		// HTMLEntities has no entry for 9999, "a&#9999;b" becomes "a b", and every other copy of
		// that reference is replaced too.
		while(index>=0){
			int indexComa=text.indexOf(";", index);
			String entities=text.substring(index+2, indexComa);
			int entitiesInt=Integer.parseInt(entities);
			boolean contains = HTMLEntities.containsEntities(entitiesInt);
			if(!contains){
				text=text.replaceAll("&#"+entities+";"," ");
			}	
			// Searching from index+1 moves past the reference just handled; after a replacement a
			// space sits at index, so the search resumes right after it.
			index=text.indexOf("&#",index+1);
		}
		return text;
	}

	
	public static String transformExtraWhiteSpace(String text){
		int index=text.indexOf(">");
		while(index>=0){
			int indexSpace=index+1;
			// Each space directly after a '>' becomes "&nbsp;", and the step of 6 skips the
			// inserted text. For example, "<b>  x" becomes "<b>&nbsp;&nbsp;x".
			while(indexSpace<text.length() && text.substring(indexSpace,indexSpace+1).equals(" ")){
				text=text.substring(0,indexSpace)+"&nbsp;"+text.substring(indexSpace+1);
				indexSpace=indexSpace+6;
			}
			// The next '>' is searched from after the spaces just converted.
			index=text.indexOf(">",indexSpace);
		}
		return text;
	}
	
	/**
	 * Counts as empty when every root element spans at most one offset; a fresh document has a
	 * root from 0 to 1, and 1 > 0+1 is false, so it is empty.
	 */
	public boolean isEmpty(){
		Element[] elements = mutableHtmlDocument.getRootElements();
		int elementsSize= elements.length;
		for(int i=0;i<elementsSize;i++){
			if(elements[i].getEndOffset()>elements[i].getStartOffset()+1){
				return false;
			}
		}
		return true;
	}


	/**
	 * Opens the event's URL in the system browser through Desktop; I/O and URI syntax errors are
	 * only printed.
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {
		URL url= e.getURL();
		try {
			Desktop.getDesktop().browse(url.toURI());
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (URISyntaxException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns the path of elements from parent down to the leaf holding offset; the array is sized
	 * at the leaf (depth+1) and filled while the recursion unwinds, so root, body, p and a content
	 * leaf give four entries with the root at index 0.
	 */
	private Element[] getElementsAt(Element parent, int offset, int depth) {
		if (parent.isLeaf()) {
			Element[] retValue = new Element[depth + 1];

			retValue[depth] = parent;
			return retValue;
		}
		Element[] retValue = getElementsAt(parent.getElement(parent.getElementIndex(offset)), offset, depth + 1);

		retValue[depth] = parent;

		return retValue;
	}
	
	
	/**
	 * Descends from the default root along the child holding offset and keeps the deepest element
	 * whose name attribute is tag; the loop ends at a leaf, whose getElementIndex gives -1 and
	 * whose getElement then gives null.
	 */
	protected Element findElementMatchingTag(HTMLDocument doc,
			int offset, HTML.Tag tag) {
		Element e = doc.getDefaultRootElement();
		Element lastMatch = null;
		
		while (e != null) {
			if (e.getAttributes().getAttribute(StyleConstants.NameAttribute) == tag)
				lastMatch = e;
			e = e.getElement(e.getElementIndex(offset));
		}
		return lastMatch;
	}
	
	public void mouseClicked(MouseEvent e) {}
	
	/**
	 * Only link text ("a") gets a popup, whose single item sends MODIFY_LINK to actionPerformed;
	 * other tags get null and no popup.
	 */
	private JPopupMenu getPopup(String nameTag) {
		
		if(nameTag.equalsIgnoreCase("a")) {
			JPopupMenu popup = new JPopupMenu();
			JMenuItem modifyLink = new JMenuItem("Modify Link");
			modifyLink.setActionCommand(MODIFY_LINK);
			modifyLink.addActionListener(this);
			popup.add(modifyLink);
			return popup;
		} 
		return null;
	}
		
	public void mouseEntered(MouseEvent e) {
		
	}
	
	public void mouseExited(MouseEvent e) {}
	
	public void mousePressed(MouseEvent e) {
		// Delegates so that the popup trigger is checked on press as well as on release.
		mouseReleased(e);
	}
	
	public void mouseReleased(MouseEvent e) {
		// The popup trigger comes with the press on some platforms and with the release on
		// others, so mousePressed checks it here too.
		if (e.isPopupTrigger()) {
			int index = htmlEditorPane.viewToModel(e.getPoint());
			// Saved for actionPerformed, which runs later from the popup item and needs the
			// clicked position.
			mouseOffset=index;
			String nameTag="";
			
			Element[] elements = getElementsAt(mutableHtmlDocument.getDefaultRootElement(), index, 0);
			System.out.println(elements);
			
			findElementMatchingTag(mutableHtmlDocument, index, HTML.Tag.A);
			
			try {
					
				htmlEditorPane.getText(index,1);
				AttributeSet attSet=mutableHtmlDocument.getCharacterElement(index).getAttributes();
				
				// Text inside a link carries HTML.Tag.A among its character attributes, which is
				// what marks it as a link here.
				if(attSet.getAttribute(HTML.Tag.A)!=null) {
					nameTag="a";
				}
				
			} catch (BadLocationException e1) {
				e1.printStackTrace();
			}
			
				
			
			JPopupMenu popup = getPopup(nameTag);
        	
            if (popup != null) {
                popup.show(e.getComponent(),e.getX(),e.getY());
            }
        }	
	}

	/**
	 * The markup mirror and the whole element tree are rebuilt from scratch on each change,
	 * replacing the tree's model.
	 */
	public void changedUpdate(DocumentEvent e) {
		// On passe la nouvelle valeur dans l'editeur "rtf"
		rtfEditor.setText(htmlEditorPane.getText());
		// On mets a jour la JTree.
		DefaultTreeModel model = constructElementTree();
		tree.setModel(model);
		printElementTree((DefaultMutableTreeNode)model.getRoot());
	}

	/**
	 * Same refresh as changedUpdate, run for inserted text.
	 */
	public void insertUpdate(DocumentEvent e) {
		// On passe la nouvelle valeur dans l'editeur "rtf"
		rtfEditor.setText(htmlEditorPane.getText());
		// On mets a jour la JTree.
		DefaultTreeModel model = constructElementTree();
		tree.setModel(model);
		printElementTree((DefaultMutableTreeNode)model.getRoot());
	}

	/**
	 * Same refresh as changedUpdate, run for removed text.
	 */
	public void removeUpdate(DocumentEvent e) {
		rtfEditor.setText(htmlEditorPane.getText());
		// On mets a jour la JTree.
		DefaultTreeModel model = constructElementTree();
		tree.setModel(model);
		printElementTree((DefaultMutableTreeNode)model.getRoot());
	}

	public Frame getFrameFoModal() {
		return frameFoModal;
	}


	/**
	 * The frame set here becomes the owner of later link dialogs.
	 */
	public void setFrameFoModal(Frame frameFoModal) {
		this.frameFoModal = frameFoModal;
	}
	
}
