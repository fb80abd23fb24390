/*
 * Shows a label with a value text and reports taps on them as TaskKey events. Form data arrives
 * through setFormData, which sets the enabled state, the required hint and the value text, and
 * decides whether the click listener is attached. showEditable fades the value field out over the
 * given duration and hideEditable fades it back in. Each click publishes the view's tag, cast to
 * TaskKey, on mClickSubject, which callers read through getClickObservable. Meta-data passed to
 * setViewMetaDataObservable is only logged.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.workflow.ConfigurableView;
import com.lanrodex.pluginlib.workflow.TaskKey;
import com.lanrodex.pluginlib.workflow.ViewMetaData;
import com.lanrodex.pluginlib.workflow.WorkflowResultEntity;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.model.LabelValueViewModel;
import com.lanrodex.pluginui.presenter.Presenter;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.FormView;
import com.lanrodex.pluginui.utils.FormViewData;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LabelValueItem extends LinearLayout implements ConfigurableView,
        FormView, LabelValueViewModel {
    private static final String TAG = "LABEL VALUE ITEM";
    private Presenter mPresenter;
    private FormViewData mViewData;

    private TextView mLabelView;
    private TextView mValueView;
    private PublishSubject<WorkflowResultEntity> mResultSubject = PublishSubject.create();
    /**
     * Emits one TaskKey per click on the row or its value field. As a PublishSubject it delivers
     * only to observers that are already subscribed when the click happens.
     */
    private PublishSubject<TaskKey> mClickSubject = PublishSubject.create();
    private String mLabel;
    private String mValue;

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // getTag() must hold a TaskKey or null; any other tag type throws ClassCastException
            // on click.
            mClickSubject.onNext((TaskKey)getTag());
        }
    };

    private Observer<ViewMetaData> mMetaDataObserver = new Observer<ViewMetaData>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(ViewMetaData viewMetaData) {
            JLog.w(TAG, "meeta data observer - onNext: " + viewMetaData.toString());
        }
    };

    public LabelValueItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LabelValueItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelValueItem(Context context) {
        super(context);
        init();
    }

    @Override
    public Observable<TaskKey> getClickObservable() {
        return mClickSubject;
    }

    /**
     * Reads the text back from the TextView rather than from mValue, so text set through
     * setResult, which does not touch mValue, is returned too.
     */
    @Override
    public String getValue() {
        return mValueView.getText().toString();
    }

    @Override
    public void hideEditable(long animationDuration) {
        showValueField(animationDuration);
    }

    @Override
    public Observable getObservable() {
        return mResultSubject;
    }

    @Override
    public void setEditEnabled(boolean isEnabled) {
        mValueView.setEnabled(isEnabled);
    }

    @Override
    public void setLabel(String text) {
        mLabel = text;
        if(mLabelView != null){
            mLabelView.setText(mLabel);
        }
    }

    @Override
    public void setValueText(String text) {
        JLog.w(TAG, "updating text value: " + text);
        mValue = text;

        if(mValueView != null){
            mValueView.setText(mValue);
        }
        else{
            mValueView.setText(null);
        }
    }

    @Override
    public void setRequired(boolean isRequired) {
        if(isRequired){
            mValueView.setHint(R.string.required);
        }
        else{
            mValueView.setHint(null);
        }
    }

    /**
     * Fades the value text to fully transparent over animationDuration milliseconds; hideEditable
     * reverses this by animating alpha back to 1.
     */
    @Override
    public void showEditable(long animationDuration, float expanderHeight) {
        fadeValueField(animationDuration);
    }

    public void setData(String label, String value){
        setLabel(label);
        setValueText(value);
    }

    @Override
    public void setFormData(FormViewData viewData) {
        mViewData = viewData;
        updateViewFromMetaData();
    }

    /**
     * A null result is ignored and the current text stays. Unlike setValueText, this does not
     * update mValue.
     */
    public void setResult(String newValue) {
        if(newValue != null){
            mValueView.setText(newValue);
        }
    }

    @Override
    public void setViewMetaDataObservable(Observable<ViewMetaData> observable) {
        // Upstream work is subscribed on the io scheduler, and mMetaDataObserver receives items on
        // the Android main thread. A null observable is skipped.
        if(observable != null){
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mMetaDataObserver);
        }
    }

    private void fadeValueField(long animationDuration) {
        mValueView.animate().alpha(0).setDuration(animationDuration).start();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.label_value_item, this, true);

        mLabelView = (TextView) findViewById(R.id.label);
        mValueView = (TextView) findViewById(R.id.value);

        // The listener goes on both the row and the value TextView because a clickable child
        // consumes its own taps, which would otherwise never reach the row's listener.
        setClickListener(clickListener);

        mPresenter.setViewModel(this);
    }

    private void setClickListener(OnClickListener listener){
        setOnClickListener(listener);
        mValueView.setOnClickListener(listener);
    }
    private void showValueField(long animationDuration) {
        mValueView.animate().alpha(1).setDuration(animationDuration).start();
    }

    private void updateValue(Object value) {
        mValueView.setText(value.toString());
    }

    private void updateViewFromMetaData(){
        JLog.w(TAG, "updating meta data: " + mViewData.getTaskKey() +
        " enabled: " + mViewData.isEnabled());
        // Enabled state is set on the row and then again on the value view, because setEnabled on
        // a LinearLayout does not pass down to its children. When the data is disabled, the click
        // listener is removed from both, so taps on a disabled item publish nothing.
        setEnabled(mViewData.isEnabled());
        setRequired(mViewData.isRequired());
        // The meta-data value is cast to String, so a value of any other type throws
        // ClassCastException here.
        setValueText((String)mViewData.getValue());
        mValueView.setEnabled(mViewData.isEnabled());
        
        if(mViewData.isEnabled()){
            setClickListener(clickListener);
        }
        else{
            setClickListener(null);
        }
    }

}
