package com.lanrodex.pluginlib.utils;

import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;

/**
 * Process-wide settings held by the single instance from instance(). Values live only in memory
 * and start from the field defaults in each new process.
 */
public class LibConfig {

	/*************************** CONSTANTS ********************************/
    private static final String TAG = "LIB CONFIG";

	/*************************** ATTRIBUTES ********************************/
	
	private int mUserId = -1;
	/**
	 * Stays 2057 until setLcid is called. mUserId starts at -1 and mApplicationId at 0.
	 */
	private int mLcid = 2057;
	private int mApplicationId;
	private String mDeviceId;

    private long mNetworkListingTimeStamp;
	
	/*************************** CONSTRUCTOR *******************************/
	
    /** Private CONSTRUCTOR */	
	private LibConfig()
	{
		
	}

	/*************************** SINGLETON *******************************/
	private static LibConfig mInstance;
	
	/**
	 * static method that retrieve the Singleton instance
	 * @return this class instance
	 */	
	public static LibConfig instance(){
		
		// Created on the first call; later calls return the same object.
		if(mInstance == null)
			mInstance = new LibConfig();
		return mInstance;
	}
	
	/************************** GETTERS AND SETTERS ********************************/


	public int getUserId() {
		return mUserId;
	}

	public void setUserId(int mUserId) {
		this.mUserId = mUserId;
	}

	public int getLcid() {
		return mLcid;
	}

	public void setLcid(int mLcid) {
		this.mLcid = mLcid;
	}

	public int getApplicationId() {
		return mApplicationId;
	}

	public void setApplicationId(int mApplicationId) {
		this.mApplicationId = mApplicationId;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public void setDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}

    public long getNetworkListingTimeStamp()
    {
        return mNetworkListingTimeStamp;
    }

    public void setNetworkListingTimeStamp(long networkListingTimeStamp)
    {
        this.mNetworkListingTimeStamp = networkListingTimeStamp;
    }


    /**
	 * Create a unique string from the bytes of a freshly generated key
	 * followed by the current time. Returns an empty string if no key
	 * could be generated.
	 */
	public String generateUniqueDeviceId(){
        // Stays empty when key generation fails, so callers get "" rather than null.
        String deviceId = "";
        try {
            SecretKey key = Utils.generateKey();
            //Append every key byte as its decimal value
            StringBuilder encryptedStr = new StringBuilder();
            // Each byte is printed as a signed decimal, so negative bytes bring their own minus
            // sign. Bytes {12, -3} at time 1000 give "12-3-1000", so the dash before the time
            // cannot be used to split the id.
            for(Byte keyByte: key.getEncoded()){
                encryptedStr.append(keyByte);
            }
            encryptedStr.append("-");
            encryptedStr.append(System.currentTimeMillis());

            deviceId = encryptedStr.toString();
        } catch (NoSuchAlgorithmException e) {
            JLog.w(TAG, "LibConfig. Error: noSuchAlgorith exception: " + e.getMessage());
            JLog.e(e);
        }
        return deviceId;
	}
	
	
}
