/*
 * Gives callers one entry point per API operation. Authentication calls run a factory-built
 * scenario at once and return its response. Request-taking calls cast the inherited mFactory to
 * ApiScenarioFactory and return the observable from the matching factory method. Parameterless
 * calls construct a new simple scenario around the stored public or private API. Which constructor
 * was used decides what works: the factory constructor serves the request paths, while each API
 * constructor fills one API field and leaves the other null.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.request.Private.PrivateAuthenticationApiRequest;
import com.lanrodex.api.request.Private.SalesGetByStateApiRequest;
import com.lanrodex.api.request.Private.SalesGetSaleByTransactionIdApiRequest;
import com.lanrodex.api.request.Private.SalesUpdateSaleApiRequest;
import com.lanrodex.api.request.Private.ShippingDetailsGetByTransactionIdApiRequest;
import com.lanrodex.api.request.Private.internal.ActivationActivateApiRequest;
import com.lanrodex.api.request.Private.internal.ActivationGetActivationsApiRequest;
import com.lanrodex.api.request.Private.internal.AddressAddUpdateApiRequest;
import com.lanrodex.api.request.Private.internal.AddressDeleteAddressApiRequest;
import com.lanrodex.api.request.Private.internal.AddressSetPrimaryApiRequest;
import com.lanrodex.api.request.Private.internal.CobrandMembershipsByAffiliateIdApiRequest;
import com.lanrodex.api.request.Private.internal.CobrandSeasonTicketsByAffiliateIdApiRequest;
import com.lanrodex.api.request.Private.internal.FacebookLinkAccountApiRequest;
import com.lanrodex.api.request.Private.internal.PaymentAddPaymentMethodApiRequest;
import com.lanrodex.api.request.Private.internal.PaymentDeletePaymentMethodApiRequest;
import com.lanrodex.api.request.Private.internal.PaymentUpdatePaymentMethodApiRequest;
import com.lanrodex.api.request.Public.CategoryByChildrenApiRequest;
import com.lanrodex.api.request.Public.CategoryByCountryApiRequest;
import com.lanrodex.api.request.Public.CategoryByIdApiRequest;
import com.lanrodex.api.request.Public.CategoryByParentApiRequest;
import com.lanrodex.api.request.Public.ContactUsReasonApiRequest;
import com.lanrodex.api.request.Public.ContactUsSubmitApiRequest;
import com.lanrodex.api.request.Public.CountryGetAllCountriesApiRequest;
import com.lanrodex.api.request.Public.CountrybyIdApiRequest;
import com.lanrodex.api.request.Public.GeographyByIdApiRequest;
import com.lanrodex.api.request.Public.GeographyGetAllGeographiesApiRequest;
import com.lanrodex.api.request.Public.MetroAreaByIdApiRequest;
import com.lanrodex.api.request.Public.MetroAreaGetAllMetroAreasApiRequest;
import com.lanrodex.api.request.Public.PublicAuthenticationApiRequest;
import com.lanrodex.api.request.Public.VenueByIdApiRequest;
import com.lanrodex.api.request.Public.VenueByMetroAreaIdApiRequest;
import com.lanrodex.api.request.Public.internal.CobrandGetConfigurationByAffiliateIdApiRequest;
import com.lanrodex.api.request.Public.internal.CobrandGetOptInsApiRequest;
import com.lanrodex.api.request.Public.internal.FacebookCreateNewAccountApiRequest;
import com.lanrodex.api.request.Public.internal.FacebookPostTokenApiRequest;
import com.lanrodex.api.request.Public.internal.RegisterUserApiRequest;
import com.lanrodex.api.response.AuthenticationResponse;
import com.lanrodex.pluginlib.response.Response;
import com.lanrodex.pluginlib.scenario.ScenarioDispatcher;
import com.lanrodex.pluginlib.scenario.ScenarioFactory;
import com.lanrodex.pluginlib.utils.PluginObservable;

/**
 * Exposes the API scenarios. Request-based methods delegate to the
 * {@link ApiScenarioFactory}; the others return simple observable scenarios.
 */
public class ApiScenarioDispatcher extends ScenarioDispatcher {

    /**
     * Only the methods that construct simple scenarios directly read these two fields; the
     * factory-backed methods ignore them.
     */
    LanrodexApiPublic mApiPublic;
    LanrodexApiPrivate mApiPrivate;

