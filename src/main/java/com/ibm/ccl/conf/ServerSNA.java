/*
 * Holds the settings of one SNA server section and moves them between the configuration file and
 * memory. The reading constructor takes option lines from a LineNumberReader until a line starting
 * with ENDSECTION or the end of input. Each option goes first to the inherited checkCommonOption,
 * and the SNA keys are matched only if it does not claim the option. writeSection writes the
 * fields back in a fixed order: header, inherited settings, PROTOCOL=SNA, the shared outputs, then
 * the SNA options. Whether the alias lines are written depends on Info.isWin(), which also changes
 * the defaults the constructors set.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Info;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

/**
 * ServerSNA is a class which describes the data within an SNA node.
 * 
 */
public class ServerSNA extends Server {

  public static final String CLASS_VERSION =
      "@(#) java/com/ibm/ccl/conf/ServerSNA.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
  static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  protected boolean useLUAliasNames = true;
  protected String partnerLU = "";
  protected String localLU = "";
  protected String modeName = "";

  /**
   * By default the local alias flag is off and the partner alias flag is on. On Windows both
   * constructors clear partnerLuAlias, so there both flags start false.
   */
  protected boolean localLuAlias = false;
  protected boolean partnerLuAlias = true;

  protected static final String PROTOCOL_NAME = "SNA";
  protected static final String LOCALLU_NAME = "LOCALLUNAME";
  protected static final String MODENAME_NAME = "MODENAME";
  /**
   * The partner LU is stored under the NETNAME key, both when read in the constructor and when
   * written by getOutputPartnerLU.
   */
  protected static final String PARTNERLU_NAME = "NETNAME";

  protected static final String LUALIASNAMES_NAME = "LUALIASNAMES";
  protected static final String LOCALLUALIAS_NAME = "LOCALLUALIAS";
  protected static final String PARTNERLUALIAS_NAME = "PARTNERLUALIAS";

  /**
   * Constructor.
   */
  public ServerSNA() {
    super();

    if (Info.isWin()) {
      useLUAliasNames = false;
      partnerLuAlias = false;
    }

  }

  /*
   * Construct from LineNumberReader @param lnr LineNumberReader @param serverName server name
   */
  public ServerSNA(LineNumberReader lnr, String serverName) {
    super();

    Trace.entry(this, "ServerSNA(LineNumberReader lnr, String name)");

    setServerName(serverName);

    // The Windows defaults are applied before any line is read, so alias options in the section
    // still override them.
    if (Info.isWin()) {
      useLUAliasNames = false;
      partnerLuAlias = false;
    }

    try {
      String inString = lnr.readLine();

      // The ENDSECTION line is consumed, so the reader is left just past this section for the
      // caller.
      while (inString != null && !inString.startsWith("ENDSECTION")) {
        Option option = Config.convertLineToOption(inString);

        // Lines that convertLineToOption cannot split into both a name and a value are skipped
        // without a trace.
        if (option.name != null && option.value != null) {
          Trace.trace(2, this, "Get valid option, name '" + option.name + "' value '" + option.value
              + "'");

          // When checkCommonOption reports that it has handled the option, none of the SNA keys
          // below is tested.
          if (!checkCommonOption(option)) {
            if (option.name.equalsIgnoreCase(LOCALLU_NAME)) {
              setLocalLU(option.value);
            } else if (option.name.equalsIgnoreCase(MODENAME_NAME)) {
              setModeName(option.value);
            } else if (option.name.equalsIgnoreCase(PARTNERLU_NAME)) {
              setPartnerLU(option.value);
            } else if (option.name.equalsIgnoreCase(LUALIASNAMES_NAME)) {
              // LUALIASNAMES sets both flags to the same value, and a later LOCALLUALIAS or
              // PARTNERLUALIAS line overrides one of them, so line order matters. For example,
              // LUALIASNAMES=Y followed by LOCALLUALIAS=N leaves local false and partner true.
              setLocalLuAlias(option.getValueAsBool());
              setPartnerLuAlias(option.getValueAsBool());
            } else if (option.name.equalsIgnoreCase(LOCALLUALIAS_NAME)) {
              setLocalLuAlias(option.getValueAsBool());
            } else if (option.name.equalsIgnoreCase(PARTNERLUALIAS_NAME)) {
              setPartnerLuAlias(option.getValueAsBool());
            } else {
              Trace.trace(2, this, "Unknown option");
            }
          }
        }

        inString = lnr.readLine();
        // Setting inString to null here stops the loop at ENDSECTION before another option is
        // parsed.
        if (inString != null && inString.startsWith("ENDSECTION")) {
          inString = null;
        }
      }
    } catch (IOException ioe) {
      // survive the exception
    }

    Trace.exit(this, "ServerSNA(LineNumberReader lnr, String name)");
  }

