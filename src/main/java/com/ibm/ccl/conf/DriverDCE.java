/*
 * Writes the DRIVER section for DCE connections into a configuration file being saved;
 * Config.saveFile creates one and calls writeSection when its server list holds a ServerDCE. The
 * driver name comes from a platform property whose key depends on the DCE type in the current
 * Config's client section, so Config.setCurrentConfig must already hold a Config with a client
 * section.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Info;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;

//
//!  <P>Represents a Driver Section setting for a DCE connection.
//
public class DriverDCE extends Driver {

   public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/DriverDCE.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

   static final String copyright_notice = "Licensed Materials - Property of Example Corp 5724-I81,5725-B65 (c) Copyright Example Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   /**
    * Same text as the protocol named in the section header that writeSection writes.
    */
   public static final String DRVNAME = "DCE";

   /*****************************************/
   /* Instance Function(s)                  */
   /*****************************************/
   // write out the driver section
   @Override
   public boolean writeSection(OutputStreamWriter os) {
      boolean result = true;
      if (Trace.isOn)
         Trace.entry(this, "writeSection(OutputStreamWriter osw)");
      if (Trace.isOn)
         Trace.trace(2, this, "Creating DCE driver settings");

      // An IOException on any write is traced and printed, then reported only as a false return,
      // and the section may be left partly written.
      try {
         os.write("SECTION DRIVER = DCE" + NEWLINE);
         // A DCE type of 1 selects the DCEIBM property key; any other value, such as 0 or 2,
         // selects DCEGRAD.
         if (Config.getCurrentConfig().getClientSection().getDCEType() == 1)
            os.write("    DRIVERNAME=" + Info.getPlatformProperty("DCEIBM") + NEWLINE);
         else
            os.write("    DRIVERNAME=" + Info.getPlatformProperty("DCEGRAD") + NEWLINE);
         os.write("ENDSECTION" + NEWLINE + NEWLINE);
         os.write(NEWLINE); // put in blank line for neatness
      } catch (IOException excep) {
         Trace.exception(this, "boolean writeSection(OutputStreamWriter osw)", excep);
         System.err.println("IOException occurred");
         excep.printStackTrace(System.out);
         result = false;
      }
      if (Trace.isOn)
         Trace.exit(this, "writeSection(OutputStreamWriter osw)");
      return result;
   }

}
