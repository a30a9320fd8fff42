/*
 * Builds and runs the Swing panel for SNA server settings: createComponents makes the labels, the
 * restricted text fields, the check boxes and the numeric idle-timeout field, and the constructor
 * lays them out on a GridBagLayout. readValues copies the held com.ibm.ccl.conf.ServerSNA object
 * into the widgets, and writeValues copies the widgets back into that same object. That object is
 * the shared state: setSettings swaps it without touching the widgets, so readValues must follow
 * for the new values to appear. On Windows an extra local LU alias check box exists and decides
 * whether the partner alias check box is enabled; elsewhere that field stays null and every use of
 * it is guarded by isWin.
 */
package com.ibm.ccl.iface;

import com.ibm.psk.MessageCatalogue;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Configuration panel to set certain SNA specific OS settings
 */
public class ServerSNA extends ServerSubPanel {

  public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/ServerSNA.java, client_code, c000, c000-20040505 1.17 02/07/23 11:03:49";

  static final String copyright_notice = "Licensed Materials - Property of Sample Vendor 5724-I81,5725-B65 (c) Copyright Sample Vendor 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
  
  //	MessageCatalogue for this panel only
  MessageCatalogue cat;

  JLabel JLabelSNATitle;
  JLabel JLabelSNANetName;
  JLabel JLabelSNALocalLUName;
  JLabel JLabelSNAModeName;
  JLabel JLabelInitialTransid;
  JLabel JLabelModelTerminal;
  JLabel JLabelIdleTimeout;

  RestrictedEntryField JTextFieldSNANetName;
  RestrictedEntryField JTextFieldSNALocalLUName;
  RestrictedEntryField JTextFieldSNAModeName;
  RestrictedEntryField JTextFieldInitialTransid;
  RestrictedEntryField JTextFieldModelTerminal;

  JCheckBox JCheckBoxUpperCaseSecurity;
  /**
   * Stays null when not on Windows, so every read of this field must sit behind an isWin check.
   */
  JCheckBox JCheckBoxLocalLUAliasNames;     // only for Windows
  JCheckBox JCheckBoxPartnerLUAliasNames;   // Windows or Unixes

  /**
   * Holds the idle timeout as a whole number from 0 to 1080; its limits are set in
   * createComponents.
   */
  NumTableFld INumericIdleTimeout;

  /**
   * Default settings object, so a panel built with only a parent still has something to read from
   * and write to; the two-argument constructor or setSettings replaces it.
   */
  com.ibm.ccl.conf.ServerSNA serverSNASettings = new com.ibm.ccl.conf.ServerSNA();

