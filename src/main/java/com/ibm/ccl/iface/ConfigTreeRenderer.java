/*
 * Renders each node of the configuration tree as a label whose icon, text and font reflect the
 * user object held in the node. Swing calls getTreeCellRendererComponent for every row it paints.
 * The method lets DefaultTreeCellRenderer fill in the label, applies the interface colour from
 * ConfigTool, and picks an icon by the object's type. For several types, the icon also depends on
 * whether that object's enable checkbox is ticked. ConfigPanel objects that report errors get a
 * warning character prefix, the warning font and the warning colour, and the row height of
 * ConfigTool's shared tree is raised to fit.
 */
package com.ibm.ccl.iface;

import com.ibm.psk.Trace;

import java.awt.Component;

import javax.accessibility.Accessible;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Tree cell renderer used when rendering the tree.
 */
public class ConfigTreeRenderer extends DefaultTreeCellRenderer implements TreeCellRenderer,Accessible {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/ConfigTreeRenderer.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
    static final String copyright_notice = "Licensed Materials - Property of Example Corp. 5724-I81,5725-B65 (c) Copyright Example Corp. 1999, 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public ConfigTreeRenderer() {
	super();
    }

    /**
     * The superclass hands back the same label object for every row, so anything set here stays on
     * it until the next call sets it again; that is why both the warning and the normal branch
     * below set the font explicitly.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
	Component component = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
	// Applied after the superclass call because that call sets the foreground from the selection
	// state; a null interface colour leaves that default in place.
	if ( ConfigTool.getInterfaceFontColour()!= null ) {
	   component.setForeground(ConfigTool.getInterfaceFontColour());
	}
	if (Trace.isOn) Trace.entry(this, "getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)");
	if (component instanceof JLabel) {
	    JLabel label = (JLabel) component;
	    // Every node in the tree must be a DefaultMutableTreeNode; any other node type makes this
	    // cast throw ClassCastException.
	    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
	    Object object = node.getUserObject();

	    // The first matching type in this chain decides the icon, and a user object matching none
	    // keeps the icon the superclass set. For the types with a checkbox, the X-suffixed image
	    // is used when the box is not ticked, so the tree shows the enabled state each time it
	    // repaints.
	    if (object instanceof Product)
		label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24ctglogo.gif") );
	    else if ( (object instanceof Client) || 
	             (object instanceof OS390) )
		label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24cuc.gif") );
	    else if (object instanceof Gateway)
		label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24ctg.gif") );
	    else if (object instanceof LoadManager)
	    {
		if (((LoadManager)object).JCheckBoxWLMEnable.isSelected())
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24wlm.gif") );
		else
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24wlmX.gif") );
	    }
	    else if ( (object instanceof Server) || 
	             (object instanceof OS390Server) )
		label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24svr.gif") );
	    else if (object instanceof WebService)
		label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24websvc.gif") );
	    else if (object instanceof GatewayTCP)
		if ( ((GatewayTCP)object).JCheckBoxEnable.isSelected() )
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprot.gif") );
		else
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprotX.gif") );
	    else if (object instanceof GatewaySSL)
		if ( ((GatewaySSL)object).JCheckBoxEnable.isSelected() )
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprot.gif") );
		else
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprotX.gif") );
	    else if (object instanceof GatewaySubHTTP) {
		if ( ((GatewaySubHTTP)object).JCheckBoxEnable.isSelected() )
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprot.gif") );
		else
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprotX.gif") );
	    }
	    else if (object instanceof GatewaySubHTTPS) {
		if ( ((GatewaySubHTTPS)object).JCheckBoxEnable.isSelected() )
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprot.gif") );
		else
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprotX.gif") );
	    }

	    else if (object instanceof GatewayStatsPanel) {
		if ( ((GatewayStatsPanel)object).enableHandler.isSelected() )
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprot.gif") );
		else
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprotX.gif") );
	    }

	    else if (object instanceof GatewayTCPAdmin) {
		if ( ((GatewayTCPAdmin)object).JCheckBoxEnable.isSelected() )
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprot.gif") );
		else
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24gprotX.gif") );
	    }

	    else if (object instanceof LoadManagerProgram)
		if ( ((LoadManagerProgram)object).JCheckBoxBias.isSelected() )
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24prog.gif") );
		else
		    label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24progX.gif") );
	    else if (object instanceof LoadManagerServerGroup)
		label.setIcon( ConfigTool.confTool.loadImageIcon("/resource/24svrgr.gif") );

            // This is a separate if, not part of the icon chain, so a ConfigPanel also keeps its
            // icon from above. With errors, the warning character is added only when the text does
            // not already start with it, so repeated renders keep a single prefix; without errors,
            // one leading warning character is cut off again.
            if (object instanceof ConfigPanel) {
		ConfigPanel editorPanelInstance = (ConfigPanel) object;
		Character cWarning = ConfigTool.getInterfaceCharacterWarning();
		if( editorPanelInstance.getErrors() > 0 ) {
			String tmp;
			if( !(label.getText().startsWith(cWarning.toString()))) tmp=cWarning+label.getText();
			else tmp=label.getText();
			label.setText(tmp);
			label.setFont(ConfigTool.getInterfaceFontWarning());
                        label.setForeground(ConfigTool.getInterfaceFontColourWarning());
		} else {
			String tmp;
			if( label.getText().startsWith(cWarning.toString()) ) tmp = label.getText().substring(1);
			else  tmp = label.getText();
			label.setText(tmp);
			label.setFont(ConfigTool.getInterfaceFont());
                }
	    }      

            // Raises the row height of ConfigTool's shared tree, not of the tree argument, to 24
            // pixels when the label would be shorter; taller labels leave the row height as it is.
            if ( label.getPreferredSize().height< 24 )
	       ConfigTool.tree.setRowHeight(24);

	}

	if (Trace.isOn) Trace.exit(this, "getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)");
	return component;
    }


}
