package com.lanrodex.pluginlib.exception;

/**
 * This is used to represent the error for a request.
 *
 */
public class ScenarioException {

    /**
     * Error code for Http where the response from the server is null
     */
    public static final int HTTP_ERROR_CODE_900_NULL = 900;

    /**
     * Error code for Http where the result from the server is null
     */
    public static final int HTTP_ERROR_CODE_901_NULL_RESULT = 901;

    /**
     * Error code for Http when server validation fails
     * i.e the incorrect or no paramters were sent to the
     * server.
     */
    public static final int HTTP_ERROR_CODE_902_INCORRECT_VALIDATION = 902;

    /**
     * Error code for Http when there is an unknown exception in the Manager code when
     * trying to post to the server
     */
    public static final int HTTP_ERROR_CODE_903_UNKNOWN_EXCEPTION = 903;

    /**
     * Error code for Http where the response format from the server is invalid
     */
    public static final int HTTP_ERROR_CODE_904_INVALID_RESPONSE_TYPE = 904;

    /**
     * Error code for Http where the action sent to the server was not able to handle
     * by the server
     */
    public static final int HTTP_ERROR_CODE_905_INVALID_ACTION = 905;

    /**
     * Error code for Http where the response string from the request is empty
     */
    public static final int HTTP_ERROR_CODE_906_INVALID_EMPTY_RESULT = 906;

    /**
     * Error code for Http where the response string set for listing address is empty
     */
    public static final int HTTP_ERROR_CODE_907_INVALID_EMPTY_ADDRESS_LIST = 907;

    /**
     * Error code for Http where the response string set for listing dates is empty
     */
    public static final int HTTP_ERROR_CODE_908_INVALID_EMPTY_DATE_LIST = 908;

    /**
     * Error code for Http where the response string from listing image urls is empty
     */
    public static final int HTTP_ERROR_CODE_909_INVALID_EMPTY_IMAGE_URL_LIST = 909;

    /**
     * Error code for Http where the response string from server when a post transaction for
     * a buy ticket request fails
     */
    public static final int TRANSACTION_EDIT_FAILED = 910;

    /**
     * Error code for Http where the response string from server when a post transaction for
     * a buy ticket request fails because the status has since been changed.
     */
    public static final int TRANSACTION_EDIT_FAILED_STATUS_CHANGED = 911;

    /**
     * Error code for Http where the response string from server when the status for
     * a post buy ticket request returns null
     */
    public static final int TRANSACTION_EDIT_FAILED_NO_STATUS = 912;

    /**
     * Error code for Http when a user selects reject for a buy ticket request and the expiry has
     * passed.
     */
    public static final int TRANSACTION_EDIT_FAILED_REJECT_EXPIRED = 913;

    /**
     * Error code for Http where there was no e ticket images from listing on model
     * or from response for edit transaction eticket request
     */
    public static final int TRANSACTION_NO_ETICKET_IMAGES_ERROR = 914;

    /**
     * Error code for Http where the response string from server when an put listing fails
     */
    public static final int LISTING_UPDATE_ERROR = 915;

    /**
     * Error code for Http where we couldn't connect to the provided url
     */
    public static final int HTTP_ERROR_CODE_950_UNKNOWN_HOST = 950;

    /**
     * Error code for HttpStatus.SC_BAD_REQUEST = 400;
     */
    public static final int HTTP_ERROR_CODE_400_BAD_REQUEST = 400;

    /**
     * Error code for HttpStatus.SC_UNAUTHORIZED = 401;
     */
    public static final int HTTP_ERROR_CODE_401_UNAUTHORISED = 401;

    /**
     * Error code for HttpStatus.SC_FORBIDDEN = 403;
     */
    public static final int HTTP_ERROR_CODE_403_FORBIDDEN = 403;

    /**
     * Error code for HttpStatus.SC_NOT_FOUND = 404;
     */
    public static final int HTTP_ERROR_CODE_404_NOT_FOUND = 404;

    /**
     * Error code for HttpStatus.SC_REQUEST_TIMEOUT = 408;
     */
    public static final int HTTP_ERROR_CODE_408_REQUEST_TIMEOUT = 408;

    /**
     * Error code for HttpStatus.SC_INTERNAL_SERVER_ERROR = 500;
     */
    public static final int HTTP_ERROR_CODE_500_INTERNAL_SERVER_ERROR = 500;

    public static final String EXTENDED_REASON_NULL_RESPONSE = "";

    public static final String REASON_NULL_RESPONSE = "Response returned is null";

    /**
     * The error codes for the exception.
     */
    int mErrorCode;

    /**
     * A reason as to why the exception occurred.
     */
    String mReason;

    /**
     * A extended reason as to why the error occurred.
     */
    String mExtendedReason;

    /**
     * errorCode holds either a library code from 900 upwards or one of the HTTP statuses 400 to
     * 500 declared above. The two ranges don't overlap, so one int field can hold either. Either
     * reason may be null.
     */
    public ScenarioException(int errorCode, String reason, String extendedReason) {
        mErrorCode = errorCode;
        mReason = reason;
        mExtendedReason = extendedReason;
    }

    // Public Methods

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * These setters change the text that equals compares, so changing a field changes equality.
     */
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public String getExtendedReason() {
        return mExtendedReason;
    }

    public void setExtendedReason(String extendedReason) {
        mExtendedReason = extendedReason;
    }

    //Override String ToString
    @Override
    public String toString(){
        // The code is always printed. Each reason is printed only when non-null. For example, code
        // 404 with reason "Not found" and no extended reason gives "mErrorCode: 404, mReason: Not
        // found".
        StringBuilder builder = new StringBuilder();
        builder.append("mErrorCode: ").append(mErrorCode);

        // A null reason is left out instead of being printed as the word null.
        if(mReason != null){
            builder.append(", ").append("mReason: ").append(mReason);
        }

        if(mExtendedReason != null){
            builder.append(", ").append("mExtendedReason: ").append(mExtendedReason);
        }

        return builder.toString();
    }

    // Equal when the string representations match
    @Override
    public boolean equals(Object obj){
        // Equal when code and reasons produce the same text. Because null reasons are omitted, two
        // exceptions with the same code and no reasons are equal. Any object with identical
        // toString text also compares equal.
        if(obj == null){
            return false;
        }
        return this.toString().equals(obj.toString());
    }

    // Hash of the string representation, consistent with equals
    @Override
    public int hashCode(){
        return this.toString().hashCode();
    }

}
