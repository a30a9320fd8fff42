package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

/**
 * ServerTCP is a class which describes the data within a TCPIP node.
 * 
 */
public class ServerTCP extends Server {

  public static final String CLASS_VERSION =
      "@(#) java/com/ibm/ccl/conf/ServerTCP.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
  static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2016 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * These defaults stay in effect for any option missing from the section.
   */
  protected String hostname = "";
  protected int port = 0;
  protected int connectTimeout = 0;
  protected boolean encryptPassword = false;
  protected boolean keepAlive = false;

  protected static final String PROTOCOL_NAME = "TCPIP";
  protected static final String CONNECTTIMEOUT_NAME = "CONNECTTIMEOUT";
  protected static final String ENCRYPTPASSWORD_NAME = "ENCRYPTPASSWORD";
  protected static final String NETNAME_NAME = "NETNAME";
  protected static final String TCPKEEPALIVE_NAME = "TCPKEEPALIVE";
  protected static final String PORT_NAME = "PORT";

  /**
   * Constructor.
   */
  public ServerTCP() {
    super();

  }

  /*
   * Construct from LineNumberReader @param lnr LineNumberReader @param serverName server name
   */
  public ServerTCP(LineNumberReader lnr, String serverName) {
    super();

    Trace.entry(this, "ServerTCP(LineNumberReader lnr, String name)");

    setServerName(serverName);

    // An IOException ends reading without an error; options read so far are kept.
    try {
      String inString = lnr.readLine();

      while (inString != null && !inString.startsWith("ENDSECTION")) {
        Option option = Config.convertLineToOption(inString);

        // Lines that yield no option name or value are skipped.
        if (option.name != null && option.value != null) {
          Trace.trace(2, this, "Get valid option, name '" + option.name + "' value '" + option.value
              + "'");

          if (!checkCommonOption(option)) {
            // CONNECTTIMEOUT and PORT are converted with getValueAsInt. Any other option name that
            // the superclass does not take is only traced.
            if (option.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
              setConnectTimeout(option.getValueAsInt());
            } else if (option.name.equalsIgnoreCase(ENCRYPTPASSWORD_NAME)) {
              setEncryptPassword(option.getValueAsBool());
            } else if (option.name.equalsIgnoreCase(NETNAME_NAME)) {
              // For TCP the NETNAME key holds the host name.
              setHostname(option.value);
            } else if (option.name.equalsIgnoreCase(TCPKEEPALIVE_NAME)) {
              setKeepAlive(option.getValueAsBool());
            } else if (option.name.equalsIgnoreCase(PORT_NAME)) {
              setPort(option.getValueAsInt());
            } else {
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

    Trace.exit(this, "ServerTCP(LineNumberReader lnr, String name)");
  }

  public int getConnectTimeout() {
    return (connectTimeout);
  }

  public boolean getEncryptPassword() {
    return (encryptPassword);
  }

  public String getHostname() {
    return (hostname);
  }

  public boolean isKeepAlive() {
    return (keepAlive);
  }

  /**
   * getOutputConnectTimeout assembles the CONNECTTIMEOUT white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputConnectTimeout() {
    return ("    " + CONNECTTIMEOUT_NAME + "=" + connectTimeout + NEWLINE);
  }

  /**
   * getOutputEncryptPassword assembles the ENCRYPTPASSWORD white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputEncryptPassword() {
    // Written as Y or N, and N unless the flag is set.
    String format = ENCRYPTPASSWORD_NAME + "=" + "N";

    if (encryptPassword) {
      format = ENCRYPTPASSWORD_NAME + "=" + "Y";
    }
    return ("    " + format + NEWLINE);
  }

  /**
   * getOutputHostname assembles the NETNAME white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputHostname() {
    return ("    " + NETNAME_NAME + "=" + hostname + NEWLINE);
  }

  /**
   * getOutputKeepAlive assembles the TCPKEEPALIVE white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputKeepAlive() {
    String format = TCPKEEPALIVE_NAME + "=N";

    if (keepAlive) {
      format = TCPKEEPALIVE_NAME + "=Y";
    }
    return ("    " + format + NEWLINE);
  }

  /**
   * getOutputPort assembles the PORT white space and option
   * 
   * @return Option to write to configuration file
   */
  protected String getOutputPort() {
    return ("    " + PORT_NAME + "=" + port + NEWLINE);
  }

  public int getPort() {
    return (port);
  }

  @Override
  public boolean readSection(LineNumberReader lnr) {
    // Nested sections are not allowed inside a server
    return false;
  }

  public void setConnectTimeout(int newConnectTimeout) {
    connectTimeout = newConnectTimeout;
  }

  public void setEncryptPassword(boolean newEncryptPassword) {
    encryptPassword = newEncryptPassword;
  }

  public void setHostname(String newHostname) {
    hostname = newHostname;
  }

  public void setKeepAlive(boolean newKeepAlive) {
    keepAlive = newKeepAlive;
  }

  public void setPort(int newPort) {
    port = newPort;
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
      Trace.trace(2, this, "Creating TCP server settings");
    }

    try {
      // Write the section header
      osw.write("SECTION SERVER = " + getServerName() + NEWLINE);

      // Call super class
      outputSettings(osw);

      osw.write(getOutputInitialTransid());
      osw.write(getOutputModelTerminal());
      osw.write(getOutputRegion());
      osw.write(getOutputUpperCaseSecurity());

      // Create the protocol section
      osw.write("    PROTOCOL=" + PROTOCOL_NAME + NEWLINE);

      osw.write(getOutputHostname());
      osw.write(getOutputPort());
      osw.write(getOutputConnectTimeout());
      osw.write(getOutputKeepAlive());
      osw.write(getOutputEncryptPassword());

      osw.write("ENDSECTION" + NEWLINE + NEWLINE);

    } catch (IOException saveerr) {
      // A write failure returns false, not an exception. A partial section may already be in the
      // writer.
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
