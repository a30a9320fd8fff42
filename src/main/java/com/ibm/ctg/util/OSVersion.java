package com.ibm.ctg.util;

/**
 * The operating system this program runs on.
 */
public class OSVersion {

  public static final OSVersion OPERATING_SYSTEM = new OSVersion();

  /** The name and version of the operating system, e.g. "Linux 6.1.0". */
  public String getName() {
    return System.getProperty("os.name") + " " + System.getProperty("os.version");
  }
}
