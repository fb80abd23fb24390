/*
 * Checks a network listing against per-field constraints: the eight-constraint validate passes
 * only when the listing exists, has a non-empty id, and each field helper passes. A null
 * constraint means no rule for every field except price, where a null constraint fails. Most
 * helpers apply only when their constraint is required, while quantity always enforces a minimum
 * and the last-minute check depends on whether its constraint is enabled.
 */
package com.lanrodex.pluginlib.form.networklisting;

import com.lanrodex.pluginlib.form.Validator;
import com.lanrodex.pluginlib.model.NetworkListing;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

import java.math.BigDecimal;
import java.util.List;

public class NetworkListingValidator implements Validator {

    private static final String TAG = "NETWORKLISTING VALIDATOR";

    @Override
    public boolean validate(Object object) {
        NetworkListing listing = (NetworkListing) object;
        return false;
    }

    public boolean validate(NetworkListing listing,
                             Constraint priceConstraint,
                             Constraint quantityConstraint,
                             Constraint sectionsConstraint,
                             Constraint rowsConstraint,
                             Constraint seatsConstraint,
                             Constraint splitConstraint,
                             Constraint notesConstraint,
                             Constraint lmsOptInConstraint) {
        boolean isValid = true;

        // The checks short-circuit in order, so helpers after the first failure are never called.
        if (listing == null ||
                Utils.isNullOrEmpty(listing.mNetworkListingId) ||
                !isValidPrice(listing.mWebsitePriceVal, priceConstraint) ||
                !isValidQuantity(listing.mAvailableTickets, quantityConstraint) ||
                !isValidSection(listing.mSection, sectionsConstraint) ||
                !isValidRow(listing.mRow, rowsConstraint) ||
                !isValidSeat(listing.mSeats, seatsConstraint) ||
                !isValidSplit(listing.mSplitType, splitConstraint) ||
                !isValidNote(listing.mNoteIds, notesConstraint) ||
                !isValidLmsState(listing.mIsLastMinute, lmsOptInConstraint)
                ) {
            isValid = false;
        }
        return isValid;
    }

    private boolean isValidPrice(BigDecimal price, Constraint constraint) {
        // Price is checked against the constraint's min and max as doubles; with min 10 and max
        // 500, a price of 9.99 fails and 500 passes. A null price passes when not required.
        if (constraint == null ||
                (constraint.isRequired() && price == null) ||
                price != null &&
                        price.doubleValue() < constraint.getContraintBigDecimalValue("CONSTRAINT_MIN_VALUE").doubleValue() ||
                price != null &&
                        price.doubleValue() > constraint.getContraintBigDecimalValue("CONSTRAINT_MAX_VALUE").doubleValue()) {
            return false;
        }
        return true;
    }

    private boolean isValidQuantity(int quantity, Constraint constraint) {
        if (constraint != null &&
                quantity < Math.max(constraint.getConstraintIntValue("CONSTRAINT_MIN_QUANTITY"), 1)) {
            return false;
        }
        return true;
    }

    private boolean isValidSection(String section, Constraint constraint) {
        if (constraint != null && constraint.isRequired()) {
            return !Utils.isNullOrEmpty(section);
        }
        return true;
    }

    private boolean isValidRow(String row, Constraint constraint) {
        if (constraint != null && constraint.isRequired()) {
            // Unlike section and seats, row only has to be non-null, so an empty row passes when
            // required.
            return row != null;
        }
        return true;
    }

    private boolean isValidSeat(String seat, Constraint constraint) {
        if (constraint != null && constraint.isRequired()) {
            return !Utils.isNullOrEmpty(seat);
        }
        return true;
    }

    private boolean isValidSplit(int splitId, Constraint constraint) {
        if (constraint != null && constraint.isRequired()) {
            // A required split needs an id of at least 1; zero or negative fails.
            return splitId >=1;
        }
        return true;
    }

    private boolean isValidNote(List<Integer> noteIds, Constraint constraint) {
        if (constraint != null && constraint.isRequired()) {
            return noteIds != null;
        }
        return true;
    }

    private boolean isValidLmsState(boolean isLms, Constraint lmsOptInConstraint) {
        // Fails only when a constraint exists, is disabled, and the listing is marked last-minute;
        // isRequired is not consulted here.
        if (lmsOptInConstraint != null &&
                !lmsOptInConstraint.isEnabled() &&
                isLms) {
            return false;
        }
        return true;
    }

}
