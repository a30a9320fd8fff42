/*
 * Replacement for the maker's outside NLS library (com.ibm.psk.MessageCatalogue), written from its callers.
 * It reads a properties resource bundle and formats {0}-style arguments with java.text.MessageFormat.
 */
package com.ibm.psk;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageCatalogue {

  private final ResourceBundle bundle;

  MessageCatalogue(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  /** Returns the text of the key; a missing key gives the key itself, so the gap shows on screen. */
  public String getMessage(String key) {
    try {
      return bundle.getString(key);
    } catch (MissingResourceException e) {
      Trace.trace(2, this, "missing message " + key);
      return key;
    }
  }

  public String getMessage(String key, Object arg0) {
    return MessageFormat.format(getMessage(key), arg0);
  }

  public String getMessage(String key, Object arg0, Object arg1) {
    return MessageFormat.format(getMessage(key), arg0, arg1);
  }
}
