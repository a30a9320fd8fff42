/*
 * Holds the settings of one CLIENT configuration section, reads them from text lines and writes
 * them back out as text. The two-argument constructor parses the section body by matching key
 * names ignoring case, while readSection does a looser substring scan that recognises fewer keys.
 * Both paths feed the same setters, so the fields are the shared state that the getters and the
 * getOutput helpers read. writeSection builds the section by calling each getOutput helper in a
 * fixed order, and each helper returns either an empty string or one indented KEY=value line.
 * Trace levels are kept as a bit mask: ParseTraceOption turns a comma list into bits, and
 * getOutputTrace turns the bits back into names.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Info;
import com.ibm.psk.Trace;

import java.io.LineNumberReader;

/**
 * Overrides readSection and writeSection of Section, so callers can handle this section through
 * that type.
 */
public class Client extends Section {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/Client.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
    static final String copyright_notice = "Licensed Materials - Property of Example Corp 5724-I81,5725-B65 (c) Copyright Example Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * An empty string means no code page is set: getOutputCCSID then writes no CCSID line, and
     * setCCSID stores an empty string for any value it rejects.
     */
    protected String CCSID = "";        
    /**
     * "*" is the default, and it is also the value the two-argument constructor puts back after
     * saving any other value in oldApplid.
     */
    protected String applid = "*";
    /**
     * Set only by the two-argument constructor, and only when the applid passed in is not "*";
     * otherwise this flag stays false and oldApplid stays empty.
     */
    private boolean isOldApplidSet = false;
    private String oldApplid = "";
    protected String logFile = "cicscli.log";
    /**
     * Null or empty means there is no separate info log; getOutputInfoLogFile then writes
     * logFile's value under the LOGFILEINFO key.
     */
    protected String infoLogFile = null;
   	protected boolean logTerminalInstalls = false;    
    protected String printCommand = "";
    protected String printFile = "";
    protected String terminalExit = "EXIT";
    protected String traceFile = "cicscli.bin";
    protected boolean DCECellDirectory = false;
	protected boolean enablePopups = false;
	protected boolean useOEMCP = true;
	protected boolean useWLM = false;
	
    protected int maxBufferSize = 32;
    /**
     * Has no initializer because both constructors choose 256 or 32 for it before any value read
     * from the file can override it.
     */
    protected int maxRequests;
    protected int maxServers = 10;
    protected int maxWrapSize = 0;
    protected int serverRetryInterval = 60;
    /**
     * Bit mask built from the TRACE_ constants below. Zero, or any value that is not above zero,
     * writes no TRACE line.
     */
    protected int trace = 0;  
    public static final int TRACE_API1	 = 0x1;
    public static final int TRACE_API2	 = 0x2;
    public static final int TRACE_CICSCLI = 0x4;
    public static final int TRACE_DRIVERS1 = 0x8;
    public static final int TRACE_CICSTERM = 0x10;
    public static final int TRACE_CPP	= 0x20;
    public static final int TRACE_DAEMON = 0x40;
    public static final int TRACE_TRANSPORT = 0x80;
    public static final int TRACE_DRIVERS2  = 0x100;
    public static final int TRACE_WLM       = 0x200;
    public static final int TRACE_REXX      = 0x400;
    public static final int TRACE_SERVICE   = 0x800;
    
	/**
	 * 32*1024 is 0x8000, a bit above all the other constants, so ALL can be combined with any
	 * named bit without overlap; for example, ALL plus CLI is 0x8004.
	 */
	public static final int TRACE_ALL = 32*1024;
    
    /**
     * Only read and written through getDCEType and setDCEType; neither parser nor writeSection
     * touches it.
     */
    protected int DCEType = 1;

