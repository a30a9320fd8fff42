package com.ibm.ccl.iface;

import com.ibm.ccl.util.Info;
import com.ibm.ccl.util.Util;
import com.ibm.mask.swing11.inumeric.INumeric;
import com.ibm.mask.swing11.inumeric.NumericRangeEvent;
import com.ibm.mask.swing11.inumeric.NumericRangeListener;
import com.ibm.psk.MessageCatalogue;
import com.ibm.psk.Trace;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.tree.DefaultMutableTreeNode;

public class GenericListener implements KeyListener,ChangeListener,DocumentListener,FocusListener,
                                        NumericRangeListener,ItemListener,ActionListener,TreeSelectionListener {

  public static final String  CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/GenericListener.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
  static final String copyright_notice = "Licensed Materials - Property of Example Corp 5724-I81,5725-B65 (c) Copyright Example Corp. 1999, 2016 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  protected ConfigPanel panel = null;
  protected String help = null;
  protected JLabel label = null;
  private boolean errorWhenEmpty = false;
  protected JTextField field = null;
  protected Hashtable table = null;
  protected String origText = null;
  protected String wrongText = null;
  protected String oldValue = null;
  protected int maxLength = 0;
  protected int minLength = 0;
  protected char padding = '\0';

  // Filenames for HTML help files
  static final String PRODUCT = "cclhlp13.htm";
  /**
   * Fragment names are appended to the page name of their group, as CONTENTS + CONTENTS_CLIENT
   * does.
   */
  static final String PRODUCT_APPLID = "#HDRSAPPLID";
  static final String PRODUCT_APPLID_QUALIFIER = "#HDRSAPPLIDQUAL";
  static final String PRODUCT_KEYRING = "#HDRKEYRING";
  static final String PRODUCT_KEYRINGPW = "#HDRKEYRINGPW";

  static final String CONTENTS = "cclhlp02.htm";
  static final String CONTENTS_CLIENT = "#ToC_26";
  
  static final String INDEX = "cclhlp15.htm";
    
  static final String ACCESSIBILITY = "cclhlp16.htm";
    
  static final String GATEWAY = "cclhlp03.htm";
  static final String GATEWAY_INITCONNECT = "#HDRINIT1";
  static final String GATEWAY_MAXCONNECT = "#HDRMAXI1";
  static final String GATEWAY_INITWORKER = "#HDRINIT2";
  static final String GATEWAY_MAXWORKER = "#HDRMAXI2";
  static final String GATEWAY_MAXHTTPCONNECT = "#HDRMAXHTTPCONNECT";
  static final String GATEWAY_DISABLECONSOLE = "#HDRENAB1";
  static final String GATEWAY_SINGLEADDRESSSPACE = "#HDRBPXSHARE";
  static final String GATEWAY_HOSTNAMES = "#HDRNONAMES";
  static final String GATEWAY_JSSE = "#Header_9";
  static final String GATEWAY_LOGCONNECTSDISCONNECTS = "#HDRCONNLOG";
  static final String GATEWAY_LOGCICSMESSAGES = "#HDRCICSLOG";
  static final String GATEWAY_CLOSETIMEOUT = "#HDRTIME1";
  static final String GATEWAY_WORKERTIMEOUT = "#HDRWORK2";
  static final String GATEWAY_ADMINPORT = "#HDRADMINPORT";
  static final String GATEWAY_CICSREQUESTEXIT = "#HDRCCL11CRE01";
  static final String GATEWAY_CICSINTERCEPTPLUGIN = "#HDRCCL11CIP01";
  static final String GATEWAY_REQUESTEXITS = "#HDRCCL11RSS02";
  static final String GATEWAY_STATSINTERVAL = "#HDRSTATINT";
  static final String GATEWAY_STATSENDOFDAY = "#HDRSTATEOD";
  static final String GATEWAY_ENABLESTATSRECORDING = "#HDRRECINTSTATS";
  static final String GATEWAY_ENABLEHEALTH = "#HDRHEALTH";
  static final String GATEWAY_HEALTHINTERVAL = "#HDRDT2MG10";
  static final String GATEWAY_ENABLEXMLSTATSRECORDING = "#HDRENABLESTATS";
  static final String GATEWAY_STATSRECORDINGFILENAME = "#HDRSTATSFILENAME";
  
  static final String GATEWAY_COMMON = "cclhlp04.htm";
  static final String GATEWAY_ENABLE = "#HDRENAB2";
  static final String GATEWAY_BIND = "#HDRBIND1";
  static final String GATEWAY_PORT = "#HDRPORT1";
  static final String GATEWAY_SOTIMEOUT = "#HDRHAND1";
  static final String GATEWAY_CONNECTIONTIMEOUT = "#HDRCONN1";
  static final String GATEWAY_IDLETIMEOUT = "#HDRIDLE1";
  static final String GATEWAY_PINGFREQUENCY = "#HDRPING1";
  static final String GATEWAY_DROPWORKING = "#HDRDROP1";
  static final String GATEWAY_SO_LINGER = "#HDRSOLI1";
  static final String GATEWAY_REQUIRESECURITY = "#HDRREQU1";
  static final String GATEWAY_KEYRINGDATABASE = "#HDRKEYR1";
  static final String GATEWAY_KEYRINGCLASSNAME = "#HDRKEYR2";
  static final String GATEWAY_KEYRINGPASSWORD = "#HDRKEYR3";
  static final String GATEWAY_USEAUTHENTICATION = "#HDRUSEC1";
  static final String GATEWAY_MAXDEDICATEDCONNS = "#HDRMAXD1";
  static final String GATEWAY_AUTHORISEDHOSTS = "#HDRAUTH1";
  static final String GATEWAY_CIPHERSUITES = "#HDRCCL11RSS01";
  static final String GATEWAY_HARDWARECRYPTO = "#HDRCCL11UHC";
  static final String GATEWAY_KEYRINGNAME = "#HDRCCL11KRN";
  static final String GATEWAY_KEYRINGLOCATION = "#HDRCCL11KRL";

  static final String GATEWAY_INFO_LOGGING_DEST = "#HDRCCL11LG5";
  static final String GATEWAY_INFO_MAXFILES = "#HDRCCL11LG8";
  static final String GATEWAY_INFO_MAXFILESIZE = "#HDRCCL11LG7";
  static final String GATEWAY_INFO_LOGFILENAME = "#HDRCCL11LG6";
  static final String GATEWAY_SAMESETTINGS = "#HDRCCL11LG9";

  static final String GATEWAY_ERROR_LOGGING_DEST = "#HDRCCL11LG1";
  static final String GATEWAY_ERROR_MAXFILES = "#HDRCCL11LG4";
  static final String GATEWAY_ERROR_MAXFILESIZE = "#HDRCCL11LG3";
  static final String GATEWAY_ERROR_LOGFILENAME = "#HDRCCL11LG2";

  static final String GATEWAY_TRANS_RRMNAME = "#HDRRRMN1";
  static final String GATEWAY_TRANS_ENABLEXA = "#HDRZPCN1";
  static final String GATEWAY_TRANS_MAX_TRAN = "#HDRTRANSMAXTRAN";
  static final String GATEWAY_TRANS_ENABLETCPLB = "#HDRZPCN2";
  static final String GATEWAY_TRANS_MASTERRRMNAME = "#HDRMRMN1";

  static final String GATEWAY_STATS_MAXCONNECTIONS = "#HDRMAXCONN";
 
  static final String CLIENT = "cclhlp05.htm";
  static final String CLIENT_DEFAULTSERVER = "#HDRDEFA1";
  static final String CLIENT_APPLID = "#HDRAPPL1";
  static final String CLIENT_MAXBUFFERSIZE = "#HDRMAXI3";
  static final String CLIENT_TERMINALEXIT = "#HDRTERM1";
  static final String CLIENT_MAXSERVERS = "#HDRMAXI4";
  static final String CLIENT_MAXREQUESTS = "#HDRMAXI5";
  static final String CLIENT_PRINTCOMMAND = "#HDRPRIN1";
  static final String CLIENT_PRINTFILE = "#HDRPRIN2";
  static final String CLIENT_CCSID = "#HDRCODE1";
  static final String CLIENT_SERVERRETRY = "#HDRSERV2";
  static final String CLIENT_LOGFILE = "#HDRLOGF1";
  static final String CLIENT_INFOLOGFILE = "#HDRCLLOGFIL";
  static final String CLIENT_USESAMELOGFILE = "#HDRCLLOGSAM";
  static final String CLIENT_LOGTERMINALINSTALLS = "#HDRCLLOGTER";
  static final String CLIENT_ENABLEPOPUPS = "#HDRENAB3";
  static final String CLIENT_USEOEMCODEPAGE = "#HDRUSEO1";
  static final String CLIENT_GRADIENT = "#Header_45";
  static final String CLIENT_USEDCE = "#Header_46";
  static final String CLIENT_IBM = "#Header_47";
  
  static final String SVRCOMMON = "cclhlp06.htm";
  static final String SVRCOMMON_NAME = "#HDRSERV5";
  static final String SVRCOMMON_DESCRIPTION = "#HDRDESC1";
  static final String SVRCOMMON_INITIALTRANSID = "#HDRINIT3";
  static final String SVRCOMMON_MODELTERM = "#HDRMODE1";
  static final String SVRCOMMON_USENPI = "#HDRCCLAHA6";
  static final String SVRCOMMON_UPPERCASE = "#HDRUSEU1";
  static final String SVRCOMMON_TCP = "#HDRTCPI2";
  static final String SVRCOMMON_SNA = "#HDRSNAA1";
  static final String SVRCOMMON_PIPE = "#HDRNAME2";
  static final String SVRCOMMON_IPIC = "#HDRIPIC2";
  static final String SVRCOMMON_NTBIOS = "";
  static final String SVRCOMMON_DCE = "";
  static final String SVRCOMMON_IDLETIMEOUT = "#HDRIDLETIMEOUT";
  
  static final String TCP = "cclhlp07.htm";
  static final String TCP_HOSTNAME = "#HDRHOST1";
  static final String TCP_PORT = "#HDRPORT2";
  static final String TCP_CONNECTIONTIMEOUT = "#HDRCONN2";
  static final String TCP_KEEPALIVE = "#HDRSEND1";
  static final String TCP_ENCRYPT = "";
  
  static final String SNA = "cclhlp08.htm";
  static final String SNA_ALIAS = "#HDRFORG1";
  static final String SNA_ALIAS_UNIXES = "#HDRFORG6";
  static final String SNA_PARTNERLU = "#HDRFORG3";
  static final String SNA_LOCALLU = "#HDRFORG2";
  static final String SNA_LOCALLU_UNIXES = "#HDRFORG2";
  static final String SNA_MODENAME = "#HDRFORG5";

  static final String DCE = "";
  static final String DCE_REGION = "";
  static final String DCE_IBM = "";
  static final String DCE_GRAD = "";

  static final String NETBIOS = "";
  static final String NETBIOS_APPLID = "";
  static final String NETBIOS_ADAPTER = "";

  static final String WEB_SERVICE = "cclhlp10.htm";
  static final String WEB_SERVICE_NAME = "#HDRWEBSVCNAME";
  static final String WEB_SERVICE_URI = "#HDRWEBSVCURI";
  static final String WEB_SERVICE_TIMEOUT = "#HDRWEBSVCTIMEOUT";
  static final String WEB_SERVICE_BIND_FILE = "#HDRWEBSVCBINDFILE";
  static final String WEB_SERVICE_SERVER = "#HDRWEBSVCSERVER";
  static final String WEB_SERVICE_TXNID = "#HDRWEBSVCTXNID";
  static final String WEB_SERVICE_USE_AS_MIRROR = "#HDRWEBSVCUSEASMIRROR";

  static final String WLM = "cclhlp11.htm";
  static final String WLM_ENABLE = "#HDRENAB4";
  static final String WLM_ROUNDROBIN = "#HDRROUN1";
  static final String WLM_BIASING = "#HDRBIAS1";
  static final String WLM_REGIONTIMEOUT = "#HDRREGI1";
  static final String WLM_SERVERGROUP = "#HDRCONF1";
  static final String WLM_PROGRAM = "#HDRCONF2";
  static final String WLM_MANAGEPROGRAM = "#HDRMANA2";
  static final String WLM_MANAGESERVERGROUP = "#HDRMANA3";

  static final String TRACE = "cclhlp12.htm";
  static final String TRACE_SETTINGS = "#HDRTRAC2";
  static final String TRACE_JGATEFILE = "#HDRGATE3";
  static final String TRACE_JGATEWRAPSIZE = "#HDRGATE4";
  static final String TRACE_CLIFILE = "#HDRCLIE2";
  static final String TRACE_WRAPSIZE = "#HDRMAXI8";
  static final String TRACE_JNIFILE = "#HDRCCL11JTF";
  static final String TRACE_JNION = "#HDRCCL11JTE";
  static final String TRACE_JNIBUTTONCLICKED = "#HDRJNITRHLP";

  static final String OS390 = "cclhlp13.htm";
  static final String OS390RACFPASSWORD = "#HDRUSER1";
  static final String OS390MIXEDCASEPASSWORD = "#HDREXCI_ENAB_MCP";
  static final String OS390GENERICPIPES = "#HDREXCI_USE_GEN";
  static final String OS390SPECIFICPIPE = "#HDREXCI_USE_SPEC";
  static final String OS390EXCILOADLIB = "#HDREXCI_LL";
  static final String OS390STEPLIB = "#HDRSTEPLIB";
  static final String OS390RUNTIMECTGPATH = "#HDRRTCONFIG";
  static final String OS390CONSOLEWRAPSIZE = "#HDRCONSOLELEN";
  static final String OS390JCLWRAPSIZE = "#HDRSTDENVWIDTH";
  static final String OS390PATH = "#HDRCFGGUIPATH";
  static final String OS390GATEWAYSTARTUPOPTIONS = "#HDROVERRIDE";
  static final String OS390TMPDIR = "#HDRTEMPDIR";
  static final String OS390TIMEZONE = "#HDRTIMEZONE";
  static final String OS390EXCINETNAME = "#HDREXCI2";
  static final String OS390CTGPIPEREUSE = "#HDREPR1";
  static final String OS390SERVER = "cclhlp14.htm";
  static final String OS390SERVER_NAME = "#HDRCICSS1";
  static final String OS390SERVER_DESCRIPTION = "#HDRCICSD1";

// IPIC
  static final String IPIC = "cclhlp09.htm";
  static final String IPICHOSTNAME = "#HDRIPICHOST";
  static final String IPICPORT = "#HDRIPICPORT";
  static final String IPICSENDSESS = "#HDRIPICSEND";
  static final String IPICAPPLID = "#HDRIPICAPPLID";
  static final String IPICAPPLIDQUAL = "#HDRIPICAPPLIDQUAL";
  static final String IPICCONN = "#HDRIPICCONN";
  static final String IPICIDLETIME = "#HDRIPICIDLETIMEOUT";
  static final String IPICSERVRETRY = "#HDRSERV2";
  static final String IPICKEEPALIVE = "#HDRIPICSEND1";
  static final String IPICECITIMEOUT = "#HDRIPICECITIMEOUT";
  static final String IPICHEARTBEATINTERVAL = "#HDRIPICHEARTBEATINTERVAL";
  static final String IPICSSL = "#HDRIPICSSL";
  static final String IPICCIPHERSUITES = "#HDRIPICCIPHER";
  
  
  // flag to record whether ctrl key pressed - for Undo
  private boolean isCTRLpressed = false;
  /**
   * Shared by every instance; holds the help page of the most recently focused component.
   */
  protected static String lastFocusedComponentHelp = null;
  private boolean isFieldWrong = false;
  private static Object lastFocusedInputField = null;
  
  private boolean readOnlyField = false;
  private boolean showErrors = true;
  private boolean isURI = false;
  
/**
 * Constructor for GenericListener
 */
public GenericListener() {
  super();
}

/**
 * Constructor for GenericListener
 * @param panel a reference to the parent configuration panel
 * @param help the name of the HTML help file for the component 
 */
public GenericListener(ConfigPanel panel,String help) {
  super();
  this.panel = panel;
  this.help = help;
}

/**
 * Constructor for GenericListener
 * @param panel a reference to the parent configuration panel
 * @param help the name of the HTML help file for the component 
 * @param maxLength 
 */
public GenericListener(ConfigPanel panel,String help, int maxLength) {
  this(panel,help);
  this.maxLength = maxLength;
}

/**
 * Constructor for GenericListener
 * @param panel a reference to the parent configuration panel
 * @param help the name of the HTML help file for the component 
 * @param maxLength
 * @param minLength
 * @param padding 
 */
public GenericListener(ConfigPanel panel,String help, int maxLength, int minLength, char padding) {
  this(panel,help);
  this.maxLength = maxLength;
  this.minLength = minLength;
  this.padding = padding;
}

/**
 * Constructor for GenericListener
 * @param panel a reference to the parent configuration panel
 * @param help the name of the HTML help file for the component 
 * @param maxLength
 * @param label 
 */
public GenericListener(ConfigPanel panel,String help, int maxLength, JLabel label) {
  // A labelled field is an error when empty by default. label must be non-null, because its text
  // becomes the base for the error display.
  this(panel,help, maxLength);
  this.label = label;
  setErrorWhenEmpty(true);
  setOrigText(label.getText());
}

/**
 * Constructor for GenericListener
 * @param panel a reference to the parent configuration panel
 * @param help the name of the HTML help file for the component 
 * @param maxLength
 * @param label
 * @param table a Hashtable of values to check for duplicates  
 */
public GenericListener(ConfigPanel panel,String help, int maxLength, JLabel label, Hashtable table) {
  this(panel,help, maxLength, label);
  this.table = table;  
}
 public static GenericListener addGenericListener(INumeric inu, ConfigPanel panel,String help) {
  GenericListener gl = new GenericListener(panel,help);
  inu.addNumericRangeListener(gl);
  inu.addKeyListener(gl);
  inu.getDocument().addDocumentListener(gl);
  inu.addFocusListener(gl);
  return gl;
}

public static GenericListener addGenericListener(JComboBox jcb, ConfigPanel panel,String help) {
  GenericListener gl = new GenericListener(panel,help);
  jcb.addKeyListener(gl);
  jcb.addFocusListener(gl);
  jcb.addActionListener(gl);
  return gl;
}

public static GenericListener addGenericListener(AbstractButton jb, ConfigPanel panel,String help) {
  GenericListener gl = new GenericListener(panel,help);
  jb.addActionListener(gl);
  jb.addKeyListener(gl);
  jb.addFocusListener(gl);
  return gl;
}

public static GenericListener addGenericListener(JCheckBox jcb, ConfigPanel panel,String help) {
  GenericListener gl = new GenericListener(panel,help);
  jcb.addItemListener(gl);
  jcb.addKeyListener(gl);
  jcb.addFocusListener(gl);
  return gl;
}

public static GenericListener addGenericListener(JTextField jtf, ConfigPanel panel,String help, int maxLength ) {
  GenericListener gl = new GenericListener(panel,help,maxLength);
  jtf.addFocusListener(gl);
  jtf.getDocument().addDocumentListener(gl);
  jtf.addKeyListener(gl);
  jtf.setBackground(Color.white);
  // field is assigned after the listeners are attached. Events that arrive before then see a null
  // field.
  gl.field = jtf;
  return gl;
}

public static GenericListener addGenericListener(JTextField jtf, ConfigPanel panel,String help, int maxLength, int minLength, char padding) {
  GenericListener gl = new GenericListener(panel,help,maxLength, minLength, padding);
  jtf.addFocusListener(gl);
  jtf.getDocument().addDocumentListener(gl);
  jtf.addKeyListener(gl);
  jtf.setBackground(Color.white);
  gl.field = jtf;
  return gl;
}

/**
 * Only the label-taking factories add the listener to panel.genericListeners.
 */
public static GenericListener addGenericListener(JTextField jtf, ConfigPanel panel,String help, int maxLength, JLabel label) {
  GenericListener gl = new GenericListener(panel,help, maxLength, label);
  jtf.addFocusListener(gl);
  jtf.getDocument().addDocumentListener(gl);
  jtf.addKeyListener(gl);
  jtf.setBackground(Color.white);
  panel.genericListeners.addElement(gl);
  gl.field = jtf;
  return gl;
}

/**
 * Read-only fields still show the error mark on their label, but never change the panel's error
 * count.
 */
public static GenericListener addGenericListener(JTextField jtf, ConfigPanel panel,String help, int maxLength, JLabel label, boolean readOnly) {
  GenericListener gl = addGenericListener(jtf,panel,help, maxLength, label);
  gl.setReadOnlyField(readOnly);
  return gl;
}

public static GenericListener addGenericListener(INumeric inu, ConfigPanel panel,String help, int maxLength, JLabel label) {
  // Relies on INumeric being a JTextField, so it gets the same text-field listeners plus the range
  // listener.
  GenericListener gl = GenericListener.addGenericListener((JTextField)inu,panel,help,maxLength,label);
  inu.addNumericRangeListener(gl);
  return gl;
}

public static GenericListener addGenericListener(TimeField tf, ConfigPanel panel, String help, int maxLength, JLabel label){
  return addGenericListener((JTextField) tf,panel,help,maxLength,label);
} 

public static GenericListener addGenericListener(JTextField jtf, ConfigPanel panel,String help, int maxLength, JLabel label, Hashtable table) {
  GenericListener gl = new GenericListener(panel,help, maxLength, label, table);
  jtf.addFocusListener(gl);
  jtf.getDocument().addDocumentListener(gl);
  jtf.addKeyListener(gl);
  jtf.setBackground(Color.white);
  panel.genericListeners.addElement(gl);
  gl.field = jtf;
  return gl;
}

public static GenericListener addGenericListenerHelpOnly(JComponent jc, ConfigPanel panel,String help) {
  GenericListener gl = new GenericListener(panel,help);
  jc.addFocusListener(gl);
  jc.addKeyListener(gl);
  return gl;
}

/**
 * panel and help stay null here, so only the focus and tree-selection listeners are registered.
 * Neither of those paths uses panel.
 */
public static GenericListener addGenericListener(JTree cftree) {
  GenericListener gl = new GenericListener();
  cftree.addFocusListener(gl);
  cftree.addTreeSelectionListener(gl);
  return gl;
}

/**
 * This method is called as a listener for the configuration tree. 
 * When a node of the tree is selected, the TreeSelectionListener is called and this 
 * method records the help file of the selected node. The call to getLastSelectedPathComponent() 
 * returns a DefaultMutableTreeNode whose userObject is a ConfigPanel. If no node is 
 * selected, the contents help page is used.
 */
public void valueChanged(TreeSelectionEvent e) {
 	Trace.entry(this,"valueChanged(TreeSelectionEvent e)");
 	lastFocusedInputField = e.getSource();
	// Every tree node's user object must be a ConfigPanel, or the cast fails.
	DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) ((JTree)e.getSource()).getLastSelectedPathComponent();
	if(dmtn != null){
		lastFocusedComponentHelp = ((ConfigPanel) dmtn.getUserObject()).getHelpFile();
	}else{
		// With no node selected, product 2 gets the contents page alone; others get it with the
		// CONTENTS_CLIENT fragment appended.
		if(Info.getProduct() == 2){
			lastFocusedComponentHelp = CONTENTS;
		}else{
			lastFocusedComponentHelp = CONTENTS + CONTENTS_CLIENT;
		}
	}
 	Trace.exit(this,"valueChanged(TreeSelectionEvent e)"); 
}

