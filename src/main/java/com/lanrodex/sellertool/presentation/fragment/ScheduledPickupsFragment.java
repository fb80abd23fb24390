/*
 * Shows the scheduled pickups screen as three panes inside one retained fragment: a list, a pickup
 * detail view, and a new-pickup form whose fields open an editable panel over the form. A
 * PickupPresenter injected in onAttach drives the fragment through the PickupViewModel methods. It
 * calls the setup*ActionBar methods to switch the action bar and menu, the animate*In/Out methods
 * to slide panes, and showEditable/hideEditable to open and close the editor. Menu taps, the done
 * button and back key events are sent back to the presenter. Because the instance is retained, a
 * second attach resumes the existing presenter instead of starting a new one.
 */
package com.lanrodex.sellertool.presentation.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.Pickup;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginlib.view.pickup.PickupDetailPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupPresenter;
import com.lanrodex.pluginlib.view.pickup.PickupViewModel;
import com.lanrodex.pluginlib.viewmodel.EditableViewModel;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.workflow.TaskKey;
import com.lanrodex.pluginui.decorators.KeyOverrideObservable;
import com.lanrodex.pluginui.fragment.DoneCancelFragment;
import com.lanrodex.pluginui.utils.ViewUtils;
import com.lanrodex.pluginui.view.DynamicListView;
import com.lanrodex.pluginui.view.FormItemLabelValueView;
import com.lanrodex.pluginui.view.PickupDetailView;
import com.lanrodex.sellertool.R;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ScheduledPickupsFragment extends DoneCancelFragment implements PickupViewModel {

    private static final String TAG = "SCHEDULED_COURIERS_CONTAINER";
    /**
     * Length in milliseconds of every slide and fade below; for example, a 720 px wide form slides
     * fully in over 300 ms.
     */
    private static final long ANIMATION_DURATION = 300;

    /**
     * Filled by the generated inject adapter. onAttach uses null here to tell a first attach from
     * a reattach of the retained instance.
     */
    @SuppressWarnings("unused")
    @Pickup
    @Inject
    protected PickupPresenter mPresenter;

    private FormItemLabelValueView mAddress;
    private FormItemLabelValueView mCarrier;
    private FormItemLabelValueView mTimeWindow;
    private FrameLayout mEditableLayout;
    private FrameLayout mFormContainer;
    private DynamicListView mListView;
    private PickupDetailView mPickupDetailView;

    /**
     * Held only between onResume and onPause, so back key events stop reaching the presenter while
     * the fragment is paused.
     */
    private Subscription mBackKeySubscription;

    /**
     * Set once onAttach finds the presenter already injected; onCreateView then calls resume
     * instead of start.
     */
    private boolean mResumed;
    /**
     * Read by onCreateOptionsMenu to decide which inflated items stay; changed only through the
     * set*MenuVisibility helpers.
     */
    private boolean mCreateMenuItemVisible;
    private boolean mDeleteMenuItemVisible;

    /**
     * Reused buffer that startAnimationsShowEditable fills with the chosen form item's bounds in
     * form container coordinates.
     */
    private Rect mFocussedFormItem = new Rect();

    /**
     * Passed to the base class in initializeActionBar so the custom done button reports to the
     * presenter.
     */
    private View.OnClickListener mActionBarDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPresenter.actionBarDoneClicked();
        }
    };

    private Observer<KeyEvent> mKeyEventObserver = new Observer<KeyEvent>() {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e){}

        @Override
        public void onNext(KeyEvent data) {
            // Every key event from the activity's subject is treated as back: the presenter
            // handles it, and the event is then reported to the activity as handled.
            mPresenter.backClicked();
            ((KeyOverrideObservable)getActivity()).keyOverrideHandled(data, true);
        }
    };

    @SuppressWarnings("unused")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Precondition: the Application implements Injector. On the first attach mPresenter is
        // still null, so injection happens here.
        if (mPresenter == null) {
            Injector injector = (Injector) activity.getApplication();
            injector.inject(this);
        } else {
            // already injected: reset the presenter and mark the fragment as resumed
            mPresenter.finish();
            mResumed = true;
        }

        JLog.w(TAG, "onAttach resumed: " + mResumed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JLog.w(TAG, "onCreateView");

        // mLayout is a base class field that initialiseViews and subscribeKeyObserver read, so it
        // must be set before they run.
        mLayout = inflater.inflate(R.layout.fragment_scheduled_pickups, container, false);

        mPresenter.setViewModel(this);

        // retain state when detaching fragments
        setRetainInstance(true);

        initialisePullToRefresh(R.id.ptr_layout);

        // initialiseViews hands the detail and list presenters and the form items to the
        // presenter, so it must run before start or resume below.
        initialiseViews();
        initializeActionBar();

        // Start the presenter on first creation, otherwise resume it
        if (!mResumed) {
            mPresenter.start();
        } else {
            mPresenter.resume();
        }

        return mLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with unsubscribeKeyObserver in onPause.
        subscribeKeyObserver();
    }

    @Override
    public void onPause() {
        super.onPause();

        mCustomActionBarVisible = false;
        unsubscribeKeyObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        JLog.w(TAG, "onDestroy");

        // With setRetainInstance(true) this runs when the fragment is really destroyed, not on a
        // configuration-change detach.
        mPresenter.finish();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        JLog.w(TAG, "onCreateOptionsMenu");
        // The menu resource holds both items; any item whose flag is false is removed after each
        // inflate. A flag change shows only once supportInvalidateOptionsMenu rebuilds the menu.
        inflater.inflate(R.menu.menu_scheduled_pickups, menu);

        if (!mCreateMenuItemVisible) {
            menu.removeItem(R.id.schedulePickup);
        }

        if (!mDeleteMenuItemVisible) {
            menu.removeItem(R.id.delete);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        JLog.w(TAG, "onOptionsItemSelected: " + item.getItemId());
        boolean res = false;
        switch (item.getItemId()) {
            // The up arrow is routed to the same presenter call as the back key.
            case android.R.id.home:
                mPresenter.backClicked();
                res = true;
                break;
            case R.id.schedulePickup:
                mPresenter.scheduleNewPickupClicked();
                res = true;
                break;
            case R.id.delete:
                // The pickup id comes from the detail view's presenter; setupDetailActionBar is
                // the only place that makes this item visible.
                showDeleteConfirmDialog(((PickupDetailPresenter)mPickupDetailView.getPresenter()).getPickupId());
                res = true;
                break;

            default:
                res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same start path as a first creation, not resume.
        mPresenter.start();
    }

    @Override
    public Object getViewTag() {
        return getTag();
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
    public void backButtonPressed() {
        // Back from the presenter closes the whole host activity.
        getActivity().finish();
    }

    @Override
    public boolean isFormVisible() {
        // Only VISIBLE counts as shown; a pane that is sliding out still reports true until its
        // animation ends and sets it GONE.
        return mFormContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isPickupDetailVisible() {
        return mPickupDetailView.getVisibility() == View.VISIBLE;
    }

    @Override
    public BaseObservableController getController() {
        return null;
    }

    @Override
    protected void completed() {

    }

    @Override
    protected void error(Throwable throwable) {

    }

    @Override
    protected void next(Object o) {

    }

    @Override
    protected void doControllerRequest() {

    }

    @Override
    public void setupListActionBar() {
        // List mode hides and disables the done button and restores the plain bar with up and
        // logo. It also shows the create item and hides delete.
        Observable.just(true, AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isVisible) {
                    setDoneButtonEnabled(false);
                    setDoneButtonVisibility(false, false);
                    setActionBarTitle(getString(R.string.page_name_scheduled_pickups));
                    setCustomActionBarVisible(false);
                    ((ActionBarActivity)getActivity()).getSupportActionBar()
                        .setDisplayHomeAsUpEnabled(true);
                    ((ActionBarActivity)getActivity()).getSupportActionBar()
                        .setDisplayUseLogoEnabled(true);
                    setCreateMenuVisibility(true);
                    setDeleteMenuVisibility(false);
                }
        });
    }

    @Override
    public void setupFormActionBar() {
        // Form mode replaces up and logo with the custom bar and a disabled done button; the menu
        // flags are left unchanged.
        Observable.just(true, AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isVisible) {
                    ((ActionBarActivity)getActivity()).getSupportActionBar()
                        .setDisplayHomeAsUpEnabled(false);
                    ((ActionBarActivity)getActivity()).getSupportActionBar()
                        .setDisplayUseLogoEnabled(false);
                    setDoneButtonEnabled(false);
                    setDoneButtonVisibility(true, false);
                    setCustomActionBarTitle(getString(R.string.page_name_schedule_new_pickup));
                    setCustomActionBarVisible(true);
                }
            });
    }

    @Override
    public void setupDetailActionBar() {
        // Detail mode restores up and logo and offers only the delete item; the done button is
        // left as it was.
        Observable.just(true, AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isVisible) {
                    ((ActionBarActivity)getActivity()).getSupportActionBar()
                        .setDisplayHomeAsUpEnabled(true);
                    ((ActionBarActivity)getActivity()).getSupportActionBar()
                        .setDisplayUseLogoEnabled(true);
                    setActionBarTitle(getString(R.string.page_name_schedule_pickup_details));
                    setCreateMenuVisibility(false);
                    setDeleteMenuVisibility(true);
                }
            });
    }

    @Override
    public void animateFormIn() {
        // The visibility check turns repeated calls into no-ops while the form is already showing.
        if (mFormContainer.getVisibility() != View.VISIBLE) {
            Observable.just(true, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        mFormContainer.setVisibility(View.VISIBLE);
                        // The form starts one full width to the right (for example, 720 px) and
                        // moves to 0, so it slides in from the right edge.
                        mFormContainer.setTranslationX(mFormContainer.getWidth());
                        // setListener(null) clears a listener an earlier out animation left on the
                        // view's animator; otherwise that listener would set the form GONE when
                        // this slide ends.
                        mFormContainer.animate().translationX(0).setDuration(ANIMATION_DURATION)
                            .setListener(null).start();
                    }
                }
            );
        }
    }

    @Override
    public void animateFormOut() {
        if (mFormContainer.getVisibility() == View.VISIBLE) {
            Observable.just(true, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        mFormContainer.setTranslationX(0);
                        // The form slides right by its own width and is set GONE only when the
                        // animation ends.
                        mFormContainer.animate().translationX(mFormContainer.getWidth())
                            .setDuration(ANIMATION_DURATION).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {}

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mFormContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {}

                            @Override
                            public void onAnimationRepeat(Animator animation) {}
                        }).start();
                    }
                }
            );
        }
    }

    @Override
    public void animateListIn() {
        if (!mListView.getIsViewVisible()) {
            Observable.just(true, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        mListView.setViewVisible(true);
                        // The list enters from the left, the mirror of the form and detail panes,
                        // which enter from the right.
                        mListView.getVisibleView().setTranslationX(-mListView.getWidth());
                        mListView.getVisibleView().animate().translationX(0).setDuration(ANIMATION_DURATION)
                            .setListener(null).start();
                    }
                }
            );
        }
    }

    @Override
    public void animateListOut() {
        if (mListView.getIsViewVisible()) {
            Observable.just(true, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        mListView.getVisibleView().setTranslationX(0);
                        // The list leaves to the left and is marked not visible only once the
                        // slide ends.
                        mListView.getVisibleView().animate().translationX(-mListView.getWidth())
                            .setDuration(ANIMATION_DURATION).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {}

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mListView.setViewVisible(false);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {}

                            @Override
                            public void onAnimationRepeat(Animator animation) {}
                        }).start();
                    }
                }
            );
        }
    }

    @Override
    public void animateDetailsIn() {
        if (mPickupDetailView.getVisibility() != View.VISIBLE) {
            Observable.just(true, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        mPickupDetailView.setVisibility(View.VISIBLE);
                        // Same right-edge slide as the form, applied to the detail view.
                        mPickupDetailView.setTranslationX(mPickupDetailView.getWidth());
                        mPickupDetailView.animate().translationX(0).setDuration(ANIMATION_DURATION)
                            .setListener(null).start();
                    }
                }
            );
        }
    }

    @Override
    public void animateDetailsOut() {
        if (mPickupDetailView.getVisibility() == View.VISIBLE) {
            Observable.just(true, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean data) {
                        mPickupDetailView.setTranslationX(0);
                        // The detail view leaves to the right and is set GONE at the end of the
                        // slide.
                        mPickupDetailView.animate().translationX(mPickupDetailView.getWidth())
                            .setDuration(ANIMATION_DURATION).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {}

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mPickupDetailView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {}

                                @Override
                                public void onAnimationRepeat(Animator animation) {}
                            }).start();
                    }
                }
            );
        }
    }

    @Override
    public void enableDoneAction(boolean isEnabled) {
        setDoneButtonEnabled(isEnabled);
    }

    @Override
    public Presenter getFormItemPresenter(TaskKey taskKey) {
            return null;
    }

    @Override
    public void hideEditable(TaskKey taskKey) {
        // Slides the editable panel away and re-enables the form, then tells the presenter no
        // editor is open.
        animateHideEditable();
        mPresenter.editableViewEnabled(false);
        setActionTitle(getString(R.string.page_name_schedule_new_pickup));
    }

    @Override
    public void switchEditables(TaskKey currentTaskKey, TaskKey nextTaskKey) {}

    @Override
    public void setActionTitle(String title) {
        // A null title falls back to the new-pickup page name.
        setCustomActionBarTitle(title == null ? getString(R.string.page_name_schedule_new_pickup) : title);
    }

    @Override
    public void showEditable(TaskKey taskKey, int viewId, final EditableView editable) {
        View view = null;
        boolean viewAdded = false;

        // A view already tagged with this task key is reused instead of inflating a second one.
        if (mEditableLayout.getChildCount() > 0){
            view = mEditableLayout.findViewWithTag(taskKey);
        }

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The container is passed only for layout params; the view is attached later, in
            // addEditableView.
            view = inflater.inflate(viewId, mEditableLayout, false);
            view.setTag(taskKey);

            // Views that are also ViewModels are registered with the presenter as editable view
            // subjects.
            if (view instanceof ViewModel) {
                mPresenter.registerEditableViewSubject((ViewModel)view);
            }
        } else {
            viewAdded = true;
        }

        // Only a newly inflated view is added and animated in. A null editable skips the add, but
        // the presenter is still told an editor is enabled further down.
        if (!viewAdded) {
            final View viewToAdd = view;
            Observable.just(editable, AndroidSchedulers.mainThread())
                .subscribe(new Action1<EditableView>() {
                    @Override
                    public void call(EditableView editableView) {
                        if (editableView == null) {
                            return;
                        }

                        addEditableView(editable, viewToAdd, 0);
                    }
                 }
            );
        } else {
            JLog.w(TAG, "showEditableView: view is already added");
        }

        // Data is pushed into the view on both the new and the reused paths.
        if (view instanceof EditableViewModel) {
            ((EditableViewModel)view).setData(editable);
        }

        mPresenter.editableViewEnabled(true);
    }

    @Override
    public void hideKeyboard() {}

    @Override
    public void callIntent(TaskKey taskKey, boolean isCreate, Object... args) {}

    private void addEditableView(EditableView data, View view, int translationHeight) {
        JLog.w(TAG, "showEditableView adding view: " + view.getClass().getName());

        // translationHeight is the final Y offset; showEditable passes 0, so the panel ends at its
        // laid-out position.
        mEditableLayout.setTranslationY(translationHeight);
        // Clearing first keeps at most one editable child in the container.
        mEditableLayout.removeAllViews();
        mEditableLayout.addView(view);

        // The matching form item is found through the TaskKey tags set in initialiseViews; when
        // none matches, only the slide-in runs.
        startAnimationsShowEditable(
            mFormContainer.findViewWithTag(data.getTaskKey()),
            translationHeight);

        mPresenter.editableViewEnabled(true);
    }

    private void animateEditableFormIn(int translationY) {
        // The panel starts one form-container height below and fully transparent, then rises to
        // translationY while fading in. For example, with a 1000 px container it moves from 1000
        // to 0.
        mEditableLayout.setTranslationY(mFormContainer.getHeight());
        mEditableLayout.setAlpha(0.0f);
        mEditableLayout.setVisibility(View.VISIBLE);
        mEditableLayout.animate().translationY(translationY)
            .alpha(1.0f).setDuration(ANIMATION_DURATION)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(editableFormInAnimationListener()).start();
    }

    private void animateEditableFormOut() {
        // Reverse of animateEditableFormIn. Its listener removes the child at the end, so the next
        // showEditable inflates a fresh view.
        mEditableLayout.animate().translationY(mFormContainer.getHeight())
            .alpha(0).setDuration(ANIMATION_DURATION).setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(editableFormOutAnimationListener()).start();
    }

    private void animateHideEditable() {
        animateEditableFormOut();
        mFormContainer.setEnabled(true);
    }

    private Animator.AnimatorListener editableFormInAnimationListener() {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Forces the final visible, opaque state once the slide-in ends.
                mEditableLayout.setVisibility(View.VISIBLE);
                mEditableLayout.setAlpha(1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        };
    }

    private Animator.AnimatorListener editableFormOutAnimationListener() {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                mEditableLayout.setAlpha(0.0f);
                mEditableLayout.setVisibility(View.GONE);
                mEditableLayout.removeAllViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        };
    }

    private void initializeActionBar() {
        setupActionBar();
        initialiseActionHandler();
        // setHasOptionsMenu is what makes onCreateOptionsMenu run for this fragment.
        setHasOptionsMenu(true);
        setDoneClickListener(mActionBarDoneListener);
    }

    private void initialiseViews() {

        mPickupDetailView = (PickupDetailView)mLayout.findViewById(R.id.pickup_detail_view);
        // Each pane's own presenter is handed to the main presenter, which coordinates them.
        mPresenter.setDetailViewPresenter(mPickupDetailView.getPresenter());

        mListView = (DynamicListView)mLayout.findViewById(R.id.dynamic_list_view);
        mPresenter.setScheduledListPresenter(mListView.getPresenter());

        mEditableLayout = (FrameLayout) mLayout.findViewById(R.id.editableContainer);
        mFormContainer = (FrameLayout) mLayout.findViewById(R.id.formContainer);

        mAddress = (FormItemLabelValueView) mLayout.findViewById(R.id.address);
        // showEditable's task key is matched against these tags to find the form item an editor
        // belongs to.
        mAddress.setTag(TaskKey.SELECT_ADDRESS);
        mCarrier = (FormItemLabelValueView) mLayout.findViewById(R.id.carrier);
        mCarrier.setTag(TaskKey.SELECT_CARRIER);
        mTimeWindow = (FormItemLabelValueView) mLayout.findViewById(R.id.time_window);
        mTimeWindow.setTag(TaskKey.SELECT_TIME_WINDOW);

        mPresenter.addFormItems(mAddress, mCarrier, mTimeWindow);
    }

    private void startAnimationsShowEditable(View formItem, int height) {
        if (formItem != null) {
            // The form is disabled while the editor covers it; animateHideEditable enables it
            // again.
            mFormContainer.setEnabled(false);

            // The drawing rect is in the item's own coordinates; the offset call converts it to
            // form container coordinates. For example, an unscrolled item placed 200 px down gets
            // a top of 200.
            formItem.getDrawingRect(mFocussedFormItem);
            mFormContainer.offsetDescendantRectToMyCoords(
                formItem,
                mFocussedFormItem);

            // The title becomes the tapped item's label, found again by its tag in the whole
            // layout.
            setActionTitle(((FormItemViewModel)mLayout.findViewWithTag(formItem.getTag())).getLabel());
        }

        animateEditableFormIn(height);
    }

    private void setCreateMenuVisibility(boolean isVisible) {
        // The menu is invalidated only on a real change, which makes the activity rebuild it
        // through onCreateOptionsMenu.
        if (mCreateMenuItemVisible != isVisible) {
            mCreateMenuItemVisible = isVisible;
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    private void setDeleteMenuVisibility(boolean isVisible) {
        if (mDeleteMenuItemVisible != isVisible) {
            mDeleteMenuItemVisible = isVisible;
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    private void showDeleteConfirmDialog(final int pickupId) {
        // The id is captured so that confirming deletes the pickup shown when delete was tapped.
        Observable.just(pickupId, AndroidSchedulers.mainThread())
            .subscribe(new Action1<Integer>() {
                @Override
                public void call(final Integer id) {
                    ViewUtils.buildAlertDialog(
                        getString(R.string.delete_pickup_dialog_title),
                        getString(R.string.delete_pickup_dialog_message),
                        getString(R.string.delete),
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button deletes; the negative button gets a
                                // null listener.
                                mPresenter.deleteScheduledPickup(id);
                            }
                        },
                        null,
                        getActivity()
                    ).show();
                }
        });
    }

    private void subscribeKeyObserver() {
        // Precondition: the activity implements KeyOverrideObservable. Events are observed on the
        // main thread because the observer calls the presenter and the activity.
        mBackKeySubscription = ((KeyOverrideObservable)getActivity()).getKeySubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mKeyEventObserver);

        ((KeyOverrideObservable)getActivity()).addKeyObserver(mLayout.getId());
    }

    private void unsubscribeKeyObserver() {
        // The null check makes a repeated pause a no-op.
        if (mBackKeySubscription != null) {
            mBackKeySubscription.unsubscribe();
            mBackKeySubscription = null;
        }
    }
}