    /**
     * Passes the factory to the base class and sets neither API field, so an instance built here
     * suits the request-taking methods.
     */
    public ApiScenarioDispatcher(ScenarioFactory scenarioFactory) {
        super(scenarioFactory);
    }

    /**
     * Sets only the public API, so scenarios built from mApiPrivate by this instance receive null.
     */
    public ApiScenarioDispatcher(LanrodexApiPublic apiPublic) {
        mApiPublic = apiPublic;
    }

    /**
     * Sets only the private API; the public-API scenarios (events, categories, public user) then
     * receive null.
     */
    public ApiScenarioDispatcher(LanrodexApiPrivate apiPrivate) {
        mApiPrivate = apiPrivate;
    }

    /**
     * The factory returns a plain ApiScenario, so the cast to AuthenticationApiScenario is what
     * gives access to performAuthentication. The call runs synchronously and returns the response,
     * not an observable.
     */
    public AuthenticationResponse publicAuthentication(PublicAuthenticationApiRequest request) {

        AuthenticationApiScenario scenario = (AuthenticationApiScenario) ((ApiScenarioFactory) mFactory)
                .publicAuthentication(request);

        return scenario.performAuthentication();

    }

    /**
     * Same pattern as the public case, but the cast is to PrivateAuthenticationApiScenario and the
     * factory builds it over the private API.
     */
    public AuthenticationResponse privateAuthentication(PrivateAuthenticationApiRequest request) {

        PrivateAuthenticationApiScenario scenario = (PrivateAuthenticationApiScenario) ((ApiScenarioFactory) mFactory)
                .privateAuthentication(request);

        return scenario.performAuthentication();

    }

    /**
     * These build a new scenario on every call from the dispatcher's own API fields, not through
     * the factory. Events and categories use the public API; the others below use the private one.
     */
    public ApiSimpleObservableScenario searchEvents() {
        return new EventsApiScenario(mApiPublic);
    }

    /**
     * This is a simple scenario with no request; the request-based category calls below go through
     * the factory to a different scenario class.
     */
    public ApiSimpleObservableScenario categoriesApiScenario() {
        return new CategoriesSimpleApiScenario(mApiPublic);
    }

    public ApiSimpleObservableScenario listingsApiScenario() {
        return new ListingsApiScenario(mApiPrivate);
    }

    public ApiSimpleObservableScenario sellerListingsApiScenario() {
        return new SellerListingSimpleApiScenario(mApiPrivate);
    }

    public ApiSimpleObservableScenario transactionStatusApiScenario() {
        return new TransactionStatusSimpleApiScenario(mApiPrivate);
    }

    public ApiSimpleObservableScenario transactionsApiScenario() {
        return new TransactionsSimpleApiScenario(mApiPrivate);
    }

    public ApiSimpleObservableScenario transactionActionScenario() {
        return new SelfServiceTransactionActionScenario(mApiPrivate);
    }


    // Observable Methods
    public PluginObservable<Response> categoriesByParent(CategoryByParentApiRequest categoryParentApiRequest) {
        // All four category calls pass their request unchanged to one factory method, so the
        // request's type is all that distinguishes them.
        return ((ApiScenarioFactory) mFactory).categoriesApiObservable(categoryParentApiRequest);
    }


    public PluginObservable<Response> categoriesByChild(CategoryByChildrenApiRequest byChildrenApiRequest) {
        return ((ApiScenarioFactory) mFactory).categoriesApiObservable(byChildrenApiRequest);
    }


    public PluginObservable<Response> categoriesByCountry(CategoryByCountryApiRequest byCountryApiRequest) {
        return ((ApiScenarioFactory) mFactory).categoriesApiObservable(byCountryApiRequest);
    }


    public PluginObservable<Response> categoryById(CategoryByIdApiRequest byIdApiRequest) {
        return ((ApiScenarioFactory) mFactory).categoriesApiObservable(byIdApiRequest);
    }

    // ContactUsApiScenario Methods
    public PluginObservable<Response> reasonRequest(ContactUsReasonApiRequest request) {
        // Both contact-us calls share one factory method built over the public API.
        return ((ApiScenarioFactory) mFactory).contactUsApiObservable(request);
    }

    public PluginObservable<Response> submitMessage(ContactUsSubmitApiRequest request) {
        return ((ApiScenarioFactory) mFactory).contactUsApiObservable(request);
    }

    // Address Methods

