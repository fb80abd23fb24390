/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * One incoming request: method, path, path parameters, query, form body, headers, cookies and the
 * OAuth parameters of its Authorization header.
 */
package com.lanrodex.stubserver;

import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {

    private final String mMethod;
    private final Headers mHeaders;
    private final InputStream mBodyIn;
    private final String mPath;
    private final Map<String, String> mPathParams;
    private final Map<String, String> mQuery;
    private byte[] mBody;
    private Map<String, String> mOAuth;

    /**
     * A request from the wire or, for /Batch, one of its sub-requests: rawQuery is the query
     * still percent-encoded, or null.
     */
    Call(String method, String rawQuery, Headers headers, InputStream body, String path, Map<String, String> pathParams) {
        mMethod = method;
        mHeaders = headers;
        mBodyIn = body;
        mPath = path;
        mPathParams = pathParams;
        mQuery = parseForm(rawQuery, "UTF-8");
    }

    public String method() {
        return mMethod;
    }

    /**
     * All request headers, e.g. for handing the Authorization header on to /Batch sub-requests.
     */
    public Headers headers() {
        return mHeaders;
    }

    /**
     * "http://HOST:PORT" as the client addressed this server (its Host header), for links back to
     * it such as e-ticket image URLs.
     */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    /**
     * The decoded path without the query, e.g. "/PrivateInternal/User/Roles".
     */
    public String path() {
        return mPath;
    }

    /**
     * The value a route's {NAME} segment matched, decoded.
     */
    public String pathParam(String name) {
        return mPathParams.get(name);
    }

    /**
     * The first value of a query parameter, decoded, or null.
     */
    public String query(String name) {
        return mQuery.get(name);
    }

    public String header(String name) {
        return mHeaders.getFirst(name);
    }

    /**
     * The value of a cookie sent in any Cookie header, or null.
     */
    public String cookie(String name) {
        List<String> headers = mHeaders.get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /**
     * The body as text, in the charset the Content-Type names (UTF-8 when it names none).
     */
    public String body() throws IOException {
        return new String(bodyBytes(), charset("UTF-8"));
    }

    /**
     * The body read as an application/x-www-form-urlencoded form. Without a charset in the
     * Content-Type it is read as ISO-8859-1, the default of HttpClient's UrlEncodedFormEntity.
     */
    public Map<String, String> form() throws IOException {
        String charset = charset("ISO-8859-1");
        return parseForm(new String(bodyBytes(), charset), charset);
    }

    /**
     * The parameters of an "OAuth ..." Authorization header, names and values percent-decoded and
     * quotes removed; empty when there is no such header. Both the app's own header
     * (name="value",name="value") and signpost's (name="value", name="value") are read.
     */
    public Map<String, String> oauth() {
        if (mOAuth == null) {
            mOAuth = new LinkedHashMap<String, String>();
            String header = header("Authorization");
            if (header != null && header.trim().regionMatches(true, 0, "OAuth ", 0, 6)) {
                for (String part : header.trim().substring(6).split(",")) {
                    int eq = part.indexOf('=');
                    if (eq < 0) {
                        continue;
                    }
                    String value = part.substring(eq + 1).trim();
                    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    mOAuth.put(decode(part.substring(0, eq).trim(), "UTF-8"), decode(value, "UTF-8"));
                }
            }
        }
        return mOAuth;
    }

    private byte[] bodyBytes() throws IOException {
        if (mBody == null) {
            InputStream in = mBodyIn;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            mBody = out.toByteArray();
        }
        return mBody;
    }

    private String charset(String fallback) {
        String type = header("Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return fallback;
    }

    static Map<String, String> parseForm(String text, String charset) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq), charset);
            if (!out.containsKey(name)) {
                out.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1), charset));
            }
        }
        return Collections.unmodifiableMap(out);
    }

    static String decode(String text, String charset) {
        try {
            return URLDecoder.decode(text, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            // a stray "%" is kept as it stands
            return text;
        }
    }
}
