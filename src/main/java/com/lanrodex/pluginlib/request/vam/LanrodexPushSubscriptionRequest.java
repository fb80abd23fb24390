/*
 * Extends VAMRequest but always reports RequestSource.REMOTE, because setSource ignores its
 * argument and the inherited REFRESH default is never read.
 */
package com.lanrodex.pluginlib.request.vam;

import com.lanrodex.pluginlib.request.RequestSource;

public class LanrodexPushSubscriptionRequest extends VAMRequest {

    @Override
    public RequestSource getSource() {
        return RequestSource.REMOTE;
    }

    @Override
    public void setSource(RequestSource source) {
    }
}
