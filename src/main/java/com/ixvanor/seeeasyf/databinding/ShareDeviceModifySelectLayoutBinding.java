/*
 * Declares the view references of share_device_modify_select_layout: three ConstraintLayout
 * sections, six image views and a title view, with no binding variables. Static factories inflate
 * that layout or attach to an existing view of it, and each ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.share_device_modify_select_layout, which
 * creates the concrete subclass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ShareDeviceModifySelectLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned only in the constructor and is annotated non-null.
   */
  @NonNull
  public final ConstraintLayout channel;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  @NonNull
  public final ImageView im5;

  @NonNull
  public final ConstraintLayout rule;

  @NonNull
  public final ConstraintLayout time;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The subclass passes views in this parameter order; a mismatch would store the wrong view under
   * a field.
   */
  protected ShareDeviceModifySelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout channel, ImageView im, ImageView im1, ImageView im2,
      ImageView im3, ImageView im4, ImageView im5, ConstraintLayout rule, ConstraintLayout time,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channel = channel;
    this.im = im;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.im5 = im5;
    this.rule = rule;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ShareDeviceModifySelectLayoutBinding>inflateInternal(inflater, R.layout.share_device_modify_select_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached.
    return ViewDataBinding.<ShareDeviceModifySelectLayoutBinding>inflateInternal(inflater, R.layout.share_device_modify_select_layout, null, false, component);
  }

  public static ShareDeviceModifySelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceModifySelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must be the root of this layout.
    return (ShareDeviceModifySelectLayoutBinding)bind(component, view, R.layout.share_device_modify_select_layout);
  }
}
