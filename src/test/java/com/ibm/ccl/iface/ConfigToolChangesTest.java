/*
 * Tests that ConfigTool.changes is not set by loading or by viewing panels, but is set by a value
 * corrected at load and cleared again by the save.
 */
package com.ibm.ccl.iface;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigToolChangesTest {

  @TempDir
  Path dir;

  @Test
  void openingAFileAndViewingEveryNodeLeavesNothingUnsaved() throws Exception {
    ToolFixture.start(ToolFixture.copy("keyring.ini", dir));
    assertFalse(ConfigTool.changes, "after load");
    // Selects every node breadth-first from the root; merely showing a panel must leave the flag
    // false.
    Enumeration e = ((DefaultMutableTreeNode) ConfigTool.treeModel.getRoot()).breadthFirstEnumeration();
    while (e.hasMoreElements()) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
      ToolFixture.onEdt(() -> {
        ConfigTool.tree.setSelectionPath(new TreePath(node.getPath()));
        return null;
      });
      assertFalse(ConfigTool.changes, node.toString());
    }
    ToolFixture.select(ConfigTool.productPanel.toString());
    assertFalse(ConfigTool.changes, "back on the product");
  }

  @Test
  void aValueCorrectedAtLoadIsTheValueSaved() throws Exception {
    File ini = ToolFixture.copy("sample.ini", dir);
    String text = new String(Files.readAllBytes(ini.toPath()));
    // Adds MAXBUFFERSIZE=33, which load must turn into 32 after a warning. The answering thread is
    // started before start so it can press OK, and join waits until it has.
    Files.write(ini.toPath(), text.replace("MAXSERVERS=10", "MAXSERVERS=10\n    MAXBUFFERSIZE=33").getBytes());
    Thread warning = ToolFixture.answer("OK");
    ToolFixture.start(ini);
    warning.join();
    assertTrue(ConfigTool.changes);
    assertTrue(ToolFixture.onEdt(ConfigTool::save));
    String saved = new String(Files.readAllBytes(ini.toPath()));
    assertTrue(saved.contains("MAXBUFFERSIZE=32"), saved);
    assertTrue(saved.indexOf("SUBSECTION HTTP") > saved.lastIndexOf("protocol@"), saved);
    // After the save, leaving the client panel must not set the flag again, as its value now
    // matches the file.
    ToolFixture.select(ConfigTool.clientPanel.toString());
    assertFalse(ConfigTool.changes);
  }
}
