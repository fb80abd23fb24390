package com.lanrodex.pluginlib.workflow;

/**
 * The enum of countable tasks for listing creation.
 */
public enum TaskKey {
    /**
     * Constants are compared by reference in TaskStatus.equals, so each one must stand for exactly
     * one task.
     */
    UPDATE_LISTING_TASK, CREATE_LISTING_TASK, SELECT_EVENT,

    // Ticket details
    TICKET_DETAILS, PRICE_DETAILS, OTHER_INFORMATION,
    OPT_INS,
    TICKET_TYPE,
    SEATING,
    SECTION, ROW, SEAT,
    QUANTITY, SPLITS,

    // Price details
    CURRENCY, WEBSITE_PRICE, PROCEEDS,

    // Other information
    LISTING_NOTES,

    COST,
    FACE_VALUE,

    MAX_DISPLAY_QUANTITY,
    TICKET_LOCATION_ADDRESS,

    // Opt ins
    PUBLISH_OPTIN, LMS_OPTIN,

    // Pick-up
    SELECT_ADDRESS, SELECT_CARRIER, SELECT_TIME_WINDOW;
}
