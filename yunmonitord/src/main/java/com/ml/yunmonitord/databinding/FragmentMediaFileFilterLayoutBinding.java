/*
 * Declares the binding for the media file filter layout. It holds final references to thirteen
 * views from that layout and a bindable MediaFileFilterBean. Its static inflate and bind factories
 * all resolve to ViewDataBinding calls for R.layout.fragment_media_file_filter_layout. A generated
 * subclass implements setBean and the view updates.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFileFilterBean;

public abstract class FragmentMediaFileFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout filter1;

  @NonNull
  public final AppCompatTextView filterDevice;

  @NonNull
  public final ConstraintLayout filterDeviceCl;

  @NonNull
  public final AppCompatImageView filterDeviceIm;

  @NonNull
  public final AppCompatTextView filterDeviceName;

  @NonNull
  public final AppCompatTextView filterTime;

  @NonNull
  public final ConstraintLayout filterTimeCl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final ConstraintLayout startTimeCl;

  @NonNull
  public final AppCompatImageView startTimeIm;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * Set only by the subclass's setBean. getBean returns null until a bean is set.
   */
  @Bindable
  protected MediaFileFilterBean mBean;

  protected FragmentMediaFileFilterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout filter1, AppCompatTextView filterDevice,
      ConstraintLayout filterDeviceCl, AppCompatImageView filterDeviceIm,
      AppCompatTextView filterDeviceName, AppCompatTextView filterTime,
      ConstraintLayout filterTimeCl, FrameLayout fl, ConstraintLayout root,
      AppCompatTextView startTime, ConstraintLayout startTimeCl, AppCompatImageView startTimeIm,
      AppCompatTextView sure) {
    // _localFieldCount sizes the base class's table of observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.filter1 = filter1;
    this.filterDevice = filterDevice;
    this.filterDeviceCl = filterDeviceCl;
    this.filterDeviceIm = filterDeviceIm;
    this.filterDeviceName = filterDeviceName;
    this.filterTime = filterTime;
    this.filterTimeCl = filterTimeCl;
    this.fl = fl;
    this.root = root;
    this.startTime = startTime;
    this.startTimeCl = startTimeCl;
    this.startTimeIm = startTimeIm;
    this.sure = sure;
  }

  public abstract void setBean(@Nullable MediaFileFilterBean bean);

  @Nullable
  public MediaFileFilterBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentMediaFileFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so no custom binding component is needed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMediaFileFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and builds its binding; attachToParent decides whether the root is added
    // to parent.
    return ViewDataBinding.<FragmentMediaFileFilterLayoutBinding>inflateInternal(inflater, R.layout.fragment_media_file_filter_layout, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMediaFileFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMediaFileFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root is inflated detached and the caller must attach it.
    return ViewDataBinding.<FragmentMediaFileFilterLayoutBinding>inflateInternal(inflater, R.layout.fragment_media_file_filter_layout, null, false, component);
  }

  public static FragmentMediaFileFilterLayoutBinding bind(@NonNull View view) {
    // view should be the root of this layout, since binding is resolved from that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaFileFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type for the fixed layout id.
    return (FragmentMediaFileFilterLayoutBinding)bind(component, view, R.layout.fragment_media_file_filter_layout);
  }
}
