package widget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Une zone textuelle multiligne
 */
public class MultiTextPane extends JPanel implements MouseListener {
	private boolean auto_size = true;
	/** Pourcentage de la largeur de la zone à laisser en marge à gauche */
	private double proportionnalPaddingLeft = 0;
	/**
	 * Pourcentage de la hauteur de la zone à laisser en marge au dessus du
	 * texte.
	 */
	private double proportionnalPaddingSup = 0;
	/**
	 * Hauteur en pixels de la zone à laisser après un centrage vertical du
	 * texte.
	 */
	private int paddingSup = 0;
	/**
	 * Largeur en pixels de la zone à laisser après un centrage horizontal du
	 * texte.
	 */
	private int paddingLeft = 0;
	/** indicateur pour un alignement horizontal à gauche */
	public static final int ALIGN_LEFT = 1;
	/** indicateur pour un alignement horizontal au centre */
	public static final int ALIGN_CENTER = 2;
	/** indicateur pour un alignement horizontal à droite */
	public static final int ALIGN_RIGHT = 3;
	/** indicateur pour un alignement vertical en haut */
	public static final int ALIGN_TOP = 4;
	/** indicateur pour un alignement vertical au milieu */
	public static final int ALIGN_MIDDLE = 5;
	/** indicateur pour un alignement vertical en bas */
	public static final int ALIGN_BOTTOM = 6;
	/** indicateur pour un alignement du texte à gauche */
	public static final int TEXT_LEFT = 7;
	/** indicateur pour un alignement du texte au centre justifié */
	public static final int TEXT_JUSTIFIED = 8;
	/** indicateur pour un alignement du texte à droite */
	public static final int TEXT_RIGHT = 9;
	/** indicateur pour un alignement du texte au centre */
	public static final int TEXT_CENTER = 10;
	/** Nombre de caractères maximum par ligne par défaut */
	public static int LENGTH_LINE = 20;
	/** Chaîne de caractères utilisée pour séparer le texte en lignes */
	private String separator = "";
	/** Le texte associé au composant */
	private String text = "";
	/** La police avec laquelle sera dessiné le texte */
	private Font fontDraw = null;
	/** Les lignes du texte à afficher */
	private String[] labels = new String[0];
	/** Le mode d'alignement horizontal */
	private int horizontalAlignment = ALIGN_CENTER;
	/** Le mode d'alignement vertical */
	private int verticalAlignment = ALIGN_MIDDLE;
	/** Le mode d'alignement du texte dans les lignes */
	private int textAlignment = TEXT_CENTER;
	/** Indicateur de taille de police */
	private boolean resizableFont = false;
	/** La couleur du texte */
	private Color fgColor = Color.BLACK;
	/** La couleur de fond du composant */
	private Color bgColor = Color.WHITE;
	/** La couleur du texte */
	private Color textColor = Color.BLACK;
	/** Le nombre de lignes dans le texte à afficher */
	private int num_lines;
	/**
	 * Les positions d'arrêt à respecter lors de la création des lignes de texte
	 */
	private ArrayList<Integer> breakList = new ArrayList<Integer>();
	/** Dimensions initiales du composant */
	private Dimension initialDimension = new Dimension(0, 0);
	/** Espace entre les lignes du texte */
	private int interlineHeight = 1;
	/** Indique si le composant est sélectionné ou non */
	private boolean selected = false;
	private Color normalBackgroundColor = null;
	private Color rollHoverBackgroundColor = null;
	private Color activeBackgroundColor;
	private Color normalForegroundColor = null;
	private Color rollHoverForegroundColor = null;
	private Color activeForegroundColor = null;
	private GradientPaint normalBackgroundGradient;
	private GradientPaint activeBackgroundGradient;
	private GradientPaint gradientToUse = null;
	private String textDirection = TEXT_TO_RIGHT; // rotation 90° : "bottom"
	private boolean roundedRectangle = false;
	public static final String TEXT_TO_LEFT = "left";
	public static final String TEXT_TO_RIGHT = "right";
	public static final String TEXT_TO_BOTTOM = "bottom";
	public static final String TEXT_TO_TOP = "top";
	/**
	 * These hold the colours and gradient saved on mouse entry and restored on exit.
	 */
	public Color beforeRoolHoverForegroundColor = Color.black;
	public Color beforeRoolHoverBackgroundColor = Color.white;
	private GradientPaint beforeRoolHoverBackgroundGradient;

