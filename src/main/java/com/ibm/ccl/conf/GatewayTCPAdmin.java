/*
 * Holds the settings of the admin protocol handler entry and converts them between fields and a
 * semicolon-separated parameter string. Parsing matches the TCP section, with two additions:
 * maxconn, and allowaddr, which may repeat and is gathered into a host list. writeSection emits
 * one allowaddr pair per host, so a load followed by a write keeps the list and its order. Unlike
 * the other sections, this class makes no Trace calls.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.iface.ConfigTool;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This is an extension of IniSubSection to represent a TCPAdmin Gateway section
 * in the gateway configuration file.
 */
public class GatewayTCPAdmin extends IniSubSection {

	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/GatewayTCPAdmin.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	static final String copyright_notice = "Licensed Materials - Property of Examplesoft 5724-I81,5725-B65 (c) Copyright Examplesoft 1999, 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	int port = 2810;
	int connecttimeout = 2000;
	int idletimeout = 600000;
	int pingfrequency = 60000;
	boolean dropworking = false;
	int solinger = 0;
	int maxdedicatedconns = 5;
	/**
	 * Only the no-argument constructor keeps this single default entry; the options constructor
	 * always replaces it with the allowaddr values it read, even when there are none.
	 */
	String[] authorisedhosts = { "127.0.0.1" };

	protected static final String PROTOCOLHANDLER = "protocol@admin.handler=com.ibm.ctg.server.RestrictedTCPHandler";
	protected static final String PROTOCOLSETTINGS = "protocol@admin.parameters";

	protected static final String CONNECTTIMEOUT_NAME = "connecttimeout";
	protected static final String DROPWORKING_NAME = "dropworking";
	protected static final String IDLETIMEOUT_NAME = "idletimeout";
	protected static final String PINGFREQUENCY_NAME = "pingfrequency";
	protected static final String PORT_NAME = "port";
	protected static final String SOLINGER_NAME = "solinger";
	protected static final String SOTIMEOUT_NAME = "sotimeout";
	/**
	 * The written names differ from the field names: maxdedicatedconns is stored under "maxconn"
	 * and authorisedhosts under "allowaddr".
	 */
	protected static final String MAXDEDICATEDCONNS_NAME = "maxconn";
	protected static final String AUTHORISEDHOSTS_NAME = "allowaddr";

	public GatewayTCPAdmin() {
		super();
	}

	public GatewayTCPAdmin(String options) {
		super();
		StringTokenizer tokens = new StringTokenizer(options, ";");
		String line = null;
		Option option = null;
		// Collects every allowaddr value in input order, keeping duplicates.
		ArrayList allowed = new ArrayList();

		while (tokens.hasMoreTokens()) {
			line = tokens.nextToken();
			option = Config.convertLineToOption(line);

			// A null name skips the token, unknown names are ignored, and a repeated scalar name
			// overwrites the earlier value.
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
				} else if (option.name.equalsIgnoreCase(SOLINGER_NAME)) {
					if (option.value != null) {
						setSolinger(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(SOTIMEOUT_NAME)) {
					// sotimeout is no longer written; flag the loaded settings as changed
					ConfigTool.setSOTimeoutPresent(true);
					// The value of sotimeout is never read; its presence alone sets both flags.
					ConfigTool.setSettingsChangedOnLoad(true);
				} else if (option.name.equalsIgnoreCase(MAXDEDICATEDCONNS_NAME)) {
					if (option.value != null) {
						setMaxDedicatedConns(option.getValueAsInt());
					}
				} else if (option.name.equalsIgnoreCase(AUTHORISEDHOSTS_NAME)) {
					if (option.value != null) {
						// Each occurrence is appended rather than overwritten, so
						// "allowaddr=a;allowaddr=b" yields two hosts.
						allowed.add(option.value);
					}
				}
			}
		}

		// Input without any allowaddr ends with an empty array, so a later write emits no
		// allowaddr pair at all.
		if (allowed.size() != 0) {
			setAuthorisedHosts((String[]) allowed.toArray(new String[] {}));
		} else {
			setAuthorisedHosts(new String[] {});
		}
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

	protected String getOutputSolinger() {
		return SOLINGER_NAME + "=" + solinger + ";";
	}

	protected String getOutputMaxDedicatedConns() {
		return MAXDEDICATEDCONNS_NAME + "=" + maxdedicatedconns + ";";
	}

	/**
	 * For example, {"a","b"} becomes "allowaddr=a;allowaddr=b;" and an empty array becomes "". The
	 * array must not be null, because its length is read.
	 */
	protected String getOutputAuthorisedHosts() {
		StringBuffer hosts_buffer = new StringBuffer("");
		for (int i = 0; i < authorisedhosts.length; i++) {
			hosts_buffer.append(AUTHORISEDHOSTS_NAME + "=" + authorisedhosts[i] + ";");
		}

		return (hosts_buffer.toString());
	}

	public int getPingfrequency() {
		return (pingfrequency);
	}

	public int getPort() {
		return (port);
	}

	public int getMaxDedicatedConns() {
		return (maxdedicatedconns);
	}

	/**
	 * Returns the field's own array, so changing its elements changes what writeSection emits.
	 */
	public String[] getAuthorisedHosts() {
		return (authorisedhosts);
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

	public void setSolinger(int solinger) {
		this.solinger = solinger;
	}

	public void setMaxDedicatedConns(int maxdedicatedconns) {
		this.maxdedicatedconns = maxdedicatedconns;
	}

	/**
	 * Stores the reference as given; getOutputAuthorisedHosts later reads its length, so null must
	 * not be passed.
	 */
	public void setAuthorisedHosts(String[] authorisedhosts) {
		this.authorisedhosts = authorisedhosts;
	}

	@Override
	public String toString() {
		return ("TCPAdmin");
	}

	@Override
	public boolean writeSection(OutputStreamWriter osw) {
		boolean returnvalue = true;

		try {
			osw.write(NEWLINE);
			osw.write("    " + PROTOCOLHANDLER + NEWLINE);
			osw.write("    " + PROTOCOLSETTINGS + "=");
			osw.write(getOutputConnecttimeout());
			osw.write(getOutputDropworking());
			osw.write(getOutputIdletimeout());
			osw.write(getOutputPingfrequency());
			osw.write(getOutputPort());
			osw.write(getOutputSolinger());
			osw.write(getOutputMaxDedicatedConns());
			osw.write(getOutputAuthorisedHosts());
			osw.write(NEWLINE);
		} catch (IOException e) {
			System.err.println("IOException occurred");
			e.printStackTrace(System.out);
			returnvalue = false;
		}

		return (returnvalue);
	}
}
