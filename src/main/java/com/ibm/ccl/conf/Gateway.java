package com.ibm.ccl.conf;

import com.ibm.ccl.util.Info;
import com.ibm.psk.Trace;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds the GATEWAY section. The reading constructor parses its options, and writeSection writes
 * them back in a fixed order. Some options are written only on some platforms or capability
 * settings, so reading a file and writing it again need not give the same text.
 */
public class Gateway extends Section
{
// Class version information
public static final String CLASS_VERSION = "@(#) " +
                                           "java/com/ibm/ccl/conf/Gateway.java, " +
                                           "cd_cfg_ctgcfg, " +
                                           "c920-bsf c920-20180312-1735";

   protected int     initConnect        = 1;
   protected int     maxConnect         = 100;
   protected int     initWorker         = 1;
   protected int     maxWorker          = 100;
   protected boolean trace              = false;
   protected boolean notime             = false;
   protected boolean noinput            = false;
   protected boolean nonames            = true;
   protected String  tfile              = "";
   protected boolean connectionDisconnection = false;
   protected boolean cicsMessages             = false;
   protected int     workertimeout      = 10000;
   protected int     closetimeout       = 10000;
   protected long    tfilesize          = 0L;
   protected int     localAdminPort     = 2810;

   // Statistics
   private Integer statsAPIPort         = null;
   private String  statsInterval        = "030000";
   private String  statsEndOfDay        = "000000";
   private boolean statsRecording       = false;
   private String  statsDest            = "";
   private String  statsFilename        = "";

   // Health reporting
   private boolean healthReporting      = false;
   private int     healthInterval       = 60;

   protected String  infoDest           = "file";
   protected String  errorDest          = "file";
   protected int     infoMaxFiles       = 1;
   protected int     errorMaxFiles      = 1;
   protected int     infoFileSize       = 0;
   protected int     errorFileSize      = 0;
   protected String  infoFileName       = "cicstg.log";
   protected String  errorFileName      = "cicstg.log";
   protected boolean xasupport          = false;
   protected int     maxHttpConnect     = 100;

   /**
    * Elements must be IniSubSection, because writeSection casts each one. The vector must not be
    * null when writeSection runs.
    */
   protected Vector  protocols          = null;

   /**
    * Kept apart from the protocol list so getSSLProtocol can return it. It is set only by the
    * reading constructor.
    */
   private GatewaySSL sslProtocol       = null;

   protected static final String SECTION_NAME                  = "GATEWAY";
   protected static final String INITWORKER_NAME               = "initworker";
   protected static final String CLOSETIMEOUT_NAME             = "closetimeout";
   protected static final String CONNECTIONDISCONNECTION_NAME  = "connectionlogging";
   protected static final String CICSMESSAGES_NAME             = "cicslogging";
   protected static final String INITCONNECT_NAME              = "initconnect";
   protected static final String MAXCONNECT_NAME               = "maxconnect";
   protected static final String MAXWORKER_NAME                = "maxworker";
   protected static final String NOINPUT_NAME                  = "noinput";
   protected static final String NONAMES_NAME                  = "nonames";
   protected static final String DNSNAMES_NAME                 = "dnsnames";
   protected static final String NOTIME_NAME                   = "notime";
   protected static final String TFILE_NAME                    = "tfile";
   protected static final String TRACE_NAME                    = "trace";
   protected static final String WORKERTIMEOUT_NAME            = "workertimeout";
   protected static final String PROTOCOL_NAME                 = "protocol";
   protected static final String TFILESIZE_NAME                = "tfilesize";
   protected static final String LOCALADMINPORT_NAME           = "adminport";

   private   static final String STATSAPIPORT_NAME             = "statsport";
   protected static final String HEALTHREPORTING_NAME          = "healthreporting";
   protected static final String HEALTHINTERVAL_NAME           = "healthinterval";
   protected static final String STATSRECORDING_NAME           = "statsrecording";
   private   static final String STATSINTERVAL_NAME            = "statint";
   private   static final String STATSENDOFDAY_NAME            = "stateod";
   private   static final String STATS_DEST_NAME               = "log@statistics.dest";
   private   static final String STATS_PARMS_NAME              = "log@statistics.parameters";

   protected static final String INFO_DEST_NAME                = "log@info.dest";
   protected static final String ERROR_DEST_NAME               = "log@error.dest";
   protected static final String INFO_PARMS_NAME               = "log@info.parameters";
   protected static final String ERROR_PARMS_NAME              = "log@error.parameters";
   protected static final String FILE_NAME                     = "filename";
   protected static final String MAX_FILES_NAME                = "maxfiles";
   protected static final String FILE_SIZE_NAME                = "filesize";
   protected static final String XASUPPORT_NAME                = "xasupport";

   protected static final String REQUESTEXITS_NAME             = "requestexits";
   protected static final String CICSREQUESTEXIT_NAME             = "cicsrequestexit";
   protected static final String CICSINTERCEPTPLUGIN_NAME         = "cicsintercept";

   protected static final String MAXHTTPCONNECT_NAME           = "maxhttpconnect";

   protected String[]  reqestExits          = null;    // request exits
   protected String    cicsRequestExit      = null;    // CICS request exit
   protected String    cicsInterceptPlugin  = null;    // CICS intercept plugin

