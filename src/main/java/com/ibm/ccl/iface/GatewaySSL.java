/*
 * Builds a Swing panel for the secure gateway protocol settings and moves values between its
 * controls and a conf-package GatewaySSL settings object. The constructor calls createComponents
 * to build and wire every control, then lays them out on a four-column grid: a spacer column, a
 * label column, an input column and a button column. It then fills the controls with readValues,
 * and writeValues copies them back. The enable check box drives setEnabled for the rest of the
 * panel, and Undo restores the check box state that readValues last recorded before rereading the
 * settings. While controls are filled in code, the static ConfigTool.canUpdateChanges flag is held
 * false.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * In the shown code gatewaySSLSettings is assigned only in the constructor, so readValues and
 * writeValues act on the object given there.
 */
public class GatewaySSL extends ConfigPanel
{

	static final String copyright_notice =
		"Licensed Materials - Property of Example Corp 5724-I81,5725-B65 (c) Copyright Example Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public static final String CLASS_VERSION =
		"@(#) java/com/ibm/ccl/iface/GatewaySSL.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	private static String ALLOWED_RACF_CHARS =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxy0123456789@#$";

	/**
	 * Fetched in the constructor before createComponents runs, because every label, accessible
	 * name and button text is read from it.
	 */
	MessageCatalogue                             cat;

	JLabel                                       JLabelTitle;
	JLabel                                       JLabelBind;
	JLabel                                       JLabelPort;
	JLabel                                       JLabelConnectionTimeout;
	JLabel                                       JLabelIdleTimeout;
	JLabel                                       JLabelPingFrequency;
	JLabel                                       JLabelSO_LINGER;
	JLabel                                       JLabelKeyringClassname;
	JLabel                                       JLabelKeyringPassword;
	JLabel                                       JLabelProductTitle;

	JCheckBox                                    JCheckBoxEnable;
	JCheckBox                                    JCheckBoxDropWorking;
	JCheckBox                                    JCheckBoxRequireSecurity;
	JCheckBox                                    JCheckBoxClientAuth;


	JLabel JLabelCipherSuites;	
	JList                                        JListCipherSuites;
	/**
	 * Model behind the cipher suite list, shared by Add, Remove, readValues and writeValues; both
	 * Add and readValues skip entries already present, so it holds distinct values.
	 */
	DefaultListModel                             ListModelCipherSuites;
	/**
	 * Created in the constructor after createComponents returns, so it is still null when
	 * createComponents calls setEnabled(false); setEnabled checks for that case.
	 */
	JScrollPane                                  JScrollCipherSuites;
	RestrictedEntryField                         JTextFieldCipher;
	RestrictedEntryField                         JTextFieldBind;
	JButton                                      JButtonAdd;
	JButton                                      JButtonRemove;

	INumeric                                     INumericPort;
	INumeric                                     INumericConnectionTimeout;
	INumeric                                     INumericIdleTimeout;
	INumeric                                     INumericPingFrequency;
	INumeric                                     INumericSO_LINGER;



	RestrictedEntryField                         JTextFieldKeyringClassname;
	/**
	 * Listener returned for the keyring class field. setEnabled turns its error display on and
	 * off, but the field itself stays disabled.
	 */
	GenericListener                              keyRingClassnameListener;
	JPasswordField                               JPasswordFieldKeyringPassword;
	GenericListener                              keyRingPasswordListener;
	JButton                                      JButtonProductLink;

	/**
	 * Source for readValues and target for writeValues; warningEmptyCipherSuites is reached after
	 * readValues has nulled its cipher suites.
	 */
	com.ibm.ccl.conf.GatewaySSL                  gatewaySSLSettings;

	boolean                                      oldEnabled = false;

	final int esmIndex = 1;

	boolean                                      useEsmKeyring = false;
	/**
	 * Copied from the settings object by readValues and returned by hasInvalidParms; editing the
	 * controls does not update it.
	 */
	boolean                                      invalidParms = false;



	/**
	 * Starts from a new settings object, so the controls show whatever that object's getters
	 * return by default.
	 */
	public GatewaySSL()
	{
		this(new com.ibm.ccl.conf.GatewaySSL());
	}


