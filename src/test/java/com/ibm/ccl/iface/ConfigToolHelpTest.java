/*
 * Tests that each help reference leads to an existing page and anchor, and that a chosen font
 * applies at once and survives reloading the user settings. Help references are gathered from
 * every panel in the tree and from the GenericListener key listeners on its components.
 */
package com.ibm.ccl.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigToolHelpTest {

  @TempDir
  Path dir;

  /**
   * Walks the component tree depth first, adding the help of each GenericListener key listener
   * that has one; the Set drops duplicates.
   */
  private static void collectHelp(Component component, Set<String> help) {
    for (KeyListener listener : component.getKeyListeners()) {
      if (listener instanceof GenericListener && ((GenericListener) listener).help != null) {
        help.add(((GenericListener) listener).help);
      }
    }
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        collectHelp(child, help);
      }
    }
  }

  /** the combo boxes of the dialog */
  private static java.util.List<JComboBox> combos(Container container) {
    java.util.List<JComboBox> found = new java.util.ArrayList<>();
    for (Component c : container.getComponents()) {
      if (c instanceof JComboBox) {
        found.add((JComboBox) c);
      }
      // A JComboBox is itself a Container, so its own children are searched too.
      if (c instanceof Container) {
        found.addAll(combos((Container) c));
      }
    }
    return found;
  }

  @Test
  void theHelpOfEveryFieldAndNodeIsAPageWithItsAnchor() throws Exception {
    ToolFixture.start(ToolFixture.copy("sample.ini", dir));
    Set<String> help = new TreeSet<>();
    Enumeration e = ((DefaultMutableTreeNode) ConfigTool.treeModel.getRoot()).breadthFirstEnumeration();
    while (e.hasMoreElements()) {
      ConfigPanel panel = (ConfigPanel) ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
      help.add(panel.getHelpFile());
      collectHelp(panel, help);
    }
    // More than 50 distinct references are expected; the TreeSet keeps them sorted and unique.
    assertTrue(help.size() > 50, help.toString());
    for (String page : help) {
      // A reference like page.html#field names the file help/page.html, relative to the working
      // directory, which must hold <a name="field">; one without # only needs the file.
      String[] parts = page.split("#");
      File file = new File("help", parts[0]);
      assertTrue(file.exists(), page);
      if (parts.length > 1) {
        String html = new String(Files.readAllBytes(file.toPath()));
        assertTrue(html.contains("<a name=\"" + parts[1] + "\">"), page);
      }
    }
  }

  @Test
  void aChosenFontIsShownAtOnceAndReadBackAfterARestart() throws Exception {
    ToolFixture.start(ToolFixture.copy("sample.ini", dir));
    // The callback selects the item "18" in each combo box of the dialog that has one, and the
    // thread presses the button named by FONTAPPLYBUTTON.
    Thread chooser = ToolFixture.answer(ConfigTool.getMessageCatalogue().getMessage("FONTAPPLYBUTTON"), dialog -> {
      for (JComboBox combo : combos(dialog)) {
        for (int i = 0; i < combo.getItemCount(); i++) {
          if ("18".equals(String.valueOf(combo.getItemAt(i)))) {
            combo.setSelectedIndex(i);
          }
        }
      }
    });
    ToolFixture.onEdt(() -> {
      ConfigTool.chooseFont();
      return null;
    });
    chooser.join();
    assertEquals(18, ConfigTool.tree.getFont().getSize());
    assertTrue(ConfigTool.userSettings.saveSettings());

    // A new UserSettings reads back what saveSettings stored, so the size comes from the saved
    // settings and not from the running tool.
    Font saved = new UserSettings().getFont();
    assertEquals(18, saved.getSize());
    assertEquals(ConfigTool.getInterfaceFont(), saved);
  }
}
