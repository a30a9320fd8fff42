package com.ibm.ccl.iface;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/** Starts the main window on a file, as main does, and drives it on the event thread. */
class ToolFixture {

  /** Copies a test resource into the folder and returns the copy. */
  static File copy(String resource, Path dir) throws Exception {
    File file = dir.resolve(resource).toFile();
    Files.copy(ToolFixture.class.getResourceAsStream("/" + resource), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    return file;
  }

  static void start(File ini) throws Exception {
    onEdt(() -> {
      new ConfigTool();
      ConfigTool.load(ini);
      return null;
    });
  }

  static <T> T onEdt(Callable<T> call) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(call.call());
      } catch (Exception e) {
        failure.set(e);
      }
    });
    if (failure.get() != null) {
      throw failure.get();
    }
    return result.get();
  }

  /** The tree node whose label starts with the text. */
  static DefaultMutableTreeNode node(String label) {
    Enumeration e = ((DefaultMutableTreeNode) ConfigTool.treeModel.getRoot()).breadthFirstEnumeration();
    while (e.hasMoreElements()) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
      if (node.getUserObject().toString().startsWith(label)) {
        return node;
      }
    }
    return null;
  }

  /** Selects the node as a click would and returns its panel. */
  static ConfigPanel select(String label) throws Exception {
    return onEdt(() -> {
      DefaultMutableTreeNode node = node(label);
      ConfigTool.tree.setSelectionPath(new TreePath(node.getPath()));
      return (ConfigPanel) node.getUserObject();
    });
  }

  /** Presses the button with this text on the next dialog that shows, from another thread. */
  static Thread answer(String button) {
    return answer(button, dialog -> { });
  }

  /** Does the first step on the next dialog that shows, then presses the button. */
  static Thread answer(String button, java.util.function.Consumer<java.awt.Container> first) {
    Thread thread = new Thread(() -> {
      for (int tries = 0; tries < 100; tries++) {
        for (Window window : Window.getWindows()) {
          if (window instanceof JDialog && window.isShowing()) {
            AbstractButton found = find(window, button);
            if (found != null) {
              SwingUtilities.invokeLater(() -> {
                first.accept((java.awt.Container) window);
                found.doClick();
              });
              return;
            }
          }
        }
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          return;
        }
      }
    });
    thread.start();
    return thread;
  }

  /** The first component of the class inside the container. */
  static <T> T component(java.awt.Container container, Class<T> type) {
    for (java.awt.Component c : container.getComponents()) {
      if (type.isInstance(c)) {
        return type.cast(c);
      }
      if (c instanceof java.awt.Container) {
        T found = component((java.awt.Container) c, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static AbstractButton find(java.awt.Container container, String text) {
    for (java.awt.Component c : container.getComponents()) {
      if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
        return (AbstractButton) c;
      }
      if (c instanceof java.awt.Container) {
        AbstractButton found = find((java.awt.Container) c, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
