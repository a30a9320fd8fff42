package com.ibm.ccl.iface;

import com.ibm.ccl.conf.Config;
import com.ibm.ccl.util.Info;
import com.ibm.psk.MessageCatalogue;
import com.ibm.psk.NLSServices;
import com.ibm.psk.Trace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The main window of the configuration tool, and its start: ConfigTool [iniFile [stdenvFile]].
 * The tree on the left holds one node per panel; the panel of the selected node is shown on the right.
 */
public class ConfigTool implements TreeSelectionListener {

  /** the single instance: the main window */
  static ConfigTool confTool;
  static JFrame f;
  static JTree tree;
  static DefaultTreeModel treeModel;
  /** the node whose panel is shown */
  static DefaultMutableTreeNode Oldnode;
  static DefaultMutableTreeNode serversNode;
  static DefaultMutableTreeNode programNode;
  static DefaultMutableTreeNode serverGroupNode;
  static DefaultMutableTreeNode webServicesNode;

  static Product productPanel;
  static Gateway gatewayPanel;
  static Client clientPanel;
  static OS390 os390Panel;
  static LoadManager loadManagerPanel;
  static GatewayStatsPanel gatewayStatsPanel;
  static GatewayTCP gatewayTCPPanel;
  static GatewaySSL gatewaySSLPanel;
  static GatewaySubHTTP gatewaySubHTTPPanel;
  static GatewaySubHTTPS gatewaySubHTTPSPanel;
  static GatewayTCPAdmin gatewayTCPAdminPanel;

  /** the file name in the status line; enabled while there are unsaved changes */
  static JLabel statusFilename;
  /** unsaved changes */
  static boolean changes = false;
  /** true while user edits count as changes */
  static boolean canUpdateChanges = true;
  /** the text field that last lost the focus */
  static JComponent selected;

  /** server and server-group names (upper case) and the number of holders less one */
  static Hashtable serversHashtable = new Hashtable();
  static Hashtable webservicesNameHashtable = new Hashtable();
  static Hashtable webservicesURIHashtable = new Hashtable();

  /** the z/OS environment variables file */
  public static String stdenvFilename;

  static JDialog JDialogAboutDialog;

  JSplitPane splitPane;

  private static final String HELP_DIRECTORY = "help";
  private static final Character WARNING_CHARACTER = new Character('!');

  private static MessageCatalogue cat;
  static UserSettings userSettings;
  private static Config config;
  /** the file Save writes to; null until one is chosen */
  private static File configFile;
  /** gateway protocols and servers that have no panel, kept as loaded */
  private static Vector keptProtocols = new Vector();
  private static Vector keptServers = new Vector();
  private static boolean loading = false;
  private static boolean settingsChangedOnLoad = false;
  private static boolean soTimeoutPresent = false;
  private static boolean javaPropogatePresent = false;
  private static JDialog helpDialog;

  private final Hashtable icons = new Hashtable();
  private JMenuItem copyItem;
  private JMenuItem deleteItem;
  private JMenuItem newProgramItem;
  private JMenuItem newServerGroupItem;

