/*
 * Maps a response's per-action constraint block, one nested object per action keyed by its JSON
 * name, and flattens it into a single pluginlib Constraint. convert() builds one root
 * BaseConstraint and adds a child only for each field that is non-null. Edit constraints hand over
 * whatever their own convert() returns. Allowed-only entries become a BaseConstraint built from
 * their flag. The ship and courier entries become a two-argument BaseConstraint that also carries
 * a fulfillment type id. equals and toString walk the same seventeen fields in declaration order.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.workflow.Constraint;

/**
 * Every field is public and is left null when its key is absent from the JSON; convert() checks
 * each one for null before reading it, and toString appends the null as text.
 */
public class LanrodexConstraintResponseEntity implements LanrodexEntity {

	//region Fields

	@SerializedName("EditTicketQuantityConstraint")
	public LanrodexConstraintEditTicketQuantity mQuantityConstraint;

	/**
	 * Like the other edit constraints, this type produces its own converted value, which is stored
	 * under its key unchanged.
	 */
	@SerializedName("EditTicketPriceConstraint")
	public LanrodexConstraintEditTicketPrice mPriceConstraint;

	@SerializedName("EditSeatingConstraint")
	public LanrodexConstraintEditSeating mSeatingConstraint;

	@SerializedName("EditTicketTypeConstraint")
	public LanrodexConstraintEditTicketType mTicketTypeConstraint;

	@SerializedName("EditSplitConstraint")
	public LanrodexConstraintEditSplit mSplitConstraint;

	@SerializedName("EditListingNotesConstraint")
	public LanrodexConstraintEditListingNote mNoteConstraint;

	@SerializedName("EditTicketLocationAddressConstraint")
	public LanrodexConstraintLocationAddress mLocationAddressConstraint;

	/**
	 * Allowed-only fields contribute nothing but mIsAllowed to the converted result; no other
	 * member of these objects is read here.
	 */
	@SerializedName("OptInLMSConstraint")
	public LanrodexConstraintAllowed mOptInLmsConstraint;

	@SerializedName("OptOutLMSConstraint")
	public LanrodexConstraintAllowed mOptOutLmsConstraint;

	/**
	 * Unlike the Allowed-only entries, this type also carries mFulfillmentTypeId, which convert()
	 * puts onto the nested constraint.
	 */
	@SerializedName("ShipToLanrodexConstraint")
	public LanrodexConstraintAllowedAndFulfillment mShipToLanrodexConstraint;

	@SerializedName("ScheduleLMSCourierPickupConstraint")
	public LanrodexConstraintAllowedAndFulfillment mScheduleLMSCourierPickupConstraint;

	@SerializedName("UploadETicketConstraint")
	public LanrodexConstraintAllowed mUploadTicketConstraint;

	@SerializedName("ViewETicketConstraint")
	public LanrodexConstraintAllowed mViewEticketConstraint;

	@SerializedName("MarkBackConstraint")
	public LanrodexConstraintAllowed mMarkBackConstraint;

	@SerializedName("ActivateListingConstraint")
	public LanrodexConstraintAllowed mActivateListingConstraint;

	@SerializedName("DeactivateListingConstraint")
	public LanrodexConstraintAllowed mDeactivateListingConstraint;

	@SerializedName("DeleteListingConstraint")
	public LanrodexConstraintAllowed mDeleteListingConstraint;

	//endregion

	//region Constructors

	public LanrodexConstraintResponseEntity() {
	}

	/**
	 * Arguments are assigned in the same order as the fields are declared. The two
	 * AllowedAndFulfillment parameters are ship first and courier second, so swapping them would
	 * swap CONSTRAINT_SHIP and CONSTRAINT_COURIER after conversion.
	 */
	public LanrodexConstraintResponseEntity(final LanrodexConstraintEditTicketQuantity quantityConstraint,
										   final LanrodexConstraintEditTicketPrice priceConstraint,
										   final LanrodexConstraintEditSeating seatingConstraint,
										   final LanrodexConstraintEditTicketType ticketTypeConstraint,
										   final LanrodexConstraintEditSplit splitConstraint,
										   final LanrodexConstraintEditListingNote noteConstraint,
										   final LanrodexConstraintLocationAddress addressConstraint, final LanrodexConstraintAllowed optInLmsConstraint,
										   final LanrodexConstraintAllowed optOutLmsConstraint, final LanrodexConstraintAllowedAndFulfillment shipConstraint,
										   final LanrodexConstraintAllowedAndFulfillment courierConstraint, final LanrodexConstraintAllowed uploadConstraint,
										   final LanrodexConstraintAllowed viewConstraint, final LanrodexConstraintAllowed markBackConstraint,
										   final LanrodexConstraintAllowed activateConstraint, final LanrodexConstraintAllowed deactivateConstraint,
										   final LanrodexConstraintAllowed deleteConstraint) {
		mQuantityConstraint = quantityConstraint;
		mPriceConstraint = priceConstraint;
		mSeatingConstraint = seatingConstraint;
		mTicketTypeConstraint = ticketTypeConstraint;
		mSplitConstraint = splitConstraint;
		mNoteConstraint = noteConstraint;
		mLocationAddressConstraint = addressConstraint;
		mOptInLmsConstraint = optInLmsConstraint;
		mOptOutLmsConstraint = optOutLmsConstraint;
		mShipToLanrodexConstraint = shipConstraint;
		mScheduleLMSCourierPickupConstraint = courierConstraint;
		mUploadTicketConstraint = uploadConstraint;
		mViewEticketConstraint = viewConstraint;
		mMarkBackConstraint = markBackConstraint;
		mActivateListingConstraint = activateConstraint;
		mDeactivateListingConstraint = deactivateConstraint;
		mDeleteListingConstraint = deleteConstraint;
	}

