/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * Sign-in: the public token (AuthenticationApiScenario), the private OAuth 1.0a flow that
 * PrivateAuthenticationApiScenario drives with signpost (request token, authorize page, log-on
 * form, access token), and the check of the OAuth Authorization header on private calls.
 *
 * Public calls (publicCaller) carry the public token in the same kind of header.
 *
 * The private flow, all on this server:
 *  POST /Private/OAuthAccessRequest?scope=..  (oauth_callback, no oauth_token) -> request token
 *  GET  /Private/OAuthAccessRequest?oauth_token=T  -> 302 /Private/Authorize?oauth_token=T
 *  GET  /Private/Authorize?oauth_token=T, not signed in -> 302 /Public/Account/LogOn?ReturnUrl=..
 *  GET  /Public/Account/LogOn?ReturnUrl=..  -> the log-on form
 *  POST /Public/Account/LogOn?ReturnUrl=..  UserName, Password -> session cookie and 302 ReturnUrl,
 *       or the form again with a validation summary
 *  GET  /Private/Authorize?oauth_token=T, signed in -> the verifier as the whole body ("oob")
 *  POST /Private/OAuthAccessRequest  (oauth_token=T, oauth_verifier) -> access token
 */
package com.lanrodex.stubserver;

import com.lanrodex.stubserver.StubState.Consumer;
import com.lanrodex.stubserver.StubState.Token;
import com.lanrodex.stubserver.StubState.User;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class AuthEndpoints {

    public static final String SESSION_COOKIE = "LanrodexAuth";
    public static final String SCOPE_PRIVATE = "API.Private";
    public static final String SCOPE_PRIVATE_INTERNAL = "API.PrivateInternal";

    private final StubState mState;

    public AuthEndpoints(StubState state) {
        mState = state;
    }

    public void register(Router router) {
        router.add("GET", "/Public/SimpleOAuthAccessRequest", this::publicToken);
        router.add("POST", "/Private/OAuthAccessRequest", this::tokenRequest);
        router.add("GET", "/Private/OAuthAccessRequest", this::authorizeWebsite);
        router.add("GET", "/Private/Authorize", this::authorize);
        router.add("GET", "/Public/Account/LogOn", this::logOnForm);
        router.add("POST", "/Public/Account/LogOn", this::logOn);
    }

    /**
     * The signed-in user of a private call, from the access token in its OAuth Authorization
     * header. The token must have been granted the scope of the path: API.PrivateInternal for
     * /PrivateInternal/..., API.Private otherwise. Answers 401 when any of that fails.
     */
    public User user(Call call) {
        Map<String, String> oauth = call.oauth();
        if (oauth.isEmpty()) {
            throw Reply.fail(401, "Authorization has been denied for this request.", "OAuth Authorization header missing");
        }
        Token token = mState.accessToken(oauth.get("oauth_token"));
        if (token == null) {
            throw Reply.fail(401, "Authorization has been denied for this request.", "unknown or expired oauth_token");
        }
        if (!token.mConsumer.mKey.equals(oauth.get("oauth_consumer_key"))) {
            throw Reply.fail(401, "Authorization has been denied for this request.", "oauth_consumer_key does not match the token");
        }
        String scope = call.path().toLowerCase().startsWith("/privateinternal/") ? SCOPE_PRIVATE_INTERNAL : SCOPE_PRIVATE;
        if (!token.hasScope(scope)) {
            throw Reply.fail(401, "Authorization has been denied for this request.", "token lacks scope " + scope);
        }
        return token.mUser;
    }

    /**
     * The consumer of a public call, from the public token in its OAuth Authorization header (the
     * token /Public/SimpleOAuthAccessRequest handed out). Answers 401 when it is missing, unknown,
     * expired or of another consumer.
     */
    public Consumer publicCaller(Call call) {
        Map<String, String> oauth = call.oauth();
        if (oauth.isEmpty()) {
            throw Reply.fail(401, "Authorization has been denied for this request.", "OAuth Authorization header missing");
        }
        Token token = mState.publicToken(oauth.get("oauth_token"));
        if (token == null) {
            throw Reply.fail(401, "Authorization has been denied for this request.", "unknown or expired public oauth_token");
        }
        if (!token.mConsumer.mKey.equals(oauth.get("oauth_consumer_key"))) {
            throw Reply.fail(401, "Authorization has been denied for this request.", "oauth_consumer_key does not match the token");
        }
        return token.mConsumer;
    }

    /**
     * GET /Public/SimpleOAuthAccessRequest?oauth_consumer_key&oauth_nonce&oauth_signature_method
     * &oauth_timestamp&oauth_version&scope&oauth_signature: a public token for a known consumer.
     * The signature must be there but is not checked.
     */
    private Reply publicToken(Call call) {
        Consumer consumer = mState.consumer(call.query("oauth_consumer_key"));
        if (consumer == null) {
            throw Reply.fail(401, "Invalid consumer key.", "oauth_consumer_key");
        }
        for (String name : new String[] {"oauth_nonce", "oauth_timestamp", "oauth_signature", "scope"}) {
            if (isEmpty(call.query(name))) {
                throw Reply.fail(400, "Missing parameter.", name);
            }
        }
        if (!"HMAC-SHA1".equals(call.query("oauth_signature_method"))) {
            throw Reply.fail(400, "Unsupported signature method.", "oauth_signature_method");
        }
        Token token = mState.issuePublicToken(consumer, call.query("scope"));
        return Reply.text(200, "oauth_token=" + encode(token.mToken) + "&oauth_token_secret=" + encode(token.mSecret));
    }

    /**
     * POST /Private/OAuthAccessRequest, signed by signpost. Without oauth_token it hands out a
     * request token for the query's scope; with the request token and its verifier it hands out
     * the access token.
     */
    private Reply tokenRequest(Call call) {
        Map<String, String> oauth = call.oauth();
        Consumer consumer = mState.consumer(oauth.get("oauth_consumer_key"));
        if (consumer == null || isEmpty(oauth.get("oauth_signature"))) {
            return Reply.text(401, "oauth_problem=consumer_key_unknown");
        }
        if (!oauth.containsKey("oauth_token")) {
            String callback = oauth.get("oauth_callback");
            if (isEmpty(callback)) {
                return Reply.text(400, "oauth_problem=parameter_absent&oauth_parameters_absent=oauth_callback");
            }
            String scope = isEmpty(call.query("scope")) ? SCOPE_PRIVATE : call.query("scope");
            Token token = mState.issueRequestToken(consumer, scope, callback);
            return Reply.text(200, "oauth_token=" + encode(token.mToken) + "&oauth_token_secret=" + encode(token.mSecret)
                    + "&oauth_callback_confirmed=true");
        }
        Token requestToken = mState.requestToken(oauth.get("oauth_token"));
        if (requestToken == null || requestToken.mConsumer != consumer) {
            return Reply.text(401, "oauth_problem=token_rejected");
        }
        if (requestToken.mUser == null || !requestToken.mVerifier.equals(oauth.get("oauth_verifier"))) {
            return Reply.text(401, "oauth_problem=permission_unknown");
        }
        Token token = mState.issueAccessToken(requestToken);
        return Reply.text(200, "oauth_token=" + encode(token.mToken) + "&oauth_token_secret=" + encode(token.mSecret));
    }

    /**
     * GET /Private/OAuthAccessRequest?oauth_token=T, the authorization website URL the app hands
     * to signpost: sends the browser on to the authorize page.
     */
    private Reply authorizeWebsite(Call call) {
        Token requestToken = mState.requestToken(call.query("oauth_token"));
        if (requestToken == null) {
            return Reply.html(400, "<html><body><h2>Invalid or expired request token.</h2></body></html>");
        }
        return Reply.redirect("/Private/Authorize?oauth_token=" + encode(requestToken.mToken));
    }

    /**
     * GET /Private/Authorize?oauth_token=T. Not signed in: on to the log-on page, coming back here.
     * Signed in: the token is authorized for the user and the verifier is the whole body for an
     * "oob" callback, or sent to the callback URL otherwise.
     */
    private Reply authorize(Call call) {
        Token requestToken = mState.requestToken(call.query("oauth_token"));
        if (requestToken == null) {
            return Reply.html(400, "<html><body><h2>Invalid or expired request token.</h2></body></html>");
        }
        User user = mState.session(call.cookie(SESSION_COOKIE));
        if (user == null) {
            return Reply.redirect("/Public/Account/LogOn?ReturnUrl="
                    + encode("/Private/Authorize?oauth_token=" + encode(requestToken.mToken)));
        }
        String verifier = mState.authorize(requestToken, user);
        if ("oob".equals(requestToken.mCallback)) {
            return Reply.text(200, verifier);
        }
        String callback = requestToken.mCallback;
        return new Reply(302, null, null).header("Location", callback + (callback.contains("?") ? "&" : "?")
                + "oauth_token=" + encode(requestToken.mToken) + "&oauth_verifier=" + encode(verifier));
    }

    /**
     * GET /Public/Account/LogOn?ReturnUrl=..: the log-on form, posting back to the same URL.
     */
    private Reply logOnForm(Call call) {
        return Reply.html(200, logOnPage(call.query("ReturnUrl"), "", null));
    }

    /**
     * POST /Public/Account/LogOn?ReturnUrl=.. with UserName and Password. Right: a session cookie
     * and a 302 to ReturnUrl (a local path, else "/"). Wrong or missing: the form again, with the
     * errors in a validation summary.
     */
    private Reply logOn(Call call) throws IOException {
        Map<String, String> form = call.form();
        String userName = form.get("UserName") == null ? "" : form.get("UserName");
        String password = form.get("Password") == null ? "" : form.get("Password");
        String returnUrl = call.query("ReturnUrl");

        StringBuilder errors = new StringBuilder();
        if (userName.trim().isEmpty()) {
            errors.append("<li>The User name field is required.</li>");
        }
        if (password.isEmpty()) {
            errors.append("<li>The Password field is required.</li>");
        }
        User user = null;
        if (errors.length() == 0) {
            user = mState.checkPassword(userName, password);
            if (user == null) {
                errors.append("<li>The user name or password provided is incorrect.</li>");
            }
        }
        if (user == null) {
            return Reply.html(200, logOnPage(returnUrl, userName, errors.toString()));
        }
        String target = returnUrl != null && returnUrl.startsWith("/") && !returnUrl.startsWith("//") ? returnUrl : "/";
        return Reply.redirect(target).header("Set-Cookie", SESSION_COOKIE + "=" + mState.openSession(user) + "; path=/");
    }

    /**
     * errors: the <li> items of the validation summary, or null for none.
     */
    private static String logOnPage(String returnUrl, String userName, String errors) {
        String action = "/Public/Account/LogOn" + (returnUrl == null ? "" : "?ReturnUrl=" + encode(returnUrl));
        StringBuilder page = new StringBuilder();
        page.append("<!DOCTYPE html>\n<html>\n<head><title>Log On</title></head>\n<body>\n<h2>Log On</h2>\n");
        page.append("<p>Please enter your user name and password.</p>\n");
        page.append("<form action=\"").append(Reply.Html.escape(action)).append("\" method=\"post\">\n");
        if (errors != null) {
            page.append("<div class=\"validation-summary-errors\"><span>Login was unsuccessful. Please correct the errors and try again.</span><ul>")
                .append(errors).append("</ul></div>\n");
        }
        page.append("<fieldset>\n<legend>Account Information</legend>\n");
        page.append("<label for=\"UserName\">User name</label>\n");
        page.append("<input id=\"UserName\" name=\"UserName\" type=\"text\" value=\"").append(Reply.Html.escape(userName)).append("\" />\n");
        page.append("<label for=\"Password\">Password</label>\n");
        page.append("<input id=\"Password\" name=\"Password\" type=\"password\" />\n");
        page.append("<input type=\"submit\" value=\"Log On\" />\n</fieldset>\n</form>\n</body>\n</html>\n");
        return page.toString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
