/*
 * Builds the About panel: a bold title, a logo, a read-only styled text pane of version, product
 * number and legal text, and an OK button that hides the about dialog. The constructor calls
 * createTextPane, which first calls getMessages to fill the text fields and then
 * initStylesForTextPane to register the named styles used to insert that text. The pane and its
 * base style are kept in static fields, so the last panel built is the one that getTextPane and
 * getStyle return and that paint recolours.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Info;
import com.ibm.ccl.util.Util;
import com.ibm.ctg.util.BldLevel;
import com.ibm.psk.MessageCatalogue;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class AboutPanel extends JPanel{

  public static final String CLASS_VERSION =
    "@(#) java/com/ibm/ccl/iface/AboutPanel.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

  static final String copyright_notice =
     "Licensed Materials - Property of IBM "
    +"5724-I81,5725-B65 "
    +"(c) Copyright IBM Corp. 2002, 2012 "
    +"All Rights Reserved. "
    +"US Government Users Restricted Rights - Use, duplication or "
    +"disclosure restricted by GSA ADP Schedule Contract with "
    +"IBM Corp.";

	/**
	 * Static, so it is shared by every instance and reassigned by each constructor call.
	 */
	static JTextPane text;
	/**
	 * Set by initStylesForTextPane to the shared default style of the default StyleContext, which
	 * every style added here inherits from.
	 */
	static Style def;

    protected static final String Regular = "Regular";
    protected static final String Heading = "Heading";
    protected static final String Small = "Small";

    private static final String	productNoCTG   = "5724-I81";
    private static final String	productNoCUC   = "invalid";
    private static final String productNoCTGDE = "5725-B65";
    /**
     * The four text fields below are filled by getMessages and createTextPane and stay null until
     * createTextPane has run.
     */
    private String product;                     // product name
    private String productNo;                   // product number
    private String productVer;                  // product version
    private String copyrightText;               // trademarks, intellectual property and copyright 1/3
    private String usGov;							// trademarks, intellectual property and copyright 2/3

    public AboutPanel() {
    	super();
    	MessageCatalogue catalogue = ConfigTool.getMessageCatalogue();
    	// The title comes from a different catalogue key depending on whether Info.getProduct()
    	// returns 2.
    	if(Info.getProduct()==2) {
    		product = catalogue.getMessage("CTGTITLE");
    	}
    	else{
    		product = catalogue.getMessage("CUCTITLE");
    	}

        setLayout(new java.awt.GridBagLayout());

        JLabel title;
        title = new JLabel(product);
        title.getAccessibleContext().setAccessibleName(product);
        title.getAccessibleContext().setAccessibleDescription(
        		catalogue.getMessage("ABOUTTITLEACCESSIBLEDESCRIPTION"));

        Font f = title.getFont();
        // Keeps the label's font family but makes it bold and five points larger, for example 12
        // becomes 17.
        title.setFont(new Font(f.getFamily(), Font.BOLD, f.getSize()+5));

    	JLabel Logo = new JLabel(ConfigTool.confTool.loadImageIcon
    	("/resource/aboutPanel.gif"));
        Logo.getAccessibleContext().setAccessibleName(catalogue.getMessage("CICSLOGO"));
        Logo.getAccessibleContext().setAccessibleDescription(catalogue.getMessage("CICSLOGODESCRIPTION"));
        
        text = createTextPane();

		JButton okButton = null;
		// The message holds the label and mnemonic separated by a comma; for a value such as
		// "OK,O" the comma is at index 2, so the label is "OK" and the mnemonic is the character
		// at index 3, 'O'.
		String labelMnemonic = catalogue.getMessage("OKBUTTONWITHMNEMONIC");
		int index = labelMnemonic.indexOf(",");
		int mnemonicPosition = index +1;
		if(index>-1) {
			okButton = new JButton(labelMnemonic.substring(0,index));
			okButton.setMnemonic(labelMnemonic.charAt(mnemonicPosition));
		}
		okButton.setContentAreaFilled(true);
		Util.setAccessibleFeatures(okButton, "OKBUTTONACCESSIBLENAME", "OKBUTTONDESCRIPTION", catalogue);

        okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only hides the shared dialog, so the same dialog can be shown again later.
				ConfigTool.JDialogAboutDialog.setVisible(false);
			}
		});


		JScrollPane txtscrollPane = new JScrollPane(text);
        txtscrollPane.setPreferredSize(new Dimension(300, 437));
        txtscrollPane.setMinimumSize(new Dimension(300, 437));

		GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();

        // One constraints object is reused for every add; GridBagLayout copies the constraints on
        // each add, so changing fields afterwards only affects later components.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(title, gridBagConstraints);
        // Reset after the title so that the logo and the scroll pane each take one column of the
        // second row.
        gridBagConstraints.gridwidth = 1;

        gridBagConstraints.gridy++;
        add(Logo, gridBagConstraints);

        gridBagConstraints.gridx++;
        add(txtscrollPane, gridBagConstraints);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        // The OK button spans both columns again on the third row.
        gridBagConstraints.gridwidth = 2;
        add(okButton, gridBagConstraints);
		text.requestFocus();
    }


  private void getMessages(MessageCatalogue catalogue)
  {
    String  version = "9.2.0.2";
  	// Each paragraph ends with two newlines so the inserted texts are separated by blank lines.
  	productVer  = catalogue.getMessage("ABOUTPANELVERSION", version) + "\n\n";
    BldLevel bld = new BldLevel("1995");
    String years = bld.getCopyrightYears();
  	copyrightText = catalogue.getMessage("ABOUTPANELCOPYRIGHT", years) + "\n\n";
  	usGov = catalogue.getMessage("ABOUTPANELUSGOV") + "\n\n";
  }

  //  createTextPane
  //    create a JTextPane
  private JTextPane createTextPane() {

      MessageCatalogue catalogue = ConfigTool.getMessageCatalogue();
      // Must run before the arrays below are built, otherwise they would hold null strings.
      getMessages(catalogue);


      if(Info.getProduct()==2) {
        productNo = productNoCTG+" "+ productNoCTGDE + "\n\n";
  	}
  	else
  	{
        productNo = productNoCUC + "\n\n";
  	}

    JTextPane textPane = new JTextPane();

	// Parallel to initStyles: entry i is inserted with the style named at index i, so both arrays
	// must keep the same length and order.
	String[] initString =
      { productVer,
        productNo,
        usGov,
        copyrightText };
	String[] initStyles =
      { Regular,  Regular,  Small, Small };

	initStylesForTextPane(textPane);

	//      Now create a document with some initial text.
	Document doc = new DefaultStyledDocument();
	try {
	    for (int i=0; i < initString.length; i++) {
		Style s = textPane.getStyle(initStyles[i]);
		// Inserting at the current length appends, so the texts appear in array order.
		doc.insertString(doc.getLength(), initString[i], s);
	    }
	} catch (BadLocationException ble) {
	    // Text inserted before the failure stays in the document, and the pane is still given that
	    // document.
	    System.err.println("Couldn't insert initial text.");
	}
	textPane.setDocument(doc);
    textPane.getAccessibleContext().setAccessibleName
    (productVer + productNo + usGov + copyrightText);
    textPane.getAccessibleContext().setAccessibleDescription
    (catalogue.getMessage("ABOUTPANELDESCRIPTION"));
    textPane.setEditable(false);
    return textPane;
  }

    protected void initStylesForTextPane(JTextPane textPane) {

         //Initialize styles.
         def = StyleContext.getDefaultStyleContext(). getStyle(StyleContext.DEFAULT_STYLE);

        // Regular is added before the font is set on def; because it resolves attributes through
        // def, those later font settings still reach it.
        Style regular = textPane.addStyle(Regular, def);
        if(ConfigTool.getInterfaceFont() == null){
          StyleConstants.setFontFamily(def, "SansSerif");
        } else {
          javax.swing.text.StyleConstants.setFontFamily(def,
                                                        ConfigTool.getInterfaceFont().getFamily());

          javax.swing.text.StyleConstants.setFontSize(def,
                                                      ConfigTool.getInterfaceFont().getSize());

          if (ConfigTool.getInterfaceFontColour() != null){
             StyleConstants.setForeground(def, ConfigTool.getInterfaceFontColour());
          }
        }

        // Applies to every style inheriting from def; Heading overrides it with 50.
        StyleConstants.setRightIndent(def, 100F);

        Style s = textPane.addStyle("italic", regular);
        StyleConstants.setItalic(s, true);

        s = textPane.addStyle("bold", regular);
        StyleConstants.setBold(s, true);

        s = textPane.addStyle(Small, regular);
        // Font sizes resolve through Regular to def, so with an interface font of size 12, Small
        // is 10 and large is 14.
        StyleConstants.setFontSize(s,
	    StyleConstants.getFontSize(textPane.getStyle(Regular)) - 2);

        s = textPane.addStyle("large", regular);
        StyleConstants.setFontSize(s,
	    StyleConstants.getFontSize(textPane.getStyle(Regular)) + 2);

        s = textPane.addStyle(Heading, regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s,
	    StyleConstants.getFontSize(textPane.getStyle(Regular)));
        StyleConstants.setSpaceAbove(s, 6F);
        StyleConstants.setSpaceBelow(s, 12F);
        StyleConstants.setLeftIndent(s, 50F);
        StyleConstants.setRightIndent(s, 50F);
    }
  public void paint(Graphics g){ super.paint(g);
  	// Runs after each paint so the text pane's background follows the panel's current background.
  	text.setBackground(getBackground());
  }

  protected static Style getStyle() {
  	return def;
  }

  protected static JTextPane getTextPane() {
  	return text;
  }

}
