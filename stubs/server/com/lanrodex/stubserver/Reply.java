/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * One answer: status, headers and body. Errors carry the JSON body the app reads into
 * DetailedHttpResponse ("Description", "AdditionalInformation"); list answers carry the paging
 * fields of PagedResponse around "Results".
 */
package com.lanrodex.stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Items per page of a paged list.
     */
    public static final int PAGE_SIZE = 50;

    final int mStatus;
    final byte[] mBody;
    final Map<String, String> mHeaders = new LinkedHashMap<String, String>();

    public Reply(int status, String contentType, String body) {
        mStatus = status;
        mBody = body == null ? null : body.getBytes(UTF_8);
        if (contentType != null) {
            mHeaders.put("Content-Type", contentType);
        }
    }

    private Reply(byte[] body, int status, String contentType) {
        mStatus = status;
        mBody = body;
        mHeaders.put("Content-Type", contentType);
    }

    /**
     * A binary body, e.g. an image/png.
     */
    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(body, status, contentType);
    }

    /**
     * The body as UTF-8 text, "" for none.
     */
    String bodyText() {
        return mBody == null ? "" : new String(mBody, UTF_8);
    }

    public Reply header(String name, String value) {
        mHeaders.put(name, value);
        return this;
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(body));
    }

    public static Reply text(int status, String body) {
        return new Reply(status, "text/plain; charset=utf-8", body);
    }

    public static Reply html(int status, String body) {
        return new Reply(status, "text/html; charset=utf-8", body);
    }

    /**
     * A 302 to a path on this server, given relative as the server it stands in for sends it.
     */
    public static Reply redirect(String location) {
        return html(302, "<html><head><title>Object moved</title></head><body><h2>Object moved to <a href=\""
                + Html.escape(location) + "\">here</a>.</h2></body></html>").header("Location", location);
    }

    public static Reply error(int status, String description, String additionalInformation) {
        JsonObject body = new JsonObject();
        body.addProperty("Description", description);
        body.addProperty("AdditionalInformation", additionalInformation);
        return json(status, body);
    }

    /**
     * Thrown by a handler to answer at once with an error.
     */
    public static Failure fail(int status, String description, String additionalInformation) {
        return new Failure(error(status, description, additionalInformation));
    }

    /**
     * One page of a list, e.g. 120 items, page "2": items 51-100 with TotalNumberOfPages 3,
     * Currentpage 2, PageSize 50, TotalResultCount 120. A missing or unreadable page is page 1.
     */
    public static JsonObject page(JsonArray all, String page, long maximumTimeStamp) {
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int current = 1;
        try {
            current = page == null ? 1 : Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException e) {
            current = 1;
        }
        JsonArray results = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(all.size(), current * PAGE_SIZE); i++) {
            results.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("Results", results);
        out.addProperty("TotalNumberOfPages", pages);
        out.addProperty("MaximumTimeStamp", maximumTimeStamp);
        out.addProperty("TotalResultCount", all.size());
        out.addProperty("Currentpage", current);
        out.addProperty("PageSize", PAGE_SIZE);
        return out;
    }

    public static class Failure extends RuntimeException {
        final Reply mReply;

        Failure(Reply reply) {
            super("HTTP " + reply.mStatus);
            mReply = reply;
        }
    }

    /**
     * HTML escaping for text and attribute values.
     */
    public static class Html {
        public static String escape(String text) {
            if (text == null) {
                return "";
            }
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }
}
