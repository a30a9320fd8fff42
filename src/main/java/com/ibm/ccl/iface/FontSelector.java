/*
 * Shows a modal dialog in which the user picks the interface font family, size and style plus the
 * normal and warning text colours, and returns that choice to the caller. showFontDialog seeds the
 * combo boxes and colours from ConfigTool's current settings, and its listeners record only the
 * fields the user changes, leaving the others null or NOT_MODIFIED. Because the dialog is modal,
 * the method waits at show until Apply, Cancel or the close control disposes it. It then merges
 * the changed fields with the current interface font, or with defaults read from the combo boxes
 * when none is set. getFonts and getFontFamilies supply the sorted list of families.
 */
package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.psk.MessageCatalogue;
import com.ibm.psk.Trace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A dialog for choosing a font.
 *
 */
public class FontSelector {

public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/FontSelector.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5724-I81,5725-B65 (c) Copyright Example Corp. 2001, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * No button has been pressed.
	 */
	public static final int OPTION_NOT_SELECTED = 1;

	/**
	 * Apply button is pressed.
	 */
	public static final int APPLY_OPTION = 0;

	/**
	 * Cancel button is pressed.
	 */
	public static final int CANCEL_OPTION = 1;

	/**
	 * Filled from the combo boxes' own fonts only when no interface font is set, and read only in
	 * that case to complete fields the user left unchanged; the size and style defaults are
	 * static, so all instances share them.
	 */
	private static int DEFAULT_FONT_SIZE;
	private static int DEFAULT_FONT_STYLE;
	private String DEFAULT_FONT;

	/**
	 * Integer used to indicate that the font size or style has not been modified.
	 */
	private static final int NOT_MODIFIED = -1;

	private Font returnValue;

	/**
	 * Starts at OPTION_NOT_SELECTED, which has the same value as CANCEL_OPTION, so closing the
	 * window with its close control gives the same all-null result as Cancel.
	 */
	private int selected;

	/**
	 * Stays null until the user picks a family, which tells the result step to fall back to the
	 * current or default family.
	 */
	private String fontName;// The name used to identify the font.
	/**
	 * NOT_MODIFIED until the size or style listener fires; the result step uses this to tell an
	 * untouched field from a chosen one.
	 */
	private int fontSize = NOT_MODIFIED;// The size of the font.
	private int fontStyle = NOT_MODIFIED;// The style of the font.

	/**
	 * Seeded with the current interface colours and replaced only when a colour chooser returns a
	 * colour, so Apply passes back the current colours when the user leaves them alone.
	 */
	private Color fontColour;
	private Color fontColourWarning;

	JButton JButtonCancel;
	JButton JButtonApply;
	JButton JButtonFontColour;
	JButton JButtonFontColourWarning;
	JComboBox ComboBoxFontList;
	JComboBox ComboBoxFontSize;
	JComboBox ComboBoxFontStyle;

