/*
 * Gives each self-service action kind an integer key and builds a fresh workflow object for it.
 * getActionProcess switches on that key, so any key used by a constant needs a matching case there
 * or the kind yields no workflow.
 */
package com.lanrodex.account.core.workflow;

public enum ActionType {
    CONFIRM(11),
    REJECT(12),
    ENTER_TRACKING_NUMBER(17),
    VIEW_BUYER_ADDRESS(16),
    DROPOFF_INSTRUCTIONS(20),
    DELIVERY_INSTRUCTIONS(18),
    TRACK_SHIPMENT(33),
    COURIER_DETAILS(8),
    COURIER_OPTIONS(9),
    BOOK_COURIER(10),
    VIEW_E_TICKETS(34);


    /**
     * Package-private key, set only by the constructor and read only by the switch in
     * getActionProcess.
     */
    int mKey;

    ActionType(int key) {
        mKey = key;
    }

    /**
     * Builds a new instance on each call, so callers never share validation state between actions.
     * For example, REJECT carries 12 and so yields a ReportActionProcess, while COURIER_DETAILS
     * carries 8 and yields a CourierDetailsProcess. Every constant declared above has a case, so
     * null comes back only for a key that has no case.
     */
    public BaseActionProcess getActionProcess() {
        BaseActionProcess process = null;

        // Case order does not matter here; each key appears once and breaks straight out.
        switch (mKey) {

            case 11:
                process = new ConfirmActionProcess();
                break;
            case 12:
                process = new ReportActionProcess();
                break;
            case 16:
                process = new ViewBuyerAddressActionProcess();
                break;
            case 17:
                process = new EnterTrackingNumberActionProcess();
                break;
            case 18:
                process = new ViewDeliveryInstructionProcess();
                break;
            case 20:
                process = new ViewDropoffInstructionProcess();
                break;
            case 33:
                process = new TrackShipmentProcess();
                break;
            case 8:
                process = new CourierDetailsProcess();
                break;
            case 9:
                process = new CourierOptionsProcess();
                break;
            case 10:
                process = new BookCourierProcess();
                break;
            case 34:
                //etickets
                process = new ViewETicketsProcess();
                break;

        }

        return process;
    }
}
