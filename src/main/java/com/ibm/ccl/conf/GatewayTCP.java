/*
 * Holds the settings of the TCP protocol handler entry and converts them between fields and a
 * semicolon-separated parameter string, in the same way as the other handler sections. The options
 * constructor routes each recognised name to a setter. A sotimeout entry is not stored; instead it
 * raises two static ConfigTool flags. writeSection emits the handler line and a parameters line
 * built from the getOutput helpers in a fixed order, with a trimmed bind value and no sotimeout.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.iface.ConfigTool;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

/**
 * This is an extension of IniSubSection to represent a TCP Gateway section in
 * the gateway configuration file.
 */
public class GatewayTCP extends IniSubSection {

	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/GatewayTCP.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	static final String copyright_notice = "Licensed Materials - Property of Examplesoft 5724-I81,5725-B65 (c) Copyright Examplesoft 1999, 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	int port = 2006;
	/**
	 * Stored untrimmed; getOutputBind trims it on output, so this must not be null, and the
	 * constructor only passes non-null values.
	 */
	String bind = "";
	int connecttimeout = 2000;
	int idletimeout = 600000;
	int pingfrequency = 60000;
	boolean dropworking = false;
	int solinger = 0;
	boolean requiresecurity = false;

	protected static final String PROTOCOLHANDLER = "protocol@tcp.handler=com.ibm.ctg.server.TCPHandler";
	protected static final String PROTOCOLSETTINGS = "protocol@tcp.parameters";

	protected static final String CONNECTTIMEOUT_NAME = "connecttimeout";
	protected static final String DROPWORKING_NAME = "dropworking";
	protected static final String IDLETIMEOUT_NAME = "idletimeout";
	protected static final String PINGFREQUENCY_NAME = "pingfrequency";
	protected static final String BIND_NAME = "bind";
	protected static final String PORT_NAME = "port";
	protected static final String REQUIRESECURITY_NAME = "requiresecurity";
	protected static final String SOLINGER_NAME = "solinger";
	/**
	 * Recognised only when reading; no field or output fragment exists for it.
	 */
	protected static final String SOTIMEOUT_NAME = "sotimeout";

	/**
	 * Builds a section with every field at its declared default, and traces entry and exit.
	 */
	public GatewayTCP() {
		super();
		Trace.entry(this, "GatewayTCP()");
		Trace.exit(this, "GatewayTCP()");
	}

	public GatewayTCP(String options) {
		super();
		Trace.entry(this, "GatewayTCP(String options)");

		StringTokenizer tokens = new StringTokenizer(options, ";");
		String line = null;
		Option option = null;

		while (tokens.hasMoreTokens()) {
			line = tokens.nextToken();
			option = Config.convertLineToOption(line);

			// A null name skips the token, unknown names are ignored, and the last occurrence of a
			// repeated name wins.
			if (option.name != null) {
				if (option.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
					if (option.value != null) {
						setConnecttimeout(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(DROPWORKING_NAME)) {
					// A bare "dropworking" means on; an explicit value is parsed by
					// getValueAsBool.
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
                                } else if (option.name.equalsIgnoreCase(BIND_NAME)) {
                                        // Leading or trailing spaces are kept here; they disappear
                                        // only when the section is written.
                                        if (option.value != null) {
                                                setBind(option.value);
					}
				} else if (option.name.equalsIgnoreCase(REQUIRESECURITY_NAME)) {
					// A bare "requiresecurity" means on, which matches getOutputRequiresecurity
					// writing only the bare name.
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
					// sotimeout is no longer written; flag the loaded settings as changed
					ConfigTool.setSOTimeoutPresent(true);
					// Unlike the other branches this one never checks option.value, so a bare
					// sotimeout token also sets both flags, and any value given is discarded.
					ConfigTool.setSettingsChangedOnLoad(true);
				}
			}
		}
		Trace.exit(this, "GatewayTCP(String options)");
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

	protected String getOutputConnecttimeout() {
		return CONNECTTIMEOUT_NAME + "=" + connecttimeout + ";";
	}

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

	protected String getOutputPingfrequency() {
		return PINGFREQUENCY_NAME + "=" + pingfrequency + ";";
	}

	protected String getOutputPort() {
		return PORT_NAME + "=" + port + ";";
	}

        protected String getOutputBind() {
		// For example, a bind of "  x " is written as "bind=x;", and an empty bind still writes
		// "bind=;".
		return BIND_NAME + "=" + bind.trim() + ";";
	}

        /**
         * Writes nothing when false, so the reader's default false is restored on the next load.
         */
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

	public int getPingfrequency() {
		return (pingfrequency);
	}

	public int getPort() {
		return (port);
	}

	public String getBind() {
		return (bind);
	}

	public boolean getRequiresecurity() {
		return (requiresecurity);
	}

	public int getSolinger() {
		return (solinger);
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

	public void setPingfrequency(int pingfrequency) {
		this.pingfrequency = pingfrequency;
	}

	public void setPort(int port) {
		this.port = port;
	}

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
		return ("TCP");
	}

	/**
	 * With the defaults the parameters value is
	 * connecttimeout=2000;idletimeout=600000;pingfrequency=60000;port=2006;bind=;solinger=0;
	 * because dropworking and requiresecurity are false and sotimeout is never written. On
	 * IOException any fragments already written remain and false is returned.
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
			osw.write(getOutputConnecttimeout());
			osw.write(getOutputDropworking());
			osw.write(getOutputIdletimeout());
			osw.write(getOutputPingfrequency());
			osw.write(getOutputPort());
                        osw.write(getOutputBind());
			osw.write(getOutputRequiresecurity());
			osw.write(getOutputSolinger());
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
