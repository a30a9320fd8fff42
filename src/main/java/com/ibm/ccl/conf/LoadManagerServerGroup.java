package com.ibm.ccl.conf;

import java.io.OutputStreamWriter;

/**
 * A server group of the workload manager. A group has no section of its own: its members are the
 * servers whose REGION is the group name, and LOADMANAGER holds whether it is managed.
 */
public class LoadManagerServerGroup extends IniSubSection {

  String name = "";

  /**
   * Leaves the name unset (empty).
   */
  public LoadManagerServerGroup() {
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Nothing to write: the group is stored through the REGION of its servers.
   */
  public boolean writeSection(OutputStreamWriter outWriter) {
    return true;
  }
}
