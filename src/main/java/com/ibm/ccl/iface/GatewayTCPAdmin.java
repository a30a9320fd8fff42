/*
 * A Swing settings panel for the gateway's TCP admin protocol, showing its port, timeout, ping,
 * linger and connection-limit fields, a drop-working checkbox and an editable list of authorised
 * hosts. The constructor builds the widgets, lays them out on a GridBag grid and then calls
 * readValues, which copies the settings object into the widgets. writeValues copies the widgets
 * back into the same object. While the panel fills widgets itself, ConfigTool.canUpdateChanges is
 * held false and is set true again afterwards. The Undo button restores the enable checkbox and
 * re-reads the settings, dropping unsaved edits.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;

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
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*--------------------------------------------------*/
/* This is the GUI component that controls the      */
/* Protocol name 'TCP Admin' within the configtool. */
/*--------------------------------------------------*/

public class GatewayTCPAdmin  extends ConfigPanel {

	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/GatewayTCPAdmin.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	//--- Labels
	MessageCatalogue cat;
	JLabel JLabelTitle;
	JLabel JLabelPort;
	JLabel JLabelConnectionTimeout;
	JLabel JLabelIdleTimeout;
	JLabel JLabelPingFrequency;
	JLabel JLabelSO_LINGER;
	JLabel JLabelMaxDedicatedConns;
	JLabel JLabelAuthorisedHosts;

	//--- Input
	JCheckBox JCheckBoxEnable;
	JCheckBox JCheckBoxDropWorking;
	JList JListAuthorisedHosts;
	/**
	 * Backing model for the host list. Add appends to it, Remove deletes from it, and writeValues
	 * reads it in display order.
	 */
	DefaultListModel ListModelAuthorisedHosts;
	JScrollPane JScrollAuthorisedHosts;
	/**
	 * Entry is limited to the characters set in createComponents: uppercase letters, digits,
	 * hyphen and period.
	 */
	RestrictedEntryField JTextFieldHost;

	//--- Buttons
	JButton JButtonAdd;
	JButton JButtonRemove;



	/**
	 * Ranges and digit counts for these fields are set in createComponents; readValues and
	 * writeValues move values between them and the settings object.
	 */
	INumeric INumericPort;
	INumeric INumericConnectionTimeout;
	INumeric INumericIdleTimeout;
	INumeric INumericPingFrequency;
	INumeric INumericSO_LINGER;
	INumeric INumericMaxDedicatedConns;

	/**
	 * The settings object given to the constructor, read by readValues and written by writeValues;
	 * the caller keeps the same reference.
	 */
	com.ibm.ccl.conf.GatewayTCPAdmin gatewayTCPAdminSettings;

	// enable state restored by the undo button
	boolean oldEnabled = false;


	/*--- CONSTRUCTOR ----------------------------------*/
	public GatewayTCPAdmin() {
		// Passes a new settings object, so the fields first show whatever that object's getters
		// return.
		this(new com.ibm.ccl.conf.GatewayTCPAdmin());
	}

