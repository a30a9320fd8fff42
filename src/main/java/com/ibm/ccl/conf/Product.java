/*
 * Holds the PRODUCT section settings: applid, qualifier, default server, key ring name and key
 * ring password. The reading constructor consumes option lines up to ENDSECTION and maps known
 * names case-insensitively to setters, ignoring any other names. If the scrambled flag was read as
 * on, it then descrambles the password, and it always sets the flag on at the end. As a result the
 * password in memory is plain text, and writeSection scrambles only the copy it writes, followed
 * by a KEYRINGPWSCRAMBLED=on line.
 */
package com.ibm.ccl.conf;

import com.ibm.ccl.util.Info;
import com.ibm.ccl.util.Scrambler;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

/**
 * This class is used to handle Section PRODUCT section in the CICS clients
 * configuration file.
 * 
 */
public class Product extends Section
{
	public static final String	CLASS_VERSION	= "@(#) java/com/ibm/ccl/conf/Product.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

	static final String	copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2007, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String		applid;

	private String		applidQualifier;

	private String		keyRing				= "";

	private String		keyRingPw				= "";

	/**
	 * While reading, this records whether the file's password was scrambled; afterwards it means
	 * the password is written scrambled.
	 */
	private boolean	keyRingPwScrambled	= false;

	private boolean	keyRingMigrated		= false;

	protected static final String SECTION_NAME = "PRODUCT";

	protected static final String APPLIDNAME = "APPLID";

	protected static final String APPLIDQUALIFIERNAME = "APPLIDQUALIFIER";
        protected static final String DEFAULTSERVERNAME = "DEFAULTSERVER";

	protected static final String KEYRING_NAME = "KEYRING";

	protected static final String	KEYRINGPW_NAME				= "KEYRINGPW";

	protected static final String	KEYRINGPWSCRAMBLED_NAME	= "KEYRINGPWSCRAMBLED";

	/**
	 * A ready-made output line: four spaces, "KEYRINGPWSCRAMBLED=on", then the platform line
	 * separator.
	 */
	protected static final String	KEYRINGPWSCRAMBLED_ON_LINE	= INDENT+ KEYRINGPWSCRAMBLED_NAME
																		+ "=on"
																		+ NEWLINE;

        /**
         * Because this defaults to "DEFAULT", writeSection emits DEFAULTSERVER=DEFAULT even when
         * the file had no such option.
         */
        protected String defaultServer = "DEFAULT";
        
	/**
	 * The default constructor for the section.
	 */
	public Product()
	{
		applid = "";

		applidQualifier = "";

		// New sections write their password scrambled.
		setKeyRingPwScrambled(true);
	}

