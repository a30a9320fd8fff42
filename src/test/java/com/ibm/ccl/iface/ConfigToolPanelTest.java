/*
 * Each test loads a temporary copy of sample.ini or keyring.ini, edits a panel's fields through
 * ToolFixture.onEdt, and checks the widgets, the error count or the saved file. Undo must bring
 * back the state shown when the panel was selected, whatever edits came in between.
 */
package com.ibm.ccl.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Undo, error marks and enabling on the panels, as a user edits them. */
class ConfigToolPanelTest {

  @TempDir
  Path dir;

  @Test
  void undoPutsAHandlerBoxBackAsItWasShown() throws Exception {
    ToolFixture.start(ToolFixture.copy("sample.ini", dir));
    GatewaySubHTTP http = (GatewaySubHTTP) ToolFixture.select(ConfigTool.gatewaySubHTTPPanel.toString());
    // The HTTP box was shown ticked, so off, then on, then undo must leave it ticked; the
    // statistics box, toggled on and off, must come back unticked.
    assertTrue(ToolFixture.onEdt(() -> {
      http.JCheckBoxEnable.setSelected(false);
      http.JCheckBoxEnable.setSelected(true);
      http.JButtonUndoChanges.doClick();
      return http.JCheckBoxEnable.isSelected();
    }));
    GatewayStatsPanel stats = (GatewayStatsPanel) ToolFixture.select(ConfigTool.gatewayStatsPanel.toString());
    assertFalse(ToolFixture.onEdt(() -> {
      stats.enableHandler.setSelected(true);
      stats.enableHandler.setSelected(false);
      stats.JButtonUndoChanges.doClick();
      return stats.enableHandler.isSelected();
    }));
    // The data field must carry the same accessible name as maxConnections.
    assertEquals(stats.maxConnections.getAccessibleContext().getAccessibleName(),
        stats.maxConnectionsData.getAccessibleContext().getAccessibleName());
  }

  @Test
  void cipherSuitesOfAnUntickedHandlerCannotBeRemoved() throws Exception {
    File ini = ToolFixture.copy("keyring.ini", dir);
    String text = new String(Files.readAllBytes(ini.toPath()));
    // Gives the SSL handler a cipher suite list and adds an HTTPS subsection with one, so both
    // handlers have entries a Remove button could act on.
    Files.write(ini.toPath(), text.replace("solinger=0;\n    SUBSECTION HTTP",
        "solinger=0;ciphersuites=SSL_A;\n    SUBSECTION HTTPS\n        Ciphersuites=TLS_A\n    ENDSUBSECTION\n"
        + "    SUBSECTION HTTP").getBytes());
    ToolFixture.start(ini);
    for (ConfigPanel handler : new ConfigPanel[] {ConfigTool.gatewaySSLPanel, ConfigTool.gatewaySubHTTPSPanel}) {
      ToolFixture.select(handler.toString());
      ToolFixture.onEdt(() -> {
        (handler instanceof GatewaySSL ? ((GatewaySSL) handler).JCheckBoxEnable
            : ((GatewaySubHTTPS) handler).JCheckBoxEnable).setSelected(false);
        return null;
      });
      // After leaving and reselecting the handler, Remove must still be disabled while its box is
      // unticked.
      ToolFixture.select(ConfigTool.productPanel.toString());
      ToolFixture.select(handler.toString());
      assertFalse(handler instanceof GatewaySSL ? ((GatewaySSL) handler).JButtonRemove.isEnabled()
          : ((GatewaySubHTTPS) handler).JButtonRemove.isEnabled(), handler.toString());
    }
  }

  @Test
  void differingLogSettingsAreMarkedUntilADeletionMakesThemMatch() throws Exception {
    ToolFixture.start(ToolFixture.copy("sample.ini", dir));
    Gateway gateway = (Gateway) ToolFixture.select(ConfigTool.gatewayPanel.toString());
    ToolFixture.onEdt(() -> {
      gateway.JCheckBoxUseSameSettings.setSelected(false);
      // Error files 1 against info files 15 is one error. Removing the character at offset 1 turns
      // "15" into "1", the values match, and the count drops to 0.
      gateway.INumericErrorMaxFiles.setText("1");
      gateway.INumericInfoMaxFiles.setText("15");
      return null;
    });
    assertEquals(1, gateway.getErrors());
    ToolFixture.onEdt(() -> {
      gateway.INumericInfoMaxFiles.getDocument().remove(1, 1);
      return null;
    });
    assertEquals(0, gateway.getErrors());
  }

  @Test
  void undoAfterAProtocolSwitchBringsBackTheServerName() throws Exception {
    ToolFixture.start(ToolFixture.copy("sample.ini", dir));
    Server server = (Server) ToolFixture.select("SRVTCP (");
    ToolFixture.onEdt(() -> {
      server.JTextFieldServerName.setText("SRVNEW");
      // Switches to the IPIC panel after renaming; one undo must restore both the name SRVTCP and
      // the TCP-specific panel.
      server.JComboBoxProtocol.setSelectedItem(server.serverIPICPanel);
      server.JButtonUndoChanges.doClick();
      return null;
    });
    assertEquals("SRVTCP", server.JTextFieldServerName.getText());
    assertTrue(server.serverSpecific instanceof ServerTCP);
  }

  @Test
  void aRenamedServerGroupLetsGoOfTheServersMovedOut() throws Exception {
    File ini = ToolFixture.copy("sample.ini", dir);
    ToolFixture.start(ini);
    LoadManagerServerGroup group = (LoadManagerServerGroup) ToolFixture.select("GRPA");
    ToolFixture.onEdt(() -> {
      group.JTextFieldServerGroupName.setText("GRPB");
      // Renames GRPA to GRPB and removes the first server in it. The dialog shown on leaving the
      // panel is answered OK, and the saved file must contain no REGION=GRPA line.
      group.JTableServersIn.setRowSelectionInterval(0, 0);
      group.JButtonRemove.doClick();
      return null;
    });
    Thread emptyGroup = ToolFixture.answer("OK");
    ToolFixture.select(ConfigTool.productPanel.toString());
    emptyGroup.join();
    assertTrue(ToolFixture.onEdt(ConfigTool::save));
    String saved = new String(Files.readAllBytes(ini.toPath()));
    assertFalse(saved.contains("REGION=GRPA"), saved);
  }
}
