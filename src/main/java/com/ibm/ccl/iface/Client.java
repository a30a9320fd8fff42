package com.ibm.ccl.iface;

import com.ibm.ccl.util.Info;
import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class Client extends ConfigPanel
{
  public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/Client.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
  static final String copyright_notice=
  "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2000, 2012 All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
  "Contract with IBM Corp.";

  MessageCatalogue cat;
  Vector serverList;
  JPanel JPanelDCE;
  JLabel JLabelTitle;
  JLabel JLabelMaxBufferSize;
  JLabel JLabelTerminalExit;
  JLabel JLabelMaxServers;
  JLabel JLabelMaxRequests;
  JLabel JLabelPrintCommand;
  JLabel JLabelPrintFile;
  JLabel JLabelCCSID;
  JLabel JLabelServerRetry;
  JLabel JLabelLogFile;
  JLabel JLabelDefaultServer;
  JLabel JLabelInfoLogFile;

  INumeric INumericMaxBufferSize;
  RestrictedEntryField JTextFieldTerminalExit;
  INumeric INumericMaxServers;
  INumeric INumericMaxRequests;
  RestrictedEntryField JTextFieldPrintCommand;
  RestrictedEntryField JTextFieldPrintFile;
  RestrictedEntryField JTextFieldLogFile;
  RestrictedEntryField JTextFieldInfoLogFile;
  RestrictedEntryField JTextFieldCCSID;
  INumeric INumericServerRetry;
  INumeric INumericRemoteNodeTimeout;
  JCheckBox JCheckBoxUseDCE;
  JCheckBox JCheckBoxEnablePopups;
  JCheckBox JCheckBoxUseOEMCodePage;
  JCheckBox JCheckBoxUseWarningLogForInfo;
  JCheckBox JCheckBoxLogTerminalInstalls;

  JRadioButton JRadioButtonIBM;
  JRadioButton JRadioButtonGradient;

  com.ibm.ccl.conf.Client clientSettings;

  //Last valid CCSID entered, restored when the field gets invalid input
  private String defaultCCSID = "";
  private static final int CCSID_MIN_VALUE=100;

	//Arrange all the elements of the client settings page
	/**
	 * Creates the client settings page with a new client settings object.
	 */
	public Client() {
		this(new com.ibm.ccl.conf.Client());
	}

	/**
	 * Creates the client settings page with the argument client settings object.
	 */
	public Client(com.ibm.ccl.conf.Client clientSettings) {

		//Save object settings
		this.clientSettings = clientSettings;

		// The catalogue must be set before createComponents runs, because every label and field
		// there reads its text from cat.
		cat = ConfigTool.getMessageCatalogue();
		//Set the new panels layout
		BorderLayout ThisLayout = new BorderLayout();
		ThisLayout.setVgap(5);
		setLayout(ThisLayout);

		//Create all the components for the panel
		createComponents();
                
		//Add the title label
		add(JLabelTitle, BorderLayout.NORTH);

		//Create a tabbed pane
		JTabbedPane JTabbedPaneClientOptions = new JTabbedPane(JTabbedPane.TOP);
    Util.setAccessibleFeatures(
        JTabbedPaneClientOptions,
        "CLIENTTABBEDPANENAME",
        "CLIENTTABBEDPANEDESCRIPTION",
        cat);
		//Create the resource options panel
		JTabbedPaneClientOptions.addTab(
		  cat.getMessage("CLIENTRESOURCETITLE"),
			  createResourcePanel());
		//Create the logging options panel
		JTabbedPaneClientOptions.addTab(
		  cat.getMessage("CLIENTLOGGINGTITLE"),
			  createLoggingPanel());

		//Add the tabbed pane
		add(JTabbedPaneClientOptions, BorderLayout.CENTER);

		//Hack some empty panels to add a border
		add(new JPanel(), BorderLayout.WEST);
		add(new JPanel(), BorderLayout.EAST);

		// Add the button to undo changes
		JPanel JPanelSouth = new JPanel(new FlowLayout());
		// JButtonUndoChanges is assigned in createComponents, so it must already have run at this
		// point.
		JPanelSouth.add(JButtonUndoChanges);
		add(JPanelSouth, BorderLayout.SOUTH);

    setOpaque(false);
	}

	//Arrangement of the panel of resource options
	private Component createResourcePanel(){
		JPanel Internal = new JPanel();
		Internal.setLayout(new GridBagLayout());
		GridBagConstraints GridBag = new GridBagConstraints();
		GridBag.gridx = 0;
		GridBag.gridy = 0;
		GridBag.anchor = GridBagConstraints.WEST;
		GridBag.gridwidth = 2;
		GridBag.gridheight = 1;
		GridBag.insets = new Insets(5 , 5, 0, 5);

		// The starting gridx 0 and gridwidth 2 are overwritten before any component is added. Rows
		// therefore start at gridy 1 in column 1, with the value in column 2.
		GridBag.gridx = 1;
		GridBag.gridwidth = 1;

		//Max Buffer Size
		GridBag.gridy++;
		Internal.add(JLabelMaxBufferSize, GridBag);
		GridBag.gridx++;
		Internal.add(INumericMaxBufferSize, GridBag);

		GridBag.gridx = 1;
    GridBag.gridy++;
		Internal.add(JLabelTerminalExit, GridBag);
		GridBag.gridx++;
		Internal.add(JTextFieldTerminalExit, GridBag);

		//Max Servers
		GridBag.gridx = 1;
		GridBag.gridy++;
		Internal.add(JLabelMaxServers, GridBag);
		GridBag.gridx++;
		Internal.add(INumericMaxServers, GridBag);

		//Max Requests
		GridBag.gridx = 1;
		GridBag.gridy++;
		Internal.add(JLabelMaxRequests, GridBag);
		GridBag.gridx++;
		Internal.add(INumericMaxRequests, GridBag);

		//Print Command
		GridBag.gridx = 1;
		GridBag.gridy++;
		Internal.add(JLabelPrintCommand, GridBag);
		GridBag.gridx++;
		Internal.add(JTextFieldPrintCommand, GridBag);

		//Print File
		GridBag.gridx = 1;
		GridBag.gridy++;
		Internal.add(JLabelPrintFile, GridBag);
		GridBag.gridx++;
		Internal.add(JTextFieldPrintFile, GridBag);

		//CCSID
		GridBag.gridx = 1;
		GridBag.gridy++;
		Internal.add(JLabelCCSID, GridBag);
		GridBag.gridx++;
		Internal.add(JTextFieldCCSID, GridBag);

		//Server retry interval
		GridBag.gridx = 1;
		GridBag.gridy++;
		Internal.add(JLabelServerRetry, GridBag);
		GridBag.gridx++;
		Internal.add(INumericServerRetry, GridBag);

		//The DCE Panel only needs to be displayed on DCE systems
		if (Info.testCapability(16L)) {
			GridBag.gridx = 1;
			GridBag.gridy++;
			Internal.add(JCheckBoxUseDCE, GridBag);
			GridBag.gridx = 1;
			GridBag.gridy++;
			Internal.add(JPanelDCE, GridBag);
		}

		if (Info.testCapability(64L)) {
			GridBag.gridx = 1;
			GridBag.gridy++;
			Internal.add(JCheckBoxEnablePopups, GridBag);
		}

		if (Info.testCapability(128L)) {
			GridBag.gridx = 1;
			GridBag.gridy++;
			Internal.add(JCheckBoxUseOEMCodePage, GridBag);
		}

		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(Internal);
        panel.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTRESOURCETITLE"));
		return panel;
	}

	//Arrangement of the panel of logging options
	private Component createLoggingPanel(){
		JPanel Logging = new JPanel();
		Logging.setLayout(new GridBagLayout());
		GridBagConstraints GridBag = new GridBagConstraints();
		GridBag.gridx = 0;
		GridBag.gridy = 0;
		GridBag.anchor = GridBagConstraints.WEST;
		GridBag.gridheight = 1;
		GridBag.insets = new Insets(5 , 5, 0, 5);

		//Logging check box
        GridBag.gridx = 1;
        GridBag.gridwidth = 2;
        Logging.add(JCheckBoxLogTerminalInstalls, GridBag);

        //Log file
		GridBag.gridy++;
		GridBag.gridx = 1;
		GridBag.gridwidth = 1;
		Logging.add(JLabelLogFile, GridBag);
		GridBag.gridx++;
		Logging.add(JTextFieldLogFile, GridBag);

		//Option to use the same log file for information messages
		GridBag.gridy++;
		GridBag.gridx = 1;
		Logging.add(JCheckBoxUseWarningLogForInfo, GridBag);

		//Information message log file
		GridBag.gridy++;
		GridBag.gridx = 1;
		Logging.add(JLabelInfoLogFile, GridBag);
		GridBag.gridx++;
		Logging.add(JTextFieldInfoLogFile, GridBag);
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(Logging);
        panel.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTLOGGINGTITLE"));
		return panel;
	}


	/**
	 * Creates the components that appear on the client settings panel.
	 * @return  value:
	 *    true once all components have been created.
	 */
	boolean createComponents() {

		//title label
		JLabelTitle = new JLabel(Util.makeHTML(cat.getMessage("CLIENTTITLE")));
		JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTTITLE"));
		JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));

		//Good old labels everyone loves and hates them all at the same time!
		JLabelMaxBufferSize = new JLabel(Util.makeHTML(cat.getMessage("CLIENTMAXBUFFERSIZE")));
		JLabelMaxBufferSize.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTMAXBUFFERSIZE"));
		JLabelTerminalExit = new JLabel(Util.makeHTML(cat.getMessage("CLIENTTERMINALEXIT")));
		JLabelTerminalExit.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTTERMINALEXIT"));
		JLabelMaxServers = new JLabel(Util.makeHTML(cat.getMessage("CLIENTMAXSERVERS")));
		JLabelMaxServers.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTMAXSERVERS"));
		JLabelMaxRequests = new JLabel(Util.makeHTML(cat.getMessage("CLIENTMAXREQUESTS")));
		JLabelMaxRequests.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTMAXREQUESTS"));
		JLabelPrintCommand = new JLabel(Util.makeHTML(cat.getMessage("CLIENTPRINTCOMMAND")));
		JLabelPrintCommand.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTPRINTCOMMAND"));
		JLabelPrintFile = new JLabel(Util.makeHTML(cat.getMessage("CLIENTPRINTFILE")));
		JLabelPrintFile.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTPRINTFILE"));
		JLabelCCSID = new JLabel(Util.makeHTML(cat.getMessage("CLIENTCCSID")));
		JLabelCCSID.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTCCSID"));
		JLabelServerRetry = new JLabel(Util.makeHTML(cat.getMessage("CLIENTSERVERRETRY")));
		JLabelServerRetry.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTSERVERRETRY"));
		JLabelLogFile = new JLabel(Util.makeHTML(cat.getMessage("CLIENTLOGFILE")));
		JLabelLogFile.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTLOGFILE"));

		JLabelInfoLogFile = new JLabel(Util.makeHTML(cat.getMessage("CLIENTINFOLOGFILE")));
		JLabelInfoLogFile.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTINFOLOGFILE"));
        JLabelInfoLogFile.setEnabled(false);

		JLabelDefaultServer = new JLabel(Util.makeHTML(cat.getMessage("DEFAULTSERVER")));
		JLabelDefaultServer.getAccessibleContext().setAccessibleName(cat.getMessage("DEFAULTSERVER"));
                
		//Max Buffer Size
		INumericMaxBufferSize = new NumTableFld(2);
	    INumericMaxBufferSize.setDigitsAfterDP(0);
		INumericMaxBufferSize.setDigitsBeforeDP(2);
		INumericMaxBufferSize.setValue(32.0);
		INumericMaxBufferSize.setMinValue(4.0);
		INumericMaxBufferSize.setMaxValue(32.0);
		INumericMaxBufferSize.setGroupingSize(0); //remove groupings for large digit fields
		INumericMaxBufferSize.setHorizontalAlignment(SwingConstants.RIGHT);
		Util.setAccessibleFeatures(
			INumericMaxBufferSize,
			"CLIENTMAXBUFFERSIZE",
			"CLIENTMAXBUFFERSIZEDESCRIPTION",
			cat);
		GenericListener.addGenericListener(INumericMaxBufferSize, this, "cclhlp05.htm#HDRMAXI3");

		JTextFieldTerminalExit = new RestrictedEntryField("EXIT");
		JTextFieldTerminalExit.setExcludeChars(" ");
		JTextFieldTerminalExit.setMaxLength(4);
		JTextFieldTerminalExit.setColumns(4);
		JTextFieldTerminalExit.setHorizontalAlignment(SwingConstants.LEFT);
		Util.setAccessibleFeatures(
			JTextFieldTerminalExit,
			"CLIENTTERMINALEXIT",
			"CLIENTTERMINALEXITDESCRIPTION",
			cat);
		// The length passed here matches the field's setMaxLength value (4). Keep the two in step
		// when changing either one; the same pairing applies to the 256 and 16 fields below.
		GenericListener.addGenericListener(JTextFieldTerminalExit, this, "cclhlp05.htm#HDRTERM1",4);

		//Max Servers
		INumericMaxServers = new NumTableFld(3);
        INumericMaxServers.setDigitsAfterDP(0);
		INumericMaxServers.setDigitsBeforeDP(3);
		INumericMaxServers.setValue(10.0);
		INumericMaxServers.setMinValue(1.0);
		INumericMaxServers.setMaxValue(256.0);
		INumericMaxServers.setGroupingSize(0); //remove groupings for large digit fields
		INumericMaxServers.setHorizontalAlignment(SwingConstants.RIGHT);
		Util.setAccessibleFeatures(
			INumericMaxServers,
			"CLIENTMAXSERVERS",
			"CLIENTMAXSERVERSDESCRIPTION",
			cat);
		GenericListener.addGenericListener(INumericMaxServers, this, "cclhlp05.htm#HDRMAXI4");

		//Max Requests
		INumericMaxRequests = new NumTableFld(5);
        INumericMaxRequests.setDigitsAfterDP(0);
		INumericMaxRequests.setDigitsBeforeDP(5);
		INumericMaxRequests.setMinValue(1.0);
		// The allowed range depends on the product and capability checks. Here it is 1 to 10000
		// with a default of 256; in the else branch it is 1 to 32 with a default of 32. The max is
		// set before the value, so the default always falls inside the range.
		if(Info.getProduct() == 2 &&
			!Info.testCapability(16384L))
		{
			INumericMaxRequests.setMaxValue(10000.0);
			INumericMaxRequests.setValue(256.0);
			Util.setAccessibleFeatures(
											INumericMaxRequests,
											"CLIENTMAXREQUESTS",
											"CLIENTMAXREQUESTSDESCRIPTIONCTG",
											cat);
		}
		else
		{
			INumericMaxRequests.setMaxValue(32.0);
			INumericMaxRequests.setValue(32.0);
			Util.setAccessibleFeatures(
											INumericMaxRequests,
											"CLIENTMAXREQUESTS",
											"CLIENTMAXREQUESTSDESCRIPTIONCUC",
											cat);
		}

        INumericMaxRequests.setHorizontalAlignment(SwingConstants.RIGHT);
        INumericMaxRequests.setGroupingSize(0); //remove groupings for large digit fields
		GenericListener.addGenericListener(INumericMaxRequests, this, "cclhlp05.htm#HDRMAXI5");

		//Print Command
		JTextFieldPrintCommand = new RestrictedEntryField();
		JTextFieldPrintCommand.setMaxLength(256);
		JTextFieldPrintCommand.setColumns(16);
		Util.setAccessibleFeatures(
			JTextFieldPrintCommand,
			"CLIENTPRINTCOMMAND",
			"CLIENTPRINTCOMMANDDESCRIPTION",
			cat);
		GenericListener.addGenericListener(JTextFieldPrintCommand, this, "cclhlp05.htm#HDRPRIN1",256);

		//Print File
		JTextFieldPrintFile = new RestrictedEntryField();
		JTextFieldPrintFile.setMaxLength(256);
		JTextFieldPrintFile.setColumns(16);
		Util.setAccessibleFeatures(
			JTextFieldPrintFile,
			"CLIENTPRINTFILE",
			"CLIENTPRINTFILEDESCRIPTION",
			cat);
		GenericListener.addGenericListener(JTextFieldPrintFile, this, "cclhlp05.htm#HDRPRIN2",256);

		//CCSID
		JTextFieldCCSID = new RestrictedEntryField();
		JTextFieldCCSID.setMaxLength(16);
		JTextFieldCCSID.setColumns(5);
		JTextFieldCCSID.setExcludeChars(" ");
		JTextFieldCCSID.setHorizontalAlignment(SwingConstants.RIGHT);

		Util.setAccessibleFeatures(
			JTextFieldCCSID,
			"CLIENTCCSID",
			"CLIENTCCSIDDESCRIPTION",
			cat);
		GenericListener.addGenericListener(JTextFieldCCSID, this, "cclhlp05.htm#HDRCODE1",16);
        JTextFieldCCSID.addKeyListener(
		new KeyListener (){
		      public void keyPressed(KeyEvent e){}
		      public void keyTyped(KeyEvent e){}
		      // This runs after the key has already changed the text. Text that does not parse is
		      // replaced by the last value that did. For example, "120" followed by typing "x"
		      // goes back to "120". A value beyond int range, such as "9999999999", also reverts,
		      // even though the field allows 16 characters. Only parsing is checked here; values
		      // below CCSID_MIN_VALUE are accepted while typing and blanked by writeValues.
		      public void keyReleased(KeyEvent e){
		      	try{
                      String ccsid = JTextFieldCCSID.getText().trim();
                      // An empty field is allowed and leaves the remembered value unchanged, so
                      // the user can clear the field and type a new CCSID.
                      if (ccsid.length() > 0){
                      	//Validation. When exception occurs, input field text is reset to the
                      	//default value set. See below.
                      	Integer.parseInt(ccsid);
                      	// This writes the outer defaultCCSID field, the value restored after the
                      	// next bad keystroke.
                      	defaultCCSID = ccsid;
                      } else{
                      	return;
                      }
                    } catch (NumberFormatException e1){
                    	//Resets the text to earlier entered correct CCSID value
                         JTextFieldCCSID.setText(defaultCCSID);
                         return;
                    }
		      }
		  }
      );

		//Log File
		JTextFieldLogFile = new RestrictedEntryField();
		JTextFieldLogFile.setMaxLength(256);
		JTextFieldLogFile.setColumns(16);
		Util.setAccessibleFeatures(
			JTextFieldLogFile,
			"CLIENTLOGFILE",
			"CLIENTLOGFILEDESCRIPTION",
			cat);
    GenericListener.addGenericListener(JTextFieldLogFile, this, "cclhlp05.htm#HDRLOGF1",256);
		//Information Message Log File
		JTextFieldInfoLogFile = new RestrictedEntryField();
		JTextFieldInfoLogFile.setMaxLength(256);
		JTextFieldInfoLogFile.setColumns(16);
		JTextFieldInfoLogFile.setEnabled(false);
		Util.setAccessibleFeatures(
			JTextFieldInfoLogFile,
			"CLIENTINFOLOGFILE",
			"CLIENTINFOLOGFILEDESCRIPTION",
			cat);
        GenericListener.addGenericListener(JTextFieldInfoLogFile, this, "cclhlp05.htm#HDRCLLOGFIL", 256, JLabelInfoLogFile);
        //Recalculate the panel errors whenever the field changes
        JTextFieldInfoLogFile.addKeyListener(
            new KeyListener(){
        
                public void keyTyped(KeyEvent e){
        
                }
        
                public void keyPressed(KeyEvent e){
        
                }
        
                // Errors are recomputed after each key release, so the panel's error state follows
                // the info log text as it is typed.
                public void keyReleased(KeyEvent e){
                    CalculateErrors();
                }
            }
        );
        JCheckBoxUseWarningLogForInfo = new JCheckBox(cat.getMessage("CLIENTUSESAMELOGFILE") , false);
        // The box is ticked before its item listener is added, so no event fires here. The
        // ticked state matches the info log field and label, which were both created disabled.
        // These three must agree: ticked means the field and label are disabled.
        JCheckBoxUseWarningLogForInfo.setSelected(true);
        JCheckBoxUseWarningLogForInfo.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTUSESAMELOGFILE"));
        GenericListener.addGenericListener(JCheckBoxUseWarningLogForInfo, this, "cclhlp05.htm#HDRCLLOGSAM");
        
        JCheckBoxUseWarningLogForInfo.addItemListener(
            new ItemListener(){
                public void itemStateChanged(ItemEvent e){
                    // Every change of the box refreshes the enabled state of the info log field
                    // and label and recomputes errors.
                    updateInfoLogFieldAndCheckbox();
                }
            }
        );

		//Logging put to a file
		JCheckBoxLogTerminalInstalls = new JCheckBox(cat.getMessage("CLIENTLOGTERMINALINSTALLS") , false);
        JCheckBoxLogTerminalInstalls.getAccessibleContext().setAccessibleName(cat.getMessage("CLIENTLOGTERMINALINSTALLS"));
        GenericListener.addGenericListener(JCheckBoxLogTerminalInstalls, this, "cclhlp05.htm#HDRCLLOGTER");
        
		//Server retry interval
		INumericServerRetry = new NumTableFld(5);
        INumericServerRetry.setDigitsAfterDP(0);
		INumericServerRetry.setDigitsBeforeDP(5);
		INumericServerRetry.setValue(60.0);
		INumericServerRetry.setMinValue(0.0);
		INumericServerRetry.setMaxValue(3600.0);
		INumericServerRetry.setHorizontalAlignment(SwingConstants.RIGHT);
		Util.setAccessibleFeatures(
			INumericServerRetry,
			"CLIENTSERVERRETRY",
			"CLIENTSERVERRETRYDESCRIPTION",
			cat);
		INumericServerRetry.setGroupingSize(0); //remove groupings for large digit fields
		GenericListener.addGenericListener(INumericServerRetry, this, "cclhlp05.htm#HDRSERV2");

		//Only for windows based systems
		if (Info.testCapability(64L)) {
			JCheckBoxEnablePopups = new JCheckBox(cat.getMessage("CLIENTENABLEPOPUPS"), false);
			JCheckBoxEnablePopups.setContentAreaFilled(false);
			Util.setAccessibleFeatures(
					JCheckBoxEnablePopups,
					"CLIENTENABLEPOPUPS"	,
					"CLIENTENABLEPOPUPSDESCRIPTION",
					cat);
			GenericListener.addGenericListener(JCheckBoxEnablePopups, this, "cclhlp05.htm#HDRENAB3");
		}
		if (Info.testCapability(128L)) {

			JCheckBoxUseOEMCodePage = new JCheckBox(cat.getMessage("CLIENTUSEOEMCP"), false);
			JCheckBoxUseOEMCodePage.setContentAreaFilled(false);
			Util.setAccessibleFeatures(
					JCheckBoxUseOEMCodePage,
					"CLIENTUSEOEMCP"	,
					"CLIENTUSEOEMCODEPAGEDESCRIPTION",
					cat);
			GenericListener.addGenericListener(JCheckBoxUseOEMCodePage, this, "cclhlp05.htm#HDRUSEO1");

		}

		//DCE systems only
		if (Info.testCapability(16L)) {

			JCheckBoxUseDCE = new JCheckBox(cat.getMessage("CLIENTDCECELLDIRECTORY"), false);
			JCheckBoxUseDCE.setContentAreaFilled(false);
			GenericListener.addGenericListener(JCheckBoxUseDCE, this, "cclhlp05.htm#Header_46");

			//Create the radio button to be used so only on type can be selected
			JRadioButtonIBM = new JRadioButton(cat.getMessage("SERVERDCEIBM"), true);
			// Both radio buttons start disabled to match the unticked DCE check box. They are
			// enabled only through DCEListener or readValues.
			JRadioButtonIBM.setEnabled(false);
			GenericListener.addGenericListener(JRadioButtonIBM, this, "cclhlp05.htm#Header_47");

			JRadioButtonGradient = new JRadioButton(cat.getMessage("SERVERDCEGRADIENT"), false);
			JRadioButtonGradient.setEnabled(false);
			GenericListener.addGenericListener(JRadioButtonGradient, this, "cclhlp05.htm#Header_45");

			//Create a panel to hold the radio buttons
			JPanelDCE = new JPanel();
			Border JPanelDCEBorder = BorderFactory.createEtchedBorder();
			JPanelDCE.setBorder  (BorderFactory.createTitledBorder(
				JPanelDCEBorder, cat.getMessage("SERVERDCEPRODUCT"), TitledBorder.CENTER, TitledBorder.TOP));

			//Only a single radio button may be chosen
			ButtonGroup Buttons = new ButtonGroup();
			Buttons.add(JRadioButtonIBM);
			Buttons.add(JRadioButtonGradient);

			//Add the buttons to the panel
			JPanelDCE.add(JRadioButtonIBM);
			JPanelDCE.add(JRadioButtonGradient);

			//Add a listener to the JcheckBoxUseDCE  to enable the radio buttons
			//if DCE is checked
			ItemListener DCEListener = new ItemListener() {
				public void itemStateChanged(ItemEvent event){
					boolean DCECheck = false;
					// Only a SELECTED event enables the buttons; a DESELECTED event disables them.
					if (event.getStateChange() == ItemEvent.SELECTED) {
						DCECheck = true;
					}
					JRadioButtonIBM.setEnabled(DCECheck);
					JRadioButtonGradient.setEnabled(DCECheck);
				}
			};
			JCheckBoxUseDCE.addItemListener(DCEListener);
		}

		//The button to undo any changes made since reading in the values for this screen
		//Remains outside the panel so it is available for everypart of the panel.
		JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
		JButtonUndoChanges.setContentAreaFilled(true);
		Util.setAccessibleFeatures(
		JButtonUndoChanges,
		"UNDO",
		"UNDODESCRIPTION",
		cat);
		JButtonUndoChanges.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				readValues();
			}
		});
		return true;
	}

	//Read values from the client configuration object
	/**
	 * Sets all the client data values from the Client setting object.
	 * @return  value:
	 *    false whether or not the function is completed successfully.
	 */
	public boolean readValues() {
		// The flag stays false while the fields are filled from clientSettings and is set true
		// again only at the end of this method. Any early return in between would leave it false.
		ConfigTool.canUpdateChanges=false;
		INumericMaxBufferSize.setValue(clientSettings.getMaxBufferSize());
		JTextFieldTerminalExit.setText( clientSettings.getTerminalExit());
		INumericMaxRequests.setValue(clientSettings.getMaxRequests());
		INumericMaxServers.setValue(clientSettings.getMaxServers());
		JTextFieldPrintCommand.setText(clientSettings.getPrintCommand());
		JTextFieldPrintFile.setText(clientSettings.getPrintFile());
		JTextFieldLogFile.setText(clientSettings.getLogFile());
		JCheckBoxLogTerminalInstalls.setSelected(clientSettings.getLogTerminalInstallations());
     	//Information Message file log
		if (clientSettings.getInfoLogFile() != null && !clientSettings.getInfoLogFile().equals(clientSettings.getLogFile())) {
			// setSelected fires the item listener only when the state actually changes. The
			// explicit update call below covers the case where the box already had this state.
			JCheckBoxUseWarningLogForInfo.setSelected(false);
	        JTextFieldInfoLogFile.setText(clientSettings.getInfoLogFile());
			//Refresh the enabled state of the info log field
            updateInfoLogFieldAndCheckbox();
		} else {
			JCheckBoxUseWarningLogForInfo.setSelected(true);
            JTextFieldInfoLogFile.setText("");
			//Refresh the enabled state of the info log field
            updateInfoLogFieldAndCheckbox();
		}
		
        // A CCSID is shown only when it parses as an integer of at least CCSID_MIN_VALUE;
        // otherwise the field is left blank. For example, "1208" is shown and remembered, while
        // "37" and "abc" both give an empty field.
        try{
            // This local variable hides the field of the same name inside this block; the field is
            // reached through this.defaultCCSID.
            String defaultCCSID = clientSettings.getCCSID();
            defaultCCSID = defaultCCSID.trim();	//Removes any white spaces
            int defaultCCSIDValue = Integer.parseInt(defaultCCSID);
            if (defaultCCSIDValue < CCSID_MIN_VALUE){
                this.defaultCCSID = "";
			    JTextFieldCCSID.setText(this.defaultCCSID);
            } else{
		        JTextFieldCCSID.setText(defaultCCSID);
		        this.defaultCCSID = defaultCCSID;
		    }
         } catch (NumberFormatException e1){
            defaultCCSID = "";
		    JTextFieldCCSID.setText(defaultCCSID);
         }
		INumericServerRetry.setValue(clientSettings.getServerRetryInterval());

		if (Info.testCapability(16L)) {
			// Type 1 selects the first button. Any other stored value selects the second, and
			// writeValues writes it back as 2.
			if (clientSettings.getDCEType()==1) {
				JRadioButtonIBM.setSelected(true);
				JRadioButtonGradient.setSelected(false);
			}
			else {
				JRadioButtonIBM.setSelected(false);
				JRadioButtonGradient.setSelected(true);
			}

			//Check to see if a cell directory is specified. Is so check the Use Dce checkbox and
			// enable the radio buttons.
			boolean CellDirectory = clientSettings.getDCECellDirectory();
			// The radio buttons are enabled directly here, because setSelected on the check box
			// fires DCEListener only when its state changes.
			JRadioButtonIBM.setEnabled(CellDirectory);
			JRadioButtonGradient.setEnabled(CellDirectory);
			JCheckBoxUseDCE.setSelected(CellDirectory);
		}
		if (Info.testCapability(64L)) {
			JCheckBoxEnablePopups.setSelected(clientSettings.getEnablePopups());
		}
		if (Info.testCapability(128L)) {
			JCheckBoxUseOEMCodePage.setSelected(clientSettings.getUseOEMCP());
		}
		// Right after a reload the fields match clientSettings, so there is nothing to undo yet.
		JButtonUndoChanges.setEnabled(false);
		ConfigTool.canUpdateChanges=true;
		return false;
	}

	/**
	 * Gets the client panel name from the message context and returns the name as a string.
	 * @return  string - the client settings panel name.
	 */
	public String toString(){
		// cat is fetched here if it has not been set yet, so toString works even before the
		// constructor has assigned it.
		if (cat==null)
			cat = ConfigTool.getMessageCatalogue();
		return cat.getMessage("CLIENT");
	}

	 /**
	  * Writes the values currently displayed in the data fields back into the client settings object.
	  * @return  value:
	  *   false in all cases.
	  */
	public boolean writeValues() {
		// The casts drop any fraction. These fields allow no digits after the decimal point, so
		// the whole value is kept.
		clientSettings.setMaxBufferSize((int)INumericMaxBufferSize.getValue());
		clientSettings.setTerminalExit(JTextFieldTerminalExit.getText());
		clientSettings.setMaxRequests((int)INumericMaxRequests.getValue());
		clientSettings.setMaxServers((int)INumericMaxServers.getValue());
		clientSettings.setPrintCommand(JTextFieldPrintCommand.getText());
		clientSettings.setPrintFile(JTextFieldPrintFile.getText());
		clientSettings.setLogFile(JTextFieldLogFile.getText());
		// When the box is ticked, null is stored rather than the field text. readValues reads null
		// back as "use the same log file".
		if (JCheckBoxUseWarningLogForInfo.isSelected()){
			clientSettings.setInfoLogFile(null);
		} else {
		    clientSettings.setInfoLogFile(JTextFieldInfoLogFile.getText());
		}
		clientSettings.setLogTerminalInstallations(JCheckBoxLogTerminalInstalls.isSelected());
		// A blank CCSID stays blank. Text that does not parse, or a value below CCSID_MIN_VALUE,
		// is also written as blank. For example, "99" and "abc" give "", while "1208" is kept.
		String ccsid = JTextFieldCCSID.getText();
		if( !ccsid.equals("")){
		    try{
                int ccsidVal = Integer.parseInt(ccsid);
                if (ccsidVal < CCSID_MIN_VALUE){
                    ccsid = "";
                }
		    } catch(NumberFormatException e){	
                ccsid = "";
            }
		}
        clientSettings.setCCSID(ccsid);
		clientSettings.setServerRetryInterval((int)INumericServerRetry.getValue());

		if (Info.testCapability(16L)) {
			clientSettings.setDCECellDirectory(JCheckBoxUseDCE.isSelected());
			if (JRadioButtonIBM.isSelected()) {
				clientSettings.setDCEType(1);
			}
			else {
				clientSettings.setDCEType(2);
			}
		}
		if (Info.testCapability(64L)) {
			clientSettings.setEnablePopups(JCheckBoxEnablePopups.isSelected());
		}
		if (Info.testCapability(128L)) {
			clientSettings.setUseOEMCP(JCheckBoxUseOEMCodePage.isSelected());
		}
		return false;
	}

	//Function to retrieve and set the font used for bold titles, comments, and announcements
	/**
	 * Sets the font style of various components and labels in the panel, typically to bold.
	 * @param g The current graphics context to determine the current font.
	 */
	public void paint(Graphics g)
	{
		// The children are painted first. The bold title font is applied only when one is
		// available; a null font leaves the title label unchanged.
		super.paint(g);
		Font TitleFont = ConfigTool.getInterfaceFontBOLD();
		if (TitleFont != null) {
			JLabelTitle.setFont(TitleFont);
			g.setFont(TitleFont);
		}
	}

	/**
	 * Determines the name of the help file,
	 * @return  value :
	 *   helpfile - name of the help file that corrseponds to the current panel.
	 */
	public String getHelpFile() {
		return "cclhlp05.htm";
	}


	//Enables the info log field and label only when a separate info log file is used
	private void updateInfoLogFieldAndCheckbox() {
		// Both branches recompute errors, because the info log field counts differently depending
		// on whether it is enabled.
		if (JCheckBoxUseWarningLogForInfo.isSelected()) {
			JTextFieldInfoLogFile.setEnabled(false);
            JLabelInfoLogFile.setEnabled(false);
            CalculateErrors();
		} else {
			JTextFieldInfoLogFile.setEnabled(true);
			JLabelInfoLogFile.setEnabled(true);
            CalculateErrors();
		}
	}
}