  public ServerSNA(ConfigPanel parent) {
    super(parent);
    cat = com.ibm.ccl.iface.ConfigTool.getMessageCatalogue();
    setLayout(new GridBagLayout());
    JPanel JP1;
    // Must run before the add calls below, which would otherwise receive null components, and
    // after cat is set, because every label text comes from the catalogue.
    createComponents();

    GridBagConstraints gbc = new GridBagConstraints();

    // Row
    gbc.gridx = 0;
    // Column 0 holds only the title and a spacer; the rows below put labels in column 1, editors
    // in column 2 and alias check boxes in column 3.
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    // The title spans two columns; gridwidth goes back to 1 right after so that every later cell
    // is one column wide.
    gbc.gridwidth = 2;
    gbc.gridheight = 1;
    gbc.insets = new Insets(5, 5, 0, 5);
    gbc.ipadx = 5;
    add(JLabelSNATitle, gbc);
    gbc.gridwidth = 1;
    // Row
    gbc.gridy++;
    // An empty transparent panel fills column 0 of the second row.
    JP1 = new JPanel();
    JP1.setOpaque(false);
    add(JP1, gbc);

    gbc.gridx = 2;
    gbc.gridwidth = 1;

    // Row
    gbc.gridx = 1;
    gbc.gridy++;
    add(JLabelInitialTransid, gbc);
    gbc.gridx++;
    add(JTextFieldInitialTransid, gbc);
    gbc.gridx = 1;
    gbc.gridy++;
    add(JLabelModelTerminal, gbc);
    gbc.gridx++;
    add(JTextFieldModelTerminal, gbc);

    // Row
    gbc.gridy++;
    gbc.gridx = 1;
    add(JLabelSNALocalLUName, gbc);
    gbc.gridx++;
    add(JTextFieldSNALocalLUName, gbc);
    // On other platforms column 3 of this row stays empty, since the local alias check box was
    // never created.
    if (com.ibm.ccl.util.Info.isWin() ) {
      // Windows has the flag for the local LU alias
      gbc.gridx = 3;
      add(JCheckBoxLocalLUAliasNames, gbc);
    }
    // Row
    gbc.gridx = 1;
    gbc.gridy++;
    add(JLabelSNANetName, gbc);
    gbc.gridx++;
    add(JTextFieldSNANetName, gbc);
    // Windows or Unixes have the flag for the partner LU alias
    gbc.gridx = 3;
    // The partner alias check box is added on every platform, on the same row as the partner net
    // name.
    add(JCheckBoxPartnerLUAliasNames, gbc);

    // Row
    gbc.gridy++;
    gbc.gridx = 1;
    add(JLabelSNAModeName, gbc);
    gbc.gridx++;
    add(JTextFieldSNAModeName, gbc);
    // Row
    gbc.gridx = 1;
    gbc.gridy++;
    add(JLabelIdleTimeout, gbc);
    gbc.gridx++;
    add(INumericIdleTimeout, gbc);

    // Row
      gbc.gridx = 2;
      gbc.gridy++;
      add(JCheckBoxUpperCaseSecurity, gbc);
  }

  public ServerSNA(ConfigPanel parent, com.ibm.ccl.conf.ServerSNA serverSNASettings) {
    this(parent);
    this.serverSNASettings = serverSNASettings;
    // Must come after the assignment above, or the fields would show the default object built at
    // field initialisation.
    readValues();	// fill the current SNA settings
  }

