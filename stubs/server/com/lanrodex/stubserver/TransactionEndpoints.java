/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * The seller's sales and their self-service actions (TransactionStatusesApiRequest,
 * TransactionByStatusApiRequest, TransactionByIdApiRequest, SelfServiceActionApiRequest and its
 * sub-requests), answered from the transactions in StubState:
 *
 *  GET  /PrivateInternal/StatusAggregates/Transaction        counts per status (LanrodexTransactionStatusesList)
 *  GET  /PrivateInternal/Transaction/Status/{STATUS_ID}?page  the sales in one status (LanrodexTransactionList)
 *  GET  /PrivateInternal/Transaction/{TRANSACTION_ID}         one sale (LanrodexTransaction)
 *  POST /PrivateInternal/Transaction/Confirm|Reject           {"TransactionIds":[..]} (LanrodexActionResponseEntityList)
 *  GET  /PrivateInternal/Delivery/BuyerAddress/ByTransactionId/{ID}  (LanrodexActionAddressResponseEntity)
 *  GET  /PrivateInternal/Delivery/DropOffInstructions/{ID}           (LanrodexActionAddressResponseEntity)
 *  GET  /PrivateInternal/Delivery/TrackShipment/{ID}                 (LanrodexActionTrackShipmentResponseEntity)
 *  PUT  /PrivateInternal/Delivery/TrackingNumber  {"TransactionId","TrackingNumber"} (LanrodexActionResponseEntity)
 *  GET  /PrivateInternal/ETickets/ByTransactionId/{ID}               image URLs (LanrodexETicketsResponse)
 *  GET  /ETickets/Image/{ID}/{PAGE}   one e-ticket page, a PNG drawn here (a bar code of "ID-PAGE")
 *
 * A sale offers the actions of its status (seed "Statuses"), plus Track Shipment (33) once it has
 * a tracking number and View E-Tickets (34) when it has e-ticket pages. An action the sale does
 * not offer answers Successful false with an ErrorMessage, as the app's SelfServiceActionScenario
 * reads it; a sale that is not the caller's answers 404 (or Successful false inside a list).
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrodex.stubserver.StubState.DeliveryPlan;
import com.lanrodex.stubserver.StubState.IdName;
import com.lanrodex.stubserver.StubState.Preferences;
import com.lanrodex.stubserver.StubState.Status;
import com.lanrodex.stubserver.StubState.Transaction;
import com.lanrodex.stubserver.StubState.User;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

public class TransactionEndpoints {

    /**
     * Status ids as the app's TransactionStatusDataProvider names them.
     */
    public static final int STATUS_CANCELLED = 14;
    public static final int STATUS_ON_THE_WAY = 27;

    /**
     * Action ids, the keys of the app's SelfServiceAction.
     */
    public static final int ACTION_CONFIRM = 11;
    public static final int ACTION_REJECT = 12;
    public static final int ACTION_VIEW_BUYER_ADDRESS = 16;
    public static final int ACTION_ENTER_TRACKING_NUMBER = 17;
    public static final int ACTION_DELIVERY_INSTRUCTIONS = 18;
    public static final int ACTION_DROPOFF_INSTRUCTIONS = 20;
    public static final int ACTION_TRACK_SHIPMENT = 33;
    public static final int ACTION_VIEW_E_TICKETS = 34;

    public static final String IMAGE_PATH = "/ETickets/Image/";

    private final StubState mState;
    private final AuthEndpoints mAuth;

    public TransactionEndpoints(StubState state, AuthEndpoints auth) {
        mState = state;
        mAuth = auth;
    }

    public void register(Router router) {
        router.add("GET", "/PrivateInternal/StatusAggregates/Transaction", this::statusAggregates);
        router.add("GET", "/PrivateInternal/Transaction/Status/{STATUS_ID}", this::byStatus);
        router.add("GET", "/PrivateInternal/Transaction/{TRANSACTION_ID}", this::byId);
        router.add("POST", "/PrivateInternal/Transaction/{ACTION}", this::confirmOrReject);
        router.add("GET", "/PrivateInternal/Delivery/BuyerAddress/ByTransactionId/{TRANSACTION_ID}", this::buyerAddress);
        router.add("GET", "/PrivateInternal/Delivery/DropOffInstructions/{TRANSACTION_ID}", this::dropOffInstructions);
        router.add("GET", "/PrivateInternal/Delivery/TrackShipment/{TRANSACTION_ID}", this::trackShipment);
        router.add("PUT", "/PrivateInternal/Delivery/TrackingNumber", this::trackingNumber);
        router.add("GET", "/PrivateInternal/ETickets/ByTransactionId/{TRANSACTION_ID}", this::eTickets);
        router.add("GET", IMAGE_PATH + "{TRANSACTION_ID}/{PAGE}", this::eTicketImage);
    }

