/*
 * Fetches go through the VAMApi market listings scenario: next appends each emitted page to
 * mListings, and complete converts the gathered listings through NetworkListingDataProvider and
 * notifies the subscriber. Filter requests never reach the network, because preRequest answers
 * them at once from the market listings kept from the last fetch. complete clears mListings and
 * sets it to null, and preRequest recreates it for each non-filter request, so preRequest must run
 * before next on every fetch.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.MarketListingsByEventApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.NetworkListingDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ListingList;
import com.lanrodex.pluginlib.model.MarketListingItemList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.MarketListingFilterRequest;
import com.lanrodex.pluginlib.request.vam.MarketListingsRequest;
import com.lanrodex.pluginlib.response.MarketListingItemListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.ArrayList;

/**
 * ListingsScenario fetches the listings of an event from the VAM API, turns them into market
 * listings and serves filtered views of the last fetched market listings.
 *
 */
public class ListingsScenario extends VAMScenario {
    private static final String TAG = "LISTINGS_SCENARIO";

    /**
     * Gathers listings across next calls; null between a completion and the next non-filter
     * preRequest.
     */
    ListingList mListings;
    /**
     * Kept after a fetch so later filter requests can be answered; replaced each time a
     * MarketListingsRequest completes.
     */
    MarketListingItemList mMarketListings;

    public ListingsScenario(VAMApi boundary, Context application, TokenProvider tokenProvider) {
        super();
        setBoundary(boundary);
        mApplication = application;
        setProvider(new NetworkListingDataProvider(mApplication));
        mListings = new ListingList();
        mTokenProvider = tokenProvider;
    }

    @Override
    public void complete() {
        // The response is built and sent before mListings is cleared and dropped.
        processResult(mListings);
        fireSubscriberResponse();
        mListings.clear();
        mListings = null;
    }

    @Override
    public void error(Throwable error) {
        JLog.w(TAG, "ERROR");
        JLog.e(error);
        mResponse.setException(
            new ScenarioException(
                ScenarioException.HTTP_ERROR_CODE_900_NULL,
                "Error getting the list of Events",
                String.valueOf(error)
            )
        );
        fireSubscriberResponse();
    }

    @Override
    public void next(Response apiResponse) {

        // next never notifies the subscriber itself; a valid result is appended to mListings, and
        // a failure only sets an exception on mResponse for complete or error to deliver.
        if (apiResponse == null) {
            mResponse.setException(
                new ScenarioException(
                    ScenarioException.HTTP_ERROR_CODE_900_NULL,
                    "Error getting the list of Events",
                    "apiResponse is null"
                )
            );
        } else if (apiResponse.getException() != null) {
            mResponse.setException(apiResponse.getException());

        } else if (apiResponse.getResult()  == null) {
            mResponse.setException(
                new ScenarioException(
                    ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT,
                    "Error getting the list of Events",
                    "Result from the apiResponse is null"
                )
            );
        } else {
            mListings.addAll((ListingList)apiResponse.getResult());
        }
    }

    @VisibleForTesting
    public void setMarketListings(MarketListingItemList marketListings) {
        mMarketListings = marketListings;
    }

    @Override
    protected CoreObservableScenario getScenario() {
        return ((VAMApi)mBoundary).getMarketListingsApiScenario();
    }

    @Override
    protected AuthRequest getSubscriptionRequest() {

        if (mRequest instanceof MarketListingsRequest) {
            return new MarketListingsByEventApiRequest(
                    ((MarketListingsRequest)mRequest).getEventId(),
                    ((MarketListingsRequest)mRequest).getCurrency(),
                    ((MarketListingsRequest)mRequest).getRequestedFields()
            );
        }

        return null;
    }

    @Override
    protected void initialiseResponseObject() {
        mResponse = new MarketListingItemListResponse();
    }

    @Override
    protected void preRequest() {
        if (mRequest instanceof  MarketListingFilterRequest) {
            // Filter types 1 and 2 both return the stored market listings unchanged, and type 3
            // narrows them to one section, taking the filter value as the section name; any other
            // type leaves the result unset but still notifies the subscriber.
            if (((MarketListingFilterRequest)mRequest).getFilterType() == 1) {
                mResponse.setResult(mMarketListings);
            }
            else if (((MarketListingFilterRequest)mRequest).getFilterType() == 3) {
                mResponse.setResult(
                    mMarketListings.getListingsInSection(
                        (String)((MarketListingFilterRequest)mRequest).getFilter()
                    )
                );
            }
            else if(((MarketListingFilterRequest)mRequest).getFilterType() == 2) {
                mResponse.setResult(mMarketListings);
            }

            fireSubscriberResponse();
        } else {
            // Each fetch starts from an empty list, so listings from an earlier fetch are not
            // mixed in.
            mListings = new ListingList(new ArrayList());
        }
    }

    @Override
    protected void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    private void processResult(ListingList listings) {
        if (mRequest instanceof MarketListingsRequest) {
            // Reset first so that, without a provider, the response carries a null result rather
            // than listings from an earlier fetch.
            mMarketListings = null;

            if (mProvider != null) {
                // The provider converts the accumulated listings, also given the listing id from
                // the request.
                mMarketListings = ((NetworkListingDataProvider) mProvider).getMarketListings(
                        listings,
                        ((MarketListingsRequest) mRequest).getListingId()
                );
            }

            mResponse.setResult(mMarketListings);
        }
        else {
            // Requests other than MarketListingsRequest get the raw accumulated listings.
            mResponse.setResult(listings);
        }

    }

}
