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
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This panel contains the configuration data for the load manager
 * attributes.
 *
 */
public class LoadManager extends ConfigPanel
{
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/LoadManager.java, client_code, c000 1.20 04/05/11 17:01:57";

    static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/* Common message catalogue */
	MessageCatalogue cat = ConfigTool.getMessageCatalogue();

    /* * * * * * * * * * * * * * * * * * * * * * * *
     * Attributes associated with this View/Panel  *
     * * * * * * * * * * * * * * * * * * * * * * * */


    JLabel JLabelTitle;

    JLabel JLabelRegionTimeout;

    JPanel JPanelAlgorithm;

    JCheckBox JCheckBoxWLMEnable;

    JRadioButton JRadioButtonRoundrobin;

    JRadioButton JRadioButtonBiasing;


    INumeric INumericRegionTimeout;

    com.ibm.ccl.conf.LoadManager loadManagerSettings;


    /**
     * constructor; instantiates a configuration setting
     * that will be used to modify/read/write values.
     *
     */
    public LoadManager() {
        // Starts from a fresh default settings object.
        this(new com.ibm.ccl.conf.LoadManager());
    }


    /**
     * constructor; This sets the settings for this panel.
     *
     * @param loadManagerSettings the settings for this master load manager
     */
    public LoadManager (com.ibm.ccl.conf.LoadManager loadManagerSettings) {
    	super();

    	setLayout(new GridBagLayout());

    	// Must run before the add calls below and before JButtonUndoChanges is added, since it
    	// creates that button.
    	createComponents();

    	this.loadManagerSettings = loadManagerSettings;

    	GridBagConstraints panconst = new GridBagConstraints();

    	panconst.gridx = 0;
    	panconst.gridy = 0;
    	panconst.anchor = GridBagConstraints.WEST;
    	// The title spans all three columns; rows below use columns 1 and 2.
    	panconst.gridwidth = 3;
    	panconst.gridheight = 1;
    	panconst.insets = new Insets(5, 5, 0, 5);
    	add (JLabelTitle, panconst);
    	panconst.gridwidth = 1;

    	panconst.gridy += 1;
    	// add a spacer panel
    	JPanel JPanelSpacer1 = new JPanel();
    	JPanelSpacer1.setOpaque(false);
    	// Spacer at column 0, with the checkbox at column 2 on the same row; column 1 stays empty
    	// here.
    	add (JPanelSpacer1, panconst);

        panconst.gridx = 2;
        add (JCheckBoxWLMEnable, panconst);

        panconst.gridx = 2;
        panconst.gridy += 1;
        add (JPanelAlgorithm, panconst);


    	panconst.gridy += 1;
    	panconst.gridx = 1;
    	add (JLabelRegionTimeout, panconst);

    	panconst.gridx += 1;
    	add (INumericRegionTimeout, panconst);

        // These start disabled to match the unchecked WLM checkbox. A JPanel's setEnabled does not
        // reach its children, so the radio buttons are disabled separately in createComponents and
        // in the item listener.
        JPanelAlgorithm.setEnabled(false);
        JLabelRegionTimeout.setEnabled(false);
        INumericRegionTimeout.setEnabled(false);

      	// Add a final empty panel to suck up the remainder of the display
        // panel
        panconst.gridwidth = 3;
        panconst.gridx = 0;
        panconst.gridy += 1;

        // The non-zero weights let this last spacer take all extra space, keeping the controls
        // packed at the top left.
        panconst.weightx = 0.1;
        panconst.weighty = 0.1;

        JPanel JPanelSpacer2 = new JPanel();
        JPanelSpacer2.setOpaque(false);
        add (JPanelSpacer2, panconst);

    	// Fires only when the checkbox state actually changes, including from setSelected in
    	// readValues, so loading a stored "enabled" value also enables the dependent controls.
    	ItemListener itl = new ItemListener() {
    		public void itemStateChanged(ItemEvent e) {
    		    boolean enable = false;
    		    if (e.getStateChange() == ItemEvent.SELECTED)
    		        enable = true;
    		    JLabelRegionTimeout.setEnabled(enable);
    		    INumericRegionTimeout.setEnabled(enable);
    		    JPanelAlgorithm.setEnabled(enable);
    		    JRadioButtonRoundrobin.setEnabled(enable);
                JRadioButtonBiasing.setEnabled(enable);

    		}};
    		
    	JCheckBoxWLMEnable.addItemListener (itl);
 
    	// reset the weights for the undo button
    	panconst.weightx = 0.0;
    	panconst.weighty = 0.0;
    	panconst.gridx = 0;
    	panconst.gridy += 1;

    	panconst.anchor = GridBagConstraints.CENTER;
    	panconst.insets = new Insets(5, 5, 5, 5);

    	add (JButtonUndoChanges, panconst);

    }


