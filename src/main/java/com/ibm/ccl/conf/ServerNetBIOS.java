/*
 * Holds a server section for the NETBIOS protocol, adding an ADAPTER number and a NETNAME to the
 * shared settings. The reader constructor parses option lines up to ENDSECTION. It hands each one
 * to checkCommonOption before matching ADAPTER and NETNAME, and traces every option it sees.
 * writeSection writes the section back under the generic SERVER section name, with a closing
 * PROTOCOL=NETBIOS line that records the transport.
 */
package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

public class ServerNetBIOS extends Server {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/ServerNetBIOS.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	
	static final String copyright_notice = 
			"Licensed Materials - Property of IBM " +
			"5724-I81,5725-B65 " +
			"(c) Copyright IBM Corp. 1999, 2012 " +
			"All Rights Reserved. US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by GSA ADP Schedule " +
			"Contract with IBM Corp.";

    
	/*------------------------------------------------------------------------------
	 * Attributes
	 *------------------------------------------------------------------------------*/
	protected String netName = "";
    /**
     * Parsed with getValueAsInt; stays 0 when the section has no ADAPTER line.
     */
    protected int adapter = 0;


	/*------------------------------------------------------------------------------
	 * Constants
	 *------------------------------------------------------------------------------*/
	// names
	protected final static String PROTOCOL_NAME = "NETBIOS";
    protected final static String ADAPTER_NAME = "ADAPTER";
    protected final static String NETNAME_NAME = "NETNAME";

	/*------------------------------------------------------------------------------
	 * Constructors
	 *------------------------------------------------------------------------------*/
	public ServerNetBIOS() {
	}

	/**
	 * @param lnr
	 * @param name
	 *
	 * Create Object from location in config file
	 */
	public ServerNetBIOS(LineNumberReader lnr, String name) {
		Trace.entry(this, "ServerNetBIOS(LineNumberReader lnr, String name)");
		
		Option validOption;

		setServerName(name);
		
		/* its server specific so get details */
		try {
			// A read failure ends parsing through the empty catch below, keeping the options read
			// so far.
			String nextLine = lnr.readLine();
			
			// Stops at end of stream or at a line starting with ENDSECTION, which is consumed
			// either way.
			while(nextLine != null && !nextLine.startsWith("ENDSECTION")) {
				/* get the option */
				validOption = Config.convertLineToOption(nextLine);
				
				if ((validOption.name != null) && (validOption.value != null)) {
					Trace.trace(2, this, "Get valid option, name '" + validOption.name + "' value '" + validOption.value + "'");
					// Options not taken by checkCommonOption are matched case-insensitively
					// against ADAPTER and NETNAME; any other name is only traced.
					if (!checkCommonOption(validOption)) {
						
						// ADAPTER=
						if (validOption.name.equalsIgnoreCase(ADAPTER_NAME)) {
                            setAdapter(validOption.getValueAsInt());
                        }
                        // NETNAME=
                        else if (validOption.name.equalsIgnoreCase(NETNAME_NAME)) {
                            setNetName(validOption.value);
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
		Trace.exit(this, "ServerNetBIOS(LineNumberReader lnr, String name)");
	}
	/*------------------------------------------------------------------------------
	 * Instance Methods
	 *------------------------------------------------------------------------------*/
	/*
	 * gets/sets
	 */
    public int getAdapter() {
        return adapter;
    }
    public String getNetName() {
        return netName;
    }
    /**
     * Always written, so the default 0 is saved as '    ADAPTER=0'; the NETNAME line below is
     * likewise written even when empty.
     */
    protected String getOutputAdapter() {
        return ("    " + ADAPTER_NAME + "=" + adapter + NEWLINE);
    }
    protected String getOutputNetName() {
        return ("    " + NETNAME_NAME + "=" + netName + NEWLINE);
    }

	/**
	 * Returns false without reading; this type is parsed by its reader constructor.
	 */
	@Override
	public boolean readSection(LineNumberReader lnr) {
		return false;
	}	
	
    public void setAdapter(int adapter) {
        this.adapter = adapter;
    }
    public void setNetName(String netName) {
        this.netName = netName;
    }

	/**
	 * Shows the value of getRegionOrServerName from the base class.
	 */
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
			// Uses the generic SERVER section name rather than a NETBIOS-specific one; the
			// PROTOCOL line written last tells the transport apart.
			osw.write("SECTION SERVER = " + this.getServerName() + NEWLINE);
			
			// Shared settings come first, then NETNAME, ADAPTER and PROTOCOL in that order.
			outputSettings(osw);

			// names
            osw.write(getOutputNetName());
            osw.write(getOutputAdapter());
			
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
