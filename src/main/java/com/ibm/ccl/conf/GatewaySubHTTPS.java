/*
 * Holds the settings of an HTTPS subsection in the gateway configuration and converts them between
 * that text form and typed fields. The LineNumberReader constructor reads lines up to
 * ENDSUBSECTION, turns each into an Option through Config.convertLineToOption and passes known
 * names to the setters. It then descrambles the key ring password if the input marked it
 * scrambled. writeSection writes port, bind, client authentication and any cipher suites back
 * inside a SUBSECTION HTTPS block.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Scrambler;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;
import java.util.Vector;

public class GatewaySubHTTPS extends IniSubSection
{
  public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/GatewaySubHTTPS.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";




  /**
   * Default port, kept when no Port line is read or its line has no value.
   */
  private int port = 2443;
  private String bind = "";
  protected static final String KEYRING_NAME = "keyring";
  protected static final String KEYRINGPW_NAME = "keyringpw";
  protected static final String KEYRINGPWSCRAMBLED_NAME = "keyringpwscrambled";
  private String keyRing = "";
  private String keyRingPw = "";
  private boolean keyRingPwScrambled = false;
  private boolean clientauth = false;
  /**
   * Null means no cipher list is set; getOutputCipherSuites then yields an empty string and
   * writeSection leaves that line out.
   */
  private String[] cipherSuites = null;
  boolean esmKeyring = false;
  boolean hwcrypt = false;
  boolean invalidParms = false;
  protected static final String PORT_NAME = "port";
  protected static final String BIND_NAME = "bind";
  protected static final String CLIENTAUTH_NAME = "clientauth";
  protected static final String CIPHERSUITES_NAME = "ciphersuites";

  public GatewaySubHTTPS() {}

  /**
   * The reader must be positioned just after the subsection header; this consumes lines up to and
   * including the ENDSUBSECTION line (matched after trimming, case-insensitively), or to end of
   * stream.
   */
  public GatewaySubHTTPS(LineNumberReader lnr)
    throws IOException
  {
    Trace.entry(this, "GatewaySubHTTPS(LineNumberReader lnr)");
    String line = lnr.readLine();

    while ((line != null) && 
      (!line.trim().toUpperCase().equals("ENDSUBSECTION"))) {
      // Lines whose Option has no name are skipped; for repeated names the last line wins.
      Option option = Config.convertLineToOption(line);
      if (option.name != null) {
        if (option.name.equalsIgnoreCase("port")) {
          if (option.value != null) {
            setPort(option.getValueAsInt());
          }
        }
        else if (option.name.equalsIgnoreCase("bind")) {
          // A bind value starting with '#' is ignored, so bind keeps its previous value ("" by
          // default).
          if ((option.value != null) && (!option.value.startsWith("#")))
          {
            setBind(option.value);
          }


        }
        else if (option.name.equalsIgnoreCase("keyring")) {
          if (option.value != null) {
            setKeyring(option.value);
          }
        }
        else if (option.name.equalsIgnoreCase("clientauth")) {
          if (option.value != null) {
            setClientauth(option.getValueAsBool());
          }
        }
        else if (option.name.equalsIgnoreCase("keyringpw")) {
          if (option.value != null) {
            setKeyringpw(option.value);
          }
        }
        else if (option.name.equalsIgnoreCase("keyringpwscrambled")) {
          if (option.value != null) {
            setKeyringpwscrambled(option.getValueAsBool());
          }
        } else if (option.name.equalsIgnoreCase("ciphersuites") && (option.value != null)) {
          // StringTokenizer drops empty tokens, so "A,,B" gives {"A","B"}; a value of "," gives an
          // empty array, which the output method treats like null.
          StringTokenizer st = new StringTokenizer(option.value, ",");
          Vector cs = new Vector();

          while (st.hasMoreTokens()) {
            cs.add(st.nextToken());
          }

          this.cipherSuites = (String[])cs.toArray(new String[0]);
        }

      }

      line = lnr.readLine();
    }

    // Descrambling runs after the loop, so the keyringpw and keyringpwscrambled lines may appear
    // in either order; a password that Scrambler rejects is replaced by "".
    if (this.keyRingPwScrambled) {
      try {
        setKeyringpw(Scrambler.descramble(this.keyRingPw));
      } catch (IllegalArgumentException iae) {
        Trace.trace(2, this, iae.getMessage());
        setKeyringpw("");
      }
    }

    // The flag ends up true whatever the input said, while keyRingPw now holds the descrambled
    // value.
    setKeyringpwscrambled(true);
    Trace.exit(this, "GatewaySubHTTPS()");
  }

  public boolean getClientauth()
  {
    return this.clientauth;
  }

  public String getKeyRing()
  {
    return this.keyRing;
  }

  public String getKeyRingPw()
  {
    return this.keyRingPw;
  }

  public boolean getKeyRingPwScrambled()
  {
    return this.keyRingPwScrambled;
  }

  public boolean hasInvalidParms()
  {
    return this.invalidParms;
  }

  protected String getOutputClientauth()
  {
    String result = "";
    if (this.clientauth)
      result = "ClientAuth=on";
    else {
      result = "ClientAuth=off";
    }
    return result;
  }

  protected String getOutputPort()
  {
    return "Port=" + this.port;
  }

  protected String getOutputBind() {
    // Only the written value is trimmed; getBind still returns the stored string with any spaces.
    return "Bind=" + this.bind.trim();
  }

  /**
   * Example: {"A","B"} gives "Ciphersuites=A,B"; null or an empty array gives "".
   */
  protected String getOutputCipherSuites()
  {
    StringBuffer sb = new StringBuffer("");

    if ((this.cipherSuites != null) && (this.cipherSuites.length > 0)) {
      sb.append("Ciphersuites=");
      for (int x = 0; x < this.cipherSuites.length; x++) {
        if (x > 0) {
          sb.append(",");
        }

        sb.append(this.cipherSuites[x]);
      }
    }

    return sb.toString();
  }

  public int getPort() {
    return this.port;
  }

  public String getBind() {
	    return this.bind;
	  }

  public void setClientauth(boolean clientauth)
  {
    this.clientauth = clientauth;
  }

  public void setKeyring(String keyring) {
    this.keyRing = keyring;
  }

  public void setKeyringpw(String keyringpw) {
    this.keyRingPw = keyringpw;
  }

  public void setKeyringpwscrambled(boolean keyringScrambled) {
    this.keyRingPwScrambled = keyringScrambled;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setBind(String bind) {
	    this.bind = bind;
	  }
  public String toString() {
    return "HTTPS";
  }

  /**
   * Returns false if any write throws, in which case the block may be only partly written; each
   * setting sits on its own line, indented eight spaces.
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
      osw.write("    SUBSECTION HTTPS");
      osw.write(IniSubSection.NEWLINE);
      osw.write("        " + getOutputPort());
      osw.write(IniSubSection.NEWLINE);
      osw.write("        " + getOutputBind());
      osw.write(IniSubSection.NEWLINE);
      osw.write("        " + getOutputClientauth());

      // The cipher string is built twice, once for this emptiness test and again for the write.
      if (getOutputCipherSuites().length() != 0) {
        osw.write(IniSubSection.NEWLINE);
        osw.write("        " + getOutputCipherSuites());
      }
      osw.write(IniSubSection.NEWLINE);
      osw.write("    ENDSUBSECTION");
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

  public String[] getCipherSuites()
  {
    return this.cipherSuites;
  }

  /**
   * An empty array is stored as null, so getCipherSuites never returns a zero-length array set
   * through this method.
   */
  public void setCipherSuites(String[] cipherSuites) {
    if ((cipherSuites != null) && (cipherSuites.length == 0))
      this.cipherSuites = null;
    else
      this.cipherSuites = cipherSuites;
  }
}
