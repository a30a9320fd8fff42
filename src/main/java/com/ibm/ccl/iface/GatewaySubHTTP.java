/*
 * Builds the editing panel for a com.ibm.ccl.conf.GatewaySubHTTP settings object: an enable
 * checkbox, a bind-address field and a port field, plus an undo button, in a GridBagLayout. The
 * constructor creates the components, places them and calls readValues to fill the fields from the
 * settings; writeValues stores bind and port back. Checking or clearing the box enables or
 * disables the label/field pairs, then runs the inherited CalculateErrors.
 * ConfigTool.canUpdateChanges is false while createComponents and readValues set fields, and true
 * afterwards.
 */
package com.ibm.ccl.iface;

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

public class GatewaySubHTTP extends ConfigPanel {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/GatewaySubHTTP.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Fully qualified because this class has the same simple name; the constructor keeps the
     * caller's object, so writeValues edits it directly.
     */
    com.ibm.ccl.conf.GatewaySubHTTP gatewaySubHTTPSettings;
    JLabel JLabelTitle;
    JLabel JLabelBind;
    JLabel JLabelPort;
    JCheckBox JCheckBoxEnable;
    RestrictedEntryField JTextFieldBind;
    INumeric INumericPort;

    /**
     * Checkbox state recorded by readValues and restored by the undo button.
     */
    boolean oldEnabled = false;
    MessageCatalogue cat;

    /**
     * Constructor if gateway HTTP settings not supplied
     */
    public GatewaySubHTTP() {
        // Without settings, the panel edits a newly created settings object.
        this(new com.ibm.ccl.conf.GatewaySubHTTP());
    }

    /**
     * Constructor
     * 
     * @param newgatewaySubHTTPSettings
     *            GatewaySubHTTP Definition
     */

