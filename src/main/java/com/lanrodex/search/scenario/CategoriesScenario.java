package com.lanrodex.search.scenario;

import android.content.Context;

import com.lanrodex.api.request.Public.CategoryByCountryApiRequest;
import com.lanrodex.api.response.CategoryListApiResponse;
import com.lanrodex.authority.provider.Authority;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.entity.PublicAuthority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CategoryList;
import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.search.boundary.CatalogAPI;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Reads the catalog's top categories for the marketplace's country. The catalog is a public call,
 * so the boundary request is sent only after the token provider emits a valid Authority for the
 * public scope. One CategoryListApiResponse, holding a CategoryList, is passed to mObserver per API
 * response, then completion.
 */
public class CategoriesScenario extends BaseSimpleObservableScenario {

    private static final String TAG = "CATEGORIES_SCENARIO";
    /** The marketplace's country, as the API entities assume ("GB"). */
    private static final String COUNTRY_CODE = "GB";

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
            // Only a valid token sends the request; any other emission is ignored.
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
        }

        @Override
        public void onNext(Response apiResponse) {
            mResponse = new CategoryListApiResponse();

            if (apiResponse == null) {
                mResponse.setException(new ScenarioException(900, "Api Response is null", " Api Response is null"));
            } else if (apiResponse.getException() != null) {
                mResponse.setException(apiResponse.getException());
            } else {
                ((CategoryListApiResponse) mResponse).setResult((CategoryList) apiResponse.getResult());
            }

            mObserver.onNext(mResponse);
        }
    };

    public CategoriesScenario(CatalogAPI boundary, Context applicationContext, TokenProvider tokenProvider) {
        super();
        mBoundary = boundary;
        mApplication = applicationContext;
        mTokenProvider = tokenProvider;
    }

    @Override
    public void perform() {
        // The request is stored before authenticating, because the token callback sends it.
        mBoundaryRequest = getBoundaryRequest();
        if (mTokenSubscription == null) {
            mTokenSubscription = mTokenProvider.getObservable().subscribe(mTokenObserver);
        }
        mTokenProvider.retrieveToken(Scope.PUBLIC_INTERNAL, mApplication);
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        return new CategoryByCountryApiRequest(COUNTRY_CODE);
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return ((CatalogAPI) mBoundary).getCategories();
    }

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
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

        mBoundaryRequest.setAuthority(auth);
        mBoundaryScenario = getBoundaryScenario();
        Observable<Response> observable = mBoundaryScenario.setObservableRequest(mBoundaryRequest)
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io());
        observable.subscribe(getBoundaryObserver());
    }
}
