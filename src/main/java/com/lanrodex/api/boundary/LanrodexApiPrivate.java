/*
 * Declares the authenticated HTTP endpoints as a Retrofit 1 interface. Retrofit's RestAdapter
 * builds an implementation in which each abstract method becomes a blocking call. The call's path,
 * query and headers come from the annotations, and the raw Response is returned for the caller to
 * read. Every method sends the access token it receives in the Authorization header, so the caller
 * needs a token before any call. The header constants at the top feed the @Headers lists, and the
 * interface keeps no state between calls.
 */
package com.lanrodex.api.boundary;

import com.lanrodex.api.entity.LanrodexMembership;
import com.lanrodex.api.entity.request.ActionEnterTrackingDataEntity;
import com.lanrodex.api.entity.request.BaseTransactionActionEntity;
import com.lanrodex.api.entity.request.LanrodexBatchRequestList;
import com.lanrodex.api.entity.request.LanrodexDevice;
import com.lanrodex.api.entity.request.LanrodexFacebookToken;
import com.lanrodex.api.entity.request.LanrodexPaymentMethod;
import com.lanrodex.api.entity.request.LanrodexSchedulePickupEntity;
import com.lanrodex.api.entity.request.LanrodexUserAddressId;
import com.lanrodex.api.entity.response.LanrodexSale;
import com.lanrodex.api.entity.response.LanrodexSellerListing;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Paths fall into three families: /PrivateInternal, /Private and the lone /Batch. Retrofit binds
 * each argument by its annotation, not by its position, so argument order can differ from method
 * to method.
 */
public interface LanrodexApiPrivate {

	final String ACCEPT_APPLICATION_JSON_CHARSET_UTF_8 = "Accept: application/json; charset=utf-8";
	final String CONTENT_TYPE_APPLICATION_JSON = "Content-Type: application/json";
	final String ACCEPT_ENCODING_GZIP = "Accept-Encoding: gzip";
	final String ACCEPT_CHARSET_UTF_8 = "Accept-Charset: UTF-8";
	final String AUTHORIZATION = "Authorization";
	final String CONTENT_TYPE_APPLICATION_FORM = "Content-Type: application/x-www-form-urlencoded";

	/**
	 * The id is substituted into {NETWORK_LISTING_ID}. MinTimeStamp is a boxed Long, so passing
	 * null leaves it off the query string. A non-2xx reply surfaces as a RetrofitError thrown from
	 * the call rather than as a returned Response.
	 */
	@DELETE("/PrivateInternal/NetworkListing/{NETWORK_LISTING_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response deleteNetworkListing(@Path("NETWORK_LISTING_ID") String networkListingId,
			@Query("MinTimeStamp") Long minimumTimeStamp, @Header(AUTHORIZATION) String accessToken);

