/*
 * Shared shape of the payment add, update and delete requests: an AuthRequest that also carries
 * one BasePaymentMethod, which each implementation narrows to a single concrete subtype.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.model.BasePaymentMethod;
import com.lanrodex.pluginlib.request.AuthRequest;

public interface PaymentBaseRequest extends AuthRequest {
    BasePaymentMethod getPaymentMethod();
    void setPaymentMethod(BasePaymentMethod paymentMethod);
}
