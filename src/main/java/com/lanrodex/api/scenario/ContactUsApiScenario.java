/*
 * Fetches the list of contact-us subjects, or submits a message, over the public API using the
 * public signing scope set in the constructor. perform() signs first, because the overridden
 * setSigningStrategy sets the fixed path for the request type. It then wires up the matching
 * Method and arguments and hands off to processRequest.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.request.ContactUsAPIMessage;
import com.lanrodex.api.entity.response.LanrodexReasonList;
import com.lanrodex.api.request.Public.ContactUsReasonApiRequest;
import com.lanrodex.api.request.Public.ContactUsSubmitApiRequest;
import com.lanrodex.api.response.ContactUsReasonsApiResponse;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;

public class ContactUsApiScenario extends BaseApiScenario {

    private static final String TAG = "CONTACT_US_API_SCENARIO";

    public ContactUsApiScenario(LanrodexApiPublic mApi, AuthRequest req) {
        super(req);
        mApiPublic = mApi;
        scope = "API.Public|API.Internal";
        authType = AUTH_TYPE_PUBLIC;
    }

    private static Method METHOD_GET_REASONS;
    private static Method METHOD_SUBMIT_MESSAGE;

    static {
        try {
            // Parameter types must match the interface declarations; the signature is always the
            // last parameter.
            METHOD_GET_REASONS = LanrodexApiPublic.class
                    .getMethod("getContactUsReasons", String.class);
            METHOD_SUBMIT_MESSAGE = LanrodexApiPublic.class.getMethod(
                    "submitContactUsMessage",
                    ContactUsAPIMessage.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void perform() {
        authType = AUTH_TYPE_PUBLIC;
        String signatures = setSigningStrategy();
        if (mRequest instanceof ContactUsReasonApiRequest) {
            setupCall(new ContactUsReasonsApiResponse(), METHOD_GET_REASONS, new Object[]{
                    signatures
            }, new LanrodexReasonList());
        } else if (mRequest instanceof ContactUsSubmitApiRequest) {
            // The HttpResponseData placeholder means the reply body is not parsed; a 200 becomes a
            // fixed success record.
            setupCall(new HttpApiResponse(), METHOD_SUBMIT_MESSAGE, new Object[]{
                    ((ContactUsSubmitApiRequest) mRequest).getMessage(), signatures
            }, new HttpResponseData());
        }
        System.out.println("calling get");
        processRequest();
    }

    @Override
    public String setSigningStrategy() {
        if (mRequest instanceof ContactUsReasonApiRequest) {
            mUrl = "/Public/ContactUs/Subjects";
        } else if (mRequest instanceof ContactUsSubmitApiRequest) {
            mUrl = "/Public/ContactUs/Submit";
        }
        // The fixed paths have no placeholders, so no updateUrl step is needed before signing.
        return super.setSigningStrategy();
    }
}
