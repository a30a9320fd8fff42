package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Settings shared by all server sections. Subclasses parse their own options and write the section
 * header and trailer.
 */
public abstract class Server extends Section
{

	public static final String	CLASS_VERSION	= "@(#) java/com/ibm/ccl/conf/Server.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String	copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// Common variables:

	String				serverName			= "ServerA";

	String				description			= "";

	String				initialTransid		= "";

	String				modelTerminal		= "";

	boolean			upperCaseSecurity	= false;

	boolean			useNPI				= false;

	String				region				= "";

	String				protocol			= "";

        protected Integer idleTimeout = 0;
        
        
	// The common server section options
	protected static final String	SECTION_NAME				= "SERVER";

	protected static final String	DESCRIPTION_NAME			= "DESCRIPTION";

	protected static final String	INITIALTRANSID_NAME		= "INITIALTRANSID";

	protected static final String	MODELTERM_NAME				= "MODELTERM";

	protected static final String	REGION_NAME				= "REGION";

	protected static final String	UPPERCASESECURITY_NAME	= "UPPERCASESECURITY";

	protected static final String	USENPI_NAME					= "USENPI";
	protected static final String IDLE_TIMEOUT = "SRVIDLETIMEOUT";

	/**
	 * Returns true when the option is one of the common names, matched case-insensitively.
	 * Subclasses test their own names only when this returns false. op.name must be non-null.
	 */
	protected boolean checkCommonOption(Option op)
	{
		if (op.name.equalsIgnoreCase(DESCRIPTION_NAME))
			setDescription(op.value);

		else if (op.name.equalsIgnoreCase(INITIALTRANSID_NAME))
			setInitialTransid(op.value);

		else if (op.name.equalsIgnoreCase(MODELTERM_NAME))
			setModelTerminal(op.value);

		else if (op.name.equalsIgnoreCase(REGION_NAME))
			setRegion(op.value);

		else if (op.name.equalsIgnoreCase(UPPERCASESECURITY_NAME))
		{
			setUpperCaseSecurity(op.getValueAsBool());
		}

		else if (op.name.equalsIgnoreCase(USENPI_NAME))
		{
			setUseNPI(op.getValueAsBool());
		}

                else if (op.name.equalsIgnoreCase(IDLE_TIMEOUT)) {
                    // Non-numeric values become 0 through getValueAsInt.
                    setIdleTimeout(op.getValueAsInt());
                }
                
		else
			return false;

		return true;
	}

	/**
	 * Get the description for this server
	 * 
	 * @return Value of description member
	 */
	public String getDescription()
	{
		return description;
	}

        public Integer getIdleTimeout() {
            return this.idleTimeout;
        }
        
	/**
	 * Get the initial transid for this server.
	 * 
	 * @return Value of initialTransid member
	 */
	public String getInitialTransid()
	{
		return initialTransid;
	}

	/**
	 * Get the modelterm for this server.
	 * 
	 * @return Value of modelTerminal member
	 */
	public String getModelTerminal()
	{
		return modelTerminal;
	}

	/**
	 * Method to supply a complete line for the DESCRIPTION setting in the
	 * output stream for a server section. Returns empty if the description is
	 * empty.
	 * 
	 * @return A complete DESCRIPTION line.
	 */
	protected String getOutputDescription()
	{
		// The description must be non-null here. The same applies to the other string fields read
		// with equals below.
		if (description.equals(""))
			return "";
		else
			return INDENT+ DESCRIPTION_NAME+ "="+ description+ NEWLINE;

	}

        /**
         * Always returns a line, except for ServerTCP62, which gets none. A null timeout is
         * replaced by 0 and stored, giving "    SRVIDLETIMEOUT=0".
         */
        protected String getOutputServerIdleTimeout() {
            if (this instanceof ServerTCP62) {
                return "";
            }
            if (this.idleTimeout == null) {
                this.idleTimeout = 0;
            }
            return INDENT+ IDLE_TIMEOUT+ "="+ this.idleTimeout+ NEWLINE;
        }
        
	/**
	 * Method to supply a complete line for the initialTransid setting in the
	 * output stream for a server section. Returns empty if the initialTransid
	 * is empty.
	 * 
	 * @return A complete INITIALTRANSID line.
	 */
	protected String getOutputInitialTransid()
	{
		if (initialTransid.equals(""))
			return "";
		else
			return INDENT+ INITIALTRANSID_NAME+ "="+ initialTransid+ NEWLINE;

	}

	/**
	 * Method to supply a complete line for the MODELTERM setting in the output
	 * stream for a server section. Returns empty if the modelTerminal is
	 * empty.
	 * 
	 * @return A complete MODELTERM line.
	 */
	protected String getOutputModelTerminal()
	{
		if (modelTerminal.equals("")) 
			return "";
		else
			return INDENT+ MODELTERM_NAME+ "="+ modelTerminal+ NEWLINE;

	}

