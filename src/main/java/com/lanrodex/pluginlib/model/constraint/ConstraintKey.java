/*
 * Defines string keys prefixed CONSTRAINT_, grouped by comments into generic keys, one key per
 * kind of constraint, and settings for ship, seating, quantity and price constraints. The
 * constants are plain Strings, the same type as the keys taken by BaseConstraint's
 * putConstraintValue and its value getters.
 */
package com.lanrodex.pluginlib.model.constraint;

public class ConstraintKey {

    // Generic
    public static final String ID = "CONSTRAINT_ID";
    public static final String NAME = "CONSTRAINT_NAME";
    public static final String REGEX_PATTERN = "CONSTRAINT_REGEX_PATTERN";

    /**
     * Each key below names one kind of constraint. They differ only by their string values, which
     * must stay distinct for map lookups to tell them apart.
     */
    public static final String SPECULATIVE = "CONSTRAINT_SPECULATIVE";
    public static final String ACTIVATE_CONSTRAINT = "CONSTRAINT_ACTIVATE";
    public static final String DEACTIVATE_CONSTRAINT = "CONSTRAINT_DEACTIVATE";
    public static final String DELETE_CONSTRAINT = "CONSTRAINT_DELETE";

    public static final String SHIP_CONSTRAINT = "CONSTRAINT_SHIP";
    public static final String LOCATION_CONSTRAINT = "CONSTRAINT_LOCATION";
    public static final String SPLIT_CONSTRAINT = "CONSTRAINT_SPLIT";
    public static final String SEATING_CONSTRAINT = "CONSTRAINT_SEATING";
    public static final String SEATING_MODEL = "CONSTRAINT_SEATING_MODEL";
    public static final String PRICE_CONSTRAINT = "CONSTRAINT_PRICE";
    public static final String COURIER_CONSTRAINT = "CONSTRAINT_COURIER";
    public static final String MARK_BACK_CONSTRAINT = "CONSTRAINT_MARK_BACK";
    public static final String QUANTITY_CONSTRAINT = "CONSTRAINT_QUANTITY";
    public static final String OPT_IN_LMS_CONSTRAINT = "CONSTRAINT_OPT_IN_LMS";
    public static final String OPT_OUT_LMS_CONSTRAINT = "CONSTRAINT_OPT_OUT_LMS";
    public static final String NOTES_CONSTRAINT = "CONSTRAINT_NOTES";
    public static final String TICKET_TYPE_CONSTRAINT = "CONSTRAINT_TICKET_TYPE";
    public static final String UPLOAD_CONSTRAINT = "CONSTRAINT_UPLOAD";
    public static final String VIEW_CONSTRAINT = "CONSTRAINT_VIEW";

    // Ship
    public static final String FULLFILMENT_TYPE_ID = "CONSTRAINT_FULLFILLMENT_TYPE_ID";

    // Seating
    public static final String SEATING_SEAT_REQUIRED = "CONSTRAINT_SEATING_SEAT_REQUIRED";

    // Quantity
    public static final String MIN_QUANTITY = "CONSTRAINT_MIN_QUANTITY";
    /**
     * When read back through getConstraintIntValue, a quantity bound under these keys is returned
     * only if it was stored as an Integer; otherwise the result is null.
     */
    public static final String MAX_QUANTITY = "CONSTRAINT_MAX_QUANTITY";

    // Price
    public static final String MIN_VALUE = "CONSTRAINT_MIN_VALUE";
    /**
     * getContraintBigDecimalValue likewise returns these price bounds only when they were stored
     * as BigDecimal, and null otherwise.
     */
    public static final String MAX_VALUE = "CONSTRAINT_MAX_VALUE";

}
