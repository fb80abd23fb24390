/*
 * Sends one authenticated API call described by mRequest (an ApiAuthRequest) through a retrofit
 * interface and reports the typed result or a ScenarioException to mObserver. perform resolves the
 * URL and sets the paging parameters, then signAndCall signs the request into mHeader and
 * processRequest makes the reflective call and maps the HTTP status. After each response,
 * updatePagingState decides whether to call perform again for the next page or timestamp window,
 * and whether this pass ends the observer. mRequest, mHeader, mNextPage and
 * mPagedRequestSubscription are shared by all of these steps. RequestProcessHandler tracks each
 * request as busy or not under mRequestProcessKey.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.entity.response.DetailedHttpResponse;
import com.lanrodex.api.entity.response.PagedResponse;
import com.lanrodex.api.entity.response.LanrodexBatchResponse;
import com.lanrodex.api.entity.response.LanrodexBatchResponseList;
import com.lanrodex.api.entity.response.LanrodexNetworkListingList;
import com.lanrodex.api.framework.APIResponseDeserializer;
import com.lanrodex.api.framework.AuthenticationEntity;
import com.lanrodex.api.request.Private.BatchApiRequest;
import com.lanrodex.api.util.APIConstants;
import com.lanrodex.pluginlib.controller.PagedRequestHandler;
import com.lanrodex.pluginlib.controller.RequestProcessHandler;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.BatchResponseEntity;
import com.lanrodex.pluginlib.model.BatchResponseList;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.model.VersionedRequestEntity;
import com.lanrodex.pluginlib.request.ApiAuthRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.utils.LibConfig;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit.RetrofitError;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Subclasses provide mRequest and pick the private or public API through a constructor. The three
 * boundary hooks below return null by default.
 */
public abstract class ApiSimpleObservableScenario extends BaseSimpleObservableScenario{

    private static final String TAG = "API SIMPLE OBSERVABLE SCENARIO";

    /**
     * Singleton handler whose subject drives timestamp paging. The same handler receives the
     * version updates posted after a paged response.
     */
    private PagedRequestHandler mPagedRequestHandler = PagedRequestHandler.instance();
    /**
     * Holds at most one live subscription to the paged request subject. signAndCall clears it, so
     * each timestamp pass acts on only one emission.
     */
    private Subscription mPagedRequestSubscription;
    /**
     * Set by each processRequest pass. It is the request's own key when that key is above 0, and
     * otherwise the current time in milliseconds.
     */
    private long mRequestProcessKey;

    public static final String API_RESPONSE_IS_NULL = "API response is null";
    public static final String UNABLE_TO_AUTHORISE = "Unable to authorise";
    public static final String ERROR_PROCESSING_THE_REQUEST = "Error processing the request";
    public static final String UNKNOWN_ERROR = "Unknown Error";
    public static final String ERROR_GETTING_THE_LISTING = "error getting the listing";

    /**
     * Page number to request next. Null or 0 means no page parameter is sent. perform(Integer)
     * sets it, and it goes back to null after the last page.
     */
    private Integer mNextPage = null;
    /**
     * Authorisation header made by setSigningStrategy. makeRequest passes it to getMethodParams.
     */
    protected String mHeader;
    /**
     * When both APIs are set, makeRequest uses this one.
     */
    protected LanrodexApiPrivate mApiPrivate;
    protected LanrodexApiPublic mApiPublic;

    /**
     * With neither API set, makeRequest returns null and processRequest reports error 900.
     */
    public ApiSimpleObservableScenario() { }
    public ApiSimpleObservableScenario(LanrodexApiPrivate api)
    {
        this();
        this.mApiPrivate = api;
    }

    public ApiSimpleObservableScenario(LanrodexApiPublic api)
    {
        this();
        this.mApiPublic = api;
    }

