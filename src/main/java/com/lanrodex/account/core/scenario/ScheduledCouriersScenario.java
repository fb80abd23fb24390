/*
 * Serves four request types from one scenario: listing scheduled pickups, deleting a pickup,
 * fetching available carriers for an address and scheduling a new pickup. getSubscriptionRequest
 * maps the request to its api request, initialiseResponseObject picks the response class, and
 * next() handles the api reply. List and delete replies update the local PickupDataProvider store,
 * and the subscriber is then answered from that store. Carrier and schedule replies are passed on
 * directly. A list request also fires the stored pickups from preRequest, so its subscriber can
 * receive the list twice: once as stored and once after the update.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;

import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.account.core.response.CarrierListResponse;
import com.lanrodex.account.core.response.PickupListResponse;
import com.lanrodex.api.request.Private.internal.DeletePickupApiRequest;
import com.lanrodex.api.request.Private.internal.GetAvailablePickupsApiRequest;
import com.lanrodex.api.request.Private.internal.SchedulePickupApiRequest;
import com.lanrodex.api.request.Private.internal.ScheduledCouriersApiRequest;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.PickupDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.CarrierList;
import com.lanrodex.pluginlib.model.Pickup;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.DeletePickupRequest;
import com.lanrodex.pluginlib.request.vam.GetAvailablePickupsRequest;
import com.lanrodex.pluginlib.request.vam.SchedulePickupRequest;
import com.lanrodex.pluginlib.request.vam.ScheduledCouriersRequest;
import com.lanrodex.pluginlib.response.HttpResponse;
import com.lanrodex.pluginlib.response.PickupResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.CoreObservableScenario;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.JLog;

public class ScheduledCouriersScenario extends VAMScenario {

    private static final String TAG = "SCHEDULED_COURIERS_GET_ALL_SCENARIO";

    /**
     * Assigned through setBoundary and cast to VAMApi in getScenario.
     */
    private ApiBoundary mBoundary;
    /**
     * Always a PickupDataProvider here, and the casts in next and fromDataSource depend on that
     * type.
     */
    protected ScenarioDataStoreProvider mProvider;

    public ScheduledCouriersScenario(VAMApi boundary, Context context, TokenProvider tokenProvider) {
        super();
        this.setBoundary(boundary);
        this.mApplication = context;
        // The provider is built from mApplication, which is why the context is assigned on the
        // line before.
        this.mProvider = new PickupDataProvider(mApplication);
        this.mTokenProvider = tokenProvider;
    }

    @Override
    protected void setBoundary(ApiBoundary boundary) {
        this.mBoundary = boundary;
    }

    @Override
    public void next(Response response) {
        JLog.w(TAG, "next: " + response);
        // Missing response, carried exception and null result are checked in that order, before
        // the request type is looked at.
        if (response == null) {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_900_NULL, "Api Response is null", " Api Response is null"));
            fireSubscriberResponse();
        } else if (response.getException() != null) {
            mResponse.setException(response.getException());
            fireSubscriberResponse();
        } else if (response.getResult() == null) {
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result from response is null",
                    " null result"));
            fireSubscriberResponse();

        } else if (mRequest instanceof ScheduledCouriersRequest) {
            // The subscriber gets the store contents after the update, not the raw api result.
            mProvider.updateDataStore(response.getResult());
            fromDataSource();
        } else if (mRequest instanceof DeletePickupRequest) {
            ((PickupDataProvider)mProvider).deletePickupWithId(((DeletePickupRequest)mRequest).getPickupId());
            fromDataSource();
        } else if (mRequest instanceof GetAvailablePickupsRequest) {
            // A CarrierList of size 0 becomes a 204 exception with no result set; for example, an
            // address with no carriers reaches the subscriber as an error.
            if (((CarrierList)response.getResult()).size() == 0) {
                mResponse.setException(new ScenarioException(204, "", ""));
            } else {
                mResponse.setResult(response.getResult());
            }
            fireSubscriberResponse();
        } else if (mRequest instanceof SchedulePickupRequest) {
            // The scheduled pickup is set on the response and inserted into the local store before
            // the subscriber is notified.
            mResponse.setResult(response.getResult());
            ((PickupDataProvider)mProvider).insertNewPickup((Pickup)response.getResult());
            fireSubscriberResponse();
        }
    }

    @Override
    protected CoreObservableScenario getScenario() {
        return ((VAMApi) mBoundary).getScheduledCouriersApiScenario();
    }

    @Override
    protected void preRequest() {
        if (mRequest instanceof ScheduledCouriersRequest) {
            fromDataSource();
        }
    }

    private void fromDataSource() {
        // mResponse is replaced with a fresh PickupListResponse, so after a delete the subscriber
        // receives the pickup list, not the HttpResponse created in initialiseResponseObject.
        mResponse = new PickupListResponse();
        mResponse.setResult(((PickupDataProvider)mProvider).getAllPickups());
        fireSubscriberResponse();
    }

    @Override
    protected AuthRequest getSubscriptionRequest() {
        // An unknown request type yields null.
        return mRequest instanceof ScheduledCouriersRequest ? new ScheduledCouriersApiRequest() :
                mRequest instanceof DeletePickupRequest ? new DeletePickupApiRequest(((DeletePickupRequest) mRequest).getPickupId()) :
                        mRequest instanceof GetAvailablePickupsRequest ? new GetAvailablePickupsApiRequest(((GetAvailablePickupsRequest)mRequest).getAddressId()) :
                                mRequest instanceof SchedulePickupRequest ? new SchedulePickupApiRequest(((SchedulePickupRequest)mRequest).getEntity()) : null;
    }

    @Override
    public void complete() {
        JLog.w(TAG, "complete");
    }

    /**
     * Stream errors are logged and passed to the subscriber as a 901 response.
     */
    @Override
    public void error(Throwable e) {
        JLog.w(TAG, "An error happened: " + e);
        // If no response object was created, for example for an unknown request type, the error is
        // only logged and no subscriber is notified.
        if (mResponse != null) {
            mResponse.setException(new ScenarioException(901, "Scheduled couriers api error", String.valueOf(e)));
            fireSubscriberResponse();
        }
    }

    @Override
    protected void initialiseResponseObject() {
        // Unknown request types leave mResponse as it was.
        if (mRequest instanceof ScheduledCouriersRequest) {
            mResponse = new PickupListResponse();
        } else if (mRequest instanceof DeletePickupRequest) {
            mResponse = new HttpResponse();
        } else if (mRequest instanceof GetAvailablePickupsRequest) {
            mResponse = new CarrierListResponse();
        } else if (mRequest instanceof SchedulePickupRequest) {
            mResponse = new PickupResponse();
        }
    }
}