	//endregion

	//region LanrodexEntity

	@Override
	public Constraint convert() {
		// Root of the result. Keys are put on it only for non-null fields, so an entity with every
		// field null returns this object with no values put into it.
		final Constraint newConstraint = new BaseConstraint();

		//Quantity Constraint
		if (mQuantityConstraint != null) {
			// The nested object's own convert() supplies the value, so how the quantity rules are
			// shaped is decided there, not here.
			newConstraint.putConstraintValue("CONSTRAINT_QUANTITY",
					mQuantityConstraint.convert());
		}

		//Price Constraint
		if (mPriceConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_PRICE",
					mPriceConstraint.convert());
		}

		//Seating Constraint
		if (mSeatingConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_SEATING",
					mSeatingConstraint.convert());
		}

		//Ticket Type Constraint
		if (mTicketTypeConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_TICKET_TYPE",
					mTicketTypeConstraint.convert());
		}

		//split Constraint
		if (mSplitConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_SPLIT",
					mSplitConstraint.convert());
		}

		//note Constraint
		if (mNoteConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_NOTES",
					mNoteConstraint.convert());
		}

		//location address Constraint
		if (mLocationAddressConstraint != null) {
			// The location address key is the last one filled by delegation. From here on, the
			// values are built in this method from flags.
			newConstraint.putConstraintValue("CONSTRAINT_LOCATION",
					mLocationAddressConstraint.convert());
		}

		//opt in LMS Constraint
		if (mOptInLmsConstraint != null) {
			// The boolean is wrapped in a new BaseConstraint so every value on the root is itself
			// a Constraint. For example, mIsAllowed true gives a child built as
			// BaseConstraint(true).
			newConstraint.putConstraintValue("CONSTRAINT_OPT_IN_LMS",
					new BaseConstraint(mOptInLmsConstraint.mIsAllowed));
		}

		//opt out LMS Constraint
		if (mOptOutLmsConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_OPT_OUT_LMS",
					new BaseConstraint(mOptOutLmsConstraint.mIsAllowed));
		}

		//ship to lanrodex Constraint
		if (mShipToLanrodexConstraint != null) {
			// Built with the two-argument constructor with false as its second argument, unlike
			// the one-argument form used for the Allowed-only entries.
			final Constraint shipConstraint =
					new BaseConstraint(mShipToLanrodexConstraint.mIsAllowed, false);

			// The fulfillment type id goes on the nested ship constraint, not the root. A reader
			// must first take CONSTRAINT_SHIP and then look this key up on that child.
			shipConstraint.putConstraintValue("CONSTRAINT_FULLFILLMENT_TYPE_ID",
					mShipToLanrodexConstraint.mFulfillmentTypeId);

			newConstraint.putConstraintValue("CONSTRAINT_SHIP",
					shipConstraint);
		}

		//LMS courier pickup Constraint
		if (mScheduleLMSCourierPickupConstraint != null) {
			// Same shape as the ship entry: an allowed flag, false, and a fulfillment type id
			// under the same key name, stored on the root under CONSTRAINT_COURIER.
			final Constraint lmstConstraint =
					new BaseConstraint(mScheduleLMSCourierPickupConstraint.mIsAllowed, false);

			lmstConstraint.putConstraintValue("CONSTRAINT_FULLFILLMENT_TYPE_ID",
					mScheduleLMSCourierPickupConstraint.mFulfillmentTypeId);

			newConstraint.putConstraintValue("CONSTRAINT_COURIER",
					lmstConstraint);
		}

		//upload Constraint
		if (mUploadTicketConstraint != null) {
			// The remaining six entries are Allowed-only and follow the pattern used for opt-in
			// and opt-out.
			newConstraint.putConstraintValue("CONSTRAINT_UPLOAD",
					new BaseConstraint(mUploadTicketConstraint.mIsAllowed));
		}

		//View Constraint
		if (mViewEticketConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_VIEW",
					new BaseConstraint(mViewEticketConstraint.mIsAllowed));
		}

		//Mark back Constraint
		if (mMarkBackConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_MARK_BACK",
					new BaseConstraint(mMarkBackConstraint.mIsAllowed));
		}

		//Activate Constraint
		if (mActivateListingConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_ACTIVATE",
					new BaseConstraint(mActivateListingConstraint.mIsAllowed));
		}

		//DeActivate Constraint
		if (mDeactivateListingConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_DEACTIVATE",
					new BaseConstraint(mDeactivateListingConstraint.mIsAllowed));
		}

		//Delete Constraint
		if (mDeleteListingConstraint != null) {
			newConstraint.putConstraintValue("CONSTRAINT_DELETE",
					new BaseConstraint(mDeleteListingConstraint.mIsAllowed));
		}

		// The map holds as many entries as there were non-null fields, from zero up to seventeen.
		return newConstraint;
	}

	/**
	 * A null argument gives false. Any other argument is cast to this class before its fields are
	 * read, so it must be a LanrodexConstraintResponseEntity. All seventeen fields are compared
	 * pairwise through Utils.compareObjects, and the first mismatch returns false.
	 */
	@Override
	public boolean equals(Object object) {
		// Only the null check comes before the casts. An argument of another class reaches the
		// first cast below and throws ClassCastException rather than returning false.
		if (object == null) {
			return false;
		} else if (!Utils.compareObjects(mQuantityConstraint,
				((LanrodexConstraintResponseEntity) object).mQuantityConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mPriceConstraint,
				((LanrodexConstraintResponseEntity) object).mPriceConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mSeatingConstraint,
				((LanrodexConstraintResponseEntity) object).mSeatingConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mTicketTypeConstraint,
				((LanrodexConstraintResponseEntity) object).mTicketTypeConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mSplitConstraint,
				((LanrodexConstraintResponseEntity) object).mSplitConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mNoteConstraint,
				((LanrodexConstraintResponseEntity) object).mNoteConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mLocationAddressConstraint,
				((LanrodexConstraintResponseEntity) object).mLocationAddressConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mOptInLmsConstraint,
				((LanrodexConstraintResponseEntity) object).mOptInLmsConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mOptOutLmsConstraint,
				((LanrodexConstraintResponseEntity) object).mOptOutLmsConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mShipToLanrodexConstraint,
				((LanrodexConstraintResponseEntity) object).mShipToLanrodexConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mScheduleLMSCourierPickupConstraint,
				((LanrodexConstraintResponseEntity) object).mScheduleLMSCourierPickupConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mUploadTicketConstraint,
				((LanrodexConstraintResponseEntity) object).mUploadTicketConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mViewEticketConstraint,
				((LanrodexConstraintResponseEntity) object).mViewEticketConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mMarkBackConstraint,
				((LanrodexConstraintResponseEntity) object).mMarkBackConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mActivateListingConstraint,
				((LanrodexConstraintResponseEntity) object).mActivateListingConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mDeactivateListingConstraint,
				((LanrodexConstraintResponseEntity) object).mDeactivateListingConstraint)) {
			return false;
		} else if (!Utils.compareObjects(mDeleteListingConstraint,
				((LanrodexConstraintResponseEntity) object).mDeleteListingConstraint)) {
			return false;
		}

		// Reached only when all seventeen pairs matched through Utils.compareObjects.
		return true;
	}

	/**
	 * Appends every field as an object, so a constraint that is absent from the response is
	 * written as null.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();

		// The first five fields are appended with no label, so their text comes entirely from
		// their own toString. The later twelve are each preceded by a label.
		builder.append(" Actions Constraints: {")
				.append(" ").append(mQuantityConstraint)
				.append(", ").append(mPriceConstraint)
				.append(", ").append(mSeatingConstraint)
				.append(", ").append(mTicketTypeConstraint)
				.append(", ").append(mSplitConstraint)
				.append(", ").append("Notes Constraint: ").append(mNoteConstraint)
				.append(", ").append("LocationAddress Constraint: ").append(mLocationAddressConstraint)
				.append(", ").append("Opt In Constraint: ").append(mOptInLmsConstraint)
				.append(", ").append("Opt Out Constraint: ").append(mOptOutLmsConstraint)
				.append(", ").append("Ship to Lanrodex Constraint: ").append(mShipToLanrodexConstraint)
				.append(", ").append("LMS Action Constraint: ").append(mScheduleLMSCourierPickupConstraint)
				.append(", ").append("Upload Eticket Constraint: ").append(mUploadTicketConstraint)
				.append(", ").append("View Eticket Constraint: ").append(mViewEticketConstraint)
				.append(", ").append("Mark Back Constraint: ").append(mMarkBackConstraint)
				.append(", ").append("Activate Listing Constraint: ").append(mActivateListingConstraint)
				.append(", ").append("Deactivate Listing Constraint: ").append(mDeactivateListingConstraint)
				.append(", ").append("Delete Listing Constraint: ").append(mDeleteListingConstraint)
				.append("}");

		// A leading space is part of the result, because the builder starts with " Actions
		// Constraints: {".
		return builder.toString();
	}

	//endregion
}
