/*
 * Holds the settings of one SSL protocol handler entry in the gateway configuration and converts
 * them both ways between fields and a semicolon-separated parameter string. The options
 * constructor splits that string and routes each recognised name, matched without regard to case,
 * to a setter. After the loop it descrambles the keyring password if the scrambled flag was read,
 * then forces that flag on. writeSection emits a fixed handler line and then a parameters line
 * built from the getOutput helpers, so the fields are the only state shared between reading and
 * writing. Any option missing from the input keeps its declared default.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Scrambler;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

/**
 * This is an extension of IniSubSection to represent an SSL Gateway section in
 * the gateway configuration file.
 */
public class GatewaySystemSSL extends IniSubSection {

	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/GatewaySystemSSL.java, client_code, c000 1.8 02/03/20 13:13:16";
	static final String copyright_notice = "Licensed Materials - Property of Examplesoft 5724-I81,5725-B65 (c) Copyright Examplesoft 1999, 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	/**
	 * These defaults stand whenever the options string lacks a name or gives it no value; for
	 * example, an input of only port=9000 leaves sotimeout at 1000, and writeSection then writes
	 * sotimeout=1000 back.
	 */
	int port = 8050;
	int sotimeout = 1000;
	int connecttimeout = 2000;
	int idletimeout = 600000;
	int pingfrequency = 60000;
	boolean dropworking = false;
	int solinger = 0;
	boolean requiresecurity = false;
	String keyring = "";
	/**
	 * After the options constructor this holds the plain password; the scrambled form exists only
	 * in the input string and in getOutputKeyringpw's result.
	 */
	String keyringpw = "";
	boolean clientauth = false;
	/**
	 * The options constructor always leaves this true, but the no-argument constructor leaves it
	 * false, so a section built that way writes its password unscrambled.
	 */
	boolean keyringpwscrambled = false;

	/**
	 * Written verbatim as the section's first line; PROTOCOLSETTINGS is the key of the second
	 * line, whose value is the run of name=value; fragments.
	 */
	protected static final String PROTOCOLHANDLER = "protocol@systemssl_ssl.handler=com.ibm.ctg.server.GskSslHandler";
	protected static final String PROTOCOLSETTINGS = "protocol@systemssl_ssl.parameters";

	/**
	 * These names are matched case-insensitively when read and written exactly as spelled here.
	 */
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
	 * Every field keeps its declared default, including keyringpwscrambled=false.
	 */
	public GatewaySystemSSL() {
		super();
	}

