/*
 * Builds the Swing settings panel for a com.ibm.ccl.conf.Gateway settings object, extending
 * ConfigPanel, and shows its values on three tabs: resources, logging and monitoring. The
 * constructor calls createComponents to build and wire every field, then createResourcePanel,
 * createLoggingPanel and createMonitoringPanel place those fields in GridBagLayout rows through
 * addLine and addSpanLine. readValues copies the settings object into the widgets and also serves
 * as the Undo action; writeValues copies the widgets back. Info.testCapability flags and
 * Info.isWin decide which widgets exist and which values are used. Item, document, key and focus
 * listeners keep field enablement in step and call CalculateErrors, which adds cross-field logging
 * checks to the inherited error count. When capability 1024 is set, os390Settings and os390Panel
 * must be supplied through their setters before readValues or writeValues runs.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Info;
import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * State lives in package-visible widget fields that createComponents fills, and the other methods
 * assume those fields are non-null. The exceptions are the logging widgets, which exist only when
 * capability 1024 is not set, and the RRM name fields and the single-address-space checkbox, which
 * exist only when it is set.
 */
public class Gateway extends ConfigPanel {
    
    public final static String CLASS_VERSION =
    "@(#) java/com/ibm/ccl/iface/Gateway.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    static final String copyright_notice = "Licensed Materials - Property of Examplesoft Ltd. "

            + "5724-I81,5725-B65 "

            + "(c) Copyright Examplesoft Ltd. 1999, 2016 All Rights Reserved. "

            + "US Government Users Restricted Rights - Use, duplication or "

            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    MessageCatalogue cat;

    /**
     * Destination strings written to the settings object and compared with what it holds;
     * readValues ignores case in these comparisons, so a stored "FILE" also matches
     * DESTINATION_FILE.
     */
    public final static String DESTINATION_FILE = "file";
    public final static String DESTINATION_CONSOLE = "console";
    public final static String DEFAULT_GATEWAY_LOG_NAME = "cicstg.log";
    /**
     * fileIndex and consoleIndex are positions both in the two destination combo boxes and in
     * logDests, so the combo items must stay added in the same order, file first and console
     * second. writeValues maps a selected index straight through logDests; for example, index 1
     * becomes "console".
     */
    private final int fileIndex = 0;
    private final int consoleIndex = 1;
    private final String logDests[] = { DESTINATION_FILE, DESTINATION_CONSOLE };
    JLabel JLabelTitle;
    JLabel JLabelInitConnect;
    JLabel JLabelMaxConnect;
    JLabel JlabelInitWorker;
    JLabel JLabelMaxWorker;
    JLabel JLabelMaxHttpConnect;
    JLabel JLabelWorkerTimeout;
    JLabel JLabelCloseTimeout;
    JLabel JLabelLocalAdminPort;
    JLabel JLabelStatsInterval;
    JLabel JLabelStatsEndOfDay;
    JLabel JLabelStatsRecordingFilename;
    JLabel JLabelCRExit;
    JLabel JLabelCIPlugin;
    JLabel JLabelErrorDestinationFile;
    JLabel JLabelErrorDestination;
    JLabel JLabelInfoDestinationFile;
    JLabel JLabelInfoDestination;
    JLabel JLabelInfoLogFilename;
    JLabel JLabelErrorLogFilename;
    JLabel JLabelInfoMaxFileSize;
    JLabel JLabelErrorMaxFileSize;
    JLabel JLabelInfoMaxFiles;
    JLabel JLabelErrorMaxFiles;
    JLabel JLabelSameSettings;
    JLabel JLabelHealthInterval;
    JLabel JLabelReqestExits;
    JList JListReqestExits;
    DefaultListModel ListModelReqestExits;
    JScrollPane JScrollReqestExits;

    RestrictedEntryField JTextFieldCRExit;
    RestrictedEntryField JTextFieldCIPlugin;
    RestrictedEntryField JTextFieldReqestExit;
    JButton JButtonAdd;
    JButton JButtonRemove;

    INumeric INumericInitConnect;
    INumeric INumericMaxConnect;
    INumeric INumericInitWorker;
    INumeric INumericMaxWorker;
    INumeric INumericMaxHttpConnect;
    INumeric INumericWorkerTimeout;
    INumeric INumericCloseTimeout;
    INumeric INumericLocalAdminPort;
    INumeric INumericErrorMaxFileSize;
    INumeric INumericErrorMaxFiles;
    INumeric INumericInfoMaxFileSize;
    INumeric INumericInfoMaxFiles;
    INumeric INumericHealthInterval;

    RestrictedEntryField JTextFieldErrorFileName;
    RestrictedEntryField JTextFieldInfoFileName;
    RestrictedEntryField JTextFieldRrmName;
    RestrictedEntryField JTextFieldMasterRrmName;
    RestrictedEntryField JTextFieldStatsRecordingFilename;
    JCheckBox JCheckBoxSingleAddressSpace;
    JCheckBox JCheckBoxHostnames;
    JCheckBox JCheckBoxDisableConsole;
    JCheckBox JCheckBoxMaxConnect;
    JCheckBox JCheckBoxMaxWorker;
    JCheckBox JCheckBoxMaxHttpConnect;
    JCheckBox JCheckBoxLogConDiscon;
    JCheckBox JCheckBoxLogCicsMsgs;
    JCheckBox JCheckBoxUseSameSettings;
    JCheckBox JCheckBoxEnableHealth;
    JCheckBox JCheckBoxEnableStatsRecording;
    JComboBox JComboBoxErrorDest;
    JComboBox JComboBoxInfoDest;
    TimeField JStatsIntervalTime;
    TimeField JStatsEndOfDayTime;
    /**
     * Kept from GenericListener.addGenericListener for the four paired logging number fields so
     * CalculateErrors can mark their labels in or out of error; they stay null when capability
     * 1024 is set, as does every logging widget.
     */
    GenericListener infoMaxFilesListener;
    GenericListener errorMaxFilesListener;
    GenericListener infoFileSizeListener;
    GenericListener errorFileSizeListener;

    /**
     * Settings object this panel reads from and writes to; the constructor supplies it and nothing
     * here replaces it afterwards.
     */
    com.ibm.ccl.conf.Gateway gatewaySettings;
    /**
     * Set only through setOS390Settings and setOs390Panel; readValues and writeValues dereference
     * both when capability 1024 is set.
     */
    com.ibm.ccl.conf.OS390 os390Settings = null;
    OS390 os390Panel = null;
    /**
     * Used as both the maximum length and the column width of each RRM name field.
     */
    private static final int RRMNAME_MAXLENGTH = 32;
    /**
     * Keeps the deprecated statistics port notice in readValues to one showing per panel instance,
     * even though the Undo button calls readValues again.
     */
    private boolean shownDeprecatedStatsPortMessage = false;

    /**
     * Starts from a newly constructed settings object rather than one filled from a configuration
     * file.
     */
    public Gateway() {

        this(new com.ibm.ccl.conf.Gateway());

    }

    public Gateway(com.ibm.ccl.conf.Gateway gatewaySettings) {

        this.gatewaySettings = gatewaySettings;
        // The catalogue must be in place before createComponents, because every label text and
        // accessible name below is looked up in it.
        cat = ConfigTool.getMessageCatalogue();
        BorderLayout borderLayout = new BorderLayout();
        borderLayout.setVgap(5);
        setLayout(borderLayout);
        // createComponents must run before the tab builders, which only place fields it has
        // already created; it also creates JButtonUndoChanges, so the south panel can only be
        // filled after it.
        createComponents();
        add(JLabelTitle, BorderLayout.NORTH);

        JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
        Util.setAccessibleFeatures(tabbedPane, "GATEWAYTABBEDPANENAME",
                "GATEWAYTABBEDPANEDESCRIPTION",
                cat);

        tabbedPane.addTab(cat.getMessage("GATEWAYRESOURCETITLE"),
                createResourcePanel());
        tabbedPane.addTab(cat.getMessage("GATEWAYLOGGINGTITLE"),
                createLoggingPanel());
        tabbedPane.addTab(cat.getMessage("GATEWAYMONITORINGTITLE"),
                createMonitoringPanel());
        add(tabbedPane, BorderLayout.CENTER);

        // the east and west areas are left blank
        add(new JPanel(), BorderLayout.WEST);
        add(new JPanel(), BorderLayout.EAST);

        JPanel southPanel = new JPanel(new FlowLayout());
        southPanel.add(JButtonUndoChanges);
        add(southPanel, BorderLayout.SOUTH);

        this.setOpaque(false);
    }

    /**
     * Row layout depends on platform and capability. With capability 16384 the three maximum
     * fields are shown without their infinity checkbox. The console checkbox row is left out on
     * Windows. The single-address-space row appears only with capability 1024, and the local admin
     * port row only without it.
     */
    private java.awt.Component createResourcePanel() {
        JPanel resourcePanel = new JPanel();
        resourcePanel.setLayout(new GridBagLayout());
        // The same constraints object is passed to every row call in this panel; each call moves
        // it one row down, so the row order is the order of the calls.
        GridBagConstraints c = newGridBagConstraints();
        addLine(resourcePanel, c, JLabelInitConnect, INumericInitConnect);
        if (Info.testCapability(16384L)) {
            addLine(resourcePanel, c, JLabelMaxConnect, INumericMaxConnect);
        } else {
            addLine(resourcePanel, c, JLabelMaxConnect, INumericMaxConnect,
                    JCheckBoxMaxConnect);
        }

        addLine(resourcePanel, c, JlabelInitWorker, INumericInitWorker);
        if (Info.testCapability(16384L)) {
            addLine(resourcePanel, c, JLabelMaxWorker, INumericMaxWorker);
        } else {
            addLine(resourcePanel, c, JLabelMaxWorker, INumericMaxWorker,
                    JCheckBoxMaxWorker);
        }

        if (Info.testCapability(16384L)) {
            addLine(resourcePanel, c, JLabelMaxHttpConnect,
                    INumericMaxHttpConnect);
        } else {
            addLine(resourcePanel, c, JLabelMaxHttpConnect,
                    INumericMaxHttpConnect, JCheckBoxMaxHttpConnect);
        }
        if (!Info.isWin()) {
            addSpanLine(2, resourcePanel, c, JCheckBoxDisableConsole);
        }
        if (Info.testCapability(1024L)) {
            addSpanLine(2, resourcePanel, c, JCheckBoxSingleAddressSpace);
        }
        addLine(resourcePanel, c, JLabelCloseTimeout, INumericCloseTimeout);
        addLine(resourcePanel, c, JLabelWorkerTimeout, INumericWorkerTimeout);
        if (!Info.testCapability(1024L)) {
            addLine(resourcePanel, c, JLabelLocalAdminPort,
                    INumericLocalAdminPort);
        }
        addLine(resourcePanel, c, JLabelCRExit, JTextFieldCRExit);
        addLine(resourcePanel, c, JLabelCIPlugin, JTextFieldCIPlugin);

        return returnWrappingPanel(resourcePanel, "GATEWAYRESOURCETITLE");
    }