    /**
     * One item per status the seller has sales in, in the statuses' sort order: Id, Label, Count,
     * SortOrder, Quantity (tickets) and Proceeds (their sum in the seller's currency, as text).
     */
    private Reply statusAggregates(Call call) {
        User user = mAuth.user(call);
        List<Transaction> transactions = mState.transactions(user.mId);
        String currency = sellerCurrency(user.mId, transactions);
        List<Status> statuses = new ArrayList<Status>(mState.mStatuses);
        Collections.sort(statuses, new Comparator<Status>() {
            @Override
            public int compare(Status a, Status b) {
                return a.mSortOrder - b.mSortOrder;
            }
        });
        JsonArray items = new JsonArray();
        for (Status status : statuses) {
            int count = 0;
            int quantity = 0;
            BigDecimal proceeds = BigDecimal.ZERO;
            for (Transaction transaction : transactions) {
                if (transaction.mStatusId == status.mId) {
                    count++;
                    quantity += transaction.mQuantity;
                    proceeds = proceeds.add(mState.convert(transaction.mSellerProceeds,
                            transaction.mSellerProceedsCurrency, currency));
                }
            }
            if (count > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("Id", status.mId);
                item.addProperty("Label", status.mLabel);
                item.addProperty("Count", count);
                item.addProperty("SortOrder", status.mSortOrder);
                item.addProperty("Quantity", quantity);
                item.addProperty("Proceeds", Shapes.price(mState, currency, proceeds));
                items.add(item);
            }
        }
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    /**
     * The seller's sales in one status, by id; an unknown status has none.
     */
    private Reply byStatus(Call call) {
        User user = mAuth.user(call);
        int statusId = Shapes.intParam(call, "STATUS_ID");
        JsonArray items = new JsonArray();
        for (Transaction transaction : mState.transactions(user.mId)) {
            if (transaction.mStatusId == statusId) {
                items.add(transaction(transaction));
            }
        }
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    private Reply byId(Call call) {
        User user = mAuth.user(call);
        return Reply.json(200, transaction(owned(user, Shapes.intParam(call, "TRANSACTION_ID"))));
    }

    /**
     * Confirm moves each sale to its delivery plan's ConfirmedStatusId, Reject to Cancelled (14).
     * One result per id sent, in that order.
     */
    private Reply confirmOrReject(Call call) throws IOException {
        User user = mAuth.user(call);
        String path = call.pathParam("ACTION");
        boolean confirm = "Confirm".equalsIgnoreCase(path);
        if (!confirm && !"Reject".equalsIgnoreCase(path)) {
            throw Reply.fail(404, "No HTTP resource was found that matches the request URI.", call.path());
        }
        JsonObject body = Shapes.jsonBody(call);
        JsonElement ids = body.get("TransactionIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw Reply.fail(400, "The request is invalid.", "TransactionIds must list at least one transaction");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            if (!id.isJsonPrimitive() || !id.getAsJsonPrimitive().isNumber()) {
                throw Reply.fail(400, "The request is invalid.", "TransactionIds must be numbers");
            }
        }
        JsonArray results = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            Transaction transaction = mState.transaction(user.mId, id.getAsInt());
            if (transaction == null) {
                JsonObject result = new JsonObject();
                result.addProperty("TransactionId", id.getAsInt());
                result.addProperty("Successful", false);
                result.addProperty("ErrorMessage", "Transaction " + id.getAsInt() + " was not found.");
                result.addProperty("SelfServiceStatusId", 0);
                result.add("Actions", new JsonArray());
                results.add(result);
            } else if (!actions(transaction).contains(confirm ? ACTION_CONFIRM : ACTION_REJECT)) {
                results.add(actionResult(transaction, confirm ? "This sale can no longer be confirmed."
                        : "This sale can no longer be rejected."));
            } else {
                transaction.mStatusId = confirm ? mState.deliveryPlan(transaction.mDeliveryPlanId).mConfirmedStatusId
                        : STATUS_CANCELLED;
                results.add(actionResult(transaction, null));
            }
        }
        return Reply.json(200, Reply.page(results, null, 0));
    }

    /**
     * The buyer's address, while the sale offers View Buyer Address (16).
     */
    private Reply buyerAddress(Call call) {
        Transaction transaction = owned(mAuth.user(call), Shapes.intParam(call, "TRANSACTION_ID"));
        if (!actions(transaction).contains(ACTION_VIEW_BUYER_ADDRESS) || transaction.mBuyerAddress == null) {
            return Reply.json(200, actionResult(transaction, "The buyer's address is not available for this sale."));
        }
        JsonObject result = actionResult(transaction, null);
        JsonObject address = Shapes.address(transaction.mBuyerAddress);
        address.addProperty("Id", transaction.mBuyerAddress.mAddressId);
        result.add("Address", address);
        return Reply.json(200, result);
    }

