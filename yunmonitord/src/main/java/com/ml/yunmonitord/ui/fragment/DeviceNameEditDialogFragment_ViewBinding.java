/*
 * Looks up each bound view of DeviceNameEditDialogFragment by id in the given root view and stores
 * it in the matching fragment field. unbind later sets all seven fields back to null, so the
 * fragment stops holding the views.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of DeviceNameEditDialogFragment to the views of its layout.
 */
public class DeviceNameEditDialogFragment_ViewBinding implements Unbinder {
  private DeviceNameEditDialogFragment target;

  /**
   * Every lookup is required. Butter Knife's findRequiredViewAsType throws when the id is not in
   * the layout or the view has another class, and its message uses the quoted field name.
   */
  @UiThread
  public DeviceNameEditDialogFragment_ViewBinding(DeviceNameEditDialogFragment target, View source) {
    this.target = target;

    target.deviceNameEditCancle = Utils.findRequiredViewAsType(source, R.id.device_name_edit_cancle, "field 'deviceNameEditCancle'", android.widget.TextView.class);
    target.deviceNameEditEditName = Utils.findRequiredViewAsType(source, R.id.device_name_edit_edit_name, "field 'deviceNameEditEditName'", android.widget.EditText.class);
    target.deviceNameEditSure = Utils.findRequiredViewAsType(source, R.id.device_name_edit_sure, "field 'deviceNameEditSure'", android.widget.TextView.class);
    target.device_name_edit_clear = Utils.findRequiredViewAsType(source, R.id.device_name_edit_clear, "field 'device_name_edit_clear'", android.widget.ImageView.class);
    target.deviceNameText = Utils.findRequiredViewAsType(source, R.id.device_name_text, "field 'deviceNameText'", android.widget.TextView.class);
    target.deviceNameSelectIcon = Utils.findRequiredViewAsType(source, R.id.device_name_select_icon, "field 'deviceNameSelectIcon'", android.widget.ImageView.class);
    target.deviceNameSelectTv = Utils.findRequiredViewAsType(source, R.id.device_name_select_tv, "field 'deviceNameSelectTv'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceNameEditDialogFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is released before the fields are cleared, so the binding no longer refers to the
    // fragment either.
    this.target = null;

    target.deviceNameEditCancle = null;
    target.deviceNameEditEditName = null;
    target.deviceNameEditSure = null;
    target.device_name_edit_clear = null;
    target.deviceNameText = null;
    target.deviceNameSelectIcon = null;
    target.deviceNameSelectTv = null;
  }
}
