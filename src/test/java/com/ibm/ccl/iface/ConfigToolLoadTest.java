/*
 * Loads sample.ini and checks that the nodes named below exist, that the handler boxes and the
 * SRVTCP port show the file's values, and that loading sets no change.
 */
package com.ibm.ccl.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigToolLoadTest {

  @TempDir
  Path dir;

  @Test
  void startShowsEveryNodeOfTheFileAndItsValues() throws Exception {
    ToolFixture.start(ToolFixture.copy("sample.ini", dir));

    // Server nodes are looked up by their name plus " (", the other nodes by name alone.
    for (String label : new String[] {"SRVTCP (", "SRVIPIC (", "WSONE", "PROGA", "GRPA"}) {
      assertNotNull(ToolFixture.node(label), label);
    }
    assertTrue(ConfigTool.gatewayTCPPanel.JCheckBoxEnable.isSelected());
    assertTrue(ConfigTool.gatewaySubHTTPPanel.JCheckBoxEnable.isSelected());
    assertFalse(ConfigTool.gatewaySSLPanel.JCheckBoxEnable.isSelected());

    Server server = (Server) ToolFixture.select("SRVTCP (");
    assertEquals("1435", ((ServerTCP) server.serverSpecific).INumericPort.getText());
    assertEquals("SRVTCP", ConfigTool.productPanel.getProductSettings().getDefaultServer());
    assertFalse(ConfigTool.changes);
  }
}
