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

	int port = 8050;
	int sotimeout = 1000;
	int connecttimeout = 2000;
	int idletimeout = 600000;
	int pingfrequency = 60000;
	boolean dropworking = false;
	int solinger = 0;
	boolean requiresecurity = false;
	String keyring = "";
	String keyringpw = "";
	boolean clientauth = false;
	boolean keyringpwscrambled = false;

	protected static final String PROTOCOLHANDLER = "protocol@systemssl_ssl.handler=com.ibm.ctg.server.GskSslHandler";
	protected static final String PROTOCOLSETTINGS = "protocol@systemssl_ssl.parameters";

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
	 * The no-arg constructor leaves keyringpwscrambled off. Such an instance writes the password
	 * exactly as stored until setKeyringpwscrambled(true) is called.
	 */
	public GatewaySystemSSL() {
		super();
	}

	public GatewaySystemSSL(String options) {
		super();
		Trace.entry(this, "GatewaySSL(String options)");

		// Entries are separated by ";" and take the form name or name=value, the same form
		// writeSection produces. StringTokenizer skips empty tokens, so ";;" or a trailing ";"
		// adds nothing.
		StringTokenizer tokens = new StringTokenizer(options, ";");
		String line = null;
		Option options2 = null;

		while (tokens.hasMoreTokens()) {
			line = tokens.nextToken();
			options2 = Config.convertLineToOption(line);

			// Names match case-insensitively, and unknown names are skipped without notice. An
			// option that needs a value keeps its default when given none. A repeated name takes
			// its last value.
			if (options2.name != null) {
				if (options2.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
					if (options2.value != null) {
						setConnecttimeout(options2.getValueAsInt());
					}
				} else if (options2.name.equalsIgnoreCase(DROPWORKING_NAME)) {
					// A bare "dropworking" with no value switches the option on.
					// getOutputDropworking writes it back in that bare form.
					if (options2.value == null) {
						setDropworking(true);
					} else {
						setDropworking(options2.getValueAsBool());
					}
				} else if (options2.name.equalsIgnoreCase(IDLETIMEOUT_NAME)) {
					if (options2.value != null) {
						setIdletimeout(options2.getValueAsInt());
					}
				} else if (options2.name.equalsIgnoreCase(PINGFREQUENCY_NAME)) {
					if (options2.value != null) {
						setPingfrequency(options2.getValueAsInt());
					}
				} else if (options2.name.equalsIgnoreCase(PORT_NAME)) {
					if (options2.value != null) {
						setPort(options2.getValueAsInt());
					}
				} else if (options2.name.equalsIgnoreCase(REQUIRESECURITY_NAME)) {
					// Same bare-name rule as dropworking. The option is written back as a bare
					// name only when on.
					if (options2.value == null) {
						setRequiresecurity(true);
					} else {
						setRequiresecurity(options2.getValueAsBool());
					}
				} else if (options2.name.equalsIgnoreCase(SOLINGER_NAME)) {
					if (options2.value != null) {
						setSolinger(options2.getValueAsInt());
					}
				} else if (options2.name.equalsIgnoreCase(SOTIMEOUT_NAME)) {
					if (options2.value != null) {
						setSotimeout(options2.getValueAsInt());
					}
				} else if (options2.name.equalsIgnoreCase(KEYRING_NAME)) {
					if (options2.value != null) {
						setKeyring(options2.value);
					}
				} else if (options2.name.equalsIgnoreCase(CLIENTAUTH_NAME)) {
					if (options2.value != null) {
						setClientauth(options2.getValueAsBool());
					}
				} else if (options2.name.equalsIgnoreCase(KEYRINGPW_NAME)) {
					if (options2.value != null) {
						setKeyringpw(options2.value);
					}
				} else if (options2.name.equalsIgnoreCase(KEYRINGPWSCRAMBLED_NAME)) {
					if (options2.value != null) {
						setKeyringpwscrambled(options2.getValueAsBool());
					}
				}
			}
		}
		
		// Descrambling runs after the loop, so the keyringpw and keyringpwscrambled entries may
		// come in either order in the options string. After this point keyringpw holds plain text.
		// Scrambling is applied again only when the section is written.
		if (keyringpwscrambled) {
			try {
				setKeyringpw(Scrambler.descramble(keyringpw));
			} catch (IllegalArgumentException e) {
				// A password that Scrambler rejects is cleared rather than kept in its unreadable
				// form. The section still loads, and the failure is only traced.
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

	protected String getOutputClientauth() {
		String clientauth_output = "";

		if (clientauth) {
			// clientauth is written only when enabled, and always in the value form
			// "clientauth=on". On reading, a bare "clientauth" with no value is ignored, unlike
			// dropworking and requiresecurity. Only the value form round-trips.
			clientauth_output = CLIENTAUTH_NAME + "=" + "on" + ";";
		}

		return (clientauth_output);
	}

	protected String getOutputConnecttimeout() {
		String connecttimeout_output = "";

		connecttimeout_output = CONNECTTIMEOUT_NAME + "=" + connecttimeout + ";";

		return (connecttimeout_output);
	}

	protected String getOutputDropworking() {
		String dropworking_output = "";

		if (dropworking) {
			dropworking_output = DROPWORKING_NAME + ";";
		}

		return (dropworking_output);
	}

	protected String getOutputIdletimeout() {
		String idletimeout_output = "";

		idletimeout_output = IDLETIMEOUT_NAME + "=" + idletimeout + ";";

		return (idletimeout_output);
	}

	protected String getOutputKeyring() {
		String keyring_output = "";

		// keyring is written even when empty, so the entry is always present in the saved line.
		keyring_output = KEYRING_NAME + "=" + keyring + ";";

		return (keyring_output);
	}

	protected String getOutputKeyringpw() {
		String password = this.keyringpw;
		// While the flag is on, setKeyringpw must be given plain text, because scramble is applied
		// here on every write. A value that was already scrambled would be scrambled a second
		// time.
		if (keyringpwscrambled) {
			password = Scrambler.scramble(this.keyringpw);
		}
		String keyringpw_output = "";

		keyringpw_output = KEYRINGPW_NAME + "=" + password + ";";
		return (keyringpw_output);
	}

	protected String getOutputKeyringpwscrambled() {
		String keyringpwscrambled_output = "";

		// The flag is written only when on, as "keyringpwscrambled=on". A file without it reads
		// back as off, so the next load would take the stored password as plain text.
		if (keyringpwscrambled) {
			keyringpwscrambled_output = KEYRINGPWSCRAMBLED_NAME + "=" + "on" + ";";
		}

		return (keyringpwscrambled_output);
	}

	protected String getOutputPingfrequency() {
		String pingfrequency_output = "";

		pingfrequency_output = PINGFREQUENCY_NAME + "=" + pingfrequency + ";";

		return (pingfrequency_output);
	}

	protected String getOutputPort() {
		String port_output = "";

		port_output = PORT_NAME + "=" + port + ";";

		return (port_output);
	}

	protected String getOutputRequiresecurity() {
		String requiresecurity_output = "";

		if (requiresecurity) {
			requiresecurity_output = REQUIRESECURITY_NAME + ";";
		}

		return (requiresecurity_output);
	}

	protected String getOutputSolinger() {
		String solinger_output = "";

		solinger_output = SOLINGER_NAME + "=" + solinger + ";";

		return (solinger_output);
	}

	protected String getOutputSotimeout() {
		String sotimeout_output = "";

		sotimeout_output = SOTIMEOUT_NAME + "=" + sotimeout + ";";

		return (sotimeout_output);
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
			// The parameters follow "=" on one line as semicolon-terminated entries in a fixed
			// order. Flags that are off produce no entry at all. With clientauth on and everything
			// else at its defaults, the line starts
			// "clientauth=on;connecttimeout=2000;idletimeout=600000;".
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
			// On an IOException the method returns false instead of throwing. Entries written
			// before the failure stay in the writer.
			returnvalue = false;
		}

		return (returnvalue);
	}
}
