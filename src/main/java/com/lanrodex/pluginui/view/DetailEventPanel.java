/*
 * LinearLayout form item that inflates the event details layout and shows an Event's name, venue
 * name and start date. setData and setFormData fill the TextViews, while getValue returns whatever
 * Event setValue last stored. The two paths are separate: storing a value does not redraw the
 * views, and drawing does not change getValue. The animation, label, required, metadata and
 * observable members of its interfaces do nothing or return null.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.viewmodel.FormItemObjectViewModel;
import com.lanrodex.pluginlib.workflow.ConfigurableView;
import com.lanrodex.pluginlib.workflow.ViewMetaData;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.utils.FormView;
import com.lanrodex.pluginui.utils.FormViewData;

import java.util.Date;

import rx.Observable;

public class DetailEventPanel extends LinearLayout implements ConfigurableView, FormView, FormItemObjectViewModel {

    Event mEvent;
    TextView mEventName;
    TextView mVenueName;
    TextView mDate;

    public DetailEventPanel(Context context) {
        super(context);
        init();
    }

    public DetailEventPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void setViewMetaDataObservable(Observable<ViewMetaData> viewMetaDataObservable) {

    }

    @Override
    public void animateToEditable(long animationDuration, float fillRate) {

    }

    @Override
    public void animateFromEditable(long animationDuration) {

    }

    @Override
    public Object getValue() {
        return mEvent;
    }

    @Override
    public void setLabel(String label) {

    }

    @Override
    public void setRequired(boolean required) {


    }

    @Override
    public void setValue(Object value) {
        // Values that are not an Event, null included, are ignored and the previous event is kept.
        if (value instanceof Event)
            mEvent = (Event) value;
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public int getViewId() {
        return getId();
    }


    public void setData(Event event) {
        populateString(mEventName, event.getEventName());
        // Both event and its venue must be non-null, since both are dereferenced here.
        populateString(mVenueName, event.getVenue().mName);
        populateDate(event.mEventStartDate);
    }

    @Override
    public void setFormData(FormViewData viewData) {
        setEnabled(viewData.isEnabled());
        // The form value must be an Event. The cast throws for any other type, and a null value
        // fails inside setData.
        setData((Event) viewData.getValue());
    }

    /**
     * Set up the views for this layout
     */
    protected void initialiseLayout() {
        mEventName = (TextView) findViewById(R.id.event_name);
        mVenueName = (TextView) findViewById(R.id.venue_name);
        mDate = (TextView) findViewById(R.id.eventDate);
    }

    @Override
    public Observable getObservable() {
        return null;
    }

    @Override
    public Observable getClickObservable() {
        return null;
    }


    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.details_event, this, true);
        // Must follow the inflate, because these lookups only find the children that the inflate
        // adds.
        initialiseLayout();
    }

    private void populateString(TextView view, String content) {
        // Missing or empty content writes an empty string, so text from an earlier event does not
        // stay on screen.
        if (content != null && !content.equals("")) {
            view.setText(content);
        } else
            view.setText("");
    }

    private void populateDate(Date date) {
        // Same rule as populateString: a null date clears the field, and the text format comes
        // from Utils.formatDate.
        if (date != null)
            mDate.setText(Utils.formatDate(date));
        else
            mDate.setText("");
    }
}
