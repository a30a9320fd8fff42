package com.ibm.ccl.conf;

import com.ibm.ccl.iface.ConfigTool;
import com.ibm.ccl.util.Info;
import com.ibm.psk.Trace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

//
//!  <P>The Config class can be used to parse the CICS Client configuration file and return details held within it.  It can also be used to write an updated Client configuration file.
//
public class Config {

   public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/conf/Config.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

   static final String copyright_notice = "Licensed Materials - Property of Example Corp 5724-I81,5725-B65 (c) Copyright Example Corp. 1999, 2016 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   int platform;

   DriverTCP driverTCP = null;
   DriverSNA driverSNA = null;
   DriverDCE driverDCE = null;
   DriverNetBIOS driverNetBIOS = null;
   DriverPipe driverPipe = null;
   /**
    * Starts true and is only ever set to false, by parsing a TCP62 server or a section whose
    * capability is absent. Nothing sets it back.
    */
   private boolean protocolSupported = true;

   Client clientSection = null;
   Gateway gatewaySection = null;
   OS390 os390 = null;
   Vector<Server> servers = null;
   Vector<WebService> webservices = null;
   LoadManager loadManagerSection = null;
   Product productSection = null;
   private boolean logicalServerConfiguration = false;
   private boolean tcp62Configuration = false;

   /**
    * These are process-wide and shared by all instances. DriverDCE.writeSection reads the DCE type
    * from currentConfig, so it needs a current config with a client section.
    */
   private static Config currentConfig = null;
   private static Config newConfig = null;
   /**
    * Kept apart from servers. saveFile writes logical servers before any other server section.
    */
   Vector<ServerLogical> logicalServers = null;

   //
   //!  <P>Construct a Config object and fill it with default settings taken from standard USS environment file.
   //
   public Config() {
      Trace.entry(this, "Config()");
      Trace.trace(2, this, "Initialising Structures.");
      servers = new Vector<Server>();
      readEnvironmentFile(ConfigTool.stdenvFilename);
      Trace.exit(this, "Config()");
   }
   //
   //!  <P>Construct a Config object with default Gateway, Client and Product sections.
   //
   public Config(boolean defaults) {
      this();
      Trace.entry(this, "Config(boolean)");
      Trace.trace(2, this, "Initialising Gateway settings.");
      gatewaySection = new Gateway();

      Trace.trace(2, this, "Initialising Client settings.");
      clientSection = new Client();
      
      productSection = new Product();
   }

