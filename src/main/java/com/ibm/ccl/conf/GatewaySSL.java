/*
 * Holds the settings of an SSL protocol handler, reads them from a ';' separated string of
 * name=value options and writes them back as one handler line followed by one parameters line. The
 * parsing constructor turns each token into an Option with Config.convertLineToOption, matches its
 * name without regard to case and stores the value through the matching setter, so any option that
 * is absent keeps its field default. After every token is read, a password flagged as scrambled is
 * descrambled in place. writeSection then joins the getOutput fragments in a fixed order, and each
 * fragment ends in ';' or is empty.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.iface.ConfigTool;
import com.ibm.ccl.util.Scrambler;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This section comes from the [Gateway] SSL section found in the ctg.ini file.
 */
public class GatewaySSL extends IniSubSection {

	/**
	 * Class version identification
	 */
	public static final String CLASS_VERSION =
		"@(#) java/com/ibm/ccl/conf/GatewaySSL.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String copyright_notice =
		"Licensed Materials - Property of IBM" + " 5724-I81,5725-B65"
			+ " (c) Copyright IBM Corp. 1999, 2014"
			+ " All Rights Reserved."
			+ " US Government Users Restricted Rights -"
			+ " Use, duplication or disclosure restricted by"
			+ " GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Defaults that stay in force when the options string lacks the option; the numeric ones are
	 * always written back, so a default becomes explicit after the first save.
	 */
	int port = 8050;
	String bind = "";
	int connecttimeout = 2000;
	int idletimeout = 600000;
	int pingfrequency = 60000;
	boolean dropworking = false;
	int solinger = 0;
	boolean requiresecurity = false;

	protected static final String KEYRING_NAME = "keyring";
	protected static final String KEYRINGPW_NAME = "keyringpw";
	protected static final String KEYRINGPWSCRAMBLED_NAME = "keyringpwscrambled";
	private String keyRing = "";
	private String keyRingPw = "";
	private boolean keyRingPwScrambled = false;
	
	boolean clientauth = false;
	/**
	 * Null means no ciphersuites option was given; setCipherSuites also turns an empty array into
	 * null, so null is the only "no list" state getOutputCipherSuites has to handle.
	 */
	String[] cipherSuites = null;

	private static final String str128bitOnly = "128bitonly";
	/**
	 * The 128bitonly keyword in a ciphersuites value is replaced by these three names, in this
	 * order.
	 */
	private static final String[] ciphersFor128Bit = {
		"SSL_RSA_WITH_RC4_128_MD5",
		"SSL_RSA_WITH_RC4_128_SHA",
		"SSL_DHE_DSS_WITH_RC4_128_SHA"
	};
	
	/*
	 * Indicates if the keyring is configured as an ESM-located keyring.
	 * Default value is false.
	 */
	boolean esmKeyring = false;
	boolean hwcrypt = false;

	boolean invalidParms = false;

	// CONSTANTS
	protected static final String PROTOCOLHANDLER =
		"protocol@ssl.handler=com.ibm.ctg.server.SslHandler";
	protected static final String PROTOCOLSETTINGS = "protocol@ssl.parameters";

	protected static final String CONNECTTIMEOUT_NAME = "connecttimeout";
	protected static final String DROPWORKING_NAME = "dropworking";
	protected static final String IDLETIMEOUT_NAME = "idletimeout";
	protected static final String PINGFREQUENCY_NAME = "pingfrequency";
	protected static final String PORT_NAME = "port";
	protected static final String BIND_NAME = "bind";
	protected static final String REQUIRESECURITY_NAME = "requiresecurity";
	protected static final String SOLINGER_NAME = "solinger";
	protected static final String SOTIMEOUT_NAME = "sotimeout";
	protected static final String CLIENTAUTH_NAME = "clientauth";
	protected static final String CIPHERSUITES_NAME = "ciphersuites";

	/**
	 * GatewaySSL constructor comment.
	 */
	public GatewaySSL() {
		super();
	}

