/*
 * Holds a payment method for a POST request. getMethodParams returns an empty array, and this
 * class sets no URL, call method or scope, so the stored payment method is not passed as a call
 * argument.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.api.entity.request.LanrodexPaymentMethod;
import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class PaymentAddPaymentMethodApiRequest extends ApiAuthRequest {
   private LanrodexPaymentMethod mPaymentMethod;

   public PaymentAddPaymentMethodApiRequest() {
      this.mVerb = "POST";
   }

   public PaymentAddPaymentMethodApiRequest(LanrodexPaymentMethod pPaymentMethod) {
      this.mVerb = "POST";
      this.mPaymentMethod = pPaymentMethod;
   }

   public LanrodexPaymentMethod getPaymentMethod() {
      return this.mPaymentMethod;
   }

   public void setPaymentMethod(LanrodexPaymentMethod pPaymentMethod) {
      this.mPaymentMethod = pPaymentMethod;
   }

   public Object[] getMethodParams(String authorization) {
      return new Object[0];
   }
}