   /*******************************************************************/
   /*                                                                 */
   /* Constructor used to open an existing CICS Client configuration  */
   /* file and save its data in memory.  Functions are provided to    */
   /* enable updating and saving of an existing file.                 */
   /*                                                                 */
   /*******************************************************************/
   public Config(File inputFile) throws Exception {
      // Set only by CLIENT, GATEWAY, LOADMANAGER, SERVER, DRIVER and PRODUCT sections. A file
      // holding only WEBSERVICE, IPICSERVER or LOGICALSERVER sections still ends in the
      // IOException below.
      int foundSection = 0; // assume no valid section found

      Trace.entry(this, "Config(File file)");
      Trace.trace(2, this, "Initialising Structures.");
      try (LineNumberReader br = new LineNumberReader(new FileReader(inputFile))) {
         String line = br.readLine();
         while (line != null) {
            String lineOption = "";
            lineOption = convertLine(line);

            if (!lineOption.equals("")) {
               // if this is the first section we have seen, or the previous section has ended, this line should
               // start with a SECTION header line as follows :-
               // SECTION <sectionname> = <protocol> #comment
               // sectionname = CLIENT or SERVER etc ...
               // protocol = TCPIP or SNA etc ...
               try {
                  // Splitting on both space and '=' turns "SECTION SERVER = NAME" into SECTION,
                  // SERVER, NAME, so the section name comes from the third token. A missing token
                  // raises NoSuchElementException, which is caught below.
                  StringTokenizer st = new StringTokenizer(lineOption, " =");
                  // Lines that do not start a section are passed over one at a time. This is also
                  // how the body of a skipped section gets consumed.
                  if (st.nextToken().equalsIgnoreCase("SECTION")) {
                     String section = st.nextToken();
                     if (section.equalsIgnoreCase("CLIENT")) {
                        foundSection = 1;
                        // Each section constructor is handed the shared reader. The outer loop
                        // carries on from whatever line the constructor stopped at.
                        Client newClient = new Client(br, st.nextToken());
                        setClientSection(newClient);
                     } else if (section.equalsIgnoreCase("GATEWAY")) {
                        foundSection = 1;
                        Gateway newGateway = new Gateway(br);
                        setGatewaySection(newGateway);
                     } else if (section.equalsIgnoreCase("LOADMANAGER")) {
                        foundSection = 1;
                        LoadManager newLoadManager = new LoadManager(br);
                        setLoadManagerSection(newLoadManager);
                     } else if (section.equalsIgnoreCase("SERVER")) {
                        foundSection = 1;
                        /****************************************************/
                        /* Must have a member of the server class for a      */
                        /* given server section, based on PROTOCOL, i.e.    */
                        /* TCPIP, SNA etc ...                               */
                        /****************************************************/
                        br.mark(4096); // to allow us to get back to where we are
                        String protocolLine = br.readLine();
                        /*************************************************/
                        /* cannot assume that "protocol" is the nextline */
                        /*************************************************/
                        boolean protocolFound = true;
                        // The scan stops at the first line containing "protocol" in any case,
                        // anywhere in the line, comments included, or at the end of the file.
                        while (protocolFound) {
                           if (protocolLine == null) {
                              protocolLine = "";
                              protocolFound = false;
                           } else if (protocolLine.toLowerCase().indexOf("protocol") != -1) {
                              protocolFound = false;
                           } else {
                              protocolLine = br.readLine();
                           }
                        }
                        // Rewinds so the server constructor sees the whole section body, including
                        // the PROTOCOL line. protocolLine still holds the text read ahead.
                        br.reset(); // go back to where we were to grab the protocol
                        Option protocolOption = convertLineToOption(protocolLine);
                        // If the protocol is unknown, or its capability is absent, no constructor
                        // reads the body. Its lines then fall through to the outer loop and are
                        // skipped there.
                        if (protocolOption.name != null && protocolOption.value != null) {
                           if (protocolOption.value.equalsIgnoreCase("TCPIP")) {
                              ServerTCP newServer = new ServerTCP(br, st.nextToken());
                              addServer(newServer);
                           } else if (protocolOption.value.equalsIgnoreCase("DCE")) {
                              // The server is dropped and protocolSupported latches false. The
                              // file is still loaded.
                              if (Info.testCapability(16) == false) {
                                 // The CICS Client image doesn't support this connection type
                                 protocolSupported = false;
                              }
                              else {
                                 ServerDCE newServer = new ServerDCE(br, st.nextToken());
                                 addServer(newServer);
                              }
                           } else if (protocolOption.value.equalsIgnoreCase("NETBIOS")) {
                              if (Info.testCapability(4) == false) {
                                 // The CICS Client image doesn't support this connection type
                                 protocolSupported = false;
                              }
                              else {
                                 ServerNetBIOS newServer = new ServerNetBIOS(br, st.nextToken());
                                 addServer(newServer);
                              }
                           } else if (protocolOption.value.equalsIgnoreCase("SNA")) {
                              if (Info.testCapability(2) == false) {
                                 // The CICS Client image doesn't support this connection type
                                 protocolSupported = false;
                              }
                              else {
                                 ServerSNA newServer = new ServerSNA(br, st.nextToken());
                                 addServer(newServer);
                              }
                           } else if (protocolOption.value.equalsIgnoreCase("LOCALNP")) {
                              if (Info.testCapability(8192) == false) {
                                 // The CICS Client image doesn't support this connection type
                                 protocolSupported = false;
                              }
                              else {
                                 ServerPipe newServer = new ServerPipe(br, st.nextToken());
                                 addServer(newServer);
                              }
                           } else if (protocolOption.value.equalsIgnoreCase("TCP62")) {
                              // TCP62 servers are never built; the section is only recorded
                              // through these two flags.
                              protocolSupported = false;
                              tcp62Configuration = true;
                           } // end if TCP62
                        } // if any protocol Option
                     } else if (section.equalsIgnoreCase("WEBSERVICE")) {
                        // WEBSERVICE does not set foundSection.
                        JsonWebService newWebService = new JsonWebService(br, st.nextToken());
                        addWebService(newWebService);
                     } else if (section.equalsIgnoreCase("DRIVER")) { // ignore but flag we found it
                        foundSection = 1;
                     } else if (section.equalsIgnoreCase("PRODUCT")) {
                        foundSection = 1;
                        Product newProduct = new Product(br);
                        setProductSection(newProduct);
                     } else if (section.equalsIgnoreCase("IPICSERVER")) {
                        if (Info.testCapability(8) == false) {
                           // The CICS Client image doesn't support this connection type
                           protocolSupported = false;
                        }
                        else {
                           ServerIPIC newServer = new ServerIPIC(br, st.nextToken());
                           addServer(newServer);
                        }
                     } else if (section.equalsIgnoreCase("LOGICALSERVER")) {
                        // Set even when capability 1024 is absent and the section is ignored.
                        logicalServerConfiguration = true;
                        if (Info.testCapability(1024) == false) {
                           // ignore logicalserver section
                        }
                        else {
                           ServerLogical newServer = new ServerLogical(br, st.nextToken());
                           addLogicalServer(newServer);
                        }
                     } else    // not a valid section
                        Trace.trace(2, this, "Incorrect Section Name : " + lineOption);
                  } // if SECTION present
               } catch (NoSuchElementException excep) { // couldn't read next section header line
                  Trace.trace(2, this, "Reading section error : " + lineOption);
               }
            }

            line = br.readLine();
         }
      } catch (FileNotFoundException excep) {
         // Caught separately so that a missing file is rethrown without the console print given to
         // other IOExceptions.
         throw excep;
      } catch (IOException excep) {
         System.out.println(excep);
         throw excep;
      }



      if (foundSection == 0) { // no valid section found
         // Thrown without a message.
         throw new IOException();
      }

      // migrate key ring settings from the gateway SSL protocol to the product section
      if ((gatewaySection != null) && (gatewaySection.getSSLProtocol() != null)) {
         if (productSection == null) {
            productSection = new Product();
         }

         // If ctg.ini has no key ring settings then write the values in product section
         if (   "".equals(productSection.getKeyRing()) &&
                 (!"".equals(gatewaySection.getSSLProtocol().getKeyRing()) ||
                  !"".equals(gatewaySection.getSSLProtocol().getKeyRingPw())) ) {
            productSection.setKeyRing(gatewaySection.getSSLProtocol().getKeyRing());
            productSection.setKeyRingPw(gatewaySection.getSSLProtocol().getKeyRingPw());
            productSection.setKeyRingPwScrambled(gatewaySection.getSSLProtocol().getKeyRingPwScrambled());
            productSection.setKeyRingMigrated(true);
         }
      }

      // read stdenv file now
      readEnvironmentFile(ConfigTool.stdenvFilename);
      Trace.exit(this, "Config(File file)");
   }