	/**
	 * Builds the section from a ';' separated parameter string.
	 */
	public GatewaySSL(String options) {
		Trace.entry(this, "GatewaySSL(String options)");

		// StringTokenizer skips empty tokens, so "port=1;;bind=x" yields two options, not three.
		StringTokenizer st = new StringTokenizer(options, ";");

		while (st.hasMoreTokens()) {
			Option opt = Config.convertLineToOption(st.nextToken());

			// Tokens whose name is null are skipped, and names that match no case below are
			// dropped without error.
			if (opt.name != null) {
				// Process each token one by one.
				if (opt.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
					if (opt.value != null) {
						// A name with no value leaves the field at its current value rather than
						// resetting it.
						setConnecttimeout(opt.getValueAsInt());
					}
					continue;
				}
				if (opt.name.equalsIgnoreCase(DROPWORKING_NAME)) {
					// Flags accept a bare name as true, which matches the bare "dropworking;" that
					// getOutputDropworking writes, so a flag survives a write and re-read.
					if (opt.value == null) {
						setDropworking(true);
					} else {
						setDropworking(opt.getValueAsBool());
					}
					continue;
				}
				if (opt.name.equalsIgnoreCase(IDLETIMEOUT_NAME)) {
					if (opt.value != null) {
						setIdletimeout(opt.getValueAsInt());
					}
					continue;
				}
				if (opt.name.equalsIgnoreCase(PINGFREQUENCY_NAME)) {
					if (opt.value != null) {
						setPingfrequency(opt.getValueAsInt());
					}
					continue;
				}
				if (opt.name.equalsIgnoreCase(PORT_NAME)) {
					if (opt.value != null) {
						setPort(opt.getValueAsInt());
					}
					continue;
				}
				if (opt.name.equalsIgnoreCase(BIND_NAME)) {
					if (opt.value != null)
						setBind(opt.value);
					continue;
				}
				if (opt.name.equalsIgnoreCase(REQUIRESECURITY_NAME)) {
					if (opt.value == null) {
						setRequiresecurity(true);
					} else {
						setRequiresecurity(opt.getValueAsBool());
					}
					continue;
				}

				if (opt.name.equalsIgnoreCase(SOLINGER_NAME)) {
					if (opt.value != null) {
						setSolinger(opt.getValueAsInt());
					}
					continue;
				}

				if (opt.name.equalsIgnoreCase(SOTIMEOUT_NAME)) {
					// sotimeout is obsolete and is not written back, so
					// record that it was present in the file.
					ConfigTool.setSOTimeoutPresent(true);

					// Dropping it means the settings changed on load.
					ConfigTool.setSettingsChangedOnLoad(true);
					continue;
				}

				// Keyring values are stored verbatim; the password stays in whatever form the file
				// held until the scrambled check after the loop.
				if (opt.name.equalsIgnoreCase(KEYRING_NAME)) {
					if (opt.value != null)
						setKeyring(opt.value);
					continue;
				}

				if (opt.name.equalsIgnoreCase(CLIENTAUTH_NAME)) {
					if (opt.value != null)
						setClientauth(opt.getValueAsBool());
					continue;
				}

				if (opt.name.equalsIgnoreCase(KEYRINGPW_NAME)) {
					if (opt.value != null)
						setKeyringpw(opt.value);
					continue;
				}

				if (opt.name.equalsIgnoreCase(KEYRINGPWSCRAMBLED_NAME)) {
					if (opt.value != null)
						setKeyringpwscrambled(opt.getValueAsBool());
					continue;
				}

				// With no value this test fails and control reaches the end of the loop body, so
				// the token is ignored like an unknown name.
				if (opt.name.equalsIgnoreCase(CIPHERSUITES_NAME) && opt.value != null) {
					StringTokenizer stSuite =
						new StringTokenizer(opt.value,",");
					Vector suites = new Vector();

					// Example: "128bitonly,MYSUITE" gives the three 128 bit names followed by
					// MYSUITE; duplicates are kept and order follows the input.
					while (stSuite.hasMoreTokens()) {
						String str = stSuite.nextToken();
						// The 128bitonly keyword expands to the 128 bit suites
						if (str.equalsIgnoreCase(str128bitOnly)) {
							for (int i = 0;
								i < ciphersFor128Bit.length;
								i++) {
								suites.add(ciphersFor128Bit[i]);
							}
						} else {
							suites.add(str);
						}
					}
					// A later ciphersuites option replaces the list from an earlier one instead of
					// adding to it.
					this.cipherSuites =
						(String[]) suites.toArray(new String[0]);
				}
			}
		}
		// The check runs after the loop, so keyringpw and keyringpwscrambled may appear in either
		// order in the string.
		if (keyRingPwScrambled) {
			try {
				setKeyringpw(Scrambler.descramble(keyRingPw));
			} catch (IllegalArgumentException e) {
				// If we got an exception, then probably the password is not
				// scrambled, but as we don't know, we set the unscrambled
				// password to be blank
				Trace.trace(2, this, e.getMessage());
				// On IllegalArgumentException from descramble, the stored password becomes empty
				// rather than keeping the undecoded text.
				setKeyringpw("");
			}
		}
		// Always mark the keyring password as scrambled after loading
		setKeyringpwscrambled(true);
		Trace.exit(this, "GatewaySSL(String options)");
	}

	public boolean getClientauth() {
		return clientauth;
	}

	public int getConnecttimeout() {
		return connecttimeout;
	}

	public boolean getDropworking() {
		return dropworking;
	}

	public int getIdletimeout() {
		return idletimeout;
	}

	public String getKeyRing() {
		return keyRing;
	}

	public String getKeyRingPw() {
		return keyRingPw;
	}

	public boolean getKeyRingPwScrambled() {
		return keyRingPwScrambled;
	}

	/**
	 * This method returns true if there were any problems with parsing
	 * parameters.
	 */
	public boolean hasInvalidParms() {
		return invalidParms;
	}

	/**
	 * Only a true value is written, as "clientauth=on;"; when false the option is omitted, and
	 * re-reading it leaves the field at its default of false.
	 */
	protected String getOutputClientauth() {
		String output = "";
		if (clientauth) {
			output = CLIENTAUTH_NAME + "=on;";
		}
		return output;
	}

