/*
 * Runs one self-service action on one or more transactions through the VAM API and turns the
 * answer into a single response for the subscriber. getBoundaryRequest picks the response type
 * from the action, checks the tracking number for ENTER_TRACKING_NUMBER, and asks ActionFactory
 * for the API request. The API scenario's answers then reach mApiObserver, whose onNext passes
 * usable results to updateTransactionStatus. That method writes address, tracking, confirm and
 * reject results to the transaction data provider, then sets a result or an exception on mResponse
 * through the check helpers and setActionException. mResponse is shared state: it must be created
 * in getBoundaryRequest before any answer arrives, and each path ends in completeSubscription,
 * which delivers it and completes the observer.
 */
package com.lanrodex.account.core.scenario;

import android.content.Context;
import android.util.SparseArray;

import com.google.common.annotations.VisibleForTesting;
import com.lanrodex.account.core.Exception.InvalidActionDefinitionException;
import com.lanrodex.account.core.R;
import com.lanrodex.account.core.boundary.VAMApi;
import com.lanrodex.account.core.factory.ActionFactory;
import com.lanrodex.account.core.utils.RegExMatcher;
import com.lanrodex.account.core.workflow.ActionProcess;
import com.lanrodex.api.entity.request.BaseTransactionActionEntity;
import com.lanrodex.api.response.SelfServiceActionApiResponse;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.plugindb.provider.TransactionDataProvider;
import com.lanrodex.plugindb.provider.TransactionStatusDataProvider;
import com.lanrodex.pluginlib.boundary.ApiBoundary;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.ActionAddressResponseEntity;
import com.lanrodex.pluginlib.model.ActionETicketsEntity;
import com.lanrodex.pluginlib.model.ActionResponseEntity;
import com.lanrodex.pluginlib.model.ActionResponseList;
import com.lanrodex.pluginlib.model.Transaction;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.request.vam.EnterTrackingNumberRequest;
import com.lanrodex.pluginlib.request.vam.SelfServiceActionRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.response.SelfServiceActionListResponse;
import com.lanrodex.pluginlib.response.SelfServiceActionResponse;
import com.lanrodex.pluginlib.scenario.BaseSimpleObservableScenario;
import com.lanrodex.pluginlib.scenario.ScenarioDataStoreProvider;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.SelfServiceAction;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class SelfServiceActionScenario extends VAMSimpleScenario {

    private final static String TAG = "SELF_SERVICE_ACTION_SCENARIO";

    /**
     * Typed as ApiBoundary, so setBoundary accepts any boundary, but getBoundaryScenario casts it
     * to VAMApi, so it must be a VAMApi by the time the request runs.
     */
    private ApiBoundary                 mBoundary;
    /**
     * The constructor creates a TransactionDataProvider here, and validateRegEx and the
     * buyer-address path cast back to that type, so any provider placed here must be one.
     */
    protected ScenarioDataStoreProvider mProvider;

    public SelfServiceActionScenario(VAMApi boundary, Context app, TokenProvider tokenProvider) {
        setBoundary(boundary);
        mApplication = app;
        mProvider = new TransactionDataProvider(mApplication);
        mTokenProvider = tokenProvider;
    }

    public void setBoundary(ApiBoundary boundary) {
        mBoundary = boundary;
    }

    /**
     * Used in unit tests to provide a mocked / in-memory database.
     * 
     * @param provider
     *            The data provider to use for this scenario.
     */
    @VisibleForTesting
    public void setDataProvider(TransactionDataProvider provider) {
        mProvider = provider;
    }

    @Override
    protected Observer<Response> getBoundaryObserver() {
        return mApiObserver;
    }

    @Override
    protected AuthRequest getBoundaryRequest() {
        // Stays null for every action except ENTER_TRACKING_NUMBER, the only case that passes an
        // extra value, the tracking number, to the action factory.
        Map<Integer, Object> params = null;
        try {
            // Each case creates mResponse before anything in the try can throw, so the catch block
            // always has a response to put the exception on. Actions without a case, such as
            // CONFIRM and REJECT, get a list response, matching the ActionResponseList their
            // answers are cast to later.
            switch (((SelfServiceActionRequest) mRequest).getType()) {
                case TRACK_SHIPMENT:
                    mResponse = new SelfServiceActionResponse();
                    break;

                case VIEW_BUYER_ADDRESS:
                    mResponse = new SelfServiceActionResponse();
                    break;
                case VIEW_E_TICKETS:
                    mResponse = new SelfServiceActionResponse();
                    break;
                case ENTER_TRACKING_NUMBER:
                    mResponse = new SelfServiceActionResponse();
                    // Runs before the params are built. A failed check throws
                    // InvalidActionDefinitionException, which the catch turns into a 902 response.
                    // This case also needs mRequest to be an EnterTrackingNumberRequest.
                    validateRegEx();
                    params = new HashMap<Integer, Object>();
                    params.put(BaseTransactionActionEntity.KEY_TRACKING_NUMBER,
                            ((EnterTrackingNumberRequest) mRequest).getTrackingNumber());
                    break;

                case DELIVERY_INSTRUCTIONS:
                    mResponse = new SelfServiceActionResponse();
                    break;
                case DROPOFF_INSTRUCTIONS:
                    mResponse = new SelfServiceActionResponse();
                    break;

                default:
                    mResponse = new SelfServiceActionListResponse();
                    break;

            }
            // The factory builds the action process from the action type, the transaction ids and
            // the optional params, and the process supplies the request that the API scenario
            // sends.
            ActionFactory factory = new ActionFactory();
            ActionProcess actionProcess = factory.createActionProcess(
                    ((SelfServiceActionRequest) mRequest).getType(),
                    ((SelfServiceActionRequest) mRequest).getTransactionIds(), params);
            return actionProcess.getRequest();

        } catch (InvalidActionDefinitionException e) {
            e.printStackTrace();
            // Both a failed tracking-number check and a factory error end here: the subscriber
            // receives a 902 exception at once, and null is returned in place of a request.
            mResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_902_INCORRECT_VALIDATION, e
                    .getMessage(), e.getLocalizedMessage()));
            this.completeSubscription();
            return null;
        }

    }

    @Override
    protected BaseSimpleObservableScenario getBoundaryScenario() {
        return ((VAMApi) mBoundary).selfServiceActionApiScenario();
    }

    /**
     * Only onNext delivers to mObserver. Every onNext branch ends in completeSubscription, either
     * directly or at the end of updateTransactionStatus. onError logs and hands mObserver a 901
     * response through completeSubscription.
     */
    private Observer<Response> mApiObserver = new Observer<Response>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(e);
            mResponse.setException(setExceptionNullResult());
            completeSubscription();
        }

        @Override
        public void onNext(Response apiResponse) {
            // Checked in this order: an exception carried by the answer wins, then a non-null
            // result goes on to processing, an answer with neither gets 906, and a null answer
            // gets 901.
            if (apiResponse != null) {
                if (apiResponse.getException() != null) {
                    mResponse.setException(apiResponse.getException());
                    completeSubscription();
                } else if (apiResponse.getResult() != null) {
                    // updateTransactionStatus calls completeSubscription itself, so this branch
                    // must not call it again.
                    updateTransactionStatus(apiResponse);
                } else {
                    mResponse.setException(setExceptionEmptyResult());
                    completeSubscription();
                }
            } else {
                mResponse.setException(setExceptionNullResult());
                completeSubscription();
            }
        }
    };

    /**
     * Sets the result only when every entry succeeded. Failures are keyed by transaction id, so
     * several failures for one id count as one, and the last one put is kept. For example,
     * failures for ids 5 and 7 give the multiple-confirm message, while two failures for id 5 go
     * through setActionException. An empty list gives 906.
     */
    private void checkListResultSucess(ActionResponseList actionResponse) {
        if (actionResponse.size() > 0) {
            SparseArray<ActionResponseEntity> errorList = new SparseArray<ActionResponseEntity>();
            for (ActionResponseEntity value : actionResponse) {
                if (!value.mSuccessful) {
                    errorList.put(value.mTransactionId, value);
                }
            }
            if (errorList.size() == 0) {
                // No errors
                mResponse.setResult(actionResponse);
            } else {
                // Take different path for action confirmation for multiple ids
                if (errorList.size() > 1) {
                    mResponse.setException(new ScenarioException(
                            ScenarioException.TRANSACTION_EDIT_FAILED, mApplication
                                    .getString(R.string.exception_confirm_multiple), ""));
                } else {
                    ActionResponseEntity singleErrorResponse = errorList.valueAt(0);
                    setActionException(singleErrorResponse);
                }
            }

        } else {
            mResponse.setException(setExceptionEmptyResult());
        }
    }

    /**
     * Checks the ActionResponse object - calls the single or list
     * success check according to its instance
     * 
     * @param response
     *            Result from the Api response
     */
    private void checkResultObject(Object response) {

        // Any other result type sets neither a result nor an exception here, leaving mResponse as
        // it was.
        if (response instanceof ActionResponseEntity) {
            checkSingleResultSuccess((ActionResponseEntity) response);
        } else if (response instanceof ActionResponseList) {
            checkListResultSucess((ActionResponseList) response);
        }
    }

    private void checkSingleResultSuccess(ActionResponseEntity singleActionResponse) {
        // A successful entry becomes the result; a failed one is turned into an exception by
        // setActionException.
        if (singleActionResponse.mSuccessful) {
            mResponse.setResult(singleActionResponse);
        } else {
            setActionException(singleActionResponse);
        }
    }

    /**
     * Handle etickets error processing
     * Check the image URLs
     * if OK, set the result
     * if NOT OK, set exception.
     * 
     * @param eticketResponse
     *            Result from the Api response
     */
    private void checkViewEticketResponse(ActionResponseEntity eticketResponse) {
        // Answers whose value is not an ActionETicketsEntity, and those with a null or empty image
        // URL list, get the same no-eTickets exception. The message names the request's first
        // transaction id, so that id list must not be empty.
        if (eticketResponse.mValueEntity instanceof ActionETicketsEntity) {
            ActionETicketsEntity eTickets = (ActionETicketsEntity) eticketResponse.mValueEntity;
            if (eTickets.getImageURLs() != null && eTickets.getImageURLs().size() > 0) {
                mResponse.setResult(eticketResponse);
            } else {
                mResponse.setException(new ScenarioException(ScenarioException.TRANSACTION_NO_ETICKET_IMAGES_ERROR,
                        String.format(mApplication.getString(R.string.exception_no_etickets_available),
                                Double.valueOf((((SelfServiceActionRequest) mRequest)
                                        .getTransactionIds().get(0)).intValue())), ""));
            }
        } else {
            mResponse.setException(new ScenarioException(ScenarioException.TRANSACTION_NO_ETICKET_IMAGES_ERROR,
                    String.format(mApplication.getString(R.string.exception_no_etickets_available),
                            Double.valueOf((((SelfServiceActionRequest) mRequest)
                                    .getTransactionIds().get(0)).intValue())), ""));
        }
    }

    /**
     * Delivers mResponse and then completes mObserver. Each path through mApiObserver and the
     * catch in getBoundaryRequest reaches this exactly once.
     */
    private void completeSubscription() {
        mObserver.onNext(mResponse);
        mObserver.onCompleted();
    }

    /**
     * Method called when the the statusId does not match the current action
     * to retrieve the status label from DataProvider
     * 
     * @param statusId
     *            The ms status Id returned by the result
     * @return corresponding status label
     */
    private String getLabelFromStatusDataProvider(int statusId) {
        // A new status provider is built on each call; only the status-changed branch of
        // setActionException uses it.
        TransactionStatusDataProvider statusProvider = new TransactionStatusDataProvider(
                mApplication);
        return statusProvider.getStatusLabelFromStatusId(statusId);

    }

    /**
     * Branch order matters. A status id of 0 means the item is gone. Any status id other than the
     * one the request expected gives a status-changed message. So 33 is reached only when the
     * request itself expected 33. For example, a request expecting 10 and an answer of 33 gives
     * status-changed, not reject-expired. Everything else carries the server's own error message.
     */
    private void setActionException(ActionResponseEntity actionResponse) {

        // Item does not exist / no longer available
        if (actionResponse.mSelfServiceStatusId == 0) {
            mResponse.setException(new ScenarioException(ScenarioException.TRANSACTION_EDIT_FAILED_NO_STATUS,
                    String.format(mApplication.getString(R.string.exception_no_longer_available),
                            actionResponse.mTransactionId), null));

        } else if (actionResponse.mSelfServiceStatusId != ((SelfServiceActionRequest) mRequest)
                .getStatusId()) {

            // The label is looked up by the returned status id. If the provider returns null, the
            // generic alternative message is used instead of one naming the action, transaction
            // and status.
            String statusLabel = getLabelFromStatusDataProvider(actionResponse.mSelfServiceStatusId);
            StringBuilder errorMessage = new StringBuilder();

            if (statusLabel != null) {
                // The action named is the one requested: the list answers of confirm and reject
                // carry no action id (mActionId stays 0, which getAction maps to null).
                String actionName = ((SelfServiceActionRequest) mRequest).getType()
                        .toString();
                errorMessage.append(mApplication.getString(R.string.exception_status_changed,
                        actionName, actionResponse.mTransactionId, statusLabel.toUpperCase()));
            } else {
                errorMessage.append(mApplication
                        .getString(R.string.exception_status_changed_alt));
            }
            mResponse
                    .setException(new ScenarioException(ScenarioException.TRANSACTION_EDIT_FAILED_STATUS_CHANGED,
                            errorMessage.toString(), ""));

            // Set the message specific for status id 33 (reject ticket has
            // expired)
        } else if (actionResponse.mSelfServiceStatusId == 33) {

            mResponse.setException(new ScenarioException(
                    ScenarioException.TRANSACTION_EDIT_FAILED_REJECT_EXPIRED, mApplication
                            .getString(R.string.exception_reject_expired), ""));
        } else {
            mResponse.setException(new ScenarioException(
                    ScenarioException.TRANSACTION_EDIT_FAILED,
                    actionResponse.mErrorMessage, ""));
        }
    }

    /**
     * Builds a fresh 906 exception on each call, used for answers with neither a result nor an
     * exception and for empty action lists.
     */
    public ScenarioException setExceptionEmptyResult() {
        return new ScenarioException(ScenarioException.HTTP_ERROR_CODE_906_INVALID_EMPTY_RESULT, "Result is empty",
                "Result is empty");
    }

    /**
     * Builds a 901 exception, used for a null answer and for an error from the API observable.
     */
    private ScenarioException setExceptionNullResult() {
        return new ScenarioException(ScenarioException.HTTP_ERROR_CODE_901_NULL_RESULT, "Result is null",
                "Result is null");
    }

    private ScenarioException setExceptionInvalidAction() {
        return new ScenarioException(ScenarioException.HTTP_ERROR_CODE_905_INVALID_ACTION, "Invalid action",
                "Invalid action");
    }

    private ScenarioException setExceptionInvalidResponseType() {
        return new ScenarioException(ScenarioException.HTTP_ERROR_CODE_904_INVALID_RESPONSE_TYPE,
                "Invalid response type", "Invalid response type");
    }

    private ScenarioException setExceptionEmptyAddressList() {
        return new ScenarioException(ScenarioException.HTTP_ERROR_CODE_907_INVALID_EMPTY_ADDRESS_LIST, "Address list is empty",
                "Address list is empty");
    }

    private ScenarioException setExceptionEmptyDateList() {
        return new ScenarioException(ScenarioException.HTTP_ERROR_CODE_908_INVALID_EMPTY_DATE_LIST, "Date list is empty",
                "Date list is empty");
    }

    private void setExceptionEmptyImageUrlList(Response apiResponse) {
        apiResponse.setException(new ScenarioException(ScenarioException.HTTP_ERROR_CODE_909_INVALID_EMPTY_IMAGE_URL_LIST,
                "Image URL list is empty", "Image URL list is empty"));
    }

    /**
     * Runs only for answers with a non-null result and no exception. Each case sets a result or an
     * exception on mResponse, and the single completeSubscription at the end delivers it, so no
     * case may complete on its own.
     */
    private void updateTransactionStatus(Response apiResponse) {

        SelfServiceAction selfServiceType = ((SelfServiceActionRequest) mRequest).getType();

        // Switch that calls a specific response processing depending on the
        // action
        switch (selfServiceType) {

            case TRACK_SHIPMENT:
            case DELIVERY_INSTRUCTIONS:
            case DROPOFF_INSTRUCTIONS:
                // These actions pass the raw result through without any success check.
                mResponse.setResult(apiResponse.getResult());
                break;
            case VIEW_BUYER_ADDRESS:
                // Update the Address details against the transactionId
                // And then in the DB.
                ActionResponseEntity actionAddressEntity = (ActionResponseEntity) apiResponse
                        .getResult();
                // Anything other than an address entity gives 904, and nothing is written to the
                // provider.
                if (actionAddressEntity.mValueEntity != null
                        && actionAddressEntity.mValueEntity instanceof ActionAddressResponseEntity) {
                    ActionAddressResponseEntity addressData = (ActionAddressResponseEntity) actionAddressEntity.mValueEntity;
                    // Tells this answer from the instructions' answers, which carry an address too.
                    actionAddressEntity.mActionId = GlobalConstants.SELF_SERVICE_ACTION_VIEW_BUYER_ADDRESS;
                    ((TransactionDataProvider) mProvider).updateBuyerAddress(addressData.mAddress,
                            actionAddressEntity.mTransactionId);
                    mProvider.updateDataStore(actionAddressEntity);
                    checkResultObject(apiResponse.getResult());
                } else {
                    mResponse.setException(setExceptionInvalidResponseType());
                }
                break;

            case VIEW_E_TICKETS:
                // Relies on the answer being a SelfServiceActionApiResponse whose result is an
                // action entity.
                checkViewEticketResponse(((SelfServiceActionApiResponse) apiResponse).getResult());
                break;
            case CONFIRM:
            case REJECT:
                // The store is only updated for a non-empty list. An empty one still goes to
                // checkResultObject, which reports it as 906.
                if (((ActionResponseList) apiResponse.getResult()).size() > 0) {
                    mProvider.updateDataStore(apiResponse.getResult());
                }
                checkResultObject(apiResponse.getResult());
                break;

            case ENTER_TRACKING_NUMBER:

                ((ActionResponseEntity) apiResponse.getResult()).mActionId = GlobalConstants.SELF_SERVICE_ACTION_ENTER_TRACKING_NUMBER;
                // Tagged with the enter-tracking-number action id before storing, as in the
                // buyer-address case, and stored before the success check.
                mProvider.updateDataStore(apiResponse.getResult());
                checkResultObject(apiResponse.getResult());
                break;

            default:
                // Action types with no case here get 905.
                mResponse.setException(setExceptionInvalidAction());
                break;
        }
        completeSubscription();
    }
		
    /**
     * Check if EnterTrackingNumberRequest is match with provided RegEx
     * 
     * @throws InvalidActionDefinitionException
     */
	private boolean validateRegEx() throws InvalidActionDefinitionException
	{
		// Stays true on every return, because each failed check throws instead; callers learn of a
		// failure only from the exception.
		boolean validationStatus=true;
		String trackingRegex=null;
        
		// The tracking regex belongs to one stored transaction, so the request must carry exactly
		// one id; a null list or a list of any other size throws.
		if (((SelfServiceActionRequest) mRequest).getTransactionIds() != null
				&& ((SelfServiceActionRequest) mRequest).getTransactionIds().size() == 1) {

			// Unboxing: the single id must be a non-null Integer.
			int transactionId = ((SelfServiceActionRequest) mRequest).getTransactionIds().get(0);

			// A missing transaction throws. A transaction with a null or empty regex skips the
			// check and returns true without looking at the tracking number.
			Transaction transaction = ((TransactionDataProvider) mProvider).getTransactionFromId(transactionId);

			if(transaction != null)
			{
				trackingRegex=transaction.mTrackingRegex;

				if(trackingRegex == null || trackingRegex.length()==0)
				{
					//to skip the regex validation
					return validationStatus;
				}
			}
			else
			{
				// No information in the db about this transaction
				throw new InvalidActionDefinitionException(
						"Transaction not found in the database");
			}

		} else {
			// The transaction Ids list should have exactly one item
			throw new InvalidActionDefinitionException(
					"TransactionId list should have single Id");
		}

		String trackingNumber = ((EnterTrackingNumberRequest) mRequest).getTrackingNumber();
		// With a regex present, a null or empty tracking number is rejected, and a non-empty one
		// must match the regex through RegExMatcher.
		if(trackingNumber != null && trackingNumber.length() > 0)
		{
			validationStatus = RegExMatcher.matchesTrackingNumber(trackingNumber, trackingRegex);

			if(!validationStatus)
			{
				throw new InvalidActionDefinitionException("Invalid Tracking Number");
			}
		}
		else
		{
			throw new InvalidActionDefinitionException("Invalid Tracking Number");
		}

		return validationStatus;
	}
}
