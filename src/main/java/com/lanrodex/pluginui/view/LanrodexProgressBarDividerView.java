/*
 * Positions a label and a divider line over a progress bar of known width. When the subject's
 * value reaches the main thread, updateView sets the label text and colour and waits for one
 * layout pass. Once the label is measured, setPosition shifts this view by a left margin taken
 * from the divider's rate, and setDividerPosition either centres the line or pins it to the right.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.model.ProgressBarDivider;
import com.lanrodex.pluginui.R;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class LanrodexProgressBarDividerView extends RelativeLayout {

  private static final String TAG = "PROGRESS_BAR_DIVIDER_VIEW";

  private int mParentWidth;

  private int mWidth;
  private TextView mTitleView;
  private View mDividerView;

  private ProgressBarDivider mData;

  /**
   * Created while mData is still null, and setData does not push to it, so updateView reads
   * whatever mData holds when the initial emission reaches the main thread.
   */
  private BehaviorSubject<ProgressBarDivider> mDataSubject = BehaviorSubject.create(mData);

  public LanrodexProgressBarDividerView(Context context, int parentWidth) {
    super(context);
    mParentWidth = parentWidth;
    init();
  }

  public void setData(ProgressBarDivider data) {
    mData = data;
  }

  private Observer<ProgressBarDivider> mDataObserver = new Observer<ProgressBarDivider>() {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ProgressBarDivider data) {
      updateView();
    }
  };

  private void init() {
    LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    li.inflate(R.layout.lanrodex_progress_bar_divider, this, true);

    mTitleView = (TextView) findViewById(R.id.divider_title);
    mDividerView = (View) findViewById(R.id.divider);

    mDataSubject.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mDataObserver);
  }

  private void updateView() {
    if (mTitleView.getViewTreeObserver() != null) {

      // The title's width is known only after layout, so positioning waits for the next global
      // layout pass and then removes the listener so it runs once; the postJellyBean boolean picks
      // which removal method is called.
      mTitleView.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              mWidth = mTitleView.getWidth();
              setPosition();
              if (getResources().getBoolean(R.bool.postJellyBean)) {
                mTitleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
              } else {
                mTitleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
              }
            }
          });
    }

    mTitleView.setText(mData.getLabel());
    mTitleView.setTextColor(getLabelColor());

  }

  private int getLabelColor() {
    return getResources().getColor(R.color.ui_text_color_secondary_disabled);
  }

  private void setPosition() {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
    if (params != null) {
      int leftMargin = getLeftMargin();
      params.setMargins(leftMargin, 0, 0, 0);
      setLayoutParams(params);
    }

    setDividerPosition();
  }

  private void setDividerPosition() {
    int rule = isDividerRightAligned() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.CENTER_HORIZONTAL;
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDividerView.getLayoutParams();
    params.addRule(rule);

    mDividerView.setLayoutParams(params);
  }

  /**
   * Centred: rate 0.5, parent 1000 and title 100 give 500 - 50 = 450. Right-aligned, the title's
   * right edge sits at the rate point: rate 0.98 gives 980 - 100 = 880.
   */
  private int getLeftMargin() {
    return !isDividerRightAligned() ? (int) (mData.getRate() * mParentWidth - mWidth / 2) : (int) (mData.getRate() * mParentWidth - mWidth);
  }

  /**
   * Adds this view's own width to the centred start: rate 0.98, parent 1000, title and view both
   * 100 give 980 - 50 + 100 = 1030 > 1000, so right-aligned; rate 0.95 gives exactly 1000, so
   * centred.
   */
  private boolean isDividerRightAligned() {
    return mData.getRate() * mParentWidth - (mWidth / 2) + getWidth() > mParentWidth;
  }
}
