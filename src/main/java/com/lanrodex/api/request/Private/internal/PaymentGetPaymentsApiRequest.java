/*
 * Sets up a GET request with no fields, and getMethodParams returns an empty array.
 */
package com.lanrodex.api.request.Private.internal;

import com.lanrodex.pluginlib.request.ApiAuthRequest;

public class PaymentGetPaymentsApiRequest extends ApiAuthRequest {
   public PaymentGetPaymentsApiRequest() {
      this.mVerb = "GET";
   }

   public Object[] getMethodParams(String authorization) {
      return new Object[0];
   }
}