    public void process()
    {
        // Must run first, because both the versioned entity and the signature use the resolved
        // URL.
        updateUrl();

        // If the update doesn't have a mVersionNumber well always do the request.
        VersionedRequestEntity entity = new VersionedRequestEntity(null,
            ((ApiAuthRequest)mRequest).getUrl(),
            LibConfig.instance().getLcid(),
            System.currentTimeMillis());

        // Timestamp paging does not send at once. It subscribes, then posts the entity at the end
        // of this branch, and only onNext calls signAndCall.
        if (((ApiAuthRequest)mRequest).getPagingType() == ApiAuthRequest.PAGING_TYPE_TIMESTAMP) {

            // Drops a subscription left from an earlier pass, so two subscribers never both send
            // the request.
            if (mPagedRequestSubscription != null && !mPagedRequestSubscription.isUnsubscribed()) {
                mPagedRequestSubscription.unsubscribe();
            }

            // Immediate schedulers make onNext run on whatever thread the subject emits on, with
            // no hop to another thread.
            mPagedRequestSubscription = mPagedRequestHandler
                .getPagedRequestSubject()
                .subscribeOn(Schedulers.immediate())
                .observeOn(Schedulers.immediate())
                .subscribe(new Observer<VersionedRequestEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. signAndCall is not reached, so nothing is sent
                        // and the observer gets no event from this pass.
                        JLog.w(TAG,"ApiSimpleObservableScenario.process onError");
		   
                        JLog.e(e);
                    }

                    @Override
                    public void onNext(VersionedRequestEntity data) {
                        Long versionNumber = null;
                        // Only a positive version for this same entity key sets MinTimeStamp. Any
                        // other emission still sends the request, with a null version.
                        if (data.mVersionNumber != null && data.mVersionNumber > 0 && data.mKey == entity.mKey) {

                            // update the timestamp
                            ((ApiAuthRequest)mRequest)
                                    .getParams()
                                    .put("MinTimeStamp",
                                        new QueryParam("MinTimeStamp", String.valueOf(data.mVersionNumber)));

                            // setupCall receives this value and writes it into MinTimeStamp again.
                            versionNumber = data.mVersionNumber;

                        }

                        // signAndCall unsubscribes this subscription, so any later emission is
                        // ignored.
                        signAndCall(versionNumber);

                    }
                });
            // Posted after subscribing, so an emission that this post triggers reaches the
            // observer above.
            mPagedRequestHandler.postVersionedResponseUpdate(entity);
        }
        else if (
            mNextPage != null  &&
                mNextPage > 0  &&
                ((ApiAuthRequest)mRequest).getPagingType() ==  ApiAuthRequest.PAGING_TYPE_PAGE &&
                "GET".equals(((ApiAuthRequest)mRequest).mVerb))
        {
            ((ApiAuthRequest)mRequest).getParams().put("page",
                new QueryParam("page", String.valueOf( mNextPage)));
            // Only GET requests get the page parameter on this path. For example, mNextPage 3 adds
            // page=3.
            signAndCall(null);
        }
        else
        {
            // No paging, or the first page.
            signAndCall(null);
        }
    }


    /**
     * The order is unsubscribe, sign, adjust paging parameters, send. setSigningStrategy runs
     * before setupCall, so the signature covers the parameters as they stand at that point.
     */
    public void signAndCall(Long versionNumber)
    {
        if(mPagedRequestSubscription != null) {
            mPagedRequestSubscription.unsubscribe();
            mPagedRequestSubscription = null;
        }
        mHeader = setSigningStrategy();
        setupCall(((ApiAuthRequest) mRequest).getResponseType(), versionNumber);
        processRequest();
    }
    @Override
    public void perform() {
        process();
    }
    /**
     * Entry point for the next page. updatePagingState calls it with mCurrentPage + 1, and process
     * and setupCall read the stored value.
     */
    public void perform(Integer page)
    {
        mNextPage = page;
        perform();
    }

    /**
     * Only the exact scope "API.Public|API.Internal" signs with the API key and secret alone. Any
     * other scope is signed as API.Private and needs the authority to be a PrivateAuthority, or
     * the cast fails. The signature covers the base URL plus path, token, secret, verb and all
     * current parameter values.
     */
    public String setSigningStrategy()
    {
        AuthenticationEntity entity;
        if(((ApiAuthRequest)mRequest).getScope().equals("API.Public|API.Internal"))
            entity = new AuthenticationEntity("API.Public|API.Internal"
                    , mRequest.getAuthority().getApiKey()
                    , mRequest.getAuthority().getApiSecret());
        else
            entity = new AuthenticationEntity("API.Private"
                    , mRequest.getAuthority().getApiKey()
                    , mRequest.getAuthority().getApiSecret()
                    , ((PrivateAuthority)mRequest.getAuthority()).getUsername()
                    , ((PrivateAuthority)mRequest.getAuthority()).getPassword());
        entity.generateSignatures(APIConstants.getInstance().getBaseUrl() + ((ApiAuthRequest)mRequest).getUrl()
                                  ,mRequest.getAuthority().getToken()
                                  ,mRequest.getAuthority().getSecret()
                                  ,((ApiAuthRequest) mRequest).mVerb
                                  ,new ArrayList<QueryParam>( ((ApiAuthRequest)mRequest).getParams().values()));
        return entity.getHeader();
    }

    /**
     * Default hooks that return null. Subclasses may override them.
     */
    protected BaseSimpleObservableScenario getBoundaryScenario()
    {return null;}

    protected Observer<Response> getBoundaryObserver()
    { return null;}

    protected AuthRequest getBoundaryRequest()
    { return null;}

    /**
     * For timestamp paging, MinTimeStamp always exists after this step: versionNumber 1500 gives
     * "1500", and null gives a parameter with a null value. For page paging with mNextPage above
     * 0, an existing page entry is rewritten with mNextPage, and a missing one is added with a
     * null value.
     */
    protected void setupCall(Response scenarioResponseType, Long versionNumber)
    {
        if (((ApiAuthRequest)mRequest).getPagingType() == ApiAuthRequest.PAGING_TYPE_TIMESTAMP) {
            // update timestamp
            if (((ApiAuthRequest)mRequest).getParams().containsKey("MinTimeStamp")) {

                ((ApiAuthRequest)mRequest)
                    .getParams()
                    .put("MinTimeStamp",
                        new QueryParam("MinTimeStamp", versionNumber == null ? null : String.valueOf(versionNumber)));
            } else {
                ((ApiAuthRequest)mRequest)
                    .getParams()
                    .put("MinTimeStamp", new QueryParam("MinTimeStamp", null));
            }

        }
        else if (
                mNextPage != null  &&
                mNextPage > 0  &&
                ((ApiAuthRequest)mRequest).getPagingType() ==  ApiAuthRequest.PAGING_TYPE_PAGE) {
            // update page
            if (((ApiAuthRequest)mRequest).getParams().containsKey("page")) {

                ((ApiAuthRequest)mRequest)
                    .getParams()
                    .put("page",
                        new QueryParam("page", mNextPage == null ? null : String.valueOf(mNextPage)));
            } else {
                ((ApiAuthRequest)mRequest)
                    .getParams()
                    .put("page", new QueryParam("page", null));
            }
        }

    }

    /**
     * Replaces every urlMap key in the URL, in map order, with its literal value. For example,
     * {"{id}": "42"} turns "/Listing/{id}" into "/Listing/42". The URL is rewritten in place, so
     * later passes find no placeholder to replace.
     */
    protected void updateUrl()
    {

        if(((ApiAuthRequest)mRequest).getUrlMap() != null) {
            for (String key : ((ApiAuthRequest)mRequest).getUrlMap().keySet()) {
                ((ApiAuthRequest)mRequest).setUrl(((ApiAuthRequest)mRequest).getUrl().replace(key, ((ApiAuthRequest)mRequest).getUrlMap().get(key)));
            }
        }
    }

    /**
     * Returning true skips the whole call. There is then no onNext or onCompleted, and the state
     * set busy in processRequest stays busy.
     */
    protected boolean interceptRequestProcessor()
    {
        return false;
    }

    /**
     * Calls the request's retrofit method by reflection, with arguments built from mHeader.
     * Exceptions thrown inside that method arrive wrapped in InvocationTargetException.
     */
    protected retrofit.client.Response makeRequest() throws Exception
    {
        retrofit.client.Response response = null;
        if(mApiPrivate != null)
        {
            response = (retrofit.client.Response) ((ApiAuthRequest) mRequest).getCallMethod().invoke(mApiPrivate, ((ApiAuthRequest) mRequest).getMethodParams(mHeader));
        }
        else if(mApiPublic != null)
        {
            response = (retrofit.client.Response) ((ApiAuthRequest) mRequest).getCallMethod().invoke(mApiPublic, ((ApiAuthRequest) mRequest).getMethodParams(mHeader));
        }
        else
            JLog.w(TAG,"no api to use");
        return response;
    }

    protected void processRequest()
    {
        // Stays true unless updatePagingState starts a follow-up request.
        boolean completeRequest = true;
        mRequestProcessKey = System.currentTimeMillis();
        if( ((ApiAuthRequest)mRequest).getRequestKey() > 0)
            mRequestProcessKey = ((ApiAuthRequest)mRequest).getRequestKey();
        // Marks the key busy before the call. It is released on failure, or when this pass
        // completes.
        RequestProcessHandler.instance().updateRequestState(mRequestProcessKey, true);

        if(!interceptRequestProcessor()) {

            ScenarioException exception = null;
            try {
                retrofit.client.Response response = makeRequest();
                if (response != null) {
                    // A 200 needs the placeholder response object, because its class chooses the
                    // deserialization target. Without it, the result is error 901.
                    if (response.getStatus() == APIConstants.HTTP_STATUS_200) {
                        if (((ApiAuthRequest)mRequest).getApiResponseType() == null)
                            exception = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, API_RESPONSE_IS_NULL, ERROR_GETTING_THE_LISTING);
                        else {
                            processResponseData(response);
                        }
                    }
                    else if (response.getStatus() == APIConstants.HTTP_STATUS_204)
                    {
                        // A 204 carries no body, so the result is the API response object the
                        // request was built with, converted when it is a LanrodexEntity.
                        if (((ApiAuthRequest)mRequest).getApiResponseType() instanceof LanrodexEntity)
                            ((ApiAuthRequest)mRequest).getResponseType().setResult(((LanrodexEntity) ((ApiAuthRequest)mRequest).getApiResponseType()).convert());
                        else
                            ((ApiAuthRequest)mRequest).getResponseType().setResult(((ApiAuthRequest)mRequest).getApiResponseType());
                    }
                    else if (response.getStatus() == 409)
                    {
                        // Subclasses can map a 409 differently by overriding handle409Exception.
                        exception = handle409Exception(response);
                    }
                    else if (response.getStatus() == APIConstants.HTTP_STATUS_403)
                    {
                        exception = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_403_FORBIDDEN, ERROR_PROCESSING_THE_REQUEST, response.getReason());
                    }
                    else if (response.getStatus() == APIConstants.HTTP_STATUS_401)
                    {
                        exception = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_401_UNAUTHORISED, UNABLE_TO_AUTHORISE, response.getReason());
                    }
                    else
                    {
                        // Any other status becomes the error code. For example, a 500 becomes
                        // ScenarioException(500, ...).
                        exception = new ScenarioException(response.getStatus(), ERROR_PROCESSING_THE_REQUEST, response.getReason());
                    }
                } else
                    exception = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, ERROR_PROCESSING_THE_REQUEST, "response is null");
            }
            catch (RetrofitError error) {
                // Only a RetrofitError thrown directly is caught here. One raised through
                // reflection reaches the generic catch below.
                exception = handleRetrofitError(exception, error);
            }
            catch (Exception e) {
                // Reflection hides the real error, so the cause is logged as well.
                if(e instanceof InvocationTargetException)
                {
                    JLog.e(e.getCause());
                }
                JLog.e(e);
                exception =  handleNonRetrofitException(exception, e);
            }

            // the request state is only released here when the request failed
            if (exception != null) {
                RequestProcessHandler.instance().updateRequestState(mRequestProcessKey, false);
                ((ApiAuthRequest)mRequest).getResponseType().setException(exception);
            }

            // Exactly one onNext per pass that is not intercepted. It carries either the result or
            // the exception.
            mObserver.onNext(((ApiAuthRequest)mRequest).getResponseType());

            // An exception forces completion. A started follow-up request returns false instead.
            completeRequest = updatePagingState(completeRequest, mRequestProcessKey, exception);

            // Page follow-ups run inside perform before this point, so the observer gets one
            // onNext per page and only the last pass calls onCompleted.
            if(completeRequest) {
                mObserver.onCompleted();
                RequestProcessHandler.instance().updateRequestState(mRequestProcessKey, false);
            }
        }
    }

    /**
     * The placeholder in getApiResponseType selects the target class and is then replaced by the
     * parsed object. A plain HttpResponseData placeholder records only the status.
     */
    private void processResponseData(retrofit.client.Response response)
    {
        // for a plain HTTP result just record the success and move on
        if(((ApiAuthRequest)mRequest).getApiResponseType() instanceof HttpResponseData)
        {
            ((ApiAuthRequest)mRequest).setApiResponseType(new HttpResponseData(response.getStatus(),
                    "request processed",
                    "everything ok"));
        }
        else
        {
            ((ApiAuthRequest)mRequest).setApiResponseType(new APIResponseDeserializer().deserialize(((ApiAuthRequest)mRequest).getApiResponseType().getClass(), response));
        }

        // Only LanrodexEntity results are converted. A batch needs that conversion, because
        // processBatchResponse reads the converted result.
        if (((ApiAuthRequest)mRequest).getApiResponseType() instanceof LanrodexEntity ) {
            ((ApiAuthRequest)mRequest).getResponseType().setResult(((LanrodexEntity) ((ApiAuthRequest)mRequest).getApiResponseType()).convert());

            // Matches the path "/Batch" exactly. mRequest must then be a BatchApiRequest.
            if (((ApiAuthRequest)mRequest).getUrl().equals("/Batch"))
                processBatchResponse();
        }
        else
            ((ApiAuthRequest)mRequest).getResponseType().setResult(((ApiAuthRequest)mRequest).getApiResponseType());
    }

    /**
     * Deserializes the content of each successful response in the BatchResponseList response object
     * into the response type of the matching request.
     */
    private void processBatchResponse() {

        // Here we extract the BatchResponseList out of the ResponseEntityType.
        ApiAuthRequest[] requestArray = ((BatchApiRequest) mRequest).getRequests();
        // The converted batch result must be a BatchResponseList. Its entries, the sub-requests
        // and the LanrodexBatchResponseList results are matched by index, so all three must share
        // one order.
        BatchResponseList batchResponseList = (BatchResponseList) ((ApiAuthRequest)mRequest).getResponseType().getResult();

        // Entries that are not 200 keep their content as received.
        for (int i = 0; i < batchResponseList.size(); i++) {
            final BatchResponseEntity responseEntity = batchResponseList.get(i);

            // Each 200 entry is parsed into the class of the sub-request at the same index.
            if (responseEntity.mStatusCode == APIConstants.HTTP_STATUS_200) {
                // Obtain the class which were requesting at this index.
                Class clazz = requestArray[i].getApiResponseType().getClass();

                // Here we extract the batch response out of the ResponseEntityType. From the Batch ResponseEntity
                // we get the LanrodexBatchResponseList which is a list of LanrodexBatchResponse of each of the results
                // received in the batch response.
                LanrodexBatchResponseList lanrodexBatchResponseList =
                        (LanrodexBatchResponseList) ((ApiAuthRequest)mRequest).getApiResponseType();
                // Here we extract each of the responses one at a time and take its content.
                LanrodexBatchResponse lanrodexBatchResponse =
                        lanrodexBatchResponseList.getResults().get(i);
                // The content is raw JSON that still has to be deserialized into the requested entity.
                String jsonString = lanrodexBatchResponse.getContent();

                // Turns doubled escapes before a slash into single ones. For example, "a\\\\/b" in
                // the raw text becomes "a\\/b", which the JSON parser reads as "a/b".
                String replaceJsonString = jsonString.replace("\\\\/", "\\/");

                // The batch response type is used only to find the index. The sub-request's
                // placeholder class chooses the target.
                final Object contentObject =
                        new APIResponseDeserializer().deserialize(clazz, replaceJsonString);

                if (contentObject instanceof LanrodexEntity) {
                    responseEntity.mContent = ((LanrodexEntity) contentObject).convert();
                }
                else {
                    responseEntity.mContent = contentObject;
                }

                // Logs the parsed content of each successful entry.
                JLog.w(TAG, "responseEntity.mContent: " + responseEntity.mContent);
            }
        }
    }

    /**
     * Returns whether processRequest should complete the observer. Both paged branches cast the
     * response to PagedResponse, so paged requests must use PagedResponse types.
     */
    private boolean updatePagingState(boolean completeRequest, long key, ScenarioException exception) {
        // if we have no exception lets check if this is a paged response or not
        if (exception == null)
        {
            // if we dont have paging enabled lets get the path and key and post it on so the
            // requestHandle can track it
            if (((ApiAuthRequest)mRequest).getPagingType() != ApiAuthRequest.PAGING_TYPE_NONE) {
                // Timestamp paging continues only when the response carries a positive maximum
                // timestamp.
                if (((ApiAuthRequest)mRequest).getPagingType() == ApiAuthRequest.PAGING_TYPE_TIMESTAMP && ((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mMaximumTimestamp > 0) {
                    completeRequest =  updatePagingTimestamp(completeRequest, key);
                } else if (((ApiAuthRequest)mRequest).getPagingType() == ApiAuthRequest.PAGING_TYPE_PAGE
                        && ((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mTotalResultCount > ((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mPageSize
                        && ((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mTotalPages  > ((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mCurrentPage   ) {
                    // we have more things to deliver lets set the flag to false and call again

                    completeRequest = false;
                    // Worked case: total 45, page size 20, 3 pages, current page 1 gives
                    // perform(2), then perform(3). At page 3 the check 3 > 3 fails. Each page adds
                    // a level of recursion.
                    perform(((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mCurrentPage + 1);
                    // Releases this key once the nested request has returned.
                    RequestProcessHandler.instance().updateRequestState(key, false);
                }
                else
                {
                    // Removes the page parameter and resets mNextPage after the last page, so the
                    // next perform starts without one.
                    if (mNextPage != null && mNextPage > 0 && ((ApiAuthRequest)mRequest).getPagingType() == ApiAuthRequest.PAGING_TYPE_PAGE)
                        ((ApiAuthRequest)mRequest).getParams().remove("page");
                    mNextPage = null;
                }
            }
            else {
                // For paging type 1, only a LanrodexNetworkListingList is published, under this
                // fixed path rather than the request URL.
                if(((ApiAuthRequest)mRequest).getApiResponseType() instanceof LanrodexNetworkListingList) {
                    // Fixed path under which the update is posted, whatever URL was called.
                    String urlBase = "/PrivateInternal/NetworkListing/All";
                    postPagedRequestUpdate(urlBase);

                }
            }
        }
        else if(exception != null)
            completeRequest = true;
        return completeRequest;
    }

    /**
     * Posts the new maximum timestamp under the request URL. When more results remain than one
     * page holds, it calls perform again with mNextPage unchanged.
     */
    private boolean updatePagingTimestamp(boolean completeRequest, long key) {


        postPagedRequestUpdate(((ApiAuthRequest)mRequest).getUrl());

        if( ((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mTotalResultCount  > ((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mPageSize)
        {
            // we have more things to deliver lets set the flag to false and call again
            completeRequest = false;
            perform();
        }

        return completeRequest;
    }

    private void postPagedRequestUpdate(String urlBase)
    {
        // The version is the response's mMaximumTimestamp, tagged with the URL, the configured
        // LCID and the current time.
        VersionedRequestEntity entity = new VersionedRequestEntity(
                new Long(((PagedResponse) ((ApiAuthRequest)mRequest).getApiResponseType()).mMaximumTimestamp),
                urlBase,
                LibConfig.instance().getLcid(),
                System.currentTimeMillis());
        mPagedRequestHandler.postVersionedResponseUpdate(entity);
    }

    /**
     * Uses the HTTP reason as the message and leaves the detail empty. Subclasses may override
     * this.
     */
    protected ScenarioException handle409Exception(final retrofit.client.Response response) {
        return new ScenarioException(response.getStatus(), response.getReason(),"");
    }

    /**
     * The incoming exception is replaced on every branch. UnknownHost and Connect causes give 950.
     * No HTTP response gives 600. A 403 gives the forbidden code and a 401 gives the unauthorised
     * code. Anything else gives 600 with the cause's message, or "" if there is none. A cause that
     * is not a RetrofitError gives 600 with the exception's own message.
     */
    private ScenarioException handleNonRetrofitException(ScenarioException exception, Exception e) {
        if (e.getCause() instanceof RetrofitError)
        {
            RetrofitError error = (RetrofitError) e.getCause();
            if(error != null) {
                if(error.getCause() instanceof UnknownHostException || error.getCause() instanceof ConnectException)
                    exception = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_950_UNKNOWN_HOST, "Unknown host, please check you have a valid connection", error.getMessage());
                else if (error.getResponse() == null)
                    exception = new ScenarioException(600, UNKNOWN_ERROR, error.getMessage());
                else if (error.getResponse().getStatus() == APIConstants.HTTP_STATUS_403)
                    exception = new ScenarioException(ScenarioException.HTTP_ERROR_CODE_403_FORBIDDEN, ERROR_PROCESSING_THE_REQUEST, error.getResponse().getReason());
                else if (error.getResponse().getStatus() == APIConstants.HTTP_STATUS_401)
                    exception = handle401Error(error);
                else
                    exception = new ScenarioException(600, UNKNOWN_ERROR, error.getCause() == null || error.getCause().getMessage() == null?"":error.getCause().getMessage() );

                JLog.w(TAG, "HANDLING NON REFTROFIT ERROR");
                JLog.e(error);
            }
        }
        else
        {
            JLog.e(e);
            exception = new ScenarioException(600, UNKNOWN_ERROR, e.getMessage());
        }
        return exception;
    }

    /**
     * Without an HTTP response, the passed-in exception comes back unchanged. From processRequest
     * that value is null.
     */
    private ScenarioException handleRetrofitError(ScenarioException exception, RetrofitError error) {
        if (error != null && error.getResponse() != null)
        {
            JLog.w(TAG, "HANDLING REFTROFIT ERROR");
            JLog.e(error);
            // Parses the error body to take its mAdditionalInfo as the detail.
            DetailedHttpResponse detailedHttpResponse = (DetailedHttpResponse) new APIResponseDeserializer().deserialize(DetailedHttpResponse.class, error.getResponse());
            exception = new ScenarioException(error.getResponse().getStatus(), error.getResponse().getReason(), detailedHttpResponse.mAdditionalInfo);
            // A 401 is replaced by the shared unauthorised form that handle401Error builds.
            if (error.getResponse().getStatus() == APIConstants.HTTP_STATUS_401)
                exception = handle401Error(error);
        }
        return exception;
    }

    private ScenarioException handle401Error(RetrofitError error) {
        return new ScenarioException(ScenarioException.HTTP_ERROR_CODE_401_UNAUTHORISED, UNABLE_TO_AUTHORISE, error.getMessage());
    }
}
