package com.ibm.ccl.iface;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
* Abstract definition of the panels used by the CTG Configuration tool.
*/
public abstract class ConfigPanel extends JPanel {

  public static final String CLASS_VERSION =
  "@(#) java/com/ibm/ccl/iface/ConfigPanel.java, client_code, c000, c000-20040505 1.7 01/05/16 17:46:30";

  static final String copyright_notice = 
     "Licensed Materials - Property of IBM "
    +"5724-I81,5725-B65 " 
    +"(c) Copyright IBM Corp. 1999, 2012 "
    +"All Rights Reserved. " 
    +"US Government Users Restricted Rights - Use, duplication or " 
    +"disclosure restricted by GSA ADP Schedule Contract with " 
    +"IBM Corp.";
  /**
  * Updates the fields on this panel with the latest values.
  */

  public abstract boolean readValues();
  
 
  /**
  * Checks validity of the fields on this panel.
  */

  public abstract boolean writeValues();

 
  
  /**
  * button to undo changes
  */

  JButton JButtonUndoChanges = new JButton("");

 
  
  /**
   * Count of fields on this panel currently in error; the tree node is refreshed only when it
   * moves between 0 and 1.
   */
  protected int errors = 0;

  /**
   * Every element must be a GenericListener, or the cast in CalculateErrors throws.
   */
  protected Vector genericListeners = new Vector();
  
  protected void decrementErrors() {
     errors--;
    // The refresh runs only on reaching exactly 0. A call made at 0 takes the count negative with
    // no refresh.
    if(errors==0) {
     ConfigTool.treeModel.nodeChanged(ConfigTool.Oldnode);
     ConfigTool.tree.repaint();
    } // end if errors == 0
  } // end decrementErrors()

  protected void enableUndo(){
    JButtonUndoChanges.setEnabled(true);
    // Changes are marked unsaved, and the filename status enabled, only while canUpdateChanges is
    // true.
    if(ConfigTool.canUpdateChanges){
      ConfigTool.changes=true;
      ConfigTool.statusFilename.setEnabled(true);
    }    
  }

  protected int getErrors() {
    return errors;
  } // end getErrors()

  protected void incrementErrors() {
    errors++;
    if(errors==1) {
      ConfigTool.treeModel.nodeChanged(ConfigTool.Oldnode);
      // Layout is reset only on the first error, from 0 to 1, not on each later one.
      ConfigTool.confTool.splitPane.resetToPreferredSizes();
      ConfigTool.tree.repaint();
    } // end if errors == 1
  } // end incrementErrors()
  
    /**
    * calculateErrors - if the values of the panel have changed error values may need to change too.   
    * This method resets the error count and asks each registered listener to check whether it is in error.
    */
  protected void CalculateErrors(){
    // Resets directly without the tree node refresh that decrementErrors does; the tree is
    // repainted once after all listeners are checked.
    errors = 0;

    int pointer;
    
    for(pointer = 0; pointer < genericListeners.size(); pointer++){
       ((GenericListener)genericListeners.elementAt(pointer)).isInError();
    }
    ConfigTool.tree.repaint();    
  }

 
/**
* return the name of the HTML file corresponding to the active panel
*/  
 public String getHelpFile(){
   // Default help page; subclasses can override it for panel-specific help.
   return "cclhlp02.htm";
 }
  
} // end class
