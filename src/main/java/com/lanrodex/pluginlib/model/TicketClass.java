/*
 * Links a ticket class id to its section price list. equals compares both, and toString prints the
 * id plus the sections when they are present.
 */
package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.utils.Utils;

public class TicketClass {
    public int mTicketClassId;
    public SectionPriceList mSectionPriceList;

    public TicketClass() {

    }

    public TicketClass(int ticketClassId, SectionPriceList sectionPriceList) {
        this.mTicketClassId = ticketClassId;
        this.mSectionPriceList = sectionPriceList;
    }

    public int getTicketClassId() {
        return mTicketClassId;
    }

    public SectionPriceList getSectionPriceList() {
        return mSectionPriceList;
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;

        if (object != null) {
            isEqual = true;

            // The other side is read through its getters, and the id and the list must both match.
            // The list comparison is left to Utils.compareObjects.
            if (this.mTicketClassId != ((TicketClass) object).getTicketClassId()) {
                isEqual = false;
            } else if (!Utils.compareObjects(this.mSectionPriceList, ((TicketClass) object).getSectionPriceList())) {
                isEqual = false;
            }
        }

        return isEqual;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("TicketClass{");
        stringBuilder.append(" Id:: ").append(this.mTicketClassId);

        // A null price list is left out, which gives just "TicketClass{ Id:: 4}".
        if (this.mSectionPriceList != null) {
            stringBuilder.append(", Sections: ").append(this.mSectionPriceList.toString());
        }

        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
