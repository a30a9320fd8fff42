package com.ibm.ccl.iface;

import com.ibm.ccl.util.Info;
import com.ibm.ccl.util.Util;
import com.ibm.psk.MessageCatalogue;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class is used to display and edit a server definition. It shows the server name, description
 * and protocol, together with a protocol specific sub-panel (TCP, SNA, IPIC etc).
 * All Servers contain the following class variables:
 * <ul>
 * <li>serverSettings class variable - The server settings displayed by this panel
 * <li>serverSpecific Class variable - A ServerSubPanel object of the selected server type site (TCP SNA IPIC etc)
 * <li>JLabelTitle class variable - A JLabel panel title
 * <li>JLabelServerName class variable - A JLabel server name label
 * <li>JLabelDescription class variable - A JLabel Description label
 * <li>JLabelProtocol class variable - A JLabel Protocol label
 * <li>JTextFieldServerName class variable - A JTextField containing the server name
 * <li>JTextFieldDescription class variable - A JTextField containing the server description
 * <li>JComboBoxProtocol  class variable - A JComboBox containing conenction protocol listing
 * <li>JButtonUndoChanges class variable - A JButton to undo any changes before Apply changes is
 * selected.
 * </ul>
 * <br>SEE THE FOLLOWING CLASSES ALSO:
 * <ul><li>{@link ConfigPanel}
 *     <li>{@link com.ibm.ccl.iface.ServerSNA}
 *     <li>{@link com.ibm.ccl.iface.ServerTCP}
 *     <li>{@link com.ibm.ccl.iface.ServerIPIC}
 *     <li>{@link com.ibm.ccl.iface.ConfigTool}
 * </ul>
 */
public class Server extends ConfigPanel {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/Server.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    MessageCatalogue cat;
    /** serverSettings variable containing the settings displayed by this panel
     */
    com.ibm.ccl.conf.Server serverSettings;
    /** serverSpecific variable containing the currently selected protocol specific sub-panel.
     * This class is a holder for the protocol specific settings
     */
    ServerSubPanel serverSpecific;
    /** Original variable holding the ServerSubPanel for this server
     * used in case Undo updates is selected
     */
    ServerSubPanel original;
    /** Title variable */
    javax.swing.JLabel JLabelTitle;
    /** Server Name variable */
    javax.swing.JLabel JLabelServerName;
    /** Description variable */
    javax.swing.JLabel JLabelDescription;
    /** Protocol variable */
    javax.swing.JLabel JLabelProtocol;
    /** Server Name variable */
    RestrictedEntryField JTextFieldServerName;
    /** Description variable */
    RestrictedEntryField JTextFieldDescription;
    /** Protocol variable */
    javax.swing.JComboBox JComboBoxProtocol;

    ServerSNA serverSNAPanel;
    ServerTCP serverTCPPanel;
    ServerIPIC serverIPICPanel;
    private OS390Server os390Panel;

    Server serverPanel;
    GridBagConstraints serverPanelconstraints;


    /** Creates the server panel for SNA server settings.
     */
    public Server(com.ibm.ccl.conf.ServerSNA serverSettings) {
        // initialise must run first because createComponents reads messages from cat.
        // serverSettings must be set before createComponents because the title's accessible name
        // uses the server name.
        initialise();
        this.serverSettings = serverSettings;
        createComponents();
        // serverSNAPanel is only created when capability 2 is set, so this constructor requires
        // that capability.
        serverSNAPanel.setSettings(serverSettings);
        serverSpecific = serverSNAPanel;
        readValues();
        // Change tracking is off while the combo box is pointed at this sub-panel. If it is not
        // the first item, the selection fires the item listener, which swaps panels and writes the
        // common values.
        ConfigTool.canUpdateChanges = false;
        JComboBoxProtocol.setSelectedItem(serverSpecific);
        ConfigTool.canUpdateChanges = true;
        displayComponents();
    }

