/*
 * Titled container for a workflow form: it inflates a label and an inner LinearLayout, and routes
 * added child views into that inner layout so they appear beneath the label. It emits no values,
 * as both observables are null and metadata is ignored.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.workflow.ConfigurableView;
import com.lanrodex.pluginlib.workflow.ViewMetaData;
import com.lanrodex.pluginui.R;

import rx.Observable;

public class WorkflowPanelView extends LinearLayout implements ConfigurableView {
    private ViewMetaData mViewMetaData;
    private TextView mPanelLabel;
    private LinearLayout mContainer;

    public WorkflowPanelView(Context context) {
        super(context);
        init();
    }

    public WorkflowPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkflowPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setViewMetaDataObservable(Observable<ViewMetaData> observable) {

    }

    public void setPanelLabel(String label){
        mPanelLabel.setText(label);
    }

    @Override
    public void addView(View view){
        mContainer.addView(view);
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
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.workflow_panel_view, this, true);
        mPanelLabel = (TextView) findViewById(R.id.panelLabel);
        mContainer = (LinearLayout) findViewById(R.id.panelContainer);
    }
}
