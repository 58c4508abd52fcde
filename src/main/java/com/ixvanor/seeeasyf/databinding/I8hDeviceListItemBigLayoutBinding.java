/*
 * Declares the view references and the I8HDeviceInfo variable for a device list item layout, and
 * leaves setInfo to a subclass. All static inflate and bind helpers funnel into ViewDataBinding
 * with R.layout.i8h_device_list_item_big_layout. They use either the default component from
 * DataBindingUtil or one passed in explicitly.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.i8h.ipconnection.bean.I8HDeviceInfo;

public abstract class I8hDeviceListItemBigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deivceNickName;

  @NonNull
  public final AppCompatImageView deviceType;

  @NonNull
  public final AppCompatImageView offlineBg;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView play2;

  @NonNull
  public final ConstraintLayout set;

  @NonNull
  public final AppCompatTextView set1;

  @NonNull
  public final AppCompatTextView tvReAdd;

  @NonNull
  public final AppCompatTextView viewHelp;

  /**
   * Only getInfo reads it here; it stays null until assigned.
   */
  protected I8HDeviceInfo info;

  protected I8hDeviceListItemBigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deivceNickName, AppCompatImageView deviceType,
      AppCompatImageView offlineBg, AppCompatImageView play, AppCompatImageView play2,
      ConstraintLayout set, AppCompatTextView set1, AppCompatTextView tvReAdd,
      AppCompatTextView viewHelp) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.deivceNickName = deivceNickName;
    this.deviceType = deviceType;
    this.offlineBg = offlineBg;
    this.play = play;
    this.play2 = play2;
    this.set = set;
    this.set1 = set1;
    this.tvReAdd = tvReAdd;
    this.viewHelp = viewHelp;
  }

  public abstract void setInfo(@Nullable I8HDeviceInfo info);

  @Nullable
  public I8HDeviceInfo getInfo() {
    return info;
  }

  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it; root and attachToRoot keep their
    // usual LayoutInflater meaning.
    return ViewDataBinding.<I8hDeviceListItemBigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_list_item_big_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<I8hDeviceListItemBigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_list_item_big_layout, null, false, component);
  }

  public static I8hDeviceListItemBigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceListItemBigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (I8hDeviceListItemBigLayoutBinding)bind(component, view, R.layout.i8h_device_list_item_big_layout);
  }
}
