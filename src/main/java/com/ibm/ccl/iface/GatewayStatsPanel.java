/*
 * Builds an editing panel for a GatewayStats settings object: an enable checkbox, a bind-address
 * text field and three numeric fields for port, connection timeout and maximum connections, laid
 * out in a GridBagLayout with an undo button at the bottom. The constructor creates the
 * components, lays them out, then calls readValues to copy the settings into the fields;
 * writeValues copies them back. Toggling the checkbox enables or disables the label/field pairs
 * and reruns the inherited CalculateErrors. Both createComponents and readValues hold
 * ConfigTool.canUpdateChanges false while they set fields, then set it true.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.conf.GatewayStats;
import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class GatewayStatsPanel extends ConfigPanel {
    // java/com/ibm/ccl/iface/GatewayStatsPanel.java
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/GatewayStatsPanel.java, cf_configuration, c920-bsf c920-20180312-1735";

    static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Settings object the fields are loaded from and saved to; the constructor keeps the reference
     * it is given, so writeValues changes the caller's object directly.
     */
    GatewayStats gatewayStatsSettings;
    JLabel title;
    JLabel bind;
    JLabel port;
    JLabel connectionTimeout;
    JLabel maxConnections;
    JCheckBox enableHandler;
    RestrictedEntryField bindData;
    INumeric portData;
    INumeric connectionTimeoutData;
    INumeric maxConnectionsData;

    /**
     * Upper bound for the port field, the highest 16-bit port number; the lower bound of 1 is set
     * in createComponents.
     */
    static private final int MAX_PORT_NUMBER = 65535;
    /**
     * Upper bound for the connection timeout field; its lower bound of 0 is set in
     * createComponents.
     */
    static private final int MAX_CONNECTION_TIMEOUT = 65536;

    /**
     * Checkbox state captured by the last readValues; the undo button restores the checkbox to it.
     */
    boolean oldEnabled = false;
    MessageCatalogue cat;

    /**
     * Constructor if gateway statistics settings not supplied
     */
    public GatewayStatsPanel() {
        // With no settings given, edits go to a fresh GatewayStats, so the fields first show
        // whatever its getters return.
        this(new GatewayStats());
    }

    /**
     * Constructor
     * 
     * @param newgatewayStatsSettings
     *            GatewayStats Definition
     */

    public GatewayStatsPanel(GatewayStats newgatewayStatsSettings) {

        gatewayStatsSettings = newgatewayStatsSettings;

        // Must be set before createComponents, which takes every label, checkbox and button text
        // from this catalogue.
        cat = ConfigTool.getMessageCatalogue();

        setLayout(new GridBagLayout());

        // Components are created before layout because every add call below uses the fields it
        // fills.
        createComponents();
        GridBagConstraints gbc = new GridBagConstraints();

        // Grid: column 0 holds a filler, column 1 the labels, column 2 the inputs; rows run title
        // 0, checkbox 1, bind 2, port 3, timeout 4, max connections 5, stretching filler 6, undo
        // button 7.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.insets = new Insets(5, 5, 0, 5);
        add(title, gbc);

        gbc.gridwidth = 1;
        gbc.gridy++;
        // Empty transparent panel occupying column 0, so the checkbox and the labels sit one
        // column in from the title.
        JPanel filler = new JPanel();
        filler.setOpaque(false);
        add(filler, gbc);

        gbc.gridx = 2;
        add(enableHandler, gbc);

        gbc.gridy++;
        gbc.gridx = 1;

        add(bind, gbc);
        gbc.gridx++;
        add(bindData, gbc);
        gbc.gridy++;
        gbc.gridx = 1;
        add(port, gbc);
        gbc.gridx++;
        add(portData, gbc);

        gbc.gridx = 1;
        gbc.gridy++;
        add(connectionTimeout, gbc);
        gbc.gridx++;
        add(connectionTimeoutData, gbc);

        gbc.gridx = 1;
        gbc.gridy++;
        add(maxConnections, gbc);
        gbc.gridx++;
        add(maxConnectionsData, gbc);

        // The only cell with nonzero weights, so it absorbs the spare space, keeping the rows
        // above at the top and pushing the undo row to the bottom; gridwidth 3 also carries over
        // to the undo button.
        gbc.gridwidth = 3;
        gbc.gridx = 0;
        gbc.gridy++;
        gbc.weightx = .1;
        gbc.weighty = .1;
        JPanel filler1 = new JPanel();
        filler1.setOpaque(false);
        add(filler1, gbc);

        // Runs whenever the checkbox changes, by the user or by setSelected: SELECTED enables the
        // label/field pairs, DESELECTED disables them, then the inherited CalculateErrors runs
        // with the new state.
        ItemListener protocolEnableListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                boolean enabled = false;
                if (e.getStateChange() == ItemEvent.SELECTED)
                    enabled = true;

                setEnabled(enabled);

                CalculateErrors();
            }
        };
        enableHandler.addItemListener(protocolEnableListener);

        gbc.gridy++;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5, 5, 5, 5);
        // JButtonUndoChanges is the inherited field that createComponents assigned; it keeps the
        // three-column width and is centred across the panel.
        add(super.JButtonUndoChanges, gbc);

        // Loads the settings last, once every component exists; with the checkbox still unchecked
        // this records oldEnabled as false.
        readValues();

    } // end constructor

    /**
     * Creates and configures each component and assigns the inherited undo button; it must run
     * before layout and before readValues, which both use these fields.
     */
    private void createComponents() {

        // reset the flag
        ConfigTool.canUpdateChanges = false;

        title = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYSTATS"))); //$NON-NLS-1$
        title.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYSTATS"));
        title.getAccessibleContext().setAccessibleDescription(
            cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
        bind = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYSTATSBIND"))); //$NON-NLS-1$
        bind.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYSTATSBIND"));
        port = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYSTATSPORT"))); //$NON-NLS-1$
        port.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYSTATSPORT"));
        connectionTimeout = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYSTATSCONNECTIONTIMEOUT"))); //$NON-NLS-1$
        connectionTimeout.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYSTATSCONNECTIONTIMEOUTACCESSIBLENAME")); //$NON-NLS-1$
        maxConnections = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYSTATSMAXCONNECTIONS"))); //$NON-NLS-1$
        maxConnections.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYSTATSMAXCONNECTIONSACCESSIBLENAME")); //$NON-NLS-1$

        // Created unchecked, and readValues does not set it from gatewayStatsSettings, so each new
        // panel starts with the box cleared.
        enableHandler = new JCheckBox(cat.getMessage("GATEWAYSTATSPROTOCOL"),
            false); //$NON-NLS-1$

        enableHandler.setContentAreaFilled(false);
        Util.setAccessibleFeatures(enableHandler, "GATEWAYSTATSPROTOCOL", //$NON-NLS-1$
            "GATEWAYSTATSPROTOCOLDESCRIPTION", cat); //$NON-NLS-1$
        GenericListener.addGenericListener(enableHandler, this,
            "cclhlp04.htm#HDRENAB2"); //$NON-NLS-1$

        // Bind address entry: comma, semicolon, space and asterisk are excluded, length is capped
        // at 255 characters and the field is sized for 16 columns; 255 is also passed to the
        // listener below.
        bindData = new RestrictedEntryField();
        bindData.setExcludeChars(",; *");
        bindData.setMaxLength(255);
        bindData.setColumns(16);
        Util.setAccessibleFeatures(bindData, "GATEWAYSTATSBIND", //$NON-NLS-1$
            "GATEWAYSTATSBINDDESCRIPTION", cat); //$NON-NLS-1$
        GenericListener.addGenericListener(bindData, this,
            "cclhlp04.htm#HDRBIND1", 255); //$NON-NLS-1$

        // Port field: no digits after the decimal point, five before it, right-aligned, grouping
        // size 0, range 1 to MAX_PORT_NUMBER.
        portData = new NumTableFld(5);

        portData.setDigitsAfterDP(0);
        // Starts at 1 so the initial value already sits on the minimum; readValues replaces it
        // with the stored port.
        portData.setValue(1);
        portData.setMinValue(1);
        portData.setMaxValue(MAX_PORT_NUMBER);
        portData.setDigitsBeforeDP(5);
        portData.setHorizontalAlignment(SwingConstants.RIGHT);
        portData.setGroupingSize(0);
        Util.setAccessibleFeatures(portData, "GATEWAYSTATSPORT", //$NON-NLS-1$
            "GATEWAYSTATSPORTDESCRIPTION", cat); //$NON-NLS-1$
        GenericListener.addGenericListener(portData, this,
            "cclhlp04.htm#HDRPORT1"); //$NON-NLS-1$

        // Same format as the port field but the range is 0 to MAX_CONNECTION_TIMEOUT, and no
        // initial value is set before readValues fills it.
        connectionTimeoutData = new NumTableFld(5);

        connectionTimeoutData.setDigitsAfterDP(0);
        connectionTimeoutData.setMinValue(0);
        connectionTimeoutData.setMaxValue(MAX_CONNECTION_TIMEOUT);
        connectionTimeoutData.setHorizontalAlignment(SwingConstants.RIGHT);
        connectionTimeoutData.setDigitsBeforeDP(5);
        connectionTimeoutData.setGroupingSize(0);
        Util.setAccessibleFeatures(connectionTimeoutData,
            "GATEWAYSTATSCONNECTIONTIMEOUTACCESSIBLENAME", //$NON-NLS-1$
            "GATEWAYSTATSCONNECTIONTIMEOUTDESCRIPTION", cat); //$NON-NLS-1$
        GenericListener.addGenericListener(connectionTimeoutData, this,
            "cclhlp04.htm#HDRCONN1"); //$NON-NLS-1$

        // Same format with a minimum of 0; unlike the port and timeout fields, no maximum value is
        // set here.
        maxConnectionsData = new NumTableFld(5);
        maxConnectionsData.setDigitsAfterDP(0);
        maxConnectionsData.setMinValue(0);
        maxConnectionsData.setHorizontalAlignment(SwingConstants.RIGHT);
        maxConnectionsData.setDigitsBeforeDP(5);
        maxConnectionsData.setGroupingSize(0);
        Util.setAccessibleFeatures(maxConnectionsData,
            "GATEWAYSTATSMAXCONNECTIONSACCESSIBLENAME", //$NON-NLS-1$
            "GATEWAYSTATSMAXCONNECTIONSDESCRIPTION", cat); //$NON-NLS-1$
        GenericListener.addGenericListener(maxConnectionsData, this,
            "cclhlp04.htm#HDRMAXCONN"); //$NON-NLS-1$

        // Assigns the inherited JButtonUndoChanges that the constructor adds to the layout;
        // readValues disables it after every reload.
        JButtonUndoChanges = new JButton(cat.getMessage("UNDO")); //$NON-NLS-1$
        JButtonUndoChanges.setContentAreaFilled(true);

        Util.setAccessibleFeatures(JButtonUndoChanges, "UNDO", "UNDODESCRIPTION", //$NON-NLS-1$ //$NON-NLS-2$
            cat); //$NON-NLS-1$

        // Undo restores the checkbox first, which fires the item listener and re-enables or
        // disables the fields if the state differs, then readValues reloads every field from
        // gatewayStatsSettings, discarding unsaved edits.
        JButtonUndoChanges.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                enableHandler.setSelected(oldEnabled);
                readValues();
            }
        });

        // Fields start disabled to match the unchecked checkbox; the item listener is only
        // attached later in the constructor.
        setEnabled(false);

        // set the flag
        ConfigTool.canUpdateChanges = true;

    }// end create components

    /**
     * Copies the four fields into gatewayStatsSettings whether or not the checkbox is ticked; the
     * checkbox state itself is not stored. Always returns false.
     */
    public boolean writeValues() {
        gatewayStatsSettings.setBind(bindData.getText());
        // getValue is narrowed to int; the field is configured for whole numbers from 1 to
        // MAX_PORT_NUMBER, which fit.
        gatewayStatsSettings.setPort( (int) portData.getValue());
        gatewayStatsSettings.setConnecttimeout( (int) connectionTimeoutData.getValue());
        gatewayStatsSettings.setMaxconn( (int) maxConnectionsData.getValue());
        return false;
    }

    /**
     * Loads bind, port, timeout and max connections from gatewayStatsSettings, snapshots the
     * checkbox into oldEnabled and disables the undo button; always returns false.
     */
    public boolean readValues() {
        // reset the flag
        ConfigTool.canUpdateChanges = false;

        bindData.setText(gatewayStatsSettings.getBind());
        portData.setValue(gatewayStatsSettings.getPort());
        connectionTimeoutData.setValue(gatewayStatsSettings.getConnecttimeout());
        maxConnectionsData.setValue(gatewayStatsSettings.getMaxconn());

        // The snapshot comes from the checkbox, not from the settings, so undo returns to whatever
        // state the box had at the last reload.
        oldEnabled = enableHandler.isSelected();

        // set the flag
        ConfigTool.canUpdateChanges = true;

        // Disabled since the fields now match gatewayStatsSettings.
        JButtonUndoChanges.setEnabled(false);
        return false;
    }

    /**
     * Switches only the four labels and four inputs; the title, checkbox and undo button are left
     * as they are, so the checkbox can turn the fields back on.
     */
    public void setEnabled(boolean enabled) {
        bind.setEnabled(enabled);
        port.setEnabled(enabled);
        connectionTimeout.setEnabled(enabled);
        bindData.setEnabled(enabled);
        maxConnections.setEnabled(enabled);
        portData.setEnabled(enabled);
        connectionTimeoutData.setEnabled(enabled);
        maxConnectionsData.setEnabled(enabled);
    }

    /**
     * Display text for the panel comes from catalogue key GATEWAYSTATSTAG rather than the title
     * key.
     */
    public String toString() {
        return cat.getMessage("GATEWAYSTATSTAG"); //$NON-NLS-1$
    }

    /**
     * Help page name; the anchors passed to GenericListener in createComponents point into this
     * same file.
     */
    public String getHelpFile() {
        return "cclhlp04.htm"; //$NON-NLS-1$
    }

    // ---------------------------------------------------------------------------
    // Paints the label with the bold-font.
    // ---------------------------------------------------------------------------
    public void paint(Graphics g) {
        // Children are painted first; then, when ConfigTool supplies a bold font, it is set on the
        // title and on g, while null leaves the title unchanged. Because this runs on each paint,
        // the title follows whatever font ConfigTool returns at that time.
        super.paint(g);
        Font f = ConfigTool.getInterfaceFontBOLD();
        if (f != null) {
            title.setFont(f);
            g.setFont(f);
        }
    }

}
