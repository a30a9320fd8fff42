package com.ibm.ccl.conf;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;

/**
 * Base for one section of the INI-style configuration file. Subclasses parse with readSection and
 * emit with writeSection. The comment field holds the section's comment text.
 */
public abstract class IniSection implements Serializable, Cloneable {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/IniSection.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Constants                                                                            //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Constant for end-of-line.
     */
    static final String NEWLINE = "\n";
    /**
     * Constant for indenting line.
     */
    static final String INDENT = "    ";

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Data                                                                                 //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    // Holder of all of the comments in the section
    String comment = "";

    // Copyright Notice fragment
    static final String copyright_notice =
            "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Clone.
     *
     * @return    the cloned object
     */
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly. The comment String is immutable, so sharing it is
        // harmless, but any mutable fields a subclass adds are shared between the copies.
        return super.clone();
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Get Methods                                                                          //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Accessor for the comment.
     *
     * @return    comments for the section
     */
    public String getComment() {
        return comment;
    }

    /**
     * Get the data of the line, which is the trimmed text after the first "=".
     *
     * @return    the data of the line
     */
    String getDataFromLine(String s) {
        // The split is at the first "=", so later ones stay in the data: "  KEY = a=b " gives
        // "a=b". With no "=", indexOf returns -1 and the whole trimmed line is returned.
        return s.substring(s.indexOf("=") + 1).trim();
    }

    /**
     * Get the comment line for output. Returns "# No Comments" if the section has no comment, otherwise an empty string.
     *
     * @return    comment line for output
     */
    public String getOutputComment() {
        String a = "";
        // Only an empty comment produces output here. A non-empty comment yields "" and has to be
        // written some other way. A null comment throws NullPointerException.
        if (comment.equals("")) a = "# No Comments" + NEWLINE;
        return a;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Other Methods                                                                        //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Read a section from the reader.
     *
     * @param reader the reader to read from
     *
     * @return    true if read was successful
     */
    public abstract boolean readSection(LineNumberReader reader);

    /**
     * Set the comments for the section.
     *
     * @param comment Section comments
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * ToString/getName method.
     *
     * @return    name of the section
     */
    public String toString() {
        // Subclasses override this to give their display name.
        return "section";
    }

    /**
     * Write out the info for this section in INI format.
     *
     * @param outWriter the writer to write to
     *
     * @return    true if write was successful
     */

    public abstract boolean writeSection(OutputStreamWriter outWriter);

}
