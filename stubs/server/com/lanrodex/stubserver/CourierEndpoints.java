/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * The user's addresses and courier pickups (AddressGetAllApiRequest, GetAvailablePickupsApiRequest,
 * SchedulePickupApiRequest, ScheduledCouriersApiRequest, DeletePickupApiRequest):
 *
 *  GET    /PrivateInternal/Address/All                               (LanrodexAddressList)
 *  GET    /PrivateInternal/Courier/PickupWindow/ByAddress/{ADDRESS_ID}  carriers collecting in the
 *         address's country, each with its windows not yet booked there (LanrodexCarrierList)
 *  POST   /PrivateInternal/Courier/Pickup   {"CarrierId","AddressId","StartDateTimeLocal","EndDateTimeLocal"}
 *         (LanrodexSchedulePickupEntitySerialiser's shape) books one of those windows (LanrodexPickup)
 *  GET    /PrivateInternal/Courier/Pickup/All                        (LanrodexPickupList)
 *  DELETE /PrivateInternal/Courier/Pickup/{PICKUP_ID}
 *
 * ADDRESS_ID and AddressId are the address's UserAddressId, as the app's PickupManager sends it.
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrodex.stubserver.StubState.Address;
import com.lanrodex.stubserver.StubState.Carrier;
import com.lanrodex.stubserver.StubState.Pickup;
import com.lanrodex.stubserver.StubState.User;
import com.lanrodex.stubserver.StubState.Window;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CourierEndpoints {

    private final StubState mState;
    private final AuthEndpoints mAuth;

    public CourierEndpoints(StubState state, AuthEndpoints auth) {
        mState = state;
        mAuth = auth;
    }

    public void register(Router router) {
        router.add("GET", "/PrivateInternal/Address/All", this::addresses);
        router.add("GET", "/PrivateInternal/Courier/PickupWindow/ByAddress/{ADDRESS_ID}", this::pickupWindows);
        router.add("GET", "/PrivateInternal/Courier/Pickup/All", this::pickups);
        router.add("POST", "/PrivateInternal/Courier/Pickup", this::schedule);
        router.add("DELETE", "/PrivateInternal/Courier/Pickup/{PICKUP_ID}", this::cancel);
    }

    private Reply addresses(Call call) {
        User user = mAuth.user(call);
        JsonArray items = new JsonArray();
        for (Address address : mState.addresses(user.mId)) {
            items.add(Shapes.address(address));
        }
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    /**
     * Each carrier that collects in the address's country and still has a window free there.
     */
    private Reply pickupWindows(Call call) {
        User user = mAuth.user(call);
        Address address = mState.address(user.mId, Shapes.intParam(call, "ADDRESS_ID"));
        if (address == null) {
            throw Reply.fail(404, "Address not found.", call.pathParam("ADDRESS_ID"));
        }
        JsonArray items = new JsonArray();
        for (Carrier carrier : mState.mCarriers) {
            if (!carrier.mCountries.contains(address.mCountryCode)) {
                continue;
            }
            JsonArray windows = new JsonArray();
            for (Window window : carrier.mWindows) {
                if (booking(user, address, carrier, window.mStart) == null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("StartDateTimeLocal", Shapes.date(window.mStart));
                    item.addProperty("EndDateTimeLocal", Shapes.date(window.mEnd));
                    windows.add(item);
                }
            }
            if (windows.size() > 0) {
                JsonObject item = carrier(carrier);
                item.add("PickupWindows", windows);
                items.add(item);
            }
        }
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    /**
     * The user's pickups, soonest first.
     */
    private Reply pickups(Call call) {
        User user = mAuth.user(call);
        List<Pickup> pickups = mState.pickups(user.mId);
        Collections.sort(pickups, new Comparator<Pickup>() {
            @Override
            public int compare(Pickup a, Pickup b) {
                return Long.compare(Shapes.millis(a.mStart), Shapes.millis(b.mStart));
            }
        });
        JsonArray items = new JsonArray();
        for (Pickup pickup : pickups) {
            items.add(pickup(pickup));
        }
        return Reply.json(200, Reply.page(items, call.query("page"), 0));
    }

    /**
     * Books a window the carrier offers at one of the user's addresses: 400 for an unknown carrier
     * or address, 409 for a window not offered or already booked.
     */
    private Reply schedule(Call call) throws IOException {
        User user = mAuth.user(call);
        JsonObject body = Shapes.jsonBody(call);
        BigDecimal carrierId = Shapes.number(body, "CarrierId");
        BigDecimal addressId = Shapes.number(body, "AddressId");
        Carrier carrier = carrierId == null ? null : mState.carrier(carrierId.intValue());
        Address address = addressId == null ? null : mState.address(user.mId, addressId.intValue());
        if (address == null) {
            throw Reply.fail(400, "The request is invalid.", "AddressId is not one of your addresses");
        }
        if (carrier == null || !carrier.mCountries.contains(address.mCountryCode)) {
            throw Reply.fail(400, "The request is invalid.", "CarrierId names no carrier collecting at this address");
        }
        long start = Shapes.millis(Shapes.text(body, "StartDateTimeLocal"));
        long end = Shapes.millis(Shapes.text(body, "EndDateTimeLocal"));
        Window offered = null;
        for (Window window : carrier.mWindows) {
            if (Shapes.millis(window.mStart) == start && Shapes.millis(window.mEnd) == end) {
                offered = window;
            }
        }
        if (offered == null) {
            throw Reply.fail(409, "The carrier does not offer this pickup window.", Shapes.text(body, "StartDateTimeLocal"));
        }
        if (booking(user, address, carrier, offered.mStart) != null) {
            throw Reply.fail(409, "This pickup window is already booked.", offered.mStart);
        }
        Pickup pickup = new Pickup();
        pickup.mId = mState.nextPickupId();
        pickup.mUserId = user.mId;
        pickup.mCarrierId = carrier.mCarrierId;
        pickup.mUserAddressId = address.mUserAddressId;
        pickup.mStart = offered.mStart;
        pickup.mEnd = offered.mEnd;
        mState.mPickups.add(pickup);
        return Reply.json(200, pickup(pickup));
    }

    private Reply cancel(Call call) {
        User user = mAuth.user(call);
        int id = Shapes.intParam(call, "PICKUP_ID");
        for (Pickup pickup : mState.pickups(user.mId)) {
            if (pickup.mId == id) {
                mState.mPickups.remove(pickup);
                return new Reply(200, null, null);
            }
        }
        throw Reply.fail(404, "Pickup not found.", String.valueOf(id));
    }

    /**
     * The user's pickup with this carrier at this address starting then, or null.
     */
    private Pickup booking(User user, Address address, Carrier carrier, String start) {
        for (Pickup pickup : mState.pickups(user.mId)) {
            if (pickup.mUserAddressId == address.mUserAddressId && pickup.mCarrierId == carrier.mCarrierId
                    && Shapes.millis(pickup.mStart) == Shapes.millis(start)) {
                return pickup;
            }
        }
        return null;
    }

    /**
     * LanrodexPickup.
     */
    private JsonObject pickup(Pickup pickup) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", pickup.mId);
        json.add("Carrier", carrier(mState.carrier(pickup.mCarrierId)));
        json.addProperty("StartDateTimeLocal", Shapes.date(pickup.mStart));
        json.addProperty("EndDateTimeLocal", Shapes.date(pickup.mEnd));
        json.add("Address", Shapes.address(mState.address(pickup.mUserId, pickup.mUserAddressId)));
        return json;
    }

    /**
     * LanrodexCarrier without its windows.
     */
    private static JsonObject carrier(Carrier carrier) {
        JsonObject json = new JsonObject();
        json.addProperty("CarrierId", carrier.mCarrierId);
        json.addProperty("CarrierName", carrier.mCarrierName);
        return json;
    }
}
