package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.psk.MessageCatalogue;
import com.ibm.psk.Trace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 *  Class to allow the user to specify the servers in a group managed by the CCL Load Manager.
 */

public class LoadManagerServerGroup extends ConfigPanel
{

  /**
  * Class version info for the Configuration tool.
  */

  public static final String CLASS_VERSION =
   "@(#) java/com/ibm/ccl/iface/LoadManagerServerGroup.java, client_code, c000 1.40 04/05/11 17:00:41";

  /**
   * IBM Copyright notice.
   */
  static final String copyright_notice =
  "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 "
  + "All Rights Reserved. US Government Users Restricted Rights - Use, "
  + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Tables containing the servers in and out of the server group.
   */
  JTable JTableServersIn, JTableServersOut;
  /**
   * Labels and fields of user configurable data.
   */
  JLabel JLabelTitle, JLabelServerGroupName;
  RestrictedEntryField JTextFieldServerGroupName;
  JPanel tablePanel;
  JLabel JLabelInServerGroup, JLabelOutServerGroup;
  JCheckBox JCheckBoxLoadManage;

  /**
   * Add and remove servers to/from the server group.
   */
  JButton JButtonAdd, JButtonRemove;
  Document doc;
  Style regular;
  static Style def;
  /**
   * Internal message catalogue.
   */
  MessageCatalogue cat;
  /**
   * lists of candidate servers and of servers in the server group.
   */
  Vector candidates, servers;
  /**
   * the column headings
   */
  Vector columnIds;
  /**
   *  the model to contain the servers not in the server group
   */
  ServerListTableModel outData;
  /**
   *  the model to contain the servers in the server group
   */
  ServerListTableModel inData;
  /**
   * used to hold the configuration data for this server group
   */
  com.ibm.ccl.conf.LoadManagerServerGroup serverGroupSettings;

  /** flag to indicate whether the current group has been deleted */
  private boolean deleted = false;

  /**
   *  Default Constructor
   */
  public LoadManagerServerGroup() {
    super();
    Trace.entry(this, "LoadManagerServerGroup()");

    // The no-argument constructor leaves the name unset and the tables empty. The name constructor
    // sets the name and then calls readValues to fill them.
    serverGroupSettings = new com.ibm.ccl.conf.LoadManagerServerGroup();
    cat = ConfigTool.getMessageCatalogue();

    GridBagLayout gridBag = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gridBag);

    //create the tables
    columnIds = new Vector();
    columnIds.addElement(cat.getMessage("WLMSGROUPCOLUMN1"));

    // create table models
    inData = new ServerListTableModel(columnIds, 0);
    outData = new ServerListTableModel(columnIds, 0);

    // and attach to tables
    JTableServersIn = new JTable(inData);
    JTableServersOut = new JTable(outData);

    JTableServersIn.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JTableServersOut.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


