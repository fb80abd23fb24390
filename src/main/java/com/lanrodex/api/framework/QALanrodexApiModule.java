/*
 * Supplies the fixed QA endpoint, an OkHttp-backed client, and the public and private API
 * interfaces, as overriding bindings added onto the production module. Both interface providers
 * print the endpoint, store it in APIConstants, and build a RestAdapter with full request and
 * response logging. The private interface differs by using a Gson converter with a custom
 * serialiser for pickup scheduling entities. Unlike production, the endpoint ignores system
 * properties, and the constructor writes the constant straight to GlobalConstants.
 */
package com.lanrodex.api.framework;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.request.LanrodexSchedulePickupEntity;
import com.lanrodex.api.util.APIConstants;
import com.lanrodex.api.util.GlobalConstants;
import com.lanrodex.api.util.LanrodexSchedulePickupEntitySerialiser;
import com.lanrodex.pluginlib.utils.ApiEndpoint;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

@Module(addsTo = ProductionLanrodexApiModule.class, complete = false, library = true, overrides = true)
public class QALanrodexApiModule {

    /**
     * Public, unlike the other modules' endpoint constants, so code outside this class can refer
     * to the QA base URL.
     */
    public static final String API_ENDPOINT = "https://qa.api.ticketsite.example";

    public QALanrodexApiModule() {
        // LanrodexAPILevel builds this for TEST at class load, which writes the global.
        // Production's constructor runs after it there and writes its own value.
        GlobalConstants.URL_API_REQUEST_BASE = API_ENDPOINT;
    }

    @Provides
    @Singleton
    @ApiEndpoint
    String provideApiEndpoint() {
        return API_ENDPOINT;
    }

    @Provides
    @Singleton
    Client provideClient() {
        // Each graph gets one OkHttpClient wrapped for Retrofit, and both API providers receive
        // this same instance.
        OkHttpClient client = new OkHttpClient();
        return new OkClient(client);
    }

    @Provides
    @Named("API_PUBLIC")
    @Singleton
    LanrodexApiPublic provideLanrodexApiPublic(@ApiEndpoint String endpoint, Client client) {

        System.out.println("####### API URL: " + endpoint);
        APIConstants.getInstance().setBaseUrl(endpoint);

        RestAdapter restAdapter = new RestAdapter.Builder()
        .setServer(endpoint)
        .setClient(client)
        .setLogLevel(RestAdapter.LogLevel.FULL)
        .build();

        return restAdapter.create(LanrodexApiPublic.class);
    }

    @Provides
    @Named("API_PRIVATE")
    @Singleton
    LanrodexApiPrivate providePrivateAPI(@ApiEndpoint String endpoint, Client client) {

        System.out.println("####### API URL: " + endpoint);
        APIConstants.getInstance().setBaseUrl(endpoint);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(LanrodexSchedulePickupEntity.class,
                                        new LanrodexSchedulePickupEntitySerialiser());

        Gson gson = gsonBuilder.create();

        RestAdapter restAdapter = new RestAdapter.Builder()
                                                 .setServer(endpoint)
                                                 .setClient(client)
                                                 .setConverter(new GsonConverter(gson))
                                                 .setLogLevel(RestAdapter.LogLevel.FULL)
                                                 .build();

        return restAdapter.create(LanrodexApiPrivate.class);
    }

}
