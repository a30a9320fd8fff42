package com.ibm.ccl.iface;

import com.ibm.ccl.util.Info;
import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.psk.MessageCatalogue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ServerIPIC extends com.ibm.ccl.iface.ServerSubPanel
{

   public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/ServerIPIC.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

   static final String copyright_notice = 
      "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2007, 2016 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /* Resource bundle */
   MessageCatalogue cat;

   /* Static text fields */
   JLabel JLabelIPICTitle;
   JLabel JLabelIPAddress;
   JLabel JLabelPort;
   JLabel JLabelTargetApplid;
   JLabel JLabelTargetApplidQualifier;
   JLabel JLabelIdleTimeout;
   JLabel JLabelConnectionTimeout;
   JLabel JLabelSendSessions;
   JLabel JLabelSrvRetryInterval;
   JLabel JLabelHeartbeatInterval;
   JLabel JLabelECITimeout;
   JLabel JLabelCipherSuites;
   JLabel JLabelProductSettings;
   JLabel JLabelKeyringClassname;
   JLabel JLabelKeyringPassword;
   
   RestrictedEntryField JTextFieldKeyringClassname;
   JPasswordField JPasswordFieldKeyringPassword;
   JButton JButtonProductLink;

   /* Add Checkbox for keep alive */
   JCheckBox JCheckBoxTcpKeepAlive;
   
   /* Add restricted entry field for server hostname */
   RestrictedEntryField JTextFieldIPAddress;

   /* Add NumTable for port */
   INumeric INumericPort;

   /* Add NumTable for connection timeout */
   INumeric INumericConnectionTimeout;

   /* Add number field for sending sessions */
   INumeric INumericSendSessions;

   /* Add number field for server retry interval */
   INumeric INumericSrvRetryInterval;
   
   /* NUmber field for heartbeat interval */
   INumeric INumericHeartbeatInterval;
   
   /* Add number field for ECI timeout */
   INumeric INumericECITimeout;
   
   /* Add restricted entry field for CICS Applid */
   RestrictedEntryField JTextFieldTargetApplid;

   /* Add restricted entry field for CICS Applid qualifier */
   RestrictedEntryField JTextFieldTargetApplidQualifier;
   
   /* Add Checkbox for SSL */
   JCheckBox JCheckBoxSSL;

   /* Add a field and list for Cipher Suites entry */
   RestrictedEntryField JTextFieldCipher;
   JList JListCipherSuites;  // Contains names of SSL cipher suites
   DefaultListModel ListModelCipherSuites; // Keeps existing CipherSuites
   JScrollPane JScrollCipherSuites;

   /* Add a add and remove buttons */
   JButton JButtonAdd;
   JButton JButtonRemove;

   private GenericListener keyRingGenericListener;
   private GenericListener keyRingPwGenericListener;

   /**
    * Flag storing if the heartbeat interval has been set.
    */
   private boolean heartbeatIntervalSet = true;

   /* Number field for idle timeout */
   NumTableFld INumericIdleTimeout;
   
   /* Table for non-graphical initialisation */
   com.ibm.ccl.conf.ServerIPIC serverIPICSettings = new com.ibm.ccl.conf.ServerIPIC();

   /**
    * Override CalculateErrors to check applid parameters.
    */
   @Override
   protected void CalculateErrors()
   {
      super.CalculateErrors();

      // The applid and its qualifier must be both filled or both empty. If exactly one is set,
      // both labels are flagged and one error is counted for the pair. This runs after the base
      // check, so the count adds to whatever the base pass leaves.
      if( (!JTextFieldTargetApplidQualifier.getText().equals("")
            && JTextFieldTargetApplid.getText().equals(""))
            || (!JTextFieldTargetApplid.getText().equals("")
                  && JTextFieldTargetApplidQualifier.getText().equals("")))
      {
         setLabelInError(true, JLabelTargetApplid);
         setLabelInError(true, JLabelTargetApplidQualifier);
         // One error for the pair, not one per field.
         errors++;
      }
      else
      {
         setLabelInError(false, JLabelTargetApplid);
         setLabelInError(false, JLabelTargetApplidQualifier);
      }
   }

   /**
    * A private inner class to handle real time updates to the fields.
    */
   private class ApplidParmsListener implements DocumentListener
   {

      /**
       * Every edit to either applid field reruns the whole error check, so the warning markers
       * follow the user's typing.
       */
      public void insertUpdate(DocumentEvent event)
      {
         CalculateErrors();
      }

      public void removeUpdate(DocumentEvent event)
      {
         CalculateErrors();
      }

      public void changedUpdate(DocumentEvent event)
      {
         CalculateErrors();
      }
   }

   /**
    * Creates the components for the IPIC connection.
    */
   boolean createComponents()
   {
      /* Create label for configuration page heading */
      JLabelIPICTitle = new JLabel(Util.makeHTML(cat
            .getMessage("SERVERIPICTITLE")));
      JLabelIPICTitle.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERIPICTITLE"));

      /* Create label for the IP address field */
      JLabelIPAddress = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERTCPNETNAME")));
      JLabelIPAddress.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERTCPNETNAME"));

      /* Create label for the Port number field */
      JLabelPort = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERTCPPORT")));
      JLabelPort.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERTCPPORT"));

      /* Create label for the Connection timeout field */
      JLabelConnectionTimeout = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERTCPCONNECTTIMEOUT")));
      JLabelConnectionTimeout.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERTCPCONNECTTIMEOUTACCESSIBLENAME"));

      /* Create label for the Cipher Suites field */
      JLabelCipherSuites = new JLabel(Util.makeHTML(
            cat.getMessage("CIPHERSUITESLABEL")));
      JLabelCipherSuites.getAccessibleContext().setAccessibleName(
            cat.getMessage("CIPHERSUITESACCESSIBLENAME"));

      /* Create label for keyring classname field */
      JLabelKeyringClassname = new JLabel(Util.makeHTML(
            cat.getMessage("GATEWAYKEYRINGCLASS")));
      JLabelKeyringClassname.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYKEYRINGCLASS"));

      /* Create label for keyring password field */
      JLabelKeyringPassword = new JLabel(Util.makeHTML(
            cat.getMessage("GATEWAYKEYRINGPASSWD")));
      JLabelKeyringPassword.getAccessibleContext().setAccessibleName(
            cat.getMessage("GATEWAYKEYRINGPASSWD"));

      /* Create label for heartbeat interval */
      JLabelHeartbeatInterval = new JLabel(Util.makeHTML(cat
            .getMessage("SERVERIPICHEARTBEATINTERVAL")));
      JLabelHeartbeatInterval.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERIPICHEARTBEATINTERVAL"));
   
      /* Create checkbox for keep alives */
      JCheckBoxTcpKeepAlive = new JCheckBox(cat
            .getMessage("SERVERTCPKEEPALIVE"), true);
      JCheckBoxTcpKeepAlive.setContentAreaFilled(false);
      Util.setAccessibleFeatures(JCheckBoxTcpKeepAlive, "SERVERTCPKEEPALIVEACCESSIBLENAME",
            "SERVERTCPKEEPALIVEDESCRIPTION", cat);
      GenericListener.addGenericListener(JCheckBoxTcpKeepAlive, this, "cclhlp09.htm#HDRIPICSEND1");

      /* Create field for host name of the target server */
      JTextFieldIPAddress = new RestrictedEntryField(" ");
      JTextFieldIPAddress.setExcludeChars(" ");
      // The 64-character limit is also passed to the generic listener below.
      JTextFieldIPAddress.setMaxLength(64);
      JTextFieldIPAddress.setColumns(16);
      Util.setAccessibleFeatures(JTextFieldIPAddress, "SERVERTCPNETNAME",
            "SERVERTCPNETNAMEDESCRIPTION", cat);
      GenericListener.addGenericListener(JTextFieldIPAddress, this, "cclhlp09.htm#HDRIPICHOST",
            64, JLabelIPAddress);

      /* Create number field for port value */
      INumericPort = new NumTableFld(6);
      /* Minimal port value of 1 */
      INumericPort.setDigitsAfterDP(0);
      INumericPort.setValue(1);
      // The port range is 1 to 65535, with up to 5 digits and no grouping separator.
      INumericPort.setMinValue(1);
      INumericPort.setMaxValue(65535);
      INumericPort.setDigitsBeforeDP(5);
      INumericPort.setGroupingSize(0);
      Util.setAccessibleFeatures(INumericPort, "SERVERTCPPORT",
            "SERVERTCPPORTDESCRIPTION", cat);
      INumericPort.setHorizontalAlignment(RestrictedEntryField.RIGHT);
      GenericListener.addGenericListener(INumericPort, this, "cclhlp09.htm#HDRIPICPORT",
            5, JLabelPort);

      /* Create number field for connection timeout value */
      INumericConnectionTimeout = new NumTableFld(5);
      /* From 0 to 3600 */
      INumericConnectionTimeout.setDigitsAfterDP(0);
      INumericConnectionTimeout.setValue(0);
      // The connection timeout range is 0 to 3600, with up to 4 digits.
      INumericConnectionTimeout.setMinValue(0);
      INumericConnectionTimeout.setMaxValue(3600);
      INumericConnectionTimeout.setDigitsBeforeDP(4);
      INumericConnectionTimeout.setHorizontalAlignment(RestrictedEntryField.RIGHT);
      INumericConnectionTimeout.setGroupingSize(0);
      Util.setAccessibleFeatures(INumericConnectionTimeout, "SERVERTCPCONNECTTIMEOUTACCESSIBLENAME",
            "SERVERTCPCONNECTTIMEOUTDESCRIPTION", cat);
      GenericListener.addGenericListener(INumericConnectionTimeout, this, "cclhlp09.htm#HDRIPICCONN");

      /* Create label for CICS Applid fields */
      JLabelTargetApplid = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERIPICTARGETAPPLID")));
      JLabelTargetApplid.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERIPICTARGETAPPLID"));
      JLabelTargetApplidQualifier = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERIPICTARGETAPPLIDQUALIFIER")));
      JLabelTargetApplidQualifier.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERIPICTARGETAPPLIDQUALIFIER"));

      /* Create label for overall idle timeout */
      JLabelIdleTimeout = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERIDLETIMEOUT")));
      JLabelIdleTimeout.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERIDLETIMEOUT"));

      /* Create label for number of send sessions to create */
      JLabelSendSessions = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERIPICSENDSESSIONS")));
      JLabelSendSessions.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERIPICSENDSESSIONS"));

      /* Create label for Service retry interval */
      JLabelSrvRetryInterval = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERIPICSRVRETRYINTERVAL")));
      JLabelSrvRetryInterval.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERIPICSRVRETRYINTERVAL"));

      /* Create field for CICS applid */
      JTextFieldTargetApplid = new RestrictedEntryField();
      JTextFieldTargetApplid.setExcludeChars(" ");
      // Applid values are limited to 8 characters with no spaces. The qualifier field below uses
      // the same limits.
      JTextFieldTargetApplid.setMaxLength(8);
      JTextFieldTargetApplid.setColumns(8);
      // Both applid fields share the pairing check, so editing either one can set or clear the
      // markers on both labels.
      JTextFieldTargetApplid.getDocument().addDocumentListener(new ApplidParmsListener());
      Util.setAccessibleFeatures(JTextFieldTargetApplid, "SERVERIPICTARGETAPPLID",
            "SERVERIPICTARGETAPPLIDDESCRIPTION", cat);
      GenericListener.addGenericListener(JTextFieldTargetApplid, this, "cclhlp09.htm#HDRIPICAPPLID",
            8);

      /* Create field for CICS applid qualifier */
      JTextFieldTargetApplidQualifier = new RestrictedEntryField();
      JTextFieldTargetApplidQualifier.setExcludeChars(" ");
      JTextFieldTargetApplidQualifier.setMaxLength(8);
      JTextFieldTargetApplidQualifier.setColumns(8);
      JTextFieldTargetApplidQualifier.getDocument().addDocumentListener(new ApplidParmsListener());
      Util.setAccessibleFeatures(JTextFieldTargetApplidQualifier, "SERVERIPICTARGETAPPLIDQUALIFIER",
            "SERVERIPICTARGETAPPLIDQUALIFIERDESCRIPTION", cat);
      GenericListener.addGenericListener(JTextFieldTargetApplidQualifier, this, "cclhlp09.htm#HDRIPICAPPLIDQUAL",
            8);

      /* Create number field for idle timeout value */
      INumericIdleTimeout = new NumTableFld(4);
      /* From 0 to 1080 */
      INumericIdleTimeout.setDigitsAfterDP(0);
      INumericIdleTimeout.setValue(0);
      // The idle timeout range is 0 to 1080, with a default of 0.
      INumericIdleTimeout.setMinValue(0);
      INumericIdleTimeout.setMaxValue(1080);
      INumericIdleTimeout.setHorizontalAlignment(RestrictedEntryField.RIGHT);
      INumericIdleTimeout.setGroupingSize(0);
      Util.setAccessibleFeatures(INumericIdleTimeout, "SERVERIDLETIMEOUTACCESSIBLENAME",
            "SERVERIDLETIMEOUTACCESSIBLEDESCRIPTION", cat);
      GenericListener.addGenericListener(INumericIdleTimeout, this, "cclhlp09.htm#HDRIPICIDLETIMEOUT");

      /* Create field for send sessions */
      INumericSendSessions = new NumTableFld(3);
      /* From 1 to 999 number */
      INumericSendSessions.setDigitsAfterDP(0);
      // The default is 100, with a minimum of 1.
      INumericSendSessions.setValue(100);
      INumericSendSessions.setMinValue(1);
      /* Lower the upper limit on the send sessions field when the capability is set */
      if(Info.testCapability(16384L))
      {
         // The cap drops to 5 when Info reports capability 16384. Otherwise the limit is 999, the
         // most that the 3 digits set below allow.
         INumericSendSessions.setMaxValue(5);
      }
      else
      {
         INumericSendSessions.setMaxValue(999);
      }
      INumericSendSessions.setDigitsBeforeDP(3);
      INumericSendSessions.setHorizontalAlignment(RestrictedEntryField.RIGHT);
      INumericSendSessions.setGroupingSize(0);
      Util.setAccessibleFeatures(INumericSendSessions, "SERVERIPICSENDSESSIONS",
            "SERVERIPICSENDSESSIONSDESCRIPTION", cat);
      GenericListener.addGenericListener(INumericSendSessions, this, "cclhlp09.htm#HDRIPICSEND");

      /* Create number field for server retry interval */
      INumericSrvRetryInterval = new NumTableFld(4);
      /* From 0 to 3600 */
      INumericSrvRetryInterval.setDigitsBeforeDP(4);
      INumericSrvRetryInterval.setDigitsAfterDP(0);
      INumericSrvRetryInterval.setValue(0);
      // The server retry interval range is 0 to 3600, with a default of 0.
      INumericSrvRetryInterval.setMinValue(0);
      INumericSrvRetryInterval.setMaxValue(3600);
      INumericSrvRetryInterval.setHorizontalAlignment(RestrictedEntryField.RIGHT);
      INumericSrvRetryInterval.setGroupingSize(0);
      Util.setAccessibleFeatures(INumericSrvRetryInterval, "SERVERIPICSRVRETRYINTERVALACCESSIBLENAME",
            "SERVERIPICSRVRETRYINTERVALDESCRIPTION", cat);
      GenericListener.addGenericListener(INumericSrvRetryInterval, this, "cclhlp09.htm#HDRSERV2");

      /* Create field for heartbeat interval */
      INumericHeartbeatInterval = new NumTableFld(4);
      /* From 0 to 3600 seconds */
      INumericHeartbeatInterval.setDigitsBeforeDP(4);
      INumericHeartbeatInterval.setDigitsAfterDP(0);
      // The heartbeat interval defaults to 30, with a range of 0 to 3600.
      INumericHeartbeatInterval.setValue(30);
      INumericHeartbeatInterval.setMinValue(0);
      INumericHeartbeatInterval.setMaxValue(3600);
      INumericHeartbeatInterval.setHorizontalAlignment(RestrictedEntryField.RIGHT);
      INumericHeartbeatInterval.setGroupingSize(0);
      Util.setAccessibleFeatures(INumericHeartbeatInterval, "SERVERIPICHEARTBEATINTERVALACCESSIBLENAME",
            "SERVERIPICHEARTBEATINTERVALDESCRIPTION", cat);
      GenericListener.addGenericListener(INumericHeartbeatInterval,
            this,
            "cclhlp09.htm#HDRIPICHEARTBEATINTERVAL");
      // Any edit to the heartbeat field, including clearing it, marks the interval as set.
      // writeValues passes this flag on through setWriteHeartbeatInterval.
      INumericHeartbeatInterval.getDocument().addDocumentListener(new DocumentListener() {

         public void removeUpdate(DocumentEvent e)
         {
            heartbeatIntervalSet = true;
         }

         public void insertUpdate(DocumentEvent e)
         {
            heartbeatIntervalSet = true;
         }

         public void changedUpdate(DocumentEvent e)
         {
            heartbeatIntervalSet = true;
         }
      });

      /* Create label for ECI timeout */
      JLabelECITimeout = new JLabel(Util.makeHTML(
            cat.getMessage("SERVERIPICECITIMEOUT")));
      JLabelECITimeout.getAccessibleContext().setAccessibleName(
            cat.getMessage("SERVERIPICECITIMEOUT"));

      /* Create number field for ECI timeout value */
      INumericECITimeout = new NumTableFld(4);
      /* From 0 to 32767 seconds */
      INumericECITimeout.setDigitsBeforeDP(5);
      INumericECITimeout.setDigitsAfterDP(0);
      INumericECITimeout.setValue(0);
      INumericECITimeout.setMinValue(0);
      // 32767 is Short.MAX_VALUE, so the (short) cast in writeValues cannot wrap for any value
      // this field accepts.
      INumericECITimeout.setMaxValue(Short.MAX_VALUE);
      INumericECITimeout.setHorizontalAlignment(RestrictedEntryField.RIGHT);
      INumericECITimeout.setGroupingSize(0);
      Util.setAccessibleFeatures(INumericECITimeout, "SERVERIPICECITIMEOUTACCESSIBLENAME",
            "SERVERIPICECITIMEOUTDESCRIPTION", cat);
      GenericListener.addGenericListener(INumericECITimeout, this, "cclhlp09.htm#HDRIPICECITIMEOUT");

      /* Create checkbox for SSL */
      JCheckBoxSSL = new JCheckBox(cat.getMessage("SERVERIPICSSL"), false);
      JCheckBoxSSL.setContentAreaFilled(false);
      Util.setAccessibleFeatures(JCheckBoxSSL, "SERVERIPICSSL",
            "SERVERIPICSSLDESCRIPTION", cat);
      GenericListener.addGenericListener(JCheckBoxSSL, this,
            "cclhlp09.htm#HDRIPICSSL");
      JCheckBoxSSL.addItemListener(new ItemListener()
      {
         public void itemStateChanged(ItemEvent e)
         {
            // Toggling SSL refreshes which controls are enabled before the tool-wide SSL check
            // runs and the errors are recalculated.
            updateAndCheckSSL();
         }
      });
      
      /* Create text field for Cipher Suites */
      JTextFieldCipher = new RestrictedEntryField();
      // Commas and semicolons cannot be typed, so each list element holds one suite name.
      JTextFieldCipher.setExcludeChars(",;");
      JTextFieldCipher.setColumns(30);
      Util.setAccessibleFeatures(JTextFieldCipher, "CIPHERSUITEFIELDNAME",
            "CIPHERSUITEFIELDDESCRIPTION", cat);
      GenericListener.addGenericListenerHelpOnly(JTextFieldCipher, this,
            "cclhlp09.htm#HDRIPICCIPHER");
      JTextFieldCipher.getDocument().addDocumentListener(new DocumentListener()
      {
         public void insertUpdate(DocumentEvent de)
         {
            checkCipherField(true);
         }

         public void removeUpdate(DocumentEvent de)
         {
            checkCipherField(true);
         }

         public void changedUpdate(DocumentEvent de)
         {
            checkCipherField(true);
         }
      });

      /* Create list for CipherSuites */
      ListModelCipherSuites = new DefaultListModel();
      JListCipherSuites = new JList(ListModelCipherSuites);
      Util.setAccessibleFeatures(JListCipherSuites, "CIPHERSUITESLISTACCESSIBLENAME",
            "CIPHERSUITESLISTDESCRIPTION", cat);
      GenericListener.addGenericListenerHelpOnly(JListCipherSuites, this,
            "cclhlp09.htm#HDRIPICCIPHER");
      JListCipherSuites.setCellRenderer(new DefaultListCellRenderer());

      /* Create button for removing Cipher Suites */
      JButtonRemove = new JButton(cat.getMessage("GATEWAYREMOVEBUTTON"));
      Util.setAccessibleFeatures(JButtonRemove, "GATEWAYREMOVEBUTTON",
            "CIPHERSUITESREMOVEBUTTONDESCRIPTION", cat);
      GenericListener.addGenericListenerHelpOnly(JButtonRemove, this,
            "cclhlp09.htm#HDRIPICCIPHER");
      JButtonRemove.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // With no selection there is nothing to remove and undo is not enabled.
            if( JListCipherSuites.isSelectionEmpty() )
               return;
            // Get the selected values
            Object selected[] = JListCipherSuites.getSelectedValues();
            // removeElement removes only the first equal entry. That is enough here because Add
            // and readValues both keep the list free of duplicates.
            for( int i = 0; i < selected.length; i++ )
            {
               // Objects selected will be Strings
               ListModelCipherSuites.removeElement(selected[i]);
            }
            // After a removal the selection is normally empty, so Remove is greyed out until the
            // user selects again.
            if( JListCipherSuites.isSelectionEmpty() )
            {
               JButtonRemove.setEnabled(false);
            }
            enableUndo();
         }
      });

      /* Create button for adding Cipher Suites */
      JButtonAdd = new JButton(cat.getMessage("GATEWAYADDBUTTON"));
      /* Sort out the preferred sizes of the buttons so they are the same size. */
      Dimension SizeAdd = JButtonAdd.getPreferredSize();
      Dimension SizeRemove = JButtonRemove.getPreferredSize();
      // Whichever button is wider gives its full preferred size to the other, so Add and Remove
      // match.
      if( SizeAdd.getWidth() < SizeRemove.getWidth() )
      {
         JButtonAdd.setPreferredSize(SizeRemove);
      }
      else
      {
         JButtonRemove.setPreferredSize(SizeAdd);
      }
      Util.setAccessibleFeatures(JButtonAdd, "GATEWAYADDBUTTON",
            "CIPHERSUITEFIELDADDBUTTONDESCRIPTION", cat);
      GenericListener.addGenericListenerHelpOnly(JButtonAdd, this,
            "cclhlp09.htm#HDRIPICCIPHER");
      JButtonAdd.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            String text = JTextFieldCipher.getText();
            // Empty text is never added as a suite.
            if( text.equals("") )
               return;
            // Check that the cipher suites aren't already in the list
            if( ListModelCipherSuites.contains(text) )
               return;
            ListModelCipherSuites.addElement(text);
            // When we've added an item, need to scroll down JList to show it.
            JViewport view = JScrollCipherSuites.getViewport();
            Dimension size = view.getView().getSize();
            view.scrollRectToVisible(new Rectangle(0,
                  (size.height - 10),
                  size.width,
                  size.height));
            enableUndo();
         }
      });

      JListCipherSuites.addListSelectionListener(new ListSelectionListener()
      {
         public void valueChanged(ListSelectionEvent lse)
         {
            // Each selection change re-decides whether Remove is enabled, while the list is.
            checkCiphersList(JListCipherSuites.isEnabled());
         }
      });

      /* Create label for SSL settings */
      JLabelProductSettings = new JLabel(Util.makeHTML(cat
            .getMessage("SSLSETTINGS")));
      JLabelProductSettings.getAccessibleContext().setAccessibleName(
            cat.getMessage("SSLSETTINGS"));

      /* Create field for keyring classname */
      JTextFieldKeyringClassname = new RestrictedEntryField();
      // This field is disabled: it shows the value held by the product panel, and changes are made
      // there through the link button. After creation this class changes it only through
      // setKeyRing.
      JTextFieldKeyringClassname.setEnabled(false);
      JTextFieldKeyringClassname.setColumns(24);
      JTextFieldKeyringClassname.setText(ConfigTool.productPanel.getKeyRing());
      Util.setAccessibleFeatures(JTextFieldKeyringClassname, "GATEWAYKEYRINGCLASS",
            "GATEWAYKEYRINGCLASSNAMEDESCRIPTION", cat);
      keyRingGenericListener = GenericListener.addGenericListener(
			JTextFieldKeyringClassname,
			this,
			"cclhlp13.htm#HDRKEYRING",
			0,
			JLabelKeyringClassname,
            true);
      // Keyring errors start hidden. updateSSL at the end of createComponents turns them on only
      // when SSL is selected.
      keyRingGenericListener.setShowErrors(false);

      /* Create button for adding link to SSL Settings */
      JButtonProductLink = new JButton(cat.getMessage("EDITKEYRING"));
      JButtonProductLink.setContentAreaFilled(true);
      Util.setAccessibleFeatures(JButtonProductLink, "EDITKEYRING",
            "EDITKEYRINGDESCRIPTION", cat);
      JButtonProductLink.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            ConfigTool.switchToProductPanel();
         }
      });
      
      /* Create password field for keyring password */
      JPasswordFieldKeyringPassword = new JPasswordField();
      // Disabled for the same reason. The value is copied from the product panel's char array into
      // a String for display.
      JPasswordFieldKeyringPassword.setEnabled(false);
      JPasswordFieldKeyringPassword.setColumns(24);
      JPasswordFieldKeyringPassword.setText(new String(
            ConfigTool.productPanel.getKeyRingPw()));
      Util.setAccessibleFeatures(JPasswordFieldKeyringPassword,
            "GATEWAYKEYRINGPASSWD",
            "GATEWAYKEYRINGPASSWORDDESCRIPTION", cat);
      keyRingPwGenericListener = GenericListener.addGenericListener(
			JPasswordFieldKeyringPassword,
			this,
			"cclhlp13.htm#HDRKEYRINGPW",
			0,
			JLabelKeyringPassword,
            true);
      // Kept hidden for the same reason as the keyring class name field above.
      keyRingPwGenericListener.setShowErrors(false);

      /* Enable panels appropriately for SSL use */
      updateSSL();
      return true;
   }

   /**
    * Constructor that creates and lays out the panel components.
    *
    * @param panel Reference to the main window
    */
   public ServerIPIC(ConfigPanel panel)
   {

       /* Set up class */
      super(panel);
      // The catalogue must be loaded before createComponents, because every label and accessible
      // name is read from it.
      cat = ConfigTool.getMessageCatalogue();
      setLayout(new GridBagLayout());
      createComponents();

      /*
       * Set up a grid bag to contain the prompts and values in 2
       * column alignment
       */
      GridBagConstraints grid = new GridBagConstraints();
      int panelRow = 0;
      grid.anchor = GridBagConstraints.WEST;
      // Column 0 holds only the title, which spans 2 columns, and an empty spacer panel. Labels go
      // in column 1 and fields in column 2, so the fields sit indented under the title.
      grid.gridx = 0;
      grid.gridy = panelRow;
      grid.gridwidth = 2;
      grid.gridheight = 1;
      grid.ipadx = 5;
      grid.insets = new Insets(5,5,0,5);
      this.add(JLabelIPICTitle, grid);

      grid.gridwidth = 1;
      panelRow++;
      grid.gridy = panelRow;
      // The spacer is transparent so the panel background shows through.
      JPanel emptyPanel = new JPanel();
      emptyPanel.setOpaque(false);
      this.add(emptyPanel, grid);
      
      /* layout the host name IP address field */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelIPAddress, grid);
      grid.gridx = 2;
      this.add(JTextFieldIPAddress, grid);

      /* layout the PORT number field */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelPort, grid);
      grid.gridx = 2;
      this.add(INumericPort, grid);

      /* layout the number of send sessions field */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelSendSessions, grid);
      grid.gridx = 2;
      this.add(INumericSendSessions, grid);

      /* layout the target CICS applid fields */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelTargetApplid, grid);
      grid.gridx = 2;
      this.add(JTextFieldTargetApplid, grid);
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelTargetApplidQualifier, grid);
      grid.gridx = 2;
      this.add(JTextFieldTargetApplidQualifier, grid);

      /* layout the connection timeout field */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelConnectionTimeout, grid);
      grid.gridx = 2;
      this.add(INumericConnectionTimeout, grid);

      /* layout the server retry interval field */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelSrvRetryInterval, grid);
      grid.gridx = 2;
      this.add(INumericSrvRetryInterval, grid);

      /* layout the idle timeout for sessions field */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelIdleTimeout, grid);
      grid.gridx = 2;
      this.add(INumericIdleTimeout, grid);

      /* layout the heartbeat interval field */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelHeartbeatInterval, grid);
      grid.gridx = 2;
      this.add(INumericHeartbeatInterval, grid);
   
      /* Layout the checkbox for keep alives */
      panelRow++;
      // Checkboxes have no separate label, so they take column 2 directly.
      grid.gridx = 2;
      grid.gridy = panelRow;
      this.add(JCheckBoxTcpKeepAlive, grid);

      /* layout the ECI timeout field */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelECITimeout, grid);
      grid.gridx = 2;
      this.add(INumericECITimeout, grid);

      /* layout the checkbox for SSL usage */
      panelRow++;
      grid.gridx = 2;
      grid.gridy = panelRow;
      this.add(JCheckBoxSSL, grid);

      /* layout the Cipher Suites field and List */
      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelCipherSuites, grid);
      // The cipher row uses three columns: label, entry field, then Add in column 3.
      grid.gridx++;
      this.add(JTextFieldCipher, grid);
      grid.gridx++;
      this.add(JButtonAdd, grid);
      JScrollCipherSuites = new JScrollPane(JListCipherSuites,
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // Ensure it's 8 lines high
      Dimension d = JTextFieldCipher.getPreferredSize();
      // The list is as wide as the entry field and 8 rows of the field's height tall. For example,
      // a field 20 pixels high gives a 160-pixel list.
      d.height *= 8;
      JScrollCipherSuites.setPreferredSize(d);
      panelRow++;
      grid.gridx = 2;
      grid.gridy = panelRow;
      this.add(JScrollCipherSuites, grid);
      grid.gridx++;
      // This anchor stays NORTHWEST for every component added after it, including the SSL settings
      // rows below.
      grid.anchor = GridBagConstraints.NORTHWEST;
      this.add(JButtonRemove, grid);

      /* Add a heading for the SSL settings */
      grid.gridwidth = 2;
      grid.gridx = 0;
      // The SSL heading starts a new row and spans columns 0 and 1.
      grid.gridy = ++panelRow;
      this.add(JLabelProductSettings, grid);

      /* Add the keyring classname, password fields, and link to the
       * SSL settings */
      panelRow++;
      grid.gridwidth = 1;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelKeyringClassname, grid);
      grid.gridx++;
      this.add(JTextFieldKeyringClassname, grid);
      grid.gridx++;
      this.add(JButtonProductLink, grid);

      panelRow++;
      grid.gridx = 1;
      grid.gridy = panelRow;
      this.add(JLabelKeyringPassword, grid);
      grid.gridx++;
      this.add(JPasswordFieldKeyringPassword, grid);

   }

   /**
    * Constructor that takes an internal structure from the configuration data.
    *
    * @param panel Reference to the main window
    * @param server server where the internal structure is held
    */
   public ServerIPIC(ConfigPanel panel, com.ibm.ccl.conf.ServerIPIC server)
   {
      // The delegated constructor builds and lays out the fields with a fresh settings table. Only
      // then are the supplied settings swapped in and copied into the fields.
      this(panel);
      serverIPICSettings = server;
      readValues();
   }

   /**
    * Allow access to the settings
    * 
    * @return the table containing the settings for this panel
    */
   @Override
   public com.ibm.ccl.conf.Server getSettings()
   {
      return serverIPICSettings;
   }
   
   /**
    * Overload the settings
    * @param set New settings for this Server (an IPIC)
    */
   @Override
   public void setSettings(com.ibm.ccl.conf.Server set)
   {
      // Settings of any other Server type are ignored and the current table is kept.
      if( set instanceof com.ibm.ccl.conf.ServerIPIC )
         serverIPICSettings = (com.ibm.ccl.conf.ServerIPIC)set;
   }
   
   /**
    * Overload the settings
    * @param settings New settings for this Server (an IPIC)
    */
   public void setSettings(com.ibm.ccl.conf.ServerIPIC settings)
   {
      serverIPICSettings = settings;
   }

   /**
    * Read internal values into the panel This can be called when
    * the configuration data has been changed e.g. by editing in
    * the general settings panel.
    */
   @Override
   public boolean readValues()
   {
      JTextFieldIPAddress.setText(serverIPICSettings.getHostname());
      INumericPort.setValue(serverIPICSettings.getPort());
      JTextFieldTargetApplid.setText(serverIPICSettings.getCicsApplid());
      JTextFieldTargetApplidQualifier.setText(serverIPICSettings.getCicsApplidQualifier());
      INumericConnectionTimeout.setValue(serverIPICSettings.getConnectTimeout());
      INumericIdleTimeout.setValue(serverIPICSettings.getIdleTimeout().intValue());
      INumericSendSessions.setValue(serverIPICSettings.getSendSessions());
      INumericSrvRetryInterval.setValue(
            serverIPICSettings.getServerRetryInterval());
      JCheckBoxTcpKeepAlive.setSelected(serverIPICSettings.isKeepAlive());
      INumericECITimeout.setValue(serverIPICSettings.getECITimeout());
      JCheckBoxSSL.setSelected(serverIPICSettings.getSSL());
      // The field and the list are cleared first, so reading values again replaces the suites
      // instead of appending to the old ones.
      JTextFieldCipher.setText("");
      ListModelCipherSuites.clear();
      String[] suites = serverIPICSettings.getCipherSuites();
      if( suites != null )
      {
         /* Check whether suites defined but empty. If so then warn
          * and null so defaults set. 
          */
         if( suites.length == 0 )
         {
            warningEmptyCipherSuites();
            serverIPICSettings.setCipherSuites(null);
         }
         for( int i = 0; i < suites.length; i++ )
         {
            // Don't include them if there are duplicates
            if( !ListModelCipherSuites.contains(suites[i]) )
               ListModelCipherSuites.addElement(suites[i]);
         }
         // Selecting the first entry fires the list selection listener, which enables Remove
         // while the list is enabled.
         if( ListModelCipherSuites.size() > 0 )
            JListCipherSuites.setSelectedIndex(0);
      }
      INumericHeartbeatInterval.setValue(serverIPICSettings.getHeartbeatInterval());
      // Must come after the setValue above. The heartbeat field's document listener sets this flag
      // to true on any text change, so reading the stored flag first would let that listener
      // overwrite it with true.
      heartbeatIntervalSet = serverIPICSettings.isWriteHeartbeatInterval();
      return true;
   }

   /**
    * Write internal values to table of values in the Server
    */
   @Override
   public boolean writeValues()
   {
      // Every field is copied back on each write. The integer casts stay in range because of the
      // limits set on each numeric field.
      serverIPICSettings.setHostname(JTextFieldIPAddress.getText());
      serverIPICSettings.setPort((int) INumericPort.getValue());
      serverIPICSettings.setCicsApplid(JTextFieldTargetApplid.getText());
      serverIPICSettings.setCicsApplidQualifier(JTextFieldTargetApplidQualifier.getText());
      serverIPICSettings.setConnectTimeout(
            (int) INumericConnectionTimeout.getValue());
      serverIPICSettings.setIdleTimeout((int) INumericIdleTimeout.getValue());
      serverIPICSettings.setSendSessions((int) INumericSendSessions.getValue());
      serverIPICSettings.setServerRetryInterval(
            (int) INumericSrvRetryInterval.getValue());
      serverIPICSettings.setKeepAlive(JCheckBoxTcpKeepAlive.isSelected());
      // The cast is lossless only because the field's range is 0 to 32767.
      serverIPICSettings.setECITimeout(
            (short) INumericECITimeout.getValue());
      serverIPICSettings.setSSL(JCheckBoxSSL.isSelected());
      // An empty list is written as null, never as an empty array. readValues treats an empty
      // array as a faulty definition and raises a warning.
      if( ListModelCipherSuites.size() == 0 )
         serverIPICSettings.setCipherSuites(null);
      else
      {
         String[] suites = new String[ListModelCipherSuites.size()];
         for( int i = 0; i < suites.length; i++ )
         {
            // Elements should be Strings
            suites[i] = (String) ListModelCipherSuites.get(i);
         }
         serverIPICSettings.setCipherSuites(suites);
      }
      // The heartbeat value is always written. The flag beside it records whether it was set.
      serverIPICSettings.setHeartbeatInterval((int)INumericHeartbeatInterval.getValue());
      serverIPICSettings.setWriteHeartbeatInterval(heartbeatIntervalSet);
      return true;
   }

   /**
    * Produce an appropriate tree name for the display in the tree
    *
    * @return a String to represent this panel in the tree
    */
   @Override
   public String toString()
   {
      return cat.getMessage("SERVERIPIC");
   }

   /***********************************************************
    * Allow keyring and keyring password values to be written to the pane.
    * @param newVal
    */
   public void setKeyRing(String newVal)
   {
      // This is how the product panel value reaches this panel's disabled field.
      JTextFieldKeyringClassname.setText(newVal);
   }
   
   public void setKeyRingPw(char[] newVal)
   {
      // The char array is turned into a String only because setText needs one.
      JPasswordFieldKeyringPassword.setText(new String(newVal));
   }

   /**
    * Mark a label as in error or not, using the warning font, colour
    * and a leading warning character.
    *
    * @param unset Flag specifying whether field is UNcompleted
    * @param labelOnField Label on field specified
    */
   private void setLabelInError(boolean unset, JLabel labelOnField)
   {
      Character WarningCharacter = ConfigTool.getInterfaceCharacterWarning();
 
      if( unset )
      {
         // Mark as UNcompleted
         labelOnField.setFont(ConfigTool.getInterfaceFontWarning());
         labelOnField.setForeground(ConfigTool.getInterfaceFontColourWarning());
         // The check stops repeated calls from stacking warning characters on the label.
         if( !labelOnField.getText().startsWith(WarningCharacter.toString()) )
         {
            labelOnField.setText(WarningCharacter + labelOnField.getText());
         }
      }
      else
      {
         // Mark as completed if currently marked UNcompleted
         labelOnField.setFont(ConfigTool.getInterfaceFont());
         labelOnField.setForeground(ConfigTool.getInterfaceFontColour());
         // Dropping one character removes exactly the single warning Character added above.
         if( labelOnField.getText().startsWith(WarningCharacter.toString()) )
         {
            labelOnField.setText(labelOnField.getText().substring(1));
         }
      }
   }
   /**
    * Return whether SSL checkbox selected or not
    * @return True or False
    */
   public boolean usesSSL()
   {
      return JCheckBoxSSL.isSelected();
   }
   
   /**
    * Update SSL panel components according to SSL being active or not.
    */
   private void updateAndCheckSSL()
   {
      updateSSL();
      // Runs after updateSSL, so usesSSL already returns the new checkbox state.
      ConfigTool.checkSSLEnabled();
      CalculateErrors();
   }
   
   /**
    * Look at checkbox for SSL active or not and update panel
    * components.
    */
   private void updateSSL()
   {
      boolean SSL = usesSSL();
      // Cipher, ciphersuites list & buttons, keyring, etc active if SSL used
      JTextFieldCipher.setEnabled(SSL);
      JListCipherSuites.setEnabled(SSL);
      JButtonAdd.setEnabled(SSL);
      // Remove follows the SSL state here. Later selection changes decide it again through
      // checkCiphersList.
      JButtonRemove.setEnabled(SSL);
      // Don't show an error if appropriate fields not filled in if SSL not in use.
      keyRingGenericListener.setShowErrors(SSL);
      keyRingPwGenericListener.setShowErrors(SSL);
   }
   
   /**
    * If the Cipher Suite text field has an entry then enable the add button
    * for this, otherwise we disable.
    */
   protected void checkCipherField(boolean enable)
   {
      // Add is enabled only for non-empty text. Passing false disables it whatever the text is.
      boolean enabled = (!JTextFieldCipher.getText().equals(""));
      if( !enable )
         enabled = false;
      JButtonAdd.setEnabled(enabled);
   }
   /**
    * If the JList selection is empty disable the remove button.
    * @param enable
    */
   protected void checkCiphersList(boolean enable)
   {
      // The cipher suite if empty disables the remove button
      boolean enabled = (!JListCipherSuites.isSelectionEmpty());
      // Remove is enabled only while something is selected. Passing false disables it whatever the
      // selection is.
      if( !enable )
         enabled = false;
      JButtonRemove.setEnabled(enabled);
   }
   
   /**
    * Warn that the cipher suites are defined but empty.
    */
   private void warningEmptyCipherSuites()
   {
      String warnings = "";
      warnings += cat.getMessage("CIPHERSUITESEMPTYIPICSTRING");
      
      // Create a warning dialog to warn of issue  
      CFGYesNoDialog warningDialog = new CFGYesNoDialog(new JFrame(cat.getMessage("CTGTITLE")),
            cat.getMessage("CIPHERSUITESEMPTYTITLE"),
            warnings,
            JOptionPane.INFORMATION_MESSAGE,
            JOptionPane.DEFAULT_OPTION,
            Color.white,
            null,
            new Font("sanserif", Font.BOLD, 18),
            false);  
      warningDialog.setHeight(220);
      Vector buttons = warningDialog.getButtons();
      Util.setAccessibleFeatures(warningDialog.getDialog(),
            "CIPHERSUITESEMPTYDIALOGNAME",
            "CIPHERSUITESEMPTYIPICDIALOGDESCRIPTION", cat);
      // This assumes the dialog has at least one button, and the first one is the OK button.
      Util.setAccessibleFeatures((JComponent) buttons.get(0),
            "CIPHERSUITESEMPTYDIALOGOKBUTTONACCESSIBLENAME",
            "CIPHERSUITESEMPTYIPICDIALOGOKBUTTONACCESSIBLEDESCRIPTION", cat);
      warningDialog.showDialog();
      // readValues has just nulled the cipher suites in the settings, so the configuration is
      // flagged as changed even though the user edited nothing.
      ConfigTool.changes = true;
   }
}
