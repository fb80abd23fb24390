package com.lanrodex.api.util;

import android.util.Base64;

import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.utils.JLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers for the API layer: comparisons, null-safe conversions, stream reading and OAuth
 * signing.
 */
public class Utils {

	private static final String UTF_8 = "UTF-8";
	private static final String HMAC_SHA1 = "HmacSHA1";

	/**
	 * Same as the pluginlib helper: equal when both are null, or of the same class and equal.
	 */
	public static boolean compareObjects(Object object, Object objectCompare) {
		return com.lanrodex.pluginlib.utils.Utils.compareObjects(object, objectCompare);
	}

	/**
	 * Same as the pluginlib helper: same class, equal results and equal exceptions.
	 */
	public static boolean compareResponses(Response resp1, Response resp2) {
		return com.lanrodex.pluginlib.utils.Utils.compareResponses(resp1, resp2);
	}

	/**
	 * A null Boolean gives false.
	 */
	public static boolean convertBoolean(Boolean value) {
		return value != null && value.booleanValue();
	}

	/**
	 * A null Integer gives 0.
	 */
	public static int convertInteger(Integer value) {
		return value == null ? 0 : value.intValue();
	}

	/**
	 * Reads the stream as UTF-8 text, keeping line breaks. The stream is not closed. A null stream
	 * gives null; a read error is logged and the text read so far is returned.
	 */
	public static String getStringFromInputStream(InputStream is) {
		if (is == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, UTF_8));
			char[] buffer = new char[4096];
			int read;
			while ((read = reader.read(buffer)) != -1) {
				sb.append(buffer, 0, read);
			}
		} catch (IOException e) {
			JLog.e(e);
		}
		return sb.toString();
	}

	/**
	 * HMAC-SHA1 of data under key, both UTF-8, as Base64 without line breaks.
	 */
	public static String hmacSha1(String data, String key) throws GeneralSecurityException, IOException {
		Mac mac = Mac.getInstance(HMAC_SHA1);
		mac.init(new SecretKeySpec(key.getBytes(UTF_8), HMAC_SHA1));
		return Base64.encodeToString(mac.doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
	}

	/**
	 * The oauth_signature of the public token request (GlobalConstants.URL_TOKEN_REQUEST on the
	 * APIConstants base url), signed as AuthenticationEntity.generatePublicSignature signs, but
	 * with no token: the params sorted, the scope URL-encoded, and the key the encoded secret
	 * followed by "&". Any failure gives an empty signature.
	 */
	public static String getPublicAuthRequestString(String httpVerb, String consumerKey, String consumerSecret,
			String nonce, String timestamp, String scope, String signatureMethod, String version) {
		String signature;
		try {
			List<QueryParam> params = new ArrayList<QueryParam>();
			params.add(new QueryParam(GlobalConstants.PARAM_CONSUMER_KEY_NAME, consumerKey));
			params.add(new QueryParam(GlobalConstants.PARAM_NONCE_NAME, nonce));
			params.add(new QueryParam(GlobalConstants.PARAM_SIGNATURE_METHOD_NAME, signatureMethod));
			params.add(new QueryParam(GlobalConstants.PARAM_TIMESTAMP_NAME, timestamp));
			params.add(new QueryParam(GlobalConstants.PARAM_VERSION_NAME, version));
			params.add(new QueryParam(GlobalConstants.PARAM_SCOPE_NAME, URLEncoder.encode(scope, UTF_8)));
			Collections.sort(params);

			StringBuilder sb = new StringBuilder();
			for (QueryParam param : params) {
				if (sb.length() > 0) {
					sb.append("&");
				}
				sb.append(param.name).append("=").append(param.value);
			}

			String url = APIConstants.getInstance().getBaseUrl() + GlobalConstants.URL_TOKEN_REQUEST;
			String sigBase = httpVerb + "&" + URLEncoder.encode(url, UTF_8) + "&" + URLEncoder.encode(sb.toString(), UTF_8);
			String key = URLEncoder.encode(consumerSecret, UTF_8) + "&";

			signature = hmacSha1(sigBase, key);
		} catch (Exception e) {
			JLog.e(e);
			signature = "";
		}
		return signature;
	}

	/**
	 * A random int from min to max, both included.
	 */
	public static int getRandomInRange(int min, int max) {
		return new Random().nextInt(max - min + 1) + min;
	}
}