    /**
     * Key names are matched ignoring case by the two-argument constructor, found as substrings of
     * the upper-cased line by readSection, and written exactly as spelled here.
     */
    protected static final String SECTION_NAME = "CLIENT";
    protected static final String CCSID_NAME = "CCSID";
    protected static final String CPIPADDRESSMASK_NAME = "CPIPADDRESSMASK";
    protected static final String CPNAME_NAME = "CPNAME";
    protected static final String DEFAULTSERVER_NAME = "DEFAULTSERVER";
    protected static final String DCECELLDIRECTORY_NAME = "DCECELLDIRECTORY";
    protected static final String DOMAINNAMESUFFIX_NAME = "DOMAINNAMESUFFIX";
    protected static final String ENABLEPOPUPS_NAME = "ENABLEPOPUPS";
    protected static final String LOGFILE_NAME = "LOGFILE";
    protected static final String INFOLOGFILE_NAME = "LOGFILEINFO";
    protected static final String LOG_TERMINST = "TERMINSTLOGGING";
    protected static final String TCP62PORT_NAME = "TCP62PORT";
	protected static final String MAXBUFFERSIZE_NAME = "MAXBUFFERSIZE";
	protected static final String MAXREQUESTS_NAME = "MAXREQUESTS";
	protected static final String MAXSERVERS_NAME = "MAXSERVERS";
	protected static final String MAXWRAPSIZE_NAME = "MAXWRAPSIZE";
	protected static final String PRINTCOMMAND_NAME = "PRINTCOMMAND";
	protected static final String PRINTFILE_NAME = "PRINTFILE";
	protected static final String REMOTENODEINACTIVITYPOLLINTERVAL_NAME = "REMOTENODEINACTIVITYPOLLINTERVAL";
    protected static final String SRVRETRYINTERVAL_NAME = "SRVRETRYINTERVAL";
    protected static final String TERMINALEXIT_NAME = "TERMINALEXIT";
    protected static final String TRACE_NAME = "TRACE";
    protected static final String TRACEFILE_NAME = "TRACEFILE";
    protected static final String USEOEMCP_NAME = "USEOEMCP";
    protected static final String LOADMANAGER_NAME = "LOADMANAGER";

    /**
     * setCCSID replaces any numeric value below this with an empty string, so 37 is dropped while
     * 100 is kept.
     */
    private static final int CCSID_MIN_VALUE = 100;

	/**
	 * Leaves every other field at its initializer; only maxRequests needs a choice made at run
	 * time.
	 */
	public Client() {
       if (Trace.isOn) Trace.entry(this, "Client()");
       // For product 2 without capability 16384 the MAXREQUESTS default is 256;
       // a value read from the file overrides this default.
       if ((Info.getProduct() == 2) && !Info.testCapability(16384L) )
       		maxRequests = 256;
       else maxRequests = 32;

       if (Trace.isOn) Trace.exit(this, "Client()");
	}
	
