/*
 * Fetches seller incentives for a date range through the VAM API and hands them to the subscriber,
 * backed by SellerIncentivesDataProvider and a timestamp in SharedPreferences. preRequest first
 * loads any stored incentives into mResponse. next then either replaces them with a fresh result,
 * which gets its chart titles, is written to the store and records the fetch time, or, on an error
 * answer, loads the stored data again before handleResponseException. The preference key written
 * by updateTimestamp is the one attemptToLoadFromData reads to set mLastUpdate.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrodex.account.core.R;
import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.SellerIncentivesApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.SellerIncentivesDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.SellerIncentives;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.SellerIncentivesRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.SellerIncentivesResponse;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.Date;

public class SellerIncentivesScenario extends VAMScenario {

    private static final String TAG = "SELLER INCENTIVES SCENARIO";

    /**
     * Holds the time of the last successful fetch, which only updateTimestamp writes.
     */
    private SharedPreferences   mPreferences;

    public SellerIncentivesScenario(VAMApi boundary, Context context, TokenProvider tokenProvider,
            SharedPreferences preferences) {
        setBoundary(boundary);
        mApplication = context;
        mTokenProvider = tokenProvider;
        mProvider = new SellerIncentivesDataProvider(mApplication);
        mPreferences = preferences;
    }

    /**
     * The request's dates are epoch milliseconds; the API takes them as UTC ticks.
     */
    @Override
    protected AuthRequest getSubscriptionRequest() {
        SellerIncentivesRequest request = (SellerIncentivesRequest) mRequest;
        return new SellerIncentivesApiRequest(utcTicks(request.getDateFrom()), utcTicks(request.getDateTo()));
    }

    /**
     * 100 ns ticks since 0001-01-01 UTC.
     */
    private static long utcTicks(long millis) {
        // For example, millis 1000 gives 10,000,000 plus the offset, and the offset alone is the
        // tick count at the epoch. The product overflows only for millis above roughly 8.6e14.
        return millis * 10000L + 621355968000000000L;
    }

    @Override
    public void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    @Override
    public void complete() {
    }

    @Override
    public void error(Throwable e) {
        JLog.e(e);
        // The detail text is String.valueOf(e), so a null throwable gives "null" instead of
        // failing, and the response is sent at once.
        mResponse.setException(new ScenarioException(901, "Seller incentives api error", String.valueOf(e)));
        fireSubscriberResponse();
    }

    @Override
    public void next(Response apiResponse) {
        JLog.w(TAG, "ApiResponse: " + apiResponse);
        if (apiResponse != null) {
            if (apiResponse.getException() != null) {
                JLog.w(TAG, "Exception in response: " + apiResponse.getException());
                // Stored data is put in mResponse first, so it holds the last stored incentives,
                // if any, when handleResponseException runs.
                attemptToLoadFromData();
                handleResponseException(apiResponse);
            } else {
                if (apiResponse.getResult() != null) {
                    JLog.w(TAG, "Result is not null");
                    // Titles are set on the result object itself before it is passed to the data
                    // store.
                    setTitleLabels((SellerIncentives) apiResponse.getResult());
                    mResponse.setResult(apiResponse.getResult());
                    mProvider.updateDataStore(mResponse.getResult());
                    // The fetch time is recorded only after the store update, and
                    // attemptToLoadFromData later reads it back as mLastUpdate.
                    updateTimestamp();
                    fireSubscriberResponse();
                } else {
                    JLog.w(TAG, "Result is null");
                    setNullResponseException();
                }
            }
        } else {
            JLog.w(TAG, "Response is null");
            setNullResponseException();
        }
    }

    @Override
    protected void preRequest() {
        attemptToLoadFromData();
    }

    @Override
    protected void initialiseResponseObject() {
        mResponse = new SellerIncentivesResponse();
    }

    private void setTitleLabels(SellerIncentives result) {
        SellerIncentives data = result;
        // Either chart part may be absent; only the present ones get a title.
        if (null != data.mProceedsBarData) {
            data.mProceedsBarData.mTitle = getContext().getString(R.string.proceeds);
        }

        if (null != data.mFailureRateData) {
            data.mFailureRateData.mTitle = getContext().getString(R.string.failure_rate);
        }
    }

    @Override
    protected CoreObservableScenario getScenario() {
        return ((VAMApi) mBoundary).getSellerIncentivesApiScenario();
    }

    private void updateTimestamp() {
        long timeNow = System.currentTimeMillis();

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong("PREFERENCES_INCENTIVES_TIMESTAMP", timeNow);
        editor.apply();
    }

    private void attemptToLoadFromData() {
        SellerIncentives incentives = ((SellerIncentivesDataProvider) mProvider)
                .getSellerIncentivesItem(0, 0);

        // mLastUpdate is set only when both stored incentives and the timestamp exist. With no
        // stored item, mResponse is left unchanged.
        if (null != incentives
                && mPreferences.contains("PREFERENCES_INCENTIVES_TIMESTAMP")) {
            incentives.mLastUpdate = new Date(mPreferences.getLong(
                    "PREFERENCES_INCENTIVES_TIMESTAMP", 0L));
        }
        if (incentives != null) {
            mResponse.setResult(incentives);
        }
    }
}
