/*
 * A configuration name and value pair whose value text is converted on demand. Numeric conversions
 * trace and return 0 when the text does not parse, so a bad value cannot be told apart from a
 * literal "0".
 */
package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

public class Option
{
	public static final String	CLASS_VERSION	= "@(#) java/com/ibm/ccl/conf/Option.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String	copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public String	name	= null;
	public String	value	= null;

	public boolean getValueAsBool()
	{
		// Needs a non-empty value: an empty string throws StringIndexOutOfBoundsException and a
		// null value throws NullPointerException.
		char test = Character.toUpperCase(value.charAt(0));
		// "yes", "True" and "ON" give true; "off", "no" and "1" give false.
		if (test == 'Y' || test == 'T' || value.equalsIgnoreCase("on"))
			return true;
		else
			return false;
	}

	public int getValueAsInt()
	{
		try
		{
			// A null value also ends up here, because parseInt rejects null with
			// NumberFormatException.
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			Trace.trace(2, this, "Unable to convert " + value + " to an integer");
			return 0;
		}
	}

	public long getValueAsLong()
	{
		try
		{
			return Long.parseLong(value);
		}
		catch (NumberFormatException e)
		{
			Trace.trace(2, this, "Unable to convert " + value + " to a long");
			return 0;
		}
	}

	public short getValueAsShort()
	{
		try
		{
			// Text outside the short range, such as "40000", fails to parse and returns 0.
			return Short.parseShort(value);
		}
		catch (NumberFormatException e)
		{
			Trace.trace(2, this, "Unable to convert " + value + " to a short");
			return 0;
		}
	}
}
