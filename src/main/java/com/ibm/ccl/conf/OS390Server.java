/*
 * Holds a server number, a trimmed name and a trimmed description capped at 60 characters, kept in
 * the fields inherited from Server except for the number and the description, which this class
 * holds itself. readSection and writeSection return false without touching their streams. toString
 * gives a fixed label instead of the region-or-name text that Server supplies.
 */
package com.ibm.ccl.conf;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

public class OS390Server extends Server
{

	public static final String	CLASS_VERSION	= "@(#) java/com/ibm/ccl/conf/OS390Server.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String	copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2000, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Stays -1 until setNumber is called.
	 */
	private int		serverNumber = -1;

	private String			description		= "";
	private final int		MAX_DESCRIPTION_SIZE	= 60;

	public OS390Server()
	{
		super();
	}

	/**
	 * Goes through the setters so trimming and truncation apply; a null name or description throws
	 * NullPointerException from trim.
	 */
	public OS390Server(int serverNumber, String serverName,
			String description)
	{
		setNumber(serverNumber);
		setServerName(serverName);
		setDescription(description);
	}

	public void setNumber(int newValue)
	{
		serverNumber = newValue;
	}

	public void setServerName(String newValue)
	{
		serverName = newValue.trim();
	}

	public void setDescription(String newValue)
	{
		description = newValue.trim();
		// The cut happens after trimming: a 75-character description keeps its first 60
		// characters.
		if (description.length() > MAX_DESCRIPTION_SIZE)
			description = description.substring(0, MAX_DESCRIPTION_SIZE);
	}

	public int getNumber()
	{
		return serverNumber;
	}

	public String getServerName()
	{
		return serverName;
	}

	public String getDescription()
	{
		return description;
	}

	public String toString()
	{
		return "OS390Server";
	}

	public boolean readSection(LineNumberReader lnr)
	{
		return false;
	}

	public boolean writeSection(OutputStreamWriter osw)
	{
		return false;
	}
}