  /**
  * Create GUI components - used by ServerSNA constructors.
  */
  boolean createComponents() {
    // The visible label is wrapped by makeHTML, while the accessible name uses the plain catalogue
    // text.
    JLabelSNATitle = new JLabel(com.ibm.ccl.util.Util.makeHTML(cat.getMessage("SERVERSNATITLE")+"       "));
    JLabelSNATitle.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERSNATITLE"));

    JLabelSNANetName = new JLabel(com.ibm.ccl.util.Util.makeHTML(cat.getMessage("SERVERSNANETNAME")));
    JLabelSNANetName.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERSNANETNAME"));

  	// Windows and other platforms use different catalogue keys for the local LU label text.
  	if (com.ibm.ccl.util.Info.isWin() ) {
      JLabelSNALocalLUName = new JLabel(com.ibm.ccl.util.Util.makeHTML(cat.getMessage("SERVERSNALOCALLUNNAME")));
      JLabelSNALocalLUName.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERSNALOCALLUNNAME"));
  	} else {
      JLabelSNALocalLUName = new JLabel(com.ibm.ccl.util.Util.makeHTML(cat.getMessage("SERVERSNALOCALLUNNAMEUNIXES")));
      JLabelSNALocalLUName.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERSNALOCALLUNNAMEUNIXES"));
  	}

    JLabelSNAModeName = new JLabel(com.ibm.ccl.util.Util.makeHTML(cat.getMessage("SERVERSNAMODENAME")));
    JLabelSNAModeName.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERSNAMODENAME"));

    if (com.ibm.ccl.util.Info.isWin() ) {
      // Starts unchecked; every change of its state re-evaluates whether the partner alias box is
      // enabled.
      JCheckBoxLocalLUAliasNames = new JCheckBox(cat.getMessage("SERVERSNALOCALLUALIASNAME"), false);
      com.ibm.ccl.util.Util.setAccessibleFeatures(JCheckBoxLocalLUAliasNames, "SERVERSNALOCALLUALIASNAME", "SERVERSNALUALIASNAMESDESCRIPTION", cat);
      GenericListener.addGenericListener(JCheckBoxLocalLUAliasNames, this, "cclhlp08.htm#HDRFORG1");
      JCheckBoxLocalLUAliasNames.addItemListener(new ItemListener() {
        @Override
		public void itemStateChanged(java.awt.event.ItemEvent event) {
         changePartnerAliasAvailability();	// Local alias changed
        }
      });
    }

    // The initial partner alias state is off on Windows and on elsewhere; readValues then
    // overrides it from the settings.
    if (com.ibm.ccl.util.Info.isWin() ) {
      JCheckBoxPartnerLUAliasNames = new JCheckBox(cat.getMessage("SERVERSNAPARTNERLUALIASNAME"), false);	// Windows
    } else {
      JCheckBoxPartnerLUAliasNames = new JCheckBox(cat.getMessage("SERVERSNAPARTNERLUALIASNAME"), true);	// Unixes use aliases
    }

    JCheckBoxPartnerLUAliasNames.setContentAreaFilled(false);	// transparent
    JCheckBoxPartnerLUAliasNames.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERSNAPARTNERLUALIASNAMEACCESSIBLENAME"));
    GenericListener.addGenericListener(JCheckBoxPartnerLUAliasNames, this, "cclhlp08.htm#HDRFORG6");

    JTextFieldSNANetName = new RestrictedEntryField(" ");
    // Blanks cannot be typed, so the net name is always a single token of at most 17 characters.
    JTextFieldSNANetName.setExcludeChars(" ");	// Blank is excluded

    JTextFieldSNANetName.setMaxLength(17);
    JTextFieldSNANetName.setColumns(17);
    com.ibm.ccl.util.Util.setAccessibleFeatures(JTextFieldSNANetName, "SERVERSNANETNAME", "SERVERSNANETNAMEDESCRIPTION", cat);
    GenericListener.addGenericListener(JTextFieldSNANetName, this, "cclhlp08.htm#HDRFORG3", 64, JLabelSNANetName);

    JTextFieldSNALocalLUName = new RestrictedEntryField(" ");

    JTextFieldSNALocalLUName.setExcludeChars(" ");

    JTextFieldSNALocalLUName.setMaxLength(8);
    JTextFieldSNALocalLUName.setColumns(17);
    com.ibm.ccl.util.Util.setAccessibleFeatures(JTextFieldSNALocalLUName, "SERVERSNALOCALLUNNAME", "SERVERSNALOCALLUNNAMEDESCRIPTION", cat);
    if (com.ibm.ccl.util.Info.isWin() ) {
      GenericListener.addGenericListener(JTextFieldSNALocalLUName, this, "cclhlp08.htm#HDRFORG2", 8, JLabelSNALocalLUName);
  	} else {
      GenericListener.addGenericListener(JTextFieldSNALocalLUName, this, "cclhlp08.htm#HDRFORG2", 8, JLabelSNALocalLUName);
  	}

    JTextFieldSNAModeName = new RestrictedEntryField(" ");

    JTextFieldSNAModeName.setExcludeChars(" ");    // Blank shall not be used

    JTextFieldSNAModeName.setMaxLength(8);
    JTextFieldSNAModeName.setColumns(8);
    com.ibm.ccl.util.Util.setAccessibleFeatures(JTextFieldSNAModeName, "SERVERSNAMODENAME", "SERVERSNAMODENAMEDESCRIPTION", cat);
    GenericListener.addGenericListener(JTextFieldSNAModeName, this, "cclhlp08.htm#HDRFORG5", 8, JLabelSNAModeName);

    JLabelInitialTransid = new JLabel(com.ibm.ccl.util.Util.makeHTML(cat.getMessage("SERVERINITIALTRANSID")));
    JLabelInitialTransid.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERINITIALTRANSID"));

    JLabelModelTerminal = new JLabel(com.ibm.ccl.util.Util.makeHTML(cat.getMessage("SERVERMODELTERM")));
    JLabelModelTerminal.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERMODELTERM"));

    JLabelIdleTimeout = new JLabel(com.ibm.ccl.util.Util.makeHTML(cat.getMessage("SERVERIDLETIMEOUT")));
    JLabelIdleTimeout.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERIDLETIMEOUT"));

    // No excluded characters are set here, so unlike the SNA name fields the transaction id may
    // contain blanks.
    JTextFieldInitialTransid = new RestrictedEntryField();
    JTextFieldInitialTransid.setMaxLength(128);
    JTextFieldInitialTransid.setColumns(16);
    com.ibm.ccl.util.Util.setAccessibleFeatures(JTextFieldInitialTransid, "SERVERINITIALTRANSID", "SERVERINITIALTRANSIDDESCRIPTION", cat);
    GenericListener.addGenericListener(JTextFieldInitialTransid, this, "cclhlp06.htm#HDRINIT3", 128);
    JTextFieldModelTerminal = new RestrictedEntryField();
    JTextFieldModelTerminal.setMaxLength(16);
    JTextFieldModelTerminal.setColumns(16);
    com.ibm.ccl.util.Util.setAccessibleFeatures(JTextFieldModelTerminal, "SERVERMODELTERM", "SERVERMODELTERMDESCRIPTION", cat);
    GenericListener.addGenericListener(JTextFieldModelTerminal, this, "cclhlp06.htm#HDRMODE1", 16);

    JCheckBoxUpperCaseSecurity = new JCheckBox(cat.getMessage("SERVERUPPERCASESECURITY"), false);
    JCheckBoxUpperCaseSecurity.setContentAreaFilled(false);	// transparent
    com.ibm.ccl.util.Util.setAccessibleFeatures(JCheckBoxUpperCaseSecurity, "SERVERUPPERCASESECURITY", "SERVERUPPERCASESECURITYDESCRIPTION", cat);
    GenericListener.addGenericListener(JCheckBoxUpperCaseSecurity, this, "cclhlp06.htm#HDRUSEU1");

    // Allows only whole numbers from 0 to 1080 and starts at 0; with grouping off, 1080 shows as
    // "1080" and not "1,080".
    INumericIdleTimeout = new NumTableFld(4);	// 0 - 1080,  default 0
    INumericIdleTimeout.setDigitsAfterDP(0);
    INumericIdleTimeout.setValue(0.0);
    INumericIdleTimeout.setMinValue(0.0);  	// client parameter minimum
    INumericIdleTimeout.setMaxValue(1080.0);	// client parameter maximum
    INumericIdleTimeout.setHorizontalAlignment(SwingConstants.RIGHT);
    INumericIdleTimeout.setGroupingSize(0);	// inhibit digit grouping
    com.ibm.ccl.util.Util.setAccessibleFeatures(INumericIdleTimeout, "SERVERIDLETIMEOUTACCESSIBLENAME", "SERVERIDLETIMEOUTACCESSIBLEDESCRIPTION", cat);
    GenericListener.addGenericListener(INumericIdleTimeout, this, "cclhlp06.htm#HDRIDLETIMEOUT");

    return(true);
  }

