/*
 * Text field whose every insertion, whether typed, pasted or set, is filtered by its
 * RestrictedEntryDocument; the setters just forward limits to that document.
 */
package com.ibm.ccl.iface;

import javax.swing.JTextField;

public class RestrictedEntryField extends JTextField {
	public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/RestrictedEntryField.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	final static String copyright_notice = 
		"Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2000, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
	/**
	 * Each field gets its own document before either constructor installs it.
	 */
	RestrictedEntryDocument MyDoc = new RestrictedEntryDocument();

public RestrictedEntryField() {
  super(); // creates JTextField
  setDocument(MyDoc);  // sets document
}
  
public RestrictedEntryField(String s) {
  super(); // creates JTextField
  setDocument(MyDoc);  // sets document
  // Set after setDocument, so the initial text is filtered too.
  setText(s);  // sets text
} 

public void setMaxLength( int maxLen) {
	MyDoc.setMaxLength( maxLen);
}

public void setExcludeChars( String chars) {
	MyDoc.setExcludeChars(chars);
}

public void setIncludeChars( String chars) {
	MyDoc.setIncludeChars(chars);
}
}
