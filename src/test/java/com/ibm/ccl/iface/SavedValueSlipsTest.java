/*
 * Checks that values typed into one entry do not leak into another when saved. One test renames a
 * web service to another's name and URI. The other writes an environment-file description longer
 * than the sixty characters OS390.writeFile keeps.
 */
package com.ibm.ccl.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SavedValueSlipsTest {

  @TempDir
  Path dir;

  /**
   * Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one is the
   * number of occurrences: "a\nb\n" split on "\n" gives three parts, count 2. Pattern.quote makes
   * the text match literally.
   */
  private static int count(String text, String part) {
    return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
  }

  @Test
  void aWebServiceGivenTheNameAndUriOfAnotherKeepsItsOwn() throws Exception {
    File ini = ToolFixture.copy("sample.ini", dir);
    ToolFixture.start(ini);
    WebService webService = (WebService) ToolFixture.select("WSTWO");
    ToolFixture.onEdt(() -> {
      webService.JTextFieldWebServiceName.setText("wsone");
      webService.JTextFieldWebServiceURI.setText("orders");
      return null;
    });
    ToolFixture.select("WSONE");
    assertTrue(ToolFixture.onEdt(ConfigTool::save));

    String saved = new String(Files.readAllBytes(ini.toPath()));
    assertTrue(saved.contains("SECTION WEBSERVICE = WSTWO\n    URI=/stock"), saved);
    // Upper-casing also counts the typed lowercase "wsone", so exactly one WSONE section must be
    // saved.
    assertEquals(1, count(saved.toUpperCase(), "WEBSERVICE = WSONE"), saved);
    assertEquals(1, count(saved, "orders\n"), saved);
  }

  @Test
  void aLongExciDescriptionIsSavedAsItsFirstSixtyCharacters() throws Exception {
    System.setProperty("com.ibm.ccl.capabilities", "1024");
    try {
      // Seventy characters, ten more than the saved limit.
      String description = "0123456789".repeat(7);
      File env = dir.resolve("stdenv").toFile();
      Files.write(env.toPath(), ("DFHJVSYSTEM_00=CICSA-" + description + "\n").getBytes());
      com.ibm.ccl.conf.OS390 os390 = new com.ibm.ccl.conf.OS390();
      assertTrue(os390.readFile(env.getPath()));
      assertTrue(os390.writeFile(env.getPath()));

      // long lines are continued with a backslash
      String saved = new String(Files.readAllBytes(env.toPath())).replace("\\\n", "");
      // The sixty-character prefix followed directly by a newline shows the last ten characters
      // were dropped.
      assertTrue(saved.contains("=CICSA-" + description.substring(0, 60) + "\n"), saved);
    } finally {
      System.clearProperty("com.ibm.ccl.capabilities");
    }
  }
}
