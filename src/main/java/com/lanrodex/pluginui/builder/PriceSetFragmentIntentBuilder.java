/*
 * Turns a NetworkListing into an Intent that carries an action string and keyed extras for a
 * pricing screen, so that screen can read the listing's values without holding the listing itself.
 * The single build method reads listing fields directly, formats money as two-decimal strings, and
 * writes fallback values where fields are absent. The class keeps no state, so one instance can be
 * reused across listings.
 */
package com.lanrodex.pluginui.builder;

import android.content.Intent;

import com.lanrodex.pluginlib.model.NetworkListing;

import java.util.Locale;

/**
 * Builds an Intent to start {@link com.lanrodex.pluginui.fragment.PriceSetFragment}
 */
public class PriceSetFragmentIntentBuilder {

    /**
     * Two-decimal pattern for money strings; for example 12.5 becomes "12.50".
     */
    private static final String FORMAT = "%.2f";

    /**
     * Builds an Intent to start {@link com.lanrodex.pluginui.fragment.PriceSetFragment}
     *
     * @param listing          the {@link NetworkListing} to display
     * @param isSellerListing If <code>true</code>, pricing mode 1 is requested, otherwise mode 2
     * @return An Intent with parameters needed for {@link com.lanrodex.pluginui.fragment.PriceSetFragment}
     */
    public Intent build(NetworkListing listing, boolean isSellerListing) {
        Intent priceFragmentIntent = new Intent("com.lanrodex.action.NETWORK_LISTING_PRICING");

        priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_ID", listing.mNetworkListingId);
        // The plain listing id is always -1 here, so only the network listing id identifies the
        // record.
        priceFragmentIntent.putExtra("EXTRA_LISTING_ID", -1);
        // Both listing and listing.mEvent must be non-null, or this throws before the Intent is
        // returned.
        priceFragmentIntent.putExtra("EXTRA_EVENTID", listing.mEvent.mEventId);

        // The floor is added only when present, and Locale.US keeps a dot as the decimal
        // separator, so 7.5 gives "7.50".
        if (listing.mPricingFloor != null) {
            priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_PRICING_FLOOR", String.format(Locale.US, FORMAT, listing.mPricingFloor.doubleValue()));
        }

        priceFragmentIntent.putExtra("EXTRA_CURRENCY_CODE", listing.mCurrencyCode);
        // The website price prefers mWebsitePriceVal and falls back to mMinWebsitePrice, and the
        // extra is left out only when both are null.
        if (listing.mMinWebsitePrice != null || listing.mWebsitePriceVal != null) {
            priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_WEBSITE_PRICE", String
                    .format(FORMAT, listing.mWebsitePriceVal != null ? listing.mWebsitePriceVal
                            .doubleValue() : listing.mMinWebsitePrice.doubleValue()));
        }

        // Proceeds also prefer their own value and fall back to mMinWebsitePrice, so proceeds null
        // with a minimum of 20 gives "20.00".
        if (listing.mMinWebsitePrice != null || listing.mProceedsVal != null) {
            priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_PROCEEDS", String
                    .format(FORMAT, listing.mProceedsVal != null ? listing.mProceedsVal
                            .doubleValue() : listing.mMinWebsitePrice.doubleValue()));
        }

        priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_PRICING_STRATEGY_ID", listing.mPricingStrategy);

        // Min and max go in as raw doubles, not formatted strings, and each is left out when null.
        if (listing.mMinWebsitePrice != null) {
            priceFragmentIntent.putExtra("EXTRA_MIN_PRICE", listing.mMinWebsitePrice.doubleValue());
        }

        if (listing.mMaxWebsitePrice != null) {
            priceFragmentIntent.putExtra("EXTRA_MAX_PRICE", listing.mMaxWebsitePrice.doubleValue());
        }

        // Address ids that are not positive are sent as -1, so 0 becomes -1.
        priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_TICKET_LOCATION_ADDRESS_ID",
                listing.mTicketLocationAddressId > 0 ? listing.mTicketLocationAddressId : -1);
        priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_TICKET_CLASS", listing.mTicketClass);
        // A null section is sent as an empty string, so readers always find a String under this
        // key.
        priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_SECTION", listing.mSection != null ? listing.mSection : "");

        // Seller listings request mode 1 and all other listings request mode 2.
        priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_PRICING_MODE", isSellerListing ? 1 : 2);
        priceFragmentIntent.putExtra("EXTRA_NETWORK_LISTING_AVAILABLE_TICKETS", listing.mAvailableTickets);

        return priceFragmentIntent;
    }
}
