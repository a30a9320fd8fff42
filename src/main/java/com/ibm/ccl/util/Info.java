package com.ibm.ccl.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * What this installation is: the product, its capabilities and the platform.
 * The product (2 = gateway, 1 = client only) and the capability mask come from the system
 * properties com.ibm.ccl.product and com.ibm.ccl.capabilities (decimal).
 */
public class Info {

  /** TCP/IP, SNA, IPIC, DCE and the client workload manager. */
  private static final long DEFAULT_CAPABILITIES = 1 | 2 | 8 | 16 | 256;

  /** NetBIOS, pop-ups, OEM code page and local named pipes are Windows only. */
  private static final long WINDOWS_CAPABILITIES = 4 | 64 | 128 | 8192;

  private static Properties platform;

  public static int getProduct() {
    return Integer.getInteger("com.ibm.ccl.product", 2).intValue();
  }

  public static boolean testCapability(long capabilityBit) {
    String mask = System.getProperty("com.ibm.ccl.capabilities");
    long capabilities = DEFAULT_CAPABILITIES | (isWin() ? WINDOWS_CAPABILITIES : 0);
    if (mask != null) {
      capabilities = Long.parseLong(mask.trim());
    }
    return (capabilities & capabilityBit) != 0;
  }

  public static boolean isWin() {
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  /**
   * The platform's name for a driver (TCP, SNA, TCP62, NETBIOS, PIPE, DCEIBM, DCEGRAD), from the
   * resource /resource/platform.properties; "" when it has none.
   */
  public static synchronized String getPlatformProperty(String key) {
    if (platform == null) {
      platform = new Properties();
      try (InputStream in = Info.class.getResourceAsStream("/resource/platform.properties")) {
        platform.load(in);
      } catch (IOException | NullPointerException e) {
        // no driver names: each is answered as ""
      }
    }
    String prefix = isWin() ? "win." : "unix.";
    return platform.getProperty(prefix + key, "");
  }

  public static String getFileSeperator() {
    return File.separator;
  }
}
