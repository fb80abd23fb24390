/*
 * Supplies the endpoint and the public and private API interfaces for mock runs. Each interface is
 * served by a local mock implementation that Retrofit's MockRestAdapter wraps with simulated
 * delays instead of making network calls. Both interface providers take the endpoint from
 * provideApiEndpoint, store it in the shared APIConstants singleton, and build a full-logging
 * RestAdapter only as the base for the mock adapter. The bindings are declared as overrides added
 * onto the QA module, so same-keyed bindings here replace the QA ones.
 */
package com.lanrodex.api.framework;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.boundary.mock.MockLanrodexApiPrivate;
import com.lanrodex.api.boundary.mock.MockLanrodexApiPublic;
import com.lanrodex.api.util.APIConstants;
import com.lanrodex.pluginlib.utils.ApiEndpoint;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.MockRestAdapter;
import retrofit.RestAdapter;

@Module(addsTo = QALanrodexApiModule.class, complete = false, library = true, overrides = true)
public class MockLanrodexApiModule {

    private static final String API_ENDPOINT = "https://mock";

    @Provides
    @Singleton
    @ApiEndpoint
    String provideApiEndpoint() {
        return API_ENDPOINT;
    }

    @Provides
    @Named("API_PUBLIC")
    @Singleton
    
    LanrodexApiPublic provideLanrodexApiPublic(@ApiEndpoint String endpoint) {

        System.out.println("####### API URL: " + endpoint);
        APIConstants.getInstance().setBaseUrl(endpoint);

        RestAdapter adapter = new RestAdapter.Builder()
        .setServer(endpoint)
        .setLogLevel(RestAdapter.LogLevel.FULL)
        .build();

        MockRestAdapter mockAdapter = MockRestAdapter.from(adapter);

        mockAdapter.setDelay(500);        // Simulate a 500 ms network delay
        mockAdapter.setErrorPercentage(0); // Never fail
        mockAdapter.setVariancePercentage(0); // No variance on delays

        // Calls on the returned proxy are answered by MockLanrodexApiPublic after the simulated
        // wait.
        return mockAdapter.create(LanrodexApiPublic.class, new MockLanrodexApiPublic());
    }

    @Provides
    @Named("API_PRIVATE")
    @Singleton
    LanrodexApiPrivate providePrivateAPI(@ApiEndpoint String endpoint) {
        System.out.println("####### API URL: " + endpoint);
        APIConstants.getInstance().setBaseUrl(endpoint);

        RestAdapter restAdapter = new RestAdapter.Builder()
        .setServer(endpoint)
        .setLogLevel(RestAdapter.LogLevel.FULL)
        .build();

        MockRestAdapter mockRestAdapter = MockRestAdapter.from(restAdapter);
        mockRestAdapter.setDelay(1000);        // Simulate a 1 s network delay
        // With a 1000 ms base and 50% variance, each call's delay falls between about 500 and 1500
        // ms.
        mockRestAdapter.setVariancePercentage(50); // +/- 50% variance on delays
        mockRestAdapter.setErrorPercentage(0); // Never fail

        return mockRestAdapter.create(LanrodexApiPrivate.class, new MockLanrodexApiPrivate());
    }
}
