/*
 * Converts number text written with a locale's grouping and decimal symbols into a BigDecimal or a
 * double.
 */
package com.lanrodex.pluginlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

public class NumberUtils {
    public static BigDecimal parseStringToBigDecimal(Locale locale, String numberToParse){
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(locale);
        // The pattern's grouping and decimal characters come from the locale symbols, so with
        // Locale.GERMANY the text "1.234,56" parses as 1234.56.
        DecimalFormat df = new DecimalFormat("#,##0.00",otherSymbols);
        // Makes parse return a BigDecimal, so the value is never held as a binary double before it
        // is rounded.
        df.setParseBigDecimal(true);
        BigDecimal bd = null;

        try {
            // Rounds half up to two places: "1.005" becomes 1.01. On a ParseException bd stays
            // null, and the method returns null.
            bd = new BigDecimal(df.parse(numberToParse).toString()).setScale(2, RoundingMode.HALF_UP);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return bd;
    }

    public static double parseStringToDouble(Locale locale, String numberToParse){
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(locale);
        DecimalFormat df = new DecimalFormat("#,##0.00",otherSymbols);
        Double doubleNumber = null;

        try {
            doubleNumber = df.parse(numberToParse).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return doubleNumber;
    }
}
