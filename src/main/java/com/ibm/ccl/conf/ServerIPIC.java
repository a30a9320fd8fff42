/*
 * Holds the settings of one IPICSERVER section of a configuration file, reading them from a
 * LineNumberReader and writing them back in the same NAME=value form. The reader constructor
 * parses lines up to the ENDSECTION marker. It offers each option to checkCommonOption first and
 * matches the IPIC-specific names only when that call declines it. writeSection emits a SECTION
 * header, the shared settings from outputSettings, then one line per field from the getOutput
 * methods in a fixed order. The writeHeartbeatInterval flag is set by the constructors and by
 * parsing, and decides whether HEARTBEATINTERVAL is written, so an object read from a file keeps
 * that line only when the file had it.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Info;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

public class ServerIPIC extends Server {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/ServerIPIC.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	
	static final String copyright_notice = 
			"Licensed Materials - Property of IBM " +
			"5724-I81,5725-B65 " +
			"(c) Copyright IBM Corp. 2007, 2014 " +
			"All Rights Reserved. US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by GSA ADP Schedule " +
			"Contract with IBM Corp.";

	/*------------------------------------------------------------------------------
	 * Constants
	 *------------------------------------------------------------------------------*/
	// names
	protected final static String PROTOCOL_NAME = "IPIC";
    protected final static String CICS_APPLID_NAME = "CICSAPPLID";
    protected final static String CICS_APPLID_QUALIFIER_NAME = "CICSAPPLIDQUALIFIER";
    protected final static String SEND_SESSIONS_NAME = "SENDSESSIONS";
    protected final static String TCPKEEPALIVE_NAME = "TCPKEEPALIVE";
    protected final static String PORT_NAME = "PORT";
    protected final static String HOSTNAME_NAME = "HOSTNAME";
	protected final static String CONNECTTIMEOUT_NAME = "CONNECTTIMEOUT";
    protected final static String SRVRETRYINTERVAL_NAME = "SRVRETRYINTERVAL";
    protected final static String ECITIMEOUT_NAME = "ECITIMEOUT";
    protected final static String SSL_NAME = "SSL";
    protected final static String CIPHERSUITES_NAME = "CIPHERSUITES";
    protected final static String HEARTBEATINTERVAL_NAME = "HEARTBEATINTERVAL";
    
    
	// section for this transport 
	public static final String SECTION_NAME = "IPICSERVER";
	

	/**
	 * Always written, even when empty, which gives a bare 'HOSTNAME=' line.
	 */
	private String hostname = "";
	/**
	 * These defaults stay in force for any option the section does not contain, since parsing only
	 * overwrites fields whose names it meets.
	 */
	private int port = 1;
	private int connectTimeout = 0;
	private boolean keepAlive = true;
	/**
	 * Default 100; a SENDSESSIONS line in the section overrides both this and the capability-based
	 * default set in the constructor.
	 */
	private int sendSessions = 100;
    /**
     * An empty value means no CICSAPPLID line is written; the qualifier below follows the same
     * rule.
     */
    private String cicsApplid = "";
    private String cicsApplidQualifier = "";
    private int srvRetryInterval = 60;     
    /**
     * Held as a short, so ECITIMEOUT is parsed with getValueAsShort rather than getValueAsInt.
     */
    private short eciTimeout = 0;   
    private boolean ssl =  false;
    /**
     * Null or zero-length both mean no CIPHERSUITES line is written.
     */
    private String[] cipherSuites = null;    
    private int heartbeatInterval = 30;    
    /**
     * True makes writeSection add HEARTBEATINTERVAL. Objects from new ServerIPIC() start true;
     * objects read from a file start false and become true only when the section holds the option.
     */
    private boolean writeHeartbeatInterval = false;

	/*------------------------------------------------------------------------------
	 * Class Methods
	 *------------------------------------------------------------------------------*/
	public ServerIPIC() {
		// with capability 16384 default to 5 send sessions unless overridden in config
		if (Info.testCapability(16384L) == true) {
			sendSessions = 5;
		}
		// for saving always write it out.
		writeHeartbeatInterval = true;
	}

	/**
	 * @param lnr
	 * @param name
	 *
	 * Create Object from location in config file
	 */
	public ServerIPIC(LineNumberReader lnr, String name) {
		// Runs the default constructor first so the capability-based SENDSESSIONS default is in
		// place before any value from the file can replace it.
		this();
		Option validOption;

		setServerName(name);
		// Must come after this(), which set the flag to true; resetting it here means a file
		// without HEARTBEATINTERVAL is saved without it.
		writeHeartbeatInterval = false;
		
		// An IOException from any read drops into the empty catch below, leaving the fields parsed
		// so far and the defaults for the rest.
		try {
			// The reader is expected to sit just after the SECTION header, so this first read
			// returns the first option or the ENDSECTION marker.
			String nextLine = lnr.readLine();
			
			// Stops at end of stream or at a line starting with ENDSECTION; a section whose first
			// line is the marker sets no options.
			while (nextLine != null && !nextLine.startsWith("ENDSECTION")) {
				/* get the option */
				validOption = Config.convertLineToOption(nextLine);	
				
				// Lines that convertLineToOption cannot split into both a name and a value are
				// skipped.
				if ((validOption.name != null) && (validOption.value != null)) {
					// Options shared by all server types are taken by checkCommonOption; only when
					// it returns false is the name matched, case-insensitively, against the IPIC
					// names below, and an unmatched name is ignored.
					if (!checkCommonOption(validOption)) {		
			
						// CONNECTTIMEOUT=
						if (validOption.name.equalsIgnoreCase(CONNECTTIMEOUT_NAME)) {
							setConnectTimeout(validOption.getValueAsInt());
						}
						// SENDSESSIONS
						else if (validOption.name.equalsIgnoreCase(SEND_SESSIONS_NAME)) {
								setSendSessions(validOption.getValueAsInt());
						}
						/*
						 *  HOSTNAME=hostaddress
						 */
						else if (validOption.name.equalsIgnoreCase(HOSTNAME_NAME)) {
							setHostname(validOption.value);
						}
						/*
						 *  TCPKEEPALIVE=N|Y
						 */
						else if (validOption.name.equalsIgnoreCase(TCPKEEPALIVE_NAME)) {
							setKeepAlive(validOption.getValueAsBool());
						}							
						/*
						 *  PORT=nnn
						 */
						else if (validOption.name.equalsIgnoreCase(PORT_NAME)) {
							setPort(validOption.getValueAsInt());
						}
						/*
						 *  CICSAPPLID=name
						 */
						else if (validOption.name.equalsIgnoreCase(CICS_APPLID_NAME)) {
							setCicsApplid(validOption.value);
						}
						/*
						 *  CICSAPPLIDQUALIFIER=name
						 */
						else if (validOption.name.equalsIgnoreCase(CICS_APPLID_QUALIFIER_NAME)) {
							setCicsApplidQualifier(validOption.value);
						}
						/*
						 *  SRVRETRYINTERVAL=n
						 */
						else if (validOption.name.equalsIgnoreCase(SRVRETRYINTERVAL_NAME)) {
							setServerRetryInterval(validOption.getValueAsInt());
						}
						/*
						 *  ECITIMEOUT=ttt
						 */
						else if (validOption.name.equalsIgnoreCase(ECITIMEOUT_NAME)) {
							setECITimeout(validOption.getValueAsShort());
						}
                        /*
                         * SSL=Y|N
                         */
                        else if (validOption.name.equalsIgnoreCase(SSL_NAME)) {
                            setSSL(validOption.getValueAsBool());                            
                        }
                        /*
                         * CIPHERSUITES=xxx,xxx
                         */
                        else if (validOption.name.equalsIgnoreCase(CIPHERSUITES_NAME)) {
                            // Get this as a comma separated list.
                            // Use a Tokenizer to split it.
                            StringTokenizer st = new StringTokenizer(validOption.value, ",");                                                  
                            // The array is sized from countTokens, which skips empty tokens, so
                            // 'A,,B' gives two entries, A and B. Tokens are not trimmed, so 'A, B'
                            // gives 'A' and ' B'. An empty value gives a zero-length array, which
                            // getOutputCipherSuites writes as nothing.
                            cipherSuites = new String[st.countTokens()];                            
                            int i=0;
                            while (st.hasMoreTokens()) {
                                cipherSuites[i] = st.nextToken();
                                i++;
                            }

                        }
                        /*
                         * HEARTBEATINTERVAL=n
                         */
                        else if (validOption.name.equalsIgnoreCase(HEARTBEATINTERVAL_NAME)) {
                            
                            // Marks the value for writing so that a heartbeat interval read from
                            // the file survives a later save.
                            setWriteHeartbeatInterval(true);                            
                            setHeartbeatInterval(validOption.getValueAsInt());;                            
                        }

					}
				}
				
				nextLine = lnr.readLine();
				// The ENDSECTION line is consumed and ends the loop. The test is case-sensitive and
				// needs the marker at column 0.
				if (nextLine != null && nextLine.startsWith("ENDSECTION") == true) {
					nextLine = null;
				}
			}
		}
		catch (IOException e) {
		}			
	}
	
	/**
	 * Returns false without reading anything; parsing for this type is done in the constructor
	 * that takes a reader.
	 */
	@Override
	public boolean readSection(LineNumberReader lnr) {
		return false;
	}	

	/**
	 * @param osw
	 * @return true if writes file ok
	 * 
	 * Write the object in section header format (IPICSERVER)
	 */
	@Override
	public boolean writeSection(OutputStreamWriter osw) {
		// Becomes false once a write fails, and the section may by then be partly written.
		boolean result = true;

		// write the data into the file.
		try {
			// For a server named ABC the header is 'SECTION IPICSERVER = ABC', the form whose
			// following lines the reader constructor parses.
			osw.write("SECTION " + SECTION_NAME + " = " + getServerName()+ NEWLINE);
			
			// Shared settings come first; each IPIC-specific line after them is indented four
			// spaces.
			outputSettings(osw);
			
			/* output all the specific settings */
			osw.write(getOutputHostname());
			osw.write(getOutputPort());
			osw.write(getOutputConnectTimeout());
			osw.write(getOutputSrvRetryInterval());
			osw.write(getOutputKeepAlive());
			osw.write(getOutputSendSessions());
			osw.write(getOutputECITimeout());
            osw.write(getOutputCicsApplid());
            osw.write(getOutputCicsApplidQualifier());
            osw.write(getOutputSSL());
            osw.write(getOutputCipherSuites());
            // Written only for objects created new, objects whose section had HEARTBEATINTERVAL,
            // or objects whose flag was set through setWriteHeartbeatInterval.
            if (writeHeartbeatInterval == true) {
                osw.write(getOutputHeartbeatInterval());
            }
            
			// The blank line after ENDSECTION separates this section from the next one in the
			// file.
			osw.write("ENDSECTION" + NEWLINE + NEWLINE);
		}
		catch (java.io.IOException e) {
			// The error is reported on the console and turned into a false result instead of being
			// thrown.
			System.err.println("IOException occurred");
			e.printStackTrace(System.out);
			result = false;
		}
		
		return result;
	}

	/*------------------------------------------------------------------------------
	 * Instance Methods
	 *------------------------------------------------------------------------------*/

	protected String getOutputHostname() {
		return ("    " + HOSTNAME_NAME + "=" + hostname + NEWLINE);
	}
	
	protected String getOutputKeepAlive() {
		// keepAlive true gives '    TCPKEEPALIVE=Y', false gives '    TCPKEEPALIVE=N'.
		return ("    " + TCPKEEPALIVE_NAME + "=" + (keepAlive ? "Y" : "N") + NEWLINE);
	}
	protected String getOutputPort() {
		return ("    " + PORT_NAME + "=" + port + NEWLINE);
	}

	protected String getOutputConnectTimeout() {
		return ("    " + CONNECTTIMEOUT_NAME + "=" + connectTimeout + NEWLINE);
	}
	protected String getOutputSendSessions() {
		return ("    " + SEND_SESSIONS_NAME + "=" + sendSessions + NEWLINE);
	}
	protected String getOutputSrvRetryInterval() {
		return ("    " + SRVRETRYINTERVAL_NAME + "=" + srvRetryInterval + NEWLINE);
	}
	protected String getOutputECITimeout() {
		return ("    " + ECITIMEOUT_NAME + "=" + eciTimeout + NEWLINE);
	}
    protected String getOutputCicsApplid() {
        // Left out when empty so that an unset value is not saved. The field must be non-null here
        // because length() is called on it.
        if (cicsApplid.length() > 0) {
            return ("    " + CICS_APPLID_NAME + "=" + cicsApplid + NEWLINE);
        }
        else {
            return "";
        }
    }
    protected String getOutputCicsApplidQualifier() {
        if (cicsApplidQualifier.length() > 0) {
            return ("    " + CICS_APPLID_QUALIFIER_NAME + "=" + cicsApplidQualifier + NEWLINE);
        }
        else {
            return "";
        }
    }
    protected String getOutputSSL() {
    	if (ssl == true) {
    		return ("    " + SSL_NAME + "=" + "Y" + NEWLINE);
    	}
    	else {
    		return ("    " + SSL_NAME + "=" + "N" + NEWLINE);    		
    	}
    }
    protected String getOutputCipherSuites() {
        StringBuilder optionBuilder = new StringBuilder("");
        // Null and zero-length arrays both give an empty string, so no CIPHERSUITES line appears.
        if (cipherSuites != null && cipherSuites.length > 0) {
            optionBuilder.append("    ");
            optionBuilder.append(CIPHERSUITES_NAME);
            optionBuilder.append("=");
            
            for (int i = 0; i < cipherSuites.length ; i++) {
                // Rejoins the entries with commas and no spaces, so {A, B} becomes '
                // CIPHERSUITES=A,B'.
                if (i > 0) {
                    optionBuilder.append(",");
                }
                optionBuilder.append(cipherSuites[i]);
            }
            optionBuilder.append(NEWLINE);
        }
        return optionBuilder.toString();
    }
    protected String getOutputHeartbeatInterval() {
    	return "    " + HEARTBEATINTERVAL_NAME + "=" + heartbeatInterval + NEWLINE;
    }
    
	/*
	 * gets/sets
	 */
    public String getCicsApplid() {
        return cicsApplid;
    }

    public void setCicsApplid(String cicsApplid) {
        this.cicsApplid = cicsApplid;
    }

    public String getCicsApplidQualifier() {
        return cicsApplidQualifier;
    }

    public void setCicsApplidQualifier(String cicsApplidQualifier) {
        this.cicsApplidQualifier = cicsApplidQualifier;
    }
    
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getSendSessions() {
        return sendSessions;
    }

    public void setSendSessions(int sendSessions) {
        this.sendSessions = sendSessions;
    }

    public int getServerRetryInterval() {
        return srvRetryInterval;
    }

    public void setServerRetryInterval(int r) {
        this.srvRetryInterval = r;
    }

    public short getECITimeout() {
        return eciTimeout;
    }

    public void setECITimeout(short t) {
        this.eciTimeout = t;
    }
    
    public boolean getSSL() {
        return ssl;
    }

    public void setSSL(boolean ssl) {
        this.ssl = ssl;
    }

    public String[] getCipherSuites() {
        return cipherSuites;
    }

    public void setCipherSuites(String[] cipherSuites) {
        // A zero-length array is stored as null, so both mean no cipher suites. Any other
        // argument, null included, is kept as given. The reading constructor assigns the field
        // directly instead, so it can leave a zero-length array.
        if (cipherSuites != null && cipherSuites.length == 0) {    
            this.cipherSuites = null;
        }
        else {
            this.cipherSuites = cipherSuites;
        }
    }
    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public void setHeartbeatInterval(int interval) {
        this.heartbeatInterval = interval;
    }
    // This method is only used to control whether or not "HEARTBEATINTERVAL=n" is included in
    // the config file when we "save" the file. It should not be set to true unless modifying it.
    public void setWriteHeartbeatInterval(boolean write) {    	
        this.writeHeartbeatInterval = write;
    }

    public boolean isWriteHeartbeatInterval() {
        return this.writeHeartbeatInterval;
    }
}
