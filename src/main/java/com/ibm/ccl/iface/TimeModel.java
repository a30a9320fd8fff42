package com.ibm.ccl.iface;

/**
 * The class is a helper class for the TimeField class, which is a JTextField
 * element for entering times. It populates a model representing the time
 * entered and converting it to a String to be stored as part of the settings.
 */
public class TimeModel {

    static final String copyright_notice = "Licensed Materials - Property of Example Vendor 5724-I81,5725-B65 (c) Copyright Example Vendor 2006, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/TimeModel.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    private static int SECONDS_IN_MINUTE = 60;

    private static int MINUTES_IN_HOUR = 60;

    private static int HOURS_IN_DAY = 24;

    private int currentTime;

    private int defaultTime;

    private int minimumTime;

    private int maximumTime;

    /**
     * The full-day range is 0 to 86399 seconds (24 * 60 * 60 - 1). The initial time is clamped
     * into it and also becomes the default.
     */
    public TimeModel(int initialTime) {
        currentTime = 0;
        defaultTime = 0;
        minimumTime = 0;
        maximumTime = (HOURS_IN_DAY * MINUTES_IN_HOUR * SECONDS_IN_MINUTE) - 1;
        if (initialTime < minimumTime)
            initialTime = minimumTime;
        if (initialTime > maximumTime)
            initialTime = maximumTime;
        defaultTime = initialTime;
        currentTime = initialTime;
    }

    /**
     * Normalises the bounds. A negative minimum becomes 0, a maximum below the minimum is raised
     * to it, and current is clamped. For example, (5, 10, 3) gives 10, 10, 10.
     */
    public TimeModel(int current, int minimum, int maximum) {
        if (minimum < 0)
            minimum = 0;
        if (maximum < minimum)
            maximum = minimum;
        if (current < minimum)
            current = minimum;
        if (current > maximum)
            current = maximum;
        currentTime = current;
        defaultTime = current;
        minimumTime = minimum;
        maximumTime = maximum;
    }

    public String getValue() {
        return getFormattedValue(currentTime);
    }

    public String getDefaultValue() {
        return getFormattedValue(defaultTime);
    }

    public String getMinimumValue() {
        return getFormattedValue(minimumTime);
    }

    public String getMaximumValue() {
        return getFormattedValue(maximumTime);
    }

    public void setValue(String value) {
        currentTime = parseFormattedString(value);
    }

    /**
     * Seconds to hhmmss. For example, 3725 gives 1 hour, 2 minutes and 5 seconds, so "010205".
     */
    private String getFormattedValue(int time) {
        // 1) Hours
        int tempHour = (time / (SECONDS_IN_MINUTE * MINUTES_IN_HOUR));
        int hours = tempHour;
        int tempMin = tempHour * MINUTES_IN_HOUR * SECONDS_IN_MINUTE;
        int secs = time - tempMin;
        // 2) Minutes
        int temp = secs / SECONDS_IN_MINUTE;
        int minutes = temp;
        tempMin = temp * SECONDS_IN_MINUTE;
        secs = time - tempHour * MINUTES_IN_HOUR * SECONDS_IN_MINUTE - tempMin;
        // 3) Seconds
        // The following lines make a string from each of the time constituents
        // calculated above, leaving eg 10 unchanged or converting eg 6 to 06,
        // so that each part always uses two digits.
        String formattedHours = getPaddedString(hours);
        String formattedMinutes = getPaddedString(minutes);
        String formattedSeconds = getPaddedString(secs);
        // Concatenate the three strings to return in the hhmmss format
        return formattedHours + formattedMinutes + formattedSeconds;
    }

    /**
     * Pads single digits to two places, for example 6 becomes "06".
     */
    private String getPaddedString(int dig) {
        String resultStr;
        if (dig < 10) {
            // Convert with padding
            resultStr = new String("0" + dig);
        } else {
            // Just return the converted int value
            resultStr = new String(dig + "");
        }
        return resultStr;
    }

    /**
     * Only exactly six characters are parsed. Each pair is not range-checked on its own, so
     * "009900" is read as 99 minutes (5940 s) and redisplays as "013900".
     */
    private int parseFormattedString(String timeString) {
        int timeInSeconds;
        // hhmmss
        if (timeString.length() == 6) {
            String tempHour = timeString.substring(0, 2);
            String tempMin = timeString.substring(2, 4);
            String tempSec = timeString.substring(4, 6);
            try {
                int hours = (Integer.valueOf(tempHour).intValue()
                             * MINUTES_IN_HOUR * SECONDS_IN_MINUTE);
                int mins = (Integer.valueOf(tempMin).intValue() * SECONDS_IN_MINUTE);
                int secs = Integer.valueOf(tempSec).intValue();
                timeInSeconds = hours + mins + secs;
                // The constructors ensure minimum <= maximum, so the order of these two clamps
                // does not change the result.
                if (timeInSeconds > maximumTime) {
                    timeInSeconds = maximumTime;
                }
                if (timeInSeconds < minimumTime) {
                    timeInSeconds = minimumTime;
                }
            } catch (NumberFormatException ex) {
                timeInSeconds = defaultTime;
            }
        } else {
            timeInSeconds = defaultTime;
        }
        return timeInSeconds;
    }
}