    /**
     * When capability 1024 is set only the three checkbox rows are built, because the destination,
     * file name and file limit widgets are never created then. On Windows a fixed file label
     * stands in for each destination combo box, so neither destination can be changed there.
     */
    private JPanel createLoggingPanel() {
        JPanel loggingPanel = new JPanel();
        loggingPanel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = newGridBagConstraints();
        addLine(loggingPanel, constraints, JCheckBoxHostnames);
        addLine(loggingPanel, constraints, JCheckBoxLogConDiscon);
        addLine(loggingPanel, constraints, JCheckBoxLogCicsMsgs);
        if (!Info.testCapability(1024L)) {
            if (Info.isWin()) {
                addLine(loggingPanel, constraints, JLabelErrorDestination,
                        JLabelErrorDestinationFile);
            } else {
                addLine(loggingPanel, constraints, JLabelErrorDestination,
                        JComboBoxErrorDest);
            }
            addLine(loggingPanel, constraints, JLabelErrorLogFilename,
                    JTextFieldErrorFileName);
            addLine(loggingPanel, constraints, JLabelErrorMaxFiles,
                    INumericErrorMaxFiles);
            addLine(loggingPanel, constraints, JLabelErrorMaxFileSize,
                    INumericErrorMaxFileSize);
            setErrorEnablement(true); // enable, and disable later if necessary
            addLine(loggingPanel, constraints, JCheckBoxUseSameSettings);
            useSameSettings(); // enable/disable rows according to checkbox
            if (Info.isWin()) {
                addLine(loggingPanel, constraints, JLabelInfoDestination,
                        JLabelInfoDestinationFile);
            } else {
                addLine(loggingPanel, constraints, JLabelInfoDestination,
                        JComboBoxInfoDest);
            }
            addLine(loggingPanel, constraints, JLabelInfoLogFilename,
                    JTextFieldInfoFileName);
            addLine(loggingPanel, constraints, JLabelInfoMaxFiles,
                    INumericInfoMaxFiles);
            addLine(loggingPanel, constraints, JLabelInfoMaxFileSize,
                    INumericInfoMaxFileSize);
        }
        return returnWrappingPanel(loggingPanel, "GATEWAYLOGGINGTITLE");
    }

