/*
 * Holds one network listing as read from and written to JSON through Gson key names, and
 * translates it to and from the plugin library's NetworkListing model. Data from the API is
 * deserialized into these fields, and convert() copies most of them into a new model, turning
 * arrays into lists and passing wrapper booleans and integers through the api Utils converters.
 * createFromModel goes the other way but carries only a subset: identity, publish state,
 * quantities, prices rounded to two places, seating split into from and to, note ids and a fresh
 * timestamp. equals() compares against the model, not another instance, so an entity can be
 * matched with the model it came from or will become.
 */
package com.lanrodex.api.entity.shared;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.entity.response.LanrodexEvent;
import com.lanrodex.api.entity.response.LanrodexVenue;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plain mutable holder: no setter validates its value, and every array or list is stored and
 * returned by reference, never copied.
 */
public class LanrodexNetworkListing implements LanrodexEntity {

    @SerializedName("Id")
    private String mNetworkListingId;
    /**
     * Kept as a String here, although convert() stores it in the model as a number; it must hold
     * decimal digits, or be blank, for convert() to succeed.
     */
    @SerializedName("ListingId")
    private String mListingId;
    /**
     * Flags are Boolean wrappers, so a key missing from the JSON leaves null rather than false;
     * code that unboxes them, such as equals(), needs them present.
     */
    @SerializedName("IsUndeliverable")
    private Boolean mIsUndeliverable;
    @SerializedName("IsPublished")
    private Boolean mIsPublished;
    @SerializedName("IsPreUploaded")
    private Boolean mIsPreUploaded;
    @SerializedName("AvailableTickets")
    private Integer mAvailableTickets;
    @SerializedName("QuantitySold")
    private Integer mQuantitySold;
    @SerializedName("MinQuantity")
    private Integer mMinQuantity;
    @SerializedName("MaxQuantity")
    private Integer mMaxQuantity;
    @SerializedName("HasPendingSales")
    private Boolean mHasPendingSales;
    @SerializedName("CanEditQty")
    private Boolean mCanEditQty;
    /**
     * JSON key SplitId fills mSplitType, the single chosen value, which is separate from the
     * SplitTypes array below.
     */
    @SerializedName("SplitId")
    private Integer mSplitType;
    @SerializedName("SplitTypes")
    private Integer[] mSplitTypes;
    @SerializedName("Event")
    private LanrodexEvent mEvent;
    @SerializedName("Venue")
    private LanrodexVenue mVenue;
    @SerializedName("CurrencyCode")
    private String mCurrencyCode;
    @SerializedName("Currencies")
    private String[] mCurrencies;
    /**
     * The website price arrives twice, as WebsitePrice text and as the WebsitePriceVal number;
     * nothing here keeps the two in step, and convert() copies both unchanged.
     */
    @SerializedName("WebsitePrice")
    private String mWebsitePrice;
    @SerializedName("WebsitePriceVal")
    private BigDecimal mWebsitePriceVal;
    /**
     * MinPrice and MaxPrice map to the min and max website price fields; convert() copies them,
     * createFromModel does not.
     */
    @SerializedName("MinPrice")
    private BigDecimal mMinWebsitePrice;
    @SerializedName("MaxPrice")
    private BigDecimal mMaxWebsitePrice;
    @SerializedName("Proceeds")
    private String mProceeds;
    /**
     * Proceeds, like the website price, comes as text and as a number; createFromModel sets only
     * the numeric ProceedsVal, rounded to two places.
     */
    @SerializedName("ProceedsVal")
    private BigDecimal mProceedsVal;
    @SerializedName("CanEditPrice")
    private Boolean mCanEditPrice;
    @SerializedName("TicketClass")
    private Integer mTicketClass;
    @SerializedName("Section")
    private String mSection;
    @SerializedName("Row")
    private String mRow;
    @SerializedName("Seats")
    private String mSeats;
    @SerializedName("Notes")
    private String[] mNotes;
    @SerializedName("ETicketTypeId")
    private Integer mEticketTypeId;
    @SerializedName("ETicketTypes")
    private List<LanrodexETicketType> mEticketTypes;
    @SerializedName("LMSStateText")
    private String mLMSStateText;
    @SerializedName("CanOptInLMS")
    private Boolean mCanOptInLMS;
    @SerializedName("CanOptOutLMS")
    private Boolean mCanOptOutLMS;
    @SerializedName("CanUploadETickets")
    private Boolean mCanUploadEtickets;
    @SerializedName("CanMarkBack")
    private Boolean mCanMarkBack;
    /**
     * JSON key Cost maps to mMyCost; createFromModel rounds it to two decimals when the model has
     * one.
     */
    @SerializedName("Cost")
    private BigDecimal mMyCost;
    @SerializedName("FaceValue")
    private BigDecimal mFaceValue;
    /**
     * JSON key MaxDisplayQuantity maps to mMaxDisplay, which both convert() and createFromModel
     * carry.
     */
    @SerializedName("MaxDisplayQuantity")
    private Integer mMaxDisplay;
    /**
     * Custom columns mix types, two Integer and two String; convert() copies all four as they are,
     * without the Integer converter used for the counts.
     */
    @SerializedName("CustomColumn1")
    private Integer mCustomColumn1;
    @SerializedName("CustomColumn2")
    private Integer mCustomColumn2;
    @SerializedName("CustomColumn3")
    private String mCustomColumn3;
    @SerializedName("CustomColumn4")
    private String mCustomColumn4;
    /**
     * JSON key PricingMode maps to mPricingStrategy.
     */
    @SerializedName("PricingMode")
    private Integer mPricingStrategy;
    @SerializedName("PricingFloor")
    private BigDecimal mPricingFloor;
    /**
     * Permission flags from CanPublish through CanEditTicketType are read from JSON and passed on
     * by convert(); neither the long constructor nor createFromModel sets them.
     */
    @SerializedName("CanPublish")
    private Boolean mCanPublish;
    @SerializedName("CanUnpublish")
    private Boolean mCanUnpublish;
    @SerializedName("CanDelete")
    private Boolean mCanDelete;
    @SerializedName("CanEditSplitType")
    private Boolean mCanEditSplitType;
    @SerializedName("CanEditListingNote")
    private Boolean mCanEditListingNote;
    @SerializedName("CanEditSeating")
    private Boolean mCanEditSeating;
    @SerializedName("CanEditTicketLocationAddress")
    private Boolean mCanEditTicketLocationAddress;
    @SerializedName("CanShipToLanrodex")
    private Boolean mCanShipToLanrodex;
    @SerializedName("CanScheduleLMSCourierPickup")
    private Boolean mCanScheduleLMSCourierPickup;
    @SerializedName("CanViewETicket")
    private Boolean mCanViewETicket;
    @SerializedName("CanEditTicketType")
    private Boolean mCanEditTicketType;
    /**
     * Unlike the permission flags above it, the last-minute flag is both copied by convert() and
     * carried back by createFromModel.
     */
    @SerializedName("IsLastMinute")
    private Boolean mIsLastMinute;
    /**
     * The ticket location address id travels in both directions; the name is only passed on by
     * convert().
     */
    @SerializedName("TicketLocationAddressId")
    private Integer mTicketLocationAddressId;
    @SerializedName("TicketLocationAddressName")
    private String mTicketLocationAddressName;
    /**
     * Primitive int, so it reads 0 rather than null when never assigned; neither convert() nor
     * createFromModel touches it.
     */
    @SerializedName("Lcid")
    private int mLcid;
    /**
     * mSeatFrom and mSeatTo are set only by createFromModel, which derives them from the model's
     * seats string; convert() does not copy them back.
     */
    @SerializedName("SeatFrom")
    private String mSeatFrom;
    @SerializedName("SeatTo")
    private String mSeatTo;
    /**
     * Note ids are kept apart from the Notes strings; createFromModel fills this from the model,
     * while convert() copies mNotes but not these ids.
     */
    @SerializedName("ListingNoteIds")
    private Integer[] mNoteIds;
    /**
     * createFromModel stamps this with the value of System.currentTimeMillis() written as decimal
     * text.
     */
    @SerializedName("MinTimeStamp")
    private String mMinTimeStamp;

