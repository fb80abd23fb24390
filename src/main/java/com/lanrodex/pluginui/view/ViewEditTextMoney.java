/*
 * Money variant of ViewEditText that swaps in a currency layout and, on setInputType, restricts
 * input with a DecimalDigitsInputFilter built from the default locale's separators. Construction,
 * injection and presenter updates follow the parent class; only the inflated layout, the filter
 * and the log tag differ.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.lanrodex.pluginlib.viewmodel.EditTextViewModel;
import com.lanrodex.pluginlib.viewmodel.EditableViewModel;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.DecimalDigitsInputFilter;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ViewEditTextMoney extends ViewEditText implements EditTextViewModel, EditableViewModel {

    private static final String TAG = "VIEW  EDIT TEXT MONEY";

    public ViewEditTextMoney(Context context) {
        super(context);
    }

    public ViewEditTextMoney(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewEditTextMoney(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The requested input type is ignored; any call installs the same decimal filter.
     */
    @Override
    public void setInputType(int inputValue) {
            JLog.w(TAG, "instance of NUMERIC DECIMAL");
            // Separators follow the device locale, for example ',' for grouping and '.' for
            // decimals in US English, the other way round in German.
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());

            String thousandsSplit = String.valueOf(otherSymbols.getGroupingSeparator());
            String decimalStep = String.valueOf(otherSymbols.getDecimalSeparator());

            // setFilters replaces every filter previously set on the field with this single one.
            mInputFilters = new InputFilter[1];
            mInputFilters[0] = new DecimalDigitsInputFilter(thousandsSplit, decimalStep);

            mEditText.setFilters(mInputFilters);

    }

    /**
     * Runs from the ViewEditText constructors through virtual dispatch, before this class's
     * constructor body, so it must not rely on instance state of this subclass. The currency
     * layout must still provide the editTextField id.
     */
    @Override
    protected void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.workflow_view_edit_text_currency, this, true);
        mEditText = (EditText) findViewById(R.id.editTextField);
        setEditTextListener();
        mEditText.requestFocus();
    }

    @Override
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
                    // Same reporting as the parent watcher; only the log tag differs.
                    mPresenter.valueUpdate(getValue());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
