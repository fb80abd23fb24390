/*
 * Stand-in for the New Relic Android agent's GsonInstrumentation, which no registry serves.
 * Written from the project's callers: each method hands the call straight to Gson.
 */
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public class GsonInstrumentation {

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
