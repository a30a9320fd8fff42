package com.ibm.ccl.iface;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that filters every insert, including text set through setText. It cuts input to the
 * maximum length, then drops control characters, excluded characters and characters not on the
 * include list. It beeps if anything was dropped.
 */
public class RestrictedEntryDocument extends PlainDocument {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/RestrictedEntryDocument.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	final static String copyright_notice = 
		"Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2000, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
	private String InvalidChars = null;
	/**
	 * -1 means no length limit.
	 */
	private int MaxLen = -1;
	private String ValidChars = null;
    
public void setExcludeChars( String chars) {
	// Stored in upper case because input is compared in upper case, so exclusion ignores case. A
	// null argument fails here.
	InvalidChars = chars.toUpperCase();
}

public void setIncludeChars( String chars) {
	// Input is compared in upper case, so only the uppercase entries in this list can admit a
	// character.
	ValidChars = chars;
}

// Specify the maximum number of characters the user can enter into this field.
public void setMaxLength( int maxLen) {
	MaxLen = maxLen;
}

public void insertString( int offset, String str, AttributeSet a) throws BadLocationException {
    
	if (str == null) {
	    return;
	}

	// Initially assume we can copy all the chars.
	String newStr = str;
	boolean illegalChar = false;

	// Check length.
	if (MaxLen != -1) {
	// Maxlen specified.
	int strLen = getLength();
	// Example: limit 8, 6 characters already present, 5 pasted: only the first 2 are kept and a
	// beep sounds. Truncation comes before character filtering, so rejected characters can leave
	// less than the room available.
	if ((strLen + newStr.length()) > MaxLen) {
	    illegalChar = true;
	    if (strLen < MaxLen) {
		newStr = newStr.substring(0, MaxLen - strLen);
	    } else {
		newStr = "";
	    }
	}
    }
	
    // We may not have anything left anyway.
    if(!newStr.equals("")) {
	// Check each character.
	String copyStr = newStr.toUpperCase();
	String okStr = "";
	for (int i = 0; i < newStr.length(); i++) {
	    if (Character.getType(copyStr.charAt(i)) == Character.CONTROL ) {
		// It's a control character.
		illegalChar = true;
	    }
	    else
		if (InvalidChars != null &&
		    (InvalidChars.indexOf(String.valueOf(copyStr.charAt(i))) != -1)) {
		    illegalChar = true;
		}
		else
		    if (ValidChars != null &&
			(ValidChars.indexOf(String.valueOf(copyStr.charAt(i))) == -1)) {
			illegalChar = true;
		    }
		    else {
			// Kept characters keep the case they were typed in.
			okStr += newStr.charAt(i);
		    }
	}
	newStr = okStr;
    }

    // Play the beep when the characters are rejected.
    if (illegalChar) {
	Toolkit.getDefaultToolkit().beep();
    }
	    
    // Insert the bits that are permitted.
    if (!newStr.equals("")) {
	super.insertString( offset, newStr, a);
    }
}
}
