/*
 * Configuration subpanel labelled EXCI that holds a com.ibm.ccl.conf.OS390Server settings object
 * and exposes it through getServerSettings, getSettings and two setSettings overloads. The
 * one-argument constructor creates a fresh settings object and passes it to the two-argument one.
 * After the superclass setup, that constructor applies the interface background colour to this
 * panel and, recursively, to its child components. The key listener methods are empty, and
 * readValues and writeValues return false.
 */
package com.ibm.ccl.iface;

import com.ibm.psk.MessageCatalogue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;

/**
 * <p> OS390 server panel</p>
 */

public class OS390Server extends ServerSubPanel implements KeyListener {

    static final String copyright_notice = "Licensed Materials - Property of Examplesoft 5724-I81,5725-B65 " +
        "(c) Copyright Examplesoft Inc. 2000, 2012 " +
        "All Rights Reserved. " +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted " +
        "by GSA ADP Schedule Contract with Examplesoft Inc.";

	public static final String CLASS_VERSION =
			"@(#) java/com/ibm/ccl/iface/OS390Server.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	/**
	 * This is either the settings object passed to the constructor or a new instance; it can be
	 * replaced through either setSettings overload.
	 */
	com.ibm.ccl.conf.OS390Server serverSettings;
	MessageCatalogue cat;
    private final String DEFAULT_SERVER = "NEW";

	public OS390Server(ConfigPanel parent) {
		this(parent, new com.ibm.ccl.conf.OS390Server());
	}

	public OS390Server(ConfigPanel parent, com.ibm.ccl.conf.OS390Server _serverSettings) {
		super(parent);
		serverSettings = _serverSettings;
        // This only reaches components already present once the superclass constructor returns;
        // anything added later is not recoloured by this call.
        setComponentColour(this);
	}


	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public boolean readValues() {
	    return false;
	}

	public boolean writeValues() {
		return false;
	}

	public com.ibm.ccl.conf.OS390Server getServerSettings() {
		return serverSettings;
	}

    /**
     * Sets the font and foreground on each JComponent when ConfigTool returns a non-null value,
     * then descends into the children of any Container; a null component ends that branch.
     */
    private void setComponentFont(Component c) {
        if (c == null)
            return;

        Component[] cs = null;
        if (c instanceof JComponent) {
            if (ConfigTool.getInterfaceFont() != null)
                ((JComponent)c).setFont(ConfigTool.getInterfaceFont());
            if (ConfigTool.getInterfaceFontColour() != null)
                ((JComponent)c).setForeground(ConfigTool.getInterfaceFontColour());
        }
        if (c instanceof Container)
            cs = ((Container)c).getComponents();
        if (cs != null) {
            for (int i = 0; i < cs.length; i++) {
                setComponentFont(cs[i]);
            }
        }
    }

    private void setComponentColour(Component c) {
        if (c == null)
            return;

        // The check runs at every level, so when no interface colour is set the walk stops at once
        // and no background changes.
        if (!ConfigTool.isInterfaceColourSet())
            return;

        Component[] cs = null;
        if (c instanceof JComponent) {
            ((JComponent)c).setBackground(ConfigTool.getInterfaceColour());
        }
        // Non-Swing components are not coloured but are still searched for children, because any
        // Container is recursed into.
        if (c instanceof Container)
            cs = ((Container)c).getComponents();
        if (cs != null) {
            for (int i = 0; i < cs.length; i++) {
                setComponentColour(cs[i]);
            }
        }
    }

    public String toString(){
        return("EXCI");
	}

    public String getHelpFile() {
        return "cclhlp14.htm";
    }

    public com.ibm.ccl.conf.Server getSettings() {
        return serverSettings;
    }

    /**
     * Accepts the general server type but keeps the value only when it is an OS390Server; any
     * other type, including null, is ignored and the current settings stay.
     */
    public void setSettings(com.ibm.ccl.conf.Server _serverSettings) {
		if (_serverSettings instanceof com.ibm.ccl.conf.OS390Server)
			serverSettings = (com.ibm.ccl.conf.OS390Server) _serverSettings;
    }

    /**
     * Overload resolution picks this method for OS390Server-typed arguments; it stores the value
     * directly, so passing null here does replace the settings.
     */
    public void setSettings(com.ibm.ccl.conf.OS390Server _serverSettings) {
		serverSettings = _serverSettings;
    }
}
