/*
 * Configuration panel with a blank accessible label and one button whose action calls
 * ConfigTool.createNewServerGroup. Every visible and accessible string comes from the message
 * catalogue held in cat. paint reapplies the interface font each time the panel is drawn, toString
 * returns the SERVERGROUPS catalogue text, and readValues and writeValues return false without
 * reading or storing anything.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.psk.MessageCatalogue;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class NewLoadManagerServerGroup extends ConfigPanel {
	public static final String CLASS_VERSION =
			"@(#) java/com/ibm/ccl/iface/NewLoadManagerServerGroup.java, client_code, c000 1.13 04/05/11 17:01:58";

	static final String copyright_notice = "Licensed Materials - Property of Examplesoft 5724-I81,5725-B65 " +
		"(c) Copyright Examplesoft Inc. 1999, 2012 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Examplesoft Inc.";

	JButton JButtonNewServerGroup;
	/**
	 * Initialised before the constructor runs, because the constructor needs it to look up the
	 * accessibility and tooltip text.
	 */
	MessageCatalogue cat = ConfigTool.getMessageCatalogue();


	public NewLoadManagerServerGroup() {
		super();

		setLayout(new FlowLayout());
		JLabel bl = null;
		// The blank label carries the panel's accessible name and description rather than visible
		// text.
		add(bl = new JLabel(" "));
        bl.getAccessibleContext().setAccessibleName(cat.getMessage("NEWLOADMANAGERSERVERGROUPACCESSIBLENAME"));
        bl.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
		JButtonNewServerGroup = new JButton();
		JButtonNewServerGroup.setContentAreaFilled(true);
		ConfigTool.ToolBarToolTip(JButtonNewServerGroup, cat.getMessage("MENUOPTIONSSERVERGROUP"), true);
		Util.setAccessibleFeatures(JButtonNewServerGroup, "MENUOPTIONSSERVERGROUPACCESSIBLENAME",
				"MENUOPTIONSSERVERGROUPDESCRIPTION", cat);

		// The anonymous listener holds no state of its own, so each click calls
		// createNewServerGroup again.
		JButtonNewServerGroup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ConfigTool.createNewServerGroup();
			}

		});
		// The constraint string has no effect under FlowLayout, which places components in the
		// order they are added.
		add(JButtonNewServerGroup, "Center");
	}

	public boolean readValues() {
		return false;
	}


	@Override
    public String toString() {
	    return(cat.getMessage("SERVERGROUPS"));
	}


	public boolean writeValues() {
		return false;
	}

	/**
	 * The button font is set only when ConfigTool returns a non-null font; it takes effect from
	 * the next repaint, not the current one.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		Font stdFont = ConfigTool.getInterfaceFont();
		if (stdFont != null) {
			JButtonNewServerGroup.setFont(stdFont);
		    g.setFont(stdFont);
		}
	}

	public String getHelpFile() {
		return "cclhlp11.htm";
	}
}
