package com.lanrodex.plugindb.modelMap;

import android.content.ContentValues;

import com.lanrodex.pluginlib.model.BaseModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a model's field map (BaseModel.modelMap()) into ContentValues for the content provider.
 */
public class ContentValueModelMap {

    /**
     * Strings and numbers go in as they are, a Boolean as 1 or 0, a BigDecimal as a double, a Date
     * as its epoch milliseconds and null as SQL NULL.
     */
    public static ContentValues mapContentValue(HashMap<String, Object> map) {
        ContentValues values = new ContentValues();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if (value == null) {
                values.putNull(key);
            } else if (value instanceof String) {
                values.put(key, (String) value);
            } else if (value instanceof Integer) {
                values.put(key, (Integer) value);
            } else if (value instanceof Long) {
                values.put(key, (Long) value);
            } else if (value instanceof Boolean) {
                values.put(key, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float) {
                values.put(key, (Float) value);
            } else if (value instanceof Double) {
                values.put(key, (Double) value);
            } else if (value instanceof BigDecimal) {
                values.put(key, ((BigDecimal) value).doubleValue());
            } else if (value instanceof Date) {
                values.put(key, ((Date) value).getTime());
            } else {
                values.put(key, value.toString());
            }
        }

        return values;
    }

    /**
     * One ContentValues per model, in list order, for bulkInsert.
     */
    public static ContentValues[] mapListContentValues(List<? extends BaseModel> list) {
        ContentValues[] values = new ContentValues[list.size()];

        for (int i = 0; i < list.size(); i++) {
            values[i] = mapContentValue(list.get(i).modelMap());
        }

        return values;
    }
}
