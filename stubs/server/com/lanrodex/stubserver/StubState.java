/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * The server's state, kept in memory and seeded from seed.json: API consumers (key and secret),
 * users (name, password, roles), and the tokens and sign-in sessions handed out while it runs.
 * Later issues add their own sections to the seed and to this class.
 */
package com.lanrodex.stubserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubState {

    /**
     * Tokens live for a day, as the app assumes (PublicAuthority and PrivateAuthority timeouts).
     */
    public static final long TOKEN_LIFETIME_MS = 86400000L;

    public static class Consumer {
        @SerializedName("Key")
        public String mKey;

        @SerializedName("Secret")
        public String mSecret;
    }

    public static class User {
        @SerializedName("Id")
        public int mId;

        @SerializedName("UserName")
        public String mUserName;

        @SerializedName("Password")
        public String mPassword;

        @SerializedName("FirstName")
        public String mFirstName;

        @SerializedName("LastName")
        public String mLastName;

        @SerializedName("Email")
        public String mEmail;

        @SerializedName("Roles")
        public List<String> mRoles = new ArrayList<String>();
    }

    /**
     * The shape of seed.json.
     */
    static class Seed {
        @SerializedName("Consumers")
        List<Consumer> mConsumers = new ArrayList<Consumer>();

        @SerializedName("Users")
        List<User> mUsers = new ArrayList<User>();
    }

    /**
     * A public, request or access token. A request token gains mUser and mVerifier once a signed-in
     * user authorizes it; an access token carries the user it was authorized by.
     */
    public static class Token {
        public String mToken;
        public String mSecret;
        public Consumer mConsumer;
        /**
         * The granted scopes, e.g. [API.Private, API.PrivateInternal].
         */
        public List<String> mScopes;
        public String mCallback;
        public String mVerifier;
        public User mUser;
        public long mExpiry;

        public boolean hasScope(String scope) {
            return mScopes.contains(scope);
        }
    }

    private final Map<String, Consumer> mConsumers = new HashMap<String, Consumer>();
    private final List<User> mUsers;
    private final Map<String, Token> mPublicTokens = new HashMap<String, Token>();
    private final Map<String, Token> mRequestTokens = new HashMap<String, Token>();
    private final Map<String, Token> mAccessTokens = new HashMap<String, Token>();
    private final Map<String, User> mSessions = new HashMap<String, User>();
    private final SecureRandom mRandom = new SecureRandom();

    StubState(Reader seed) {
        Seed data = new Gson().fromJson(seed, Seed.class);
        for (Consumer consumer : data.mConsumers) {
            mConsumers.put(consumer.mKey, consumer);
        }
        mUsers = data.mUsers;
    }

    public synchronized Consumer consumer(String key) {
        return key == null ? null : mConsumers.get(key);
    }

    /**
     * User names match ignoring case; passwords must match exactly. Null when either is wrong.
     */
    public synchronized User checkPassword(String userName, String password) {
        for (User user : mUsers) {
            if (user.mUserName.equalsIgnoreCase(userName.trim())) {
                return user.mPassword.equals(password) ? user : null;
            }
        }
        return null;
    }

    public synchronized Token issuePublicToken(Consumer consumer, String scope) {
        Token token = newToken(consumer, scope);
        mPublicTokens.put(token.mToken, token);
        return token;
    }

    public synchronized Token issueRequestToken(Consumer consumer, String scope, String callback) {
        Token token = newToken(consumer, scope);
        token.mCallback = callback;
        mRequestTokens.put(token.mToken, token);
        return token;
    }

    /**
     * An unexpired request token, or null.
     */
    public synchronized Token requestToken(String token) {
        return live(mRequestTokens, token);
    }

    /**
     * Marks the request token as authorized by the user and returns its verifier; a token already
     * authorized by the same user keeps its verifier.
     */
    public synchronized String authorize(Token requestToken, User user) {
        if (requestToken.mUser != user) {
            requestToken.mUser = user;
            requestToken.mVerifier = newId(8);
        }
        return requestToken.mVerifier;
    }

    /**
     * Trades an authorized request token for an access token of the same user, consumer and
     * scopes. The request token can be traded once.
     */
    public synchronized Token issueAccessToken(Token requestToken) {
        mRequestTokens.remove(requestToken.mToken);
        Token token = newToken(requestToken.mConsumer, null);
        token.mScopes = requestToken.mScopes;
        token.mUser = requestToken.mUser;
        mAccessTokens.put(token.mToken, token);
        return token;
    }

    /**
     * An unexpired access token, or null.
     */
    public synchronized Token accessToken(String token) {
        return live(mAccessTokens, token);
    }

    /**
     * An unexpired public token, or null.
     */
    public synchronized Token publicToken(String token) {
        return live(mPublicTokens, token);
    }

    public synchronized String openSession(User user) {
        String id = newId(16);
        mSessions.put(id, user);
        return id;
    }

    public synchronized User session(String id) {
        return id == null ? null : mSessions.get(id);
    }

    private Token live(Map<String, Token> tokens, String token) {
        Token found = token == null ? null : tokens.get(token);
        if (found != null && found.mExpiry < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return found;
    }

    /**
     * scope is a "|"-separated list such as "API.Private|API.PrivateInternal".
     */
    private Token newToken(Consumer consumer, String scope) {
        Token token = new Token();
        token.mToken = newId(16);
        token.mSecret = newId(16);
        token.mConsumer = consumer;
        token.mScopes = scope == null ? new ArrayList<String>() : Arrays.asList(scope.split("\\|"));
        token.mExpiry = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        return token;
    }

    private String newId(int bytes) {
        byte[] random = new byte[bytes];
        mRandom.nextBytes(random);
        StringBuilder out = new StringBuilder();
        for (byte b : random) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }
}