	/*--- CONSTRUCTOR 2 ----------------------------------*/
	public GatewayTCPAdmin(com.ibm.ccl.conf.GatewayTCPAdmin SETTINGS ){

		// Both fields must be set before createComponents, which reads cat for every label and
		// message.
		gatewayTCPAdminSettings = SETTINGS;
		cat = ConfigTool.getMessageCatalogue();
		this.setLayout(new GridBagLayout());
		// Now create all the widgets
		createComponents();

		// A single constraints object is reused for every add; GridBagLayout keeps its own copy at
		// each add, so later changes to w leave earlier components as placed.
		GridBagConstraints  w = new GridBagConstraints();

		// TLInsets has no bottom margin, which keeps the rows tight; MLInsets is used only for the
		// Undo button.
		Insets TLInsets = new Insets(5,5,0,5);
		Insets MLInsets = new Insets(5,5,5,5);

		// The title spans columns 0 and 1 of row 0.
		w.gridx = 0; w.gridy = 0;
		w.anchor = GridBagConstraints.WEST;
		w.gridwidth = 2; w.gridheight = 1;
		w.insets = TLInsets;
		this.add(JLabelTitle,w);


		// Spring
		w.gridwidth = 1;
		// Row 1, column 0 holds an empty transparent panel that acts as an indent; every later row
		// starts at column 1, so the fields sit to the right of it.
		w.gridy++;
		JPanel indentSpring;
		indentSpring = new JPanel();
		indentSpring.setOpaque(false);
		this.add(indentSpring, w);


		// The enable checkbox shares row 1 with the indent, in column 2.
		w.gridx = 2;
		this.add(JCheckBoxEnable, w);

		// From here each row puts its label in column 1 and its field in column 2.
		w.gridy++;
		w.gridx = 1;
		this.add(JLabelPort,w);w.gridx++;
		this.add(INumericPort,w);

		w.gridx = 1;
		w.gridy++;
		this.add(JLabelConnectionTimeout,w);w.gridx++;
		this.add(INumericConnectionTimeout,w);

		w.gridx = 1;
		w.gridy++;
		this.add(JLabelIdleTimeout,w);w.gridx++;
		this.add(INumericIdleTimeout,w);

		w.gridx = 1;
		w.gridy++;
		this.add(JLabelPingFrequency,w);w.gridx++;
		this.add(INumericPingFrequency,w);

		// The drop-working checkbox has no label, so it sits alone in the field column.
		w.gridx = 2;
		w.gridy++;
		this.add(JCheckBoxDropWorking, w);

		w.gridx = 1;
		w.gridy++;
		this.add(JLabelSO_LINGER,w);w.gridx++;
		this.add(INumericSO_LINGER,w);

		w.gridx = 1;
		w.gridy++;
		this.add(JLabelMaxDedicatedConns,w);w.gridx++;
		this.add(INumericMaxDedicatedConns,w);

		w.gridx = 1;
		w.gridy++;
		// A blank label gives an empty spacer row before the host section.
		this.add(new JLabel(" "),w);

		w.gridx = 1;
		w.gridy++;
		this.add(JLabelAuthorisedHosts,w);

		w.gridx = 1;
		w.gridy++;
		this.add(JTextFieldHost,w);w.gridx++;
		this.add(JButtonAdd, w);

		w.gridx = 1;
		w.gridy++;
		// The scroll pane is made here rather than in createComponents; the Add listener only
		// reaches it on a click, which comes after construction.
		JScrollAuthorisedHosts = new JScrollPane(JListAuthorisedHosts, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// list is eight host fields high
		Dimension pDim = this.JTextFieldHost.getPreferredSize();
		// Example: if the host field prefers a height of 20 pixels, the list prefers 160, at the
		// field's preferred width of 15 columns.
		pDim.height = pDim.height * 8;
		JScrollAuthorisedHosts.setPreferredSize(pDim);

		this.add(JScrollAuthorisedHosts, w); w.gridx++;
		// NORTHWEST keeps Remove at the top of its cell beside the tall list; the anchor is reset
		// to WEST straight after.
		w.anchor = GridBagConstraints.NORTHWEST;
		this.add(JButtonRemove, w);
		w.anchor = GridBagConstraints.WEST;

		// Spring
		w.gridwidth = 3; w.gridx = 0;
		w.gridy++;
		// This spring spans all three columns and takes the spare width and height, so the content
		// stays at the top left.
		w.weightx = 0.1;
		w.weighty = 0.1;
		JPanel fillSpring;
		fillSpring = new JPanel();
		fillSpring.setOpaque(false);
		this.add(fillSpring, w);



		ItemListener il;
		// Ticking the checkbox enables the input widgets and unticking disables them;
		// CalculateErrors is then called in both cases.
		il = new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				boolean bEnable = ItemEvent.SELECTED == ie.getStateChange();
				setEnabled(bEnable); CalculateErrors();

			}
		};
		JCheckBoxEnable.addItemListener(il);


