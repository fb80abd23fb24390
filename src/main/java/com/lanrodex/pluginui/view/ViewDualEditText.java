/*
 * Two text fields whose combined value feeds an injected presenter. Each constructor first injects
 * the presenter and registers this view with it, then inflates the layout and attaches one watcher
 * to both fields. As a result, every edit in either field sends getValue to the presenter's
 * valueUpdate. setData hands the form description to the presenter, and setDefaultValue prefills
 * the fields.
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
import com.lanrodex.pluginlib.framework.Injector;
import com.lanrodex.pluginlib.presenter.EditableViewPresenter;
import com.lanrodex.pluginlib.presenter.Presenter;
import com.lanrodex.pluginlib.qualifier.DualEditTextView;
import com.lanrodex.pluginlib.viewmodel.DualEditTextViewModel;
import com.lanrodex.pluginlib.viewmodel.EditableViewModel;
import com.lanrodex.pluginui.R;

import javax.inject.Inject;

public class ViewDualEditText extends LinearLayout implements DualEditTextViewModel, EditableViewModel {

  private static final String TAG = "VIEW  EDIT TEXT";

  private EditText mEditText1;
  private EditText mEditText2;

  @Inject @DualEditTextView protected EditableViewPresenter mPresenter;

  public ViewDualEditText(Context context) {
    super(context);
    injectView();
    init();
  }

  public ViewDualEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectView();
    init();
  }

  public ViewDualEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectView();
    init();
  }

  public void setData(EditableView editableView) {
    mPresenter.setEditableView(editableView);
  }

  /**
   * An empty second field copies the first: "10" and "" give {"10", "10"}, while "10" and "20"
   * give {"10", "20"}.
   */
  public String[] getValue() {
    String[] values = new String[2];
    values [0] = mEditText1.getText().toString();

    if(mEditText2.getText().toString().length() == 0) {
      values[1] = values[0];
    }
    else {
      values[1] = mEditText2.getText().toString();
    }
    return values;
  }

  /**
   * Fills as many fields as the array has entries, ignoring extra entries and leaving the fields
   * untouched for null; each setText fires the watcher, so the presenter sees the change.
   */
  @Override
  public void setDefaultValue(String[] values) {
    if (values != null) {
      if (values.length > 0) {
        mEditText1.setText(values[0]);
      }
      if (values.length > 1) {
        mEditText2.setText(values[1]);
      }
    }
  }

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

  /**
   * Skipped in the layout editor, where mPresenter stays null. The application context must
   * implement Injector, or the cast fails.
   */
  private void injectView() {
    if (!isInEditMode()) {
      Injector injector = (Injector) getContext().getApplicationContext();
      injector.inject(this);
      mPresenter.setViewModel(this);
    }
  }

  private void init() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.workflow_view_dual_edit_text, this, true);

    mEditText1 = (EditText) findViewById(R.id.editTextField);
    mEditText2 = (EditText) findViewById(R.id.editTextField2);

    setEditTextListener();
    mEditText1.requestFocus();
  }

  private void setEditTextListener() {
    TextWatcher textWatcher = new EditTextWatcher();
    mEditText1.addTextChangedListener(textWatcher);
    mEditText2.addTextChangedListener(textWatcher);
  }

  class EditTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      // Runs for every edit in either field and sends both values, not only the changed one.
      mPresenter.valueUpdate(getValue());

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  }
}
