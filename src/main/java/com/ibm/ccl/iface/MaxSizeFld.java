/*
 * A whole-number field for a maximum size, limited to 0 to 2097151, that owns a second
 * whole-number field limited to 1 to 9999. Each time this field's value is set or it loses focus,
 * the second field's minimum becomes 1 if this value rounds to 0 and 2 otherwise.
 */
package com.ibm.ccl.iface;

import java.awt.event.FocusEvent;

public class MaxSizeFld extends NumTableFld {

  /**
   * Class version info for the Configuration tool.
   */
  public static final String CLASS_VERSION =
   "@(#) java/com/ibm/ccl/iface/MaxSizeFld.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

  /**
   * IBM Copyright notice.
   */
  static final String copyright_notice =
  "Licensed Materials - Property of IBM 5724-I81,5725-B65 (c) Copyright IBM Corp. 2010, 2012 "
  + "All Rights Reserved. US Government Users Restricted Rights - Use, "
  + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Created in the constructor and starting at 1; callers reach it through getAssociatedField.
   */
  private NumTableFld associatedField;

  public NumTableFld getAssociatedField() {
    return associatedField;
  }

  /**
   * Initialize class constructor.
   */
  public MaxSizeFld() {
    super(7);
    setDigitsAfterDP(0);
    setMinValue(0);
    setMaxValue(2097151);
    setHorizontalAlignment(RIGHT);
    setGroupingSize(0); // no comma separation

    associatedField = new NumTableFld(4);
    associatedField.setDigitsAfterDP(0);
    associatedField.setValue(1);
    associatedField.setMinValue(1);
    associatedField.setMaxValue(9999);
    associatedField.setHorizontalAlignment(RIGHT);
    associatedField.setGroupingSize(0); // no comma separation
  }

  public void setValue(double value) {
    super.setValue(value);
    adjustLowerBound();
  }

  public void focusLost(FocusEvent focusEvent) {
    super.focusLost(focusEvent);
    adjustLowerBound();
  }

  private void adjustLowerBound() {
    // The second field's value is read before its minimum changes and is written back afterwards,
    // so it is set again under the new bound; for example, 500 here with 1 there raises the
    // minimum to 2 and then sets 1 again.
    int thisValue = (int) Math.round(getValue());
    int value = (int) Math.round(associatedField.getValue());
    if (thisValue == 0)
       { associatedField.setMinValue(1); }
    else
       { associatedField.setMinValue(2); }
    associatedField.setValue(value);
  }
}
