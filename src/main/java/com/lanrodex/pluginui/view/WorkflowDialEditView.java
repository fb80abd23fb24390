/*
 * Number-picker field for a workflow form that publishes each selected value. setData configures
 * the bounds and the starting value from an EditableDialView, and every user change is pushed to a
 * PublishSubject as an EditableResultData keyed by the view's tag. Subscribers of getObservable
 * see only changes made after they subscribe.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lanrodex.pluginlib.form.editable.EditableDialView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.workflow.ConfigurableView;
import com.lanrodex.pluginlib.workflow.TaskKey;
import com.lanrodex.pluginlib.workflow.ViewMetaData;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.DataViewItem;
import com.lanrodex.pluginui.utils.EditableResultData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class WorkflowDialEditView extends LinearLayout implements ConfigurableView, DataViewItem {

    private static final String TAG = "WORKFLOW DIAL VIEW";
    private PublishSubject<EditableResultData> mValueUpdateSubject = PublishSubject.create();
    private EditableView mViewData;
    private NumberPicker mPicker;

    public WorkflowDialEditView(Context context) {
        super(context);
        init();
    }

    public WorkflowDialEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkflowDialEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public Observable getObservable() {
        return mValueUpdateSubject;
    }

    @Override
    public Observable getClickObservable() {
        return null;
    }

    @Override
    public void setViewMetaDataObservable(Observable<ViewMetaData> observable) {

    }

    @Override
    public void setData(Object object) {
        // Any other object is ignored, leaving bounds and value as they were. The current value is
        // applied after both bounds so it is set against the new range.
        if(object instanceof EditableDialView){
            mViewData = (EditableView) object;
            setMinQuantity(((EditableDialView) object).getMin());
            setMaxQuantity(((EditableDialView) object).getMax());
            setCurrentValue(((EditableDialView) object).getCurrent());
        }
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.workflow_dial_view, this, true);
        mPicker = (NumberPicker) findViewById(R.id.quantityPicker);
        mPicker.setOnValueChangedListener(changeListener());
        // Zero is not accepted as a bound, so these calls give the default range of 1 to 9.
        setMinQuantity(0);
        setMaxQuantity(0);

    }

    private void setCurrentValue(int currentValue) {
        mPicker.setValue(currentValue);
    }

    /**
     * Non-positive minimums fall back to 1; for example getMin() of 0 gives a minimum of 1, while
     * 3 is kept as 3.
     */
    private void setMinQuantity(int minValue) {
        if(minValue>0) {
            mPicker.setMinValue(minValue);
        } else{
            mPicker.setMinValue(1);
        }
    }

    /**
     * Non-positive maximums fall back to 9; with min 5 and max 0 from the data, the range becomes
     * 5 to 9.
     */
    private void setMaxQuantity(int maxValue) {
        if(maxValue>0) {
            mPicker.setMaxValue(maxValue);
        } else{
            mPicker.setMaxValue(9);
        }
    }

    private NumberPicker.OnValueChangeListener changeListener() {
        return new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                JLog.w(TAG, "onValueChange: "+getTag() + " - with value: "+newVal);
                // The view's tag must be a TaskKey or null, otherwise the cast throws; the new
                // value is boxed as an Integer.
                mValueUpdateSubject.onNext(new EditableResultData((TaskKey) getTag(), Integer.valueOf(newVal)));

            }
        };
    }
}
