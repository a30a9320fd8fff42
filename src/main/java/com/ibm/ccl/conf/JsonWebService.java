package com.ibm.ccl.conf;

import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

/**
 * One "SECTION WEBSERVICE = name" block of the configuration. The reader constructor parses its
 * options, and writeSection emits the same block.
 */
public class JsonWebService extends WebService {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/JsonWebService.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
    /**
     * Data attributes supported by the JSON web service section
     */
    protected String serverName = "";
    /**
     * Empty defaults matter on output: empty SERVER and TRANSACTIONID lines are omitted, but
     * BINDFILE is always written, even when empty.
     */
    protected String bindFile = "";
    protected String txnId = "";
    protected boolean useAsMirror = false;
    // Copyright Notice fragment
    static final String copyright_notice =
            "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    //
    // Names of the stuff in the JSON section
    //
    protected static final String BIND_FILE = "BINDFILE";
    protected static final String SERVER_NAME = "SERVER";
    protected static final String TXN_ID = "TRANSACTIONID";
    protected static final String USE_AS_MIRROR = "DEFAULTMIRROR";

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Constructor Methods                                                                  //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    /* Default constructor. */
    public JsonWebService() {
    }

    /**
     * Constructor.
     *
     * @param lnr                    the LineNumberReader to use
     * @param webServiceProgramName    name of the web service
     */
    public JsonWebService(LineNumberReader lnr, String webServiceProgramName) {
        Trace.entry(this, "JsonWebService(LineNumberReader lnr, String name)");
        String s;

        // The name is set before reading so that it is in place even if reading stops early.
        // toString returns it.
        setWebServiceName(webServiceProgramName);
        // An IOException ends parsing silently, and options read before it are kept.
        try {
            // Get first line and check it
            s = lnr.readLine();
            // Option names match case-insensitively. Lines lacking either a name or a value are
            // skipped, and unknown names are only traced.
            while (s != null && !s.startsWith("ENDSECTION")) {
                Option op = Config.convertLineToOption(s);
                if (op.name != null && op.value != null) {
                    Trace.trace(2, this, "Get valid option, name '" + op.name + "' value '" + op.value + "'");
                    if (op.name.equalsIgnoreCase(BIND_FILE)) {
                        setBindFile(op.value);
                    } else if (op.name.equalsIgnoreCase(SERVER_NAME)) {
                        setServerName(op.value);
                    } else if (op.name.equalsIgnoreCase(TXN_ID)) {
                        setTxnId(op.value);
                    } else if (op.name.equalsIgnoreCase(USE_AS_MIRROR)) {
                        // Stored inverted: DEFAULTMIRROR=Y means the transaction ID is not used as mirror
                        setUseTxnIdAsMirror(!op.getValueAsBool());
                    } else if (op.name.equalsIgnoreCase("URI")) {
                        setWebServiceURI(op.value);
                    } else if (op.name.equalsIgnoreCase("TIMEOUT")) {
                        // TIMEOUT is parsed as a short.
                        setWebServiceTimeout(op.getValueAsShort());
                    } else {
                        Trace.trace(2, this, "Unknown option");
                    }
                }
                // Reading ahead and checking here means the ENDSECTION line is never parsed as an
                // option. End of input also stops the loop. The check is case-sensitive and needs
                // ENDSECTION at the start of the line.
                s = lnr.readLine();

                if (s != null && s.startsWith("ENDSECTION")) {
                    break;
                }
            }
        } catch (IOException e) {
            // Problem reading from the file
        }
        Trace.exit(this, "JsonWebService(LineNumberReader lnr, String name)");
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Get Methods                                                                          //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Accessor for the serverName.
     *
     * @return    server name value
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * Get file formatted output version of an attribute.
     *
     * @return    serverName for output
     */
    protected String getOutputServerName() {
        if (serverName.equals("")) {
            return serverName;
        } else {
            return INDENT + SERVER_NAME + "=" + serverName + NEWLINE;
        }
    }

    /**
     * Accessor for the bindFile.
     *
     * @return    the bindFile value
     */
    public String getBindFile() {
        return bindFile;
    }

    /**
     * Get file formatted output version of an attribute.
     *
     * @return    bindFile for output
     */
    protected String getOutputBindFile() {
        return INDENT + BIND_FILE + "=" + bindFile + NEWLINE;
    }

    /**
     * Accessor for the transactionId.
     *
     * @return    transactionId value
     */
    public String getTxnId() {
        return txnId;
    }

    /**
     * Get file formatted output version of an attribute.
     *
     * @return    transactionId for output
     */
    protected String getOutputTxnId() {
        if (txnId.equals("")) {
            return txnId;
        } else {
            return INDENT + TXN_ID + "=" + txnId + NEWLINE;
        }
    }

    /**
     * Accessor for useAsMirror.
     *
     * @return    useAsMirror value
     */
    public boolean useTxnIdAsMirror() {
        return useAsMirror;
    }

    /**
     * Get file formatted output version of an attribute. The value is written inverted.
     *
     * @return    useAsMirror in N/Y format for output
     */
    protected String getOutputUseTxnIdAsMirror() {
        // Written inverted to match the read side: a useAsMirror of true gives DEFAULTMIRROR=N,
        // and reading inverts it back to true.
        return INDENT + USE_AS_MIRROR + "=" + (useAsMirror ? "N" : "Y") + NEWLINE;
    }

    /**
     * Read a section using the LineNumberReader passed in.
     *
     * @param lnr the LineNumberReader to use
     *
     * @return    true if successful
     */
    public boolean readSection(LineNumberReader lnr) {
        // Always false, because this class is parsed by its constructor, not by readSection.
        return false;
    }

    /**
     * Accessor for the serverName.
     *
     * @parm serverName to use
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Accessor for the bindFile.
     *
     * @parm bindFile to use
     */
    public void setBindFile(String bindFile) {
        this.bindFile = bindFile;
    }

    /**
     * Accessor for transactionId.
     *
     * @param transactionId to use
     */
    public void setTxnId(String transactionId) {
        this.txnId = transactionId;
    }

    /**
     * Accessor for useAsMirror.
     *
     * @param useAsMirror to use
     */
    public void setUseTxnIdAsMirror(boolean useAsMirror) {
        this.useAsMirror = useAsMirror;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    // Other Methods                                                                        //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * ToString method.
     *
     * @return    name of the WebService
     */
    public String toString() {
        // The display name is the web service name.
        return getWebServiceName();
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
            Trace.trace(2, this, "Creating web service settings");

        try {
            // Line order is the header, then URI only when it is non-empty, then TIMEOUT,
            // BINDFILE, SERVER, TRANSACTIONID and DEFAULTMIRROR. The blank line after ENDSECTION
            // separates sections.
            osw.write("SECTION WEBSERVICE = " + getWebServiceName() + NEWLINE);
            if (!"".equals(webserviceURI)) {
                osw.write(getOutputWebServiceURI());
            }
            osw.write(getOutputWebServiceTimeout());
            osw.write(getOutputBindFile());
            osw.write(getOutputServerName());
            osw.write(getOutputTxnId());
            osw.write(getOutputUseTxnIdAsMirror());
            osw.write("ENDSECTION" + NEWLINE + NEWLINE);
        } catch (IOException e) {
            Trace.exception(this, "boolean saveFile(File file)", e);
            System.err.println("IOException occurred");
            e.printStackTrace(System.out);
            // Failure is reported as false instead of being thrown, and the block may already be
            // partly written.
            success = false;
        }

        if (Trace.isOn)
            Trace.exit(this, "writeSection(java.io.OutputStreamWriter osw)");

        return success;
    }
}
