/*
 * Abstract base for configuration sections that supplies shared output formatting: INDENT prefixes
 * each option line and NEWLINE ends it.
 */
package com.ibm.ccl.conf;

public abstract class Section extends IniSection
{

	public static final String	CLASS_VERSION	= "@(#) java/com/ibm/ccl/conf/Section.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String	copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	static final String	INDENT		= "    ";

	/**
	 * Taken from the platform line separator, so written files use the host's line endings.
	 */
	static final String	NEWLINE		= System.getProperty("line.separator");

	String				comment		= "";

}
