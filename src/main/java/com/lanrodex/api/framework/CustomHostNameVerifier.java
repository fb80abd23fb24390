/*
 * Checks TLS hostnames by handing each one to the platform's default HttpsURLConnection verifier,
 * so every result matches that default.
 */
package com.lanrodex.api.framework;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class CustomHostNameVerifier implements HostnameVerifier {

    // Delegates to the platform's standard hostname verification
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
