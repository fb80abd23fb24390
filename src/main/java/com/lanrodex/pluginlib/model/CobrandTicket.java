package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

import java.util.HashMap;

/***
 * <p>A Cobrand entity ticket.</p>
 */
public class CobrandTicket extends BaseTicket {

	/***
	 * The unique identifier for a season ticket.
	 */
	public int mSeasonTicketId;

	/***
	 * A unique identifier of a seat.
	 */
	public String mSeat;

	/***
	 * The price of the ticket.
	 */
	public float mPrice;

	/***
	 * The currency code for the price.
	 */
	public String mPriceCurrencyCode;

	/***
	 * The ticket type name.
	 */
	public String mTicketTypeName;

	/***
	 * The unique identifier of the listing of this ticket.
	 */
	public int mListingId;

	/***
	 * The funds you will receive.
	 */
	public float mSellerNetProceeds;

	/***
	 * The currency in which the funds will be sent.
	 */
	public String mSellerNetProceedsCurrency;

	/***
	 * The transaction ID for this ticket.
	 */
	public int mTransactionId;

	/***
	 * The default current price of this ticket for display.
	 */
	public float mDefaultCurrentPrice;

	/***
	 * Creates a new instance of the {@code CobrandTicket} class.
	 */
	public CobrandTicket() {
	}

	/***
	 * Creates a new instance of the {@code CobrandTicket} class.
	 *
	 * @param eventId
	 *            Identifier of the {@code Event} in the system associated with
	 *            this ticket.
	 * @param section
	 *            The section of this ticket.
	 * @param row
	 *            The row of this ticket.
	 * @param seatFrom
	 *            The starting seat for this ticket.
	 * @param seatTo
	 *            The ending seat for this ticket.
	 * @param defaultCurrentPrice
	 * 				  The default current price of this ticket for display.
	 * @param seasonTicketId
	 *            The unique identifier for a season ticket.
	 * @param seat
	 *            A unique identifier of a seat.
	 * @param price
	 *            The price of the ticket.
	 * @param priceCurrencyCode
	 *            The currency code for the price.
	 * @param ticketTypeName
	 *            The ticket type name.
	 * @param listingId
	 *            The unique identifier of the listing of this ticket.
	 * @param sellerNetProceeds
	 *            The funds you will receive.
	 * @param sellerNetProceedsCurrency
	 *            The currency in which the funds will be sent.
	 * @param transactionId
	 *            The transaction ID for this ticket.
	 */
	public CobrandTicket(int eventId, String section, String row, String seatFrom, String seatTo,
	                     float defaultCurrentPrice, int seasonTicketId, String seat, float price,
	                     String priceCurrencyCode, String ticketTypeName, int listingId,
	                     float sellerNetProceeds, String sellerNetProceedsCurrency, int transactionId) {
		// Base-ticket fields are assigned directly because BaseTicket declares no constructor that
		// takes them.
		mEventId = eventId;
		mSection = section;
		mRow = row;
		mSeatFrom = seatFrom;
		mSeatTo = seatTo;
		mDefaultCurrentPrice = defaultCurrentPrice;
		mSeasonTicketId = seasonTicketId;
		mSeat = seat;
		mPrice = price;
		mPriceCurrencyCode = priceCurrencyCode;
		mTicketTypeName = ticketTypeName;
		mListingId = listingId;
		mSellerNetProceeds = sellerNetProceeds;
		mSellerNetProceedsCurrency = sellerNetProceedsCurrency;
		mTransactionId = transactionId;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String, Object> map() {
		// Starts from the BaseTicket map. The result holds event_id, section, row, seat_from and
		// seat_to plus the ten keys below, fifteen in all.
		HashMap<String, Object> map = super.map();
		map.put("season_ticket_id", mSeasonTicketId);
		map.put("seat", nullCheckString(mSeat));
		// Float fields are boxed to Float. Money values are kept as float, so amounts such as 0.1
		// are not exact.
		map.put("price", mPrice);
		map.put("price_currency_code", nullCheckString(mPriceCurrencyCode));
		map.put("ticket_type_name", nullCheckString(mTicketTypeName));
		map.put("listing_id", mListingId);
		map.put("seller_net_proceeds", mSellerNetProceeds);
		map.put("seller_net_proceeds_currency_code", nullCheckString(mSellerNetProceedsCurrency));
		map.put("transaction_id", mTransactionId);
		map.put("default_current_price", mDefaultCurrentPrice);
		return map;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Text comes from the full fifteen-key map, in HashMap iteration order.
		HashMap<String, Object> hashMap = map();
		StringBuilder sb = new StringBuilder();

		for (String key : hashMap.keySet()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(key);
			sb.append(": ");
			sb.append(hashMap.get(key));
		}

		return sb.toString();
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CobrandTicket)) {
			return false;
		}

		// Equality uses only the season ticket ID, the seat and the price; event, section, row,
		// listing and transaction fields are not compared.
		if (mSeasonTicketId != ((CobrandTicket) obj).mSeasonTicketId) {
			return false;
		}
		if (!Utils.compareObjects(mSeat, ((CobrandTicket) obj).mSeat)) {
			return false;
		}
		// Float == treats 0.0f and -0.0f as equal and never matches NaN, so a NaN price makes a
		// ticket unequal to itself.
		return mPrice == ((CobrandTicket) obj).mPrice;
	}
}