   /*********************************************************************/
   /* "SET" Function to allow us to add a logical server to memory.     */
   /*********************************************************************/
   private void addLogicalServer(ServerLogical newServer) {

      if (logicalServers == null) {
         logicalServers = new Vector<ServerLogical>();
      }
      
      logicalServers.add(newServer);
      
   } // end addLogicalServer

   /*********************************************************************/
   /* "SET" Function to allow us to add a server to memory.             */
   /*********************************************************************/
   public boolean addServer(Server newServer) {

      if (servers == null) {
         servers = new Vector<Server>();
      }
      servers.addElement(newServer);
      return true;
   } // end addServer

   /*********************************************************************/
   /* "SET" Function to allow us to add a webservice to memory.         */
   /*********************************************************************/
   public boolean addWebService(WebService newWebService) {

      if (webservices == null) {
         webservices = new Vector<WebService>();
      }
      webservices.addElement(newWebService);
      return true;
   } // end addWebService

   /*******************************************************************/
   /* Obtain whether any server of type required is currently in list */
   /*******************************************************************/
   /**
    * @param thisServer server whose class to search the list for
    * @return boolean <b>true</b> if server found within list<br>
    *         <b>false</b> if server of class not found in list
    */
   public boolean anyServerofClass(Server thisServer) {
      boolean result = false;
      // Matches the exact runtime class only. A subclass of thisServer's class does not count.
      Class thisClass = thisServer.getClass();

      for (int currentServerNumber = 0; currentServerNumber < serverListSize(); currentServerNumber++) {
         Server tempServer = servers.elementAt(currentServerNumber);
         if (tempServer.getClass().equals(thisClass))
            result = true;
      }
      return result;
   }

