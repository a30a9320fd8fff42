/*
 * Holds the parameters of the systemssl_https protocol handler, which the configuration stores as
 * one semicolon-separated string of name=value pairs and bare flags. The String constructor splits
 * that string on ';', turns each piece into an Option and applies known names through the setters,
 * leaving the field defaults for anything absent. After parsing, a password marked scrambled is
 * descrambled, and the flag is then set to true. writeSection writes the handler line, then
 * rebuilds the parameters string from the getOutput* methods in a fixed alphabetical order,
 * scrambling the password again whenever the flag is set.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Scrambler;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

public class GatewaySystemHTTPS extends IniSubSection
{
  public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/GatewaySystemHTTPS.java, client_code, c000 1.8 02/03/20 13:13:15";





  /**
   * These defaults stay in effect for any option missing from the parameter string.
   */
  int port = 443;
  int sotimeout = 1000;
  int connecttimeout = 2000;
  int idletimeout = 120000;
  int pingfrequency = 60000;
  boolean dropworking = false;
  int solinger = 0;
  boolean requiresecurity = false;
  String keyring = "";
  String keyringpw = "";
  boolean clientauth = false;
  boolean keyringpwscrambled = false;
  protected static final String PROTOCOLHANDLER = "protocol@systemssl_https.handler=com.ibm.ctg.server.GskHttpsHandler";
  protected static final String PROTOCOLSETTINGS = "protocol@systemssl_https.parameters";
  protected static final String CONNECTTIMEOUT_NAME = "connecttimeout";
  protected static final String DROPWORKING_NAME = "dropworking";
  protected static final String IDLETIMEOUT_NAME = "idletimeout";
  protected static final String PINGFREQUENCY_NAME = "pingfrequency";
  protected static final String PORT_NAME = "port";
  protected static final String REQUIRESECURITY_NAME = "requiresecurity";
  protected static final String SOLINGER_NAME = "solinger";
  protected static final String SOTIMEOUT_NAME = "sotimeout";
  protected static final String KEYRING_NAME = "keyring";
  protected static final String CLIENTAUTH_NAME = "clientauth";
  protected static final String KEYRINGPW_NAME = "keyringpw";
  protected static final String KEYRINGPWSCRAMBLED_NAME = "keyringpwscrambled";

  public GatewaySystemHTTPS() {}

  /**
   * Example: "port=443;dropworking" gives two options, setting port to 443 and dropworking to
   * true; empty segments between separators are skipped by StringTokenizer.
   */
  public GatewaySystemHTTPS(String parameterString)
  {
    Trace.entry(this, "GatewayHTTPS(String options)");
    StringTokenizer st = new StringTokenizer(parameterString, ";");
    while (st.hasMoreTokens()) {
      // Pieces that produce no option name are ignored, and a name given twice keeps its last
      // value.
      Option option = Config.convertLineToOption(st.nextToken());
      if (option.name != null) {
        if (option.name.equalsIgnoreCase("connecttimeout")) {
          if (option.value != null) {
            setConnecttimeout(option.getValueAsInt());
          }
        }
        else if (option.name.equalsIgnoreCase("dropworking")) {
          // A bare flag with no value turns it on, which matches the "dropworking;" form written
          // by getOutputDropworking.
          if (option.value == null) {
            setDropworking(true);
          } else {
            setDropworking(option.getValueAsBool());
          }
        } else if (option.name.equalsIgnoreCase("idletimeout")) {
          if (option.value != null) {
            setIdletimeout(option.getValueAsInt());
          }
        } else if (option.name.equalsIgnoreCase("pingfrequency")) {
          if (option.value != null) {
            setPingfrequency(option.getValueAsInt());
          }
        } else if (option.name.equalsIgnoreCase("port")) {
          if (option.value != null) {
            setPort(option.getValueAsInt());
          }
        } else if (option.name.equalsIgnoreCase("requiresecurity")) {
          // As with dropworking, a bare requiresecurity enables it so the written form reads back
          // the same.
          if (option.value == null) {
            setRequiresecurity(true);
          } else {
            setRequiresecurity(option.getValueAsBool());
          }

        }
        else if (option.name.equalsIgnoreCase("solinger")) {
          if (option.value != null) {
            setSolinger(option.getValueAsInt());
          }
        } else if (option.name.equalsIgnoreCase("sotimeout")) {
          if (option.value != null) {
            setSotimeout(option.getValueAsInt());
          }

        }
        else if (option.name.equalsIgnoreCase("keyring")) {
          if (option.value != null) {
            setKeyring(option.value);
          }
        } else if (option.name.equalsIgnoreCase("clientauth")) {
          if (option.value != null) {
            setClientauth(option.getValueAsBool());
          }

        }
        else if (option.name.equalsIgnoreCase("keyringpw")) {
          if (option.value != null) {
            setKeyringpw(option.value);
          }
        } else if (option.name.equalsIgnoreCase("keyringpwscrambled")) {
          if (option.value != null) {
            setKeyringpwscrambled(option.getValueAsBool());
          }
        }
      }
    }
    // Runs after all pieces are parsed, so the order of keyringpw and keyringpwscrambled in the
    // string does not matter; if Scrambler rejects the value with IllegalArgumentException, the
    // password becomes "".
    if (this.keyringpwscrambled) {
      try {
        setKeyringpw(Scrambler.descramble(this.keyringpw));
      } catch (IllegalArgumentException iae) {
        Trace.trace(2, this, iae.getMessage());
        setKeyringpw("");
      }
    }

    // From here on keyringpw holds the plain value and the flag is true, so getOutputKeyringpw
    // scrambles it again on write.
    setKeyringpwscrambled(true);
    Trace.exit(this, "GatewayHTTPS(String options)");
  }

  public boolean getClientauth()
  {
    return this.clientauth;
  }

  public int getConnecttimeout() {
    return this.connecttimeout;
  }

  public boolean getDropworking() {
    return this.dropworking;
  }

  public int getIdletimeout() {
    return this.idletimeout;
  }

  public String getKeyring() {
    return this.keyring;
  }

  public String getKeyringpw() {
    return this.keyringpw;
  }

  public boolean getKeyringpwscrambled() {
    return this.keyringpwscrambled;
  }

  /**
   * Written only when on; when absent, the constructor leaves clientauth at its default false, so
   * the setting survives a write and reread.
   */
  protected String getOutputClientauth()
  {
    String result = "";
    if (this.clientauth) {
      result = "clientauth=on;";
    }
    return result;
  }

  protected String getOutputConnecttimeout() {
    return "connecttimeout=" + this.connecttimeout + ";";
  }

  /**
   * Emitted as a bare flag with no "=on", which the constructor reads as true.
   */
  protected String getOutputDropworking()
  {
    String result = "";
    if (this.dropworking) {
      result = "dropworking;";
    }
    return result;
  }

  protected String getOutputIdletimeout() {
    return "idletimeout=" + this.idletimeout + ";";
  }

  protected String getOutputKeyring() {
    return "keyring=" + this.keyring + ";";
  }

  /**
   * Scrambles the in-memory value only for output; the field itself is unchanged. With the flag
   * false (default constructor or setKeyringpwscrambled(false)), the password is written as
   * stored.
   */
  protected String getOutputKeyringpw() {
    String password = this.keyringpw;

    if (this.keyringpwscrambled) {
      password = Scrambler.scramble(this.keyringpw);
    }
    return "keyringpw=" + password + ";";
  }

  /**
   * Written only when set, so a password written unscrambled carries no flag and is not
   * descrambled on reload.
   */
  protected String getOutputKeyringpwscrambled()
  {
    String result = "";
    if (this.keyringpwscrambled) {
      result = "keyringpwscrambled=on;";
    }
    return result;
  }

  protected String getOutputPingfrequency() {
    return "pingfrequency=" + this.pingfrequency + ";";
  }

  protected String getOutputPort() {
    return "port=" + this.port + ";";
  }

  /**
   * Written as a bare flag, like dropworking.
   */
  protected String getOutputRequiresecurity()
  {
    String result = "";

    if (this.requiresecurity) {
      result = "requiresecurity;";
    }
    return result;
  }

  protected String getOutputSolinger() {
    return "solinger=" + this.solinger + ";";
  }

  protected String getOutputSotimeout() {
    return "sotimeout=" + this.sotimeout + ";";
  }

  public int getPingfrequency() {
    return this.pingfrequency;
  }

  public int getPort() {
    return this.port;
  }

  public boolean getRequiresecurity() {
    return this.requiresecurity;
  }

  public int getSolinger() {
    return this.solinger;
  }

  public int getSotimeout() {
    return this.sotimeout;
  }

  public void setClientauth(boolean clientauth) {
    this.clientauth = clientauth;
  }

  public void setConnecttimeout(int connecttimeout) {
    this.connecttimeout = connecttimeout;
  }

  public void setDropworking(boolean dropworking) {
    this.dropworking = dropworking;
  }

  public void setIdletimeout(int idletimeout) {
    this.idletimeout = idletimeout;
  }

  public void setKeyring(String keyring) {
    this.keyring = keyring;
  }

  public void setKeyringpw(String keyringpw) {
    this.keyringpw = keyringpw;
  }

  public void setKeyringpwscrambled(boolean keyringpwscrambled) {
    this.keyringpwscrambled = keyringpwscrambled;
  }

  public void setPingfrequency(int pingfrequency) {
    this.pingfrequency = pingfrequency;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setRequiresecurity(boolean requiresecurity) {
    this.requiresecurity = requiresecurity;
  }

  public void setSolinger(int solinger) {
    this.solinger = solinger;
  }

  public void setSotimeout(int sotimeout) {
    this.sotimeout = sotimeout;
  }

  public String toString() {
    return "HTTPS";
  }

  /**
   * Returns false if any write throws. With default values and clientauth on, the parameters line
   * reads
   * "clientauth=on;connecttimeout=2000;idletimeout=120000;keyring=...;keyringpw=...;pingfrequency=60000;port=443;solinger=0;sotimeout=1000;".
   */
  public boolean writeSection(OutputStreamWriter osw) {
    boolean ok = true;
    if (Trace.isOn)
      Trace.entry(this, "writeSection(OutputStreamWriter osw)");
    if (Trace.isOn) {
      Trace.trace(2, this, "Creating GatewayHTTP section");
    }
    try
    {
      osw.write(IniSubSection.NEWLINE);
      osw.write("    protocol@systemssl_https.handler=com.ibm.ctg.server.GskHttpsHandler" + IniSubSection.NEWLINE);
      // Every fragment ends in ';', so the pieces are simply concatenated and split apart again by
      // the String constructor; flags that are off add nothing.
      osw.write("    protocol@systemssl_https.parameters=");
      osw.write(getOutputClientauth());
      osw.write(getOutputConnecttimeout());
      osw.write(getOutputDropworking());
      osw.write(getOutputIdletimeout());
      osw.write(getOutputKeyring());
      osw.write(getOutputKeyringpw());
      osw.write(getOutputKeyringpwscrambled());
      osw.write(getOutputPingfrequency());
      osw.write(getOutputPort());
      osw.write(getOutputRequiresecurity());
      osw.write(getOutputSolinger());
      osw.write(getOutputSotimeout());
      osw.write(IniSubSection.NEWLINE);
    }
    catch (IOException ioe) {
      Trace.exception(this, "writeSection(OutputStreamWriter osw)", ioe);
      System.err.println("IOException occurred");
      ioe.printStackTrace(System.out);
      ok = false;
    }

    return ok;
  }
}
