/*
 * Edits a sample configuration through its panels and checks what saving does: the new port and
 * password reach the ini file, the password only in scrambled form, and a backup appears. A second
 * start must then read both values back. A save to a path that cannot be written reports a dialog
 * and keeps the change pending, and closeConfiguration asks before unsaved edits are left behind.
 */
package com.ibm.ccl.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JPasswordField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigToolSaveTest {

  @TempDir
  Path dir;

  @Test
  void editedPortAndPasswordAreSavedAndReadBack() throws Exception {
    File ini = ToolFixture.copy("sample.ini", dir);
    ToolFixture.start(ini);
    Server server = (Server) ToolFixture.select("SRVTCP (");
    ToolFixture.onEdt(() -> {
      ((ServerTCP) server.serverSpecific).INumericPort.setText("1500");
      return null;
    });
    Product product = (Product) ToolFixture.select(ConfigTool.productPanel.toString());
    ToolFixture.onEdt(() -> {
      ToolFixture.component(product, JPasswordField.class).setText("secret");
      return null;
    });
    // Editing a field marks the configuration as changed; a successful save clears the flag again.
    assertTrue(ConfigTool.changes);
    assertTrue(ToolFixture.onEdt(ConfigTool::save));

    String saved = new String(Files.readAllBytes(ini.toPath()));
    assertTrue(saved.contains("PORT=1500"), saved);
    assertFalse(saved.contains("secret"), saved);
    assertTrue(saved.contains("KEYRINGPWSCRAMBLED=on"), saved);
    // The save leaves a sample.bak copy beside the ini file.
    assertTrue(new File(dir.toFile(), "sample.bak").exists());
    assertFalse(ConfigTool.changes);

    // Starting again builds a new ConfigTool on the saved file, so the values checked below come
    // from disk.
    ToolFixture.start(ini);
    Server reread = (Server) ToolFixture.select("SRVTCP (");
    assertEquals("1500", ((ServerTCP) reread.serverSpecific).INumericPort.getText());
    assertEquals("secret", new String(ConfigTool.productPanel.getKeyRingPw()));
  }

  @Test
  void aFailedSaveIsToldAndLeavesTheChangesUnsaved() throws Exception {
    ToolFixture.start(ToolFixture.copy("sample.ini", dir));
    Server server = (Server) ToolFixture.select("SRVTCP (");
    ToolFixture.onEdt(() -> {
      ((ServerTCP) server.serverSpecific).INumericPort.setText("1501");
      return null;
    });
    // The answering thread must be running before saveTo, since onEdt blocks until saveTo returns
    // and the failure is expected to show a dialog.
    Thread dialog = ToolFixture.answer("OK");
    // The missing folder makes the write fail, and no file may be created there.
    File unwritable = new File(dir.toFile(), "missing/folder.ini");
    assertFalse(ToolFixture.onEdt(() -> ConfigTool.saveTo(unwritable)));
    dialog.join();
    assertTrue(ConfigTool.changes);
    assertFalse(unwritable.exists());
  }

  @Test
  void unsavedChangesAreAskedAboutBeforeTheConfigurationIsLeft() throws Exception {
    File ini = ToolFixture.copy("sample.ini", dir);
    ToolFixture.start(ini);
    Server server = (Server) ToolFixture.select("SRVTCP (");
    ToolFixture.onEdt(() -> {
      ((ServerTCP) server.serverSpecific).INumericPort.setText("1502");
      return null;
    });
    // Cancel keeps the configuration open and returns false; Yes then saves port 1502 and returns
    // true, and a third call succeeds with no changes left.
    Thread cancel = ToolFixture.answer(ConfigTool.getMessageCatalogue().getMessage("CANCELBUTTON"));
    assertFalse(ToolFixture.onEdt(ConfigTool::closeConfiguration));
    cancel.join();
    Thread yes = ToolFixture.answer(ConfigTool.getMessageCatalogue().getMessage("YESBUTTON"));
    assertTrue(ToolFixture.onEdt(ConfigTool::closeConfiguration));
    yes.join();
    assertTrue(new String(Files.readAllBytes(ini.toPath())).contains("PORT=1502"));
    assertTrue(ToolFixture.onEdt(ConfigTool::closeConfiguration), "nothing left to ask about");
  }
}
