/*
 * Holds a currency code, a website price, a proceeds value and an event id, and is the base of V1
 * and V2. Prices stay Strings and are never parsed here. getSource always returns REMOTE. The
 * no-argument constructor leaves the Strings null and the event id 0.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.request.RequestSource;

public class NetworkListingRevalueRequest extends VAMRequest
{

    // region Fields

    private String mCurrencyCode;
    private String mWebsitePrice;
    private String mProceedsValue;
    private int mEventId;

    // endregion Fields

    // region Constructor

    public NetworkListingRevalueRequest()
    {
    }

    /**
     * Base argument order is currencyCode, websitePrice, proceedsValue, eventId. V1 and V2 both
     * call this constructor, each arranging its own parameters into this order.
     */
    public NetworkListingRevalueRequest(String currencyCode, String websitePrice, String proceedsValue,
                                        int eventId)
    {
        mCurrencyCode = currencyCode;
        mWebsitePrice = websitePrice;
        mProceedsValue = proceedsValue;
        mEventId = eventId;
    }

    // endregion Constructor

    // region Accessors

    public String getCurrencyCode()
    {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.mCurrencyCode = currencyCode;
    }

    public String getWebsitePrice()
    {
        return mWebsitePrice;
    }

    public void setWebsitePrice(String websitePrice)
    {
        this.mWebsitePrice = websitePrice;
    }

    public String getProceedsValue()
    {
        return mProceedsValue;
    }

    public void setProceedsValue(String proceedsValue)
    {
        this.mProceedsValue = proceedsValue;
    }

    public int getEventId()
    {
        return mEventId;
    }

    public void setEventId(int eventId)
    {
        this.mEventId = eventId;
    }

    @Override
    public RequestSource getSource()
    {
        return RequestSource.REMOTE;
    }

    // endregion Accessors

}