    public PluginObservable<Response> addAddress(AddressAddUpdateApiRequest addressApiRequest) {
        // addAddress and updateAddress take the same request type and make the same factory call,
        // so they differ only in the request's contents.
        return ((ApiScenarioFactory) mFactory).addressApiObservable(addressApiRequest);
    }

    public PluginObservable<Response> updateAddress(AddressAddUpdateApiRequest addressAddUpdateApiRequest) {
        return ((ApiScenarioFactory) mFactory).addressApiObservable(addressAddUpdateApiRequest);
    }

    public PluginObservable<Response> deleteAddress(AddressDeleteAddressApiRequest deleteAddress) {
        return ((ApiScenarioFactory) mFactory).addressApiObservable(deleteAddress);
    }

    public ApiSimpleObservableScenario getUserAddresses() {
        // Unlike the other address methods, this one bypasses the factory and wraps mApiPrivate in
        // a new AddressApiScenario.
        return new AddressApiScenario(mApiPrivate);
    }


    public PluginObservable<Response> setPrimaryAddress(AddressSetPrimaryApiRequest setPrimaryApiRequest) {
        return ((ApiScenarioFactory) mFactory).addressApiObservable(setPrimaryApiRequest);
    }

    // Payment methods


    public PluginObservable<Response> addPaymentMethod(PaymentAddPaymentMethodApiRequest paymentApiRequest) {
        // The three payment calls share a factory method that builds the scenario over the private
        // API.
        return ((ApiScenarioFactory) mFactory).paymentMethodsApiPrivateObservable(paymentApiRequest);
    }

    public PluginObservable<Response> updatePaymentMethod(PaymentUpdatePaymentMethodApiRequest updateRequest) {
        return ((ApiScenarioFactory) mFactory).paymentMethodsApiPrivateObservable(updateRequest);
    }

    public PluginObservable<Response> deletePaymentMethod(PaymentDeletePaymentMethodApiRequest deleteRequest) {
        return ((ApiScenarioFactory) mFactory).paymentMethodsApiPrivateObservable(deleteRequest);
    }


    // Country

    public PluginObservable<Response> countryByCountryCode(CountrybyIdApiRequest request) {
        // Country, geography, metro area and venue lookups all use factory methods built over the
        // public API.
        return ((ApiScenarioFactory) mFactory).countryApiObservable(request);
    }

    public PluginObservable<Response> countryGetAllCountries(CountryGetAllCountriesApiRequest request) {
        return ((ApiScenarioFactory) mFactory).countryApiObservable(request);
    }


    //Geography


    public PluginObservable<Response> geographyById(GeographyByIdApiRequest request) {
        return ((ApiScenarioFactory) mFactory).geographyApiObservable(request);
    }

    public PluginObservable<Response> geographygetAllGeographies(GeographyGetAllGeographiesApiRequest request) {
        return ((ApiScenarioFactory) mFactory).geographyApiObservable(request);
    }

    // MetroArea

    public PluginObservable<Response> metroAreaById(MetroAreaByIdApiRequest request) {
        return ((ApiScenarioFactory) mFactory).metroAreaApiObservable(request);
    }

    public PluginObservable<Response> metroAreagetAllAreas(MetroAreaGetAllMetroAreasApiRequest request) {
        return ((ApiScenarioFactory) mFactory).metroAreaApiObservable(request);
    }


    // Venue

    public PluginObservable<Response> venueById(VenueByIdApiRequest request) {
        return ((ApiScenarioFactory) mFactory).venueApiObservable(request);
    }

    public PluginObservable<Response> venueByMetroAreaId(VenueByMetroAreaIdApiRequest request) {
        return ((ApiScenarioFactory) mFactory).venueApiObservable(request);
    }

    // Sale
    public PluginObservable<Response> saleGetSaleById(SalesGetSaleByTransactionIdApiRequest request) {
        // The three sales requests share one factory method over the private API.
        return ((ApiScenarioFactory) mFactory).saleApiObservable(request);
    }

    public PluginObservable<Response> saleUpdate(SalesUpdateSaleApiRequest request) {
        return ((ApiScenarioFactory) mFactory).saleApiObservable(request);
    }

    public PluginObservable<Response> saleGetSaleByState(SalesGetByStateApiRequest request) {
        return ((ApiScenarioFactory) mFactory).saleApiObservable(request);
    }

    // Shipping

