/*
 * A configuration panel with no fields of its own: readValues and writeValues do nothing and
 * return false, toString gives the localized servers title, and getHelpFile names cclhlp06.htm.
 */
package com.ibm.ccl.iface;

public class Servers extends ConfigPanel
{
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/Servers.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
    static final String copyright_notice = "Licensed Materials - Property of Example Vendor 5724-I81,5725-B65 (c) Copyright Example Vendor 2007, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public Servers()
    {
    }

    @Override
    public boolean readValues()
    {
        return false;
    }

    @Override
    public boolean writeValues()
    {
        return false;
    }

    @Override
    public String toString()
    {
        // Looks up the catalogue on each call rather than keeping it in a field as ServerTCP does.
        return ConfigTool.getMessageCatalogue().getMessage("CICSSERVERSTITLE");
    }

    @Override
    public String getHelpFile()
    {
        return "cclhlp06.htm";
    }

}
