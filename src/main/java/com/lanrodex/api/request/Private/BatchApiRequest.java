/*
 * Builds one authenticated POST to /Batch that carries several other ApiAuthRequest objects as
 * entries of a LanrodexBatchRequestList. The constructor stores the array and calls init, which
 * fills the inherited request fields (verb, call method, response types, url, scope). It then
 * turns each wrapped request into an entry holding that request's verb, its url and, when it has
 * one, its body serialised to a JSON string. getMethodParams hands that list plus the
 * authorization string to the reflected LanrodexApiPrivate batch method. The body is built once in
 * the constructor, so it reflects the wrapped requests as they were at that moment.
 */
package com.lanrodex.api.request.Private;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.request.LanrodexBatchRequestEntity;
import com.lanrodex.api.entity.request.LanrodexBatchRequestList;
import com.lanrodex.api.entity.request.LanrodexSchedulePickupEntity;
import com.lanrodex.api.entity.response.LanrodexBatchResponseList;
import com.lanrodex.api.response.BatchResponseListApiResponse;
import com.lanrodex.api.util.LanrodexSchedulePickupEntitySerialiser;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.utils.JLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BatchApiRequest extends ApiAuthRequest {

    private static final String TAG = "BATCH_API_REQUEST";

    public static final String METHOD_NAME = "batch";

    /**
     * Resolved once when the class loads and shared by every instance through mCallMethod in init.
     */
    private static Method METHOD;
    static {
        try {
            // The signature must match getMethodParams: (LanrodexBatchRequestList, String). If the
            // lookup fails, the trace is printed and METHOD stays null.
            METHOD = LanrodexApiPrivate.class.getMethod(METHOD_NAME,
                    LanrodexBatchRequestList.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private LanrodexBatchRequestList mPostEntity;
    /**
     * The caller's array, stored as passed and handed back by getRequests.
     */
    private ApiAuthRequest[] mRequests;

    /**
     * A null array makes the loop in init throw NullPointerException, as does a null element at
     * req.mVerb; an empty array gives a batch body with no entries.
     */
    public BatchApiRequest(ApiAuthRequest[] requests) {
        mVerb = "POST";
        mRequests = requests;
        init();
    }

    @Override
    public Object[] getMethodParams(String authorization) {
        // Order matches the reflected signature: batch body first, authorization second.
        return new Object[] { mPostEntity, authorization };
    }

    /**
     * The /Batch url has no placeholders, so the map is empty.
     */
    private Map<String, String> urlMapping() {
        return new HashMap<String, String>();
    }

    private void init() {

        mPagingType = PAGING_TYPE_NONE;

        mCallMethod = METHOD;
        mResponseType = new BatchResponseListApiResponse();
        mApiResponseType = new LanrodexBatchResponseList();

        mUrl = "/Batch";

        mUrlMap = urlMapping();

        params = new HashMap<>();

        scope = "API.Private";

        // Wrap every request as an entry of the batch body
        mPostEntity = new LanrodexBatchRequestList();
        // Entries are added in array order, so entry i of the body comes from mRequests[i].
        for(ApiAuthRequest req : mRequests) {
            LanrodexBatchRequestEntity requestEntity = new LanrodexBatchRequestEntity(req.mVerb, req.getUrl());
            if(req.getBodyEntity() != null) {
                // The same serialisers as the private API's converter, so a body reads as it would
                // when sent on its own.
                Gson gson = new GsonBuilder().registerTypeAdapter(LanrodexSchedulePickupEntity.class,
                        new LanrodexSchedulePickupEntitySerialiser()).create();
                // A new Gson is built for each entry that has a body; requests whose getBodyEntity
                // is null get an entry with only verb and url.
                requestEntity.setData(GsonInstrumentation.toJson(gson, req.getBodyEntity()));
                JLog.w(TAG, "responseEntity content string: " + requestEntity.getData());
            }
            mPostEntity.getRequests().add(requestEntity);
        }
    }

    /**
     * Returns the same array instance given to the constructor.
     */
    public ApiAuthRequest[] getRequests() {
        return mRequests;
    }
}
