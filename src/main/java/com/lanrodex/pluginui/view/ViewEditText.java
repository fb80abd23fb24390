/*
 * Wraps an EditText in a LinearLayout and connects it to an injected EditableViewPresenter. Each
 * constructor injects first, which also registers this view as the presenter's view model, then
 * inflates the layout, attaches a text watcher and takes focus. Every text change forwards the
 * full current text to the presenter through valueUpdate, while setData passes form data to the
 * presenter rather than to the widget.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.EditTextView;
import com.lanrodex.pluginlib.viewmodel.EditTextViewModel;
import com.lanrodex.pluginlib.viewmodel.EditableViewModel;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import javax.inject.Inject;

public class ViewEditText extends LinearLayout implements EditTextViewModel, EditableViewModel {

    private static final String TAG = "VIEW  EDIT TEXT";

    private static final int DIGITS_BEFORE_ZERO = 5;
    private static final int DIGITS_AFTER_ZERO = 2;

    protected EditText mEditText;
    protected InputFilter[] mInputFilters;

    /**
     * The qualifier selects the presenter binding whose key begins with the EditTextView
     * annotation, the same key the inject adapter requests.
     */
    @Inject
    @EditTextView
    protected EditableViewPresenter mPresenter;

    public ViewEditText(Context context) {
        super(context);
        // Injection runs before init so the presenter exists before the text watcher can call it.
        injectView();
        init();
    }

    public ViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectView();
        init();
    }

    public ViewEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectView();
        init();
    }

    @Override
    public void setData(EditableView editableView) {
        mPresenter.setEditableView(editableView);
    }

    @Override
    public String getValue() {
        return mEditText.getText().toString();
    }


    @Override
    public void setInputType(int inputValue) {
    }

    @Override
    public void setDefaultValue(String value) {
        // setText fires the text watcher, so a default value is also reported to the presenter as
        // an update.
        mEditText.setText(value);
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

    /**
     * The application context must implement Injector, otherwise the cast throws. In the layout
     * editor's edit mode both injection and view-model registration are skipped, leaving
     * mPresenter null.
     */
    protected void injectView() {
        if (!isInEditMode()) {
            ((Injector) getContext().getApplicationContext()).inject(this);
            mPresenter.setViewModel(this);
        }
    }

    /**
     * Subclasses override this to inflate a different layout; whichever layout is used must
     * contain an EditText with the id editTextField.
     */
    protected void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.workflow_view_edit_text, this, true);
        mEditText = (EditText) findViewById(R.id.editTextField);

        setEditTextListener();
        mEditText.requestFocus();
    }

    protected void setEditTextListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
        int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
        int before, int count) {
            JLog.w(TAG,"onTextChanged: "+s+", start: "+start+", before: "+before+", count: "+count);
            if(mEditText.getText()!=null&&mEditText.getText().toString()!=null) {
                JLog.w(TAG, "notifying value subject");
                // Sends the whole field content, not just the changed range; for example typing
                // "5" after "12" reports "125".
                mPresenter.valueUpdate(getValue());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
        });
    }
}