    /**
     * Creates graphical components that will be
     * used as part of the outputted view.
     *
     * @return boolean - always true.
     */

    boolean createComponents() {
        JLabelTitle = new JLabel(
            Util.makeHTML(cat.getMessage("WLMTITLE")));
        JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("WLMTITLE"));
        JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
        JLabelRegionTimeout = new JLabel (
            Util.makeHTML(cat.getMessage("WLMREGIONTIMEOUT")));
        JLabelRegionTimeout.getAccessibleContext().setAccessibleName(cat.getMessage("WLMREGIONTIMEOUTACCESSIBLENAME"));
        // Whole seconds only: five digits, none after the point, limited to 0 to 3600, with a
        // starting value of 60.
        INumericRegionTimeout = new NumTableFld(5);
        INumericRegionTimeout.setDigitsAfterDP(0);
        INumericRegionTimeout.setDigitsBeforeDP(5);
        INumericRegionTimeout.setValue(60.0);
        INumericRegionTimeout.setMinValue(0.0);
        INumericRegionTimeout.setMaxValue(3600.0);
        INumericRegionTimeout.setHorizontalAlignment(SwingConstants.RIGHT);
        Util.setAccessibleFeatures(INumericRegionTimeout, "WLMREGIONTIMEOUTACCESSIBLENAME", "WLMREGIONTIMEOUTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericRegionTimeout,this,"cclhlp11.htm#HDRREGI1");

        JCheckBoxWLMEnable = new JCheckBox(cat.getMessage("WLMENABLE"),false);
        JCheckBoxWLMEnable.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxWLMEnable, "WLMENABLE", "WLMENABLEDESCRIPTION", cat);
    	GenericListener.addGenericListener(JCheckBoxWLMEnable,this,"cclhlp11.htm#HDRENAB4");

        JRadioButtonRoundrobin = new JRadioButton(cat.getMessage("WLMROUNDROBIN"),true);
        JRadioButtonRoundrobin.setContentAreaFilled(false);
        JRadioButtonRoundrobin.setEnabled(false);
    	// Every child of ConfigTool.programNode must carry a LoadManagerProgram user object, or
    	// the cast throws. Changing the algorithm makes each program panel write its values again.
    	JRadioButtonRoundrobin.addActionListener(new ActionListener() {
    	    public void actionPerformed(ActionEvent ie) {
    	        // get the enumeration (list) of nodes
    	        Enumeration e = ConfigTool.programNode.children();

    	        DefaultMutableTreeNode node;
    	        LoadManagerProgram loadManagerProgramPanel;
    	        while (e.hasMoreElements()) {
    	            // get the next Load Manager program node
    	            node = (DefaultMutableTreeNode)e.nextElement();
    	            // get the panel that is associated with the node
    	            loadManagerProgramPanel = (LoadManagerProgram)node.getUserObject();
    	            // update the panel
    	            loadManagerProgramPanel.writeValues();
    	        }
    	    }});
        Util.setAccessibleFeatures(JRadioButtonRoundrobin, "WLMROUNDROBIN", "WLMROUNDROBINDESCRIPTION", cat);
        GenericListener.addGenericListener(JRadioButtonRoundrobin,this,"cclhlp11.htm#HDRROUN1");

