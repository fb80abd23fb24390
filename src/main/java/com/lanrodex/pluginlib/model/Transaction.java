/*
 * Models one sale transaction: seller proceeds, dates, event, seat location, delivery plan, buyer
 * address and the actions on offer for it. Transactions sort by must-ship-by date and then by
 * transaction date, with missing dates last. Equality compares the full toString text, and map()
 * exposes a flat set of values keyed by wire names. containsAction checks the action list by id.
 */
package com.lanrodex.pluginlib.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Transaction extends BaseModel implements Comparable<Transaction> {
    public int mTransactionId;
    public int mSelfServiceStatusId;
    public BigDecimal mSellerProceeds;
    public String mSellerProceedsCurrency;
    public Date mTransactionDate;
    public Date mMustShipByDate;
    public Event mEvent;
    public String mSection;
    public String mRow;
    public String mSeat;
    public int mQuantity;
    public int mDeliveryPlanId;
    public String mDeliveryPlan;
    public int mUserId;
    public String mTrackingRegex;
    public String mTicketLocationCountry;
    /**
     * containsAction searches this list. The constructors and setActions store it by reference.
     */
    public List<Action> mActions;
    public String mTicketType;
    public Address mBuyerAddress;
    public String mDeliveryInstructionMessage;
    /**
     * Neither constructor sets this field, and toString, equals and map() all leave it out.
     */
    public String mStatusLabel;

    public Transaction() {}

    /**
     * Short form: quantity, the delivery plan fields, ticket type, ticket location country, buyer
     * address, delivery message and user id stay at 0 or null.
     */
    public Transaction(int transactionId, int selfServiceStatusId, BigDecimal sellerProceeds,
                       String sellerProceedsCurrency, Date transactionDate, Date mustShipByDate, Event event,
                       String section, String row, String seat, List<Action> actions) {
        this.mTransactionId = transactionId;
        this.mSelfServiceStatusId = selfServiceStatusId;
        this.mSellerProceeds = sellerProceeds;
        this.mSellerProceedsCurrency = sellerProceedsCurrency;
        this.mTransactionDate = transactionDate;
        this.mMustShipByDate = mustShipByDate;
        this.mEvent = event;
        this.mSection = section;
        this.mRow = row;
        this.mSeat = seat;
        this.mActions = actions;
    }

    /**
     * The full form sets every field except mUserId and mStatusLabel, which must be assigned
     * directly.
     */
    public Transaction(int transactionId, int selfServiceStatusId, int quantity, int deliveryPlanId,
                       String deliveryPlan, String trackingRegex, String ticketLocationCountry,
                       String ticketType, BigDecimal sellerProceeds, String sellerProceedsCurrency,
                       Date mustShipByDate, Date transactionDate, Event event, String section,
                       String row, String seat, List<Action> actions, Address buyerAddress,
                       String deliveryInstructionMessage) {
        this.mTransactionId = transactionId;
        this.mSelfServiceStatusId = selfServiceStatusId;
        this.mQuantity = quantity;
        this.mDeliveryPlanId = deliveryPlanId;
        this.mDeliveryPlan = deliveryPlan;
        this.mTrackingRegex = trackingRegex;
        this.mTicketLocationCountry = ticketLocationCountry;
        this.mTicketType = ticketType;
        this.mSellerProceeds = sellerProceeds;
        this.mSellerProceedsCurrency = sellerProceedsCurrency;
        this.mMustShipByDate = mustShipByDate;
        this.mTransactionDate = transactionDate;
        this.mEvent = event;
        this.mSection = section;
        this.mRow = row;
        this.mSeat = seat;
        this.mActions = actions;
        this.mBuyerAddress = buyerAddress;
        this.mDeliveryInstructionMessage = deliveryInstructionMessage;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // equals compares this text, so adding or removing a printed field changes which
        // transactions count as equal.
        sb.append("transactionId: ").append(this.mTransactionId);
        sb.append(", mSelfServiceStatusId: ").append(this.mSelfServiceStatusId);
        sb.append(", mQuantity: ").append(this.mQuantity);
        sb.append(", mDeliveryPlanId: ").append(this.mDeliveryPlanId);
        sb.append(", mDeliveryPlan: ").append(this.nullCheckString(this.mDeliveryPlan));
        sb.append(", mTrackingRegex: ").append(this.nullCheckString(this.mTrackingRegex));
        sb.append(", mTicketLocationCountry: ").append(this.nullCheckString(this.mTicketLocationCountry));
        sb.append(", mTicketType: ").append(this.nullCheckString(this.mTicketType));
        // setScale(2) rounds half up when more places are present, as for 1.005. A value of 1.5
        // prints as 1.50.
        if (this.mSellerProceeds != null) {
            sb.append(", mSellerProceeds: ").append(this.mSellerProceeds.setScale(2, RoundingMode.HALF_UP));
        }
        sb.append(", mSellerProceedsCurrency: ").append(this.nullCheckString(this.mSellerProceedsCurrency));
        sb.append(", mMustShipByDate: ").append(this.nullCheckDate(this.mMustShipByDate));
        sb.append(", mTransactionDate: ").append(this.nullCheckDate(this.mTransactionDate));
        sb.append(", mSection: ").append(this.nullCheckString(this.mSection));
        sb.append(", mRow: ").append(this.nullCheckString(this.mRow));
        sb.append(", mSeat: ").append(this.nullCheckString(this.mSeat));
        sb.append(", mUserId: ").append(this.mUserId);
        sb.append(", mDeliveryInstructionMessage: ").append(this.nullCheckString(this.mDeliveryInstructionMessage));
        // The event prints only when present, using Event's own toString.
        if (this.mEvent != null) {
            sb.append(", Event: ").append(this.mEvent.toString());
        }
        // A null or empty action list adds nothing; otherwise the action texts run together inside
        // braces with no separator.
        if (this.mActions != null && mActions.size() > 0) {
            sb.append(", Actions: {");
            for (Action action : mActions) {
                sb.append(action.toString());
            }
            sb.append("}");
        }
        if (this.mBuyerAddress != null) {
            sb.append(", Address: {");
            sb.append(this.mBuyerAddress.toString());
            sb.append("}");
        }

        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;

        if (object != null) {
            // Equality is by rendered text, so every field toString prints counts and mStatusLabel
            // does not. Proceeds print rounded to two places, so 10.001 and 10.004 both show as
            // 10.00 and compare equal if everything else matches.
            isEqual = this.toString().equals(object.toString());

        }

        return isEqual;
    }

    @Override
    public int compareTo(Transaction another) {
        // An earlier must-ship-by date comes first whatever the transaction dates are. Only when
        // the ship dates tie, or both are missing, does the transaction date decide the order.
        int result = compareDates(this.mMustShipByDate, another.mMustShipByDate);
        if (result == 0) {
            result = compareDates(this.mTransactionDate, another.mTransactionDate);
        }

        return result;
    }

    /**
     * Compared date values and return a value indicating of one is less,
     * equal or greater than the other
     * @param thisDate
     * @param compareToDate
     * @return int value of 1, 0 or -1
     */
    private int compareDates(java.util.Date thisDate, java.util.Date compareToDate) {
        // A null date counts as later than any real date, so missing dates sort last; two nulls
        // are equal.
        if (thisDate == null && compareToDate != null) {
            return 1;
        } else if (thisDate != null && compareToDate == null) {
            return -1;
        } else if (thisDate != null && compareToDate != null) {
            // When both dates are present, Date.compareTo gives a negative, zero or positive
            // result by time order.
            return thisDate.compareTo(compareToDate);
        }
        return 0;
    }

    /***
     * @return map containing field name and value pair
     */
    @Override
    protected HashMap<String, Object> map() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("transaction_id", this.mTransactionId);
        map.put("self_service_status_id", this.mSelfServiceStatusId);
        map.put("transaction_date", this.nullCheckDate(this.mTransactionDate));
        // Without an event, the id falls back to 0, so the event_id key is always present.
        if (this.mEvent != null) {
            map.put("event_id", this.mEvent.getEventId());
        } else {
            map.put("event_id", 0);
        }
        // Proceeds go in as the raw BigDecimal, unrounded and possibly null, unlike the two-place
        // form in toString.
        map.put("seller_proceed", this.mSellerProceeds);
        map.put("proceed_currency", this.nullCheckString(this.mSellerProceedsCurrency));

        map.put("section", this.nullCheckString(this.mSection));
        map.put("row", this.nullCheckString(this.mRow));
        map.put("seat", this.nullCheckString(this.mSeat));

        map.put("quantity", this.mQuantity);
        map.put("delivery_plan_id", this.mDeliveryPlanId);
        map.put("delivery_plan", this.nullCheckString(this.mDeliveryPlan));
        map.put("tracking_regex", this.nullCheckString(this.mTrackingRegex));
        map.put("ticket_location_country", this.nullCheckString(this.mTicketLocationCountry));
        map.put("ticket_type", this.nullCheckString(this.mTicketType));

        map.put("ship_by_date", this.nullCheckDate(this.mMustShipByDate));
        map.put("user_id", this.mUserId);

        // The map leaves out the actions, buyer address, delivery message and status label.
        return map;
    }

    /***
     *
     * @param actionId Action Id to check
     * @return returns true if the action exists in the list
     */
    public boolean containsAction (int actionId) {
        // A null list means that no action is present.
        if (getActions() == null) {
            return false;
        }
        for (Action action : getActions()) {
            // Linear scan by action id. The first match returns, so duplicate ids make no
            // difference.
            if (action.mId == actionId) {
                return true;
            }
        }
        return false;
    }

    public List<Action> getActions() {
        return mActions;
    }

    /**
     * @param actions
     */
    public void setActions(List<Action> actions) {
        // Replaces the list reference, so containsAction and toString see the new list at once.
        this.mActions = actions;
    }
}