	protected String getOutputConnecttimeout() {
		return CONNECTTIMEOUT_NAME + "=" + connecttimeout + ";";
	}

	protected String getOutputDropworking() {
		String output = "";
		if (dropworking) {
			output = DROPWORKING_NAME + ";";
		}
		return output;
	}

	protected String getOutputIdletimeout() {
		return IDLETIMEOUT_NAME + "=" + idletimeout + ";";
	}

	protected String getOutputPingfrequency() {
		return PINGFREQUENCY_NAME + "=" + pingfrequency + ";";
	}

	protected String getOutputPort() {
		return PORT_NAME + "=" + port + ";";
	}

	protected String getOutputBind() {
		// The value is trimmed on output only, so getBind may still return surrounding spaces that
		// the file will lose.
		return BIND_NAME + "=" + bind.trim() + ";";
	}

	protected String getOutputRequiresecurity() {
		String output = "";
		if (requiresecurity) {
			output = REQUIRESECURITY_NAME + ";";
		}
		return output;
	}

	protected String getOutputSolinger() {
		return SOLINGER_NAME + "=" + solinger + ";";
	}

	protected String getOutputCipherSuites() {
		StringBuffer sb = new StringBuffer("");
		
		// Example: {"A","B"} gives "ciphersuites=A,B;". A list built from 128bitonly is written as
		// the three expanded names, not the keyword.
		if ((cipherSuites != null) && (cipherSuites.length > 0)) {	
			sb.append(CIPHERSUITES_NAME + "=");
			for (int i = 0; i < cipherSuites.length; i++) {
				if (i>0) {
					sb.append(",");
				}
				sb.append(cipherSuites[i]);
			}
			sb.append(";");
		}
		return sb.toString();
	}

	public int getPingfrequency() {
		return pingfrequency;
	}

	public int getPort() {
		return port;
	}

	public String getBind() {
		return bind;
	}

	public boolean getRequiresecurity() {
		return requiresecurity;
	}

	public int getSolinger() {
		return solinger;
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

	public void setKeyring(String keyRing) {
		this.keyRing = keyRing;
	}

	public void setKeyringpw(String keyRingPw) {
		this.keyRingPw = keyRingPw;
	}

	public void setKeyringpwscrambled(boolean keyRingPwScrambled) {
		this.keyRingPwScrambled = keyRingPwScrambled;
	}

	public void setPingfrequency(int pingfrequency) {
		this.pingfrequency = pingfrequency;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * Sets the bind address.
	 * 
	 * @param bind
	 *            String
	 */
	public void setBind(String bind) {
		this.bind = bind;
	}

	public void setRequiresecurity(boolean requiresecurity) {
		this.requiresecurity = requiresecurity;
	}

	public void setSolinger(int solinger) {
		this.solinger = solinger;
	}

	@Override
	public String toString() {
		return "SSL";
	}

	@Override
	public boolean writeSection(OutputStreamWriter osw) {
		// Stays true unless a write throws IOException; in that case the section may be only
		// partly written.
		boolean success = true;
		if (Trace.isOn)
			Trace.entry(this, "writeSection(OutputStreamWriter osw)");

		if (Trace.isOn)
			Trace.trace(2, this, "Creating GatewayHTTP section");

		try {
			// The handler and parameter line are always written first and do
			// not need to be stored since they are hidden parameters
			osw.write(NEWLINE);

			// The handler line is constant. The parameters line is built by appending fragments
			// with no separator of its own, because each non-empty fragment already ends in ';'.
			osw.write("    " + PROTOCOLHANDLER + NEWLINE);
			osw.write("    " + PROTOCOLSETTINGS + "=");

			osw.write(getOutputClientauth());
			osw.write(getOutputConnecttimeout());
			osw.write(getOutputDropworking());
			osw.write(getOutputIdletimeout());
			osw.write(getOutputPingfrequency());
			osw.write(getOutputPort());
			osw.write(getOutputBind());
			osw.write(getOutputRequiresecurity());
			osw.write(getOutputSolinger());
			osw.write(getOutputCipherSuites());

			// Writing out the final newline after the parameter string
			osw.write(NEWLINE);

		}
		catch (IOException ioexc) {

			Trace.exception(
				this,
				"writeSection(OutputStreamWriter osw)",
				ioexc);
			System.err.println("IOException occurred");
			ioexc.printStackTrace(System.out);
			success = false;
		}

		return success;

	}

	public String[] getCipherSuites() {
		return cipherSuites;
	}
	
	/**
	 * Storing an empty array as null keeps getOutputCipherSuites from writing a bare
	 * "ciphersuites=;".
	 */
	public void setCipherSuites(String[] cipherSuites) {
		// Zero length cipher lists are stored as null.
		if ((cipherSuites!=null) && (cipherSuites.length==0)) {
			this.cipherSuites = null;
		}
		else {
			this.cipherSuites = cipherSuites;
		}
	}
}
