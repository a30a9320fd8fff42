/*
 * Tests that write an ini or environment file into a per-test temporary directory, load it into
 * Config or OS390, save it and check the saved text. The first two go through Config and saveFile.
 * The third writes an environment file with OS390 and rereads it with a fresh OS390, under a
 * capability mask set only for its run.
 */
package com.ibm.ccl.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import com.ibm.ccl.util.Info;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reads files into the model and writes them back, as the main window's load and save do. */
class ConfigFileTest {

  @TempDir
  Path dir;

  /**
   * Uses the default charset, the same one read uses, so written text reads back as given.
   */
  private File write(String name, String text) throws Exception {
    File file = dir.resolve(name).toFile();
    Files.write(file.toPath(), text.getBytes());
    return file;
  }

  private static String read(File file) throws Exception {
    return new String(Files.readAllBytes(file.toPath()));
  }

  @Test
  void aFileWithoutServersOrProductIsSaved() throws Exception {
    // The first save happens before any server exists, so a file with only a client section must
    // survive a save. The second save checks that a server added afterwards gets its own section.
    File ini = write("client.ini", "SECTION CLIENT = *\n    MAXSERVERS=10\nENDSECTION\n");
    Config config = new Config(ini);
    config.saveFile(ini);
    assertTrue(read(ini).contains("MAXSERVERS=10"), read(ini));

    ServerTCP server = new ServerTCP();
    server.setServerName("SRVNEW");
    config.addServer(server);
    config.saveFile(ini);
    assertTrue(read(ini).contains("SECTION SERVER = SRVNEW"), read(ini));
  }

  @Test
  void settingsWithoutAnEditorAreSavedBack() throws Exception {
    // getPlatformProperty gives "" when the resource lacks the key, so this line may be just
    // "DRIVER=", which the later check still finds.
    String driver = "DRIVER=" + Info.getPlatformProperty("DCEGRAD");
    File ini = write("kept.ini", "SECTION CLIENT = *\n    MAXSERVERS=10\nENDSECTION\n\n"
        + "SECTION GATEWAY\n    SUBSECTION HTTPS\n        Port=2443\n        Ciphersuites\n    ENDSUBSECTION\n"
        + "ENDSECTION\n\n"
        + "SECTION SERVER = SRVDCE\n    PROTOCOL=DCE\n    NETNAME=cell1\n    " + driver + "\nENDSECTION\n\n"
        + "SECTION SERVER = SRVTCP\n    PROTOCOL=TCPIP\n    NETNAME=host1\n    PORT=1435\n"
        + "    ENCRYPTPASSWORD=Y\nENDSECTION\n");
    Config config = new Config(ini);
    Config.setCurrentConfig(config);
    config.saveFile(ini);

    String saved = read(ini);
    assertTrue(saved.contains(driver), saved);
    assertTrue(saved.contains("ENCRYPTPASSWORD=Y"), saved);
  }

  @Test
  void anEnvironmentFileIsSavedAsRead() throws Exception {
    // Info.testCapability then parses this as the whole mask, replacing the platform default, so
    // it answers true only for bits contained in 1024.
    System.setProperty("com.ibm.ccl.capabilities", "1024");
    try {
      // The options are 68 characters with a space after the 65th, and they must read back
      // unchanged. The comment line is '#' plus 101 characters, of which only the first 76 are
      // checked after the write.
      String options = "x".repeat(65) + " -y";
      String longComment = "-" + "z".repeat(100);
      File env = write("stdenv", "#\n# Title\n#\n#" + longComment + "\n#\n# Not kept\n#\n"
          + "CTG_MASTER_RRMNAME=MASTER.RRM\nCTGSTART_OPTS=" + options + "\n");
      OS390 os390 = new OS390();
      assertTrue(os390.readFile(env.getPath()));
      // Runs writeFile on another thread and fails after ten seconds, so a write that never
      // returns fails the test instead of hanging the run.
      assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertTrue(os390.writeFile(env.getPath())));

      OS390 reread = new OS390();
      assertTrue(reread.readFile(env.getPath()));
      assertEquals(options, reread.getGatewayStartupOptions(), read(env));
      assertEquals("MASTER.RRM", reread.getMasterRrmName(), read(env));
      assertTrue(read(env).contains(longComment.substring(0, 76)), read(env));
    } finally {
      // Cleared even when an assertion fails, so later tests get the default mask back.
      System.clearProperty("com.ibm.ccl.capabilities");
    }
  }
}
