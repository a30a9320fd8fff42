package com.ibm.ctg.util;

/**
 * The build level of this program, and the copyright years it gives.
 */
public class BldLevel {

  /** Date of this build level, yyyymmdd. */
  public static final String BUILD_DATE = "20261217";

  private final String firstCopyrightYear;

  public BldLevel(String firstCopyrightYear) {
    this.firstCopyrightYear = firstCopyrightYear;
  }

  /** From the first copyright year to the build year, e.g. "1995, 2026". */
  public String getCopyrightYears() {
    return firstCopyrightYear + ", " + BUILD_DATE.substring(0, 4);
  }
}