	/**
	 * Order matters here. The catalogue must be set before createComponents, every control must
	 * exist before it is added to the grid, and readValues runs last, once the cipher scroll pane
	 * exists.
	 */
	public GatewaySSL(com.ibm.ccl.conf.GatewaySSL gatewaySSLSettings)
	{

		this.gatewaySSLSettings = gatewaySSLSettings;
		cat = ConfigTool.getMessageCatalogue();
		setLayout(new GridBagLayout());

		createComponents();																// create all the components

		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx      = 0;   gridBagConstraints.gridy      = 0;  // add labelTitle to 0,0
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		                                                                         // starting west
		gridBagConstraints.gridwidth  = 2;   // use 2 columns
		gridBagConstraints.gridheight = 1;   // use 1 rows
		gridBagConstraints.insets     = new Insets (5, 5, 0, 5);    // spacing of 5 above, left and right of the component


		add (JLabelTitle, gridBagConstraints);

		// add an empty panel in the first column beside the enable check


		gridBagConstraints.gridwidth = 1;    gridBagConstraints.gridy++;	      // add the enable check

		// An empty transparent panel occupies column 0, so the controls below sit one column in
		// from the title, which starts at column 0.
		JPanel jpanel = new JPanel();
		jpanel.setOpaque(false);
		add(jpanel, gridBagConstraints);

		gridBagConstraints.gridx = 2;
		add(JCheckBoxEnable, gridBagConstraints);


		gridBagConstraints.gridy++;
		// Each setting row puts its label in column 1 and its input in column 2; check boxes
		// without a label go straight into column 2.
		gridBagConstraints.gridx = 1;  add(JLabelBind, gridBagConstraints);
		gridBagConstraints.gridx++;		 add(JTextFieldBind, gridBagConstraints);

		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 1;  add(JLabelPort, gridBagConstraints);
		gridBagConstraints.gridx++;    add(INumericPort,gridBagConstraints);

		gridBagConstraints.gridx = 1;               gridBagConstraints.gridy++;
		add(JLabelConnectionTimeout, gridBagConstraints);  gridBagConstraints.gridx++;
		add(INumericConnectionTimeout, gridBagConstraints);

		gridBagConstraints.gridx = 1;               gridBagConstraints.gridy++;
		add(JLabelIdleTimeout, gridBagConstraints);  gridBagConstraints.gridx++;
		add(INumericIdleTimeout, gridBagConstraints);


		gridBagConstraints.gridx = 1;               gridBagConstraints.gridy++;
		add(JLabelPingFrequency,  gridBagConstraints);  gridBagConstraints.gridx++;
		add(INumericPingFrequency, gridBagConstraints);


		gridBagConstraints.gridx = 2; gridBagConstraints.gridy++;
		add(JCheckBoxDropWorking, gridBagConstraints);

		gridBagConstraints.gridx = 1;               gridBagConstraints.gridy++;
		add(JLabelSO_LINGER,  gridBagConstraints);                gridBagConstraints.gridx++;
		add(INumericSO_LINGER, gridBagConstraints);

		gridBagConstraints.gridx = 2; gridBagConstraints.gridy++;
		add(JCheckBoxRequireSecurity, gridBagConstraints);

		gridBagConstraints.gridx = 2; gridBagConstraints.gridy++;
		add(JCheckBoxClientAuth, gridBagConstraints);

		gridBagConstraints.gridx = 1; gridBagConstraints.gridy++;
		add(JLabelCipherSuites, gridBagConstraints);  gridBagConstraints.gridx++;

		// Add sits in column 3 beside the cipher field, and Remove later takes the same column
		// beside the list.
		add(JTextFieldCipher, gridBagConstraints);    gridBagConstraints.gridx++;
		add(JButtonAdd, gridBagConstraints);

		// The vertical scroll bar is always shown, and the horizontal one appears only when a
		// suite name is wider than the list.
		JScrollCipherSuites = new JScrollPane(JListCipherSuites,
		                                      ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
		                                      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The list takes the cipher field's preferred width and eight times its height; for
		// example, a 20 pixel field gives a 160 pixel tall list.
		Dimension d = JTextFieldCipher.getPreferredSize();
		d.height *= 8; // show 8 lines
		JScrollCipherSuites.setPreferredSize(d);

		gridBagConstraints.gridx = 2; gridBagConstraints.gridy++;
		add(JScrollCipherSuites, gridBagConstraints);
		
		// The north-west anchor pins Remove to the top of the tall list row instead of centring
		// it, and carries over to every later row until Undo resets it.
		gridBagConstraints.gridx++; gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(JButtonRemove, gridBagConstraints);

	// product specific panel
        gridBagConstraints.gridwidth = 2; gridBagConstraints.gridx = 0; gridBagConstraints.gridy++;
      add(JLabelProductTitle,gridBagConstraints);

	gridBagConstraints.gridwidth = 1; gridBagConstraints.gridx = 1; gridBagConstraints.gridy++;
	add(JLabelKeyringClassname, gridBagConstraints); gridBagConstraints.gridx++;

	add(JTextFieldKeyringClassname, gridBagConstraints);
	gridBagConstraints.gridx++;
	add(JButtonProductLink, gridBagConstraints);

	    gridBagConstraints.gridx = 1; gridBagConstraints.gridy++;
	add(JLabelKeyringPassword, gridBagConstraints); gridBagConstraints.gridx++;
	add(JPasswordFieldKeyringPassword, gridBagConstraints);

		// This glue panel spans all four columns and is the only component given weight, so extra
		// space goes to it and the controls stay packed at the top left.
		gridBagConstraints.gridwidth = 4; gridBagConstraints.gridx = 0; gridBagConstraints.gridy++;

		gridBagConstraints.weightx = .1;     gridBagConstraints.weighty = .1;

		JPanel glue = new JPanel();
		glue.setOpaque(false);
		add(glue, gridBagConstraints);


		// Toggling the enable box enables or disables the rest of the panel, recalculates errors
		// and asks ConfigTool to check the SSL state. Undo also reaches this listener whenever it
		// changes the box's state.
		ItemListener itemListener = new ItemListener()
        {
				public void itemStateChanged(ItemEvent e)
    			{
						boolean enable = false;
    				if (e.getStateChange() == ItemEvent.SELECTED)
    						enable = true;
    				setEnabled(enable);
						CalculateErrors();
						ConfigTool.checkSSLEnabled();
					}
			};
		JCheckBoxEnable.addItemListener(itemListener);


		gridBagConstraints.gridy++;        // add the undo button
		gridBagConstraints.weightx = 0;    gridBagConstraints.weighty = 0;
		gridBagConstraints.anchor  = GridBagConstraints.CENTER;
		gridBagConstraints.insets  = new Insets(5, 5, 5, 5);
		// JButtonUndoChanges is not declared in this class, so it is inherited from ConfigPanel;
		// it gets its own centred row below the glue, with 5 pixels of spacing on every side.
		add (JButtonUndoChanges, gridBagConstraints);

		readValues();
	}


 /**
  * Builds each control and wires its listeners, then disables the panel; it always returns false.
  */
 boolean createComponents()
 {

		// Held false through the whole build and set back to true at the end, bracketing every
		// value set in code here.
		ConfigTool.canUpdateChanges = false;

		// Labels show catalogue text passed through Util.makeHTML, while their accessible names
		// use plain catalogue text, sometimes from a separate ACCESSIBLENAME key.
		JLabelTitle = new JLabel (Util.makeHTML(cat.getMessage("GATEWAYSSL")));
    JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYSSL"));
    JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
		JLabelBind = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYBIND")));
       JLabelBind.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYBIND"));
		JLabelPort = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYPORT")));
       JLabelPort.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYPORT"));
		JLabelConnectionTimeout = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYCONNECTIONTIMEOUT")));
       JLabelConnectionTimeout.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYCONNECTIONTIMEOUTACCESSIBLENAME"));
		JLabelIdleTimeout       = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYIDLETIMEOUT")));
       JLabelIdleTimeout.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYIDLETIMEOUTACCESSIBLENAME"));
		JLabelPingFrequency     = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYPINGFREQUENCY")));
       JLabelPingFrequency.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYPINGFREQUENCYACCESSIBLENAME"));
		JLabelSO_LINGER         = new JLabel(Util.makeHTML(cat.getMessage ("GATEWAYSO_LINGER")));
      JLabelSO_LINGER.getAccessibleContext().setAccessibleName(cat.getMessage ("GATEWAYSO_LINGERACCESSIBLENAME"));
		JLabelKeyringClassname  = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYKEYRINGCLASS")));
        JLabelKeyringClassname.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYKEYRINGCLASS"));
		JLabelKeyringPassword   = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYKEYRINGPASSWD")));
        JLabelKeyringPassword.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYKEYRINGPASSWD"));
		JLabelCipherSuites      = new JLabel(Util.makeHTML(cat.getMessage("CIPHERSUITESLABEL")));
      JLabelCipherSuites.getAccessibleContext().setAccessibleName(cat.getMessage("CIPHERSUITESACCESSIBLENAME"));

     //panel title
    JLabelProductTitle = new JLabel(Util.makeHTML(cat.getMessage("SSLSETTINGS")));
    JLabelProductTitle.getAccessibleContext().setAccessibleName(cat.getMessage("SSLSETTINGS"));

		JCheckBoxEnable                 = new JCheckBox (cat.getMessage("GATEWAYPROTOCOL"),false);
    JCheckBoxEnable.setContentAreaFilled(false);
    // Each check box and field gets accessible name and description keys, plus a GenericListener
    // that carries its help anchor.
    Util.setAccessibleFeatures(JCheckBoxEnable,"GATEWAYPROTOCOL","GATEWAYPROTOCOLDESCRIPTION",cat);
    GenericListener.addGenericListener(JCheckBoxEnable, this, "cclhlp04.htm#HDRENAB2");
		JCheckBoxDropWorking            = new JCheckBox (cat.getMessage("GATEWAYDROPWORKINGCONNECTIONS"), false);
    JCheckBoxDropWorking.setContentAreaFilled(false);
    Util.setAccessibleFeatures(JCheckBoxDropWorking,"GATEWAYDROPWORKINGCONNECTIONS","GATEWAYDROPWORKINGCONNECTIONSDESCRIPTION",cat);
    GenericListener.addGenericListener(JCheckBoxDropWorking, this, "cclhlp04.htm#HDRDROP1");
		JCheckBoxRequireSecurity        = new JCheckBox (cat.getMessage("GATEWAYREQUIRESECURITY"), false);
    JCheckBoxRequireSecurity.setContentAreaFilled(false);
    Util.setAccessibleFeatures(JCheckBoxRequireSecurity,"GATEWAYREQUIRESECURITY","GATEWAYREQUIRESECURITYDESCRIPTION",cat);
    GenericListener.addGenericListener(JCheckBoxRequireSecurity, this, "cclhlp04.htm#HDRREQU1");
		JCheckBoxClientAuth             = new JCheckBox (cat.getMessage("GATEWAYCLIENTAUTH"), false);
    JCheckBoxClientAuth.setContentAreaFilled(false);
    Util.setAccessibleFeatures(JCheckBoxClientAuth,"GATEWAYCLIENTAUTH","GATEWAYCLIENTAUTHDESCRIPTION",cat);
    GenericListener.addGenericListener(JCheckBoxClientAuth, this, "cclhlp04.htm#HDRUSEC1");

		// The bind field rejects comma, semicolon, space and asterisk and holds at most 255
		// characters; the same 255 limit is passed to its listener.
		JTextFieldBind = new RestrictedEntryField();
		JTextFieldBind.setExcludeChars(",; *");             // cannot use these in the string
   JTextFieldBind.setMaxLength(255);

		JTextFieldBind.setColumns(16);
    Util.setAccessibleFeatures(JTextFieldBind,"GATEWAYBIND","GATEWAYBINDDESCRIPTION",cat);
    GenericListener.addGenericListener(JTextFieldBind, this, "cclhlp04.htm#HDRBIND1",255);

		// The port accepts 1 to 65535 as a whole number of up to five digits with no grouping, and
		// shows 1 until readValues loads the stored port.
		INumericPort = new NumTableFld(5);
		INumericPort.setDigitsAfterDP(0);                 // use no digits after the decimal place
		INumericPort.setValue(1.0);
		INumericPort.setMinValue(1);
		INumericPort.setMaxValue(65535);
		INumericPort.setDigitsBeforeDP(5);
		INumericPort.setHorizontalAlignment(INumeric.RIGHT);
		INumericPort.setGroupingSize(0);                  // set no separator for grouping
   Util.setAccessibleFeatures(INumericPort,"GATEWAYPORT","GATEWAYSSLPORTDESCRIPTION",cat);
   GenericListener.addGenericListener(INumericPort, this, "cclhlp04.htm#HDRPORT1");

		// The connection timeout, ping frequency and SO_LINGER fields share one setup: whole
		// numbers from 0, five digits, right aligned, no grouping separator.
		INumericConnectionTimeout = new NumTableFld(5);
		INumericConnectionTimeout.setDigitsAfterDP(0);                 // use no digits after the decimal place
		INumericConnectionTimeout.setMinValue(0);
		INumericConnectionTimeout.setMaxValue(65536);
		INumericConnectionTimeout.setDigitsBeforeDP(5);
		INumericConnectionTimeout.setHorizontalAlignment(INumeric.RIGHT);
		INumericConnectionTimeout.setGroupingSize(0);                  // set no separator for grouping
    Util.setAccessibleFeatures(INumericConnectionTimeout,"GATEWAYCONNECTIONTIMEOUTACCESSIBLENAME","GATEWAYCONNECTIONTIMEOUTDESCRIPTION",cat);
    GenericListener.addGenericListener(INumericConnectionTimeout, this, "cclhlp04.htm#HDRCONN1");

		// Idle timeout is wider, at eight columns and seven digits, allowing 0 to 9999999.
		INumericIdleTimeout = new NumTableFld(8);
		INumericIdleTimeout.setDigitsAfterDP(0);                 // use no digits after the decimal place
		INumericIdleTimeout.setDigitsBeforeDP(7);                 // use 7 digits before the decimal place
		INumericIdleTimeout.setMinValue(0);
		INumericIdleTimeout.setMaxValue(9999999);
		INumericIdleTimeout.setHorizontalAlignment(INumeric.RIGHT);
		INumericIdleTimeout.setGroupingSize(0);                  // set no separator for grouping
       Util.setAccessibleFeatures(INumericIdleTimeout,"GATEWAYIDLETIMEOUTACCESSIBLENAME","GATEWAYIDLETIMEOUTDESCRIPTION",cat);
       GenericListener.addGenericListener(INumericIdleTimeout, this, "cclhlp04.htm#HDRIDLE1");

		INumericPingFrequency = new NumTableFld(5);
		INumericPingFrequency.setDigitsAfterDP(0);                 // use no digits after the decimal place
		INumericPingFrequency.setMinValue(0);
		INumericPingFrequency.setMaxValue(65536);
		INumericPingFrequency.setDigitsBeforeDP(5);
		INumericPingFrequency.setHorizontalAlignment(INumeric.RIGHT);
		INumericPingFrequency.setGroupingSize(0);                  // set no separator for grouping
    Util.setAccessibleFeatures(INumericPingFrequency,"GATEWAYPINGFREQUENCYACCESSIBLENAME","GATEWAYPINGFREQUENCYDESCRIPTION",cat);
    GenericListener.addGenericListener(INumericPingFrequency, this, "cclhlp04.htm#HDRPING1");

		INumericSO_LINGER = new NumTableFld(5);
		INumericSO_LINGER.setDigitsAfterDP(0);                 // use no digits after the decimal place
		INumericSO_LINGER.setMinValue(0);
		INumericSO_LINGER.setMaxValue(65536);
		INumericSO_LINGER.setDigitsBeforeDP(5);
		INumericSO_LINGER.setHorizontalAlignment(INumeric.RIGHT);
		INumericSO_LINGER.setGroupingSize(0);                  // set no separator for grouping
  Util.setAccessibleFeatures(INumericSO_LINGER,"GATEWAYSO_LINGERACCESSIBLENAME","GATEWAYSO_LINGERDESCRIPTION",cat);
  GenericListener.addGenericListener(INumericSO_LINGER, this, "cclhlp04.htm#HDRSOLI1");

		// The keyring class and password fields are disabled here and setEnabled never touches
		// them, so in the shown code only setKeyRing and setKeyRingPw put text into them.
		JTextFieldKeyringClassname = new RestrictedEntryField();
        JTextFieldKeyringClassname.setEnabled(false);
		JTextFieldKeyringClassname.setColumns(24);
    Util.setAccessibleFeatures(JTextFieldKeyringClassname,"GATEWAYKEYRINGCLASS","GATEWAYKEYRINGCLASSNAMEDESCRIPTION",cat);
    keyRingClassnameListener = GenericListener.addGenericListener(JTextFieldKeyringClassname, this, "cclhlp13.htm#HDRKEYRING",0,JLabelKeyringClassname,true);

		JButtonProductLink = new JButton(cat.getMessage("EDITKEYRING"));
        JButtonProductLink.setContentAreaFilled(true);
        Util.setAccessibleFeatures(JButtonProductLink,"EDITKEYRING","EDITKEYRINGDESCRIPTION",cat);
		// The edit button passes control to ConfigTool.switchToProductPanel, and setEnabled leaves
		// it enabled.
		JButtonProductLink.addActionListener(new ActionListener()
							  		{
										public void actionPerformed(ActionEvent e)
										{
											ConfigTool.switchToProductPanel();
										}
									});

		JPasswordFieldKeyringPassword = new JPasswordField();
        JPasswordFieldKeyringPassword.setEnabled(false);
		JPasswordFieldKeyringPassword.setColumns(24);
    Util.setAccessibleFeatures(JPasswordFieldKeyringPassword,"GATEWAYKEYRINGPASSWD","GATEWAYKEYRINGPASSWORDDESCRIPTION",cat);
    keyRingPasswordListener = GenericListener.addGenericListener(JPasswordFieldKeyringPassword, this, "cclhlp13.htm#HDRKEYRINGPW",0,JLabelKeyringPassword,true);

		// Cipher entries cannot contain a comma or semicolon.
		JTextFieldCipher = new RestrictedEntryField();
		JTextFieldCipher.setExcludeChars(","+";");
		JTextFieldCipher.setColumns(30);
    Util.setAccessibleFeatures(JTextFieldCipher,"CIPHERSUITEFIELDNAME","CIPHERSUITEFIELDDESCRIPTION",cat);
    GenericListener.addGenericListenerHelpOnly(JTextFieldCipher, this, "cclhlp04.htm#HDRCCL11RSS01");

		// Any change to the cipher text re-evaluates Add, and passing true lets the text alone
		// decide: typing one character enables Add, and deleting it disables Add again.
		JTextFieldCipher.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent de) { checkCipherField(true);}
			public void removeUpdate(DocumentEvent de) { checkCipherField(true);}
			public void changedUpdate(DocumentEvent de){ checkCipherField(true);}
		});

	  ListModelCipherSuites = new DefaultListModel();
		JListCipherSuites     = new JList(ListModelCipherSuites);

    Util.setAccessibleFeatures(JListCipherSuites,"CIPHERSUITESLISTACCESSIBLENAME","CIPHERSUITESLISTDESCRIPTION",cat);
    GenericListener.addGenericListenerHelpOnly(JListCipherSuites, this, "cclhlp04.htm#HDRCCL11RSS01");

		JListCipherSuites.setCellRenderer(new DefaultListCellRenderer());

		JButtonRemove = new JButton(cat.getMessage("GATEWAYREMOVEBUTTON"));
	  Util.setAccessibleFeatures(JButtonRemove,"GATEWAYREMOVEBUTTON","CIPHERSUITESREMOVEBUTTONDESCRIPTION",cat);
    GenericListener.addGenericListenerHelpOnly(JButtonRemove, this, "cclhlp04.htm#HDRCCL11RSS01");

		// Selected values are copied to an array first, because removing from the model shifts the
		// indexes. Each one is removed by value, and since entries are distinct, exactly the
		// selected entry goes.
		JButtonRemove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if (JListCipherSuites.isSelectionEmpty()) return;
				Object[] els = JListCipherSuites.getSelectedValues();
				for (int i = 0; i < els.length; i++)
        {
					ListModelCipherSuites.removeElement(els[i]);
				}

				// If nothing is left selected, Remove is disabled, and any removal enables Undo.
				if (JListCipherSuites.isSelectionEmpty()) JButtonRemove.setEnabled(false);
        enableUndo();
			}
		});




		JButtonAdd = new JButton(cat.getMessage("GATEWAYADDBUTTON"));
		// Both buttons get the larger preferred size so they line up in column 3. For example, Add
		// at 60 pixels and Remove at 80 makes Add take Remove's whole dimension, height included.
		Dimension dAdd = JButtonAdd.getPreferredSize();
		Dimension dRem = JButtonRemove.getPreferredSize();
		if (dAdd.getWidth() < dRem.getWidth())  JButtonAdd.setPreferredSize(dRem);
		else                                    JButtonRemove.setPreferredSize(dAdd);


		Util.setAccessibleFeatures(JButtonAdd,"GATEWAYADDBUTTON","CIPHERSUITEFIELDADDBUTTONDESCRIPTION",cat);
    GenericListener.addGenericListenerHelpOnly(JButtonAdd, this, "cclhlp04.htm#HDRCCL11RSS01");
    JButtonAdd.addActionListener(new ActionListener()
		{
			// Empty text and suites already listed are ignored; an accepted suite is appended at
			// the end, and the text field keeps what was typed.
			public void actionPerformed(ActionEvent ae)
			{
				String s = JTextFieldCipher.getText();
				if (s.equals(""))   return;
				if (ListModelCipherSuites.contains(s)) return;
				ListModelCipherSuites.addElement(s);
					// scroll the list as necessary
				    JViewport vport = JScrollCipherSuites.getViewport();
    				Dimension extentSize= vport.getView().getSize();
    				int height = extentSize.height;
    				vport.scrollRectToVisible(new Rectangle(0, height - 10, extentSize.width , height ));
        	enableUndo();
			}
		});

		// Remove follows the selection, but only while the list itself is enabled.
		JListCipherSuites.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent lse)
			{
				checkCiphersList(JListCipherSuites.isEnabled());
			}
		});

		// Undo first puts the enable box back, which can fire the item listener and re-enable or
		// disable the panel. It then reloads every control from the settings object, dropping
		// edits not yet written.
		JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
    JButtonUndoChanges.setContentAreaFilled(true);
	  Util.setAccessibleFeatures(JButtonUndoChanges,"UNDO","UNDODESCRIPTION",cat);
    JButtonUndoChanges.addActionListener(
			  new ActionListener()
        {
				public void actionPerformed(ActionEvent ae)
				{
					JCheckBoxEnable.setSelected(oldEnabled);
					readValues();
				}
			}
		);
	// The panel starts disabled, with the enable box unticked, and readValues does not set the box
	// from the settings.
	setEnabled(false);
 ConfigTool.canUpdateChanges = true;
	return false;
 }