    /**
     * The delivery plan's drop-off or collection point and instructions, while the sale offers
     * View Drop-Off Instructions (20) or View Delivery Instructions (18).
     */
    private Reply dropOffInstructions(Call call) {
        Transaction transaction = owned(mAuth.user(call), Shapes.intParam(call, "TRANSACTION_ID"));
        Set<Integer> actions = actions(transaction);
        DeliveryPlan plan = mState.deliveryPlan(transaction.mDeliveryPlanId);
        if (!actions.contains(ACTION_DROPOFF_INSTRUCTIONS) && !actions.contains(ACTION_DELIVERY_INSTRUCTIONS)
                || plan.mInstructions == null) {
            return Reply.json(200, actionResult(transaction, "There are no drop-off instructions for this sale."));
        }
        JsonObject result = actionResult(transaction, null);
        if (plan.mAddress != null) {
            JsonObject address = Shapes.address(plan.mAddress);
            address.addProperty("Id", plan.mAddress.mAddressId);
            result.add("Address", address);
        }
        result.addProperty("Message", plan.mInstructions);
        return Reply.json(200, result);
    }

    /**
     * The tracking number entered for the sale and the carrier's page for it; 404 before one was
     * entered.
     */
    private Reply trackShipment(Call call) {
        Transaction transaction = owned(mAuth.user(call), Shapes.intParam(call, "TRANSACTION_ID"));
        if (transaction.mTrackingNumber == null) {
            throw Reply.fail(404, "No tracking number has been entered for this sale.",
                    "transaction " + transaction.mId);
        }
        DeliveryPlan plan = mState.deliveryPlan(transaction.mDeliveryPlanId);
        JsonObject result = new JsonObject();
        result.addProperty("CarrierTrackingUrl", plan.mCarrierTrackingUrl == null ? null
                : plan.mCarrierTrackingUrl.replace("{0}", AuthEndpoints.encode(transaction.mTrackingNumber)));
        result.addProperty("TrackingNumber", transaction.mTrackingNumber);
        return Reply.json(200, result);
    }

    /**
     * Stores the tracking number, which must match the delivery plan's TrackingRegex, and moves
     * the sale to On The Way (27).
     */
    private Reply trackingNumber(Call call) throws IOException {
        User user = mAuth.user(call);
        JsonObject body = Shapes.jsonBody(call);
        BigDecimal id = Shapes.number(body, "TransactionId");
        Transaction transaction = owned(user, id == null ? 0 : id.intValue());
        String number = Shapes.text(body, "TrackingNumber");
        number = number == null ? "" : number.trim();
        DeliveryPlan plan = mState.deliveryPlan(transaction.mDeliveryPlanId);
        if (!actions(transaction).contains(ACTION_ENTER_TRACKING_NUMBER)) {
            return Reply.json(200, actionResult(transaction, "A tracking number can't be entered for this sale."));
        }
        if (number.isEmpty()) {
            return Reply.json(200, actionResult(transaction, "Please enter a tracking number."));
        }
        if (plan.mTrackingRegex != null && !number.matches(plan.mTrackingRegex)) {
            return Reply.json(200, actionResult(transaction, "The tracking number is not valid for " + plan.mName + "."));
        }
        transaction.mTrackingNumber = number;
        transaction.mStatusId = STATUS_ON_THE_WAY;
        return Reply.json(200, actionResult(transaction, null));
    }

    /**
     * {"Urls":[...]}: one image URL on this server per e-ticket page; none when the sale has no
     * e-tickets.
     */
    private Reply eTickets(Call call) {
        Transaction transaction = owned(mAuth.user(call), Shapes.intParam(call, "TRANSACTION_ID"));
        List<String> urls = new ArrayList<String>();
        if (actions(transaction).contains(ACTION_VIEW_E_TICKETS)) {
            for (int page = 1; page <= transaction.mETicketPages; page++) {
                urls.add(call.baseUrl() + IMAGE_PATH + transaction.mId + "/" + page);
            }
        }
        JsonObject result = new JsonObject();
        result.add("Urls", Shapes.texts(urls));
        return Reply.json(200, result);
    }

