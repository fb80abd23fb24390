/*
 * Copies the values of a template listing into a map of form items keyed by TaskKey. For each
 * field it sets a display value, the text shown to the user, and for most fields an underlying
 * value as well. setFromNetworkListing stores the listing and the map in fields, and the private
 * helpers read those fields, so that method is the only entry point. Keys whose item is missing
 * from the map are logged and skipped, so the map only needs the items the form actually uses.
 * Fields with no usable data either get an empty display string or are left as they were.
 */
package com.lanrodex.pluginlib.form.networklisting;

import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.form.StringResource;
import com.lanrodex.pluginlib.model.ETicketType;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.List;
import java.util.Map;

/**
 * Handles setting the form values from a pre-filled out listing being used as a template.
 */
public class NetworkListingValuesHandler {
    private static final String TAG = "NETWORK LISTING VALUES HANDLER";
    /**
     * Turns resource names and plurals, such as "none" and "number_notes", into display text.
     */
    private StringResource mStringResource;
    /**
     * Both fields are replaced on every setFromNetworkListing call and read by every helper, which
     * do not check them for null.
     */
    private NetworkListing mNetworkListing;
    private Map<TaskKey, FormItemLabelMeta> mFormItemMap;

    public NetworkListingValuesHandler(StringResource stringResource) {
        mStringResource = stringResource;
    }

    /**
     * A way to copy all aspects of a form from a previous listing via that listings form and server data
     * @param listing the template listing
     * @param formItemMap the model mapped the labels to their values
     */
    public void setFromNetworkListing(NetworkListing listing, Map<TaskKey, FormItemLabelMeta> formItemMap) {
        // A null listing only stores the map and sets nothing. A non-null listing needs a non-null
        // map, because every helper calls mFormItemMap.get.
        mNetworkListing = listing;
        mFormItemMap = formItemMap;

        if (mNetworkListing != null) {
            setTicketTypeValue();
            setItemDisplayValue(TaskKey.SECTION, mNetworkListing.mSection);
            setItemValue(TaskKey.SECTION, mNetworkListing.mSection);
            setItemDisplayValue(TaskKey.ROW, mNetworkListing.mRow);
            setItemValue(TaskKey.ROW, mNetworkListing.mRow);
            setItemDisplayValue(TaskKey.SEAT, mNetworkListing.mSeats);
            // A seat value is only set for a range: "12 - 15" is stored as the array {"12", "15"}.
            // A single seat such as "7" is shown, but its value is left unchanged.
            if (mNetworkListing.mSeats != null && mNetworkListing.mSeats.contains(" - ")) {
                setItemValue(TaskKey.SEAT, mNetworkListing.mSeats.split(" - "));
            }
            // The display gets the count as text, while the value keeps the raw number.
            setItemDisplayValue(TaskKey.QUANTITY, String.valueOf(mNetworkListing.mAvailableTickets));
            setItemValue(TaskKey.QUANTITY, mNetworkListing.mAvailableTickets);
            setSplitType();
            setItemDisplayValue(TaskKey.CURRENCY, mNetworkListing.mCurrencyCode);
            setItemValue(TaskKey.CURRENCY, mNetworkListing.mCurrencyCode);

            // The formatted price is shown, and the numeric value set, only when that value
            // exists.
            if (mNetworkListing.mWebsitePriceVal != null) {
                setItemDisplayValue(TaskKey.WEBSITE_PRICE, mNetworkListing.mWebsitePrice);
                setItemValue(TaskKey.WEBSITE_PRICE, mNetworkListing.mWebsitePriceVal);
            }

            if (mNetworkListing.mProceedsVal != null) {
                setItemDisplayValue(TaskKey.PROCEEDS, mNetworkListing.mProceeds);
                setItemValue(TaskKey.PROCEEDS, mNetworkListing.mProceedsVal);
            }

            // With 3 notes, the "number_notes" plural is chosen for a quantity of 3, and 3 is
            // passed as its format argument. A null or empty list shows the "none" string instead.
            // The value is set to the list either way, even when it is null.
            int listingNoteCount = 0;
            if (mNetworkListing.mNotes != null) {
                listingNoteCount = mNetworkListing.mNotes.size();
            }
            JLog.w(TAG, "listing notes: " + listingNoteCount);
            if (mNetworkListing.mNotes != null && mNetworkListing.mNotes.size() > 0) {
                setItemDisplayValue(TaskKey.LISTING_NOTES, mStringResource.stringFromPlural("number_notes", (listingNoteCount), listingNoteCount));
            } else {
                setItemDisplayValue(TaskKey.LISTING_NOTES, mStringResource.stringFromName("none"));
            }
            setItemValue(TaskKey.LISTING_NOTES, mNetworkListing.mNotes);

            // A positive cost is formatted to two decimals for both display and value, so 12.5
            // becomes "12.50". Zero or a negative cost only blanks the display, and a null cost
            // changes nothing.
            if (mNetworkListing.mMyCost != null) {
                if (mNetworkListing.mMyCost.doubleValue() > 0.00) {
                    setItemDisplayValue(TaskKey.COST, String.format("%.2f", Double.valueOf(mNetworkListing.mMyCost.doubleValue())));
                    setItemValue(TaskKey.COST, String.format("%.2f", Double.valueOf(mNetworkListing.mMyCost.doubleValue())));
                } else {
                    setItemDisplayValue(TaskKey.COST, "");
                }
            }

            // Follows the same rule as cost: positive values are formatted to two decimals, zero
            // or less blanks the display only, and null is skipped.
            if (mNetworkListing.mFaceValue != null) {
                if (mNetworkListing.mFaceValue.doubleValue() > 0.00) {
                    setItemDisplayValue(TaskKey.FACE_VALUE, String.format("%.2f", Double.valueOf(mNetworkListing.mFaceValue.doubleValue())));
                    setItemValue(TaskKey.FACE_VALUE,String.format("%.2f", Double.valueOf(mNetworkListing.mFaceValue.doubleValue())));
                } else {
                    setItemDisplayValue(TaskKey.FACE_VALUE, "");
                }
            }

            // The value is always stored, even when it is 0. Only the display is blanked when the
            // value is not positive.
            setItemValue(TaskKey.MAX_DISPLAY_QUANTITY, mNetworkListing.mMaxDisplay);
            if (mNetworkListing.mMaxDisplay > 0) {
                setItemDisplayValue(TaskKey.MAX_DISPLAY_QUANTITY, String.valueOf(mNetworkListing.mMaxDisplay));
            } else {
                setItemDisplayValue(TaskKey.MAX_DISPLAY_QUANTITY, "");
            }

            // The address name and id are applied independently: the name whenever it is non-null,
            // and the id only when it is positive.
            if (mNetworkListing.mTicketLocationAddressName != null) {
                setItemDisplayValue(TaskKey.TICKET_LOCATION_ADDRESS, mNetworkListing.mTicketLocationAddressName);
            }
            if (mNetworkListing.mTicketLocationAddressId > 0) {
                setItemValue(TaskKey.TICKET_LOCATION_ADDRESS, mNetworkListing.mTicketLocationAddressId);
            }
            // The opt-ins get only display values, the strings "true" or "false". No value is set
            // for them.
            setItemDisplayValue(TaskKey.LMS_OPTIN, String.valueOf(mNetworkListing.mIsLastMinute));
            setItemDisplayValue(TaskKey.PUBLISH_OPTIN, String.valueOf(mNetworkListing.mIsPublished));
        }
    }