    /**
     * The statistics rows are always shown and the health rows only with capability 1024. The
     * panel ends with the request exit entry field and Add button on one row and the scrolling
     * list with Remove beside it on the next.
     */
    private JPanel createMonitoringPanel() {
        JPanel monitoringPanel = new JPanel();
        monitoringPanel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = newGridBagConstraints();
        addLine(monitoringPanel, constraints, JLabelStatsInterval,
                JStatsIntervalTime);
        addLine(monitoringPanel, constraints, JLabelStatsEndOfDay,
                JStatsEndOfDayTime);
        // A null left component leaves column 1 empty, so the checkbox lines up with the time
        // fields in column 2.
        addLine(monitoringPanel, constraints, null,
                JCheckBoxEnableStatsRecording);
        addLine(monitoringPanel, constraints, JLabelStatsRecordingFilename,
                JTextFieldStatsRecordingFilename);
        if (Info.testCapability(1024L)) {
            addLine(monitoringPanel, constraints, JCheckBoxEnableHealth);
            addLine(monitoringPanel, constraints, JLabelHealthInterval,
                    INumericHealthInterval);
        }
        addLine(monitoringPanel, constraints, JLabelReqestExits,
                JTextFieldReqestExit, JButtonAdd);
        JScrollReqestExits = new JScrollPane(JListReqestExits,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // The list takes the entry field's preferred size, so both have the same width; for
        // example, a 20 pixel high field gives a 160 pixel high list.
        Dimension d = JTextFieldReqestExit.getPreferredSize();
        d.height = 8 * d.height; // 8 visible rows
        JScrollReqestExits.setPreferredSize(d);
        addLine(monitoringPanel, constraints, null, JScrollReqestExits);
        // addLine put the scroll pane in column 2, so stepping to column 3 places Remove under Add
        // from the row above. The anchor lifts it to the top of the tall list row instead of its
        // vertical middle.
        constraints.gridx++;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        monitoringPanel.add(JButtonRemove, constraints);
        return returnWrappingPanel(monitoringPanel, "GATEWAYMONITORINGTITLE");
    }

    /**
     * Add stays enabled only while the entry field holds at least one character; spaces count,
     * because only commas and semicolons are excluded. Called from the field's document listener
     * and once at the end of createComponents to set the starting state.
     */
    protected void checkReqestExitField() {
        boolean empty = JTextFieldReqestExit.getText().equals("");
        JButtonAdd.setEnabled(!empty);
    }

    /**
     * Remove stays enabled only while at least one list entry is selected. Driven by the list's
     * selection listener and by the initial call in createComponents.
     */
    protected void checkReqestExitsList() {
        boolean empty = JListReqestExits.isSelectionEmpty();
        JButtonRemove.setEnabled(!empty);
    }

    /**
     * Every row begins in column 1, never column 0, and gridy is raised before anything is added,
     * so a fresh constraints object puts its first row at 1. gridwidth is overwritten on each
     * call, so a span of 2 lasts only for this one cell; a null component still uses up the row.
     */
    private void addSpanLine(int xspan, JPanel panel, GridBagConstraints c,
            Component comp) {
        c.gridwidth = xspan;
        c.gridx = 1;
        c.gridy++;
        if (comp != null) {
            panel.add(comp, c);
        }
    }

    private void addLine(JPanel panel, GridBagConstraints c, Component comp) {
        addSpanLine(1, panel, c, comp);
    }

    /**
     * Places left in column 1 and right in column 2 with the width of 1 left by the call above. A
     * null right leaves that cell empty, but gridx still advances, so a third cell would still
     * land in column 3.
     */
    private void addLine(JPanel panel, GridBagConstraints c, Component left,
            Component right) {
        addLine(panel, c, left);
        c.gridx++;
        if (right != null) {
            panel.add(right, c);
        }
    }

    /**
     * Adds a third cell in column 3 after the two-cell form; this holds the infinity checkboxes
     * and the Add button.
     */
    private void addLine(JPanel panel, GridBagConstraints c, Component left,
            Component mid, Component right) {
        addLine(panel, c, left, mid);
        c.gridx++;
        if (right != null) {
            panel.add(right, c);
        }
    }

    /**
     * The left-aligned FlowLayout wrapper keeps the grid at its preferred size inside the tab
     * instead of stretching it to fill the tab. The wrapper's accessible name comes from the same
     * catalogue key as the tab title.
     */
    private JPanel returnWrappingPanel(JPanel panel, String panelName) {
        JPanel returnPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        returnPanel.add(panel);
        returnPanel.getAccessibleContext().setAccessibleName(
                cat.getMessage(panelName));
        return returnPanel;
    }

    /**
     * gridy starts at 0, so the first row call moves to row 1. The gridwidth of 2 set here is
     * replaced by the first row call before anything is added, so it never takes effect in this
     * file. The insets give 5 pixels above and on both sides and none below.
     */
    private GridBagConstraints newGridBagConstraints() {
        GridBagConstraints result = new GridBagConstraints();
        result.gridx = 0;
        result.gridy = 0;
        result.anchor = GridBagConstraints.WEST;
        result.gridwidth = 2;
        result.gridheight = 1;
        result.insets = new Insets(5, 5, 0, 5);
        return result;
    }

    /**
     * Creates every label and field, sets ranges and starting values, and attaches help and change
     * handling through GenericListener; these starting values are what the panel shows until
     * readValues runs. Logging file widgets and RRM name widgets are created only under the
     * matching capability test. The method returns false on every path.
     */
    boolean createComponents() {

        JLabelTitle = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYTITLE")
                + "         "));
        JLabelTitle.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYTITLE"));
        JLabelTitle.getAccessibleContext().setAccessibleDescription(
                cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));

        JLabelInitConnect = new JLabel(Util.makeHTML(cat
                .getMessage("GATEWAYINITCONNECT")));
        JLabelInitConnect.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYINITCONNECT"));

        JLabelMaxConnect = new JLabel(Util.makeHTML(cat
                .getMessage("GATEWAYMAXCONNECT")));
        JLabelMaxConnect.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYMAXCONNECT"));

        JlabelInitWorker = new JLabel(Util.makeHTML(cat
                .getMessage("GATEWAYINITWORKER")));
        JlabelInitWorker.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYINITWORKER"));

        JLabelMaxWorker = new JLabel(Util.makeHTML(cat
                .getMessage("GATEWAYMAXWORKER")));
        JLabelMaxWorker.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYMAXWORKER"));

        JLabelMaxHttpConnect = new JLabel(Util.makeHTML(cat
                .getMessage("GATEWAYMAXHTTPCONNECT")));
        JLabelMaxHttpConnect.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYMAXHTTPCONNECT"));

        JLabelWorkerTimeout = new JLabel(Util.makeHTML(cat
                .getMessage("GATEWAYWORKERTIMEOUT")));
        JLabelWorkerTimeout.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYWORKERTIMEOUT"));

        JLabelCloseTimeout = new JLabel(Util.makeHTML(cat
                .getMessage("GATEWAYCLOSETIMEOUT")));
        JLabelCloseTimeout.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYCLOSETIMEOUT"));

        JLabelLocalAdminPort = new JLabel(Util.makeHTML(cat
                .getMessage("GATEWAYADMINPORT")));
        JLabelLocalAdminPort.getAccessibleContext().setAccessibleName(
                cat.getMessage("GATEWAYADMINPORT"));

        JLabelCRExit = new JLabel(Util.makeHTML(cat
                .getMessage("CICSREQUESTEXIT")));
        JLabelCRExit.getAccessibleContext().setAccessibleName(
                cat.getMessage("CICSREQUESTEXIT"));

        JLabelCIPlugin = new JLabel(Util.makeHTML(cat
                .getMessage("CICSINTERCEPTPLUGIN")));
        JLabelCIPlugin.getAccessibleContext().setAccessibleName(
                cat.getMessage("CICSINTERCEPTPLUGIN"));

        // useSameSettings, setErrorEnablement and the two destination combo listeners rely on
        // these labels, which are created only without capability 1024.
        if (!Info.testCapability(1024L)) {

            JLabelErrorDestinationFile = new JLabel(Util.makeHTML(cat
                    .getMessage("GATEWAYFILEDESTINATION")));
            JLabelErrorDestination = new JLabel(Util.makeHTML(cat
                    .getMessage("GATEWAYERRORDEST")));
            JLabelErrorDestination.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYERRORDEST"));

            JLabelInfoDestinationFile = new JLabel(Util.makeHTML(cat
                    .getMessage("GATEWAYFILEDESTINATION")));
            JLabelInfoDestination = new JLabel(Util.makeHTML(cat
                    .getMessage("GATEWAYINFODEST")));
            JLabelInfoDestination.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYINFODEST"));

            JLabelInfoLogFilename = new JLabel("   "
                    + Util.makeHTML(cat.getMessage("GATEWAYINFOLOGFILENAME")));
            JLabelInfoLogFilename.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYINFOLOGFILENAME"));

            JLabelErrorLogFilename = new JLabel("   "
                    + Util.makeHTML(cat.getMessage("GATEWAYERRORLOGFILENAME")));
            JLabelErrorLogFilename.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYERRORLOGFILENAME"));

            JLabelInfoMaxFiles = new JLabel("   "
                    + Util.makeHTML(cat.getMessage("GATEWAYINFOMAXFILES")));
            JLabelInfoMaxFiles.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYINFOMAXFILES"));

            JLabelErrorMaxFiles = new JLabel("   "
                    + Util.makeHTML(cat.getMessage("GATEWAYERRORMAXFILES")));
            JLabelErrorMaxFiles.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYERRORMAXFILES"));

            JLabelInfoMaxFileSize = new JLabel("   "
                    + Util.makeHTML(cat.getMessage("GATEWAYINFOMAXFILESIZE")));
            JLabelInfoMaxFileSize.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYINFOMAXFILESIZE"));

            JLabelErrorMaxFileSize = new JLabel("   "
                    + Util.makeHTML(cat
                            .getMessage("GATEWAYERRORMAXFILESIZE")));
            JLabelErrorMaxFileSize.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYERRORMAXFILESIZE"));

            JLabelSameSettings = new JLabel("   "
                    + Util.makeHTML(cat.getMessage("GATEWAYUSESAMESETTINGS")));
            JLabelSameSettings.getAccessibleContext().setAccessibleName(
                    cat.getMessage("GATEWAYUSESAMESETTINGS"));

        }

        JLabelReqestExits = new JLabel(Util.makeHTML(cat
                .getMessage("REQUESTEXITSSUITESLABEL")));
        JLabelReqestExits.getAccessibleContext().setAccessibleName(
                cat.getMessage("REQUESTEXITSSUITESACCESSIBLENAME"));

        JLabelStatsInterval = new JLabel(Util.makeHTML(cat
                .getMessage("STATSINTERVAL")));
        JLabelStatsInterval.getAccessibleContext().setAccessibleName(
                cat.getMessage("STATSINTERVALACCESSIBLENAME"));

        JLabelStatsEndOfDay = new JLabel(Util.makeHTML(cat
                .getMessage("STATSENDOFDAY")));
        JLabelStatsEndOfDay.getAccessibleContext().setAccessibleName(
                cat.getMessage("STATSENDOFDAYACCESSIBLENAME"));

        JLabelStatsRecordingFilename = new JLabel(Util.makeHTML(cat
                .getMessage("STATSRECORDINGFILENAME")));
        JLabelStatsRecordingFilename.getAccessibleContext().setAccessibleName(
                cat.getMessage("STATSRECORDINGFILENAME"));
        JLabelStatsRecordingFilename.setEnabled(false);

        JLabelHealthInterval = new JLabel(Util.makeHTML(cat
                .getMessage("HEALTHINTERVAL")));
        JLabelHealthInterval.getAccessibleContext().setAccessibleName(
                cat.getMessage("HEALTHINTERVAL"));

        // The number fields share one pattern: whole numbers only, no digit grouping, right
        // aligned. Under capability 16384 the initial and maximum connection and worker fields,
        // and the HTTP connection field, are also capped at 5.
        INumericInitConnect = new NumTableFld(5);
        INumericInitConnect.setDigitsAfterDP(0);
        INumericInitConnect.setValue(10);
        INumericInitConnect.setMinValue(1);
        if (Info.testCapability(16384L)) {
            INumericInitConnect.setMaxValue(5);
        }
        INumericInitConnect.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericInitConnect.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericInitConnect,
                "GATEWAYINITCONNECT",
                "GATEWAYINITCONNECTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericInitConnect, this,
                "cclhlp03.htm#HDRINIT1");

        INumericMaxConnect = new NumTableFld(6);
        INumericMaxConnect.setDigitsAfterDP(0);
        if (Info.testCapability(16384L)) {
            INumericMaxConnect.setMaxValue(5);
        }
        INumericMaxConnect.setValue(100);
        INumericMaxConnect.setMinValue(1);
        INumericMaxConnect.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericMaxConnect.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericMaxConnect,
                "GATEWAYMAXCONNECT",
                "GATEWAYMAXCONNECTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericMaxConnect, this,
                "cclhlp03.htm#HDRMAXI1");

        INumericInitWorker = new NumTableFld(6);
        INumericInitWorker.setDigitsAfterDP(0);
        INumericInitWorker.setValue(20);
        INumericInitWorker.setMinValue(1);
        if (Info.testCapability(16384L)) {
            INumericInitWorker.setMaxValue(5);
        }
        INumericInitWorker.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericInitWorker.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericInitWorker,
                "GATEWAYINITWORKER",
                "GATEWAYINITWORKERDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericInitWorker, this,
                "cclhlp03.htm#HDRINIT2");

        INumericMaxWorker = new NumTableFld(6);
        INumericMaxWorker.setDigitsAfterDP(0);
        if (Info.testCapability(16384L)) {
            INumericMaxWorker.setMaxValue(5);
        }
        INumericMaxWorker.setValue(200);
        INumericMaxWorker.setMinValue(1);
        INumericMaxWorker.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericMaxWorker.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericMaxWorker,
                "GATEWAYMAXWORKER",
                "GATEWAYMAXWORKERDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericMaxWorker, this,
                "cclhlp03.htm#HDRMAXI2");

        INumericMaxHttpConnect = new NumTableFld(6);
        INumericMaxHttpConnect.setDigitsAfterDP(0);
        if (Info.testCapability(16384L)) {
            INumericMaxHttpConnect.setMaxValue(5);
        }
        INumericMaxHttpConnect.setValue(100);
        INumericMaxHttpConnect.setMinValue(1);
        INumericMaxHttpConnect.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericMaxHttpConnect.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericMaxHttpConnect,
                "GATEWAYMAXHTTPCONNECT",
                "GATEWAYMAXHTTPCONNECTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericMaxHttpConnect, this,
                "cclhlp03.htm#HDRMAXHTTPCONNECT");

        INumericWorkerTimeout = new NumTableFld(6);
        INumericWorkerTimeout.setDigitsAfterDP(0);
        INumericWorkerTimeout.setValue(1000);
        INumericWorkerTimeout.setMinValue(0);
        INumericWorkerTimeout.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericWorkerTimeout.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericWorkerTimeout,
                "GATEWAYWORKERTIMEOUTNAME",
                "GATEWAYWORKERTIMEOUTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericWorkerTimeout, this,
                "cclhlp03.htm#HDRWORK2");

        INumericCloseTimeout = new NumTableFld(6);
        INumericCloseTimeout.setDigitsAfterDP(0);
        INumericCloseTimeout.setValue(1000);
        INumericCloseTimeout.setMinValue(0);
        INumericCloseTimeout.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericCloseTimeout.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericCloseTimeout,
                "GATEWAYCLOSETIMEOUTNAME",
                "GATEWAYCLOSETIMEOUTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericCloseTimeout, this,
                "cclhlp03.htm#HDRTIME1");

        // The admin port field is bounded to the TCP port range 1 to 65535, and five digits before
        // the decimal point are enough to enter 65535.
        INumericLocalAdminPort = new NumTableFld(5);
        INumericLocalAdminPort.setDigitsAfterDP(0);
        INumericLocalAdminPort.setValue(2810);
        INumericLocalAdminPort.setMinValue(1);
        INumericLocalAdminPort.setMaxValue(65535);
        INumericLocalAdminPort.setDigitsBeforeDP(5);
        INumericLocalAdminPort.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericLocalAdminPort.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericLocalAdminPort,
                "GATEWAYADMINPORT",
                "GATEWAYTCPIPADMINPORTDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericLocalAdminPort, this,
                "cclhlp03.htm#HDRADMINPORT");

        // The excluded set passed for the request exit and intercept plug-in names is comma,
        // semicolon, colon and space.
        JTextFieldCRExit = new RestrictedEntryField();
        JTextFieldCRExit.setColumns(20);
        JTextFieldCRExit.setExcludeChars(",;: ");
        JTextFieldCRExit.setHorizontalAlignment(SwingConstants.LEFT);
        Util.setAccessibleFeatures(JTextFieldCRExit,
                "CICSREQUESTEXIT", "CICSREQUESTEXITDESCRIPTION", cat);
        GenericListener.addGenericListener(JTextFieldCRExit, this,
                "cclhlp03.htm#HDRCCL11CRE01", 0);

        JTextFieldCIPlugin = new RestrictedEntryField();
        JTextFieldCIPlugin.setColumns(20);
        JTextFieldCIPlugin.setExcludeChars(",;: ");
        JTextFieldCIPlugin.setHorizontalAlignment(SwingConstants.LEFT);
        Util.setAccessibleFeatures(JTextFieldCIPlugin,
                "CICSINTERCEPTPLUGIN", "CICSINTERCEPTPLUGINDESCRIPTION", cat);
        GenericListener.addGenericListener(JTextFieldCIPlugin, this,
                "cclhlp03.htm#HDRCCL11CIP01", 0);

        // Each MaxSizeFld gives its max-files partner through getAssociatedField, so the size and
        // count fields for one log are created as a pair. For all four fields the GenericListener
        // object is kept but removed from the document, and a LoggingParmsListener is added in its
        // place, so edits reach this class's CalculateErrors and its cross-field checks.
        if (!Info.testCapability(1024L)) {
            MaxSizeFld temp = new MaxSizeFld();
            INumericErrorMaxFileSize = temp;
            Util.setAccessibleFeatures(INumericErrorMaxFileSize,
                    "GATEWAYERRORMAXFILESIZE",
                    "GATEWAYERRORMAXFILESIZEDESCRIPTION", cat);
            errorFileSizeListener = GenericListener.addGenericListener(
                    INumericErrorMaxFileSize, this,
                    "cclhlp03.htm#HDRCCL11LG3", 0, JLabelErrorMaxFileSize);
            INumericErrorMaxFileSize.getDocument().removeDocumentListener(
                    errorFileSizeListener);
            INumericErrorMaxFileSize.getDocument().addDocumentListener(
                    new LoggingParmsListener());

            INumericErrorMaxFiles = temp.getAssociatedField();
            Util.setAccessibleFeatures(INumericErrorMaxFiles,
                    "GATEWAYERRORMAXFILES",
                    "GATEWAYERRORMAXFILESDESCRIPTION", cat);
            errorMaxFilesListener = GenericListener.addGenericListener(
                    INumericErrorMaxFiles, this, "cclhlp03.htm#HDRCCL11LG4", 0,
                    JLabelErrorMaxFiles);
            INumericErrorMaxFiles.getDocument().removeDocumentListener(
                    errorMaxFilesListener);
            INumericErrorMaxFiles.getDocument().addDocumentListener(
                    new LoggingParmsListener());

            temp = new MaxSizeFld();
            INumericInfoMaxFileSize = temp;
            Util.setAccessibleFeatures(INumericInfoMaxFileSize,
                    "GATEWAYINFOMAXFILESIZE",
                    "GATEWAYINFOMAXFILESIZEDESCRIPTION", cat);
            infoFileSizeListener = GenericListener.addGenericListener(
                    INumericInfoMaxFileSize, this,
                    "cclhlp03.htm#HDRCCL11LG7", 0, JLabelInfoMaxFileSize);
            INumericInfoMaxFileSize.getDocument().removeDocumentListener(
                    infoFileSizeListener);
            INumericInfoMaxFileSize.getDocument().addDocumentListener(
                    new LoggingParmsListener());

            INumericInfoMaxFiles = temp.getAssociatedField();
            Util.setAccessibleFeatures(INumericInfoMaxFiles,
                    "GATEWAYINFOMAXFILES",
                    "GATEWAYINFOMAXFILESDESCRIPTION", cat);
            infoMaxFilesListener = GenericListener.addGenericListener(
                    INumericInfoMaxFiles, this, "cclhlp03.htm#HDRCCL11LG8", 0,
                    JLabelInfoMaxFiles);
            INumericInfoMaxFiles.getDocument().removeDocumentListener(
                    infoMaxFilesListener);
            INumericInfoMaxFiles.getDocument().addDocumentListener(
                    new LoggingParmsListener());

            // The log file name fields exclude only the percent sign; like the number fields, they
            // rerun CalculateErrors on each edit through LoggingParmsListener.
            JTextFieldErrorFileName = new RestrictedEntryField();
            JTextFieldErrorFileName.setColumns(24);
            JTextFieldErrorFileName.setExcludeChars("%");
            JTextFieldErrorFileName.setHorizontalAlignment(SwingConstants.LEFT);
            Util.setAccessibleFeatures(JTextFieldErrorFileName,
                    "GATEWAYERRORLOGFILENAME",
                    "GATEWAYERRORLOGFILENAMEDESCRIPTION", cat);
            JTextFieldErrorFileName.getDocument().addDocumentListener(
                    new LoggingParmsListener());
            GenericListener.addGenericListener(JTextFieldErrorFileName, this,
                    "cclhlp03.htm#HDRCCL11LG2", 0, JLabelErrorLogFilename);

            JTextFieldInfoFileName = new RestrictedEntryField();
            JTextFieldInfoFileName.setColumns(24);
            JTextFieldInfoFileName.setExcludeChars("%");
            JTextFieldInfoFileName.setHorizontalAlignment(SwingConstants.LEFT);
            Util.setAccessibleFeatures(JTextFieldInfoFileName,
                    "GATEWAYINFOLOGFILENAME",
                    "GATEWAYINFOLOGFILENAMEDESCRIPTION", cat);
            JTextFieldInfoFileName.getDocument().addDocumentListener(
                    new LoggingParmsListener());
            GenericListener.addGenericListener(JTextFieldInfoFileName, this,
                    "cclhlp03.htm#HDRCCL11LG6", 0, JLabelInfoLogFilename);
        }

        // The field starts disabled to match the stats recording checkbox, which starts
        // unselected; enableStatsRecording later switches the field and its label together. Each
        // key release also reruns CalculateErrors.
        JTextFieldStatsRecordingFilename = new RestrictedEntryField();
        JTextFieldStatsRecordingFilename.setColumns(24);
        JTextFieldStatsRecordingFilename.setExcludeChars("%");
        JTextFieldStatsRecordingFilename
                .setHorizontalAlignment(SwingConstants.LEFT);
        JTextFieldStatsRecordingFilename.setEnabled(false);
        Util.setAccessibleFeatures(JTextFieldStatsRecordingFilename,
                "STATSRECORDINGFILENAME",
                "STATSRECORDINGFILENAMEDESCRIPTION", cat);
        GenericListener.addGenericListener(JTextFieldStatsRecordingFilename,
                this, "cclhlp03.htm#HDRSTATSFILENAME", 0,
                JLabelStatsRecordingFilename);
        JTextFieldStatsRecordingFilename.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent arg0) {
            }

            public void keyPressed(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
                CalculateErrors();
            }
        });

        // Each RRM name field has its own RRMNamesListener, so the one-time warning state is kept
        // per field. The master name field starts disabled.
        if (Info.testCapability(1024L)) {
            JTextFieldRrmName = new RestrictedEntryField();
            Util.setAccessibleFeatures(JTextFieldRrmName,
                    "GATEWAYRRMNAME",
                    "GATEWAYRRMNAMEDESCRIPTION", cat);
            GenericListener.addGenericListener(JTextFieldRrmName, this,
                    "cclhlp03.htm#HDRRRMN1", RRMNAME_MAXLENGTH);
            JTextFieldRrmName.setMaxLength(RRMNAME_MAXLENGTH);
            JTextFieldRrmName.setColumns(RRMNAME_MAXLENGTH);
            JTextFieldRrmName.setExcludeChars(" ");
            RRMNamesListener rrm = new RRMNamesListener();
            JTextFieldRrmName.addKeyListener(rrm);
            JTextFieldRrmName.addFocusListener(rrm);

            JTextFieldMasterRrmName = new RestrictedEntryField();
            Util.setAccessibleFeatures(JTextFieldMasterRrmName,
                    "GATEWAYMASTERRRMNAME",
                    "GATEWAYMASTERRRMNAMEDESCRIPTION", cat);
            GenericListener.addGenericListener(JTextFieldMasterRrmName, this,
                    "cclhlp03.htm#HDRMRMN1", RRMNAME_MAXLENGTH);
            JTextFieldMasterRrmName.setMaxLength(RRMNAME_MAXLENGTH);
            JTextFieldMasterRrmName.setColumns(RRMNAME_MAXLENGTH);
            JTextFieldMasterRrmName.setExcludeChars(" ");
            JTextFieldMasterRrmName.setEnabled(false);
            RRMNamesListener mrrm = new RRMNamesListener();
            JTextFieldMasterRrmName.addKeyListener(mrrm);
            JTextFieldMasterRrmName.addFocusListener(mrrm);
        }

        JCheckBoxLogConDiscon = new JCheckBox(cat
                .getMessage("GATEWAYLOGCONNECTSDISCONNECTS"), false);
        JCheckBoxLogConDiscon.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxLogConDiscon,
                "GATEWAYLOGCONNECTSDISCONNECTS",
                "GATEWAYLOGCONNECTSDISCONNECTSDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxLogConDiscon, this,
                "cclhlp03.htm#HDRCONNLOG");

        JCheckBoxLogCicsMsgs = new JCheckBox(cat
                .getMessage("GATEWAYLOGCICSMSGS"), false);
        JCheckBoxLogCicsMsgs.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxLogCicsMsgs,
                "GATEWAYLOGCICSMSGS",
                "GATEWAYLOGCICSMSGSDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxLogCicsMsgs, this,
                "cclhlp03.htm#HDRCICSLOG");

        JCheckBoxHostnames = new JCheckBox(cat
                .getMessage("GATEWAYHOSTNAMES"), true);
        JCheckBoxHostnames.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxHostnames,
                "GATEWAYHOSTACCESSIBLENAME",
                "GATEWAYHOSTNAMESDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxHostnames, this,
                "cclhlp03.htm#HDRNONAMES");

        // When the checkbox changes, the filename row is switched first and CalculateErrors then
        // runs on the new enablement.
        JCheckBoxEnableStatsRecording = new JCheckBox(cat
                .getMessage("ENABLESTATSRECORDING"));
        Util.setAccessibleFeatures(JCheckBoxEnableStatsRecording,
                "STATSRECORDING",
                "STATSRECORDINGDESCRIPTION", cat);
        JCheckBoxEnableStatsRecording.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                enableStatsRecording();
                CalculateErrors();
            }
        });
        GenericListener.addGenericListener(JCheckBoxEnableStatsRecording, this,
                "cclhlp03.htm#HDRENABLESTATS");

        // The health interval field takes 1 to 9999 in four digits and starts at 60; it is only
        // shown, read and written under capability 1024.
        INumericHealthInterval = new NumTableFld(4);
        INumericHealthInterval.setDigitsAfterDP(0);
        INumericHealthInterval.setValue(60);
        INumericHealthInterval.setMinValue(1);
        INumericHealthInterval.setMaxValue(9999);
        INumericHealthInterval.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericHealthInterval.setGroupingSize(0);
        Util.setAccessibleFeatures(INumericHealthInterval,
                "GATEWAYHEALTHINTERVAL",
                "GATEWAYHEALTHINTERVALDESCRIPTION", cat);
        GenericListener.addGenericListener(INumericHealthInterval, this,
                "cclhlp03.htm#HDRDT2MG10");

        JCheckBoxEnableHealth = new JCheckBox(cat
                .getMessage("GATEWAYENABLEHEALTH"), true);
        JCheckBoxEnableHealth.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxEnableHealth,
                "GATEWAYENABLEHEALTH",
                "GATEWAYENABLEHEALTHDESCRIPTION", cat);
        GenericListener.addGenericListener(JCheckBoxEnableHealth, this,
                "cclhlp03.htm#HDRHEALTH");

        if (Info.testCapability(1024L)) {
            JCheckBoxSingleAddressSpace = new JCheckBox(cat
                    .getMessage("EXCICLIENTSINGLEADDRESSSPACE"), true);
            JCheckBoxSingleAddressSpace.setContentAreaFilled(false);
            JCheckBoxSingleAddressSpace.getAccessibleContext().setAccessibleName(
                    cat.getMessage("EXCICLIENTSINGLEADDRESSSPACEACCESSIBLENAME"));
            GenericListener.addGenericListener(JCheckBoxSingleAddressSpace,
                    this, "cclhlp03.htm#HDRBPXSHARE");
        }

        // The same checkbox carries a different label per capability, and its meaning flips with
        // it. readValues and writeValues store its selection directly as noinput under capability
        // 1024 and inverted otherwise; for example, without 1024 a ticked box writes noinput
        // false.
        String checkBoxMSGKey = null;
        String checkBoxACCESSIBLENAME = null;
        if (Info.testCapability(1024L)) {
            checkBoxMSGKey = "EXCICLIENTENABLESDSF";
            checkBoxACCESSIBLENAME = "EXCICLIENTENABLESDSFACCESSIBLENAME";
        } else {
            checkBoxMSGKey = "GATEWAYDISABLECONSOLE";
            checkBoxACCESSIBLENAME = "GATEWAYDISABLECONSOLEDESCRIPTION";
        }
        JCheckBoxDisableConsole = new JCheckBox(cat.getMessage(checkBoxMSGKey),
                true);
        JCheckBoxDisableConsole.setContentAreaFilled(false);
        JCheckBoxDisableConsole.getAccessibleContext().setAccessibleName(
                cat.getMessage(checkBoxACCESSIBLENAME));
        GenericListener.addGenericListener(JCheckBoxDisableConsole, this,
                "cclhlp03.htm#HDRENAB1");

        // Ticking an infinity checkbox disables the matching number field, and writeValues then
        // stores -1 instead of the field's value; the worker and HTTP connection checkboxes below
        // follow the same pattern.
        JCheckBoxMaxConnect = new JCheckBox(cat
                .getMessage("GATEWAYINFINITY"), false);
        JCheckBoxMaxConnect.setContentAreaFilled(false);
        Util.setAccessibleFeatures(JCheckBoxMaxConnect,
                "GATEWAYINFINITY",
                "GATEWAYINFINITYDESCRIPTION", cat);
        JCheckBoxMaxConnect.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                INumericMaxConnect.setEnabled(!(JCheckBoxMaxConnect
                        .isSelected()));
            }
        });

        GenericListener.addGenericListener(JCheckBoxMaxConnect, this,
                "cclhlp03.htm#HDRMAXI1");

        JCheckBoxMaxWorker = new JCheckBox(cat
                .getMessage("GATEWAYINFINITY"), false);
        Util.setAccessibleFeatures(JCheckBoxMaxWorker,
                "GATEWAYINFINITY",
                "GATEWAYINFINITYWORKERDESCRIPTION", cat);
        JCheckBoxMaxWorker.setContentAreaFilled(false);
        JCheckBoxMaxWorker.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                INumericMaxWorker.setEnabled(!(JCheckBoxMaxWorker.isSelected()));
            }
        });
        GenericListener.addGenericListener(JCheckBoxMaxWorker, this,
                "cclhlp03.htm#HDRMAXI2");

        JCheckBoxMaxHttpConnect = new JCheckBox(cat
                .getMessage("GATEWAYINFINITY"), false);
        Util.setAccessibleFeatures(JCheckBoxMaxHttpConnect,
                "GATEWAYINFINITY",
                "GATEWAYINFINITYHTTPCONNECTDESCRIPTION", cat);
        JCheckBoxMaxHttpConnect.setContentAreaFilled(false);
        JCheckBoxMaxHttpConnect.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                INumericMaxHttpConnect.setEnabled(!(JCheckBoxMaxHttpConnect
                        .isSelected()));
            }
        });
        GenericListener.addGenericListener(JCheckBoxMaxHttpConnect, this,
                "cclhlp03.htm#HDRMAXHTTPCONNECT");

        // The logging checkbox and the two combos exist only without capability 1024.
        // Use-same-settings starts ticked, so on a fresh panel createLoggingPanel greys out the
        // info rows.
        if (!Info.testCapability(1024L)) {
            JCheckBoxUseSameSettings = new JCheckBox(cat
                    .getMessage("GATEWAYUSESAMESETTINGS"));
            Util.setAccessibleFeatures(JCheckBoxUseSameSettings,
                    "GATEWAYUSESAMESETTINGS",
                    "GATEWAYUSESAMESETTINGSDESCRIPTION", cat);
            JCheckBoxUseSameSettings.setContentAreaFilled(false);
            JCheckBoxUseSameSettings.setSelected(true);
            JCheckBoxUseSameSettings.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    useSameSettings();
                    CalculateErrors();
                }
            });
            GenericListener.addGenericListener(JCheckBoxUseSameSettings, this,
                    "cclhlp03.htm#HDRCCL11LG9");

            JComboBoxErrorDest = new JComboBox();
            JComboBoxErrorDest.setOpaque(false);
            Util.setAccessibleFeatures(JComboBoxErrorDest,
                    "GATEWAYLOGDESTINATION",
                    "GATEWAYLOGDESTINATIONDESCRIPTION", cat);
            JComboBoxErrorDest.addItem(cat
                    .getMessage("GATEWAYFILEDESTINATION"));
            JComboBoxErrorDest.addItem(cat
                    .getMessage("GATEWAYCONSOLEDESTINATION"));
            GenericListener.addGenericListener(JComboBoxErrorDest, this,
                    "cclhlp03.htm#HDRCCL11LG1");
            // Choosing console greys out the error file rows and choosing file re-enables them;
            // the combo itself stays enabled, and the error count is then recalculated.
            JComboBoxErrorDest.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (JComboBoxErrorDest.getSelectedIndex() == consoleIndex)
                        setErrorEnablement(false);
                    else
                        setErrorEnablement(true);
                    CalculateErrors();
                }
            });

            JComboBoxInfoDest = new JComboBox();
            JComboBoxInfoDest.setOpaque(false);
            Util.setAccessibleFeatures(JComboBoxInfoDest,
                    "GATEWAYLOGDESTINATION",
                    "GATEWAYLOGDESTINATIONDESCRIPTION", cat);
            JComboBoxInfoDest
                    .addItem(cat.getMessage("GATEWAYFILEDESTINATION"));
            JComboBoxInfoDest.addItem(cat
                    .getMessage("GATEWAYCONSOLEDESTINATION"));
            GenericListener.addGenericListener(JComboBoxInfoDest, this,
                    "cclhlp03.htm#HDRCCL11LG5");
            // Choosing console greys out the three info file rows and choosing file re-enables
            // them before the error count is recalculated.
            JComboBoxInfoDest.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (JComboBoxInfoDest.getSelectedIndex() == consoleIndex) {
                        JLabelInfoLogFilename.setEnabled(false);
                        JLabelInfoMaxFiles.setEnabled(false);
                        JLabelInfoMaxFileSize.setEnabled(false);
                        JTextFieldInfoFileName.setEnabled(false);
                        INumericInfoMaxFiles.setEnabled(false);
                        INumericInfoMaxFileSize.setEnabled(false);
                    } else {
                        JLabelInfoLogFilename.setEnabled(true);
                        JLabelInfoMaxFiles.setEnabled(true);
                        JLabelInfoMaxFileSize.setEnabled(true);
                        JTextFieldInfoFileName.setEnabled(true);
                        INumericInfoMaxFiles.setEnabled(true);
                        INumericInfoMaxFileSize.setEnabled(true);
                    }
                    CalculateErrors();
                }
            });
        }

        JTextFieldReqestExit = new RestrictedEntryField();
        JTextFieldReqestExit.setExcludeChars(",;");
        JTextFieldReqestExit.setColumns(30);
        Util.setAccessibleFeatures(JTextFieldReqestExit,
                "REQUESTEXITSSUITEFIELDNAME",
                "REQUESTEXITSSUITEFIELDDESCRIPTION", cat);
        GenericListener.addGenericListenerHelpOnly(JTextFieldReqestExit, this,
                "cclhlp03.htm#HDRCCL11RSS02");
        // Every insertion, removal or attribute change in the entry field re-evaluates whether Add
        // is enabled.
        JTextFieldReqestExit.getDocument().addDocumentListener(
                new DocumentListener() {
                    public void insertUpdate(DocumentEvent e) {
                        checkReqestExitField();
                    }

                    public void removeUpdate(DocumentEvent e) {
                        checkReqestExitField();
                    }

                    public void changedUpdate(DocumentEvent e) {
                        checkReqestExitField();
                    }
                });

        // The model holds the request exits in display order, and writeValues copies them into an
        // array in that same order.
        ListModelReqestExits = new DefaultListModel();
        JListReqestExits = new JList(ListModelReqestExits);
        Util.setAccessibleFeatures(JListReqestExits,
                "REQUESTEXITSSUITESLISTACCESSIBLENAME",
                "REQUESTEXITSSUITESLISTDESCRIPTION", cat);
        GenericListener.addGenericListenerHelpOnly(JListReqestExits, this,
                "cclhlp04.htm#HDRCCL11RSS02");
        JListReqestExits.setCellRenderer(new DefaultListCellRenderer());

        JButtonRemove = new JButton(cat.getMessage("GATEWAYREMOVEBUTTON"));
        Util.setAccessibleFeatures(JButtonRemove,
                "GATEWAYREMOVEBUTTON",
                "REQUESTEXITSSUITESREMOVEBUTTONDESCRIPTION", cat);
        GenericListener.addGenericListenerHelpOnly(JButtonRemove, this,
                "cclhlp04.htm#HDRCCL11RSS02");

        // Every selected entry is removed by equality. removeElement deletes the first match,
        // which is enough because Add and readValues never admit duplicates. Removing the selected
        // rows normally leaves nothing selected, so Remove is then disabled.
        JButtonRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (JListReqestExits.isSelectionEmpty())
                    return;
                Object selected[] = JListReqestExits.getSelectedValues();
                for (int i = 0; i < selected.length; i++)
                    ListModelReqestExits.removeElement(selected[i]);
                if (JListReqestExits.isSelectionEmpty())
                    JButtonRemove.setEnabled(false);
                // mark that a change has been made
                enableUndo();
            }
        });

        // Both buttons get the preferred Dimension of the wider one, so Add and Remove, stacked in
        // column 3, have the same width.
        JButtonAdd = new JButton(cat.getMessage("GATEWAYADDBUTTON"));
        Dimension prefAdd = JButtonAdd.getPreferredSize();
        Dimension prefRemove = JButtonRemove.getPreferredSize();
        if (prefAdd.getWidth() < prefRemove.getWidth()) {
            JButtonAdd.setPreferredSize(prefRemove);
        } else {
            JButtonRemove.setPreferredSize(prefAdd);
        }
        Util.setAccessibleFeatures(JButtonAdd,
                "GATEWAYADDBUTTON",
                "REQUESTEXITSSUITEFIELDADDBUTTONDESCRIPTION", cat);
        GenericListener.addGenericListenerHelpOnly(JButtonAdd, this,
                "cclhlp04.htm#HDRCCL11RSS02");

        // An empty field or an exact, case-sensitive duplicate is ignored, and the entry field is
        // not cleared after adding. The scroll target starts 10 pixels above the bottom of the
        // list view; for example, a 200 pixel view gives a rectangle starting at y 190, which
        // brings the newly appended last row into view.
        JButtonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String newString = JTextFieldReqestExit.getText();
                if (newString.equals(""))
                    return;
                if (ListModelReqestExits.contains(newString))
                    return;
                ListModelReqestExits.addElement(newString);
                JViewport v = JScrollReqestExits.getViewport();
                Dimension d = v.getView().getSize();
                v.scrollRectToVisible(new Rectangle(0, d.height - 10, d.width,
                        d.height));
                // mark that a change has been made
                enableUndo();
            }
        });

        JListReqestExits.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                checkReqestExitsList();
            }
        });
        // Sets the starting state before any input: Add and Remove are both disabled, because the
        // field and the list are empty.
        checkReqestExitField();
        checkReqestExitsList();

        // Undo reloads every field from gatewaySettings through readValues, discarding edits that
        // writeValues has not yet stored.
        JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
        JButtonUndoChanges.setContentAreaFilled(true);
        Util.setAccessibleFeatures(JButtonUndoChanges, "UNDO",
                "UNDODESCRIPTION", cat);
        JButtonUndoChanges.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                readValues();
            }
        });

        // default, minimum and maximum in seconds
        JStatsIntervalTime = new TimeField(cat
                .getMessage("STATSINTERVALNAME"), 10800,
                60, 86400);
        GenericListener.addGenericListener(JStatsIntervalTime, this,
                "cclhlp03.htm#HDRSTATINT", 8, JLabelStatsInterval);

        // End of day runs from 0 to 86399 seconds, that is 00:00:00 to 23:59:59, with midnight as
        // the default. The interval above defaults to 10800 seconds, 3 hours, within 60 seconds to
        // 86400 seconds, one day.
        JStatsEndOfDayTime = new TimeField(cat
                .getMessage("STATSENDOFDAYNAME"),
                0, 0,
                86399);
        GenericListener.addGenericListener(JStatsEndOfDayTime, this,
                "cclhlp03.htm#HDRSTATEOD", 8, JLabelStatsEndOfDay);

        return false;
    }

    /*
     * This method reads values from the gatewaySettings object which is
     * initialised with values from the configuration file.
     * 
     * @return boolean false to indicate that we have not made any changes to
     * the data.
     */
    public boolean readValues() {
        // canUpdateChanges stays false while every field below is refilled and is set back to true
        // only at the end, just before Undo is disabled; if a step throws, the flag is left false.
        ConfigTool.canUpdateChanges = false;

        INumericInitConnect.setValue(gatewaySettings.getInitConnect());

        // Maximum connections
        int value = gatewaySettings.getMaxConnect();
        // A stored -1 means no limit. Without capability 16384 it ticks the infinity checkbox and
        // leaves the number field at its previous value. With capability 16384 the panel has no
        // checkbox, so -1 goes into the field. Any other value, such as 250, is shown in the field
        // and clears the checkbox.
        if ((!Info.testCapability(16384L) && value == -1)) {
            JCheckBoxMaxConnect.setSelected(true);
        } else {
            INumericMaxConnect.setValue(value);
            JCheckBoxMaxConnect.setSelected(false);
        }

        INumericInitWorker.setValue(gatewaySettings.getInitWorker());

        // Maximum workers
        value = gatewaySettings.getMaxWorker();
        if ((!Info.testCapability(16384L) && value == -1)) {
            JCheckBoxMaxWorker.setSelected(true);
        } else {
            INumericMaxWorker.setValue(value);
            JCheckBoxMaxWorker.setSelected(false);
        }

        // Maximum HTTP connections
        value = gatewaySettings.getMaxHttpConnect();
        if ((!Info.testCapability(16384L) && value == -1)) {
            JCheckBoxMaxHttpConnect.setSelected(true);
        } else {
            INumericMaxHttpConnect.setValue(value);
            JCheckBoxMaxHttpConnect.setSelected(false);
        }

        INumericWorkerTimeout.setValue(gatewaySettings.getWorkertimeout());
        INumericCloseTimeout.setValue(gatewaySettings.getClosetimeout());
        INumericLocalAdminPort.setValue(gatewaySettings.getLocalAdminPort());
        INumericHealthInterval.setValue(gatewaySettings.getHealthInterval());

        // A null request exit or plug-in name becomes an empty field, which writeValues will write
        // back as an empty string.
        if (gatewaySettings.getCicsRequestExit() != null) {
            JTextFieldCRExit.setText(gatewaySettings.getCicsRequestExit());
        } else {
            JTextFieldCRExit.setText("");
        }

        if (gatewaySettings.getCicsInterceptPlugin() != null) {
            JTextFieldCIPlugin.setText(gatewaySettings.getCicsInterceptPlugin());
        } else {
            JTextFieldCIPlugin.setText("");
        }

        // A stats API port left in these settings is handed over once per panel to
        // ConfigTool.gatewayStatsPanel. The port is copied and that panel's handler is switched on
        // only if its handler checkbox is not already ticked. The notice is shown either way.
        if (gatewaySettings.getStatsAPIPort() != null
                && shownDeprecatedStatsPortMessage == false) {
            if (ConfigTool.gatewayStatsPanel.enableHandler.isSelected() == false) {
                ConfigTool.gatewayStatsPanel.gatewayStatsSettings
                        .setPort(gatewaySettings.getStatsAPIPort());
                ConfigTool.gatewayStatsPanel.setEnabled(true);
                ConfigTool.gatewayStatsPanel.enableHandler.setSelected(true);
            }

            JOptionPane.showMessageDialog(this, cat
                    .getMessage("STATSPORTDEPRECATED"), cat
                    .getMessage("STATSPORTDEPRECATEDTITLE"),
                    JOptionPane.INFORMATION_MESSAGE);
            shownDeprecatedStatsPortMessage = true;
        }

        JStatsIntervalTime.setTime(gatewaySettings.getStatsIntervalTime());
        JStatsEndOfDayTime.setTime(gatewaySettings.getStatsEndOfDayTime());
        // Ticking the checkbox here fires its item listener only if the state changes, and that
        // enables the filename row; the filename text is filled in regardless of the checkbox
        // state.
        JCheckBoxEnableStatsRecording.setSelected(gatewaySettings
                .getStatsRecording());
        JTextFieldStatsRecordingFilename.setText(gatewaySettings
                .getStatsFilename());

        if (Info.testCapability(1024L)) {
            JCheckBoxEnableHealth.setSelected(gatewaySettings
                    .getHealthReporting());
        }

        // Requires os390Settings to have been supplied through setOS390Settings; the checkbox is
        // ticked when BPXShareAs equals "Yes" in any case.
        if (Info.testCapability(1024L)) {
            JCheckBoxSingleAddressSpace
                    .setSelected((os390Settings.getBPXShareAs())
                            .equalsIgnoreCase("Yes"));
        }

        JCheckBoxLogConDiscon.setSelected(gatewaySettings
                .getConnectionDisconnection());
        JCheckBoxLogCicsMsgs.setSelected(gatewaySettings.getCicsMessages());
        // The hostnames checkbox is the inverse of nonames: a stored nonames of true shows it
        // unticked.
        JCheckBoxHostnames.setSelected(!(gatewaySettings.getNonames()));
        if (Info.testCapability(1024L)) {
            JCheckBoxDisableConsole.setSelected(gatewaySettings.getNoinput());
        } else {
            JCheckBoxDisableConsole
                    .setSelected(!(gatewaySettings.getNoinput()));
        }

        // The two destination strings decide which logging widgets are filled. Only "file" and
        // "console" are recognised. Any other value, or a file destination under capability 1024,
        // ends in the unsupported-destination warning.
        String errorDest = gatewaySettings.getErrorDest();
        String infoDest = gatewaySettings.getInfoDest();

        // On Windows all logs go to file
        if (Info.isWin()) {
            // On Windows a non-file destination is rewritten in gatewaySettings itself, not just
            // in the widgets. It gets DEFAULT_GATEWAY_LOG_NAME and the limits currently shown in
            // the number fields. The warning below is shown once, even when both destinations were
            // rewritten.
            boolean isChangeMade = false;
            if (!(errorDest.equalsIgnoreCase(DESTINATION_FILE))) {
                isChangeMade = true;
                // Setting error destination to file
                errorDest = DESTINATION_FILE;
                gatewaySettings.setErrorDest(errorDest);
                // Setting default error logsettings to file
                gatewaySettings.setErrorFileName(DEFAULT_GATEWAY_LOG_NAME);
                gatewaySettings.setErrorMaxFiles((int) INumericErrorMaxFiles
                        .getValue());
                gatewaySettings.setErrorFileSize((int) INumericErrorMaxFileSize
                        .getValue());
            }

            if (!(infoDest.equalsIgnoreCase(DESTINATION_FILE))) {
                isChangeMade = true;
                // Setting info destination to file
                infoDest = DESTINATION_FILE;
                gatewaySettings.setInfoDest(infoDest);
                // Setting default info log settings to file
                gatewaySettings.setInfoFileName(DEFAULT_GATEWAY_LOG_NAME);
                gatewaySettings.setInfoMaxFiles((int) INumericInfoMaxFiles
                        .getValue());
                gatewaySettings.setInfoFileSize((int) INumericInfoMaxFileSize
                        .getValue());
            }

            // Displaying current log destination has changed
            if (isChangeMade) {
                displayLogDestinationWarning();
            }
        }

        // Error logging goes to the console
        if (errorDest.equalsIgnoreCase(DESTINATION_CONSOLE)) {
            // With the error log on console, the info log may still go to a file. In that case
            // use-same-settings is cleared, so the info rows keep their own values loaded from the
            // settings.
            if (!Info.testCapability(1024L)) {
                JComboBoxErrorDest.setSelectedIndex(consoleIndex);
            }
            if (infoDest.equalsIgnoreCase(DESTINATION_FILE)
                    && !Info.testCapability(1024L)) {
                JCheckBoxUseSameSettings.setSelected(false);
                JComboBoxInfoDest.setSelectedIndex(fileIndex);
                JTextFieldInfoFileName.setText(gatewaySettings
                        .getInfoFileName());
                INumericInfoMaxFiles.setValue(gatewaySettings.getInfoMaxFiles());
                INumericInfoMaxFileSize.setValue(gatewaySettings
                        .getInfoFileSize());

            } else {
                // Otherwise use-same-settings is ticked, and its item listener greys out the info
                // rows if the state changes. An info destination that is neither console nor a
                // usable file also gets the warning.
                if (!Info.testCapability(1024L)) {
                    JCheckBoxUseSameSettings.setSelected(true);
                }
                if (!infoDest.equalsIgnoreCase(DESTINATION_CONSOLE)) {
                    // info logging isn't on the console
                    displayLogDestinationWarning();
                }
            }

        } else {
            // The error logging destination is in the file
            // The info logging destination is not necessary to be in the file
            if (errorDest.equalsIgnoreCase(DESTINATION_FILE)
                    && !Info.testCapability(1024L)) {
                // With the error log going to a file, the error rows are loaded first so they can
                // be compared with the info rows below.
                JComboBoxErrorDest.setSelectedIndex(fileIndex);
                JTextFieldErrorFileName.setText(gatewaySettings
                        .getErrorFileName());
                INumericErrorMaxFiles.setValue(gatewaySettings
                        .getErrorMaxFiles());
                INumericErrorMaxFileSize.setValue(gatewaySettings
                        .getErrorFileSize());

                // check that the same settings were given for info and error
                // log files
                if (infoDest.equalsIgnoreCase(DESTINATION_FILE)) {
                    JComboBoxInfoDest.setSelectedIndex(fileIndex);
                    JTextFieldInfoFileName.setText(gatewaySettings
                            .getInfoFileName());
                    INumericInfoMaxFiles.setValue(gatewaySettings
                            .getInfoMaxFiles());
                    INumericInfoMaxFileSize.setValue(gatewaySettings
                            .getInfoFileSize());

                    // Use-same-settings is ticked only when name, file count and file size all
                    // match, for example both "app.log" with 3 files of the same size; a different
                    // count alone keeps the info rows separate. useSameSettings is called directly
                    // in both branches because setSelected fires no item event when the state does
                    // not change, so the listener alone would not refresh enablement.
                    if ((JTextFieldErrorFileName.getText())
                            .equals(JTextFieldInfoFileName.getText())
                            && (INumericErrorMaxFiles.getValue() == INumericInfoMaxFiles
                                    .getValue())
                            && (INumericErrorMaxFileSize.getValue() == INumericInfoMaxFileSize
                                    .getValue())) {
                        JCheckBoxUseSameSettings.setSelected(true);
                        // we have set the CheckBox above. Now we need to
                        // greyout various logging entry fields and to do this
                        // we need to call
                        // useSameSettings().
                        useSameSettings();
                    } else {
                        JCheckBoxUseSameSettings.setSelected(false);
                        // refresh the enablement of the info log fields
                        useSameSettings();
                    }

                } else {
                    // Any info destination other than file is shown as console; a value that is
                    // not console either also gets the warning.
                    JComboBoxInfoDest.setSelectedIndex(consoleIndex);
                    JCheckBoxUseSameSettings.setSelected(false);
                    if (!(infoDest.equalsIgnoreCase(DESTINATION_CONSOLE))) {
                        displayLogDestinationWarning();
                    }
                }
            } else {
                // The error destination is not usable here
                // Displaying warning

                // The info destination is in the file
                if (infoDest.equalsIgnoreCase(DESTINATION_FILE)
                        && !Info.testCapability(1024L)) {
                    // The error destination is unusable here, so only the info rows are loaded.
                    // The warning after this if-else is shown on every path through this branch.
                    JCheckBoxUseSameSettings.setSelected(false);
                    JComboBoxInfoDest.setSelectedIndex(fileIndex);
                    JTextFieldInfoFileName.setText(gatewaySettings.getInfoFileName());
                    INumericInfoMaxFiles.setValue(gatewaySettings.getInfoMaxFiles());
                    INumericInfoMaxFileSize.setValue(gatewaySettings.getInfoFileSize());
                }

                // The info destination is on the console
                else {
                    if (infoDest.equalsIgnoreCase(DESTINATION_CONSOLE)
                            && !Info.testCapability(1024L)) {
                        JComboBoxInfoDest.setSelectedIndex(consoleIndex);
                    }
                }
                // Displaying logging destination warning
                displayLogDestinationWarning();
            }
        }

        // The request exit entry field and list are emptied first, so a reload through Undo does
        // not keep earlier entries; duplicates in the stored array are dropped while copying.
        JTextFieldReqestExit.setText("");
        ListModelReqestExits.clear();
        String reqestExitsList[] = gatewaySettings.getReqestExits();
        if (reqestExitsList != null) {
            // An empty stored array is turned into null in the settings object, the same form
            // writeValues uses for an empty list.
            if (reqestExitsList.length == 0)
                gatewaySettings.setReqestExits(null);
            for (int i = 0; i < reqestExitsList.length; i++) {
                if (!ListModelReqestExits.contains(reqestExitsList[i]))
                    ListModelReqestExits.addElement(reqestExitsList[i]);
            }
            // Selecting the first entry fires the list selection listener, which enables Remove.
            if (ListModelReqestExits.size() > 0)
                JListReqestExits.setSelectedIndex(0);
        }

        // Requires os390Panel to be set. XA support is pushed into that panel here, and
        // writeValues reads it back from os390Panel.JCheckBoxEnableXA.
        if (Info.testCapability(1024L)) {
            os390Panel.setXASupport(gatewaySettings.getXaSupport());
        }

        ConfigTool.canUpdateChanges = true;
        JButtonUndoChanges.setEnabled(false);

        return false;
    }

    /**
     * This method overrides the Java toString() method.
     * 
     * @return String The message which can be used by, for example, the JTree
     * Gateway node.
     */
    public String toString() {

        // cat is fetched on demand so the node label can still be produced if cat has not been
        // assigned.
        if (cat == null) {
            cat = ConfigTool.getMessageCatalogue();
        }
        return cat.getMessage("GATEWAY");

    }

    /*
     * This method writes updates to gatewaySettings to be processed by file IO.
     * 
     * @return boolean This returns true. Editable fields have been checked in
     * the GUI so all values are legal.
     */
    public boolean writeValues() {
        gatewaySettings.setInitConnect((int) INumericInitConnect
                .getValue());

        gatewaySettings.setInitWorker((int) INumericInitWorker.getValue());

        // -1 stands for no limit when the infinity checkbox is ticked. Otherwise the stored
        // maximum is never below the initial value: a maximum of 5 with an initial value of 10
        // writes 10.
        if (JCheckBoxMaxConnect.isSelected()) {
            gatewaySettings.setMaxConnect(-1);
        } else {

            int letMax = (int) INumericMaxConnect.getValue();
            int letInit = (int) INumericInitConnect.getValue();
            if (letMax < letInit) {
                gatewaySettings.setMaxConnect(letInit);
            } else {
                gatewaySettings.setMaxConnect(letMax);
            }
        }

        // Workers follow the same rule: with the infinity checkbox ticked -1 is stored, and
        // otherwise the larger of the maximum and the initial worker count is stored.
        if (JCheckBoxMaxWorker.isSelected()) {
            gatewaySettings.setMaxWorker(-1);
        } else {
            int letMax = (int) INumericMaxWorker.getValue();
            int letInit = (int) INumericInitWorker.getValue();
            if (letMax < letInit) {
                gatewaySettings.setMaxWorker(letInit);
            } else {
                gatewaySettings.setMaxWorker(letMax);
            }
        }

        // HTTP connections have no initial value to compare with, so the field value is written
        // unchanged unless the infinity checkbox is ticked.
        if (JCheckBoxMaxHttpConnect.isSelected()) {
            gatewaySettings.setMaxHttpConnect(-1);
        } else {
            gatewaySettings.setMaxHttpConnect((int) INumericMaxHttpConnect
                    .getValue());
        }

        gatewaySettings.setWorkertimeout((int) INumericWorkerTimeout
                .getValue());

        gatewaySettings.setClosetimeout((int) INumericCloseTimeout
                .getValue());

        gatewaySettings.setLocalAdminPort((int) INumericLocalAdminPort
                .getValue());

        gatewaySettings.setStatsIntervalTime(JStatsIntervalTime.getTime());

        gatewaySettings.setStatsEndOfDayTime(JStatsEndOfDayTime.getTime());

        gatewaySettings.setCicsRequestExit(JTextFieldCRExit.getText());

        gatewaySettings.setCicsInterceptPlugin(JTextFieldCIPlugin.getText());

        gatewaySettings.setStatsRecording(JCheckBoxEnableStatsRecording
                .isSelected());

        // Stats recording always gets the file destination, whatever the recording checkbox says.
        gatewaySettings.setStatsRecordingDest(DESTINATION_FILE);

        gatewaySettings.setStatsRecordingFilename(JTextFieldStatsRecordingFilename
                .getText());

        // Health reporting and its interval are written only under capability 1024, matching where
        // the panel shows them.
        if (Info.testCapability(1024L)) {
            gatewaySettings
                    .setHealthReporting(JCheckBoxEnableHealth.isSelected());

            gatewaySettings.setHealthInterval((int) INumericHealthInterval
                    .getValue());
        }

        gatewaySettings.setConnectionDisconnection(JCheckBoxLogConDiscon
                .isSelected());
        gatewaySettings.setCicsMessages(JCheckBoxLogCicsMsgs.isSelected());

        gatewaySettings.setNonames(!JCheckBoxHostnames.isSelected());
        if (Info.testCapability(1024L)) {
            gatewaySettings.setNoinput(JCheckBoxDisableConsole.isSelected());
        } else {
            gatewaySettings.setNoinput(!JCheckBoxDisableConsole.isSelected());
        }

        // Under capability 1024 both logs are set to console, and file names and limits in the
        // settings object are left untouched. Otherwise each destination is taken from logDests by
        // combo index. With use-same-settings ticked, the info log copies every error value,
        // including the error destination, whatever the greyed-out info rows show.
        if (Info.testCapability(1024L)) {
            // Always write console logging
            gatewaySettings.setErrorDest(DESTINATION_CONSOLE);
            gatewaySettings.setInfoDest(DESTINATION_CONSOLE);
        } else {
            // Process user selected values
            gatewaySettings
                    .setErrorDest(logDests[JComboBoxErrorDest.getSelectedIndex()]);
            gatewaySettings.setErrorFileName(JTextFieldErrorFileName.getText());
            gatewaySettings.setErrorMaxFiles((int) INumericErrorMaxFiles
                    .getValue());
            gatewaySettings.setErrorFileSize((int) INumericErrorMaxFileSize
                    .getValue());
            if (JCheckBoxUseSameSettings.isSelected()) {
                gatewaySettings
                        .setInfoDest(logDests[JComboBoxErrorDest.getSelectedIndex()]);
                gatewaySettings.setInfoFileName(JTextFieldErrorFileName
                        .getText());
                gatewaySettings
                        .setInfoMaxFiles((int) INumericErrorMaxFiles
                                .getValue());
                gatewaySettings
                        .setInfoFileSize((int) INumericErrorMaxFileSize
                                .getValue());
            } else {
                gatewaySettings
                        .setInfoDest(logDests[JComboBoxInfoDest.getSelectedIndex()]);
                gatewaySettings.setInfoFileName(JTextFieldInfoFileName
                        .getText());
                gatewaySettings.setInfoMaxFiles((int) INumericInfoMaxFiles
                        .getValue());
                gatewaySettings.setInfoFileSize((int) INumericInfoMaxFileSize
                        .getValue());
            }

        }

        // BPXShareAs is written in upper case, and readValues compares it case-insensitively, so
        // "YES" reads back as ticked.
        if (Info.testCapability(1024L)) {
            if (JCheckBoxSingleAddressSpace.isSelected()) {
                os390Settings.setBPXShareAs("YES");
            } else {
                os390Settings.setBPXShareAs("NO");
            }
            gatewaySettings.setXaSupport(os390Panel.JCheckBoxEnableXA.isSelected());
        }

        // An empty list is stored as null rather than as an empty array, matching the form
        // readValues turns an empty array into.
        if (ListModelReqestExits.size() == 0) {
            gatewaySettings.setReqestExits(null);
        } else {
            int i;
            String newList[] = new String[ListModelReqestExits.size()];
            for (i = 0; i < newList.length; i++) {
                newList[i] = (String) (ListModelReqestExits.get(i));
            }
            gatewaySettings.setReqestExits(newList);
        }

        return true;
    }

    /*
     * This method overrides the Java paint method.
     * 
     * @param g Contains the graphics context.
     */
    public void paint(Graphics g) {
        // When ConfigTool supplies a bold interface font, the title label gets it on every paint;
        // a null font leaves the label's font unchanged.
        super.paint(g);
        Font myBoldFont = ConfigTool.getInterfaceFontBOLD();

        // Use the interfaceFont (if specified)
        if (myBoldFont != null) {
            JLabelTitle.setFont(myBoldFont);
            g.setFont(myBoldFont);
        }
    }

    /*
     * This method supplies the help file which appears when the user clicks on
     * the Help button.
     * 
     * @return String The name of the HTML help file.
     */

    public String getHelpFile() {
        return "cclhlp03.htm";
    }

    /*
     * Method that handles enablement of log settings
     */
    private void setErrorEnablement(boolean enable) {
        // Switches the three error file rows, labels and fields, together. The destination combo
        // is not touched, so the user can switch back to file.
        JLabelErrorLogFilename.setEnabled(enable);
        JLabelErrorMaxFiles.setEnabled(enable);
        JLabelErrorMaxFileSize.setEnabled(enable);
        JTextFieldErrorFileName.setEnabled(enable);
        INumericErrorMaxFiles.setEnabled(enable);
        INumericErrorMaxFileSize.setEnabled(enable);
    }

    /*
     * Method that handles enablement of Stats Recording file setting
     */
    private void enableStatsRecording() {
        if (JCheckBoxEnableStatsRecording.isSelected()) {
            JLabelStatsRecordingFilename.setEnabled(true);
            JTextFieldStatsRecordingFilename.setEnabled(true);
        } else {
            JLabelStatsRecordingFilename.setEnabled(false);
            JTextFieldStatsRecordingFilename.setEnabled(false);
        }
    }

    /*
     * Method that handles enablement of same log settings
     */
    private void useSameSettings() {
        // When ticked, every info row is greyed out, the destination row included. When unticked,
        // the destination row is re-enabled, but the file rows are re-enabled only if the info
        // combo is on file.
        if (JCheckBoxUseSameSettings.isSelected()) {
            JLabelInfoDestinationFile.setEnabled(false);
            JLabelInfoDestination.setEnabled(false);
            JComboBoxInfoDest.setEnabled(false);
            JLabelInfoLogFilename.setEnabled(false);
            JTextFieldInfoFileName.setEnabled(false);
            JLabelInfoMaxFiles.setEnabled(false);
            INumericInfoMaxFiles.setEnabled(false);
            JLabelInfoMaxFileSize.setEnabled(false);
            INumericInfoMaxFileSize.setEnabled(false);
        } else {
            JLabelInfoDestinationFile.setEnabled(true);
            JLabelInfoDestination.setEnabled(true);
            JComboBoxInfoDest.setEnabled(true);
            if (JComboBoxInfoDest.getSelectedIndex() == fileIndex) {
                JLabelInfoLogFilename.setEnabled(true);
                JTextFieldInfoFileName.setEnabled(true);
                JLabelInfoMaxFiles.setEnabled(true);
                INumericInfoMaxFiles.setEnabled(true);
                JLabelInfoMaxFileSize.setEnabled(true);
                INumericInfoMaxFileSize.setEnabled(true);
            }
        }
    }

    /*
     * Overrides ConfigPanel to add cross-field validation
     */
    protected void CalculateErrors() {
        // Starts from the inherited count and adds one error for each mismatched pair. The extra
        // checks apply only when both logs go to a file under the same name with use-same-settings
        // unticked. Then max files and max file size must match as text: for example, info "3"
        // against error "5" flags both max-files labels and adds 1. A matching pair has its labels
        // cleared.
        super.CalculateErrors();

        // check for additional error conditions
        if (!Info.testCapability(1024L)
                && JComboBoxInfoDest.getSelectedIndex() == fileIndex
                && JComboBoxErrorDest.getSelectedIndex() == fileIndex
                && (JTextFieldErrorFileName.getText())
                        .equals(JTextFieldInfoFileName.getText())
                && !JCheckBoxUseSameSettings.isSelected()) {
            if ((INumericInfoMaxFiles.getText())
                    .equals(INumericErrorMaxFiles.getText())) {
                infoMaxFilesListener.setLabelForError(false);
                errorMaxFilesListener.setLabelForError(false);
            } else {
                infoMaxFilesListener.setLabelForError(true);
                errorMaxFilesListener.setLabelForError(true);
                errors++;
            }

            if ((INumericInfoMaxFileSize.getText())
                    .equals(INumericErrorMaxFileSize.getText())) {
                infoFileSizeListener.setLabelForError(false);
                errorFileSizeListener.setLabelForError(false);
            } else {
                infoFileSizeListener.setLabelForError(true);
                errorFileSizeListener.setLabelForError(true);
                errors++;
            }
        }
        // Repaints so that changes to label error marking become visible.
        repaint();
    }

    /**
     * Builds the unsupported-destination dialog on ConfigTool.f, gives it and its first button
     * accessible names, and shows it. Afterwards the configuration is flagged as changed and
     * ConfigTool.statusFilename is enabled, even though the user has edited nothing.
     */
    private void displayLogDestinationWarning() {

        // Displaying warning dialog
        CFGYesNoDialog f_dialog = new CFGYesNoDialog(ConfigTool.f,
                cat.getMessage("UNSUPPORTEDLOGGINGDESTINATIONTITLE"), cat
                        .getMessage("UNSUPPORTEDLOGGINGDESTINATIONSTRING"),
                JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, Color.white, null, new Font(
                        "sanserif", Font.BOLD, 18), false );
        f_dialog.setHeight(220);

        Vector vec = f_dialog.getButtons();
        Util.setAccessibleFeatures(f_dialog.getDialog(),
                "UNSUPPORTEDLOGGINGDESTINATIONDIALOGNAME",
                "UNSUPPORTEDLOGGINGDESTINATIONDIALOGDESCRIPTION", cat);
        // Index 0 of getButtons is treated as the OK button, the single button expected from
        // JOptionPane.DEFAULT_OPTION.
        Util.setAccessibleFeatures((JButton) vec.get(0),
                "UNSUPPORTEDLOGGINGDESTINATIONOKBUTTONACCESSIBLENAME",
                "UNSUPPORTEDLOGGINGDESTINATIONOKBUTTONACCESSIBLEDESCRIPTION",
                cat);
        f_dialog.showDialog();
        ConfigTool.statusFilename.setEnabled(true);
        // Setting the "changes" variable as true to enable save button
        ConfigTool.changes = true;
    }

    /**
     * This method sets the OS/390 settings (from OS390.class ) within
     * Gateway.class
     * 
     * @param os390Settings which will contain the OS/390 settings.
     */
    public void setOS390Settings(com.ibm.ccl.conf.OS390 os390Settings) {
        // Must be called before readValues or writeValues when capability 1024 is set, since both
        // dereference os390Settings then.
        this.os390Settings = os390Settings;
    }

    /**
     * This method gets the OS390 panel which is needed to access the GUI
     * components set within OS390.class
     */
    public OS390 getOs390Panel() {
        return os390Panel;
    }

    /**
     * This method sets the OS390 panel which is needed to sets the GUI
     * components within OS390.class
     */
    public void setOs390Panel(OS390 os390Panel) {
        // Must be set before readValues or writeValues under capability 1024; readValues pushes XA
        // support into this panel and writeValues reads its XA checkbox.
        this.os390Panel = os390Panel;
    }

    /**
     * Routes edits of the logging fields to this class's CalculateErrors so the cross-field checks
     * run again. Insertions, removals and attribute changes trigger it.
     */
    private class LoggingParmsListener implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            CalculateErrors();
        }

        public void removeUpdate(DocumentEvent e) {
            CalculateErrors();
        }

        public void changedUpdate(DocumentEvent e) {
            CalculateErrors();
        }
    }

    /*
     * Handler for keys pressed in the RRM name fields
     */
    private class RRMNamesListener implements KeyListener, FocusListener {
        /**
         * messageShown stops the first-character warning from repeating for this listener's field
         * until the field is emptied with Delete or Backspace.
         */
        private boolean messageShown = false;

        public void keyPressed(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
            String rrmName = "";
            // Events from any other source return early without recalculating errors.
            if (e.getSource().equals(JTextFieldRrmName))
                rrmName = JTextFieldRrmName.getText();
            else if (e.getSource().equals(JTextFieldMasterRrmName))
                rrmName = JTextFieldMasterRrmName.getText();
            else
                return;

            int keyCode = e.getKeyCode();
            // Only ordinary keys trigger the first-character check; Delete, Backspace and action
            // keys such as arrows skip it. An empty field returns here, before CalculateErrors
            // runs.
            if (keyCode != KeyEvent.VK_DELETE && keyCode != KeyEvent.VK_BACK_SPACE && !e.isActionKey()) {
                if (rrmName.length() < 1)
                    return;

                String validFirstChar[] = { "A", "B", "C", "G", "H", "I" };
                String startChar = rrmName.substring(0, 1);
                boolean safe = false;

                for (int i = 0; i < validFirstChar.length; i++) {
                    if (validFirstChar[i].equalsIgnoreCase(startChar)) {
                        safe = true;
                        break;
                    }
                }

                if (!safe && !messageShown) {
                    messageShown = true;
                    String message = "";
                    String title = "";
                    if (e.getSource().equals(JTextFieldRrmName)) {
                        message = cat.getMessage("GATEWAYRRMNAME")
                                + " "
                                + cat.getMessage("CHARWARNINGMESSAGE");
                    } else {
                        message = cat.getMessage("GATEWAYMASTERRRMNAME")
                                + " "
                                + cat.getMessage("CHARWARNINGMESSAGE");
                    }

                    title = cat.getMessage("RRMNAMENAMINGCONVENTION");

                    JOptionPane.showMessageDialog(e.getComponent(), message,
                            title, JOptionPane.INFORMATION_MESSAGE);
                }
            }
            // Clearing the field with Delete or Backspace re-arms the warning for the next name
            // typed into it.
            if (keyCode == KeyEvent.VK_DELETE
                    || keyCode == KeyEvent.VK_BACK_SPACE) {
                if (rrmName.length() == 0) {
                    messageShown = false;
                }
            }
            CalculateErrors();
        }

        public void keyTyped(KeyEvent e) {
        }

        public void focusGained(FocusEvent e) {
        }

        /**
         * The error count is recalculated when an RRM field loses focus, as well as on key
         * release.
         */
        public void focusLost(FocusEvent e) {
            CalculateErrors();
        }
    }
}