	/**
	 * Parses the CLIENT section body one line at a time. Reading stops at end of input, or before
	 * processing a line that starts with "ENDSECTION" exactly (case-sensitive, with no leading
	 * blanks).
	 */
	public Client(LineNumberReader lnr, String applid) {
		Trace.entry(this, "Client(LineNumberReader lnr, String applid)");
		// For product 2 without capability 16384 the MAXREQUESTS default is 256;
		// a value read from the file overrides this default.
       if ((Info.getProduct() == 2) && !Info.testCapability(16384L) )
       		maxRequests = 256;
       else maxRequests = 32;
        
		// applid must not be null, because equals is called on it. Any value other than "*" is
		// saved in oldApplid and applid is reset to "*", so writeSection later writes "SECTION
		// CLIENT = *". For example, "APPL1" gives getApplid() "*" and getOldApplid() "APPL1".
		setApplid(applid);
		if (!(applid.equals("*"))) {
			isOldApplidSet = true;
			this.oldApplid = applid;
			setApplid("*");
		}
		
		try {
			// The first line read is parsed as an option line; it is not checked for a SECTION
			// header.
			String inputLine = lnr.readLine();
			while (inputLine != null && !inputLine.startsWith("ENDSECTION")) {
				// Lines for which convertLineToOption gives a null name or value are skipped
				// silently. A key that appears twice keeps its last value, because each branch
				// just calls the setter.
				Option o = Config.convertLineToOption(inputLine);
				if ((o.name != null) &&  (o.value != null)) {
					Trace.trace(2, this, "Get vaild option, name '" + o.name + "' value '" + o.value + "'");
					if (o.name.equalsIgnoreCase(CCSID_NAME)) {
						setCCSID(o.value);
					} else if (o.name.equalsIgnoreCase(CPIPADDRESSMASK_NAME)) {
						// CPIPADDRESSMASK, CPNAME, DOMAINNAMESUFFIX, TCP62PORT and
						// REMOTENODEINACTIVITYPOLLINTERVAL are recognised only to be traced; their
						// values are not stored, and writeSection never writes them.
						Trace.trace(2, this, "TCP62 option " + "TCPPORT");
					} else if (o.name.equalsIgnoreCase(CPNAME_NAME)) {
						Trace.trace(2, this, "TCP62 option " + CPNAME_NAME);
					} else if (o.name.equalsIgnoreCase(DCECELLDIRECTORY_NAME)) {
						setDCECellDirectory(o.getValueAsBool());
					} else if (o.name.equalsIgnoreCase(DOMAINNAMESUFFIX_NAME)) {
						Trace.trace(2, this, "TCP62 option " + DOMAINNAMESUFFIX_NAME);
					} else if (o.name.equalsIgnoreCase(ENABLEPOPUPS_NAME)) {
						setEnablePopups(o.getValueAsBool());
					} else if (o.name.equalsIgnoreCase(LOGFILE_NAME)) {
						setLogFile(o.value);
					} else if (o.name.equalsIgnoreCase(INFOLOGFILE_NAME)) {
						setInfoLogFile(o.value);
					} else if (o.name.equalsIgnoreCase(LOG_TERMINST)) {
						setLogTerminalInstallations(o.getValueAsBool());
					} else if (o.name.equalsIgnoreCase(TCP62PORT_NAME)) {
						Trace.trace(2, this, "TCP62 option " + "TCPPORT");
					} else if (o.name.equalsIgnoreCase(MAXBUFFERSIZE_NAME)) {
						setMaxBufferSize(o.getValueAsInt());
					} else if (o.name.equalsIgnoreCase(MAXREQUESTS_NAME)) {
						setMaxRequests(o.getValueAsInt());
					} else if (o.name.equalsIgnoreCase(MAXSERVERS_NAME)) {
						setMaxServers(o.getValueAsInt());
					} else if (o.name.equalsIgnoreCase(MAXWRAPSIZE_NAME)) {
						setMaxWrapSize(o.getValueAsInt());
					} else if (o.name.equalsIgnoreCase(PRINTCOMMAND_NAME)) {
						setPrintCommand(o.value);
					} else if (o.name.equalsIgnoreCase(PRINTFILE_NAME)) {
						setPrintFile(o.value);
					} else if (o.name.equalsIgnoreCase(REMOTENODEINACTIVITYPOLLINTERVAL_NAME)) {
						Trace.trace(2, this, "TCP62 option " + "REMOTENODEINTERVAL");				
					} else if (o.name.equalsIgnoreCase(SRVRETRYINTERVAL_NAME)) {
						setServerRetryInterval(o.getValueAsInt());
					} else if (o.name.equalsIgnoreCase(TERMINALEXIT_NAME)) {
						setTerminalExit(o.value);
					} else if (o.name.equalsIgnoreCase(TRACE_NAME)) {
				    	// The raw value goes through ParseTraceOption, so "CLI,TRN" is stored as
				    	// 4|0x80 = 132.
				    	setTrace(ParseTraceOption(o.value));
				    } else if (o.name.equalsIgnoreCase(TRACEFILE_NAME)) {
					    setTraceFile(o.value);
				    } else if (o.name.equalsIgnoreCase(USEOEMCP_NAME)) {
						setUseOEMCP(o.getValueAsBool());
					} else if (o.name.equalsIgnoreCase(LOADMANAGER_NAME)) {
						setUseWLM(o.getValueAsBool());
					} else {
						// Unrecognised names are traced and dropped, so they are gone from the
						// next writeSection output.
						Trace.trace(2, this, "Unknown option");
					}
				}
				inputLine = lnr.readLine();
				// The ENDSECTION line has already been taken from the reader at this point, so the
				// caller's next readLine returns the line after it.
				if (inputLine != null && inputLine.startsWith("ENDSECTION"))
					inputLine = null;
		   }
		} catch (java.io.IOException ioe) {};
		Trace.exit(this, "Client(LineNumberReader lnr, String applid)");
	} // End of Client Constructor
 
	public String getApplid() {
		return applid;
	}

	public String getCCSID() {
		return CCSID;
	}

	public boolean getDCECellDirectory() {
		return DCECellDirectory;
	}


	public int getDCEType() {
		return DCEType;
	}
	
	public boolean getEnablePopups() {
		return enablePopups;
	}
	
	public String getLogFile() {
		return logFile;
	}
	
    public String getInfoLogFile() {
		return infoLogFile;
	}
    
	public boolean getLogTerminalInstallations() {
		return logTerminalInstalls;
	}

	public int getMaxBufferSize() {
		return maxBufferSize;
	}

	public int getMaxRequests() {
		return maxRequests;
	}

	public int getMaxServers() {
		return maxServers;
	}
	
	public int getMaxWrapSize() {
		return maxWrapSize;
	}
	
