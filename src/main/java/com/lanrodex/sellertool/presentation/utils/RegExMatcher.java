/*
 * Checks that a tracking number fully matches a regular expression; a null or empty pattern
 * accepts any number, while a null or empty number fails any real pattern.
 */
package com.lanrodex.sellertool.presentation.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExMatcher {
    public static boolean matchesTrackingNumber(String trackingNumber, String regEx) {
        if(regEx == null || regEx.length() == 0) {
            return true;
        }

        if(trackingNumber == null || trackingNumber.length() == 0) {
            return false;
        }

        Pattern pt = Pattern.compile(regEx);
        Matcher match = pt.matcher(trackingNumber);
        return match.matches();
    }
}
