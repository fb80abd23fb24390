/*
 * Describes an authenticated DELETE of one network listing by id, sent with a MinTimeStamp
 * version. init sets the URL before urlMapping runs, and urlMapping calls updateTimeStamp, so the
 * version lookup posts the finished URL template. The version comes from LibConfig when it is
 * non-zero. Otherwise it comes from the PagedRequestHandler subject during a brief subscription.
 * The result is sent both as the MinTimeStamp query param and as the Long argument from
 * getMethodParams.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.controller.PagedRequestHandler;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.model.VersionedRequestEntity;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class NetworkListingDeleteApiRequest extends ApiAuthRequest
{
    // Call Method Parameters
    private static Method METHOD;
    public static final String METHOD_NAME = "deleteNetworkListing";

    // Call-Specific Parameters
    private String mNetworkListingId;
    private Long mVersionNumber;

    public NetworkListingDeleteApiRequest(String networkListingId)
    {
        super();
        mVerb = "DELETE";
        mNetworkListingId = networkListingId;
        // 0 is the value kept if the subject emits nothing while subscribed. It must be set before
        // init, which reads it through urlMapping.
        mVersionNumber = 0L;
        init();
    }

    @Override
    public Object[] getMethodParams(String authorization)
    {
        return new Object[] {
            mNetworkListingId,
            mVersionNumber,
            authorization
        };
    }

    private Map<String, String> urlMapping()
    {
        Map<String, String> urlMap = new HashMap<String, String>();
        // String.valueOf turns a null id into the text "null" in the mapping.
        urlMap.put("{NETWORK_LISTING_ID}", String.valueOf(mNetworkListingId));

        params = new HashMap<String, QueryParam>();
        // Must run before the MinTimeStamp param is built, since that param reads the version it
        // sets.
        updateTimeStamp();

        QueryParam minTimeStamp = new QueryParam("MinTimeStamp", String.valueOf(mVersionNumber));
        params.put(minTimeStamp.name, minTimeStamp);

        return urlMap;
    }

    private void init()
    {
        mPagingType = PAGING_TYPE_NONE;
        mCallMethod = METHOD;
        mResponseType = new HttpApiResponse();
        mApiResponseType = new HttpResponseData();
        // Set before urlMapping below, because updateTimeStamp posts mUrl in the version entity.
        mUrl = "/PrivateInternal/NetworkListing/{NETWORK_LISTING_ID}";
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    private void updateTimeStamp()
    {
        // A stored stamp of 0 triggers the lookup through the subject; any other value is used
        // directly.
        if (LibConfig.instance().getNetworkListingTimeStamp() == 0)
        {
            // Immediate schedulers keep the observer on the posting thread. A version is taken
            // only if the subject emits during postLastVersion, before the unsubscribe.
            Subscription subscription =
                PagedRequestHandler.instance().getPagedResponseSubject()
                    .subscribeOn(Schedulers.immediate())
                    .observeOn(Schedulers.immediate())
                    .subscribe(new Observer<VersionedRequestEntity>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // ignored
                        }

                        @Override
                        public void onNext(VersionedRequestEntity entity) {
                            mVersionNumber = entity.mVersionNumber;
                            onCompleted();
                        }
                    });

            VersionedRequestEntity versionEntity = new VersionedRequestEntity(null, mUrl, LibConfig.instance().getLcid(),
                System.currentTimeMillis());
            PagedRequestHandler.instance().postLastVersion(versionEntity);
            // After unsubscribing, later emissions on the shared subject no longer reach
            // mVersionNumber.
            subscription.unsubscribe();
        }
        else
        {
            mVersionNumber = LibConfig.instance().getNetworkListingTimeStamp();
        }
    }

    static {
        try {
            // Types follow getMethodParams: listing id, version as Long, Authorization header.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, new Class[]{
                String.class, Long.class, String.class
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