	/**
	 * Displays the Font dialog.
	 */
	public Object[] showFontDialog(final Frame parent) {

		// Reset on each call so that an Apply from an earlier dialog on this instance does not
		// carry over into this one.
		selected = OPTION_NOT_SELECTED;

		JDialog dialog;

		final MessageCatalogue cat = ConfigTool.getMessageCatalogue();

		Font tmp_InterfaceFont = ConfigTool.getInterfaceFont();
		fontColour = ConfigTool.getInterfaceFontColour();
		fontColourWarning = ConfigTool.getInterfaceFontColourWarning();

		// The size listener looks sizes up in this array by selected index, so its order must
		// match the combo box model built from it.
		final Integer fontSizeList[] = { new Integer(4), new Integer(6), new Integer(8), new Integer(9), new Integer(10), new Integer(11), new Integer(12), new Integer(14), new Integer(16), new Integer(18), new Integer(20), new Integer(22), new Integer(24), new Integer(30), new Integer(36), new Integer(42), new Integer(48), new Integer(60), new Integer(72) };
		// The order must stay plain, bold, italic, bold-italic, because the style listener uses
		// the selected index directly as the Font style value.
		final String fontStyleNames[] ={ cat.getMessage("PLAINFONT"), cat.getMessage("BOLDFONT"), cat.getMessage("ITALICFONT"), cat.getMessage("BOLDITALICFONT") };

		try {
			dialog = new JDialog(parent, cat.getMessage("FONTTITLE"));
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setModal(true);

			// Puts the dialog's top-left corner a third of the way across and down the parent; for
			// example, a 900x600 parent at (100,50) places it at (400,250).
			Rectangle bounds = parent.getBounds();
			int height = (int) bounds.getHeight();
			int width = (int) bounds.getWidth(); 
			int new_height = height/3;
			int new_width = width/3;
			dialog.setLocation(new_width+parent.getX(), new_height+parent.getY());

			JButtonApply = new JButton(cat.getMessage("FONTAPPLYBUTTON"));
			JButtonApply.setContentAreaFilled(true);
			Util.setAccessibleFeatures(JButtonApply, "FONTAPPLYBUTTON", "FONTAPPLYBUTTONDESCRIPTION", cat);

			// Disposing the dialog ends the modal show call below, after which selected decides
			// what is returned.
			JButtonApply.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selected = APPLY_OPTION;
					dialog.dispose();
				}
			});

			JButtonCancel = new JButton(cat.getMessage("CANCELBUTTON"));
			JButtonCancel.setContentAreaFilled(true);
			Util.setAccessibleFeatures(JButtonCancel, "CANCELBUTTON", "CANCELBUTTONDESCRIPTION", cat);

			JButtonCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selected = CANCEL_OPTION;
					dialog.dispose();
				}
			});

			JPanel buttonPanel = new JPanel();
			buttonPanel.setOpaque(false);
			buttonPanel.setLayout(new FlowLayout());
			buttonPanel.add(JButtonApply);
			buttonPanel.add(JButtonCancel);

			Font[] fontList = getFonts();
			// The combo box lists each family name once, sorted, rather than every individual font
			// face.
			ComboBoxFontList = new JComboBox(getFontFamilies(fontList));

			if ( ConfigTool.isInterfaceColourSet() ) { ComboBoxFontList.setBackground(ConfigTool.getInterfaceColour()); } 
 			Util.setAccessibleFeatures(ComboBoxFontList, "FONTLIST", "FONTLISTDESCRIPTION", cat);
			// Preselects the current family; with no interface font, the combo box's own font
			// family is preselected and kept as the default for the result step.
			if (tmp_InterfaceFont!=null) { ComboBoxFontList.setSelectedItem(tmp_InterfaceFont.getFamily()); } 
			else { ComboBoxFontList.setSelectedItem(ComboBoxFontList.getFont().getFamily()); DEFAULT_FONT = ComboBoxFontList.getFont().getFamily(); }

			ComboBoxFontList.setFont(ConfigTool.getInterfaceFont());
			// The preselection above happens before this listener is added, so it fires no event
			// here and does not count as a user change.
			ComboBoxFontList.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					fontName = (String) ComboBoxFontList.getSelectedItem();
				}
			});

			ComboBoxFontSize = new JComboBox(fontSizeList);
			if (ConfigTool.isInterfaceColourSet()) { ComboBoxFontSize.setBackground(ConfigTool.getInterfaceColour()); } 
			Util.setAccessibleFeatures(ComboBoxFontSize, "FONTSIZE", "FONTSIZEDESCRIPTION", cat);
			if (tmp_InterfaceFont!=null) { ComboBoxFontSize.setSelectedItem(new Integer(tmp_InterfaceFont.getSize())); } 
			else { ComboBoxFontSize.setSelectedItem(new Integer(ComboBoxFontSize.getFont().getSize())); DEFAULT_FONT_SIZE = ComboBoxFontSize.getFont().getSize(); }

			ComboBoxFontSize.setFont(ConfigTool.getInterfaceFont());
			ComboBoxFontSize.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try { 
						// The index maps into fontSizeList; for example, index 7 gives size 14.
						int selectedIndex = ComboBoxFontSize.getSelectedIndex();
						fontSize = fontSizeList[selectedIndex].intValue();
					} catch (NumberFormatException ex) { fontSize = DEFAULT_FONT_SIZE; }
				}
			});
			ComboBoxFontStyle = new JComboBox(fontStyleNames);
 			if (ConfigTool.isInterfaceColourSet() ) { ComboBoxFontStyle.setBackground(ConfigTool.getInterfaceColour()); }
			Util.setAccessibleFeatures(ComboBoxFontStyle, "FONTSTYLE", "FONTSTYLEDESCRIPTION", cat);

			if (tmp_InterfaceFont!=null) {
				// The styles match the order of fontStyleNames, and any other value shows as plain.
				switch (tmp_InterfaceFont.getStyle()) {
					case Font.PLAIN: ComboBoxFontStyle.setSelectedIndex(0); break;
					case Font.BOLD: ComboBoxFontStyle.setSelectedIndex(1); break;
					case Font.ITALIC: ComboBoxFontStyle.setSelectedIndex(2); break;
					case Font.BOLD | Font.ITALIC: ComboBoxFontStyle.setSelectedIndex(3); break;
					default: ComboBoxFontStyle.setSelectedIndex(0); break;
				}
			} else {
				// With no interface font, the style of the combo box's own font becomes
				// DEFAULT_FONT_STYLE, and any style not listed is treated as plain.
				switch (ComboBoxFontStyle.getFont().getStyle()) {
					case Font.PLAIN: ComboBoxFontStyle.setSelectedIndex(0); DEFAULT_FONT_STYLE = Font.PLAIN; break;
					case Font.BOLD: ComboBoxFontStyle.setSelectedIndex(1); DEFAULT_FONT_STYLE = Font.BOLD; break;
					case Font.ITALIC: ComboBoxFontStyle.setSelectedIndex(2); DEFAULT_FONT_STYLE = Font.ITALIC; break;
					case Font.BOLD | Font.ITALIC: ComboBoxFontStyle.setSelectedIndex(3); DEFAULT_FONT_STYLE = Font.BOLD | Font.ITALIC; break;
					default: DEFAULT_FONT_STYLE = Font.PLAIN; ComboBoxFontStyle.setSelectedIndex(0); break;
				}
			}
			ComboBoxFontStyle.setFont(ConfigTool.getInterfaceFont());
			ComboBoxFontStyle.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The index becomes the style value unchanged, since 0 to 3 equal Font.PLAIN,
					// Font.BOLD, Font.ITALIC and Font.BOLD|Font.ITALIC.
					switch (ComboBoxFontStyle.getSelectedIndex()) {
					case 0: fontStyle = 0; break;
					case 1: fontStyle = 1; break;
					case 2: fontStyle = 2; break;
					case 3: fontStyle = 3; break;
					default: fontStyle = 0; break;
					}
				}
			});

			JButtonFontColour = new JButton(cat.getMessage("FONTCOLOURBUTTON"));
			JButtonFontColour.setContentAreaFilled(true);
			Util.setAccessibleFeatures(JButtonFontColour, "FONTCOLOURBUTTON", "FONTCOLOURBUTTONDESCRIPTION", cat);

			JButtonFontColour.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// JColorChooser.showDialog returns null when the chooser is cancelled, so the
					// previous colour is kept.
					Color tmp_Colour = JColorChooser.showDialog(parent, cat.getMessage("SELECTACOLOUR"), fontColour);
					if( tmp_Colour != null)
						fontColour = tmp_Colour;
				}
			});

			JButtonFontColourWarning = new JButton(cat.getMessage("FONTCOLOURWARNINGBUTTON"));
			JButtonFontColourWarning.setContentAreaFilled(true);
			Util.setAccessibleFeatures(JButtonFontColourWarning, "FONTCOLOURWARNINGBUTTON", "FONTCOLOURWARNINGBUTTONDESCRIPTION", cat);

			JButtonFontColourWarning.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Color tmp_Colour = JColorChooser.showDialog(parent, cat.getMessage("SELECTACOLOUR"), fontColourWarning);
					if( tmp_Colour != null)
						fontColourWarning = tmp_Colour;
				}
			});

			// Controls are stacked in one column, one per row; the family and style boxes stretch
			// across the width, while the size box keeps its natural width and sits at the left.
			JPanel editPanel = new JPanel();
			editPanel.setOpaque(false);
			editPanel.setLayout(new GridBagLayout());
			GridBagConstraints gbc; 

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1;
			gbc.insets = new Insets(4, 4, 4, 4);
			editPanel.add(ComboBoxFontList, gbc);

			gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 1;
			gbc.insets = new Insets(4, 4, 4, 4);
			editPanel.add(ComboBoxFontSize, gbc);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1;
			gbc.insets = new Insets(4, 4, 4, 4);
			editPanel.add(ComboBoxFontStyle, gbc);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.insets = new Insets(4, 4, 4, 4);
			editPanel.add(JButtonFontColour, gbc);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 4;
			gbc.insets = new Insets(4, 4, 4, 4);
			editPanel.add(JButtonFontColourWarning, gbc);

			dialog.getContentPane().setBackground(ConfigTool.getInterfaceColour());
			dialog.getContentPane().setLayout(new BorderLayout());
			dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			dialog.getContentPane().add(editPanel, BorderLayout.CENTER);

			dialog.pack();
			// The dialog is modal, so this call blocks until Apply, Cancel or the close control
			// disposes it, and only then does the code below run.
			dialog.show();


		} catch (Exception ex) {
			// A failure while building the dialog is only traced; if it happens before Apply,
			// selected keeps its initial value and the result is three nulls.
			Trace.exception(this, "FontSelector.showFontDialog", ex);
		}

		// The result holds the font, then the normal colour, then the warning colour; all three
		// are null unless Apply was pressed.
		Object[] returnVal = new Object[3];
			if (selected == APPLY_OPTION) {

				// Each field the user did not change falls back to a default read from the combo
				// boxes; for example, choosing only size 14 yields a 14-point font in the default
				// family and style.
				if (tmp_InterfaceFont==null) {
					String name;
					int style;
					int size;

					if (fontName==null) { name=DEFAULT_FONT; } else { name=fontName; }
					if (fontStyle==NOT_MODIFIED) { style=DEFAULT_FONT_STYLE; } else { style=fontStyle; }
					if (fontSize==NOT_MODIFIED) { size=DEFAULT_FONT_SIZE; } else { size=fontSize; }

					returnVal[0] = new Font(name, style, size);
					returnVal[1] = fontColour;
					returnVal[2] = fontColourWarning;

				} else {

					String name;
					int style;
					int size;

					// Here unchanged fields come from the current interface font, so picking only
					// Bold keeps that font's family and size.
					if (fontName==null) { name=tmp_InterfaceFont.getFamily(); } else { name=fontName; }
					if (fontStyle==NOT_MODIFIED) { style=tmp_InterfaceFont.getStyle(); } else { style=fontStyle; }
					if (fontSize==NOT_MODIFIED) { size=tmp_InterfaceFont.getSize(); } else { size=fontSize; }

					returnVal[0] = new Font(name, style, size);
					returnVal[1] = fontColour;
					returnVal[2] = fontColourWarning;
				}
			} else {
				returnVal[0] = null;
				returnVal[1] = null;
				returnVal[2] = null;
			}

		return returnVal;
	}

	/**
	 * Gets the fonts.
	 */
	protected Font[] getFonts() {
		// Returns every font of the local graphics environment, one entry per face, so the same
		// family can appear several times.
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
	}

	/**
	 * Returns the distinct family names of the given fonts, sorted ignoring case.
	 */
	protected Object[] getFontFamilies(Font[] fonts) {
		// A null array gives null rather than an empty list.
		if (fonts == null)
			return null;

		// Keyed by family name, so duplicate families collapse to one entry; the Hashtable returns
		// them in no set order, which is why they are sorted below.
		Hashtable h = new Hashtable();
		String family = null;
		for (int i = 0; i < fonts.length; i++) {
			family = fonts[i].getFamily();
			h.put(family, family);
		}
		Object[] returnVal = new Object[h.size()];

		Enumeration names = h.elements();
		int i = 0;
		while (names.hasMoreElements()) {
			returnVal[i] = names.nextElement();
			i++;
		}

		// Compares upper-cased names, so names that differ only in case, such as 'arial' and
		// 'Arial', sort next to each other while still being kept as separate entries.
		Arrays.sort(returnVal, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((String) o1).toUpperCase().compareTo(((String) o2).toUpperCase());
			}
			public boolean equals(Object o1, Object o2) {
				return ((String) o1).equals(o2);
			}

		});
		return returnVal;
	}
}