	/**
	 * Method to supply a complete line for the REGION setting in the output
	 * stream for a server section. Returns empty if the region is empty.
	 * 
	 * @return A complete REGION line.
	 */
	protected String getOutputRegion()
	{

		String tmpString = null;

		if (region.equals(""))
			tmpString = "";
		else
			tmpString = INDENT+ REGION_NAME+ "="+ region+ NEWLINE;

		return tmpString;

	}

	/**
	 * Method to supply a complete line for the UPPERCASESECURITY setting in the
	 * output stream for a server section. This method will always supply a
	 * line.
	 * 
	 * @return A complete UPPERCASESECURITY line.
	 */
	protected String getOutputUpperCaseSecurity()
	{
		// Always written, unlike the other common settings, as either Y or N.
		String tmpString = "UPPERCASESECURITY=N";
		if (upperCaseSecurity)
			tmpString = "UPPERCASESECURITY=Y";

		return INDENT+ tmpString+ NEWLINE;
	}

	/**
	 * Returns the region for the server.
	 * 
	 * @return Value of the region member
	 */
	public String getRegion()
	{
		return region;
	}

	/**
	 * Returns either the value of the region or, if none, the serverName.
	 * 
	 * @return Value of the region if there is, or servername
	 */
	public String getRegionOrServerName()
	{
		// An empty region falls back to the server name. For example, region "" with server name
		// "ServerA" gives "ServerA".
		if (region.equals(""))
			return serverName;
		else
			return region;
	}

	/**
	 * Get the name of this server.
	 * 
	 * @return Value of servername member
	 */
	public String getServerName()
	{
		return serverName;
	}

	/**
	 * Returns the state of UPPERCASESECURITY for the Server.
	 * 
	 * @return TRUE if UPPERCASESECURITY is on, FALSE if off.
	 */
	public boolean getUpperCaseSecurity()
	{
		return upperCaseSecurity;
	}

	/**
	 * Get the current setting of the USENPI value for this server
	 * 
	 * @return Value of the useNPI member
	 */
	public boolean getUseNPI()
	{
		return useNPI;
	}

	/**
	 * This method will write common server settings to the output stream.
	 */

	protected boolean outputSettings(OutputStreamWriter osw)
	{

		boolean retcode = true;

		if (Trace.isOn)
		{
			Trace.entry(this, "writeSection(OutputStreamWriter osw)");
		}

		if (Trace.isOn)
		{
			Trace.trace(2, this, "Creating Common server settings");
		}

		try
		{
			osw.write(getOutputDescription());
                        osw.write(getOutputServerIdleTimeout());
		}
		catch (IOException e)
		{

			Trace.exception(this, "boolean saveFile(File file)", e);

			System.err.println("IOException occurred");

			e.printStackTrace(System.out);

			retcode = false;
		}

		if (Trace.isOn)
		{
			Trace.exit(this, "writeSection(java.io.OutputStreamWriter osw)");
		}

		return retcode;

	}

	/**
	 * Set the description for this server
	 * 
	 * @param newString
	 *            The new description
	 */
	public void setDescription(String newString)
	{
		description = newString;
	}

	public void setIdleTimeout(Integer v) {
            this.idleTimeout = v;
        }
        
	/**
	 * Set the initial transid for this server.
	 * 
	 * @param newString
	 *            The new initial transid
	 */
	public void setInitialTransid(String newString)
	{
		initialTransid = newString;
	}

	/**
	 * Set the modelterm for this server.
	 * 
	 * @param newString
	 *            The new modelTerminal
	 */
	public void setModelTerminal(String newString)
	{
		modelTerminal = newString;
	}

	public void setRegion(String newValue)
	{
		region = newValue;
	}

	/**
	 * Set the name of this server
	 * 
	 * @param newName
	 *            Value to assign to name
	 */
	public void setServerName(String newName)
	{
		serverName = newName;
	}

	/**
	 * Sets the state of the upperCaseSecurity flag for the Server.
	 * 
	 * @param newFlag
	 *            TRUE to turn UPPERCASESECURITY on, FALSE to turn it off.
	 */
	public void setUpperCaseSecurity(boolean newFlag)
	{
		upperCaseSecurity = newFlag;
	}

	/**
	 * Set the current setting of the USENPI value for this server
	 * 
	 * @param value
	 *            The new value for the useNPI member
	 */
	public void setUseNPI(boolean value)
	{
		useNPI = value;
	}

	/**
	 * Method to return a String representation of the server
	 */
	public String toString()
	{
		return getRegionOrServerName();
	}

}