  public static void main(String[] args) throws Exception {
    final File file = args.length > 0 ? new File(args[0]) : null;
    if (args.length > 1) {
      stdenvFilename = args[1];
    }
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        new ConfigTool();
        load(file);
        f.setVisible(true);
      }
    });
  }

  /**
   * Builds the window, its tree and menus. The frame stays hidden, so panels built while loading
   * can tell that loading is going on.
   */
  ConfigTool() {
    confTool = this;
    getMessageCatalogue();
    f = new JFrame(getMessageCatalogue().getMessage(Info.getProduct() == 2 ? "CTGTITLE" : "CUCTITLE"));
    f.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        exit();
      }
    });

    treeModel = new DefaultTreeModel(null);
    tree = new JTree(treeModel);
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    tree.setCellRenderer(new ConfigTreeRenderer());
    tree.addTreeSelectionListener(this);
    GenericListener.addGenericListener(tree);
    tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "help");
    tree.getActionMap().put("help", new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        showHelpDialog(null);
      }
    });

    // the tree's side keeps the tree's width when a wide panel resets the split pane
    JScrollPane treePane = new JScrollPane(tree) {
      public Dimension getMinimumSize() {
        return new Dimension(getPreferredSize().width, super.getMinimumSize().height);
      }
    };
    splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePane, new JScrollPane());
    statusFilename = new JLabel(" ");
    f.getContentPane().add(splitPane, BorderLayout.CENTER);
    f.getContentPane().add(statusFilename, BorderLayout.SOUTH);
    f.setJMenuBar(createMenuBar());
    f.setSize(new Dimension(1000, 700));
  }

  private JMenuBar createMenuBar() {
    JMenuBar bar = new JMenuBar();
    JMenu file = menu(bar, "MENUFILE");
    item(file, "MENUFILENEW", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (closeConfiguration()) {
          load(null);
        }
      }
    });
    item(file, "MENUFILEOPEN", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        open();
      }
    });
    item(file, "MENUFILESAVE", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        save();
      }
    });
    item(file, "MENUFILESAVEAS", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveAs();
      }
    });
    item(file, "MENUFILEEXIT", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exit();
      }
    });

    JMenu edit = menu(bar, "MENUEDIT");
    item(edit, "MENUOPTIONSSERVER", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createNewServer();
      }
    });
    item(edit, "MENUOPTIONSWEBSERVICE", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createNewWebService();
      }
    });
    newProgramItem = item(edit, "MENUOPTIONSPROGRAM", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createNewProgram();
      }
    });
    newServerGroupItem = item(edit, "MENUOPTIONSSERVERGROUP", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createNewServerGroup();
      }
    });
    copyItem = item(edit, "MENUOPTIONSCOPY", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        copySelected();
      }
    });
    deleteItem = item(edit, "MENUOPTIONSDELETE", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteSelected();
      }
    });

    JMenu settings = menu(bar, "MENUSETTINGS");
    item(settings, "MENUSETTINGSFONT", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        chooseFont();
      }
    });
    final JCheckBoxMenuItem saveOnExit = new JCheckBoxMenuItem(cat.getMessage("MENUSETTINGSSAVEONEXIT"),
        userSettings.getSaveOnExit());
    saveOnExit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        userSettings.setSaveOnExit(saveOnExit.isSelected());
      }
    });
    settings.add(saveOnExit);

    JMenu help = menu(bar, "MENUHELP");
    item(help, "MENUHELPCONTENTS", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showHelpDialog(Info.getProduct() == 2 ? GenericListener.CONTENTS
            : GenericListener.CONTENTS + GenericListener.CONTENTS_CLIENT);
      }
    });
    item(help, "MENUHELPINDEX", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showHelpDialog(GenericListener.INDEX);
      }
    });
    item(help, "MENUHELPACCESSIBILITY", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showHelpDialog(GenericListener.ACCESSIBILITY);
      }
    });
    item(help, "MENUHELPABOUT", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showAbout();
      }
    });
    return bar;
  }

  /** A menu whose text is "label,mnemonic" in the catalogue, like OKBUTTONWITHMNEMONIC. */
  private static JMenu menu(JMenuBar bar, String key) {
    String[] text = cat.getMessage(key).split(",");
    JMenu menu = new JMenu(text[0]);
    if (text.length > 1) {
      menu.setMnemonic(text[1].charAt(0));
    }
    bar.add(menu);
    return menu;
  }

  private static JMenuItem item(JMenu menu, String key, ActionListener action) {
    String[] text = cat.getMessage(key).split(",");
    JMenuItem item = new JMenuItem(text[0]);
    if (text.length > 1) {
      item.setMnemonic(text[1].charAt(0));
    }
    item.addActionListener(action);
    menu.add(item);
    return item;
  }

  // ------------------------------------------------------------------ loading

  /**
   * Loads the configuration from the file, or a new one when the file is null or does not exist,
   * and builds every panel and the tree. A file that exists but cannot be read is told to the user
   * and a new configuration is shown.
   */
  static void load(File file) {
    loading = true;
    canUpdateChanges = false;
    changes = false;
    settingsChangedOnLoad = false;
    soTimeoutPresent = false;
    javaPropogatePresent = false;
    Oldnode = null;
    serversHashtable = new Hashtable();
    webservicesNameHashtable = new Hashtable();
    webservicesURIHashtable = new Hashtable();
    LoadManagerProgram.programHashtable.clear();

    configFile = file;
    config = null;
    if (file != null && file.exists()) {
      try {
        config = new Config(file);
      } catch (Exception e) {
        Trace.exception("ConfigTool", "load(File)", e);
        configFile = null;
        showMessage("LOADERRORTITLE", cat.getMessage("LOADERROR", file.getPath()), JOptionPane.ERROR_MESSAGE);
      }
    }
    if (config == null) {
      config = new Config(true);
    }
    if (config.getProductSection() == null) {
      config.setProductSection(new com.ibm.ccl.conf.Product());
    }
    if (config.getGatewaySection() == null) {
      config.setGatewaySection(new com.ibm.ccl.conf.Gateway());
    }
    if (config.getClientSection() == null) {
      config.setClientSection(new com.ibm.ccl.conf.Client());
    }
    // A specific CLIENT APPLID of an older file moves to the product section.
    if (config.getClientSection().isOldApplidSet() && config.getProductSection().getApplid().equals("")) {
      config.getProductSection().setApplid(config.getClientSection().getOldApplid());
      settingsChangedOnLoad = true;
    }

    // the key ring reaches only the panels of this configuration
    serversNode = null;
    gatewaySSLPanel = null;
    gatewaySubHTTPSPanel = null;
    productPanel = new Product(config.getProductSection());
    productPanel.readValues();
    // reading the product panel fills its server list, which is no edit
    changes = false;
    canUpdateChanges = false;
    createProtocolPanels(config.getGatewaySection());
    gatewayPanel = new Gateway(config.getGatewaySection());
    os390Panel = null;
    if (Info.testCapability(1024L)) {
      os390Panel = new OS390(config.getOS390Section());
      os390Panel.setProductPanel(productPanel);
      os390Panel.setGatewayPanel(gatewayPanel);
      gatewayPanel.setOS390Settings(config.getOS390Section());
      gatewayPanel.setOs390Panel(os390Panel);
      productPanel.setOs390Panel(os390Panel);
    }
    gatewayPanel.readValues();
    if (os390Panel != null) {
      os390Panel.readValues();
    }
    clientPanel = new Client(config.getClientSection());
    clientPanel.readValues();

    serversNode = new DefaultMutableTreeNode(new Servers());
    keptServers = new Vector();
    com.ibm.ccl.conf.Server server;
    while ((server = config.removeFirstServer()) != null) {
      // the TCP/IP server panel needs capability 1; without it the server is kept as loaded
      if (server instanceof com.ibm.ccl.conf.ServerTCP && Info.testCapability(1L)) {
        serversNode.add(new DefaultMutableTreeNode(new Server((com.ibm.ccl.conf.ServerTCP) server)));
      } else if (server instanceof com.ibm.ccl.conf.ServerSNA) {
        serversNode.add(new DefaultMutableTreeNode(new Server((com.ibm.ccl.conf.ServerSNA) server)));
      } else if (server instanceof com.ibm.ccl.conf.ServerIPIC) {
        serversNode.add(new DefaultMutableTreeNode(new Server((com.ibm.ccl.conf.ServerIPIC) server)));
      } else {
        keptServers.addElement(server);
      }
    }
    if (Info.testCapability(1024L) && config.getOS390Section().getServers() != null) {
      Vector exciServers = config.getOS390Section().getServers();
      for (int i = 0; i < exciServers.size(); i++) {
        serversNode.add(new DefaultMutableTreeNode(new Server((com.ibm.ccl.conf.OS390Server) exciServers.elementAt(i))));
      }
    }
    canUpdateChanges = false;
    productPanel.setComboBox(getServerPanels());

    webServicesNode = new DefaultMutableTreeNode(new WebServices());
    com.ibm.ccl.conf.WebService webService;
    while ((webService = config.removeFirstWebService()) != null) {
      webServicesNode.add(new DefaultMutableTreeNode(new WebService((com.ibm.ccl.conf.JsonWebService) webService)));
    }

    DefaultMutableTreeNode root = new DefaultMutableTreeNode(productPanel);
    if (Info.getProduct() == 2) {
      DefaultMutableTreeNode gatewayNode = new DefaultMutableTreeNode(gatewayPanel);
      gatewayNode.add(new DefaultMutableTreeNode(gatewayTCPPanel));
      gatewayNode.add(new DefaultMutableTreeNode(gatewaySSLPanel));
      gatewayNode.add(new DefaultMutableTreeNode(gatewaySubHTTPPanel));
      gatewayNode.add(new DefaultMutableTreeNode(gatewaySubHTTPSPanel));
      gatewayNode.add(new DefaultMutableTreeNode(gatewayTCPAdminPanel));
      gatewayNode.add(new DefaultMutableTreeNode(gatewayStatsPanel));
      root.add(gatewayNode);
    }
    root.add(new DefaultMutableTreeNode(os390Panel != null ? (ConfigPanel) os390Panel : clientPanel));
    root.add(serversNode);
    root.add(webServicesNode);

    loadManagerPanel = null;
    programNode = null;
    serverGroupNode = null;
    if (Info.testCapability(256L)) {
      com.ibm.ccl.conf.LoadManager loadManager = config.getLoadManagerSection();
      loadManagerPanel = new LoadManager(loadManager != null ? loadManager : new com.ibm.ccl.conf.LoadManager());
      programNode = new DefaultMutableTreeNode(new NewLoadManagerProgram());
      serverGroupNode = new DefaultMutableTreeNode(new NewLoadManagerServerGroup());
      loadManagerPanel.readValues();
      Vector programs = loadManagerPanel.loadManagerSettings.getProgramList();
      for (int i = 0; programs != null && i < programs.size(); i++) {
        programNode.add(new DefaultMutableTreeNode(
            new LoadManagerProgram((com.ibm.ccl.conf.LoadManagerProgram) programs.elementAt(i))));
      }
      Vector groups = new Vector();
      Vector servers = getServerPanels();
      for (int i = 0; i < servers.size(); i++) {
        String region = ((Server) servers.elementAt(i)).serverSettings.getRegion();
        if (!region.equals("") && !groups.contains(region.toUpperCase())) {
          groups.addElement(region.toUpperCase());
          serverGroupNode.add(new DefaultMutableTreeNode(new LoadManagerServerGroup(region)));
        }
      }
      DefaultMutableTreeNode loadManagerNode = new DefaultMutableTreeNode(loadManagerPanel);
      loadManagerNode.add(programNode);
      loadManagerNode.add(serverGroupNode);
      root.add(loadManagerNode);
    }
    treeModel.setRoot(root);
    for (int row = 0; row < tree.getRowCount(); row++) {
      tree.expandRow(row);
    }

    // filling the read-only key-ring fields and writing back what was read are no edits
    canUpdateChanges = false;
    writeLoadedValues(root);
    mirrorKeyRing(productPanel.getKeyRing());
    mirrorKeyRingPw(productPanel.getKeyRingPw());
    checkSSLEnabled();

    canUpdateChanges = true;
    loading = false;
    if (settingsChangedOnLoad || soTimeoutPresent || javaPropogatePresent) {
      markChanged();
    }
    if (userSettings.getFont() != null) {
      applyInterfaceFont();
    }
    updateStatus();
    confTool.updateEditActions(null);
    tree.setSelectionPath(new TreePath(root));
    tellLoadNotices();
  }

  /**
   * Hands what the panels read, with the values loading corrected, back to their settings, so that
   * Save writes the corrected values.
   */
  private static void writeLoadedValues(DefaultMutableTreeNode root) {
    if (os390Panel != null) {
      clientPanel.writeValues();
    }
    for (Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();) {
      ((ConfigPanel) ((DefaultMutableTreeNode) e.nextElement()).getUserObject()).writeValues();
    }
  }

  /**
   * One panel per gateway protocol handler; the enable box is ticked for each handler the file
   * holds. Protocols that have no panel are kept as loaded.
   */
  private static void createProtocolPanels(com.ibm.ccl.conf.Gateway gateway) {
    gatewayTCPPanel = null;
    gatewaySubHTTPPanel = null;
    gatewayTCPAdminPanel = null;
    gatewayStatsPanel = null;
    keptProtocols = new Vector();
    Vector present = new Vector();
    Vector protocols = gateway.getProtocols();
    for (int i = 0; protocols != null && i < protocols.size(); i++) {
      Object protocol = protocols.elementAt(i);
      if (protocol instanceof com.ibm.ccl.conf.GatewayTCP) {
        gatewayTCPPanel = new GatewayTCP((com.ibm.ccl.conf.GatewayTCP) protocol);
        present.addElement(gatewayTCPPanel.JCheckBoxEnable);
      } else if (protocol instanceof com.ibm.ccl.conf.GatewaySSL) {
        gatewaySSLPanel = new GatewaySSL((com.ibm.ccl.conf.GatewaySSL) protocol);
        present.addElement(gatewaySSLPanel.JCheckBoxEnable);
      } else if (protocol instanceof com.ibm.ccl.conf.GatewaySubHTTP) {
        gatewaySubHTTPPanel = new GatewaySubHTTP((com.ibm.ccl.conf.GatewaySubHTTP) protocol);
        present.addElement(gatewaySubHTTPPanel.JCheckBoxEnable);
      } else if (protocol instanceof com.ibm.ccl.conf.GatewaySubHTTPS) {
        gatewaySubHTTPSPanel = new GatewaySubHTTPS((com.ibm.ccl.conf.GatewaySubHTTPS) protocol);
        present.addElement(gatewaySubHTTPSPanel.JCheckBoxEnable);
      } else if (protocol instanceof com.ibm.ccl.conf.GatewayTCPAdmin) {
        gatewayTCPAdminPanel = new GatewayTCPAdmin((com.ibm.ccl.conf.GatewayTCPAdmin) protocol);
        present.addElement(gatewayTCPAdminPanel.JCheckBoxEnable);
      } else if (protocol instanceof com.ibm.ccl.conf.GatewayStats) {
        gatewayStatsPanel = new GatewayStatsPanel((com.ibm.ccl.conf.GatewayStats) protocol);
        present.addElement(gatewayStatsPanel.enableHandler);
      } else {
        keptProtocols.addElement(protocol);
      }
    }
    // ticking a box is no edit
    canUpdateChanges = false;
    for (int i = 0; i < present.size(); i++) {
      ((javax.swing.JCheckBox) present.elementAt(i)).setSelected(true);
    }
    if (gatewayTCPPanel == null) {
      gatewayTCPPanel = new GatewayTCP();
    }
    if (gatewaySSLPanel == null) {
      gatewaySSLPanel = new GatewaySSL();
    }
    if (gatewaySubHTTPPanel == null) {
      gatewaySubHTTPPanel = new GatewaySubHTTP();
    }
    if (gatewaySubHTTPSPanel == null) {
      gatewaySubHTTPSPanel = new GatewaySubHTTPS();
    }
    if (gatewayTCPAdminPanel == null) {
      gatewayTCPAdminPanel = new GatewayTCPAdmin();
    }
    if (gatewayStatsPanel == null) {
      gatewayStatsPanel = new GatewayStatsPanel();
    }
  }

  /** Tells the user, once the window shows, what the load dropped or changed. */
  private static void tellLoadNotices() {
    final StringBuffer notices = new StringBuffer();
    if (!config.isProtocolSupported() || config.isTcp62Configuration()) {
      notices.append(cat.getMessage("SERVERSDROPPED")).append('\n');
    }
    if (soTimeoutPresent) {
      notices.append(cat.getMessage("SOTIMEOUTDROPPED")).append('\n');
    }
    if (javaPropogatePresent) {
      notices.append(cat.getMessage("JAVAPROPAGATEDROPPED")).append('\n');
    }
    if (notices.length() > 0) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          showMessage("LOADNOTICETITLE", notices.toString().trim(), JOptionPane.INFORMATION_MESSAGE);
        }
      });
    }
  }

  // ------------------------------------------------------------------ tree and panels

  /**
   * Writes the panel being left, then reads and shows the panel of the selected node.
   */
  public void valueChanged(TreeSelectionEvent e) {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
    if (node == null || node == Oldnode) {
      return;
    }
    // writing a panel back and reading one are no edits: only a value that reading had to change counts
    boolean unsaved = changes;
    canUpdateChanges = false;
    if (Oldnode != null) {
      ((ConfigPanel) Oldnode.getUserObject()).writeValues();
    }
    Oldnode = node;
    ConfigPanel panel = (ConfigPanel) node.getUserObject();
    panel.readValues();
    canUpdateChanges = true;
    changes = unsaved || settingsChangedOnLoad;
    statusFilename.setEnabled(changes);
    int divider = splitPane.getDividerLocation();
    splitPane.setRightComponent(new JScrollPane(panel));
    splitPane.setDividerLocation(divider);
    updateEditActions(panel);
    tree.repaint();
  }

  /** Copy and delete act only on servers, web services, programs and server groups. */
  private void updateEditActions(ConfigPanel panel) {
    boolean copyable = panel instanceof Server || panel instanceof WebService || panel instanceof LoadManagerProgram;
    copyItem.setEnabled(copyable);
    deleteItem.setEnabled(copyable || panel instanceof LoadManagerServerGroup);
    newProgramItem.setEnabled(programNode != null);
    newServerGroupItem.setEnabled(serverGroupNode != null);
  }

  /** The server panels, in tree order. */
  private static Vector getServerPanels() {
    return panelsOf(serversNode);
  }

  /** The user objects of the children of a node; none for a missing node. */
  private static Vector panelsOf(DefaultMutableTreeNode parent) {
    Vector panels = new Vector();
    for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
      panels.addElement(((DefaultMutableTreeNode) parent.getChildAt(i)).getUserObject());
    }
    return panels;
  }

  public ImageIcon loadImageIcon(String name) {
    ImageIcon icon = (ImageIcon) icons.get(name);
    if (icon == null) {
      URL url = getClass().getResource(name);
      if (url == null) {
        return null;
      }
      icon = new ImageIcon(url);
      icons.put(name, icon);
    }
    return icon;
  }

  // ------------------------------------------------------------------ edit actions

  /** name = prefix + the lowest number that no entry of the table (upper-case keys) holds */
  private static String uniqueName(String prefix, Hashtable table) {
    int number = 1;
    while (table.containsKey((prefix + number).toUpperCase())) {
      number++;
    }
    return prefix + number;
  }

  private static void insertAndSelect(ConfigPanel panel, DefaultMutableTreeNode parent, int index) {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(panel);
    treeModel.insertNodeInto(node, parent, index);
    markChanged();
    TreePath path = new TreePath(node.getPath());
    tree.scrollPathToVisible(path);
    tree.setSelectionPath(path);
  }

  /** A new TCP server, or under capability 1024 a new EXCI server while there is room for one. */
  static void createNewServer() {
    String name = uniqueName("SRV", serversHashtable);
    Server panel;
    if (Info.testCapability(1024L)) {
      com.ibm.ccl.conf.OS390 os390 = config.getOS390Section();
      if (os390.isMaximumNumberOfServers()) {
        showMessage("MAXSERVERSTITLE", cat.getMessage("MAXSERVERS"), JOptionPane.WARNING_MESSAGE);
        return;
      }
      com.ibm.ccl.conf.OS390Server settings = new com.ibm.ccl.conf.OS390Server();
      settings.setServerName(name);
      os390.addServer(settings);
      panel = new Server(settings);
    } else {
      panel = new Server(name);
    }
    insertAndSelect(panel, serversNode, serversNode.getChildCount());
    productPanel.setComboBox(getServerPanels());
  }

  static void createNewWebService() {
    WebService panel = new WebService(uniqueName("WEBSVC", webservicesNameHashtable));
    panel.readValues();
    insertAndSelect(panel, webServicesNode, webServicesNode.getChildCount());
  }

  static void createNewProgram() {
    if (programNode != null) {
      LoadManagerProgram panel = new LoadManagerProgram(uniqueName("PROG", LoadManagerProgram.programHashtable));
      insertAndSelect(panel, programNode, programNode.getChildCount());
    }
  }

  static void createNewServerGroup() {
    if (serverGroupNode != null) {
      LoadManagerServerGroup panel = new LoadManagerServerGroup(uniqueName("GROUP", serversHashtable));
      insertAndSelect(panel, serverGroupNode, serverGroupNode.getChildCount());
    }
  }

  /** Copies the selected server, web service or program beside it under a new name. */
  static void copySelected() {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
    if (node == null) {
      return;
    }
    ConfigPanel panel = (ConfigPanel) node.getUserObject();
    panel.writeValues();
    ConfigPanel copy = null;
    if (panel instanceof Server) {
      Server server = (Server) ((Server) panel).clone();
      if (server != null) {
        server.serverSettings.setServerName(uniqueName("SRV", serversHashtable));
        copy = server;
      }
    } else if (panel instanceof WebService) {
      WebService webService = (WebService) ((WebService) panel).clone();
      if (webService != null) {
        webService.webserviceSettings.setWebServiceName(uniqueName("WEBSVC", webservicesNameHashtable));
        // a URI names one web service only, so the copy starts without one
        webService.webserviceSettings.setWebServiceURI("");
        copy = webService;
      }
    } else if (panel instanceof LoadManagerProgram) {
      LoadManagerProgram program = (LoadManagerProgram) ((LoadManagerProgram) panel).clone();
      if (program != null) {
        program.programSettings.setName(uniqueName("PROG", LoadManagerProgram.programHashtable));
        copy = program;
      }
    }
    if (copy != null) {
      copy.readValues();
      DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
      insertAndSelect(copy, parent, parent.getIndex(node) + 1);
      if (copy instanceof Server) {
        productPanel.setComboBox(getServerPanels());
      }
    }
  }

  /** Deletes the selected server, web service, program or server group once the user agrees. */
  static void deleteSelected() {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
    if (node == null) {
      return;
    }
    ConfigPanel panel = (ConfigPanel) node.getUserObject();
    if (!(panel instanceof Server || panel instanceof WebService || panel instanceof LoadManagerProgram
        || panel instanceof LoadManagerServerGroup)) {
      return;
    }
    CFGYesNoDialog question = new CFGYesNoDialog(f, cat.getMessage("DELETETITLE"),
        cat.getMessage("DELETECONFIRM", panel.toString()), JOptionPane.QUESTION_MESSAGE,
        JOptionPane.YES_NO_OPTION, false);
    if (question.showDialog() != JOptionPane.YES_OPTION) {
      return;
    }
    if (panel instanceof LoadManagerServerGroup) {
      ((LoadManagerServerGroup) panel).setDeleted(true);
    }
    panel.writeValues();
    if (panel instanceof LoadManagerServerGroup) {
      ((LoadManagerServerGroup) panel).clear();
      ((LoadManagerServerGroup) panel).cleanUp();
    } else if (panel instanceof Server) {
      Server server = (Server) panel;
      server.cleanUp();
      if (server.serverSettings instanceof com.ibm.ccl.conf.OS390Server) {
        config.getOS390Section().deleteServer((com.ibm.ccl.conf.OS390Server) server.serverSettings);
      }
    } else if (panel instanceof WebService) {
      ((WebService) panel).cleanUp();
    } else {
      ((LoadManagerProgram) panel).cleanUp();
    }
    DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
    Oldnode = null;
    treeModel.removeNodeFromParent(node);
    productPanel.setComboBox(getServerPanels());
    markChanged();
    tree.setSelectionPath(new TreePath(parent.getPath()));
  }

  // ------------------------------------------------------------------ save, open, exit

  /** Saves to the current file, or asks for one. @return true when saved */
  static boolean save() {
    if (configFile == null) {
      return saveAs();
    }
    return saveTo(configFile);
  }

  static boolean saveAs() {
    JFileChooser chooser = new JFileChooser(configFile != null ? configFile.getParentFile() : new File("."));
    if (chooser.showSaveDialog(f) != JFileChooser.APPROVE_OPTION) {
      return false;
    }
    return saveTo(chooser.getSelectedFile());
  }

  /**
   * Hands every panel's settings back to the configuration and writes the ini file (the old one
   * becomes the backup) and, under capability 1024, the environment file. A failure is told to the
   * user and nothing counts as saved.
   */
  static boolean saveTo(File file) {
    if (Oldnode != null) {
      ((ConfigPanel) Oldnode.getUserObject()).writeValues();
    }
    config.setProductSection(productPanel.getProductSettings());

    com.ibm.ccl.conf.Gateway gateway = gatewayPanel.gatewaySettings;
    gateway.clearProtocolList();
    if (gatewayTCPPanel.JCheckBoxEnable.isSelected()) {
      gateway.addProtocol(gatewayTCPPanel.gatewayTCPSettings);
    }
    if (gatewaySSLPanel.JCheckBoxEnable.isSelected()) {
      gateway.addProtocol(gatewaySSLPanel.gatewaySSLSettings);
    }
    if (gatewayTCPAdminPanel.JCheckBoxEnable.isSelected()) {
      gateway.addProtocol(gatewayTCPAdminPanel.gatewayTCPAdminSettings);
    }
    if (gatewayStatsPanel.enableHandler.isSelected()) {
      gateway.addProtocol(gatewayStatsPanel.gatewayStatsSettings);
    }
    for (int i = 0; i < keptProtocols.size(); i++) {
      gateway.addProtocol((com.ibm.ccl.conf.IniSubSection) keptProtocols.elementAt(i));
    }
    // the loader takes the handlers first and the subsections last
    if (gatewaySubHTTPPanel.JCheckBoxEnable.isSelected()) {
      gateway.addProtocol(gatewaySubHTTPPanel.gatewaySubHTTPSettings);
    }
    if (gatewaySubHTTPSPanel.JCheckBoxEnable.isSelected()) {
      gateway.addProtocol(gatewaySubHTTPSPanel.gatewaySubHTTPSSettings);
    }
    // the client-only product has no gateway
    config.setGatewaySection(Info.getProduct() == 2 ? gateway : null);
    config.setClientSection(clientPanel.clientSettings);

    config.clearServerList();
    Vector servers = getServerPanels();
    for (int i = 0; i < servers.size(); i++) {
      config.addServer(((Server) servers.elementAt(i)).serverSettings);
    }
    for (int i = 0; i < keptServers.size(); i++) {
      config.addServer((com.ibm.ccl.conf.Server) keptServers.elementAt(i));
    }
    // saveFile hands every EXCI server to the OS390 section again
    config.getOS390Section().deleteAllServers();

    config.clearWebServiceList();
    Vector webServices = panelsOf(webServicesNode);
    for (int i = 0; i < webServices.size(); i++) {
      config.addWebService(((WebService) webServices.elementAt(i)).webserviceSettings);
    }
    if (loadManagerPanel != null) {
      com.ibm.ccl.conf.LoadManager loadManager = loadManagerPanel.loadManagerSettings;
      loadManager.clearProgramList();
      Vector programs = panelsOf(programNode);
      for (int i = 0; i < programs.size(); i++) {
        loadManager.addProgam(((LoadManagerProgram) programs.elementAt(i)).programSettings);
      }
      config.setLoadManagerSection(loadManager);
    }
    Config.setCurrentConfig(config);
    try {
      config.saveFile(file);
    } catch (IOException e) {
      showMessage("SAVEERRORTITLE", cat.getMessage("SAVEERROR", file.getPath(), String.valueOf(e.getMessage())),
          JOptionPane.ERROR_MESSAGE);
      return false;
    }
    if (Info.testCapability(1024L)) {
      config.saveEnvironmentFile(stdenvFilename);
    }
    configFile = file;
    changes = false;
    settingsChangedOnLoad = false;
    soTimeoutPresent = false;
    javaPropogatePresent = false;
    updateStatus();
    return true;
  }

  static void open() {
    if (!closeConfiguration()) {
      return;
    }
    JFileChooser chooser = new JFileChooser(configFile != null ? configFile.getParentFile() : new File("."));
    if (chooser.showOpenDialog(f) == JFileChooser.APPROVE_OPTION) {
      load(chooser.getSelectedFile());
    }
  }

  /**
   * Asks whether unsaved changes are to be saved. @return false when the user cancels, or the save
   * failed, so the configuration must stay
   */
  static boolean closeConfiguration() {
    if (!changes) {
      return true;
    }
    CFGYesNoDialog question = new CFGYesNoDialog(f, cat.getMessage("SAVECHANGESTITLE"),
        cat.getMessage("SAVECHANGES"), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION, false);
    int answer = question.showDialog();
    if (answer == JOptionPane.YES_OPTION) {
      return save();
    }
    return answer == JOptionPane.NO_OPTION;
  }

  static void exit() {
    if (closeConfiguration()) {
      userSettings.saveSettings();
      f.dispose();
      System.exit(0);
    }
  }

  private static void markChanged() {
    changes = true;
    statusFilename.setEnabled(true);
  }

  /** The status line names the file; it is enabled while there are unsaved changes. */
  private static void updateStatus() {
    statusFilename.setText(configFile != null ? configFile.getPath() : cat.getMessage("NEWCONFIGURATION"));
    statusFilename.setEnabled(changes);
  }

  private static void showMessage(String titleKey, String message, int type) {
    JOptionPane.showMessageDialog(f, message, cat.getMessage(titleKey), type);
  }

  // ------------------------------------------------------------------ load-time flags

  /**
   * A loaded value had to be changed, so the file will differ from disk. After loading, this
   * marks the configuration as changed at once.
   */
  public static void setSettingsChangedOnLoad(boolean changed) {
    settingsChangedOnLoad = changed;
    if (changed && !loading) {
      markChanged();
    }
  }

  /** an obsolete sotimeout option was read and dropped */
  public static void setSOTimeoutPresent(boolean present) {
    soTimeoutPresent = present;
  }

  /** the environment file holds JAVA_PROPAGATE, which is not written back */
  public static void setJavaPropogatePresent(boolean present) {
    javaPropogatePresent = present;
  }

  // ------------------------------------------------------------------ key ring and SSL

  /** Copies the product's key ring into the read-only fields of the SSL users. */
  static void mirrorKeyRing(String keyRing) {
    if (gatewaySSLPanel != null) {
      gatewaySSLPanel.setKeyRing(keyRing);
    }
    if (gatewaySubHTTPSPanel != null) {
      gatewaySubHTTPSPanel.setKeyRing(keyRing);
    }
    Vector servers = getServerPanels();
    for (int i = 0; i < servers.size(); i++) {
      Server server = (Server) servers.elementAt(i);
      if (server.serverIPICPanel != null) {
        server.serverIPICPanel.setKeyRing(keyRing);
      }
    }
  }

  static void mirrorKeyRingPw(char[] password) {
    if (password == null) {
      return;
    }
    if (gatewaySSLPanel != null) {
      gatewaySSLPanel.setKeyRingPw(password);
    }
    if (gatewaySubHTTPSPanel != null) {
      gatewaySubHTTPSPanel.setKeyRingPw(password);
    }
    Vector servers = getServerPanels();
    for (int i = 0; i < servers.size(); i++) {
      Server server = (Server) servers.elementAt(i);
      if (server.serverIPICPanel != null) {
        server.serverIPICPanel.setKeyRingPw(password);
      }
    }
  }

  /**
   * The product's key ring is required while the SSL or HTTPS handler is enabled, or an IPIC server
   * uses SSL.
   */
  static void checkSSLEnabled() {
    if (productPanel == null) {
      return;
    }
    boolean inUse = (gatewaySSLPanel != null && gatewaySSLPanel.JCheckBoxEnable.isSelected())
        || (gatewaySubHTTPSPanel != null && gatewaySubHTTPSPanel.JCheckBoxEnable.isSelected());
    Vector servers = getServerPanels();
    for (int i = 0; i < servers.size(); i++) {
      Server server = (Server) servers.elementAt(i);
      if (server.serverSpecific instanceof ServerIPIC && ((ServerIPIC) server.serverSpecific).usesSSL()) {
        inUse = true;
      }
    }
    productPanel.setSSLEnabled(inUse);
    tree.repaint();
  }

  /** Shows the product panel, where the key ring is edited. */
  static void switchToProductPanel() {
    tree.setSelectionPath(new TreePath(treeModel.getRoot()));
  }

  // ------------------------------------------------------------------ help, about, fonts

  /**
   * Shows a help page, "page.htm" or "page.htm#anchor", from the help folder. With no page, the
   * help of the component or tree node that last had the focus is shown.
   */
  static void showHelpDialog(String help) {
    if (help == null) {
      help = GenericListener.lastFocusedComponentHelp;
    }
    if (help == null) {
      help = GenericListener.CONTENTS;
    }
    if (helpDialog == null) {
      helpDialog = new JDialog(f, cat.getMessage("HELPTITLE"), false);
      helpDialog.setSize(600, 500);
    }
    helpDialog.getContentPane().removeAll();
    helpDialog.getContentPane().add(new HtmlPane(new File(HELP_DIRECTORY, help).getPath()));
    helpDialog.validate();
    helpDialog.setVisible(true);
  }

  static void showAbout() {
    if (JDialogAboutDialog == null) {
      JDialogAboutDialog = new JDialog(f, cat.getMessage("ABOUTTITLE"), true);
      JDialogAboutDialog.getContentPane().add(new AboutPanel());
      JDialogAboutDialog.pack();
      JDialogAboutDialog.setLocationRelativeTo(f);
    }
    JDialogAboutDialog.setVisible(true);
  }

  /** Sets the tool tip of a button and, when asked, its text too. */
  static void ToolBarToolTip(JButton button, String text, boolean showText) {
    button.setToolTipText(text);
    if (showText) {
      button.setText(text);
    }
  }

  /**
   * The Font dialog: on OK the font and colours go to the user settings and are applied at once to
   * the tree and every panel.
   */
  static void chooseFont() {
    Object[] choice = new FontSelector().showFontDialog(f);
    if (choice[0] == null) {
      return;
    }
    userSettings.setFont((Font) choice[0]);
    Color colour = (Color) choice[1];
    userSettings.setFontColor(colour.getRed(), colour.getGreen(), colour.getBlue());
    colour = (Color) choice[2];
    userSettings.setFontWarningColor(colour.getRed(), colour.getGreen(), colour.getBlue());
    applyInterfaceFont();
  }

  /** Puts the interface font and colour on the menus, the tree and every panel. */
  private static void applyInterfaceFont() {
    applyFont(f.getJMenuBar());
    applyFont(tree);
    applyFont(statusFilename);
    for (Enumeration e = ((DefaultMutableTreeNode) treeModel.getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
      ConfigPanel panel = (ConfigPanel) ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
      applyFont(panel);
      // marks the labels of fields in error again
      panel.CalculateErrors();
    }
    tree.setRowHeight(0);
    confTool.splitPane.resetToPreferredSizes();
    f.validate();
    f.repaint();
  }

  private static void applyFont(Component component) {
    if (component instanceof JComponent) {
      component.setFont(getInterfaceFont());
      component.setForeground(getInterfaceFontColour());
    }
    if (component instanceof JMenu) {
      applyFont(((JMenu) component).getPopupMenu());
    }
    if (component instanceof Container) {
      Component[] children = ((Container) component).getComponents();
      for (int i = 0; i < children.length; i++) {
        applyFont(children[i]);
      }
    }
  }

  static MessageCatalogue getMessageCatalogue() {
    if (cat == null) {
      cat = NLSServices.getMessageCatalogue("resource" + Info.getFileSeperator() + "configtxt");
      userSettings = new UserSettings();
    }
    return cat;
  }

  /** The user's font, or the look and feel's label font when none is chosen. */
  static Font getInterfaceFont() {
    getMessageCatalogue();
    Font font = userSettings.getFont();
    return font != null ? font : UIManager.getFont("Label.font");
  }

  static Font getInterfaceFontBOLD() {
    getMessageCatalogue();
    return userSettings.getFontBold();
  }

  /** Bold italic of the interface font. */
  static Font getInterfaceFontWarning() {
    return getInterfaceFont().deriveFont(Font.BOLD | Font.ITALIC);
  }

  static Color getInterfaceFontColour() {
    getMessageCatalogue();
    return userSettings.getFontColor();
  }

  static Color getInterfaceFontColourWarning() {
    getMessageCatalogue();
    return userSettings.getFontWarningColor();
  }

  static Color getInterfaceColour() {
    getMessageCatalogue();
    return userSettings.getBackgroundColor();
  }

  static boolean isInterfaceColourSet() {
    return getInterfaceColour() != null;
  }

  static Character getInterfaceCharacterWarning() {
    return WARNING_CHARACTER;
  }
}
