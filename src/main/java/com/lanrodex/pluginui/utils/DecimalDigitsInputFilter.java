/*
 * Android InputFilter that rebuilds the text as it would read after an edit and keeps the edit
 * only if the whole text matches regex.
 */
package com.lanrodex.pluginui.utils;

import com.lanrodex.pluginlib.utils.JLog;
import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    String regex;

    public DecimalDigitsInputFilter(int before, int after, String point) {
        // With before 3, after 2 and point "." this builds ^\d{0,3}+\.?\d{0,2}$, so "12.5" passes
        // and "12.345" fails.
        regex = "^\\d{0," + before + "}+\\" + point + "?\\d{0," + after + "}$";
    }

    public DecimalDigitsInputFilter(String thousandsSplitter, String decimalSplitter) {
        regex = "^[+-]?[0-9]{1,3}(?:[\\" + thousandsSplitter +"]?[0-9]{3})*(?:[\\" + decimalSplitter +"][0-9]{0,2})?$";
        JLog.w("DECIMAL INPUTS FILTER","regex: " + regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newContent = dest.toString().substring(0, dstart) + source.toString().substring(start, end)
                + dest.toString().substring(dend);
        // Returning null keeps the edit as typed; the empty string drops the inserted text.
        if (newContent.matches(regex)) {
            return null;
        } else {
            return "";
        }
    }
}
