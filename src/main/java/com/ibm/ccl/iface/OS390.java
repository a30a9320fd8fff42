/*
 * Builds a Swing settings panel for a client configuration, grouped into bordered sections for
 * pipes, file locations, security, transactions and advanced options. The constructor fetches the
 * message catalogue, creates every component with its listeners, fills them from the shared
 * settings object through readValues, and only then lays the group panels out. readValues and
 * writeValues copy values between the components and that settings object, and the Undo button
 * simply runs readValues again. Product and gateway panels are linked later through setters, and
 * the XA handling relies on both. Validation runs through setErrorLabels and the overridden
 * CalculateErrors, and a nested listener checks and normalises the RRM name as it is typed and
 * when it loses focus.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;
import com.ibm.psk.Trace;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class OS390 extends ConfigPanel
{

	// Class Version:
	public static final String CLASS_VERSION="@(#) java/com/ibm/ccl/iface/OS390.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
   
   static final String copyright_notice =
        "Licensed Materials - Property of IBM " +
        "5724-I81,5725-B65 " +
	"(c) Copyright IBM Corp. 2000, 2012 " +
        "All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";
       
	/**
	 * Upper bound for the RRM name. It is used as the field's maximum length, its column count,
	 * the limit passed to the help listener, and the length that validateRRMName trims to.
	 */
	private static final int RRMNAME_MAXLENGTH = 32; 
	
	JLabel JLabelGenericPipes;
	JLabel JLabelSpecificPipe;
    JLabel JLabelSteplibPrefix;	
	JLabel JLabelEXCIOptions;
	JLabel JLabelFileLocations;
	JLabel JLabelDFHJVPipe;
	JLabel JLabelCTGPipeReuse;
	JLabel JLabelRuntimeCtginiPath;
	JLabel JLabelConsoleWrapSize;
	JLabel JLabelJCLWrapSize;
	JLabel JLabelPath;
	JLabel JLabelGatewayStartupOptions;
	JLabel JLabelTmpDir;
	JLabel JLabelTimeZone;
	JLabel JLabelRrmName;
	JLabel JLabelXAMaxTran;

    JCheckBox JCheckBoxAuthPassword;
	JCheckBox JCheckBoxMixedCasePassword;
	JCheckBox JCheckBoxEnableXA;
    INumeric INumericXaMaxTran;
	
	ButtonGroup JRadioButtonGroup;
	JRadioButton JRadioButtonGenericPipes;
	JRadioButton JRadioButtonSpecificPipe;
	
	JComboBox JComboCTGPipeReuse;
	
    RestrictedEntryField JTextFieldSteplib;
	RestrictedEntryField JTextFieldDFHJVPipe;
	RestrictedEntryField JTextFieldRuntimeCTGPath;
	NumTableFld INumericConsoleWrapSize;
	NumTableFld INumericJCLWrapSize;
	RestrictedEntryField JTextFieldPath;
	RestrictedEntryField JTextFieldGatewayStartupOptions;
	RestrictedEntryField JTextFieldTmpDir;
	RestrictedEntryField JTextFieldTimeZone;
	RestrictedEntryField JTextFieldRrmName;
	
	/**
	 * Settings model shared by the whole panel. readValues reads from it and writeValues writes to
	 * it, while the XA checkbox listener and refresh also change it directly.
	 */
	com.ibm.ccl.conf.OS390 os390Settings;
	/**
	 * Set through setProductPanel after construction. It must be set before the XA checkbox is
	 * clicked or setXASupport runs, because both call it without a null check.
	 */
	Product productPanel;
	/**
	 * Set through setGatewayPanel. readValues skips the XA check while it is null, but writeValues
	 * dereferences it, so it must be set before saving.
	 */
	Gateway gatewayPanel;
	MessageCatalogue cat;
	
	
	/**
	 * Builds nothing and leaves every component and the catalogue null. toString loads the
	 * catalogue itself so that it still works in this case.
	 */
	public OS390()
	{
	}
	
	/**
	* Constructor for OS/390 panel.
	*
	* @param os390Settings The initial settings for the OS/390 panel.
	*/
	public OS390(com.ibm.ccl.conf.OS390 os390Settings)
	{
		this.os390Settings = os390Settings;
		// The catalogue must be in place before createComponents, because every label and
		// accessible name is looked up in it.
		cat = ConfigTool.getMessageCatalogue();
		setLayout(new GridBagLayout());
		// Components are created before readValues fills them, and both happen before the layout
		// code below adds them. createComponents traces any exception itself, so construction
		// carries on even if it fails.
		createComponents();
		readValues();
		
	    // Construct panel
		GridBagConstraints gbc = new GridBagConstraints();
		// Each section goes in its own row, spans three columns and fills horizontally, so all
		// bordered groups share one width.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridwidth = 3;
		gbc.gridheight = 1;
		gbc.insets = new Insets(5,5,0,5);
		
		
				
		add(createEXCIPipesPanel(),gbc);
		gbc.gridy++;
		add(createLocationsPanel(), gbc);

				
		gbc.gridy++;
		add(createSecuirtyPanel(), gbc);
				
		gbc.gridy++;
		add(createTransactionalPanel(), gbc);		

		gbc.gridy++;
		add(createAdvancedPanel(), gbc);		
		
		
		
		// Add button for undoing changes			
		gbc.gridx = 0;
		// The filler panel takes the spare space through its nonzero weights. The inherited Undo
		// button is then added with the same constraints, anchored to the page end.
		gbc.gridy++;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.PAGE_END;
		gbc.gridwidth = 3;				
		gbc.gridx = 0;
		gbc.gridy++;
		gbc.weightx = 0.1;
		gbc.weighty = 0.1;
		JPanel dummyPanel = new JPanel();
		dummyPanel.setOpaque(false);
		add(dummyPanel, gbc);
			
		add(JButtonUndoChanges,gbc);
	}    
                    	
	
	
	/**
	 * Create the components and configure listeners, etc.
	 *
	 * @return true if successful, else false
	 */
	private boolean createComponents()
	{
		// Set to true only after the last component is built, so any exception part way through
		// returns false after being traced.
		boolean complete = false;
		try
		{
			JLabelGenericPipes = new JLabel(Util.makeHTML(cat.getMessage("EXCICLIENTGENERICPIPES")));
			JLabelGenericPipes.getAccessibleContext().setAccessibleName(cat.getMessage("EXCICLIENTGENERICPIPESACCESSIBLENAME"));
			
			JLabelSpecificPipe = new JLabel(Util.makeHTML(cat.getMessage("EXCICLIENTSPECIFICPIPE")));
			JLabelSpecificPipe.getAccessibleContext().setAccessibleName(cat.getMessage("EXCICLIENTSPECIFICPIPEACCESSIBLENAME"));

			JLabelSteplibPrefix = new JLabel (Util.makeHTML(cat.getMessage("EXCISTEPLIBLABEL")));
			JLabelSteplibPrefix.getAccessibleContext().setAccessibleName(cat.getMessage("EXCISTEPLIBLABELACCESSIBLENAME"));		

			JLabelFileLocations = new JLabel(Util.makeHTML(cat.getMessage("EXCIFILELOCATIONS")) + ":");
			JLabelFileLocations.getAccessibleContext().setAccessibleName(cat.getMessage("EXCIFILELOCATIONSACCESSIBLENAME"));
			
			JLabelEXCIOptions = new JLabel(Util.makeHTML(cat.getMessage("EXCISTEPLIBLABEL")));
			JLabelEXCIOptions.getAccessibleContext().setAccessibleName(cat.getMessage("EXCISTEPLIBLABEL"));
						
			JLabelDFHJVPipe =   new JLabel(Util.makeHTML(cat.getMessage("OS390PIPE")));							
			JLabelDFHJVPipe.getAccessibleContext().setAccessibleName(cat.getMessage("OS390PIPE"));
			JLabelCTGPipeReuse =  new JLabel(Util.makeHTML(cat.getMessage("OS390EXCIPIPEREUSE")));				
			JLabelCTGPipeReuse.getAccessibleContext().setAccessibleName(cat.getMessage("OS390EXCIPIPEREUSE"));			
			JLabelRuntimeCtginiPath = new JLabel("   " + Util.makeHTML(cat.getMessage("OS390RUNTIMECTGPATH")));
			JLabelRuntimeCtginiPath.getAccessibleContext().setAccessibleName(cat.getMessage("OS390RUNTIMECTGPATH"));
			JLabelGatewayStartupOptions = new JLabel(Util.makeHTML(cat.getMessage("OS390GATEWAYSTARTUPOPTIONS")));				
		
			JLabelConsoleWrapSize = new JLabel(Util.makeHTML(cat.getMessage("OS390CONSOLEWRAPSIZE")));				
		    JLabelConsoleWrapSize.getAccessibleContext().setAccessibleName(cat.getMessage("OS390CONSOLEWRAPSIZE"));
			JLabelJCLWrapSize = new JLabel(Util.makeHTML(cat.getMessage("OS390JCLWRAPSIZE")));
			JLabelJCLWrapSize.getAccessibleContext().setAccessibleName(cat.getMessage("OS390JCLWRAPSIZE"));
			
			JLabelPath = new JLabel(Util.makeHTML(cat.getMessage("OS390PATH")));				
			JLabelPath.getAccessibleContext().setAccessibleName(cat.getMessage("OS390PATH"));
			JLabelTmpDir = new JLabel("   " + Util.makeHTML(cat.getMessage("OS390TMPDIR")));				
			JLabelTmpDir.getAccessibleContext().setAccessibleName(cat.getMessage("OS390TMPDIR"));
			JLabelTimeZone = new JLabel(Util.makeHTML(cat.getMessage("OS390TIMEZONE")));				
			JLabelTimeZone.getAccessibleContext().setAccessibleName(cat.getMessage("OS390TIMEZONE"));
			JLabelXAMaxTran = new JLabel("   " + Util.makeHTML(cat.getMessage("GATEWAYXAMAXTRAN")));
			JLabelXAMaxTran.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYXAMAXTRAN"));
			
			JRadioButtonGroup =  new ButtonGroup();

			JRadioButtonGenericPipes = new JRadioButton();
			JRadioButtonGenericPipes.setContentAreaFilled(false);
			JRadioButtonGenericPipes.getAccessibleContext().setAccessibleName(cat.getMessage("EXCICLIENTGENERICPIPESACCESSIBLENAME"));				
			// The string is a help-page anchor for this control in the panel's help file.
			GenericListener.addGenericListener(JRadioButtonGenericPipes,this,"cclhlp13.htm#HDREXCI_USE_GEN");			
			JRadioButtonGenericPipes.addActionListener(new ActionListener()
			{					
				public void actionPerformed(ActionEvent e)
				{
					// Choosing generic pipes disables the pipe-name field and clears any
					// blank-name warning, since no name is needed in that case.
					setGenericPipesRadioButton(true);
					setErrorLabels(false);
				}
			});
					
			JRadioButtonSpecificPipe = new JRadioButton();
			JRadioButtonSpecificPipe.setContentAreaFilled(false);
			Util.setAccessibleFeatures(JRadioButtonSpecificPipe,"EXCICLIENTSPECIFICPIPE","EXCICLIENTSPECIFICPIPE",cat);				
			GenericListener.addGenericListener(JRadioButtonSpecificPipe,this,"cclhlp13.htm#HDREXCI_USE_SPEC");
			JRadioButtonSpecificPipe.addActionListener(new ActionListener()
			{					
				public void actionPerformed(ActionEvent e)
				{
					setGenericPipesRadioButton(false);
					// Switching to a specific pipe flags the label straight away when no name has
					// been typed yet.
					if (JTextFieldDFHJVPipe.getText().length() == 0) {
					    setErrorLabels(true);
					}
				}
			});
				
			// Both buttons in one ButtonGroup makes them mutually exclusive.
			JRadioButtonGroup.add(JRadioButtonGenericPipes);
			JRadioButtonGroup.add(JRadioButtonSpecificPipe);

			
			JCheckBoxAuthPassword = new JCheckBox( cat.getMessage("OS390AUTHPASSWORD"), false);
			JCheckBoxAuthPassword.setContentAreaFilled(false);
			Util.setAccessibleFeatures(JCheckBoxAuthPassword,"OS390AUTHPASSWORD","OS390AUTHPASSWORDDESCRIPTION",cat);			
			GenericListener.addGenericListener(JCheckBoxAuthPassword,this,"cclhlp13.htm#HDRUSER1");						
			JCheckBoxAuthPassword.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent actionEvent)
				{
					// Any change to the authentication checkbox enables Undo. The mixed-case
					// option is only usable while authentication is selected.
					JButtonUndoChanges.setEnabled(true);
					updateMixedCasePasswordCheckBox();
				}			
			});
			
			
			JCheckBoxMixedCasePassword = new JCheckBox( cat.getMessage("EXCICLIENTMIXEDCASEPASSWORD"), false);
			JCheckBoxMixedCasePassword.setContentAreaFilled(false);
			Util.setAccessibleFeatures(JCheckBoxMixedCasePassword,"EXCICLIENTMIXEDCASEPASSWORD","EXCICLIENTMIXEDCASEPASSWORDACCESSIBLENAME",cat);
			GenericListener.addGenericListener(JCheckBoxMixedCasePassword,this,"cclhlp13.htm#HDREXCI_ENAB_MCP");

			JCheckBoxEnableXA = new JCheckBox( cat.getMessage("GATEWAYENABLEXA"), false);
			Util.setAccessibleFeatures(JCheckBoxEnableXA,"GATEWAYENABLEXA","GATEWAYENABLEXADESCRIPTION",cat);			
			GenericListener.addGenericListener(JCheckBoxEnableXA,this,"cclhlp03.htm#HDRZPCN1");	
			JCheckBoxEnableXA.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent actionEvent)
				{
					boolean xa_selected = JCheckBoxEnableXA.isSelected();
					
		
					// The product panel is told about every change to the XA state, so
					// productPanel must already be set.
					productPanel.updateApplidErrorListener(xa_selected);

										
					if (xa_selected) {
						JTextFieldRrmName.setEnabled(false);
						JLabelRrmName.setEnabled(false);
						// Turning XA on clears the stored RRM name at once, not at save time, and
						// disables the name field. writeValues also unsets the name while XA is
						// selected.
						os390Settings.unsetRRMNAME();					
						JLabelXAMaxTran.setEnabled(true);
						INumericXaMaxTran.setEnabled(true);
					}
					else {
						JTextFieldRrmName.setEnabled(true);
						JLabelRrmName.setEnabled(true);
						JLabelXAMaxTran.setEnabled(false);
						INumericXaMaxTran.setEnabled(false);
					}
				}
			});				

			JButtonUndoChanges = new JButton( cat.getMessage("UNDO"));
			JButtonUndoChanges.setContentAreaFilled(true);
			Util.setAccessibleFeatures(JButtonUndoChanges,"UNDO","UNDODESCRIPTION",cat);	
			
			// Undo starts disabled and is enabled by edits. Its action disables itself first, then
			// reloads every field from the settings.
			JButtonUndoChanges.setEnabled(false);
			JButtonUndoChanges.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent actionEvent)
				{					
					
					JButtonUndoChanges.setEnabled(false);
					readValues();					
				}			
			});
			
			JTextFieldSteplib = new RestrictedEntryField();			
			JTextFieldSteplib.setColumns(26);
			JTextFieldSteplib.getAccessibleContext().setAccessibleName(cat.getMessage("EXCISTEPLIBLABEL"));
			GenericListener.addGenericListener(JTextFieldSteplib,this,"cclhlp13.htm#HDRSTEPLIB",100);
			
			JLabelRrmName = new JLabel("   " + Util.makeHTML(cat.getMessage("GATEWAYRRMNAME")));
			JLabelRrmName.getAccessibleContext().setAccessibleName(cat.getMessage("GATEWAYRRMNAME"));
			
			JTextFieldRrmName = new RestrictedEntryField();
			Util.setAccessibleFeatures(JTextFieldRrmName,"GATEWAYRRMNAME","GATEWAYRRMNAMEDESCRIPTION",cat);
			GenericListener.addGenericListener(JTextFieldRrmName, this, "cclhlp03.htm#HDRRRMN1", RRMNAME_MAXLENGTH);
			// The name is capped at 32 characters, and spaces cannot be typed because of
			// setExcludeChars.
			JTextFieldRrmName.setMaxLength(RRMNAME_MAXLENGTH);
			
			JTextFieldRrmName.setColumns(RRMNAME_MAXLENGTH);
			JTextFieldRrmName.setExcludeChars(" ");
			
			
			// One listener object handles both key and focus events, so its once-only warning flag
			// is shared by both paths.
			RRMNamesListener rrmNamesListener = new RRMNamesListener();			
			JTextFieldRrmName.addKeyListener(rrmNamesListener);
			JTextFieldRrmName.addFocusListener(rrmNamesListener);
			
			JTextFieldDFHJVPipe = new RestrictedEntryField();
			JTextFieldDFHJVPipe.setColumns(26);
					
			Util.setAccessibleFeatures(JTextFieldDFHJVPipe,"OS390PIPE","OS390EXCINETNAMEDESCRIPTION",cat);			
			GenericListener.addGenericListener(JTextFieldDFHJVPipe,this,"cclhlp13.htm#HDREXCI2",100);

			JTextFieldDFHJVPipe.addKeyListener(new KeyListener() 
								   {
							public void keyTyped(KeyEvent e) {}
							public void keyPressed(KeyEvent e) {}
							// On every key release Undo is enabled and the warning is
							// re-evaluated: an empty pipe name flags the label, and any text
							// clears it.
							public void keyReleased(KeyEvent e)
							{ 
						    JButtonUndoChanges.setEnabled(true);
						    setErrorLabels(JTextFieldDFHJVPipe.getText().length() == 0);
							}
								   });
			
			
			JTextFieldRuntimeCTGPath = new RestrictedEntryField();
			JTextFieldRuntimeCTGPath.setColumns(26);									
			JTextFieldRuntimeCTGPath.getAccessibleContext().setAccessibleName(cat.getMessage("OS390RUNTIMECTGPATH"));
			GenericListener.addGenericListener(JTextFieldRuntimeCTGPath,this,"cclhlp13.htm#HDRRTCONFIG",100);
			
			INumericConsoleWrapSize = new NumTableFld(3);
			INumericConsoleWrapSize.setDigitsAfterDP(0);			
			INumericConsoleWrapSize.setDigitsBeforeDP(3);
			// Console wrap size starts at 80, with 40 and 120 passed as its lower and upper
			// bounds.
			INumericConsoleWrapSize.setValue(80);
			INumericConsoleWrapSize.setMinValue(40);
			INumericConsoleWrapSize.setMaxValue(120);

			
			INumericConsoleWrapSize.setHorizontalAlignment(JTextField.RIGHT);		
			INumericConsoleWrapSize.getAccessibleContext().setAccessibleName(cat.getMessage("OS390CONSOLEWRAPSIZE"));
			GenericListener.addGenericListener(INumericConsoleWrapSize,this,"cclhlp13.htm#HDRCONSOLELEN");

			
			INumericJCLWrapSize = new NumTableFld(3);
			INumericJCLWrapSize.setDigitsAfterDP(0);						
			INumericJCLWrapSize.setDigitsBeforeDP(3);
			// JCL wrap size also starts at 80, with bounds 40 and 160.
			INumericJCLWrapSize.setValue(80);
			INumericJCLWrapSize.setMinValue(40);
			INumericJCLWrapSize.setMaxValue(160);
			INumericJCLWrapSize.setHorizontalAlignment(JTextField.RIGHT);
			INumericJCLWrapSize.getAccessibleContext().setAccessibleName(cat.getMessage("OS390JCLWRAPSIZE"));			
			GenericListener.addGenericListener(INumericJCLWrapSize,this,"cclhlp13.htm#HDRSTDENVWIDTH");	
			
			
			INumericXaMaxTran = new NumTableFld(4);

			INumericXaMaxTran.setDigitsAfterDP(0);
			// Maximum XA transactions defaults to 1000, with bounds 1 and 8192. readValues keeps
			// this default when no value is stored.
			INumericXaMaxTran.setValue(1000);
			INumericXaMaxTran.setMinValue(1);
			INumericXaMaxTran.setMaxValue(8192);
			INumericXaMaxTran.setHorizontalAlignment(JTextField.RIGHT);	
			INumericXaMaxTran.setGroupingSize(0);
			Util.setAccessibleFeatures(INumericXaMaxTran,"GATEWAYXAMAXTRAN","GATEWAYXAMAXTRANDESCRIPTION",cat);			
			GenericListener.addGenericListener(INumericXaMaxTran,this,"cclhlp03.htm#HDRTRANSMAXTRAN");

			
			JTextFieldPath = new RestrictedEntryField();
			JTextFieldPath.setColumns(26);									
			JTextFieldPath.getAccessibleContext().setAccessibleName(cat.getMessage("OS390PATH"));
			GenericListener.addGenericListener(JTextFieldPath,this,"cclhlp13.htm#HDRCFGGUIPATH",300, JLabelPath);

			
			JTextFieldGatewayStartupOptions = new RestrictedEntryField();
			JTextFieldGatewayStartupOptions.setColumns(26);									
			JTextFieldGatewayStartupOptions.getAccessibleContext().setAccessibleName(cat.getMessage("OS390GATEWAYSTARTUPOPTIONS"));
			GenericListener.addGenericListener(JTextFieldGatewayStartupOptions,this,"cclhlp13.htm#HDROVERRIDE",300);
			
			JTextFieldTmpDir = new RestrictedEntryField();
			JTextFieldTmpDir.setColumns(26);									
			JTextFieldTmpDir.getAccessibleContext().setAccessibleName(cat.getMessage("OS390TMPDIR"));
			GenericListener.addGenericListener(JTextFieldTmpDir,this,"cclhlp13.htm#HDRTEMPDIR",100);			
			
			JTextFieldTimeZone = new RestrictedEntryField();
			JTextFieldTimeZone.setColumns(26);									
			JTextFieldTimeZone.getAccessibleContext().setAccessibleName(cat.getMessage("OS390TIMEZONE"));
			GenericListener.addGenericListener(JTextFieldTimeZone,this,"cclhlp13.htm#HDRTIMEZONE",100);			

			
			JComboCTGPipeReuse = new JComboBox<String>();
			// Items are added in a fixed order, so the selected index is what readValues and
			// writeValues exchange with the settings as the pipe reuse value.
			JComboCTGPipeReuse.addItem(cat.getMessage("OS390PIPEREUSEALL"));
			JComboCTGPipeReuse.addItem(cat.getMessage("OS390PIPEREUSEONE"));
			GenericListener.addGenericListener(JComboCTGPipeReuse,this,"cclhlp13.htm#HDREPR1");
			Util.setAccessibleFeatures(JComboCTGPipeReuse,"OS390EXCIPIPEREUSE","OS390PIPEREUSEDESCRIPTION",cat);						
			
			complete = true;
		}
		catch (Exception e)
		{
			// Failures are traced and not rethrown, so a partly built panel is returned with
			// complete still false.
			Trace.exception(this,"iface/OS390() createComponents()",e);
		}
		return complete;
	}   
		
	
	private Component createEXCIPipesPanel()
	{
		JPanel pipePanel = new JPanel(new GridBagLayout());
		
		pipePanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder(cat.getMessage("EXCICLIENTPIPESGROUP")),
                	BorderFactory.createEmptyBorder(1,1,1,1)));
        pipePanel.getAccessibleContext().setAccessibleName(cat.getMessage("EXCICLIENTPIPESGROUPACCESSIBLENAME"));
		
		GridBagConstraints gbc = new GridBagConstraints();			
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5,5,0,5);
		gbc.gridx = 0;
		gbc.gridy = 0;
		// Radio buttons sit in column 0 with their labels in column 1. The pipe-name label is
		// indented to column 1 and its field is placed two columns further on.
		pipePanel.add(JRadioButtonGenericPipes,gbc);
		
		
		gbc.gridx++;			
		pipePanel.add(JLabelGenericPipes,gbc);

		gbc.gridx = 0;
		gbc.gridy++;				
		
		pipePanel.add(JRadioButtonSpecificPipe,gbc);
		
		gbc.gridx++;			
		pipePanel.add(JLabelSpecificPipe,gbc);

		gbc.gridx = 1;						
		gbc.gridy++;				
		
		pipePanel.add(JLabelDFHJVPipe,gbc);
		
		
		// gridx goes from 1 to 3, so the pipe-name field lines up after the label's column.
		gbc.gridx+=2;			
		pipePanel.add(JTextFieldDFHJVPipe,gbc);
		
		gbc.gridx = 0;
		gbc.gridwidth = 2;						
		gbc.gridy++;				
		pipePanel.add(JLabelCTGPipeReuse,gbc);			
		gbc.gridx += 2;						
		pipePanel.add(JComboCTGPipeReuse,gbc);
		
		gbc.gridwidth = 2;
		// The filler to the right of the reuse combo carries the weights, so spare width and
		// height go to it and the controls stay at their preferred sizes toward the west.
		gbc.gridx++;
		gbc.weightx = 0.1;
		gbc.weighty = 0.1;
		JPanel dummyPanel = new JPanel();
		dummyPanel.setOpaque(false);
		pipePanel.add(dummyPanel,gbc);
	
		return pipePanel;
	}  
	
	
	
	
	
	
	
	private Component createLocationsPanel()
	{
		JPanel locationPanel = new JPanel(new GridBagLayout());

		locationPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder(cat.getMessage("EXCICLIENTLOCATIONGROUP")),
                BorderFactory.createEmptyBorder(1,1,1,1)));
               
		locationPanel.getAccessibleContext().setAccessibleName(cat.getMessage("EXCICLIENTLOCATIONGROUPACCESSIBLENAME"));
                
                 
        GridBagConstraints gbc = new GridBagConstraints();			
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5,5,0,5);
		gbc.gridx = 0;
		gbc.gridy = 0;		                  

		locationPanel.add(JLabelSteplibPrefix,gbc);		
		gbc.gridx++;				
		locationPanel.add(JTextFieldSteplib,gbc);
		
	
		// gridy is advanced twice in a row here, so row 1 stays empty. GridBagLayout gives an
		// empty row no height.
		gbc.gridx = 0;						
		gbc.gridy++;
		
		gbc.gridx = 0;						
		
		gbc.gridx = 0;						
		gbc.gridy++;
		locationPanel.add(JLabelPath,gbc);			
		gbc.gridx++;				
		locationPanel.add(JTextFieldPath,gbc);
		
		gbc.gridx = 0;				
		gbc.gridy++;							
		// The file-locations label stands alone on its row as a heading for the indented rows
		// below it.
		locationPanel.add(JLabelFileLocations,gbc);						
		
		gbc.gridx = 0;
		gbc.gridy++;							
		locationPanel.add(JLabelRuntimeCtginiPath,gbc);
		
		gbc.gridx++;						
		locationPanel.add(JTextFieldRuntimeCTGPath,gbc);	
						
		gbc.gridx = 0;						
		gbc.gridy++; 
		locationPanel.add(JLabelTmpDir,gbc);
		
		gbc.gridx++;						
		locationPanel.add(JTextFieldTmpDir,gbc);		
		
		gbc.gridwidth = 2;						
		gbc.gridx++;
		gbc.weightx = 0.1;
		gbc.weighty = 0.1;
		JPanel dummyPanel = new JPanel();
		dummyPanel.setOpaque(false);
		locationPanel.add(dummyPanel,gbc);				
		
		
		return locationPanel;
	}  
	
	
	
	private Component createSecuirtyPanel()
	{
		JPanel securityPanel = new JPanel(new GridBagLayout());
		
		securityPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder(cat.getMessage("EXCICLIENTSECURITYGROUP")),
                BorderFactory.createEmptyBorder(1,1,1,1)));
               
	    securityPanel.getAccessibleContext().setAccessibleName(cat.getMessage("EXCICLIENTSECURITYGROUPACCESSIBLENAME"));
             
		GridBagConstraints gbc = new GridBagConstraints();			
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5,5,0,5);
		gbc.gridx = 0;
		gbc.gridy = 0;			
		
		// Authentication is on row 0 and mixed case on row 1. updateMixedCasePasswordCheckBox
		// controls whether the mixed-case box is enabled.
		securityPanel.add(JCheckBoxAuthPassword,gbc);	
		
		
		gbc.gridx = 0;						
		gbc.gridy++;
		    
		securityPanel.add(JCheckBoxMixedCasePassword,gbc);								
	
		gbc.gridwidth = 2;							
		gbc.gridx++;
		gbc.weightx = 0.1;
		gbc.weighty = 0.1;
		JPanel dummyPanel = new JPanel();
		dummyPanel.setOpaque(false);
		securityPanel.add(dummyPanel,gbc);
		
		
		return securityPanel;
	}  		


