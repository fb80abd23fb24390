/*
 * Combines a search text field with an embedded list and connects both to an injected search
 * presenter. On construction the view is injected through the application context's Injector,
 * registers itself as the presenter's view model, then inflates its layout and wires a text
 * watcher. Typing is debounced: each edit cancels the previous Timer and schedules a new one, and
 * only when a delay from resources passes without another edit is the latest text sent to
 * queryUpdate. List calls from the presenter are forwarded to the embedded ViewEditList, with
 * visibility and hint changes posted to the main thread.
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
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.EditableSearchViewPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.EditableSearchList;
import com.lanrodex.pluginlib.viewmodel.EditableViewModel;
import com.lanrodex.pluginlib.viewmodel.ListViewModel;
import com.lanrodex.pluginlib.viewmodel.SearchListViewModel;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchView extends LinearLayout implements SearchListViewModel, EditableViewModel {
    private static final String TAG = "WORKFLOW SEARCH VIEW";
    private EditText mSearchEditText;
    private SearchTextWatcher mTextWatcher;
    private ListViewModel mViewEditList;
    private String mHint;

    @Inject
    @EditableSearchList
    protected EditableSearchViewPresenter mPresenter;

    public SearchView(Context context) {
        super(context);
        injectView();
        init();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectView();
        init();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectView();
        init();
    }

    @Override
    public ListViewModel getListViewModel() {
        return mViewEditList;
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
    public Object getViewTag() {
        return getTag();
    }

    @Override
    public void setData(EditableView editable) {
        // mPresenter stays null when injection was skipped in edit mode, so the call is guarded.
        if (mPresenter != null) {
            mPresenter.setEditableView(editable);
        }
    }

    @Override
    public void setDefaultSelection(List<EditableViewData> selection) {
        // this view has no initial selection
    }

    @Override
    public void setEmptyListText(String message) {
        mViewEditList.setEmptyListText(message);
    }

    @Override
    public void setEmptyTextVisibility(boolean isVisible) {
        mViewEditList.setEmptyTextVisibility(isVisible);
    }

    @Override
    public void setListData(List<EditableViewData> listData) {
        mViewEditList.setListData(listData);
    }

    @Override
    public void setItemViewId(int itemViewId) {
        mViewEditList.setItemViewId(itemViewId);
    }

    @Override
    public void setHint(String hint) {
        mHint = hint;

        if (mSearchEditText != null && hint != null) {
            // The hint is applied asynchronously on the main thread; a null hint or a missing
            // field only records it in mHint.
            Observable.just(hint).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String hint) {
                    mSearchEditText.setHint(hint);

                }
            });
        }
    }

    @Override
    public void setListVisibility(boolean isVisible) {
        // Posted to the main thread so the list's visibility is changed there whatever thread
        // calls this.
        Observable.just(Boolean.valueOf(isVisible)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isVisible) {
                mViewEditList.setListVisibility(isVisible);

            }
        });
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.workflow_search_view, this, true);

        mSearchEditText = (EditText) findViewById(R.id.search_edit_text);

        // The cast assumes the searchList view in the layout is a ViewEditList; the field is typed
        // by the ListViewModel interface used for delegation.
        mViewEditList = (ViewEditList) findViewById(R.id.searchList);

        mTextWatcher = new SearchTextWatcher();
        mSearchEditText.addTextChangedListener(mTextWatcher);

        setHint(mHint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A search that was still waiting when the view detached is rescheduled with the text
        // captured before detaching.
        if (mTextWatcher.mPending) {
            mTextWatcher.scheduleNewTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the pending query but leaves mPending set, which onAttachedToWindow
        // uses to resend it.
        mTextWatcher.cancelTimer();
        super.onDetachedFromWindow();
    }

    private void injectView() {
        if (!isInEditMode()) {
            // The application object must implement Injector; otherwise this cast throws.
            Injector injector = (Injector) getContext().getApplicationContext();
            injector.inject(this);

            // Registers this view with the presenter as its SearchListViewModel so the presenter
            // can call back into it.
            mPresenter.setViewModel(this);
        }
    }

    class SearchTextWatcher implements TextWatcher {
        private Timer mTimer;
        /**
         * Set on the main thread when a query is scheduled and cleared on the Timer thread when it
         * fires, hence volatile.
         */
        private volatile boolean mPending;
        private String mValue;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field's full current text; fireTextChanged later sends whatever mValue
            // holds when the delay expires.
            mValue = mSearchEditText.getText().toString();

            JLog.w(TAG, "afterTextChange: " + mValue);

            // Example: typing a, ab, abc within the delay cancels the first two timers, so only
            // abc reaches the presenter.
            cancelTimer();

            scheduleNewTimer();
        }

        private void scheduleNewTimer() {
            // Uses a fresh Timer per edit because a cancelled Timer cannot schedule again; the
            // local copy lets the task cancel its own Timer even after mTimer is replaced.
            final Timer timer = new Timer();
            mTimer = timer;
            mPending = true;

            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, so queryUpdate is called off the main
                    // thread.
                    mPending = false;
                    fireTextChanged();
                    // Cancelling its own Timer after the single run ends that Timer's thread.
                    timer.cancel();
                }
            }, getResources().getInteger(R.integer.delay_post));
        }

        private void cancelTimer() {
            if (mTimer != null) {
                mTimer.cancel();
            }
        }

        private void fireTextChanged() {
            mPresenter.queryUpdate(mValue);
        }

    }


}
