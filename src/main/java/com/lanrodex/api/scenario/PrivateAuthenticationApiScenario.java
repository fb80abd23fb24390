/*
 * Signs a user into the private API with a three-legged OAuth flow run by the signpost library. It
 * gets a request token with the "oob" callback and downloads the authorization page. It then cuts
 * the login form's action path out of that page, posts the user's credentials there, and trades
 * the login reply for an access token. doAuthorisation runs this, calling makeGetConnection, then
 * doLoginPost, and updatePrivateAuthorityInstance only on success. Every outcome is written into
 * the one AuthenticationResponse made by the constructor.
 */
package com.lanrodex.api.scenario;

import com.newrelic.agent.android.instrumentation.HttpInstrumentation;
import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.request.Private.PrivateAuthenticationApiRequest;
import com.lanrodex.api.response.AuthenticationResponse;
import com.lanrodex.api.util.APIConstants;
import com.lanrodex.api.util.GlobalConstants;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.utils.JLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ProtocolException;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

public class PrivateAuthenticationApiScenario implements ApiScenario {
	private static final String TAG = "PRIVATE_AUTHENTICATION_API_SCENARIO";

	private PrivateAuthenticationApiRequest mRequest;
	/**
	 * Created once in the constructor; every doAuthorisation run writes into this same object, and
	 * performAuthentication hands it back.
	 */
	private AuthenticationResponse mResponse;
	private LanrodexApiPrivate mApi;

	/**
	 * Milliseconds, used as both the connect timeout and the socket read timeout of each request,
	 * so a stalled call can wait up to 30 seconds at each stage.
	 */
	public static final int TIMEOUT = 30000;

	/**
	 * Scope sent with the request-token call; URL-encoding turns the pipe into %7C, giving the
	 * query value API.Private%7CAPI.PrivateInternal.
	 */
	public static final String API_PRIVATE_AUTH_SCOPE = "API.Private|API.PrivateInternal";

	public static final String PRIVATE_OAUTH_ACCESS_REQUEST_SCOPE = "/Private/OAuthAccessRequest?scope=";
	public static final String PRIVATE_OAUTH_ACCESS_REQUEST = "/Private/OAuthAccessRequest";
	public static final String OAUTH_PARAM_SECRET_STRING = "_secret=";
	public static final String OAUTH_PARAM_NAME = "&oauth";
	/**
	 * Relative prefix that a Location header must start with for the redirect handler in
	 * doLoginPost to follow it.
	 */
	public static final String PRIVATE_AUTHORIZE_URL = "/Private/Authorize?";
	/**
	 * Together with PUBLIC_LOGON_STRING_END this brackets the form action in the authorization
	 * page; the start marker stays in the extracted path and the end marker is dropped.
	 */
	public static final String PUBLIC_ACCOUNT_LOG_ON = "/Public/Account/LogOn?";
	public static final String USER_NAME = "UserName";
	public static final String PASSWORD = "Password";
	public static final String PUBLIC_LOGON_STRING_END = "\" method=\"post\"";
	/**
	 * Start of the validation summary block, whose presence in the login reply marks rejected
	 * credentials; the tag constants below are stripped from it to leave plain text.
	 */
	public static final String DIV_CLASS_VALIDATION_SUMMARY_ERRORS_SPAN = "<div class=\"validation-summary-errors\"><span>";
	public static final String UL_LI = "<ul><li>";
	public static final String LI_END = "</li>";
	public static final String UL_END = "</ul>";
	public static final String SPAN_END = "</span>";
	public static final String DIV = "</div>";
	public static final String UL_DIV = "</ul></div>";
	public static final String LOCATION = "location";
	public static final String NEW_LINE = "\n";

    public PrivateAuthenticationApiScenario(LanrodexApiPrivate api, PrivateAuthenticationApiRequest requestParams) {
		mRequest = requestParams;
		mApi = api;
		mResponse = new AuthenticationResponse();
	}