	/**
	 * Returns "" when CCSID is empty, so an unset or rejected code page leaves no line. Otherwise
	 * it returns four spaces, KEY=value and NEWLINE, the shape every getOutput helper uses.
	 */
	protected String getOutputCCSID() {
		String tmpCCSID = "";

		if (!CCSID.equals(""))
			 tmpCCSID = "    " + CCSID_NAME + "=" + CCSID + NEWLINE;

		return tmpCCSID;
	}
	
	protected String getOutputDCECellDirectory() {
		String tmpDCECellDirectory= "";

		// The line is written only when Info reports capability 16; without it nothing is written,
		// whatever DCECellDirectory holds. True is written as Y and false as N.
		if (Info.testCapability(16L)) {
			tmpDCECellDirectory= DCECELLDIRECTORY_NAME + "=N";
			if (DCECellDirectory)
				tmpDCECellDirectory = DCECELLDIRECTORY_NAME + "=Y";

			tmpDCECellDirectory = "    " + tmpDCECellDirectory + NEWLINE;
		}

		return tmpDCECellDirectory;
	}
	
	protected String getOutputEnablePopups() {
		String tmpEnablePopups= "";

		// Same gating as the DCE line, but on capability 64.
		if (!Info.testCapability(64L))
			return "";
		
		tmpEnablePopups= ENABLEPOPUPS_NAME + "=N";
		if (enablePopups)
			tmpEnablePopups = ENABLEPOPUPS_NAME + "=Y";

		tmpEnablePopups = "    " + tmpEnablePopups + NEWLINE;

		return tmpEnablePopups;
	}
	
	protected String getOutputLogFile() {
		String tmpLogFile = "";

		// An empty logFile writes no LOGFILE line, but getOutputInfoLogFile still writes its line.
		if (!logFile.equals(""))
			 tmpLogFile = "    " + LOGFILE_NAME + "=" + logFile + NEWLINE;

		return tmpLogFile;
	}
    
    protected String getOutputInfoLogFile() {
        // Always produces a line, unlike the optional helpers. With infoLogFile null and the
        // default logFile, it gives "    LOGFILEINFO=cicscli.log"; if logFile is also empty, the
        // line ends at "=".
        String tmpInfoLogFile = "    " + INFOLOGFILE_NAME + "=";
        if (infoLogFile == null || infoLogFile.length() == 0) {
            tmpInfoLogFile += logFile;
        } else {
            tmpInfoLogFile += infoLogFile;
        }
        return tmpInfoLogFile + NEWLINE;
    }
    
	protected String getOutputLogTerminalInstallations() {
		// Always written, as Y or N, even when the flag still has its default.
		String tmpLogTerminalInstalls = "    " + LOG_TERMINST + "=";
		
		if (logTerminalInstalls) {
			tmpLogTerminalInstalls+= "Y";
		} else {
			tmpLogTerminalInstalls+= "N";
		}
		
		return tmpLogTerminalInstalls + NEWLINE;
	}

	/**
	 * The numeric helpers always write a line, even for zero or negative values; the defaults give
	 * "    MAXBUFFERSIZE=32" and "    MAXWRAPSIZE=0".
	 */
	protected String getOutputMaxBufferSize() {
		return "    " + MAXBUFFERSIZE_NAME + "=" + maxBufferSize + NEWLINE;
	}
	
	protected String getOutputMaxRequests() {
		return "    " + MAXREQUESTS_NAME + "=" + maxRequests + NEWLINE;
	}

	protected String getOutputMaxServers() {
		return "    " + MAXSERVERS_NAME + "=" + maxServers + NEWLINE;
	}
	
	protected String getOutputMaxWrapSize() {
		return "    " + MAXWRAPSIZE_NAME + "=" + maxWrapSize + NEWLINE;
	}
	
	protected String getOutputPrintCommand() {
		String tmpPrintCommand = "";
		// An empty print command or print file is left out of the section entirely.
		if (!printCommand.equals("")) {
			tmpPrintCommand = "    " + PRINTCOMMAND_NAME + "=" + printCommand + NEWLINE;
		}
		return tmpPrintCommand;
	}
	
	protected String getOutputPrintFile() {
		String tmpPrintFile = "";
		if (!printFile.equals("")) {
			tmpPrintFile = "    " + PRINTFILE_NAME + "=" + printFile + NEWLINE;
		}
		return tmpPrintFile;
	}
	
	protected String getOutputServerRetryInterval() {
		return "    " + SRVRETRYINTERVAL_NAME + "=" + serverRetryInterval + NEWLINE;
	}