	/**
	 * Constructeur sans paramètre : une ligne de texte vide
	 */
	public MultiTextPane() {
		this("", " ");
	}

	/**
	 * Constructeur utilisant une chaîne de caractères donnée en paramètre avec
	 * un séparateur par défaut
	 * 
	 * @param text
	 *            contenu du composant
	 */
	public MultiTextPane(String text) {
		// The default separator is the usual whitespace set. LENGTH_LINE is read at construction,
		// so changing it only affects panes created afterwards.
		this(text, " \t\n\r\f", LENGTH_LINE);
	}

	/**
	 * Constructeur utilisant une chaîne de caractères donnée en paramètre avec
	 * une chaîne de séparation logique spécifiée en paramètre
	 * 
	 * @param text
	 *            contenu du composant
	 * @param sep
	 *            chaîne de caractère utilisée pour séparer le texte au besoin
	 */
	public MultiTextPane(String text, String sep) {
		this(text, sep, LENGTH_LINE);
	}

	/**
	 * Constructeur utilisant une chaîne de caractères donnée en paramètre avec
	 * une chaîne de séparation logique spécifiée en paramètre
	 * 
	 * @param text
	 *            contenu du composant
	 * @param sep
	 *            chaîne de caractère utilisée pour séparer le texte au besoin
	 * @param lengthLine
	 *            nombre de caractères maximum par ligne
	 */
	public MultiTextPane(String text, String sep, int lengthLine) {

		// Not opaque by default, so the inherited painting draws no background. Only a caller who
		// sets it opaque, as main does, gets the full-rectangle fill.
		super.setOpaque(false);
		this.setLengthLine(lengthLine);
		addMouseListener(this);
		if (sep == null)
			throw new IllegalArgumentException("illegal attribute: " + sep);
		if (text == null)
			throw new IllegalArgumentException("illegal attribute: " + text);
		this.separator = sep;
		// The break list has to be filled before setMultiText, because scissors reads it.
		// setLengthLine runs while text and separator are still empty, so that first split yields
		// nothing; setMultiText then splits the real text with the real separator and the stop
		// just stored.
		this.setMultiText(text);

	}

	/**
	 * Returns the color text of the text.
	 * 
	 * @return The color text of the text.
	 */
	public Color getForegroundColor() {
		return this.fgColor;
	}

	/**
	 * Returns the <code>horizontal</code> alignment of the text.
	 * 
	 * @return One of the following constants <code>ALIGN_LEFT</code>,
	 *         <code>ALIGN_CENTER</code>, <code>ALIGN_RIGHT</code> defined in
	 *         <code>MultiTextPane</code> class.
	 */
	public int getTexthorizontalAlignement() {
		return this.horizontalAlignment;
	}

	/**
	 * Retourne un tableau de String composé des sous-chaînes de la chaîne
	 * donnée
	 * 
	 * @param text
	 *            La chaîne de caractères à analyser
	 * @param sep
	 *            La chaîne de caractères utilisée comme séparateur logique
	 * @return Un tableau de lignes de textes extraites de la chaîne donnée et
	 *         bornées par les arrêts spécifiés
	 */
	public String[] scissors(String text, String sep) {
		// The break list must hold at least one value whenever the text has a token, otherwise
		// breakList.get(0) throws. Text with no tokens (empty, or only separators) yields an empty
		// array and zero lines.
		StringTokenizer st = new StringTokenizer(text, sep);
		StringBuffer sBuf = new StringBuffer();
		ArrayList<String> vLabels = new ArrayList<String>();
		int nToken = st.countTokens();
		int breakCount = 0;
		
		for (int i = 0; i < nToken; i++) {
			String token = st.nextToken();
			// A token starts a new line once the current line length plus the token length reaches
			// the current stop; the separator between them is not counted. With a stop of 20,
			// "hello" (5) and "world" (5) give "hello world" (11). Then 11 + "abcdefghijk" (11) =
			// 22 >= 20, so "hello world" is emitted and the token opens the next line. A token
			// longer than the stop is never cut and stands alone on its line.
			if ((sBuf.length() + token.length()) >= breakList.get(breakCount).intValue()) {
				if (sBuf.length() > 0) {
					vLabels.add(sBuf.toString());
				}
				sBuf = new StringBuffer(token);
				// The last stop is reused for every remaining line, so a one-element list applies
				// the same limit throughout.
				if (breakCount < breakList.size() - 1) {
					breakCount++;
				}
			} else {
				// Words on one line are joined by the first separator character alone.
				if (sBuf.length() > 0) {
					sBuf.append(sep.charAt(0));
				}
				sBuf.append(token);
			}
		}
		if (sBuf.length() > 0) {
			vLabels.add(sBuf.toString());
		}

		// num_lines is updated as a side effect of every split.
		num_lines = vLabels.size();

		String[] jTab = new String[vLabels.size()];
		for (int i = 0; i < vLabels.size(); i++)
			jTab[i] = vLabels.get(i);
		return jTab;
	}

