/*
 * Android fragment that shows the create-or-edit form for a network listing and acts as the view
 * model for an injected NetworkListingFormPresenter. onAttach injects the presenter, or marks a
 * retained instance as resumed, and reads the listing id and event details from the activity's
 * intent extras. onCreateView then inflates the form, tags each form row with its TaskKey,
 * registers the rows with the presenter, and either starts or resumes it. The presenter drives the
 * screen back through this class: showEditable slides an editor panel up over the form,
 * hideEditable and switchEditables slide it away, and the back key closes an open editor. The back
 * key arrives from the activity's key subject between onResume and onPause. mEditableLayoutTag,
 * mEditableRequiresConfirm and mShowKeyboard record the open editor and are reset whenever it
 * closes.
 */
package com.lanrodex.pluginui.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanrodex.pluginlib.controller.BaseObservableController;
import com.lanrodex.pluginlib.form.FormManager;
import com.lanrodex.pluginlib.form.editable.EditableView;
import com.lanrodex.pluginlib.form.networklisting.NetworkListingFormFragmentViewPresenter;
import com.lanrodex.pluginlib.form.networklisting.NetworkListingFormPresenter;
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.model.Event;
import com.lanrodex.pluginlib.model.Venue;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.NetworkListing;
import com.lanrodex.pluginlib.utils.GlobalConstants;
import com.lanrodex.pluginlib.viewmodel.EditableViewModel;
import com.lanrodex.pluginlib.viewmodel.FormItemViewModel;
import com.lanrodex.pluginlib.viewmodel.NetworkListingFormViewModel;
import com.lanrodex.pluginlib.viewmodel.ViewModel;
import com.lanrodex.pluginlib.workflow.TaskKey;
import com.lanrodex.pluginui.R;
import com.lanrodex.pluginui.builder.PriceSetFragmentIntentBuilder;
import com.lanrodex.pluginui.decorators.KeyOverrideObservable;
import com.lanrodex.pluginlib.utils.JLog;
import com.lanrodex.pluginui.utils.ViewUtils;
import com.lanrodex.pluginui.view.CustomMenuButton;
import com.lanrodex.pluginui.view.EditableFormScrollView;
import com.lanrodex.pluginui.view.EventHeaderPanelView;
import com.lanrodex.pluginui.view.FormItemLabelToggleView;
import com.lanrodex.pluginui.view.FormItemLabelValueView;
import com.lanrodex.pluginui.view.ViewEditList;

