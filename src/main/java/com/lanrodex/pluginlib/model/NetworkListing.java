/*
 * Holds one network listing as a flat set of public fields: quantities, prices, seating, e-ticket
 * and LMS details, and a block of permission flags. It can be filled field by field after the
 * no-argument constructor, or in one go through either long constructor. The shorter constructor
 * sets everything except the flags from mCanPublish onward, mIsLastMinute and the ticket location
 * address; the longer one sets those too. map flattens the fields into a string-keyed HashMap,
 * replacing the event with its id and leaving out every list field. equals and hashCode look only
 * at the id and status fields, and getListItemId exposes the int listing id.
 */
package com.lanrodex.pluginlib.model;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class NetworkListing extends BaseModel implements ListItem {
	
	/**
	 * String id written under network_listing_id. It is separate from the int mListingId, which is
	 * what getListItemId returns.
	 */
	public String mNetworkListingId;
	public int mListingId;
	public boolean mIsUndeliverable;
	public boolean mIsPublished; 
	public boolean mIsPreUploaded;
	public int mAvailableTickets;
	public int mQuantitySold;
	public int mMinQuantity;
	public int mMaxQuantity;
	public boolean mHasPendingSales;
	public boolean mCanEditQty;
	public int mSplitType;
	/**
	 * Both constructors store the caller's list reference here, but neither map nor toString reads
	 * it.
	 */
	public List<Integer> mSpliteTypes;
	/**
	 * The no-argument constructor gives this a fresh Event, but the other constructors store
	 * whatever is passed, including null. map and toString both check for null before reading it.
	 */
	public Event mEvent;
	public String mCurrencyCode;
	public List<String> mCurrencies;
	/**
	 * Both constructors take this text price and mWebsitePriceVal from separate arguments, so the
	 * code here does nothing to keep the two in step.
	 */
	public String mWebsitePrice;
	public BigDecimal mWebsitePriceVal;
	public BigDecimal mMinWebsitePrice;
	public BigDecimal mMaxWebsitePrice;
	public String mProceeds;
	public BigDecimal mProceedsVal;
	public boolean mCanEditPrice;
	public int mTicketClass;
	public String mSection;
	public String mRow;
	public String mSeats;
	/**
	 * Neither constructor sets this, so it stays null unless assigned directly. In that case
	 * toString prints only its label.
	 */
	public List<Integer> mNoteIds;
	public List<String> mNotes;
	public int mEticketTypeId;
	public List<ETicketType> mEticketTypes;
	public String mLMSStateText;
	public boolean mCanOptInLMS;
	public boolean mCanOptOutLMS;
	public boolean mCanUploadEtickets;
	public boolean mCanMarkBack;
	/**
	 * Both values go into map as they are, so a null cost or face value becomes a null map value.
	 */
	public BigDecimal mMyCost;
	public BigDecimal mFaceValue;
	public int mMaxDisplay;
	/**
	 * These are boxed, so the longer constructor can store null here, and map then puts a null
	 * value under custom1 or custom2. The shorter constructor takes ints, so it always stores a
	 * number.
	 */
	public Integer mCustomColumn1;
	public Integer mCustomColumn2;
	public String mCustomColumn3;
	public String mCustomColumn4;
	public int mPricingStrategy;
	public BigDecimal mPricingFloor;
	/**
	 * This flag and every field after it are set only by the longer constructor. The shorter
	 * constructor leaves them false, 0 or null.
	 */
	public boolean mCanPublish;
	public boolean mCanUnpublish;
	public boolean mCanDelete;
	public boolean mCanEditSplitType;
	public boolean mCanEditListingNote;
	public boolean mCanEditSeating;
	public boolean mCanEditTicketLocationAddress;
	public boolean mCanShipToLanrodex;
	public boolean mCanScheduleLMSPickup;
	public boolean mCanViewEticket;
	public boolean mCanEditEticketType;
	public boolean mIsLastMinute;
	public int mTicketLocationAddressId;
	public String mTicketLocationAddressName;
	
	/**
	 * Creating the Event up front means map and toString find a non-null event on a listing that
	 * is built field by field.
	 */
	public NetworkListing() {
		mEvent = new Event();
	}
	
	
	/**
	 * etickType arrives as an Integer and is unboxed into the int field, so passing null throws
	 * NullPointerException. customColumn1 and customColumn2 go the other way: they are ints boxed
	 * into the Integer fields. The permission flags from mCanPublish on keep their defaults.
	 */
	public NetworkListing(String networkListingId, int listingId, boolean undeliverable, boolean isPublished,
			boolean isPreUploaded, int availableTickets, int qtySold, int minQty, int maxQty, boolean hasPendingSales,
			boolean canEditQty, int splitType, List<Integer> splitTypes, Event event, String currencyCode, List<String> currencies, 
			String webPrice, BigDecimal wpVal, BigDecimal minWebPrice, BigDecimal maxWebPrice, String proceeds, BigDecimal proceedsVal, 
			boolean canEditPrice, int ticketClass, String section, String rows, String seats, List<String> notes,
			Integer etickType, List<ETicketType> eticketTypes, String netListingstatusText, boolean canOptInLms, boolean canOptOutLMS, boolean canUploadEtickets,
			boolean canMarkBack, BigDecimal myCost, BigDecimal faceValue, int maxDisplay, int customColumn1, int customColumn2, 
			String customColumn3, String customColumn4, int pricingStrategy, BigDecimal pricingFloor) {

		this.mNetworkListingId = networkListingId;
		this.mListingId = listingId;
		this.mIsUndeliverable = undeliverable;
		this.mIsPublished = isPublished;
		this.mIsPreUploaded = isPreUploaded;
		this.mAvailableTickets = availableTickets; 
		this.mQuantitySold = qtySold;
		this.mMinQuantity = minQty;
		this.mMaxQuantity = maxQty;
		this.mHasPendingSales = hasPendingSales;
		this.mCanEditQty = canEditQty;
		this.mTicketClass = ticketClass;
		this.mSplitType = splitType;
		this.mSpliteTypes = splitTypes;
		this.mEvent = event;
		this.mCurrencyCode = currencyCode;		
		this.mCurrencies = currencies;
		this.mWebsitePrice = webPrice;
		this.mWebsitePriceVal = wpVal;
		this.mMinWebsitePrice = minWebPrice;
		this.mMaxWebsitePrice = maxWebPrice;
		this.mProceeds = proceeds;
		this.mProceedsVal = proceedsVal;
		this.mCanEditPrice = canEditPrice;
		this.mSection = section;
		this.mRow = rows;
		this.mSeats = seats;
		this.mNotes = notes;
		this.mEticketTypeId = etickType;
		this.mEticketTypes = eticketTypes;
		this.mLMSStateText = netListingstatusText;
		this.mCanOptInLMS = canOptInLms;
		this.mCanOptOutLMS = canOptOutLMS;
		this.mCanUploadEtickets = canUploadEtickets;
		this.mCanMarkBack = canMarkBack;
		this.mMyCost = myCost;
		this.mFaceValue = faceValue;
		
		this.mMaxDisplay = maxDisplay;
		this.mCustomColumn1 = customColumn1;
		this.mCustomColumn2 = customColumn2;
		this.mCustomColumn3 = customColumn3;
		this.mCustomColumn4 = customColumn4;
		
		this.mPricingStrategy = pricingStrategy;
		this.mPricingFloor = pricingFloor;

		
	}
	/**
	 * Sets everything the shorter constructor sets, plus the permission flags, the last-minute
	 * flag and the ticket location address. Here etickType is an int, and the custom columns are
	 * Integers that may be null. Lists and the event are stored as references to the caller's
	 * objects.
	 */
	public NetworkListing(String networkListingId, int listingId, boolean undeliverable, boolean isPublished,
			boolean isPreUploaded, int availableTickets, int qtySold, int minQty, int maxQty, boolean hasPendingSales,
			boolean canEditQty, int splitType, List<Integer> splitTypes, Event event, String currencyCode, List<String> currencies, 
			String webPrice, BigDecimal wpVal, BigDecimal minWebPrice, BigDecimal maxWebPrice, String proceeds, BigDecimal proceedsVal, 
			boolean canEditPrice, int ticketClass, String section, String rows, String seats, List<String> notes,
			int etickType, List<ETicketType> eticketTypes, String netListingstatusText, boolean canOptInLms, boolean canOptOutLMS, boolean canUploadEtickets,
			boolean canMarkBack, BigDecimal myCost, BigDecimal faceValue, int maxDisplay, Integer customColumn1, Integer customColumn2, 
			String customColumn3, String customColumn4, int pricingStrategy, BigDecimal pricingFloor, 
			boolean canPublish, boolean canUnpublish, boolean canDelete, boolean canEditSplit, boolean canEditListingNote, boolean canEditSeating, 
			boolean canEditTicketLocationAddress, boolean canShipToLanrodex, boolean canScheduleLMSPickup, boolean canViewEticket, boolean canEditTicketType,
			boolean IsLastMinute, int ticketLocationAddressId, String ticketLocationAddressName) {

		this.mNetworkListingId = networkListingId;
		this.mListingId = listingId;
		this.mIsUndeliverable = undeliverable;
		this.mIsPublished = isPublished;
		this.mIsPreUploaded = isPreUploaded;
		this.mAvailableTickets = availableTickets; 
		this.mQuantitySold = qtySold;
		this.mMinQuantity = minQty;
		this.mMaxQuantity = maxQty;
		this.mHasPendingSales = hasPendingSales;
		this.mCanEditQty = canEditQty;
		this.mSplitType = splitType;
		this.mSpliteTypes = splitTypes;
		this.mEvent = event;
		this.mCurrencyCode = currencyCode;		
		this.mCurrencies = currencies;
		this.mWebsitePrice = webPrice;
		this.mWebsitePriceVal = wpVal;
		this.mMinWebsitePrice = minWebPrice;
		this.mMaxWebsitePrice = maxWebPrice;
		this.mProceeds = proceeds;
		this.mProceedsVal = proceedsVal;
		this.mCanEditPrice = canEditPrice;
		this.mTicketClass = ticketClass;
		this.mSection = section;
		this.mRow = rows;
		this.mSeats = seats;
		this.mNotes = notes;
		this.mEticketTypeId = etickType;
		this.mEticketTypes = eticketTypes;
		this.mLMSStateText = netListingstatusText;
		this.mCanOptInLMS = canOptInLms;
		this.mCanOptOutLMS = canOptOutLMS;
		this.mCanUploadEtickets = canUploadEtickets;
		this.mCanMarkBack = canMarkBack;
		this.mMyCost = myCost;
		this.mFaceValue = faceValue;
		
		this.mMaxDisplay = maxDisplay;
		this.mCustomColumn1 = customColumn1;
		this.mCustomColumn2 = customColumn2;
		this.mCustomColumn3 = customColumn3;
		this.mCustomColumn4 = customColumn4;
		
		this.mPricingStrategy = pricingStrategy;
		this.mPricingFloor = pricingFloor;
		
		this.mCanPublish = canPublish;
		this.mCanUnpublish = canUnpublish;
		this.mCanDelete = canDelete;
		this.mCanEditSplitType = canEditSplit;
		this.mCanEditListingNote = canEditListingNote;
		this.mCanEditSeating = canEditSeating;
		this.mCanEditTicketLocationAddress = canEditTicketLocationAddress;
		this.mCanShipToLanrodex = canShipToLanrodex;
		this.mCanScheduleLMSPickup = canScheduleLMSPickup;
		this.mCanViewEticket = canViewEticket;
		this.mCanEditEticketType = canEditTicketType;
		this.mIsLastMinute = IsLastMinute;
		this.mTicketLocationAddressId = ticketLocationAddressId;
		this.mTicketLocationAddressName = ticketLocationAddressName;
	}
	
	/**
	 * Overrides BaseModel's map hook. String fields pass through nullCheckString; ints, booleans
	 * and BigDecimals go in as they are, and HashMap keeps null values. The list fields and note
	 * ids are not written.
	 */
	@Override
	protected HashMap<String, Object> map() {
		HashMap<String, Object> rt = new HashMap<String, Object>();
		rt.put("network_listing_id", nullCheckString(this.mNetworkListingId));
		rt.put("listing_id", this.mListingId);
		rt.put("undeliverable", this.mIsUndeliverable);
		rt.put("is_published", this.mIsPublished);
		rt.put("is_preuploaded", this.mIsPreUploaded);
		rt.put("available_tickets", this.mAvailableTickets);
		rt.put("quantity_sold", this.mQuantitySold);
		rt.put("min_quantity", this.mMinQuantity);
		rt.put("max_quantity", this.mMaxQuantity);
		rt.put("has_pending", this.mHasPendingSales);
		rt.put("can_edit_qty", this.mCanEditQty);
		rt.put("split_type", this.mSplitType);
		// Only the event's id is sent. For example, a listing built with a null event yields
		// event_id = 0.
		if (this.mEvent != null) {
			rt.put("event_id", this.mEvent.mEventId);
		} else {
			rt.put("event_id", 0);
		}
		rt.put("currency_code", nullCheckString(this.mCurrencyCode));
		rt.put("website_price", nullCheckString(this.mWebsitePrice));
		rt.put("website_price_val", this.mWebsitePriceVal);
		rt.put("min_web_price", this.mMinWebsitePrice);
		rt.put("max_web_price", this.mMaxWebsitePrice);
		rt.put("proceeds", nullCheckString(this.mProceeds));
		rt.put("proceeds_val", this.mProceedsVal);
		rt.put("can_edit_price", this.mCanEditPrice);
		rt.put("ticket_class", this.mTicketClass);
		rt.put("section", nullCheckString(this.mSection));
		rt.put("row", nullCheckString(this.mRow));
		rt.put("seats", nullCheckString(this.mSeats));
		rt.put("eticket_type", this.mEticketTypeId);
		rt.put("lms_text", this.nullCheckString(this.mLMSStateText));
		rt.put("can_opt_in_lms", this.mCanOptInLMS);
		rt.put("can_opt_out_lms", this.mCanOptOutLMS);
		rt.put("can_upload_tickets", this.mCanUploadEtickets);
		rt.put("can_mark_back", this.mCanMarkBack);
		rt.put("my_cost", this.mMyCost);
		rt.put("face_value", this.mFaceValue);
		

		rt.put("max_display", this.mMaxDisplay);
		rt.put("custom1", this.mCustomColumn1);
		rt.put("custom2", this.mCustomColumn2);
		rt.put("custom3", this.nullCheckString(this.mCustomColumn3));
		rt.put("custom4", this.nullCheckString(this.mCustomColumn4));
		rt.put("pricing_strategy", this.mPricingStrategy);
		rt.put("pricing_floor", this.mPricingFloor);
		
		rt.put("can_publish", this.mCanPublish);
		rt.put("can_unpublish", this.mCanUnpublish);
		rt.put("can_delete", this.mCanDelete);
		rt.put("can_edit_split", this.mCanEditSplitType);
		rt.put("can_edit_note", this.mCanEditListingNote);
		rt.put("can_edit_seating", this.mCanEditSeating);
		rt.put("can_edit_location_address", this.mCanEditTicketLocationAddress);
		rt.put("can_ship_to_lanrodex_", this.mCanShipToLanrodex);
		rt.put("can_schedule_lms_pickup", this.mCanScheduleLMSPickup);
		rt.put("can_view_eticket", this.mCanViewEticket);
		rt.put("can_edit_ticket_type", this.mCanEditEticketType);
		rt.put("is_last_minute", this.mIsLastMinute);
		rt.put("location_address_id", this.mTicketLocationAddressId);
		rt.put("location_address_name", this.nullCheckString(this.mTicketLocationAddressName));
				
		return rt;
	}

	/**
	 * Builds a readable dump covering ids, status, quantities, prices, seating and most permission
	 * flags. The custom columns, pricing strategy and pricing floor are not included.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NetworkListing: {")
		.append("NetworkListing Id: ")
		.append(this.mNetworkListingId)
		.append(", Listing Id: ")
		.append(this.mListingId);
		
		// When there is no event, the whole event block is skipped rather than printing null.
		if (this.mEvent != null) {
			sb.append(", Event: {")
			.append(this.mEvent.toString())
			.append("}");
		}

		sb.append(", Undeliverable: ")
		.append(this.mIsUndeliverable)
		.append(", Published: ")
		.append(this.mIsPublished)
		.append(", PreUploaded: ")
		.append(this.mIsPreUploaded)
		.append(", AvailableTickets: ")
		.append(this.mAvailableTickets)
		.append(", MinQuantity: ")
		.append(this.mMinQuantity)
		.append(", MaxQuantity: ")
		.append(this.mMaxQuantity)
		.append(", MinWebsitePrice: ")
		.append(this.mMinWebsitePrice)		
		.append(", MaxWebsitePrice: ")
		.append(this.mMaxWebsitePrice)
		.append(", mWebsitePriceVal: ")
		.append(this.mWebsitePriceVal)
		.append(", mWebsitePrice: ")
		.append(this.mWebsitePrice)
		.append(", mProceedsVal: ")
		.append(this.mProceedsVal)
		.append(", mProceeds: ")
		.append(this.mProceeds)
		.append(", mEticketTypeId: ")
		.append(this.mEticketTypeId)
		
		.append(", mSection: ")
		.append(this.mSection)
		.append(", mRow: ")
		.append(this.mRow)
		.append(", mSeats: ")
		.append(this.mSeats)
		.append(", AvailableTickets: ")
		.append(this.mAvailableTickets)
		.append(", mSplitType: ")
		.append(this.mSplitType)
		.append(", mCurrencyCode: ")
		.append(this.mCurrencyCode)
		
		.append(", noteIds: ");
		
		// A null list prints just its label. Otherwise each element is followed by a space; for
		// example, note ids [3, 7] print as "[ 3 7 ]".
		if (this.mNoteIds != null && this.mNoteIds != null) {
			sb.append("[ ");
			for (Integer noteId : this.mNoteIds) {
				sb.append(noteId + " ");
			}
			sb.append("]");
		}
		
		sb.append(", notes: ");
		if (this.mNotes != null && this.mNotes != null) {
			sb.append("[ ");
			for (String note : this.mNotes) {
				sb.append(note + " ");
			}
			sb.append("]");
		}
		
		sb.append(", mMyCost: ")
		.append(this.mMyCost)
		.append(", mFaceValue: ")
		.append(this.mFaceValue)
		.append(", mMaxDisplay: ")
		.append(this.mMaxDisplay)
		.append(", mTicketLocationAddressId: ")
		.append(this.mTicketLocationAddressId)
		.append(", mIsLastMinute: ")
		.append(this.mIsLastMinute)
		.append(", mCanPublish: ")
		.append(this.mCanPublish)
		.append(", mCanUnpublish: ")
		.append(this.mCanUnpublish)
		.append(", mCanDelete: ")
		.append(this.mCanDelete)
		.append(", mCanEditEticketType: ")
		.append(this.mCanEditEticketType)
		.append(", mCanEditListingNote: ")
		.append(this.mCanEditListingNote)
		.append(", mCanEditPrice: ")
		.append(this.mCanEditPrice)
		.append(", mCanEditQty: ")
		.append(this.mCanEditQty)
		.append(", mCanEditSeating: ")
		.append(this.mCanEditSeating)
		.append(", mCanEditSplitType: ")
		.append(this.mCanEditSplitType)
		.append(", mCanEditTicketLocationAddress: ")
		.append(this.mCanEditTicketLocationAddress)
		.append(", mCanOptInLMS: ")
		.append(this.mCanOptInLMS)
		.append(", mCanOptOutLMS: ")
		.append(this.mCanOptOutLMS)
		.append("}");
		

		return sb.toString();
	}
	
	/**
	 * Two listings are equal when their listing ids and their published, undeliverable and
	 * pre-uploaded flags match. If this side has a network listing id, the other side's id must
	 * also equal it. Prices, quantities and the remaining fields are ignored. null and any
	 * non-NetworkListing object compare unequal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof NetworkListing)) return false;
		
		// When this side's id is null, the id check is skipped. A listing without an id therefore
		// matches any listing whose other compared fields agree.
		if (this.mNetworkListingId != null && !this.mNetworkListingId.equals(((NetworkListing)other).mNetworkListingId)) {
			return false;
		}
		
		if (this.mListingId !=  ((NetworkListing)other).mListingId) {
			return false;
		}
		
		if (this.mIsPublished != ((NetworkListing)other).mIsPublished) {
			return false;
		}
		
		if (this.mIsUndeliverable != ((NetworkListing)other).mIsUndeliverable) {
			return false;
		}
		
		if (this.mIsPreUploaded != ((NetworkListing)other).mIsPreUploaded) {
			return false;
		}

		return true;
	}

	/**
	 * Uses the same fields as equals apart from the network listing id, which equals checks only
	 * when this side's id is non-null.
	 */
	@Override
	public int hashCode() {
		int result = mListingId;
		result = 31 * result + (mIsPublished ? 1 : 0);
		result = 31 * result + (mIsUndeliverable ? 1 : 0);
		result = 31 * result + (mIsPreUploaded ? 1 : 0);
		return result;
	}

	/**
	 * The list identity is the int listing id, not the string network listing id.
	 */
	@Override
	public int getListItemId() {
		return mListingId;
	}
}
