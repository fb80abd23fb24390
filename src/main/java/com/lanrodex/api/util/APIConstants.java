package com.lanrodex.api.util;

public class APIConstants {
	
	private static APIConstants mInstance;
	
	/**
	 * Empty until setBaseUrl is called.
	 */
	private String mBaseUrl = "";

	/**
	 * Defaults to true and is replaced by setDebugLevel.
	 */
	public boolean debug = true;

	private APIConstants() {
		
	}

	/**
	 * Created lazily on the first call, and every later call returns the same instance.
	 */
	public static APIConstants getInstance() {
		if (mInstance == null) {
			mInstance = new APIConstants();
		}
		return mInstance;
	}

	/**
	 * Returns the base url used for API endpoints.
	 */
	public String getBaseUrl() {
		return mBaseUrl;
	}

	/**
	 * Sets the base url used for API endpoints.
	 * 
	 * @param mBaseUrl
	 */
	public void setBaseUrl(String mBaseUrl) {
		this.mBaseUrl = mBaseUrl;
	}

    public void setDebugLevel(boolean debug) {
        this.debug = debug;
    }
	
	//HTTP STATUS
	public static final int HTTP_STATUS_200 = 200;
    public static final int HTTP_STATUS_204 = 204; //No content - success
    public static final int HTTP_STATUS_404 = 404; //Not found
    public static final int HTTP_STATUS_400 = 400; //Bad Request
    public static final int HTTP_STATUS_500 = 500; //Server Error Fail
    public static final int HTTP_STATUS_405 = 405; //Method not allowed
    public static final int HTTP_STATUS_403 = 403;
    public static final int HTTP_STATUS_401 = 401;
}