/**
 * Attribute-only changes enable undo without any validation.
 */
public void changedUpdate(DocumentEvent arg0) {
  panel.enableUndo();
}

/**
 * If the Hashtable contains the current field's value, signal error
 * @param  docEvent  the event that occurred in the field - used to help
 * determine the current value of the field. If the DocumentEvent is <b>null</b>
 * the last recorded value of the field is checked.
 * @return true if any errors, false if not
 */
protected boolean checkForDuplicate(DocumentEvent docEvent) {
  Trace.entry(this,"checkForDuplicate(DocumentEvent docEvent)");
  boolean errors = false;
  String newValue = null;
  // If docEvent is null, we are allowed to assume that the oldValue is up to date, and the 
  // document hasn't been changed at all.
  if(docEvent == null){
   newValue = oldValue;
  }else{
   // Surrounding spaces are trimmed, so " ABC" and "ABC" count as the same value.
   newValue = getTextFromDocument(docEvent.getDocument()).trim();
  }
  if ((table != null) && (newValue != null)) {
    if(isURI){
      // URIs are compared case-sensitively with one leading slash dropped, so "/svc" and "svc"
      // collide. Other values are compared upper-cased, so "abc" and "ABC" collide.
      if(newValue.startsWith("/")){ // a leading slash is ignored when comparing URIs
        newValue = newValue.substring(1);
      }      
    }else{
      newValue = newValue.toUpperCase();
    }
    // The field's previous value is released before the new one is registered, so a field is never
    // counted as a duplicate of itself. With a null event this decrements and re-increments the
    // same key, leaving the count unchanged.
    if ((oldValue != null) && (oldValue.length() > 0)) {
      decrementHashTable(oldValue,table);
    }
    Integer value = new Integer(0);
    if (newValue.length() > 0) {
      value = incrementHashTable(newValue,table);
    }
    // oldValue keeps the normalised form, which is the same key that was put in the table, so the
    // next decrement hits the right entry.
    oldValue = newValue;
    if (value.intValue() > 0) {
      // There is already a field named this
      if ((docEvent != null) && (!isFieldWrong)) {
        setLabelForError(true);
        if(!readOnlyField){
         panel.incrementErrors();
        }
      }
      errors = true;
    }
  }
  
  Trace.exit(this,"checkForDuplicate(DocumentEvent docEvent)");
  return errors;
}

