/*
 * A panel of buttons that insert special characters at the caret of a JTextPane. Each table row
 * holds a display character, a named HTML entity and a numeric entity. designGUI lays out several
 * tables as labelled groups in one GridBagLayout, and designPanel shares one constraints object
 * across the groups so each group continues below the last. A button shows its named entity,
 * rendered through HTML, and keeps the numeric entity as a client property. A click checks that
 * string against ISO-8859-1, converts it with HTMLEntities.unhtmlentities and inserts the result
 * at the current caret.
 */
package editor.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

public class SpecialCharacterDialog extends JPanel implements ActionListener {
    /**
     * Each row is {character, named entity, numeric entity}. The code only reads columns 1 and 2.
     * Many entries carry leading or trailing spaces, which the HTML button label tolerates and
     * actionPerformed removes with trim.
     */
    public static String[][] charAccentues = {
            {"á", "&aacute;", " &#225;"}, {"Á", " &Aacute;", " &#193;"},
            {"â", " &acirc;", " &#226;"}, {"Â", " &Acirc;", " &#194;"},
            {"à", " &agrave;", " &#224;"}, {"À", " &Agrave;", " &#192;"},
            {"å", " &aring;", " &#229;"}, {"Å", " &Aring;", " &#197;"},
            {"ã", " &atilde;", " &#227;"}, {"Ã", " &Atilde;", " &#195;"},
            {"ä", " &auml;", " &#228;"}, {"Ä", " &Auml;", " &#196;"},
            {"æ", " &aelig;", " &#230;"}, {"Æ", " &AElig;", " &#198;"},
            {"ç", " &ccedil;", " &#231;"}, {"Ç", " &Ccedil;", " &#199;"},
            {"é", " &eacute;", " &#233;"}, {"É", " &Eacute;", " &#201;"},
            {"ê", " &ecirc;", " &#234;"}, {"Ê", " &Ecirc;", " &#202;"},
            {"è", " &egrave;", " &#232;"}, {"È", " &Egrave; ", "&#200;"},
            {"ë", " &euml;", " &#235;"}, {"Ë", " &Euml;", " &#203;"},
            {"í", " &iacute;", " &#237;"}, {"Í", " &Iacute;", " &#205;"},
            {"î", " &icirc;", " &#238;"}, {"Î", " &Icirc;", " &#206;"},
            {"ì", " &igrave;", " &#236;"}, {"Ì", " &Igrave;", " &#204;"},
            {"ï", " &iuml;", " &#239;"}, {"Ï", " &Iuml;", " &#207;"},
            {"ñ", " &ntilde;", " &#241;"}, {"Ñ", " &Ntilde;", " &#209;"},
            {"ó", " &oacute;", " &#243;"}, {"Ó", " &Oacute;", " &#211;"},
            {"ô", " &ocirc;", " &#244;"}, {"Ô", " &Ocirc;", " &#212;"},
            {"ò", " &ograve;", " &#242;"}, {"Ò", " &Ograve;", " &#210;"},
            {"ø", " &oslash;", " &#248;"}, {"Ø", " &Oslash;", " &#216;"},
            {"õ", " &otilde;", " &#245;"}, {"Õ", " &Otilde;", " &#213;"},
            {"ö", " &ouml;", " &#246;"}, {"Ö", " &Ouml;", " &#214;"},
            {"œ", " &oelig;", " &#339;"}, {"Œ", " &OElig; ", "&#338;"},
            {"š", " &scaron;", " &#353;"}, {"Š", " &Scaron;", " &#352;"},
            {"ß", " &szlig;", " &#223;"}, {"ð", " &eth;", " &#240;"},
            {"Ð", " &ETH;", " &#208;"}, {"þ", " &thorn;", " &#254;"},
            {"Þ", " &THORN;", " &#222;"}, {"ú", " &uacute;", " &#250;"},
            {"Ú", " &Uacute;", " &#218;"}, {"û", " &ucirc;", " &#251;"},
            {"Û", " &Ucirc;", " &#219;"}, {"ù", " &ugrave;", " &#249;"},
            {"Ù", " &Ugrave;", " &#217;"}, {"ü", " &uuml;", " &#252;"},
            {"Ü", " &Uuml;", " &#220;"}, {"ý", " &yacute;", " &#253;"},
            {"Ý", " &Yacute;", " &#221;"}, {"ÿ", " &yuml;", " &#255;"},
            {"ÿ", " &Yuml;", " &#376;"}
    };

