/*
 * Action value carrying a message and an address. toString skips null fields, and equals compares
 * both fields null-safely.
 */
package com.lanrodex.pluginlib.model;

public class ActionAddressResponseEntity implements ActionValueEntity {
    public String mMessage;
    public Address mAddress;

    public ActionAddressResponseEntity() {
        super();
    }

    public ActionAddressResponseEntity(String message, Address address) {
        super();
        this.mMessage = message;
        this.mAddress = address;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionAddressResponseEntity").append(" ( ");
        if (mMessage != null) {
            // Each non-null field is appended with a leading ", ". With both fields set, the
            // output reads "ActionAddressResponseEntity ( , message: m, address: a )".
            sb.append(", message: " + mMessage);
        }

        if (mAddress != null) {
            sb.append(", address: " + mAddress.toString());
        }

        sb.append(" )");

        return sb.toString();
    }

    /**
     * Two instances compare equal when their message and address are equal.
     */
    @Override
    public boolean equals(Object o) {
        // Non-matching types and null give false before any field is read.
        if (o == null || !(o instanceof ActionAddressResponseEntity)) {
            return false;
        }

        ActionAddressResponseEntity otherObj = (ActionAddressResponseEntity) o;

        // Each field matches when both sides are null or when equals() on the first returns true.
        // The address comparison uses Address.equals, which skips the address id and country name.
        return (mMessage == null ? otherObj.mMessage == null : mMessage.equals(otherObj.mMessage))
                && (mAddress == null ? otherObj.mAddress == null : mAddress.equals(otherObj.mAddress));
    }
}
