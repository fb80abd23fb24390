/*
 * Sends a network listings update to the listings API and, on success, writes the returned
 * listings into the local store as well as passing them on. getBoundaryRequest builds the API
 * request from a NetworkListingUpdateRequest, and getBoundaryScenario supplies the API scenario.
 * getBoundaryObserver hands back mApiObserver, which turns each reply into a
 * NetworkListingListResponse for mObserver. Completion and errors are relayed to mObserver
 * unchanged, apart from logging.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.api.request.Private.internal.NetworkListingsUpdateApiRequest;
import com.lanrodex.api.response.NetworkListingListApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.NetworkListingDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.NetworkListingUpdateRequest;
import com.lanrodex.pluginlib.response.NetworkListingListResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.LibConfig;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;

public class NetworkListingsUpdateScenario extends VAMSimpleScenario
{
    private static final String TAG = "NETWORK_LISTINGS_UPDATE_SCENARIO";

    /**
     * The constructor stores the VAMApi here; getBoundaryScenario casts it back to reach the
     * listings API scenario.
     */
    private ApiBoundary mBoundary;
    /**
     * Built from the Context in the constructor, and written to on each successful reply while
     * that Context is non-null.
     */
    protected ScenarioDataStoreProvider mProvider;

    public NetworkListingsUpdateScenario(VAMApi boundary, Context application, TokenProvider tokenProvider)
    {
        setBoundary(boundary);
        mApplication = application;
        mProvider = new NetworkListingDataProvider(mApplication);
        mTokenProvider = tokenProvider;
    }

    @Override
    protected Observer<Response> getBoundaryObserver()
    {
        return mApiObserver;
    }

    private Observer<Response> mApiObserver = new Observer<Response>()
    {
        @Override
        public void onCompleted()
        {
            mObserver.onCompleted();
        }

        @Override
        public void onError(Throwable e)
        {
            // Errors are logged and passed on to mObserver.
            JLog.e(e);
            mObserver.onError(e);
        }

        @Override
        public void onNext(Response response)
        {
            // A fresh response is made for each reply. A null reply, a reply carrying an exception
            // and a reply with no result each become an exception with no result, and every case
            // is passed to mObserver.
            mResponse = new NetworkListingListResponse();

            if (response == null)
            {
                mResponse
                        .setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
            }
            else if (response.getException() != null)
            {
                mResponse.setException(response.getException());
            }
            else if (response.getResult() == null)
            {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null", " null result"));
            }
            else
            {
                mResponse.setResult(((NetworkListingListApiResponse) response).getResult());

                // Without a Context the store write is skipped, but the result is still sent on.
                if (mApplication != null)
                {
                    mProvider.updateDataStore(((NetworkListingListApiResponse) response).getResult());
                }
            }

            mObserver.onNext(mResponse);
        }
    };

    @Override
    protected AuthRequest getBoundaryRequest()
    {
        // Any other request type yields a null request. The lcid from LibConfig is sent along with
        // the update entity.
        return mRequest instanceof NetworkListingUpdateRequest
                ? new NetworkListingsUpdateApiRequest(LibConfig.instance().getLcid(),
                ((NetworkListingUpdateRequest) mRequest).getUpdateEntity())
                : null;
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario()
    {
        return ((VAMApi) mBoundary).getNetworkListingsApiScenario();
    }

    protected void setBoundary(ApiBoundary boundary)
    {
        mBoundary = boundary;
    }
}
