package com.ibm.ccl.iface;

/**
 * Handles the panel 'specific' to individual WebService Instance.
 * Errors and undo requests are passed on to the parent panel.
 */
public abstract class WebServiceSubPanel extends ConfigPanel {

	/**
	 * id for this class.
	 */
  public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/WebServiceSubPanel.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	/**
	 * Copyright long string.
	 */
  static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5724-I81,5725-B65 (c) Copyright Example Corp. 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * Reference to parent WebService
   */
  ConfigPanel parent = null;

  /**
   * Creates the WebService panel.
   * @param parent WebService to which panel belongs
   */
  public WebServiceSubPanel(ConfigPanel parent) {
  	// Every error and undo request is sent on to this parent, so it must not be null when those
  	// methods are called.
  	this.parent = parent;
  }

  /**
   *  Retrieve settings object
   * 
   * @return WebService
   */
  public abstract com.ibm.ccl.conf.WebService getSettings();
    
  /**
   * Set the settings for the panel
   * 
   * @param ws
   *  		 WebService
   */
  public abstract void setSettings(com.ibm.ccl.conf.WebService ws);
  
  /**
   * Decrements the errors.
   */
  protected void decrementErrors() {
      // The error count is kept on the parent, so the panel's error total goes down.
      parent.decrementErrors();
  }

  /**
   * Increments the errors.
   */
  protected void incrementErrors() {
      // The error count is kept on the parent, so the panel's error total goes up.
      parent.incrementErrors();
  }

  /**
   * Enables the undo button in the parent
   */
  protected void enableUndo() {
      // The sub panel has no Undo button; the parent's button is enabled instead.
      parent.enableUndo();
  }

}
