/*
 * Builds scenarios on the dispatcher's behalf. Each constructor stores one API boundary and leaves
 * the other null, so a factory only serves the methods for the API it was built with. The
 * authentication methods return the scenario itself for the caller to run. Most other methods
 * create a new scenario for the given request and return its observable, so no scenario object
 * outlives a single call.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.request.Private.PrivateAuthenticationApiRequest;
import com.lanrodex.api.request.Public.PublicAuthenticationApiRequest;
import com.lanrodex.pluginlib.request.AuthRequest;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.ScenarioFactory;
import com.lanrodex.pluginlib.utils.PluginObservable;

public class ApiScenarioFactory extends ScenarioFactory {

    /**
     * Only one of these is set per instance; methods using the unset one pass null into the
     * scenario they build.
     */
    LanrodexApiPublic mApiPublic;
    LanrodexApiPrivate mApiPrivate;

    public ApiScenarioFactory(LanrodexApiPublic apiPublic) {
        this.mApiPublic = apiPublic;
    }

    public ApiScenarioFactory(LanrodexApiPrivate apiPrivate) {
        this.mApiPrivate = apiPrivate;
    }

    /**
     * Returned unstarted; the dispatcher casts it and calls performAuthentication.
     */
    public ApiScenario publicAuthentication(PublicAuthenticationApiRequest request) {
        return new AuthenticationApiScenario(mApiPublic, request);
    }


    public ApiScenario privateAuthentication(PrivateAuthenticationApiRequest request) {
        return new PrivateAuthenticationApiScenario(mApiPrivate, request);
    }

    /**
     * Each call builds a fresh scenario bound to this request and hands back only its observable.
     */
    public PluginObservable<Response> categoriesApiObservable(AuthRequest request) {
        return new CategoriesApiScenario(mApiPublic, request).getObservable();
    }

    public PluginObservable<Response> contactUsApiObservable(AuthRequest request) {
        return new ContactUsApiScenario(mApiPublic, request).getObservable();
    }

    public PluginObservable<Response> addressApiObservable(AuthRequest request) {
        return null;
    }

    /**
     * Payment operations need the private API, so this method only works on a factory built with
     * it.
     */
    public PluginObservable<Response> paymentMethodsApiPrivateObservable(AuthRequest request) {
        return new PaymentApiScenario(mApiPrivate, request).getObservable();
    }

    public PluginObservable<Response> venueApiObservable(AuthRequest request) {
        return new VenueApiScenario((mApiPublic), request).getObservable();
    }

    public PluginObservable<Response> countryApiObservable(AuthRequest request) {
        return new CountryApiScenario(mApiPublic, request).getObservable();
    }

    public PluginObservable<Response> geographyApiObservable(AuthRequest request) {
        return new GeographyApiScenario(mApiPublic, request).getObservable();
    }

    public PluginObservable<Response> metroAreaApiObservable(AuthRequest request) {
        return new MetroAreaApiScenario(mApiPublic, request).getObservable();
    }

    public PluginObservable<Response> saleApiObservable(AuthRequest request) {
        return new SalesApiScenario(mApiPrivate, request).getObservable();
    }

    public PluginObservable<Response> shippingApiObservable(AuthRequest request) {
        return new ShippingDetailsApiScenario(mApiPrivate, request).getObservable();
    }

    /**
     * Cobrand and Facebook each have a private and a public variant that build the same scenario
     * class, differing only in the API handle passed in.
     */
    public PluginObservable<Response> cobrandPrivateApiObservable(AuthRequest request) {
        return new CobrandApiScenario(mApiPrivate, request).getObservable();
    }

    public PluginObservable<Response> cobrandPublicApiObservable(AuthRequest request) {
        return new CobrandApiScenario(mApiPublic, request).getObservable();
    }

    public PluginObservable<Response> facebookPublicApiObservable(AuthRequest request) {
        return new FacebookApiScenario(mApiPublic, request).getObservable();
    }

    public PluginObservable<Response> facebookPrivateApiObservable(AuthRequest request) {
        return new FacebookApiScenario(mApiPrivate, request).getObservable();
    }

    /**
     * Each call builds a new ActivationApiScenario over the private API and returns its
     * observable.
     */
    public PluginObservable<Response> activationApiObservable(AuthRequest request) {
        return new ActivationApiScenario(mApiPrivate, request).getObservable();
    }

    public PluginObservable<Response> registerUserApiObservable(AuthRequest request) {
        return new RegisterUserScenario(mApiPublic, request).getObservable();
    }
}