	public GatewaySystemSSL(String options) {
		super();
		Trace.entry(this, "GatewaySSL(String options)");

		// StringTokenizer never returns empty tokens, so ";;" or a trailing ";" adds no option.
		StringTokenizer tokens = new StringTokenizer(options, ";");
		String line = null;
		Option option = null;

		while (tokens.hasMoreTokens()) {
			line = tokens.nextToken();
			option = Config.convertLineToOption(line);

			// A token whose parsed name is null is skipped. Names that match no branch are
			// ignored, and a repeated name overwrites the earlier value, so the last one wins.
			if (option.name != null) {
				if (option.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
					if (option.value != null) {
						setConnecttimeout(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(DROPWORKING_NAME)) {
					// A bare "dropworking" with no value turns the flag on; only an explicit value
					// goes through getValueAsBool.
					if (option.value == null) {
						setDropworking(true);
					} else {
						setDropworking(option.getValueAsBool());
					}
				} else if (option.name.equalsIgnoreCase(IDLETIMEOUT_NAME)) {
					if (option.value != null) {
						setIdletimeout(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(PINGFREQUENCY_NAME)) {
					if (option.value != null) {
						setPingfrequency(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(PORT_NAME)) {
					if (option.value != null) {
						setPort(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(REQUIRESECURITY_NAME)) {
					if (option.value == null) {
						setRequiresecurity(true);
					} else {
						setRequiresecurity(option.getValueAsBool());
					}
				} else if (option.name.equalsIgnoreCase(SOLINGER_NAME)) {
					if (option.value != null) {
						setSolinger(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(SOTIMEOUT_NAME)) {
					if (option.value != null) {
						setSotimeout(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(KEYRING_NAME)) {
					// The keyring value is stored as given, without trimming.
					if (option.value != null) {
						setKeyring(option.value);
					}
				} else if (option.name.equalsIgnoreCase(CLIENTAUTH_NAME)) {
					if (option.value != null) {
						setClientauth(option.getValueAsBool());
					}
				} else if (option.name.equalsIgnoreCase(KEYRINGPW_NAME)) {
					if (option.value != null) {
						setKeyringpw(option.value);
					}
				} else if (option.name.equalsIgnoreCase(KEYRINGPWSCRAMBLED_NAME)) {
					if (option.value != null) {
						setKeyringpwscrambled(option.getValueAsBool());
					}
				}
			}
		}
		
		// This runs after the loop, so the order of keyringpw and keyringpwscrambled in the string
		// does not matter: "keyringpwscrambled=on;keyringpw=X" still descrambles X. If descramble
		// rejects the text, the password is traced and blanked instead of being kept in scrambled
		// form.
		if (keyringpwscrambled) {
			try {
				setKeyringpw(Scrambler.descramble(keyringpw));
			} catch (IllegalArgumentException e) {
				Trace.trace(2, this, e.getMessage());
				setKeyringpw("");
			}
		}
		// The password is always written back in scrambled form.
		setKeyringpwscrambled(true);

		Trace.exit(this, "GatewaySSL(String options)");
	}

	public boolean getClientauth() {
		return (clientauth);
	}

	public int getConnecttimeout() {
		return (connecttimeout);
	}

	public boolean getDropworking() {
		return (dropworking);
	}

	public int getIdletimeout() {
		return (idletimeout);
	}

	public String getKeyring() {
		return (keyring);
	}

	public String getKeyringpw() {
		return (keyringpw);
	}

	public boolean getKeyringpwscrambled() {
		return (keyringpwscrambled);
	}

	/**
	 * The reader ignores a valueless clientauth, so this writes "=on" rather than a bare name;
	 * when false it writes nothing, and the reader then keeps the default false.
	 */
	protected String getOutputClientauth() {
		String clientauth_output = "";

		if (clientauth) {
			clientauth_output = CLIENTAUTH_NAME + "=" + "on" + ";";
		}

		return (clientauth_output);
	}

	protected String getOutputConnecttimeout() {
		return CONNECTTIMEOUT_NAME + "=" + connecttimeout + ";";
	}

	/**
	 * A bare name is enough here because the reader treats a valueless dropworking as true.
	 */
	protected String getOutputDropworking() {
		String dropworking_output = "";

		if (dropworking) {
			dropworking_output = DROPWORKING_NAME + ";";
		}

		return (dropworking_output);
	}

	protected String getOutputIdletimeout() {
		return IDLETIMEOUT_NAME + "=" + idletimeout + ";";
	}

	protected String getOutputKeyring() {
		return KEYRING_NAME + "=" + keyring + ";";
	}

	/**
	 * Together with getOutputKeyringpwscrambled this gives a round trip: a plain password set by
	 * the options constructor is written scrambled along with keyringpwscrambled=on, so the next
	 * load descrambles it again.
	 */
	protected String getOutputKeyringpw() {
		String password = this.keyringpw;
		if (keyringpwscrambled) {
			password = Scrambler.scramble(this.keyringpw);
		}
		return KEYRINGPW_NAME + "=" + password + ";";
	}

	protected String getOutputKeyringpwscrambled() {
		String keyringpwscrambled_output = "";

		if (keyringpwscrambled) {
			keyringpwscrambled_output = KEYRINGPWSCRAMBLED_NAME + "=" + "on" + ";";
		}

		return (keyringpwscrambled_output);
	}

	protected String getOutputPingfrequency() {
		return PINGFREQUENCY_NAME + "=" + pingfrequency + ";";
	}

	protected String getOutputPort() {
		return PORT_NAME + "=" + port + ";";
	}

	protected String getOutputRequiresecurity() {
		String requiresecurity_output = "";

		if (requiresecurity) {
			requiresecurity_output = REQUIRESECURITY_NAME + ";";
		}

		return (requiresecurity_output);
	}

	protected String getOutputSolinger() {
		return SOLINGER_NAME + "=" + solinger + ";";
	}

	protected String getOutputSotimeout() {
		return SOTIMEOUT_NAME + "=" + sotimeout + ";";
	}

	public int getPingfrequency() {
		return (pingfrequency);
	}

	public int getPort() {
		return (port);
	}

	public boolean getRequiresecurity() {
		return (requiresecurity);
	}

	public int getSolinger() {
		return (solinger);
	}

	public int getSotimeout() {
		return (sotimeout);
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

	@Override
	public String toString() {
		return ("SSL");
	}

	/**
	 * The output is a newline, the indented handler line, and then the parameters key followed by
	 * every fragment in a fixed order and a closing newline. With the no-argument defaults the
	 * value is
	 * connecttimeout=2000;idletimeout=600000;keyring=;keyringpw=;pingfrequency=60000;port=8050;solinger=0;sotimeout=1000;
	 * because false booleans contribute nothing.
	 */
	@Override
	public boolean writeSection(OutputStreamWriter osw) {
		if (Trace.isOn) {
			Trace.entry(this, "writeSection(OutputStreamWriter osw)");
		}

		boolean returnvalue = true;

		if (Trace.isOn) {
			Trace.trace(2, this, "Creating GatewayHTTP section");
		}
		try {
			osw.write(NEWLINE);
			osw.write("    " + PROTOCOLHANDLER + NEWLINE);
			osw.write("    " + PROTOCOLSETTINGS + "=");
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
			osw.write(NEWLINE);
		} catch (IOException e) {
			Trace.exception(this, "writeSection(OutputStreamWriter osw)", e);
			System.err.println("IOException occurred");
			e.printStackTrace(System.out);
			returnvalue = false;
		}

		return (returnvalue);
	}
}
