/*
 * Holds the port and bind address of an HTTP subsection, reads them one option per line from a
 * reader, and writes them back as an indented SUBSECTION HTTP ... ENDSUBSECTION block. Unlike the
 * ';' separated sections, the output fragments carry no trailing ';', because each option sits on
 * its own line.
 */
package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

/**
 * This section comes from the [Gateway] subsection HTTP section found in the
 * ctg.ini file.
 */
public class GatewaySubHTTP extends IniSubSection {
	public static final String CLASS_VERSION =
		"@(#) java/com/ibm/ccl/conf/GatewaySubHTTP.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String copyright_notice =
		"Licensed Materials - Property of IBM" + " 5724-I81,5725-B65"
			+ " (c) Copyright IBM Corp. 2013, 2014"
			+ " All Rights Reserved."
			+ " US Government Users Restricted Rights -"
			+ " Use, duplication or disclosure restricted by"
			+ " GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Defaults used when the subsection has no Port or Bind line, or when the line has no value.
	 */
	private int port = 2080;
	private String bind = "";

	// CONSTANTS
	protected static final String BIND_NAME = "Bind";
	protected static final String PORT_NAME = "Port";

	public GatewaySubHTTP() {
		Trace.entry(this, "GatewaySubHTTP()");

		Trace.exit(this, "GatewaySubHTTP()");
	}

	/**
	 * Reads the subsection options up to the ENDSUBSECTION line.
	 * 
	 * @param lnr
	 *            java.io.LineNumberReader
	 * @exception java.io.IOException
	 *                If reading fails.
	 */
	public GatewaySubHTTP(LineNumberReader lnr) throws IOException {
		Trace.entry(this, "GatewaySubHTTP(LineNumberReader lnr)");

		// The reader must be positioned just after the SUBSECTION line; reading consumes lines up
		// to and including the ENDSUBSECTION line, or stops at end of stream.
		String line = lnr.readLine();

		// The terminator is matched after trimming and upper-casing, so "  endsubsection " also
		// ends the loop.
		while ((line != null)
			&& (!line.trim().toUpperCase().equals("ENDSUBSECTION"))) {
			// Lines whose names match neither Port nor Bind, ignoring case, are read and
			// discarded.
			Option opt = Config.convertLineToOption(line);
			if (opt.name != null) {
				// Process each token one by one.
				if (opt.name.equalsIgnoreCase(PORT_NAME)) {
					if (opt.value != null) {
						setPort(opt.getValueAsInt());
					}
				} else if (opt.name.equalsIgnoreCase(BIND_NAME)) {
					// Values starting with '#' are comments
					if ((opt.value != null) && !opt.value.startsWith("#")) {
						setBind(opt.value);
					}
				}
			}
			line = lnr.readLine();
		}
		Trace.exit(this, "GatewaySubHTTP()");
	}

	protected String getOutputPort() {
		// No ';' is appended, because writeSection puts each option on its own line.
		return PORT_NAME + "=" + port;
	}

	protected String getOutputBind() {
		return BIND_NAME + "=" + bind.trim();
	}

	public int getPort() {
		return port;
	}

	public String getBind() {
		return bind;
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
		return "HTTP";
	}

	@Override
	public boolean writeSection(OutputStreamWriter osw) {
		boolean success = true;

		if (Trace.isOn)
			Trace.entry(this, "writeSection(OutputStreamWriter osw)");

		if (Trace.isOn)
			Trace.trace(2, this, "Creating GatewayHTTP section");

		try {
			// The layout is a blank line, then the SUBSECTION header at four spaces, options at
			// eight spaces and ENDSUBSECTION at four, which the LineNumberReader constructor can
			// read back.
			osw.write(NEWLINE);
			osw.write("    SUBSECTION HTTP");
			osw.write(NEWLINE);

			osw.write("        " + getOutputPort());
			osw.write(NEWLINE);

			osw.write("        " + getOutputBind());
			osw.write(NEWLINE);

			osw.write("    ENDSUBSECTION");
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
		// False only when a write threw IOException, in which case the block may be incomplete.
		return success;
	}
}