private Component createTransactionalPanel()
{
	// Lays out the XA checkbox, then the maximum-transactions row, then the RRM name row, with a
	// weighted filler at the end.
	JPanel transPanel = new JPanel(new GridBagLayout());
                      
	transPanel.setBorder(BorderFactory.createCompoundBorder(
	BorderFactory.createTitledBorder(cat.getMessage("EXCICLIENTTRANSACTIONALGROUP")),
        BorderFactory.createEmptyBorder(1,1,1,1)));
          
    transPanel.getAccessibleContext().setAccessibleName(cat.getMessage("EXCICLIENTTRANSACTIONALGROUPACCESSIBLENAME"));
	           
	GridBagConstraints gbc = new GridBagConstraints();			
	gbc.anchor = GridBagConstraints.WEST;
	gbc.insets = new Insets(5,5,0,5);
	gbc.gridx = 0;
	gbc.gridy = 0;					

	transPanel.add(JCheckBoxEnableXA,gbc);		
		
	gbc.gridx = 0;						
	gbc.gridy++;
	transPanel.add(JLabelXAMaxTran,gbc);
	gbc.gridx++;				
	transPanel.add(INumericXaMaxTran,gbc);
	// Max transactions starts disabled here. writeValues treats a disabled field as "not set" and
	// stores -1, so this initial state decides what is saved until XA is read or clicked.
	INumericXaMaxTran.setEnabled(false);
	
	
	gbc.gridx++;
	
	gbc.gridx = 0;						
	gbc.gridy++;
	transPanel.add(JLabelRrmName,gbc);
		
	gbc.gridx++;						
	transPanel.add(JTextFieldRrmName,gbc);						
		
	gbc.gridx = 0;						
	gbc.gridy++;

	gbc.gridwidth = 2;							
	gbc.gridx++;
	gbc.weightx = 0.1;
	gbc.weighty = 0.1;
	JPanel dummyPanel = new JPanel();
	dummyPanel.setOpaque(false);
	transPanel.add(dummyPanel,gbc);
		
		
	return transPanel;

}  		
	
	private Component createAdvancedPanel()
	{
		JPanel advancedPanel = new JPanel(new GridBagLayout());

		advancedPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder(cat.getMessage("EXCICLIENTADVANCEDGROUP")),
                BorderFactory.createEmptyBorder(1,1,1,1)));
               
	    advancedPanel.getAccessibleContext().setAccessibleName(cat.getMessage("EXCICLIENTADVANCEDGROUPACCESSIBLENAME"));
            
		GridBagConstraints gbc = new GridBagConstraints();			
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5,5,0,5);
		gbc.gridx = 1;
		// A new GridBagConstraints has gridy set to RELATIVE, which is -1, so this increment puts
		// the first row at 0. Column 0 stays empty because gridx starts at 1.
		gbc.gridy++;				
	
		advancedPanel.add(JLabelConsoleWrapSize,gbc);
		gbc.gridx++;				
		advancedPanel.add(INumericConsoleWrapSize,gbc);			
	
		gbc.gridx = 1;
		gbc.gridy++;		
		advancedPanel.add(JLabelJCLWrapSize,gbc);
		gbc.gridx++;				
		advancedPanel.add(INumericJCLWrapSize,gbc);			
		
		
		gbc.gridx = 1;
		gbc.gridy++;						
		advancedPanel.add(JLabelGatewayStartupOptions,gbc);
		
		gbc.gridx++;						
		advancedPanel.add(JTextFieldGatewayStartupOptions,gbc);		

		gbc.gridx = 1;
		gbc.gridy++;						
		advancedPanel.add(JLabelTimeZone,gbc);
		
		gbc.gridx++;	
		advancedPanel.add(JTextFieldTimeZone,gbc);								
		
		
		gbc.gridwidth = 2;							
		gbc.gridx++;
		gbc.weightx = 0.1;
		gbc.weighty = 0.1;
		JPanel dummyPanel = new JPanel();
		dummyPanel.setOpaque(false);
		advancedPanel.add(dummyPanel,gbc);
		
		
		
		return advancedPanel;
	}  					
	
	/**
	 * Shows or clears the blank-pipe warning on the pipe-name label by changing its font and
	 * colour and adding or removing a single leading warning character. The startsWith checks stop
	 * the character from being added twice or removed when it is absent. For example, two blank
	 * key releases in a row still give exactly one prefix. The error count is always recalculated
	 * afterwards.
	 */
	private void setErrorLabels(boolean dfhjvpipe_blank)
	{
		Character errChar = ConfigTool.getInterfaceCharacterWarning();
		
		if (dfhjvpipe_blank) {
			JLabelDFHJVPipe.setFont(ConfigTool.getInterfaceFontWarning());
			JLabelDFHJVPipe.setForeground(ConfigTool.getInterfaceFontColourWarning());
			if (!JLabelDFHJVPipe.getText().startsWith(errChar.toString()))
				JLabelDFHJVPipe.setText( errChar + JLabelDFHJVPipe.getText() );
		}
		else {
			JLabelDFHJVPipe.setFont(ConfigTool.getInterfaceFont());
			JLabelDFHJVPipe.setForeground(ConfigTool.getInterfaceFontColour());
			if (JLabelDFHJVPipe.getText().startsWith(errChar.toString()))
				JLabelDFHJVPipe.setText( JLabelDFHJVPipe.getText().substring(1) );
		}
		CalculateErrors();
	}
    
    @Override
    protected void CalculateErrors()
    {
		// The inherited count is computed first. Then one more error is added when a specific pipe
		// is chosen but its name is empty, e.g. specific selected with an empty field raises the
		// count by 1.
		super.CalculateErrors();
		
		// A specific pipe needs a pipe name
		if (JRadioButtonSpecificPipe.isSelected() && JTextFieldDFHJVPipe.getText().length() == 0)
			errors++;  
	}			
	
	
    @Override
    public boolean readValues()
	{
		boolean read = false;
			// Change tracking is switched off while fields are filled programmatically. It is
			// switched back on after the try block, so it is restored even when loading fails.
			ConfigTool.canUpdateChanges = false;
			try
			{
				// A null from either password getter throws here. The exception is caught below
				// and the method returns false.
				if (os390Settings.getAuthUserIDPassword().equalsIgnoreCase( "Yes" ))
				{
					JCheckBoxAuthPassword.setSelected(true);
					JCheckBoxMixedCasePassword.setSelected( os390Settings.getMixedCasePassword().equalsIgnoreCase("Yes"));
				}
				else
				{
					JCheckBoxAuthPassword.setSelected(false);
					// If mixed case is stored as Yes but authentication is not, the mixed-case box
					// keeps its current state, and the load is reported as having changed
					// settings. The box ends up disabled either way, through
					// updateMixedCasePasswordCheckBox.
					if (os390Settings.getMixedCasePassword().equalsIgnoreCase("Yes"))
						ConfigTool.setSettingsChangedOnLoad(true);
					else
						JCheckBoxMixedCasePassword.setSelected(false);
				}
				updateMixedCasePasswordCheckBox();
				// setGenericPipesRadioButton also sets the enabled state of the pipe-name field,
				// and setSelected raises no action event, so the warning label is not updated
				// here.
				setGenericPipesRadioButton( os390Settings.useGenericPipes() );

				JTextFieldSteplib.setText(  os390Settings.getStepLib() );				
				JTextFieldRuntimeCTGPath.setText(  os390Settings.getRuntimeCTGPath() );
			    JTextFieldPath.setText(  os390Settings.getPath() );

				INumericConsoleWrapSize.setValue(  os390Settings.getConsoleWrapSize() );				
				INumericJCLWrapSize.setValue(  os390Settings.getJCLWrapSize() );
				JTextFieldGatewayStartupOptions.setText(  os390Settings.getGatewayStartupOptions() );
				JTextFieldTmpDir.setText(  os390Settings.getTmpDir() );
				JTextFieldTimeZone.setText(  os390Settings.getTimeZone() );			
				JTextFieldDFHJVPipe.setText(  os390Settings.getDFHJVPipe() );							
				JComboCTGPipeReuse.setSelectedIndex( os390Settings.getPipeReuseIndex() );		
				
				// When no RRM name is stored, the field keeps whatever text it already has.
				if( os390Settings.isRRMNAMESet() )
				{
					JTextFieldRrmName.setText( os390Settings.getRrmName() );
				}
				
				// Before a gateway panel is set, the XA state is left as it is.
				if (gatewayPanel != null && gatewayPanel.gatewaySettings.getXaSupport()) {
					JTextFieldRrmName.setEnabled(false);
					JLabelRrmName.setEnabled(false);
				}						

				// VALUE_UNDEFINED means no stored value, so the field keeps its current number, which is the
				// default 1000 on first load.
				if (os390Settings.getXaMaxTran() != com.ibm.ccl.conf.OS390.VALUE_UNDEFINED)
					INumericXaMaxTran.setValue(os390Settings.getXaMaxTran());

				// After every field is filled, since filling one enables Undo.
				JButtonUndoChanges.setEnabled(false);
				
				read = true;
			}
			catch (Exception e)
			{
				Trace.exception(this,"iface/OS390() readValues()",e);
			}
		
		ConfigTool.canUpdateChanges = true;
		return read;
			
	}    

    @Override
	public String toString()
	{
		// The catalogue is loaded on demand so that the display name works even for a panel made
		// with the no-argument constructor.
		String aString = "";
		
		
		if (cat == null)
			cat = ConfigTool.getMessageCatalogue();	

		return cat.getMessage("OS390CLIENT");
	
	}

    @Override
	public boolean writeValues()
	{
		boolean write = false;
		try
		{
				// Fields are copied in order. If an exception occurs, the settings written before
				// it are kept, the rest are skipped, and the method returns false.
				os390Settings.setSteplib (JTextFieldSteplib.getText() );
				os390Settings.setRuntimeCTGPath ( JTextFieldRuntimeCTGPath.getText() );
				os390Settings.setPath ( JTextFieldPath.getText() );
				os390Settings.setConsoleWrapSize( (int) INumericConsoleWrapSize.getValue() );				
				os390Settings.setJCLWrapSize( (int) INumericJCLWrapSize.getValue() );				
				os390Settings.setGatewayStartupOptions(  JTextFieldGatewayStartupOptions.getText() );
				os390Settings.setTmpDir(  JTextFieldTmpDir.getText() );
				os390Settings.setTimeZone( JTextFieldTimeZone.getText());				
				os390Settings.setGenericPipes(JRadioButtonGenericPipes.isSelected());
				// With generic pipes the stored pipe name is cleared, whatever text the field
				// still holds.
				if ( JRadioButtonGenericPipes.isSelected()) {
				    os390Settings.setDFHJVPipe("");				    
				}
				else {
				    os390Settings.setDFHJVPipe(JTextFieldDFHJVPipe.getText());
				}
				    
                
				// The mixed-case value is written only when authentication is selected. Otherwise
				// only the authentication flag is set to No.
				if (JCheckBoxAuthPassword.isSelected()) {
					os390Settings.setAuthUserIDPassword("Yes");
				if (JCheckBoxMixedCasePassword.isSelected())
					os390Settings.setMixedCasePassword("Yes");
				else
					os390Settings.setMixedCasePassword("No");
				}	
				else
					os390Settings.setAuthUserIDPassword("No");
				
				os390Settings.setPipeReuseIndex( JComboCTGPipeReuse.getSelectedIndex());
				
				// This throws if no gateway panel has been set, which means the RRM name and XA
				// maximum below are not written.
				gatewayPanel.gatewaySettings.setXaSupport(JCheckBoxEnableXA.isSelected());
				
				
				// An RRM name is stored only when XA is off and the field is not empty. In every
				// other case it is unset.
				if (!JCheckBoxEnableXA.isSelected() && !JTextFieldRrmName.getText().equals(""))
					os390Settings.setRrmName(JTextFieldRrmName.getText());
				else
					os390Settings.unsetRRMNAME();	
				
				// Enabled state, not the XA box itself, decides whether a value is written.
				// VALUE_UNDEFINED stands for "no value", matching the check in readValues.
				if (INumericXaMaxTran.isEnabled())
					os390Settings.setXaMaxTran((int) INumericXaMaxTran.getValue());
				else
					os390Settings.setXaMaxTran(com.ibm.ccl.conf.OS390.VALUE_UNDEFINED);
				
			write = true;			
		}
		catch (Exception e)
		{
			Trace.exception(this,"iface/OS390() readValues()",e);
		}	
		return write;
	}	
	
	
	public void refresh()
	{																		
		// The stored pipe name is cleared first, so the reload below brings back an empty pipe
		// name field. The authentication and mixed-case boxes are also cleared before the reload,
		// so a stored mixed-case Yes without authentication cannot leave a stale tick.
		os390Settings.setDFHJVPipe("");
		setGenericPipesRadioButton(true);
		JCheckBoxAuthPassword.setSelected(false);
		JCheckBoxMixedCasePassword.setSelected(false);
		JComboCTGPipeReuse.setSelectedIndex(0);	
		JButtonUndoChanges.setEnabled(false);
		readValues();	
	}
	
	
	 @Override
	 public String getHelpFile()
	{
	         return "cclhlp13.htm";
	} 	
	
	 
	 /**
	  * Selects exactly one of the two radio buttons. It enables the pipe-name field and its label
	  * only for a specific pipe. It raises no action events and does not touch the warning label.
	  */
	 private void setGenericPipesRadioButton(boolean useGenericPipes) {
		 JRadioButtonGenericPipes.setSelected(useGenericPipes);
		 JRadioButtonSpecificPipe.setSelected(!useGenericPipes);
		 JTextFieldDFHJVPipe.setEnabled(!useGenericPipes);
		 JLabelDFHJVPipe.setEnabled(!useGenericPipes);
		 
	 }
	 
	 private void updateMixedCasePasswordCheckBox() {
		 JCheckBoxMixedCasePassword.setEnabled(JCheckBoxAuthPassword.isSelected());
	 }
	 
	 /**
	  * Must be called before any XA change, because setXASupport, updateApplidErrorListener and
	  * the XA checkbox listener all dereference productPanel.
	  */
	 public void setProductPanel(Product product) {
		 productPanel = product;
	 }
	 
	 /**
	  * Passes the current XA checkbox state to the product panel, for callers that change XA
	  * outside this panel.
	  */
	 public void updateApplidErrorListener() {
		 productPanel.updateApplidErrorListener(JCheckBoxEnableXA.isSelected());
	 }

    /**
     * setSelected raises no action event, so the max-transaction field is enabled here as the
     * checkbox listener does; readValues disables the RRM name under XA. The product panel is
     * told too.
     */
    public void setXASupport(boolean xaSupport) {
        JCheckBoxEnableXA.setSelected(xaSupport);
        JLabelXAMaxTran.setEnabled(xaSupport);
        INumericXaMaxTran.setEnabled(xaSupport);
		productPanel.updateApplidErrorListener(xaSupport);
    }
    
    public JCheckBox getJCheckBoxEnableXA() {
        return JCheckBoxEnableXA;
    }
    
    /**
     * Must be called before writeValues, and before readValues is expected to apply the gateway's
     * XA setting to the RRM name field.
     */
    public void setGatewayPanel(Gateway gateway) {
		gatewayPanel = gateway;
	}
    
    /**
     * Normalises the RRM name in upper case.
     * Without XA the name is made to end in .IBM.UA, shortened if needed to
     * stay within 32 characters, e.g. DBDB is converted to DBDB.IBM.UA.
     * With XA a trailing .IBM.UA or .UA is removed.
     */
    private void validateRRMName() {
        String rrmName = JTextFieldRrmName.getText();

        if (!rrmName.equals("")) {
            String correctRRMName = rrmName.toUpperCase();
            // The trimming below assumes the text is never longer than this.
            final int WASISC_CAN_ADD_CHARS = RRMNAME_MAXLENGTH;

            // non XA protocol
            if (!JCheckBoxEnableXA.isSelected()) {
                if (!correctRRMName.endsWith(".IBM.UA")) {
                    // adding .IBM.UA
                    if (correctRRMName.endsWith(".IBM")) {
                        // This branch handles a name ending in the four characters the full suffix
                        // begins with, so only ".UA" needs appending. With 30 characters there are
                        // 2 left, so remove is 7 - 2 = 5: the name is cut to 25 characters and the
                        // full 7-character suffix is added, giving 32.
                        if (WASISC_CAN_ADD_CHARS - correctRRMName.length() >= 3)
                            correctRRMName = correctRRMName.concat(".UA");
                        else {
                            int remove = 7 - (WASISC_CAN_ADD_CHARS - correctRRMName.length());
                            correctRRMName = correctRRMName.substring(0, correctRRMName.length() - remove).concat(".IBM.UA");
                        }
                    } else if (correctRRMName.endsWith(".UA")) {
                        // A name already ending in ".UA" loses those 3 characters and gains the
                        // full 7. For example, a 28-character name has 4 free, so it becomes 25 +
                        // 7 = 32. A 29-character name has only 3 free, so remove is 4 and it is
                        // cut to 25 before the full suffix is added, giving 32 again.
                        if (WASISC_CAN_ADD_CHARS - correctRRMName.length() >= 4)
                            correctRRMName = correctRRMName.substring(0, correctRRMName.length() - 3).concat(".IBM.UA");
                        else {
                            int remove = 7 - (WASISC_CAN_ADD_CHARS - correctRRMName.length());
                            correctRRMName = correctRRMName.substring(0, correctRRMName.length() - remove).concat(".IBM.UA");
                        }
                    } else if (WASISC_CAN_ADD_CHARS - correctRRMName.length() >= 7)
                        correctRRMName = correctRRMName.concat(".IBM.UA");
                    else {
                        // With no suffix and fewer than 7 characters free, just enough is cut off.
                        // For example, 28 characters leave 4 free, so 3 are removed and 25 + 7
                        // gives exactly 32.
                        int remove = 7 - (WASISC_CAN_ADD_CHARS - correctRRMName.length());
                        correctRRMName = correctRRMName.substring(0, correctRRMName.length() - remove).concat(".IBM.UA");
                    }
                }
            } else {
                // With XA the suffixes are stripped instead. A name ending in the full suffix
                // loses 7 characters, and one ending only in ".UA" loses 3, so "X.UA" becomes "X".
                if (correctRRMName.endsWith(".IBM.UA"))
                    correctRRMName = correctRRMName.substring(0, correctRRMName.length() - 7); // removing length of '.IBM.UA' string
                else if (correctRRMName.endsWith(".UA"))
                    correctRRMName = correctRRMName.substring(0, correctRRMName.length() - 3); // removing length of '.UA' string
            }

            // The field is rewritten, and a settings change reported, only when normalising
            // actually changed the text. This covers upper-casing as well as suffix changes.
            if (!JTextFieldRrmName.getText().equals(correctRRMName)) {
                ConfigTool.setSettingsChangedOnLoad(true);
                JTextFieldRrmName.setText(correctRRMName);
            }
        }
    }    
    
	 /**
	  * Checks the RRM name's first character while typing and normalises the whole name when the
	  * field loses focus. Both paths then recalculate errors.
	  */
	 private class RRMNamesListener implements KeyListener, FocusListener {
		 
		/**
		 * Makes sure the naming warning dialog appears once. It is reset only when Delete or
		 * Backspace leaves the field empty.
		 */
		private boolean messageShown = false;
		
  		public void keyPressed(KeyEvent evt) {
  		}
  		public void keyReleased(KeyEvent evt) {

  			String txt = "";  			
  			if (evt.getSource().equals(JTextFieldRrmName))
  			{
  	  			txt = JTextFieldRrmName.getText();
  	  					
  	  			int keyCode = evt.getKeyCode();
  				// Delete, Backspace and action keys such as arrows never trigger the
  				// first-character check, so editing an invalid name does not show the warning
  				// again.
  				if (keyCode == KeyEvent.VK_DELETE || keyCode == KeyEvent.VK_BACK_SPACE || evt.isActionKey())
  	  		    {  					
  				    // Nothing to do   	  		    	
  	  		    }
  	  		    else
  	  		    {
  				  // An empty field returns early here, which skips the error recalculation at the
  				  // end of this method.
  				  if (txt.length() < 1)
  					return;
  	
  				  // The first character must be one of these letters, compared case-insensitively,
  				  // so "a1" passes and "D1" triggers the warning.
  				  String allowedchars[] = {"A", "B", "C", "G", "H", "I"};
  				  boolean charNotValid = true;
  				  String ch = txt.substring(0,1);
  				  for (String allowedchar: allowedchars)             	
  				  {
  					  if (allowedchar.equalsIgnoreCase(ch))
  					  {
  						  charNotValid = false;
  						  break;
  					  }  					      
  				  }
  				  if (charNotValid && messageShown == false) {
  					  messageShown = true;
  					  String title = cat.getMessage("RRMNAMENAMINGCONVENTION");
  					  String text;
  					  if (evt.getSource().equals(JTextFieldRrmName))
  						  text = cat.getMessage("GATEWAYRRMNAME") + " " +cat.getMessage("CHARWARNINGMESSAGE");
  					  else
  						  text = cat.getMessage("GATEWAYMASTERRRMNAME") + " " +cat.getMessage("CHARWARNINGMESSAGE");
  					  // The dialog is informational only. The text is kept, and focus loss later
  					  // applies the suffix rules to it.
  					  JOptionPane.showMessageDialog(evt.getComponent(), text, title, JOptionPane.INFORMATION_MESSAGE);
  				  }  	  		    	
  	  		    }
				// Only clearing the field completely with Delete or Backspace re-arms the warning
				// for the next invalid name.
				if ((evt.getKeyCode() == KeyEvent.VK_DELETE || evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) && txt.length() == 0)
					messageShown = false;
  	  		    
  				CalculateErrors();
  			}
  		}

  		public void keyTyped(KeyEvent evt) {}
  		public void focusGained(FocusEvent evt) { }
  		/**
  		 * Normalisation runs only for the RRM field. The error count is recalculated whichever
  		 * component lost focus.
  		 */
  		public void focusLost   (FocusEvent evt) {

  			if (evt.getSource().equals(JTextFieldRrmName)) {
  				validateRRMName();
  			}
  			CalculateErrors();
  		}
  		
  	}
	 
          

}
