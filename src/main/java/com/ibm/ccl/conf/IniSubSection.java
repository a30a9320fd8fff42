/*
 * Default behaviour for entries that sit inside another section, such as the program lines that
 * LoadManager reads and writes. Subclasses like LoadManagerProgram override what they need. Left
 * alone, it gives no type, and both reading and writing to a raw stream report failure without
 * touching the stream.
 */
package com.ibm.ccl.conf;

import java.io.LineNumberReader;
import java.io.OutputStream;

public abstract class IniSubSection extends Section {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/IniSubSection.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Data                                                                                 //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    // Copyright Notice fragment
    static final String copyright_notice =
            "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Other Methods                                                                        //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    public String getType() {
        // A null result means this subsection gives no type of its own.
        return null;
    }

    public boolean readSection(LineNumberReader lnr) {
        // Reads nothing from lnr and reports failure; LoadManager builds each LoadManagerProgram
        // from one option line through a constructor instead.
        return false;
    }

    /**
     * ToString/getName method.
     *
     * @return    name of the section
     */
    public String toString() {
        // Defers to the parent's name; LoadManagerProgram overrides this again with a fixed name.
        return super.toString();
    }

    /**
     * This takes an OutputStream, so it is an overload and not the
     * writeSection(OutputStreamWriter) form that LoadManager calls on each program.
     */
    public boolean writeSection(OutputStream outputStream) {
        // Writes nothing and reports failure.
        return false;
    }

}
