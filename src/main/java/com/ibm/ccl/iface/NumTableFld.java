package com.ibm.ccl.iface;

import com.ibm.mask.swing11.inumeric.INumeric;

/**
 * <p>
 * A numeric text field class, derived from INumeric fields.
 * </p>
 * <p>
 * Overrides setValue and getValue as follows:
 * <ul>
 * <li>SetValue -- checks to make sure that the value is in the bounds specified.
 * <li>getValue -- checks the value against the bounds specified.
 * </ul>
 * </p>
 */
class NumTableFld extends INumeric {
	public static final String CLASS_VERSION =
			"@(#) java/com/ibm/ccl/iface/NumTableFld.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
	
	static final String copyright_notice = "Licensed Materials - Property of Examplesoft 5724-I81,5725-B65 " +
		"(c) Copyright Examplesoft Inc. 1999, 2012 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Examplesoft Inc.";
    
	/**
	 * Constructor for NumTableFld.
	 * Calls INumeric's constructor.
	 *@param size the size of the field to create.
	 *@see com.ibm.mask.swing11.inumeric.INumeric
	 */
	public NumTableFld(int size) {
		super(size);
	}
	/**
	 * Sets the value of a numericTableField.
	 * First checks to see that the value is within the range.
	 *@param value the value to set the field to
	 *@see com.ibm.mask.swing11.inumeric.INumeric
	 */
	public void setValue(double value) {
		// An out-of-range value is dropped: the field keeps its old content and only the range
		// error is reported.
		if (isBoundsCheckOk(value))
			super.setValue(value);
	}
	/**
	 * Gets the value of a numericTableField.
	 * First checks to see that the value is within the range.
	 *@return the value of this field. If out of range, the value is read again from the field.
	 */
	public double getValue() {
		double val = super.getValue();
		// The re-read value is returned without another check, so an out-of-range value still
		// reaches the caller once the error is reported.
		if (isBoundsCheckOk(val))
			return val;
		else
			return super.getValue();
	}
	/**
	 * Internal routine to check the bounds.
	 *@param val the value to check
	 * @return true if bounds check is successful;
	 * false otherwise
	 */
	private boolean isBoundsCheckOk(double val) {

		// Bounds are inclusive: with min 0 and max 10, 10 passes, 10.5 reports code 1 and -1
		// reports code 0. NaN fails both comparisons and so passes.
		if (val > getMaxValue()) {
			notifyRangeError(1);
			return false;
		}
		else if (val < getMinValue()) {
			notifyRangeError(0);
			return false;
		}
		return true;
	}
}