/**
 * Copies the settings object into the controls and records the Undo baseline; it always returns
 * false and leaves Undo disabled.
 */
public boolean readValues()
{
	  ConfigTool.canUpdateChanges = false;

		JTextFieldBind.setText(gatewaySSLSettings.getBind());

		INumericPort.setValue(gatewaySSLSettings.getPort());
		INumericConnectionTimeout.setValue(gatewaySSLSettings.getConnecttimeout());
		INumericIdleTimeout.setValue(gatewaySSLSettings.getIdletimeout());
		INumericSO_LINGER.setValue(gatewaySSLSettings.getSolinger());

		JCheckBoxDropWorking.setSelected(gatewaySSLSettings.getDropworking());
		JCheckBoxRequireSecurity.setSelected(gatewaySSLSettings.getRequiresecurity());
		JCheckBoxClientAuth.setSelected(gatewaySSLSettings.getClientauth());

		INumericPingFrequency.setValue(gatewaySSLSettings.getPingfrequency());
		// This is the state Undo restores, however often the checkbox is toggled after it.
		oldEnabled = JCheckBoxEnable.isSelected();
	    invalidParms = gatewaySSLSettings.hasInvalidParms();

		// The field and list are emptied first, so a reread after Undo replaces the old entries
		// instead of appending to them.
		JTextFieldCipher.setText("");
		ListModelCipherSuites.clear();

		// A null array leaves the list empty with no warning. An empty array shows the warning and
		// is replaced by null in the settings, so the loop then adds nothing. Repeated stored
		// values are kept once, in first-seen order: A, B, A gives A, B.
		String[] ls = gatewaySSLSettings.getCipherSuites();
		if (ls != null)
    {
			if (ls.length == 0)
      {
				warningEmptyCipherSuites();
				gatewaySSLSettings.setCipherSuites(null);
			}
      for (int i = 0; i < ls.length; i++)
      {
				if (!ListModelCipherSuites.contains(ls[i]))
					ListModelCipherSuites.addElement(ls[i]);
			}
			// Selecting the first entry fires the selection listener, which enables Remove while
			// the list is enabled.
			if (ListModelCipherSuites.size() > 0) JListCipherSuites.setSelectedIndex(0);
      }
      // The flag is restored whether or not any suites were loaded, and Undo is disabled because
      // the controls now match the settings.
      ConfigTool.canUpdateChanges = true;
      JButtonUndoChanges.setEnabled(false);
	return false;
}



