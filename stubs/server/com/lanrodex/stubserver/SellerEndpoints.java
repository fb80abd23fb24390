/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * The seller's listing defaults and incentives (SellerPreferencesApiRequest,
 * SellerIncentivesApiRequest):
 *
 *  GET /PrivateInternal/ListingAttributes/UserPreferences   (LanrodexSellerPreferences)
 *  GET /PrivateInternal/ListingAttributes/SellerIncentives?DateFrom&DateTo   (LanrodexSellerIncentives)
 *
 * DateFrom and DateTo are UTC ticks (100 ns since 0001-01-01, as the app's boundary names them);
 * 0 stands for the seed's incentive period start or end. The incentives count the seller's sales
 * dated in the period: TotalOrders all of them, BadOrders the cancelled ones, Proceeds the
 * proceeds of the others, in the seller's currency; the reward tiers come from the seed.
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrodex.stubserver.StubState.Preferences;
import com.lanrodex.stubserver.StubState.Tier;
import com.lanrodex.stubserver.StubState.Transaction;
import com.lanrodex.stubserver.StubState.User;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SellerEndpoints {

    /**
     * UTC ticks at 1970-01-01, and ticks per millisecond.
     */
    public static final long TICKS_AT_EPOCH = 621355968000000000L;
    public static final long TICKS_PER_MILLISECOND = 10000L;

    private final StubState mState;
    private final AuthEndpoints mAuth;

    public SellerEndpoints(StubState state, AuthEndpoints auth) {
        mState = state;
        mAuth = auth;
    }

    public void register(Router router) {
        router.add("GET", "/PrivateInternal/ListingAttributes/UserPreferences", this::preferences);
        router.add("GET", "/PrivateInternal/ListingAttributes/SellerIncentives", this::incentives);
    }

    private Reply preferences(Call call) {
        User user = mAuth.user(call);
        Preferences preferences = mState.preferences(user.mId);
        if (preferences == null) {
            throw Reply.fail(404, "No seller preferences were found.", "user " + user.mId);
        }
        JsonObject json = new JsonObject();
        json.addProperty("CurrencyCode", preferences.mCurrencyCode);
        json.addProperty("TicketLocationAddressId", preferences.mTicketLocationAddressId);
        json.addProperty("EticketTypeId", preferences.mEticketTypeId);
        json.addProperty("SplitTypeId", preferences.mSplitTypeId);
        json.addProperty("OriginalAvailableTickets", preferences.mOriginalAvailableTickets);
        return Reply.json(200, json);
    }

    private Reply incentives(Call call) {
        User user = mAuth.user(call);
        long from = millis(call, "DateFrom", Shapes.millis(mState.mIncentives.mPeriodFrom));
        long to = millis(call, "DateTo", Shapes.millis(mState.mIncentives.mPeriodTo));
        if (from > to) {
            throw Reply.fail(400, "The request is invalid.", "DateFrom is after DateTo");
        }
        Preferences preferences = mState.preferences(user.mId);
        String currency = preferences != null ? preferences.mCurrencyCode : mState.mCurrencies.get(0).mCode;
        int total = 0;
        int bad = 0;
        BigDecimal proceeds = BigDecimal.ZERO;
        for (Transaction transaction : mState.transactions(user.mId)) {
            long date = Shapes.millis(transaction.mTransactionDate);
            if (date < from || date > to) {
                continue;
            }
            total++;
            if (transaction.mStatusId == TransactionEndpoints.STATUS_CANCELLED) {
                bad++;
            } else {
                proceeds = proceeds.add(mState.convert(transaction.mSellerProceeds, transaction.mSellerProceedsCurrency,
                        currency));
            }
        }
        JsonArray tiers = new JsonArray();
        for (Tier tier : mState.mIncentives.mTiers) {
            JsonObject item = new JsonObject();
            item.addProperty("TierName", tier.mTierName);
            item.addProperty("RewardLevel", tier.mRewardLevel);
            item.addProperty("Proceeds", mState.convert(tier.mProceeds, mState.mIncentives.mCurrency, currency));
            item.addProperty("FailureRate", tier.mFailureRate);
            item.addProperty("CashbackRate", tier.mCashbackRate);
            tiers.add(item);
        }
        SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject json = new JsonObject();
        json.addProperty("Period", day.format(new Date(from)) + " - " + day.format(new Date(to)));
        json.addProperty("SellerCurrencySymbol", mState.currency(currency).mSymbol);
        json.addProperty("Proceeds", Shapes.cents(proceeds));
        json.addProperty("BadOrders", bad);
        json.addProperty("TotalOrders", total);
        json.add("RewardStructureTiers", tiers);
        return Reply.json(200, json);
    }

    /**
     * A ticks query parameter in epoch milliseconds; missing or 0 gives the default.
     */
    private static long millis(Call call, String name, long defaultMillis) {
        String text = call.query(name);
        long ticks;
        try {
            ticks = text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "The request is invalid.", name + " must be UTC ticks");
        }
        return ticks == 0 ? defaultMillis : (ticks - TICKS_AT_EPOCH) / TICKS_PER_MILLISECOND;
    }
}
