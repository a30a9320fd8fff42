package com.ibm.ccl.util;

import com.ibm.psk.MessageCatalogue;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Helpers shared by the panels.
 */
public class Util {

  /**
   * Text for a label. Plain text stays plain, so the warning character that marks a label in error
   * can be put in front of it; a text of several lines becomes HTML with line breaks.
   */
  public static String makeHTML(String text) {
    if (text.indexOf('\n') < 0) {
      return text;
    }
    String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    return "<html>" + escaped.replace("\n", "<br>");
  }

  /**
   * Sets the accessible name and description of a component from two message keys.
   */
  public static void setAccessibleFeatures(JComponent c, String nameKey, String descriptionKey, MessageCatalogue cat) {
    setAccessibleFeatures(c.getAccessibleContext(), nameKey, descriptionKey, cat);
  }

  public static void setAccessibleFeatures(JDialog d, String nameKey, String descriptionKey, MessageCatalogue cat) {
    setAccessibleFeatures(d.getAccessibleContext(), nameKey, descriptionKey, cat);
  }

  private static void setAccessibleFeatures(AccessibleContext ac, String nameKey, String descriptionKey, MessageCatalogue cat) {
    ac.setAccessibleName(cat.getMessage(nameKey));
    ac.setAccessibleDescription(cat.getMessage(descriptionKey));
  }
}