	/**
	 * Runs the same flow as perform, but also returns the shared response so the caller can read
	 * the outcome directly.
	 */
	public AuthenticationResponse performAuthentication() {
		if (APIConstants.getInstance().debug) JLog.w(TAG, " inside performAuthentication.");
		doAuthorisation();
		if (APIConstants.getInstance().debug)
			JLog.w(TAG, " after DO performAuthentication: " + mResponse.toString());
		return mResponse;
	}

	/**
	 * Same flow as performAuthentication, but the outcome is left in the response object instead
	 * of being returned.
	 */
	@Override
	public void perform() {
		if (APIConstants.getInstance().debug) JLog.w(TAG, " inside perform.");
		doAuthorisation();
		if (APIConstants.getInstance().debug) JLog.w(TAG, " after DO perform: " + mResponse.toString());

	}

	/**
	 * Every exception is caught here. Not-authorized, signing and expectation failures map to 401,
	 * connection failures map to 950,
	 * and login validation errors map to 403. Any other failure is only logged, and this method
	 * sets neither a result nor an exception.
	 */
	private void doAuthorisation() {
		OAuthProvider mProvider = null;
		OAuthConsumer mConsumer = null;
		JLog.w(TAG, "API USERNAME: " + mRequest.getApiKey());

        // Holds the app key and secret; signpost stores the request token and later the access
        // token on this consumer, which is where updatePrivateAuthorityInstance reads them.
        mConsumer = new DefaultOAuthConsumer(mRequest.getApiKey(), mRequest.getApiSecret());

		try {
			// The request-token URL carries the encoded scope query, while the access-token and
			// authorization URLs are both the plain OAuthAccessRequest path.
			mProvider = new CommonsHttpOAuthProvider(GlobalConstants.URL_API_REQUEST_BASE
					+ PRIVATE_OAUTH_ACCESS_REQUEST_SCOPE
					+ URLEncoder.encode(API_PRIVATE_AUTH_SCOPE, "UTF-8"),
					GlobalConstants.URL_API_REQUEST_BASE + PRIVATE_OAUTH_ACCESS_REQUEST, String.format(
							GlobalConstants.URL_API_REQUEST_BASE + PRIVATE_OAUTH_ACCESS_REQUEST));
		} catch (UnsupportedEncodingException e) {
			JLog.e(e);
		}

		try {
			// "oob" requests out-of-band verification with no callback; the returned URL is the
			// authorization page with the request token attached, and the consumer now holds that
			// request token for the later exchange.
			String url = mProvider.retrieveRequestToken(mConsumer, "oob");

			if (APIConstants.getInstance().debug) JLog.w(TAG, "Retrieve private Request Token URL: " + url);

			// Example: a page containing action="/Public/Account/LogOn?ReturnUrl=x" method="post"
			// is cut below to /Public/Account/LogOn?ReturnUrl=x; if either marker is missing,
			// substring throws and only the general catch logs it.
			String result = makeGetConnection(url);

			// Extract the login form action from the returned page
			result = result.substring(result.indexOf(PUBLIC_ACCOUNT_LOG_ON),
					result.indexOf(PUBLIC_LOGON_STRING_END));

			if (APIConstants.getInstance().debug) JLog.w(TAG, "result created: " + result);

			JLog.w(TAG, "API USERNAME: " + mRequest.getUsername());

			// The field names UserName and Password must match the login form's inputs;
			// doLoginPost form-encodes them.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(USER_NAME, mRequest.getUsername()));
			params.add(new BasicNameValuePair(PASSWORD, mRequest.getPassword()));

			// The path taken from the form is relative; doLoginPost prefixes the base URL.
			String loginResponse = doLoginPost(result, params);

			// The validation block appears only when the server rejected the login; otherwise the
			// body is used as the verifier.
			if (loginResponse.contains(DIV_CLASS_VALIDATION_SUMMARY_ERRORS_SPAN)) {
				String errorMessage2;
                StringBuilder builder = new StringBuilder();
				// Example: <div class="validation-summary-errors"><span>Login
				// failed.</span><ul><li>Bad password</li></ul></div> is cut before </ul></div> and
				// loses its opening markup. The text before </span> gives "Login failed.", the
				// rest with tags removed gives "Bad password", and the two are joined by a
				// newline. If a marker is missing, substring throws and only the general catch
				// logs it.
				String errors = loginResponse.substring(loginResponse
						.indexOf(DIV_CLASS_VALIDATION_SUMMARY_ERRORS_SPAN));

				errors = errors.substring(0, errors.indexOf(UL_DIV));
				errors = errors.replace(DIV_CLASS_VALIDATION_SUMMARY_ERRORS_SPAN, "");

				String errorMessage = errors.substring(0, errors.indexOf(SPAN_END));
                builder.append(errorMessage.trim());

				errors = errors.substring(errors.indexOf(SPAN_END));
				errors = errors.replace(SPAN_END, "");
				errors = errors.replace(UL_LI, "");
				errors = errors.replace(LI_END, "");
				errors = errors.replace(UL_END, "");
				errors = errors.replace(DIV, "");

				errorMessage2 = errors.trim();
                builder.append(NEW_LINE);
                builder.append(errorMessage2);

				// The same text is passed as both message arguments of the exception.
				mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_403_FORBIDDEN, builder.toString(), builder.toString()));
			} else {
				// The whole login reply body is passed as the OAuth verifier; on success signpost
				// replaces the consumer's request token with the access token and secret.
				mProvider.retrieveAccessToken(mConsumer, loginResponse);

				if (APIConstants.getInstance().debug) JLog.w(TAG, "Token: " + mConsumer.getToken());

				// Reached only when the access-token exchange did not throw, so a result is set
				// only after the full flow succeeds.
				updatePrivateAuthorityInstance(mConsumer);
			}

		} catch (OAuthMessageSignerException e) {
			mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_401_UNAUTHORISED, "Unable to authorise this account. Please try again later.",
                    "OAuthMessageSignerException"));
			JLog.e(e);
		} catch (OAuthNotAuthorizedException e) {
			mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_401_UNAUTHORISED, "Unable to authorise this account. Please try again later.",
                    "OAuthNotAuthorizedException"));
			JLog.e(e);
		} catch (OAuthExpectationFailedException e) {
			mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_401_UNAUTHORISED, "Unable to authorise this account. Please try again later.",
                    "OAuthExpectationFailedException"));
			JLog.e(e);
		} catch (OAuthCommunicationException e) {
			// Covers communication failures in either token call; IOExceptions in the plain GET
			// and POST are caught inside those helpers instead.
			mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_950_UNKNOWN_HOST, "Unable to connect. Please check you have an internet connection", "OAuthCommunicationException"));
			JLog.e(e);
		} catch (Exception e) {
			JLog.e(e);
		}
	}

	@Override
	public String setSigningStrategy() {
		return null;
	}

	/**
	 * Copies the access token and secret from the consumer; the timeout is absolute epoch
	 * milliseconds, so at now = 1,000,000 it becomes 87,400,000.
	 */
	private void updatePrivateAuthorityInstance(OAuthConsumer consumer) {
		PrivateAuthority pAuth = new PrivateAuthority();
		pAuth.setToken(consumer.getToken());
		pAuth.setSecret(consumer.getTokenSecret());
		// 24 hours from now
		pAuth.setTimeout(new Date().getTime() + 86400000L);

		this.mResponse.setResult(pAuth);
	}

	/**
	 * Downloads the body of url on a fresh client. The status code is only logged, so a body is
	 * returned whatever the status; on IOException the result is null.
	 */
	private String makeGetConnection(String url) {
		HttpParams httpParameters;
		HttpClient httpclient;
		HttpRequestBase http;
		HttpResponse response;
		String result = null;

		httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);

		httpclient = new DefaultHttpClient(httpParameters);
		http = new HttpGet(url);
		http.setHeader("Content-Type", "application/json");

		try {
			if(!(httpclient instanceof HttpClient)) {
				response = httpclient.execute(http);
			} else {
				response = HttpInstrumentation.execute(httpclient, http);
			}

			StatusLine statusLineToken = response.getStatusLine();

			if (APIConstants.getInstance().debug)
				JLog.w(TAG, "Status Code: " + statusLineToken.getStatusCode());

			ByteArrayOutputStream out = new ByteArrayOutputStream();

			response.getEntity().writeTo(out);
			out.close();

			// ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
			result = out.toString();

		} catch (IOException e) {
			JLog.e(e);
		} finally {
			// Runs on success or failure and releases this call's connections; each call builds a
			// new client, so none is reused.
			httpclient.getConnectionManager().shutdown();
		}

		return result;
	}

	/**
	 * Posts the form-encoded pairs to the base URL plus the relative path and returns the body of
	 * the final response, or null on IOException. It uses its own client, so no cookies carry over
	 * from the earlier GET.
	 */
	private String doLoginPost(String url, List<NameValuePair> pairs) {
		HttpRequestBase httpLogin;
		HttpResponse response;
		String result = null;

		if (APIConstants.getInstance().debug) JLog.w(TAG, "POST URL: "
				+ APIConstants.getInstance().getBaseUrl() + url);

		httpLogin = new HttpPost(APIConstants.getInstance().getBaseUrl() + url);
		httpLogin.addHeader("Content-Type", "application/x-www-form-urlencoded");

		// If the entity cannot be built, the error is logged and the POST is sent without a body.
		try {
			((HttpPost) httpLogin).setEntity(new UrlEncodedFormEntity(pairs));
		} catch (Exception e) {
			JLog.e(e);
		}

		HttpParams httpparameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpparameters, TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpparameters, TIMEOUT);

		DefaultHttpClient httpclient = new DefaultHttpClient(httpparameters);

		// Only follow redirects to the private authorize page
		httpclient.setRedirectHandler(new RedirectHandler() {

			@Override
			public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
				// Needs a non-null response and a Location value starting with
				// /Private/Authorize?; any other redirect, absolute URLs included, is not
				// followed, and that response's own body is returned.
				if (response != null && response.getFirstHeader(LOCATION) != null
						&& response.getFirstHeader(LOCATION).getValue() != null
						&& response.getFirstHeader(LOCATION).getValue().startsWith(PRIVATE_AUTHORIZE_URL)) {
					return true;
				}

				return false;
			}

			@Override
			public URI getLocationURI(HttpResponse response, HttpContext context)
					throws ProtocolException {
				URI uri;

				if (response.getFirstHeader(LOCATION).getValue() == null) {
					uri = null;
				} else {
					// The relative Location gets the base URL in front, e.g.
					// /Private/Authorize?oauth_token=t becomes the base URL followed by that path.
					String url = APIConstants.getInstance().getBaseUrl()
							+ response.getFirstHeader(LOCATION).getValue();

					if (APIConstants.getInstance().debug) JLog.w(TAG, "location header: " + url);

					if (url.startsWith(PRIVATE_AUTHORIZE_URL)) {
						uri = URI
								.create(APIConstants.getInstance().getBaseUrl() + url);
					} else {
						uri = URI.create(url);
					}
				}

				return uri;
			}

		});

		try {
            if (!(httpclient instanceof HttpClient)) {
                response = httpclient.execute(httpLogin);
            } else {
                response = HttpInstrumentation.execute(httpclient, httpLogin);
            }
			StatusLine statusLineLogin = response.getStatusLine();

			if (APIConstants.getInstance().debug)
				JLog.w(TAG, "Status Code: " + statusLineLogin.getStatusCode());

			ByteArrayOutputStream outLogin = new ByteArrayOutputStream();

			response.getEntity().writeTo(outLogin);
			outLogin.close();

			// Decoded with the platform default charset, the same as in makeGetConnection.
			result = outLogin.toString();

			if (APIConstants.getInstance().debug)
				JLog.w(TAG, "result from doLoginPost created: " + result);

		} catch (IOException e) {
			JLog.e(e);
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return result;
	}
}
