package com.ibm.ccl.conf;

import com.ibm.ccl.util.Info;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

/**
 * Server section using the DCE protocol, with a net name, an endpoint and a driver type.
 */
public class ServerDCE extends Server
{

	public static final String	CLASS_VERSION	= "@(#) java/com/ibm/ccl/conf/ServerDCE.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String	copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2000, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	protected String				netName				= "";

	protected int					DCEtype				= DCETYPE_IBM;

	static final int				DCETYPE_IBM			= 1;
	static final int				DCETYPE_GRADIENT	= 2;

	protected int					endPoint				= 0;											// Default

	protected static final String	PROTOCOL_NAME		= "DCE";

	protected static final String	ENDPOINT_NAME		= "ENDPOINT";

	protected static final String	NETNAME_NAME		= "NETNAME";

	protected static final String	DRIVER_NAME			= "DRIVER";

	/**
	 * The default constructor for the section.
	 */

	public ServerDCE()
	{
		super();
	}

	/**
	 * The constructor used when reading Section information from the
	 * configuration file.
	 */
	public ServerDCE(LineNumberReader lnr, String name)
	{

		Trace.entry(this, "ServerDCE(LineNumberReader lnr, String name)");

		setServerName(name);

		try
		{
			String text = lnr.readLine();
			while (text != null && !text.startsWith("ENDSECTION"))
			{
				Option opt = Config.convertLineToOption(text);
				if (opt.name != null && opt.value != null)
				{
					Trace.trace(2, this,
														"Get valid option, name '"+ opt.name+ "' value '"+ opt.value+ "'");

					// Common server options are checked first, so they win over any DCE option
					// with the same name.
					if (!this.checkCommonOption(opt))
					{

						if (opt.name.equalsIgnoreCase(NETNAME_NAME))
						{
							setNetName(opt.value);
						}
						else
						if (opt.name.equalsIgnoreCase(ENDPOINT_NAME))
						{
							// A non-numeric endpoint becomes 0.
							setEndPoint(opt.getValueAsInt());
						}
						else
						if (opt.name.equalsIgnoreCase(DRIVER_NAME))
						{
							// A value equal to the platform property DCEGRAD, ignoring case,
							// selects DCETYPE_GRADIENT. Any other value selects DCETYPE_IBM.
							if (opt.value.equalsIgnoreCase(Info
									.getPlatformProperty("DCEGRAD")))
							{
								setDCEType(DCETYPE_GRADIENT);
							}
							else
							{
								setDCEType(DCETYPE_IBM);
							}
						}
						else
						{
							Trace.trace(2, this, "Unknown option");
						}
					}
				}
				text = lnr.readLine();
				// The ENDSECTION test follows each read, so the loop ends before that line is
				// parsed.
				if (text != null && text.startsWith("ENDSECTION"))
					text = null;
			}
		}
		catch (IOException e)
		{
			// Use default values on error.
		}

		Trace.exit(this, "ServerDCE(LineNumberReader lnr, String name)");
	}

	public int getDCEType()
	{
		return DCEtype;
	}

	public int getEndPoint()
	{
		return endPoint;
	}

	public String getNetName()
	{
		return netName;
	}

	/**
	 * Method to supply a complete line for the ENDPOINT setting.
	 * 
	 * @return A complete ENDPOINT line.
	 */
	protected String getOutputEndPoint()
	{
		// Always written, even when the endpoint is the default 0.
		return INDENT+ ENDPOINT_NAME+ "="+ endPoint+ NEWLINE;

	}

	protected String getOutputNetName()
	{
		return INDENT+ NETNAME_NAME+ "="+ netName+ NEWLINE;
	}

	void newMethod()
	{

	}

	/**
	 * Method to read section information from the configuration file. Not
	 * required here since the above constructor will do this job.
	 */
	public boolean readSection(LineNumberReader lnr)
	{
		return false;
	}

	public void setDCEType(int newType)
	{
		DCEtype = newType;
	}

	/**
	 * @param newPoint
	 *            The end point to set
	 */
	public void setEndPoint(int newPoint)
	{
		endPoint = newPoint;
	}

	/**
	 * @param newName
	 *            The net name to set
	 */
	public void setNetName(String newName)
	{
		netName = newName;
	}

	/**
	 * Method to return a String representation of the server. The string is
	 * the region, or the server name if no region is set.
	 * 
	 * @return A String representation of the server.
	 */
	public String toString()
	{
		return getRegionOrServerName();
	}

	/**
	 * Method to write section information to the configuration file
	 */
	public boolean writeSection(OutputStreamWriter osw)
	{

		boolean retcode = true;

		if (Trace.isOn)
		{
			Trace.entry(this, "writeSection(OutputStreamWriter osw)");
		}

		if (Trace.isOn)
		{
			Trace.trace(2, this, "Creating DCE server settings");
		}

		try
		{
			// Output order: header, common settings, NETNAME, ENDPOINT, DRIVER for the gradient
			// type, PROTOCOL=DCE, then ENDSECTION and a blank line. Example header:
			// "SECTION SERVER = ServerA".
			osw.write("SECTION SERVER = "+ getServerName()+ NEWLINE);

			// The boolean result of outputSettings is not checked here. A write failure inside it
			// does not change the return value of this method.
			this.outputSettings(osw);

			osw.write(getOutputNetName());

			osw.write(getOutputEndPoint());

			if (DCEtype == DCETYPE_GRADIENT)
				osw.write(INDENT+ DRIVER_NAME+ "="+ Info.getPlatformProperty("DCEGRAD")+ NEWLINE);

			// write out the protocol
			osw.write(INDENT+ "PROTOCOL="+ PROTOCOL_NAME+ NEWLINE);

			osw.write("ENDSECTION"+ NEWLINE+ NEWLINE);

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
			Trace.exit(this, "writeSection(OutputStreamWriter osw)");
		}

		return retcode;

	}

}
