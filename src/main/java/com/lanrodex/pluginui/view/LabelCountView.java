/*
 * Displays a label-and-count row inflated from a layout and filled from a LabelCountItem passed to
 * setData. setData stores the object and calls dataSetChanged, which copies the label and count
 * into value fields through the setXValue methods. Each of those pushes its field into the
 * matching TextView through a setXView method. A zero count disables the row and hides the count
 * instead of showing "0". Each constructor runs init before anything else, because every setter
 * dereferences the TextViews that init looks up.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.LabelCountItem;
import com.lanrodex.pluginui.R;

public class LabelCountView extends LinearLayout implements ViewItemInterface {
    protected TextView mLabel;
    protected TextView mCount;
    protected TextView mExtraInfo;

    protected Object mData;
    protected String mLabelValue;
    protected String mCountValue;
    protected String mExtraInfoValue;

    public LabelCountView(Context context) {
        super(context);
        init();
    }

    public LabelCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void setData(Object data) {
        // The object must be a LabelCountItem, because dataSetChanged casts it without checking.
        mData = data;
        dataSetChanged();
    }

    @Override
    public Object getData() {
        return mData;
    }

    protected void dataSetChanged() {
        setLabelValue(((LabelCountItem) mData).getLabel());

        // Zero means nothing to show: the row and label are disabled and the count view is removed
        // with GONE, so the old count text stays in place but is not shown. A count of 5 takes the
        // other branch instead, shows "5" and enables both again.
        if (((LabelCountItem) mData).getCount() == 0) {
            setEnabled(false);
            mLabel.setEnabled(false);
            setCountVisibility(false);
        } else {
            setCountValue(String.valueOf(((LabelCountItem) mData).getCount()));
            setEnabled(true);
            mLabel.setEnabled(true);
            setCountVisibility(true);
        }
    }

    protected void setLabelValue(String labelValue) {
        mLabelValue = labelValue;
        setLabelView();
    }

    protected void setCountValue(String countValue) {
        mCountValue = countValue;
        setCountView();
    }

    protected void setExtraInfoValue(String info) {
        mExtraInfoValue = info;
        setExtraInfoView();
    }

    protected void setExtraInfoVisibility(boolean visible) {
        if (visible) {
            mExtraInfo.setVisibility(View.VISIBLE);
        } else {
            mExtraInfo.setVisibility(View.GONE);
        }
    }

    protected void setCountVisibility(boolean visible) {
        if (visible) {
            mCount.setVisibility(View.VISIBLE);
        } else {
            mCount.setVisibility(View.GONE);
        }
    }

    protected void setLabelView() {
        mLabel.setText(mLabelValue);
    }

    protected void setCountView() {
        mCount.setText(mCountValue);
    }

    protected void setExtraInfoView() {
        mExtraInfo.setText(mExtraInfoValue);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes this LinearLayout the parent of the inflated children, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.child_item_count, this, true);

        mLabel = (TextView) findViewById(R.id.label);
        mCount = (TextView) findViewById(R.id.count);
        mExtraInfo = (TextView) findViewById(R.id.extraInfo);
    }
}
