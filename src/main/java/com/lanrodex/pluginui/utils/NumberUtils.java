/*
 * Parses text to a BigDecimal rounded half-up to two places; null or unparseable text is logged
 * and yields null.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.utils.JLog;
import java.math.BigDecimal;

public class NumberUtils {
    private static final String TAG = "NUMBER_UTILS";

    public static BigDecimal parseStringToBigDecimal(String text) {
        BigDecimal result = null;
        try {
            double value = Double.parseDouble(text);
            // Example: "12.345" becomes the double 12.345 and then 12.35, and "7" becomes 7.00.
            result = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (Exception exception) {
            JLog.w(TAG, "Input (" + text + ") could not be parsed to BigDecimal");
        } finally {
            return result;
        }
    }
}
