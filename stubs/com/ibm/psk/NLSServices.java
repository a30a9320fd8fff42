/*
 * Replacement for the maker's outside NLS library (com.ibm.psk.NLSServices), written from its callers.
 * It loads the resource bundle of the default locale from the class path.
 */
package com.ibm.psk;

import java.io.File;
import java.util.ResourceBundle;

public class NLSServices {

  /** @param baseName a bundle path such as "resource" + File.separator + "configtxt" */
  public static MessageCatalogue getMessageCatalogue(String baseName) {
    String name = baseName.replace(File.separatorChar, '/').replace('/', '.');
    return new MessageCatalogue(ResourceBundle.getBundle(name));
  }
}
