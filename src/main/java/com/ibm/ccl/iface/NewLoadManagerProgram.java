/*
 * Builds a configuration panel holding a blank label and one button, and pressing the button calls
 * ConfigTool.createNewProgram. The label carries the panel's accessible name and description. The
 * button takes its tooltip and accessible text from the shared message catalogue. paint reapplies
 * the interface font on every repaint, readValues and writeValues return false without touching
 * any settings, and toString supplies the catalogue text for PROGRAMS.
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

public class NewLoadManagerProgram extends ConfigPanel {
	public static final String CLASS_VERSION =
			"@(#) java/com/ibm/ccl/iface/NewLoadManagerProgram.java, client_code, c000 1.11 02/04/18 14:00:30";

	static final String copyright_notice = "Licensed Materials - Property of Examplesoft 5724-I81,5725-B65 " +
		"(c) Copyright Examplesoft Inc. 1999, 2012 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Examplesoft Inc.";
	
	JButton JButtonNewProgram;
	/**
	 * Field initializers run before the constructor body, so the catalogue is ready for the
	 * message lookups made during construction.
	 */
	MessageCatalogue cat = ConfigTool.getMessageCatalogue();


	public NewLoadManagerProgram() {
		super();

		setLayout(new FlowLayout());
		JLabel bl = null;
		// The single-space label is assigned inline so the next two lines can attach accessibility
		// text to it.
		add(bl = new JLabel(" "));
		bl.getAccessibleContext().setAccessibleName(cat.getMessage("NEWLOADMANAGERPROGRAMACCESSIBLENAME"));
		bl.getAccessibleContext().setAccessibleDescription(cat.getMessage("TREENODEACCESSIBLEDESCRIPTION"));
		JButtonNewProgram = new JButton();
		JButtonNewProgram.setContentAreaFilled(true);
		ConfigTool.ToolBarToolTip(JButtonNewProgram, cat.getMessage("MENUOPTIONSPROGRAM"), true);
		Util.setAccessibleFeatures(JButtonNewProgram, "MENUOPTIONSPROGRAMACCESSIBLENAME", "MENUOPTIONSPROGRAMDESCRIPTION",
				cat);

		JButtonNewProgram.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ConfigTool.createNewProgram();
			}
		});
		// FlowLayout ignores the "Center" constraint, so the button is simply placed after the
		// label.
		add(JButtonNewProgram, "Center");
	}

	public boolean readValues() {
		return false;
	}


	@Override
    public String toString(){return cat.getMessage("PROGRAMS");}


	public boolean writeValues() {
		return false;
	}

	/**
	 * The font is applied after super.paint, so a changed interface font reaches the button from
	 * the next repaint; a null font leaves the current fonts unchanged.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		Font stdFont = ConfigTool.getInterfaceFont();
		if (stdFont != null) {
			JButtonNewProgram.setFont(stdFont);
		    g.setFont(stdFont);
		}
	}

	public String getHelpFile() {
		return "cclhlp11.htm";
	}
}
