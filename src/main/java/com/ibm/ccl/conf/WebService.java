package com.ibm.ccl.conf;

/**
 * WebService is a class which describes the data within the WEBSERVICE section from a
 * resource file.
 */
public abstract class WebService extends Section {

  public static final String CLASS_VERSION =
      "@(#) java/com/ibm/ccl/conf/WebService.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
  static final String copyright_notice = "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2014 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * The name defaults to CICSPROG, the URI to empty and the timeout to 0 until set.
   */
  String webserviceName = "CICSPROG";
  String webserviceURI = "";
  /**
   * The timeout is a short, so it holds only -32768 to 32767.
   */
  short webserviceTimeout = 0;

  protected static final String SECTION_NAME = "WEBSERVICE";
  protected static final String URI_PARAM = "URI";
  protected static final String TIMEOUT_PARAM = "TIMEOUT";

  /**
   * getWebServiceName returns the WEBSERVICE name
   * 
   * @return WEBSERVICE name
   */
  public String getWebServiceName() {
    return webserviceName;
  }

  /**
   * setWebServiceName sets the webservice name
   * 
   * @param newWebservice
   */
  public void setWebServiceName(String newWebservice) {
    webserviceName = newWebservice;
  }

  /**
   * getWebServiceURI returns the webservice uri.
   * 
   * @return webservice uri
   */
  public String getWebServiceURI() {
    return webserviceURI;
  }

  /**
   * getOutputWebServiceURI assembles the webservice uri white space and option
   * 
   * @return Option to write to configuration file
   */
  public String getOutputWebServiceURI() {
    // The URI is written exactly as stored, so an empty URI gives the line "URI=".
    return "    " + URI_PARAM + "=" + webserviceURI + NEWLINE;
  }

  /**
   * setWebServiceURI sets the webservice uri
   * 
   * @param newUri
   */
  public void setWebServiceURI(String newUri) {
    webserviceURI = newUri;
  }

  /**
   * setWebServiceTimeout set the webservice communication timeout
   * 
   * @param newTimeout
   */
  public void setWebServiceTimeout(short newTimeout) {
    webserviceTimeout = newTimeout;
  }

  /**
   * getWebServiceTimeout returns the webservice timeout
   * 
   * @return webservice timeout
   */
  public short getWebServiceTimeout() {
    return webserviceTimeout;
  }

  /**
   * getOutputWebServiceTimeout returns the format to commit to the file
   * 
   * @return Option to write to configuration file
   */
  public String getOutputWebServiceTimeout() {
    // The timeout is written in decimal, for example "    TIMEOUT=30" for 30.
    return "    " + TIMEOUT_PARAM + "=" + webserviceTimeout + NEWLINE;
  }

  /**
   * toString returns the webservice name for this webservice
   * 
   * @return String object containing section name
   */
  @Override
  public String toString() {
    // The section is listed by its web service name, so an empty name gives an empty label.
    return (getWebServiceName());
  }
}