   /**
    * Replaces the vector rather than emptying it. A caller still holding the old vector keeps its
    * contents.
    */
   public boolean clearServerList() {
      servers = new Vector<Server>();
      return true;
   } // end clearServerList

   public boolean clearWebServiceList() {
      webservices = new Vector<WebService>();
      return true;
   } // end clearWebServiceList

   /*********************************************************************/
   /* This method will change any file formatting characters such as    */
   /* tabs to spaces, and blank out comment lines.                      */
   /*********************************************************************/
   protected static String convertLine(String line) {
      Trace.entry("Config", "convertLine(String line)");
      // Trimming first means an indented "#" line is also blanked. Inner tabs become spaces so the
      // " =" tokenizer splits on them.
      String result = line.trim().replace('\t', ' ');
      if (result.length() > 0) {
         if (result.charAt(0) == '#')
            result = "";
      }
      Trace.exit("Config", "convertLine(String line) : " + result);
      return result;
   }

   /*********************************************************************/
   /* This method will remove text including and after a # marker       */
   /*********************************************************************/
   protected static String removeComments(String line) {
      Trace.entry("Config", "removeComments(String line)");
      String result = line.trim();
      int firstCommentPos, secondCommentPos, commentPos = -1;

      firstCommentPos = result.indexOf(" #");
      secondCommentPos = result.indexOf("\t#");

      if (firstCommentPos == -1 && secondCommentPos == -1)
         commentPos = -1;
      else if (firstCommentPos == -1 && secondCommentPos != -1)
         commentPos = secondCommentPos;
      else if (firstCommentPos != -1 && secondCommentPos == -1)
         commentPos = firstCommentPos;
      else
         commentPos = Math.min(firstCommentPos, secondCommentPos);

      if (commentPos != -1) {
         result = result.substring(0, commentPos).trim();
      }

      Trace.exit("Config", "removeComments(String line) : " + result);
      return result;
   }

   /**
    * Splits at the first '=' only, so the value may itself contain '='. "PORT = 2006 # x" gives
    * name "PORT" and value "2006". A line without '=' gives a null value, and a blank or comment
    * line also gives a null name.
    */
   protected static Option convertLineToOption(String line) {
      Trace.entry("Config", "convertLineToOption(String line)");
      String lineOption = "";
      lineOption = convertLine(line);
      int equalPosition = -1;
      Option result = new Option();

      equalPosition = lineOption.indexOf('=');
      if (equalPosition == -1) {
         result.value = null;
         if (lineOption.length() > 0) {
            result.name = lineOption;
         }
      } else {
         result.name = lineOption.substring(0, equalPosition).trim();
         Trace.trace(2, "Config", "name = " + result.name);
         result.value = removeComments(lineOption.substring(equalPosition + 1));
         Trace.trace(2, "Config", "value = " + result.value);
      }
      Trace.exit("Config", "convertLineToOption(String line)");
      return result;
   }

   /*********************************************************************/
   /* "GET" Function to obtain data held within the Config object       */
   /*********************************************************************/
   public Client getClientSection() {
      return clientSection;
   }

   public OS390 getOS390Section() {
      return os390;
   }

   /*********************************************************************/
   /* "GET" Function to obtain the static current Config object         */
   /*********************************************************************/
   public static Config getCurrentConfig() {
      Trace.entry("Config", "getCurrentConfig()");
      Trace.exit("Config", "getCurrentConfig()");
      return currentConfig;
   }

   public Gateway getGatewaySection() {
      return gatewaySection;
   }

   public LoadManager getLoadManagerSection() {
      return loadManagerSection;
   }

