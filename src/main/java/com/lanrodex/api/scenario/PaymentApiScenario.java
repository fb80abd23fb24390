/*
 * Performs add, update or delete of a payment method through the private API, chosen by the
 * runtime type of the request. Unlike the reflective scenarios, perform calls the boundary
 * directly and does not go through setupCall or processRequest. Each operation signs with
 * setPostSigningStrategy, calls mApiPrivate, and maps the outcome into mResponse as either an
 * HttpResponseData or a ScenarioException. The three operations share the same status and error
 * mapping and differ only in the boundary method and the request cast. After perform returns, the
 * outcome is left in mResponse.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.entity.response.DetailedHttpResponse;
import com.lanrodex.api.framework.APIResponseDeserializer;
import com.lanrodex.api.framework.AuthenticationEntity;
import com.lanrodex.api.request.Private.internal.PaymentAddPaymentMethodApiRequest;
import com.lanrodex.api.request.Private.internal.PaymentDeletePaymentMethodApiRequest;
import com.lanrodex.api.request.Private.internal.PaymentUpdatePaymentMethodApiRequest;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.api.util.APIConstants;
import com.lanrodex.pluginlib.entity.PrivateAuthority;
import com.lanrodex.pluginlib.exception.ScenarioException;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.AuthRequest;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentApiScenario extends BaseApiScenario {

    private static final String TAG = "ADDRESS_SCENARIO";

    /**
     * Private-only: sets mApiPrivate with private scope and auth type; there is no public-boundary
     * constructor.
     */
    public PaymentApiScenario(LanrodexApiPrivate pApiPrivate, AuthRequest pRequest) {
        super(pRequest);
        this.mApiPrivate = pApiPrivate;
        scope = "API.Private";
        authType = AUTH_TYPE_PRIVATE;
    }

    /**
     * Dispatches on the request type only; it neither signs nor builds a URL itself, because each
     * operation signs on its own.
     */
    public void perform() {
        // Assigned before dispatch so a request of none of the three types still ends with an
        // empty HttpApiResponse instead of whatever mResponse held before.
        mResponse = new HttpApiResponse();

        // call the api
        if (mRequest instanceof PaymentAddPaymentMethodApiRequest) {
            addPaymentMethod();
        } else if (mRequest instanceof PaymentDeletePaymentMethodApiRequest) {
            deletePaymentMethod();
        } else if (mRequest instanceof PaymentUpdatePaymentMethodApiRequest) {
            updatePaymentMethod();
        }

    }

    /**
     * Token-based signing: the authority's key and secret build the entity, its token and secret
     * are attached, and the signature covers the base URL plus mUrl with the GET method and the
     * shared params map; the resulting header is returned.
     */
    public String setSigningStrategy() {
        // Only the add request sets a path here; for other request types mUrl keeps whatever value
        // it already holds.
        if (mRequest instanceof PaymentAddPaymentMethodApiRequest) {
            mUrl = "/PrivateInternal/PaymentMethod";
        }

        AuthenticationEntity signing = new AuthenticationEntity("API.Private",
                mRequest.getAuthority().getApiKey(), mRequest.getAuthority().getApiSecret());
        signing.setToken(mRequest.getAuthority().getToken());
        signing.setSecret(mRequest.getAuthority().getSecret());
        signing.generateSignatures(APIConstants.getInstance().getBaseUrl() + mUrl, mRequest
                .getAuthority().getToken(), mRequest.getAuthority().getSecret(), "GET", params);

        return signing.getHeader();
    }

    /**
     * Credential-based signing used by all three operations: the entity is built from key, secret,
     * username and password, and the signature covers the base URL plus the payment-method path
     * with the POST method and params.
     */
    public String setPostSigningStrategy() {
        // Set unconditionally, so add, update and delete all sign the same path.
        mUrl = "/PrivateInternal/PaymentMethod";

        // The casts require the authority to be a PrivateAuthority; any other authority type
        // throws ClassCastException here.
        AuthenticationEntity signing = new AuthenticationEntity("API.Private", mRequest
                .getAuthority().getApiKey(), mRequest.getAuthority().getApiSecret(),
                ((PrivateAuthority) mRequest.getAuthority()).getUsername(),
                ((PrivateAuthority) mRequest.getAuthority()).getPassword());
        signing.generateSignatures(APIConstants.getInstance().getBaseUrl() + mUrl, mRequest
                .getAuthority().getToken(), mRequest.getAuthority().getSecret(), "POST", params);

        return signing.getHeader();
    }

    private void addPaymentMethod() {
        // Signing happens before the try, so an exception raised while signing leaves the method
        // uncaught instead of becoming a ScenarioException.
        String signingKey = setPostSigningStrategy();
        Response lResult = null;
        HttpResponseData result = null;

        // At most one of result and lScenarioException ends up non-null, since result is assigned
        // only as the last step of the success path.
        mResponse = new HttpApiResponse();
        ScenarioException lScenarioException = null;

        try {
            lResult = mApiPrivate.addPaymentMethod(((PaymentAddPaymentMethodApiRequest) mRequest)
                    .getPaymentMethod(), signingKey);
            if (lResult != null) {
                // Only a status equal to APIConstants.HTTP_STATUS_200 counts as success; every
                // other returned status takes the error branch.
                if (lResult.getStatus() == APIConstants.HTTP_STATUS_200) {
                    result = new HttpResponseData(APIConstants.HTTP_STATUS_200, "Payment method added", "everything ok");
                } else {
                    // The error body is deserialized to DetailedHttpResponse to carry its
                    // mAdditionalInfo into the exception; if deserialization throws or yields
                    // null, the catch for Exception below turns it into code 600.
                    DetailedHttpResponse statusResult = 
                            (DetailedHttpResponse) new APIResponseDeserializer().deserialize(
                                    DetailedHttpResponse.class, lResult);

                    lScenarioException =
                            new ScenarioException(lResult.getStatus(), lResult.getReason(),
                                    statusResult.mAdditionalInfo);
                }
            } else {
                // A null Response from the boundary is mapped to code 500 with a fixed message.
                System.out.println("ADDRESS_SCENARIOAPI response is null");
                lScenarioException =
                        new ScenarioException(500, "API response is null",
                                "error adding the Payment Method");
            }

        } catch (RetrofitError error) {

            // Retrofit reports failed calls as RetrofitError; when a response is attached, its
            // status, reason and body details are used as in the non-200 branch, otherwise code
            // 1000 marks a failure with no response.
            if (error.getResponse() != null) {
                System.out.println("########## retrofit error code: "
                        + error.getResponse().getStatus());
                System.out.println("########## retrofit error reason: "
                        + error.getResponse().getReason());

                // This deserialization runs inside the catch block, so an exception here is not
                // caught by the catch for Exception; finally still runs, finds nothing recorded,
                // and the error propagates to the caller.
                DetailedHttpResponse statusResult = 
                        (DetailedHttpResponse) new APIResponseDeserializer().deserialize(
                                DetailedHttpResponse.class, error.getResponse());

                System.out.println("########## retrofit error extended reason: "
                        + statusResult.mAdditionalInfo);
                lScenarioException =
                        new ScenarioException(error.getResponse().getStatus(), error.getResponse()
                                .getReason(), statusResult.mAdditionalInfo);

            } else {
                lScenarioException =
                        new ScenarioException(1000,
                                "unknown error while trying to add the address",
                                "retrofit error doesn't contains any response");
            }
            error.printStackTrace();
        } catch (Exception e) {
            // Any other exception from the try, such as a ClassCastException from the request
            // cast, is flattened to code 600 with fixed text, and its details are dropped.
            lScenarioException =
                    new ScenarioException(600, "Uknown Error", "error adding the Payment Method");
        }

        finally {
            System.out.println("returning response");

            // Runs on every path, including a propagating exception, so mResponse receives
            // whatever outcome was recorded before the method exits.
            if (null != result) {
                mResponse.setResult(result);
            }
            if (null != lScenarioException) {
                mResponse.setException(lScenarioException);
            }
        }
    }

    /**
     * Same signing, status mapping and error codes as addPaymentMethod, but calls
     * updatePaymentMethod on the boundary with the update request's payment method.
     */
    public void updatePaymentMethod() {
        String signingKey = setPostSigningStrategy();
        Response lResult = null;
        HttpResponseData result = null;

        mResponse = new HttpApiResponse();
        ScenarioException lScenarioException = null;

        try {
            // Because this method is public, it can run with another request type; the failing
            // cast then ends in the code-600 branch.
            lResult =
                    mApiPrivate.updatePaymentMethod(
                            ((PaymentUpdatePaymentMethodApiRequest) mRequest).getPaymentMethod(),
                            signingKey);
            if (lResult != null) {
                if (lResult.getStatus() == APIConstants.HTTP_STATUS_200) {
                    result = new HttpResponseData(APIConstants.HTTP_STATUS_200, "Payment method added", "everything ok");
                } else {
                    DetailedHttpResponse statusResult =
                            (DetailedHttpResponse) new APIResponseDeserializer().deserialize(
                                    DetailedHttpResponse.class, lResult);

                    lScenarioException =
                            new ScenarioException(lResult.getStatus(), lResult.getReason(),
                                    statusResult.mAdditionalInfo);
                }
            } else {
                System.out.println("ADDRESS_SCENARIOAPI response is null");
                lScenarioException =
                        new ScenarioException(500, "API response is null",
                                "error adding the Payment Method");
            }

        } catch (RetrofitError error) {

            // As in the add path: with a response attached, its status and body details become the
            // exception; without one, code 1000.
            if (error.getResponse() != null) {
                System.out.println("########## retrofit error code: "
                        + error.getResponse().getStatus());
                System.out.println("########## retrofit error reason: "
                        + error.getResponse().getReason());

                DetailedHttpResponse statusResult =
                        (DetailedHttpResponse) new APIResponseDeserializer().deserialize(
                                DetailedHttpResponse.class, error.getResponse());

                System.out.println("########## retrofit error extended reason: "
                        + statusResult.mAdditionalInfo);
                lScenarioException =
                        new ScenarioException(error.getResponse().getStatus(), error.getResponse()
                                .getReason(), statusResult.mAdditionalInfo);

            } else {
                lScenarioException =
                        new ScenarioException(1000,
                                "unknown error while trying to add the address",
                                "retrofit error doesn't contains any response");
            }
            error.printStackTrace();
        } catch (Exception e) {
            lScenarioException =
                    new ScenarioException(600, "Uknown Error", "error adding the Payment Method");
        }

        finally {
            System.out.println("returning response");

            // Copies the recorded outcome onto the fresh HttpApiResponse created at the start of
            // this method.
            if (null != result) {
                mResponse.setResult(result);
            }
            if (null != lScenarioException) {
                mResponse.setException(lScenarioException);
            }
        }
    }

    /**
     * Same flow as the other two operations, calling deletePaymentMethod with the delete request's
     * payment method.
     */
    private void deletePaymentMethod() {
        String signingKey = setPostSigningStrategy();
        Response lResult = null;
        HttpResponseData result = null;

        mResponse = new HttpApiResponse();
        ScenarioException lScenarioException = null;

        try {
            lResult =
                    mApiPrivate.deletePaymentMethod(
                            ((PaymentDeletePaymentMethodApiRequest) mRequest).getPaymentMethod(),
                            signingKey);
            // A null Response leads to code 500, and a status other than HTTP_STATUS_200 leads to
            // the deserialized details, as in the other operations.
            if (lResult != null) {
                if (lResult.getStatus() == APIConstants.HTTP_STATUS_200) {
                    result = new HttpResponseData(APIConstants.HTTP_STATUS_200, "Payment method added", "everything ok");
                } else {
                    DetailedHttpResponse statusResult =
                            (DetailedHttpResponse) new APIResponseDeserializer().deserialize(
                                    DetailedHttpResponse.class, lResult);

                    lScenarioException =
                            new ScenarioException(lResult.getStatus(), lResult.getReason(),
                                    statusResult.mAdditionalInfo);
                }
            } else {
                System.out.println("ADDRESS_SCENARIOAPI response is null");
                lScenarioException =
                        new ScenarioException(500, "API response is null",
                                "error adding the Payment Method");
            }

        } catch (RetrofitError error) {

            // Without a response attached, the failure is reported as code 1000 and the
            // RetrofitError itself is only printed.
            if (error.getResponse() != null) {
                System.out.println("########## retrofit error code: "
                        + error.getResponse().getStatus());
                System.out.println("########## retrofit error reason: "
                        + error.getResponse().getReason());

                DetailedHttpResponse statusResult =
                        (DetailedHttpResponse) new APIResponseDeserializer().deserialize(
                                DetailedHttpResponse.class, error.getResponse());

                System.out.println("########## retrofit error extended reason: "
                        + statusResult.mAdditionalInfo);
                lScenarioException =
                        new ScenarioException(error.getResponse().getStatus(), error.getResponse()
                                .getReason(), statusResult.mAdditionalInfo);

            } else {
                lScenarioException =
                        new ScenarioException(1000,
                                "unknown error while trying to add the address",
                                "retrofit error doesn't contains any response");
            }
            error.printStackTrace();
        } catch (Exception e) {
            lScenarioException =
                    new ScenarioException(600, "Uknown Error", "error adding the Payment Method");
        }

        finally {
            System.out.println("returning response");

            // If neither outcome was recorded, the HttpApiResponse created at the start of this
            // method stays empty.
            if (null != result) {
                mResponse.setResult(result);
            }
            if (null != lScenarioException) {
                mResponse.setException(lScenarioException);
            }
        }
    }

}
