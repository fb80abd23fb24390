/*
 * Turns a JSON body into an instance of a requested class, taking the body from a Retrofit
 * Response, a String or an InputStream. Each overload configures one GsonBuilder that lives as
 * long as the instance. It adds a Date adapter and, for event and cobrand configuration classes,
 * an exclusion strategy, then parses through GsonInstrumentation. Because the builder is shared,
 * settings added in one call stay on it for later calls of any overload.
 */
package com.lanrodex.api.framework;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.lanrodex.api.entity.response.LanrodexCobrandConfiguration;
import com.lanrodex.api.entity.response.LanrodexEvent;
import com.lanrodex.api.util.DateDeserialiser;
import com.lanrodex.api.util.JsonExclusionStrategy;
import com.lanrodex.api.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import retrofit.client.Header;
import retrofit.client.Response;

public class APIResponseDeserializer {
    /**
     * Compared through List.contains, so it matches only a header equal to this name and value.
     */
    private Header gzipHeader = new Header("Content-Encoding", "gzip");
    private GsonBuilder mGsonBuilder;

    public APIResponseDeserializer() {
        mGsonBuilder = new GsonBuilder();
    }

    public Object deserialize(Class<?> entity, Response source) {
        InputStream in = null;
        Object entityT = null;
        try {
            in = source.getBody().in();

            // Only a matching gzip header triggers decompression; any other encoding is read as
            // is.
            if (source.getHeaders().contains(gzipHeader)) {
                in = new GZIPInputStream(in);
            }

            // Events and cobrand configurations use the custom exclusion strategy
            if (entity == LanrodexEvent.class || entity == LanrodexCobrandConfiguration.class) {
                mGsonBuilder.setExclusionStrategies(new JsonExclusionStrategy());
            }

            mGsonBuilder.registerTypeAdapter(Date.class, new DateDeserialiser());
            // A new Gson is created on each call and picks up whatever the shared builder holds at
            // that moment.
            Gson gson = mGsonBuilder.create();

            String json = Utils.getStringFromInputStream(in);

            if (!(gson instanceof Gson)) {
                entityT = gson.fromJson(json, entity);
            } else {
                // gson is a non-null Gson here, so parsing runs through
                // GsonInstrumentation.fromJson.
                entityT = GsonInstrumentation.fromJson(gson, json, entity);
            }

        } catch (IOException e) {
            // An I/O failure is printed and null is returned, since entityT is only assigned after
            // a successful parse.
            e.printStackTrace();
        } catch (Throwable e) {
            // Any other failure yields whatever was parsed so far (usually null)
        } finally {
            // Closes the stream, or the gzip wrapper when there is one, even when parsing failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return entityT;
    }

    @SuppressWarnings({ "unchecked" })
	public Object deserialize(Class<?> entity, String source) {
        Object entityT = null;
        
            // Events and cobrand configurations use the custom exclusion strategy
            if (entity == LanrodexEvent.class || entity == LanrodexCobrandConfiguration.class) {
                mGsonBuilder.setExclusionStrategies(new JsonExclusionStrategy());
            }

            mGsonBuilder.registerTypeAdapter(Date.class, new DateDeserialiser());
            Gson gson = mGsonBuilder.create();
            if (!(gson instanceof Gson)) {
                entityT = gson.fromJson(source, entity);
            } else {
                entityT = GsonInstrumentation.fromJson(gson, source, entity);
            }

        return entityT;
    }

    public Object deserialize(Class<?> entity, InputStream source) {
        
        Object entityT = null;
        
        // The stream is read into a string by the helper and is not closed here; parse errors
        // propagate to the caller.
        String json = Utils.getStringFromInputStream(source);
        
        // Events and cobrand configurations use the custom exclusion strategy
        if (entity == LanrodexEvent.class || entity == LanrodexCobrandConfiguration.class) {
            mGsonBuilder.setExclusionStrategies(new JsonExclusionStrategy());
        }

        mGsonBuilder.registerTypeAdapter(Date.class, new DateDeserialiser());
        Gson gson = mGsonBuilder.create();
        if (!(gson instanceof Gson)) {
            entityT = gson.fromJson(json, entity);
        } else {
            entityT = GsonInstrumentation.fromJson(gson, json, entity);
        }
        
        return entityT;
    }

}
