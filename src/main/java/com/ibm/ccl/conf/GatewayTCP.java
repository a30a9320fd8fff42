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
	protected static final String SOTIMEOUT_NAME = "sotimeout";

	public GatewayTCP() {
		super();
		Trace.entry(this, "GatewayTCP()");
		Trace.exit(this, "GatewayTCP()");
	}

	public GatewayTCP(String options) {
		super();
		Trace.entry(this, "GatewayTCP(String options)");

		// Entries are separated by ";" and take the form name or name=value. StringTokenizer skips
		// empty tokens, so ";;" or a trailing ";" adds nothing.
		StringTokenizer tokens = new StringTokenizer(options, ";");
		String line = null;
		Option options2 = null;

		while (tokens.hasMoreTokens()) {
			line = tokens.nextToken();
			options2 = Config.convertLineToOption(line);

			// Names match case-insensitively, and unknown names are ignored. Numeric options given
			// no value keep their defaults. A repeated name takes its last value.
			if (options2.name != null) {
				if (options2.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
					if (options2.value != null) {
						setConnecttimeout(options2.getValueAsInt());
					}
				} else if (options2.name.equalsIgnoreCase(DROPWORKING_NAME)) {
					// A bare "dropworking" or "requiresecurity" with no value switches the option
					// on. It is written back in that bare form only when on.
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
                                } else if (options2.name.equalsIgnoreCase(BIND_NAME)) {
                                        if (options2.value != null) {
                                                setBind(options2.value);
					}
				} else if (options2.name.equalsIgnoreCase(REQUIRESECURITY_NAME)) {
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
					// sotimeout is no longer written; flag the loaded settings as changed
					ConfigTool.setSOTimeoutPresent(true);
					// The value itself is discarded, even when it has one. Only the presence of
					// the entry is recorded, through the two ConfigTool flags, and no setting of
					// this section changes.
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

        protected String getOutputBind() {
                String bind_output = "";

		// Only the written value is trimmed. The field and getBind keep any surrounding spaces
		// passed to setBind or read from the file. bind is always written, even when empty, as
		// "bind=;".
		bind_output = BIND_NAME + "=" + bind.trim() + ";";

		return (bind_output);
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
			// On an IOException the method returns false instead of throwing. Entries written
			// before the failure remain in the writer.
			returnvalue = false;
		}

		return (returnvalue);
	}
}
