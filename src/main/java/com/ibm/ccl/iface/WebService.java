package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;
import com.ibm.psk.Trace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Web Service panel.
 */
public class WebService extends ConfigPanel {

	/**
	 * id for this class.
	 */
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/WebService.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	/**
	 * Copyright long string.
	 */
	static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5724-I81,5725-B65 (c) Copyright Example Corp. 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Catalogue instance: used to get text for display in relevant languages
	 */
	MessageCatalogue cat;

	// Labels

	/**
	 * JLabel - Web Services title.
	 */
	JLabel JLabelTitle;
	
	/**
	 * JLabel - Web Service Name.
	 */
	JLabel JLabelWebServiceName;
	
	/**
	 * JLabel - Web Service URI.
	 */
	JLabel JLabelWebServiceURI;
	
	/**
	 * JLabel - Web Service timeout .
	 */
	JLabel JLabelWebServiceTimeout;

	// Text fields

	/**
	 * Text entry - Web Service Name.
	 */
	RestrictedEntryField JTextFieldWebServiceName;
	
	/**
	 * Text entry - Web Service URI.
	 */
	RestrictedEntryField JTextFieldWebServiceURI;

	// Numeric fields

	/**
	 * INumeric - Web Service timeout.
	 */
	INumeric INumericWebServiceTimeout;

	// Settings to display using this panel.

	/**
	 * Web Service to display on this panel.
	 */
	com.ibm.ccl.conf.WebService webserviceSettings;
	
	/**
	 * Web Service panel to display.
	 */
	WebServiceSubPanel webserviceSpecific;
	
	/**
	 * Web Service panel to display (or shadow one already present)
	 */
	WebServiceSubPanel original;
	
	/**
	 * A JSON WebService panel
	 */
	 JsonWebService jsonWebServicePanel;

	/**
	 * A reference to this panel.
	 */
	WebService webservicePanel;

	/**
	 * constraints for the addition of  the webservice panel .
	 */
	GridBagConstraints webservicePanelconstraints;

	// User defined constructors

	/**
	 * Creates a new WebService panel, using default values.
	 * @param name WebService name
	 */
	public WebService(String name) {
		// Starts from a new JsonWebService settings object, then replaces its name with the one
		// given. The panel is already built by then, so the title's accessible name still carries
		// the default name.
		this(new com.ibm.ccl.conf.JsonWebService());
	    webserviceSettings.setWebServiceName(name);
	}

	/**
	 * Creates a new JsonWebService panel with the provided settings.
	 * @param webservice - JsonWebService object
	 */
	public WebService(com.ibm.ccl.conf.JsonWebService webservice) {
		// Initialise components etc.
		initialise();

		// Assigned before createComponents because the title's accessible name reads the web
		// service name.
		webserviceSettings = webservice;

		// Create GUI components
		createComponents();

		// The JSON sub panel only exists once createComponents has run, so its settings can only
		// be handed over after that call.
		jsonWebServicePanel.setSettings(webservice);
		webserviceSpecific = jsonWebServicePanel;

		// Sets the fields to the correct values.
		readValues();
		// Must follow readValues. It records the current sub panel as the undo target and adds it
		// with the full grid constraints.
		displayComponents();
	}

	/**
	 * Deep copy.
	 * @return a clone.
	 */
	 public Object clone() {
	      try
	      {
	         WebService retValue=null;
	         // The copy is built from cloned settings, so the new panel does not share a settings
	         // object with this one.
	         com.ibm.ccl.conf.WebService settings = (com.ibm.ccl.conf.WebService)webserviceSettings.clone();
	         // Only JsonWebService settings produce a new panel; any other settings type returns
	         // null.
	         if (settings instanceof com.ibm.ccl.conf.JsonWebService) {
	        	 retValue = new WebService((com.ibm.ccl.conf.JsonWebService)settings);
	         }
	         return retValue;
	      }
	      catch (CloneNotSupportedException e) {
	    	  return null;
		  }
	 }

	/**
	 * Now the fun bit - it's time to actually make some components. Please
	 * note that the actual display of the components is done by calling
	 * displayComponents, which appears later on in the WebService Panel.
	 */
	boolean createComponents() {

		// The Undo listener and the colouring step use this reference rather than this.
		webservicePanel = this;
		jsonWebServicePanel=new JsonWebService(webservicePanel);
		jsonWebServicePanel.setOpaque(false);

		// Title
		JLabelTitle = new JLabel(Util.makeHTML(cat
				.getMessage("WEBSERVICETITLE")));
		  JLabelTitle.getAccessibleContext().setAccessibleName(
				  cat.getMessage("WEBSERVICETITLE")+" "+webserviceSettings.getWebServiceName());
		  JLabelTitle.getAccessibleContext().setAccessibleDescription(
				  cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));