/**
 * Decrement a value in a hashtable - if the value is 0, remove it
 * @param name
 * @param table
 */
protected static void decrementHashTable(String name, Hashtable table) {
  Trace.entry("GenericListener","decrementHashTable(String name)");
  Integer old = null;
  if(table.containsKey(name)){
    old = (Integer)table.remove(name);
    if(old.intValue() != 0){
      table.put(name,new Integer(old.intValue() - 1));
    }
  }
  Trace.exit("GenericListener","decrementHashTable(String name)");
}

/**
 * Add the appropriate help file to the HelpDialog for this component
 * @param e  
 */
public void focusGained(FocusEvent e) {
  Trace.entry(this,"focusGained(FocusEvent e)");
  // Both fields are static, so they reflect the last component focused through any listener, not
  // just this one.
  lastFocusedInputField = e.getSource();
  // Tree focus takes its help from the selected node, the same way valueChanged does; any other
  // component uses this listener's own help.
  if(e.getSource() instanceof JTree){
	DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) ((JTree)e.getSource()).getLastSelectedPathComponent();
	if(dmtn != null){
		lastFocusedComponentHelp = ((ConfigPanel) dmtn.getUserObject()).getHelpFile();
	}else{
		if(Info.getProduct() == 2){
			lastFocusedComponentHelp = CONTENTS;
		}else{
			lastFocusedComponentHelp = CONTENTS + CONTENTS_CLIENT;
		}
		
	}
  }else{
  	lastFocusedInputField = e.getSource();
  	lastFocusedComponentHelp = help;
  }
  
  Trace.exit(this,"focusGained(FocusEvent e)");
}

