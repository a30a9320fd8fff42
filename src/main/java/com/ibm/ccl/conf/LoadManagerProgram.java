package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One BIAS or NOBALANCE line of the LOADMANAGER section: a program name followed by region:bias
 * pairs.
 */
public class LoadManagerProgram extends IniSubSection {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/LoadManagerProgram.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Data                                                                                 //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    // Copyright Notice fragment
    static final String copyright_notice =
            "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    // Information
    String name = "";
    /**
     * Holds ProgramListItem entries in the order they were read.
     */
    Vector list = null;

    // Boolean to indicate if balancing is on or off
    protected boolean noBalance = false;

    // Names of the stuff in a LM Program section
    //
    protected static final String NOBALANCE_NAME = "NOBALANCE";
    protected static final String BIAS_NAME = "BIAS";

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Constructor Methods                                                                  //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Default constructor.
     */
    public LoadManagerProgram() {
        list = new Vector();
    }

    /**
     * Constructor.
     *
     * @param op Option to use
     */
    public LoadManagerProgram(Option op) {
        list = new Vector();
        setNoBalance(false);
    }

    /**
     * @param option the parameters string that represents the region weightings for seeing how to divy up load works for this
     *               program
     */
    public LoadManagerProgram(String option, boolean balance) {
        list = new Vector();
        // if balance=true then noBalance=false since it is the inverse.
        setNoBalance(!balance);
        // Tokens split on ':', ';' and space. The first token is the program name, and the rest
        // alternate region and bias. "PROG1;REGA:5;REGB:3;" gives PROG1 with REGA at 5 and REGB at
        // 3. An empty option throws NoSuchElementException.
        StringTokenizer st = new StringTokenizer(option, ":; ");
        name = st.nextToken();
        while (st.hasMoreTokens()) {
            // add new region with specified bias
            ProgramListItem i = new ProgramListItem();
            i.setRegion(st.nextToken());
            // A final region with no bias gets 0. A non-numeric bias throws NumberFormatException.
            // Because tokens simply alternate, "P;A;B:2" tries to parse "B" as A's bias.
            if (st.hasMoreTokens()) {
                i.setBias(Integer.parseInt(st.nextToken()));
            } else {
                i.setBias(0);
            }
            list.addElement(i);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Get Methods                                                                          //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Accessor for the list.
     *
     * @return    list value
     */
    public Vector getList() {
        return list;
    }

    /**
     * Accessor for the name.
     *
     * @return    name value
     */
    public String getName() {
        return name;
    }

    /**
     * Accessor for the noBalance.
     *
     * @return    noBalance value
     */
    public boolean getNoBalance() {
        return noBalance;
    }

    /**
     * Get file formatted output version of an attribute.
     *
     * @return    list for output
     */
    protected String getOutputList() {
        // "OFF;" stands for an empty list. This form puts "=" between region and bias, where
        // writeSection uses ":".
        String a = "OFF;" + NEWLINE;
        if (list.size() > 0) {
            a = "";
            for (int i = 0; i < list.size(); i++) {
                ProgramListItem p = (ProgramListItem) list.elementAt(i);

                a += p.getRegion() + "=";
                a += p.getBias() + ";";
            }
            a += NEWLINE;
        }
        return a;
    }

    /**
     * Get output for name.
     *
     * @return String to write
     */
    protected String getOutputName() {
        // Always uses BIAS whatever noBalance is, and adds no newline.
        return INDENT + BIAS_NAME + "=" + name + ";";
    }

    /**
     * Determine whether this program is part of this region
     *
     * @param server CICS server to check against
     */
    public ProgramListItem isMember(Server server) {
        ProgramListItem result = null;

        // The match is case-insensitive and the first matching region wins. Returns null when no
        // region matches.
        for (int i = 0; i < list.size(); i++) {
            ProgramListItem p = (ProgramListItem) list.elementAt(i);

            if (p.getRegion().equalsIgnoreCase(server.getRegionOrServerName())) {
                result = p;
                break;
            }
        }

        return result;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Set Methods                                                                          //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Accessor for the list.
     *
     * @param list to use
     */
    public void setList(Vector list) {
        this.list = list;
    }

    /**
     * Accessor for the name.
     *
     * @param name to use
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accessor for the noBalance.
     *
     * @parm noBalance to use
     */
    public void setNoBalance(boolean noBalance) {
        this.noBalance = noBalance;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Other Methods                                                                        //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * ToString/getName method.
     *
     * @return    name of the section
     */
    public String toString() {
        return "AProgram";
    }

    /**
     * Write out the info for this section in INI format.
     *
     * @param osw Writes the file output
     *
     * @return    Whether write was successful
     */
    public boolean writeSection(OutputStreamWriter osw) {
        boolean success = true;

        if (Trace.isOn)
            Trace.entry(this, "writeSection(OutputStreamWriter osw)");

        if (Trace.isOn)
            Trace.trace(2, this, "Creating LoadManager Program item");

        // Writes "    BIAS=PROG1;REGA:5;REGB:3;", which the string constructor parses back to the
        // same name and list. The name is trimmed on output.
        try {
            // With an empty list only the name is written, for example "    NOBALANCE=PROG1;".
            if (list.size() > 0) {
                if (noBalance) {
                    osw.write(INDENT + NOBALANCE_NAME + "=" + name.trim() + ";");
                } else {
                    osw.write(INDENT + BIAS_NAME + "=" + name.trim() + ";");
                }
                for (int i = 0; i < list.size(); i++) {
                    ProgramListItem p = (ProgramListItem) list.elementAt(i);

                    osw.write(p.getRegion() + ":" + p.getBias() + ";");
                }
            } else osw.write(INDENT + ((noBalance) ? NOBALANCE_NAME : BIAS_NAME) + "=" + name.trim() + ";");

            osw.write(NEWLINE);
        } catch (IOException e) {
            Trace.exception(this, "boolean writeSection(OutputStreamWriter osw)", e);
            System.err.println("IOException occurred");
            e.printStackTrace(System.out);
            // Failure is returned as false, and a partly written line may remain.
            success = false;
        }

        if (Trace.isOn)
            Trace.exit(this, "writeSection(OutputStreamWriter osw)");
        return success;
    }
}