   /*********************************************************************/
   /* "GET" Function to obtain the static new Config object             */
   /*********************************************************************/
   public static Config getNewConfig() {
      Trace.entry("Config", "getNewConfig()");
      Trace.exit("Config", "getNewConfig()");
      return newConfig;
   }

   public int getPlatform() {
      return platform;
   }

   protected boolean removeDriver(Object driverToDelete) {
      return false;
   }

   /*********************************************************************/
   /* Unset Function to allow us to remove a server from memory         */
   /* We remove from the top of the list, returning the removed Object  */
   /*********************************************************************/
   public Server removeFirstServer() {
      // Empty or never-created lists give null rather than throwing.
      if (servers == null || servers.isEmpty()) {
         return null;
      } else {
         Server removingServer = servers.firstElement();
         servers.removeElement(removingServer);
         return removingServer;
      }
   } // end removeFirstServer

   /*********************************************************************/
   /* Unset Function to allow us to remove a webservice from memory     */
   /* We remove from the top of the list, returning the removed Object  */
   /*********************************************************************/
   public WebService removeFirstWebService() {
      if (webservices == null || webservices.isEmpty()) {
         return null;
      } else {
         WebService removingWebService = webservices.firstElement();
         webservices.removeElement(removingWebService);
         return removingWebService;
      }
   } // end removeFirstWebService

   /*********************************************************************/
   /* Unset Function to allow us to remove a server from memory         */
   /* We remove from the bottom of the list, returning the removed      */
   /* Object                                                            */
   /*********************************************************************/
   public Server removeLastServer() {
      if (servers == null || servers.isEmpty()) {
         return null;
      } else {
         Server removingServer = servers.lastElement();
         servers.removeElement(removingServer);
         return removingServer;
      }
   } // end removeLastServer

   public boolean removeServer(Server doomedServer) {
      return servers != null && servers.removeElement(doomedServer);
   } // end removeServer