public static Object getLastFocusedInputField(){
	return lastFocusedInputField;
}
/**
 * JTextFields only -  truncate the field contents to maxLength and pad them to minLength
 * @param e  
 */
public void focusLost(FocusEvent e) {
  Trace.entry(this,"focusLost(FocusEvent e)");
  // Only text fields are adjusted. Truncation runs before padding, so a value is first cut to
  // maxLength and then left-padded. Either setText fires the document listeners again.
  if (e.getSource() instanceof JTextField){
  	// ConfigTool.selected is set to the text field that lost focus, even when no length change is
  	// needed.
  	ConfigTool.selected = (JComponent)e.getComponent();
  	// A maxLength of 0 disables truncation; with maxLength 8, "ABCDEFGHIJ" becomes "ABCDEFGH".
  	if(maxLength > 0){
    	JTextField jtf = (JTextField)ConfigTool.selected;
		if (jtf.getText().length() > maxLength){
  			 try{
		 	 	jtf.setText(jtf.getText(0,maxLength));
			 }catch(BadLocationException ble){
		 		Trace.trace(this,"BadLocationException : " + ble);  
			 }
  		}
  	}
  	// Pads on the left with the padding character: with minLength 4 and padding '0', "12" becomes
  	// "0012". A minLength of 0 disables padding.
  	if(minLength > 0){
  		JTextField jtf = (JTextField)ConfigTool.selected; 
  		String fieldString = jtf.getText();  
		int fieldLength = fieldString.length();
		 if(fieldLength < minLength){
			char[] padArray = new char[minLength - fieldLength];
			for(int i = 0; i < padArray.length; i++){
		 		padArray[i] = padding;
		 	}
		 	String pad = new String(padArray);
		 	jtf.setText(pad + fieldString);
  		}
  	}
  }
  Trace.exit(this,"focusLost(FocusEvent e)");
}


