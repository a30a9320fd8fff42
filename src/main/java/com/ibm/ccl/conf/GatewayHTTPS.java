package com.ibm.ccl.conf;

import com.ibm.ccl.util.Scrambler;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

/**
 * HTTPS counterpart of GatewayHTTP, with added keyring, client authentication and keyring password
 * options. After parsing, the password field holds the descrambled form. The password is scrambled
 * only when rendered for output.
 */
public class GatewayHTTPS extends IniSubSection {

	/**
	 * Class version information
	 */
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/GatewayHTTPS.java, "
			+ "client_code, " + "c000 1.8 02/03/20 13:13:12";

	static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 "
			+ "(c) Copyright IBM Corp. 1999, 2014 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract "
			+ "with IBM Corp.";

	// Option values
	int port = 443;
	/**
	 * These values, and port 443 above (the standard HTTPS port), stay in effect when an option is
	 * absent or has no value. keyring and keyringpw start empty.
	 */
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

	// Protocol data
	protected static final String PROTOCOLHANDLER = "protocol@https.handler=com.ibm.ctg.server.HttpsHandler";
	protected static final String PROTOCOLSETTINGS = "protocol@https.parameters";

	// Possible protocol option names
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

	/**
	 * Constructor.
	 * 
	 */
	public GatewayHTTPS() {
	}

	/**
	 * Constructor. Interperet out the options to initialize the values.
	 * 
	 * @param options
	 *            String that stores the option values.
	 */
	public GatewayHTTPS(String options) {
		// Uses the same parsing rules as GatewayHTTP. The rules are: empty tokens are dropped,
		// names match case-insensitively, unknown names are ignored, the last duplicate wins, and
		// a null string throws NullPointerException.
		Trace.entry(this, "GatewayHTTPS(String options)");

		// Split up the options by the semicolon delimiter
		StringTokenizer st = new StringTokenizer(options, ";");

		Option opt = null;

		// Parse out each option name and value
		while (st.hasMoreTokens()) {
			// Convert the string into a option value
			opt = Config.convertLineToOption(st.nextToken());

			if (opt.name != null) {
				if (opt.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
					if (opt.value != null) {
						setConnecttimeout(opt.getValueAsInt());
					}
				} else if (opt.name.equalsIgnoreCase(DROPWORKING_NAME)) {
					if (opt.value == null) {
						setDropworking(true);
					} else {
						setDropworking(opt.getValueAsBool());
					}
				} else if (opt.name.equalsIgnoreCase(IDLETIMEOUT_NAME)) {
					if (opt.value != null) {
						setIdletimeout(opt.getValueAsInt());
					}
				} else if (opt.name.equalsIgnoreCase(PINGFREQUENCY_NAME)) {
					if (opt.value != null) {
						setPingfrequency(opt.getValueAsInt());
					}
				} else if (opt.name.equalsIgnoreCase(PORT_NAME)) {
					if (opt.value != null) {
						setPort(opt.getValueAsInt());
					}
				} else if (opt.name.equalsIgnoreCase(REQUIRESECURITY_NAME)) {
					if (opt.value == null) {
						setRequiresecurity(true);
					} else {
						setRequiresecurity(opt.getValueAsBool());
					}
				} else if (opt.name.equalsIgnoreCase(SOLINGER_NAME)) {
					if (opt.value != null) {
						setSolinger(opt.getValueAsInt());
					}
				} else if (opt.name.equalsIgnoreCase(SOTIMEOUT_NAME)) {
					if (opt.value != null) {
						setSotimeout(opt.getValueAsInt());
					}
				} else if (opt.name.equalsIgnoreCase(KEYRING_NAME)) {
					if (opt.value != null) {
						setKeyring(opt.value);
					}
				} else if (opt.name.equalsIgnoreCase(CLIENTAUTH_NAME)) {
					// Unlike dropworking, a bare clientauth with no value leaves the setting
					// unchanged. The same holds for keyringpwscrambled.
					if (opt.value != null) {
						setClientauth(opt.getValueAsBool());
					}
				} else if (opt.name.equalsIgnoreCase(KEYRINGPW_NAME)) {
					// Stored exactly as read. Descrambling waits until every token is parsed,
					// because keyringpwscrambled may appear before or after keyringpw.
					if (opt.value != null) {
						setKeyringpw(opt.value);
					}
				} else if (opt.name.equalsIgnoreCase(KEYRINGPWSCRAMBLED_NAME)) {
					if (opt.value != null) {
						setKeyringpwscrambled(opt.getValueAsBool());
					}
				}
			}
		}

		// Descramble the keyringpw if necessary.
		// And then set it scrambled because we will be writing
		// out the file with a scrambeled flag!
		if (keyringpwscrambled) {
			// If Scrambler rejects the value with IllegalArgumentException, the password is reset
			// to empty instead of keeping the undecoded text.
			try {
				setKeyringpw(Scrambler.descramble(keyringpw));
			} catch (IllegalArgumentException iae) {
				Trace.trace(2, this, iae.getMessage());
				// set this to nothing
				setKeyringpw("");
			}
		}
		// The flag is forced true whether or not the input was scrambled. An object built from an
		// options string therefore always writes its password scrambled, and a plain-text password
		// is written back scrambled. The no-argument constructor leaves the flag false, so its
		// password is written as it is.
		setKeyringpwscrambled(true);

		Trace.exit(this, "GatewayHTTPS(String options)");
	}