    /**
     * Filled only by createFromModel from the model event's id; convert() reads the Event object
     * above instead.
     */
    @SerializedName("EventId")
    private Integer mEventId;

    /**
     * Leaves every reference field null and mLcid 0; createFromModel starts from this and fills
     * only what it copies.
     */
    public LanrodexNetworkListing() {
    }

    /**
     * Assigns each parameter straight to its field, storing arrays and the eticket type list by
     * reference. The permission flags from CanPublish onward, the last-minute flag, ticket
     * location address, mLcid, seat from and to, note ids, timestamp and event id are not
     * parameters and stay at their defaults.
     */
    public LanrodexNetworkListing(String networkListingId, String listingId,
            Boolean isUndeliverable, Boolean isPublished, Boolean isPreUploaded,
            Integer availableTickets, Integer quantitySold, Integer minQuantity,
            Integer maxQuantity, Boolean hasPendingSales, Boolean canEditQty,
            Integer splitType, Integer[] spliteTypes, LanrodexEvent event,
            LanrodexVenue venue, String currencyCode, String[] currencies,
            String websitePrice, BigDecimal websitePriceVal,
            BigDecimal minWebsitePrice, BigDecimal maxWebsitePrice,
            String proceeds, BigDecimal proceedsVal, Boolean canEditPrice,
            Integer ticketClass, String section, String row, String seats,
            String[] notes, Integer eticketTypeId,
            List<LanrodexETicketType> eticketTypes, String LMSStateText,
            Boolean canOptInLMS, Boolean canOptOutLMS, Boolean canUploadEtickets,
            Boolean canMarkBack, BigDecimal myCost, BigDecimal faceValue,
            Integer maxDisplay, Integer customColumn1, Integer customColumn2,
            String customColumn3, String customColumn4,
            Integer pricingStrategy, BigDecimal pricingFloor) {

        this.mNetworkListingId = networkListingId;
        this.mListingId = listingId;
        this.mIsUndeliverable = isUndeliverable;
        this.mIsPublished = isPublished;
        this.mIsPreUploaded = isPreUploaded;
        this.mAvailableTickets = availableTickets;
        this.mQuantitySold = quantitySold;
        this.mMinQuantity = minQuantity;
        this.mMaxQuantity = maxQuantity;
        this.mHasPendingSales = hasPendingSales;
        this.mCanEditQty = canEditQty;
        this.mSplitType = splitType;
        this.mSplitTypes = spliteTypes;
        this.mEvent = event;
        this.mVenue = venue;
        this.mCurrencyCode = currencyCode;
        this.mCurrencies = currencies;
        this.mWebsitePrice = websitePrice;
        this.mWebsitePriceVal = websitePriceVal;
        this.mMinWebsitePrice = minWebsitePrice;
        this.mMaxWebsitePrice = maxWebsitePrice;
        this.mProceeds = proceeds;
        this.mProceedsVal = proceedsVal;
        this.mCanEditPrice = canEditPrice;
        this.mTicketClass = ticketClass;
        this.mSection = section;
        this.mRow = row;
        this.mSeats = seats;
        this.mNotes = notes;
        this.mEticketTypeId = eticketTypeId;
        this.mEticketTypes = eticketTypes;
        this.mLMSStateText = LMSStateText;
        this.mCanOptInLMS = canOptInLMS;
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
     * Builds single-line debug text; any null field prints as the word null, and the event block
     * is added only when mEvent is non-null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LanrodexNetworkListing: {").append("NetworkListing Id: ")
                .append(mNetworkListingId).append(", Listing Id: ")
                .append(mListingId);
        if (mEvent != null) {
            builder.append(", Event: {").append(mEvent.toString())
                    .append("}");
        }
        builder.append(", Undeliverable: ")
                .append(mIsUndeliverable).append(", Published: ")
                .append(mIsPublished).append(", PreUploaded: ")
                .append(mIsPreUploaded).append(", MinQuantity: ")
                .append(mMinQuantity).append(", MaxQuantity: ")
                .append(mMaxQuantity).append(", MinWebsitePrice: ")
                .append(mMinWebsitePrice).append(", MaxWebsitePrice: ")
                .append(mMaxWebsitePrice).append(", mWebsitePriceVal: ")
                .append(mWebsitePriceVal).append(", mProceedsVal: ")
                .append(mProceedsVal).append(", mEticketTypeId: ")
                .append(mEticketTypeId).append(", mSection: ")
                .append(mSection).append(", mRow: ").append(mRow)
                .append(", mSeats: ").append(mSeats)
                .append(", AvailableTickets: ").append(mAvailableTickets)
                .append(", mSplitType: ").append(mSplitType)
                .append(", mCurrencyCode: ").append(mCurrencyCode)
                .append(", noteIds: ");
        // With mNoteIds null nothing follows the noteIds label; otherwise the ids print space
        // separated inside brackets, e.g. [ 3 7 ] for ids 3 and 7.
        if (mNoteIds != null) {
            if (mNoteIds != null) {
                builder.append("[ ");
                for (Integer noteId : mNoteIds) {
                    builder.append(noteId + " ");
                }
                builder.append("]");
            }
        }
        // Cost, face value, display limit, address id, last-minute flag and timestamp close the
        // text; the permission flags and list fields are left out.
        builder.append(", mMyCost: ").append(mMyCost)
                .append(", mFaceValue: ").append(mFaceValue)
                .append(", mFaceValue: ").append(mFaceValue)
                .append(", mMaxDisplay: ").append(mMaxDisplay)
                .append(", mTicketLocationAddressId: ")
                .append(mTicketLocationAddressId)
                .append(", mIsLastMinute: ").append(mIsLastMinute)
                .append(", mMinTimeStamp: ").append(mMinTimeStamp)
                .append("}");
        return builder.toString();
    }

    /**
     * Compares against a NetworkListing model, not another LanrodexNetworkListing: anything that is
     * not a NetworkListing is unequal. Only the network listing id, listing id, published flag and
     * pre-uploaded flag take part.
     */
    public boolean equals(Object obj) {
        // Only a NetworkListing argument can pass; comparing against another
        // LanrodexNetworkListing yields false here.
        if (!(obj instanceof NetworkListing)) {
            return false;
        }

        // mNetworkListingId must be non-null here, or this call throws NullPointerException.
        if (!mNetworkListingId.equals(((NetworkListing) obj).mNetworkListingId)) {
            return false;
        }

        // The model's listing id is turned to text before comparing, so the string form must match
        // exactly: "12" equals a model id of 12, but "012" does not. mListingId must be non-null.
        if (!mListingId.equals(String.valueOf(((NetworkListing) obj).mListingId))) {
            return false;
        }

        // Both flag checks unbox mIsPublished and mIsPreUploaded, so a null in either throws
        // NullPointerException rather than returning false.
        if (mIsPublished.booleanValue() != ((NetworkListing) obj).mIsPublished) {
            return false;
        }

        if (mIsPreUploaded.booleanValue() != ((NetworkListing) obj).mIsPreUploaded) {
            return false;
        }

        return true;
    }

    /**
     * Builds a fresh NetworkListing from this entity. Nullable wrappers go through the api Utils
     * converters, arrays become lists, and the event, venue and eticket types are converted by
     * their own convert methods. mLcid, seat from and to, note ids, timestamp and event id are not
     * copied.
     */
    public NetworkListing convert() {
        NetworkListing item = new NetworkListing();
        item.mNetworkListingId = mNetworkListingId;
        // A blank listing id becomes 0 before conversion; otherwise it is parsed as a decimal int,
        // e.g. "4521" gives 4521, while a non-numeric value such as "A1" throws
        // NumberFormatException and aborts the whole conversion.
        item.mListingId = com.lanrodex.api.util.Utils.convertInteger(Utils.isNullOrEmpty(mListingId) ? 0
                : Integer.valueOf(mListingId).intValue());
        // Wrapper Booleans and Integers from here on pass through convertBoolean or
        // convertInteger, so how a null lands in the model depends on those helpers.
        item.mIsUndeliverable = com.lanrodex.api.util.Utils.convertBoolean(mIsUndeliverable);
        item.mIsPublished = com.lanrodex.api.util.Utils.convertBoolean(mIsPublished);
        item.mIsPreUploaded = com.lanrodex.api.util.Utils.convertBoolean(mIsPreUploaded);
        item.mAvailableTickets = com.lanrodex.api.util.Utils.convertInteger(mAvailableTickets);
        item.mQuantitySold = com.lanrodex.api.util.Utils.convertInteger(mQuantitySold);
        item.mMinQuantity = com.lanrodex.api.util.Utils.convertInteger(mMinQuantity);
        item.mMaxQuantity = com.lanrodex.api.util.Utils.convertInteger(mMaxQuantity);
        item.mHasPendingSales = com.lanrodex.api.util.Utils.convertBoolean(mHasPendingSales);
        item.mCanEditQty = com.lanrodex.api.util.Utils.convertBoolean(mCanEditQty);
        // Ticket class and split type are assigned only when present, so a null here leaves the
        // value the new model starts with instead of unboxing null.
        if (mTicketClass != null) {
            item.mTicketClass = mTicketClass;
        }
        if (mSplitType != null) {
            item.mSplitType = mSplitType;
        }
        // Arrays.asList returns a fixed-size view over this entity's array: the model's list
        // cannot grow or shrink, and setting one of its elements also changes the array here. A
        // null array gets an empty, growable ArrayList instead.
        if (mSplitTypes != null) {
            item.mSpliteTypes = Arrays.asList(mSplitTypes);
        } else {
            item.mSpliteTypes = new ArrayList<Integer>();
        }
        // The venue is attached to the converted event, not to the listing itself, and is dropped
        // when there is no event.
        if (mEvent != null) {
            item.mEvent = mEvent.convert();

            if (mVenue != null) {
                item.mEvent.mVenue = mVenue.convert();
            }
        }
        item.mCurrencyCode = mCurrencyCode;
        // Currencies follow the same rule as split types: a fixed-size view over the array, or an
        // empty ArrayList when null; notes below are handled the same way.
        if (mCurrencies != null) {
            item.mCurrencies = Arrays.asList(mCurrencies);
        } else {
            item.mCurrencies = new ArrayList<String>();
        }
        item.mWebsitePrice = mWebsitePrice;
        item.mWebsitePriceVal = mWebsitePriceVal;
        item.mMinWebsitePrice = mMinWebsitePrice;
        item.mMaxWebsitePrice = mMaxWebsitePrice;
        item.mProceeds = mProceeds;
        item.mProceedsVal = mProceedsVal;
        item.mCanEditPrice = com.lanrodex.api.util.Utils.convertBoolean(mCanEditPrice);
        item.mSection = mSection;
        item.mRow = mRow;
        item.mSeats = mSeats;
        if (mNotes != null) {
            item.mNotes = Arrays.asList(mNotes);
        } else {
            item.mNotes = new ArrayList<String>();
        }
        item.mEticketTypeId = com.lanrodex.api.util.Utils.convertInteger(mEticketTypeId);
        // The list is always created, so the model never holds null here; each element must be
        // non-null, since convert() is called on it.
        item.mEticketTypes = new ArrayList<>();
        if (mEticketTypes != null) {
            for (LanrodexETicketType eticketType : mEticketTypes) {
                item.mEticketTypes.add(eticketType.convert());
            }
        }
        item.mLMSStateText = mLMSStateText;
        item.mCanOptInLMS = com.lanrodex.api.util.Utils.convertBoolean(mCanOptInLMS);
        item.mCanOptOutLMS = com.lanrodex.api.util.Utils.convertBoolean(mCanOptOutLMS);
        item.mCanUploadEtickets = com.lanrodex.api.util.Utils.convertBoolean(mCanUploadEtickets);
        item.mCanMarkBack = com.lanrodex.api.util.Utils.convertBoolean(mCanMarkBack);
        item.mMyCost = mMyCost;
        item.mFaceValue = mFaceValue;
        item.mMaxDisplay = com.lanrodex.api.util.Utils.convertInteger(mMaxDisplay);
        item.mCustomColumn1 = mCustomColumn1;
        item.mCustomColumn2 = mCustomColumn2;
        item.mCustomColumn3 = mCustomColumn3;
        item.mCustomColumn4 = mCustomColumn4;
        // The pricing floor is copied as is, while the strategy number passes through
        // convertInteger like the other counts.
        item.mPricingFloor = mPricingFloor;
        item.mPricingStrategy = com.lanrodex.api.util.Utils.convertInteger(mPricingStrategy);
        item.mCanPublish = com.lanrodex.api.util.Utils.convertBoolean(mCanPublish);
        item.mCanUnpublish = com.lanrodex.api.util.Utils.convertBoolean(mCanUnpublish);
        item.mCanDelete = com.lanrodex.api.util.Utils.convertBoolean(mCanDelete);
        item.mCanEditSplitType = com.lanrodex.api.util.Utils.convertBoolean(mCanEditSplitType);
        item.mCanEditListingNote = com.lanrodex.api.util.Utils.convertBoolean(mCanEditListingNote);
        item.mCanEditSeating = com.lanrodex.api.util.Utils.convertBoolean(mCanEditSeating);
        item.mCanEditTicketLocationAddress = com.lanrodex.api.util.Utils.convertBoolean(mCanEditTicketLocationAddress);
        item.mCanShipToLanrodex = com.lanrodex.api.util.Utils.convertBoolean(mCanShipToLanrodex);
        // Model field names differ here: the courier pickup flag lands in mCanScheduleLMSPickup,
        // and the eticket flags in mCanViewEticket and mCanEditEticketType.
        item.mCanScheduleLMSPickup = com.lanrodex.api.util.Utils.convertBoolean(mCanScheduleLMSCourierPickup);
        item.mCanViewEticket = com.lanrodex.api.util.Utils.convertBoolean(mCanViewETicket);
        item.mCanEditEticketType = com.lanrodex.api.util.Utils.convertBoolean(mCanEditTicketType);
        item.mIsLastMinute = com.lanrodex.api.util.Utils.convertBoolean(mIsLastMinute);
        item.mTicketLocationAddressId = com.lanrodex.api.util.Utils.convertInteger(mTicketLocationAddressId);
        item.mTicketLocationAddressName = mTicketLocationAddressName;

        return item;
    }

    /**
     * The accessors below read and write single fields with no checks; several flags have two
     * getter names over one field, e.g. isPublished and getIsPublished.
     */
    public String getNetworkListingId() {
        return mNetworkListingId;
    }

    public void setNetworkListingId(String networkListingId) {
        this.mNetworkListingId = networkListingId;
    }

    public String getListingId() {
        return mListingId;
    }

    public void setListingId(String listingId) {
        this.mListingId = listingId;
    }

    public Boolean isUndeliverable() {
        return mIsUndeliverable;
    }

    public void setUndeliverable(Boolean isUndeliverable) {
        this.mIsUndeliverable = isUndeliverable;
    }

    public Boolean isPublished() {
        return mIsPublished;
    }

    public void setPublished(Boolean isPublished) {
        this.mIsPublished = isPublished;
    }

    public Boolean isPreUploaded() {
        return mIsPreUploaded;
    }

    public void setPreUploaded(Boolean isPreUploaded) {
        this.mIsPreUploaded = isPreUploaded;
    }

    public Integer getAvailableTickets() {
        return mAvailableTickets;
    }

    public void setAvailableTickets(Integer availableTickets) {
        this.mAvailableTickets = availableTickets;
    }

    public Integer getQuantitySold() {
        return mQuantitySold;
    }

    public void setQuantitySold(Integer quantitySold) {
        this.mQuantitySold = quantitySold;
    }

    public Integer getMinQuantity() {
        return mMinQuantity;
    }

    public void setMinQuantity(Integer minQuantity) {
        this.mMinQuantity = minQuantity;
    }

    public Integer getMaxQuantity() {
        return mMaxQuantity;
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.mMaxQuantity = maxQuantity;
    }

    public Boolean isHasPendingSales() {
        return mHasPendingSales;
    }

    public void setHasPendingSales(Boolean hasPendingSales) {
        this.mHasPendingSales = hasPendingSales;
    }

    public Boolean isCanEditQty() {
        return mCanEditQty;
    }

    public void setCanEditQty(Boolean canEditQty) {
        this.mCanEditQty = canEditQty;
    }

    public Integer getSplitType() {
        return mSplitType;
    }

    public void setSplitType(Integer splitType) {
        this.mSplitType = splitType;
    }

    /**
     * Returns the stored array itself; changing it also changes any split type list convert()
     * built from it, since that list is a view over this array.
     */
    public Integer[] getSplitTypes() {
        return mSplitTypes;
    }

    public void setSplitTypes(Integer[] splitTypes) {
        this.mSplitTypes = splitTypes;
    }

    public LanrodexEvent getEvent() {
        return mEvent;
    }

    public void setEvent(LanrodexEvent event) {
        this.mEvent = event;
    }

    public LanrodexVenue getVenue() {
        return mVenue;
    }

    public void setVenue(LanrodexVenue venue) {
        this.mVenue = venue;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.mCurrencyCode = currencyCode;
    }

    public String[] getCurrencies() {
        return mCurrencies;
    }

    public void setCurrencies(String[] currencies) {
        this.mCurrencies = currencies;
    }

    public String getWebsitePrice() {
        return mWebsitePrice;
    }

    public void setWebsitePrice(String websitePrice) {
        this.mWebsitePrice = websitePrice;
    }

    public BigDecimal getWebsitePriceVal() {
        return mWebsitePriceVal;
    }

    public void setWebsitePriceVal(BigDecimal websitePriceVal) {
        this.mWebsitePriceVal = websitePriceVal;
    }

    public BigDecimal getMinWebsitePrice() {
        return mMinWebsitePrice;
    }

    public void setMinWebsitePrice(BigDecimal minWebsitePrice) {
        this.mMinWebsitePrice = minWebsitePrice;
    }

    public BigDecimal getMaxWebsitePrice() {
        return mMaxWebsitePrice;
    }

    public void setMaxWebsitePrice(BigDecimal maxWebsitePrice) {
        this.mMaxWebsitePrice = maxWebsitePrice;
    }

    public String getProceeds() {
        return mProceeds;
    }

    public void setProceeds(String proceeds) {
        this.mProceeds = proceeds;
    }

    public BigDecimal getProceedsVal() {
        return mProceedsVal;
    }

    public void setProceedsVal(BigDecimal proceedsVal) {
        this.mProceedsVal = proceedsVal;
    }

    public Boolean isCanEditPrice() {
        return mCanEditPrice;
    }

    public void setCanEditPrice(Boolean canEditPrice) {
        this.mCanEditPrice = canEditPrice;
    }

    public Integer getTicketClass() {
        return mTicketClass;
    }

    public void setTicketClass(Integer ticketClass) {
        this.mTicketClass = ticketClass;
    }

    public String getSection() {
        return mSection;
    }

    public void setSection(String section) {
        this.mSection = section;
    }

    public String getRow() {
        return mRow;
    }

    public void setRow(String row) {
        this.mRow = row;
    }

    public String getSeats() {
        return mSeats;
    }

    public void setSeats(String seats) {
        this.mSeats = seats;
    }

    /**
     * Empty strings when createFromModel found no " - " in the seats; null when never set.
     */
    public String getSeatFrom() {
        return mSeatFrom;
    }

    public void setSeatFrom(String seatFrom) {
        this.mSeatFrom = seatFrom;
    }

    public String getSeatTo() {
        return mSeatTo;
    }

    public void setSeatTo(String seatTo) {
        this.mSeatTo = seatTo;
    }

    public String[] getNotes() {
        return mNotes;
    }

    public void setNotes(String[] notes) {
        this.mNotes = notes;
    }

    public Integer getEticketTypeId() {
        return mEticketTypeId;
    }

    public void setEticketTypeId(Integer eticketTypeId) {
        this.mEticketTypeId = eticketTypeId;
    }

    /**
     * Returns the live list; edits to it show up in later convert() calls.
     */
    public List<LanrodexETicketType> getEticketTypes() {
        return mEticketTypes;
    }

    public void setEticketTypes(List<LanrodexETicketType> eticketTypes) {
        this.mEticketTypes = eticketTypes;
    }

    public String getLMSStateText() {
        return mLMSStateText;
    }

    public void setLMSStateText(String LMSStateText) {
        this.mLMSStateText = LMSStateText;
    }

    public Boolean isCanOptInLMS() {
        return mCanOptInLMS;
    }

    public void setCanOptInLMS(Boolean canOptInLMS) {
        this.mCanOptInLMS = canOptInLMS;
    }

    public Boolean isCanOptOutLMS() {
        return mCanOptOutLMS;
    }

    public void setCanOptOutLMS(Boolean canOptOutLMS) {
        this.mCanOptOutLMS = canOptOutLMS;
    }

    public Boolean isCanUploadEtickets() {
        return mCanUploadEtickets;
    }

    public void setCanUploadEtickets(Boolean canUploadEtickets) {
        this.mCanUploadEtickets = canUploadEtickets;
    }

    public Boolean isCanMarkBack() {
        return mCanMarkBack;
    }

    public void setCanMarkBack(Boolean canMarkBack) {
        this.mCanMarkBack = canMarkBack;
    }

    public BigDecimal getMyCost() {
        return mMyCost;
    }

    public void setMyCost(BigDecimal myCost) {
        this.mMyCost = myCost;
    }

    public BigDecimal getFaceValue() {
        return mFaceValue;
    }

    public void setFaceValue(BigDecimal faceValue) {
        this.mFaceValue = faceValue;
    }

    public Integer getMaxDisplay() {
        return mMaxDisplay;
    }

    public void setMaxDisplay(Integer maxDisplay) {
        this.mMaxDisplay = maxDisplay;
    }

    public Integer getCustomColumn1() {
        return mCustomColumn1;
    }

    public void setCustomColumn1(Integer customColumn1) {
        this.mCustomColumn1 = customColumn1;
    }

    public Integer getCustomColumn2() {
        return mCustomColumn2;
    }

    public void setCustomColumn2(Integer customColumn2) {
        this.mCustomColumn2 = customColumn2;
    }

    public String getCustomColumn3() {
        return mCustomColumn3;
    }

    public void setCustomColumn3(String customColumn3) {
        this.mCustomColumn3 = customColumn3;
    }

    public String getCustomColumn4() {
        return mCustomColumn4;
    }

    public void setCustomColumn4(String customColumn4) {
        this.mCustomColumn4 = customColumn4;
    }

    public Integer getPricingStrategy() {
        return mPricingStrategy;
    }

    public void setPricingStrategy(Integer pricingStrategy) {
        this.mPricingStrategy = pricingStrategy;
    }

    public BigDecimal getPricingFloor() {
        return mPricingFloor;
    }

    public void setPricingFloor(BigDecimal pricingFloor) {
        this.mPricingFloor = pricingFloor;
    }

    public int getLcid() {
        return mLcid;
    }

    public void setLcid(int lcid) {
        this.mLcid = lcid;
    }

    public String getMinTimeStamp() {
        return mMinTimeStamp;
    }

    public void setMinTimeStamp(String timeStamp) {
        mMinTimeStamp = timeStamp;
    }

    /**
     * This accessor and the getIs and get accessors through getCanMarkBack read the same fields as
     * the is-prefixed ones above, so either name can be used.
     */
    public Boolean getIsUndeliverable() {
        return mIsUndeliverable;
    }

    public void setIsUndeliverable(Boolean isUndeliverable) {
        mIsUndeliverable = isUndeliverable;
    }

    public Boolean getIsPublished() {
        return mIsPublished;
    }

    public void setIsPublished(Boolean isPublished) {
        mIsPublished = isPublished;
    }

    public Boolean getIsPreUploaded() {
        return mIsPreUploaded;
    }

    public void setIsPreUploaded(Boolean isPreUploaded) {
        mIsPreUploaded = isPreUploaded;
    }

    public Boolean getHasPendingSales() {
        return mHasPendingSales;
    }

    public Boolean getCanEditQty() {
        return mCanEditQty;
    }

    public Boolean getCanEditPrice() {
        return mCanEditPrice;
    }

    public Boolean getCanOptInLMS() {
        return mCanOptInLMS;
    }

    public Boolean getCanOptOutLMS() {
        return mCanOptOutLMS;
    }

    public Boolean getCanUploadEtickets() {
        return mCanUploadEtickets;
    }

    public Boolean getCanMarkBack() {
        return mCanMarkBack;
    }

    public Boolean getCanPublish() {
        return mCanPublish;
    }

    public void setCanPublish(Boolean canPublish) {
        mCanPublish = canPublish;
    }

    public Boolean getCanUnpublish() {
        return mCanUnpublish;
    }

    public void setCanUnpublish(Boolean canUnpublish) {
        mCanUnpublish = canUnpublish;
    }

    public Boolean getCanDelete() {
        return mCanDelete;
    }

    public void setCanDelete(Boolean canDelete) {
        mCanDelete = canDelete;
    }

    public Boolean getCanEditSplitType() {
        return mCanEditSplitType;
    }

    public void setCanEditSplitType(Boolean canEditSplitType) {
        mCanEditSplitType = canEditSplitType;
    }

    public Boolean getCanEditListingNote() {
        return mCanEditListingNote;
    }

    public void setCanEditListingNote(Boolean canEditListingNote) {
        mCanEditListingNote = canEditListingNote;
    }

    public Boolean getCanEditSeating() {
        return mCanEditSeating;
    }

    public void setCanEditSeating(Boolean canEditSeating) {
        mCanEditSeating = canEditSeating;
    }

    public Boolean getCanEditTicketLocationAddress() {
        return mCanEditTicketLocationAddress;
    }

    public void setCanEditTicketLocationAddress(Boolean canEditTicketLocationAddress) {
        mCanEditTicketLocationAddress = canEditTicketLocationAddress;
    }

    public Boolean getCanShipToLanrodex() {
        return mCanShipToLanrodex;
    }

    public void setCanShipToLanrodex(Boolean canShipToLanrodex) {
        mCanShipToLanrodex = canShipToLanrodex;
    }

    public Boolean getCanScheduleLMSCourierPickup() {
        return mCanScheduleLMSCourierPickup;
    }

    public void setCanScheduleLMSCourierPickup(Boolean canScheduleLMSCourierPickup) {
        mCanScheduleLMSCourierPickup = canScheduleLMSCourierPickup;
    }

    public Boolean getCanViewETicket() {
        return mCanViewETicket;
    }

    public void setCanViewETicket(Boolean canViewETicket) {
        mCanViewETicket = canViewETicket;
    }

    public Boolean getCanEditTicketType() {
        return mCanEditTicketType;
    }

    public void setCanEditTicketType(Boolean canEditTicketType) {
        mCanEditTicketType = canEditTicketType;
    }

    public Boolean getIsLastMinute() {
        return mIsLastMinute;
    }

    public void setIsLastMinute(Boolean isLastMinute) {
        mIsLastMinute = isLastMinute;
    }

    public Integer getTicketLocationAddressId() {
        return mTicketLocationAddressId;
    }

    public void setTicketLocationAddressId(Integer ticketLocationAddressId) {
        mTicketLocationAddressId = ticketLocationAddressId;
    }

    public String getTicketLocationAddressName() {
        return mTicketLocationAddressName;
    }

    public void setTicketLocationAddressName(String ticketLocationAddressName) {
        mTicketLocationAddressName = ticketLocationAddressName;
    }

    /**
     * Null after deserialization when the JSON has no ListingNoteIds; after createFromModel it is
     * at least an empty array.
     */
    public Integer[] getNoteIds() {
        return mNoteIds;
    }

    public void setNoteIds(Integer[] noteIds) {
        mNoteIds = noteIds;
    }

    /**
     * Builds an outgoing entity from a model, copying a chosen subset of fields; everything not
     * assigned below keeps the no-arg constructor's defaults. The model's mWebsitePriceVal and
     * mProceedsVal must be non-null, since they are rescaled without a check, while cost and face
     * value are optional.
     */
    public static LanrodexNetworkListing createFromModel(NetworkListing entity) {
        LanrodexNetworkListing lanrodexNetworkListing = new LanrodexNetworkListing();

        lanrodexNetworkListing.mNetworkListingId = entity.mNetworkListingId;
        lanrodexNetworkListing.mIsPublished = entity.mIsPublished;
        lanrodexNetworkListing.mAvailableTickets = entity.mAvailableTickets;

        // The event id is read from the model's event; with no event, mEventId stays null.
        if (entity.mEvent != null) {
            lanrodexNetworkListing.mEventId = entity.mEvent.getEventId();
        }

        // Rounds to two decimals with half-up: 19.995 becomes 20.00 and 19.994 becomes 19.99.
        lanrodexNetworkListing.mWebsitePriceVal = entity.mWebsitePriceVal.setScale(2, BigDecimal.ROUND_HALF_UP);
        lanrodexNetworkListing.mCurrencyCode = entity.mCurrencyCode;
        lanrodexNetworkListing.mSection = entity.mSection;
        lanrodexNetworkListing.mSplitType = entity.mSplitType;
        lanrodexNetworkListing.mTicketLocationAddressId = entity.mTicketLocationAddressId;
        // The timestamp is taken when this runs, so two entities built from the same model usually
        // differ here.
        lanrodexNetworkListing.mMinTimeStamp = String.valueOf(System.currentTimeMillis());

        // Cost and face value stay null when the model has none; otherwise they get the same
        // two-place half-up rounding as the price.
        if (entity.mMyCost != null) {
            lanrodexNetworkListing.mMyCost = entity.mMyCost.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        lanrodexNetworkListing.mEticketTypeId = entity.mEticketTypeId;

        if (entity.mFaceValue != null) {
            lanrodexNetworkListing.mFaceValue = entity.mFaceValue.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        lanrodexNetworkListing.mIsLastMinute = entity.mIsLastMinute;
        lanrodexNetworkListing.mIsPublished = entity.mIsPublished;
        lanrodexNetworkListing.mMaxDisplay = entity.mMaxDisplay;
        // Proceeds use the same rounding; e.g. 7.125 becomes 7.13.
        lanrodexNetworkListing.mProceedsVal = entity.mProceedsVal.setScale(2, BigDecimal.ROUND_HALF_UP);
        lanrodexNetworkListing.mRow = entity.mRow;

        // Seats are split on the exact " - " separator: "10 - 14" gives from 10 and to 14. Text
        // without it, such as "10-14" or "10", gives empty strings for both. "10 - " leaves only
        // "10" after split drops trailing empty parts, so mSeatTo stays null; with "A - B - C" the
        // part after the second separator is ignored.
        if (entity.mSeats != null && entity.mSeats.contains(" - ")) {
            String[] seatArray = entity.mSeats.split(" - ");
            // The length checks matter: seats of exactly " - " split into an empty array, leaving
            // both seat fields null.
            if (seatArray.length > 0) {
                lanrodexNetworkListing.mSeatFrom = seatArray[0];
            }
            if (seatArray.length > 1) {
                lanrodexNetworkListing.mSeatTo = seatArray[1];
            }
        } else {
            lanrodexNetworkListing.mSeatFrom = "";
            lanrodexNetworkListing.mSeatTo = "";
        }

        // The model's list is copied into a new array sized to it; a null list gives an empty
        // array, so after this method mNoteIds is never null.
        if (entity.mNoteIds != null) {
            lanrodexNetworkListing.mNoteIds = entity.mNoteIds.toArray(new Integer[entity.mNoteIds.size()]);
        } else {
            lanrodexNetworkListing.mNoteIds = new Integer[0];
        }

        return lanrodexNetworkListing;
    }
}
