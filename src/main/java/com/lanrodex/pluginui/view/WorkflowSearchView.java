/*
 * Search field for a workflow form that turns typing into debounced query events. A text watcher
 * restarts a timer on every edit and, once typing pauses for the delay_post interval, publishes an
 * EditableQueryData with the stored task key and the latest text. Items arriving on
 * listClickObserver are relayed into the same subject, so getObservable carries both queries and
 * list selections. The task key comes from setData with an EditableListView; until then queries
 * carry a null key.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.form.editable.EditableListView;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.workflow.ConfigurableView;
import com.lanrodex.pluginlib.workflow.TaskKey;
import com.lanrodex.pluginlib.workflow.ViewMetaData;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.DataViewItem;
import com.lanrodex.pluginui.utils.EditableData;
import com.lanrodex.pluginui.utils.EditableQueryData;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public class WorkflowSearchView extends LinearLayout implements ConfigurableView, DataViewItem {

    private static final String TAG = "WORKFLOW SEARCH VIEW";
    private EditText mSearchEditText;
    /**
     * A PublishSubject: subscribers receive only events emitted after they subscribe.
     */
    private PublishSubject<EditableData> mValueUpdateSubject = PublishSubject.create();
    private List<EditableView> mData;
    private ViewEditList mViewEditList;
    private EditableView mViewData;
    private TaskKey mTaskKey;
    private String mHint;

    /**
     * Errors are only logged and completion publishes nothing; neither ends mValueUpdateSubject.
     */
    private Observer<EditableData> listClickObserver = new Observer<EditableData>() {
        @Override
        public void onCompleted() {
            JLog.w(TAG, "onNext: ");
        }

        @Override
        public void onError(Throwable e) {
            JLog.e(TAG, "onError: "+e.getMessage());
            JLog.e(e);
        }

        @Override
        public void onNext(EditableData editableResultData) {
            JLog.w(TAG, "onNext: "+editableResultData.toString());
            mValueUpdateSubject.onNext(editableResultData);
        }
    };


    public void setData(TaskKey taskKey, List<EditableViewData> data, int itemViewId) {
        mTaskKey = taskKey;
    }

    @Override
    public void setData(Object object) {
        // Other object types are ignored and leave the task key unchanged.
        if(object instanceof EditableListView) {
            mTaskKey = ((EditableView) object).getTaskKey();
            mViewData = (EditableView) object;
            setData(mTaskKey,
                    ((EditableListView) object).getListData(),
                    ((EditableListView) object).getListItemViewId());
        }
    }

    public void setData(List<EditableView> data) {
        mData = data;
    }

    @Override
    public Observable getObservable() {
        return mValueUpdateSubject;
    }

    @Override
    public Observable<TaskKey> getClickObservable() {
        return null;
    }

    @Override
    public void setViewMetaDataObservable(Observable<ViewMetaData> observable) {

    }

    /**
     * The hint is kept in mHint even when it cannot be shown yet; a null hint leaves the field's
     * current hint untouched.
     */
    public void setHint(String hint) {
        this.mHint = hint;
        if(mSearchEditText!=null&&hint!=null){
            mSearchEditText.setHint(hint);
        }
    }

    public WorkflowSearchView(Context context) {
        super(context);
        init();
    }

    public WorkflowSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkflowSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.workflow_search_view, this, true);
        mSearchEditText = (EditText)  findViewById(R.id.search_edit_text);
        mViewEditList = (ViewEditList) findViewById(R.id.searchList);
        mSearchEditText.addTextChangedListener(new SearchTextWatcher());
        setHint(mHint);
    }

    /**
     * Publishes the search query once typing has paused for the configured delay.
     */
    class SearchTextWatcher implements TextWatcher {

        private Timer mTimer;
        private String mValue;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text is captured here, so the timer later publishes whatever the field held at the
            // last edit.
            mValue = mSearchEditText.getText().toString();
            // Cancelling before rescheduling is the debounce: with a delay of D ms, typing "a",
            // "ab", "abc" less than D ms apart cancels the first two timers and publishes only
            // "abc", D ms after the last keystroke.
            cancelTimer();
            scheduleNewTimer();
        }

        private void scheduleNewTimer() {
            // Each Timer owns a background thread, so fireTextChanged emits from that thread
            // rather than from the UI thread.
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    fireTextChanged();
                }
            }, getResources().getInteger(R.integer.delay_post));
        }

        private void cancelTimer() {
            // No timer exists before the first edit.
            if (mTimer != null) {
                mTimer.cancel();
            }
        }

        private void fireTextChanged() {
            mValueUpdateSubject.onNext(new EditableQueryData(mTaskKey,mValue));
        }
    }
}
