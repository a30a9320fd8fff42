package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.psk.MessageCatalogue;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This panel is linked into a tree via the WebService Panel.
 */
public class JsonWebService extends WebServiceSubPanel {

    /**
     * Version information
     */
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/JsonWebService.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * global MessageCatalogue.
	 */
	private MessageCatalogue cat;

    private JLabel JLabelJsonWebServiceTitle;
    private JLabel JLabelJsonWebServiceBindFile;
    private JLabel JLabelJsonWebServiceServerName;
    private JLabel JLabelJsonWebServiceTxnId;

    private RestrictedEntryField JTextFieldWebServiceBindFile;
    private RestrictedEntryField JTextFieldWebServiceServerName;
    private RestrictedEntryField JTextFieldWebServiceTxnId;

    private JCheckBox JCheckBoxUseAsMirror;
    /**
     * Snapshot of the mirror checkbox, taken at the last read or write; the Undo button puts the
     * checkbox back to this value.
     */
    private boolean oldUseAsMirror = false;                     /* == True, Undo flag */


    private com.ibm.ccl.conf.JsonWebService jsonWebServiceSettings = new com.ibm.ccl.conf.JsonWebService();

    /**
     * Constructor
     *
     */
    public JsonWebService(ConfigPanel parent) {
    	super(parent);

    	// Must be set before createComponents, which reads every label, name and description from
    	// the catalogue.
    	cat = ConfigTool.getMessageCatalogue();

    	setLayout(new GridBagLayout());
    	// The components are null until this runs, so it has to come before any add call below.
    	createComponents();
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.insets = new Insets(5, 5, 0, 5);
        gbc.ipadx = 5;

        add(JLabelJsonWebServiceTitle, gbc);
        gbc.gridwidth = 1;
        gbc.gridy++;

        // Holds column 0 on row 1, so the field rows, which start at column 1, sit indented under
        // the title that spans columns 0 and 1.
        JPanel jpnl1 = new JPanel();
        jpnl1.setOpaque(false);

        // Empty panel
        add(jpnl1, gbc);

        // Each row resets gridx to 1 because the previous row advanced it to the field column.
        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridy++;
        add(JLabelJsonWebServiceBindFile, gbc);
        gbc.gridx++;
        add(JTextFieldWebServiceBindFile, gbc);

        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridy++;
        add(JLabelJsonWebServiceServerName, gbc);
        gbc.gridx++;
        add(JTextFieldWebServiceServerName, gbc);

        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridy++;
        add(JLabelJsonWebServiceTxnId, gbc);
        gbc.gridx++;
        add(JTextFieldWebServiceTxnId, gbc);
        // Column 3 of the transaction ID row, so the mirror option sits beside the field it
        // qualifies.
        gbc.gridx++;
        add(JCheckBoxUseAsMirror, gbc);
    } /* End Constructor JsonWebService */


    /**
     * Constructor using a com.ibm.ccl.conf.JsonWebService object
     *
     * @param parent   ConfigPanel object where the panel is to be anchored
     * @param JWSS     settings shown by this panel
     */
    public JsonWebService(ConfigPanel parent, com.ibm.ccl.conf.JsonWebService JWSS) {
    	// Builds the components first; readValues only runs once the given settings have replaced
    	// the default object.
    	this(parent);
        jsonWebServiceSettings = JWSS;
        readValues();
    } /* End Constructor com.ibm.ccl.conf.JsonWebService */


    /**
     * Creates the panel components and puts them into a container that is
     * accessible by the JsonWebService panel class.
     */

