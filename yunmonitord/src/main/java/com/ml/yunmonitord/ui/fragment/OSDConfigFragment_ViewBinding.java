/*
 * Binds the fourteen views of a settings form into the fragment, and unbind nulls all fourteen.
 * The views are back and save controls, a time row with four radio buttons and a label, two edit
 * texts, and four more radio buttons for the title. Construct once with the inflated root, then
 * unbind once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of OSDConfigFragment to the views of its layout.
 */
public class OSDConfigFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws when it sees this.
   */
  private OSDConfigFragment target;

  @UiThread
  public OSDConfigFragment_ViewBinding(OSDConfigFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or the view has a different
    // class, and the message quotes the field name.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.osd_config_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mSaveView = Utils.findRequiredViewAsType(source, R.id.osd_config_save, "field 'mSaveView'", android.widget.TextView.class);
    target.mTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.osd_config_time_ly, "field 'mTimeLinearLayout'", android.widget.LinearLayout.class);
    // The four time radio buttons are bound as separate fields, each to its own id; nothing here
    // groups them, so any exclusivity comes from the layout or the fragment.
    target.mTimeRb1 = Utils.findRequiredViewAsType(source, R.id.osd_config_time_rb1, "field 'mTimeRb1'", android.widget.RadioButton.class);
    target.mTimeRb2 = Utils.findRequiredViewAsType(source, R.id.osd_config_time_rb2, "field 'mTimeRb2'", android.widget.RadioButton.class);
    target.mTimeRb3 = Utils.findRequiredViewAsType(source, R.id.osd_config_time_rb3, "field 'mTimeRb3'", android.widget.RadioButton.class);
    target.mTimeRb4 = Utils.findRequiredViewAsType(source, R.id.osd_config_time_rb4, "field 'mTimeRb4'", android.widget.RadioButton.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.osd_config_time_tv, "field 'mTimeTextView'", android.widget.TextView.class);
    target.mEditText1 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_et1, "field 'mEditText1'", android.widget.EditText.class);
    target.mEditText2 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_et2, "field 'mEditText2'", android.widget.EditText.class);
    // The title radio buttons follow the same one-field-per-id pattern as the time buttons.
    target.mTitleRb1 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_rb1, "field 'mTitleRb1'", android.widget.RadioButton.class);
    target.mTitleRb2 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_rb2, "field 'mTitleRb2'", android.widget.RadioButton.class);
    target.mTitleRb3 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_rb3, "field 'mTitleRb3'", android.widget.RadioButton.class);
    target.mTitleRb4 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_rb4, "field 'mTitleRb4'", android.widget.RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OSDConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.mBackView = null;
    target.mSaveView = null;
    target.mTimeLinearLayout = null;
    target.mTimeRb1 = null;
    target.mTimeRb2 = null;
    target.mTimeRb3 = null;
    target.mTimeRb4 = null;
    target.mTimeTextView = null;
    target.mEditText1 = null;
    target.mEditText2 = null;
    target.mTitleRb1 = null;
    target.mTitleRb2 = null;
    target.mTitleRb3 = null;
    target.mTitleRb4 = null;
  }
}