/**
 * Enables or disables every editable setting except the enable box, the keyring fields and the
 * edit button. Add and Remove are recomputed from the field text and the selection rather than set
 * directly.
 */
public void setEnabled(boolean enable)
{

		JLabelBind.setEnabled(enable);
		JLabelPort.setEnabled(enable);
		JLabelConnectionTimeout.setEnabled(enable);
		JLabelIdleTimeout.setEnabled(enable);
		JLabelPingFrequency.setEnabled(enable);
		JLabelSO_LINGER.setEnabled(enable);

		JCheckBoxDropWorking.setEnabled(enable);
		JCheckBoxRequireSecurity.setEnabled(enable);

		JTextFieldBind.setEnabled(enable);
		INumericPort.setEnabled(enable);
		INumericConnectionTimeout.setEnabled(enable);
		INumericIdleTimeout.setEnabled(enable);
		INumericPingFrequency.setEnabled(enable);
		INumericSO_LINGER.setEnabled(enable);

		JCheckBoxClientAuth.setEnabled(enable);
		JLabelCipherSuites.setEnabled(enable);
		JListCipherSuites.setEnabled(enable);
		JTextFieldCipher.setEnabled(enable);


		checkCipherField(enable);
		checkCiphersList(enable);

		// Null only during createComponents, before the constructor has built the scroll pane.
		if (JScrollCipherSuites != null) JScrollCipherSuites.setEnabled(enable);


		// The keyring listeners report errors only while the panel is enabled.
		keyRingClassnameListener.setShowErrors(enable);
		keyRingPasswordListener.setShowErrors(enable);
}


