/*
 * Replacement for the maker's outside numeric-field library (INumeric), written from its callers.
 * A text field that takes a number: typed text is limited to the digits before and after the decimal
 * point, the value is shown with the grouping size, and leaving the field with a value outside
 * [min, max] tells the range listeners.
 */
package com.ibm.mask.swing11.inumeric;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class INumeric extends JTextField implements FocusListener {

  private static final char GROUPING = ',';

  private double minValue = -Double.MAX_VALUE;
  private double maxValue = Double.MAX_VALUE;
  private int digitsBeforeDP = 15;
  private int digitsAfterDP = 2;
  private int groupingSize = 3;
  private final Vector listeners = new Vector();
  private boolean settingValue = false;

  public INumeric(int size) {
    super(size);
    ((AbstractDocument) getDocument()).setDocumentFilter(new NumberFilter());
    addFocusListener(this);
  }

  public void setValue(double v) {
    String text = format(v);
    settingValue = true;
    try {
      setText(text);
    } finally {
      settingValue = false;
    }
  }

  private String format(double v) {
    DecimalFormat format = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
    format.setGroupingUsed(groupingSize > 0);
    format.setGroupingSize(groupingSize);
    format.setMinimumFractionDigits(digitsAfterDP);
    format.setMaximumFractionDigits(digitsAfterDP);
    return format.format(v);
  }

  /** The value of the text; an empty or unreadable field counts as 0. */
  public double getValue() {
    String text = getText().replace(String.valueOf(GROUPING), "").trim();
    try {
      return text.length() == 0 ? 0 : new BigDecimal(text).doubleValue();
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public double getMinValue() {
    return minValue;
  }

  public double getMaxValue() {
    return maxValue;
  }

  public void setMinValue(double min) {
    minValue = min;
  }

  public void setMaxValue(double max) {
    maxValue = max;
  }

  public void setDigitsBeforeDP(int digits) {
    digitsBeforeDP = digits;
  }

  public void setDigitsAfterDP(int digits) {
    digitsAfterDP = digits;
  }

  public void setGroupingSize(int size) {
    groupingSize = size;
  }

  public void addNumericRangeListener(NumericRangeListener l) {
    listeners.addElement(l);
  }

  /** Tells every range listener: id 1 = above the maximum, otherwise below the minimum. */
  protected void notifyRangeError(int id) {
    NumericRangeEvent event = new NumericRangeEvent(this, id);
    Vector copy = (Vector) listeners.clone();
    for (int i = 0; i < copy.size(); i++) {
      NumericRangeListener l = (NumericRangeListener) copy.elementAt(i);
      if (id == 1) {
        l.valueTooLarge(event);
      } else {
        l.valueTooSmall(event);
      }
    }
  }

  public void focusGained(FocusEvent e) {
  }

  /** Commits the typed text: a value out of range is reported, one in range is shown formatted. */
  public void focusLost(FocusEvent e) {
    double value = getValue();
    if (value > maxValue) {
      notifyRangeError(1);
    } else if (value < minValue) {
      notifyRangeError(0);
    } else if (!format(value).equals(getText())) {
      setValue(value);
    }
  }

  /** Lets through only text that is a number with the allowed digits before and after the point. */
  private class NumberFilter extends DocumentFilter {

    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
        throws BadLocationException {
      replace(fb, offset, 0, text, attr);
    }

    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attr)
        throws BadLocationException {
      String old = fb.getDocument().getText(0, fb.getDocument().getLength());
      String result = old.substring(0, offset) + (text == null ? "" : text) + old.substring(offset + length);
      if (settingValue || isNumber(result)) {
        fb.replace(offset, length, text, attr);
      }
    }

    private boolean isNumber(String text) {
      String plain = text.replace(String.valueOf(GROUPING), "");
      String pattern = "-?\\d{0," + digitsBeforeDP + "}";
      if (digitsAfterDP > 0) {
        pattern += "(\\.\\d{0," + digitsAfterDP + "})?";
      }
      return plain.matches(pattern);
    }
  }
}
