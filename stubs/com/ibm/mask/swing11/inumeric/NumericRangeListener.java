/*
 * Replacement for the maker's outside numeric-field library (NumericRangeListener), written from its callers.
 */
package com.ibm.mask.swing11.inumeric;

import java.util.EventListener;

public interface NumericRangeListener extends EventListener {

  void valueTooLarge(NumericRangeEvent e);

  void valueTooSmall(NumericRangeEvent e);
}