/**
 * Returns an empty string if the text cannot be read, which the duplicate check treats as no
 * value.
 */
protected String getTextFromDocument(Document doc) {
  Trace.entry(this,"getTextFromDocument(Document doc)");
  String str = "";
  try {
    str = doc.getText(0,doc.getLength());
  } catch (BadLocationException e) {
    Trace.exception(2,this,"BadLocationException",e);
  }
  Trace.exit(this,"getTextFromDocument(Document doc)");
  return str;
}

/**
 * Increment a value in a hashtable. If the value doesn't exist, create it with a value of 0
 * and return that.
 * 
 * @param name
 * @param table
 */
protected static Integer incrementHashTable(String name, Hashtable table) {
  // Counts are stored one below the number of holders: the first field holding "ABC" stores 0, a
  // second one stores 1. A returned value above 0 therefore means the name is already taken by
  // another field.
  Trace.entry("GenericListener","incrementHashTable(String name)");
  Integer old = null;
  Integer newVal = null;
  
  if(table.containsKey(name)){
    old = (Integer)table.remove(name);
    newVal = new Integer(old.intValue() + 1);
  }else{
    newVal = new Integer(0);
  }
  table.put(name,newVal);
  Trace.exit("GenericListener","incrementHashTable(String name)");
  return newVal;
}

