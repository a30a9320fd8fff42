/*
 * A simple holder pairing a region name with an integer bias; its package-private fields default
 * to null and 0 until the setters run.
 */
package com.ibm.ccl.conf;

public class ProgramListItem
{

	public static final String	CLASS_VERSION	= "@(#) java/com/ibm/ccl/conf/ProgramListItem.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String	copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	String	region	= null;
	int		bias	= 0;

	public int getBias()
	{
		return bias;
	}

	public String getRegion()
	{
		return region;
	}

	public void setBias(int bias)
	{
		this.bias = bias;
	}

	public void setRegion(String region)
	{
		this.region = region;
	}
}
