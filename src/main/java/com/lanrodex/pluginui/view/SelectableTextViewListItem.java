/*
 * Renders a list row made of a text label and a check indicator image for an EditableViewData
 * item. The label is inflated once in init and filled by setData; toggleSelection shows selection
 * by swapping the indicator's background drawable between checked and unchecked images.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.utils.DataViewItem;

public class SelectableTextViewListItem extends LinearLayout implements DataViewItem, SelectableView {
    private static final String TAG = "SELECTABLE_TEXT_VIEW_LIST_ITEM";

    private EditableViewData mData;
    private TextView mLabelView;
    private ImageView mSelectionIndicator;

    public SelectableTextViewListItem(Context context) {
        super(context);
        init();
    }

    public SelectableTextViewListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectableTextViewListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void toggleSelection(boolean isSelected) {
        // The indicator's background, not its image source, carries the state; selection is not
        // stored in this view, so it has to be reapplied whenever a row is rebound.
        mSelectionIndicator.setBackgroundResource(
                isSelected ?
                        R.drawable.btn_check_buttonless_on :
                        R.drawable.btn_check_buttonless_off
        );
    }

    @Override
    public void setData(Object object) {
        // Object must be an EditableViewData; another type throws ClassCastException, and null
        // throws on getLabel once the label view exists.
        mData = (EditableViewData) object;

        if (mLabelView != null) {
            mLabelView.setText(mData.getLabel());
        }
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.selectable_list_item, this, true);

        mLabelView = (TextView) findViewById(R.id.label);
        mSelectionIndicator = (ImageView) findViewById(R.id.selection_indicator);
    }

}