	/**
	 * This method retrieves the value of the clientauth option.
	 * 
	 * @return true or false
	 */
	public boolean getClientauth() {
		return clientauth;
	}

	/**
	 * This method is to get the connecttimeout value.
	 * 
	 * @return Returns the connecttimeout value.
	 */
	public int getConnecttimeout() {
		return connecttimeout;
	}

	/**
	 * This method retrieves the value of the dropworking option.
	 * 
	 * @return true or false
	 */
	public boolean getDropworking() {
		return dropworking;
	}

	/**
	 * This method is to get the idletimeout value.
	 * 
	 * @return Returns the idletimeout value.
	 */
	public int getIdletimeout() {
		return idletimeout;
	}

	/**
	 * This method retrieves the value of the keyring option.
	 * 
	 * @return A string value for the keyring option.
	 */
	public String getKeyring() {
		return keyring;
	}

	/**
	 * This method retrieves the value of the keyringpw option.
	 * 
	 * @return A string value for the keyringpw option.
	 */
	public String getKeyringpw() {
		return keyringpw;
	}

	/**
	 * This method will tell whether the KeyringPW password is scrambled or not.
	 * 
	 * @return true or false for the keyring password scramble setting.
	 */
	public boolean getKeyringpwscrambled() {
		return keyringpwscrambled;
	}

	/**
	 * This method returns the clientauth option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value for the clientauth option.
	 */
	protected String getOutputClientauth() {
		String out = "";
		if (clientauth) {
			// clientauth and keyringpwscrambled are written as "=on" rather than as a bare name.
			// The constructor ignores these two options when they have no value.
			out = CLIENTAUTH_NAME + "=on;";
		}
		return out;
	}

	/**
	 * This method returns the connecttimeout option, in the format to be output
	 * to the ini file.
	 * 
	 * @return A string value of connecttimeout.
	 */
	protected String getOutputConnecttimeout() {
		return "connecttimeout=" + connecttimeout + ";";
	}

	/**
	 * This method returns the dropworking option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value of dropworking.
	 */
	protected String getOutputDropworking() {
		String out = "";
		if (dropworking) {
			out = DROPWORKING_NAME + ";";
		}
		return out;
	}

	/**
	 * This method returns the idletimout option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value of idletimout.
	 */
	protected String getOutputIdletimeout() {
		return "idletimeout=" + idletimeout + ";";
	}