	/**
	 * The constructor used when reading Section information from the
	 * configuration file.
	 */
	public Product(LineNumberReader lnr)
	{
		// An IOException skips both the descramble step and the flag reset, leaving the fields as
		// read so far.
		try
		{
			String text = lnr.readLine();
			while (text != null)
			{
				// Setting text to null ends the loop without another read, so the ENDSECTION line
				// is consumed and the line after it is left for the caller.
				if (text.startsWith("ENDSECTION"))
					text = null;
				else
				{
					Option opt = Config.convertLineToOption(text);
					// Lines that do not yield both a name and a value are skipped.
					if (opt.name != null && opt.value != null)
					{
						if (opt.name.equalsIgnoreCase(APPLIDNAME))
						{
							setApplid(opt.value);
						}
						else if (opt.name.equalsIgnoreCase(APPLIDQUALIFIERNAME))
						{
							setApplidQualifier(opt.value);
						} else if (opt.name.equalsIgnoreCase(DEFAULTSERVERNAME))
                                                {
                                                    setDefaultServer(opt.value);
                                                }
                                                else if (opt.name
								.equalsIgnoreCase(KEYRING_NAME))
						{
							if (opt.value != null)
							{
								setKeyRing(opt.value);
							}
						}
						else if (opt.name.equalsIgnoreCase(KEYRINGPW_NAME))
						{
							if (opt.value != null)
							{
								setKeyRingPw(opt.value);
							}
						}
						else
						if (opt.name
								.equalsIgnoreCase(KEYRINGPWSCRAMBLED_NAME))
						{
							if (opt.value != null)
							{
								// Any value other than "on" or one starting with Y or T clears the
								// flag, so the password is kept exactly as read.
								setKeyRingPwScrambled(opt.getValueAsBool());

							}
						}
					}
					text = lnr.readLine();
				}
			}
			// Descrambling waits until every line is read because KEYRINGPWSCRAMBLED may appear
			// after KEYRINGPW.
			if (keyRingPwScrambled)
			{
				try
				{
					setKeyRingPw(Scrambler.descramble(keyRingPw));
				}
				catch (IllegalArgumentException iae)
				{
					// A password that cannot be descrambled is replaced with an empty string, so
					// no KEYRINGPW line is written later.
					Trace.trace(2, this, iae.getMessage());
					setKeyRingPw("");
				}
			}
			// The flag is forced on so the next write scrambles the now-plain password, whatever
			// form it had in the file.
			setKeyRingPwScrambled(true);
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Method to read section information from the configuration file.
	 */
	public boolean readSection(LineNumberReader lnr)
	{
		// Returns true without reading; the reading constructor does this work.
		return true;
	}

	/**
	 * Method to write section information to the configuration file
	 */
	public boolean writeSection(OutputStreamWriter osw)
	{
		boolean retcode = true;
		try
		{
			// Order: header, APPLID, APPLIDQUALIFIER (only when Info.getProduct() returns 2),
			// DEFAULTSERVER, KEYRING, KEYRINGPW with its flag line, then ENDSECTION and a blank
			// line. Empty values drop their lines. On IOException the result is false and part of
			// the section may already be written.
			osw.write("SECTION PRODUCT");
			osw.write(NEWLINE);
			osw.write(getOutputApplid());
			if (Info.getProduct() == 2)
				osw.write(getOutputApplidQualifier());
			osw.write(getOutputDefaultServer());
			osw.write(getOutputKeyRing());
			osw.write(getOutputKeyRingPw());

			osw.write("ENDSECTION" + NEWLINE + NEWLINE);
		}
		catch (IOException e)
		{
			retcode = false;
		}
		return retcode;
	}

	/**
	 * Method to set the applid.
	 * 
	 * @param applid
	 *            The applid
	 */

	public void setApplid(String applid)
	{
		this.applid = applid;
	}

	/**
	 * Method to return the APPLID.
	 * 
	 * @return The APPLID set for this section.
	 */
	public String getApplid()
	{
		return applid;
	}

	/**
	 * Method to set the applidQualifier.
	 * 
	 * @param applidQual
	 *            The applidQualifier
	 */

	public void setApplidQualifier(String applidQual)
	{
		this.applidQualifier = applidQual;
	}

	/**
	 * Method to return the APPLIDQUALIFIER.
	 * 
	 * @return The APPLIDQUALIFIER set for this section.
	 */
	public String getApplidQualifier()
	{
		return applidQualifier;
	}

	/**
	 * Supply a complete line for the APPLID setting in the output stream
	 * 
	 * @return A complete APPLID line.
	 */
	public String getOutputApplid()
	{
		String result = "";

		// An applid of "ABC" gives "    APPLID=ABC" plus the line separator; a null or empty
		// applid gives "".
		if (applid != null && applid.length() > 0)
			result = INDENT+ APPLIDNAME+ "="+ applid+ NEWLINE;

		return result;

	}
        
        public String getOutputDefaultServer()
        {
            String result = "";

		if (defaultServer != null && defaultServer.length() > 0)
			result = INDENT+ DEFAULTSERVERNAME+ "="+ defaultServer+NEWLINE;

		return result;

        }

	/**
	 * Supply a complete line for the APPLIDQUALIFIER setting in the output
	 * stream
	 * 
	 * @return A complete APPLIDQUALIFIER line.
	 */
	public String getOutputApplidQualifier()
	{
		String result = "";

		if (applidQualifier != null && applidQualifier.length() > 0)
			result = INDENT+ APPLIDQUALIFIERNAME+ "="+ applidQualifier+ NEWLINE;

		return result;

	}

	public String getOutputKeyRing()
	{
		if (keyRing != null && keyRing.length() != 0)
		{
			return INDENT+ KEYRING_NAME+ "="+ keyRing+ NEWLINE;
		}
		else
			return "";

	}

	public String getOutputKeyRingPw()
	{
		if (keyRingPw != null && keyRingPw.length() != 0)
		{
			// Only the written copy is scrambled; the field stays plain text, so repeated writes
			// give the same output.
			String keyRingPwTemp = keyRingPw;
			if (keyRingPwScrambled)
			{
				keyRingPwTemp = Scrambler.scramble(keyRingPw);
			}
			// The scrambled-flag line follows only when a password line is written.
			return INDENT+ KEYRINGPW_NAME+ "="+ keyRingPwTemp+ NEWLINE+ getOutputKeyRingPwScrambled();
		}
		else
			return "";

	}

	public String getOutputKeyRingPwScrambled()
	{
		String tmpString = "";
		if (keyRingPwScrambled)
		{
			tmpString = KEYRINGPWSCRAMBLED_ON_LINE;
		}
		return tmpString;
	}

        public String getDefaultServer() {
            return this.defaultServer;
        }
        
        /**
         * Null or empty suppresses the DEFAULTSERVER line on output.
         */
        public void setDefaultServer(String v) {
            this.defaultServer = v;
        }
        
	public String getKeyRing()
	{
		return keyRing;
	}

	public void setKeyRing(String keyRing)
	{
		this.keyRing = keyRing;
	}

	public String getKeyRingPw()
	{
		return keyRingPw;
	}

	/**
	 * Expects plain text while the scrambled flag is on, because writing scrambles it again.
	 */
	public void setKeyRingPw(String keyRingPw)
	{
		this.keyRingPw = keyRingPw;
	}

	public boolean getKeyRingPwScrambled()
	{
		return keyRingPwScrambled;
	}

	public void setKeyRingPwScrambled(boolean keyRingPwScrambled)
	{
		this.keyRingPwScrambled = keyRingPwScrambled;
	}

	public boolean getKeyRingMigrated()
	{
		return keyRingMigrated;
	}

	public void setKeyRingMigrated(boolean value)
	{
		this.keyRingMigrated = value;
	}

}