   /*********************************************************************/
   /* Set Function to allow us to save the configuration to a file      */
   /*********************************************************************/
   public boolean saveFile(File savingFile) throws IOException {
      // Backup name example: "ctg.ini" becomes "ctg.bak", and "ctgini" becomes "ctgini.bak". The
      // name is resolved in the same directory as savingFile.
      String workingFileName = "";
      FileWriter outStream = null;
      try { 
         int insertPosition;
         String workingFileNamePref = "";
         String fileName = savingFile.getName();
         insertPosition = fileName.lastIndexOf('.');
         
         if(insertPosition != -1){
        	 workingFileNamePref = fileName.substring(0, insertPosition);
        	 workingFileNamePref += ".bak";	 
         }else {
    		 workingFileNamePref += fileName + ".bak";   	 
         }
         
         workingFileName = workingFileNamePref; //not including the parent path
         File checkedFile; //filename including the parent path
         File frontFile = savingFile;

         // Only a free name is reserved here; no file is created.
         checkedFile = createTempBackupFile(savingFile); //create a tmp file
         if (checkedFile == null) throw new IOException("Could not create temp backup file");
         checkedFile.deleteOnExit();
         File backFile = new File(savingFile.getParentFile(),workingFileName);
         if (frontFile.exists()) {
              //existing ini file
            if (frontFile.canWrite() == false) throw new IOException(
                frontFile.getName() + "file is read-only");
            // The old backup is first moved to the temporary name, then the current file becomes
            // the backup, then the old backup is deleted. After this, the backup holds the file
            // being replaced.
            if (backFile.exists()) {
               Trace.trace(2, this, "about to rename " + backFile.getAbsoluteFile() + " to " + checkedFile.getAbsoluteFile());
               if (backFile.renameTo(checkedFile) == false) throw new IOException(
                   "Could not rename ctg.bak file");
            }
            if (frontFile.renameTo(backFile) == false) throw new IOException("Could not rename " +
                backFile.getName() + " file");
            checkedFile.delete();
         }
         // Sections are written in a fixed order: product, gateway, client, web services, logical
         // servers, the default server, the other servers, drivers, and the load manager.
         outStream = new FileWriter(savingFile);

         if (productSection != null) {
            productSection.writeSection(outStream);
         }

         if (gatewaySection != null) {
            gatewaySection.writeSection(outStream);
         }

         if (clientSection != null) {
            clientSection.writeSection(outStream);
         }

         if (webservices != null) {
            int webserviceListSize = webservices.size();

            for (int wsCounter = 0; wsCounter < webserviceListSize; wsCounter++) {
               webservices.get(wsCounter).writeSection(outStream);
            }
         }

         if (logicalServers != null) {
            int logicalServerListSize = logicalServers.size();

            for (int lsCounter = 0; lsCounter < logicalServerListSize; lsCounter++) {
               logicalServers.elementAt(lsCounter).writeSection(outStream);
            }
         }

         // write out the default server first
         int serverListSize = serverListSize();
         if (serverListSize > 0) {
            String defaultServer = "";
            
            // no default server when capability 1024 is available or there is no product section
            if (Info.testCapability(1024) || productSection == null) {
            	defaultServer = "";
            } else {
            	defaultServer = productSection.getDefaultServer();
            }
           
            for (int serverCounter = 0; serverCounter < serverListSize; serverCounter++) {
               Server tempServer = servers.get(serverCounter);
               // Every server whose name equals the default is written here. The next loop skips
               // those same names, so each server is written once.
               if (defaultServer.equals(tempServer.getServerName())) {
                  tempServer.writeSection(outStream);
               }
            }
            
            for (int serverCounter = 0; serverCounter < serverListSize; serverCounter++) {
               Server tempServer = servers.elementAt(serverCounter);
               if (!defaultServer.equals(tempServer.getServerName())) {
                  // OS390 servers are handed to the OS390 section instead of the ini file. Every
                  // constructor sets os390 through readEnvironmentFile.
                  if (tempServer instanceof OS390Server)
                     os390.addServer((OS390Server) tempServer);
                  else {
                     tempServer.writeSection(outStream);
                  }
               }
            }
         }

         // Each save writes the drivers of the servers it holds now.
         driverTCP = null;
         driverSNA = null;
         driverDCE = null;
         driverNetBIOS = null;
         driverPipe = null;
         if (serverListSize > 0) {
            for (int serverCounter = 0; serverCounter < serverListSize; serverCounter++) {
               Server tempServer = servers.elementAt(serverCounter);

               // Server types not listed here get no driver section.
               if (tempServer instanceof ServerTCP) {
                  driverTCP = new DriverTCP();
               } else if (tempServer instanceof ServerSNA) {
                  driverSNA = new DriverSNA();
               } else if (tempServer instanceof ServerDCE) {
                  driverDCE = new DriverDCE();
               } else if (tempServer instanceof ServerNetBIOS) {
                  driverNetBIOS = new DriverNetBIOS();
               } else if (tempServer instanceof ServerPipe) {
                  driverPipe = new DriverPipe();
               }
            }
         }
         if (driverTCP != null) {
            driverTCP.writeSection(outStream);
         }
         if (driverSNA != null) {
            driverSNA.writeSection(outStream);
         }
         if (driverDCE != null) {
            driverDCE.writeSection(outStream);
         }
         if (driverNetBIOS != null) {
            driverNetBIOS.writeSection(outStream);
         }
         if (driverPipe != null) {
            driverPipe.writeSection(outStream);
         }

         if (loadManagerSection != null) {
            loadManagerSection.writeSection(outStream);
         }

         /*******************************************************************/
         /* Force a flush and close on the file writer                      */
         /*******************************************************************/
         outStream.close();
         // Gives false even after a complete write. Failures are reported only by the rethrown
         // IOException.
         return false;
      } catch (IOException excep) {
         Trace.exception(this, "boolean saveFile(File file)", excep);
         throw excep;
      } finally {
         if (outStream != null) {
            outStream.close();
         }
      }
   }

   /*********************************************************************/
   /* "GET" Function to obtain number of servers defined in memory      */
   /*********************************************************************/
   public int serverListSize() {
      if (servers == null)
         return 0;
      else
         return servers.size();
   } // end serverListSize

   /*********************************************************************/
   /* "SET" Function to allow us to overwrite the Client section        */
   /*********************************************************************/
   public void setClientSection(Client newClient) {
      clientSection = newClient;
   }