	/**
	 * Retourne le texte du composant
	 * 
	 * @return une chaîne de caractères
	 */
	public String getMultiText() {
		return text;
	}

	/**
	 * Définit le texte du composant
	 * 
	 * @param s
	 *            la chaîne de caractères associée au composant
	 */
	public void setMultiText(String s) {
		if (s == null)
			throw new IllegalArgumentException("illegal attribute: " + s);
		text = s;
		if (this.labels != null)
			this.removeAll();
		this.labels = null;
		this.labels = scissors(s, this.separator);
		this.setLayout(new GridLayout(this.labels.length, 1));
		this.revalidate();
		this.repaint();
	}

	public void setTextAlignment(int alignment) {
		this.textAlignment = alignment;
		this.repaint();
	}
	public void setVerticalAlignment(int alignment) {
		this.verticalAlignment = alignment;
		this.repaint();
	}
	public void setHorizontalAlignment(int alignment) {
		this.horizontalAlignment = alignment;
		this.repaint();
	}
	public void setMargeSup(int margeSup) {
		paddingSup = margeSup;
	}

	public void setMargeLeft(int margeLeft) {
		paddingLeft = margeLeft;
	}

	/**
	 * Define the vertical space between the beginning of the text and the top
	 * of the pane
	 * 
	 * @param proportionnalMargeSup
	 *            proportionnalMargeSup percentage of vertical free space
	 */
	public void setProportionnalMargeSup(double proportionnalMargeSup) {
		this.proportionnalPaddingSup = proportionnalMargeSup;
	}

	public void setProportionnalMargeLeft(double proportionnalMargeLeft) {
		this.proportionnalPaddingLeft = proportionnalMargeLeft;
	}

