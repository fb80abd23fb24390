/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * POST /Batch (BatchApiRequest), body LanrodexBatchRequestList:
 *   {"Requests":[{"Method":"POST","Resource":"/PrivateInternal/NetworkListing","Data":"<JSON text>"}, ..]}
 * Each sub-request goes to the same handlers as if it came alone, in order, with the batch's
 * Authorization header and Data as its body. The answer (LanrodexBatchResponseList) holds one
 * result per sub-request in the same order, as the app matches them by index:
 *   {"Content":"<the sub-answer's body>","StatusCode":200,"StatusDescription":"OK","Headers":{..}}
 * MaximumTimeStamp is the greatest one among the sub-answers.
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Runs each entry of a batch through the router and folds every sub-answer into one JSON page. The
 * batch call must first pass the private-token check in AuthEndpoints.user; after that, each entry
 * is dispatched with its own freshly built headers and body. A malformed entry throws a 400 for
 * the whole batch, even when earlier entries have already been dispatched. The answer is a single
 * page whose TotalResultCount and PageSize both equal the number of entries.
 */
public class BatchEndpoints {

    /**
     * Supplies StatusDescription for each result; any status missing from this map reads "Error".
     */
    private static final Map<Integer, String> REASONS = new HashMap<Integer, String>();

    static {
        REASONS.put(200, "OK");
        REASONS.put(204, "No Content");
        REASONS.put(302, "Found");
        REASONS.put(400, "Bad Request");
        REASONS.put(401, "Unauthorized");
        REASONS.put(403, "Forbidden");
        REASONS.put(404, "Not Found");
        REASONS.put(405, "Method Not Allowed");
        REASONS.put(409, "Conflict");
        REASONS.put(500, "Internal Server Error");
    }

    private final AuthEndpoints mAuth;
    /**
     * Dispatches every sub-request by method, path, query and headers, as if it had arrived on its
     * own.
     */
    private final Router mRouter;

    public BatchEndpoints(AuthEndpoints auth, Router router) {
        mAuth = auth;
        mRouter = router;
    }

    public void register(Router router) {
        router.add("POST", "/Batch", this::batch);
    }

    private Reply batch(Call call) throws IOException {
        // A bad or missing token throws a 401 Reply before the body is read; the returned user is
        // discarded, since only the check matters here.
        mAuth.user(call);
        JsonElement requests = Shapes.jsonBody(call).get("Requests");
        if (requests == null || !requests.isJsonArray()) {
            throw Reply.fail(400, "The request is invalid.", "Requests must be a list");
        }
        JsonArray results = new JsonArray();
        // Starts at 0, so an empty Requests list, or sub-answers that carry no stamp, report a
        // MaximumTimeStamp of 0.
        long maximum = 0;
        for (JsonElement element : requests.getAsJsonArray()) {
            if (!element.isJsonObject()) {
                throw Reply.fail(400, "The request is invalid.", "each of Requests must be an object");
            }
            JsonObject request = element.getAsJsonObject();
            String method = Shapes.text(request, "Method");
            String resource = Shapes.text(request, "Resource");
            String data = Shapes.text(request, "Data");
            // Data may be absent; the sub-request then gets an empty body.
            if (method == null || resource == null || resource.trim().isEmpty()) {
                throw Reply.fail(400, "The request is invalid.", "each request needs a Method and a Resource");
            }
            // Trims the resource and adds a leading slash: " NetworkListing?x=1" becomes
            // "/NetworkListing?x=1", which splits into path "/NetworkListing" and query "x=1".
            resource = resource.trim().startsWith("/") ? resource.trim() : "/" + resource.trim();
            int query = resource.indexOf('?');
            String path = query < 0 ? resource : resource.substring(0, query);
            // Compared without case, so "/batch" is refused too; this blocks a batch from
            // dispatching itself.
            if (path.equalsIgnoreCase("/Batch")) {
                throw Reply.fail(400, "The request is invalid.", "a batch can't hold a batch");
            }
            Headers headers = new Headers();
            // Copies only these two headers, so cookies and any other headers of the batch never
            // reach a sub-request.
            for (String name : new String[] {"Authorization", "Host"}) {
                if (call.header(name) != null) {
                    headers.set(name, call.header(name));
                }
            }
            // Every sub-request is marked as JSON, whatever its Data holds.
            headers.set("Content-Type", "application/json; charset=utf-8");
            byte[] body = data == null ? new byte[0] : data.getBytes(Charset.forName("UTF-8"));
            // Upper-cases the method with Locale.US, so "post" matches the "POST" route whatever
            // the default locale is.
            Reply reply = mRouter.dispatch(method.toUpperCase(Locale.US), path,
                    query < 0 ? null : resource.substring(query + 1), headers, new ByteArrayInputStream(body));
            results.add(result(reply));
            // Keeps the greatest stamp seen: sub-answers stamped 5, 0 and 12 give 12.
            maximum = Math.max(maximum, maximumTimeStamp(reply));
        }
        JsonObject page = new JsonObject();
        page.add("Results", results);
        page.addProperty("TotalNumberOfPages", 1);
        page.addProperty("MaximumTimeStamp", maximum);
        page.addProperty("TotalResultCount", results.size());
        page.addProperty("Currentpage", 1);
        page.addProperty("PageSize", results.size());
        return Reply.json(200, page);
    }

    /**
     * The MaximumTimeStamp a sub-answer's list carries (a changed listing's stamp), 0 for none.
     */
    private static long maximumTimeStamp(Reply reply) {
        String type = reply.mHeaders.get("Content-Type");
        // Parses the body only when the sub-answer has one and its Content-Type starts with
        // application/json; in any other case the stamp is 0.
        JsonElement body = reply.mBody == null || type == null || !type.startsWith("application/json") ? null
                : new JsonParser().parse(reply.bodyText());
        return body != null && body.isJsonObject() && body.getAsJsonObject().has("MaximumTimeStamp")
                ? body.getAsJsonObject().get("MaximumTimeStamp").getAsLong() : 0;
    }

    /**
     * LanrodexBatchResponse of one sub-answer.
     */
    private static JsonObject result(Reply reply) {
        // Renders the current time as an HTTP date in GMT, with English day and month names.
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject headers = new JsonObject();
        headers.addProperty("Content-Type", reply.mHeaders.get("Content-Type"));
        // Counts the body's bytes, not the characters of the Content text.
        headers.addProperty("Content-Length", String.valueOf(reply.mBody == null ? 0 : reply.mBody.length));
        headers.addProperty("Cache-Control", "no-cache");
        headers.addProperty("Date", http.format(new Date()));
        JsonObject result = new JsonObject();
        result.addProperty("Content", reply.bodyText());
        result.addProperty("StatusCode", reply.mStatus);
        result.addProperty("StatusDescription", REASONS.containsKey(reply.mStatus) ? REASONS.get(reply.mStatus) : "Error");
        result.add("Headers", headers);
        return result;
    }
}