    public String[][] money = {
            {"¤", " &curren;", " &#164;"}, {"€", " &euro;", " &#8364;"},
            {"$", " $", " &#36;"}, {"¢", " &cent;", " &#162;"},
            {"£", " &pound;", " &#163;"}, {"¥", " &yen;", " &#165;"},
            {"ƒ", " &fnof;", " &#402;"}
    };

    /**
     * Column 0 here is often empty or whitespace. The layout and the insert read only columns 1
     * and 2, so that does not change what a button shows or inserts.
     */
    public String[][] sciences = {
            {"", " &deg;", " &#176;"}, {"\t", " &micro;", " &#181;"},
            {" <", " &lt;", " &#60;"}, {" ", " &gt;", " &#62;"},
            {" ", " &le;", " &#8804;"}, {" ", " &ge;", " &#8805;"},
            {" ", " =", " &#61;"}, {" ", " &asymp;", " &#8776;"},
            {" ", " &ne;", " &#8800;"}, {" ", " &equiv;", " &#8801;"},
            {" ", " &plusmn;", " &#177;"}, {" ", " &minus;", " &#8722; "},
            {"", " +", " &#43; "}, {"", " &times;", " &#215;"},
            {" ", " &divide;", " &#247;"}, {" ", " &frasl;", " &#8260;"},
            {"", " %", " &#37; "}, {"", " &permil;", " &#8240;"},
            {" ", "&frac14;", " &#188; "}, {"", " &frac12;", " &#189; "},
            {"", "&frac34;", " &#190; "}, {"", " &sup1;", " &#185; "},
            {"", " &sup2;", " &#178; "}, {"", " &sup3;", " &#179; "},
            {"", " &ordm;", " &#186; "}, {"", " &ordf;", " &#170; "},
            {"", " &fnof;", " &#402; "}, {"", " &prime;", " &#8242; "},
            {"", " &Prime;", " &#8243; "}, {"", " &part;", " &#8706; "},
            {"", " &prod;", " &#8719; "}, {"", " &sum;", " &#8721; "},
            {"", " &radic;", " &#8730; "}, {"", " &infin;", " &#8734; "},
            {"", " &not;", " &#172; "}, {"", " &cap;", " &#8745; "},
            {"", " &int;", " &#8747; "}
    };

    public String[][] charDivers1 = {
            {"", " &rArr;", "&#8658;"}, {"", " &hArr;", " &#8660;"},
            {"", " &forall;", " &#8704;"}, {"", "&exist;", " &#8707;"},
            {"", " &nabla;", " &#8711;"}, {"", " &isin;", " &#8712;"},
            {"", " &ni;", " &#8715;"}, {"", " &prop;", " &#8733;"},
            {"", " &ang;", " &#8736;"}, {"", " &and;", " &#8743;"},
            {"", " &or;", " &#8744;"}, {"", " &cup;", " &#8746;"},
            {"", " &there4;", " &#8756;"}, {"", " &sim;", " &#8764;"},
            {"", " &sub;", " &#8834;"}, {"", " &sup;", " &#8835;"},
            {"", " &sube;", " &#8838;"}, {"", " &supe;", " &#8839;"},
            {"", " &perp;", " &#8869;"}
    };

