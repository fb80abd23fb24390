/*
 * Keeps one version number per request URL in the request-history content provider. A lazily
 * created singleton subscribes once, on the io scheduler, to PagedRequestHandler's paged response
 * subject. An entity with no version is filled from the database and posted back through
 * postLastVersion. An entity that has a version is written to the database. setContext should run
 * before data arrives, because the lookup and the store both skip the database while the context
 * is null.
 */
package com.lanrodex.plugindb.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lanrodex.plugindb.LanrodexDBContract;
import com.lanrodex.plugindb.provider.UserDataProvider;
import com.lanrodex.pluginlib.controller.PagedRequestHandler;
import com.lanrodex.pluginlib.model.VersionedRequestEntity;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.LibConfig;

import rx.Observer;
import rx.schedulers.Schedulers;

public class RequestVersionNumberController {

    private static final String TAG = "REQUEST VERSION NUMBER CONTROLLER";

    /**
     * Created on the first instance() call, which is also the only point where the subscription is
     * made, so the observer is subscribed once.
     */
    private static RequestVersionNumberController mInstance;
    private Context mContext;

    private RequestVersionNumberController() {
    }

    public static RequestVersionNumberController instance() {
        if (mInstance == null) {
            mInstance = new RequestVersionNumberController();

            PagedRequestHandler.instance().getPagedResponseSubject()
                    .observeOn(Schedulers.io())
                    .subscribe(mInstance.mVersionObserver);
        }
        return mInstance;
    }

    public void setContext(Context context) {
        // Sets the context on the singleton. If no user id is known yet (zero or negative),
        // UserDataProvider updates it before any rows are stored.
        mInstance.mContext = context;

        if (LibConfig.instance().getUserId() <= 0) {
            new UserDataProvider(mInstance.mContext).updateUserId();
        }

        // Loads any saved network listing version into LibConfig's listing timestamp.
        getNetworkListingVersion();
    }

    private Observer<VersionedRequestEntity> mVersionObserver = new Observer<VersionedRequestEntity>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
        }

        @Override
        public void onNext(VersionedRequestEntity data) {

            // A null version marks a request for the last known version; any other value is a new
            // version to save.
            if (data.mVersionNumber == null) {
                retrieveLastVersion(data);
            } else {
                storeVersionNumber(data);
            }
        }
    };

    private void retrieveLastVersion(VersionedRequestEntity entity) {
        String requestUrl = entity.mRequestBaseUrl;

        Long versionTimeStamp = getVersionFromDatasource(entity, requestUrl);

        // A missing or non-positive stored value is posted as 0. For example, a URL that was never
        // stored gets 0L.
        if (versionTimeStamp != null && versionTimeStamp > 0) {
            entity.mVersionNumber = versionTimeStamp;
        } else {
            entity.mVersionNumber = 0L;
        }

        PagedRequestHandler.instance().postLastVersion(entity);
    }

    /**
     * Returns null when there is no context or no matching row. Reading the first row also copies
     * its lcid into the entity, and for the network listing URL it sets the listing timestamp in
     * LibConfig.
     */
    private Long getVersionFromDatasource(VersionedRequestEntity entity, String requestUrl) {

        Long versionTimeStamp = null;

        if (mContext != null) {

            Uri uri = LanrodexDBContract.RequestHistory.buildRequestUrlSearchUri(requestUrl);

            JLog.w(TAG, "version number uri: " + uri.toString());

            // Rows are ordered by url, and only the first row is read below.
            Cursor cursor = mContext.getContentResolver().query(LanrodexDBContract.RequestHistory.buildRequestUrlSearchUri(requestUrl),
                    LanrodexDBContract.RequestHistory.DEFAULT_PROJECTION,
                    null,
                    null, "url ASC ");

            // column 3 holds the version number, column 2 the lcid
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                versionTimeStamp = cursor.getLong(3);
                entity.mLcid = cursor.getInt(2);

                if (entity.mRequestBaseUrl.equals("/PrivateInternal/NetworkListing/All")) {
                    LibConfig.instance().setNetworkListingTimeStamp(versionTimeStamp);
                }
            }
            // The cursor is closed whether or not it returned rows.
            if (cursor != null) {
                cursor.close();
            }
        }

        return versionTimeStamp;
    }

    private void storeVersionNumber(VersionedRequestEntity entity) {
        ContentValues values = new ContentValues();
        values.put("url", entity.mRequestBaseUrl);
        values.put("lcid", entity.mLcid);
        // A null version is stored as 0.
        values.put("version_number", entity.mVersionNumber != null ? entity.mVersionNumber : 0);
        // Rows are tagged with the current user id, which setContext tries to fill in first.
        values.put("user_id", LibConfig.instance().getUserId());

        JLog.w(TAG, "storing entity: " + entity.toString() + " - USERID: " + LibConfig.instance().getUserId());

        if (mContext != null) {

            Uri uri = mContext.getContentResolver()
                    .insert(LanrodexDBContract.RequestHistory.CONTENT_ID_URI_BASE, values);

            // Only a positive request id parsed from the returned uri counts as a successful
            // insert. In that case the stored version becomes the network listing timestamp,
            // whatever the URL.
            int requestId = LanrodexDBContract.RequestHistory.getRequestIdFromUri(uri);

            if (requestId > 0) {
                LibConfig.instance().setNetworkListingTimeStamp(entity.mVersionNumber);
            }
        }
    }

    private void getNetworkListingVersion() {
        // The entity starts with a null version and the current lcid. The lookup's return value is
        // discarded, and only its update of the listing timestamp takes effect.
        VersionedRequestEntity requestEntity = new VersionedRequestEntity(null, "/PrivateInternal/NetworkListing/All", LibConfig.instance().getLcid(), System.currentTimeMillis());
        getVersionFromDatasource(requestEntity, requestEntity.mRequestBaseUrl);
    }
}
