/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * A tiny router: routes are (method, path pattern, handler) tried in the order added. A pattern
 * segment "{NAME}" matches one path segment, "Revalue{VALUE}" a segment starting with "Revalue";
 * literal segments match ignoring case. A path known under another method answers 405, an unknown
 * path 404.
 */
package com.lanrodex.stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Router {

    public interface Handler {
        Reply handle(Call call) throws IOException;
    }

    private final List<Route> mRoutes = new ArrayList<Route>();

    public Router add(String method, String pattern, Handler handler) {
        mRoutes.add(new Route(method, pattern, handler));
        return this;
    }

    Reply dispatch(HttpExchange exchange) {
        return dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), exchange.getRequestBody());
    }

    /**
     * Answers one request given by its parts; /Batch hands its sub-requests in here.
     */
    Reply dispatch(String method, String path, String rawQuery, Headers headers, InputStream body) {
        String[] segments = split(path);
        boolean pathKnown = false;
        for (Route route : mRoutes) {
            Map<String, String> params = route.match(segments);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (!route.mMethod.equalsIgnoreCase(method)) {
                continue;
            }
            StringBuilder decoded = new StringBuilder();
            for (String segment : segments) {
                decoded.append('/').append(segment);
            }
            try {
                return route.mHandler.handle(new Call(method, rawQuery, headers, body,
                        decoded.length() == 0 ? "/" : decoded.toString(), params));
            } catch (Reply.Failure failure) {
                return failure.mReply;
            } catch (Exception e) {
                e.printStackTrace();
                return Reply.error(500, "An error has occurred.", String.valueOf(e));
            }
        }
        if (pathKnown) {
            return Reply.error(405, "The requested resource does not support http method '"
                    + method + "'.", path);
        }
        return Reply.error(404, "No HTTP resource was found that matches the request URI.", path);
    }

    /**
     * "/a/b%20c/" gives ["a", "b c"].
     */
    private static String[] split(String path) {
        List<String> out = new ArrayList<String>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                out.add(Call.decode(segment, "UTF-8"));
            }
        }
        return out.toArray(new String[out.size()]);
    }

    private static class Route {
        final String mMethod;
        final String[] mSegments;
        final Handler mHandler;

        Route(String method, String pattern, Handler handler) {
            mMethod = method;
            mSegments = split(pattern);
            mHandler = handler;
        }

        /**
         * The captured {NAME} values, or null when the path does not fit.
         */
        Map<String, String> match(String[] path) {
            if (path.length != mSegments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<String, String>();
            for (int i = 0; i < path.length; i++) {
                String pattern = mSegments[i];
                int open = pattern.indexOf('{');
                if (open >= 0 && pattern.endsWith("}")) {
                    String prefix = pattern.substring(0, open);
                    if (path[i].length() <= prefix.length() || !path[i].regionMatches(true, 0, prefix, 0, prefix.length())) {
                        return null;
                    }
                    params.put(pattern.substring(open + 1, pattern.length() - 1), path[i].substring(prefix.length()));
                } else if (!pattern.equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }
}