    public PluginObservable<Response> shipppingDetailsByTransactionId(ShippingDetailsGetByTransactionIdApiRequest request) {
        // Shipping details go through a factory method over the private API.
        return ((ApiScenarioFactory) mFactory).shippingApiObservable(request);
    }

    // Cobrand

    public PluginObservable<Response> cobrandGetSeasonTicketsByAffiliateId(CobrandSeasonTicketsByAffiliateIdApiRequest request) {
        // Season tickets and memberships use the private cobrand path, while configuration and
        // opt-ins below use the public one; all four build the same scenario class.
        return ((ApiScenarioFactory) mFactory).cobrandPrivateApiObservable(request);
    }

    public PluginObservable<Response> cobrandGetMembershipsByAffiliateId(CobrandMembershipsByAffiliateIdApiRequest request) {
        return ((ApiScenarioFactory) mFactory).cobrandPrivateApiObservable(request);
    }

    public PluginObservable<Response> cobrandGetConfigurationByAffiliateId(CobrandGetConfigurationByAffiliateIdApiRequest request) {
        return ((ApiScenarioFactory) mFactory).cobrandPublicApiObservable(request);
    }

    public PluginObservable<Response> cobrandGetOptInsByAffiliateId(CobrandGetOptInsApiRequest request) {
        return ((ApiScenarioFactory) mFactory).cobrandPublicApiObservable(request);
    }

    // Facebook

    public PluginObservable<Response> facebookCreateAccount(FacebookCreateNewAccountApiRequest request) {
        // Account creation and token posting use the public API; linking an account uses the
        // private one.
        return ((ApiScenarioFactory) mFactory).facebookPublicApiObservable(request);
    }

    public PluginObservable<Response> facebookLinkAccount(FacebookLinkAccountApiRequest request) {
        return ((ApiScenarioFactory) mFactory).facebookPrivateApiObservable(request);
    }

    public PluginObservable<Response> facebookPostToken(FacebookPostTokenApiRequest request) {
        return ((ApiScenarioFactory) mFactory).facebookPublicApiObservable(request);
    }

    // Activation
    public PluginObservable<Response> activationActivate(ActivationActivateApiRequest request) {
        // Both activation requests reach ActivationApiScenario, which chooses URL, parameters and
        // target method from the request's type.
        return ((ApiScenarioFactory) mFactory).activationApiObservable(request);
    }

    public PluginObservable<Response> activationGetActivations(ActivationGetActivationsApiRequest request) {
        return ((ApiScenarioFactory) mFactory).activationApiObservable(request);
    }

    // GetUser
    public ApiSimpleObservableScenario getPublicUserApiScenario() {
        // The public and private user scenarios are the same class and differ only in which API
        // handle they wrap.
        return new UserApiScenario(mApiPublic);
    }

    public ApiSimpleObservableScenario getPrivateUserApiScenario() {
        return new UserApiScenario(mApiPrivate);
    }

    // Push Notifications
    public ApiSimpleObservableScenario pushNotificationApiScenario() {
        // Push notifications wrap the private API in a new scenario on each call.
        return new PushNotificationApiScenario(mApiPrivate);
    }

    // RegisterUser
    public PluginObservable<Response> registerUser(RegisterUserApiRequest request) {
        // Registration goes through a factory method over the public API, since no private session
        // exists yet.
        return ((ApiScenarioFactory) mFactory).registerUserApiObservable(request);
    }


    public ApiSimpleObservableScenario networkListingsApiScenario() {
        // This and the scenario methods below each return a new instance over mApiPrivate, so
        // callers do not share state between calls.
        return new NetworkListingApiScenario(mApiPrivate);
    }


    public ApiSimpleObservableScenario getSellerIncentivesApiScenario() {
        return new SellerIncentivesApiScenario(mApiPrivate);
    }

    public ApiSimpleObservableScenario constraintsApiScenario() {
        return new ListingConstraintsApiScenario(mApiPrivate);
    }

    public ApiSimpleObservableScenario getSellerPreferencesApiScenario() {
        return new SellerPreferencesApiScenario(mApiPrivate);
    }

    public ApiSimpleObservableScenario getCouriersApiScenario() {
        return new CouriersApiScenario(mApiPrivate);
    }


    public ApiSimpleObservableScenario getBatchRequestApiScenario() {
        return new BatchRequestApiScenario(mApiPrivate);
    }
}
