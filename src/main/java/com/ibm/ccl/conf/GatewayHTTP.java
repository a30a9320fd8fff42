package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

/**
 * Holds the HTTP protocol handler options and renders them as the two protocol@http lines of the
 * gateway ini section.
 */
public class GatewayHTTP extends IniSubSection {

	static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 "
			+ "(c) Copyright IBM Corp. 1999, 2014 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract "
			+ "with IBM Corp.";

	/**
	 * Class version information
	 */
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/GatewayHTTP.java, "
			+ "cd_cfg_ctgcfg, " + "c920-bsf c920-20180312-1735";

	// Option values
	int port = 8080;
	/**
	 * These values, and port 8080 above, stay in effect when an option is absent from the parsed
	 * string or has no value. They are also what the no-argument constructor writes out.
	 */
	int sotimeout = 1000;
	int connecttimeout = 2000;
	int idletimeout = 120000;
	int pingfrequency = 60000;
	boolean dropworking = false;
	int solinger = 0;
	boolean requiresecurity = false;

	// Protocol data
	protected static final String PROTOCOLHANDLER = "protocol@http.handler=com.ibm.ctg.server.HttpHandler";
	protected static final String PROTOCOLSETTINGS = "protocol@http.parameters";

	// Possible protocol option names
	protected static final String CONNECTTIMEOUT_NAME = "connecttimeout";
	protected static final String DROPWORKING_NAME = "dropworking";
	protected static final String IDLETIMEOUT_NAME = "idletimeout";
	protected static final String PINGFREQUENCY_NAME = "pingfrequency";
	protected static final String PORT_NAME = "port";
	protected static final String REQUIRESECURITY_NAME = "requiresecurity";
	protected static final String SOLINGER_NAME = "solinger";
	protected static final String SOTIMEOUT_NAME = "sotimeout";

	/**
	 * Constructor.
	 * 
	 */
	public GatewayHTTP() {
	}

	/**
	 * Constructor. Interpret out the options to initialize the values.
	 * 
	 * @param options
	 *            String that stores the option values.
	 */
	public GatewayHTTP(String options) {
		// Parses "name[=value];name[=value];...". StringTokenizer drops empty tokens, so ";;" or a
		// trailing ";" adds nothing. A null options string throws NullPointerException. Names
		// match case-insensitively, unknown names are ignored, and a repeated name keeps its last
		// value.
		Trace.entry(this, "GatewayHTTP(String options)");

		// Split up the options by the semicolon delimiter
		StringTokenizer st = new StringTokenizer(options, ";");

		Option opt;

		// Parse out each option name and value
		while (st.hasMoreTokens()) {
			String entry = st.nextToken();

			// Convert the string into an Option value
			opt = Config.convertLineToOption(entry);

			// Entries that come back without a name are skipped.
			if (opt.name != null) {
				if (opt.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
					// Numeric options given without a value keep their current setting.
					if (opt.value != null) {
						setConnecttimeout(opt.getValueAsInt());
					}
				} else if (opt.name.equalsIgnoreCase(DROPWORKING_NAME)) {
					// dropworking and requiresecurity are flags. A bare name turns them on, and a
					// given value is read as a boolean.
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
				}
			}
		}

		Trace.exit(this, "GatewayHTTP(String options)");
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
	 * This method is to get the dropworking value.
	 * 
	 * @return Returns the dropworking value.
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
	 * This method returns the connecttimeout option, in the format to be output
	 * to the ini file.
	 * 
	 * @return A string value of connecttimeout=value.
	 */
	protected String getOutputConnecttimeout() {
		// Uses the "name=value;" form the constructor parses, e.g. "connecttimeout=2000;".
		return CONNECTTIMEOUT_NAME + "=" + connecttimeout + ";";
	}

	/**
	 * This method returns the dropworking option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value of dropworking.
	 */
	protected String getOutputDropworking() {
		// Flags are written only when true, as the bare name, which the parser reads back as true.
		// A false flag is omitted and comes back from the default on the next load.
		String out = "";

		if (dropworking) {
			out = DROPWORKING_NAME + ";";
		}

		return out;
	}

	/**
	 * This method returns the idletimeout option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value of idletimeout.
	 */
	protected String getOutputIdletimeout() {
		return IDLETIMEOUT_NAME + "=" + idletimeout + ";";
	}

	/**
	 * This method returns the pingfrequency option, in the format to be output
	 * to the ini file.
	 * 
	 * @return A string value of pingfrequency=value.
	 */
	protected String getOutputPingfrequency() {
		return PINGFREQUENCY_NAME + "=" + pingfrequency + ";";
	}

	/**
	 * This method returns the port option, in the format to be output to the
	 * ini file.
	 * 
	 * @return A string value of port=value.
	 */
	protected String getOutputPort() {
		return PORT_NAME + "=" + port + ";";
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
		return SOLINGER_NAME + "=" + solinger + ";";
	}

	/**
	 * This method returns the sotimeout option, in the format to be output to
	 * the ini file.
	 * 
	 * @return A string value of sotimeout.
	 */
	protected String getOutputSotimeout() {
		return SOTIMEOUT_NAME + "=" + sotimeout + ";";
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
		return "HTTP";
	}

	/**
	 * This method writes all the data in the GatewayHTTP section to the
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
			// No newline here. The option strings follow on this line, each ending with its own
			// ";", and the line is closed below.
			osw.write("    " + PROTOCOLSETTINGS + "=");
			osw.write(getOutputConnecttimeout());
			osw.write(getOutputDropworking());
			osw.write(getOutputIdletimeout());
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
