/*
 * Builds a zallatra's Swing content from an XML file. designGUI parses the file with JDOM, then
 * walks the element tree recursively. Each rect element becomes a black-bordered panel, placed at
 * its x, y, width and height inside the panel of its nearest rect ancestor, or else inside a root
 * panel laid out by CellLayout. Other elements add no panel, but their children are still walked.
 */
package zallatra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import layout.CellLayout;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * SVG - like zallatra. Mostly plain java GUI, with jdom for
 * xml parsing.
 * 
 * http://jdom.org/
 * 
 * 
 */
public class SVGLikeZallatra extends ProcessZallatra {

  File fileXML = null;

  public SVGLikeZallatra(File svgLikeFile) {
    this.fileXML = svgLikeFile;
  }

  @Override
  public void designGUI() {
    // BorderLayout so the single root panel fills the zallatra.
    this.setLayout(new BorderLayout());
    parseXMLFile();
  }

  private void parseXMLFile() {
    SAXBuilder sxb = new SAXBuilder();
    // do not resolve external entities
    sxb.setFeature("http://xml.org/sax/features/external-general-entities", false);
    sxb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    sxb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    Document document = null;

    // Any failure to read or parse the file surfaces as an IllegalArgumentException naming the
    // file.
    try {
      document = sxb.build(this.fileXML);
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read " + this.fileXML, e);
    }
    Element root = document.getRootElement();
    
    JPanel  panelRoot = new JPanel(new CellLayout(new Dimension(300, 600)));
    this.add(panelRoot);
    
    buildGUI(root,panelRoot);


  }
  
  private void buildGUI(Element root,JPanel panel){

    JPanel neoPanel = panel;  
    if(root.getName().equalsIgnoreCase("rect")){
      // A rect must carry all four attributes as integers; a missing one makes getAttributeValue
      // return null, and parseInt then throws NumberFormatException.
      int x = Integer.parseInt(root.getAttributeValue("x"));
      int y = Integer.parseInt(root.getAttributeValue("y"));
      int width = Integer.parseInt(root.getAttributeValue("width"));
      int height = Integer.parseInt(root.getAttributeValue("height"));
      neoPanel =  new JPanel();
      neoPanel.setBorder( new LineBorder(Color.black));
      panel.add(neoPanel,new Rectangle(x, y, width, height));
    }
  // Children get neoPanel, so nested rects land in the new panel, while a non-rect element passes
  // its parent's panel through. For example, a rect with x 10, y 20, width 100 and height 50
  // inside another rect sits at (10, 20) in that rect's panel.
  Iterator childs = root.getChildren().iterator();
    
    while(childs.hasNext()){
      buildGUI((Element)childs.next(),neoPanel);
    }
    
  }
  

  @Override
  public String getZallatraID() {
    return null;
  }

  @Override
  public String getZallatraLabel() {
    return null;
  }

  @Override
  public void refresh() {
    
  }



}
