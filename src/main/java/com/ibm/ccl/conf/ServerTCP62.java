package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

/**
 * ServerTCP62 is a class which describes TCP62 servers within config.
 * 
 */
public class ServerTCP62 extends Server {

  public static final String CLASS_VERSION =
      "@(#) java/com/ibm/ccl/conf/ServerTCP62.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
  static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  protected String PartnerLUName = "";
  protected String localLUName = "";
  /**
   * The mask defaults to eight zeros. The numeric defaults below apply whenever the section omits
   * the option.
   */
  protected String LUAddressMask = "00000000";
  protected String modeName = "";
  protected int maxSNASession = 8;
  protected int maxSNARUsize = 1024;
  protected int pacingSize = 8;

  protected static final String PROTOCOL_NAME = "TCP62";
  protected static final String LUNAME_NAME = "LOCALLUNAME";
  protected static final String SNALOCALLUADDR_NAME = "LUIPADDRESSMASK";
  protected static final String SNAMAXRUSIZE_NAME = "SNAMAXRUSIZE";
  protected static final String SNASESSIONLIMIT_NAME = "SNASESSIONLIMIT";
  protected static final String MODENAME_NAME = "MODENAME";
  protected static final String SNAPACINGSIZE_NAME = "SNAPACINGSIZE";
  protected static final String PARTNERLU_NAME = "NETNAME";

  /**
   * Constructor.
   */
  public ServerTCP62() {
    super();
  }

  /*
   * Construct from LineNumberReader @param lnr LineNumberReader @param serverName server name
   */
  public ServerTCP62(LineNumberReader lnr, String serverName) {
    super();

    // An IOException ends reading silently; options read so far are kept.
    Trace.entry(this, "ServerPipe(LineNumberReader lnr, String name)");

    setServerName(serverName);

    try {
      String inString = lnr.readLine();

      while (inString != null && !inString.startsWith("ENDSECTION")) {
        Option option = Config.convertLineToOption(inString);

        if (option.name != null && option.value != null) {
          Trace.trace(2, this, "Get valid option, name '" + option.name + "' value '" + option.value
              + "'");

          if (!checkCommonOption(option)) {
            if (option.name.equalsIgnoreCase(LUNAME_NAME)) {
              setLocalLUName(option.value);
            } else if (option.name.equalsIgnoreCase(SNALOCALLUADDR_NAME)) {
              setLUAddressMask(option.value);
            } else if (option.name.equalsIgnoreCase(SNAMAXRUSIZE_NAME)) {
              // SNAMAXRUSIZE, SNASESSIONLIMIT and SNAPACINGSIZE are converted with getValueAsInt.
              // The text options are stored as given.
              setMaxSNARUsize(option.getValueAsInt());
            } else if (option.name.equalsIgnoreCase(SNASESSIONLIMIT_NAME)) {
              setMaxSNASession(option.getValueAsInt());
            } else if (option.name.equalsIgnoreCase(MODENAME_NAME)) {
              setModeName(option.value);
            } else if (option.name.equalsIgnoreCase(SNAPACINGSIZE_NAME)) {
              setPacingSize(option.getValueAsInt());
            } else if (option.name.equalsIgnoreCase(PARTNERLU_NAME)) {
              // For TCP62 the NETNAME key holds the partner LU name.
              setPartnerLUName(option.value);
            } else {
              // ignore unknown options
              Trace.trace(2, this, "Unknown option");
            }
          }
        }

        // Reading stops at end of input or at a line starting with ENDSECTION. That line is
        // consumed and not parsed.
        inString = lnr.readLine();
        if (inString != null && inString.startsWith("ENDSECTION")) {
          inString = null;
        }

      }
    } catch (IOException ioe) {
      // survive the exception
    }

    Trace.exit(this, "ServerPipe(LineNumberReader lnr, String name)");
  }

  public String getLocalLUName() {
    return (localLUName);
  }

  public String getLUAddressMask() {
    return (LUAddressMask);
  }

  public int getMaxSNARUsize() {
    return (maxSNARUsize);
  }

