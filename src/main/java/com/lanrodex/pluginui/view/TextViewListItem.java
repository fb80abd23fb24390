/*
 * Renders a list row showing only the label of an EditableViewData item, inflated from a simple
 * layout in init and filled in by setData.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.utils.DataViewItem;

public class TextViewListItem extends LinearLayout implements DataViewItem {
    private EditableViewData mData;
    private TextView mLabelView;

    public TextViewListItem(Context context) {
        super(context);
        init();
    }

    public TextViewListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setData(Object object) {
        // Accepts only an EditableViewData; another type throws ClassCastException, and null
        // throws on getLabel once the label view exists.
        mData = (EditableViewData) object;

        if (mLabelView != null) {
            mLabelView.setText(mData.getLabel());
        }
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.simple_list_item, this, true);
        // The label view is looked up once after inflation and reused on each setData.
        mLabelView = (TextView) findViewById(R.id.label);
    }
}
