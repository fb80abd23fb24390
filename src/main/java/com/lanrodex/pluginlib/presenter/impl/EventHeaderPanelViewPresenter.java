package com.lanrodex.pluginlib.presenter.impl;

import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.presenter.EventHeaderPanelPresenter;
import com.lanrodex.pluginlib.viewmodel.EventHeaderPanelViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;

import java.text.SimpleDateFormat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter - pulls data from an Event model object and notifies a viewmodel to be populated consequently
 */
public class EventHeaderPanelViewPresenter implements EventHeaderPanelPresenter {
    private EventHeaderPanelViewModel mViewModel;
    private Event mEvent;

    @Override
    public void start() {
        // populate with any event already set
        populate();
    }

    @Override
    public void finish() {

    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        mViewModel = (EventHeaderPanelViewModel) viewModel;
    }

    @Override
    public void setEvent(Event event) {
        mEvent = event;
        // The redraw is posted to the main thread, so setEvent may be called from any thread.
        // mEvent is assigned first so the posted populate reads the new event.
        Observable.just(event)
                // Observe on the main thread to update the UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object s) {
                        populate();
                    }
                });
    }

    /**
     * Populates the form fields. Will only populate fields where data is present in
     * the Event object
     */
    private void populate() {
        if (mEvent != null) {
            setEventName();
            setVenueName();
            setEventDate();
        }

    }

    private void setEventName() {
        if (mEvent.getEventName() != null) {
            mViewModel.setEventName(mEvent.getEventName());
        }
    }

    /**
     * Joins name and city with a comma only when both exist. Name and city give "Name, City", a
     * city alone gives just the city, and no venue gives an empty string.
     */
    private void setVenueName() {
        StringBuilder value = new StringBuilder();
        if (mEvent.getVenue() != null) {
            if (mEvent.getVenue().mName != null) {
                value.append(mEvent.getVenue().mName);
            }
            if (mEvent.getVenue().mCity != null) {
                if (value.length() > 0) {
                    value.append(", ");
                }
                value.append(mEvent.getVenue().mCity);
            }
        }
        mViewModel.setVenueName(value.toString());
    }

    private void setEventDate() {
        if (mEvent.getEventStartDate() != null) {
            // HH is the hour in the 0-23 range, so midnight shows as 00:00. The month name follows
            // the default locale.
            mViewModel.setEventDate(new SimpleDateFormat("d MMM yyyy, HH:mm").format(mEvent.getEventStartDate()));
        } else {
            mViewModel.setEventDate("");
        }
    }

}
