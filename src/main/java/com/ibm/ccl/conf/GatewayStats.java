package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

/**
 * This section comes from the [GATEWAY] SUBSECTION STATS section found in the
 * ctg.ini file.
 */
public class GatewayStats extends IniSubSection {

	/**
	 * Class version identification
	 */
	public static final String CLASS_VERSION =
		"@(#) java/com/ibm/ccl/conf/GatewayStats.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String copyright_notice =
		"Licensed Materials - Property of IBM" + " 5724-I81,5725-B65"
			+ " (c) Copyright IBM Corp. 2008, 2014"
			+ " All Rights Reserved."
			+ " US Government Users Restricted Rights -"
			+ " Use, duplication or disclosure restricted by"
			+ " GSA ADP Schedule Contract with IBM Corp.";

	int port = 2980;
	String bind = "";
	int connecttimeout = 2000;
	int maxconn = 5;

	// CONSTANTS
	protected static final String PROTOCOLHANDLER =
		"protocol@statsapi.handler=com.ibm.ctg.server.RestrictedTCPHandler";
	protected static final String PROTOCOLSETTINGS =
		"protocol@statsapi.parameters";

	protected static final String MAXCONN_NAME = "maxconn";
	protected static final String CONNECTTIMEOUT_NAME = "connecttimeout";
	protected static final String BIND_NAME = "bind";
	protected static final String PORT_NAME = "port";

	/**
	 * GatewayStats constructor comment.
	 */
	public GatewayStats() {
		super();
		Trace.entry(this, "GatewayStats()");
		Trace.exit(this, "GatewayStats()");
	}

	/**
	 * Builds the section from a ';' separated parameter string.
	 */
	public GatewayStats(String options) {
		super();
		Trace.entry(this, "GatewayStats(String options)");

		StringTokenizer st = new StringTokenizer(options, ";");

		while (st.hasMoreTokens()) {
			Option opt = Config.convertLineToOption(st.nextToken());

			if (opt.name != null) {
				// Process each token one by one.
				if (opt.name.equalsIgnoreCase(MAXCONN_NAME)) {
					if (opt.value != null) {
						setMaxconn(opt.getValueAsInt());
					}
					continue;
				}
				if (opt.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
					if (opt.value != null) {
						setConnecttimeout(opt.getValueAsInt());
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
			}
		}
		Trace.exit(this, "GatewayStats(String options)");
	}

	public int getConnecttimeout() {
		return connecttimeout;
	}

	protected String getOutputPort() {
		return PORT_NAME + "=" + port + ";";
	}

	protected String getOutputBind() {
		return BIND_NAME + "=" + bind.trim() + ";";
	}

	public int getPort() {
		return port;
	}

	public String getBind() {
		return bind;
	}

	public void setConnecttimeout(int connecttimeout) {
		this.connecttimeout = connecttimeout;
	}

	protected String getOutputConnecttimeout() {
		return CONNECTTIMEOUT_NAME + "=" + connecttimeout + ";";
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

	@Override
	public String toString() {
		return "TCP";
	}

	@Override
	public boolean writeSection(OutputStreamWriter osw) {
		boolean success = true;
		if (Trace.isOn)
			Trace.entry(this, "writeSection(OutputStreamWriter osw)");

		if (Trace.isOn)
			Trace.trace(2, this, "Creating GatewayStats section");

		try {
			// The handler and parameter line are always written first and do
			// not need to be stored since they are hidden parameters
			osw.write(NEWLINE);

			// Write the hidden parameters, these are always the same.
			osw.write("    " + PROTOCOLHANDLER + NEWLINE);
			osw.write("    " + PROTOCOLSETTINGS + "=");

			osw.write(getOutputPort());
			osw.write(getOutputBind());
			osw.write(getOutputConnecttimeout());
			osw.write(getOutputMaxconn());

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

	/**
	 * Get max number of connections
	 * 
	 * @return int
	 */
	public int getMaxconn() {
		return maxconn;
	}

	/**
	 * Set max number of connections
	 * 
	 * @param maxconn
	 *            int
	 */
	public void setMaxconn(int maxconn) {
		this.maxconn = maxconn;
	}

	/**
	 * Get max number of connections string
	 * 
	 * @return String
	 */
	protected String getOutputMaxconn() {
		return MAXCONN_NAME + "=" + maxconn + ";";
	}
}