    boolean createComponents() {

        // The visible label is wrapped as HTML, while the accessible name gets the plain message
        // text.
        JLabelJsonWebServiceTitle = new JLabel(Util.makeHTML(cat.getMessage("JSONWEBSERVICETITLE")));
        JLabelJsonWebServiceTitle.getAccessibleContext().setAccessibleName(cat.getMessage("JSONWEBSERVICETITLE"));
        JLabelJsonWebServiceBindFile = new JLabel(Util.makeHTML(cat.getMessage("JSONWEBSERVICEBINDFILE")));
        JLabelJsonWebServiceBindFile.getAccessibleContext().setAccessibleName(cat.getMessage("JSONWEBSERVICEBINDFILE"));
        JLabelJsonWebServiceServerName = new JLabel(Util.makeHTML(cat.getMessage("JSONWEBSERVICESERVER")));
        JLabelJsonWebServiceServerName.getAccessibleContext().setAccessibleName(cat.getMessage("JSONWEBSERVICESERVER"));
        JLabelJsonWebServiceTxnId = new JLabel(Util.makeHTML(cat.getMessage("JSONWEBSERVICETXNID")));
        JLabelJsonWebServiceTxnId.getAccessibleContext().setAccessibleName(cat.getMessage("JSONWEBSERVICETXNID"));

        JTextFieldWebServiceBindFile = new RestrictedEntryField(" ");
        JTextFieldWebServiceBindFile.setColumns(24);
        // Bind file and transaction ID reject '%', while the server name rejects spaces instead.
        JTextFieldWebServiceBindFile.setExcludeChars("%");
        JTextFieldWebServiceBindFile.setHorizontalAlignment(SwingConstants.LEFT); 
        Util.setAccessibleFeatures(JTextFieldWebServiceBindFile, "JSONWEBSERVICEBINDFILE", "JSONWEBSERVICEBINDFILEDESCRIPTION", cat);
        // Only bind file and transaction ID trigger CalculateErrors on edit; the server name field
        // has no document listener.
        JTextFieldWebServiceBindFile.getDocument().addDocumentListener(new LoggingParmsListener());
        // The trailing number matches the field's setMaxLength (8 for server, 4 for transaction
        // ID); bind file sets no maximum and passes 0.
        GenericListener.addGenericListener(JTextFieldWebServiceBindFile,this,"cclhlp10.htm#HDRWEBSVCBINDFILE",0,JLabelJsonWebServiceBindFile);

        JTextFieldWebServiceServerName = new RestrictedEntryField();
        JTextFieldWebServiceServerName.setExcludeChars(" ");
        JTextFieldWebServiceServerName.setMaxLength(8);
        JTextFieldWebServiceServerName.setColumns(8);
        Util.setAccessibleFeatures(JTextFieldWebServiceServerName, "JSONWEBSERVICESERVER", "JSONWEBSERVICESERVERDESCRIPTION", cat);
        GenericListener.addGenericListener(JTextFieldWebServiceServerName,this,"cclhlp10.htm#HDRWEBSVCSERVER",8);

        JTextFieldWebServiceTxnId = new RestrictedEntryField(" ");
        JTextFieldWebServiceTxnId.setColumns(5);
        // Five columns for at most four characters leaves one column of slack in the display
        // width.
        JTextFieldWebServiceTxnId.setMaxLength(4);
        JTextFieldWebServiceTxnId.setExcludeChars("%");
        JTextFieldWebServiceTxnId.setHorizontalAlignment(SwingConstants.LEFT); 
        Util.setAccessibleFeatures(JTextFieldWebServiceTxnId, "JSONWEBSERVICETXNID", "JSONWEBSERVICETXNIDDESCRIPTION", cat);
        JTextFieldWebServiceTxnId.getDocument().addDocumentListener(new LoggingParmsListener());
        GenericListener.addGenericListener(JTextFieldWebServiceTxnId,this,"cclhlp10.htm#HDRWEBSVCTXNID",4);

        JCheckBoxUseAsMirror = new JCheckBox(cat.getMessage("JSONWEBSERVICEUSEASMIRROR"), false);
        Util.setAccessibleFeatures(JCheckBoxUseAsMirror, "JSONWEBSERVICEUSEASMIRROR", "JSONWEBSERVICEUSEASMIRRORDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxUseAsMirror,this,"cclhlp10.htm#HDRWEBSVCUSEASMIRROR");

	    // Undo here restores only the checkbox; the text fields are not reset by this listener.
	    JButtonUndoChanges.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                JCheckBoxUseAsMirror.setSelected(oldUseAsMirror);
            }
	    });


	    return true;
	} /* End createComponents */



	/*
	 * returns a WebService Class (as Java type WebService)
	 *
	 * @see com.ibm.ccl.iface.ConfigPanel#getSettings()
	 */
	public com.ibm.ccl.conf.WebService getSettings() {
		return jsonWebServiceSettings;
	}


	/**
	 * Reads the values of the current WebService class into the iface
	 * class (WebService).
	 *
	 * @return Boolean; this method always returns true.
	 */

	public boolean readValues() {

	    JTextFieldWebServiceBindFile.setText(jsonWebServiceSettings.getBindFile());
	    JTextFieldWebServiceServerName.setText(jsonWebServiceSettings.getServerName());
	    JTextFieldWebServiceTxnId.setText(jsonWebServiceSettings.getTxnId());
	    // Set before the snapshot below, so Undo returns to the loaded value.
	    JCheckBoxUseAsMirror.setSelected(jsonWebServiceSettings.useTxnIdAsMirror());
	    oldUseAsMirror = JCheckBoxUseAsMirror.isSelected();

	    return true;

	} /* End readValues */


	/*
	 * set this panel with the given WebService object
	 * it will test the type of the WebService Object
	 * if it is a JsonWebService object it will set the JsonWebService object
	 * otherwise nothing is changed
	 * @see com.ibm.ccl.iface.ConfigPanel#setSettings(com.ibm.ccl.conf.WebService)
	 */
	public void setSettings (com.ibm.ccl.conf.WebService WS) {
		// Any other WebService subtype, and null, leave the current settings unchanged.
		if (WS instanceof com.ibm.ccl.conf.JsonWebService) {
			jsonWebServiceSettings = (com.ibm.ccl.conf.JsonWebService) WS;
		}
	}

	/**
	 * set this panel with the given WebService object
	 * @param JWSS
	 */
	public void setSettings (com.ibm.ccl.conf.JsonWebService JWSS) {
		jsonWebServiceSettings = JWSS;
	}


    /**
     * Displays the name of this configuration panel in the tree structure.
     *
     *   @return String - Text to display.
     */
    public String toString() {
    	return cat.getMessage("JSONWEBSERVICE");
    } /* End toString */


	/**
	 * Common method to write changed values.
	 *
	 * Note: No edit processing is applied at this stage; the values
	 * are copied from the interface into the class as they are.
	 */
	public boolean writeValues () {


        // Field text is stored as typed; any checking happens elsewhere.
        jsonWebServiceSettings.setBindFile(JTextFieldWebServiceBindFile.getText());
        jsonWebServiceSettings.setServerName(JTextFieldWebServiceServerName.getText());
        jsonWebServiceSettings.setTxnId(JTextFieldWebServiceTxnId.getText());
        jsonWebServiceSettings.setUseTxnIdAsMirror(JCheckBoxUseAsMirror.isSelected());
        // After a write the saved state becomes the new Undo point.
        oldUseAsMirror = JCheckBoxUseAsMirror.isSelected();

		// Always returns false.
		return false;
	}



    /**
    * Returns the help file associated with the panel.
    *
    * @return String
    */
    public String getHelpFile() {
    	return ("cclhlp10.htm");
    } /* End getHelpFile */

    /**
     * Interface LoggingParmsListener to call CalculateErrors() when
     * the user editing any of the fields.
     */
    private class LoggingParmsListener implements DocumentListener {
        /**
         * Insertions, removals and attribute changes recompute the errors of the web service
         * panel, which holds the count of this panel's errors too.
         */
        public void insertUpdate(DocumentEvent e) {parent.CalculateErrors();}
        public void removeUpdate(DocumentEvent e) {parent.CalculateErrors();}
        public void changedUpdate(DocumentEvent e) {parent.CalculateErrors();}
    }

}  /* End JsonWebService Panel class */
