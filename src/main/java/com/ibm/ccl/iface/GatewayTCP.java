/*
 * Swing settings panel that edits a com.ibm.ccl.conf.GatewayTCP configuration object. The
 * constructor builds the labels, check boxes and numeric fields, lays them out in a three-column
 * grid, then calls readValues to copy the stored settings into them. The enable check box drives
 * setEnabled, which greys out or restores the other inputs, and then calls CalculateErrors.
 * writeValues copies the widgets back into the same settings object. While widgets are filled by
 * code, ConfigTool.canUpdateChanges is held false and set true again afterwards. The undo button
 * restores the enable box to the state recorded by the last readValues and then rereads the
 * settings.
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

public class GatewayTCP extends ConfigPanel{

	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/GatewayTCP.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735"; //$NON-NLS-1$
     
    static final String copyright_notice =
    "Licensed Materials - Property of IBM " +
    "5724-I81,5725-B65 " +
    "(c) Copyright IBM Corp. 1999, 2012 " +
    "All Rights Reserved. " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Message catalogue from ConfigTool. Every label, accessible name and toString text is looked
	 * up in it by key, so it must be set before createComponents runs.
	 */
	MessageCatalogue cat;
	JLabel JLabelTitle;
	JLabel JLabelBind;
	JLabel JLabelPort;
	JLabel JLabelConnectionTimeout;
	JLabel JLabelIdleTimeout;
	JLabel JLabelPingFrequency;
	JLabel JLabelSO_LINGER;
    JCheckBox JCheckBoxEnable;
    JCheckBox JCheckBoxDropWorking;
    JCheckBox JCheckBoxRequireSecurity;
	RestrictedEntryField JTextFieldBind;
	INumeric INumericPort;
	INumeric INumericConnectionTimeout;
	INumeric INumericIdleTimeout;
	INumeric INumericPingFrequency;
	INumeric INumericSO_LINGER;
	/**
	 * Settings object that readValues reads from and writeValues writes to. The panel keeps the
	 * reference it was given, so writes change the caller's object.
	 */
	com.ibm.ccl.conf.GatewayTCP gatewayTCPSettings;

	/**
	 * Enable check box state recorded by the last readValues. The undo button puts the box back to
	 * this value.
	 */
	boolean oldEnabled = false;

	/**
	 * Edits a newly created settings object, so the fields show whatever that object's getters
	 * return by default.
	 */
	public GatewayTCP() {
		this(new com.ibm.ccl.conf.GatewayTCP());
	}

	public GatewayTCP(com.ibm.ccl.conf.GatewayTCP aGatewayTCPSettings) {
		super();
		gatewayTCPSettings = aGatewayTCPSettings;
		// Fetched before createComponents, which needs it for every label.
		cat = ConfigTool.getMessageCatalogue();
		setLayout(new GridBagLayout());
		createComponents();
		// Column 0 holds only an empty spacer that indents the rows. Column 1 holds the labels and
		// column 2 the inputs, while the title in row 0 spans columns 0 and 1.
		GridBagConstraints grid = new GridBagConstraints();
		grid.gridx = 0;
		grid.gridy = 0;
		grid.anchor = GridBagConstraints.WEST;
		grid.gridwidth = 2;
		grid.gridheight = 1;
		grid.insets = new Insets(5, 5, 0, 5);
		add(JLabelTitle, grid);
		grid.gridwidth = 1;
		grid.gridy++;
		JPanel spacePanel = new JPanel();
		spacePanel.setOpaque(false);
		add(spacePanel, grid);
		grid.gridx = 2;
		add(JCheckBoxEnable, grid);
		grid.gridy++;
		grid.gridx = 1;
		add(JLabelBind, grid);
		grid.gridx++;
		add(JTextFieldBind, grid);
		grid.gridy++;
		grid.gridx = 1;
		add(JLabelPort, grid);
		grid.gridx++;
		add(INumericPort, grid);
		grid.gridx = 1;
		grid.gridy++;
		add(JLabelConnectionTimeout, grid);
		grid.gridx++;
		add(INumericConnectionTimeout, grid);
		grid.gridx = 1;
		grid.gridy++;
		add(JLabelIdleTimeout, grid);
		grid.gridx++;
		add(INumericIdleTimeout, grid);
		grid.gridx = 1;
		grid.gridy++;
		add(JLabelPingFrequency, grid);
		grid.gridx++;
		add(INumericPingFrequency, grid);
		// Check boxes have no separate label, so they sit directly in the input column.
		grid.gridx = 2;
		grid.gridy++;
		add(JCheckBoxDropWorking, grid);
		grid.gridx = 1;
		grid.gridy++;
		add(JLabelSO_LINGER, grid);
		grid.gridx++;
		add(INumericSO_LINGER, grid);
		grid.gridx = 2;
		grid.gridy++;
		add(JCheckBoxRequireSecurity, grid);
		// The bottom spacer spans all three columns and is the only component with nonzero
		// weights. It therefore takes all spare space and keeps the rows packed at the top left.
		grid.gridwidth=3;
		grid.gridx = 0;
		grid.gridy++;
		grid.weightx=0.1;
		grid.weighty=0.1;
		JPanel spacePanel2 = new JPanel();
		spacePanel2.setOpaque(false);
		add(spacePanel2, grid);
		
		// Runs on each change of the enable box. SELECTED turns the inputs on and DESELECTED turns
		// them off, and CalculateErrors is then called for the new state.
		ItemListener listener = new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				boolean on = false;
				if (ie.getStateChange() == ItemEvent.SELECTED)
					on = true;
				setEnabled(on);
				CalculateErrors();
			}
		};
		// Added after createComponents, whose setEnabled(false) already matches the box's initial
		// unchecked state, so no event is needed at start.
		JCheckBoxEnable.addItemListener(listener);
		// gridwidth stays 3 from the spacer row, so the undo button spans the full width and
		// CENTER places it in the middle.
		grid.gridy++;
		grid.weightx=0;
		grid.weighty=0;
		grid.anchor = GridBagConstraints.CENTER;
		grid.insets = new Insets(5, 5, 5, 5);

		add(JButtonUndoChanges, grid);
		// oldEnabled is set to the check box state, which is false.
		readValues();
	}

	/**
	 * Builds every widget with catalogue text, accessibility names and a help anchor, then
	 * disables the inputs. canUpdateChanges is false for the whole build and set true at the end.
	 */
	boolean createComponents() {
		ConfigTool.canUpdateChanges = false;
		JLabelTitle = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYTCP")));
        JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYTCP"));
        JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
        

		JLabelBind = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYBIND")));
        JLabelBind.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYBIND"));
        
		JLabelPort = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYPORT")));
        JLabelPort.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYPORT"));

        JLabelConnectionTimeout = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYCONNECTIONTIMEOUT")));
        JLabelConnectionTimeout.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYCONNECTIONTIMEOUTACCESSIBLENAME"));

        JLabelIdleTimeout = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYIDLETIMEOUT")));
        JLabelIdleTimeout.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYIDLETIMEOUTACCESSIBLENAME"));
        
        JLabelPingFrequency = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYPINGFREQUENCY")));
        JLabelPingFrequency.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYPINGFREQUENCYACCESSIBLENAME"));

        JLabelSO_LINGER = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYSO_LINGER")));
        JLabelSO_LINGER.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYSO_LINGERACCESSIBLENAME"));

		JCheckBoxEnable = new JCheckBox(cat.getMessage("GATEWAYPROTOCOL"), false);
		JCheckBoxEnable.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxEnable, "GATEWAYPROTOCOL", "GATEWAYPROTOCOLDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxEnable, this, "cclhlp04.htm#HDRENAB2");  //$NON-NLS-1$

		JCheckBoxDropWorking = new JCheckBox(cat.getMessage("GATEWAYDROPWORKINGCONNECTIONS"), false);
		JCheckBoxDropWorking.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxDropWorking, "GATEWAYDROPWORKINGCONNECTIONS", "GATEWAYDROPWORKINGCONNECTIONSDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxDropWorking, this, "cclhlp04.htm#HDRDROP1");  //$NON-NLS-1$

		JCheckBoxRequireSecurity = new JCheckBox(cat.getMessage("GATEWAYREQUIRESECURITY"), false);
		JCheckBoxRequireSecurity.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxRequireSecurity, "GATEWAYREQUIRESECURITY", "GATEWAYREQUIRESECURITYDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxRequireSecurity, this, "cclhlp04.htm#HDRREQU1");  //$NON-NLS-1$

		JTextFieldBind = new RestrictedEntryField();
		// Commas, semicolons, spaces and asterisks cannot be typed, and input is capped at 255
		// characters.
		JTextFieldBind.setExcludeChars(",; *");//$NON-NLS-1$
		JTextFieldBind.setMaxLength(255);
		JTextFieldBind.setColumns(16);
        Util.setAccessibleFeatures(JTextFieldBind, "GATEWAYBIND", "GATEWAYBINDDESCRIPTION", cat);
        GenericListener.addGenericListener(JTextFieldBind, this, "cclhlp04.htm#HDRBIND1", 255);  //$NON-NLS-1$

		// Port accepts whole numbers from 1 to 65535 and starts at 1 until readValues loads the
		// stored port.
		INumericPort = new NumTableFld(5);
		INumericPort.setDigitsAfterDP(0);
		INumericPort.setValue(1);
		INumericPort.setMinValue(1);
		INumericPort.setMaxValue(65535);
		INumericPort.setDigitsBeforeDP(5);
		INumericPort.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		INumericPort.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericPort, "GATEWAYPORT", "GATEWAYPORTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericPort, this, "cclhlp04.htm#HDRPORT1");  //$NON-NLS-1$

		// Whole numbers from 0 to 65536 with no decimals. Ping frequency and SO_LINGER use the
		// same limits.
		INumericConnectionTimeout = new NumTableFld(5);
		INumericConnectionTimeout.setDigitsAfterDP(0);
		INumericConnectionTimeout.setMinValue(0);
		INumericConnectionTimeout.setMaxValue(65536);
		INumericConnectionTimeout.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		INumericConnectionTimeout.setDigitsBeforeDP(5);
		INumericConnectionTimeout.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericConnectionTimeout, "GATEWAYCONNECTIONTIMEOUTACCESSIBLENAME", "GATEWAYCONNECTIONTIMEOUTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericConnectionTimeout, this, "cclhlp04.htm#HDRCONN1");  //$NON-NLS-1$
        
		// Idle timeout allows seven digits, from 0 to 9999999, a wider range than the other
		// timeouts.
		INumericIdleTimeout = new NumTableFld(8);
		INumericIdleTimeout.setDigitsAfterDP(0);
		INumericIdleTimeout.setDigitsBeforeDP(7);
		INumericIdleTimeout.setMinValue(0);
		INumericIdleTimeout.setMaxValue(9999999);
		INumericIdleTimeout.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		INumericIdleTimeout.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericIdleTimeout, "GATEWAYIDLETIMEOUTACCESSIBLENAME", "GATEWAYIDLETIMEOUTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericIdleTimeout, this, "cclhlp04.htm#HDRIDLE1");  //$NON-NLS-1$

		INumericPingFrequency = new NumTableFld(5);
		INumericPingFrequency.setDigitsAfterDP(0);
		INumericPingFrequency.setMinValue(0);
		INumericPingFrequency.setMaxValue(65536);
		INumericPingFrequency.setDigitsBeforeDP(5);
		INumericPingFrequency.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		INumericPingFrequency.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericPingFrequency, "GATEWAYPINGFREQUENCYACCESSIBLENAME", "GATEWAYPINGFREQUENCYDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericPingFrequency, this, "cclhlp04.htm#HDRPING1");  //$NON-NLS-1$

		INumericSO_LINGER = new NumTableFld(5);
		INumericSO_LINGER.setDigitsAfterDP(0);
		INumericSO_LINGER.setMinValue(0);
		INumericSO_LINGER.setMaxValue(65536);
		INumericSO_LINGER.setDigitsBeforeDP(5);
		INumericSO_LINGER.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		INumericSO_LINGER.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericSO_LINGER, "GATEWAYSO_LINGERACCESSIBLENAME", "GATEWAYSO_LINGERDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericSO_LINGER, this, "cclhlp04.htm#HDRSOLI1");  //$NON-NLS-1$

		JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
		JButtonUndoChanges.setContentAreaFilled(true);
        Util.setAccessibleFeatures(JButtonUndoChanges, "UNDO", "UNDODESCRIPTION", cat);
        
        // Undo restores the enable box first. If its state changes, the item listener enables or
        // disables the inputs before readValues refills them from the settings.
        JButtonUndoChanges.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                JCheckBoxEnable.setSelected(oldEnabled);
                readValues();
			} 
		} );
		// Inputs start disabled to match the unchecked enable box.
		setEnabled(false);
		ConfigTool.canUpdateChanges = true;
		return false;
	}

   
   /**
     * Reads and then displays the values stored in the configuration
     */
   public boolean readValues() {
		// Held false while the widgets below are filled, then set true again before the undo
		// button is disabled.
		ConfigTool.canUpdateChanges = false; 
		JTextFieldBind.setText(gatewayTCPSettings.getBind());
		INumericPort.setValue(gatewayTCPSettings.getPort());
		INumericConnectionTimeout.setValue(gatewayTCPSettings.getConnecttimeout());
		INumericIdleTimeout.setValue(gatewayTCPSettings.getIdletimeout());
		INumericSO_LINGER.setValue(gatewayTCPSettings.getSolinger());
		JCheckBoxDropWorking.setSelected(gatewayTCPSettings.getDropworking());
		INumericPingFrequency.setValue(gatewayTCPSettings.getPingfrequency());
		JCheckBoxRequireSecurity.setSelected(gatewayTCPSettings.getRequiresecurity());
		// The enable box is not loaded from the settings. Its current state is only recorded here
		// for undo.
		oldEnabled = JCheckBoxEnable.isSelected();
		ConfigTool.canUpdateChanges = true; 
        // Freshly loaded values equal the stored ones, so there is nothing to undo yet.
        JButtonUndoChanges.setEnabled(false);
   	return false;
   }
   
   /**
    * Toggles every input and its label but leaves the title and the enable box alone, so the user
    * can always turn the fields back on.
    */
   public void setEnabled(boolean enabled) {
		JLabelBind.setEnabled(enabled);
		JLabelPort.setEnabled(enabled);
		JLabelConnectionTimeout.setEnabled(enabled);
		JLabelIdleTimeout.setEnabled(enabled);
		JLabelPingFrequency.setEnabled(enabled);
		JLabelSO_LINGER.setEnabled(enabled);
		JCheckBoxDropWorking.setEnabled(enabled);
		JTextFieldBind.setEnabled(enabled);
		INumericPort.setEnabled(enabled);
		INumericConnectionTimeout.setEnabled(enabled);
		INumericIdleTimeout.setEnabled(enabled);
		INumericPingFrequency.setEnabled(enabled);
		INumericSO_LINGER.setEnabled(enabled);
		JCheckBoxRequireSecurity.setEnabled(enabled);
   }
   
   /**
    * Text from the catalogue under GATEWAYTCPTAG, used wherever the panel is shown as a string.
    */
   public String toString() {
      return cat.getMessage("GATEWAYTCPTAG");
   }
   

   /**
     *  Writes the values shown in the panel to the configuration java
     *  object using the configuration class methods.
     */
   public boolean writeValues() {
		// The numeric fields allow no decimals, so the int casts keep the whole value; for
		// example, a port of 1414.0 is stored as 1414.
		gatewayTCPSettings.setBind(JTextFieldBind.getText());
		gatewayTCPSettings.setPort((int)INumericPort.getValue());
		gatewayTCPSettings.setConnecttimeout((int)INumericConnectionTimeout.getValue());
		gatewayTCPSettings.setIdletimeout((int)INumericIdleTimeout.getValue());
		gatewayTCPSettings.setSolinger((int)INumericSO_LINGER.getValue());
		gatewayTCPSettings.setDropworking(JCheckBoxDropWorking.isSelected());
		gatewayTCPSettings.setRequiresecurity(JCheckBoxRequireSecurity.isSelected());
		gatewayTCPSettings.setPingfrequency((int)INumericPingFrequency.getValue());
      return false;
   }
   
   /**
    * After normal painting, switches the title label and the graphics context to the bold
    * interface font when ConfigTool returns one. The label shows the new font on its next repaint.
    */
   public void paint(Graphics g) {
    	super.paint(g);
		Font fontTemp = ConfigTool.getInterfaceFontBOLD();
		if (fontTemp != null) {
	  		JLabelTitle.setFont(fontTemp);
      		g.setFont(fontTemp);
		}
   }

    /**
     *  Returns the name of the HTML help file associated with the panel
     */
     public String getHelpFile() {
    	 // Same help page whose anchors createComponents registers for each input.
    	 return "cclhlp04.htm";
     }

}
