/*
 * Lists self-service actions, each tagged with an integer key, and maps a key back to its
 * constant.
 */
package com.lanrodex.pluginlib.utils;

public enum SelfServiceAction {
    CONFIRM(11), REJECT(12), ENTER_TRACKING_NUMBER(17), VIEW_BUYER_ADDRESS(16),
    DROPOFF_INSTRUCTIONS(20), DELIVERY_INSTRUCTIONS(18), TRACK_SHIPMENT(33),
    VIEW_E_TICKETS(34), COURIER_DETAILS(8), COURIER_OPTIONS(9), BOOK_COURIER(10);


    private static final String TAG = "ACTION_TYPE";

    int mKey;

    private SelfServiceAction(int key){
        mKey = key;
    }

    /**
     * Matches keys by literal numbers in the switch, not by reading mKey.
     */
    public static SelfServiceAction getAction(int enumKey){

        // Stays null for any key without a case, so only the eight listed keys resolve;
        // getAction(9), for example, returns null rather than throwing.
        SelfServiceAction action = null;
        switch (enumKey){
            case 11:
                action = CONFIRM;
                break;
            case 12:
                action = REJECT;
                break;
            case 16:
                action = VIEW_BUYER_ADDRESS;
                break;
            case 17:
                action = ENTER_TRACKING_NUMBER;
                break;
            case 18:
                action = DELIVERY_INSTRUCTIONS;
                break;
            case 20:
                action = DROPOFF_INSTRUCTIONS;
                break;
            case 33:
                action = TRACK_SHIPMENT;
                break;
            case 34:
                action = VIEW_E_TICKETS;
                break;
        }

        return action;
    }
}
