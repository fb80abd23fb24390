/*
 * Shows a list of editable choices driven by an injected presenter. Construction injects the
 * presenter, inflates the list and the empty-text view, sets an adapter and click handler, and
 * adds a footer, then registers with the presenter and starts it; onDetachedFromWindow finishes
 * it. The ListViewModel setters take in data and visibility, and each click sends the item's data
 * back through valueUpdate. Visibility and empty-text changes are posted to the main thread, so
 * they apply on a later pass rather than immediately.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.form.editable.EditableViewData;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.presenter.impl.EditableListViewPresenter;
import com.lanrodex.pluginlib.viewmodel.EditableViewModel;
import com.lanrodex.pluginlib.viewmodel.ListViewModel;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.adapter.WorkflowListAdapter;
import com.lanrodex.pluginlib.utils.JLog;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ViewEditList extends FrameLayout implements ListViewModel, EditableViewModel {

  private static final String TAG = "WORKFLOW LIST VIEW";

  private ListView mListView;
  private TextView mEmptyTextView;
  private WorkflowListAdapter mListAdapter;
  private int mItemViewId;

  @Inject @com.lanrodex.pluginlib.qualifier.ListView
  protected EditableListViewPresenter mPresenter;

  public ViewEditList(Context context) {
    super(context);
    injectView();
    init();
  }

  public ViewEditList(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectView();
    init();
  }

  public ViewEditList(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectView();
    init();
  }

  public Presenter getPresenter() {
    return mPresenter;
  }

  @Override
  public int getViewId() {
    return getId();
  }

  public Object getViewTag() {
    return getTag();
  }

  /**
   * Adds to the list's current bottom margin rather than replacing it, so two calls with 40 raise
   * the margin by 80.
   */
  public void setBottomPadding(int translationHeight) {
    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mListView.getLayoutParams();
    marginLayoutParams.bottomMargin += translationHeight;
    mListView.setLayoutParams(marginLayoutParams);
  }

  public void setData(EditableView object) {
    mPresenter.setEditableView(object);
  }

  public void setDefaultSelection(List<EditableViewData> selection) {
    mListAdapter.setDefaultSelection(selection);
  }

  /**
   * A non-null text posts setText plus show, then a second show; a null text posts only a hide and
   * keeps the old text.
   */
  public void setEmptyListText(String text) {
    if (text != null) {
      Observable.just(text)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<String>() {

            @Override
            public void call(String text) {
              mEmptyTextView.setText(text);
              setEmptyTextVisibility(true);
            }
          });
    }
    setEmptyTextVisibility(text != null);
  }

  public void setEmptyTextVisibility(boolean isVisible) {
    Observable.just(isVisible)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Boolean>() {

          @Override
          public void call(Boolean isVisible) {
            mEmptyTextView.setVisibility(isVisible ? VISIBLE : GONE);
          }
        });
  }

  /**
   * Stored so setListData can reapply it after replacing the data, and also forwarded to the
   * adapter at once.
   */
  public void setItemViewId(int itemViewId) {
    mItemViewId = itemViewId;

    if (mListAdapter != null) {
      mListAdapter.setListItemViewId(mItemViewId);
    }
  }

  public void setListData(List<EditableViewData> listData) {
    if (mListView != null && mListAdapter != null) {
      mListAdapter.setData(listData);
      mListAdapter.setListItemViewId(mItemViewId);
    }
  }

  /**
   * Shows the list and hides the empty text, or the reverse.
   */
  public void setListVisibility(boolean isVisible) {
    Observable.just(isVisible)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Boolean>() {

          @Override
          public void call(Boolean isVisible) {
            mEmptyTextView.setVisibility(isVisible ? GONE : VISIBLE);
            mListView.setVisibility(isVisible ? VISIBLE : GONE);
          }
        });
  }

  @Override
  protected void onDetachedFromWindow() {
    mPresenter.finish();
    super.onDetachedFromWindow();
  }

  protected void setupClickListener() {
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added, so list positions match adapter positions; the footer is
        // added as non-selectable, so it does not trigger this listener.
        EditableViewData item = (EditableViewData) mListAdapter.getItem(position);
        JLog.w(TAG, "clicked item : " + item.getData());

        // Only views implementing SelectableView mark the item as selected in the adapter, but the
        // presenter is told about every click.
        if (view instanceof SelectableView) {
          mListAdapter.itemSelected(item);
        }

        mPresenter.valueUpdate(item.getData());

      }
    });
  }

  private void init() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.workflow_view_list, this, true);
    mListView = (ListView) findViewById(R.id.list);
    mEmptyTextView = (TextView) findViewById(R.id.emtpyList);
    mListAdapter = new WorkflowListAdapter(getContext());
    mListView.setAdapter(mListAdapter);

    setupClickListener();

    // A blank, full-width footer as tall as the list divider dimension, with no data and not
    // selectable.
    View footerView = new View(getContext());
    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.ui_list_divider_width));
    footerView.setLayoutParams(params);
    mListView.addFooterView(footerView, null, false);

    // injectView already set the view model; this sets it again and then starts the presenter once
    // the adapter and listeners exist. Both steps are skipped in the layout editor, where no
    // presenter is injected.
    if (!isInEditMode()) {
      mPresenter.setViewModel(this);
      mPresenter.start();
    }
  }

  private void injectView() {
    if (!isInEditMode()) {
      Injector injector = (Injector) getContext().getApplicationContext();
      injector.inject(this);
      mPresenter.setViewModel(this);
    }
  }
}