/**
 * JTextFields only -  check for Error upon insertion of one or more
 * characters 
 */
public void insertUpdate(DocumentEvent de) {
  Trace.entry(this,"insertUpdate(DocumentEvent e)");
  // Any insert first clears the current error, whether it came from emptiness or a duplicate. The
  // duplicate check below can then flag it again, so the panel count moves by at most one per
  // field.
  if ((wrongText != null) && (isFieldWrong)) {
    if(!readOnlyField){
      panel.decrementErrors();
    }
    setLabelForError(false);
  }
  if (table != null){
  	Trace.trace(this,"checking for duplicate");
  	checkForDuplicate(de);
  }
  if (table != null) {
    // Fields with a duplicate table ask the tree model to redraw ConfigTool.Oldnode after each
    // edit.
    ConfigTool.treeModel.nodeChanged(ConfigTool.Oldnode);
  }
  panel.enableUndo();
  Trace.exit(this,"insertUpdate(DocumentEvent e)");
}

/**
 * JCheckBoxes only -  enable undo upon change in state of the box
 * @param e  
 */
public void itemStateChanged(ItemEvent e) {
  Trace.entry(this,"itemStateChanged(ItemEvent e)");
  panel.enableUndo();
  Trace.exit(this,"itemStateChanged(ItemEvent e)");
}

