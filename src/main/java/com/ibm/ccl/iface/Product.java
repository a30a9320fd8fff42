/*
 * Builds the settings panel for the fields held in com.ibm.ccl.conf.Product: APPLID, APPLID
 * qualifier, default server, keyring name and keyring password, with an Undo button. readValues
 * copies values from the settings object into the widgets and writeValues copies them back.
 * setComboBox(Vector) supplies the Server panels whose names fill the default-server combo.
 * Keyring edits are pushed to ConfigTool on every document change. GenericListener objects on the
 * fields feed CalculateErrors, and setSSLEnabled and updateApplidErrorListener decide whether an
 * empty field counts as an error.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Info;
import com.ibm.ccl.util.Util;
import com.ibm.psk.MessageCatalogue;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class Product extends ConfigPanel {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/Product.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	final static String copyright_notice = 
		"Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2007, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  /**
   * Fetched once from ConfigTool in the constructor and used for every label, accessible name and
   * dialog text.
   */
  private MessageCatalogue cat;
  
  private RestrictedEntryField applidField;
	private RestrictedEntryField applidQualifierField;
	private JLabel keyRingJLabel;
	private RestrictedEntryField keyRingField;
	private GenericListener keyRingFieldListener;
	private JLabel keyRingPwJLabel;
	private JPasswordField keyRingPwField;
	private GenericListener keyRingPwFieldListener;
  JLabel JLabelDefaultServer;
  JComboBox JComboBoxServers;
    
  /**
   * Elements are cast to Server when the combo is filled, so any other element type fails with
   * ClassCastException; null until setComboBox(Vector) or readValues runs.
   */
  Vector serverList;

  /**
   * The constructor reads the APPLID, qualifier and keyring-migrated flag from it, readValues
   * copies every value from it, and writeValues writes every value back.
   */
  private com.ibm.ccl.conf.Product settings;

  // A reference to the OS390 panel. While this is not null the APPLID error
	// listeners are updated by updateApplidErrorListener.
	private OS390 os390Panel;

	// Characters accepted in the APPLID fields.
	private final String allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	
	// These listeners fill in any error messages required.
	private GenericListener applidFieldListener;
	private GenericListener applidQualifierFieldListener;
	
	private boolean oldApplidErrorState = false;
	private boolean newApplidErrorState = false;

/**
 * Product constructor comment.
 */
public Product() {
  // A fresh settings object, so the panel shows whatever values that class starts with.
  this(new com.ibm.ccl.conf.Product());
}