    //* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    //* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    //* Helper Methods
    //* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    //* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    private void setSplitType() {
        JLog.w(TAG, "value SPLITS");
        // A positive split id is mapped by GlobalConstants to a resource name, which is then
        // resolved to text. Zero or less shows blank. The raw id is stored as the value in every
        // case.
        if (mNetworkListing.mSplitType > 0) {
            setItemDisplayValue(TaskKey.SPLITS, mStringResource.stringFromName(GlobalConstants.getSplitResourceById(mNetworkListing.mSplitType)));
        } else {
            setItemDisplayValue(TaskKey.SPLITS, "");
        }
        setItemValue(TaskKey.SPLITS, mNetworkListing.mSplitType);
    }

    /**
     * Unlike setItemValue, this method also emits DISPLAY_VALUE on the item's update observable,
     * so that observers redraw the shown text.
     */
    private void setItemDisplayValue(TaskKey key, Object value) {
        if (mFormItemMap.get(key) != null) {
            JLog.w(TAG, "setValueFromListing: " + key +  " - value: " + ((value == null)? "NULL" : value.toString()));
            mFormItemMap.get(key).setFormDisplayValue(value);
            // notify observers that the display value changed
            mFormItemMap.get(key).getUpdateObservable().onNext(FormItemLabelMeta.DISPLAY_VALUE);
        } else {
            // Reached when the map holds no item for the key. Nothing is set and no event is
            // emitted.
            JLog.w(TAG, "setValueFromListing: " + key +  " - value is  null");
        }
    }

    private void setItemValue(TaskKey key, Object value) {
        if (mFormItemMap.get(key) != null) {
            JLog.w(TAG, "setValueFromListing: " + key +  " - value: " + ((value == null)? "NULL" : value.toString()));
            mFormItemMap.get(key).setValue(value);
        } else {
            JLog.w(TAG, "setValueFromListing: " + key +  " - value is  null");
        }
    }

    /**
     * Only the display label is set, never a value. If no type matches mEticketTypeId, the display
     * is left unchanged.
     */
    private void setTicketTypeValue() {
        List<ETicketType> ticketTypeList = null;
        // The form item's constraint data is preferred when the item exists and has constraints.
        // Otherwise the listing's own ticket types are used.
        if (mFormItemMap.containsKey(TaskKey.TICKET_TYPE) && mFormItemMap.get(TaskKey.TICKET_TYPE).getConstraints() != null) {
            JLog.w(TAG, "ticket type constraints: " + mFormItemMap.get(TaskKey.TICKET_TYPE).toString());
            // The constraint data is cast to a list of ETicketType, so any other element type
            // fails with ClassCastException inside the loop.
            ticketTypeList = (List<ETicketType>) mFormItemMap.get(TaskKey.TICKET_TYPE).getConstraints().getData();
        } else {
            if (mNetworkListing.mEticketTypes != null) {
                ticketTypeList = mNetworkListing.mEticketTypes;
            }
        }
        if (ticketTypeList != null) {
            for (ETicketType type : ticketTypeList) {
                if (type.getId() == mNetworkListing.mEticketTypeId) {
                    type.getLabel();
                    setItemDisplayValue(TaskKey.TICKET_TYPE, type.getLabel());
                    break;
                }
            }
        }
    }
}
