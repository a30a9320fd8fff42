package com.ibm.ccl.conf;

import java.io.LineNumberReader;

/**
 * Base of the DRIVER sections. Config writes one for each kind of server present and skips them when
 * reading, so a driver reads nothing; each subclass writes its own section.
 */
public abstract class Driver extends Section {

  /**
   * DRIVER sections are not read back: the driver name always comes from the platform.
   */
  public boolean readSection(LineNumberReader reader) {
    return true;
  }
}
