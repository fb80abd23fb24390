/*
 * A form row that pairs a label with a toggle and is driven by an injected FormItemPresenter
 * tagged FormLabelToggle. Each constructor first injects the presenter and registers this view as
 * its view model, which is skipped in layout preview. init then inflates the row, applies any
 * cached label and value, hooks up the change listener and starts the presenter. The presenter
 * pushes data in through setLabel and setValue, the view reports user toggles back through
 * formItemClick, and detaching finishes the presenter. The toggle state lives in mValue, and
 * getValue returns it as "true" or "false".
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.FormLabelToggle;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;

public class FormItemLabelToggleView extends LinearLayout implements FormItemViewModel {
    private static final String TAG = "TOGGLE LABEL VALUE ITEM";
    @FormLabelToggle
    @Inject
    FormItemPresenter mPresenter;
    private View mView;
    private TextView mLabelView;
    private CompoundButton mValueView;
    private String mLabel;
    private boolean mValue;

    public FormItemLabelToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Injection must come before init, because init calls mPresenter.start(). In edit mode
        // nothing is injected, and init also skips start.
        if (!isInEditMode()) {
            ((Injector) getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }

        init();
    }

    public FormItemLabelToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            ((Injector) getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }

        init();
    }

    public FormItemLabelToggleView(Context context) {
        super(context);

        if (!isInEditMode()) {
            ((Injector) getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }
        init();
    }

    @Override
    public void animateToEditable(long duration, float height) {
        // Not used for this field
    }

    @Override
    public void animateFromEditable(long duration) {
        // Not used for this field
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public String getValue() {
        return String.valueOf(mValue);
    }

    @Override
    public void setRequired(boolean isRequired) {
        // Not used for this field
    }

    @Override
    public void setValue(String value) {
        JLog.w(TAG, "setting value: " + value);
        // new Boolean(String) is true only for "true" in any letter case, so null, empty or any
        // other text gives false. mValue is set before setChecked, so the change listener finds no
        // difference and does not report a click.
        mValue = new Boolean(value);
        if (mValueView != null) {
            mValueView.setChecked(mValue);
        } else {
            JLog.w(TAG, "value is null");
        }
    }

    @Override
    public void setVisibility(Boolean visibility) {
        // This overload takes a Boolean: true shows the row, and false removes it from the layout
        // with GONE. A null argument fails when it is unboxed.
        setVisibility(visibility ? VISIBLE : GONE);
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
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The toggle is enabled separately, because calling setEnabled on a LinearLayout does not
        // pass down to its children.
        mValueView.setEnabled(enabled);
    }

    @Override
    public void setLabel(String label) {
        JLog.w(TAG, "setting label: " + label);
        this.mLabel = label;

        if (mLabelView != null) {
            mLabelView.setText(label);
        } else {
            JLog.w(TAG, "labelView is null ");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
       mPresenter.finish();
        super.onDetachedFromWindow();
    }

    private void init() {
        // The mView guard makes init a one-time step, so the layout is never inflated twice into
        // the same view.
        if (mView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = inflater.inflate(R.layout.toggle_label_value_item, this, true);
            if (mLabelView == null) {
                mLabelView = (TextView) findViewById(R.id.label);
            }
            if (mValueView == null) {
                mValueView = (CompoundButton) findViewById(R.id.toggleValue);
            }

            if (mLabel != null) {
                mLabelView.setText(mLabel);
            }
            // The state is applied before the listener is attached, so this first setChecked never
            // reaches the presenter.
            mValueView.setChecked(mValue);
            mValueView.setOnCheckedChangeListener(getOnCheckedChangeListener());
            if (!isInEditMode()) {
                mPresenter.start();
            }
        }

    }

    private CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {

                // Only a change away from mValue counts as a user action. For example, with mValue
                // false, a tap gives isChecked true, so mValue becomes true and formItemClick
                // runs. After setValue("true"), mValue is already true, so the echoed callback
                // matches and is ignored.
                if(isChecked != mValue){
                // Process value change
                    mValue = isChecked;
                    mPresenter.formItemClick();
                }
            }
        };
    }
}
