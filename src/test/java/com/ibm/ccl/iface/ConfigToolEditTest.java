/*
 * Tests of editing the tree: creating, copying and deleting nodes and saving them, a server name
 * already held by another server, and the split pane's width once a panel shows an error. Each
 * test loads a temporary copy of sample.ini and drives ConfigTool through ToolFixture.onEdt.
 */
package com.ibm.ccl.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigToolEditTest {

  @TempDir
  Path dir;

  /**
   * Starts the thread that presses the Yes button before deleteSelected runs, so it is waiting
   * when the confirmation appears; join returns once it has answered.
   */
  private static void delete(String label) throws Exception {
    ToolFixture.select(label);
    Thread dialog = ToolFixture.answer(ConfigTool.getMessageCatalogue().getMessage("YESBUTTON"));
    ToolFixture.onEdt(() -> {
      ConfigTool.deleteSelected();
      return null;
    });
    dialog.join();
  }

  @Test
  void addedCopiedAndDeletedNodesAreSavedAsTheTreeHoldsThem() throws Exception {
    File ini = ToolFixture.copy("sample.ini", dir);
    ToolFixture.start(ini);
    ToolFixture.onEdt(() -> {
      // These nodes and the copy below must reach the file as the sections SRV1 to SRV3, WEBSVC1
      // and PROG1 checked after the save.
      ConfigTool.createNewServer();
      ConfigTool.createNewServer();
      ConfigTool.createNewWebService();
      ConfigTool.createNewProgram();
      return null;
    });
    ToolFixture.select("SRVTCP (");
    ToolFixture.onEdt(() -> {
      ConfigTool.copySelected();
      return null;
    });
    delete("WSONE");
    ToolFixture.onEdt(() -> {
      ConfigTool.createNewServerGroup();
      return null;
    });
    delete("GROUP1");
    assertNull(ToolFixture.node("GROUP1"));
    // Five servers are offered after two new ones and one copy; the group created and then deleted
    // adds none.
    assertEquals(5, ConfigTool.productPanel.JComboBoxServers.getItemCount());
    assertTrue(ToolFixture.onEdt(ConfigTool::save));

    String saved = new String(Files.readAllBytes(ini.toPath()));
    for (String section : new String[] {"SERVER = SRV1", "SERVER = SRV2", "SERVER = SRV3", "WEBSERVICE = WEBSVC1", "PROG1"}) {
      assertTrue(saved.contains(section), section);
    }
    assertFalse(saved.contains("WSONE"), saved);
    assertTrue(saved.contains("NETNAME=host1.example\n    PORT=1435"), "the copy keeps the server's values");
  }

  @Test
  void aServerNameAnotherServerHoldsIsMarkedAndNotSaved() throws Exception {
    File ini = ToolFixture.copy("sample.ini", dir);
    ToolFixture.start(ini);
    Server server = (Server) ToolFixture.select("SRVTCP (");
    ToolFixture.onEdt(() -> {
      // "srvipic" differs only in case from SRVIPIC and still counts as one error. Removing all 7
      // characters leaves an empty name, which stays one error.
      server.JTextFieldServerName.setText("srvipic");
      return null;
    });
    assertEquals(1, server.getErrors());
    ToolFixture.onEdt(() -> {
      server.JTextFieldServerName.getDocument().remove(0, 7);
      return null;
    });
    assertEquals(1, server.getErrors(), "an emptied name stays marked");
    ToolFixture.select("SRVIPIC (");
    assertTrue(ToolFixture.onEdt(ConfigTool::save));

    String saved = new String(Files.readAllBytes(ini.toPath()));
    assertTrue(saved.contains("SECTION SERVER = SRVTCP"), saved);
    // The file keeps SRVTCP under its old name and holds no server section named SRVIPIC in any
    // case.
    assertFalse(saved.toUpperCase().contains("SECTION SERVER = SRVIPIC"), saved);
  }

  @Test
  void theTreeKeepsItsWidthWhenAWidePanelShowsItsFirstError() throws Exception {
    ToolFixture.start(ToolFixture.copy("sample.ini", dir));
    ToolFixture.onEdt(() -> {
      // The frame is shown so layout gives real widths, and it is disposed in finally.
      ConfigTool.f.setVisible(true);
      return null;
    });
    try {
      WebService webService = (WebService) ToolFixture.select("WSONE");
      int width = ToolFixture.onEdt(() -> {
        webService.JTextFieldWebServiceName.setText("WSTWO");
        ConfigTool.f.validate();
        return ConfigTool.confTool.splitPane.getLeftComponent().getWidth();
      });
      assertEquals(1, webService.getErrors());
      assertTrue(width >= ConfigTool.tree.getPreferredSize().width, String.valueOf(width));
    } finally {
      ConfigTool.f.dispose();
    }
  }
}
