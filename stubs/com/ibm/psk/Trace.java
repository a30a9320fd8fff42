/*
 * Replacement for the maker's outside tracing library (com.ibm.psk.Trace), written from its callers.
 * Tracing is off unless the system property com.ibm.psk.trace is "true"; then each line goes to standard error.
 */
package com.ibm.psk;

public class Trace {

  /** True when tracing is on; callers test it before building trace text. */
  public static boolean isOn = Boolean.getBoolean("com.ibm.psk.trace");

  private static void print(Object who, String what) {
    if (isOn) {
      String name = (who instanceof String) ? (String) who : who.getClass().getName();
      System.err.println(name + " " + what);
    }
  }

  public static void entry(Object obj, String method) {
    print(obj, "> " + method);
  }

  public static void entry(Object obj, String method, String params) {
    print(obj, "> " + method + " " + params);
  }

  public static void exit(Object obj, String method) {
    print(obj, "< " + method);
  }

  public static void exit(Object obj, String method, String result) {
    print(obj, "< " + method + " " + result);
  }

  public static void trace(int level, Object obj, String msg) {
    print(obj, "[" + level + "] " + msg);
  }

  public static void trace(Object obj, String msg) {
    print(obj, msg);
  }

  public static void exception(Object obj, String method, Throwable t) {
    print(obj, "! " + method + " " + t);
  }

  public static void exception(int level, Object obj, String method, Throwable t) {
    print(obj, "[" + level + "] ! " + method + " " + t);
  }
}