/**
 * Buttons and combo boxes -  enable undo upon an action
 */
public void actionPerformed(ActionEvent evt) {
  Trace.entry(this,"actionPerformed(ActionEvent e)");
  panel.enableUndo();
  Trace.exit(this,"actionPerformed(ActionEvent e)");
  
}

public void keyPressed(KeyEvent e) {
  if(e.getKeyCode() == KeyEvent.VK_CONTROL){
  	isCTRLpressed = true;
  }
}

public void keyReleased(KeyEvent e) {
  switch (e.getKeyCode()) {
      case KeyEvent.VK_CONTROL :
        {
		  isCTRLpressed = false;
          break;
        }
      case KeyEvent.VK_F1 :
        {
          // ** user has requested help **
          ConfigTool.showHelpDialog(help);
          break;
        }
      // Ctrl+Z rereads the panel's values. It works only while Ctrl is still held when Z is
      // released, because releasing Ctrl clears the flag.
      case KeyEvent.VK_Z :
        { 
          if (isCTRLpressed) {
          	panel.readValues();	
          }
          break;
        }
    }
}

public void keyTyped(KeyEvent e) {
}

/**
 * JTextFields only -  check for Error upon removal of one or more
 * characters 
 * @param de  
 */
public void removeUpdate(DocumentEvent de) {
  Trace.entry(this,"removeUpdate(DocumentEvent event)");
  // wrongText is non-null only after setOrigText, which here only the label-taking constructors
  // call. Fields without a label skip the empty-field handling.
  if (wrongText != null) {
    // A field that becomes empty is flagged, and counted only if it is not already flagged, for
    // example as a duplicate; otherwise a removal clears the existing error.
    if ((errorWhenEmpty) && (de.getDocument().getLength() == 0)) {
      if (!isFieldWrong) {
        setLabelForError(true);
        if(!readOnlyField){
         panel.incrementErrors();
        }
      }
    } else if (isFieldWrong) {
      setLabelForError(false);
      if(!readOnlyField){
       panel.decrementErrors();
      }
    }
  }
  if (table != null) {
  	Trace.trace(this,"Checking for duplicate");
  	// An invalid field is not checked again, and its previous value stays in the table until it is
  	// valid.
  	if(!isFieldWrong){ // if it already IS wrong, we don't need to alter any errors, and must not alter the table
  	  checkForDuplicate(de);
  	}
  }
  if (table != null) {
    ConfigTool.treeModel.nodeChanged(ConfigTool.Oldnode);
  }
  panel.enableUndo();
  Trace.exit(this,"removeUpdate(DocumentEvent event)");
}

/**
 * Enable undo upon change in state of the component
 */
public void stateChanged(ChangeEvent e) {
  Trace.entry(this,"stateChanged(ChangeEvent e)");
  panel.enableUndo();
  Trace.exit(this,"stateChanged(ChangeEvent e)");
}

public String toString() {
  return super.toString();
}

/**
 * Called when a numeric field's value is above its maximum
 */
public void valueTooLarge(NumericRangeEvent e) { 
  valueTooLargeOrSmall(e);
}

/**
 * Called when a numeric field's value is below its minimum
 */
public void valueTooSmall(NumericRangeEvent e) {
  valueTooLargeOrSmall(e);
}

/**
 * The panel error count is raised while the warning is up and lowered again at the end, once the
 * value has been clamped back into range. Read-only fields never touch the count.
 */
private void valueTooLargeOrSmall(NumericRangeEvent e) { 
  MessageCatalogue msgcat = ConfigTool.getMessageCatalogue();
  CFGYesNoDialog warning = null;
  INumeric num = (INumeric)e.getSource();
  // The limits are narrowed to int only for the message text; the clamp below uses the unnarrowed
  // getMaxValue and getMinValue.
  Integer max = new Integer((int)num.getMaxValue());
  Integer min = new Integer((int)num.getMinValue());
  Container container = num.getTopLevelAncestor();
  
  if(!readOnlyField){
    panel.incrementErrors();
  }
  
  String[] mss = null;
  // An event ID of 1 is handled as "above maximum" (max messages, clamp to max); any other ID is
  // handled as below minimum.
  if(e.getID() == 1){
    mss = new String[] { msgcat.getMessage("ERROR_INT"),
                                     msgcat.getMessage("ERROR_INTFIELDMAX",num.getAccessibleContext().getAccessibleName()),
                                     msgcat.getMessage("ERROR_INTRANGEMAX",min,max)};
  }else{
    mss = new String[] { msgcat.getMessage("ERROR_INT"),
                                msgcat.getMessage("ERROR_INTFIELDMIN",num.getAccessibleContext().getAccessibleName()),
                                        msgcat.getMessage("ERROR_INTRANGEMIN",min,max)};
  }
    
  // When the main frame is not visible, the warning uses its own white background and 18 point
  // bold sans-serif font.
  if(ConfigTool.f.isVisible()){
    warning = new CFGYesNoDialog(container,
            msgcat.getMessage("ERROR_INT"),
                           mss[0] + "\n" + mss[1] + "\n" + mss[2],
                           JOptionPane.WARNING_MESSAGE,
                           JOptionPane.DEFAULT_OPTION,false);
  }else{
    warning = new CFGYesNoDialog(container,
            msgcat.getMessage("ERROR_INT"),
                           mss[0] + "\n" + mss[1] + "\n" + mss[2],
                           JOptionPane.WARNING_MESSAGE,
                           JOptionPane.DEFAULT_OPTION,
                           Color.white,
                           null,
                           new Font("sansserif",Font.BOLD,18),
                           false);
  }
  Vector buttons = warning.getButtons();
  AccessibleContext ac = warning.getDialog().getAccessibleContext();
  ac.setAccessibleName(mss[0]);
  ac.setAccessibleDescription(mss[1] + " " + mss[2]);
  Util.setAccessibleFeatures((JButton)buttons.get(0),"ERRORTITLEOKBUTTONACCESSIBLENAME","ERRORTITLEOKBUTTONACCESSIBLEDESCRIPTION",
                             msgcat);
  // set the value of the numeric to max or min
  if(e.getID() == 1){
    // Clamping happens before the dialog is shown, so the field already holds the limit while the
    // user reads the warning.
    num.setValue(num.getMaxValue());
  }else{
    num.setValue(num.getMinValue());
  }
  warning.showDialog();
  // A panel that is not on screen gets the clamped value written straight away. If updates are not
  // allowed yet, the settings are instead marked as changed on load.
  if(!panel.isShowing() && ConfigTool.canUpdateChanges){
    // write the values - but don't display the panel
    panel.writeValues();
  }else if(!ConfigTool.canUpdateChanges){ // ensures the persistence layer knows that ultimately the config will be updated
    ConfigTool.setSettingsChangedOnLoad(true);  
  }
  // the value is back in range, so the error is cleared
  if(!readOnlyField){
       panel.decrementErrors();
  }
}