   // SUBSECTIONs
   protected GatewaySubHTTP  httpSubsection  = null;
   protected GatewaySubHTTPS httpsSubsection = null;

/**
* Defaults constructor.
*/
public Gateway()
{
   Trace.entry(this,"Gateway()");

   protocols = new Vector();

   // With capability 1024, noinput defaults to on. A noinput line in the file can still turn it
   // off.
   if (Info.testCapability(1024L))
   {
      noinput = true;
   }

   // With capability 16384, the three connection and worker limits default to 5 instead of 100.
   // They remain defaults that the file can override.
   if (Info.testCapability(16384L))
   {
      this.maxConnect = 5;
      this.maxWorker  = 5;
      this.maxHttpConnect= 5;
   }

   Trace.exit(this,"Gateway()");
}


/**
* Fully qualified constructor.  This will initialize a section object based on
* the lines from the LineNumberReader object (probably constructed from an
* existing file).
* @param lnr LineNumberReader object from which the options are to be read.
*/
public Gateway(LineNumberReader lnr)
{
   // Defaults and capability adjustments are applied first, so values read from the file override
   // them.
   this();

   Trace.entry(this,"Gateway(LineNumberReader lnr)");

   String  ln;
   Option  op;

// Empty holding places for exemplar protocols
   GatewayTCP tcpProtocol        = null;
   GatewayHTTP httpProtocol      = null;
   GatewayHTTPS httpsProtocol    = null;
   GatewaySystemSSL protosysssl  = null;
   GatewaySystemHTTPS protohttps = null;
   GatewayTCPAdmin protoadmin    = null;
   GatewayStats protostats       = null;

   try
   {
      ln = lnr.readLine();

      while (ln != null && !ln.startsWith("ENDSECTION"))
      {
         // A trailing backslash joins the next line onto this one. Each joined piece is trimmed
         // first, so spaces around the join are lost: "a=1,\" followed by "  2" becomes "a=1,2".
         // If the file ends while a backslash is still pending, that backslash is dropped and the
         // partial line is parsed as it is.
         if (ln.trim().endsWith("\\"))
         {
            // A trailing backslash joins the next line onto this one.
            String temp;
            boolean feofHuh = false;

            ln = ln.trim();

            while ((ln.endsWith("\\")) && (feofHuh == false))
            {
               ln = ln.substring(0, (ln.length()-1));
               temp = lnr.readLine();

               if (temp == null)
               {
                  feofHuh = true;
               }
               else
               {
                  ln += (temp.trim());
               }
            }
         }

         // The subsection check runs after continuation lines are joined, and it ignores case and
         // surrounding spaces. The subsection object reads the reader up to its own end marker, so
         // this loop must not read those lines itself.
         if (ln.trim().toUpperCase(Locale.ENGLISH).equals("SUBSECTION HTTP"))
         {
            // The sub section object will read the rest of this section.
            httpSubsection = new GatewaySubHTTP(lnr);

            // At this point we are completed with the section, so read a line
            ln = lnr.readLine();

            // Did we hit the end of the section?
            if (ln != null && ln.startsWith("ENDSECTION"))
            {
               ln = null;
            }

            // Skips the readLine at the bottom of the loop, because the next line has already been
            // read above. Going through the bottom as well would drop one line.
            continue;
         }
         else if (ln.trim().toUpperCase(Locale.ENGLISH).equals("SUBSECTION HTTPS"))
         {
            // The sub section object will read the rest of this section.
            httpsSubsection = new GatewaySubHTTPS(lnr);

            // At this point we are completed with the section, so read a line
            ln = lnr.readLine();

            // Did we hit the end of the section?
            if (ln != null && ln.startsWith("ENDSECTION"))
            {
               ln = null;
            }

            continue;
         }

         // Lines where either the name or the value comes back null are skipped without a trace
         // message.
         op = Config.convertLineToOption(ln);

         if ((op.name != null) && (op.value != null))
         {
            if (op.name.equalsIgnoreCase(INITWORKER_NAME))
            {
               this.setInitWorker(op.getValueAsInt());
            }
            else if (op.name.equalsIgnoreCase(CLOSETIMEOUT_NAME))
            {
               this.setClosetimeout(op.getValueAsInt());
            }
            else if (op.name.equalsIgnoreCase(CONNECTIONDISCONNECTION_NAME))
            {
               this.setConnectionDisconnection(op.getValueAsBool());
            }
            else if (op.name.equalsIgnoreCase(CICSMESSAGES_NAME))
            {
               this.setCicsMessages(op.getValueAsBool());
            }
            else if (op.name.equalsIgnoreCase(INITCONNECT_NAME))
            {
               this.setInitConnect(op.getValueAsInt());
            }
            else if (op.name.equalsIgnoreCase(MAXCONNECT_NAME))
            {
               this.setMaxConnect(op.getValueAsInt());
            }
            else if (op.name.equalsIgnoreCase(MAXWORKER_NAME))
            {
               this.setMaxWorker(op.getValueAsInt());
            }
            else if (op.name.equalsIgnoreCase(MAXHTTPCONNECT_NAME))
            {
               this.setMaxHttpConnect(op.getValueAsInt());
            }
            else if (op.name.equalsIgnoreCase(NOINPUT_NAME))
            {
               this.setNoinput(op.getValueAsBool());
            }
            else if (op.name.equalsIgnoreCase(DNSNAMES_NAME))
            {
               // dnsnames and nonames both set the same field, with dnsnames inverted. When both
               // appear, the later line wins.
               this.setNonames(!op.getValueAsBool());
            }
            else if (op.name.equalsIgnoreCase(NONAMES_NAME))
            {
               this.setNonames(op.getValueAsBool());
            }
            else if (op.name.equalsIgnoreCase(NOTIME_NAME))
            {
               // notime is ignored
            }
            else if (op.name.equalsIgnoreCase(TFILE_NAME))
                 {
                    this.setTfile(op.value);
                 }
            else if (op.name.equalsIgnoreCase(TRACE_NAME))
            {
               this.setTrace(op.getValueAsBool());
            }
            else if (op.name.equalsIgnoreCase(WORKERTIMEOUT_NAME))
                 {
                    this.setWorkertimeout(op.getValueAsInt());
                 }
            else if (op.name.equalsIgnoreCase(LOCALADMINPORT_NAME))
                 {
                    // The admin port is ignored when capability 1024 is set
                    if (!Info.testCapability(1024L))
                    {
                       this.setLocalAdminPort(op.getValueAsInt());
                    }
                 }
            else if (op.name.equalsIgnoreCase(STATSAPIPORT_NAME))
                 {
                    // The int is boxed to Integer. A null statsAPIPort means the option was never
                    // read or set.
                    this.setStatsAPIPort(op.getValueAsInt());
                 }
            else if (op.name.equalsIgnoreCase(STATSINTERVAL_NAME))
                 {
                    this.setStatsIntervalTime(op.value);
                 }
            else if (op.name.equalsIgnoreCase(STATSENDOFDAY_NAME))
                 {
                    this.setStatsEndOfDayTime(op.value);
                 }
            else if (op.name.equalsIgnoreCase(HEALTHREPORTING_NAME))
                 {
                    this.setHealthReporting(op.getValueAsBool());
                 }
            else if (op.name.equalsIgnoreCase(HEALTHINTERVAL_NAME))
                 {
                    this.setHealthInterval(op.getValueAsInt());
                 }
            else if (op.name.equalsIgnoreCase(STATSRECORDING_NAME))
                 {
                    this.setStatsRecording(op.getValueAsBool());
                 }
            else if (op.name.equalsIgnoreCase(STATS_DEST_NAME))
                 {
                    // The option value is not used. Any statistics destination line sets the
                    // destination to "file".
                    this.setStatsRecordingDest("file");
                 }
            else if (op.name.equalsIgnoreCase(STATS_PARMS_NAME))
                 {
                    // Only the filename key is used from the statistics parameters. Other keys are
                    // ignored.
                    Hashtable oh = convertLoggingParms(op.value);

                    Enumeration ohe = oh.keys();
                    String      ohkey;

                    while (ohe.hasMoreElements())
                    {
                       ohkey = (String)ohe.nextElement();

                       if (ohkey.equalsIgnoreCase(FILE_NAME))
                       {
                          if (oh.get(ohkey) != null)
                          {
                             this.setStatsRecordingFilename(oh.get(ohkey).toString());
                          }
                       }
                    }
                 }
            else if (op.name.equalsIgnoreCase(TFILESIZE_NAME))
            {
                this.setTfilesize(op.getValueAsLong());
            }


            else if (op.name.toLowerCase().indexOf(PROTOCOL_NAME) != -1)
            {
               if (op.name.equalsIgnoreCase("protocol@tcp.parameters"))
               {
                  tcpProtocol = new GatewayTCP(op.value);
               }
               else if (op.name.equalsIgnoreCase("protocol@ssl.parameters"))
               {
                  sslProtocol = new GatewaySSL(op.value);
               }
               else if (op.name.equalsIgnoreCase("protocol@http.parameters"))
               {
                  httpProtocol = new GatewayHTTP(op.value);
               }
               else if (op.name.equalsIgnoreCase("protocol@https.parameters"))
               {
                  httpsProtocol = new GatewayHTTPS(op.value);
               }
               else if (op.name.equalsIgnoreCase("protocol@systemssl_https.parameters"))
               {
                  protohttps = new GatewaySystemHTTPS(op.value);
               }
               else if (op.name.equalsIgnoreCase("protocol@systemssl_ssl.parameters"))
               {
                  protosysssl = new GatewaySystemSSL(op.value);
               }
               else if (op.name.equalsIgnoreCase("protocol@admin.parameters"))
               {
                  protoadmin = new GatewayTCPAdmin(op.value);
               }
               else if (op.name.equalsIgnoreCase("protocol@statsapi.parameters"))
               {
                  protostats = new GatewayStats(op.value);
               }
            }
            else if (op.name.equalsIgnoreCase(INFO_DEST_NAME))
            {
               this.setInfoDest(op.value);
            }
            else if (op.name.equalsIgnoreCase(ERROR_DEST_NAME))
            {
               this.setErrorDest(op.value);
            }
            else if (op.name.equalsIgnoreCase(INFO_PARMS_NAME))
            {
               // The callers compare keys ignoring case, but Hashtable enumeration order is
               // unspecified. If "FileName=a;filename=b" holds both spellings, which one wins is
               // undefined.
               Hashtable oh = convertLoggingParms(op.value);

               Enumeration ohe = oh.keys();
               String      ohkey;

               while (ohe.hasMoreElements())
               {
                  ohkey = (String)ohe.nextElement();

                  if (ohkey.equalsIgnoreCase(FILE_NAME))
                  {
                     if (oh.get(ohkey) != null)
                     {
                        this.setInfoFileName(oh.get(ohkey).toString());
                     }
                  }
                  else if (ohkey.equalsIgnoreCase(MAX_FILES_NAME))
                  {
                     if (oh.get(ohkey) != null)
                     {
                        // A value that is not a number leaves the previous max files setting in
                        // place.
                        try
                        {
                           this.setInfoMaxFiles(Integer.parseInt(oh.get(ohkey).toString()));
                        }
                        catch (NumberFormatException e)
                        {
                        }
                     }
                  }
                  else if (ohkey.equalsIgnoreCase(FILE_SIZE_NAME))
                  {
                     if (oh.get(ohkey) != null)
                     {
                        try
                        {
                           this.setInfoFileSize(Integer.parseInt(oh.get(ohkey).toString()));
                        }
                        catch (NumberFormatException e)
                        {
                        }
                     }
                  }
               }
            }
            else if (op.name.equalsIgnoreCase(ERROR_PARMS_NAME))
            {
               Hashtable oh = convertLoggingParms(op.value);

               Enumeration ohe = oh.keys();
               String      ohkey;

               while (ohe.hasMoreElements())
               {
                  ohkey = (String)ohe.nextElement();

                  if (ohkey.equalsIgnoreCase(FILE_NAME))
                  {
                     if (oh.get(ohkey) != null)
                     {
                        this.setErrorFileName(oh.get(ohkey).toString());
                     }
                  }
                  else if (ohkey.equalsIgnoreCase(MAX_FILES_NAME))
                  {
                     if (oh.get(ohkey) != null)
                     {
                        try
                        {
                           this.setErrorMaxFiles(Integer.parseInt(oh.get(ohkey).toString()));
                        }
                        catch (NumberFormatException e)
                        {
                        }
                     }
                  }
                  else if (ohkey.equalsIgnoreCase(FILE_SIZE_NAME))
                  {
                     if (oh.get(ohkey) != null)
                     {
                        try
                        {
                           this.setErrorFileSize(Integer.parseInt(oh.get(ohkey).toString()));
                        }
                        catch (NumberFormatException e)
                        {
                        }
                     }
                  }
               }
            }
            else if (op.name.equalsIgnoreCase(XASUPPORT_NAME))
            {
               // xa support
               this.setXaSupport(op.getValueAsBool());
            }
            else if (op.name.equalsIgnoreCase(REQUESTEXITS_NAME))
            {
               // request exits, comma separated

               StringTokenizer st = new StringTokenizer(op.value, ",");
               // StringTokenizer drops empty fields, so "a,,b" gives {"a","b"}. "a, ,b" still
               // gives {"a","","b"}, because trimming happens after tokenizing. An empty value
               // stores a zero-length array rather than null, unlike setReqestExits.
               Vector          ev = new Vector();

               while (st.hasMoreTokens())
               {
                  ev.add(((String)st.nextElement()).trim());
               }

               reqestExits = (String[])ev.toArray(new String[0]);
            }
            else if (op.name.equalsIgnoreCase(CICSREQUESTEXIT_NAME))
            {
               // CICS request exit
               this.setCicsRequestExit(op.value);
            }
            else if (op.name.equalsIgnoreCase(CICSINTERCEPTPLUGIN_NAME))
            {
               // CICS intercept plugin
               this.setCicsInterceptPlugin(op.value);
            }
            else
            {
               // Unknown options are only traced. They are not stored, so writeSection does not
               // write them back.
               Trace.trace(2,this,"Unknown option");
            }
         }

         ln = lnr.readLine();

         // Did we hit the end of the section?
         if (ln != null && ln.startsWith("ENDSECTION") == true)
         {
            ln = null;
         }
      }
   }
   catch (IOException e)
        {
        }

   // Now, assemble the protocols into the vector

   // Start with an empty vector
   protocols = new Vector();

   // Add them all (which are not null) to the vector
   if (tcpProtocol != null)
   {
      this.addProtocol(tcpProtocol);
   }

   if (sslProtocol != null)
   {
      this.addProtocol(sslProtocol);
   }

   if (httpProtocol != null)
   {
      this.addProtocol(httpProtocol);
   }

   if (httpsProtocol != null)
   {
      this.addProtocol(httpsProtocol);
   }

   if (protohttps != null)
   {
      this.addProtocol(protohttps);
   }

   if (protosysssl != null)
   {
      this.addProtocol(protosysssl);
   }

   if (protoadmin != null)
   {
      this.addProtocol(protoadmin);
   }

   if (protostats != null)
   {
      this.addProtocol(protostats);
   }


// SUBSECTION handling from file

   if (httpSubsection != null)
   {
      this.addProtocol(httpSubsection);
   }

   if (httpsSubsection != null)
   {
      this.addProtocol(httpsSubsection);
   }

   Trace.exit(this,"Gateway(LineNumberReader lnr)");
}


/**
 * Appends to the end, and writeSection writes protocols in list order.
 */
public void addProtocol(IniSubSection prot)
{
   protocols.addElement(prot);
}


/**
* Clears the protocol list.
*/
public void clearProtocolList()
{
   // Replaces the vector instead of emptying it, so a vector fetched earlier through getProtocols
   // keeps its elements.
   protocols = new Vector();
}


/**
* Returns the value of the closetimeout option.
* @return value of closetimeout
*/
public int getClosetimeout()
{
   return this.closetimeout;
}


/**
* Returns the value of the xasupport option.
* @return value of xasupport
*/
public boolean getXaSupport()
{
   return this.xasupport;
}


/**
* Returns the value of the connectionlogging option.
* @return value of connectionlogging
*/
public boolean getConnectionDisconnection()
{
   return this.connectionDisconnection;
}


/**
* Returns the value of the cicslogging option.
* @return value of cicslogging
*/
public boolean getCicsMessages()
{
   return this.cicsMessages;
}


/**
* Returns the value of the initconnect option.
* @return value of initconnect
*/
public int getInitConnect()
{
   return this.initConnect;
}


/**
* Returns the value of the initworker option.
* @return value of initworker
*/
public int getInitWorker()
{
   return this.initWorker;
}


/**
* Returns the value of the maxconnect option.
* @return value of maxconnect
*/
public int getMaxConnect()
{
   return this.maxConnect;
}


/**
* Returns the value of the maxworker option.
* @return value of maxworker
*/
public int getMaxWorker()
{
   return this.maxWorker;
}


/**
* Returns the value of the noinput option.
* @return value of noinput
*/
public boolean getNoinput()
{
   return this.noinput;
}


/**
* Returns the value of the nonames option.
* @return value of nonames
*/
public boolean getNonames()
{
   return this.nonames;
}


/**
* Returns the closetimeout option string and a newline.
* @return closetimeout option string
*/
protected String getOutputClosetimeout()
{
   // Each option line has four spaces of indent, then name=value, then NEWLINE, as in "
   // closetimeout=10000".
   return "    " + CLOSETIMEOUT_NAME + "=" + this.closetimeout + NEWLINE;
}


/**
* Returns the connectionlogging option string and a newline.
* @return connectionlogging option string
*/
protected String getOutputConnectionDisconnection()
{
   // Booleans are written as on or off.
   String str = "    " + CONNECTIONDISCONNECTION_NAME + "=off" + NEWLINE;

   if (this.connectionDisconnection == true)
   {
      str = "    " + CONNECTIONDISCONNECTION_NAME + "=on" + NEWLINE;
   }

   return str;
}


/**
* Returns the cicslogging option string and a newline.
* @return cicslogging option string
*/
protected String getOutputCicsMessages()
{
   StringBuffer b = new StringBuffer();
   final String space = " ";

   b.append(space);
   b.append(space);
   b.append(space);
   b.append(space);

   b.append(CICSMESSAGES_NAME);
   b.append("=");

   if (this.cicsMessages == true)
   {
      b.append("on");
   }
   else
   {
      b.append("off");
   }

   b.append(NEWLINE);

   return b.toString();
}


/**
* Returns the initconnect option string and a newline.
* @return initconnect option string
*/
protected String getOutputInitConnect()
{
   return "    " + INITCONNECT_NAME + "=" + this.initConnect + NEWLINE;
}


/**
* Returns the initworker option string and a newline.
* @return initworker option string
*/
protected String getOutputInitWorker()
{
   return "    " + INITWORKER_NAME + "=" + this.initWorker + NEWLINE;
}


/**
* Returns the maxconnect option string and a newline.
* @return maxconnect option string
*/
protected String getOutputMaxConnect()
{
   return "    " + MAXCONNECT_NAME + "=" + this.maxConnect + NEWLINE;
}


/**
* Returns the maxworker option string and a newline.
* @return maxworker option string
*/
protected String getOutputMaxWorker()
{
   return "    " + MAXWORKER_NAME + "=" + this.maxWorker + NEWLINE;
}


/**
* Returns the noinput option string and a newline.
* @return noinput option string
*/
protected String getOutputNoinput()
{
   String str = "    " + NOINPUT_NAME + "=off" + NEWLINE;

   if (this.noinput == true)
   {
      str = "    " + NOINPUT_NAME + "=on" + NEWLINE;
   }

   return str;
}


/**
* Returns the dnsnames option string and a newline.
* @return dnsnames option string
*/
protected String getOutputDnsnames()
{
   // Only dnsnames is written, as the inverse of nonames. Reading it back restores the same
   // nonames value.
   String str = "    " + DNSNAMES_NAME  + "=on" + NEWLINE;

   if (this.nonames == true)
   {
      str = "    " + DNSNAMES_NAME  + "=off" + NEWLINE;
   }

   return str;
}


/**
* Returns the tfile option string and a newline.
* @return tfile option string
*/
public String getOutputTfile()
{
   // An empty tfile is left out of the output. tfile must not be null.
   if (this.tfile.equals(""))
   {
      return "";
   }
   else
   {
      return "    " + TFILE_NAME + "=" + this.tfile + NEWLINE;
   }
}


/**
* Returns the trace option string and a newline.
* @return trace option string
*/
public String getOutputTrace()
{
   if (this.trace == true)
   {
      return "    " + TRACE_NAME + "=on" + NEWLINE;
   }
   else
   {
      return "    " + TRACE_NAME + "=off" + NEWLINE;
   }
}



/**
* Returns the workertimeout option string and a newline.
* @return workertimeout option string
*/
public String getOutputWorkertimeout()
{
   return "    " + WORKERTIMEOUT_NAME + "=" + this.workertimeout + NEWLINE;
}


/**
* Returns the localadminport option string and a newline.
* @return localadminport option string
*/
public String getOutputLocaladminport()
{
   return "    " + LOCALADMINPORT_NAME + "=" + this.localAdminPort + NEWLINE;
}


/**
* Returns the statsIntervalTime option string and a newline.
* @return statsIntervalTime option string
*/
public String getOutputStatsIntervalTime()
{
   return "    " + STATSINTERVAL_NAME + "=" + this.getStatsIntervalTime() + NEWLINE;
}


/**
* Returns the statsEndOfDay option string and a newline.
* @return statsEndOfDay option string
*/
public String getOutputStatsEndOfDay()
{
   return "    " + STATSENDOFDAY_NAME + "=" + this.getStatsEndOfDayTime() + NEWLINE;
}


/**
* Returns the healthReporting option string and a newline.
* @return healthReporting option string
*/
public String getOutputHealthReporting()
{
   if (this.healthReporting == true)
   {
      return "    " + HEALTHREPORTING_NAME + "=on" + NEWLINE;
   }
   else
   {
      return "    " + HEALTHREPORTING_NAME + "=off" + NEWLINE;
   }
}


/**
* Returns the healthInterval option string and a newline.
* @return healthInterval option string
*/
public String getOutputHealthInterval()
{
   return "    " + HEALTHINTERVAL_NAME + "=" + this.getHealthInterval() + NEWLINE;
}


/**
* Returns the statsRecording option string and a newline.
* @return statsRecording option string
*/
public String getOutputStatsRecording()
{
   if (this.statsRecording == true)
   {
      return "    " + STATSRECORDING_NAME + "=on" + NEWLINE;
   }
   else
   {
      return "    " + STATSRECORDING_NAME + "=off" + NEWLINE;
   }
}


public String getOutputStatsRecordingDest()
{
   return "    " + STATS_DEST_NAME + "=" + this.statsDest + NEWLINE;
}


public String getOutputStatsRecordingFilename()
{
   return "    " + STATS_PARMS_NAME + "=" + FILE_NAME + "=" + this.statsFilename + NEWLINE;
}


protected String getOutputRequestExits()
{
   // Entries are joined with commas and no spaces, so {"a","b"} becomes "    requestexits=a,b". A
   // null or empty list writes nothing.
   StringBuffer ob = new StringBuffer("");

   if ((reqestExits != null) &&
       (reqestExits.length > 0))
   {
      ob.append("    ");
      ob.append(REQUESTEXITS_NAME);
      ob.append("=");

      for (int ii=0; ii<reqestExits.length; ii++)
      {
         if (ii > 0)
         {
            ob.append(",");
         }

         ob.append(reqestExits[ii]);
      }

      ob.append(NEWLINE);
   }

   return ob.toString();
}


protected String getOutputCicsRequestExit()
{
   StringBuffer ob = new StringBuffer("");

   // Written only when the exit name is non-null and non-empty.
   if ((cicsRequestExit != null) &&
       (cicsRequestExit.length() > 0))
   {
      ob.append("    ");
      ob.append(CICSREQUESTEXIT_NAME);
      ob.append("=");
      ob.append(cicsRequestExit);
      ob.append(NEWLINE);
   }

   return ob.toString();
}


protected String getOutputCicsInterceptPlugin()
{
   StringBuffer ob = new StringBuffer("");

   if ((cicsInterceptPlugin != null) &&
       (cicsInterceptPlugin.length() > 0))
   {
      ob.append("    ");
      ob.append(CICSINTERCEPTPLUGIN_NAME);
      ob.append("=");
      ob.append(cicsInterceptPlugin);
      ob.append(NEWLINE);
   }

   return ob.toString();
}


/**
* Returns the protocols option.
* @return protocols Vector
*/
public Vector getProtocols()
{
   // Returns the live vector, not a copy, so changes to it show up in writeSection.
   return this.protocols;
}


public GatewaySSL getSSLProtocol()
{
   return sslProtocol;
}

/**
* Returns the xasupport option string and a newline.
* @return xasupport option string
*/
protected String getOutputXaSupport()
{
   String str;

   if (this.xasupport == true)
   {
      str = "    " + XASUPPORT_NAME + "=on" + NEWLINE;
   }
   else
   {
      str = "    " + XASUPPORT_NAME + "=off" + NEWLINE;
   }

   return str;
}

protected String getOutputMaxHttpConnect()
{
   return "    " + MAXHTTPCONNECT_NAME + "=" + this.maxHttpConnect + NEWLINE;
}



public String getTfile()
{
   return this.tfile;
}


/**
* Returns the value of the trace option.
* @return value of trace
*/
public boolean getTrace()
{
   return this.trace;
}


/**
* Returns the value of the workertimeout option.
* @return value of workertimeout
*/
public int getWorkertimeout()
{
   return this.workertimeout;
}


/**
* Returns the value of the localadminport option.
* @return value of localadminport option
*/
public int getLocalAdminPort()
{
   return this.localAdminPort;
}


/**
* Returns the value of the statsPort option.
* @return value of statsPort option
*/
public Integer getStatsAPIPort()
{
   return this.statsAPIPort;
}


/**
* Returns the value of the statsIntervalTime option.
* @return value of statsIntervalTime option
*/
public String getStatsIntervalTime()
{
   return this.statsInterval;
}


/**
* Returns the value of the statsEndOfDay option.
* @return value of statsEndOfDay option
*/
public String getStatsEndOfDayTime()
{
   return this.statsEndOfDay;
}


/**
* Returns the value of the HealthReporting option.
* @return value of HealthReporting option
*/
public boolean getHealthReporting()
{
   return this.healthReporting;
}


/**
* Returns the value of the StatsRecording option.
* @return value of StatsRecording option
*/
public boolean getStatsRecording()
{
   return this.statsRecording;
}


/**
* Returns the value of the statsdest option.
* @return value of statsdest option
*/
public String getStatsDest()
{
   return this.statsDest;
}


/**
* Returns the value of the statsfilename option.
* @return value of statsfilename option
*/
public String getStatsFilename()
{
   return this.statsFilename;
}


/**
* Does nothing; the section is read by the constructor.
* @param lnr LineNumberReader object (unused).
* @return always true
*/
public boolean readSection(LineNumberReader lnr)
{
   // The reading constructor does all the parsing.
   return true;
}


/**
* Return the list of request exits.
*/
public String[] getReqestExits()
{
   return reqestExits;
}


/**
* Set the list of request exits; an empty array clears them.
*/
public void setReqestExits(String[] reqestExits)
{
   // An empty array is stored as null, so getReqestExits returns either null or a non-empty array.
   // A null argument stays null.
   if ((reqestExits != null) &&
       (reqestExits.length == 0))
   {
      this.reqestExits = null;
   }
   else
   {
      this.reqestExits = reqestExits;
   }
}


/**
* Sets the value of the closetimeout option.
* @param closetimeout value of closetimeout option
*/
public void setClosetimeout(int closetimeout)
{
   this.closetimeout = closetimeout;
}


/**
* Sets the value of the xasupport option.
* @param xasupport value of xasupport option
*/
public void setXaSupport(boolean xasupport)
{
   this.xasupport = xasupport;
}


/**
* Sets the value of the connectionlogging option.
* @param connectionDisconnection value of connectionlogging option
*/
public void setConnectionDisconnection(boolean connectionDisconnection)
{
   this.connectionDisconnection = connectionDisconnection;
}


/**
* Sets the value of the cicslogging option.
* @param cicsMessages value of cicslogging option
*/
public void setCicsMessages(boolean cicsMessages)
{
   this.cicsMessages = cicsMessages;
}


/**
* Sets the value of the initconnect option.
* @param initConnect value of initconnect option
*/
public void setInitConnect(int initConnect)
{
   this.initConnect = initConnect;
}


/**
* Sets the value of the initworker option.
* @param initWorker value of initworker option
*/
public void setInitWorker(int initWorker)
{
   this.initWorker = initWorker;
}


/**
* Sets the value of the maxconnect option.
* @param maxConnect value of maxconnect option
*/
public void setMaxConnect(int maxConnect)
{
   this.maxConnect = maxConnect;
}


/**
* Sets the value of the maxworker option.
* @param maxWorker value of maxworker option
*/
public void setMaxWorker(int maxWorker)
{
   this.maxWorker = maxWorker;
}


/**
* Sets the value of the noinput option.
* @param noinput value of the noinput option
*/
public void setNoinput(boolean noinput)
{
   this.noinput = noinput;
}


/**
* Sets the value of the nonames option.
* @param nonames value of the nonames option
*/
public void setNonames(boolean nonames)
{
   this.nonames = nonames;
}


/**
* Sets the protocols option
* @param protocols value of the protocols option
*/
public void setProtocols(Vector protocols)
{
   // The vector is stored as given and must hold only IniSubSection elements for writeSection.
   this.protocols = protocols;
}


/**
* Sets the value of the tfile option
* @param tfile value of the tfile option
*/
public void setTfile(String tfile)
{
   this.tfile = tfile;
}


/**
* Sets the value of the trace option
* @param trace value of the trace option
*/
public void setTrace(boolean trace)
{
   this.trace = trace;
}


/**
* Sets the value of the workertimeout option
* @param workertimeout value of the workertimeout option
*/
public void setWorkertimeout(int workertimeout)
{
   this.workertimeout = workertimeout;
}


/**
* Sets the value of the localadminport option
* @param localadminport value of the localadminport option
*/
public void setLocalAdminPort(int localadminport)
{
   this.localAdminPort = localadminport;
}


/**
* Sets the value of the statsPort option
* @param statsPort value of the statsPort option
*/
public void setStatsAPIPort(Integer statsPort)
{
   this.statsAPIPort = statsPort;
}


/**
* Sets the value of the healthReporting option
* @param healthReporting value of the healthReporting option
*/
public void setHealthReporting(boolean healthReporting)
{
   this.healthReporting = healthReporting;
}


/**
* Sets the value of the statsRecording option
* @param statsRecording value of the statsRecording option
*/
public void setStatsRecording(boolean statsRecording)
{
   this.statsRecording = statsRecording;
}


/**
* Sets the value of the statsdest option
* @param statsDest value of the statsdest option
*/
public void setStatsRecordingDest(String statsDest)
{
   this.statsDest = statsDest;
}


/**
* Sets the value of the statsfilename option
* @param statsFilename value of the statsfilename option
*/
public void setStatsRecordingFilename(String statsFilename)
{
   this.statsFilename = statsFilename;
}


/**
* Sets the value of the statsIntervalTime option
* @param statsInterval value of the statsIntervalTime option
*/
public void setStatsIntervalTime(String statsInterval)
{
   this.statsInterval = statsInterval;
}


/**
* Sets the value of the statsEndOfDayTime option
* @param statsEndOfDay value of the statsEndOfDayTime option
*/
public void setStatsEndOfDayTime(String statsEndOfDay)
{
   this.statsEndOfDay = statsEndOfDay;
}


/**
* Returns the name of this section.
* @return the name of the section
*/
public String toString()
{
   // Returns a fixed display name, not SECTION_NAME.
   return "Gateway";
}


/**
* Writes the section to the streams.
* @param oswr OutputStreamWriter object to which the information is written
* @return true if successful
*/
public boolean writeSection(OutputStreamWriter oswr)
{
   boolean retcode = true;

   // The trace calls are guarded here, unlike in the constructors.
   if (Trace.isOn)
   {
      Trace.entry(this,"writeSection(OutputStreamWriter osw)");
   }

   if (Trace.isOn)
   {
      Trace.trace(2,this,"Creating Gateway section");
   }

   try
   {
      //  Output section title

      oswr.write("SECTION " + SECTION_NAME);
      oswr.write(NEWLINE);

      oswr.write(this.getOutputClosetimeout());
      oswr.write(this.getOutputConnectionDisconnection());
      oswr.write(this.getOutputCicsMessages());
      oswr.write(this.getOutputInitConnect());
      oswr.write(this.getOutputInitWorker());
      oswr.write(this.getOutputMaxConnect());
      oswr.write(this.getOutputMaxWorker());
      oswr.write(this.getOutputMaxHttpConnect());
      // noinput is not written on Windows, though the reader accepts it there.
      if (Info.isWin() == false)
      {
         oswr.write(this.getOutputNoinput());
      }

      oswr.write(this.getOutputDnsnames());
      oswr.write(this.getOutputTfile());
      oswr.write(this.getOutputTrace());
      oswr.write(this.getOutputWorkertimeout());

      // Matches the reader, which ignores adminport under capability 1024.
      if (Info.testCapability(1024L) == false)
      {
         oswr.write(this.getOutputLocaladminport());
      }

      oswr.write(this.getOutputRequestExits());
      oswr.write(this.getOutputCicsRequestExit());
      oswr.write(this.getOutputCicsInterceptPlugin());

      oswr.write(this.getOutputStatsIntervalTime());
      oswr.write(this.getOutputStatsEndOfDay());
      oswr.write(this.getOutputStatsRecording());

      // Destination and parameters are written only when a statistics filename is set.
      // statsFilename must not be null.
      if (statsFilename.equals("") == false)
      {
         oswr.write(this.getOutputStatsRecordingDest());
         oswr.write(this.getOutputStatsRecordingFilename());
      }

      // Health settings are written only under capability 1024, although the reader accepts them
      // always.
      if (Info.testCapability(1024L))
      {
         oswr.write(this.getOutputHealthReporting());
         oswr.write(this.getOutputHealthInterval());
      }

      oswr.write(this.getOutputTfilesize());

      // xasupport is written only under capability 1024, although the reader accepts it always.
      if (Info.testCapability(1024L))
      {
         oswr.write(this.getOutputXaSupport());
      }

      //  Output protocol list elements now

      if (protocols.size() > 0)
      {
         for (int ii=0; ii<protocols.size(); ii++)
         {
            IniSubSection iss = (IniSubSection)protocols.elementAt(ii);
            iss.writeSection(oswr);
         }
      }

      //  Output INFO and ERROR logging

      oswr.write(NEWLINE);

      oswr.write(this.getOutputInfoLoggingDest());
      oswr.write(this.getOutputInfoLoggingParms());

      oswr.write(NEWLINE);

      oswr.write(this.getOutputErrorLoggingDest());
      oswr.write(this.getOutputErrorLoggingParms());

      //  Finish section
      oswr.write("ENDSECTION" + NEWLINE + NEWLINE);
      oswr.write(NEWLINE);
   }
   catch (IOException e)
         {
            Trace.exception(this,"boolean saveFile(File file)",e);
            System.err.println("IOException occurred");
            e.printStackTrace(System.out);
            retcode = false;
         }

   if (Trace.isOn)
   {
      Trace.exit(this,"writeSection(OutputStreamWriter osw)");
   }

   return retcode;
}


/**
* Returns the value of the tfilesize option.
* @return value of tfilesize option
*/
public long getTfilesize()
{
   return this.tfilesize;
}


/**
* Sets the value of the tfilesize option
* @param tfilesize value of the tfilesize option
*/
public void setTfilesize(long tfilesize)
{
   this.tfilesize = tfilesize;
}


/**
* Returns the tfilesize option string and a newline.
* @return string for tfilesize option
*/
protected String getOutputTfilesize()
{
   // Zero or negative sizes are left out, so reading the file back leaves the default 0.
   if (this.tfilesize > 0L)
   {
      return "    " + TFILESIZE_NAME + "=" + this.tfilesize + NEWLINE;
   }
   else
   {
      return "";
   }
}


protected String getOutputInfoLoggingDest()
{
   return "    " + INFO_DEST_NAME + "=" + this.getInfoDest() + NEWLINE;
}


protected String getOutputInfoLoggingParms()
{
   StringBuffer b = new StringBuffer();
   final String space = " ";

   if (this.getInfoDest().equals("file"))
   {
      b.append(space);
      b.append(space);
      b.append(space);
      b.append(space);

      b.append(INFO_PARMS_NAME);
      b.append("=");
      b.append(FILE_NAME);
      b.append("=");
      b.append(this.getInfoFileName());
      b.append(";");

      b.append(MAX_FILES_NAME);
      b.append("=");
      b.append(this.getInfoMaxFiles());
      b.append(";");

      b.append(FILE_SIZE_NAME);
      b.append("=");
      b.append(this.getInfoFileSize());
      b.append(";");

      b.append(NEWLINE);
   }

   return b.toString();
}


protected String getOutputErrorLoggingDest()
{
   return "    " + ERROR_DEST_NAME + "=" + this.getErrorDest() + NEWLINE;
}


protected String getOutputErrorLoggingParms()
{
   StringBuffer b = new StringBuffer();
   final String space = " ";

   // Same format and rule as the info parameters: written only when the dest is exactly "file".
   if (this.getErrorDest().equals("file"))
   {
      b.append(space);
      b.append(space);
      b.append(space);
      b.append(space);

      b.append(ERROR_PARMS_NAME);
      b.append("=");
      b.append(FILE_NAME);
      b.append("=");
      b.append(this.getErrorFileName());
      b.append(";");

      b.append(MAX_FILES_NAME);
      b.append("=");
      b.append(this.getErrorMaxFiles());
      b.append(";");

      b.append(FILE_SIZE_NAME);
      b.append("=");
      b.append(this.getErrorFileSize());
      b.append(";");

      b.append(NEWLINE);
   }

   return b.toString();
}


public String getErrorDest()
{
   return this.errorDest;
}


public String getErrorFileName()
{
   return this.errorFileName;
}


public int getErrorFileSize()
{
   return this.errorFileSize;
}


public int getErrorMaxFiles()
{
   return this.errorMaxFiles;
}


public String getInfoDest()
{
   return this.infoDest;
}


public String getInfoFileName()
{
   return this.infoFileName;
}


public int getInfoFileSize()
{
   return this.infoFileSize;
}


public int getInfoMaxFiles()
{
   return this.infoMaxFiles;
}


public void setErrorDest(String dest)
{
   this.errorDest = dest;
}


public void setErrorFileName(String fn)
{
   this.errorFileName = fn;
}


public void setErrorFileSize(int fs)
{
   this.errorFileSize = fs;
}


public void setErrorMaxFiles(int maxFiles)
{
   this.errorMaxFiles = maxFiles;
}


public void setInfoDest(String dest)
{
   this.infoDest = dest;
}


public void setInfoFileName(String fn)
{
   this.infoFileName = fn;
}


public void setInfoFileSize(int fs)
{
   this.infoFileSize = fs;
}


public void setInfoMaxFiles(int maxFiles)
{
   this.infoMaxFiles = maxFiles;
}


// Splits "key=value;key=value" into a table of keys and values.
// Keys without a value are left out.
private Hashtable convertLoggingParms(String p)
{
   // Splits on ';' and then on the first '=' only. "filename=a=b" gives key "filename" and value
   // "a=b", while "filename=" stores an empty string. StringTokenizer skips empty tokens, so the
   // trailing ';' written by getOutputInfoLoggingParms adds no entry. Keys are neither trimmed nor
   // case-folded, and a repeated key keeps its last value. p must not be null.
   StringTokenizer st = new StringTokenizer(p, ";");
   Hashtable       ol = new Hashtable();
   String          tk;
   int             eq;

   while (st.hasMoreTokens())
   {
      tk = st.nextToken();
      eq = tk.indexOf('=');

      if (eq != -1)
      {
         ol.put(tk.substring(0, eq), (tk.substring(eq+1)));
      }
   }

   return ol;
}


public int getHealthInterval()
{
   return this.healthInterval;
}


public void setHealthInterval(int healthInterval)
{
   this.healthInterval = healthInterval;
}


/**
* Assign the CICS request exit to the Gateway
*/
public void setCicsRequestExit(String cicsRequestExit)
{
   this.cicsRequestExit = cicsRequestExit;
}


/**
* Get the CICS request exit to the Gateway
*/
public String getCicsRequestExit()
{
   return this.cicsRequestExit;
}


/**
* Assign the CICS intercept plugin to the Gateway
*/
public void setCicsInterceptPlugin(String cicsInterceptPlugin)
{
   this.cicsInterceptPlugin = cicsInterceptPlugin;
}


/**
* Get the CICS intercept plugin to the Gateway
*/
public String getCicsInterceptPlugin()
{
   return this.cicsInterceptPlugin;
}


/**
* Returns the value of the max http connects option.
* @return maxHttpConnect
*/
public int getMaxHttpConnect()
{
   return this.maxHttpConnect;
}


/**
* Assign the Max HTTP connects to the Gateway
*/
public void setMaxHttpConnect(int maxHttpConnect)
{
   this.maxHttpConnect = maxHttpConnect;
}
}
