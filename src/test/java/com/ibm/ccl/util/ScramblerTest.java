/*
 * Checks that Scrambler.scramble gives upper-case hexadecimal that descramble turns back into the
 * input, and that descramble refuses text scramble did not produce.
 */
package com.ibm.ccl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScramblerTest {

  @Test
  void aScrambledPasswordReadsBackAndSuitsTheIniFile() {
    // The password mixes '#', ';', a space, a non-ASCII letter and '=', yet the scrambled result
    // must hold only hex digits.
    String password = "p#ss; w\u00f6rd=1";
    String scrambled = Scrambler.scramble(password);
    assertTrue(scrambled.matches("[0-9A-F]+"), scrambled);
    assertEquals(password, Scrambler.descramble(scrambled));
    assertEquals("", Scrambler.descramble(Scrambler.scramble("")));
  }

  @Test
  void textThatScrambleDidNotMakeIsRefused() {
    assertThrows(IllegalArgumentException.class, () -> Scrambler.descramble("secret"));
    String scrambled = Scrambler.scramble("secret");
    // Only the last character changes, to 1 if it was 0 and otherwise to 0, so the text always
    // differs.
    String otherSum = scrambled.substring(0, scrambled.length() - 1)
        + (scrambled.endsWith("0") ? "1" : "0");
    assertThrows(IllegalArgumentException.class, () -> Scrambler.descramble(otherSum));
  }
}
