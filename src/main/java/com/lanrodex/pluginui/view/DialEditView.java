/*
 * Wraps an Android NumberPicker so a presenter can set its range and value and hear about user
 * edits. Each constructor injects the presenter from the application context and binds this view
 * as its view model before calling init, because init ends by calling mPresenter.start(). When the
 * user turns the picker, mValue is updated and the new value is reported through valueUpdate.
 * setValue reports a default through setDefaultValue. In layout-editor preview, injection is
 * skipped, so the presenter is neither bound nor started.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.DialView;
import com.lanrodex.pluginlib.viewmodel.DialViewModel;
import com.lanrodex.pluginlib.viewmodel.EditableViewModel;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;

/**
 * A dial/stepper view that can be set to a min,max,currentvalue and handle edits by quantity picker
 */
public class DialEditView extends LinearLayout implements DialViewModel, EditableViewModel {

    private static final String TAG = "DIAL EDIT VIEW";
    @Inject
    @DialView
    protected EditableViewPresenter mPresenter;

    /**
     * mMin and mMax record what callers asked for, while the picker's real bounds come from
     * setMinQuantity and setMaxQuantity and can differ. With these defaults the picker starts with
     * a minimum of 1 and a maximum of 10.
     */
    private int mMin = 0;
    private int mMax = 10;
    private int mValue = mMin;

    private NumberPicker mPicker;

    public DialEditView(Context context) {
        super(context);
        if (!isInEditMode()) {
            ((Injector) getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }
        init();
    }

    public DialEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((Injector) getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }
        init();
    }

    public DialEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            ((Injector) getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }
        init();
    }

    @Override
    public void setMinValue(int min) {
        mMin = min;
        setMinQuantity(mMin);
    }

    @Override
    public void setMaxValue(int max) {
        mMax = max;
        setMaxQuantity(mMax);
    }

    @Override
    public void setValue(int value) {
        setCurrentValue(value);
        // The presenter gets the caller's value as given, even when the picker settled on a
        // different one.
        mPresenter.setDefaultValue(value);
    }

    @Override
    public int getValue() {
        return mValue;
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
    public void setData(EditableView object) {
        mPresenter.setEditableView(object);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.finish();
        super.onDetachedFromWindow();
    }


    private void init(){

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout. The
        // picker can only be found after this, and it must exist before any range or value is set.
        inflater.inflate(R.layout.workflow_dial_view, this, true);

        mPicker = (NumberPicker)findViewById(R.id.quantityPicker);
        mPicker.setOnValueChangedListener( changeListener() );

        // Min and max are applied before the value, so mValue starts as whatever the picker shows
        // after being given 0, which lies below its minimum of 1.
        setMinQuantity(mMin);
        setMaxQuantity(mMax);
        setCurrentValue(mValue);

        if (!isInEditMode()) {
            mPresenter.start();
        }
    }

    private void setCurrentValue(final int currentValue) {
        mPicker.setValue(currentValue);
        // The picker clamps the value to its range; mValue keeps what it shows.
        mValue = mPicker.getValue();
    }

    private void setMaxQuantity(final int maxValue) {
        // A maximum of zero or less falls back to 9. For example, setMaxValue(-2) gives a top of 9
        // and setMaxValue(20) gives 20.
        if (maxValue > 0)
            mPicker.setMaxValue(maxValue);
        else
            mPicker.setMaxValue(9);
    }

    private void setMinQuantity(final int minValue) {
        // A minimum of zero or less falls back to 1, so the picker never offers 0 or negatives.
        // For example, setMinValue(0) gives a bottom of 1.
        if (minValue > 0)
            mPicker.setMinValue(minValue);
        else
            mPicker.setMinValue(1);
    }

    private NumberPicker.OnValueChangeListener changeListener(){
        return new NumberPicker.OnValueChangeListener(){

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                JLog.w(TAG, "onValueChange: " + getTag() + " - with value: " + newVal);
                // mValue follows the user's choice before the presenter is told, so a getValue
                // call made from valueUpdate already sees the new number.
                mValue = newVal;
                mPresenter.valueUpdate(mValue);
            }
        };
    }
}
