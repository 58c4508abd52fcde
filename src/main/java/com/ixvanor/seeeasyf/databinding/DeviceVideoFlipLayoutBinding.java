/*
 * Binds the views of device_video_flip_layout and holds two integer fields, a model and a speed
 * value. The static inflate and bind methods resolve the layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. Views are fixed at construction, while
 * both fields are written only through abstract setters in a subclass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DeviceVideoFlipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout lightOpenCl;

  @NonNull
  public final ImageView lightOpenIm;

  @NonNull
  public final TextView lightOpenTv;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * Read back by getModel as ObservableField<Integer>; it is null until setModel runs in a
   * subclass.
   */
  protected ObservableField mModel;

  /**
   * Returned by getSpeed, so the speed accessors pair with this field and not with the speed text
   * view.
   */
  protected ObservableField speedValue;

  /**
   * Seven views arrive already resolved; _localFieldCount is the number of observable slots handed
   * to ViewDataBinding.
   */
  protected DeviceVideoFlipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, ConstraintLayout lightOpenCl, ImageView lightOpenIm,
      TextView lightOpenTv, TextView speed, TitleViewForStandard title,
      NewMediaPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.lightOpenCl = lightOpenCl;
    this.lightOpenIm = lightOpenIm;
    this.lightOpenTv = lightOpenTv;
    this.speed = speed;
    this.title = title;
    this.video = video;
  }

  @Deprecated
  @NonNull
  public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; root and attachToRoot decide whether the view is added to root.
    return (DeviceVideoFlipLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_video_flip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the four-argument form with a null parent and false, so the returned view is
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  public static DeviceVideoFlipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceVideoFlipLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_video_flip_layout);
  }

  public static DeviceVideoFlipLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ObservableField<Integer> getModel() {
    return mModel;
  }

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  /**
   * Left abstract, so the getters return only what a subclass implementation of these setters
   * stores.
   */
  public abstract void setModel(@Nullable ObservableField<Integer> model);

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);
}