	protected String getOutputTerminalExit() {
		String tmpTerminalExit = "";

		// TERMINALEXIT defaults to "EXIT", so the line appears unless it was set to an empty
		// string.
		if (!terminalExit.equals(""))
			 tmpTerminalExit = "    " + TERMINALEXIT_NAME + "=" + terminalExit + NEWLINE;

		return tmpTerminalExit;
	}
	
	protected String getOutputTrace() {
		String tmpTrace = "";
		
		// Only a positive mask writes a line; a mask with only 0x400 set still enters here.
		if (trace > 0)
		{
			tmpTrace = "    " + TRACE_NAME + "=";
			// last is 1 until a name has been written and 0 afterwards, so a comma goes before
			// every name except the first.
			int last = 1;
			// Names are written in a fixed order: ALL, CLI, TRN, DRV.1, DRV.2, API.1, API.2, CCL,
			// EMU, CPP, LMG, SER. For example, trace 0x8005 writes "    TRACE=ALL,CLI,API.1". A
			// value parsed from "API" comes back as "API.1".
			if (((trace & TRACE_ALL)==TRACE_ALL))
			{
			  tmpTrace += "ALL";
			  last = 0;
			}
			if (((trace & TRACE_CICSCLI)==TRACE_CICSCLI))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
				last = 0;
			  tmpTrace = tmpTrace + "CLI";
			  last = 0;
			}
			if (((trace & TRACE_TRANSPORT)==TRACE_TRANSPORT))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "TRN";
			}
			if (((trace & TRACE_DRIVERS1)==TRACE_DRIVERS1))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "DRV.1";
			}
		    if (((trace & TRACE_DRIVERS2)==TRACE_DRIVERS2))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			     last = 0;
			  tmpTrace = tmpTrace + "DRV.2";
			}
			if (((trace & TRACE_API1)==TRACE_API1))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "API.1";
			}
			if (((trace & TRACE_API2)==TRACE_API2))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "API.2";
			}			
			if (((trace & TRACE_DAEMON)==TRACE_DAEMON))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "CCL";
			}
			if (((trace & TRACE_CICSTERM)==TRACE_CICSTERM))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "EMU";
			}

			if (((trace & TRACE_CPP)==TRACE_CPP))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "CPP";
			}
			if (((trace & TRACE_WLM)==TRACE_WLM))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "LMG";
			}
			if (((trace & TRACE_SERVICE)==TRACE_SERVICE))
			{
			  if (last == 0)
			  {
			    tmpTrace = tmpTrace + ",";
			  } else
			    last = 0;
			  tmpTrace = tmpTrace + "SER";
			}
			
			tmpTrace += NEWLINE;
		}
		
		return tmpTrace;
	}
	
	protected String getOutputTraceFile() {
		String tmpTraceFile = "";
		
		// The default "cicscli.bin" means this line is written unless traceFile is set to an empty
		// string.
		if (!traceFile.equals("")) {
			tmpTraceFile = "    " + TRACEFILE_NAME + "=" + traceFile + NEWLINE;
		}
		
		return tmpTraceFile;
	}
	
	protected String getOutputUseOEMCP() {
		String tmpOEMCP = "";
	
		// Written only when capability 128 is reported; otherwise useOEMCP is not saved at all.
		if (Info.testCapability(128L))
		{
			tmpOEMCP= USEOEMCP_NAME + "=N";
			if (useOEMCP)
				tmpOEMCP = USEOEMCP_NAME + "=Y";
	
			tmpOEMCP = "    " + tmpOEMCP + NEWLINE;
		}
		
	
		return tmpOEMCP;
	}
	
	protected String getOutputUseWLM() {
		String outputwlm = "";
	
		// Written only when capability 256 is reported, under the LOADMANAGER key.
		if (Info.testCapability(256L))
		{
			outputwlm = LOADMANAGER_NAME + "=N";
			if (useWLM)
				outputwlm = LOADMANAGER_NAME + "=Y";
	
			outputwlm = "    " + outputwlm + NEWLINE;
		}
		
	
		return outputwlm;
	}
	
	public String getPrintCommand() {
		return printCommand;	
	}
	
	public String getPrintFile() {
		return printFile;	
	}
	
	public int getServerRetryInterval() {
		return serverRetryInterval;
	}
	
	public String getTerminalExit() {
		return terminalExit;
	}
	
	public int getTrace() {
		return trace;
	}
	
	public String getTraceFile() {
		return traceFile;
	}
	
	public boolean getUseOEMCP() {
		return useOEMCP;
	}

	public boolean getUseWLM() {
		return useWLM;
	}

	/**
	 * Reads until a line that trims and upper-cases to exactly ENDSECTION, or until end of input.
	 * Each upper-cased, trimmed line is tested with indexOf against the key names in a fixed
	 * order, and the first key found anywhere in the line, value included, picks the branch. Only
	 * the header, DCECELLDIRECTORY, ENABLEPOPUPS, MAXBUFFERSIZE, MAXREQUESTS, MAXSERVERS,
	 * PRINTCOMMAND, PRINTFILE and TERMINALEXIT are stored. Returns false only on IOException.
	 */
	@Override
	public boolean readSection(java.io.LineNumberReader inFile) {
		if (Trace.isOn) Trace.entry(this, "readSection(java.io.LineNumberReader lnr)");

		boolean finishedReading = false;
		String bufferData = null;	// Full text data
		
		String inputLine;
		String tmpString;
		boolean readOk = true;

		try {
			while (!finishedReading) {
				inputLine = inFile.readLine();
				// The end of input also ends the section.
				if (inputLine == null)
					break;
				tmpString = inputLine.toUpperCase();
				tmpString = tmpString.trim();
				
				// The applid from the header replaces the current one; unlike the constructor, no
				// old applid is saved and isOldApplidSet is not changed.
				if (tmpString.indexOf("SECTION "+SECTION_NAME) != -1) {
					setApplid(getDataFromLine(inputLine));
				} else if (tmpString.indexOf(CPIPADDRESSMASK_NAME) != -1) {
					// ignored here
				} else if (tmpString.indexOf(CPNAME_NAME) != -1) {
					// ignored here
				} else if (tmpString.indexOf(DCECELLDIRECTORY_NAME) != -1) {
					bufferData = getDataFromLine(inputLine);

					// Only Y, in either case, sets true; N or any other value sets false.
					if (bufferData.toUpperCase().equals("Y"))
						setDCECellDirectory(true);
					else
						setDCECellDirectory(false);
				} else if (tmpString.indexOf(DOMAINNAMESUFFIX_NAME) != -1) {
					// ignored here
				} else if (tmpString.indexOf(ENABLEPOPUPS_NAME) != -1) {
					bufferData = getDataFromLine(inputLine);

					if (bufferData.toUpperCase().equals("Y"))
						setEnablePopups(true);
					else
						setEnablePopups(false);
				} else if (tmpString.indexOf(TCP62PORT_NAME) != -1) {
					// ignored here
				} else if (tmpString.indexOf(MAXBUFFERSIZE_NAME) != -1) {
					try {
						// A non-numeric value throws NumberFormatException, which is swallowed, so
						// the previous value stays; for example, "MAXSERVERS=ten" leaves the
						// default 10.
						Integer tmpInt = new Integer(getDataFromLine(inputLine));
						setMaxBufferSize(tmpInt.intValue());
					} catch (NumberFormatException nfe) {};
				} else if (tmpString.indexOf(MAXREQUESTS_NAME) != -1) {
					try {
						Integer tmpInt = new Integer(getDataFromLine(inputLine));
						setMaxRequests(tmpInt.intValue());
					} catch (NumberFormatException nfe) {};
				} else if (tmpString.indexOf(MAXSERVERS_NAME) != -1) {
					try {
						Integer tmpInt = new Integer(getDataFromLine(inputLine));
						setMaxServers(tmpInt.intValue());
					} catch (NumberFormatException nfe) {};
				} else if (tmpString.indexOf(PRINTCOMMAND_NAME) != -1) {
					setPrintCommand(getDataFromLine(inputLine));	
				} else if (tmpString.indexOf(PRINTFILE_NAME) != -1) {
					setPrintFile(getDataFromLine(inputLine));	
				} else if (tmpString.indexOf(TERMINALEXIT_NAME) != -1) {
					setTerminalExit(getDataFromLine(inputLine));	
				} else if (tmpString.equals("ENDSECTION")) {
					finishedReading = true;
				}
			}
		} catch (java.io.IOException ioe) {
			readOk = false;
		};

		if (Trace.isOn) Trace.exit(this, "readSection(java.io.LineNumberReader lnr)");
		return readOk;
	}
	
	/**
	 * Sets the applid property value.
	 * 
	 * @param applid the applid to be set for this section
	 */

	public void setApplid(String applid) {
		// Stores the value as given; oldApplid and isOldApplidSet are not affected.
		this.applid = applid;
	}

	/**
	 * Sets the CCSID property value. If the value is not a valid
	 * Integer, or the value is less than 100, we set CCSID to
	 * an empty string so we are not writing out the wrong thing.
	 * 
	 * @param CCSID the CCSID to be set for this section
	 */
	public void setCCSID(String CCSID) {

		// CCSID must not be null, because equals is called on it. "500" is kept; "37", "-5", "abc"
		// and " 500" become ""; "0500" is kept as written, because parseInt gives 500.
		if (!CCSID.equals("")) {
			try {
				int i = Integer.parseInt(CCSID);
				if(i<CCSID_MIN_VALUE)
					CCSID="";
			} catch (NumberFormatException nfe) {
				CCSID="";
			}
		}
		
		this.CCSID = CCSID;
	}
	
	public void setDCECellDirectory(boolean DCECellDirectory) {
		this.DCECellDirectory = DCECellDirectory;
	}

	public void setDCEType(int DCEType) {
		this.DCEType = DCEType;
	}
	
	/**
	 * Used to set the enablePopups field
	 * @param enablePopups
	 */
	public void setEnablePopups(boolean enablePopups)
	{
		this.enablePopups = enablePopups;
	}

	public void setLogFile(String logFile) {
		this.logFile = logFile;
	}

    public void setInfoLogFile(String infoLogFile) {
        this.infoLogFile = infoLogFile;
    }
    
	public void setLogTerminalInstallations(boolean b) {
		logTerminalInstalls = b;
	}
	
	/**
	 * The numeric setters store any int without a range check, and the getOutput helpers write it
	 * back unchanged.
	 */
	public void setMaxBufferSize(int maxBufferSize)
	{
		this.maxBufferSize = maxBufferSize;
	}

	public void setMaxRequests(int maxRequests) {
		this.maxRequests = maxRequests;
	}


	public void setMaxServers(int maxServers) {
		this.maxServers = maxServers;
	}

	public void setMaxWrapSize(int maxWrapSize) {
		this.maxWrapSize = maxWrapSize;	
	}
	
	public void setPrintCommand(String printCommand) {
		this.printCommand = printCommand;
	}

	public void setPrintFile(String printFile) {
		this.printFile = printFile;
	}
	
	public void setServerRetryInterval(int serverRetryInterval) {
		this.serverRetryInterval = serverRetryInterval;
	}
	
	public void setTerminalExit(String terminalExit) {
		this.terminalExit = terminalExit;
	}
	
	/**
	 * Stored without validation; the value is read as a mask of TRACE_ bits, and bits with no name
	 * in getOutputTrace are not written out.
	 */
	public void setTrace(int trace) {
		this.trace = trace;
	}
	
	public void setTraceFile(String traceFile) {
		this.traceFile = traceFile;
	}
	
	public void setUseOEMCP(boolean useOEMCP) {
		this.useOEMCP = useOEMCP;
	}

	public void setUseWLM(boolean useWLM) {
		this.useWLM = useWLM;
	}
	
	@Override
	public String toString() {
		// Returns the fixed label "Client", not any field values.
		return "Client";
	}

	/**
	 * Writes the header with the current applid, then one helper per key in this fixed order, then
	 * ENDSECTION followed by three NEWLINEs. Helpers that return "" add nothing, so optional keys
	 * are simply absent. The writer is neither flushed nor closed here.
	 */
	@Override
	public boolean writeSection(java.io.OutputStreamWriter outFile) {
		if (Trace.isOn) Trace.entry(this, "writeSection(java.io.OutputStreamWriter osw)");

		boolean writeOk = true;
		if (Trace.isOn) Trace.trace(2, this, "Creating Client section buffer");
		
		try {
			outFile.write("SECTION " + SECTION_NAME + " = ");
			outFile.write(getApplid());
			outFile.write(NEWLINE);
			
			outFile.write(getOutputCCSID());
			outFile.write(getOutputEnablePopups());
			outFile.write(getOutputLogTerminalInstallations());
			outFile.write(getOutputLogFile());
            outFile.write(getOutputInfoLogFile());
			outFile.write(getOutputMaxBufferSize());
			outFile.write(getOutputMaxRequests());
			outFile.write(getOutputMaxServers());
			outFile.write(getOutputMaxWrapSize());
			outFile.write(getOutputPrintCommand());
			outFile.write(getOutputPrintFile());
			outFile.write(getOutputServerRetryInterval());
			outFile.write(getOutputTerminalExit());
			outFile.write(getOutputTrace());
			outFile.write(getOutputTraceFile());
			outFile.write(getOutputUseOEMCP());
			outFile.write(getOutputDCECellDirectory());
			outFile.write(getOutputUseWLM());

			// End of Section mark
			outFile.write("ENDSECTION" + NEWLINE + NEWLINE);
			outFile.write(NEWLINE);
		} catch (java.io.IOException ioe) {
			// Anything written before the failure stays in the writer. The error is traced and
			// printed, and false is returned.
			Trace.exception(this, "boolean saveFile(File file)", ioe);
			System.err.println("IOException occurred");
			ioe.printStackTrace(System.out);
			writeOk = false;
		}

		if (Trace.isOn) Trace.exit(this, "writeSection(java.io.OutputStreamWriter osw)");
		return writeOk;
	}

	/**
	 * Splits the value on commas and ORs together the bit of each known name. Names match
	 * case-sensitively. Both "API" and "API.1" set 1 (TRACE_API1), and "DRV" sets TRACE_DRIVERS1.
	 * Unknown names are traced and ignored. Null or empty input returns 0.
	 */
	protected int ParseTraceOption(String traceOption)
	{
		int optionVal = 0; 
		String optionLine = traceOption;
		String optionName="";
		
		if (Trace.isOn) Trace.entry(this, "Parse Trace Option for " + traceOption );

		// Each pass takes one token: the text before the first comma, an empty token when the
		// comma comes first, or the whole remainder when no comma is left, which also ends the
		// loop. Tokens are not trimmed, so " CLI" is ignored. For example, "CLI,,TRN" gives 4,
		// then skips the empty token, then adds 0x80, for 132; "CLI," stops at the empty
		// remainder.
		while ((optionLine != null ) && !optionLine.equals("") ) {
		
			int comma = optionLine.indexOf(",");
			
			if (comma > 0)
			{
				optionName = optionLine.substring(0,comma);
				optionLine=optionLine.substring(comma+1);
			}
			else if (comma == 0 )
			{
				optionName = null;
				optionLine = optionLine.substring(1);
			}
			else
			{
				optionName = optionLine;
				optionLine = null;
			}
			
			if (optionName != null) {
				// Bits are ORed, so a name that appears twice sets its bit once. For example,
				// "CLI,CLI" gives 4.
				if (optionName.equals("ALL"))
					optionVal|=TRACE_ALL;
				else if (optionName.equals("CLI"))
					optionVal|=TRACE_CICSCLI;
				else if (optionName.equals("TRN"))
					optionVal|=TRACE_TRANSPORT;
				else if (optionName.equals("DRV.1"))
					optionVal|=TRACE_DRIVERS1;
				else if (optionName.equals("DRV.2"))
					optionVal|=TRACE_DRIVERS2;
				else if (optionName.equals("API"))
					optionVal|=TRACE_API1;
				else if (optionName.equals("API.1"))
					optionVal|=TRACE_API1;
				else if (optionName.equals("API.2"))
					optionVal|=TRACE_API2;
				else if (optionName.equals("DRV")) /* "DRV" is accepted as DRV.1 */
					optionVal|=TRACE_DRIVERS1;
				else if (optionName.equals("CCL")) 
					optionVal|=TRACE_DAEMON;
				else if (optionName.equals("EMU")) 
					optionVal|=TRACE_CICSTERM;
				else if (optionName.equals("CPP")) 
					optionVal|=TRACE_CPP;
				else if (optionName.equals("LMG")) 
					optionVal|=TRACE_WLM;
				else if (optionName.equals("SER")) 
					optionVal|=TRACE_SERVICE;
				else if (optionName.equals("RXX"))
					optionVal|=TRACE_REXX;
				else {
					// No bit is set for an unknown name, and parsing continues with the next
					// token.
					Trace.trace(2, this, "Ignoring invalid trace option, name '" + optionName + "'");
				}
			}
		}
		
		if (Trace.isOn) Trace.exit(this, "Parse Trace Option returning "+optionVal);
		
		return optionVal;
	}
   /**
    * Used to determine whether an old applid was given to the constructor
    * @return boolean
    */
	public boolean isOldApplidSet()
	{
       // Only the two-argument constructor can make this true; readSection and setApplid never
       // change it.
       return this.isOldApplidSet; 
	}

	/**
	 * returns the old applid (will be an empty string
	 * if isOldApplidSet() returns false)
	 * @return the old applid
	 */
	public String getOldApplid()
	{
        // Keeps the value given to the constructor even after setApplid or readSection changes
        // applid.
        return this.oldApplid; 
	}
}