  /**
  * Returns the current SNA settings.
  */
  public com.ibm.ccl.conf.Server getSettings() {
    // Returns the live object, so panel edits show up in it only after writeValues has run.
    return serverSNASettings;
  }

  /**
  * Loads the SNA specific server settings.
  */
  public boolean readValues() {
    // In these cases there is no need to check any value, because the fields are confined by restricted entry fields
    JTextFieldSNANetName.setText(serverSNASettings.getPartnerLU());
    JTextFieldSNALocalLUName.setText(serverSNASettings.getLocalLU());
    JTextFieldSNAModeName.setText(serverSNASettings.getModeName());
    if (com.ibm.ccl.util.Info.isWin() ) {
      JCheckBoxLocalLUAliasNames.setSelected(serverSNASettings.isLocalLuAlias());
    }
    JCheckBoxPartnerLUAliasNames.setSelected(serverSNASettings.isPartnerLuAlias());
    JTextFieldInitialTransid.setText(serverSNASettings.getInitialTransid());
    JTextFieldModelTerminal.setText(serverSNASettings.getModelTerminal());
    JCheckBoxUpperCaseSecurity.setSelected(serverSNASettings.getUpperCaseSecurity());
    Integer val = serverSNASettings.getIdleTimeout();
    // A missing idle timeout is shown as 0, the same as the field's minimum.
    if ( val == null ) {
      val = 0;    // default when not set
    }
    INumericIdleTimeout.setValue(val.intValue());
    // Runs after the local alias box has been loaded so the partner box's enabled state matches
    // it, even when setSelected changed nothing and so fired no item event.
    changePartnerAliasAvailability(); // Enable/disable when necessary (Set in the JCheckBox from the now known settings, on Windows)
    return true;
  }