	/**
	 * Creation uses PUT and the next method uses POST on the same path, so only the verb differs
	 * between the two requests. The listing goes out as the converted body, and no Content-Type
	 * line is declared here.
	 */
	@PUT("/PrivateInternal/NetworkListing")
	@Headers({ ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP, ACCEPT_CHARSET_UTF_8 })
	public Response createNetworkListing(@Query("lcid") int lcId, @Body LanrodexNetworkListing networkListing,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * The body listing is the only input besides the token; no lcid is sent on this POST.
	 */
	@POST("/PrivateInternal/NetworkListing")
	@Headers({ ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP, ACCEPT_CHARSET_UTF_8 })
	public Response updateNetworkListings(@Body LanrodexNetworkListing networkListing,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * The token sits between the query arguments but is still sent as a header. With
	 * minimumTimeStamp null, no MinTimeStamp filter is sent and only lcid reaches the query.
	 */
	@GET("/PrivateInternal/NetworkListing/All")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getAllNetworkListings(@Query("lcid") int lcId, @Header(AUTHORIZATION) String accessToken,
			@Query("MinTimeStamp") Long minimumTimeStamp);

	/**
	 * {VALUE} follows "Revalue" with no slash. For example, id "42" and revaluationId "X" give
	 * /PrivateInternal/NetworkListing/42/RevalueX. The price values travel as strings, while lcid
	 * and EventId are primitives and are always sent, even when 0.
	 */
	@GET("/PrivateInternal/NetworkListing/{NETWORK_LISTING_ID}/Revalue{VALUE}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response revalueNetworkListingPrice(@Path("NETWORK_LISTING_ID") String networkListingId,
			@Path("VALUE") String revaluationId, @Query("lcid") int lcId,
			@Query("CurrencyCode") String forceCurrencyCode, @Query("ProceedsVal") String proceedsValue,
			@Query("WebsitePriceVal") String websitePriceValue, @Query("EventId") int eventId,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * Same revaluation request, keyed by event and ticket-location ids in the path instead of a
	 * listing id. EventId therefore moves from the query into the path.
	 */
	@GET("/PrivateInternal/NetworkListing/{EVENT_ID}/{TICKET_LOCATION_ADDRESS_ID}/Revalue{VALUE}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response revalueNetworkListingPriceV2(@Path("EVENT_ID") int eventId,
			@Path("TICKET_LOCATION_ADDRESS_ID") int ticketLocationAddressId, @Path("VALUE") String revaluationId,
			@Query("lcid") int lcId, @Query("CurrencyCode") String forceCurrencyCode,
			@Query("ProceedsVal") String proceedsValue, @Query("WebsitePriceVal") String websitePriceValue,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * A null currency code is left off the query, and lcid and the path id are always present.
	 */
	@GET("/PrivateInternal/Listing/ByEvent/{EVENT_ID}/Pricing")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response networkListingGetCheapest(@Query("lcid") int lcId, @Path("EVENT_ID") int eventId,
			@Query("CurrencyCode") String currencyCode, @Header(AUTHORIZATION) String accessToken);

	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	@POST("/PrivateInternal/Facebook/LinkFacebookAccount")
	public Response facebookLinkAccount(@Body LanrodexFacebookToken lanrodexFacebookToken,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * The tracking data object is the body, and lcid is always added to the query.
	 */
	@PUT("/PrivateInternal/Delivery/TrackingNumber")
	@Headers({ ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP, ACCEPT_CHARSET_UTF_8 })
	public Response putDeliveryTrackingNumber(@Query("lcid") int lcId,
			@Body ActionEnterTrackingDataEntity entity, @Header(AUTHORIZATION) String accessToken);

	@POST("/PrivateInternal/Delivery/BuyerAddress/ByTransactionId/{TRANSACTION_ID}")
	@Headers({ ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP, ACCEPT_CHARSET_UTF_8 })
	public Response postDeliveryByTransactionId(@Path("ACTION") String action, @Query("lcid") int lcId,
			@Path("TRANSACTION_ID") int transactionId, @Header(AUTHORIZATION) String accessToken);

	/**
	 * GET on the same path as the POST above. The int transaction id is written as decimal digits
	 * in the path.
	 */
	@GET("/PrivateInternal/Delivery/BuyerAddress/ByTransactionId/{TRANSACTION_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getDeliveryBuyerAddressByTransactionId(@Query("lcid") int lcId,
			@Path("TRANSACTION_ID") int transactionId, @Header(AUTHORIZATION) String accessToken);

	/**
	 * Same argument shape as the buyer-address lookup; only the path segment differs.
	 */
	@GET("/PrivateInternal/Delivery/DropOffInstructions/{TRANSACTION_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getDeliveryDropOffByTransactionId(@Query("lcid") int lcId,
			@Path("TRANSACTION_ID") int transactionId, @Header(AUTHORIZATION) String accessToken);

	/**
	 * Takes lcid plus the int transaction id, exactly like the drop-off lookup.
	 */
	@GET("/PrivateInternal/Delivery/TrackShipment/{TRANSACTION_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getTrackShipment(@Query("lcid") int lcId, @Path("TRANSACTION_ID") int transactionId,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * Both query values are primitives, so both always appear. For example, affiliateId 7 and lcId
	 * 1 give ?affiliateId=7&lcid=1.
	 */
	@GET("/PrivateInternal/Activation/GetActivations")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response activationGetActivations(@Query("affiliateId") int affiliateId, @Query("lcid") int lcId,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * The membership object is the JSON body; nothing is sent in the path or the query.
	 */
	@POST("/PrivateInternal/Activation/Activate")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response activationActivate(@Body LanrodexMembership membership, @Header(AUTHORIZATION) String accessToken);

	/**
	 * The two bounds are primitive longs sent as plain decimal numbers in DateFrom and DateTo. No
	 * conversion happens here, so the caller supplies them already in the expected units.
	 */
	@GET("/PrivateInternal/ListingAttributes/SellerIncentives")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getSellerIncentives(@Query("DateFrom") long dateFromUtcTicks, @Query("DateTo") long dateToUtcTicks,
			@Query("lcid") int lcId, @Header(AUTHORIZATION) String accessToken);

	@GET("/PrivateInternal/ListingAttributes/ActionConstraints/ByEvent/{EVENT_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response listingConstraintsByEvent(@Query("lcid") int lcId, @Path("EVENT_ID") int eventId,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * Unsubscribe sends no lcid, while Subscribe below does; both send the device as the body.
	 */
	@Headers({ ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP, ACCEPT_CHARSET_UTF_8 })
	@POST("/PrivateInternal/PushNotification/Unsubscribe")
	public Response pushNotificationUnsubscribe(@Body LanrodexDevice device, @Header(AUTHORIZATION) String accessToken);

	@Headers({ ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP, ACCEPT_CHARSET_UTF_8 })
	@POST("/PrivateInternal/PushNotification/Subscribe")
	public Response pushNotificationSubscribe(@Body LanrodexDevice device, @Query("lcid") int lcId,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * Needs only the token, so the user is identified entirely by the Authorization header.
	 */
	@GET("/PrivateInternal/User")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response userGetUser(@Header(AUTHORIZATION) String accessToken);

	/**
	 * Both this and updateAddress post to the same path, so the two requests differ only in the
	 * address body sent.
	 */
	@POST("/PrivateInternal/Address")
	public Response addAddress(@Body LanrodexAddress address, @Header(AUTHORIZATION) String accessToken);

	@POST("/PrivateInternal/Address")
	public Response updateAddress(@Body LanrodexAddress address, @Header(AUTHORIZATION) String accessToken);

	/**
	 * The primary address is chosen by the id wrapped in the body, not by a path segment.
	 */
	@POST("/PrivateInternal/Address/Primary")
	public Response setPrimaryAddress(@Body LanrodexUserAddressId addressId, @Header(AUTHORIZATION) String accessToken);

	@GET("/PrivateInternal/Address/All")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getAllAddresses(@Header(AUTHORIZATION) String accessToken);

	/**
	 * The int address id fills {ADDRESS_ID}; there is no body.
	 */
	@DELETE("/PrivateInternal/Address/{ADDRESS_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response deleteAddress(@Path("ADDRESS_ID") int addressId, @Header(AUTHORIZATION) String accessToken);

	/**
	 * All three payment-method calls use POST with the whole payment method as body. Even deletion
	 * sends the object rather than a path id.
	 */
	@POST("/PrivateInternal/PaymentMethod/Update")
	public Response updatePaymentMethod(@Body LanrodexPaymentMethod paymentMethod,
			@Header(AUTHORIZATION) String accessToken);

	@POST("/PrivateInternal/PaymentMethod")
	public Response addPaymentMethod(@Body LanrodexPaymentMethod paymentMethod, @Header(AUTHORIZATION) String accessToken);

	/**
	 * The payment method in the body is the only thing that identifies which one to remove.
	 */
	@POST("/PrivateInternal/PaymentMethod/Delete")
	public Response deletePaymentMethod(@Body LanrodexPaymentMethod paymentMethod,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * Header-only request like userGetUser, on the Roles subpath.
	 */
	@GET("/PrivateInternal/User/Roles")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response userGetUserRoles(@Header(AUTHORIZATION) String accessToken);

	@GET("/PrivateInternal/ListingAttributes/UserPreferences")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getSellerPreferences(@Header(AUTHORIZATION) String accessToken);

	/**
	 * These are under /Private rather than /PrivateInternal, and no lcid is sent for the
	 * seller-listing calls.
	 */
	@GET("/Private/SellerListing/All")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getAllSellerListings(@Header(AUTHORIZATION) String accessToken);

	@GET("/Private/SellerListing/{LISTING_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getSellerListingByListingId(@Path("LISTING_ID") int listingId,
			@Header(AUTHORIZATION) String accessToken);

	@GET("/Private/SellerListing/ByEvent/{EVENT_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getSellerListingByEventId(@Path("EVENT_ID") int eventId, @Header(AUTHORIZATION) String accessToken);

	/**
	 * The listing id appears both in the path and, potentially, inside the body; the path value is
	 * what selects the URL.
	 */
	@POST("/Private/SellerListing/{LISTING_ID}")
	public Response updateSellerListing(@Path("LISTING_ID") int listingId,
			@Body LanrodexSellerListing lanrodexSellerListing, @Header(AUTHORIZATION) String accessToken);

	/**
	 * The pickup request object is the JSON body.
	 */
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	@POST("/PrivateInternal/Courier/Pickup")
	public Response schedulePickup(@Body LanrodexSchedulePickupEntity lanrodexPickup,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * Looks up windows for the int address id placed in the path.
	 */
	@GET("/PrivateInternal/Courier/PickupWindow/ByAddress/{ADDRESS_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getAvailablePickups(@Path("ADDRESS_ID") int addressId, @Header(AUTHORIZATION) String accessToken);

	@GET("/PrivateInternal/Courier/Pickup/All")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getScheduledPickups(@Header(AUTHORIZATION) String accessToken);

	/**
	 * The int pickup id fills {PICKUP_ID}; there is no body.
	 */
	@DELETE("/PrivateInternal/Courier/Pickup/{PICKUP_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response deleteScheduledPickup(@Path("PICKUP_ID") int pickupId, @Header(AUTHORIZATION) String accessToken);

	/**
	 * The transaction id goes in the path and lcid in the query.
	 */
	@GET("/PrivateInternal/ETickets/ByTransactionId/{TRANSACTION_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response viewETickets(@Query("lcid") int lcId, @Path("TRANSACTION_ID") int transactionId,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * Both cobrand lookups take the affiliate id in the path and send no lcid.
	 */
	@GET("/PrivateInternal/Cobrand/Memberships/{AFFILIATE_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getCobrandMembershipsByAffiliateId(@Path("AFFILIATE_ID") int affiliateId,
			@Header(AUTHORIZATION) String accessToken);

	@GET("/PrivateInternal/Cobrand/SeasonTickets/{AFFILIATE_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getCobrandSeasonTicketsByAffiliateId(@Path("AFFILIATE_ID") int affiliateId,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * Sends a whole list of requests as one body to /Batch. The single Response carries whatever
	 * the server returns for the entire list.
	 */
	@POST("/Batch")
	@Headers({ ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP, ACCEPT_CHARSET_UTF_8 })
	public Response batch(@Body LanrodexBatchRequestList lanrodexBatchRequestList,
			@Header(AUTHORIZATION) String accessToken);

	@GET("/PrivateInternal/StatusAggregates/Transaction")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getTransactionStatuses(@Query("lcid") int lcId, @Header(AUTHORIZATION) String accessToken);

	/**
	 * lcid is bound from a parameter named languageId; the Java name differs, but the query key is
	 * the same.
	 */
	@GET("/PrivateInternal/Transaction/{TRANSACTION_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getTransactionById(@Path("TRANSACTION_ID") int id, @Query("lcid") int languageId,
			@Header(AUTHORIZATION) String accessToken);

	/**
	 * page is a boxed Integer, so null omits it and no page number is sent. The status id goes in
	 * the path.
	 */
	@GET("/PrivateInternal/Transaction/Status/{STATUS_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getTransactionsBySelfServiceStatus(@Path("STATUS_ID") int statusId,
			@Query("lcid") int languageId, @Header(AUTHORIZATION) String accessToken, @Query("page") Integer page);

	/**
	 * {ACTION} is filled from the action string, so one method serves every transaction action.
	 * For example, action "Confirm" posts to /PrivateInternal/Transaction/Confirm. The body is
	 * declared as the base action entity type.
	 */
	@Headers({ ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP, ACCEPT_CHARSET_UTF_8 })
	@POST("/PrivateInternal/Transaction/{ACTION}")
	public Response postSelfServiceAction(@Path("ACTION") String action, @Query("lcid") int lcId,
			@Body BaseTransactionActionEntity actionEntity, @Header(AUTHORIZATION) String accessToken);

	/**
	 * The header argument is named authorization rather than accessToken, but it fills the same
	 * Authorization header.
	 */
	@GET("/Private/Sale/{TRANSACTION_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getSaleDetailsByTransactionId(@Path("TRANSACTION_ID") int id,
			@Header(AUTHORIZATION) String authorization);

	/**
	 * The sale object is the body, and the transaction id selects the path.
	 */
	@POST("/Private/Sale/{TRANSACTION_ID}")
	public Response updateSaleDetails(@Path("TRANSACTION_ID") int transactionId, @Body LanrodexSale sale,
			@Header(AUTHORIZATION) String authorization);

	@GET("/Private/ShippingDetail/{TRANSACTION_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getShippingDetailsByTransactionId(@Path("TRANSACTION_ID") int transactionId,
			@Header(AUTHORIZATION) String authorization);

	/**
	 * stateId is a String path segment, unlike the int ids used elsewhere.
	 */
	@GET("/Private/Sale/ByState/{STATE_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response getSalesByState(@Path("STATE_ID") String stateId, @Header(AUTHORIZATION) String authorization);

	/**
	 * Fields is passed as one string. A null fields, currency code or page omits that parameter,
	 * while lcid always appears.
	 */
	@GET("/PrivateInternal/Listing/ByEvent/{EVENT_ID}")
	@Headers({ CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON_CHARSET_UTF_8, ACCEPT_ENCODING_GZIP,
			ACCEPT_CHARSET_UTF_8 })
	public Response marketListingsByEvent(@Path("EVENT_ID") int eventId, @Query("lcid") int languageId,
			@Query("CurrencyCode") String currencyCode, @Query("Fields") String fields,
			@Header(AUTHORIZATION) String authorization, @Query("page") Integer page);

}
