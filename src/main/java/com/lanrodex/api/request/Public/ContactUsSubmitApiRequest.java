/*
 * Holds a contact message for a POST request; both constructors set the verb, and the message can
 * be given at construction or later through setMessage.
 */
package com.lanrodex.api.request.Public;

import com.lanrodex.api.entity.request.ContactUsAPIMessage;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class ContactUsSubmitApiRequest extends ApiAuthRequest {
    // Field(s)s
    ContactUsAPIMessage mMessage;

    // Constructor(s)
    public ContactUsSubmitApiRequest() {
        mVerb = "POST";
    }

    public ContactUsSubmitApiRequest(ContactUsAPIMessage message) {
        mVerb = "POST";
        this.setMessage(message);
    }

    public ContactUsAPIMessage getMessage() {
        return mMessage;
    }

    public void setMessage(ContactUsAPIMessage mMessage) {
        this.mMessage = mMessage;
    }

    @Override
    public Object[] getMethodParams(String authorizationHeader) {
        // The message is not part of the returned call arguments.
        return new Object[0];
    }


}
