package com.lanrodex.search.scenario;

import android.content.Context;

import com.lanrodex.api.request.Public.EventsBySearchApiRequest;
import com.lanrodex.api.response.EventsApiResponse;
import com.lanrodex.authority.provider.Authority;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.EventDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.entity.PublicAuthority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.RequestSource;
import com.lanrodex.pluginlib.request.catalog.CatalogEventsBySearchRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.search.boundary.CatalogAPI;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Searches the catalog for events matching the query of a CatalogEventsBySearchRequest. A LOCAL
 * request is answered from the database instead: the future events of the seller's own listings
 * (EventDataProvider), matching the query when one is given. The catalog search is a public call,
 * so the boundary request is sent only after the token provider emits a valid Authority for the
 * public scope. One EventsApiResponse, holding an EventList, is passed to mObserver per API
 * response.
 */
public class EventsScenario extends BaseSimpleObservableScenario {

    private static final String TAG = "EVENTS_SCENARIO";
    private ApiBoundary mBoundary;
    private Subscription mTokenSubscription;
    private TokenProvider mTokenProvider;
    private Context mApplication;

    private Observer<Authority> mTokenObserver = new Observer<Authority>() {

        @Override
        public void onCompleted() {
            JLog.w(TAG, "on completed ");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(Authority data) {
            // Only a valid token sends the request; any other emission is ignored and the
            // subscription stays open for a later one.
            if (data != null && data.getStatus() == Authority.AUTHORITY_STATUS_VALID) {
                doRequest(data);
            }
        }
    };

    private Observer<Response> mApiObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {
            mObserver.onCompleted();
        }

        @Override
        public void onError(Throwable error) {
            JLog.e(error);
            mObserver.onError(error);
        }

        @Override
        public void onNext(Response apiResponse) {
            // A new response is built per emission. Code 900 is used when the API response is
            // missing and 901 when it has no result; an API exception is passed through unchanged.
            mResponse = new EventsApiResponse();

            if (apiResponse == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
            } else if (apiResponse.getException() != null) {
                mResponse.setException(apiResponse.getException());
            } else if (apiResponse.getResult() == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null", " null result"));
            } else {
                mResponse.setResult(apiResponse.getResult());
            }

            mObserver.onNext(mResponse);
        }
    };

    public EventsScenario(CatalogAPI boundary, Context applicationContext, TokenProvider tokenProvider) {
        super();
        setBoundary(boundary);
        mApplication = applicationContext;
        mTokenProvider = tokenProvider;
    }

    @Override
    public void perform() {
        if (mRequest.getSource() == RequestSource.LOCAL) {
            fromDataSource();
            return;
        }
        // The request is stored before authenticating, because the token callback sends it.
        mBoundaryRequest = getBoundaryRequest();
        if (mTokenSubscription == null) {
            mTokenSubscription = mTokenProvider.getObservable().subscribe(mTokenObserver);
        }
        mTokenProvider.retrieveToken(Scope.PUBLIC_INTERNAL, mApplication);
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        // Only CatalogEventsBySearchRequest maps to an API call, carrying its query. Any other
        // request yields null.
        if (mRequest instanceof CatalogEventsBySearchRequest) {
            return new EventsBySearchApiRequest(((CatalogEventsBySearchRequest) mRequest).getQuery());
        }
        return null;
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return ((CatalogAPI) mBoundary).searchEvents();
    }

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    public void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    private void fromDataSource() {
        String query = mRequest instanceof CatalogEventsBySearchRequest
                ? ((CatalogEventsBySearchRequest) mRequest).getQuery() : null;
        mResponse = new EventsApiResponse(new EventDataProvider(mApplication).getAllFutureEvents(query));
        mObserver.onNext(mResponse);
        mObserver.onCompleted();
    }

    private void doRequest(Authority authority) {
        // Dropping the subscription on the first token means later token emissions do not resend
        // the request; the next perform subscribes again.
        if (mTokenSubscription != null) {
            mTokenSubscription.unsubscribe();
            mTokenSubscription = null;
        }

        PublicAuthority auth = new PublicAuthority();
        auth.setApiKey(authority.getApiKeys().getApiKey());
        auth.setApiSecret(authority.getApiKeys().getApiSecret());
        auth.setToken(authority.getToken().getToken());
        auth.setSecret(authority.getToken().getSecret());
        auth.setTimeout(authority.getToken().getExpiry());

        if (mBoundaryRequest != null) {
            mBoundaryRequest.setAuthority(auth);
            mBoundaryScenario = getBoundaryScenario();
            Observable<Response> observable = mBoundaryScenario.setObservableRequest(mBoundaryRequest)
                    .observeOn(Schedulers.io()).subscribeOn(Schedulers.io());
            observable.subscribe(getBoundaryObserver());
        }
    }
}