		// Name label
		JLabelWebServiceName = new JLabel(Util.makeHTML(cat
				.getMessage("WEBSERVICENAME")));
		JLabelWebServiceName.getAccessibleContext().setAccessibleName(
				cat.getMessage("WEBSERVICENAME"));

		// URI label
		JLabelWebServiceURI = new JLabel(Util.makeHTML(cat
				.getMessage("WEBSERVICEURI")));
		JLabelWebServiceURI.getAccessibleContext().setAccessibleName(
				cat.getMessage("WEBSERVICEURI"));

		// Timeout label
		JLabelWebServiceTimeout = new JLabel(Util.makeHTML(cat
				.getMessage("WEBSERVICETIMEOUT")));
		JLabelWebServiceTimeout.getAccessibleContext().setAccessibleName(
				cat.getMessage("WEBSERVICETIMEOUT"));

		// Service text field
		JTextFieldWebServiceName = new RestrictedEntryField();
		// Spaces are rejected as they are typed.
		JTextFieldWebServiceName.setExcludeChars(" ");
		// At most 8 characters; the 9 columns leave one column of slack in the field width.
		JTextFieldWebServiceName.setMaxLength(8);
		JTextFieldWebServiceName.setColumns(9);

		Util.setAccessibleFeatures(JTextFieldWebServiceName,
				"WEBSERVICENAME", "WEBSERVICENAMEDESCRIPTION", cat);

		// Add listener for checking name is unique
		GenericListener.addGenericListener(JTextFieldWebServiceName,
				this, "cclhlp10.htm#HDRWEBSVCNAME", 0, JLabelWebServiceName,
				ConfigTool.webservicesNameHashtable);

		// URI text field
		JTextFieldWebServiceURI = new RestrictedEntryField();
		JTextFieldWebServiceURI.setExcludeChars(" ");
		JTextFieldWebServiceURI.setColumns(30);

		Util.setAccessibleFeatures(JTextFieldWebServiceURI,
				"WEBSERVICEURI", "WEBSERVICEURI", cat);

		// Add listener for checking that URI is unique 
		GenericListener genlis = GenericListener.addGenericListener(JTextFieldWebServiceURI,
				this, "cclhlp10.htm#HDRWEBSVCURI", 0, JLabelWebServiceURI,
				ConfigTool.webservicesURIHashtable);
		// An empty URI is not reported as an error.
		genlis.setErrorWhenEmpty(false);
		genlis.setURI(true);

		// Timeout field
		INumericWebServiceTimeout = new NumTableFld(5);
		INumericWebServiceTimeout.setDigitsAfterDP(0);
		INumericWebServiceTimeout.setMinValue(0);
		// 32767 is the largest short, so the (short) cast in writeCommonValues cannot wrap.
		INumericWebServiceTimeout.setMaxValue(Short.MAX_VALUE);
		INumericWebServiceTimeout.setDigitsBeforeDP(5);
		
		INumericWebServiceTimeout.setHorizontalAlignment(SwingConstants.RIGHT);
		INumericWebServiceTimeout.setGroupingSize(0);
		Util.setAccessibleFeatures(INumericWebServiceTimeout,
				"WEBSERVICETIMEOUT", "WEBSERVICETIMEOUTDESCRIPTION", cat);

		// Add listener to check errors.
		GenericListener.addGenericListener(INumericWebServiceTimeout,
				this, "cclhlp10.htm#HDRWEBSVCTIMEOUT", 5, JLabelWebServiceTimeout);

		// Button - Undo.

		JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
		JButtonUndoChanges.setContentAreaFilled(true);
		Util.setAccessibleFeatures(JButtonUndoChanges, "UNDO",
				"UNDODESCRIPTION", cat);
		JButtonUndoChanges.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The sub panel was swapped since the last write. Put the original back in the
				// same grid cell, using the saved constraints.
				if (webserviceSpecific != original) {
					// panel has changed
					webservicePanel.remove(webserviceSpecific);
					// Records the bounds before the swap so that area is repainted.
					Rectangle bb=webservicePanel.getBounds();

					webserviceSpecific = original;
					webservicePanel.repaint(bb);
					webservicePanel.add(webserviceSpecific,webservicePanelconstraints);
					webservicePanel.revalidate();
				}

