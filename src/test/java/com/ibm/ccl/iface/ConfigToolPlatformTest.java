/*
 * Drives the configuration tool end to end on z/OS-style fixtures and on a client-only product,
 * working through ToolFixture on the Swing event thread. Each test sets system properties and
 * copies the ini and environment resources into a JUnit temporary folder. It points
 * ConfigTool.stdenvFilename at the copied environment file, starts the tool, edits or copies tree
 * entries, saves, and then checks the text written to disk. When loading is expected to show a
 * dialog, a background thread from ToolFixture.answer presses OK, and the test joins that thread
 * before any assertion.
 */
package com.ibm.ccl.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigToolPlatformTest {

  @TempDir
  Path dir;

  /**
   * System properties and the static stdenvFilename outlive a test, so they are reset after each
   * one; otherwise a later test would start with this test's capabilities or environment file.
   */
  @AfterEach
  void back() {
    System.clearProperty("com.ibm.ccl.capabilities");
    System.clearProperty("com.ibm.ccl.product");
    ConfigTool.stdenvFilename = null;
  }

  @Test
  void zosEditsTheEnvironmentFileAndItsExciServers() throws Exception {
    System.setProperty("com.ibm.ccl.capabilities", "1291");
    File ini = ToolFixture.copy("zos.ini", dir);
    File env = ToolFixture.copy("zos.env", dir);
    ConfigTool.stdenvFilename = env.getPath();
    // The answering thread is started before start, because start does not return until load has
    // finished on the event thread; join then waits until OK is pressed or until its 100 tries of
    // 100 ms run out.
    Thread logDestination = ToolFixture.answer("OK");
    ToolFixture.start(ini);
    logDestination.join();

    assertNotNull(ToolFixture.node(ConfigTool.os390Panel.toString()));
    assertNull(ToolFixture.node(ConfigTool.clientPanel.toString()));
    // Nodes are matched by label prefix, so "CICSB (" finds the server node whatever text follows
    // the name.
    assertNotNull(ToolFixture.node("CICSB ("));
    Server server = (Server) ToolFixture.select("CICSA (");
    ToolFixture.onEdt(() -> {
      server.JTextFieldDescription.setText("Changed region");
      return null;
    });
    // Selecting another node after the edit mirrors a user leaving the CICSA panel before saving.
    ToolFixture.select("CICSB (");
    assertTrue(ToolFixture.onEdt(ConfigTool::save));

    String saved = new String(Files.readAllBytes(env.toPath()));
    assertTrue(saved.contains("=CICSA-Changed region"), saved);
    // Equal first and last positions mean the save writes the CICSB entry no more than once
    // instead of duplicating it.
    assertEquals(saved.indexOf("=CICSB-"), saved.lastIndexOf("=CICSB-"), saved);
    assertTrue(saved.contains("CICSCLI=/opt/ctg/bin/ctg.ini"), saved);
    assertTrue(saved.contains("CTG_RRMNAME=CTG.RRM.IBM.UA"), saved);
    assertTrue(new String(Files.readAllBytes(ini.toPath())).contains("LOGICALSERVER = LOGA"));
  }

  @Test
  void xaTransactionsAndACopiedExciServerAreSaved() throws Exception {
    System.setProperty("com.ibm.ccl.capabilities", "1291");
    File ini = ToolFixture.copy("zos.ini", dir);
    // String.replace puts xasupport=on on its own line straight after closetimeout=10000; a
    // fixture without that text would be left unchanged.
    Files.write(ini.toPath(), new String(Files.readAllBytes(ini.toPath()))
        .replace("closetimeout=10000", "closetimeout=10000\n    xasupport=on").getBytes());
    File env = ToolFixture.copy("zos.env", dir);
    Files.write(env.toPath(), (new String(Files.readAllBytes(env.toPath())) + "CTG_XA_MAX_TRAN=500\n").getBytes());
    ConfigTool.stdenvFilename = env.getPath();
    Thread logDestination = ToolFixture.answer("OK");
    ToolFixture.start(ini);
    logDestination.join();

    ToolFixture.select("CICSA (");
    ToolFixture.onEdt(() -> {
      ConfigTool.copySelected();
      return null;
    });
    assertTrue(ToolFixture.onEdt(ConfigTool::save));
    String saved = new String(Files.readAllBytes(env.toPath()));
    assertTrue(saved.contains("CTG_XA_MAX_TRAN=500"), saved);
    // The copy of CICSA must appear under a new DFHJVSYSTEM_02 key.
    assertTrue(saved.contains("DFHJVSYSTEM_02="), saved);
  }

  @Test
  void theClientOnlyProductHasNoGateway() throws Exception {
    System.setProperty("com.ibm.ccl.product", "1");
    File ini = ToolFixture.copy("sample.ini", dir);
    ToolFixture.start(ini);

    // No environment file or answering thread is set up here, and the window title must be the
    // CUCTITLE message.
    assertEquals(ConfigTool.getMessageCatalogue().getMessage("CUCTITLE"), ConfigTool.f.getTitle());
    assertNull(ToolFixture.node(ConfigTool.gatewayPanel.toString()));
    assertTrue(ToolFixture.onEdt(ConfigTool::save));
    assertFalse(new String(Files.readAllBytes(ini.toPath())).contains("SECTION GATEWAY"));
  }

  @Test
  void aTcpServerWithoutItsCapabilityIsKeptAndSaved() throws Exception {
    System.setProperty("com.ibm.ccl.capabilities", "1024");
    File ini = ToolFixture.copy("zos.ini", dir);
    Files.write(ini.toPath(), (new String(Files.readAllBytes(ini.toPath()))
        + "\nSECTION SERVER = SRVTCP\n    PROTOCOL=TCPIP\n    NETNAME=host1.example\n    PORT=1435\nENDSECTION\n").getBytes());
    ConfigTool.stdenvFilename = ToolFixture.copy("zos.env", dir).getPath();
    Thread logDestination = ToolFixture.answer("OK");
    ToolFixture.start(ini);
    logDestination.join();

    // The appended TCP server gets no tree node under this capabilities value, yet the save must
    // write its section back with the same lines and indentation.
    assertNull(ToolFixture.node("SRVTCP ("));
    assertTrue(ToolFixture.onEdt(ConfigTool::save));
    String saved = new String(Files.readAllBytes(ini.toPath()));
    assertTrue(saved.contains("SECTION SERVER = SRVTCP"), saved);
    assertTrue(saved.contains("NETNAME=host1.example\n    PORT=1435"), saved);
  }
}