	/**
	 * Définit la couleur de texte du composant
	 * 
	 * @param fgColor
	 *            la couleur de premier plan
	 */
	public void setMultiForegroundColor(Color fgColor) {
		if (fgColor == null)
			return;
		this.fgColor = fgColor;
		this.setForeground(fgColor);
		this.revalidate();
	}
	/**
	 * Définit la couleur de fond la zone de texte.
	 * 
	 * @param bgColor
	 *            la couleur de fond
	 */
	public void setMultiBackgroundColor(Color bgColor) {
		if (bgColor == null)
			return;
		this.bgColor = bgColor;
		this.setBackground(bgColor);
		this.revalidate();
		this.repaint();
	}
	/**
	 * Calcule la taille d'affichage de la police utilisée pour afficher le text
	 */
	public void calculateFontSize() {
		// The component font is the starting point on every call, so the size can grow back when
		// the component gets larger.
		fontDraw = super.getFont();
		// on commence par caculer les dimensions de texte
		FontMetrics currentMetrics = this.getFontMetrics(fontDraw);
		Dimension dim = this.getSize();
		double compheight = dim.getHeight();
		double compwidth = dim.getWidth();

		int fontHeight = 0;
		double textHeight = 0;

		// Cas où le texte est plus haut que le composant

		currentMetrics = this.getFontMetrics(fontDraw);
		fontHeight = currentMetrics.getHeight() + this.interlineHeight;
		textHeight = this.labels.length * fontHeight;

		// The font shrinks one point at a time until every line, at font height plus
		// interlineHeight, fits the component height; the second loop does the same for the widest
		// line. Each step builds a PLAIN font, so bold or italic is lost as soon as shrinking
		// happens. Neither loop goes below one point.
		while (textHeight > compheight && fontDraw.getSize() > 1) {
			fontDraw = new Font(fontDraw.getFontName(), Font.PLAIN, fontDraw.getSize() - 1);

			currentMetrics = this.getFontMetrics(fontDraw);
			fontHeight = currentMetrics.getHeight() + this.interlineHeight;
			textHeight = this.labels.length * fontHeight;
		}

		// Cas où le texte est plus large que le composant
		int textWidth;
		textWidth = calculateMaxLineLength(fontDraw);

		while (textWidth > compwidth && fontDraw.getSize() > 1) {
			fontDraw = new Font(fontDraw.getFontName(), Font.PLAIN, fontDraw.getSize() - 1);
			textWidth = calculateMaxLineLength(fontDraw);
		}
	}
	/**
	 * Calcule la marge supérieure du texte selon l'alignement vertical
	 */
	public int computeMargeSup() {
		FontMetrics currentMetrics = this.getFontMetrics(fontDraw);
		int ascent = currentMetrics.getAscent();
		int leading = currentMetrics.getLeading();

		Dimension dim = this.getSize();
		// The proportional padding, in percent, is taken off the available height first and added
		// back at the end. Example: height 100 and padding 10 leave 90; centring the 42-pixel
		// block gives rint(48 / 2) = 24, plus 10 = 34.
		double compheight = dim.getHeight()
				- (int) Math.rint(dim.getHeight() * proportionnalPaddingSup / 100);
		if (this.textDirection.equalsIgnoreCase(TEXT_TO_BOTTOM)) {
			compheight = dim.getWidth()
					- (int) Math.rint(dim.getWidth() * proportionnalPaddingSup / 100);
		}
		// The block height counts the ascent of each line plus one gap per pair of lines, without
		// the descent of the last line. 3 lines with ascent 12, leading 2 and interlineHeight 1
		// give 36 + 2 * 3 = 42.
		double textHeight = this.labels.length * ascent
				+ (this.labels.length - 1) * (this.interlineHeight + leading);

		// Calcul de la marge supérieure
		int margeSup = 0;
		// centrage vertical
		if (this.verticalAlignment == ALIGN_MIDDLE) {
			// This is negative when the text is taller than the space, so the first line then
			// starts above the top edge. Any vertical alignment other than the three handled
			// leaves the margin at the padding alone.
			margeSup = (int) Math.rint((compheight - textHeight) / 2);
		}
		// alignement bas
		if (this.verticalAlignment == ALIGN_BOTTOM) {
			margeSup = (int) (compheight - textHeight);
		}
		// alignement en haut
		if (this.verticalAlignment == ALIGN_TOP) {
			margeSup = 0 ;
		}
		margeSup += (int) Math.rint((this.textDirection.equalsIgnoreCase(TEXT_TO_BOTTOM) ? dim.getWidth()
				: dim.getHeight()) * proportionnalPaddingSup / 100);
		return margeSup;
	}
	/**
	 * Calcule la marge de gauche du texte selon l'alignement horizontal
	 */
	public int computeMargeLeft() {
		int maxLineLength = calculateMaxLineLength(fontDraw);
		int compwidth = this.getSize().width;
		if (this.textDirection.equalsIgnoreCase(TEXT_TO_BOTTOM)) {
			compwidth = this.getSize().height;
		}
		int computedPaddingLeft = (int) Math.rint(compwidth * proportionnalPaddingLeft / 100);
		// Calcul de la marge de gauche
		int margeLeft = 0;
		if (this.horizontalAlignment == ALIGN_CENTER) {
			// The text is centred in the width left after the padding, then shifted by the
			// padding. Width 200, widest line 120 and 10 % padding (20) give (200 - 120 - 20) / 2
			// + 20 = 50, with integer division.
			margeLeft = ((compwidth - maxLineLength -computedPaddingLeft) / 2)
						+ computedPaddingLeft;
		}
		if (this.horizontalAlignment == ALIGN_RIGHT) {
			// Right alignment ignores the proportional padding. An unknown alignment value gives
			// 0.
			margeLeft = compwidth - maxLineLength;
		}
		if (this.horizontalAlignment == ALIGN_LEFT) {
			margeLeft = computedPaddingLeft;
		}
		return margeLeft;
	}
	

