package com.ibm.ccl.iface;

import java.util.Vector;

/**
 * This class has the specific Table Model for the list of servers, this
 * simply  allows the cell editable method to be overwritten so that
 * servers listed in this table can not be changed.
 * 
 * SEE THE FOLLOWING CLASSES ALSO: DefaultTableModel
*/
public class ServerListTableModel extends javax.swing.table.DefaultTableModel {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/ServerListTableModel.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    public ServerListTableModel() {
    }
    public ServerListTableModel(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }
    public ServerListTableModel(Object[] columnNames, int numRows) {
        super(columnNames, numRows);
    }
    public ServerListTableModel(int numRows, int numColumns) {
        super(numRows, numColumns);
    }
    public ServerListTableModel(Vector columnNames, int numRows) {
        super(columnNames, numRows);
    }
    public ServerListTableModel(Vector data, Vector columnNames) {
        super(data, columnNames);
    }

    /**
     * Every cell reports as not editable, so a JTable never starts an editor on it. The data can
     * still be changed through the model's own methods.
     */
    public boolean isCellEditable(int row, int col) {
        return false;
    }
}