public Product(com.ibm.ccl.conf.Product productSettings) {
  super();

  settings = productSettings;

  this.cat = ConfigTool.getMessageCatalogue();

  BorderLayout borderLayout1 = new BorderLayout();
  borderLayout1.setVgap(5);
  setLayout(borderLayout1);
  // The title text comes from toString, which picks one of two fixed names by Info.getProduct().
  add(new JLabel (this.toString()), BorderLayout.NORTH);
  JPanel myPanel = new JPanel();
  JLabel jLabelApplid = new JLabel(Util.makeHTML(cat.getMessage("PRODUCTAPPLID")));
	jLabelApplid.getAccessibleContext().setAccessibleName(cat.getMessage("PRODUCTAPPLID"));
	JLabel jLabelApplidQualifier = new JLabel(Util.makeHTML(cat.getMessage("PRODUCTAPPLIDQUAL")));
	jLabelApplidQualifier.getAccessibleContext().setAccessibleName(cat.getMessage("PRODUCTAPPLIDQUAL"));
	JLabelDefaultServer = new JLabel(Util.makeHTML(cat.getMessage("DEFAULTSERVER")));
	JLabelDefaultServer.getAccessibleContext().setAccessibleName(cat.getMessage("DEFAULTSERVER")); 
  JComboBoxServers = new JComboBox();

  Util.setAccessibleFeatures(
      JComboBoxServers, 
      "DEFAULTSERVER", 
      "CLIENTDEFAULTSERVERDESCRIPTION", 
      this.cat);

	GenericListener.addGenericListener(
	    JComboBoxServers, 
	    this,
	   "cclhlp05.htm#HDRDEFA1");
  
  // Any selection change enables Undo, including the ones that happen when readValues refills the
  // combo; readValues disables it again afterwards.
  JComboBoxServers.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
				  JButtonUndoChanges.setEnabled(true);
				}
			});

  applidField = new RestrictedEntryField();
	// The RestrictedEntryDocument trims over-long input and beeps, e.g. with "ABCDEF" present,
	// pasting "GHIJ" leaves room for 2 and gives "ABCDEFGH".
	applidField.setMaxLength(8);
	applidField.setIncludeChars(allowedChars);
	applidField.setColumns(8);

	Util.setAccessibleFeatures(
	    applidField, 
	    "PRODUCTAPPLID", 
	    "PRODUCTAPPLIDDESCRIPTION", 
	    this.cat);

	// Kept in a field so updateApplidErrorListener can change its empty-error setting later.
	applidFieldListener = 
		GenericListener.addGenericListener(
	    applidField, 
			this,
			"cclhlp13.htm#HDRSAPPLID", 8, jLabelApplid);
	
	// Without capability 1024 the listener doesn't need to report empty errors.
	if (!Info.testCapability(1024L))	applidFieldListener.setErrorWhenEmpty(false);
  
	// Stored text passes through the same filter, so a stored "APPL_01" shows as "APPL01" with a
	// beep, since '_' is not in allowedChars.
	applidField.setText(settings.getApplid());
	
	// Only add a listener with capability 1024.
	if (Info.testCapability(1024L)) applidField.addActionListener(new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
				if (os390Panel != null) os390Panel.updateApplidErrorListener();				
			}
		});
  // Created, read and written for every product, even though it is placed on screen only when
  // Info.getProduct() returns 2.
  applidQualifierField = new RestrictedEntryField();
	applidQualifierField.setMaxLength(8);
	applidQualifierField.setIncludeChars(allowedChars);
	applidQualifierField.setColumns(8);

	Util.setAccessibleFeatures(
	    applidQualifierField, 
	    "PRODUCTAPPLIDQUAL", 
	    "PRODUCTAPPLIDQUALDESCRIPTION", 
	    this.cat);

	applidQualifierFieldListener = 
		GenericListener.addGenericListener(
	    applidQualifierField, 
	    this,
			"cclhlp13.htm#HDRSAPPLIDQUAL", 8, jLabelApplidQualifier);
	
	// Without capability 1024 the listener doesn't need to report empty errors.
	if (!Info.testCapability(1024L)) applidQualifierFieldListener.setErrorWhenEmpty(false);
	
	applidQualifierField.setText(settings.getApplidQualifier());
	
	// Only add a listener with capability 1024.
	if (Info.testCapability(1024L)) applidQualifierField.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (os390Panel != null) os390Panel.updateApplidErrorListener();				
			}
		});
	
  // have the keyring details been migrated?
	if (settings.getKeyRingMigrated()) {  
	  // yes they have - present an informative message
	  JOptionPane.showMessageDialog(this, 
	      cat.getMessage("KEYRINGMOVED"), 
	      cat.getMessage("KEYRINGMOVEDTITLE"), 
	      JOptionPane.INFORMATION_MESSAGE);
	}

	keyRingJLabel = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYKEYRINGCLASS")));
	keyRingJLabel.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYKEYRINGCLASS"));
	keyRingField = new RestrictedEntryField();
	keyRingField.setColumns(24);
	// Each change pushes the whole current text, so readValues' setText mirrors too; replacing
	// non-empty text fires a remove and then an insert, mirroring twice.
	keyRingField.getDocument().
	                 addDocumentListener(new DocumentListener () {
                     public void insertUpdate(DocumentEvent e) {
                       ConfigTool.mirrorKeyRing(keyRingField.getText());
                     }
                     public void removeUpdate(DocumentEvent e) {
                       ConfigTool.mirrorKeyRing(keyRingField.getText());
                     }
                     public void changedUpdate(DocumentEvent e) {
                       ConfigTool.mirrorKeyRing(keyRingField.getText());
                     }
                  }
                 );

	Util.setAccessibleFeatures(
	    keyRingField, 
	    "GATEWAYKEYRINGCLASS", 
	    "GATEWAYKEYRINGCLASSNAMEDESCRIPTION", 
	    this.cat);

	// Kept in a field so setSSLEnabled can switch empty-value errors on or off.
	keyRingFieldListener = 
			GenericListener.addGenericListener(
					keyRingField,
					this,
					"cclhlp13.htm#HDRKEYRING", 0, keyRingJLabel);
	// The listener initially shouldn't complain that the keyring isn't set.
	keyRingFieldListener.setErrorWhenEmpty(false);
	
	keyRingPwJLabel =  new JLabel(Util.makeHTML(cat.getMessage("GATEWAYKEYRINGPASSWD")));
	keyRingPwJLabel.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYKEYRINGPASSWD"));
	keyRingPwField = new JPasswordField();
	keyRingPwField.setColumns(24);
	// getPassword builds a new char array on each event, and that array is what gets mirrored.
	keyRingPwField.getDocument().
	                   addDocumentListener(new DocumentListener () {
                       public void insertUpdate(DocumentEvent e) {
                         ConfigTool.mirrorKeyRingPw(keyRingPwField.getPassword());
                       }
                       public void removeUpdate(DocumentEvent e) {
                         ConfigTool.mirrorKeyRingPw(keyRingPwField.getPassword());
                       }
                       public void changedUpdate(DocumentEvent e) {
                         ConfigTool.mirrorKeyRingPw(keyRingPwField.getPassword());
                       }
                    }
                   );
	
	Util.setAccessibleFeatures(
	    keyRingPwField, 
	    "GATEWAYKEYRINGPASSWD", 
	    "GATEWAYKEYRINGPASSWORDDESCRIPTION", 
	    this.cat);
	
	keyRingPwFieldListener = 
			GenericListener.addGenericListener(
					keyRingPwField,
					this,
					"cclhlp13.htm#HDRKEYRINGPW", 0, keyRingPwJLabel);
	// The listener initially shouldn't complain that the keyring password isn't set.
	keyRingPwFieldListener.setErrorWhenEmpty(false);
	
	GridBagLayout gridBag = new GridBagLayout();
	// Starts at column 0, row 0 and two columns wide; each later row increments gridy, puts its
	// label at column 1 and puts its field at column 2.
	GridBagConstraints c = newGridBagConstraints();

  myPanel.setLayout(gridBag);
  
	// First spacer.
	c.gridwidth = 1;
	c.gridy++;
	JPanel blankPanel1 = new JPanel();
	blankPanel1.setOpaque(false);
	myPanel.add(blankPanel1, c);
	// Product row.
	c.gridx = 1;
	c.gridy++;
	myPanel.add(jLabelApplid, c);
	c.gridx++;
	myPanel.add(applidField, c);
	
	// Only CTG has an applQual.
	if (Info.getProduct() == 2) {
		c.gridx = 1;
		c.gridy++;
		myPanel.add(jLabelApplidQualifier, c);
    c.gridx++;
    myPanel.add(applidQualifierField, c);
	}
	
	c.gridx = 1;
	c.gridy++;
	myPanel.add(JLabelDefaultServer, c);
	c.gridx++;
  myPanel.add(JComboBoxServers, c);
  
  c.gridx = 1;
  c.gridy++;
  myPanel.add(keyRingJLabel, c);
  c.gridx++;
  myPanel.add(keyRingField, c);

  c.gridx = 1;
  c.gridy++;
  myPanel.add(keyRingPwJLabel, c);
  c.gridx++;
  myPanel.add(keyRingPwField, c);
  
  // Second spacer.
  c.gridwidth = 3;
	c.gridx = 0;
	c.gridy++;
	c.weightx = .1;
	c.weighty = .1;
	JPanel blankPanel2 = new JPanel();
	blankPanel2.setOpaque(false);
	myPanel.add(blankPanel2, c);

  this.add(myPanel, BorderLayout.CENTER);

  JPanel panel1 = new JPanel(new FlowLayout());

  JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));

  JButtonUndoChanges.setContentAreaFilled(true);

  Util.setAccessibleFeatures(
      JButtonUndoChanges,
      "UNDO",
      "UNDODESCRIPTION",
      this.cat);

	// Reloads every field and the combo from settings, discarding unsaved edits.
	JButtonUndoChanges.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent actionEvent) {
			readValues();
		}
	});

  panel1.add(JButtonUndoChanges);
  this.add(panel1, BorderLayout.SOUTH);
  this.setOpaque(false);
}