    /** Creates the server panel for TCP server settings.
     */
    public Server(com.ibm.ccl.conf.ServerTCP serverSettings) {
        initialise();
        this.serverSettings = serverSettings;
        createComponents();
        // serverTCPPanel is only created when capability 1 is set, so this constructor requires
        // that capability.
        serverTCPPanel.setSettings(serverSettings);
        serverSpecific = serverTCPPanel;
        readValues();
        ConfigTool.canUpdateChanges = false;
        JComboBoxProtocol.setSelectedItem(serverSpecific);
        ConfigTool.canUpdateChanges = true;
        displayComponents();
    }
    /**
     * Creates the server panel for IPIC server settings. Unlike the other constructors, it writes
     * the values straight back into the settings after reading them. serverIPICPanel exists only
     * when capability 8 is set.
     */
    public Server(com.ibm.ccl.conf.ServerIPIC serverSettings) {
        initialise();
        this.serverSettings = serverSettings;
        createComponents();
        serverIPICPanel.setSettings(serverSettings);
        serverSpecific = serverIPICPanel;
        readValues();
        writeValues();
        ConfigTool.canUpdateChanges = false;
        JComboBoxProtocol.setSelectedItem(serverSpecific);
        ConfigTool.canUpdateChanges = true;
        displayComponents();
    }

    /**
     * Creates the server panel for OS/390 server settings.
     *
     * @param serverSettings The OS/390 server specific settings
     */
    public Server(com.ibm.ccl.conf.OS390Server serverSettings) {
        initialise();
        this.serverSettings = serverSettings;
        createComponents();
        // os390Panel is only created when capability 1024 is set, so this constructor requires
        // that capability.
        os390Panel.setSettings(serverSettings);
        serverSpecific = os390Panel;
        readValues();
        ConfigTool.canUpdateChanges = false;
        JComboBoxProtocol.setSelectedItem(serverSpecific);
        ConfigTool.canUpdateChanges = true;
        displayComponents();
    }

    /** Creates a TCP server panel with the given server name
     */
    public Server(String serverName) {
        // Delegates to the TCP constructor with fresh settings. The name is set afterwards, and
        // read again into the fields.
        this(new com.ibm.ccl.conf.ServerTCP());
        serverSettings.setServerName(serverName);
        readValues();
    }

    /**
    * Create a deep copy of the server panel
    * @return		Copied Server panel
    */
    public Object clone() {
        try {
            // A new panel is built around the cloned settings rather than copying any components
            // of this one.
            com.ibm.ccl.conf.Server TempServerSettings = (com.ibm.ccl.conf.Server) serverSettings.clone();
            Server TempServerPanel = null;

            if (TempServerSettings instanceof com.ibm.ccl.conf.ServerTCP) {
                TempServerPanel = new Server((com.ibm.ccl.conf.ServerTCP) TempServerSettings);
            } else if (TempServerSettings instanceof com.ibm.ccl.conf.ServerSNA) {
                TempServerPanel = new Server((com.ibm.ccl.conf.ServerSNA) TempServerSettings);
            }else if (TempServerSettings instanceof com.ibm.ccl.conf.ServerIPIC) {
                TempServerPanel = new Server((com.ibm.ccl.conf.ServerIPIC) TempServerSettings);
            } else if (TempServerSettings instanceof com.ibm.ccl.conf.OS390Server) {
                TempServerPanel = new Server((com.ibm.ccl.conf.OS390Server) TempServerSettings);
            }

            return TempServerPanel;
        } catch (CloneNotSupportedException e) {
            // Returns null when the settings cannot be cloned.
            return null;
        }
    }

