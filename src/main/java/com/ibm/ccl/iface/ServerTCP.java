/*
 * Builds the settings form for one TCP server connection and moves values between its widgets and
 * a com.ibm.ccl.conf.ServerTCP settings object. The constructor creates the labels, text fields,
 * numeric fields and check boxes through createComponents and lays them out in a grid. readValues
 * copies the settings into the widgets, and writeValues copies the widgets back. Both directions
 * use the object held in serverTCPSettings, so replacing it through setSettings or the
 * two-argument constructor changes what later reads and writes touch. Each input is registered
 * with GenericListener together with a help page anchor.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ServerTCP extends ServerSubPanel
{
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/ServerTCP.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
    static final String copyright_notice = "Licensed Materials - Property of Example Vendor 5724-I81,5725-B65 (c) Copyright Example Vendor 1999, 2016 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    /**
     * Message catalogue that supplies every caption and accessible name, so it must be set before
     * createComponents runs.
     */
    MessageCatalogue cat;
    JLabel JLabelTCPTitle;
    JLabel JLabelIPAddress;
    JLabel JLabelPort;
    JLabel JLabelInitialTransid;
    JLabel JLabelModelTerminal; 
    JLabel JLabelIdleTimeout;
    JLabel JLabelConnectionTimeout; 
    JCheckBox JCheckBoxTcpKeepAlive;
    RestrictedEntryField JTextFieldIPAddress;
    INumeric INumericPort;
    INumeric INumericConnectionTimeout;
    RestrictedEntryField JTextFieldInitialTransid;
    RestrictedEntryField JTextFieldModelTerminal;
    JCheckBox JCheckBoxUpperCaseSecurity;
    JCheckBox JCheckBoxUseNPI;
    NumTableFld INumericIdleTimeout;
    /**
     * Starts as a fresh settings object so the one-argument constructor has something to read and
     * write; the other constructor and setSettings replace it.
     */
    com.ibm.ccl.conf.ServerTCP serverTCPSettings = new com.ibm.ccl.conf.ServerTCP();

    public ServerTCP(ConfigPanel parent)
    {
        super(parent);
        // Must come before createComponents, which reads every caption from cat.
        cat = ConfigTool.getMessageCatalogue();
        setLayout(new GridBagLayout());
        // The components are created first because the add calls below would otherwise pass null
        // fields.
        createComponents();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        // The title occupies columns 0 and 1 of row 0, so it starts to the left of the indented
        // rows below.
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.insets = new Insets(5, 5, 0, 5);
        gbc.ipadx = 5;
        add(JLabelTCPTitle, gbc);

        // Add empty panel for indenting this section as a whole
        gbc.gridwidth = 1;
        // The panel sits alone in column 0 of row 1, so each label placed at column 1 starts after
        // its width plus the insets and ipadx.
        gbc.gridy++;
        JPanel emptyPanel = new JPanel();
        emptyPanel.setOpaque(false);
        add(emptyPanel, gbc);

        // From here each row puts a label in column 1 and its input in column 2, with gridy
        // advanced once per row; Initial transid lands on row 2.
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
        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridy++;
        add(JLabelIPAddress, gbc);
        gbc.gridx++;
        add(JTextFieldIPAddress, gbc);
        gbc.gridx = 1;
        gbc.gridy++;
        add(JLabelPort, gbc);
        gbc.gridx++;
        add(INumericPort, gbc);
        gbc.gridx = 1;
        gbc.gridy++;
        add(JLabelConnectionTimeout, gbc);
        gbc.gridx++;
        add(INumericConnectionTimeout, gbc);
        gbc.gridx = 1;
        gbc.gridy++;
        add(JLabelIdleTimeout, gbc);
        gbc.gridx++;
        add(INumericIdleTimeout, gbc);

        // The check boxes have no label and sit in input column 2 on the last two rows.
        gbc.gridx = 2;
        gbc.gridy++;
        add(JCheckBoxTcpKeepAlive, gbc);
        gbc.gridx = 2;
        gbc.gridy++;
        add(JCheckBoxUpperCaseSecurity, gbc);
    }

    /**
     * Builds the form with the default settings, then swaps in the given object; readValues must
     * follow the assignment or the widgets would still show the defaults.
     */
    public ServerTCP(ConfigPanel parent, com.ibm.ccl.conf.ServerTCP settings)
    {
        this(parent);
        serverTCPSettings = settings;
        readValues();
    }

    /**
     * Creates and configures each widget and always returns true.
     */
    boolean createComponents()
    {
        // The visible text goes through Util.makeHTML, while the accessible name keeps the plain
        // catalogue text.
        JLabelTCPTitle = new JLabel(Util.makeHTML(cat.getMessage("SERVERTCPTITLE")));
        JLabelTCPTitle.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERTCPTITLE"));

        JLabelIPAddress = new JLabel(Util.makeHTML(cat.getMessage("SERVERTCPNETNAME")));
        JLabelIPAddress.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERTCPNETNAME"));
        JLabelPort = new JLabel(Util.makeHTML(cat.getMessage("SERVERTCPPORT")));
        JLabelPort.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERTCPPORT"));
        JLabelConnectionTimeout = new JLabel(Util.makeHTML(cat.getMessage("SERVERTCPCONNECTTIMEOUT")));
        // Connection timeout uses a separate accessible-name key, unlike the other labels, which
        // reuse their caption key.
        JLabelConnectionTimeout.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERTCPCONNECTTIMEOUTACCESSIBLENAME"));
        // Selected by default; readValues replaces this with the stored setting.
        JCheckBoxTcpKeepAlive = new JCheckBox(cat.getMessage("SERVERTCPKEEPALIVE"), true);
        // Leaving the content area unfilled lets the panel background show behind the check box.
        JCheckBoxTcpKeepAlive.setContentAreaFilled(false); 
        Util.setAccessibleFeatures(JCheckBoxTcpKeepAlive, "SERVERTCPKEEPALIVEACCESSIBLENAME", "SERVERTCPKEEPALIVEDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxTcpKeepAlive, this, "cclhlp07.htm#HDRSEND1");
        
        JTextFieldIPAddress = new RestrictedEntryField(" ");
        JTextFieldIPAddress.setExcludeChars(" ");
        JTextFieldIPAddress.setMaxLength(64);
        JTextFieldIPAddress.setColumns(16);
        Util.setAccessibleFeatures(JTextFieldIPAddress, "SERVERTCPNETNAME", "SERVERTCPNETNAMEDESCRIPTION", cat);
        // The 64 passed here matches setMaxLength above, so both must change together; the label
        // is also handed to the listener.
        GenericListener.addGenericListener(JTextFieldIPAddress, this, "cclhlp07.htm#HDRHOST1", 64, JLabelIPAddress);
        
        // Port range is 0 to 65535 with no decimals; 65535 has five digits, hence
        // setDigitsBeforeDP(5).
        INumericPort = new NumTableFld(6);
        INumericPort.setDigitsAfterDP(0);
        INumericPort.setValue(0);
        INumericPort.setMinValue(0);
        INumericPort.setMaxValue(65535);
        INumericPort.setDigitsBeforeDP(5);
        INumericPort.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericPort, "SERVERTCPPORT", "SERVERTCPPORTDESCRIPTION", cat);
        INumericPort.setHorizontalAlignment(INumeric.RIGHT);
        GenericListener.addGenericListener(INumericPort, this, "cclhlp07.htm#HDRPORT2");

        // Connection timeout range is 0 to 3600; 3600 has four digits, matching
        // setDigitsBeforeDP(4).
        INumericConnectionTimeout = new NumTableFld(5);
        INumericConnectionTimeout.setDigitsAfterDP(0);
        INumericConnectionTimeout.setValue(0);
        INumericConnectionTimeout.setMinValue(0);
        INumericConnectionTimeout.setMaxValue(3600);
        INumericConnectionTimeout.setDigitsBeforeDP(4);
        INumericConnectionTimeout.setHorizontalAlignment(INumeric.RIGHT);
        INumericConnectionTimeout.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericConnectionTimeout, "SERVERTCPCONNECTTIMEOUTACCESSIBLENAME", "SERVERTCPCONNECTTIMEOUTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericConnectionTimeout, this, "cclhlp07.htm#HDRCONN2");

        JLabelInitialTransid = new JLabel(Util.makeHTML(cat.getMessage("SERVERINITIALTRANSID")));
        JLabelInitialTransid.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERINITIALTRANSID"));
        JLabelModelTerminal = new JLabel(Util.makeHTML(cat.getMessage("SERVERMODELTERM")));
        JLabelModelTerminal.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERMODELTERM"));
        JLabelIdleTimeout = new JLabel(Util.makeHTML(cat.getMessage("SERVERIDLETIMEOUT")));
        JLabelIdleTimeout.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERIDLETIMEOUT"));

        JTextFieldInitialTransid = new RestrictedEntryField();
        JTextFieldInitialTransid.setMaxLength(128);
        JTextFieldInitialTransid.setColumns(16);
        Util.setAccessibleFeatures(JTextFieldInitialTransid, "SERVERINITIALTRANSID", "SERVERINITIALTRANSIDDESCRIPTION", cat);
        // 128 matches the maximum length set above; the model terminal field below pairs 16 the
        // same way.
        GenericListener.addGenericListener(JTextFieldInitialTransid, this, "cclhlp06.htm#HDRINIT3", 128);

        JTextFieldModelTerminal = new RestrictedEntryField();
        JTextFieldModelTerminal.setMaxLength(16);
        JTextFieldModelTerminal.setColumns(16);
        Util.setAccessibleFeatures(JTextFieldModelTerminal, "SERVERMODELTERM", "SERVERMODELTERMDESCRIPTION", cat);
        GenericListener.addGenericListener(JTextFieldModelTerminal, this, "cclhlp06.htm#HDRMODE1", 16);

        JCheckBoxUpperCaseSecurity = new JCheckBox(cat.getMessage("SERVERUPPERCASESECURITY"), false);
        JCheckBoxUpperCaseSecurity.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxUpperCaseSecurity, "SERVERUPPERCASESECURITY", "SERVERUPPERCASESECURITYDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxUpperCaseSecurity, this, "cclhlp06.htm#HDRUSEU1");

        // Idle timeout range is 0 to 1080 with no decimals; unlike port and connection timeout, no
        // digit count before the point is set here.
        INumericIdleTimeout = new NumTableFld(4);
        INumericIdleTimeout.setDigitsAfterDP(0);
        INumericIdleTimeout.setValue(0);
        INumericIdleTimeout.setMinValue(0);
        INumericIdleTimeout.setMaxValue(1080);
        INumericIdleTimeout.setHorizontalAlignment(INumeric.RIGHT);
        INumericIdleTimeout.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericIdleTimeout, "SERVERIDLETIMEOUTACCESSIBLENAME", "SERVERIDLETIMEOUTACCESSIBLEDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericIdleTimeout, this, "cclhlp06.htm#HDRIDLETIMEOUT");
        return true;
    }

    @Override
    public com.ibm.ccl.conf.Server getSettings()
    {
        return serverTCPSettings;
    }

    @Override
    public boolean readValues()
    {    
        // serverTCPSettings must be non-null here, since each line calls a getter on it.
        JTextFieldIPAddress.setText(serverTCPSettings.getHostname());
        JCheckBoxTcpKeepAlive.setSelected((serverTCPSettings.isKeepAlive()));
        INumericPort.setValue(serverTCPSettings.getPort());
        INumericConnectionTimeout.setValue(serverTCPSettings.getConnectTimeout());
        JTextFieldInitialTransid.setText(serverTCPSettings.getInitialTransid());
        JTextFieldModelTerminal.setText(serverTCPSettings.getModelTerminal());
        JCheckBoxUpperCaseSecurity.setSelected((serverTCPSettings.getUpperCaseSecurity()));
        // Idle timeout is the only setting read as a possibly null Integer; a server with no idle
        // timeout stored displays 0.
        Integer idleTimeout = serverTCPSettings.getIdleTimeout();
        if (idleTimeout == null)
        	idleTimeout = 0;
        INumericIdleTimeout.setValue(idleTimeout.intValue());
        return true;
    }

    @Override
    public void setSettings(com.ibm.ccl.conf.Server server)
    {
    	// A Server that is not a conf.ServerTCP is ignored and the current settings are kept.
    	// Neither overload refreshes the widgets, so readValues is needed to show the new object.
    	if (server instanceof com.ibm.ccl.conf.ServerTCP)
    		serverTCPSettings = (com.ibm.ccl.conf.ServerTCP)server;
    }

    /**
     * Chosen at compile time when the argument's static type is conf.ServerTCP; it replaces the
     * settings without a type check.
     */
    public void setSettings(com.ibm.ccl.conf.ServerTCP settings)
    {
        serverTCPSettings = settings;
    }

    @Override
    public String toString()
    {
        // Returns the catalogue's localized name instead of the default component description.
        return cat.getMessage("SERVERTCP");
    }

    @Override
    public boolean writeValues()
    {
        // Overwrites every field of the held settings object with the widget contents; returns
        // false on every call.
        serverTCPSettings.setInitialTransid(JTextFieldInitialTransid.getText());
        serverTCPSettings.setModelTerminal(JTextFieldModelTerminal.getText());
        serverTCPSettings.setUpperCaseSecurity(JCheckBoxUpperCaseSecurity.isSelected());
        serverTCPSettings.setHostname(JTextFieldIPAddress.getText());
        serverTCPSettings.setKeepAlive(JCheckBoxTcpKeepAlive.isSelected());
        // getValue is narrowed to int; the zero-decimal limits set in createComponents keep port,
        // connection timeout and idle timeout whole and within int range.
        serverTCPSettings.setPort((int) INumericPort.getValue());
        serverTCPSettings.setConnectTimeout((int) INumericConnectionTimeout.getValue());
        serverTCPSettings.setIdleTimeout((int) INumericIdleTimeout.getValue());
        return false;
    }
    
    @Override
    public String getHelpFile()
    {
        // Same page as the TCP field help anchors; the initial transid, model terminal, upper case
        // security and idle timeout fields point to cclhlp06.htm instead.
        return "cclhlp07.htm";
    }
    
}
