/*
 * TokenProvider for tests whose retrieveToken synchronously builds a VALID Authority from fixed
 * literal credentials, keys and token, then notifies observers.
 */
package com.lanrodex.authority.provider;

import android.content.Context;

import com.lanrodex.pluginlib.model.Scope;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;

/**
 * Token Provider test class
 */
public class TestTokenProvider extends TokenProvider {
    public TestTokenProvider(ObservableScenarioDispatcher observableScenarioDispatcher) {
        super(observableScenarioDispatcher);
    }

    @Override
    public void retrieveToken(Scope scope, Context context) {
        // 1000 * 3600 * 24 is 86,400,000 ms, so the token expires 24 hours after the call.
        long expiry = System.currentTimeMillis() + (1000 * 3600 * 24) ;
        this.mContext = context;
        this.mScope = scope;
        // Each call replaces any earlier Authority. All fields and the status are set before
        // notifyObservers, so observers see a complete, valid result.
        this.mAuthority = new Authority();
        mAuthority.setCredentials(new Credentials("username", "password"));
        mAuthority.setApiKeys(new ApiKeys("apiKey", "apiSecret"));
        mAuthority.setToken(new Token("asdasd","dsadsa",expiry, scope));
        mAuthority.setScope(scope);
        mAuthority.setStatus(Authority.AUTHORITY_STATUS_VALID);
        notifyObservers();
    }
}