				// Restore original values
				readValues();
				// Recounts errors after the restore, including errors from the sub panel.
				CalculateErrors();
			}
		});

		return true;
	}

	/**
	 * Uses the GUI components to create a display panel which will be used by a
	 * JViewport.
	 */
	boolean displayComponents() {
		// Put a temporary record of current WebService panel here.
		original = webserviceSpecific;

		// Set up constraints for adding components.
		GridBagConstraints con = new GridBagConstraints();
		con.gridx = 0;
		con.gridy = 0;

		con.anchor = GridBagConstraints.WEST;
		con.gridwidth = 2;
		con.gridheight = 1;
		
		con.insets = new Insets(5, 5, 0, 5);

		// Header
		add(JLabelTitle, con);
		con.gridwidth = 1;

		// The filler at column 0 of row 1 opens a left column, so labels start at column 1 and
		// fields at column 2.
		con.gridy += 1;
		JPanel filler1 = new JPanel();
		filler1.setOpaque(false);
		add(filler1, con);

		// Line up all the labels down the left side, and the text fields down
		// the right side.
		con.gridx = 1;
		con.gridwidth = 1;

		// Name label and field
		add(JLabelWebServiceName, con);
		con.gridx += 1;
		add(JTextFieldWebServiceName, con);

		// Move to newline
		con.gridx = 1;
		con.gridwidth = 1;
		con.gridy += 1;

		// URI label and field
		add(JLabelWebServiceURI, con);
		con.gridx += 1;
		add(JTextFieldWebServiceURI, con);

		// Move to newline
		con.gridx = 1;
		con.gridwidth = 1;
		con.gridy += 1;

		// Timeout label and field
		add(JLabelWebServiceTimeout, con);
		con.gridx += 1;
		add(INumericWebServiceTimeout, con);

		con.gridx = 0;
		con.gridy += 1;

		con.insets = new Insets(0, 0, 0, 0);
		// The sub panel takes a whole row, spanning all 3 columns.
		con.gridwidth = 3;
		con.gridheight = 1;
		
		// Keep a copy of the constraints so the sub panel can be re-added later
		webservicePanelconstraints=(GridBagConstraints)con.clone();
		add(this.webserviceSpecific, con);

		con.gridwidth = 3;
		con.gridx = 0;
		con.gridy += 1;
		// Only this filler has weight, so it takes the spare space and keeps the fields at the
		// top.
		con.weightx = .1;
		con.weighty = .1;

		JPanel filler2 = new JPanel();
		filler2.setOpaque(false);
		add(filler2, con);

		con.gridy += 1;
		con.weightx = 0;
		con.weighty = 0;

		con.anchor = GridBagConstraints.CENTER;
		con.insets = new Insets(5, 5, 5, 5);
		add(JButtonUndoChanges, con);

		// Runs after every add, so the recursive colouring reaches all the child components.
		setComponentColour(webservicePanel);

		setOpaque(false);
		return true;
	}

	/**
	 * Loads initial stuff.
	 */
	public boolean initialise() {
		// Set up catalogue
		cat = ConfigTool.getMessageCatalogue();

		// webserviceSettings not set up, because we don't know which type of
		// WebService
		// is going into it.

		// Set layout
		setLayout(new GridBagLayout());

		return true;
	}

	/**
	 * Updates values in the GUI to reflect those in the Web Service. This
	 * occurs when the Undo button is pushed on the Web Services pane of the
	 * Configuration Tool.
	 */
	public boolean readValues() {
		// Set change possible to false;
		ConfigTool.canUpdateChanges = false;

		// Displays content of Web Service fields
		JTextFieldWebServiceName.setText(webserviceSettings.getWebServiceName());
		JTextFieldWebServiceURI.setText(webserviceSettings.getWebServiceURI());
		
		// The value comes from the settings; the timeout field is limited to 0..32767.
		INumericWebServiceTimeout.setValue(webserviceSettings.getWebServiceTimeout());

		// Reset Web Service panel
		webserviceSpecific.readValues();
		
		// Display the Web Service panel
		repaint(getBounds());
		// Re-adds the sub panel in its saved cell. In the constructor this runs before
		// displayComponents, while the saved constraints are still null.
		add(webserviceSpecific,webservicePanelconstraints);
		revalidate();

		// Reset Undo
		JButtonUndoChanges.setEnabled(false);

		// Reset boolean
		ConfigTool.canUpdateChanges = true;

		// Always returns false.
		return false;
	}

	/**
	 * A WebService panel will be unique, so this is a String name.
	 * 
	 * @return String
	 */
	public String toString() {
		return JTextFieldWebServiceName.getText() + " ("
				+ webserviceSpecific.toString() + ")";
	}

	/**
	 * Method writes GUI values to webservice object - non-specific to either
	 * JSON or SOAP
	 */
	public boolean writeCommonValues() {

		// Set name

		if (JLabelWebServiceName != null
				&& JLabelWebServiceName.getFont().equals(ConfigTool.getInterfaceFontWarning()))
			// The name is incorrect - revert to original value
			JTextFieldWebServiceName.setText(webserviceSettings.getWebServiceName());
		else
			webserviceSettings.setWebServiceName(JTextFieldWebServiceName.getText());

		// Set URI

		if (JLabelWebServiceURI != null
				&& JLabelWebServiceURI.getFont().equals(ConfigTool.getInterfaceFontWarning()))
			// The URI is incorrect - reset the field
			JTextFieldWebServiceURI.setText(webserviceSettings.getWebServiceURI());
		else
			webserviceSettings.setWebServiceURI(JTextFieldWebServiceURI.getText());

		// Set timeout
		
		if (JLabelWebServiceTimeout != null
				&& JLabelWebServiceTimeout.getFont().equals(ConfigTool.getInterfaceFontWarning()))
			// The timeout is incorrect - revert to original value
			INumericWebServiceTimeout.setValue(webserviceSettings.getWebServiceTimeout());
		else
			webserviceSettings.setWebServiceTimeout((short)INumericWebServiceTimeout.getValue());

		// Write sub panel values
		webserviceSpecific.writeValues();

		// Disable undo
		JButtonUndoChanges.setEnabled(false);

		return false;
	}

	/**
	 * Updates Web Service values based on GUI changes.
	 */
	public boolean writeValues() {

		// First rewrite common values. Then write panel-specific values.

		writeCommonValues();
		// Sub panel values are written after the common values.
		webserviceSpecific.writeValues();

		// Reset temporary original.
		original = webserviceSpecific;

		return false;
	}

	/**
	 * Decrements the values in the Web Service Hashtables when deleting a Web Service
	 */
	public void cleanUp() {
		Trace.entry(this, "cleanUp()");

		// Names are upper-cased for this table, so the key does not depend on case.
		GenericListener.decrementHashTable(webserviceSettings
				.getWebServiceName().toUpperCase(),
				ConfigTool.webservicesNameHashtable);

		// Remove URI from Hashtable

		String URI = webserviceSettings.getWebServiceURI();
		
		// A leading slash is dropped before the lookup, e.g. "/svc" becomes "svc".
		if (URI != null && URI.startsWith("/")) URI = URI.substring(1);
		
		GenericListener.decrementHashTable(URI,
			ConfigTool.webservicesURIHashtable);

		Trace.exit(this, "cleanUp()");
	}

	/**
	 * Updates errors - this method exists so that errors in the sub panel can
	 * be added.
	 */
	protected void CalculateErrors() {
		// The superclass count is taken first, then the sub panel's errors are added to it, e.g. 1
		// + 2 gives 3.
		super.CalculateErrors();

		// Specific errors
		webserviceSpecific.CalculateErrors();
		// The sub panel must recalculate its own count before it is added here.
		errors += this.webserviceSpecific.errors;

	}

	/**
	 * Use the bold interface font in the title
	 */
	public void paint(Graphics g) {
		// The font is set after painting, so it shows from the next paint on. A null bold font
		// leaves the label font as it was.
		super.paint(g);

		Font headerFont = ConfigTool.getInterfaceFontBOLD();

		if (headerFont != null) {
			JLabelTitle.setFont(headerFont);
			g.setFont(headerFont);
		}
	}

	/**
	 * Recursively sets the background colour of a component tree.
	 * 
	 * @param component
	 */
	private void setComponentColour(Component component) {

		// Nothing to do when no interface colour is set
		if (!ConfigTool.isInterfaceColourSet())
			return;

		// Just in case
		if (component == null)
			return;

		Component[] recursor = null;

		// Only JComponents take the background; plain AWT components are still walked if they are
		// containers.
		if (component instanceof JComponent) {
			((JComponent) component).setBackground(ConfigTool
					.getInterfaceColour());
		}

		// Non-containers leave recursor null, which ends the recursion at that component.
		if (component instanceof Container) {
			recursor = ((Container) component).getComponents();
		}

		if (recursor != null) {
			for (int c = 0; c < recursor.length; c += 1) {
				setComponentColour(recursor[c]);

			}
		}

	}
	
	/**
	 * @return help file name
	 */
	public String getHelpFile() {
		// The help anchors used by the field listeners point into this file.
		return "cclhlp10.htm";
	}
}