import java.math.BigDecimal;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NetworkListingFormFragment extends DoneCancelFragment implements NetworkListingFormViewModel {

    private static final String TAG = "NETWORK LISTING FORM FRAGMENT";

    private static final long ANIMATION_DURATION = 300;
    private static final String TAG_MENU_ITEM_DELETE = "DeleteMenuItem";

    /**
     * Animation length in milliseconds, shared by the editor panel and the form row animations.
     */
    private long mAnimationDuration = ANIMATION_DURATION;
    private InputMethodManager mInputMethodManager;
    /**
     * Id of the listing being edited; null means create mode. It comes from the intent extra, or
     * from listingCreated after a new listing is saved, and when set it brings the delete menu
     * item and the hidden Done button.
     */
    private String mNetworkListingId;
    private Event mEvent;
    /**
     * Reused rectangle holding the focused row's bounds in mFormContainer coordinates;
     * startAnimationsShowEditable fills it and animateFormFieldToTop reads its top.
     */
    private Rect mFocussedFormItem = new Rect();
    private boolean mEditableRequiresConfirm;
    private FormItemLabelValueView mTicketType;
    private FormItemLabelValueView mSection;
    private FormItemLabelValueView mRow;
    private FormItemLabelValueView mSeat;
    private FormItemLabelValueView mQuantity;
    private FormItemLabelValueView mSplitTypes;
    private FormItemLabelValueView mCurrency;
    private FormItemLabelValueView mWebsitePrice;
    private FormItemLabelValueView mProceeds;
    private FormItemLabelValueView mListingNotes;
    private FormItemLabelValueView mMyCost;
    private FormItemLabelValueView mFaceValue;
    private FormItemLabelValueView mMaxDisplayQuantity;
    private FormItemLabelValueView mTicketLocationAddress;
    private FormItemLabelToggleView mPublishOptIn;
    private FormItemLabelToggleView mLMSOptIn;
    private EventHeaderPanelView mEventPanel;
    private LinearLayout mTicketDetailsSection;
    private LinearLayout mQuantitySection;
    private LinearLayout mOtherInformationSection;
    private LinearLayout mOptInsSection;
    /**
     * TaskKey of the open editor, or null when none is open; the back-key observer uses it to
     * choose between finishing the activity and closing the editor.
     */
    private Object mEditableLayoutTag;
    /**
     * True when the open editor is one of the three text-entry layouts, so the keyboard is shown
     * after the panel slides in and hidden when it slides out.
     */
    private boolean mShowKeyboard;
    private String mDefaultActionBarTitle;
    /**
     * Set in onAttach when the presenter is already injected, meaning this retained instance is
     * being reattached; onCreateView then resumes the presenter instead of starting it and leaves
     * the form mode alone.
     */
    private boolean resumed;
    /**
     * Back-key subscription; it is null or unsubscribed whenever the fragment is not listening.
     */
    private Subscription mBackKeySubscription;

    @Inject
    @NetworkListing
    protected NetworkListingFormPresenter mPresenter;

    protected LinearLayout mFormContainer;
    protected FrameLayout mEditableLayout;
    protected EditableFormScrollView mScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Retaining the instance keeps mPresenter across configuration changes, which is how
        // onAttach tells a reattach from a fresh fragment by a non-null presenter.
        setRetainInstance(true);
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mLayout = inflater.inflate(R.layout.fragment_form_listing, container, false);

        initialisePullToRefresh(R.id.ptr_layout, true);

        initializeActionBars();

        initialiseViewItems();

        // The presenter gets this fragment as its view before the listing id is passed and before
        // start or resume runs.
        mPresenter.setViewModel(this);

        // Edit mode hides Done and uses the edit title. In create mode, create is set as the form
        // mode only on a first start, so a reattached fragment keeps its presenter's current mode.
        if (mNetworkListingId != null) {
            mPresenter.setNetworkListingId(mNetworkListingId);
            mDefaultActionBarTitle = getString(R.string.page_name_network_listing_edit);
            setDoneButtonVisibility(false, false);
        } else {
            if(!resumed) {
                mPresenter.setFormMode(FormManager.MODE_CREATE);
            }
            mDefaultActionBarTitle = getString(R.string.page_name_network_listing_create);
        }

        setCustomActionBarVisible(true);
        setActionTitle(mDefaultActionBarTitle);

        if(!resumed) {
            mPresenter.start();
        } else {
            mPresenter.resume();
        }

        return mLayout;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A null presenter means a fresh instance, so the application, which must implement
        // Injector, injects it; a non-null one means the retained fragment is reattaching.
        if (mPresenter == null) {
            ((Injector) activity.getApplication()).inject(this);
        } else {
            resumed = true;
        }

        // The extras are all optional: the listing id, then an Event built from the event id with
        // name, venue, and start date as epoch milliseconds. City and country are read only
        // together with a venue name. mEvent is replaced only when an event id built a new Event.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            if (activity.getIntent().getExtras().containsKey("EXTRA_NETWORK_LISTING_ID")) {
                mNetworkListingId = activity.getIntent().getExtras().getString
                        ("EXTRA_NETWORK_LISTING_ID");
            }

            Event event = null;

            if (activity.getIntent().getExtras().containsKey("EXTRA_EVENTID")) {
                event = new Event();
                event.mEventId = activity.getIntent().getExtras().getInt("EXTRA_EVENTID");
            }
            if (activity.getIntent().getExtras().containsKey("EXTRA_EVENT_NAME")) {
                event.mEventName = activity.getIntent().getExtras().getString("EXTRA_EVENT_NAME");
            }
            if (activity.getIntent().getExtras().containsKey("EXTRA_VENUE_NAME")) {
                Venue venue = new Venue();
                venue.mName = activity.getIntent().getExtras().getString
                        ("EXTRA_VENUE_NAME");

                if (activity.getIntent().getExtras().containsKey("EXTRA_VENUE_CITY")) {
                    venue.mCity = activity.getIntent().getExtras().getString("EXTRA_VENUE_CITY");
                }

                if (activity.getIntent().getExtras().containsKey
                        ("EXTRA_VENUE_COUNTRY_NAME")) {
                    venue.mCountryName = activity.getIntent().getExtras().getString("EXTRA_VENUE_COUNTRY_NAME");
                }

                event.mVenue = venue;

            }
            if (activity.getIntent().getExtras().containsKey("EXTRA_EVENT_START_DATE")) {
                event.mEventStartDate = new Date(activity.getIntent().getExtras().getLong("EXTRA_EVENT_START_DATE"));
            }

            if (event != null) {
                mEvent = event;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        subscribeKeyObserver();
    }

    @Override
    public void onPause() {
        super.onPause();

        mCustomActionBarVisible = false;

        // Unsubscribing on pause stops back keys from reaching this fragment while it is not in
        // front; onResume subscribes again.
        unsubscribeKeyObserver();
    }

    @Override
    public void onDestroy() {
        // The presenter is finished before the fragment runs its own destroy handling.
        mPresenter.finish();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        BigDecimal websitePrice = null;
        BigDecimal proceeds = null;
        String websitePriceString = null;
        String proceedsString = null;

        // Only a successful pricing result that carries extras is handled, and each of the four
        // values stays null when its extra is missing. Prices arrive as doubles and go through
        // BigDecimal.valueOf, which uses the double's decimal string, so 0.1 becomes 0.1 rather
        // than a long binary expansion.
        if(requestCode == GlobalConstants.REQUEST_CODE_PRICING && resultCode == Activity.RESULT_OK &&
                data != null && data.getExtras() != null) {
            if(data.getExtras().containsKey("EXTRA_NETWORK_LISTING_WEBSITE_PRICE")) {
                websitePrice =  BigDecimal.valueOf( data.getExtras().getDouble("EXTRA_NETWORK_LISTING_WEBSITE_PRICE"));
            }

            if(data.getExtras().containsKey("EXTRA_NETWORK_LISTING_WEBSITE_PRICE_STRING")) {
                websitePriceString =  data.getExtras().getString("EXTRA_NETWORK_LISTING_WEBSITE_PRICE_STRING");
            }

            if(data.getExtras().containsKey("EXTRA_NETWORK_LISTING_PROCEEDS")) {
                proceeds =  BigDecimal.valueOf( data.getExtras().getDouble("EXTRA_NETWORK_LISTING_PROCEEDS"));
            }

            if(data.getExtras().containsKey("EXTRA_NETWORK_LISTING_PROCEEDS_STRING")) {
                proceedsString =  data.getExtras().getString("EXTRA_NETWORK_LISTING_PROCEEDS_STRING");
            }

            ((NetworkListingFormFragmentViewPresenter)mPresenter).setPriceRevalueResults(websitePrice, websitePriceString,
                    proceeds, proceedsString);
        }
    }

    @Override
    public void callIntent(TaskKey taskKey, boolean call, Object... param) {
        JLog.w(TAG, "call Intent: " + call);
        // Only the website price and proceeds rows open the pricing screen, and only when the
        // first parameter is a NetworkListing model; the answer returns through onActivityResult
        // under REQUEST_CODE_PRICING.
        if(taskKey != null && (taskKey == TaskKey.WEBSITE_PRICE || taskKey == TaskKey.PROCEEDS)) {
            if(param != null && param.length > 0 && param[0] instanceof com.lanrodex.pluginlib.model.NetworkListing) {
                Intent intent = new PriceSetFragmentIntentBuilder().build(
                        (com.lanrodex.pluginlib.model.NetworkListing) param[0], true);
                startActivityForResult(intent, GlobalConstants.REQUEST_CODE_PRICING);
            }
        }
    }

    @Override
    public BaseObservableController getController() {
        return null;
    }

    @Override
    protected void error(Throwable arg0) {
    }

    @Override
    protected void next(Object arg0) {
    }

    @Override
    protected void completed() {
    }

    @Override
    protected void doControllerRequest() {
    }


    @Override
    public void enableDoneAction(boolean valid) {
        setDoneButtonEnabled(valid);
    }

    @Override
    public Presenter getFormItemPresenter(TaskKey taskKey) {
        // The key must match a row tagged in one of the initialise methods, since the row is found
        // by tag and cast to FormItemViewModel.
        return ((FormItemViewModel) mFormContainer.findViewWithTag(taskKey)).getPresenter();
    }

    @Override
    public int getViewId() {
        return mLayout.getId();
    }

    @Override
    public Event getEvent() {
        return mEvent;
    }

    @Override
    public void hideEditable(TaskKey taskKey) {
        // Starts the slide-out and then tells the presenter no editor is enabled; the panel's
        // views are removed only when the animation ends.
        animateHideEditable(taskKey);
        mPresenter.editableViewEnabled(false);
    }

    @Override
    public void hideKeyboard() {
        // All three known input ids are tried because the open editor may hold any of them; ids
        // absent from the panel are skipped.
        hideKeyboardFromViewId(R.id.editTextField);
        hideKeyboardFromViewId(R.id.editTextField2);
        hideKeyboardFromViewId(R.id.search_edit_text);
        mShowKeyboard = false;
    }

    @Override
    public void switchEditables(TaskKey currentTaskKey, TaskKey nextTaskKey) {
        // Closes the current editor like animateHideEditable but with the swap listener. That
        // listener clears the panel and asks the presenter to open nextTaskKey once the slide-out
        // ends, so the next editor opens after the old one has left.
        mPresenter.editableViewEnabled(false);
        animateFormFieldBackToPostition(mFormContainer, mFormContainer.findViewWithTag(currentTaskKey));
        mEditableLayoutTag = null;
        mEditableRequiresConfirm = false;
        mScrollView.setScrollingEnabled(true);
        mFormContainer.setEnabled(true);
        mEditableLayout.animate().translationY(mFormContainer.getHeight()).alpha(0f)
                       .setDuration(mAnimationDuration).setInterpolator(new AccelerateDecelerateInterpolator())
                       .setListener(editableFormSwapAnimationListener(nextTaskKey)).start();
    }

    @Override
    public void setActionTitle(String title) {
        // A null title falls back to the create or edit title chosen in onCreateView or
        // listingCreated.
        setCustomActionBarTitle(title == null ? mDefaultActionBarTitle : title);
    }

    @Override
    public void showEditable(TaskKey viewTag, int viewId, EditableView editable) {
        View view = null;
        boolean updateViewOnly = false;
        // An editor already inflated under the same tag is reused. Otherwise a new one is inflated
        // and tagged, and it is registered with the presenter if it is a ViewModel.
        if (mEditableLayout.getChildCount() > 0) {
            view = mEditableLayout.findViewWithTag(viewTag);
        }

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(viewId, mEditableLayout, false);
            view.setTag(viewTag);

            if (view instanceof ViewModel) {
                mPresenter.registerEditableViewSubject((ViewModel) view);
            }
        } else {
            updateViewOnly = true;
        }

        // The flags are recorded before the view is configured and shown, because the keyboard and
        // back-key handling read them later.
        updateEditableFlags(editable);
        // Always 0 here, so the panel slides in to its layout position and a list editor gets zero
        // bottom padding.
        int translationHeight = 0;

        configureEditableView(editable, view, translationHeight);

        // A reused view is refreshed with new data but is not re-added or animated again.
        if (!updateViewOnly) {
            addEditableView(editable, view, translationHeight);
        } else {
            JLog.w(TAG, "showEditableView: view is already added");
        }

        if (view instanceof EditableViewModel) {
            ((EditableViewModel) view).setData(editable);
        }

        // Marks an editor as open; the back-key observer checks this through isEditableEnabled.
        mPresenter.editableViewEnabled(true);
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Object getViewTag() {
        return getTag();
    }

    private void hideKeyboardFromViewId(int viewResourceId) {
        // findViewById gives null when this editor lacks the id, so the hide call is skipped; flag
        // 0 passes no hide options.
        if (mEditableLayout.findViewById(viewResourceId) != null) {
            mInputMethodManager.hideSoftInputFromWindow(mEditableLayout.findViewById(viewResourceId).getWindowToken(),
                    0);
        }
    }

    private void updateEditableFlags(EditableView editable) {
        mEditableLayoutTag = editable.getTaskKey();
        mEditableRequiresConfirm = editable.isRequiresConfirm();
        // Only the plain, dual and currency text layouts ask for the keyboard; list and other
        // editors do not.
        mShowKeyboard = (editable.getViewId() == R.layout.workflow_edit_text_wrapper ||
                editable.getViewId() == R.layout.workflow_dual_edit_text_wrapper ||
                editable.getViewId() == R.layout.workflow_edit_text_currencywrapper);
    }

    private void addEditableView(EditableView editable, View view, int translationHeight) {
        JLog.w(TAG, "showEditableView adding view: " + view.getClass().getName());

        // The panel is emptied before the new view is added, so it holds exactly one editor.
        mEditableLayout.setTranslationY(translationHeight);
        mEditableLayout.removeAllViews();
        mEditableLayout.addView(view);

        // The row is looked up by the editable's task key; if none matches, the row animation is
        // skipped but the panel still slides in.
        startAnimationsShowEditable(mFormContainer.findViewWithTag(editable.getTaskKey()), translationHeight);
    }

    // -------------------------------------------------------------------------
    // Animations
    // -------------------------------------------------------------------------

    private void animateEditableFormIn(int translationY) {
        // Starts one form-height below with zero alpha, then animates to translationY at full
        // opacity; with a 900px form and translationY 0 it travels from 900 to 0 over 300 ms.
        mEditableLayout.setTranslationY(mFormContainer.getHeight());
        mEditableLayout.setAlpha(0f);
        mEditableLayout.setVisibility(View.VISIBLE);
        mEditableLayout.animate().translationY(translationY).alpha(1f).setDuration(mAnimationDuration)
                       .setInterpolator(new AccelerateDecelerateInterpolator()).setListener(
                        editableFormInAnimationListener()).start();
    }

    private void animateEditableFormOut() {
        // The reverse of the slide-in: it drops by the form height while fading, and the out
        // listener hides and empties the panel when done.
        mEditableLayout.animate().translationY(mFormContainer.getHeight()).alpha(0f).setDuration(mAnimationDuration)
                       .setInterpolator(new AccelerateDecelerateInterpolator()).setListener(
                        editableFormOutAnimationListener()).start();
    }

    private void animateFormFieldBackToPostition(View formContainer, View formItemView) {
        // Resets the whole form's translation to 0. Only FormItemLabelValueView rows get the
        // row-level animation, so toggle rows are left as they are.
        formContainer.animate().translationY(0f).setDuration(mAnimationDuration).setInterpolator(
                new AccelerateDecelerateInterpolator()).start();

        if (formItemView instanceof FormItemLabelValueView) {
            ((FormItemViewModel) formItemView).animateFromEditable(mAnimationDuration);
        }
    }

    private void animateFormFieldToTop(View formContainer, View formItemView, float formItemViewHeight) {
        // Distance from the row's top to the visible top of the scroll view. A row at 600px with
        // scrollY 200 moves the form up 400px, so the row sits at the top.
        int translateAmount = mFocussedFormItem.top - mScrollView.getScrollY();

        formItemView.setAlpha(1.0f);

        formContainer.animate().translationY(-translateAmount).setDuration(ANIMATION_DURATION).setInterpolator(
                new AccelerateDecelerateInterpolator()).start();

        if (formItemView instanceof FormItemLabelValueView) {
            ((FormItemViewModel) formItemView).animateToEditable(mAnimationDuration, formItemViewHeight);
        }
    }

    private void animateHideEditable(TaskKey taskKey) {
        // The row and form move back and the panel slides out, while the state is reset at once so
        // scrolling and form input work again during the animation.
        animateFormFieldBackToPostition(mFormContainer, mFormContainer.findViewWithTag(taskKey));
        animateEditableFormOut();
        mEditableLayoutTag = null;
        mEditableRequiresConfirm = false;
        mScrollView.setScrollingEnabled(true);
        mFormContainer.setEnabled(true);
    }

    private void configureEditableView(Object editable, View view, int translationHeight) {
        // Only the list editor layout gets bottom padding, and for that layout the view must be a
        // ViewEditList.
        if(((EditableView) editable).getViewId() == R.layout.workflow_list_view_wrapper) {
            ((ViewEditList) view).setBottomPadding(translationHeight);
        }
        JLog.w(TAG, "########################   setting workflow view data");
    }

    @Override
    public void setDoneButtonVisibility(boolean isVisible, boolean isAuto) {
        super.setDoneButtonVisibility(isVisible, isAuto);
    }

    @Override
    public void listingDeleted() {
        getActivity().finish();
    }

    @Override
    public void setDeleteButtonVisibility(boolean isVisible) {
        // Delete exists only for an existing listing, so in create mode this call does nothing.
        if(mNetworkListingId != null) {
            if(isVisible) {
                showMenuItem(TAG_MENU_ITEM_DELETE);
            } else {
                hideMenuItem(TAG_MENU_ITEM_DELETE);
            }
        }
    }

    @Override
    public void setEditableSectionVisibility(boolean isEditable) {
        Observable.just(isEditable,
                        AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isEditable) {
                // Each section is shown when editing is allowed and set to GONE otherwise, so it
                // also takes no layout space.
                mTicketDetailsSection.setVisibility(isEditable ? View.VISIBLE : View.GONE);
                mQuantitySection.setVisibility(isEditable ? View.VISIBLE : View.GONE);
                mOtherInformationSection.setVisibility(isEditable ? View.VISIBLE : View.GONE);
                mOptInsSection.setVisibility(!isEditable ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void deleteListing() {
        mPresenter.deleteListing();
    }

    // -------------------------------------------------------------------------
    // Used to hook into editable form animations
    // -------------------------------------------------------------------------
    private Animator.AnimatorListener editableFormInAnimationListener() {
        return new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // The keyboard is shown only after the slide-in ends and is aimed at the first
                // text field; SHOW_IMPLICIT marks the request as not a direct user action.
                if (mShowKeyboard) {
                    mInputMethodManager.showSoftInput(mEditableLayout.findViewById(R.id.editTextField),
                            InputMethodManager.SHOW_IMPLICIT);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        };
    }

    private Animator.AnimatorListener editableFormOutAnimationListener() {
        return new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                if (mShowKeyboard) {
                    hideKeyboard();
                }

                // Alpha and GONE are set explicitly so the panel stays hidden and takes no space.
                // Its views are dropped so the next showEditable inflates a fresh editor.
                mEditableLayout.setAlpha(0.f);
                mEditableLayout.setVisibility(View.GONE);
                mEditableLayout.removeAllViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        };
    }

    private Animator.AnimatorListener editableFormSwapAnimationListener(final TaskKey nextTaskKey) {
        return new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                if (mShowKeyboard) {
                    hideKeyboard();
                }

                // The panel is emptied before the presenter opens the next item, so showEditable
                // inflates a new view rather than finding the old one.
                mEditableLayout.removeAllViews();

                mPresenter.formItemClickSelection(nextTaskKey);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        };
    }

    // =========================================================================
    // Listeners
    // =========================================================================

    private void initializeActionBars() {
        initialiseActionHandler();
        setupActionBar();
        setOverflowActionVisible(false);
        setHasOptionsMenu(false);
        setDoneClickListener(actionBarDoneListener);
        mPresenter.validateForm();
        // Existing listings hide Done and get the delete menu item.
        if (mNetworkListingId != null) {
            setDoneButtonVisibility(false, false);
        }
        if (mNetworkListingId != null) {
            addDeleteListingMenuItem();
        }
    }

    private View.OnClickListener actionBarDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mPresenter.actionBarDoneClicked();
        }
    };

    @Override
    public void listingCreated(String linstingId) {
        // After a create succeeds the screen switches to edit mode: the new id enables delete, the
        // title becomes the edit title and Done is hidden.
        mNetworkListingId = linstingId;
        mDefaultActionBarTitle = getString(R.string.page_name_network_listing_edit);
        setActionTitle(mDefaultActionBarTitle);
        addDeleteListingMenuItem();
        setDoneButtonVisibility(false, true);
    }

    public void addDeleteListingMenuItem() {
        ImageButton button = new CustomMenuButton(getActivity());
        // The tag lets showMenuItem and hideMenuItem find this button later; the zero ARGB colour
        // is fully transparent.
        button.setTag(TAG_MENU_ITEM_DELETE);
        button.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_delete));
        button.setBackgroundColor(0x00000000);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's positive button deletes through the presenter, while cancel passes
                // no listener.
                ViewUtils.buildAlertDialog(
                        getString(R.string.delete),
                        getString(R.string.delete_listing_dialog_message),
                        getString(R.string.delete),
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                    deleteListing();
                            }
                        }, null, getActivity()).show();
            }
        });
        addMenuItem(button);
    }

    // =========================================================================
    // Setup views / items / data etc.
    // =========================================================================

    private void initialiseContainers() {
        mScrollView = (EditableFormScrollView) mLayout.findViewById(R.id.scrollContainer);
        mFormContainer = (LinearLayout) mLayout.findViewById(R.id.formContainer);
        mEditableLayout = (FrameLayout) mLayout.findViewById(R.id.editableContainer);

        // Scrolling is switched on unless the editor panel is already visible.
        if (mEditableLayout.getVisibility() != View.VISIBLE) {
            mScrollView.setScrollingEnabled(true);
        }

        mTicketDetailsSection = (LinearLayout) mLayout.findViewById(R.id.ticketDetailsSection);
        mQuantitySection = (LinearLayout) mLayout.findViewById(R.id.quantitySection);
        mOtherInformationSection = (LinearLayout) mLayout.findViewById(R.id.otherInformationSection);
        mOptInsSection = (LinearLayout) mLayout.findViewById(R.id.optInsContainer);
        mEventPanel = (EventHeaderPanelView) mLayout.findViewById(R.id.eventPanelContrainer);

        mPresenter.addFormItems(mEventPanel);
    }

    private void initialiseOptIns() {
        mPublishOptIn = (FormItemLabelToggleView) mLayout.findViewById(R.id.opt_in_publish);
        mPublishOptIn.setTag(TaskKey.PUBLISH_OPTIN);

        mLMSOptIn = (FormItemLabelToggleView) mLayout.findViewById(R.id.opt_in_lms);
        mLMSOptIn.setTag(TaskKey.LMS_OPTIN);

        mPresenter.addFormItems(mPublishOptIn, mLMSOptIn);
    }

    private void initialiseOtherInformation() {
        mListingNotes = (FormItemLabelValueView) mLayout.findViewById(R.id.listing_notes);
        mListingNotes.setTag(TaskKey.LISTING_NOTES);

        mMyCost = (FormItemLabelValueView) mLayout.findViewById(R.id.my_cost);
        mMyCost.setTag(TaskKey.COST);

        mFaceValue = (FormItemLabelValueView) mLayout.findViewById(R.id.face_value);
        mFaceValue.setTag(TaskKey.FACE_VALUE);

        mMaxDisplayQuantity = (FormItemLabelValueView) mLayout.findViewById(R.id.max_display_quantity);
        mMaxDisplayQuantity.setTag(TaskKey.MAX_DISPLAY_QUANTITY);

        mTicketLocationAddress = (FormItemLabelValueView) mLayout.findViewById(R.id.ticket_location_address);
        mTicketLocationAddress.setTag(TaskKey.TICKET_LOCATION_ADDRESS);

        mPresenter.addFormItems(mListingNotes,
                                mMyCost,
                                mFaceValue,
                                mMaxDisplayQuantity,
                                mTicketLocationAddress);
    }

    private void initialisePriceQuantity() {
        mQuantity = (FormItemLabelValueView) mLayout.findViewById(R.id.available_tickets);
        mQuantity.setTag(TaskKey.QUANTITY);

        mSplitTypes = (FormItemLabelValueView) mLayout.findViewById(R.id.split_types);
        mSplitTypes.setTag(TaskKey.SPLITS);

        mCurrency = (FormItemLabelValueView) mLayout.findViewById(R.id.currency);
        mCurrency.setTag(TaskKey.CURRENCY);

        mWebsitePrice = (FormItemLabelValueView) mLayout.findViewById(R.id.website_price);
        mWebsitePrice.setTag(TaskKey.WEBSITE_PRICE);

        mProceeds = (FormItemLabelValueView) mLayout.findViewById(R.id.proceeds);
        mProceeds.setTag(TaskKey.PROCEEDS);

        mPresenter.addFormItems(mQuantity,
                                mSplitTypes,
                                mCurrency,
                                mWebsitePrice,
                                mProceeds);
    }

    private void initialiseTicketDetails() {
        mTicketType = (FormItemLabelValueView) mLayout.findViewById(R.id.ticket_type);
        mTicketType.setTag(TaskKey.TICKET_TYPE);

        mSection = (FormItemLabelValueView) mLayout.findViewById(R.id.section);
        mSection.setTag(TaskKey.SECTION);

        mRow = (FormItemLabelValueView) mLayout.findViewById(R.id.row);
        mRow.setTag(TaskKey.ROW);

        mSeat = (FormItemLabelValueView) mLayout.findViewById(R.id.seat);
        mSeat.setTag(TaskKey.SEAT);

        mPresenter.addFormItems(mTicketType,
                                mSection,
                                mRow,
                                mSeat);
    }

    private void initialiseViewItems() {
        // Containers must be found first, because the section methods and the presenter use them.
        // Each section's rows are tagged with their TaskKey before addFormItems, so
        // findViewWithTag can locate them later for presenters and animations.
        initialiseContainers();
        initialiseTicketDetails();
        initialisePriceQuantity();
        initialiseOtherInformation();
        initialiseOptIns();
    }

    private void startAnimationsShowEditable(View formItem, int translationHeight) {
        if (formItem != null) {
            // While an editor is open the form can neither scroll nor take input;
            // animateHideEditable and switchEditables turn both back on.
            mScrollView.setScrollingEnabled(false);
            mFormContainer.setEnabled(false);

            // getDrawingRect gives the row's bounds in its own coordinates, and
            // offsetDescendantRectToMyCoords shifts them into mFormContainer's, so top becomes the
            // row's offset within the form.
            formItem.getDrawingRect(mFocussedFormItem);
            mFormContainer.offsetDescendantRectToMyCoords(formItem, mFocussedFormItem);

            // Integer division gives half the panel height, so an 801px panel yields 400.
            float formItemHeight = mEditableLayout.getHeight() / 2;

            animateFormFieldToTop(mFormContainer, formItem, formItemHeight);
            // The action bar shows the row's label while its editor is open.
            setActionTitle(((FormItemViewModel) mLayout.findViewWithTag(formItem.getTag())).getLabel());
        }

        // The panel slides in even when no matching row exists.
        animateEditableFormIn(translationHeight);
    }

    private void subscribeKeyObserver() {
        // Subscribes only when not already listening, so repeated onResume calls do not stack
        // observers. Key events are delivered on the main thread, and the layout id is registered
        // with the activity.
        if (mBackKeySubscription == null || mBackKeySubscription.isUnsubscribed()) {
            mBackKeySubscription = ((KeyOverrideObservable) getActivity()).getKeySubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mKeyEventObserver);
            ((KeyOverrideObservable) getActivity()).addKeyObserver(mLayout.getId());
        }
    }

    private void unsubscribeKeyObserver() {
        if (mBackKeySubscription != null) {
            mBackKeySubscription.unsubscribe();
            mBackKeySubscription = null;
        }
    }

    private Observer<KeyEvent> mKeyEventObserver = new Observer<KeyEvent>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(KeyEvent keyEvent) {
            // With an editor open, the back key finishes the activity for the event picker and
            // otherwise closes the editor and reports the key as handled. With no editor open, it
            // reports the key as not handled.
            if (mPresenter.isEditableEnabled()) {
                if (mEditableLayoutTag == TaskKey.SELECT_EVENT) {
                    getActivity().finish();
                } else {
                    JLog.w(TAG, "calling hide editable");

                    // Done reappears only in create mode.
                    setDoneButtonVisibility(mNetworkListingId == null, true);

                    setActionTitle(mDefaultActionBarTitle);
                    hideEditable((TaskKey) mEditableLayoutTag);
                    ((KeyOverrideObservable) getActivity()).keyOverrideHandled(keyEvent, true);
                    // The form is validated again once the editor is closed.
                    mPresenter.validateForm();
                }
            } else {
                ((KeyOverrideObservable) getActivity()).keyOverrideHandled(keyEvent, false);
            }
        }
    };
}
