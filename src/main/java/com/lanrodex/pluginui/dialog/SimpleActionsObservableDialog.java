/*
 * Dialog fragment that lists the values of a key/value list and publishes the key of the tapped
 * entry through a subject. setData must be called before the dialog is created, because
 * onCreateDialog reads the list size. Callers receive keys by subscribing with
 * subscribeToClickSubject.
 */
package com.lanrodex.pluginui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lanrodex.pluginlib.model.KeyValuePair;
import com.lanrodex.pluginlib.model.KeyValuePairList;
import com.lanrodex.pluginlib.utils.JLog;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SimpleActionsObservableDialog extends DialogFragment {

    private static final String TAG = "SIMPLE_ACTION_OBSERVABLE_DIALOG";
    private KeyValuePairList mData;
    private PublishSubject<Integer> mClickSubject = PublishSubject.create();

    public void setData(KeyValuePairList data) {
        mData = data;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setRetainInstance(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] items = new String[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            // Labels are built in list order, so the position passed to the click listener indexes
            // the same entry in mData.
            items[i] = ((KeyValuePair) mData.get(i)).mValue.toString();
        }
        builder.setItems(items, getClickListener());

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // A retained fragment outlives its view, and clearing the dismiss message stops the view's
        // destruction from dismissing the dialog.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    public void subscribeToClickSubject(Observer<Integer> observer) {
        // Subscribers receive keys on the Android main thread.
        mClickSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public KeyValuePairList getData() {
        return mData;
    }

    public DialogInterface.OnClickListener getClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                JLog.w(TAG, "position: " + position + ", key: " + (Integer) ((KeyValuePair) mData.get(position)).getKey());
                // Keys must be Integers; any other key type fails this cast when its entry is
                // tapped.
                mClickSubject.onNext((Integer) ((KeyValuePair) mData.get(position)).getKey());
            }
        };
    }
}
