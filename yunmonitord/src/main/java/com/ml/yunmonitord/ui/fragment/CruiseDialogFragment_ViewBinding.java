/*
 * Connects six fields of CruiseDialogFragment (two TextViews, three EditTexts and a RecyclerView)
 * to views of its layout, then releases them through ButterKnife's Unbinder. The constructor
 * assigns every field from source on the UI thread, so the fragment can use them only after it has
 * run. unbind nulls all six and detaches this object; calling it a second time throws
 * IllegalStateException.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of CruiseDialogFragment to the views of its layout.
 */
public class CruiseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which checks it to detect a repeated call.
   */
  private CruiseDialogFragment target;

  @UiThread
  public CruiseDialogFragment_ViewBinding(CruiseDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or holds a view of another type; the
    // quoted string is used only in that error message.
    target.cruiseDialogLayoutDeletCruise = Utils.findRequiredViewAsType(source, R.id.cruise_dialog_layout_delet_cruise, "field 'cruiseDialogLayoutDeletCruise'", android.widget.TextView.class);
    target.cruiseDialogLayoutAddCruise = Utils.findRequiredViewAsType(source, R.id.cruise_dialog_layout_add_cruise, "field 'cruiseDialogLayoutAddCruise'", android.widget.TextView.class);
    target.cruiseDialogLayoutInputPreset = Utils.findRequiredViewAsType(source, R.id.cruise_dialog_layout_input_preset, "field 'cruiseDialogLayoutInputPreset'", android.widget.EditText.class);
    target.cruiseDialogLayoutInputCruiseTime = Utils.findRequiredViewAsType(source, R.id.cruise_dialog_layout_input_cruise_time, "field 'cruiseDialogLayoutInputCruiseTime'", android.widget.EditText.class);
    target.cruiseDialogLayoutInputCruiseSpeed = Utils.findRequiredViewAsType(source, R.id.cruise_dialog_layout_input_cruise_speed, "field 'cruiseDialogLayoutInputCruiseSpeed'", android.widget.EditText.class);
    // The type is the support-library RecyclerView, so the view with this id must be an instance
    // of that class or the lookup fails.
    target.cruiseDialogLayoutRl = Utils.findRequiredViewAsType(source, R.id.cruise_dialog_layout_rl, "field 'cruiseDialogLayoutRl'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CruiseDialogFragment target = this.target;
    // Copying to a local lets the fields be cleared after the stored reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind any use of these fields meets null, and the fragment no longer holds the views.
    target.cruiseDialogLayoutDeletCruise = null;
    target.cruiseDialogLayoutAddCruise = null;
    target.cruiseDialogLayoutInputPreset = null;
    target.cruiseDialogLayoutInputCruiseTime = null;
    target.cruiseDialogLayoutInputCruiseSpeed = null;
    target.cruiseDialogLayoutRl = null;
  }
}
