/*
 * Applies one listing-level Constraint to the form items kept in a map keyed by TaskKey. Its named
 * values hold sub-constraints for quantity, price, seating, location, ticket type, splits, notes
 * and opt-ins. parse puts each sub-constraint on its item, copies the enabled and required flags
 * onto most items, and emits CONSTRAINT on each item's update observable so subscribers see the
 * change. The map is changed in place and also returned. Separately, the class turns section and
 * row constraints into EditableViewData rows for the view builder, and finds the row constraint
 * for a chosen section.
 */
package com.lanrodex.pluginlib.form.networklisting;

import com.lanrodex.pluginlib.form.FormItemLabelMeta;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.model.constraint.BaseConstraint;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.workflow.Constraint;
import com.lanrodex.pluginlib.workflow.TaskKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListingConstraintParser {
    private static final String TAG = "LISTING CONSTRAINT PARSER";

    /**
     * The listing constraint must hold Constraint values under CONSTRAINT_PRICE,
     * CONSTRAINT_SEATING, CONSTRAINT_LOCATION, CONSTRAINT_TICKET_TYPE, CONSTRAINT_SPLIT and
     * CONSTRAINT_NOTES. The map must hold items for both prices, currency, section, row, seat,
     * cost, face value, ticket location, ticket type, splits and notes. If any of these is
     * missing, a NullPointerException is thrown partway through and the items updated before it
     * keep their changes.
     */
    public Map<TaskKey, FormItemLabelMeta> parse(Map<TaskKey, FormItemLabelMeta> formItems,
            Constraint data) {
        return updateFormItemConstraints(formItems, data);
    }

    /**
     * Returns a fresh BaseConstraint(true, false) unless the section named by selection has more
     * than one row entry. In that case it returns that section's own row constraint, marked
     * required and enabled. Those flags are set on the object stored inside data, not on a copy.
     * Sections with null data are skipped, and a matching section with null row data lets the
     * search continue. For example, a section holding rows A and B returns its row constraint,
     * while a section holding only row A returns the fresh constraint.
     */
    public Constraint getRowConstraintForSection(Constraint data, String selection) {
        Constraint constraint = new BaseConstraint(true, false);

        if (selection == null) {
            return constraint;
        }

        List<Constraint> sectionConstraints = (List<Constraint>) data.getData();

        if (sectionConstraints == null || sectionConstraints.size() < 1) {
            return constraint;
        }

        for (Constraint con : sectionConstraints) {
            if (con.getData() == null) {

            } else {
                Object name = con.getConstraintValue("CONSTRAINT_NAME");

                if (name.equals(selection)) {
                    List<Constraint> rowConstraints = (List<Constraint>) ((Constraint) con.getData()).getData();

                    if (rowConstraints == null) {
                        continue;
                    } else if (rowConstraints.size() <= 1) {
                        return constraint;
                    } else {
                        constraint = (Constraint) con.getData();
                        constraint.setRequired(true);
                        constraint.setEnabled(true);
                        return constraint;
                    }
                }
            }
        }

        return constraint;
    }

    /**
     * Returns an empty list, never null, when the constraint or its data is null or the list is
     * empty. The view builder relies on this to fall back to a text field. Otherwise each entry's
     * Integer CONSTRAINT_ID becomes the row id, and its CONSTRAINT_NAME is both the label and the
     * value.
     */
    public List<EditableViewData> getSectionViewData(Constraint constraint) {
        List<EditableViewData> data = new ArrayList<EditableViewData>();

        if (constraint == null || constraint.getData() == null) {
            return data;
        }

        List<Constraint> viewDataConstraints = (List<Constraint>) constraint.getData();
        if (viewDataConstraints.size() < 1) {
            return data;
        }

        for(Constraint con : viewDataConstraints) {
            data.add(new EditableViewData(((Integer)con.getConstraintValue("CONSTRAINT_ID")).intValue(),
                    (String)con.getConstraintValue("CONSTRAINT_NAME"),
                    con.getConstraintValue("CONSTRAINT_NAME")));
        }
        return data;
    }

    /**
     * Maps rows the same way as sections, but any data that is not a List, including null, gives
     * an empty list.
     */
    public List<EditableViewData> getRowViewData(Constraint constraint) {
        List<EditableViewData> data = new ArrayList<EditableViewData>();

        if (constraint == null || (!(constraint.getData() instanceof List))) {
            return data;
        }

        List<Constraint> rowConstraints = (List<Constraint>) constraint.getData();

        for(Constraint con : rowConstraints) {
            data.add(new EditableViewData(((Integer)con.getConstraintValue("CONSTRAINT_ID")).intValue(),
                    (String)con.getConstraintValue("CONSTRAINT_NAME"),
                    con.getConstraintValue("CONSTRAINT_NAME")));
        }

        return data;
    }

    /**
     * Copies both flags onto the item before emitting CONSTRAINT, so subscribers read the new
     * state. A null constraint or a null item throws NullPointerException.
     */
    private void updateEnabledRequired(Constraint constraint, FormItemLabelMeta formItem) {
        formItem.setIsEnabled(constraint.isEnabled());
        formItem.setIsRequired(constraint.isRequired());
        formItem.getUpdateObservable().onNext(FormItemLabelMeta.CONSTRAINT);
    }

    /**
     * Applies the listing constraint data to the matching form items.
     */
    @SuppressWarnings("unchecked")
    private Map<TaskKey, FormItemLabelMeta> updateFormItemConstraints(Map<TaskKey, FormItemLabelMeta> formItemMetaData,
            Constraint constraint) {

        setQuantityConstraint(formItemMetaData, constraint);

        // The price sub-constraint is made enabled and required before it is shared, so website
        // price and proceeds both take these flags.
        Constraint priceConstraint = (Constraint) constraint.getConstraintValue("CONSTRAINT_PRICE");
        priceConstraint.setEnabled(true);
        priceConstraint.setRequired(true);
        setPriceConstraints(formItemMetaData, priceConstraint);

        updateEnabledRequired(priceConstraint, formItemMetaData.get(TaskKey.WEBSITE_PRICE));
        updateEnabledRequired(priceConstraint, formItemMetaData.get(TaskKey.PROCEEDS));

        // The currency list is the price constraint's data, so wrap it in a new Constraint object.
        Constraint currencyConstraint = new BaseConstraint(true, true);
        currencyConstraint.setData(((Constraint)constraint.getConstraintValue("CONSTRAINT_PRICE")).getData());
        formItemMetaData.get(TaskKey.CURRENCY).setConstraints(currencyConstraint);
        updateEnabledRequired(currencyConstraint, formItemMetaData.get(TaskKey.CURRENCY));

        // The seating sub-constraint becomes the section item's constraint. The row item gets its
        // own BaseConstraint(false, false) rather than the seating row data.
        Constraint sectionConstraint = (Constraint) constraint.getConstraintValue("CONSTRAINT_SEATING");
        sectionConstraint.setEnabled(true);
        sectionConstraint.setRequired(true);
        formItemMetaData.get(TaskKey.SECTION).setConstraints(sectionConstraint);
        updateEnabledRequired(sectionConstraint, formItemMetaData.get(TaskKey.SECTION));

        formItemMetaData.get(TaskKey.ROW).setConstraints(new BaseConstraint(false, false));
        updateEnabledRequired(new BaseConstraint(false, false), formItemMetaData.get(TaskKey.ROW));
        // The seat item's second constructor flag comes from the CONSTRAINT_SEATING_SEAT_REQUIRED
        // value of the seating constraint. A new object with the same flags is built just for the
        // flag update.
        formItemMetaData.get(TaskKey.SEAT).setConstraints(new BaseConstraint(true,
                (Boolean)sectionConstraint.getConstraintValue("CONSTRAINT_SEATING_SEAT_REQUIRED")));
        updateEnabledRequired(new BaseConstraint(true,
                ((Boolean)sectionConstraint.getConstraintValue("CONSTRAINT_SEATING_SEAT_REQUIRED"))),
                formItemMetaData.get(TaskKey.SEAT));

        formItemMetaData.get(TaskKey.COST).setConstraints(new BaseConstraint(true, false));
        updateEnabledRequired(new BaseConstraint(true, false), formItemMetaData.get(TaskKey.COST));
        formItemMetaData.get(TaskKey.FACE_VALUE).setConstraints(new BaseConstraint(true, false));
        updateEnabledRequired(new BaseConstraint(true, false), formItemMetaData.get(TaskKey.FACE_VALUE));

        // ticket delivery location:
        setTIcketLocationAddressConstraint(formItemMetaData, constraint);
        // The location item's enabled and required flags come from CONSTRAINT_LOCATION.
        updateEnabledRequired((Constraint)constraint.getConstraintValue("CONSTRAINT_LOCATION"),
                formItemMetaData.get(TaskKey.TICKET_LOCATION_ADDRESS));

        updateConstraint(formItemMetaData, TaskKey.TICKET_TYPE, constraint, "CONSTRAINT_TICKET_TYPE");
        updateEnabledRequired((Constraint)constraint.getConstraintValue("CONSTRAINT_TICKET_TYPE"),
                formItemMetaData.get(TaskKey.TICKET_TYPE));

        // Splits are always required and enabled:
        Constraint splitConstraint = (Constraint)constraint.getConstraintValue("CONSTRAINT_SPLIT");
        splitConstraint.setRequired(true);
        splitConstraint.setEnabled(true);
        // The forced flags are written back under CONSTRAINT_SPLIT before updateConstraint reads
        // that key, so the splits item gets the changed object.
        constraint.putConstraintValue("CONSTRAINT_SPLIT", splitConstraint);

        updateConstraint(formItemMetaData, TaskKey.SPLITS, constraint, "CONSTRAINT_SPLIT");
        updateEnabledRequired(splitConstraint, formItemMetaData.get(TaskKey.SPLITS));

        updateConstraint(formItemMetaData, TaskKey.LISTING_NOTES, constraint, "CONSTRAINT_NOTES");
        updateEnabledRequired((Constraint)constraint.getConstraintValue("CONSTRAINT_NOTES"),
                formItemMetaData.get(TaskKey.LISTING_NOTES));

        // The two opt-in items get their constraint and a CONSTRAINT notification, but their
        // enabled and required flags are not changed here.
        updateConstraint(formItemMetaData, TaskKey.LMS_OPTIN, constraint, "CONSTRAINT_OPT_IN_LMS");

        updateConstraint(formItemMetaData, TaskKey.PUBLISH_OPTIN, constraint, "CONSTRAINT_ACTIVATE");

        return formItemMetaData;
    }

    @SuppressWarnings("unchecked")
    private void setTIcketLocationAddressConstraint(Map<TaskKey, FormItemLabelMeta> formItemMetaData,
            Constraint constraint) {
        updateConstraint(formItemMetaData,
                TaskKey.TICKET_LOCATION_ADDRESS,
                constraint,
                "CONSTRAINT_LOCATION");
    }

    /**
     * Runs only when a QUANTITY item exists. MAX_DISPLAY_QUANTITY must then exist as well, and it
     * gets the same CONSTRAINT_QUANTITY object, so both dials read the same bounds.
     */
    private void setQuantityConstraint(Map<TaskKey, FormItemLabelMeta> formItemMetaData,
            Constraint constraint) {

        if (formItemMetaData.get(TaskKey.QUANTITY) != null) {
            formItemMetaData.get(TaskKey.QUANTITY).setConstraints(
                    (Constraint) constraint.getConstraintValue("CONSTRAINT_QUANTITY"));

            updateEnabledRequired((Constraint) constraint.getConstraintValue("CONSTRAINT_QUANTITY"),
                    formItemMetaData.get(TaskKey.QUANTITY));

            formItemMetaData.get(TaskKey.MAX_DISPLAY_QUANTITY).setConstraints(
                    (Constraint) constraint.getConstraintValue("CONSTRAINT_QUANTITY"));

            updateEnabledRequired((Constraint) constraint.getConstraintValue("CONSTRAINT_QUANTITY"),
                    formItemMetaData.get(TaskKey.MAX_DISPLAY_QUANTITY));

        }
    }

    /**
     * Both price items share one constraint object. An item with no value is set to
     * CONSTRAINT_MIN_VALUE, and its toString becomes the display text, so a minimum of Double 10.0
     * shows as "10.0". An existing value is left alone, and CONSTRAINT_MIN_VALUE must be non-null
     * whenever an item has no value.
     */
    private void setPriceConstraints(Map<TaskKey, FormItemLabelMeta> formItemMetaData,
            Constraint constraint) {

        formItemMetaData.get(TaskKey.WEBSITE_PRICE).setConstraints(constraint);
        if (formItemMetaData.get(TaskKey.WEBSITE_PRICE).getValue() == null) {
            formItemMetaData.get(TaskKey.WEBSITE_PRICE).setValue(constraint.getConstraintValue("CONSTRAINT_MIN_VALUE"));
            formItemMetaData.get(TaskKey.WEBSITE_PRICE).setFormDisplayValue(constraint.getConstraintValue("CONSTRAINT_MIN_VALUE").toString());
        }

        formItemMetaData.get(TaskKey.PROCEEDS).setConstraints(constraint);
        if (formItemMetaData.get(TaskKey.PROCEEDS).getValue() == null) {
            formItemMetaData.get(TaskKey.PROCEEDS).setValue(constraint.getConstraintValue("CONSTRAINT_MIN_VALUE"));
            formItemMetaData.get(TaskKey.PROCEEDS).setFormDisplayValue(constraint.getConstraintValue("CONSTRAINT_MIN_VALUE").toString());
        }
    }

    /**
     * Returns without doing anything when the map is null or has no item for dataKey, unlike the
     * direct map lookups elsewhere in this class. The sub-constraint is stored as found, even if
     * null, and CONSTRAINT is emitted afterwards.
     */
    @SuppressWarnings("unchecked")
    private void updateConstraint(Map<TaskKey, FormItemLabelMeta> formItemMetaData,
            TaskKey dataKey,
            Constraint constraint,
            String constraintKey) {

        JLog.w(TAG, "updateConstraint for key: " + dataKey);

        if (formItemMetaData == null || formItemMetaData.get(dataKey) == null) {
            return;
        }

        formItemMetaData.get(dataKey).setConstraints((Constraint)constraint.getConstraintValue(constraintKey));
        formItemMetaData.get(dataKey).getUpdateObservable().onNext(FormItemLabelMeta.CONSTRAINT);
    }
}