/**
 * Only the constructor's APPLID fields are filled before this runs; it loads the keyring fields
 * and the combo as well, and it returns false on every path.
 */
public boolean readValues() {
  applidField.setText(settings.getApplid());
  applidQualifierField.setText(settings.getApplidQualifier());
  keyRingField.setText(settings.getKeyRing());
  keyRingPwField.setText(settings.getKeyRingPw());

  ConfigTool.canUpdateChanges = true;
  setComboBox();
  // After the combo is filled, whose action listener enables Undo.
  JButtonUndoChanges.setEnabled(false);
  return false;
}

/**
 * The qualifier is written even when its row is hidden; the default server is null if the combo
 * has no items, for example before readValues or setComboBox has run. Returns false on every path.
 */
public boolean writeValues() {
  settings.setApplid(applidField.getText());
  settings.setApplidQualifier(applidQualifierField.getText());
  settings.setDefaultServer((String)JComboBoxServers.getSelectedItem());
  settings.setKeyRing(keyRingField.getText());
  settings.setKeyRingPw(new String(keyRingPwField.getPassword()));  
  return false;
}

// Used as the title label of this panel.
public String toString() {
	if (Info.getProduct() == 2) {
		return "CICS Transaction Gateway";
	} else {
		return "CICS Universal Client";
	}
}