	/**
	 * This method returns the keyring option, in the format to be output to the
	 * ini file.
	 * 
	 * @return A string value of the keyring option.
	 */
	protected String getOutputKeyring() {
		// Always written, even when keyring is empty, in which case it reads "keyring=;".
		return KEYRING_NAME + "=" + keyring + ";";
	}

	/**
	 * This method returns the keyringpw option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value for the keyringpw option.
	 */
	protected String getOutputKeyringpw() {
		// The field itself is never changed here. Scrambling happens only in the returned string,
		// so repeated writes do not scramble twice.
		String out = keyringpw;
		if (keyringpwscrambled) {
			out = Scrambler.scramble(keyringpw);
		}
		return KEYRINGPW_NAME + "=" + out + ";";
	}

	/**
	 * This method returns the keyringpwscrambled option, in the format to be
	 * output to the ini file.
	 * 
	 * @return A string value with the keyringpwscrambled option.
	 */
	protected String getOutputKeyringpwscrambled() {
		String out = "";
		if (keyringpwscrambled) {
			out = KEYRINGPWSCRAMBLED_NAME + "=on;";
		}
		return out;
	}

	/**
	 * This method returns the pingfrequency option, in the format to be output
	 * to the ini file.
	 * 
	 * @return A string value of pingfrequency.
	 */
	protected String getOutputPingfrequency() {
		return "pingfrequency=" + pingfrequency + ";";
	}

	/**
	 * This method returns the port option, in the format to be output to the
	 * ini file.
	 * 
	 * @return A string value of port.
	 */
	protected String getOutputPort() {
		return "port=" + port + ";";
	}

	/**
	 * This method returns the requiresecurity option, in the format to be
	 * output to the ini file.
	 * 
	 * @return A string value of requiresecurity.
	 */
	protected String getOutputRequiresecurity() {
		String out = "";
		if (requiresecurity) {
			out = REQUIRESECURITY_NAME + ";";
		}
		return out;
	}

	/**
	 * This method returns the solinger option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value of solinger.
	 */
	protected String getOutputSolinger() {
		return "solinger=" + solinger + ";";
	}

	/**
	 * This method returns the sotimeout option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value of sotimeout.
	 */
	protected String getOutputSotimeout() {
		return "sotimeout=" + sotimeout + ";";
	}

	/**
	 * This method is to get the pingfrequency value.
	 * 
	 * @return Returns the pingfrequency value.
	 */
	public int getPingfrequency() {
		return pingfrequency;
	}

	/**
	 * This method is to get the port value.
	 * 
	 * @return Returns the port value.
	 */
	public int getPort() {
		return port;
	}

	/**
	 * This method is to get the requiresecurity value.
	 * 
	 * @return Returns the requiresecurity value.
	 */
	public boolean getRequiresecurity() {
		return requiresecurity;
	}

	/**
	 * This method is to get the solinger value.
	 * 
	 * @return Returns the solinger value.
	 */
	public int getSolinger() {
		return solinger;
	}

	/**
	 * This method is to get the sotimeout value.
	 * 
	 * @return Returns the sotimeout value.
	 */
	public int getSotimeout() {
		return sotimeout;
	}

	/**
	 * This method is to set the clientauth option.
	 * 
	 * @param clientauth
	 *            value of true or false
	 */
	public void setClientauth(boolean clientauth) {
		this.clientauth = clientauth;
	}

	/**
	 * This method is to set the connecttimeout value.
	 * 
	 * @param connecttimeout
	 *            The connecttimeout value to be set.
	 */
	public void setConnecttimeout(int connecttimeout) {
		this.connecttimeout = connecttimeout;
	}

	/**
	 * This method is to set the dropworking value.
	 * 
	 * @param dropworking
	 *            The dropworking value to be set.
	 */
	public void setDropworking(boolean dropworking) {
		this.dropworking = dropworking;
	}