    public GatewaySubHTTP(
            com.ibm.ccl.conf.GatewaySubHTTP newgatewaySubHTTPSettings) {

        gatewaySubHTTPSettings = newgatewaySubHTTPSettings;

        // Needed before createComponents, which fetches all texts from the catalogue.
        cat = ConfigTool.getMessageCatalogue();

        setLayout(new GridBagLayout());

        createComponents();
        GridBagConstraints gbc = new GridBagConstraints();

        // Grid rows: title 0 across two columns, checkbox 1 in column 2, bind 2 and port 3 with
        // labels in column 1 and inputs in column 2, stretching filler 4, undo button 5.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.insets = new Insets(5, 5, 0, 5);
        add(JLabelTitle, gbc);

        gbc.gridwidth = 1;
        gbc.gridy++;
        // Transparent filler in column 0 that indents the checkbox and label column relative to
        // the title.
        JPanel filler = new JPanel();
        filler.setOpaque(false);
        add(filler, gbc);

        gbc.gridx = 2;
        add(JCheckBoxEnable, gbc);

        gbc.gridy++;
        gbc.gridx = 1;

        add(JLabelBind, gbc);
        gbc.gridx++;
        add(JTextFieldBind, gbc);
        gbc.gridy++;
        gbc.gridx = 1;
        add(JLabelPort, gbc);
        gbc.gridx++;
        add(INumericPort, gbc);

        // Weighted filler across all three columns takes the spare space, keeping the fields at
        // the top and pushing the undo row to the bottom; the width of 3 stays in effect for the
        // undo button.
        gbc.gridwidth = 3;
        gbc.gridx = 0;
        gbc.gridy++;
        gbc.weightx = .1;
        gbc.weighty = .1;
        JPanel filler1 = new JPanel();
        filler1.setOpaque(false);
        add(filler1, gbc);

        // SELECTED enables the bind and port controls, DESELECTED disables them; CalculateErrors
        // then runs with the new state. This also fires when undo calls setSelected with a
        // different value.
        ItemListener protocolEnableListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                boolean enabled = false;
                if (e.getStateChange() == ItemEvent.SELECTED)
                    enabled = true;

                setEnabled(enabled);

                CalculateErrors();
            }
        };
        JCheckBoxEnable.addItemListener(protocolEnableListener);

        gbc.gridy++;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5, 5, 5, 5);
        add(super.JButtonUndoChanges, gbc);

        // Reads the settings only after all components exist; oldEnabled becomes false because the
        // checkbox is still clear.
        readValues();

    } // end constructor

    /**
     * Creates every component, leaves the inputs disabled and assigns the inherited undo button;
     * always returns false.
     */
    boolean createComponents() {

        // reset the flag
        ConfigTool.canUpdateChanges = false;

        JLabelTitle = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYSUBHTTP"))); //$NON-NLS-1$
        JLabelTitle.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYSUBHTTP"));
        JLabelTitle.getAccessibleContext().setAccessibleDescription(
            cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
        JLabelBind = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYBIND"))); //$NON-NLS-1$
        JLabelBind.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYBIND"));
        JLabelPort = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYPORT"))); //$NON-NLS-1$
        JLabelPort.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYPORT"));

        JCheckBoxEnable = new JCheckBox(cat.getMessage("GATEWAYPROTOCOL"),
            false); //$NON-NLS-1$

        JCheckBoxEnable.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxEnable, "GATEWAYPROTOCOL", //$NON-NLS-1$
            "GATEWAYPROTOCOLDESCRIPTION", cat); //$NON-NLS-1$
        GenericListener.addGenericListener(JCheckBoxEnable, this,
            "cclhlp04.htm#HDRENAB2"); //$NON-NLS-1$

        // Bind address: comma, semicolon, space and asterisk are refused, at most 255 characters,
        // 16 columns wide.
        JTextFieldBind = new RestrictedEntryField();
        JTextFieldBind.setExcludeChars(",; *");
        JTextFieldBind.setMaxLength(255);
        JTextFieldBind.setColumns(16);
        Util.setAccessibleFeatures(JTextFieldBind, "GATEWAYBIND", //$NON-NLS-1$
            "GATEWAYBINDDESCRIPTION", cat); //$NON-NLS-1$
        GenericListener.addGenericListener(JTextFieldBind, this,
            "cclhlp04.htm#HDRBIND1", 255); //$NON-NLS-1$

        // Port: up to five digits with none after the decimal point, grouping size 0,
        // right-aligned, range 1 to 65535, starting at 1 until readValues loads the stored port.
        INumericPort = new NumTableFld(5);

        INumericPort.setDigitsAfterDP(0);
        INumericPort.setValue(1);
        INumericPort.setMinValue(1);
        INumericPort.setMaxValue(65535);
        INumericPort.setDigitsBeforeDP(5);
        INumericPort.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericPort.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericPort, "GATEWAYPORT", //$NON-NLS-1$
            "GATEWAYPORTDESCRIPTION", cat); //$NON-NLS-1$
        GenericListener.addGenericListener(INumericPort, this,
            "cclhlp04.htm#HDRPORT1"); //$NON-NLS-1$

        JButtonUndoChanges = new JButton(cat.getMessage("UNDO")); //$NON-NLS-1$
        JButtonUndoChanges.setContentAreaFilled(true);

        Util.setAccessibleFeatures(JButtonUndoChanges, "UNDO", "UNDODESCRIPTION", //$NON-NLS-1$ //$NON-NLS-2$
            cat); //$NON-NLS-1$

        // Restores the checkbox snapshot first, so any enable change happens before readValues
        // reloads bind and port from the settings and disables this button.
        JButtonUndoChanges.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JCheckBoxEnable.setSelected(oldEnabled);
                readValues();
            }
        });

        // Inputs start disabled, matching the unchecked box; the item listener is not attached
        // until the constructor has placed the components.
        setEnabled(false);

        // set the flag
        ConfigTool.canUpdateChanges = true;

        return false;

    }// end create components

    /**
     * Writes the bind text and port back regardless of the checkbox, whose state is not saved; the
     * port is narrowed to int. Returns false.
     */
    public boolean writeValues() {
        gatewaySubHTTPSettings.setBind(JTextFieldBind.getText());
        gatewaySubHTTPSettings.setPort( (int) INumericPort.getValue());
        return false;
    }

    /**
     * Holds canUpdateChanges false around the two setters, snapshots the checkbox into oldEnabled
     * and disables undo because the fields now match the settings; returns false.
     */
    public boolean readValues() {
        // reset the flag
        ConfigTool.canUpdateChanges = false;

        JTextFieldBind.setText(gatewaySubHTTPSettings.getBind());
        INumericPort.setValue(gatewaySubHTTPSettings.getPort());

        oldEnabled = JCheckBoxEnable.isSelected();

        // set the flag
        ConfigTool.canUpdateChanges = true;

        JButtonUndoChanges.setEnabled(false);
        return false;
    }

    /**
     * Only the two labels and two inputs change; the title, checkbox and undo button remain
     * active, so the box can turn them back on.
     */
    public void setEnabled(boolean enabled) {
        JLabelBind.setEnabled(enabled);
        JLabelPort.setEnabled(enabled);
        JTextFieldBind.setEnabled(enabled);
        INumericPort.setEnabled(enabled);
    }

    /**
     * Panel display text from catalogue key GATEWAYSUBHTTPTAG.
     */
    public String toString() {
        return cat.getMessage("GATEWAYSUBHTTPTAG"); //$NON-NLS-1$
    }

    /**
     * Same help page that the GenericListener anchors refer to.
     */
    public String getHelpFile() {
        return "cclhlp04.htm"; //$NON-NLS-1$
    }

    // ---------------------------------------------------------------------------
    // Paints the label with the bold-font.
    // ---------------------------------------------------------------------------
    public void paint(Graphics g) {
        // A bold font, if ConfigTool supplies one, is applied to the title on every paint after
        // the children are drawn; null leaves it unchanged.
        super.paint(g);
        Font f = ConfigTool.getInterfaceFontBOLD();
        if (f != null) {
            JLabelTitle.setFont(f);
            g.setFont(f);
        }
    }
}
