/*
 * Edits one program entry of the configuration: its name, whether biasing is used, and which
 * servers belong to it, each with a whole-number bias. readValues loads programSettings into two
 * tables. validateServerGroup fills the left table with member servers as rows of settings, bias
 * text and percentage ratio, and populateCandidateList fills the right table with the other
 * eligible servers. The arrow buttons move rows between the tables, and every move or bias edit
 * calls recalculateRatios to refresh the percentages. writeValues copies the name, flag and
 * left-table rows back into programSettings, and the Undo button reloads from programSettings.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.conf.ProgramListItem;
import com.ibm.ccl.util.Util;
import com.ibm.icu.text.NumberFormat;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Each load rebuilds both tables from programSettings and the server nodes under
 * ConfigTool.serversNode, and edits reach programSettings only through writeValues.
 */
public class LoadManagerProgram extends ConfigPanel implements Cloneable
{
	/** @(#) java/com/ibm/ccl/iface/LoadManagerProgram.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735 */
	public static final String CLASS_VERSION =
	  "@(#) java/com/ibm/ccl/iface/LoadManagerProgram.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String copyright_notice =
	  "Licensed Materials - Property of IBM 5724-I81,5725-B65 "
	  + "(c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. "
	  + "US Government Users Restricted Rights - Use, duplication or disclosure "
	  + "restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Left table: servers in the program, with column 0 the server settings object, column 1 the
	 * bias and column 2 the ratio.
	 */
	JTable JTableServersIn;
	/**
	 * Right table: candidate servers, with one column holding the server settings object.
	 */
	JTable JTableServersOut;
	JLabel JLabelTitle;
	JLabel JLabelProgramName;
	JLabel JLabelUseBiasing;
	JLabel JLabelNotUseBiasing;
	RestrictedEntryField JTextFieldProgramName;
	JCheckBox JCheckBoxBias;
	JPanel tablePanel;
	JButton JButtonAdd;
	JButton JButtonRemove;
	JScrollPane spIn;
	JScrollPane spOut;
	Document doc;
	Style regular;
	static Style def;

	MessageCatalogue cat;

	/**
	 * Rows for the right table, each a one-element Vector holding a com.ibm.ccl.conf.Server;
	 * rebuilt by populateCandidateList.
	 */
	Vector candidates;
	/**
	 * Rows for the left table, each a Vector of server settings, bias as a String and ratio text;
	 * this is the Vector handed to inData, and recalculateRatios and writeValues read it.
	 */
	Vector servers;

	Vector inColumnIds;
	Vector outColumnIds;

	ServerListTableModel outData;
	ProgramListTableModel inData;

  /**
   * Bias editor, kept as a field so readValues can attach it to the bias column again.
   */
  DefaultCellEditor editor = null;

	/**
	 * Settings this panel loads from and writes to; the settings constructor replaces this default
	 * object with the one it is given.
	 */
	com.ibm.ccl.conf.LoadManagerProgram programSettings =
	  new com.ibm.ccl.conf.LoadManagerProgram();

	/**
	 * Static, so every instance shares it; the name field registers with it through
	 * GenericListener, and cleanUp decrements the entry for this program's name.
	 */
	protected static Hashtable programHashtable = new Hashtable();

