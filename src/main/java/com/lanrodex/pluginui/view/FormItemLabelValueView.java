/*
 * A form row that shows a label and a text value and is driven by a FormItemPresenter qualified
 * with FormLabelValue. Each constructor injects the presenter and registers the view with it, and
 * then init inflates label_value_item. init also applies any label or value cached by earlier
 * calls, installs the shared click listener and starts the presenter if one was injected. A tap on
 * the row or on its value calls formItemClick. setEnabled decides whether an empty, disabled row
 * is hidden by reading the hint that setRequired writes.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.FormItemPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.FormLabelValue;
import com.lanrodex.pluginlib.utils.Utils;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginlib.workflow.TaskKey;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FormItemLabelValueView extends LinearLayout implements FormItemViewModel {
    private static final String TAG = "FORM ITEM LABEL VALUE";

    private boolean mEditMode = false;

    @FormLabelValue
    @Inject
    FormItemPresenter mPresenter;
    private View mView;
    private TextView mLabelView;
    private TextView mValueView;
    private String mLabel;
    private String mValue;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JLog.w(TAG, "click listener : " + getTag());
            // The tag is cast to TaskKey, so the view's tag must be a TaskKey or null, or the
            // click throws ClassCastException. The key reaches the action but is not passed on to
            // formItemClick.
            Observable.just((TaskKey)getViewTag(),
                Schedulers.io()).subscribe(new Action1<TaskKey>() {
                @Override
                public void call(final TaskKey key) {
                    mPresenter.formItemClick();
                }
            });
        }
    };

    public FormItemLabelValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        injectView();

        init();
    }

    public FormItemLabelValueView(Context context, AttributeSet attrs) {
        super(context, attrs);

        injectView();

        init();
    }

    public FormItemLabelValueView(Context context) {
        super(context);

        injectView();

        init();
    }

    @Override
    public void animateToEditable(long duration, float height) {
        // Only the value's opacity changes; the height argument is not used.
        fadeValueField(duration);
    }

    @Override
    public void animateFromEditable(long duration) {
        showValueField(duration);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public String getValue() {
        // This reads the displayed text, not mValue, so the form gets whatever the TextView
        // currently shows.
        return mValueView.getText().toString();
    }

    @Override
    public int getViewId() {
        return this.getId();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        if (null != mLabelView) {
            mLabelView.setText(label);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The children are enabled one by one, because enabling the parent layout does not pass
        // down to them.
        mLabelView.setEnabled(enabled);
        mValueView.setEnabled(enabled);

        // Only an empty, disabled, non-required row is hidden. For example, a disabled row with
        // blank text and an empty hint becomes GONE, while the same row with the required hint
        // stays shown. A row with any text always stays shown, so setRequired must run before this
        // check for the result to be right.
        if (Utils.isNullOrEmpty(mValueView.getText().toString()) && enabled == false &&
                !getResources().getString(R.string.required).equals(mValueView.getHint())) {
            setVisibility(false);
        } else {
            setVisibility(true);
        }
    }

    @Override
    public void setRequired(boolean isRequired) {
        if (mValueView != null) {
            // The required string is also the marker that setEnabled checks. A field that is not
            // required gets an empty hint.
            mValueView.setHint(isRequired ? getResources().getString(R.string.required) :
                    "");
        }
    }

    @Override
    public void setValue(String value) {
        JLog.w("FORM ITEM LABEL VIEW", "setting value: " + value);
        this.mValue = value;

        // Until init has found the views, the value is only kept in mValue, and init copies it
        // into the TextView.
        if (null != mValueView) {
            mValueView.setText(value);
        }
    }

    @Override
    public void setVisibility(Boolean visibility) {
        setVisibility(visibility ? VISIBLE : GONE);
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Object getViewTag() {
        return this.getTag();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.finish();
        super.onDetachedFromWindow();
    }

    private void fadeValueField(long animationDuration) {
        // Setting alpha to 0 hides the value but keeps its layout space, so the row does not
        // change size during the animation.
        mValueView.animate().alpha(0f).setDuration(animationDuration).start();
    }

    private void init() {
        if (mView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = inflater.inflate(R.layout.label_value_item, this, true);
            mLabelView = (TextView) findViewById(R.id.label);
            mValueView = (TextView) findViewById(R.id.value);
            setClickListener(clickListener);

            if (mLabel != null) {
                mLabelView.setText(mLabel);
            }
            if (mValue != null) {
                mValueView.setText(mValue);
            }
            // mPresenter is null in layout preview, because injectView skips injection there.
            if (null != mPresenter) {
                mPresenter.start();
            }
        }
    }

    /**
     * Injection also hands this view to the presenter as its view model before init runs. The
     * application context must implement Injector, or the cast throws.
     */
    private void injectView() {
        if (!isInEditMode()) {
            ((Injector) getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }
    }

    private void showValueField(long animationDuration) {
        mValueView.animate().alpha(1f).setDuration(animationDuration).start();
    }

    private void setClickListener(OnClickListener listener) {
        // The same listener goes on the row and on the value TextView, so a tap on either one runs
        // formItemClick.
        this.setOnClickListener(listener);
        mValueView.setOnClickListener(listener);
    }
}
