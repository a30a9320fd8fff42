/*
 * Swing configuration panel for a gateway's HTTPS settings: bind address, port, client
 * authentication and a cipher-suite list, plus read-only key-ring fields filled from outside
 * through setKeyRing and setKeyRingPw. The constructor builds the widgets, lays them out on a grid
 * and then calls readValues, which copies the settings object into the widgets. writeValues copies
 * them back. The Enable check box drives setEnabled, which switches the editable widgets together.
 * The Add and Remove buttons keep the cipher list free of duplicates. Undo restores the check box
 * state that readValues recorded and reads the settings object again.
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
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GatewaySubHTTPS extends ConfigPanel {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/GatewaySubHTTPS.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
    static final String copyright_notice =
        "Licensed Materials - Property of IBM 5724-I81,5725-B65 "
            + "(c) Copyright IBM Corp. 2013, 2014 "
            + "All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or "
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Message catalogue from ConfigTool, used for every label, accessible name and dialog text.
     */
    MessageCatalogue cat;

    JLabel JLabelTitle;
    JLabel JLabelBind;
    JLabel JLabelPort;
    JLabel JLabelKeyringClassname;
    JLabel JLabelKeyringPassword;
    JLabel JLabelProductTitle;

    JCheckBox JCheckBoxEnable;
    JCheckBox JCheckBoxClientAuth;

    JLabel JLabelCipherSuites;
    JList JListCipherSuites;
    DefaultListModel ListModelCipherSuites;
    JScrollPane JScrollCipherSuites;

    RestrictedEntryField JTextFieldCipher;
    RestrictedEntryField JTextFieldBind;

    JButton JButtonAdd;
    JButton JButtonRemove;

    INumeric INumericPort;
    RestrictedEntryField JTextFieldKeyringClassname;
    GenericListener keyRingClassnameListener;
    JPasswordField JPasswordFieldKeyringPassword;
    GenericListener keyRingPasswordListener;
    JButton JButtonProductLink;

    /**
     * Settings object that readValues reads from and writeValues writes to. It is shared by
     * reference with whoever passed it in, so writeValues changes that caller's object.
     */
    com.ibm.ccl.conf.GatewaySubHTTPS gatewaySubHTTPSSettings;

    /**
     * State of the Enable check box as readValues last saw it. Undo sets the box back to this
     * value.
     */
    boolean oldEnabled = false;
    final int esmIndex = 1;
    boolean useEsmKeyring = false;
    /**
     * Snapshot of the settings object's hasInvalidParms, taken in readValues and returned by
     * hasInvalidParms until the next read.
     */
    boolean invalidParms = false;

    /**
     * Builds the panel around a settings object newly created with that class's own defaults.
     */
    public GatewaySubHTTPS()
    {
        // Create default object
        this(new com.ibm.ccl.conf.GatewaySubHTTPS());
    }

    /**
     * Components must exist before layout, so createComponents runs first. The grid uses column 0
     * for section titles and a spacer, column 1 for labels, column 2 for fields and column 3 for
     * buttons. Each row advances gridy. readValues runs last so the widgets show the settings.
     */
    public GatewaySubHTTPS(com.ibm.ccl.conf.GatewaySubHTTPS gatewaySubHTTPSSettings) {
        this.gatewaySubHTTPSSettings = gatewaySubHTTPSSettings;

        cat = ConfigTool.getMessageCatalogue();

        setLayout(new GridBagLayout());

        createComponents(); //create all the GUI Components

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.insets = new Insets(5, 5, 0, 5);
        add(JLabelTitle, c);
        // The title spans two columns. Later rows go back to single cells until the product
        // section title and the final spacer widen it again.
        c.gridwidth = 1;

        // GatewaySubHTTPS section
        c.gridy++;

        // Generate blank panel for spacer
        JPanel spacer = new JPanel();
        spacer.setOpaque(false);
        add(spacer, c);

        c.gridx = 2;
        add(JCheckBoxEnable, c);

        c.gridy++;
        c.gridx = 1;
        add(JLabelBind, c);

        c.gridx++;
        add(JTextFieldBind, c);

        c.gridy++;
        c.gridx = 1;
        add(JLabelPort, c);

        c.gridx++;
        add(INumericPort, c);

        c.gridx = 2;
        c.gridy++;
        add(JCheckBoxClientAuth, c);

        c.gridx = 1;
        c.gridy++;
        add(JLabelCipherSuites, c);

        c.gridx++;
        add(JTextFieldCipher, c);

        c.gridx++;
        add(JButtonAdd, c);

        // The scroll pane is created here rather than in createComponents. setEnabled, which runs
        // during createComponents, must therefore allow it to be null.
        JScrollCipherSuites = new JScrollPane(JListCipherSuites, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Dimension size = JTextFieldCipher.getPreferredSize();
        // The list is as wide as the cipher text field and eight field-heights tall. For example,
        // a 20-pixel-high field gives a 160-pixel list.
        size.height *= 8;
        JScrollCipherSuites.setPreferredSize(size);

        c.gridx = 2;
        c.gridy++;
        add(JScrollCipherSuites, c);

        c.gridx++;
        // NORTHWEST keeps the Remove button at the top of the tall list row instead of centring
        // it. The anchor stays set for the following rows until the Undo row changes it.
        c.anchor = GridBagConstraints.NORTHWEST;
        add(JButtonRemove, c);

        // Product settings
        c.gridwidth = 2;
        c.gridx = 0;
        c.gridy++;
        add(JLabelProductTitle, c);

        c.gridwidth = 1;
        c.gridx = 1;
        c.gridy++;
        add(JLabelKeyringClassname, c);

        c.gridx++;
        add(JTextFieldKeyringClassname, c);

        c.gridx++;
        add(JButtonProductLink, c);

        c.gridx = 1;
        c.gridy++;
        add(JLabelKeyringPassword, c);

        c.gridx++;
        add(JPasswordFieldKeyringPassword, c);

        c.gridwidth = 4;
        c.gridx = 0;
        c.gridy++;
        // Only this full-width spacer gets non-zero weights, so it takes up all spare space and
        // keeps the other rows packed at the top left.
        c.weightx = .1;
        c.weighty = .1;
        spacer = new JPanel();
        spacer.setOpaque(false);
        add(spacer, c);

        // Add Listener to CheckBox which enables textfields and buttons
        ItemListener listener = new ItemListener() {
            // A check box fires this only when its state really changes. Each toggle re-enables or
            // disables the panel, recalculates errors, and lets ConfigTool re-check its SSL state.
            public void itemStateChanged(ItemEvent e)
            {
                boolean enable = false;

                if (e.getStateChange() == ItemEvent.SELECTED) {
                    enable = true;
                }

                setEnabled(enable);

                CalculateErrors();

                ConfigTool.checkSSLEnabled();

            }
        };
        JCheckBoxEnable.addItemListener(listener);

        // Undo Button
        c.gridy++;
        // Weights are reset so the Undo row does not share the spare space that the spacer above
        // absorbs.
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.anchor = GridBagConstraints.CENTER;
        c.insets = new Insets(5, 5, 5, 5);
        add(JButtonUndoChanges, c);

        // Read values from passed in object
        readValues();
    }

    /**
     * ConfigTool.canUpdateChanges is false while components are built and configured, and is set
     * back to true at the end. Every widget is created disabled by the setEnabled(false) call near
     * the end. Always returns false.
     */
    boolean createComponents()
    {
        ConfigTool.canUpdateChanges = false;

        // Labels show the HTML form of each message, while accessible names use the plain message
        // text.
        JLabelTitle = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYSUBHTTPS")));
        JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYSUBHTTPS"));
        JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));

        JLabelBind = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYBIND")));
        JLabelBind.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYBIND"));

        JLabelPort = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYPORT")));
        JLabelPort.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYPORT"));

        JLabelKeyringClassname = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYKEYRINGCLASS")));
        JLabelKeyringClassname.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYKEYRINGCLASS"));

        JLabelKeyringPassword = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYKEYRINGPASSWD")));
        JLabelKeyringPassword.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYKEYRINGPASSWD"));

        JLabelCipherSuites = new JLabel(Util.makeHTML(cat.getMessage("CIPHERSUITESLABEL")));
        JLabelCipherSuites.getAccessibleContext().setAccessibleName(cat.getMessage("CIPHERSUITESACCESSIBLENAME"));

        JLabelProductTitle = new JLabel(Util.makeHTML(cat.getMessage("SSLSETTINGS")));
        JLabelProductTitle.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYSUBHTTPS"));

        JCheckBoxEnable = new JCheckBox(cat.getMessage("GATEWAYPROTOCOL"), false);
        JCheckBoxEnable.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxEnable,
            "GATEWAYPROTOCOL",
            "GATEWAYPROTOCOLDESCRIPTION",
            cat);
        GenericListener.addGenericListener(JCheckBoxEnable,
            this,
            "cclhlp04.htm#HDRENAB2");

        JCheckBoxClientAuth = new JCheckBox(cat.getMessage("GATEWAYCLIENTAUTH"), false);
        JCheckBoxClientAuth.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxClientAuth,
            "GATEWAYCLIENTAUTH",
            "GATEWAYCLIENTAUTHDESCRIPTION",
            cat);
        GenericListener.addGenericListener(JCheckBoxClientAuth,
            this,
            "cclhlp04.htm#HDRUSEC1");

        JTextFieldBind = new RestrictedEntryField();
        // Commas, semicolons, spaces and asterisks cannot be typed into the bind address, and it
        // is capped at 255 characters. The same limit is passed to the generic listener.
        JTextFieldBind.setExcludeChars(",; *");
        JTextFieldBind.setMaxLength(255);
        JTextFieldBind.setColumns(16);
        Util.setAccessibleFeatures(JTextFieldBind,
            "GATEWAYBIND",
            "GATEWAYBINDDESCRIPTION",
            cat);
        GenericListener.addGenericListener(JTextFieldBind,
            this,
            "cclhlp04.htm#HDRBIND1",
            255);

        // Port accepts whole numbers from 1 to 65535, up to five digits. Grouping size 0 shows
        // 8443 rather than 8,443. The value starts at the minimum, 1, until readValues sets it.
        INumericPort = new NumTableFld(5);
        INumericPort.setDigitsAfterDP(0);
        INumericPort.setValue(1.0);
        INumericPort.setMinValue(1.0);
        INumericPort.setMaxValue(65535.0);
        INumericPort.setDigitsBeforeDP(5);
        INumericPort.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericPort.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericPort,
            "GATEWAYPORT",
            "GATEWAYSSLPORTDESCRIPTION",
            cat);
        GenericListener.addGenericListener(INumericPort,
            this,
            "cclhlp04.htm#HDRPORT1");

        JTextFieldKeyringClassname = new RestrictedEntryField();
        // Key-ring fields are always disabled here and setEnabled never enables them. Their text
        // comes only from setKeyRing and setKeyRingPw, and the panel's enable state only switches
        // whether their listeners show errors.
        JTextFieldKeyringClassname.setEnabled(false);
        JTextFieldKeyringClassname.setColumns(24);
        Util.setAccessibleFeatures(JTextFieldKeyringClassname,
            "GATEWAYKEYRINGCLASS",
            "GATEWAYKEYRINGCLASSNAMEDESCRIPTION",
            cat);
        keyRingClassnameListener =
            GenericListener.addGenericListener(JTextFieldKeyringClassname,
                this,
                "cclhlp13.htm#HDRKEYRING",
                0,
                JLabelKeyringClassname,
                true);

        // The key-ring values are edited elsewhere, so this button only asks ConfigTool to switch
        // to the product panel.
        JButtonProductLink = new JButton(cat.getMessage("EDITKEYRING"));
        JButtonProductLink.setContentAreaFilled(true);
        Util.setAccessibleFeatures(JButtonProductLink,
            "EDITKEYRING",
            "EDITKEYRINGDESCRIPTION",
            cat);
        JButtonProductLink.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                ConfigTool.switchToProductPanel();
            }
        });

        JPasswordFieldKeyringPassword = new JPasswordField();
        JPasswordFieldKeyringPassword.setEnabled(false);
        JPasswordFieldKeyringPassword.setColumns(24);
        Util.setAccessibleFeatures(JPasswordFieldKeyringPassword,
            "GATEWAYKEYRINGPASSWD",
            "GATEWAYKEYRINGPASSWORDDESCRIPTION",
            cat);
        keyRingPasswordListener =
            GenericListener.addGenericListener(JPasswordFieldKeyringPassword,
                this,
                "cclhlp13.htm#HDRKEYRINGPW",
                0,
                JLabelKeyringPassword,
                true);

        /*
         * Ciphers
         * */

        JTextFieldCipher = new RestrictedEntryField();
        // Commas and semicolons are blocked in a single cipher-suite name.
        JTextFieldCipher.setExcludeChars(",;");
        JTextFieldCipher.setColumns(30);
        Util.setAccessibleFeatures(JTextFieldCipher,
            "CIPHERSUITEFIELDNAME",
            "CIPHERSUITEFIELDDESCRIPTION",
            cat);
        GenericListener.addGenericListenerHelpOnly(JTextFieldCipher,
            this,
            "cclhlp04.htm#HDRCCL11RSS01");
        // add document listener to watch for text changes
        JTextFieldCipher.getDocument().addDocumentListener(new DocumentListener() {
            // Each text change re-evaluates the Add button with enabled forced to true. Add
            // therefore follows only whether the field is empty. This also holds when readValues
            // clears the field.
            public void insertUpdate(DocumentEvent e)
            {
                checkCipherField(true);
            }

            public void removeUpdate(DocumentEvent e)
            {
                checkCipherField(true);
            }

            public void changedUpdate(DocumentEvent e)
            {
                checkCipherField(true);
            }
        });

        // The list model holds the cipher suites as Strings. Add and readValues both skip values
        // already present, so entries are unique and writeValues can cast each one to String.
        ListModelCipherSuites = new DefaultListModel();
        JListCipherSuites = new JList(ListModelCipherSuites);
        Util.setAccessibleFeatures(JListCipherSuites,
            "CIPHERSUITESLISTACCESSIBLENAME",
            "CIPHERSUITESLISTDESCRIPTION",
            cat);
        GenericListener.addGenericListenerHelpOnly(JListCipherSuites,
            this,
            "cclhlp04.htm#HDRCCL11RSS01");
        JListCipherSuites.setCellRenderer(new DefaultListCellRenderer());

        JButtonRemove = new JButton(cat.getMessage("GATEWAYREMOVEBUTTON"));
        Util.setAccessibleFeatures(JButtonRemove,
            "GATEWAYREMOVEBUTTON",
            "CIPHERSUITESREMOVEBUTTONDESCRIPTION",
            cat);
        GenericListener.addGenericListenerHelpOnly(JButtonRemove,
            this,
            "cclhlp04.htm#HDRCCL11RSS01");
        JButtonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // if empty list nothing to remove
                if (JListCipherSuites.isSelectionEmpty()) {
                    return;
                }

                // Selected values are removed by equality. Because entries are unique, each call
                // removes exactly the selected row.
                Object[] s = JListCipherSuites.getSelectedValues();
                for (int i = 0; i < s.length; i++) {
                    ListModelCipherSuites.removeElement(s[i]); // remove elements selected
                }

                // Removal normally clears the selection, so Remove is disabled until the user
                // selects again.
                if (JListCipherSuites.isSelectionEmpty()) {
                    JButtonRemove.setEnabled(false);
                }

                enableUndo();

            }
        });

        JButtonAdd = new JButton(cat.getMessage("GATEWAYADDBUTTON"));
        Dimension addButtonDimension = JButtonAdd.getPreferredSize();
        Dimension removeButtonDimension = JButtonRemove.getPreferredSize();

        // Both buttons get the preferred size of the wider one, so Add and Remove line up in the
        // same column. For example, widths 60 and 80 both become 80.
        if (addButtonDimension.getWidth() < removeButtonDimension.getWidth())
            JButtonAdd.setPreferredSize(removeButtonDimension);
        else
            JButtonRemove.setPreferredSize(addButtonDimension);

        Util.setAccessibleFeatures(JButtonAdd,
            "GATEWAYADDBUTTON",
            "CIPHERSUITEFIELDADDBUTTONDESCRIPTION",
            cat);
        GenericListener.addGenericListenerHelpOnly(JButtonAdd,
            this,
            "cclhlp04.htm#HDRCCL11RSS01");
        JButtonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The text is added as typed. Empty text and names already in the list are ignored
                // silently, without a message.
                String s = JTextFieldCipher.getText();

                if (s.equals("")) {
                    // no cipher typed nothing to do
                    return;
                }

                if (ListModelCipherSuites.contains(s)) {
                    // cannot accept duplicates
                    return;
                }

                // add element at the end
                ListModelCipherSuites.addElement(s);

                // scroll ListCiphersuite to show
                JViewport vp = JScrollCipherSuites.getViewport();
                // Scrolls to a rectangle starting 10 pixels above the bottom of the list's current
                // size, to show the end where the new entry was appended.
                Dimension d = vp.getView().getSize();
                vp.scrollRectToVisible(new Rectangle(0, (d.height - 10), d.width, d.height));

                enableUndo();
            }
        });

        // add list selection listener to enable disable remove button
        JListCipherSuites.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e)
            {
                // Remove is enabled only while the list itself is enabled and has a selection.
                checkCiphersList(JListCipherSuites.isEnabled());
            }
        });

        // Undo Button
        JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
        JButtonUndoChanges.setContentAreaFilled(true);
        Util.setAccessibleFeatures(JButtonUndoChanges,
            "UNDO",
            "UNDODESCRIPTION",
            cat);

        JButtonUndoChanges.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // fire itemStateChanged to switch enable/disable
                JCheckBoxEnable.setSelected(oldEnabled);

                readValues(); //call readValues
            }
        });

        // Called before the constructor creates the scroll pane, so setEnabled must cope with a
        // null JScrollCipherSuites.
        setEnabled(false); // set initial state to disabled

        ConfigTool.canUpdateChanges = true;
        return false;
    }

    /**
     * Copies the settings into the widgets while ConfigTool.canUpdateChanges is false. It clears
     * the cipher field and list before reloading them. Undo is disabled at the end because the
     * widgets now match the settings. Always returns false.
     */
    public boolean readValues()
    {
        ConfigTool.canUpdateChanges = false;

        JTextFieldBind.setText(gatewaySubHTTPSSettings.getBind());
        INumericPort.setValue(gatewaySubHTTPSSettings.getPort());
        JCheckBoxClientAuth.setSelected(gatewaySubHTTPSSettings.getClientauth());
        // Records the current check-box state, not a value from the settings. This is what Undo
        // later restores.
        oldEnabled = JCheckBoxEnable.isSelected();

        invalidParms = gatewaySubHTTPSSettings.hasInvalidParms();

        // Read cipher suites
        JTextFieldCipher.setText("");
        ListModelCipherSuites.clear();

        String[] cipherSuites = gatewaySubHTTPSSettings.getCipherSuites();
        // A null array leaves the list empty with no warning. A present but empty array shows a
        // warning and is replaced by null in the settings, which is also how writeValues stores an
        // empty list.
        if (cipherSuites != null) {
            if (cipherSuites.length == 0) {
                warningEmptyCipherSuites();
                // setting Ciphersuites to null in the configuration
                gatewaySubHTTPSSettings.setCipherSuites(null);
            }

            // Duplicate names from the settings are dropped, keeping the first occurrence. For
            // example, A, B, A loads as A, B.
            for (int i = 0; i < cipherSuites.length; i++) {
                if (!ListModelCipherSuites.contains(cipherSuites[i]))
                    ListModelCipherSuites.addElement(cipherSuites[i]);
            }

            // select the first cipher suite
            if (ListModelCipherSuites.size() > 0) {

                // Selecting the first entry fires the selection listener, so Remove becomes
                // enabled if the list is enabled.
                JListCipherSuites.setSelectedIndex(0);
            }
        }

        ConfigTool.canUpdateChanges = true;
        JButtonUndoChanges.setEnabled(false);

        return false; // indicate Success
    }

    /**
     * Overrides the panel's setEnabled. It switches the labels, fields, check box and cipher
     * widgets, and recomputes the Add and Remove buttons so they are never enabled while the panel
     * is disabled. The Enable check box itself and the key-ring fields are left alone.
     */
    public void setEnabled(boolean enable)
    {
        // Override the JPanel setEnabled method
        // Sets Enabled/Disabled all of the other panel components
        // and their labels

        JLabelBind.setEnabled(enable);
        JLabelPort.setEnabled(enable);

        JTextFieldBind.setEnabled(enable);

        INumericPort.setEnabled(enable);

        JCheckBoxClientAuth.setEnabled(enable);
        JLabelCipherSuites.setEnabled(enable);
        JListCipherSuites.setEnabled(enable);
        JTextFieldCipher.setEnabled(enable);
        checkCipherField(enable);
        checkCiphersList(enable);
        // Null during the first call from createComponents, before the constructor has built the
        // scroll pane.
        if (JScrollCipherSuites != null) {
            JScrollCipherSuites.setEnabled(enable);
        }

        keyRingClassnameListener.setShowErrors(enable);
        keyRingPasswordListener.setShowErrors(enable);
    }

    /**
     * Text shown for this panel in the configuration tree.
     */
    public String toString()
    {
        //  return String containing what should be displayed in the tree
        return cat.getMessage("GATEWAYSUBHTTPSTAG");
    }

    /**
     * Copies widgets into the settings object. Returns false to report success, as readValues
     * does.
     */
    public boolean writeValues()
    {
        // Code to save panel values and return other than false if unsuccessful

        gatewaySubHTTPSSettings.setBind(JTextFieldBind.getText());

        // The port field allows no decimal places, so the cast keeps its whole value within 1 to
        // 65535.
        gatewaySubHTTPSSettings.setPort((int) INumericPort.getValue());
        gatewaySubHTTPSSettings.setClientauth(JCheckBoxClientAuth.isSelected());

        // Write cipher suites
        if (ListModelCipherSuites.size() == 0) {
            gatewaySubHTTPSSettings.setCipherSuites(null);
        }
        else {
            // Keeps the list order, so the saved array matches what the user sees.
            String[] cipherSuites = new String[ListModelCipherSuites.size()];
            for (int i = 0; i < cipherSuites.length; i++) {
                cipherSuites[i] = (String) ListModelCipherSuites.get(i);
            }
            gatewaySubHTTPSSettings.setCipherSuites(cipherSuites);
        }

        // Assume all is OK
        return false;
    }

    /**
     * The bold interface font is applied to the title on every repaint. If ConfigTool has no bold
     * font, the existing font is kept.
     */
    public void paint(Graphics g)
    {
        // Reset the bold font

        super.paint(g);

        Font f = ConfigTool.getInterfaceFontBOLD();

        if (f != null) {
            JLabelTitle.setFont(f);
            g.setFont(f);
        }
    }

    /**
     * Reports the value captured by the last readValues, not a fresh check of the settings or the
     * widgets.
     */
    public boolean hasInvalidParms()
    {
        return invalidParms;
    }

    /**
     * Help page used for this panel, the same page most of its field-level help anchors point
     * into.
     */
    public String getHelpFile()
    {
        return "cclhlp04.htm";
    }

    // Check the Ciphersuite field, and enable/disable the Add Button
    protected void checkCipherField(boolean enabled)
    {
        boolean b = !JTextFieldCipher.getText().equals("");

        if (!enabled)
            b = false;

        JButtonAdd.setEnabled(b);
    }

    // Check the Ciphersuite list, and enable/disable the Remove Button
    protected void checkCiphersList(boolean enabled)
    {
        boolean b = !JListCipherSuites.isSelectionEmpty();

        if (!enabled)
            b = false;

        JButtonRemove.setEnabled(b);
    }

    /**
     * Shows an information dialog with a single button, given accessible names through the first
     * entry of the dialog's button vector. It then sets ConfigTool.changes, because readValues
     * replaces the empty cipher array with null in the settings.
     */
    private void warningEmptyCipherSuites()
    {
        CFGYesNoDialog d = new CFGYesNoDialog(new JFrame(cat.getMessage("CTGTITLE")),
            cat.getMessage("CIPHERSUITESEMPTYTITLE"),
            cat.getMessage("CIPHERSUITESEMPTYSTRING"),
            JOptionPane.INFORMATION_MESSAGE,
            JOptionPane.DEFAULT_OPTION,
            Color.white,
            null,
            new Font("sanserif", Font.BOLD, 18),
            false);

        // Fixed dialog height in pixels, set before the dialog is shown.
        d.setHeight(220);
        Vector b = d.getButtons();

        Util.setAccessibleFeatures(d.getDialog(),
            "CIPHERSUITESEMPTYDIALOGNAME",
            "CIPHERSUITESEMPTYDIALOGDESCRIPTION",
            cat);
        Util.setAccessibleFeatures((JButton) b.get(0),
            "CIPHERSUITESEMPTYDIALOGOKBUTTONACCESSIBLENAME",
            "CIPHERSUITESEMPTYDIALOGOKBUTTONACCESSIBLEDESCRIPTION",
            cat);

        d.showDialog();
        ConfigTool.changes = true;
    }

    /**
     * Puts the key-ring class name into its disabled field. It is not written back by writeValues.
     */
    public void setKeyRing(String keyRing)
    {
        JTextFieldKeyringClassname.setText(keyRing);
    }

    /**
     * Converts the password characters to a String to fill the disabled password field. A null
     * array would fail here.
     */
    public void setKeyRingPw(char[] pw)
    {
        JPasswordFieldKeyringPassword.setText(new String(pw));
    }
}
