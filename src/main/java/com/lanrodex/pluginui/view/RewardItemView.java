/*
 * Shows one row of four text columns and a pointer image, and a RewardItemPresenter drives the row
 * through the RewardItemViewModel setters. Each constructor first injects the presenter through
 * the application context, which is skipped in the layout editor. It then inflates the row layout,
 * looks up the child views and, if a presenter arrived, hands this view to the presenter and
 * starts it. Each setter pairs its value with the Android main-thread scheduler in an Observable
 * and applies the value to a child view in the subscriber. Detaching from the window finishes the
 * presenter.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.RewardItem;
import com.lanrodex.pluginlib.view.rewarditem.RewardItemPresenter;
import com.lanrodex.pluginlib.view.rewarditem.RewardItemViewModel;
import com.lanrodex.pluginui.R;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RewardItemView extends LinearLayout implements RewardItemViewModel {

    /**
     * These are looked up in init right after inflation and before the presenter starts, so the
     * setters the presenter calls already find them set.
     */
    private TextView mColumn1, mColumn2, mColumn3, mColumn4;
    private ImageView mPointer;

    /**
     * The inject adapter fills this field under the RewardItem qualifier. It stays null in edit
     * mode or when the application context is not an Injector. The lifecycle methods check for
     * null, but getPresenter hands the value out as it is.
     */
    @Inject
    @RewardItem
    protected RewardItemPresenter mPresenter;

    public RewardItemView(Context context) {
        super(context);
        // Edit mode skips injection, so a layout preview shows the inflated row without a
        // presenter.
        if (!isInEditMode()) {
            inject();
        }
        // init runs after inject so that an injected presenter exists when init hands it this view
        // and starts it.
        init();
    }

    public RewardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
        init();
    }

    public RewardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
        init();
    }

    /**
     * Can return null when no presenter was injected; RewardItemsView checks for that before
     * reporting an existing row.
     */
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
    public void setColumn1Style(final int styleId) {
        // The same pattern runs through every setter below: the argument is emitted together with
        // the main-thread scheduler, and only the subscriber touches the child view.
        Observable.just(styleId, AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer styleId) {
                mColumn1.setTextAppearance(getContext(), styleId);
            }
        });
    }

    @Override
    public void setColumn1Text(final String text) {
        Observable.just(text, AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {

            @Override
            public void call(String text) {
                mColumn1.setText(text);
            }
        });
    }

    @Override
    public void setColumn1TextColour(final int colour) {
        Observable.just(colour, AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer colour) {
                // colour is a colour resource id resolved through getResources, not an ARGB value;
                // a raw colour int here would fail the resource lookup.
                mColumn1.setTextColor(getResources().getColor(colour));
            }
        });
    }

    @Override
    public void setColumn2Style(final int styleId) {
        Observable.just(styleId, AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer styleId) {
                mColumn2.setTextAppearance(getContext(), styleId);
            }
        });
    }

    @Override
    public void setColumn2Text(final String text) {
        Observable.just(text, AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {

            @Override
            public void call(String text) {
                mColumn2.setText(text);
            }
        });
    }

    @Override
    public void setColumn3Style(final int styleId) {
        Observable.just(styleId, AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer styleId) {
                mColumn3.setTextAppearance(getContext(), styleId);
            }
        });
    }

    @Override
    public void setColumn3Text(final String text) {
        Observable.just(text, AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {

            @Override
            public void call(String text) {
                mColumn3.setText(text);
            }
        });
    }

    @Override
    public void setColumn4Style(final int styleId) {
        Observable.just(styleId, AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer styleId) {
                mColumn4.setTextAppearance(getContext(), styleId);
            }
        });
    }

    @Override
    public void setColumn4Text(final String text) {
        Observable.just(text, AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {

            @Override
            public void call(String text) {
                mColumn4.setText(text);
            }
        });
    }

    @Override
    public void setPointerImage(final int drawableId) {
        Observable.just(drawableId, AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {

            @Override
            public void call(Integer id) {
                // drawableId is a drawable resource id, looked up through getResources.
                mPointer.setImageDrawable(getResources().getDrawable(id));
            }
        });
    }

    @Override
    public void setPointerVisible(final boolean isVisible) {
        Observable.just(isVisible, AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {

            @Override
            public void call(Boolean visible) {
                // Hiding uses INVISIBLE rather than GONE, so the pointer keeps its space and the
                // columns do not shift when it toggles.
                mPointer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view that was never injected has no presenter to finish.
        if (mPresenter != null) {
            mPresenter.finish();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void init() {
        LayoutInflater li = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root with attachToRoot true makes the layout's views children of
        // this LinearLayout, which the findViewById calls below depend on.
        li.inflate(R.layout.reward_item_view, this, true);

        mColumn1 = (TextView)this.findViewById(R.id.column1);
        mColumn2 = (TextView)this.findViewById(R.id.column2);
        mColumn3 = (TextView)this.findViewById(R.id.column3);
        mColumn4 = (TextView)this.findViewById(R.id.column4);
        mPointer = (ImageView)this.findViewById(R.id.pointer);

        // setViewModel comes before start, so the presenter already holds this view when start
        // runs.
        if(mPresenter != null) {
            mPresenter.setViewModel(this);
            mPresenter.start();
        }
    }

    private void inject() {
        // Only an application context that implements Injector can fill mPresenter; otherwise the
        // row stays a plain layout with no presenter.
        if (getContext().getApplicationContext() instanceof Injector) {
            ((Injector) getContext().getApplicationContext()).inject(this);
        }
    }
}