        JRadioButtonBiasing = new JRadioButton(cat.getMessage("WLMBIASING"),false);
        JRadioButtonBiasing.setContentAreaFilled(false);
        JRadioButtonBiasing.setEnabled(false);
        JRadioButtonBiasing.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ie) {
                // get the enumeration (list) of nodes
                Enumeration e = ConfigTool.programNode.children();

                DefaultMutableTreeNode node;
                LoadManagerProgram loadManagerProgramPanel;
                while (e.hasMoreElements()) {
                    // get the next Load Manager program node
                    node = (DefaultMutableTreeNode)e.nextElement();
                    // get the panel that is associated with the node
                    loadManagerProgramPanel = (LoadManagerProgram)node.getUserObject();
                    // update the panel
                    loadManagerProgramPanel.writeValues();
                }
            }});
        Util.setAccessibleFeatures(JRadioButtonBiasing, "WLMBIASING", "WLMBIASINGDESCRIPTION", cat);
        GenericListener.addGenericListener(JRadioButtonBiasing,this,"cclhlp11.htm#HDRBIAS1");

        JPanelAlgorithm = new JPanel();
        JPanelAlgorithm.setOpaque(false);
        Border etched = BorderFactory.createEtchedBorder();
        JPanelAlgorithm.setBorder(BorderFactory.createTitledBorder(etched, cat.getMessage("WLMALGORITHM"),TitledBorder.CENTER,TitledBorder.TOP));
        Util.setAccessibleFeatures(JPanelAlgorithm, "WLMALGORITHM", "WLMALGORITHMDESCRIPTION", cat);

        // The group keeps only one algorithm selected; readValues still sets both buttons
        // explicitly.
        ButtonGroup group = new ButtonGroup();
        group.add(JRadioButtonRoundrobin);
        group.add(JRadioButtonBiasing);

        JPanelAlgorithm.add(JRadioButtonRoundrobin);
        JPanelAlgorithm.add(JRadioButtonBiasing);

        // Undo reloads the display from loadManagerSettings and the client settings.
        JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
        JButtonUndoChanges.setContentAreaFilled(true);
        Util.setAccessibleFeatures(JButtonUndoChanges, "UNDO", "UNDODESCRIPTION", cat);
        JButtonUndoChanges.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent ae) {
        			readValues();
        		}
        	});

        return (true);

    } /* End createcomponents */

    /**
     * Invoked to load the current values of the load manager settings
     * to into the various components displayed within the view.
     *
     * @return boolean - always false.
     */
    public boolean readValues() {

        // Cleared while the display is loaded so the setValue and setSelected calls below are not
        // taken as user changes; it is set back to true at the end.
        ConfigTool.canUpdateChanges = false;
        INumericRegionTimeout.setValue(loadManagerSettings.getRegionTimeout());
        // Any algorithm value other than ROUNDROBIN is shown as biasing.
        if (loadManagerSettings.getAlgorithm() ==
            loadManagerSettings.ROUNDROBIN) {
            JRadioButtonRoundrobin.setSelected(true);
            JRadioButtonBiasing.setSelected(false);
        }
        else {
            JRadioButtonRoundrobin.setSelected(false);
            JRadioButtonBiasing.setSelected(true);
        }
        // The WLM enable flag is held in the client panel's settings, not in loadManagerSettings,
        // so ConfigTool.clientPanel must already exist.
        JCheckBoxWLMEnable.setSelected(ConfigTool.clientPanel.clientSettings.getUseWLM());
        ConfigTool.canUpdateChanges = true;
        // Right after a reload the display matches the stored values, so there is nothing to undo.
        JButtonUndoChanges.setEnabled(false);

        return false;

	} /* End read values */


    /**
     * Returns the title of the tree view, when it is used as
     * part of the tree view.
     *
     * @return String; see purpose above.
     */
    public String toString() {
		// Field initializers run only after super() returns, so a call made during superclass
		// construction would find cat still null.
		if (cat == null) {
			cat = ConfigTool.getMessageCatalogue();
		}

        return(cat.getMessage("WLM"));

    } /* End toString */


    /**
     * Stores the current display values in the various
     * class compoents associated with this class.
     *
     * @return boolean - always false.
     */
    public boolean writeValues() {

        // The cast drops any fraction; with no digits after the point the value is already whole,
        // for example 60.0 becomes 60.
        loadManagerSettings.setRegionTimeout((int)INumericRegionTimeout.getValue());

        // Any state other than biasing selected is written as ROUNDROBIN.
        if (JRadioButtonBiasing.isSelected())
            loadManagerSettings.setAlgorithm(loadManagerSettings.BIASING);
        else
            loadManagerSettings.setAlgorithm(loadManagerSettings.ROUNDROBIN);

        ConfigTool.clientPanel.clientSettings.setUseWLM(JCheckBoxWLMEnable.isSelected());

        return false;

    } /* End writeValues */

    public void paint (Graphics g) {
    	super.paint(g);

        // Applied on every paint, so the title picks up the bold font whenever one is available;
        // if it is null, the title keeps its current font.
        Font ifontBOLD = ConfigTool.getInterfaceFontBOLD();
        if (ifontBOLD != null) {
            JLabelTitle.setFont(ifontBOLD);
            g.setFont(ifontBOLD);
        }

    }

    /**
     * getHelp - returns the help file associated with the panel.
     *
     *   @return String
     */
    public String getHelpFile() {
    	return("cclhlp11.htm");
    }



}
