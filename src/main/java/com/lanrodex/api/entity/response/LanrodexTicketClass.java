/*
 * Maps one Gson-read ticket class and its section prices to the plugin TicketClass. convert()
 * converts each LanrodexSectionPrice in list order, so the result keeps the API's section order.
 */
package com.lanrodex.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.lanrodex.api.entity.LanrodexEntity;
import com.lanrodex.api.util.Utils;
import com.lanrodex.pluginlib.model.SectionPriceList;
import com.lanrodex.pluginlib.model.TicketClass;

import java.util.List;

/**
 * One ticket class of an event's pricing, with the cheapest price of each of its sections.
 */
public class LanrodexTicketClass implements LanrodexEntity<TicketClass> {

    @SerializedName("TicketClassId")
    public int mTicketClassId;

    /**
     * Gson leaves this null when the JSON has no "Sections" array; convert() handles that case,
     * and equals treats two null lists as equal.
     */
    @SerializedName("Sections")
    public List<LanrodexSectionPrice> mSectionPrices;

    public LanrodexTicketClass() {

    }

    public LanrodexTicketClass(int ticketClassId, List<LanrodexSectionPrice> sectionPrices) {
        mTicketClassId = ticketClassId;
        mSectionPrices = sectionPrices;
    }

    /**
     * A missing "Sections" array gives an empty SectionPriceList, so the price list is never
     * null.
     */
    @Override
    public TicketClass convert() {
        SectionPriceList sectionPriceList = new SectionPriceList();
        if (mSectionPrices != null) {
            for (LanrodexSectionPrice sectionPrice : mSectionPrices) {
                sectionPriceList.add(sectionPrice.convert());
            }
        }

        return new TicketClass(mTicketClassId, sectionPriceList);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (mTicketClassId != ((LanrodexTicketClass) o).mTicketClassId) {
            return false;
        }

        // Under the List contract, list equality compares elements pairwise in order, so the same
        // sections in a different order make two ticket classes unequal.
        return Utils.compareObjects(mSectionPrices, ((LanrodexTicketClass) o).mSectionPrices);
    }

    @Override
    public String toString() {
        return "TicketClass (Id: " + mTicketClassId + " Sections: " + mSectionPrices + ")";
    }
}
