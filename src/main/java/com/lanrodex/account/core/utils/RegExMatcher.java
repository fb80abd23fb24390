/*
 * Checks a tracking number against an optional regular expression; whenever a pattern is given, a
 * null or empty number fails.
 */
package com.lanrodex.account.core.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExMatcher {
	public static boolean matchesTrackingNumber(String toCheck, String trackingNumberPattern) {
		boolean matches = false;

		// A missing or empty pattern accepts any tracking number
		if(trackingNumberPattern != null && trackingNumberPattern.length() != 0) {
			if(toCheck != null && toCheck.length() != 0) {
				// The pattern is compiled on every call; an invalid pattern throws
				// PatternSyntaxException.
				Pattern pattern = Pattern.compile(trackingNumberPattern);
				Matcher matcher = pattern.matcher(toCheck);
				// matches() needs the whole string to fit, so pattern \d{3} rejects "1234".
				matches = matcher.matches();
			}
		} else {
			matches = true;
		}

		return matches;
	}
}