/**
 * Returns a new object on each call, so the layout code can change it freely; the insets are 5
 * pixels top, left and right, and 0 below.
 */
private GridBagConstraints newGridBagConstraints() {
	GridBagConstraints tempGridBagConstraints = new GridBagConstraints();
	// set to defaults
	tempGridBagConstraints.gridx = 0;
	tempGridBagConstraints.gridy = 0;
	tempGridBagConstraints.anchor = GridBagConstraints.WEST;
	tempGridBagConstraints.gridwidth = 2;
	tempGridBagConstraints.gridheight = 1;
	tempGridBagConstraints.insets = new Insets(5, 5, 0, 5);

	return tempGridBagConstraints;
}
/**
 * Returns the productSettings.
 * @return Product
 */
public com.ibm.ccl.conf.Product getProductSettings() {
	return settings;
}
/**
 * Returns the APPLID field
 */
public JComponent getApplidField() {
	return applidField;
}
/**
 * Returns the APPLID qualifer field
 */
public JComponent getApplidQualifierField() {
	return applidQualifierField;
}

public OS390 getOs390Panel() {
	return os390Panel;
}

// Update the error listeners for the APPLID fields.
// @param errorWhenEmpty - set to true if an error message is to be put in the JList when the
// APPLID or APPLID qualifer are blank.
public void updateApplidErrorListener(boolean errorWhenEmpty) {
	// The empty-error flags change only while an OS390 panel is registered, but CalculateErrors
	// runs in both cases.
	if (os390Panel != null) {
		if (applidFieldListener != null)	applidFieldListener.setErrorWhenEmpty(errorWhenEmpty);
		if (applidQualifierFieldListener != null)	applidQualifierFieldListener.setErrorWhenEmpty(errorWhenEmpty);
	}
	CalculateErrors();
}