    /**
     * This method creates all of the components for the Server panel
     */
    boolean createComponents() {
        // The anonymous listeners below reach this panel through serverPanel.
        serverPanel = this;

        //Do not create handling sub-panel to display if the capability does not exist on this target operating system.
        if (Info.testCapability(2L)) {
            serverSNAPanel = new ServerSNA(this);
            serverSNAPanel.setOpaque(false);
        }
        if (Info.testCapability(1L)) {
            serverTCPPanel = new ServerTCP(this);
            serverTCPPanel.setOpaque(false);
        }
        if (Info.testCapability(8L)) {
            serverIPICPanel = new ServerIPIC(this);
            serverIPICPanel.setOpaque(false);
        }
        if (Info.testCapability(1024L)) {
            os390Panel = new OS390Server(this);
            os390Panel.setOpaque(false);
        }

        // Title Label
        JLabelTitle = new javax.swing.JLabel(Util.makeHTML(cat.getMessage("SERVERTITLE")));
        JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERTITLE") + " " + serverSettings.getServerName());
        // Description for Title Label used by screen readers
        JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));

        // Server Name Label
        JLabelServerName = new javax.swing.JLabel(Util.makeHTML(cat.getMessage("SERVERNETNAME")));
        JLabelServerName.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERNETNAME"));

        // Connection Description Label
        JLabelDescription = new javax.swing.JLabel(Util.makeHTML(cat.getMessage("SERVERDESCRIPTION")));
        JLabelDescription.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERDESCRIPTION"));

        // Protocol Label
        JLabelProtocol = new javax.swing.JLabel(Util.makeHTML(cat.getMessage("SERVERPROTOCOL")));
        JLabelProtocol.getAccessibleContext().setAccessibleName(cat.getMessage("SERVERPROTOCOL"));

        // Server Name Edit Field
        JTextFieldServerName = new RestrictedEntryField();
        // Server names may not contain spaces and are limited to 8 characters. The same limit is
        // passed to the listener, along with the shared servers table that cleanUp releases names
        // from.
        JTextFieldServerName.setExcludeChars(" ");
        JTextFieldServerName.setMaxLength(8);
        JTextFieldServerName.setColumns(8);
        Util.setAccessibleFeatures(JTextFieldServerName, "SERVERNETNAME", "SERVERNETNAMEDESCRIPTION", cat);
        GenericListener.addGenericListener(JTextFieldServerName, this, "cclhlp06.htm#HDRSERV5", 8, JLabelServerName, ConfigTool.serversHashtable);

        // Connection Description Edit field
        JTextFieldDescription = new RestrictedEntryField();
        // Descriptions are limited to 60 characters but shown 16 columns wide.
        JTextFieldDescription.setMaxLength(60);
        JTextFieldDescription.setColumns(16);
        Util.setAccessibleFeatures(JTextFieldDescription, "SERVERDESCRIPTION", "SERVERACCESSIBLEDESCRIPTION", cat);
        GenericListener.addGenericListener(JTextFieldDescription, this, "cclhlp06.htm#HDRDESC1", 60);

        // Connection Protocol ComboBox
        JComboBoxProtocol = new javax.swing.JComboBox();
        JComboBoxProtocol.setOpaque(false);
        Util.setAccessibleFeatures(JComboBoxProtocol, "SERVERPROTOCOL", "SERVERPROTOCOLDESCRIPTION", cat);
        // Both a selection and gaining focus point the context help at the selected protocol's
        // section.
        JComboBoxProtocol.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                setComboHelp();
            }
        });
        JComboBoxProtocol.addFocusListener(new java.awt.event.FocusListener() {
            public void focusGained(java.awt.event.FocusEvent e) {
                setComboHelp();
            }
            public void focusLost(java.awt.event.FocusEvent e) {
            }
        });
        // Add the sub panels to the combo box.
        if (Info.testCapability(1L)) {
            JComboBoxProtocol.addItem(serverTCPPanel);
        }
        if (Info.testCapability(2L)) {
            JComboBoxProtocol.addItem(serverSNAPanel);
        }
        if (Info.testCapability(1024L)) {
            JComboBoxProtocol.addItem(os390Panel);
        }
        if (Info.testCapability(8L)) {
            JComboBoxProtocol.addItem(serverIPICPanel);
        }

        // Add the listener for the selection process
        JComboBoxProtocol.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
                    // The node is captured before the swap so that it can be refreshed once the
                    // protocol changes.
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) ConfigTool.tree.getLastSelectedPathComponent();
                    // The old sub-panel must be removed before serverSpecific is reassigned, since
                    // the reference is lost afterwards.
                    serverPanel.remove(serverSpecific);
                    Rectangle r = serverPanel.getBounds();
                    serverSpecific = (ServerSubPanel) e.getItem();
                    // Each sub-panel holds its own settings object, so switching protocol switches
                    // the settings this panel edits.
                    serverSettings = serverSpecific.getSettings();
                    serverSpecific.readValues();

                    setComponentFont(serverSpecific);
                    setComponentColour(serverSpecific);
                    // Carries the typed name and description into the newly selected settings.
                    writeCommonValues();
                    serverPanel.repaint(r);
                    serverPanel.add(serverSpecific, serverPanelconstraints);
                    serverPanel.revalidate();
                    //Re calculate the total errors in all of the panels
                    CalculateErrors();
                    ConfigTool.treeModel.nodeChanged(node);
                    enableUndo();
                }
            }
        });

        JButtonUndoChanges = new javax.swing.JButton(cat.getMessage("UNDO"));
        JButtonUndoChanges.setContentAreaFilled(true);
        Util.setAccessibleFeatures(JButtonUndoChanges, "UNDO", "UNDODESCRIPTION", cat);
        JButtonUndoChanges.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Panels are only swapped if the protocol differs from the baseline. Setting the
                // combo selection fires the item listener as well.
                if (serverSpecific != original) {
                    serverPanel.remove(serverSpecific);
                    Rectangle r = serverPanel.getBounds();
                    serverSpecific = original;
                    // The item listener carries the fields into the original settings, so they are
                    // reset from those settings first.
                    JTextFieldServerName.setText(original.getSettings().getServerName());
                    JTextFieldDescription.setText(original.getSettings().getDescription());
                    JComboBoxProtocol.setSelectedItem(serverSpecific);
                    serverPanel.repaint(r);
                    serverPanel.add(serverSpecific, serverPanelconstraints);
                    serverPanel.revalidate();
                }

                // Reloads the fields from serverSettings, which also disables the undo button.
                readValues();
            }
        });

        return true;
    }

    boolean displayComponents() {
        // The sub-panel shown at display time is the undo baseline until writeValues sets a new
        // one.
        original = serverSpecific;
        // Create the constraints for the layout control
        GridBagConstraints cs = new GridBagConstraints();
        // Set location for title panel
        cs.gridx = 0;
        cs.gridy = 0;
        cs.anchor = GridBagConstraints.WEST;
        // Column 0 is an indent, labels go in column 1 and fields in column 2. The title spans the
        // first two columns.
        cs.gridwidth = 2;
        cs.gridheight = 1;
        cs.insets = new java.awt.Insets(5, 5, 0, 5);
        add(JLabelTitle, cs);

        cs.gridwidth = 1;
        cs.gridy++;
        //Indent slightly
        javax.swing.JPanel fillpanel = new javax.swing.JPanel();
        fillpanel.setOpaque(false);
        add(fillpanel, cs);

        cs.gridx = 1;
        cs.gridwidth = 1;

        add(JLabelServerName, cs);
        cs.gridx++;
        add(JTextFieldServerName, cs);

        cs.gridx = 1;
        cs.gridy++;

        add(JLabelDescription, cs);
        cs.gridx++;
        add(JTextFieldDescription, cs);

        cs.gridx = 1;
        cs.gridy++;
        add(JLabelProtocol, cs);
        cs.gridx++;
        add(JComboBoxProtocol, cs);

        cs.gridx = 0;
        cs.gridy++;
        cs.insets = new Insets(0, 0, 0, 0);
        // The sub-panel row spans all three columns with no insets.
        cs.gridwidth = 3;
        cs.gridheight = 1;
        //Remember the constraint for the server panel thats copied around for cleanup
        serverPanelconstraints = (GridBagConstraints) cs.clone();
        add(serverSpecific, cs);

        cs.gridwidth = 3;
        cs.gridx = 0;
        cs.gridy++;
        // The filler row takes the spare space, so the form stays at the top and the undo button
        // at the bottom. Weights are reset to 0 for the button.
        cs.weightx = 0.1;
        cs.weighty = 0.1;
        javax.swing.JPanel pan3 = new javax.swing.JPanel();
        pan3.setOpaque(false);
        add(pan3, cs);
        // Set location for the undo changes button
        cs.gridy++;
        cs.weightx = 0;
        cs.weighty = 0;
        cs.anchor = GridBagConstraints.CENTER;
        cs.insets = new java.awt.Insets(5, 5, 5, 5);
        add(JButtonUndoChanges, cs);

        //Set the foreground and background colours of registered components
        setComponentColour(serverPanel);

        // Make the panel transparent
        setOpaque(false);

        return true;
    }

    //*************************************************************** initialise
    /**
     * This method will initialise the class for the Server panel
    */
    public boolean initialise() {
        cat = ConfigTool.getMessageCatalogue();
        this.setLayout(new GridBagLayout());
        return true;
    }

    //*************************************************************** readValues
    /** This method will initialise the Server panel with the data from the server settings associated with this panel. It will call
    * readValues for the associated protocol
    */

    public boolean readValues() {
        // Change tracking is off while the fields are filled from the settings, so these updates
        // are not taken as edits.
        ConfigTool.canUpdateChanges = false;
        JTextFieldServerName.setText(serverSettings.getServerName());
        JTextFieldDescription.setText(serverSettings.getDescription());
        // Get the panel to read it's data in...
        serverSpecific.readValues();
        // Swap the panels over.
        repaint(getBounds());
        // Re-adds the sub-panel at the stored constraints. serverPanelconstraints is only set once
        // displayComponents has run.
        add(serverSpecific, serverPanelconstraints);
        revalidate();
        // Clear the undo changes button
        JButtonUndoChanges.setEnabled(false);
        ConfigTool.canUpdateChanges = true;
        return false;
    }

    /** Method to display the server name and protocol
     * @return displayString String representing the server name and protocol
     */
    public String toString() {
        // Reads the field, not the settings. A name of SRV1 gives "SRV1 (" followed by the
        // sub-panel's own text and ")".
        return JTextFieldServerName.getText() + " (" + serverSpecific.toString() + ")";
    }

    //*************************************************************** writeValues
    /** This method will write the Server panel data to the associated serverSettings class variable.
    * It will call writeValues for the associated protocol
    */
    public boolean writeCommonValues() {
        // A server name label in the warning font marks the typed name as rejected. In that case
        // the field is reset to the stored name instead of being saved.
        if (JLabelServerName != null && JLabelServerName.getFont().equals(com.ibm.ccl.iface.ConfigTool.getInterfaceFontWarning())) {
            JTextFieldServerName.setText(serverSettings.getServerName());
        } else
            serverSettings.setServerName(JTextFieldServerName.getText());
        serverSettings.setDescription(JTextFieldDescription.getText());
        // Tell related objects to Write their values
        serverSpecific.writeValues();
        // Clear the undo changes button
        JButtonUndoChanges.setEnabled(false);
        return false;
    }

    /**
     * After writing, the current sub-panel becomes the new undo baseline.
     */
    public boolean writeValues() {
        writeCommonValues();
        serverSpecific.writeValues();
        original = serverSpecific;
        return false;
    }

    /** Cleanup function used to release the server name held in the servers table
     * */
    public void cleanUp() {
        // The table entry is looked up by the upper-cased server name.
        GenericListener.decrementHashTable(serverSettings.getServerName().toUpperCase(), ConfigTool.serversHashtable);
    }

    /**
     * Recalculate the number of errors in the panel...
     */
    protected void CalculateErrors() {
        // The total is this panel's own error count plus that of the selected sub-panel.
        super.CalculateErrors();
        serverSpecific.CalculateErrors();
        errors += serverSpecific.errors;
    }

    /**
     * paint method
     */
    public void paint(java.awt.Graphics g) {
        super.paint(g);
        // The bold interface font, when set, is reapplied to the title on every paint.
        java.awt.Font f = ConfigTool.getInterfaceFontBOLD();
        if (f != null) {
            JLabelTitle.setFont(f);
            g.setFont(f);
        }
    }

    /** Method used to walk through the component tree to reset the font of all child components to the default font */
    private void setComponentFont(java.awt.Component component) {
        if (component == null)
            return;

        // A null interface font or colour leaves the component's own value in place. Children are
        // visited for any Container, not only JComponents.
        java.awt.Component[] sub = null;
        if (component instanceof JComponent) {
            if (ConfigTool.getInterfaceFont() != null)
                ((JComponent) component).setFont(ConfigTool.getInterfaceFont());
            if (ConfigTool.getInterfaceFontColour() != null)
                ((JComponent) component).setForeground(ConfigTool.getInterfaceFontColour());
        }
        if (component instanceof Container) {
            sub = ((Container) component).getComponents();
        }
        if (sub != null) {
            for (int i = 0; i < sub.length; i++) {
                setComponentFont(sub[i]);
            }
        }

    }
    /** Method used to walk through the component tree to reset the colour of all child components to the default colour */
    private void setComponentColour(java.awt.Component component) {
        // Nothing is recoloured unless an interface colour has been chosen.
        if (!ConfigTool.isInterfaceColourSet())
            return;

        if (component == null)
            return;

        java.awt.Component[] sub = null;
        if (component instanceof JComponent) {
            ((JComponent) component).setBackground(ConfigTool.getInterfaceColour());
        }
        if (component instanceof Container) {
            sub = ((Container) component).getComponents();
        }
        if (sub != null) {
            for (int i = 0; i < sub.length; i++) {
                setComponentColour(sub[i]);
            }
        }

    }
    /** return the help file name associated with this panel
     * @return fileName help filename
     */
    public String getHelpFile() {
        return "cclhlp06.htm";
    }
    /** checkServerIdleTimeout()
     * Clears a server idle timeout if one is set and tells the user about it.
     */
    private void checkServerIdleTimeout() {

        if (serverSettings.getIdleTimeout() != null) {
            serverSettings.setIdleTimeout(null);
            // Display confirmation.
            CFGYesNoDialog question =
                new CFGYesNoDialog(
                    this,
                    cat.getMessage("ERROR_SERVERIDLETIMEOUT"),
                    cat.getMessage("ERROR_SERVERIDLETIMEOUTDESCRIPTION"),
                    javax.swing.JOptionPane.WARNING_MESSAGE,
                    javax.swing.JOptionPane.DEFAULT_OPTION,
                    java.awt.Color.white,
                    null,
                    new java.awt.Font("sansserif", Font.BOLD, 18),
                    false);
            Vector buttons = question.getButtons();
            javax.accessibility.AccessibleContext c = question.getDialog().getAccessibleContext();
            c.setAccessibleName(cat.getMessage("ERROR_SERVERIDLETIMEOUT"));
            c.setAccessibleDescription(cat.getMessage("ERROR_SERVERIDLETIMEOUTDESCRIPTION"));
            Util.setAccessibleFeatures((JButton) buttons.get(0), "ERRORTITLEOKBUTTONACCESSIBLENAME", "ERRORTITLEOKBUTTONACCESSIBLEDESCRIPTION", cat);
            question.showDialog();

            ConfigTool.setSettingsChangedOnLoad(true);
        }
    }
    public void setComboHelp() {
        // The TCP section is the default, so OS/390 also gets it.
        String file = "cclhlp06.htm#HDRTCPI2";

        if (JComboBoxProtocol.getSelectedItem() instanceof ServerSNA)
            file = "cclhlp06.htm#HDRSNAA1";
        if (JComboBoxProtocol.getSelectedItem() instanceof ServerIPIC)
	    file = "cclhlp06.htm#HDRIPIC2";

        GenericListener.lastFocusedComponentHelp = file;
    }

}
