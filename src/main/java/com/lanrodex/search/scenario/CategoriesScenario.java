package com.lanrodex.search.scenario;

import android.content.Context;

import com.lanrodex.api.request.Public.CategoryByCountryApiRequest;
import com.lanrodex.api.response.CategoryListApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CategoryList;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.search.boundary.CatalogAPI;

import rx.Observer;

/**
 * Reads the catalog's top categories for the marketplace's country. Like the event search, it is a
 * public call sent once the token provider emits a valid Authority for the public scope. One
 * CategoryListApiResponse, holding a CategoryList, is passed to mObserver per API response, then
 * completion.
 */
public class CategoriesScenario extends EventsScenario {

    /** The marketplace's country, as the API entities assume ("GB"). */
    private static final String COUNTRY_CODE = "GB";

    private CatalogAPI mCatalog;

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
            mResponse = new CategoryListApiResponse();

            if (apiResponse == null) {
                mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
            } else if (apiResponse.getException() != null) {
                mResponse.setException(apiResponse.getException());
            } else {
                ((CategoryListApiResponse) mResponse).setResult((CategoryList) apiResponse.getResult());
            }

            mObserver.onNext(mResponse);
        }
    };

    public CategoriesScenario(CatalogAPI boundary, Context applicationContext, TokenProvider tokenProvider) {
        super(boundary, applicationContext, tokenProvider);
        mCatalog = boundary;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        return new CategoryByCountryApiRequest(COUNTRY_CODE);
    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return mCatalog.getCategories();
    }

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }
}
