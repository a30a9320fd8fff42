package com.ibm.ccl.iface;

/**
 * Web Services panel. Purely for allowing node to be displayed in tree - no fields appear
 * on this panel.
 */
public class WebServices extends ConfigPanel {

	/**
	 * id for this class.
	 */
  public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/WebServices.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	/**
	 * Copyright long string.
	 */
  static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5724-I81,5725-B65 (c) Copyright Example Corp. 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
  /**
   * Reads values
   */
  public boolean readValues() {
    // There are no fields to load, so this always returns false.
    return false;
  }
  
  /**
   * Writes values
   */
  public boolean writeValues() {
    // There are no fields to store, so this always returns false.
    return false;
  }
   
  /**
   * @return the Web Services title
   */
  public String toString() {
    // This text is the tree node label, taken from the message catalogue.
    return ConfigTool.getMessageCatalogue().getMessage("WEBSERVICESTITLE");
  }
  
  /**
   * @return help file name
   */
  public String getHelpFile() {
  	return "cclhlp10.htm";
  }
  
}
