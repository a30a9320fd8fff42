/*
 * Replacement for the maker's outside numeric-field library (NumericRangeEvent), written from its callers.
 * The id is 1 when the value is above the maximum, 0 when it is below the minimum.
 */
package com.ibm.mask.swing11.inumeric;

import java.util.EventObject;

public class NumericRangeEvent extends EventObject {

  private final int id;

  public NumericRangeEvent(Object source, int id) {
    super(source);
    this.id = id;
  }

  public int getID() {
    return id;
  }
}