    JLabelTitle = new JLabel(Util.makeHTML(cat.getMessage("WLMSGROUPTITLE")));
    JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("WLMSGROUPTITLE"));
    JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));

    JLabelServerGroupName = new JLabel(Util.makeHTML(cat.getMessage("WLMSGROUPNAME")));
    JLabelServerGroupName.getAccessibleContext().setAccessibleName(cat.getMessage("WLMSGROUPNAME"));
    JTextFieldServerGroupName = new RestrictedEntryField("");
    // Group names are limited to 8 characters and may not contain spaces.
    JTextFieldServerGroupName.setExcludeChars(" ");
    JTextFieldServerGroupName.setMaxLength(8);
    JTextFieldServerGroupName.setColumns(8);
    Util.setAccessibleFeatures(JTextFieldServerGroupName, "WLMSGROUPNAME",
       "WLMSGROUPNAMEDESCRIPTION", cat);

    // Registers the field against ConfigTool.serversHashtable. cleanUp later decrements the same
    // table, keyed by the upper-cased group name.
    GenericListener.addGenericListener(JTextFieldServerGroupName,
       this, "cclhlp11.htm#HDRCONF1", 8, JLabelServerGroupName, ConfigTool.serversHashtable);

    JCheckBoxLoadManage = new JCheckBox(cat.getMessage("WLMSERVERGROUPUSE"), true);
    JCheckBoxLoadManage.setContentAreaFilled(false);

    Util.setAccessibleFeatures(JCheckBoxLoadManage, "WLMSERVERGROUPUSE", "WLMSERVERGROUPUSEDESCRIPTION", cat);
    GenericListener.addGenericListener(JCheckBoxLoadManage, this, "cclhlp11.htm#HDRMANA3");
    // now construct the tables panel
    tablePanel = new JPanel(new GridBagLayout());
    tablePanel.setOpaque(false);

    JLabelInServerGroup = new JLabel(Util.makeHTML(cat.getMessage("WLMSGROUPINSERVERS")));
    JLabelInServerGroup.getAccessibleContext().setAccessibleName(cat.getMessage("WLMSGROUPINSERVERS"));
    JLabelOutServerGroup = new JLabel(Util.makeHTML(cat.getMessage("WLMSGROUPOUTSERVERS")));
    JLabelOutServerGroup.getAccessibleContext().setAccessibleName(cat.getMessage("WLMSGROUPOUTSERVERS"));


    // add the server "in" list
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.insets = new Insets(5, 5, 0, 5);

    JTableServersIn.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    JTableServersIn.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
    JScrollPane paneIn = new JScrollPane(JTableServersIn);
    paneIn.setOpaque(false);
    paneIn.setPreferredSize(new Dimension(170, 200));

    JTableServersOut.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    JTableServersOut.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
    JScrollPane paneOut = new JScrollPane(JTableServersOut);
    paneOut.setOpaque(false);
    paneOut.setPreferredSize(new Dimension(170, 200));


    // Add the buttons
    JPanel buttonPanel = new JPanel(new GridLayout(2, 1, 5, 5));
    buttonPanel.setOpaque(false);


    JButtonAdd = new JButton("<<");
    JButtonAdd.setContentAreaFilled(true);
    Util.setAccessibleFeatures(JButtonAdd, "ADDBUTTON", "ADDBUTTONDESCRIPTION", cat);
    GenericListener.addGenericListener(JButtonAdd, this, "cclhlp11.htm#HDRCONF1");

    JButtonRemove = new JButton(">>");
    JButtonRemove.setContentAreaFilled(true);
    Util.setAccessibleFeatures(JButtonRemove, "REMOVEBUTTON", "REMOVEBUTTONDESCRIPTION", cat);
    GenericListener.addGenericListener(JButtonRemove, this, "cclhlp11.htm#HDRCONF1");

    buttonPanel.add(JButtonRemove);
    buttonPanel.add(JButtonAdd);


    // the ActionListeners
    JButtonRemove.addActionListener
        (
            new ActionListener() {
              // Moves the selected server from the "in" table to the "out" table. Server settings
              // are not changed until writeValues runs.
              public void actionPerformed(ActionEvent e) {
                Vector rowData;

                int num = JTableServersIn.getSelectedRow();
                // getSelectedRow returns -1 when nothing is selected, so that case is ignored.
                if (num >= 0 && num < inData.getRowCount())
                {
                  // The row's Vector object is moved as a whole, so the tree node it holds keeps
                  // its identity in the other table.
                  rowData = inData.getDataVector().elementAt(num);
                  inData.removeRow(num);
                  // The selection steps to the previous row. For example, removing row 3 selects
                  // row 2. Removing row 0 leaves nothing selected.
                  if (num > 0) {
                    JTableServersIn.clearSelection();
                    JTableServersIn.setRowSelectionInterval(num - 1, num - 1);
                  } else {
                    JTableServersIn.clearSelection();
                  }
                  outData.addRow(rowData);
                  JTableServersOut.clearSelection();
                  // After addRow the new row is last, so getRowCount() - 1 is at least 0 here.
                  JTableServersOut.setRowSelectionInterval(outData.getRowCount() - 1, outData.getRowCount() - 1);
                }
              }
            }
        );

    JButtonAdd.addActionListener
        (
            new ActionListener() {
              // This mirrors the Remove listener, moving a server from the "out" table into the
              // "in" table.
              public void actionPerformed(ActionEvent e) {
                Vector rowData;

                int num = JTableServersOut.getSelectedRow();
                if (num >= 0 && num < outData.getRowCount())
                {
                  rowData = outData.getDataVector().elementAt(num);
                  outData.removeRow(num);
                  if (num > 0) {
                    JTableServersOut.clearSelection();
                    JTableServersOut.setRowSelectionInterval(num - 1, num - 1);
                  } else {
                    JTableServersOut.clearSelection();
                  }
                  inData.addRow(rowData);
                  JTableServersIn.clearSelection();
                  JTableServersIn.setRowSelectionInterval(inData.getRowCount() - 1, inData.getRowCount() - 1);
                }
              }
            }
        );


    // build up the 3 column panel
    // column headings
    gbc.gridx = 0;
    // tablePanel is a 3-column grid: the "in" table, the buttons, then the "out" table. The two
    // headings sit in columns 0 and 2, above the tables.
    gbc.gridy = 0;
    tablePanel.add(JLabelInServerGroup, gbc);
    gbc.gridx = 2;
    tablePanel.add(JLabelOutServerGroup, gbc);
    // tables
    gbc.gridy++;
    gbc.gridx = 0;
    tablePanel.add(paneIn, gbc);
    gbc.gridx++;
    tablePanel.add(buttonPanel, gbc);
    gbc.gridx++;
    tablePanel.add(paneOut, gbc);

    //add the components to the panel
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 3;
    add(JLabelTitle, gbc);
    // gridy is advanced twice, so row 1 of the main panel stays empty.
    gbc.gridy++;
    gbc.gridwidth = 1;
    gbc.gridy++;
    JPanel spacerPanel1 = new JPanel();
    spacerPanel1.setOpaque(false);
    add(spacerPanel1, gbc);
    gbc.gridy++;
    gbc.gridx = 1;
    add(JLabelServerGroupName, gbc);
    gbc.gridx++;
    add(JTextFieldServerGroupName, gbc);
    gbc.gridy++;
    add(JCheckBoxLoadManage, gbc);
    gbc.gridy++;
    gbc.gridx = 1;
    gbc.gridwidth = 3;
    add(tablePanel, gbc);

    // def is the default style of the shared default StyleContext. Changing it affects every
    // document using that style, and each construction of this panel rewrites it.
    def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
    if (ConfigTool.getInterfaceFont() == null) {
      StyleConstants.setFontFamily(def, "SansSerif");
    } else
    {
      StyleConstants.setFontFamily(def, ConfigTool.getInterfaceFont().getFamily());
      StyleConstants.setFontSize(def, ConfigTool.getInterfaceFont().getSize());
      if (ConfigTool.getInterfaceFontColour() != null) {
        StyleConstants.setForeground(def, ConfigTool.getInterfaceFontColour());
      }
    }

    gbc.gridwidth = 4;
    gbc.gridx = 0;
    gbc.gridy++;
    // Only this spacer gets weight, so it takes up the extra space and keeps the other components
    // packed together.
    gbc.weightx = 0.1;
    gbc.weighty = 0.1;
    JPanel spacerPanel2 = new JPanel();
    spacerPanel2.setOpaque(false);
    add(spacerPanel2, gbc);

    JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
    JButtonUndoChanges.setContentAreaFilled(true);
    JButtonUndoChanges.addActionListener
        (
            new ActionListener() {
              // Undo rereads the stored settings, throwing away any edits not yet written.
              public void actionPerformed(ActionEvent e) {
                readValues();
              }
            }
        );
    gbc.gridy++;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(5, 5, 5, 5);
    add(JButtonUndoChanges, gbc);

    // set the colours
    setComponentColourSettings(this);
  }

  /**
  *  Constructor
  *  @param name the name of the Server Group
  */
  public LoadManagerServerGroup(String name) {
    this();
    Trace.entry(this, "LoadManagerServerGroup(String name)", "name=" + name);

    serverGroupSettings.setName(name);
    readValues();
    Trace.exit(this, "LoadManagerServerGroup(String name)");
  }

  /**
     * Clear the Server Group Name field from all servers managed by this Server Group.
     */
  public void clear() {
    Trace.entry(this, "clear()");
    // Servers are matched case-insensitively. Their names are cleared before readValues runs, so
    // readValues finds none in the group and lists them all as candidates.
    int i, numServers = ConfigTool.serversNode.getChildCount();
    DefaultMutableTreeNode server;
    Server s;
    String serverGroupName = serverGroupSettings.getName();
    for (i = 0; i < numServers; i++)
    {
      server = (DefaultMutableTreeNode) ConfigTool.serversNode.getChildAt(i);
      s = (Server) server.getUserObject();
      if (s.serverSettings.getRegion().equalsIgnoreCase(serverGroupName)) {
        s.serverSettings.setRegion("");
      }
    }
    // The managed flag is also cleared for this group name.
    ConfigTool.loadManagerPanel.loadManagerSettings.clearManaged(serverGroupSettings.getName());
    readValues();
    Trace.exit(this, "clear()");
  }

  /**
     * Populate the candidate server list with all servers that are not in any Server Group.
     */
  boolean populateCandidateList() {

    Trace.entry(this, "populateCandidateList()");

    candidates = new Vector();
    DefaultMutableTreeNode server;
    Server s;
    Vector v;

    // search through all servers defined, and if they don't belong to a group
    // and are not IPIC servers, add them to the candidate list
    int numServers = ConfigTool.serversNode.getChildCount();
    for (int i = 0; i < numServers; i++)
    {
      server = (DefaultMutableTreeNode) ConfigTool.serversNode.getChildAt(i);
      s = (Server) server.getUserObject();
      // getRegion() must not return null for any server here, or this line throws.
      if (s.serverSettings.getRegion().equals("") &&
              !(s.serverSettings instanceof com.ibm.ccl.conf.ServerIPIC))
      {
        // Each table row is a one-element Vector that holds the tree node.
        v = new Vector();
        v.addElement(server);
        candidates.addElement(v);
      }
    }

    // separate the lists in the tables
    outData.setDataVector(candidates, columnIds);
    // highlight the last row
    JTableServersOut.clearSelection();
    if (outData.getRowCount() > 0)
    {
      JTableServersOut.setRowSelectionInterval(outData.getRowCount() - 1, outData.getRowCount() - 1);
    }

    Trace.exit(this, "populateCandidateList()");
    return false;
  }

  /**
     * Read the configuration data and display it on the panel.
     */
  public boolean readValues() {

    // The flag stays false while the fields below are set from code, and is set true only once
    // they all hold stored values.
    ConfigTool.canUpdateChanges = false;
    Trace.entry(this, "readValues()");

    JTextFieldServerGroupName.setText(serverGroupSettings.getName());

    JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("WLMSGROUPTITLE") + " " +
            serverGroupSettings.getName());

    validateServerGroup();
    populateCandidateList();

    // fit the table columns
    JTableServersIn.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
    JTableServersOut.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);

 JCheckBoxLoadManage.setSelected(ConfigTool.loadManagerPanel.loadManagerSettings.isManaged(serverGroupSettings.getName()));

    ConfigTool.canUpdateChanges = true;
    // The panel now matches the stored settings, so there is nothing to undo.
    JButtonUndoChanges.setEnabled(false);


    Trace.exit(this, "readValues()");
    return false;
  }

  /**
     * Get a string representation of the Server Group Name.
     * @return The Server Group Name.
     */
  public String toString() {
    if (JTextFieldServerGroupName != null)
    {
      return JTextFieldServerGroupName.getText();
    } else
    {
      return "";
    }
  }

  /** This method searches for servers managed by this Server Group and displays the names of
* these servers in the servers in Server Group list.
*
* @return false Always return false.
*/
  boolean validateServerGroup() {

    Trace.entry(this, "validateServerGroup()");

    servers = new Vector();
    DefaultMutableTreeNode server;
    Vector v;
    Server s;

    // search through all servers defined, and if they are set to use
    // this server group, add them to the servers vector
    int numServers = ConfigTool.serversNode.getChildCount();
    String serverGroupName = serverGroupSettings.getName();
    for (int i = 0; i < numServers; i++)
    {
      server = (DefaultMutableTreeNode) ConfigTool.serversNode.getChildAt(i);
      s = (Server) server.getUserObject();
      if (s.serverSettings.getRegion().equalsIgnoreCase(serverGroupName))
      {
        v = new Vector();
        v.addElement(server);
        servers.addElement(v);
      }
    }

    inData.setDataVector(servers, columnIds);
    // highlight the last row
    JTableServersIn.clearSelection();
    if (inData.getRowCount() > 0)
    {
      JTableServersIn.setRowSelectionInterval(inData.getRowCount() - 1, inData.getRowCount() - 1);
    }

    Trace.exit(this, "validateServerGroup()");
    return false;
  }


  /**
     * Write the Server Group name and servers in the Server Group list to the configuration settings.
     */
  public boolean writeValues() {
    Trace.entry(this, "writeValues()");

    /* Clear the managed setting for this Server Group before setting it to the value in this panel */
    ConfigTool.loadManagerPanel.loadManagerSettings.clearManaged(serverGroupSettings.getName());

 // The servers moved out still name the group as it was stored before this write.
 String oldName = serverGroupSettings.getName();
 // If the name label shows the warning colour, the typed name is discarded and the stored name put
 // back. Otherwise the typed name is stored.
 if (JLabelServerGroupName.getForeground().equals(ConfigTool.getInterfaceFontColourWarning()))
    {
      JTextFieldServerGroupName.setText(serverGroupSettings.getName());
    } else
    {
      serverGroupSettings.setName(JTextFieldServerGroupName.getText());
    }

    int i, numServers;
    DefaultMutableTreeNode server = null;
    Server s;

    numServers = inData.getRowCount();
    // An empty group that is not being deleted only gets a notice. Writing still continues and the
    // method returns true.
    if (numServers == 0 && !deleted)
    {
      CFGYesNoDialog d = new CFGYesNoDialog(this,
         cat.getMessage("WLMSGROUPNOSERVERSTITLE"), cat.getMessage("WLMSGROUPNOSERVERS"), JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION, false);
      Vector buttons = d.getButtons();
      Util.setAccessibleFeatures(d.getDialog(), "WLMSGROUPNOSERVERSNAME",
                               "WLMSGROUPNOSERVERSDESCRIPTION", cat);
      Util.setAccessibleFeatures((JButton) buttons.get(0), "WLMSGROUPNOSERVERSOKBUTTONACCESSIBLENAME",
                               "WLMSGROUPNOSERVERSOKBUTTONACCESSIBLEDESCRIPTION", cat);

      d.showDialog();
    }

    for (i = 0; i < numServers; i++)
    {
      // Each row's first element is the server's tree node.
      server = (DefaultMutableTreeNode)inData.getDataVector().elementAt(i).firstElement();
      s = (Server) server.getUserObject();
      // Every server in the "in" table takes this group's current name as its region.
      s.serverSettings.setRegion(serverGroupSettings.getName());
    }
    // unset any servers that were in this server group and were moved out!
    numServers = outData.getRowCount();
    for (i = 0; i < numServers; i++)
    {
      server = (DefaultMutableTreeNode)outData.getDataVector().elementAt(i).firstElement();
      s = (Server) server.getUserObject();
      // Only servers whose region still names this group are cleared. Candidates that were never
      // in it already have an empty region.
      if (s.serverSettings.getRegion().equalsIgnoreCase(oldName))
      {
        s.serverSettings.setRegion("");
      }
    }

 ConfigTool.loadManagerPanel.loadManagerSettings.setManaged(serverGroupSettings.getName(),  JCheckBoxLoadManage.isSelected());

    Trace.exit(this, "writeValues()");
    return (true);
  }

  /**
     * Remove the Server Group Name from the servers hash table.
     */
  public void cleanUp() {
    Trace.entry(this, "cleanUp()");

    // The key is upper-cased, matching the key ConfigTool.serversHashtable is decremented under.
    GenericListener.decrementHashTable(serverGroupSettings.getName().toUpperCase(), ConfigTool.serversHashtable);
    Trace.exit(this, "cleanUp()");
  }

  /**
     * Return a style containing the default font and font colour.
     * @return The default style.
     */
  public static Style getStyle() {
    return def;
  }

  /**
   * Recursively applies the interface background and font colours to the component and all of its
   * descendants. Nothing at all is changed, not even the font colour, unless an interface colour
   * is set.
   */
  private void setComponentColourSettings(Component component)
  {
    if (!ConfigTool.isInterfaceColourSet()) {
      return;
    }

    Component[] children = null;

    if (component == null) {
      return;
    }

    if (component instanceof JComponent)
    {
      if ((ConfigTool.getInterfaceColour() != null ) && (ConfigTool.isInterfaceColourSet()))
      {
        ((JComponent)component).setBackground(ConfigTool.getInterfaceColour());
      }
      if (ConfigTool.getInterfaceFontColour() != null)
      {
        ((JComponent)component).setForeground(ConfigTool.getInterfaceFontColour());
      }
    }

    if (component instanceof JTable)
    {
      // The table header is coloured explicitly from the table itself.
      JTable table = (JTable)component;

      if ((ConfigTool.getInterfaceColour() != null ) && (ConfigTool.isInterfaceColourSet()))
      {
        table.getTableHeader().setBackground(ConfigTool.getInterfaceColour());
      }
      if (ConfigTool.getInterfaceFontColour() != null)
      {
        table.getTableHeader().setForeground(ConfigTool.getInterfaceFontColour());
      }
    }

    if (component instanceof Container) {
      children = ((Container)component).getComponents();
    }

    if (children != null)
    {
      for (int loop = 0; loop < children.length; loop++) {
        setComponentColourSettings(children[loop]);
      }
    }
  }

  /**
   * When set, writeValues no longer warns about an empty group.
   */
  public void setDeleted(boolean newValue) {
    Trace.entry(this, "setDeleted()", "newValue=" + newValue);
    this.deleted = newValue;

    Trace.exit(this, "setDeleted()");
  }

  public void paint(Graphics g) {
    super.paint(g);
  }

  public String getHelpFile() {
    return "cclhlp11.htm";
  }

}
