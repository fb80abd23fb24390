/*
 * Builds an OAuth 1.0 style HMAC-SHA1 signature and Authorization header for an API request. The
 * constructor fixes the nonce, timestamp, method, version, scope and API credentials.
 * generateSignatures then takes the URL, token, token secret, verb and query params, derives a
 * nonce tied to the URL, signs the sorted parameter string and writes the header.
 * generatePublicAuthenticationRequest fills the signature from a helper for a GET auth request
 * instead. Query params pile up in mParams, which nothing here clears.
 */
package com.lanrodex.api.framework;

import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.utils.JLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AuthenticationEntity {

    public static final String OAUTH_SIGNATURE_KEY = "oauth_signature";
    public static final String OAUTH_TOKEN_KEY = "oauth_token";
    public static final String OAUTH_VERSION_KEY = "oauth_version";
    public static final String OAUTH_TIMESTAMP_KEY = "oauth_timestamp";
    /**
     * Unlike the other key constants, these two already end in "=", so generateHeader appends no
     * EQUALS after them.
     */
    public static final String OAUTH_CONSUMER_KEY = "oauth_consumer_key=";
    public static final String OAUTH_NONCE_KEY = "oauth_nonce=";
    public static final String OAUTH_SIGNATURE_METHOD_KEY = "oauth_signature_method";
    public static final String SCOPE_KEY = "scope";

    public static final String EQUALS = "=";
    public static final String COMMA = ",";
    public static final String QUESTION_MARK = "?";
    public static final String ESCAPED_QUOTE = "\"";
    public static final String OAUTH = "OAuth ";

    public static final String GET = "GET";

    /**
     * Scopes are joined by "|", and the scope is URL-encoded both in the signed params and in the
     * header.
     */
    public static final String SCOPE_PUBLIC_API = "API.Public|API.Internal";
    public static final String SCOPE_PRIVATE_API = "API.Private";

    private static final String TAG = "AUTHENTICATION ENTITY";

    private String mMethod;
    private String mTimestamp;
    private String mVersion;
    private String mScope;
    private String mNonce;
    private String mSignature;
    private String mToken;
    private String mSecret;
    private String mHeader;
    private String mApiKey;
    private String mApiSecret;
    private String mUsername;
    private String mPassword;

    private String mUrlString;

    /**
     * Collects the caller's params and the OAuth params for signing; generatePublicSignature sorts
     * it in place using QueryParam's ordering.
     */
    private List<QueryParam> mParams = new ArrayList<QueryParam>();

    public AuthenticationEntity(String scope, String key, String secret) {
        mScope = scope;
        // Nonce and timestamp come from the same clock: at 12345678 ms the nonce is "12345678" and
        // the timestamp is "12345" seconds, though the two calls read the clock separately.
        mNonce = String.valueOf(System.currentTimeMillis());
        mMethod = "HMAC-SHA1";
        mTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        mVersion = "1.0";
        mApiKey = key;
        mApiSecret = secret;
    }

    public AuthenticationEntity(String scope, String key, String secret, String username, String password) {
        // mScope is already set by the delegated constructor; the username and password are only
        // stored.
        this(scope, key, secret);
        mScope = scope;
        setUsername(username);
        setPassword(password);
    }

    public void generateSignatures(String requestUrl, String token, String secret, String httpVerb, List<QueryParam> params) {
        String urlString = requestUrl;
        // Drops the query string before signing, so "/v1/items?x=1" becomes "/v1/items" and only
        // params supply query values to the signature.
        if (urlString.contains(QUESTION_MARK)) {
            urlString = urlString.substring(0, urlString.indexOf(QUESTION_MARK));
        }

        JLog.w(TAG, "generateSignatures");
        mUrlString = urlString;
        JLog.w(TAG, "generateSignatures url: " + mUrlString);
        mToken = token;
        JLog.w(TAG, "generateSignatures: token: " + mToken);
        mSecret = secret;
        JLog.w(TAG, "generateSignatures: secret set");

        if (params != null) {
            for (QueryParam param : params) {
                // Null-valued params are left out of the signature. Spaces and commas are
                // percent-encoded in place, which changes the caller's QueryParam objects; other
                // characters are left unchanged here.
                if (param.value != null) {
                    if (param.value.contains(" ")) { 
                        param.value = param.value.replaceAll(" ", "%20");
                    }
                    if (param.value.contains(",")) {
                        param.value = param.value.replaceAll(",", "%2C");
                    }
                    mParams.add(param);
                }
            }
        }

        JLog.w(TAG, "calling generatePublicSignatures");
        // Must run before generateHeader: it replaces mNonce with the nonce derived from the URL,
        // and the header reads mNonce, so the header carries the nonce that was signed.
        mSignature = generatePublicSignature(mApiKey, mNonce, mMethod, mTimestamp, mToken, mVersion, httpVerb, mUrlString, mApiSecret, mSecret);
        JLog.w(TAG, "generateSignatures have signature: " + mSignature);
        // Create the Authorization header
        generateHeader();

    }

    public void generatePublicAuthenticationRequest() {
        // Overwrites mSignature only, using the constant GET verb; mHeader is left as it was.
        mSignature = Utils.getPublicAuthRequestString(GET, mApiKey, mApiSecret, mNonce, mTimestamp, mScope, mMethod, mVersion);
        
    }

    private void generateHeader() {
        try {
            // Builds OAuth oauth_consumer_key="k",oauth_nonce="n",oauth_signature="s",... with
            // quoted, comma-separated values. Signature, token and scope are URL-encoded, while
            // key, nonce, method, timestamp and version go in as stored.
            mHeader = OAUTH + OAUTH_CONSUMER_KEY + ESCAPED_QUOTE + mApiKey + ESCAPED_QUOTE + COMMA + OAUTH_NONCE_KEY + ESCAPED_QUOTE + mNonce + ESCAPED_QUOTE + COMMA
                            + OAUTH_SIGNATURE_KEY + EQUALS + ESCAPED_QUOTE + URLEncoder.encode(mSignature, "UTF-8") + ESCAPED_QUOTE + COMMA + OAUTH_SIGNATURE_METHOD_KEY + EQUALS
                            + ESCAPED_QUOTE + mMethod + ESCAPED_QUOTE + COMMA + OAUTH_TIMESTAMP_KEY + EQUALS + ESCAPED_QUOTE + mTimestamp + ESCAPED_QUOTE + COMMA + OAUTH_TOKEN_KEY + EQUALS
                            + ESCAPED_QUOTE + URLEncoder.encode(mToken, "UTF-8") + ESCAPED_QUOTE + COMMA + OAUTH_VERSION_KEY + EQUALS + ESCAPED_QUOTE + mVersion + ESCAPED_QUOTE
                            + COMMA + SCOPE_KEY + EQUALS + ESCAPED_QUOTE + URLEncoder.encode(mScope, "UTF-8") + ESCAPED_QUOTE;
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, mHeader keeps its previous value.
            e.printStackTrace();
        }

    }

    /**
     * Generates the OAuth HMAC-SHA1 signature; also replaces the stored nonce with one derived from the URL.
     * @return signature, or an empty string on failure
     */
    public String generatePublicSignature(String apiKey, String nonce, String method, String timestamp, String token,
            String version, String httpVerb, String urlString, String apiSecret, String secret) {
        String signature;
        // Example: nonce "1000" and URL "/a" give the decimal hash code of "1000/a" followed by
        // "1000", so different URLs signed at the same moment get different nonces.
        String constNonce = nonce;
        nonce = nonce + urlString;
        nonce = String.valueOf(nonce.hashCode()) + constNonce;
        mNonce = nonce;
        try {
            JLog.w(TAG, "generatePublicSignature");
            StringBuilder sb = new StringBuilder();
            // Seven OAuth params are appended on each call, so mParams is never empty and the last
            // index used below is at least 6.
            mParams.add(new QueryParam("oauth_consumer_key", apiKey));
            mParams.add(new QueryParam("oauth_nonce", nonce));
            mParams.add(new QueryParam(OAUTH_SIGNATURE_METHOD_KEY, method));
            mParams.add(new QueryParam(OAUTH_TIMESTAMP_KEY, timestamp));
            // Token and scope are encoded here, and the joined string is encoded again below, so
            // their special characters end up encoded twice in the base string.
            mParams.add(new QueryParam(OAUTH_TOKEN_KEY, URLEncoder.encode(token, "UTF-8")));
            mParams.add(new QueryParam(OAUTH_VERSION_KEY, version));
            mParams.add(new QueryParam(SCOPE_KEY, URLEncoder.encode(mScope, "UTF-8")));
            Collections.sort(mParams);

            // Joins name=value pairs with "&" between them and none after the last, e.g.
            // "a=1&b=2".
            int size = mParams.size()-1;
            for(int i = 0; i<size; i++) {
                sb.append(mParams.get(i).name).append(EQUALS).append(mParams.get(i).value).append("&");
            }
            sb.append(mParams.get(size).name).append(EQUALS).append(mParams.get(size).value);

            JLog.w(TAG, "########### generate signature 1" + sb.toString());

            StringBuilder sigBase = new StringBuilder();
            // The signature base is the verb, the encoded URL and the encoded parameter string
            // joined by "&".
            sigBase.append(httpVerb).append("&").append(URLEncoder.encode(urlString, "UTF-8")).append("&").append(URLEncoder.encode(sb.toString(), "UTF-8"));

            JLog.w(TAG, "########### generate signature 2" + sigBase.toString());

            StringBuilder key = new StringBuilder();
            // The key is the encoded API secret and the encoded token secret joined by "&". A null
            // secret makes URLEncoder.encode throw, and the catch turns that into an empty
            // signature.
            key.append(URLEncoder.encode(apiSecret, "UTF-8")).append("&").append(URLEncoder.encode(secret, "UTF-8"));

            JLog.w(TAG, "########### generate signature 3");

            signature = Utils.hmacSha1(sigBase.toString(), key.toString());
        } catch (Exception e) {
            JLog.e(e);
            signature = new String();
        }

        return signature;
    }

    /**
     * @return the nonce
     */
    public String getNonce() {
        return mNonce;
    }

    /**
     * @param nonce the nonce to set
     */
    public void setNonce(String nonce) {
        mNonce = nonce;
    }

    /**
     * @return the method
     */
    public String getMethod() {
        return mMethod;
    }

    /**
     * @param method the method to set
     */
    public void setMethod(String method) {
        mMethod = method;
    }

    /**
     * @return the timestamp
     */
    public String getTimestamp() {
        return mTimestamp;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(String version) {
        mVersion = version;
    }

    /**
     * @return the scope
     */
    public String getScope() {
        return mScope;
    }

    /**
     * @param scope the scope to set
     */
    public void setScope(String scope) {
        mScope = scope;
    }

    /**
     * @return the signature
     */
    public String getSignature() {
        return mSignature;
    }

    /**
     * @param signature the signature to set
     */
    public void setSignature(String signature) {
        mSignature = signature;
    }

    /**
     * @return the token
     */
    public String getToken() {
        return mToken;
    }

    /**
     * @param token the token to set
     */
    public void setToken(String token) {
        mToken = token;
    }

    /**
     * @return the secret
     */
    public String getSecret() {
        return mSecret;
    }

    /**
     * @param secret the secret to set
     */
    public void setSecret(String secret) {
        mSecret = secret;
    }

    /**
     * @return the header
     */
    public String getHeader() {
        return mHeader;
    }

    /**
     * @param header the header to set
     */
    public void setHeader(String header) {
        mHeader = header;
    }

    public String getUrlString() {
        return mUrlString;
    }

    public void setUrlString(String urlString) {
        mUrlString = urlString;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String key) {
        mApiKey = key;
    }

    public String getApiSecret() {
        return mApiSecret;
    }

    public void setApiSecret(String secret) {
        mApiSecret = secret;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

}
