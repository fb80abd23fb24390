/*
 * Provides the real endpoint, an OkHttp-backed Retrofit client, and the public and private API
 * interfaces built on them. The endpoint comes from the lanrodex.api.endpoint system property and
 * falls back to the built-in constant. Both interface providers push it into APIConstants, and the
 * public provider also writes it to GlobalConstants. The private API uses a Gson converter with a
 * custom serialiser for pickup scheduling entities, while the public API keeps Retrofit's default
 * converter. Because provideClient is a singleton, both interfaces in a graph share one Client.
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

@Module(complete = false, library = true)
public class ProductionLanrodexApiModule {

    private static final String API_ENDPOINT = "https://api.ticketsite.example";

    public ProductionLanrodexApiModule() {

        // Every construction overwrites this global with the production endpoint. That includes
        // the one made by LanrodexAPILevel at class load.
        GlobalConstants.URL_API_REQUEST_BASE = System.getProperty("lanrodex.api.endpoint", API_ENDPOINT);
    }

    @Provides
    @Singleton
    @ApiEndpoint
    String provideApiEndpoint() {
        // The property is read when this binding is first resolved, not at construction, so a
        // value set after the module was built still takes effect here.
        return System.getProperty("lanrodex.api.endpoint", API_ENDPOINT);
    }

    @Provides
    @Singleton
    Client provideClient() {
        OkHttpClient client = new OkHttpClient();
        return new OkClient(client);
    }

    @Provides
    @Named("API_PUBLIC")
    @Singleton
    LanrodexApiPublic providePublicAPI(@ApiEndpoint String url, Client client) {

        // Keeps the global in step with the injected URL; the private provider below does not
        // touch it.
        GlobalConstants.URL_API_REQUEST_BASE = url;
        APIConstants.getInstance().setBaseUrl(url);

        RestAdapter restAdapter = new RestAdapter.Builder()
        .setServer(url)
        .setClient(client)
        .build();

        return restAdapter.create(LanrodexApiPublic.class);
    }

    @Provides
    @Named("API_PRIVATE")
    @Singleton
    LanrodexApiPrivate providePrivateAPI(@ApiEndpoint String url, Client client) {

        APIConstants.getInstance().setBaseUrl(url);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only LanrodexSchedulePickupEntity gets custom serialisation; every other type uses
        // Gson's default reflection.
        gsonBuilder.registerTypeAdapter(LanrodexSchedulePickupEntity.class,
                                        new LanrodexSchedulePickupEntitySerialiser());
        Gson gson = gsonBuilder.create();

        RestAdapter restAdapter = new RestAdapter.Builder()
                                                 .setServer(url)
                                                 .setClient(client)
                                                 .setConverter(new GsonConverter(gson))
                                                 .build();

        return restAdapter.create(LanrodexApiPrivate.class);
    }
}
