package com.lanrodex.pluginlib.utils;

import com.lanrodex.pluginlib.response.Response;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Stateless static helpers for comparing, null-checking and formatting values.
 */
public class Utils {

	private static final String UTC = "UTC";
	/**
	 * Millisecond constants: MS_IN_MIN is 60,000 and MS_IN_HOUR is 3,600,000. getDistanceFromDate
	 * uses them.
	 */
	static final long MS_IN_SEC = 1000;
	static final long MS_IN_MIN = 60 * MS_IN_SEC;
	static final long MS_IN_HOUR = 60 * MS_IN_MIN;
	/**
	 * "kk" gives hours 1-24, so midnight prints as 24:00. A result looks like "Friday 3 Mar,
	 * 19:30".
	 */
	private static final String START_DATE_FORMAT = "EEEE d MMM, kk:mm";
	private static final String END_DATE_FORMAT = "kk:mm";

	private static final String DATE_SEPARATOR = " - ";
	/**
	 * Matches every character that is not a digit, dot or comma, so "$1,234.50" becomes
	 * "1,234.50".
	 */
	private static final String DIGIT_REGEX = "[^0-9.,]";

	private static final String ORDER_DATE_FORMAT = "dd/MM/yyyy";

	/**
	 * Checks whether two objects are equal, the objects are deemed to
	 * be equal either if the values are the same, or if both objects are null
	 * <p>This method differs from using .equals as it accounts for the fact that
	 * the host object may be null.
	 * 
	 * @param object object for evaluating against the second object
	 * @param objectCompare the second object for comparison
	 * @return true if objects are equal, or if they're both null
	 */
	public static boolean compareObjects(Object object,
			Object objectCompare) {

		boolean result;
		
		if (object == null && objectCompare == null) {
			result = true;
		} else if (object == null && objectCompare != null) {
			result = false;
		} else if (object != null && objectCompare == null) {
			result = false;
		} else if (object != null && objectCompare != null) {
			// The class check runs before equals, so a subclass instance never equals a superclass
			// instance, even where equals would allow it.
			if (object.getClass() != objectCompare.getClass()) {
				result = false;
			} else {
				result = object.equals(objectCompare);
			}
		} else {
			 result = true;
		}		
		return result;
	}
	