  public int getMaxSNASession() {
    return (maxSNASession);
  }

  public String getModeName() {
    return (modeName);
  }

  /**
   * getOutputLocalLUName assembles the LOCALLUNAME white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputLocalLUName() {
    // An empty local LU name produces no line, so reading the file back leaves the default "".
    String str = "";

    if (!localLUName.equals("")) {
      str = "    " + LUNAME_NAME + "=" + localLUName + NEWLINE;
    }

    return (str);
  }

  /**
   * getOutputLUAddressMask assembles the LUIPADDRESSMASK white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputLUAddressMask() {
    // An empty mask produces no line. Reading the file back then gives the default "00000000", not
    // "".
    String str = "";

    if (!LUAddressMask.equals("")) {
      str = "    " + SNALOCALLUADDR_NAME + "=" + LUAddressMask + NEWLINE;
    }

    return (str);
  }

  /**
   * getOutputMaxSNARUsize assembles the SNAMAXRUSIZE white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputMaxSNARUsize() {
    return ("    " + SNAMAXRUSIZE_NAME + "=" + maxSNARUsize + NEWLINE);
  }

  /**
   * getOutputMaxSNASession assembles the SNASESSIONLIMIT white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputMaxSNASession() {
    return ("    " + SNASESSIONLIMIT_NAME + "=" + maxSNASession + NEWLINE);
  }

  /**
   * getOutputModeName assembles the MODENAME white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputModeName() {
    String mode;

    // An empty mode name is written as "*". Reading the file back stores "*", so a write and read
    // turns "" into "*".
    if (modeName.equals("")) {
      mode = "*";
    } else {
      mode = modeName;
    }

    return ("    " + MODENAME_NAME + "=" + mode + NEWLINE);
  }

  /**
   * getOutputPacingSize assembles the SNAPACINGSIZE white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputPacingSize() {
    return ("    " + SNAPACINGSIZE_NAME + "=" + pacingSize + NEWLINE);
  }

  /**
   * getOutputPartnerLUName assembles the NETNAME white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputPartnerLUName() {
    return ("    " + PARTNERLU_NAME + "=" + PartnerLUName + NEWLINE);
  }

  public int getPacingSize() {
    return (pacingSize);
  }

  public String getPartnerLUName() {
    return (PartnerLUName);
  }

  @Override
  public boolean readSection(LineNumberReader lnr) {
    // Nested sections are not allowed inside a server
    return false;
  }

  public void setLocalLUName(String newName) {
    localLUName = newName;
  }

  public void setLUAddressMask(String newAddressMask) {
    LUAddressMask = newAddressMask;
  }

  public void setMaxSNARUsize(int newMax) {
    maxSNARUsize = newMax;
  }

  public void setMaxSNASession(int newMax) {
    maxSNASession = newMax;
  }

  public void setModeName(String newModeName) {
    modeName = newModeName;
  }

  public void setPacingSize(int size) {
    pacingSize = size;
  }

  public void setPartnerLUName(String newName) {
    PartnerLUName = newName;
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
      Trace.trace(2, this, "Creating TCP62 server settings");
    }

    try {
      // Write the section header
      osw.write("SECTION SERVER = " + getServerName() + NEWLINE);

      // Call super class
      outputSettings(osw);

      // Optional lines may be empty strings. PROTOCOL is written after the options in this
      // section.
      osw.write(getOutputLocalLUName());
      osw.write(getOutputLUAddressMask());
      osw.write(getOutputMaxSNARUsize());
      osw.write(getOutputMaxSNASession());
      osw.write(getOutputModeName());
      osw.write(getOutputPacingSize());
      osw.write(getOutputPartnerLUName());

      // Create the protocol section
      osw.write("    PROTOCOL=" + PROTOCOL_NAME + NEWLINE);

      osw.write("ENDSECTION" + NEWLINE + NEWLINE);

    } catch (IOException saveerr) {
      // A write failure returns false, not an exception. Lines already written stay in the writer.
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
