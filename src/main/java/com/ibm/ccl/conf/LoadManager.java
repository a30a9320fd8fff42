package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * The LOADMANAGER section holds the balancing algorithm, the region timeout, one BIAS or NOBALANCE
 * line per program, and the regions excluded from load management.
 */
public class LoadManager extends Section {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/LoadManager.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
    // Copyright Notice fragment
    static final String copyright_notice =
            "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 1999, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    //
    // Values for instance variables
    //
    int algorithm = BIASING;
    /**
     * The default algorithm 1 equals BIASING. regionTimeout stays 60 when no Timeout option is
     * read.
     */
    int regionTimeout = 60;
    /**
     * These are the algorithm codes stored in the TYPE option. setAlgorithm does not check values
     * against them.
     */
    public static int ROUNDROBIN = 0;
    public static int BIASING = 1;

    /**
     * This is public and is replaced by clearProgramList, so anyone holding the old Vector no
     * longer sees the current list.
     */
    public Vector programList = null;

    //
    // Names of the stuff in the LM section and its constants
    //
    protected static final String SECTION_NAME = "LOADMANAGER";
    protected static final String ALGORITHMTYPE_NAME = "TYPE";
    /**
     * Matched case-insensitively when reading, but always written back as "Timeout".
     */
    protected static final String REGIONTIMEOUT_NAME = "Timeout";
    protected static final String NOTMANAGED_NAME = "NOTMANAGED";

    // Contains all of the regions which are not managed by the loadManager
    private Set nonManagedRegionSet = null;

    /**
     * Default constructor.
     */
    public LoadManager() {
        // Every constructor creates both collections, because the other methods use them without
        // null checks.
        programList = new Vector();
        nonManagedRegionSet = new HashSet();
    }

