/*
 * Holds a LOGICALSERVER section: a DESCRIPTION and a SERVER value under a server name, read from a
 * configuration file by the reader constructor and written back by writeSection. Parsing offers
 * each option to checkCommonOption first and then matches DESCRIPTION and SERVER. Read errors are
 * rethrown to the caller. The write emits only the header, the description and server lines, and
 * the ENDSECTION marker, with no call to outputSettings.
 */
package com.ibm.ccl.conf;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

public class ServerLogical extends Server {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/ServerLogical.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	
	static final String copyright_notice = 
			"Licensed Materials - Property of IBM " +
			"5724-I81,5725-B65 " +
			"(c) Copyright IBM Corp. 2008, 2012 " +
			"All Rights Reserved. US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by GSA ADP Schedule " +
			"Contract with IBM Corp.";

	/*
	 * Constants
	 */
	protected final static String PROTOCOL_NAME = "LOGICAL";
	protected final static String DESCRIPTION_NAME = "DESCRIPTION";
	protected final static String SERVER_NAME = "SERVER";

	public final static String SECTION_NAME = "LOGICALSERVER";


	/**
	 * Not set by the reading constructor, which stores the section name through setServerName
	 * instead.
	 */
	private String name = "";
	private String description = "";
	private String server = "";

	/*
	 * Class Methods
	 */
	public ServerLogical() {
	}

	/**
	 * @param lnr
	 * @param name
	 *
	 * Create Object from location in config file
	 */
	public ServerLogical(LineNumberReader lnr, String name) throws IOException {
		Option validOption;
		
		this.setServerName(name);
		
		/* its server specific so get details */
		try {
			String nextLine = lnr.readLine();
			
			// Stops at end of stream or at a line starting with ENDSECTION; a section whose first
			// line is the marker sets nothing.
			while(nextLine != null && !nextLine.startsWith("ENDSECTION")) {
				/* get the option */
				validOption = Config.convertLineToOption(nextLine);	
				
				if ((validOption.name != null) && (validOption.value != null)) {
					// Only options that checkCommonOption does not take are matched here,
					// case-insensitively; other names are ignored.
					if (!checkCommonOption(validOption)) {
						// DESCRIPTION=
						if (validOption.name.equalsIgnoreCase(DESCRIPTION_NAME)) {
							this.setDescription(validOption.value);
						}
						// SERVER=
						else if (validOption.name.equalsIgnoreCase(SERVER_NAME)) {
							this.setServer(validOption.value);
						}

					}
				}
				
				nextLine = lnr.readLine();
				// The ENDSECTION line ends the loop and is consumed.
				if (nextLine != null && nextLine.startsWith("ENDSECTION") == true) {
					nextLine = null;
				}
			}
		}
		catch (IOException e) {
			// Rethrown so the caller sees read failures; options parsed before the error have
			// already been set.
			throw e;
		}			
	}
	
	/**
	 * Returns false without reading; this type is parsed by its reader constructor.
	 */
	@Override
	public boolean readSection(LineNumberReader lnr) {
		return false;
	}	

	/**
	 * @param osw
	 * @return true if writes file ok
	 */
	@Override
	public boolean writeSection(OutputStreamWriter osw) {
		boolean result = true;

		// write the data into the file.
		try {
			// For a server named ABC the header is 'SECTION LOGICALSERVER = ABC'.
			osw.write("SECTION " + SECTION_NAME + " = " + this.getServerName() + NEWLINE);

			/* output all the specific settings */
			osw.write(getOutputDescription());
			osw.write(getOutputServer());

			osw.write("ENDSECTION" + NEWLINE + NEWLINE);
		}
		catch (java.io.IOException e) {
			System.err.println("IOException occurred");
			e.printStackTrace(System.out);
			result = false;
		}
		
		return result;
	}

	/*------------------------------------------------------------------------------
	 * Instance Methods
	 *------------------------------------------------------------------------------*/
	
	@Override
	protected String getOutputDescription() {
		// Both output helpers drop their line when the value is empty, so an unset description or
		// server is not saved.
		if (description.length() > 0) {
			return ("    " + DESCRIPTION_NAME + "=" + description + NEWLINE);
		}
		else {
			return "";
		}
	}
	protected String getOutputServer() {
		if (server.length() > 0) {
			return ("    " + SERVER_NAME + "=" + server + NEWLINE);
		}
		else {
			return "";		}
	}
	
	/*
	 * get/set methods
	 */
	public String getName() {
		return this.name;
	}
	public void setName(String n) {
		this.name = n;
	}

	@Override
	public String getDescription() {
		return this.description;
	}
	@Override
	public void setDescription(String d) {
		this.description = d;
	}
	public String getServer() {
		return this.server;
	}
	public void setServer(String s) {
		this.server = s;
	}


}
