package com.ibm.ccl.iface;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Model for the program list.
 * Locked down to allow editing in the second column only
 *
 */

public class ProgramListTableModel extends DefaultTableModel {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/ProgramListTableModel.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	final static String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Creates a default table model with no rows and no columns.
	 */
	public ProgramListTableModel() {
		super();
	}

	/**
	 * Creates a table model with columnNames columns and rowCount rows.
	 * @param columnNames array containing names of new columns; if this is null
	 * 	then the model has no columns
	 * @param rowCount number of initial rows
	 */
	public ProgramListTableModel(Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	/**
	 * Creates a table model with rowCount rows and columnCount columns, and all
	 * cells of the table set to null.
	 * @param rowCount number of rows if you would like the table to start empty.
	 * @param columnCount number of columns if you would like the table to start empty.
	 */
	public ProgramListTableModel(int rowCount, int columnCount) {
		super(rowCount, columnCount);
	}

	/**
	 * Creates a table model with the rows and columns supplied.
	 * @param data two dimensional array of cell values.
	 * @param columnNames Strings to be used as the column headings.
	 */
	public ProgramListTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/**
	 * Creates a table model with columnNames columns and rowCount rows.
	 * @param columnNames vector containing names of new columns.
	 * @param rowCount number of initial rows.
	 */
	public ProgramListTableModel(Vector columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	/**
	 * Creates a table model from a Vector of row vectors and a Vector of column names.
	 * @param rows Vector of vectors containing the row data
	 * @param names Vector of objects to be used for column headers.
	 */
	public ProgramListTableModel(Vector rows, Vector names) {
		super(rows, names);
	}

	/**
	 * Only column index 1, the second column, is editable, in every row.
	 */
	public boolean isCellEditable(int row, int col) {
		boolean cellIsEditable = false;
		
		// Every other column index, including negative ones, is read-only.
		if (col == 1) {
			cellIsEditable = true;
		}
		
		return cellIsEditable;
	}
}
