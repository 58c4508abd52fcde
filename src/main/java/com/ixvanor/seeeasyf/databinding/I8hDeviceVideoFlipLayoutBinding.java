/*
 * Declares the views of the video-flip layout and two observable integer variables, model and
 * speed, along with static entry points that inflate or bind that layout. Subclasses supply the
 * setters, and the getters only read back the last value that was set. The view fields hold
 * whatever the subclass passes to the constructor. Every inflate overload ends in inflateInternal
 * with this layout's id, and bind casts the result of ViewDataBinding.bind for that same id.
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
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.view.I8hPlayLayout;

public abstract class I8hDeviceVideoFlipLayoutBinding extends ViewDataBinding {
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
  public final I8hPlayLayout video;

  /**
   * Written by setModel in the subclass; it is protected so the subclass's executeBindings can
   * read it.
   */
  protected ObservableField<Integer> model;

  /**
   * Named speedValue because speed is already the TextView field; setSpeed and getSpeed write and
   * read it.
   */
  protected ObservableField<Integer> speedValue;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * arrive already cast from the subclass's bindings array.
   */
  protected I8hDeviceVideoFlipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ConstraintLayout lightOpenCl, ImageView lightOpenIm, TextView lightOpenTv,
      TextView speed, TitleViewForStandard title, I8hPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.lightOpenCl = lightOpenCl;
    this.lightOpenIm = lightOpenIm;
    this.lightOpenTv = lightOpenTv;
    this.speed = speed;
    this.title = title;
    this.video = video;
  }

  public abstract void setModel(@Nullable ObservableField<Integer> model);

  @Nullable
  public ObservableField<Integer> getModel() {
    return model;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speedValue);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, because the overloads that take a component are marked
    // deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater,R.layout.i8h_device_video_flip_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater,R.layout.i8h_device_video_flip_layout, null, false, component);
  }

  public static I8hDeviceVideoFlipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceVideoFlipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (I8hDeviceVideoFlipLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_device_video_flip_layout);
  }
}