  public String getLocalLU() {
    return (localLU);
  }

  public String getModeName() {
    return (modeName);
  }

  /**
   * getOutputLocalLU assembles the LOCALLU white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputLocalLU() {
    // An empty localLU still writes the key, as "LOCALLUNAME=" with no value.
    return ("    " + LOCALLU_NAME + "=" + localLU + NEWLINE);
  }

  /**
   * getOutputModeName assembles the MODENAME white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputModeName() {
    return ("    " + MODENAME_NAME + "=" + modeName + NEWLINE);
  }

  /**
   * getOutputPartnerLU assembles the PARTNERLU white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputPartnerLU() {
    return ("    " + PARTNERLU_NAME + "=" + partnerLU + NEWLINE);
  }

  public String getPartnerLU() {
    return (partnerLU);
  }

  @Override
  public boolean readSection(LineNumberReader lnr) {
    // Nested sections are not allowed inside a server
    return false;
  }

  public void setLocalLU(String name) {
    localLU = name;
  }

  public void setModeName(String name) {
    modeName = name;
  }

  public void setPartnerLU(String name) {
    partnerLU = name;
  }

  public void setUseLUAliasNames(boolean value) {
    useLUAliasNames = value;
  }

  /**
   * toString returns the server name for this server
   * 
   * @return String object containing section name
   */
  @Override
  public String toString() {
    return (getRegionOrServerName());
  }

  protected String getOutputLocalLuAlias() {
    // The flag is written as Y or N.
    String outputStr = "    " + LOCALLUALIAS_NAME + "=N" + NEWLINE;
    if (localLuAlias) {
      outputStr = "    " + LOCALLUALIAS_NAME + "=Y" + NEWLINE;
    }

    return outputStr;
  }

  protected String getOutputPartnerLuAlias() {
    String outputStr = "    " + PARTNERLUALIAS_NAME + "=N" + NEWLINE;
    if (partnerLuAlias) {
      outputStr = "    " + PARTNERLUALIAS_NAME + "=Y" + NEWLINE;
    }

    return outputStr;
  }

  public boolean isLocalLuAlias() {
    return localLuAlias;
  }

  public void setLocalLuAlias(boolean localLuAlias) {
    this.localLuAlias = localLuAlias;
  }

  public boolean isPartnerLuAlias() {
    return partnerLuAlias;
  }

  public void setPartnerLuAlias(boolean partnerLuAlias) {
    this.partnerLuAlias = partnerLuAlias;
  }

  /**
   * writeSection writes the section information for this server
   * 
   * @param osw output stream writer
   * @return success indicator
   */
  @Override
  public boolean writeSection(OutputStreamWriter osw) {
    boolean success = true;

    if (Trace.isOn) {
      Trace.entry(this, "writeSection(OutputStreamWriter osw)");
    }

    if (Trace.isOn) {
      Trace.trace(2, this, "Creating SNA server settings");
    }

    try {
      // Write the section header
      osw.write("SECTION SERVER = " + getServerName() + NEWLINE);

      // Call super class
      outputSettings(osw);

      // Create the protocol section
      osw.write("    PROTOCOL=" + PROTOCOL_NAME + NEWLINE);

      osw.write(getOutputInitialTransid());
      osw.write(getOutputModelTerminal());
      osw.write(getOutputRegion());
      osw.write(getOutputUpperCaseSecurity());
      osw.write(getOutputLocalLU());
      osw.write(getOutputModeName());
      osw.write(getOutputPartnerLU());

      // The LOCALLUALIAS line is written only on Windows.
      if (Info.isWin()) {
        osw.write(getOutputLocalLuAlias());
      }

      // The condition reduces to "not Windows, or local alias set". So on Windows with
      // localLuAlias false, no PARTNERLUALIAS line is written.
      if (!Info.isWin() || (Info.isWin() && isLocalLuAlias())) {
        osw.write(getOutputPartnerLuAlias());
      }

      // The closing ENDSECTION is the terminator the reading constructor stops at, and it is
      // followed by a blank line.
      osw.write("ENDSECTION" + NEWLINE + NEWLINE);

    } catch (IOException saveerr) {
      Trace.exception(this, "boolean saveFile(File file)", saveerr);
      System.err.println("IOException occurred");
      saveerr.printStackTrace(System.out);
      success = false;
    }

    if (Trace.isOn) {
      Trace.exit(this, "writeSection(java.io.OutputStreamWriter osw)");
    }

    return (success);
  }
}
