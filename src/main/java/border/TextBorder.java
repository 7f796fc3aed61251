/*
 * Swing border that wraps a piece of text into lines and paints them in black across the top of
 * the component it surrounds. The constructor splits the text once with scissors. The resulting
 * line array drives both the top inset, which reserves twelve pixels per line, and paintBorder,
 * which draws each line twelve pixels below the previous one. main shows the border on a red panel
 * with a ten-character wrap.
 */
package border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public  class TextBorder implements Border
{
    protected int m_w = 6;
    protected int m_h = 6;
    protected Color m_topColor = Color.white;
    protected Color m_bottomColor = Color.gray;
    /**
     * Wrapped lines, fixed at construction; their count sets insetTop.
     */
    String[] textLines;
    Font textFont;
    int insetLeft;
    int insetRight;
    int insetTop;
    int insetBottom;
    
    /**
     * text is cut at the characters of sep and packed by scissors into lines of at most length
     * characters, except where a single token is longer.
     */
    public TextBorder(String text,int length,String sep){
        this.textLines=scissors(text,sep,length);
        this.insetLeft=2;
        this.insetRight=2;
        // Twelve pixels of top inset per wrapped line, as the lines are drawn; the demo text wraps
        // to 5 lines, so the inset is 60.
        this.insetTop=this.textLines.length*12;
        this.insetBottom=2;
    }
    public Insets getBorderInsets(Component c)
    {
        // Insets takes top, left, bottom, right in that order, so only the top grows with the
        // number of lines.
        return new Insets(insetTop,insetLeft, insetBottom, insetRight);
    }

    public boolean isBorderOpaque() { return true; }

    public void paintBorder(Component c, Graphics g, int x, int y,
        int w, int h)
    {
        w--;
        h--;
        g.setColor(Color.black);
        for (int i = 0; i < textLines.length; i++) {            
            // Baselines start 10 pixels below the border's top edge and step by 12, matching the
            // 12 pixels of top inset per line, so every line stays inside the reserved band; x+5
            // starts the text 5 pixels in from the left edge.
            g.drawString(textLines[i],x+5,y+(i*12)+10);
        }
    }
    public static void main(String [ ] args) {
        final JFrame frame = new JFrame("Custom Border: OvalBorder");
        JPanel panel = new JPanel();
        panel.setBackground(new Color(255, 22, 25));
        JLabel label = new JLabel("OvalBorder");
        panel.setOpaque(true);
        label.setOpaque(false);
        panel.setBorder(new TextBorder("c'est ici que je voudrais \u00e9crire mon texte",10," "));
        panel.add(label);
        frame.setContentPane(panel);
        frame.setBounds(0, 0, 300, 150);
        frame.setVisible(true);
    }
    /**
     * Greedy wrap: tokens are appended to the current line until the next one would bring it to
     * textLength or beyond, then the line is stored and a new one begins with that token.
     */
    public String[] scissors(String text,String sep,int textLength){
        StringTokenizer st=new StringTokenizer(text,sep);
        StringBuffer sBuf=new StringBuffer();        
        ArrayList vLabels=new ArrayList();
        int nToken=st.countTokens();
        for(int i=0;i<nToken;i++){
            String token=st.nextToken();
            // Demo trace with textLength 10: "c'est"+"ici" gives 5+3=8, so they join; adding "que"
            // gives 9+3=12, which flushes "c'est ici". The result is "c'est ici", "que je",
            // "voudrais", "écrire mon", "texte".
            if (sBuf.length()+token.length() >= textLength) {                
                if(sBuf.length()>0){
                    vLabels.add(new JLabel(sBuf.toString()));                }
                // A token of textLength or more still becomes a line of its own, since the next
                // token always forces a flush.
                sBuf=new StringBuffer(token);
            }else{
                // The separator is not counted in the test, so a line can reach exactly
                // textLength: "écrire" (6) plus "mon" (3) gives 9 < 10, then 10 characters with
                // the space.
                if (sBuf.length() > 0) sBuf.append(sep);
                sBuf.append(token);
            }
        }
        // Stores the last line; text made only of separators yields an empty array and a top inset
        // of zero.
        if(sBuf.length()>0){
            vLabels.add(new JLabel(sBuf.toString()));
        }	
        // The JLabels only carry the line strings; their texts are copied out in insertion order.
        String jTab[]=new String[vLabels.size()];
        for(int i=0;i<vLabels.size();i++){
            jTab[i]=((JLabel)vLabels.get(i)).getText();
        }
        return jTab;
    }
}
