/*
 * Produces three suggested prices for a listing from an event's ticket classes: its own section's
 * price, the lowest price in its ticket class, and the lowest in the whole event.
 * findCheapestTickets first fills in a missing class id (0) from the section name, then adds the
 * three strategies with ids 1, 2 and 3, each labelled by a localized string from the context. A
 * strategy that finds no matching price gets 0.00.
 */
package com.lanrodex.account.core.utils;

import android.content.Context;

import com.lanrodex.account.core.R;
import com.lanrodex.pluginlib.model.NetworkListingStrategy;
import com.lanrodex.pluginlib.model.NetworkListingStrategyList;
import com.lanrodex.pluginlib.model.SectionPrice;
import com.lanrodex.pluginlib.model.TicketClass;
import com.lanrodex.pluginlib.model.TicketClassList;

import java.math.BigDecimal;
import java.util.Iterator;

public class CheapestTicketFinder {
	Context mContext;

	public CheapestTicketFinder(Context context) {
		mContext = context;
	}

	public NetworkListingStrategyList findCheapestTickets(TicketClassList ticketClassList, int ticketClass, String section) {
		// A listing not yet made has no ticket class (0): it takes the class its section is priced under.
		for (TicketClass item : ticketClassList) {
			for (SectionPrice sectionPrice : item.getSectionPriceList()) {
				// Once ticketClass is non-zero the check fails, so the first class listing the
				// section wins: section "A" in classes 4 and 7 gives 4. With no match it stays 0.
				if (ticketClass == 0 && sectionPrice.getName().equals(section)) {
					ticketClass = item.getTicketClassId();
				}
			}
		}
		// The list order is section, then ticket class, then event.
		NetworkListingStrategyList strategyList = new NetworkListingStrategyList();
		strategyList.add(findCheapestInSection(ticketClassList, ticketClass, section));
		strategyList.add(findCheapestInTicketClass(ticketClassList, ticketClass));
		strategyList.add(findCheapestInEvent(ticketClassList));
		return strategyList;
	}

	private NetworkListingStrategy findCheapestInSection(TicketClassList ticketClassList, int ticketClass, String section) {
		NetworkListingStrategy strategy = new NetworkListingStrategy();
		strategy.setId(1);
		strategy.setLabel(mContext.getString(R.string.cheapest_in_section));
		// This preset 0.00 is returned when the class has no section with the given name.
		strategy.setValue(new BigDecimal("0.00"));
		SectionPrice sectionPrice;
		for (TicketClass item : ticketClassList) {
			if (item.getTicketClassId() == ticketClass) {
				for (Iterator<SectionPrice> iterator = item.getSectionPriceList().iterator(); iterator.hasNext(); ) {
					sectionPrice = iterator.next();
					if (sectionPrice.getName().equals(section)) {
						// The first matching section wins
						strategy.setValue(sectionPrice.mPrice);
						return strategy;
					}
				}
			}
		}
		return strategy;
	}

	private NetworkListingStrategy findCheapestInTicketClass(TicketClassList ticketClassList, int ticketClass) {
		NetworkListingStrategy strategy = new NetworkListingStrategy();
		strategy.setId(2);
		strategy.setLabel(mContext.getString(R.string.cheapest_in_ticket_class));
		BigDecimal cheapest = null;
		for (TicketClass item : ticketClassList) {
			if (item.getTicketClassId() == ticketClass) {
				for (SectionPrice sectionPrice : item.getSectionPriceList()) {
					// Strictly-lower comparison keeps the earlier price on ties; compareTo ignores
					// scale, so 9.0 and 9.00 tie. Prices 12.50, 9.00, 9.0 give 9.00.
					if (cheapest == null || sectionPrice.mPrice.compareTo(cheapest) == -1) {
						cheapest = sectionPrice.mPrice;
					}
				}
			}
		}

		if (cheapest == null) {
			strategy.setValue(new BigDecimal("0.00"));
		} else {
			strategy.setValue(cheapest);
		}

		return strategy;
	}

	private NetworkListingStrategy findCheapestInEvent(TicketClassList ticketClassList) {
		NetworkListingStrategy strategy = new NetworkListingStrategy();
		strategy.setId(3);
		strategy.setLabel(mContext.getString(R.string.cheapest_in_event));
		BigDecimal cheapest = null;
		for (TicketClass item : ticketClassList) {
			for (SectionPrice sectionPrice : item.getSectionPriceList()) {
				// Compared as doubles rather than with compareTo; equal values keep the first one
				// seen.
				if (cheapest == null || sectionPrice.mPrice.doubleValue() < cheapest.doubleValue()) {
					cheapest = sectionPrice.mPrice;
				}
			}
		}

		if (cheapest == null) {
			strategy.setValue(new BigDecimal("0.00"));
		} else {
			strategy.setValue(cheapest);
		}

		return strategy;
	}
}