/**
 * The display text comes from the catalogue's GATEWAYSSLTAG message.
 */
public String toString()
{
	return cat.getMessage("GATEWAYSSLTAG");
}

/**
 * Copies every control except the enable box and the keyring fields into the settings object,
 * casting numeric field values to int; it always returns false.
 */
public boolean writeValues()
{
	gatewaySSLSettings.setBind(JTextFieldBind.getText());
	gatewaySSLSettings.setPort((int) INumericPort.getValue());
	gatewaySSLSettings.setConnecttimeout((int) INumericConnectionTimeout.getValue());
	gatewaySSLSettings.setIdletimeout((int) INumericIdleTimeout.getValue());
	gatewaySSLSettings.setSolinger((int) INumericSO_LINGER.getValue());
	gatewaySSLSettings.setDropworking(JCheckBoxDropWorking.isSelected());
	gatewaySSLSettings.setRequiresecurity(JCheckBoxRequireSecurity.isSelected());
	gatewaySSLSettings.setClientauth(JCheckBoxClientAuth.isSelected());
	gatewaySSLSettings.setPingfrequency((int) INumericPingFrequency.getValue());
	// An empty list is stored as null rather than an empty array, matching readValues, which warns
	// on an empty array and replaces it with null; otherwise suites are stored in list order.
	if (ListModelCipherSuites.size()==0)
		gatewaySSLSettings.setCipherSuites(null);
	else {
		String[] s = new String[ListModelCipherSuites.size()];
		// The String cast holds because Add and readValues put only Strings into the model.
		for (int i = 0; i < s.length; i++) s[i] = (String) ListModelCipherSuites.get(i);
		gatewaySSLSettings.setCipherSuites(s);
	}
	return false;
}