    /**
     * Constructor.
     *
     * @param lnr the LineNumberReader to use
     */
    public LoadManager(LineNumberReader lnr) {
        Trace.entry(this, "LoadManager(LineNumberReader lnr)");
        String s;
        programList = new Vector();
        nonManagedRegionSet = new HashSet();
        try {
            //
            // Read lines until no more and set the settings as we go
            //
            s = lnr.readLine();
            // This is the same read-ahead loop as the other sections. The ENDSECTION line is never
            // parsed, end of input also stops the loop, and an IOException keeps whatever was
            // read.
            while (s != null && !s.startsWith("ENDSECTION")) {
                Option op = Config.convertLineToOption(s);
                if (op.name != null && op.value != null) {
                    Trace.trace(2, this, "Get valid option, name '" + op.name + "' value '" + op.value + "'");
                    if (op.name.equalsIgnoreCase(ALGORITHMTYPE_NAME)) {
                        setAlgorithm(op.getValueAsInt());
                    } else if (op.name.equalsIgnoreCase(REGIONTIMEOUT_NAME)) {
                        setRegionTimeout(op.getValueAsInt());
                    } else if (op.name.equalsIgnoreCase(LoadManagerProgram.NOBALANCE_NAME)) {
                        // NOBALANCE passes balance=false, which LoadManagerProgram stores as
                        // noBalance=true.
                        LoadManagerProgram p = new LoadManagerProgram(op.value, false);
                        addProgam(p);
                    } else if (op.name.equalsIgnoreCase(LoadManagerProgram.BIAS_NAME)) {
                        LoadManagerProgram p = new LoadManagerProgram(op.value, true);
                        addProgam(p);
                    } else if (op.name.equalsIgnoreCase(NOTMANAGED_NAME)) {
                        // The written form is "NOTMANAGED=REGA;", so the last character is
                        // dropped: "REGA;" gives "REGA". A value of ";" alone becomes empty, and
                        // setManaged ignores it.
                        setManaged(op.value.substring(0, op.value.length() - 1), false);
                    } else {
                        Trace.trace(2, this, "Unknown option");
                    }
                }
                s = lnr.readLine();
                if (s != null && s.startsWith("ENDSECTION")) {
                    break;
                }
            }
        } catch (IOException e) {
            // Problem reading from the file
        }
        Trace.exit(this, "LoadManager(LineNumberReader lnr)");
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Set Methods                                                                          //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Add a program to the programList.
     */
    public void addProgam(LoadManagerProgram p) {
        programList.addElement(p);
    }

    /**
     * Clear the program list.
     */
    public void clearProgramList() {
        // This replaces the Vector instead of clearing it; see programList.
        programList = new Vector();
    }

    /**
     * Accessor for the algorithm.
     *
     * @return    algorithm value
     */
    public int getAlgorithm() {
        return algorithm;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Get Methods                                                                          //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Get file formatted output version of an attribute.
     *
     * @return    algorithm for output
     */
    protected String getOutputAlgorithm() {
        return INDENT + ALGORITHMTYPE_NAME + "=" + algorithm + NEWLINE;
    }

    /**
     * Get file formatted output version of an attribute.
     *
     * @return    Timeout for output
     */

    protected String getOutputRegionTimeout() {
        return INDENT + REGIONTIMEOUT_NAME + "=" + regionTimeout + NEWLINE;
    }

    /**
     * Get file formatted output version of a non managed region.
     *
     * @return string for output
     */

    protected String getOutputNonManagedRegion(String regionName) {
        return INDENT + NOTMANAGED_NAME + "=" + regionName + ";" + NEWLINE;
    }

    /**
     * Accessor for the programList.
     *
     * @return    programList value
     */
    public Vector getProgramList() {
        return programList;
    }

    /**
     * Accessor for the regionTimeout.
     *
     * @return    regionTimeout value
     */
    public int getRegionTimeout() {
        return regionTimeout;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Other Methods                                                                        //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Read a section using the LineNumberReader passed in.
     *
     * @param lnr the LineNumberReader to use
     *
     * @return    true if successful
     */
    public boolean readSection(LineNumberReader lnr) {
        // Always true without reading anything, because parsing happens in the constructor.
        return true;
    }

    /**
     * Accessor for the algorithm.
     *
     * @parm algorithm       to use
     */
    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Accessor for the regionTimeout.
     *
     * @parm regionTimeout   to use
     */
    public void setRegionTimeout(int regionTimeout) {
        this.regionTimeout = regionTimeout;
    }

    /**
     * ToString method.
     *
     * @return    name of the section
     */
    public String toString() {
        return "Workload Manager";
    }

    /**
     * Write out the info for this section in INI format.
     *
     * @param osw the OutputStreamWriter to use
     */
    public boolean writeSection(OutputStreamWriter osw) {
        boolean success = true;

        if (Trace.isOn)
            Trace.entry(this, "writeSection(OutputStreamWriter osw)");

        if (Trace.isOn)
            Trace.trace(2, this, "Creating LoadManager section");

        try {
            // Output order is TYPE, Timeout, one line per program, then the NOTMANAGED lines.
            // HashSet iteration order means the NOTMANAGED lines may come out in a different order
            // on each save.
            osw.write("SECTION " + SECTION_NAME);
            osw.write(NEWLINE);
            osw.write(getOutputAlgorithm());
            osw.write(getOutputRegionTimeout());
            if (programList.size() > 0) {
                for (int i = 0; i < programList.size(); i++) {
                    LoadManagerProgram p = (LoadManagerProgram) programList.elementAt(i);

                    // A program that fails to write also makes this section fail.
                    if (!p.writeSection(osw)) {
                        success = false;
                    }
                }
            }

            // Add non-managed regions
            if (!nonManagedRegionSet.isEmpty()) {
                Iterator iter = nonManagedRegionSet.iterator();
                while (iter.hasNext()) {
                    String regionName = (String) iter.next();
                    osw.write(getOutputNonManagedRegion(regionName));

                }

            }
            osw.write("ENDSECTION" + NEWLINE + NEWLINE);
        } catch (IOException e) {
            Trace.exception(this, "boolean saveFile(File file)", e);
            System.err.println("IOException occurred");
            e.printStackTrace(System.out);
            success = false;
        }

        if (Trace.isOn)
            Trace.exit(this, "writeSection(OutputStreamWriter osw)");
        return success;
    }

    /**
     * @return true if the region is managed by the load manager, false otherwise
     */

    public boolean isManaged(String regionName) {
        if (Trace.isOn) Trace.entry(this, "isManaged()", "regionName=" + regionName);
        boolean isManaged;
        // Any name not in the set counts as managed, including names never seen before.
        if (nonManagedRegionSet.contains(regionName)) {
            isManaged = false;
        } else {
            isManaged = true;
        }
        if (Trace.isOn) Trace.exit(this, "isManaged()", "" + isManaged);
        return isManaged;
    }

    /**
     * Set the region's managed indicator. If isManaged is false it will be added as a non managed region, if its true it
     * will be removed from the nonManagedRegionSet. If regionName is empty, this method does nothing.
     *
     * @param regionName the name of the region to managed or not managed
     * @param isManaged  true if it should be managed by the load manager
     */
    public void setManaged(String regionName, boolean isManaged) {
        if (Trace.isOn) Trace.entry(this, "setManaged()", "regionName=" + regionName + ", isManaged=" + isManaged);

        // A null regionName throws NullPointerException here, and an empty one is ignored.
        if (regionName.equals(""))  // if regionName is empty, do nothing
        {
            Trace.exit(this, "setManaged()");
            return;
        }

        // Only exclusions are stored, so marking a region managed just removes its name from the
        // set.
        if (true == isManaged) {
            nonManagedRegionSet.remove(regionName);
        } else {
            nonManagedRegionSet.add(regionName);
        }

        Trace.exit(this, "setManaged()");
    }

    /**
     * Works like setManaged(regionName, true) but without the empty-name check. The trace records
     * whether the name was present.
     */
    public void clearManaged(String regionName) {
        if (Trace.isOn) Trace.entry(this, "clearManaged()", "regionName=" + regionName);

        boolean removed = nonManagedRegionSet.remove(regionName);

        if (Trace.isOn) Trace.trace(2, this, "remove returned " + removed);

        Trace.exit(this, "clearManaged()");
    }

}
