package com.lanrodex.api.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lanrodex.api.entity.request.LanrodexSchedulePickupEntity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Writes the schedule pickup payload. The pickup window is local time, so its dates go out as
 * local date-time text without a zone, e.g. "2014-08-05T09:00:00"; a missing date is JSON null.
 * DateDeserialiser read the window shifted by the device zone's current offset, so the text is
 * written at that same offset, which gives back the server's own text in any zone and season.
 */
public class LanrodexSchedulePickupEntitySerialiser implements JsonSerializer<LanrodexSchedulePickupEntity> {

    public final static String LOCAL_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public JsonElement serialize(LanrodexSchedulePickupEntity src, Type typeOfSrc,
            JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty("CarrierId", src.getCarrierId());
        json.addProperty("AddressId", src.getAddressId());
        json.add("StartDateTimeLocal", formatLocal(src.getStartDateTimeLocal()));
        json.add("EndDateTimeLocal", formatLocal(src.getEndDateTimeLocal()));
        return json;
    }

    private JsonElement formatLocal(Date date) {
        if (date == null) {
            return JsonNull.INSTANCE;
        }
        SimpleDateFormat format = new SimpleDateFormat(LOCAL_DATE_TIME_FORMAT, Locale.US);
        format.setTimeZone(new SimpleTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()), "GMT"));
        return new JsonPrimitive(format.format(date));
    }
}
