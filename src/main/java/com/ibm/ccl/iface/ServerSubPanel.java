package com.ibm.ccl.iface;

/**
 * Sub panel for server settings that passes error and undo events to its parent panel.
 */
public abstract class ServerSubPanel extends ConfigPanel
{
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/ServerSubPanel.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String copyright_notice = "Licensed Materials - Property of Sample Vendor 5724-I81,5725-B65 (c) Copyright Sample Vendor 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * This must be non-null before any of the error or undo methods is called, since each one
	 * forwards to it.
	 */
	ConfigPanel parent = null;  // Parent panel

	/**
	 * Constructor.
	 * @param parent Parent panel.
	 */
	public ServerSubPanel(ConfigPanel parent){
		this.parent = parent;
	}

	/**
	 * @return Settings of the server.
	 */
	public abstract com.ibm.ccl.conf.Server getSettings();

	/**
	 * Set the settings of the server.
	 * @param server Server settings.
	 */
	public abstract void setSettings(com.ibm.ccl.conf.Server server);

	/**
	 * Error and undo state live in the parent, so these calls forward the sub-panel's events to it
	 * and do not track anything locally.
	 */
	protected void decrementErrors() {
		parent.decrementErrors();
	}

	protected void incrementErrors() {
		parent.incrementErrors();
	}

	protected void enableUndo() {
		parent.enableUndo();
	}
}