/**
 * Check whether the field is empty when it must not be, or duplicates another value.
 * If so, mark the associated label as in error and increment the panel's error count.
 * Disabled fields (unless read only) and fields not showing errors are never in error.
 * @return whether there was an error or not
 */
public boolean isInError() {
  int errors = 0;
  // Only fields with a label are checked. The label-taking factories also set field, which the
  // checks below rely on.
  if(label == null){ // only fields with a label are checked
    return false;
  }
  // Disabled fields cannot be in error unless read only, and setShowErrors(false) turns checking
  // off. In both cases the label is reset to normal.
  if(((field.isEnabled() || readOnlyField) && showErrors)){
    if (errorWhenEmpty) {
    
      if (field.getDocument().getLength() == 0) {
        setLabelForError(true);
        // Each true result adds one to the panel error count, except for read-only fields.
        if(!readOnlyField){
          panel.incrementErrors();
        }
        return true;
      }
    }

    // With a null event checkForDuplicate only reports the state and leaves the label and count
    // alone, so both are applied here.
    if (checkForDuplicate(null)) {
      setLabelForError(true);
      if(!readOnlyField){
        panel.incrementErrors();
      }
      return true;
    }
    // Otherwise, its ok
    setLabelForError(false);
    return false;
  }else{ 
		// can't be in error because you can't go in if it is disabled - unless readonly
    setLabelForError(false);
    return false;
  }
}

protected void setOrigText(String str) {
  boolean wasWrong = false;
  // Replacing the label text must not lose an existing error mark, so the current state is
  // reapplied after the text is stored.
  if ((wrongText != null) && (isFieldWrong)) {
    // If we are currently wrong, go back.
    wasWrong = true;
  }
  origText = str;
  wrongText = "<html><u><font color=red>" + origText + "</font></u>";
  // reapply the current error state to the label
  if (wasWrong) {
    setLabelForError(true);
  } else {
    setLabelForError(false);
  }
}

/**
 * Sets the label to label error mode if isWrong is true, or removes the
 * error mode if iswrong is false.
 * @param isWrong
 */
void setLabelForError(boolean isWrong) {
  // The warning character is added only if not already present and removed only if present, so
  // repeated calls with the same flag leave the label text unchanged. Requires a non-null label.
  Character character = ConfigTool.getInterfaceCharacterWarning();
  if(isWrong == true){
        String newFieldText = null;
        if(!label.getText().startsWith(character.toString())){
          newFieldText = character + label.getText();
        }else{
          newFieldText = label.getText();
        }
          label.setText(newFieldText);
          label.setFont(ConfigTool.getInterfaceFontWarning());
          label.setForeground(ConfigTool.getInterfaceFontColourWarning());
  }else{
        String newFieldText = null;
        if(label.getText().startsWith(character.toString())){
          newFieldText = label.getText().substring(1);
        }else{
          newFieldText = label.getText();
        }
          label.setText(newFieldText);
          label.setFont(ConfigTool.getInterfaceFont());
          label.setForeground(ConfigTool.getInterfaceFontColour());
  }
  // isFieldWrong is the single record of the label state; the document listeners use it to avoid
  // counting an error twice.
  isFieldWrong = isWrong;
}

public void setErrorWhenEmpty(boolean flag) {
  errorWhenEmpty = flag;
}

/**
 * @param readOnlyField The readOnlyField to set.
 */
public void setReadOnlyField(boolean readOnlyField) {
	this.readOnlyField = readOnlyField;
}

/**
 * Used to suppress error reporting for this field
 * @param showErrors The showErrors to set.
 */
public void setShowErrors(boolean showErrors) {
	this.showErrors = showErrors;
}

/**
 * @param listeningForURI The listeningForURI to set.
 */
public void setURI(boolean listeningForURI) {
	this.isURI = listeningForURI;
}

}
