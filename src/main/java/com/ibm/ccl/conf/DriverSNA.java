/*
 * Writes the SNA driver section of an ini file to the writer it is given. The section is a SECTION
 * DRIVER header carrying DRVNAME, then an indented DRIVERNAME line whose value is looked up as the
 * platform property under the key SNA, then an ENDSECTION terminator. The header name and the
 * lookup key are the same text here.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Info;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;

public class DriverSNA extends Driver {

    static final String        copyright_notice    = "Licensed Materials - Property of IBM 5724-I81,5725-B65 " +
                                                     "(c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. " +
                                                     "US Government Users Restricted Rights - Use, duplication " +
                                                     "or disclosure restricted by GSA ADP Schedule Contract " +
                                                     "with IBM Corp.";

    /**
     * Class version information
     */
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/DriverSNA.java, " +
                                               "cd_cfg_ctgcfg, " +
                                               "c920-bsf c920-20180312-1735";

    public static final String DRVNAME = "SNA";

    /**
     * Returns true only when all four writes finish. An IOException from any write skips the
     * writes after it, so the writer may hold a partial section. The exception is traced and
     * printed, and the method returns false instead of throwing.
     */
    public boolean writeSection(OutputStreamWriter osw) {
        boolean success = true;

        if (Trace.isOn)
            Trace.entry(this, "writeSection(OutputStreamWriter osw)");

        // Add the default settings
        if (Trace.isOn)
            Trace.trace(2, this, "Creating SNA driver settings");

        try {
            osw.write("SECTION DRIVER = " + DRVNAME + NEWLINE);
            osw.write("    DRIVERNAME=" + Info.getPlatformProperty("SNA") + NEWLINE);
            // Together with the next write, this puts three line breaks after ENDSECTION. That
            // leaves two empty lines before whatever the caller writes next.
            osw.write("ENDSECTION" + NEWLINE + NEWLINE);
            osw.write(NEWLINE);
        } catch (IOException e) {
            Trace.exception(this, "boolean writeSection(OutputStreamWriter osw)", e);
            System.err.println("IOException occurred");
            e.printStackTrace(System.out);
            success = false;
        }

        // This runs even after a caught IOException, so entry and exit traces stay paired.
        if (Trace.isOn)
            Trace.exit(this, "writeSection(OutputStreamWriter osw)");

        return success;
    }

}
