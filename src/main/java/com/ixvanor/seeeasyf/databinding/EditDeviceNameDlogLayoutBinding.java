/*
 * Declares the view fields and observable variables of the device-name edit dialog layout, and the
 * static ways to obtain a binding for it. A subclass implements the three setters that store into
 * the protected fields, and the getters return whatever was last stored. inflate builds
 * R.layout.edit_device_name_dlog_layout, while bind wraps a view already inflated from it.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class EditDeviceNameDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView title;

  /**
   * Raw-typed holders written by the subclass setters. The getters hand them back as String or
   * Boolean fields unchecked, so a wrong element type only shows up when a value is read.
   */
  protected ObservableField contextField;

  protected ObservableField gropShowField;

  protected ObservableField titleShowField;

  /**
   * Only assigns the views handed in by the subclass, which finds them in the inflated tree. The
   * local field count tells the base class how many observables it tracks.
   */
  protected EditDeviceNameDlogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, EditText context, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot,
      Guideline gline1, Guideline line2, TextView textLeft, TextView textRight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.context = context;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gline1 = gline1;
    this.line2 = line2;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return contextField;
  }

  public abstract void setGropShow(@Nullable ObservableField<Boolean> gropShow);

  @Nullable
  public ObservableField<Boolean> getGropShow() {
    return gropShowField;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return titleShowField;
  }

  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The forms without a component argument fill in DataBindingUtil's default component before
    // delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root has no layout params
    // from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_device_name_dlog_layout, null, false, bindingComponent);
  }

  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_device_name_dlog_layout, root, attachToRoot, bindingComponent);
  }

  public static EditDeviceNameDlogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDeviceNameDlogLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to create for the view, and the cast
    // assumes it is this one.
    return (EditDeviceNameDlogLayoutBinding)ViewDataBinding.bind(bindingComponent, view, com.ixvanor.seeeasyf.R.layout.edit_device_name_dlog_layout);
  }
}