	/**
	 * Checks that a string is not null/empty, and not made up whitespace
	 * characters only.
	 * 
	 * @param s string to check
	 * @return bool whether the string is null/empty or not
	 */
	public static boolean isNullOrEmpty(String s) {

    	// Whitespace-only strings count as empty because of the trim.
    	if (s == null || s.trim().equals("")) {
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Replaces a null string with an empty string
	 * 
	 * @param s string to check
	 * @return the string, or an empty string if it is null
	 */
	public static String nullCheckString(String s) {

		String valueToReturn;
		
    	if (s == null) {
    		valueToReturn = "";
    	} else {
    		valueToReturn = s;
    	}
    	return valueToReturn;    	
    }

	/**
	 * Formats a date as weekday, day, month, year and time
	 * 
	 * @param dateToFormat
	 * @return String
	 */
	public static String formatDate(Date dateToFormat) {
		// Uses the default locale and time zone, whereas getDateTimePeriodString pins the zone's
		// current offset.
		DateFormat df = new SimpleDateFormat("EEEE d MMM yy, HH:mm");
		return df.format(dateToFormat);
	}

	/**
	 * Formats the distance between the current system date and a given date
	 * to a time value represented in the format hh:mm:ss
	 * 
	 * @param dateToFormat
	 * @return String
	 */
	public static String getDistanceFromDate(Date dateToFormat) {

		StringBuilder sBuilder = new StringBuilder();

		long currDate = new Date().getTime();
		// A null dateToFormat throws a NullPointerException here.
		long argDate = dateToFormat.getTime();

		// abs makes past and future dates print the same. Hours do not wrap at 24, so 26 hours
		// gives "26:00:00". Seconds are truncated: 3,725,000 ms gives "01:02:05".
		long ms = Math.abs(currDate - argDate);

		long hours = ms / (Utils.MS_IN_HOUR);

		if (hours == 0) {
			sBuilder.append("00");
		} else if (hours < 10) {
			sBuilder.append("0").append(hours);
		} else {
			sBuilder.append(hours);
		}

		ms = ms - (Utils.MS_IN_HOUR * hours);

		sBuilder.append(":");

		long mins = ms / (Utils.MS_IN_MIN);

		if (mins == 0) {
			sBuilder.append("00");
		} else if (mins < 10) {
			sBuilder.append("0").append(mins);
		} else {
			sBuilder.append(mins);
		}

		ms = ms - (Utils.MS_IN_MIN * mins);

		sBuilder.append(":");

		long sec = ms / (Utils.MS_IN_SEC);

		if (sec == 0) {
			sBuilder.append("00");
		} else if (sec < 10) {
			sBuilder.append("0").append(sec);
		} else {
			sBuilder.append(sec);
		}

		return sBuilder.toString();
	}

	/**
	 * Generates a secret key to use for encryption and decryption
	 * 
	 * @return a secret key of type SecretKey
	 * @throws NoSuchAlgorithmException
	 */
	public static SecretKey generateKey() throws NoSuchAlgorithmException {

		final SecureRandom rand = new SecureRandom();
	    final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
	    // Each call draws a 256-bit AES key from a fresh SecureRandom.
	    keyGenerator.init(256, rand);

	    return keyGenerator.generateKey();
	}

	/**
	 * Both responses must be non-null. They match when their classes are the same, their results
	 * are equal and their exceptions are both null or equal. Two null results return true without
	 * the exceptions being checked.
	 */
	public static boolean compareResponses(Response resp1, Response resp2) {

		boolean valueToReturn = false;

		if (resp1.getClass().equals(resp2.getClass())) {
			if (resp1.getResult() == null && resp2.getResult() == null) {
				valueToReturn = true;
			} else if (resp1.getResult() == null && resp2.getResult() != null) {
				valueToReturn = false;
			} else if (resp1.getResult() != null && resp2.getResult() == null) {
				valueToReturn = false;
			} else {
				if (resp1.getResult().equals(resp2.getResult())) {
					if (resp1.getException() == null && resp2.getException() != null) {
						valueToReturn = false;
					} else if (resp1.getException() != null && resp2.getException() == null) {
						valueToReturn = false;
					} else if (resp1.getException() == null) {
						valueToReturn = true;
					} else {
						if (resp1.getException().equals(resp2.getException())) {
							valueToReturn = true;
						} else {
							valueToReturn = false;
						}
					}
				} else {
					valueToReturn = false;
				}
			}
		} else {
			valueToReturn = false;
		}

		return valueToReturn;
	}

	/**
	 * Both ends are formatted at the default zone's current offset, the one DateDeserialiser reads
	 * them in. The end shows only the time, giving "Friday 3 Mar, 19:30 - 22:00".
	 */
	public static String getDateTimePeriodString(Date startDate, Date endDate) {

		StringBuilder sBuilder = new StringBuilder();

		TimeZone zone = new SimpleTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()), UTC);
		SimpleDateFormat fDateFormat = new SimpleDateFormat(START_DATE_FORMAT);
		fDateFormat.setTimeZone(zone);
		SimpleDateFormat sDateFormat = new SimpleDateFormat(END_DATE_FORMAT);
		sDateFormat.setTimeZone(zone);

		sBuilder.append(fDateFormat.format(startDate)).append(DATE_SEPARATOR).append(sDateFormat.format(endDate));

		return sBuilder.toString();
	}

	/**
	 * This method removes the currency symbols in price text, keeping only
	 * digits, dots and commas, so that the price value can be parsed.
	 * 
	 * @param sText string containing the price text
	 * @return String
	 */
	public static String removeCurrencySymbolFromPrice(String sText) {

		String sTextToReturn;

		// Null comes back as null, and whitespace-only text comes back unchanged.
		if (!isNullOrEmpty(sText)) {
			sTextToReturn = sText.replaceAll(DIGIT_REGEX, "");
		} else {
			sTextToReturn = sText;
		}

		return sTextToReturn;
	}

	/**
	 * Returns "" for a null date. Otherwise it returns dd/MM/yyyy in the default time zone.
	 */
	public static String getOrderDateFormat(Date date) {

		String dateText = "";
		if (date != null) {
			DateFormat df = new SimpleDateFormat(ORDER_DATE_FORMAT);
			dateText = df.format(date);
		}

		return dateText;
	}
}
