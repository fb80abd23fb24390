/*
 * Requests market listings for one listing, event and currency, asking for the Id, Section,
 * AvailableTickets and DefaultCurrentPrice fields. setValues picks a mode from the argument count.
 * Three arguments set listing id, event id and currency and select listings mode; two arguments
 * set a filter type and value and select filter mode. getRequest builds a MarketListingsRequest
 * from the stored fields, sent to the remote source, only when listings mode is active.
 */
package com.lanrodex.pluginui.controller.vam;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.qualifier.ListingsScenario;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.vam.MarketListingsRequest;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;

import java.util.Arrays;

import javax.inject.Inject;

public class MarketListingController extends BaseObservableController {
    private static final String TAG =
          "com.lanrodex.sellertool.release.OBSERVABLE_MARKET_LISTING_CONTROLLER";
    private static final String FIELD_ID = "Id";
    private static final String FIELD_SECTION = "Section";
    private static final String FIELD_AVAILABLE_TICKETS = "AvailableTickets";
    private static final String FIELD_CURRENT_PRICE = "DefaultCurrentPrice";
    /**
     * These values are held in mRequestType. Listings mode is the default until setValues receives
     * exactly two arguments.
     */
    private static final int REQUEST_TYPE_LISTINGS = 1;
    private static final int REQUEST_TYPE_FILTER = 2;

    private int mListingId;
    private int mEventId;
    private String mCurrency;
    private int mRequestType = REQUEST_TYPE_LISTINGS;
    private int mFilterType;
    private Object mFilterValue;

    /**
     * This constructor does not pass a scenario to the superclass; the Dagger binding calls the
     * injected constructor instead.
     */
    public MarketListingController() {}

    @Inject
    public MarketListingController(@ListingsScenario CoreObservableScenario activityScenario) {
        super(activityScenario);
    }

    @Override
    public void setValues(Object... requestData) {
        // The argument count picks the parser: (5, 9, "USD") takes the listings path and (1, "x")
        // takes the filter path. A null array or any other count leaves every field and the mode
        // unchanged.
        if (requestData != null && requestData.length == 2) {
            parseFilterValue(requestData);
        } else if (requestData != null && requestData.length == 3) {
            parseListingsValues(requestData);
        }
    }

    @Override
    protected AuthRequest getRequest() {
        MarketListingsRequest request = null;
        if (mRequestType == REQUEST_TYPE_LISTINGS) {
            // The request source is set to remote each time a listings request is built.
            setRequestSource(RequestSource.REMOTE);
            // The field list decides which listing columns the request asks for.
            request = new MarketListingsRequest(mListingId, mEventId, mCurrency, Arrays
                      .asList(FIELD_ID,
                            FIELD_SECTION,
                            FIELD_AVAILABLE_TICKETS,
                            FIELD_CURRENT_PRICE)
            );
        }
        return request;
    }

    private void parseFilterValue(Object... requestData) {
        // The mode switches to filter even if both entries turn out to be null.
        mRequestType = REQUEST_TYPE_FILTER;
        // Null entries are skipped, so they keep the earlier filter values.
        for (int i = 0; i < requestData.length; i++) {
            if (requestData[i] != null) {
                switch (i) {
                    case 0:
                        if (requestData[i] instanceof Integer) {
                            mFilterType = (Integer) requestData[0];
                        }
                        break;
                    case 1:
                        if (requestData[i] instanceof Object) {
                            mFilterValue = requestData[i];
                        }
                        break;
                }
            }
        }
    }

    private void parseListingsValues(Object... requestData) {
        // Switching back to listings mode reuses whatever listing, event and currency values were
        // stored before.
        mRequestType = REQUEST_TYPE_LISTINGS;
        // Each slot is type-checked, and a null or mistyped entry keeps the earlier value. For
        // example, (5, null, "EUR") updates listing id and currency but keeps the old event id.
        for (int i = 0; i < requestData.length; i++) {
            if (requestData[i] != null) {
                switch (i) {
                    case 0:
                        if (requestData[i] instanceof Integer) {
                            mListingId = (Integer) requestData[0];
                        }
                        break;
                    case 1:
                        if (requestData[i] instanceof Integer) {
                            mEventId = (Integer) requestData[i];
                        }
                        break;
                    case 2:
                        if (requestData[i] instanceof String) {
                            mCurrency = (String) requestData[i];
                        }
                        break;
                }
            }
        }
    }
}