    public String[][] charDivers2 = {
            {"", "  &oplus;", " &#8853; "}, {"", " &weierp;", " &#8472; "},
            {"", "  &image;", " &#8465; "}, {"", "  &real;", " &#8476; "},
            {"", "  &crarr;", " &#8629; "}, {"", "  &lArr;", " &#8656; "},
            {"", "  &uArr;", " &#8657; "}, {"", " &dArr;", " &#8659; "},
            {"", "  &empty;", " &#8709; "}, {"", "  &notin;", " &#8713; "},
            {"", "  &lowast;", " &#8727; "}, {"", "  &cong;", " &#8773; "},
            {"", "  &nsub;", " &#8836; "}, {"", "  &otimes;", " &#8855; "},
            {"", "  &sdot;", " &#8901; "}, {"", "  &lceil;", " &#8968; "},
            {"", "  &rceil;", " &#8969; "}, {"", "  &lfloor;", " &#8970; "},
            {"", "  &rfloor;", " &#8971;"}, {"", " &lang;", " &#9001; "},
            {"", "  &rang;", " &#9002; "}, {"", "  &alefsym;", " &#8501; "},
            {"", "  &thetasym;", " &#977; "}, {"", "  &piv;", " &#982; "},
            {"", "  &upsih;", " &#978;"}
    };

    public String[][] alphabetGrec = {
            {"", " &alpha;", " &#945;"}, {"", " &Alpha;", " &#913;"},
            {"", " &beta;", " &#946;"}, {"", " &Beta;", " &#914;"},
            {"", " &gamma;", " &#947;"}, {"", " &Gamma;", " &#915;"},
            {"", " &delta;", " &#948;"}, {"", " &Delta;", " &#916;"},
            {"", " &epsilon;", " &#949;"}, {"", " &Epsilon;", " &#917;"},
            {"", " &zeta;", " &#950;"}, {"", " &Zeta;", " &#918;"},
            {"", " &eta;", " &#951;"}, {"", " &Eta;", " &#919;"},
            {"", " &theta;", " &#952;"}, {"", " &Theta;", " &#920;"},
            {"", " &iota;", " &#953;"}, {"", " &Iota;", " &#921;"},
            {"", " &kappa;", " &#954;"}, {"", " &Kappa;", " &#922;"},
            {"", " &lambda;", " &#955;"}, {"", " &Lambda;", " &#923;"},
            {"", " &mu;", " &#956;"}, {"", " &Mu;", " &#924;"},
            {"", " &nu;", " &#957;"}, {"", " &Nu;", " &#925;"},
            {"", " &xi;", " &#958;"}, {"", " &Xi;", " &#926;"},
            {"", " &omicron;", " &#959;"}, {"", " &Omicron;", " &#927;"},
            {"", " &pi;", " &#960;"}, {"", " &Pi;", " &#928;"},
            {"", " &rho;", " &#961;"}, {"", " &Rho;", " &#929;"},
            {"", " &sigma;", " &#963;"}, {"", " &sigmaf;", " &#962;"},
            {"", " &Sigma;", " &#931;"}, {"", " &tau;", " &#964;"},
            {"", " &Tau;", " &#932;"}, {"", " &upsilon;", " &#965;"},
            {"", " &Upsilon;", " &#933;"}, {"", " &phi;", " &#966;"},
            {"", " &Phi;", " &#934;"}, {"", " &chi;", " &#967;"},
            {"", " &Chi;", " &#935;"}, {"", " &psi;", " &#968;"},
            {"", " &Psi;", " &#936;"}, {"", " &omega;", " &#969;"},
            {"", " &Omega;", " &#937;"}
    };

    JTextPane textPane = new JTextPane();

    /**
     * The given pane is the insertion target. If it is null the panel still builds, but
     * actionPerformed does nothing.
     */
    public SpecialCharacterDialog(JTextPane textPane) {
        this.textPane = textPane;
        designGUI();
    }

    private void designGUI() {
        JPanel panelAll = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        // Starting at gridy 0 works because designPanel increments gridy before placing each
        // group's title, so the first title lands on row 1.
        gbc.gridx = 0;
        gbc.gridy = 0;

        // Groups appear top to bottom in call order, because each designPanel call leaves
        // gbc.gridy on its last button row and the next call starts below it.
        designPanel(sciences, "Sciences:", gbc, panelAll);

        designPanel(this.alphabetGrec, "Grec Alphabet:", gbc, panelAll);

        designPanel(money, "Money:", gbc, panelAll);

        designPanel(charAccentues, "Character with accents:", gbc, panelAll);

        add(panelAll);
    }

