/*
 * Shows a form row with a label and a toggle button whose state is driven by FormViewData and
 * whose changes are published as results. setFormData and setData both store the form data and
 * call updateViewFromMetaData, which applies the enabled flag, the Boolean value and, for the
 * LMS_OPTIN task key, the row's visibility. Each checked-state change, whether from the user or
 * from setValueChecked, emits an EditableResultData keyed by the view's tag on the subject
 * returned by getObservable. Label text is set separately through setLabel.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.workflow.ConfigurableView;
import com.lanrodex.pluginlib.workflow.TaskKey;
import com.lanrodex.pluginlib.workflow.ViewMetaData;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.DataViewItem;
import com.lanrodex.pluginui.utils.EditableResultData;
import com.lanrodex.pluginui.utils.FormView;
import com.lanrodex.pluginui.utils.FormViewData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ToggleValueItem extends LinearLayout implements ConfigurableView, FormView, DataViewItem {
    private static final String TAG = "TOGGLE LABEL VALUE ITEM";
    private CompoundButton mValueView;
    private TextView mLabelView;
    private String mLabel;
    private boolean mValue;
    private PublishSubject<EditableResultData> mResultSubject;
    private PublishSubject<ViewMetaData> mItemClickObservable;
    private FormViewData mFormViewData;
    private ViewMetaData mViewMetaData;

    public ToggleValueItem(Context context) {
        super(context);

        mResultSubject = PublishSubject.create();
        mItemClickObservable = PublishSubject.create();

        init();
    }

    public ToggleValueItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        mResultSubject = PublishSubject.create();
        mItemClickObservable = PublishSubject.create();

        init();
    }

    public ToggleValueItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mResultSubject = PublishSubject.create();
        mItemClickObservable = PublishSubject.create();

        init();
    }

    @Override
    public Observable getObservable() {
        return mResultSubject;
    }

    /**
     * Returns null rather than an empty observable, so callers must check before subscribing.
     */
    @Override
    public Observable<TaskKey> getClickObservable() {
        // this view does not need to know the metadata of the view
        // or interact with the user
        return null;
    }

    @Override
    public void setViewMetaDataObservable(Observable<ViewMetaData> metaData) {
        // this view does not need this kind of data
    }

    @Override
    public void setFormData(FormViewData viewData) {
        this.mFormViewData = viewData;

        updateViewFromMetaData();
    }

    @Override
    public void setData(Object object) {
        mFormViewData = (FormViewData) object;

        updateViewFromMetaData();
    }

    public void setLabel(String label) {
        setLabelText(label);
    }

    private void updateViewFromMetaData() {
        // getValue must be a Boolean: another type fails the casts here, and null fails when
        // setValueChecked unboxes it.
        JLog.w(TAG, "updateViewFromMetaData " +
                mFormViewData.getTaskKey() +
                " value:" +
                (Boolean) mFormViewData.getValue() +
                " isEnabled: " +
                mFormViewData.isEnabled());

        // enable/disable view
        setEnabled(mFormViewData.isEnabled());

        // set required
        setIsRequired(mFormViewData.isRequired());

        // set value
        setValueChecked((Boolean) mFormViewData.getValue());
        // A layout's setEnabled does not reach its children, so the toggle is enabled or disabled
        // separately.
        mValueView.setEnabled(mFormViewData.isEnabled());

        // hide view for LMS confirmation if user has not opted in
        if (mFormViewData.getTaskKey() == TaskKey.LMS_OPTIN) {
            // Only the LMS_OPTIN row reaches here; it is hidden solely when disabled and
            // unchecked, e.g. disabled and true shows it, enabled and false shows it. Other task
            // keys keep their current visibility.
            if (mFormViewData.isEnabled() == false) {
                if (((Boolean) mFormViewData.getValue()) == false) {
                    // hide
                    setVisibility(View.GONE);
                } else {
                    // show
                    setVisibility(View.VISIBLE);
                }
            } else {
                // show
                setVisibility(View.VISIBLE);
            }
        }
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.toggle_label_value_item, this, true);

        mLabelView = (TextView) findViewById(R.id.label);
        mValueView = (CompoundButton) findViewById(R.id.toggleValue);

        mValueView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mValue mirrors the button so it matches the last emitted state.
                mValue = isChecked;
                // getTag must hold a TaskKey or null, or the cast throws; the tag identifies which
                // form field the result belongs to.
                EditableResultData result = new EditableResultData((TaskKey) getTag(), isChecked);
                mResultSubject.onNext(result);
            }
        });
    }

    private void setIsRequired(boolean isRequired) {
    }

    private void setLabelText(String value) {
        mLabel = value;

        if (mLabelView != null) {
            mLabelView.setText(mLabel);
        }
    }

    private void setValueChecked(Boolean value) {
        // Unboxes value, so null throws; when the checked state actually changes, setChecked fires
        // the listener set in init and a result is emitted.
        mValue = value;

        if (mValueView != null) {
            mValueView.setChecked(mValue);
        }
    }
}