  /**
  * Forces the SNA settings object to be set to the passed values from the Server object.
  * @param server SNA settings to be set in this Server setting.
  */
  public void setSettings(com.ibm.ccl.conf.Server server) {
    // A Server of any other type is ignored and the current SNA settings are kept.
    if (server instanceof com.ibm.ccl.conf.ServerSNA)
      serverSNASettings = (com.ibm.ccl.conf.ServerSNA) server;
  }

  /**
  * Sets new values for the SNA settings in the Server object.
  */
  public void setSettings(com.ibm.ccl.conf.ServerSNA serverSNASettings) {
    // The widgets are not refreshed here; call readValues to show the new object's values.
    this.serverSNASettings = serverSNASettings;
  }

  public String toString() {
    // The panel's display name comes from the catalogue, not from its field values.
    return cat.getMessage("SERVERSNA");
  }

  /**
  * Writes the values displayed at this panel into the SNA specific settings.
  */
  public boolean writeValues() {
    // Writes straight into the object that getSettings returns; there is no check beyond what the
    // entry fields already restrict.
    serverSNASettings.setInitialTransid(JTextFieldInitialTransid.getText());
    serverSNASettings.setModelTerminal(JTextFieldModelTerminal.getText());
    serverSNASettings.setUpperCaseSecurity(JCheckBoxUpperCaseSecurity.isSelected());
    // In these cases there is no need to check any value, because the fields are confined by restricted entry fields
    serverSNASettings.setPartnerLU(JTextFieldSNANetName.getText());
    serverSNASettings.setLocalLU(JTextFieldSNALocalLUName.getText());
    serverSNASettings.setModeName(JTextFieldSNAModeName.getText());
    // The partner alias value is saved even while its check box is disabled.
    serverSNASettings.setPartnerLuAlias(JCheckBoxPartnerLUAliasNames.isSelected());
    if (com.ibm.ccl.util.Info.isWin() ) {
      // On other platforms the stored local alias flag is left as it was.
      serverSNASettings.setLocalLuAlias(JCheckBoxLocalLUAliasNames.isSelected());
    }
    // The cast drops any fraction, so 30.0 becomes 30; the field allows no decimal digits anyway.
    serverSNASettings.setIdleTimeout((int) INumericIdleTimeout.getValue());	// value is a double

    return(true);
  }

  public String  getHelpFile(){
		// The same help page is linked from the SNA name fields and alias check boxes above.
		return "cclhlp08.htm";
	}

  /**
   * On Windows the partner alias box is enabled only while the local alias box is checked;
   * disabling it leaves its selection unchanged. On other platforms it is always enabled.
   */
  private void changePartnerAliasAvailability() {
    if (com.ibm.ccl.util.Info.isWin() ) {
      if (JCheckBoxLocalLUAliasNames.isSelected()) {
        JCheckBoxPartnerLUAliasNames.setEnabled(true);
      } else {
        JCheckBoxPartnerLUAliasNames.setEnabled(false);
      }
    } else {
      JCheckBoxPartnerLUAliasNames.setEnabled(true);
    }
  }
}
