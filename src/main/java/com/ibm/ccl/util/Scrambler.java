package com.ibm.ccl.util;

import java.nio.charset.StandardCharsets;

/**
 * Scrambles key-ring passwords for the ini file, so that they are not stored as plain text.
 * The scrambled form is upper-case hex (safe in ';'-separated parameter lists and free of comment
 * marks) of the password's UTF-8 bytes mixed with a key stream, followed by a one-byte check sum.
 */
public class Scrambler {

  private static final byte[] KEY = "ccl-config-keyring".getBytes(StandardCharsets.US_ASCII);

  private static byte mask(int i) {
    return (byte) (KEY[i % KEY.length] ^ (i * 31));
  }

  public static String scramble(String plain) {
    if (plain == null || plain.length() == 0) {
      return "";
    }
    byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
    StringBuilder out = new StringBuilder();
    int sum = 0;
    for (int i = 0; i < bytes.length; i++) {
      sum += bytes[i] & 0xff;
      out.append(String.format("%02X", (bytes[i] ^ mask(i)) & 0xff));
    }
    return out.append(String.format("%02X", sum & 0xff)).toString();
  }

  /**
   * @throws IllegalArgumentException when the text was not made by scramble
   */
  public static String descramble(String scrambled) {
    if (scrambled == null || scrambled.length() == 0) {
      return "";
    }
    if (scrambled.length() % 2 != 0 || scrambled.length() < 4 || !scrambled.matches("[0-9A-F]*")) {
      throw new IllegalArgumentException("The password is not scrambled");
    }
    byte[] bytes = new byte[scrambled.length() / 2 - 1];
    int sum = 0;
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) (Integer.parseInt(scrambled.substring(2 * i, 2 * i + 2), 16) ^ mask(i));
      sum += bytes[i] & 0xff;
    }
    if ((sum & 0xff) != Integer.parseInt(scrambled.substring(scrambled.length() - 2), 16)) {
      throw new IllegalArgumentException("The scrambled password has a wrong check sum");
    }
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
