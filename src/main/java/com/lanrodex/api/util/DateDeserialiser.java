/*
 * Gson deserialiser that turns text such as "/Date(1500000000000+0200)/" into a Date. It strips
 * the wrapper, reads the millisecond count before any offset suffix, and subtracts the local
 * zone's current offset.
 */
package com.lanrodex.api.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateDeserialiser implements JsonDeserializer<Date> {

    public final static String GMT = "GMT";

    public final static String DATE_PREFIX = "/Date(";
    public final static String DATE_CLOSING_BRACKET = ")/";

    public final static String PLUS = "+";
    public final static String MINUS = "-";

    public final static String EMPTY_STRING = "";

    @Override
    public Date deserialize(JsonElement json, Type typeOfSrc,
            JsonDeserializationContext context) throws JsonParseException {
        // The example above becomes "1500000000000+0200".
        String dateText = json.getAsJsonPrimitive().getAsString().replace(DATE_PREFIX, EMPTY_STRING).replace(
                DATE_CLOSING_BRACKET, EMPTY_STRING);

        Calendar cal= Calendar.getInstance();
        // The default zone's offset at this moment, such as 3600000 for UTC+1.
        long milliseconds = cal.getTimeZone().getOffset(System.currentTimeMillis());

        if(dateText.contains(PLUS)) {
            // Changing the zone does not move the instant, so only the later subtraction shifts
            // the result.
            cal.setTimeZone(TimeZone.getTimeZone(GMT + dateText.substring(dateText.indexOf(PLUS))));
            cal.setTimeInMillis(Long.valueOf(dateText.substring(0, dateText.indexOf(PLUS))));
            cal.add(Calendar.MILLISECOND, -Integer.valueOf(Long.toString(milliseconds)));
        } else if (dateText.lastIndexOf(MINUS) > 0) {
            cal.setTimeZone(TimeZone.getTimeZone(GMT + dateText.substring(dateText.lastIndexOf(MINUS))));
            cal.setTimeInMillis(Long.valueOf(dateText.substring(0, dateText.lastIndexOf(MINUS))));
            cal.add(Calendar.MILLISECOND, -Integer.valueOf(Long.toString(milliseconds)));
        } else
            cal.setTimeInMillis(Long.valueOf(dateText));  

        return cal.getTime();
    }

}