public void setOs390Panel(OS390 os390Panel) {
	this.os390Panel = os390Panel;
}

/**
 * Set up the Default Server List.
 */
private void setComboBox() {
  String nextName = "";
  String serverDefaultName = "";
  
  if (serverList == null) {
    serverList = new Vector();
  }
  
  int listSize = serverList.size();
  
  String ddn = settings.getDefaultServer();
  
  JComboBoxServers.removeAllItems();
  
  // ddn must be non-null because equals is called on it. Setting i to listSize ends the loop at
  // the first matching name.
  if (ddn.equals("") == false) {
    for (int i = 0; i < listSize; i ++) {
      nextName = ((Server)serverList.get(i)).serverSettings.getServerName();
      if (nextName.equals(ddn) == true) {
        serverDefaultName = ddn;
        JComboBoxServers.addItem(serverDefaultName);         
        i = listSize;  
      } 
    } 
  }
  
  // With no servers, the single item is serverDefaultName, which is always "" here because the
  // search loop had nothing to match.
  if (listSize == 0) {
    JComboBoxServers.addItem(serverDefaultName);
  } else {
    for (int j = 0; j < listSize; j ++) {
      nextName = ((Server)serverList.get(j)).serverSettings.getServerName();
      // Skips every entry equal to the default, so a default name that is repeated in the list
      // appears once, at the top.
      if (nextName.equals(serverDefaultName) == false) {
       JComboBoxServers.addItem(nextName);
      }      
    }  
  }
}

/**
 * Fills the combo the same way as setComboBox(), but stores servList first and treats null as an
 * empty list; later calls to readValues reuse the stored list.
 */
public void setComboBox(Vector servList) {
  serverList = servList;
  
  String nextName = "";
  String serverDefaultName = "";
  int listSize = 0;
  if (servList != null) {
    listSize = servList.size();
  }
  
  JComboBoxServers.removeAllItems();
  
  String ddn = settings.getDefaultServer();
  if (ddn.equals("") == false) {
    for (int i = 0; i < listSize; i ++) {
      nextName = ((Server)servList.get(i)).serverSettings.getServerName();
      if (nextName.equals(ddn) == true) {
        serverDefaultName = ddn;
        JComboBoxServers.addItem(serverDefaultName);         
        i = listSize;  
      } 
    } 
  }
  
  if (listSize == 0) {
    JComboBoxServers.addItem(serverDefaultName);
  } else {
    for (int j = 0; j < listSize; j ++) {
      nextName = ((Server)servList.get(j)).serverSettings.getServerName();
      if (nextName.equals(serverDefaultName) == false) {
       JComboBoxServers.addItem(nextName);
      }      
    }  
  }
}
public void setSSLEnabled(boolean enabled) {
	// If enabling SSL then any empty entries for keyring or keyring password need to 
	// be reported. This is controlled by the empty listener which will report or not 
	// report empty errors accordingly.
	// When SSL is disabled the empty listener mechanism is turned off. 
	keyRingFieldListener.setErrorWhenEmpty(enabled);
	keyRingPwFieldListener.setErrorWhenEmpty(enabled);

	// Recalculated straight away so the error list reflects the new empty-error setting.
	CalculateErrors();
}
/**
 * Current field text, which may differ from the stored setting until writeValues runs.
 */
public String getKeyRing() {
	return keyRingField.getText();
}
/**
 * JPasswordField.getPassword returns a new array on each call, which the caller then owns.
 */
public char[] getKeyRingPw() {
	return keyRingPwField.getPassword();
}
}
