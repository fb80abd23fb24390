/*
 * Two-field text input for a workflow form that reports both values together. setData takes the
 * task key, the input type and an optional initial pair from an EditableEditTextView, and one
 * shared watcher on both fields publishes an EditableResultData holding a two-element String
 * array, first field then second, on every change to either field.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.workflow.ConfigurableView;
import com.lanrodex.pluginlib.workflow.TaskKey;
import com.lanrodex.pluginlib.workflow.ViewMetaData;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.utils.DataViewItem;
import com.lanrodex.pluginui.utils.EditableEditTextView;
import com.lanrodex.pluginui.utils.EditableResultData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class WorkflowViewDualEditText extends LinearLayout implements ConfigurableView, DataViewItem {

    private static final String TAG = "WORKFLOW EDIT TEXT";
    /**
     * Only subscribers present at emission time receive updates; earlier values are not replayed.
     */
    private PublishSubject<EditableResultData> mValueUpdateSubject = PublishSubject.create();
    private EditText mEditText1;
    private EditText mEditText2;
    private TaskKey mTaskKey;

    public WorkflowViewDualEditText(Context context) {
        super(context);
        init();
    }

    public WorkflowViewDualEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkflowViewDualEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setViewMetaDataObservable(Observable<ViewMetaData> observable) {

    }

    @Override
    public void setData(Object object) {
        // Other object types are ignored entirely. The task key is stored before the fields are
        // filled because each setText fires the watcher, which reads mTaskKey.
        if (object instanceof EditableEditTextView) {
            mTaskKey = ((EditableView) object).getTaskKey();
            // The input type is applied to the first field only; the second keeps its layout
            // setting.
            mEditText1.setInputType(((EditableEditTextView) object).getInputType());
            if(((EditableView) object).getData()!=null){
               // The payload must be a String array, otherwise the cast throws; arrays of length 0
               // or 1 leave both fields unchanged, and only indexes 0 and 1 of longer arrays are
               // used.
               if( ((String[]) ((EditableView) object).getData().getData()).length>1) {
                   // Filling the fields publishes twice: for example ["a","b"] over empty fields
                   // emits ["a",""] and then ["a","b"].
                   mEditText1.setText(((String[]) ((EditableView) object).getData().getData())[0]);
                   mEditText2.setText(((String[]) ((EditableView) object).getData().getData())[1]);
               }
            }
        }
    }

    @Override
    public Observable getObservable() {
        return mValueUpdateSubject;
    }

    @Override
    public Observable getClickObservable() {
        return null;
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.workflow_view_dual_edit_text, this, true);
        mEditText1 = (EditText) findViewById(R.id.editTextField);
        mEditText2 = (EditText) findViewById(R.id.editTextField2);
        setEditTextListener();
        mEditText1.requestFocus();
    }

    private void setEditTextListener() {
        // One watcher instance serves both fields, so an edit in either one emits the pair built
        // from the current text of both.
        TextWatcher textWatcher = new EditTextWatcher();
        mEditText1.addTextChangedListener(textWatcher);
        mEditText2.addTextChangedListener(textWatcher);

    }

    class EditTextWatcher implements TextWatcher {

        public EditTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mValueUpdateSubject.onNext(new EditableResultData(
                    mTaskKey,
                    new String[]{
                            mEditText1.getText().toString(),
                            mEditText2.getText().toString()
                    }));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