	public LoadManagerProgram()
	{
		cat = ConfigTool.getMessageCatalogue();
		setLayout(new GridBagLayout());
		inColumnIds = new Vector();
		inColumnIds.addElement(cat.getMessage("WLMPROGRAMCOLUMN1"));
		inColumnIds.addElement(cat.getMessage("WLMPROGRAMCOLUMN2"));
		inColumnIds.addElement(cat.getMessage("WLMPROGRAMCOLUMN3"));
		outColumnIds = new Vector();
		outColumnIds.addElement(cat.getMessage("WLMPROGRAMCOLUMN1"));
		// Both models start with zero rows; readValues fills them.
		inData = new ProgramListTableModel(inColumnIds, 0);
		outData = new ServerListTableModel(outColumnIds, 0);

		inData.addTableModelListener(new TableModelListener()
		{
			public void tableChanged(TableModelEvent e)
			{
				// Column 1 holds the bias, so only bias edits trigger a recalculation;
				// recalculateRatios itself fires an event for column 2, so it does not re-enter
				// this listener.
				if (e.getColumn() == 1)
				{
					recalculateRatios(servers);
				}
			}
		}
		);
		JTableServersIn = new JTable(inData);
		JTableServersOut = new JTable(outData);
		JTableServersIn.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTableServersOut.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// NB. Editor for values of bias in ServersIn table.

		NumTableFld fld = new NumTableFld(5);
		// Accepts whole numbers from 0 to 100, at most three digits before the point, none after,
		// and no grouping separator.
		fld.setDigitsAfterDP(0);
		fld.setDigitsBeforeDP(3);
		fld.setValue(0.0);
		fld.setMinValue(0.0);
		fld.setMaxValue(100.0);
		fld.setHorizontalAlignment(SwingConstants.LEFT);
		fld.setGroupingSize(0);
		GenericListener.addGenericListener(fld, this, "cclhlp11.htm#HDRCONF2");

		editor = new DefaultCellEditor(fld);
    // A single click on a bias cell starts editing.
    editor.setClickCountToStart(1);

		JTableServersIn.getColumn(cat.getMessage("WLMPROGRAMCOLUMN2")).setCellEditor(editor);
		JLabelTitle = new JLabel(Util.makeHTML(cat.getMessage("WLMPROGRAMTITLE")));
		JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("WLMPROGRAMTITLE"));
		JLabelTitle.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
		JLabelProgramName = new JLabel(Util.makeHTML(cat.getMessage("WLMPROGRAMNAME")));
		JLabelProgramName.getAccessibleContext().setAccessibleName(cat.getMessage("WLMPROGRAMNAME"));
		JTextFieldProgramName = new RestrictedEntryField("");
		// Program names allow no spaces and at most eight characters.
		JTextFieldProgramName.setExcludeChars(" ");
		JTextFieldProgramName.setMaxLength(8);
		JTextFieldProgramName.setColumns(8);
		Util.setAccessibleFeatures(JTextFieldProgramName, "WLMPROGRAMNAME", "WLMPROGRAMNAMEDESCRIPTION", cat);
		GenericListener.addGenericListener(JTextFieldProgramName, this, "cclhlp11.htm#HDRCONF2", 8, JLabelProgramName, programHashtable);
		// Checked by default; the item listener added at the end shows or hides the tables to
		// match.
		JCheckBoxBias = new JCheckBox(cat.getMessage("WLMPROGRAMUSE"), true);
		JCheckBoxBias.setContentAreaFilled(false);
		Util.setAccessibleFeatures(JCheckBoxBias, "WLMPROGRAMUSE", "WLMPROGRAMUSEDESCRIPTION", cat);
		GenericListener.addGenericListener(JCheckBoxBias, this, "cclhlp11.htm#HDRMANA2");
		JLabelUseBiasing = new JLabel(Util.makeHTML(cat.getMessage("WLMPROGRAMINSERVERS")));
		JLabelUseBiasing.getAccessibleContext().setAccessibleName(cat.getMessage("WLMPROGRAMINSERVERS"));
		JLabelNotUseBiasing = new JLabel(Util.makeHTML(cat.getMessage("WLMPROGRAMOUTSERVERS")));
		JLabelNotUseBiasing.getAccessibleContext().setAccessibleName(cat.getMessage("WLMPROGRAMOUTSERVERS"));
		tablePanel = new JPanel(new GridBagLayout());
		tablePanel.setOpaque(false);

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.insets = new Insets(5, 5, 0, 5);
		JTableServersIn.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		JTableServersIn.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
		spIn = new JScrollPane(JTableServersIn);
		spIn.setOpaque(false);
		spIn.setPreferredSize(new Dimension(200, 200));
		JTableServersOut.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		JTableServersOut.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
		spOut = new JScrollPane(JTableServersOut);
		spOut.setOpaque(false);
		spOut.setPreferredSize(new Dimension(200, 200));
		JPanel buttonPanel = new JPanel(new GridLayout(2, 1, 5, 5));
		buttonPanel.setOpaque(false);
		// "<<" moves a row from the right table into the program and ">>" moves one out; the
		// remove button sits above the add button.
		JButtonAdd = new JButton("<<");
		JButtonAdd.setContentAreaFilled(true);
		Util.setAccessibleFeatures(JButtonAdd, "ADDBUTTON", "ADDBUTTONDESCRIPTION", cat);
		GenericListener.addGenericListener(JButtonAdd, this, "cclhlp11.htm#HDRCONF2");
		JButtonRemove = new JButton(">>");
		JButtonRemove.setContentAreaFilled(true);
		Util.setAccessibleFeatures(JButtonRemove, "REMOVEBUTTON", "REMOVEBUTTONDESCRIPTION", cat);
		GenericListener.addGenericListener(JButtonRemove, this, "cclhlp11.htm#HDRCONF2");
		buttonPanel.add(JButtonRemove);
		buttonPanel.add(JButtonAdd);

