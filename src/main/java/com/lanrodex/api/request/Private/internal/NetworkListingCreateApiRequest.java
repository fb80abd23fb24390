/*
 * Describes an authenticated PUT that creates a network listing from a NetworkListing model. The
 * constructor converts the model to the API entity and runs init. init sets the URL, gets a
 * version number through updateTimeStamp, and stamps the entity with the current lcid and that
 * version before it sets paging, the response types and the query params. updateTimeStamp either
 * takes the stamp held in LibConfig or, when that is 0, subscribes to the PagedRequestHandler
 * subject, posts a versioned entity for this URL and unsubscribes. getMethodParams then passes the
 * lcid, the entity and the Authorization header to the reflected method.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.LanrodexNetworkListingList;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;
import com.lanrodex.api.response.NetworkListingListApiResponse;
import com.lanrodex.pluginlib.controller.PagedRequestHandler;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.model.VersionedRequestEntity;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class NetworkListingCreateApiRequest extends ApiAuthRequest
{
    // Call Method Parameters
    private static Method METHOD;
    private static final String METHOD_NAME = "createNetworkListing";

    private LanrodexNetworkListing mEntity;
    /**
     * Filled only by updateTimeStamp. If the subject emits nothing during the brief subscription,
     * it keeps its default.
     */
    private Long mVersionNumber;

    public NetworkListingCreateApiRequest(NetworkListing networkListing)
    {
        super();
        mVerb = "PUT";
        mEntity = LanrodexNetworkListing.createFromModel(networkListing);
        init();
    }

    @Override
    public Object[] getMethodParams(String authorization)
    {
        // The lcid is read again at call time, while the entity keeps the lcid stamped in init.
        return new Object[] {
            LibConfig.instance().getLcid(),
            mEntity,
            authorization,
        };
    }

    private void init()
    {
        // Set before updateTimeStamp, so the posted version entity carries the URL.
        mUrl = "/PrivateInternal/NetworkListing";
        // Must run before the next lines, which copy mVersionNumber into the entity.
        updateTimeStamp();

        mEntity.setLcid(LibConfig.instance().getLcid());
        mEntity.setMinTimeStamp(String.valueOf(mVersionNumber));

        mIsPagedRequest = true;
        mPagingType = PAGING_TYPE_PAGE;
        mCallMethod = METHOD;
        mResponseType = new NetworkListingListApiResponse();
        mApiResponseType = new LanrodexNetworkListingList();
        mUrlMap = urlMapping();
        scope = "API.Private";
    }

    private void updateTimeStamp()
    {
        // A stored stamp of 0 triggers the lookup through the subject; any other value is used
        // directly.
        if (LibConfig.instance().getNetworkListingTimeStamp() == 0)
        {
            // Both schedulers are immediate, so the observer runs on the posting thread. A version
            // is captured only if the subject emits during postLastVersion, before the unsubscribe
            // below.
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
                            // Copies the emitted version; the onCompleted call that follows is the
                            // empty method above.
                            mVersionNumber = entity.mVersionNumber;
                            onCompleted();
                        }
                    });

            // The posted entity carries mUrl, the current lcid and the current time in
            // milliseconds; its first argument is null.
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

    private Map<String, String> urlMapping()
    {
        Map<String, String> urlMap = new HashMap<String, String>();
        params = new HashMap<String, QueryParam>();
        QueryParam lcid = new QueryParam("lcid", String.valueOf(LibConfig.instance().getLcid()));
        // MinTimeStamp is put with a null value; the version travels in the entity instead.
        QueryParam minTimeStamp = new QueryParam("MinTimeStamp", null);

        params.put(lcid.name, lcid);
        params.put(minTimeStamp.name, minTimeStamp);

        return urlMap;
    }

    static {
        // Reflected types must stay in step with getMethodParams: int lcid, the entity, then the
        // Authorization header.
        try {
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME, new Class[]{
                int.class, LanrodexNetworkListing.class, String.class
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