/**
 * After normal painting, each repaint reapplies ConfigTool's bold interface font, when one is
 * available, to the title label and the graphics context.
 */
public void paint(Graphics g)
{
	super.paint(g);
	Font font;
	if ((font = ConfigTool.getInterfaceFontBOLD()) != null) { JLabelTitle.setFont(font); g.setFont(font); }
}


/**
 * Returns the value recorded by the last readValues, not a check of the current controls.
 */
public boolean hasInvalidParms()
{
  return invalidParms;
}


/**
 * This is the same help page that most control listeners in createComponents point at.
 */
public String getHelpFile()
{
	return "cclhlp04.htm";
}

/**
 * Add is enabled only when enable is true and the cipher field has text. For example, enable true
 * with text "X" enables it, and enable false always disables it.
 */
protected void checkCipherField(boolean enable)
{
	boolean b = !JTextFieldCipher.getText().equals("");
	if (!enable) b = false;
	JButtonAdd.setEnabled(b);
}

/**
 * Remove is enabled only when enable is true and at least one suite is selected.
 */
protected void checkCiphersList(boolean enable)
{
	boolean b = !JListCipherSuites.isSelectionEmpty();
	if (!enable) b = false;
	JButtonRemove.setEnabled(b);
}

/**
 * Reached from readValues when the stored cipher suite array is empty, after which readValues
 * nulls it in the settings; setting ConfigTool.changes marks that altered value.
 */