	/**
	 * This method is to set the idletimeout value.
	 * 
	 * @param idletimeout
	 *            The idletimeout value to be set.
	 */
	public void setIdletimeout(int idletimeout) {
		this.idletimeout = idletimeout;
	}

	/**
	 * This method sets the keyring option.
	 * 
	 * @param keyring
	 *            String value
	 */
	public void setKeyring(String keyring) {
		this.keyring = keyring;
	}

	/**
	 * This method sets the keyringpw option.
	 * 
	 * @param keyringpw
	 *            String value.
	 */
	public void setKeyringpw(String keyringpw) {
		this.keyringpw = keyringpw;
	}

	/**
	 * This method sets the keyringpwscrambled flag for the ini file.
	 * 
	 * @param keyringpwscrambled
	 *            true or false.
	 */
	public void setKeyringpwscrambled(boolean keyringpwscrambled) {
		this.keyringpwscrambled = keyringpwscrambled;
	}

	/**
	 * This method is to set the pingfrequency value.
	 * 
	 * @param pingfrequency
	 *            The pingfrequency value to be set.
	 */
	public void setPingfrequency(int pingfrequency) {
		this.pingfrequency = pingfrequency;
	}

	/**
	 * This method is to set the port value.
	 * 
	 * @param port
	 *            The port value to be set.
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * This method is to set the requiresecurity value.
	 * 
	 * @param requiresecurity
	 *            The requiresecurity value to be set.
	 */
	public void setRequiresecurity(boolean requiresecurity) {
		this.requiresecurity = requiresecurity;
	}

	/**
	 * This method is to set the solinger value.
	 * 
	 * @param solinger
	 *            The solinger value to be set.
	 */
	public void setSolinger(int solinger) {
		this.solinger = solinger;
	}

	/**
	 * This method is to set the sotimeout value.
	 * 
	 * @param sotimeout
	 *            The sotimeout value to be set.
	 */
	public void setSotimeout(int sotimeout) {
		this.sotimeout = sotimeout;
	}

	public String toString() {
		return "HTTPS";
	}

	/**
	 * This method writes all the data in the GatewayHTTPS section to the
	 * OutputStreamWriter that is passed in.
	 * 
	 * @param osw
	 *            OutputStreamWriter for the ini file we are writing.
	 * @return <code>true</code> if processing was successful,
	 *         <code>false</code> if an error or exception occured.
	 */
	public boolean writeSection(OutputStreamWriter osw) {
		boolean success = true;

		if (Trace.isOn)
			Trace.entry(this, "writeSection(OutputStreamWriter osw)");

		// Add the default settings
		if (Trace.isOn)
			Trace.trace(2, this, "Creating GatewayHTTP section");

		try {
			osw.write(NEWLINE);
			osw.write("    " + PROTOCOLHANDLER + NEWLINE);
			osw.write("    " + PROTOCOLSETTINGS + "=");
			osw.write(getOutputClientauth());
			osw.write(getOutputConnecttimeout());
			osw.write(getOutputDropworking());
			osw.write(getOutputIdletimeout());
			osw.write(getOutputKeyring());
			// keyringpw is written before its scrambled flag. When read back the order does not
			// matter, since the constructor descrambles only after the whole string is parsed.
			osw.write(getOutputKeyringpw());
			osw.write(getOutputKeyringpwscrambled());
			osw.write(getOutputPingfrequency());
			osw.write(getOutputPort());
			osw.write(getOutputRequiresecurity());
			osw.write(getOutputSolinger());
			osw.write(getOutputSotimeout());
			osw.write(NEWLINE);
		} catch (IOException e) {
			Trace.exception(this, "writeSection(OutputStreamWriter osw)", e);
			System.err.println("IOException occurred");
			e.printStackTrace(System.out);
			success = false;
		}

		return success;
	}

}
