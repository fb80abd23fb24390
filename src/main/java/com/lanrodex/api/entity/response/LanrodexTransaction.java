/*
 * Holds one sale of the seller as Gson reads it and builds the plugin Transaction from it in
 * convert(). The nested event, venue and buyer address are converted through their own convert()
 * methods, and getSeat() joins the two seat fields into one seat text. Two constructors fill the
 * fields directly for callers that build a transaction by hand. Equality compares toString()
 * texts, so only the fields printed there take part in it.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.pluginlib.model.Action;
import com.lanrodex.pluginlib.model.Address;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.Transaction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Gson-mapped sale (transaction) of the seller. The actions arrive as action ids; their labels
 * come from the local action table.
 */
public class LanrodexTransaction implements LanrodexEntity<Transaction> {

	//region Fields

	@SerializedName("Id")
	public int mTransactionId;

	@SerializedName("SelfServiceStatusId")
	public int mSelfServiceStatusId;

	@SerializedName("Quantity")
	public int mQuantity;

	@SerializedName("DeliveryPlanId")
	public int mDeliveryPlanId;

	@SerializedName("DeliveryPlan")
	public String mDeliveryPlan;

	@SerializedName("TrackingRegex")
	public String mTrackingRegex;

	@SerializedName("TicketLocationCountry")
	public String mTicketLocationCountry;

	@SerializedName("TicketType")
	public String mTicketType;

	/**
	 * BigDecimal keeps the amount's decimal digits exactly as they arrive, with no binary
	 * floating-point rounding.
	 */
	@SerializedName("SellerProceeds")
	public BigDecimal mSellerProceeds;

	@SerializedName("SellerProceedsCurrency")
	public String mSellerProceedsCurrency;

	@SerializedName("MustShipByDate")
	public Date mMustShipByDate;

	@SerializedName("TransactionDate")
	public Date mTransactionDate;

	@SerializedName("Event")
	public LanrodexEvent mEvent;

	@SerializedName("Venue")
	public LanrodexVenue mVenue;

	@SerializedName("Section")
	public String mSection;

	@SerializedName("Row")
	public String mRow;

	@SerializedName("SeatFrom")
	public String mSeatFrom;

	@SerializedName("SeatTo")
	public String mSeatTo;

	/**
	 * Raw action ids as sent by the API, e.g. [1, 4].
	 */
	@SerializedName("Actions")
	public int[] mActions;

	@SerializedName("BuyerAddress")
	public LanrodexAddress mAddress;

	//endregion

	//region Constructors

	public LanrodexTransaction() {
	}

	/**
	 * Short form: the date is the transaction date; event, venue, delivery fields and address stay
	 * unset.
	 */
	public LanrodexTransaction(int transactionId, int selfServiceStatusId, BigDecimal sellerProceeds,
							   String sellerProceedsCurrency, Date transactionDate, String section,
							   String row, String seatFrom, String seatTo, int[] actions) {
		// mQuantity and mDeliveryPlanId stay 0 and mMustShipByDate stays null in this form, and
		// convert() passes these defaults on unchanged.
		mTransactionId = transactionId;
		mSelfServiceStatusId = selfServiceStatusId;
		mSellerProceeds = sellerProceeds;
		mSellerProceedsCurrency = sellerProceedsCurrency;
		mTransactionDate = transactionDate;
		mSection = section;
		mRow = row;
		mSeatFrom = seatFrom;
		mSeatTo = seatTo;
		mActions = actions;
	}

	/**
	 * Argument order follows the long Transaction constructor: must-ship-by date before the
	 * transaction date.
	 */
	public LanrodexTransaction(int transactionId, int selfServiceStatusId, int quantity,
							   int deliveryPlanId, String deliveryPlan, String trackingRegex,
							   String ticketLocationCountry, String ticketType,
							   BigDecimal sellerProceeds, String sellerProceedsCurrency,
							   Date mustShipByDate, Date transactionDate, LanrodexEvent event,
							   LanrodexVenue venue, String section, String row, String seatFrom,
							   String seatTo, int[] actions, LanrodexAddress address) {
		mTransactionId = transactionId;
		mSelfServiceStatusId = selfServiceStatusId;
		mQuantity = quantity;
		mDeliveryPlanId = deliveryPlanId;
		mDeliveryPlan = deliveryPlan;
		mTrackingRegex = trackingRegex;
		mTicketLocationCountry = ticketLocationCountry;
		mTicketType = ticketType;
		mSellerProceeds = sellerProceeds;
		mSellerProceedsCurrency = sellerProceedsCurrency;
		mMustShipByDate = mustShipByDate;
		mTransactionDate = transactionDate;
		mEvent = event;
		mVenue = venue;
		mSection = section;
		mRow = row;
		mSeatFrom = seatFrom;
		mSeatTo = seatTo;
		mActions = actions;
		mAddress = address;
	}

	//endregion

	//region LanrodexEntity

	/**
	 * The seat becomes "from - to" (e.g. "1 - 5"), or the one end that is given. The venue is
	 * placed in the converted event, as the local store keeps it with the event; a venue without
	 * an event is dropped. Each action id becomes an Action without label.
	 */
	@Override
	public Transaction convert() {
		Event event = null;
		if (mEvent != null) {
			event = mEvent.convert();
			if (mVenue != null) {
				event.mVenue = mVenue.convert();
			}
		}

		// Stays null rather than empty when the JSON has no "Actions" array; an empty array gives
		// an empty list.
		List<Action> actions = null;
		if (mActions != null) {
			actions = new ArrayList<Action>();
			for (int actionId : mActions) {
				actions.add(new Action(actionId, null, 0));
			}
		}

		// Converted only when present; otherwise the Transaction gets a null buyer address.
		Address buyerAddress = null;
		if (mAddress != null) {
			buyerAddress = mAddress.convert();
		}

		// Passes the already-converted event, actions and address, the seat text from getSeat(),
		// and null as the last argument.
		return new Transaction(mTransactionId, mSelfServiceStatusId, mQuantity, mDeliveryPlanId,
				mDeliveryPlan, mTrackingRegex, mTicketLocationCountry, mTicketType, mSellerProceeds,
				mSellerProceedsCurrency, mMustShipByDate, mTransactionDate, event, mSection, mRow,
				getSeat(), actions, buyerAddress, null);
	}

	/**
	 * Further cases: SeatFrom "3" with SeatTo null gives "3"; SeatFrom null with SeatTo "7" gives
	 * "7"; both null gives null.
	 */
	private String getSeat() {
		if (mSeatFrom != null && mSeatTo != null) {
			return mSeatFrom + " - " + mSeatTo;
		}
		return mSeatFrom != null ? mSeatFrom : mSeatTo;
	}

	/**
	 * Two transactions are equal when their toString() texts match. Delivery fields, dates, venue
	 * and buyer address are not in that text, so they do not affect equality; the event counts
	 * only through its own toString().
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && toString().equals(o.toString());
	}

	@Override
	public String toString() {
		// Arrays.toString prints the ids as "[1, 4]", or "null" for a missing array.
		return "Transaction: { Id = " + mTransactionId + ", SelfServiceStatusId: " + mSelfServiceStatusId
				+ ", Quantity: " + mQuantity + ", SellerProceeds: " + mSellerProceeds
				+ ", SellerProceedsCurrency: " + mSellerProceedsCurrency + ", Section: " + mSection
				+ ", Row: " + mRow + ", SeatFrom: " + mSeatFrom + ", SeatTo: " + mSeatTo
				+ ", Actions: " + Arrays.toString(mActions) + ", " + mEvent + " }";
	}

	//endregion
}