	/**
	 * Calcule la taille la plus grande d'une ligne
	 */
	public int calculateMaxLineLength(Font font) {
		FontMetrics currentMetrics = this.getFontMetrics(font);
		int maxSize = 0;
		int currentSize = 0;
		// on parcourt l'ensemble des lignes pour trouver la plus longue ligne
		for (int i = 0; i < this.labels.length; i++) {
			String line = labels[i];
			currentSize = currentMetrics.stringWidth(line);
			if (currentSize > maxSize) {
				maxSize = currentSize;
			}
		}
		return maxSize;
	}
	/**
	 * Calcule les dimensions occupées par le texte composant ce composant
	 * 
	 * @return la largeur et la hauteur occupées par le texte composant ce composant
	 */
	private Dimension textHeight() {
		// paramètres de la fonte
		FontMetrics currentMetrics = this.getFontMetrics(super.getFont());
		int fontHeight = currentMetrics.getHeight();
		int ascent = currentMetrics.getAscent();
		int leading = currentMetrics.getLeading();
		// la hauteur de texte est le produit de la hauteur unitaire
		// par le nombre de lignes
		double textHeight = this.labels.length * ascent
				+ (this.labels.length - 1) * (this.interlineHeight + leading);
		int height = (int) Math.rint(textHeight);
		int width = calculateMaxLineLength(super.getFont());
		return new Dimension(width, height);
	}
	/**
	 * Calcule la hauteur occupée par le texte composant ce composant
	 * 
	 * @return la hauteur occupée par le texte composant ce composant
	 */
	public int calculateTextHeight(Font font) {
		FontMetrics currentMetrics = getFontMetrics(font);
		int fontHeight = currentMetrics.getHeight();
		int ascent = currentMetrics.getAscent();
		int descent = currentMetrics.getDescent() ;
		int policeHeight = ascent + descent ;
		int leading = currentMetrics.getLeading();
		// 3 lines with ascent 12, descent 3, leading 2 and interlineHeight 1 give 45 + 2 * 3 = 51.
		double textHeight = this.labels.length * policeHeight + (this.labels.length - 1)
				* (this.interlineHeight + leading);
		int height = (int) Math.rint(textHeight);

		return height;
	}
	private void label_line(Graphics g, double x, double y, double theta, String label) {
		Graphics2D g2D = (Graphics2D) g;

		// The font is rotated rather than the Graphics transform, so x and y stay in unrotated
		// component coordinates. The original font is put back afterwards so later lines and
		// painting are not rotated.
		AffineTransform fontAT = new AffineTransform();
		Font theFont = g2D.getFont();
		fontAT.rotate(theta);
		Font theDerivedFont = theFont.deriveFont(fontAT);
		g2D.setFont(theDerivedFont);
		g2D.drawString(label, (int) x, (int) y);
		g2D.setFont(theFont);
	}
	/**
	 * Dessine le composant.
	 * 
	 * @param g
	 *            (Graphics) Cadre de dessin.
	 */
	@Override
	public void paintComponent(Graphics g) {
		// Dans le cas ou roundedRectangle = false (valeur par defaut)
		// On utilise comme d'habitude la methode de dessin par defaut
		// de la classe JPanel mais dans le cas ou roundedRectangle
		// est vrai, il ne faut surtout pas utiliser la methode
		// paintComponent par defaut
		if (!roundedRectangle)
			super.paintComponent(g);

		Graphics2D g2D = (Graphics2D) g;
		// Save the old antialiasing and stroke settings and
		// turn antialiasing on
		Object oldAliasing = g2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		Object oldStroke = g2D.getRenderingHint(RenderingHints.KEY_STROKE_CONTROL);
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

		if (this.gradientToUse != null) {
			g2D.setPaint(this.gradientToUse);
		} else
			(g2D).setColor(this.getBackground());

		// The rounded shape is filled with the gradient or background colour chosen just above. An
		// opaque JPanel's default painting fills the whole rectangle, which would hide the rounded
		// corners, hence the skip above. A rectangular pane is filled only with a gradient.
		if (this.roundedRectangle) {

			int arcWidth = 10;
			int arcHeigth = 10;
			g.fillRoundRect(0, 0, this.getWidth(), this.getHeight(), arcWidth, arcHeigth);

			g.setColor(Color.black);
			g.drawRoundRect(0, 0, this.getWidth() - 1, this.getHeight() - 1, arcWidth, arcHeigth);
		} else if (this.gradientToUse != null) {
			g2D.fillRect(0, 0, this.getWidth(), this.getHeight());
		}

		// fontDraw is reset on every paint before the optional shrinking. The margin computations
		// below measure with fontDraw, so they must run after this step.
		fontDraw = super.getFont();
		if (this.resizableFont) {
			this.calculateFontSize();
		}
		g.setFont(fontDraw);

		FontMetrics currentMetrics = this.getFontMetrics(fontDraw);
		int ascent = currentMetrics.getAscent();
		int leading = currentMetrics.getLeading();

		Dimension dim = this.getSize();

		double compheight = dim.getHeight();
		double compwidth = dim.getWidth();

		// With TEXT_TO_BOTTOM the lines run along the component height, so width and height swap.
		// The direction is compared ignoring case and only "bottom" changes the layout; "left" and
		// "top" draw like "right". textDirection must not be null, since equalsIgnoreCase is
		// called on it.
		if (this.textDirection.equalsIgnoreCase(TEXT_TO_BOTTOM)) {
			double pivot = compheight;
			compheight = compwidth;
			compwidth = pivot;
		}

		double textHeight = this.labels.length * ascent
				+ (this.labels.length - 1) * (this.interlineHeight + leading);

		// Calcul de la marge supérieure
		int margeSup = computeMargeSup();
		// Calcul de la marge de gauche
		int margeLeft = computeMargeLeft();

		// Coordonnees d'affichage du point d'ancrage de la ligne courante
		int yText = 0;
		String text = "";
		// Lines are placed within the block, as wide as the widest line: centred for TEXT_CENTER,
		// against its right edge for TEXT_RIGHT. TEXT_LEFT and TEXT_JUSTIFIED draw at margeLeft.
		double sizeWidth = calculateMaxLineLength(fontDraw);
		// Les lignes sont parcourues et chacune est dessinée à la position
		// voulue
		for (int i = 0; i < this.labels.length; i++) {
			text = this.labels[i];
			// Calculate LineWidth
			// depending on the Alignment
			int xposition = 0;
			if (textAlignment == TEXT_CENTER) {
				xposition = (int) ((sizeWidth - (currentMetrics.stringWidth(text))) / 2);
			}
			if (textAlignment == TEXT_RIGHT) {
				xposition = (int) (sizeWidth - currentMetrics.stringWidth(text));
			}
			// Baseline of line i. With margeSup 34, ascent 12, leading 2 and interlineHeight 1,
			// line 0 sits at 46 and line 1 at 34 + 24 + 3 = 61.
			int y = margeSup + ascent * (i + 1) + (this.interlineHeight + leading) * i;
			// Sets the color
			g.setColor(this.getForeground());

			if (!this.textDirection.equalsIgnoreCase(TEXT_TO_BOTTOM)) {
				// paddingSup pixels are added only here, not in margeSup, and the baseline is
				// raised by one pixel.
				g.drawString(this.labels[i], xposition + margeLeft, (y - 1) + paddingSup);
			} else {
				// rotation 90°
				int newX = (int) compheight - ((y - 1) + paddingSup);
				// After the swap compheight holds the component width, so x is measured back from
				// the right edge. 90.0 / 180 * PI is a quarter turn.
				int newY = xposition + margeLeft;
				label_line(g, newX, newY, 90.0 / 180 * Math.PI, text);
			}

		}
		// Putting back the antialiasing setting
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAliasing);
		// The saved hints are restored so that later painting with the same Graphics keeps its
		// former settings.
		g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, oldStroke);
	}
	/**
	 * Utilitaire de déboguage temporaire
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		JPanel panelRoot = new JPanel();
		MultiTextPane panel = new MultiTextPane(
				"oivHezavbez efqsgerzsaavn azgberaz vazqerazqbhukgkigkigkigfgogog", " ");

		// With a resizable font, the text shrinks to fit the 200 x 200 frame.
		panel.setResizableFont(true);
		panel.setOpaque(true);
		panel.setBackground(Color.BLUE);

		panelRoot.add(panel);
		frame.setContentPane(panel);
		frame.setSize(200, 200);
		frame.setVisible(true);

	}
	/**
	 * Retourne la taille préférée du composant
	 * 
	 * @param AUTO_SIZE
	 *            ignoré ; c'est le mode auto-redimensionnant du composant qui
	 *            est utilisé
	 * @return La dimension du composant
	 */
	public Dimension getPreferredSize(boolean AUTO_SIZE) {
		// This is an overload, not an override. Swing layout calls the no-argument
		// getPreferredSize, which this does not change. Unlike computeMargeSup, the height here
		// includes the descent of each line.
		Dimension dim = new Dimension();
		if (auto_size) {
			// taille idéale selon la taille de la police
			dim = new Dimension(calculateMaxLineLength(super.getFont()),
					calculateTextHeight(super.getFont()));
		} else {
			dim = super.getPreferredSize();
		}

		return dim;
	}
	/**
	 * Définit le nombre maximum de caractères par ligne de texte
	 * 
	 * @param i
	 *            Les nombre de caractères maximum par ligne de texte affiché.
	 */
	public void setLengthLine(int i) {
		// Replaces the whole stop list with one limit for all lines and re-splits the current
		// text.
		breakList.clear();
		breakList.add(i);
		this.labels = scissors(text, this.separator);
	}
	/**
	 * Indique si la taille de la police du texte est redimensionnable.
	 * 
	 * @return <CODE>true</CODE> si la taille de la police du texte est
	 *         redimensionnable
	 */
	public boolean isResizableFont() {
		return resizableFont;
	}
	/**
	 * Définit la possibilité de redimensionner la police.
	 * 
	 * @param b
	 *            true si la taille de la police du texte est redimensionnable
	 */
	public void setResizableFont(boolean b) {
		resizableFont = b;
	}
	/**
	 * renvoie si ce composant est auto-redimensionnant.
	 * 
	 * @return true si ce composant est auto-redimensionnant
	 */
	public boolean isAuto_size() {
		return auto_size;
	}
	/**
	 * Définit le mode auto-redimensionnant du composant.
	 * 
	 * @param b
	 *            true si ce composant est auto-redimensionnant
	 */
	public void setAuto_size(boolean b) {
		auto_size = b;
	}
	public void setId(Integer id) {
		this.putClientProperty("id", id == null ? null : id + "");
	}
	public Integer getId() {
		if (this.getClientProperty("id") != null
				&& this.getClientProperty("id") instanceof String) {
			String str = (String) this.getClientProperty("id");
			return Integer.parseInt(str);
		} else
			return null;
	}
	@Override
	public void mouseClicked(MouseEvent event) {
	}
	@Override
	public void mousePressed(MouseEvent event) {

	}
	@Override
	public void mouseReleased(MouseEvent event) {
	}
	@Override
	public void mouseEntered(MouseEvent event) {

		// Colours and gradient are saved on every entry, even while selected, so mouseExited
		// restores what was shown before.
		this.beforeRoolHoverBackgroundColor = this.getBackground();
		this.beforeRoolHoverBackgroundGradient = this.getGradientToUse();
		this.beforeRoolHoverForegroundColor = this.getForeground();
		if (!this.selected) {
			if (this.rollHoverForegroundColor != null) {
				this.setForeground(this.rollHoverForegroundColor);
				this.repaint();
			}
			if (this.rollHoverBackgroundColor != null) {

				this.setBackground(this.rollHoverBackgroundColor);
				// The gradient is cleared because paintComponent prefers a gradient over the
				// background colour; otherwise the hover colour would not show.
				this.setGradientToUse(null);

			}

		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		if (!this.selected) {
			// Only the parts that were given a hover colour are restored.
			if (this.rollHoverBackgroundColor != null) {
				this.setBackground(this.beforeRoolHoverBackgroundColor);
				this.setGradientToUse(this.beforeRoolHoverBackgroundGradient);
			}
			if (this.rollHoverForegroundColor != null) {
				this.setForeground(this.beforeRoolHoverForegroundColor);

			}

		}
	}
	/**
	 * @return Renvoie selected.
	 */
	public boolean isSelected() {
		return selected;
	}
	/**
	 * @param b
	 *            The selected to set.
	 */
	public void setSelected(boolean b) {
		this.selected = b;
		// Active colours apply only when set; otherwise the normal ones are used, which may be
		// null, and Swing then takes the parent's colour. The active gradient is used only
		// together with a non-null active background colour.
		if (this.selected && this.activeBackgroundColor != null) {

			this.setBackground(this.activeBackgroundColor);
			this.gradientToUse = this.activeBackgroundGradient;
		} else {
			this.setBackground(this.normalBackgroundColor);
			this.gradientToUse = this.normalBackgroundGradient;

		}

		if (this.selected && this.activeForegroundColor != null) {
			this.setForeground(this.activeForegroundColor);
		} else
			this.setForeground(normalForegroundColor);
		// The colours shown now are the ones a mouse exit goes back to.
		this.beforeRoolHoverBackgroundColor = this.getBackground();
		this.beforeRoolHoverBackgroundGradient = this.gradientToUse;
		this.beforeRoolHoverForegroundColor = this.getForeground();
	}
	/**
	 * @return Renvoie rollOverColor.
	 */
	public Color getRollOverColor() {
		return rollHoverBackgroundColor;
	}
	/**
	 * @param rollOverColor
	 *            The rollOverColor to set.
	 */
	public void setRollOverColor(Color rollOverColor) {
		this.rollHoverBackgroundColor = rollOverColor;
	}
	/**
	 * @param color
	 *            The active background color to set.
	 */
	public void setActiveColor(Color color) {
		this.activeBackgroundColor = color;
	}
	/**
	 * @return Returns the normalBackgroundColor.
	 */
	public Color getNormalBackgroundColor() {
		return normalBackgroundColor;
	}
	/**
	 * @param normalBackgroundColor
	 *            The normalBackgroundColor to set.
	 */
	public void setNormalBackgroundColor(Color normalBackgroundColor) {
		this.normalBackgroundColor = normalBackgroundColor;
	}
	/**
	 * @return Returns the normalForegroundColor.
	 */
	public Color getNormalForegroundColor() {
		return normalForegroundColor;
	}
	/**
	 * @param normalForegroundColor
	 *            The normalForegroundColor to set.
	 */
	public void setNormalForegroundColor(Color normalForegroundColor) {
		this.normalForegroundColor = normalForegroundColor;

	}
	/**
	 * @return Returns the activeColor.
	 */
	public Color getActiveColor() {
		return activeBackgroundColor;
	}
	/**
	 * @return Returns the activeForegroundColor.
	 */
	public Color getActiveForegroundColor() {
		return activeForegroundColor;
	}
	/**
	 * @param activeForegroundColor
	 *            The activeForegroundColor to set.
	 */
	public void setActiveForegroundColor(Color activeForegroundColor) {
		this.activeForegroundColor = activeForegroundColor;
	}
	/**
	 * @return Returns the rollHoverBackgroundColor.
	 */
	public Color getRollHoverBackgroundColor() {
		return rollHoverBackgroundColor;
	}
	/**
	 * @param rollHoverBackgroundColor
	 *            The rollHoverBackgroundColor to set.
	 */
	public void setRollHoverBackgroundColor(Color rollHoverBackgroundColor) {
		this.rollHoverBackgroundColor = rollHoverBackgroundColor;
	}
	/**
	 * @return Returns the rollHoverForegroundColor.
	 */
	public Color getRollHoverForegroundColor() {
		return rollHoverForegroundColor;
	}
	/**
	 * @param rollHoverForegroundColor
	 *            The rollHoverForegroundColor to set.
	 */
	public void setRollHoverForegroundColor(Color rollHoverForegroundColor) {
		this.rollHoverForegroundColor = rollHoverForegroundColor;
	}
	/**
	 * @param gradient
	 *            The normal background gradient to set.
	 */
	public void setNormalBackgroundGradient(GradientPaint gradient) {
		this.normalBackgroundGradient = gradient;
	}
	/**
	 * @param gradient
	 *            The active background gradient to set.
	 */
	public void setActiveBackgroundGradient(GradientPaint gradient) {
		this.activeBackgroundGradient = gradient;
	}
	/**
	 * @return Returns the gradientToUse.
	 */
	public GradientPaint getGradientToUse() {
		return gradientToUse;
	}
	/**
	 * @param gradientToUse
	 *            The gradientToUse to set.
	 */
	public void setGradientToUse(GradientPaint gradientToUse) {
		this.gradientToUse = gradientToUse;
	}
	public String getTextDirection() {
		return textDirection;
	}
	public void setTextDirection(String textDirection) {
		this.textDirection = textDirection;
	}
	/**
	 * Fournit la liste des positions d'arrêt pour la création des lignes
	 * 
	 * @return la liste des positions d'arrêt pour la création des lignes
	 */
	public ArrayList<Integer> getBreakList() {
		return breakList;
	}
	/**
	 * Définit la liste des positions d'arrêt pour la création des lignes
	 * 
	 * @param list
	 *            une liste d'entiers
	 */
	public void setBreakList(ArrayList<Integer> list) {
		// The caller's list is kept as is, so later changes to it, or to the list from
		// getBreakList, affect the next split. It must not be empty while the text has tokens.
		breakList = list;
		this.labels = scissors(text, this.separator);
	}
	public boolean isRoundedRectangle() {
		return roundedRectangle;
	}
	public void setRoundedRectangle(boolean roundedRectangle) {
		this.roundedRectangle = roundedRectangle;
	}
}
