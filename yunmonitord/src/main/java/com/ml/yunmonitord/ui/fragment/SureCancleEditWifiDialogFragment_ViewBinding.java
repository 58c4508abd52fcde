/*
 * Binds the views of the Wi-Fi password input dialog from its layout into the fragment's fields,
 * and nulls them on unbind. These are the title, the clear icon, the edit box, the cancel and sure
 * buttons and a show icon. The ids and types of the first five match
 * SureCancleEditDialogFragment_ViewBinding; mShowImageView is the extra field.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of SureCancleEditWifiDialogFragment to the views of its layout.
 */
public class SureCancleEditWifiDialogFragment_ViewBinding implements Unbinder {
  private SureCancleEditWifiDialogFragment target;

  @UiThread
  public SureCancleEditWifiDialogFragment_ViewBinding(SureCancleEditWifiDialogFragment target, View source) {
    this.target = target;

    // A layout missing any of these ids, or holding a view of another type, makes the constructor
    // throw IllegalStateException, naming the quoted field.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_edittext_title, "field 'mTitleTextView'", android.widget.TextView.class);
    target.mClearImageView = Utils.findRequiredViewAsType(source, R.id.dialog_edittext_clear, "field 'mClearImageView'", android.widget.ImageView.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.dialog_edittext_edit, "field 'mNameEditText'", android.widget.EditText.class);
    target.mCancleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_edittext_cancle, "field 'mCancleTextView'", android.widget.TextView.class);
    target.mSureTextView = Utils.findRequiredViewAsType(source, R.id.dialog_edittext_sure, "field 'mSureTextView'", android.widget.TextView.class);
    // This sixth field gets its own null in unbind like the rest.
    target.mShowImageView = Utils.findRequiredViewAsType(source, R.id.dialog_edittext_show, "field 'mShowImageView'", android.widget.ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureCancleEditWifiDialogFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mClearImageView = null;
    target.mNameEditText = null;
    target.mCancleTextView = null;
    target.mSureTextView = null;
    target.mShowImageView = null;
  }
}
