/*
 * Carries a notification message together with an event id, a transaction id and a quantity, all
 * freely readable and writable.
 */
package com.lanrodex.pluginlib.entity;

public class NotificationEntity {

    private String mMessage;
    private int mEventId;
    private int mTransactionId;
    private int mQuantity;

    /**
     * Leaves the message null and all three numbers at zero until the setters run.
     */
    public NotificationEntity() {

    }

    /**
     * Sets all four fields at once, with no range checks on the integers.
     */
    public NotificationEntity(String message, int eventId, int transactionId, int quantity) {

        this.mMessage = message;
        this.mEventId = eventId;
        this.mTransactionId = transactionId;
        this.mQuantity = quantity;

    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public int getEventId() {
        return mEventId;
    }

    public void setEventId(int eventId) {
        this.mEventId = eventId;
    }

    public int getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(int transactionId) {
        this.mTransactionId = transactionId;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
    }

}