		// The weights go back to zero so the Undo button takes no spare space; it is centred on
		// the row below the spring.
		w.gridy++;
		w.weightx = 0.0;
		w.weighty = 0.0;
		w.anchor = GridBagConstraints.CENTER;
		w.insets = MLInsets;
		this.add(JButtonUndoChanges,w);

		//--- Read values
		readValues();
	} /* CONSTRUCTOR FOR Gateway TCP Admin*/


	/** createComponents */
	boolean createComponents(){

		// Held false while the widgets are built and given their initial values.
		ConfigTool.canUpdateChanges = false;

		// The label shows the message wrapped by Util.makeHTML, while the accessible name uses the
		// plain message.
		JLabelTitle = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYTCPADMIN")));
		JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYTCPADMIN"));
		JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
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
		JLabelMaxDedicatedConns = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYMAXDEDICATEDCONNS")));
		JLabelMaxDedicatedConns.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYMAXDEDICATEDCONNSACCESSIBLENAME"));

		JLabelAuthorisedHosts = new JLabel(Util.makeHTML(cat.getMessage("GATEWAYAUTHORISEDHOSTS")));
		JLabelAuthorisedHosts.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYAUTHORISEDHOSTSACCESSIBLENAME"));

		JCheckBoxEnable = new JCheckBox(cat.getMessage("GATEWAYPROTOCOL"), false);
		JCheckBoxEnable.setContentAreaFilled(false);
		Util.setAccessibleFeatures(JCheckBoxEnable, "GATEWAYPROTOCOL", "GATEWAYPROTOCOLDESCRIPTION",cat);
		GenericListener.addGenericListener(JCheckBoxEnable,this, "cclhlp04.htm#HDRENAB2");

		JCheckBoxDropWorking = new JCheckBox(cat.getMessage("GATEWAYDROPWORKINGCONNECTIONS"), false);
		JCheckBoxDropWorking.setContentAreaFilled(false);
		Util.setAccessibleFeatures(JCheckBoxDropWorking, "GATEWAYDROPWORKINGCONNECTIONS", "GATEWAYDROPWORKINGCONNECTIONSDESCRIPTION",cat);
		GenericListener.addGenericListener(JCheckBoxDropWorking,this, "cclhlp04.htm#HDRDROP1");

		// Numeric fields restrict entry to values within the given range.
		INumericPort = new NumTableFld(5);
		INumericPort.setDigitsAfterDP(0);
		INumericPort.setValue(1);
		INumericPort.setMinValue(1);
		INumericPort.setMaxValue(65535);
		INumericPort.setDigitsBeforeDP(5);
		INumericPort.setHorizontalAlignment(NumTableFld.RIGHT);
		INumericPort.setGroupingSize(0);
		Util.setAccessibleFeatures(INumericPort, "GATEWAYPORT", "GATEWAYPORTDESCRIPTION",cat);
		GenericListener.addGenericListener(INumericPort,this, "cclhlp04.htm#HDRPORT1");

		// Connection timeout, ping frequency and SO_LINGER all use the range 0 to 65536 with five
		// digits.
		INumericConnectionTimeout = new NumTableFld(5);
		INumericConnectionTimeout.setDigitsAfterDP(0);
		INumericConnectionTimeout.setMinValue(0);
		INumericConnectionTimeout.setMaxValue(65536);
		INumericConnectionTimeout.setHorizontalAlignment(NumTableFld.RIGHT);
		INumericConnectionTimeout.setDigitsBeforeDP(5);
		INumericConnectionTimeout.setGroupingSize(0);
		Util.setAccessibleFeatures(INumericConnectionTimeout, "GATEWAYCONNECTIONTIMEOUTACCESSIBLENAME", "GATEWAYCONNECTIONTIMEOUTDESCRIPTION",cat);
		GenericListener.addGenericListener(INumericConnectionTimeout,this, "cclhlp04.htm#HDRCONN1");

		// Idle timeout is wider: eight columns and seven digits, up to 9999999.
		INumericIdleTimeout = new NumTableFld(8);
		INumericIdleTimeout.setDigitsAfterDP(0);
		INumericIdleTimeout.setDigitsBeforeDP(7);
		INumericIdleTimeout.setMinValue(0);
		INumericIdleTimeout.setMaxValue(9999999);
		INumericIdleTimeout.setHorizontalAlignment(NumTableFld.RIGHT);
		INumericIdleTimeout.setGroupingSize(0);
		Util.setAccessibleFeatures(INumericIdleTimeout, "GATEWAYIDLETIMEOUTACCESSIBLENAME", "GATEWAYIDLETIMEOUTDESCRIPTION",cat);
		GenericListener.addGenericListener(INumericIdleTimeout,this, "cclhlp04.htm#HDRIDLE1");

		INumericPingFrequency = new NumTableFld(5);
		INumericPingFrequency.setDigitsAfterDP(0);
		INumericPingFrequency.setMinValue(0);
		INumericPingFrequency.setMaxValue(65536);
		INumericPingFrequency.setDigitsBeforeDP(5);
		INumericPingFrequency.setHorizontalAlignment(NumTableFld.RIGHT);
		INumericPingFrequency.setGroupingSize(0);
		Util.setAccessibleFeatures(INumericPingFrequency, "GATEWAYPINGFREQUENCYACCESSIBLENAME", "GATEWAYPINGFREQUENCYDESCRIPTION",cat);
		GenericListener.addGenericListener(INumericPingFrequency,this, "cclhlp04.htm#HDRPING1");

		INumericSO_LINGER = new NumTableFld(5);
		INumericSO_LINGER.setDigitsAfterDP(0);
		INumericSO_LINGER.setMinValue(0);
		INumericSO_LINGER.setMaxValue(65536);
		INumericSO_LINGER.setDigitsBeforeDP(5);
		INumericSO_LINGER.setHorizontalAlignment(NumTableFld.RIGHT);
		INumericSO_LINGER.setGroupingSize(0);
		Util.setAccessibleFeatures(INumericSO_LINGER, "GATEWAYSO_LINGERACCESSIBLENAME", "GATEWAYSO_LINGERDESCRIPTION",cat);
		GenericListener.addGenericListener(INumericSO_LINGER,this, "cclhlp04.htm#HDRSOLI1");

		// Max dedicated connections takes 1 to 1000000 in up to seven digits in a five-column
		// field.
		INumericMaxDedicatedConns = new NumTableFld(5);
		INumericMaxDedicatedConns.setDigitsAfterDP(0);
		INumericMaxDedicatedConns.setMinValue(1);
		INumericMaxDedicatedConns.setMaxValue(1000000);
		INumericMaxDedicatedConns.setDigitsBeforeDP(7);
		INumericMaxDedicatedConns.setHorizontalAlignment(NumTableFld.RIGHT);
		INumericMaxDedicatedConns.setGroupingSize(0);
		Util.setAccessibleFeatures(INumericMaxDedicatedConns, "GATEWAYMAXDEDICATEDCONNS", "GATEWAYMAXDEDICATEDCONNSDESCRIPTION",cat);
		GenericListener.addGenericListener(INumericMaxDedicatedConns,this, "cclhlp04.htm#HDRMAXD1");

		// The include set has no lowercase letters.
		JTextFieldHost = new RestrictedEntryField();
		JTextFieldHost.setIncludeChars("ABCDEFGHIJKLMNOPQRSTUVWXYZ-." +
										        "1234567890");
		JTextFieldHost.setColumns(15);
		Util.setAccessibleFeatures(JTextFieldHost, "GATEWAYHOSTACCESSIBLENAME", "GATEWAYHOSTDESCRIPTION",cat);
		GenericListener.addGenericListenerHelpOnly(JTextFieldHost,this, "cclhlp04.htm#HDRAUTH1");


		ListModelAuthorisedHosts = new DefaultListModel();
		JListAuthorisedHosts = new JList(ListModelAuthorisedHosts);
		Util.setAccessibleFeatures(JListAuthorisedHosts, "GATEWAYAUTHORISEDHOSTSLISTACCESSIBLENAME","GATEWAYAUTHORISEDHOSTSLISTDESCRIPTION", cat);
		GenericListener.addGenericListenerHelpOnly(JListAuthorisedHosts,this, "cclhlp04.htm#HDRAUTH1");

		JListAuthorisedHosts.setCellRenderer(new DefaultListCellRenderer());


		JButtonRemove = new JButton(cat.getMessage("GATEWAYREMOVEBUTTON"));
		Util.setAccessibleFeatures(JButtonRemove, "GATEWAYREMOVEBUTTON", "GATEWAYREMOVEBUTTONDESCRIPTION",cat);
		GenericListener.addGenericListenerHelpOnly(JButtonRemove,this, "cclhlp04.htm#HDRAUTH1");

		// Remove does nothing without a selection. Otherwise it picks the singular or plural
		// message from the number of selected entries and asks for confirmation before deleting.
		JButtonRemove.addActionListener
		(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (JListAuthorisedHosts.isSelectionEmpty()) {
					return;
				}

				String msg ;
				int count = JListAuthorisedHosts.getSelectedIndices().length;
				if (count == 1)
					msg = cat.getMessage("DIALOGDELAUTHORISEDHOST");
				else
					msg = cat.getMessage("DIALOGDELAUTHORISEDHOSTS");

				// Warn when the whole list is about to be emptied.
				if (count == ListModelAuthorisedHosts.size()) {
					msg += "\n" +
							cat.getMessage("DIALOGDELAUTHORISEDHOSTINSECURE");
				}

				CFGYesNoDialog M = new CFGYesNoDialog(JLabelAuthorisedHosts, cat.getMessage("CHOOSEOPTION") ,msg, JOptionPane.INFORMATION_MESSAGE,JOptionPane.YES_NO_OPTION,false);

				// Element 0 is given the Yes accessible names and element 1 the No names.
				Vector accessAttribsWidgetsVector = M.getButtons();
				Util.setAccessibleFeatures(M.getDialog(), "DELETEMESSAGEACCESIBLENAME", "DELETEMESSAGEACCESSIBLEDESCRIPTION",cat);
				Util.setAccessibleFeatures((JButton)accessAttribsWidgetsVector.get(0), "DELETEMESSAGEYESBUTTONACCESSIBLENAME", "DELETEMESSAGEYESBUTTONACCESSIBLEDESCRIPTION",cat);
				Util.setAccessibleFeatures((JButton)accessAttribsWidgetsVector.get(1), "DELETEMESSAGENOBUTTONACCESSIBLENAME", "DELETEMESSAGENOBUTTONACCESSIBLEDESCRIPTION",cat);
				// Any result other than Yes leaves the list as it was.
				if (JOptionPane.YES_OPTION != M.showDialog()) return;

				// Entries are removed by value, not index, so the shifting indices as the loop
				// deletes have no effect on it.
				Object[] objs = JListAuthorisedHosts.getSelectedValues();

				for (int i = 0; i < objs.length; i++) {
					ListModelAuthorisedHosts.removeElement(objs[i]);
				}

				// If last entry was removed then disable this button,
				// since the selection should be now empty.
				if (JListAuthorisedHosts.isSelectionEmpty())
					JButtonRemove.setEnabled(false);

				// Marks the panel as changed so Undo can restore the saved list.
				enableUndo();

			}
		});


		JButtonAdd = new JButton(cat.getMessage("GATEWAYADDBUTTON"));
		// Give both buttons the width of the wider one.
		Dimension addButtonDimension = JButtonAdd.getPreferredSize();
		Dimension removeButtonDimension = JButtonRemove.getPreferredSize();
		if (addButtonDimension.getWidth() < removeButtonDimension.getWidth()) {
			JButtonAdd.setPreferredSize(removeButtonDimension);
		} else {
			JButtonRemove.setPreferredSize(addButtonDimension);
		}
		Util.setAccessibleFeatures(JButtonAdd, "GATEWAYADDBUTTON", "GATEWAYADDBUTTONDESCRIPTION",cat);
		GenericListener.addGenericListenerHelpOnly(JButtonAdd,this, "cclhlp04.htm#HDRAUTH1");

		// Add ignores empty text and text already in the model; contains compares with equals, so
		// the check is case-sensitive. The text field is not cleared after adding.
		JButtonAdd.addActionListener
		(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String str = JTextFieldHost.getText();
				if (str.equals("")) {
					return;
				}
				if (ListModelAuthorisedHosts.contains(str)) {
					return;
				}
				ListModelAuthorisedHosts.addElement(str);
				// Scroll to the newly added entry.
				JViewport viewport = JScrollAuthorisedHosts.getViewport();
				Dimension D = viewport.getView().getSize();
				// Asks for a rectangle starting 10 pixels above the bottom of the list view, which
				// brings the last row, the new entry, into view.
				Rectangle visibleRect = new Rectangle(0, D.height-10, D.width, D.height);
				viewport.scrollRectToVisible(visibleRect);
				enableUndo();
			}
		});


		// Remove is enabled only when something is selected and the list itself is enabled, so a
		// disabled panel keeps Remove off even when readValues selects a row.
		JListAuthorisedHosts.addListSelectionListener
		( new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				if (JListAuthorisedHosts.isSelectionEmpty())
					JButtonRemove.setEnabled(false);
				else
					JButtonRemove.setEnabled(JListAuthorisedHosts.isEnabled());
			}
		});


		// Undo puts the enable checkbox back to oldEnabled; if that changes its state, the item
		// listener re-enables or disables the fields. readValues then reloads every field from the
		// settings and turns Undo off.
		JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
		JButtonUndoChanges.setContentAreaFilled(true);
		Util.setAccessibleFeatures(JButtonUndoChanges, "UNDO", "UNDODESCRIPTION",cat);
				JButtonUndoChanges.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							JCheckBoxEnable.setSelected(oldEnabled);
							readValues();
						}
					}
				);
		// The panel starts disabled, matching the enable checkbox, which is made unselected.
		setEnabled(false);
		ConfigTool.canUpdateChanges = true;
		return false;
	}


	public boolean readValues() {
		ConfigTool.canUpdateChanges = false;
		// Values come from the settings object; the enable checkbox is not set here.
		INumericPort.setValue (gatewayTCPAdminSettings.getPort());
		INumericConnectionTimeout.setValue(gatewayTCPAdminSettings.getConnecttimeout());
		INumericIdleTimeout.setValue(gatewayTCPAdminSettings.getIdletimeout());
		INumericSO_LINGER.setValue(gatewayTCPAdminSettings.getSolinger());
		JCheckBoxDropWorking.setSelected(gatewayTCPAdminSettings.getDropworking());
		INumericPingFrequency.setValue(gatewayTCPAdminSettings.getPingfrequency());
		INumericMaxDedicatedConns.setValue(gatewayTCPAdminSettings.getMaxDedicatedConns());
		// Any host typed but not added is discarded.
		JTextFieldHost.setText("");

		// The list is cleared first, so repeated reads replace rather than append; hosts are added
		// in the order of the settings array.
		ListModelAuthorisedHosts.clear();
		String strArray[] = gatewayTCPAdminSettings.getAuthorisedHosts();
		for (int i = 0; i<strArray.length; i++) {
			ListModelAuthorisedHosts.addElement(strArray[i]);
		}


		// Selecting the first entry, if there is one, lets the selection listener enable Remove
		// whenever the list is enabled.
		if (ListModelAuthorisedHosts.size()>0) {
			JListAuthorisedHosts.setSelectedIndex(0);
		}

		// The snapshot for Undo is taken from the checkbox's current state, not from the settings.
		oldEnabled = JCheckBoxEnable.isSelected();
		ConfigTool.canUpdateChanges = true;
		// The widgets now match the settings, so there is nothing to undo.
		JButtonUndoChanges.setEnabled(false);
		return false;
	}


	/**
	 * Enables or disables each input widget one by one. The title, the enable checkbox and Undo
	 * are not touched, so the protocol can always be switched back on.
	 */
	public void setEnabled(boolean enable) {

		JLabelPort.setEnabled(enable);
		JLabelConnectionTimeout.setEnabled(enable);
		JLabelIdleTimeout.setEnabled(enable);
		JLabelPingFrequency.setEnabled(enable);
		JLabelSO_LINGER.setEnabled(enable);
		JCheckBoxDropWorking.setEnabled(enable);

		INumericPort.setEnabled(enable);
		INumericConnectionTimeout.setEnabled(enable);
		INumericIdleTimeout.setEnabled(enable);
		INumericPingFrequency.setEnabled(enable);
		INumericSO_LINGER.setEnabled(enable);

		JLabelMaxDedicatedConns.setEnabled(enable);
		INumericMaxDedicatedConns.setEnabled(enable);

		JButtonAdd.setEnabled(enable);
		// Remove follows the enable flag only while something is selected; otherwise it stays off.
		if (!JListAuthorisedHosts.isSelectionEmpty()) JButtonRemove.setEnabled(enable);
		else JButtonRemove.setEnabled(false);
		JLabelAuthorisedHosts.setEnabled(enable);
		// Disabling clears the selection, which also makes the selection listener turn Remove off.
		if (!enable) JListAuthorisedHosts.clearSelection();
		JListAuthorisedHosts.setEnabled(enable);

		JTextFieldHost.setEnabled(enable);
	}

	public String toString() {
		return "TCPAdmin";
	}


	/** Write to the settings object */
	public boolean writeValues() {
		// Each numeric value is cast to int, dropping any fraction; the fields allow no digits
		// after the point.
		gatewayTCPAdminSettings.setPort			((int) INumericPort.getValue() );
		gatewayTCPAdminSettings.setConnecttimeout	((int) INumericConnectionTimeout.getValue() );
		gatewayTCPAdminSettings.setIdletimeout		((int) INumericIdleTimeout.getValue() );
		gatewayTCPAdminSettings.setSolinger		((int) INumericSO_LINGER.getValue() );
		gatewayTCPAdminSettings.setDropworking	(JCheckBoxDropWorking.isSelected() );
		gatewayTCPAdminSettings.setPingfrequency	((int) INumericPingFrequency.getValue() );
		gatewayTCPAdminSettings.setMaxDedicatedConns((int)INumericMaxDedicatedConns.getValue());

		// An empty list is written as an empty array rather than null.
		if (ListModelAuthorisedHosts.size() == 0) {
			gatewayTCPAdminSettings.setAuthorisedHosts(new String[0]);
		} else {
			// Copies the entries in display order, casting each back to String.
			String strArray[] = new String[ListModelAuthorisedHosts.size()];
			for (int i=0; i<strArray.length; i++) {
				strArray[i] = (String) ListModelAuthorisedHosts.get(i);
			}
			gatewayTCPAdminSettings.setAuthorisedHosts(strArray);
		}
		return false;
	}

	/* paint, applying the bold interface font to the title */
	public void paint(Graphics g){
		// The bold interface font is applied to the title on each paint, after the normal
		// painting, and only when ConfigTool provides one.
		super.paint(g);
		Font fontBOLD = ConfigTool.getInterfaceFontBOLD();

		if ( fontBOLD != null)
		{
			JLabelTitle.setFont(fontBOLD);
			g.setFont(fontBOLD);
		}
		// If every entry in the list has been removed, remove button should be disabled.
		if (JListAuthorisedHosts.isSelectionEmpty()) JButtonRemove.setEnabled(false);

	} /* paint */

	/**
	 * The same help file named in the anchors given to GenericListener in createComponents.
	 */
	public String getHelpFile() {
		return "cclhlp04.htm";
	}
}

    //--- End GatewayTCPAdmin.java
