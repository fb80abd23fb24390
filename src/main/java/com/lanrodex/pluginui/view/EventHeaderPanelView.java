/*
 * Displays an event's name, venue and date as a view model driven by an injected presenter
 * qualified with EventHeaderPanel. Each constructor injects through the application context, hands
 * this view to the presenter, then inflates the layout and starts the presenter. Injection and
 * presenter calls are skipped in the layout editor. After that, the presenter fills the text views
 * through the setters.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.EventHeaderPanel;
import com.lanrodex.pluginlib.viewmodel.EventHeaderPanelViewModel;
import com.lanrodex.pluginui.R;

import javax.inject.Inject;

public class EventHeaderPanelView extends LinearLayout implements EventHeaderPanelViewModel {

    @EventHeaderPanel
    @Inject
    Presenter mPresenter;

    TextView mDateView;
    TextView mEventNameView;
    TextView mVenueNameView;

    String mVenueName;
    String mEventName;
    String mDate;
    String mTicketInfo;

    public EventHeaderPanelView(final Context context) {
        super(context);
        // The application object must implement Injector, or this cast fails during construction.
        if(!isInEditMode()) {
            ((Injector)getContext().getApplicationContext()).inject(this);
            // The presenter receives this view before init inflates the layout, which is why each
            // setter checks its text view for null.
            mPresenter.setViewModel(this);
        }
        init();
    }

    public EventHeaderPanelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            ((Injector)getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }
        init();
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getViewId() {
        return getId();
    }

    @Override
    public void setEventName(final String eventName) {
        mEventName = eventName;
        if (mEventNameView != null) {
            mEventNameView.setText(mEventName);
        }
    }

    @Override
    public void setVenueName(final String venueName) {
        mVenueName = venueName;
        if (mVenueNameView != null) {
            mVenueNameView.setText(mVenueName);
        }
    }

    @Override
    public void setEventDate(final String eventDate) {
        mDate = eventDate;
        if (mDateView != null) {
            mDateView.setText(mDate);
        }
    }

    /**
     * Only the inner eventPanel view changes state. super.setEnabled is not called, so this
     * layout's own enabled flag stays as it was.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        findViewById(R.id.eventPanel).setEnabled(enabled);
    }

    private void init() {
        final LayoutInflater mInflater = (LayoutInflater)getContext()
                .getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.details_event, this, true);

        mEventNameView = (TextView)findViewById(R.id.event_name);
        mVenueNameView = (TextView)findViewById(R.id.venue_name);
        mDateView = (TextView)findViewById(R.id.eventDate);

        // Started after the child views are looked up, so text the presenter sets from here on
        // reaches them.
        if(!isInEditMode()) {
            mPresenter.start();
        }
    }
}