		JButtonRemove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Take selected item from ServersIn and add to ServersOut

				int selectedRow = JTableServersIn.getSelectedRow();
				// Committing any open bias edit first keeps the typed value in the row before it
				// is moved.
				JTableServersIn.editingStopped(new ChangeEvent(this));

				if (selectedRow >= 0 &&
				  selectedRow < inData.getRowCount())
				{
					// The same row Vector is trimmed and then added to the right model.
					Vector rowData = inData.getDataVector().elementAt(selectedRow);
					inData.removeRow(selectedRow);

					// Selection moves to the row above the removed one, or is cleared when the
					// first row was removed.
					if (selectedRow > 0)
					{
						JTableServersIn.clearSelection();
						JTableServersIn.setRowSelectionInterval(selectedRow - 1, selectedRow - 1);
					}
					else
					{
						JTableServersIn.clearSelection();
					}
					// The ratio at index 2 is removed before the bias at index 1, so the second
					// index still points at the bias; this leaves only the server settings,
					// matching the right table's single column.
					rowData.removeElementAt(2);
					rowData.removeElementAt(1);
					outData.addRow(rowData);
					JTableServersOut.clearSelection();

					// The moved row is now the last row of the right table, so it is selected.
					if (outData.getRowCount() > 0)
						JTableServersOut.setRowSelectionInterval(outData.getRowCount() - 1, outData.getRowCount() - 1);
					recalculateRatios(servers);
				}
			}
		}
		);

		JButtonAdd.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Take selected item from ServersOut and add to ServersIn

				int selectedRow = JTableServersOut.getSelectedRow();
				// Only the left table has an editor, so editing is stopped there even though the
				// row comes from the right table.
				JTableServersIn.editingStopped(new ChangeEvent(this));

				if (selectedRow >= 0 &&
				  selectedRow < outData.getRowCount())
				{
					Vector rowData = outData.getDataVector().elementAt(selectedRow);
					outData.removeRow(selectedRow);

					if (selectedRow > 0)
					{
						JTableServersOut.clearSelection();
						JTableServersOut.setRowSelectionInterval(selectedRow - 1, selectedRow - 1);
					}
					else
					{
						JTableServersOut.clearSelection();
					}
					// A server that is moved in starts with bias "0" and the standby text, which
					// recalculateRatios keeps because a zero bias gets no ratio.
					rowData.addElement("0");
					rowData.addElement(cat.getMessage("STANDBY"));
					inData.addRow(rowData);
					JTableServersIn.clearSelection();

					if (inData.getRowCount() > 0)
						JTableServersIn.setRowSelectionInterval(inData.getRowCount() - 1, inData.getRowCount() - 1);
					recalculateRatios(servers);
				}
			}
		}
		);
		// Inside tablePanel, row 0 holds the two captions over columns 0 and 2, and row 1 holds
		// the left table, the buttons and the right table; the same constraints object then goes
		// on to place the outer components.
		c.gridx = 0;
		c.gridy = 0;
		tablePanel.add(JLabelUseBiasing, c);
		c.gridx = 2;
		tablePanel.add(JLabelNotUseBiasing, c);
		c.gridy++;
		c.gridx = 0;
		tablePanel.add(spIn, c);
		c.gridx++;
		tablePanel.add(buttonPanel, c);
		c.gridx++;
		tablePanel.add(spOut, c);
		c.gridx = 0;
		c.gridwidth = 4;
		// The title spans four columns; the name label and field, the check box, the table panel,
		// a weighted spacer and the Undo button follow on later rows.
		add(JLabelTitle, c);
		c.gridwidth = 1;
		c.gridy++;
		JPanel spacerPanel1 = new JPanel();
		spacerPanel1.setOpaque(false);
		add(spacerPanel1, c);
		c.gridx++;
		add(JLabelProgramName, c);
		c.gridx++;
		add(JTextFieldProgramName, c);
		c.gridy++;
		add(JCheckBoxBias, c);
		c.gridwidth = 3;
		c.gridx = 1;
		c.gridy++;
		add(tablePanel, c);
		c.gridwidth = 3;
		c.gridx = 1;
		c.gridy++;
		// Only this spacer has weight, so it takes any extra space and keeps the other components
		// packed together.
		c.weightx = 0.1;
		c.weighty = 0.1;
		JPanel spacerPanel2 = new JPanel();
		spacerPanel2.setOpaque(false);
		add(spacerPanel2, c);
		JButtonUndoChanges = new JButton(cat.getMessage("UNDO"));
		JButtonUndoChanges.setContentAreaFilled(true);

		JButtonUndoChanges.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Undo throws away unsaved edits by reloading every control from programSettings.
				readValues();
			}
		}
		);
		c.gridy++;
		c.weightx = 0.0;
		c.weighty = 0.0;
		// The weights are reset so the Undo button takes no extra space, and it is centred.
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(5, 5, 5, 5);
		add(JButtonUndoChanges, c);

		ItemListener changeListener = new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				boolean v = false;

				if (e.getStateChange() == ItemEvent.SELECTED)
					v = true;
				// The tables are visible only while biasing is selected; revalidate makes the
				// layout reflow after the change.
				tablePanel.setVisible(v);
				tablePanel.revalidate();
			}
		}
		;
		JCheckBoxBias.addItemListener(changeListener);
		// Runs last so the colour walk reaches every component added above.
		setComponentColourSettings(this);
	}

	/**
	 * Keeps the given settings object itself, so writeValues writes edits back into it.
	 */
	public LoadManagerProgram(com.ibm.ccl.conf.LoadManagerProgram settings)
	{
		this();
		programSettings = settings;
		readValues();
	}

	/**
	 * Starts a new program with only a name set on the default settings, then loads both tables
	 * from the current server nodes.
	 */
	public LoadManagerProgram(String s)
	{
		this();
		programSettings.setName(s);
		candidates = new Vector();
		readValues();
	}

	public Object clone()
	{
		try
		{
			// The settings are cloned first, so the new panel reads its own copy, and builds its
			// own server lists, which its tables hold, from it.
			com.ibm.ccl.conf.LoadManagerProgram settings =
			  (com.ibm.ccl.conf.LoadManagerProgram) programSettings.clone();
			return new LoadManagerProgram(settings);
		}
		catch (CloneNotSupportedException e)
		{
			// If the settings cannot be cloned, no panel is built and null is returned.
			return null;
		}
	}

	/**
	 * Lists the servers under ConfigTool.serversNode that are not members of the program and whose
	 * specific part is not a ServerIPIC. A server that shares a region or server name with an
	 * earlier candidate is skipped, so each name appears once. Returns false on every path.
	 */
	boolean populateCandidateList()
	{
		Trace.entry(this, "populateCandidateList()");
		DefaultMutableTreeNode child = null;
		int i = ConfigTool.serversNode.getChildCount();
		candidates = new Vector();

		for (int j = 0; j < i; j++)
		{
			child = (DefaultMutableTreeNode) ConfigTool.serversNode.getChildAt(j);
			Server server = (Server) child.getUserObject();

			// isMember returns null for a server that is not in the program.
			if ((programSettings.isMember(server.serverSettings) == null) &&
			  !(server.serverSpecific instanceof ServerIPIC))
			{
				boolean nameFound = false;

				// A linear scan over the rows kept so far; the first server of each name wins.
				for (int k = 0; k < candidates.size(); ++k)
				{
					if (((com.ibm.ccl.conf.Server) ((Vector) candidates.elementAt(k)).elementAt(0))
					  .getRegionOrServerName().equals(server.serverSettings.getRegionOrServerName()))
					{
						nameFound = true;
					}
				}
				
				if (!nameFound)
				{
					Vector v = new Vector();
					v.addElement(server.serverSettings);
					candidates.addElement(v);
				}
			}
		}
		// Ensure that all servers which are candidates are listed
		// Ensure that all servers which are already in the program
		// list are not (i.e. even if one server has it, black it
		// out for all)
		// Update output list
		outData.setDataVector(candidates, outColumnIds);
		// The last candidate row is selected, or none when the list is empty.
		JTableServersOut.clearSelection();

		if (outData.getRowCount() > 0)
			JTableServersOut.setRowSelectionInterval(outData.getRowCount() - 1, outData.getRowCount() - 1);
		Trace.exit(this, "populateCandidateList()");
		return false;
	}

	/**
	 * Loads programSettings into every control. ConfigTool.canUpdateChanges stays off until the
	 * end, and Undo is then disabled because the panel matches the settings. Returns false on
	 * every path.
	 */
	public boolean readValues()
	{
		ConfigTool.canUpdateChanges = false;
		Trace.entry(this, "readValues()");
		JTextFieldProgramName.setText(programSettings.getName());
		JLabelTitle.getAccessibleContext().setAccessibleName(cat.getMessage("WLMPROGRAMTITLE") + " " + programSettings.getName());
		// The check box shows the inverse of the stored noBalance flag.
		JCheckBoxBias.setSelected(!programSettings.getNoBalance());
		validateServerGroup();
		populateCandidateList();
		JTableServersIn.sizeColumnsToFit(2);
		JTableServersOut.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// The editor is attached again because setting a new data vector in validateServerGroup
		// can make the table rebuild its columns, which drops the editor set in the constructor.
		JTableServersIn.getColumn(cat.getMessage("WLMPROGRAMCOLUMN2")).setCellEditor(editor);

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.insets = new Insets(5, 5, 0, 5);
		// The captions are removed and recreated on every load, so their text follows whether the
		// round-robin button on ConfigTool.loadManagerPanel is selected; they go back in row 0,
		// columns 0 and 2.
		tablePanel.remove(JLabelUseBiasing);
		tablePanel.remove(JLabelNotUseBiasing);

		// With round-robin selected, the bias and ratio columns are removed from the table's view
		// only, and the model keeps them; the left pane is 200 pixels wide in that case and 300
		// otherwise.
		if (ConfigTool.loadManagerPanel != null && ConfigTool.loadManagerPanel.JRadioButtonRoundrobin.isSelected())
		{
			JLabelUseBiasing = new JLabel(Util.makeHTML(cat.getMessage("WLMPROGRAMINSERVERS2")));
			JLabelNotUseBiasing = new JLabel(Util.makeHTML(cat.getMessage("WLMPROGRAMOUTSERVERS2")));
			JTableServersIn.removeColumn(JTableServersIn.getColumn(cat.getMessage("WLMPROGRAMCOLUMN2")));
			JTableServersIn.removeColumn(JTableServersIn.getColumn(cat.getMessage("WLMPROGRAMCOLUMN3")));
			JTableServersIn.sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
			spIn.setPreferredSize(new Dimension(200, 200));
		}
		else
		{
			JLabelUseBiasing = new JLabel(Util.makeHTML(cat.getMessage("WLMPROGRAMINSERVERS")));
			JLabelNotUseBiasing = new JLabel(Util.makeHTML(cat.getMessage("WLMPROGRAMOUTSERVERS")));
			spIn.setPreferredSize(new Dimension(300, 200));
		}
		tablePanel.add(JLabelUseBiasing, c);
		c.gridx = 2;
		tablePanel.add(JLabelNotUseBiasing, c);
		tablePanel.validate();
		ConfigTool.canUpdateChanges = true;
		JButtonUndoChanges.setEnabled(false);
		Trace.exit(this, "readValues()");
		return false;
	}

	// Iterates through the Vector, looking at the bias for each entry.
	// Sums the total bias and then works out what the ratio is for
	// each server.

	public boolean recalculateRatios(Vector serverList)
	{
		Trace.entry(this, "recalculateRatios(Vector servers)");
		int total = 0;

		for (int j = 0; j < serverList.size(); j++)
		{
			Vector v = (Vector) serverList.elementAt(j);
			Object s = v.elementAt(1);

			if (s instanceof String)
			{
				if (((String) s).trim().equals(""))
					v.setElementAt(String.valueOf(0), 1);
				else
					total += Integer.valueOf((String) s).intValue();
			}
		}
		recalculateRatios(serverList, total);
		Trace.exit(this, "recalculateRatios(Vector servers)");
		return false;
	}

	/**
	 * Writes each row's ratio into index 2 as 100 × bias / total, with exactly two decimals in the
	 * default locale's format, or the standby text when the bias is zero. Example: biases 30, 10
	 * and 0 with a total of 40 give 75.00, 25.00 and standby. It then tells inData that column 2
	 * changed for every row.
	 */
	public boolean recalculateRatios(Vector serverList, int total)
	{
		Trace.entry(this, "recalculateRatios(Vector servers, int total)");
    int bias = 0;

    for (int j = 0; j < serverList.size(); j++)
		{
			Vector v = (Vector) serverList.elementAt(j);
			Object s = v.elementAt(1);

			if (s instanceof String)
				bias = Integer.valueOf((String) s).intValue();

			if (bias != 0)
			{
				NumberFormat nf = NumberFormat.getInstance();
				nf.setMaximumFractionDigits(2);
				nf.setMinimumFractionDigits(2);
				nf.setMaximumIntegerDigits(3);
				nf.setMinimumIntegerDigits(1);
				v.setElementAt(nf.format((100.0 * bias) / total), 2);
			}
			else
			{
				v.setElementAt(cat.getMessage("STANDBY"), 2);
			}
		}
		inData.fireTableChanged(new TableModelEvent(inData, 0,
		  inData.getRowCount() - 1, 2));
		Trace.exit(this, "recalculateRatios(Vector servers, int total)");
		return false;
	}

	/**
	 * Returns the text in the name field rather than the saved name, so unsaved name edits show
	 * through it.
	 */
	public String toString()
	{
		return JTextFieldProgramName.getText();
	}

	/**
	 * Rebuilds servers from the server nodes that are members of the program, one row per region
	 * or server name with the member's bias, and sums those biases. It then fills the ratios and
	 * installs the rows in the left table with its last row selected. Returns false on every path.
	 */
	boolean validateServerGroup()
	{
		Trace.entry(this, "validateServerGroup()");
		DefaultMutableTreeNode child = null;
		int i = ConfigTool.serversNode.getChildCount();
		servers = new Vector();
		int total = 0;

		for (int j = 0; j < i; j++)
		{
			child = (DefaultMutableTreeNode) ConfigTool.serversNode.getChildAt(j);
			Server server = (Server) child.getUserObject();
			ProgramListItem li = programSettings.isMember(server.serverSettings);

			if (li != null)
			{
				boolean nameFound = false;

				for (int k = 0; k < servers.size(); ++k)
				{
					if (((com.ibm.ccl.conf.Server) ((Vector) servers.elementAt(k)).elementAt(0))
					  .getRegionOrServerName().equals(server.serverSettings.getRegionOrServerName()))
					{
						nameFound = true;
					}
				}
				
				// Only the first server of a name adds its bias to the total, so servers that
				// share a name do not inflate it.
				if (!nameFound)
				{
					Vector v = new Vector();
					total += li.getBias();
					v.addElement(server.serverSettings);
					// The bias is kept as a String, the form that recalculateRatios and
					// writeValues parse.
					v.addElement(String.valueOf(li.getBias()));
					v.addElement(cat.getMessage("STANDBY"));
				servers.addElement(v);
				}
			}
		}

		// Ratios are filled in before the rows reach the table, so a biased server is never shown
		// with the standby placeholder.
		recalculateRatios(servers, total);

		// Update input list
		inData.setDataVector(servers, inColumnIds);
		JTableServersIn.clearSelection();

		if (inData.getRowCount() > 0)
			JTableServersIn.setRowSelectionInterval(inData.getRowCount() - 1, inData.getRowCount() - 1);
		Trace.exit(this, "validateServerGroup()");
		return false;
	}

	/**
	 * Copies the panel back into programSettings and returns false on every path. The program list
	 * is rebuilt from servers in row order, and each item's region comes from the row's server
	 * settings.
	 */
	public boolean writeValues()
	{
		Trace.entry(this, "writeValues()");

		// When the name label shows the warning colour, the typed name is not saved and the field
		// goes back to the stored name.
		if (!JLabelProgramName.getForeground().equals(ConfigTool.getInterfaceFontColourWarning()))
		{
			programSettings.setName(JTextFieldProgramName.getText());
		}
		else
		{
			JTextFieldProgramName.setText(programSettings.getName());
		}
		programSettings.setNoBalance(!JCheckBoxBias.isSelected());
		Vector v = new Vector();
		ProgramListItem li = null;
		// Commits an open bias edit so its value is read below.
		JTableServersIn.editingStopped(new ChangeEvent(this));
		int i = servers.size();

		for (int j = 0; j < i; ++j)
		{
			li = new ProgramListItem();
			Vector lv = (Vector) servers.elementAt(j);
			li.setRegion(((com.ibm.ccl.conf.Server) lv.elementAt(0)).getRegionOrServerName());

	  		// In round-robin mode every bias is written as 0, whatever the rows hold.
	  		if (ConfigTool.loadManagerPanel.JRadioButtonRoundrobin.isSelected())
	  			li.setBias(0);
	  		else
	  		{
	  			li.setBias(Integer.valueOf((String) lv.elementAt(1)));
	  		}
	  v.addElement(li);
		}
		programSettings.setList(v);
		Trace.exit(this, "writeValues()");
		return false;
	}

	/**
	 * Decrements the shared count for the stored name, upper-cased, so names are counted without
	 * regard to case.
	 */
	public void cleanUp()
	{
		// Decrement this program name's entry in the hashtable of program names
		GenericListener.decrementHashTable(programSettings.getName().toUpperCase(), programHashtable);
	}

	public static Style getStyle()
	{
		return def;
	}

	/**
	 * Walks the component tree depth first. Each Swing component gets the configured background,
	 * but only when an interface colour is set, and the configured font colour. Table headers get
	 * the same colours as well.
	 */
	private void setComponentColourSettings(Component component)
	{
    if (component == null)
		{
			return;
		}
    Component[] sonComponents = null;
    if (component instanceof JComponent)
		{
			if (ConfigTool.getInterfaceColour() != null && ConfigTool.isInterfaceColourSet())
				((JComponent)component).setBackground(ConfigTool.getInterfaceColour());
			if (ConfigTool.getInterfaceFontColour() != null)
				((JComponent)component).setForeground(ConfigTool.getInterfaceFontColour());
		}
    if (component instanceof JTable)
		{
			JTable table = (JTable) component;
			if (ConfigTool.getInterfaceColour() != null && ConfigTool.isInterfaceColourSet())
				table.getTableHeader().setBackground(ConfigTool.getInterfaceColour());
			if (ConfigTool.getInterfaceFontColour() != null)
				table.getTableHeader().setForeground(ConfigTool.getInterfaceFontColour());
		}

    if (component instanceof Container)
		{
      sonComponents = ((Container)component).getComponents();
		}
    if (sonComponents != null)
		{
    	for (int i=0; i < sonComponents.length; i++)
			{
    		setComponentColourSettings(sonComponents[i]);
			}
		}
	}

	public void paint(Graphics g)
	{
		super.paint(g);
	}

	/**
	 * This is the same help page that the help listeners attached in the constructor point into.
	 */
	public String getHelpFile()
	{
		return "cclhlp11.htm";
	}
}