   public void setOS390Section(OS390 newOS390) {
      os390 = newOS390;
   }

   /*********************************************************************/
   /* "SET" Function to allow us to overwrite the static value of the   */
   /* instance config object.                                           */
   /*********************************************************************/
   public static void setCurrentConfig(Config newVal) {
      Trace.entry("Config", "setCurrentConfig(Config newVal) ");
      currentConfig = newVal;
      Trace.trace(2, "Config", "newConf : " + currentConfig);
      Trace.exit("Config", "setCurrentConfig(Config newVal) ");
   }

   /*********************************************************************/
   /* "SET" Function to allow us to overwrite the Gateway section       */
   /*********************************************************************/
   public void setGatewaySection(Gateway newGateway) {
      gatewaySection = newGateway;
   }

   /*********************************************************************/
   /* "SET" Function to allow us to overwrite the LoadManager section   */
   /*********************************************************************/
   public void setLoadManagerSection(LoadManager newLoadManager) {
      loadManagerSection = newLoadManager;
   }

   /*********************************************************************/
   /* "SET" Function to allow us to overwrite the static value of the   */
   /* instance config object.                                           */
   /*********************************************************************/
   public static void setNewConfig(Config newVal) {
      Trace.entry("Config", "setNewConfig(Config newVal) ");
      newConfig = newVal;
      Trace.trace(2, "Config", "newConf : " + newConfig);
      Trace.exit("Config", "setNewConfig(Config newVal) ");
   }

   public void setPlatform(int val) {
      platform = val;
   }

   public boolean isProtocolSupported() {
      return protocolSupported;
   }

   //
   //  Function to read the environment variables file into the OS390 section.
   //
   private boolean readEnvironmentFile(String filename) {
      int envType = 0;

      if (os390 == null) {
         os390 = new OS390();
      }

      return os390.readFile(filename);
   }

   // method to save the environment variables file
   public boolean saveEnvironmentFile(String defaultName) {
      boolean saved;

      saved = false; // initialize
      if (os390 == null) {
         return saved;
      }
      // Gives false without writing when there is no OS390 section.
      return os390.writeFile(defaultName);
   }

   @Override
   public String toString() {
      return super.toString();

   }
   
   //Creates the next available backupfilename
   private File createTempBackupFile(File savingFile) {
      Trace.entry(this, "createTempBackupFile");
      int insertPosition;
      String workingFileName = "";
      int counter = 0;
      String fileName = savingFile.getName();
      insertPosition = fileName.lastIndexOf('.');
      
      if(insertPosition != -1){
    	  workingFileName = fileName.substring(0, insertPosition);
    	  workingFileName += ".TMP";	 
      }else {
  		 workingFileName += fileName + ".TMP";   	 
      }
      
      File tempFile = new File(savingFile.getParentFile(),workingFileName); //first name is filename.TMP
     
      // Tries NAME.TMP first, then NAME.TMP0, NAME.TMP1 and onward, giving up with null once the
      // counter reaches 999.
      while ((tempFile.exists() == true) && (counter < 999) ) { //if file already exists keep looking for next filename.TMP#
         tempFile = new File(savingFile.getParentFile(),workingFileName+Integer.toString(counter));
         counter++;           
      }
      if (counter < 999) {
         Trace.exit(this, "createTempBackupFile, filename = " + tempFile.getAbsoluteFile());
         return tempFile;
      }
      Trace.exit(this, "createTempBackupFile, returning null");
      return null; // no free filename.TMP# name available

   }

   // Whether this is a logical server configuration
   public boolean isLogicalServerCongiguration() {
      return logicalServerConfiguration;
   }
   
   //Whether this is a TCP62 configuration
   public boolean isTcp62Configuration() {
      return tcp62Configuration;
   }

   public Product getProductSection() {
      return productSection;
   }

   public void setProductSection(Product productSection) {
      this.productSection = productSection;
   }

   public Vector<ServerLogical> getLogicalServers() {
      return logicalServers;
   }

   public void setLogicalServers(Vector<ServerLogical> logicalServers) {
      this.logicalServers = logicalServers;
   }

}
