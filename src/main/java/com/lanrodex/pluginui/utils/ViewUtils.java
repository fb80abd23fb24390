/*
 * Static helpers for view code: reading a view-model getter by reflection, showing or hiding a
 * TextView by its text, a coarse countdown phrase for a future Date, and building an AlertDialog.
 * The helpers do not call one another.
 */
package com.lanrodex.pluginui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrodex.pluginlib.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public class ViewUtils {

    private static int mResult;

    /**
     * Invokes a no-argument method on viewModel and returns its result. A null viewModel gives
     * null without invoking anything, and IllegalAccess or InvocationTarget failures are printed
     * and also give null.
     */
    public static Object extractValue(Method method, Object viewModel) {
        Object result = null;
        try {
            if (viewModel != null) {
                result = method.invoke(viewModel);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * When Utils.isNullOrEmpty holds for the text, the view is set to GONE and keeps its old text;
     * otherwise the text is set before the view is made visible.
     */
    public static void showOrHide(TextView textView, String text) {
        if (!Utils.isNullOrEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static String humanReadableCountdown(Date date) {

        String result = "";
        long differenceInMillis = 0;
        long differenceInMinutes = 0;
        long differenceInHours = 0;
        long differenceInDays = 0;
        long differenceInWeeks = 0;
        long differenceInMonths = 0;
        Date currentDate = new Date();

        // Positive only when date lies in the future; a past date makes every unit negative, so no
        // branch below matches and the result stays an empty string.
        differenceInMillis = date.getTime() - currentDate.getTime();

        differenceInMinutes = differenceInMillis / 60000;
        differenceInHours = differenceInMillis / 3600000;
        differenceInDays = differenceInMillis / 86400000;
        differenceInWeeks = differenceInMillis / 604800000;
        // a month is counted as 30 days
        differenceInMonths = differenceInMillis / 2592000000L;


        // The largest unit with a count of at least 1 wins, with singular wording for exactly 1.
        // Example: 3 days 5 hours ahead is 277,200,000 ms, which is 0 weeks and 3 days, giving "3
        // days to ". Less than a minute ahead yields "".
        if (differenceInMonths >= 2)
            result = Math.abs(differenceInMonths) + " months to ";
        else if (differenceInMonths >= 1)
            result = Math.abs(differenceInMonths) + " month to ";
        else if (differenceInWeeks >= 2)
            result = Math.abs(differenceInWeeks) + " weeks to ";
        else if (differenceInWeeks >= 1)
            result = Math.abs(differenceInWeeks) + " week to ";
        else if (differenceInDays >= 2)
            result = Math.abs(differenceInDays) + " days to ";
        else if (differenceInDays >= 1)
            result = Math.abs(differenceInDays) + " day to ";
        else if (differenceInHours >= 2)
            result = Math.abs(differenceInHours) + " hours to ";
        else if (differenceInHours >= 1)
            result = Math.abs(differenceInHours) + " hour to ";
        else if (differenceInMinutes >= 2)
            result = Math.abs(differenceInMinutes) + " minutes to ";
        else if (differenceInMinutes >= 1)
            result = Math.abs(differenceInMinutes) + " minute to ";

        return result;
    }

    /**
     * Title and message are set only when non-empty, while both buttons are always set. The dialog
     * is created but not shown, so the caller must call show().
     */
    public static AlertDialog buildAlertDialog(String title, String message, String positiveButtonLabel,
                                               String negativeButtonLabel,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener,
                                               Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            alertDialogBuilder.setTitle(title);
        if (!TextUtils.isEmpty(message))
            alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(positiveButtonLabel, positiveListener);
        alertDialogBuilder.setNegativeButton(negativeButtonLabel, negativeListener);
        return alertDialogBuilder.create();
    }
}