    /**
     * The caller's gbc is changed in place: gridy, gridx, gridwidth, anchor and insets are all
     * left as the last button used them, and the next group depends on that gridy.
     */
    private void designPanel(String[][] values, String title, GridBagConstraints gbc, JPanel panelAll) {
        gbc.gridy++;
        gbc.gridx = 0;
        // The title spans 10 columns, so it is not squeezed into the width of a single button
        // column.
        gbc.gridwidth = 10;
        gbc.anchor = GridBagConstraints.WEST;
        JLabel label = new JLabel(title);

        panelAll.add(label, gbc);

        gbc.gridwidth = 1;
        // Buttons start on the row after the title. Example for the first group: the title goes on
        // row 1 and the buttons start on row 2.
        gbc.gridy++;
        gbc.gridx = 0;
        gbc.insets = new Insets(1, 1, 0, 0);
        // Example with sciences, which has 37 entries: buttons fill columns 0 to 14 on rows 2 and
        // 3, and the last 7 go on row 4. The next group's title then goes on row 5.
        for (int i = 0; i < values.length; i++) {
            // wrap to a new row after 15 buttons
            if (gbc.gridx == 15) {
                gbc.gridx = 0;
                gbc.gridy++;
            }
            // Wrapping in html lets Swing render an entity such as &deg; as its glyph instead of
            // the raw text.
            JButton button = new JButton("<html>" + values[i][1] + "</html>");
            // The numeric entity is what gets inserted, while the label shows the named form.
            // actionPerformed reads it back under the same "value" key.
            button.putClientProperty("value", values[i][2]);
            button.setBackground(Color.WHITE);
            Font font = label.getFont().deriveFont(20);

            button.setFont(font);
            button.setOpaque(true);
            button.setBackground(Color.white);
            // Both minimum and preferred size are set to 25 by 25, so every cell in the grid is
            // the same small square whatever the glyph width.
            button.setMinimumSize(new Dimension(25, 25));
            button.setPreferredSize(new Dimension(25, 25));
            button.addActionListener(this);
            panelAll.add(button, gbc);
            gbc.gridx++;
        }
    }

    /**
     * Shows the panel in a plain frame with a fresh, empty JTextPane as the target, so the layout
     * can be viewed without the editor.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(new Dimension(550, 500));
        frame.add(new SpecialCharacterDialog(new JTextPane()));
        frame.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Reading the source as a JButton and its "value" property as a String works because
        // designPanel registers this listener only on buttons it has just given that property.
        if (this.textPane != null) {
            JButton button = (JButton) event.getSource();
            String value = (String) button.getClientProperty("value");

            // The insert goes at the caret as it is when the click is handled. Example: with the
            // caret at 5, the character lands at offset 5 and earlier text is untouched.
            int p = this.textPane.getCaretPosition();
            try {
                // A new encoder and decoder are built on each click. The decoded result is thrown
                // away, so the round trip only decides whether the insert is reached at all.
                Charset charset = Charset.forName("ISO-8859-1");
                CharsetDecoder decoder = charset.newDecoder();
                CharsetEncoder encoder = charset.newEncoder();

                // round-trip through ISO-8859-1; fails if the value is not encodable
                ByteBuffer byteBuffer = encoder.encode(CharBuffer.wrap(value));

                decoder.decode(byteBuffer);

                // trim removes the spaces around table entries such as " &#225;" before
                // conversion. Passing null attributes inserts the text without an explicit style.
                textPane.getDocument().insertString(p, HTMLEntities.unhtmlentities(value.trim()), null);
            } catch (BadLocationException e) {
                // On a bad caret offset or an encoding failure the stack trace is printed and
                // nothing is inserted. The click is otherwise ignored, and the document is left
                // unchanged.
                e.printStackTrace();
            } catch (CharacterCodingException e) {
                e.printStackTrace();
            }
        }
    }
}
