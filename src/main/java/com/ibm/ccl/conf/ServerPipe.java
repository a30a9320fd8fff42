/*
 * Holds a server section for a local named pipe, protocol LOCALNP, whose own option is
 * NAMEDPIPENAME. The reader constructor parses lines up to ENDSECTION, giving each to
 * checkCommonOption before matching NAMEDPIPENAME. writeSection writes a generic SERVER section.
 * It turns upper-case security on, then writes the shared settings, the initial transid, model
 * terminal, region and pipe name, and a PROTOCOL=LOCALNP line.
 */
package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

public class ServerPipe extends Server {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/ServerPipe.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	
	static final String copyright_notice = 
			"Licensed Materials - Property of IBM " +
			"5724-I81,5725-B65 " +
			"(c) Copyright IBM Corp. 1999, 2012 " +
			"All Rights Reserved. US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by GSA ADP Schedule " +
			"Contract with IBM Corp.";

    
	/*------------------------------------------------------------------------------
	 * Constants
	 *------------------------------------------------------------------------------*/
	// names
	protected final static String PROTOCOL_NAME = "LOCALNP";
    protected final static String NAMEDPIPENAME_NAME = "NAMEDPIPENAME";

	/*------------------------------------------------------------------------------
	 * Attributes
	 *------------------------------------------------------------------------------*/
    protected String namedPipeName = "CICSCC";


	/*------------------------------------------------------------------------------
	 * Constructors
	 *------------------------------------------------------------------------------*/
	public ServerPipe() {
	}

	/**
	 * @param lnr
	 * @param name
	 *
	 * Create Object from location in config file
	 */
	public ServerPipe(LineNumberReader lnr, String name) {
		Trace.entry(this, "ServerPipe(LineNumberReader lnr, String name)");
		
		Option validOption;

		setServerName(name);
		
		/* its server specific so get details */
		try {
			// A read failure ends parsing through the empty catch below, keeping whatever was read
			// before it.
			String nextLine = lnr.readLine();
			
			// Stops at end of stream or at a line starting with ENDSECTION, which is consumed
			// either way.
			while(nextLine != null && !nextLine.startsWith("ENDSECTION")) {
				/* get the option */
				validOption = Config.convertLineToOption(nextLine);
				
				if ((validOption.name != null) && (validOption.value != null)) {
					Trace.trace(2, this, "Get valid option, name '" + validOption.name + "' value '" + validOption.value + "'");
					// Only options that checkCommonOption does not take are matched here,
					// case-insensitively; other names are only traced.
					if (!checkCommonOption(validOption)) {
						// NAMEDPIPENAME=
						if (validOption.name.equalsIgnoreCase(NAMEDPIPENAME_NAME)) {
                            setNamedPipeName(validOption.value);
						}
						else {
							Trace.trace(2, this, "Unknown option");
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
		}			
		Trace.exit(this, "ServerPipe(LineNumberReader lnr, String name)");
	}
	/*------------------------------------------------------------------------------
	 * Instance Methods
	 *------------------------------------------------------------------------------*/
	/*
	 * gets/sets
	 */
    public String getNamedPipeName() {
        return namedPipeName;
    }
    protected String getOutputNamedPipeName() {
        return ("    " + NAMEDPIPENAME_NAME + "=" + namedPipeName + NEWLINE);
    }

	/**
	 * Returns false without reading; this type is parsed by its reader constructor.
	 */
	@Override
	public boolean readSection(LineNumberReader lnr) {
		return false;
	}	
	
    public void setNamedPipeName(String namedPipeName) {
        this.namedPipeName = namedPipeName;
    }

	@Override
	public String toString() {
        return getRegionOrServerName();
	}

	/**
	 * @param osw
	 * @return true if writes file ok
	 */
	@Override
	public boolean writeSection(OutputStreamWriter osw) {
		boolean result = true;

		if (Trace.isOn) Trace.entry(this, "writeSection(OutputStreamWriter osw)");

		if (Trace.isOn) Trace.trace(2, this, "Creating DCE server settings");

		// write the data into the file.
		try {
			// Generic SERVER header, the same form the NetBIOS type writes; the PROTOCOL line
			// tells the transports apart.
			osw.write("SECTION SERVER = " + this.getServerName() + NEWLINE);
			
			/* using local npipe name force to upper case */
			setUpperCaseSecurity(true);
			outputSettings(osw);

			// names
            osw.write(getOutputInitialTransid());
			osw.write(getOutputModelTerminal());
			osw.write(getOutputRegion());
            osw.write(getOutputNamedPipeName());
			
			// protocol
			osw.write(("    PROTOCOL=" + PROTOCOL_NAME + NEWLINE));

			osw.write("ENDSECTION" + NEWLINE + NEWLINE);
		}
		catch (java.io.IOException e) {
			Trace.exception(this, "boolean saveFile(File file)", e);
			System.err.println("IOException occurred");
			e.printStackTrace(System.out);
			// The failure is reported and returned as false; part of the section may already be
			// written.
			result = false;
		}
		
		if (Trace.isOn) Trace.exit(this, "writeSection(OutputStreamWriter osw)");
		return result;
	}
}