    /**
     * A 300 x 120 PNG: white, with the bits of "ID-PAGE" as black bars. Fetched without OAuth, as
     * an image loader does.
     */
    private Reply eTicketImage(Call call) throws IOException {
        int id = Shapes.intParam(call, "TRANSACTION_ID");
        int page = Shapes.intParam(call, "PAGE");
        Transaction found = null;
        for (Transaction transaction : mState.mTransactions) {
            found = transaction.mId == id ? transaction : found;
        }
        if (found == null || page < 1 || page > found.mETicketPages) {
            throw Reply.fail(404, "No e-ticket image was found.", call.path());
        }
        BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, 0xFFFFFF);
            }
        }
        int x = 20;
        for (byte b : (id + "-" + page).getBytes(Charset.forName("US-ASCII"))) {
            for (int bit = 7; bit >= 0; bit--, x += 3) {
                for (int y = 20; y < 100 && ((b >> bit) & 1) == 1; y++) {
                    image.setRGB(x, y, 0x000000);
                    image.setRGB(x + 1, y, 0x000000);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.bytes(200, "image/png", png.toByteArray());
    }

    /**
     * One of the user's sales; 404 otherwise.
     */
    private Transaction owned(User user, int id) {
        Transaction transaction = mState.transaction(user.mId, id);
        if (transaction == null) {
            throw Reply.fail(404, "Transaction not found.", "transaction " + id);
        }
        return transaction;
    }

    /**
     * The actions the sale offers now.
     */
    private Set<Integer> actions(Transaction transaction) {
        Set<Integer> actions = new LinkedHashSet<Integer>(mState.status(transaction.mStatusId).mActions);
        if (transaction.mTrackingNumber != null) {
            actions.add(ACTION_TRACK_SHIPMENT);
        }
        if (transaction.mETicketPages > 0) {
            actions.add(ACTION_VIEW_E_TICKETS);
        }
        return actions;
    }

    /**
     * LanrodexActionResponseEntity: Successful unless an error message is given.
     */
    private JsonObject actionResult(Transaction transaction, String errorMessage) {
        JsonObject result = new JsonObject();
        result.addProperty("TransactionId", transaction.mId);
        result.addProperty("Successful", errorMessage == null);
        result.addProperty("ErrorMessage", errorMessage);
        result.addProperty("SelfServiceStatusId", transaction.mStatusId);
        result.add("Actions", Shapes.ints(actions(transaction)));
        return result;
    }

    /**
     * LanrodexTransaction. The buyer's address is only sent while the sale offers View Buyer
     * Address (16).
     */
    private JsonObject transaction(Transaction transaction) {
        DeliveryPlan plan = mState.deliveryPlan(transaction.mDeliveryPlanId);
        Set<Integer> actions = actions(transaction);
        JsonObject json = new JsonObject();
        json.addProperty("Id", transaction.mId);
        json.addProperty("SelfServiceStatusId", transaction.mStatusId);
        json.addProperty("Quantity", transaction.mQuantity);
        json.addProperty("DeliveryPlanId", plan.mId);
        json.addProperty("DeliveryPlan", plan.mName);
        json.addProperty("TrackingRegex", plan.mTrackingRegex);
        json.addProperty("TicketLocationCountry", transaction.mTicketLocationCountry);
        json.addProperty("TicketType", label(mState.mOptions.mTicketTypes, transaction.mTicketTypeId));
        json.addProperty("SellerProceeds", Shapes.cents(transaction.mSellerProceeds));
        json.addProperty("SellerProceedsCurrency", transaction.mSellerProceedsCurrency);
        json.addProperty("MustShipByDate", Shapes.date(transaction.mMustShipByDate));
        json.addProperty("TransactionDate", Shapes.date(transaction.mTransactionDate));
        json.add("Event", Shapes.event(mState, mState.event(transaction.mEventId)));
        json.add("Venue", Shapes.venue(mState.venue(mState.event(transaction.mEventId).mVenueId)));
        json.addProperty("Section", transaction.mSection);
        json.addProperty("Row", transaction.mRow);
        json.addProperty("SeatFrom", transaction.mSeatFrom);
        json.addProperty("SeatTo", transaction.mSeatTo);
        json.add("Actions", Shapes.ints(actions));
        if (actions.contains(ACTION_VIEW_BUYER_ADDRESS) && transaction.mBuyerAddress != null) {
            json.add("BuyerAddress", Shapes.address(transaction.mBuyerAddress));
        }
        return json;
    }

    /**
     * The seller's preferred currency, else that of their first sale, else the base currency.
     */
    private String sellerCurrency(int userId, List<Transaction> transactions) {
        Preferences preferences = mState.preferences(userId);
        if (preferences != null) {
            return preferences.mCurrencyCode;
        }
        return transactions.isEmpty() ? mState.mCurrencies.get(0).mCode : transactions.get(0).mSellerProceedsCurrency;
    }

    static String label(List<IdName> items, int id) {
        for (IdName item : items) {
            if (item.mId == id) {
                return item.mName;
            }
        }
        return null;
    }
}
