/*
 * Presenter for the market listing fragment. It covers pause and resume, two ways to seed initial
 * data (full price and seat details, or just the event and its last-minute flag) and attaching a
 * list view presenter.
 */
package com.lanrodex.pluginlib.fragment.marketlisting;

import com.lanrodex.pluginlib.presenter.Presenter;

import java.math.BigDecimal;

public interface MarketListingFragmentPresenter extends Presenter {
    void pause();

    void resume();

    void setInitialData(String eventName, int eventId, BigDecimal prevPrice, BigDecimal currentPrice, String currencyCode,
                        int quantity, String section, BigDecimal faceValue, int splitType);

    void setInitialData(String eventName, int eventId, boolean isLastMinute);

    void setListViewPresenter(Presenter presenter);
}