private void warningEmptyCipherSuites()
{
	// A new JFrame titled with the CTGTITLE message acts as the owner of an information dialog
	// with the default option set.
	CFGYesNoDialog infoDialog = new CFGYesNoDialog (new JFrame(cat.getMessage("CTGTITLE")),
		cat.getMessage("CIPHERSUITESEMPTYTITLE"),cat.getMessage("CIPHERSUITESEMPTYSTRING"),
		JOptionPane.INFORMATION_MESSAGE,JOptionPane.DEFAULT_OPTION,
		Color.white,null,new Font("sanserif",Font.BOLD,18),false);
	infoDialog.setHeight(220);
	Vector dialogButtons = infoDialog.getButtons();
	Util.setAccessibleFeatures(infoDialog.getDialog(), "CIPHERSUITESEMPTYDIALOGNAME", "CIPHERSUITESEMPTYDIALOGDESCRIPTION", cat);
    // The button at index 0 of the dialog's button vector is treated as its OK button and gets its
    // accessible name and description.
    Util.setAccessibleFeatures((JButton)dialogButtons.get(0), "CIPHERSUITESEMPTYDIALOGOKBUTTONACCESSIBLENAME", "CIPHERSUITESEMPTYDIALOGOKBUTTONACCESSIBLEDESCRIPTION", cat);
	infoDialog.showDialog();
	ConfigTool.changes = true;
}

/**
 * Fills the keyring class field, which stays disabled in this panel.
 */
public void setKeyRing(String s)
{
	JTextFieldKeyringClassname.setText(s);
}

/**
 * Copies the characters into the password field through a new String; a null array makes the
 * String constructor throw NullPointerException.
 */
public void setKeyRingPw(char[] pw)
{
	JPasswordFieldKeyringPassword.setText(new String(pw));
}






}
