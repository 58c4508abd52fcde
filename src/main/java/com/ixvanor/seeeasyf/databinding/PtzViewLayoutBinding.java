/*
 * Declares the view handles and four observable variables (speed, type, preset and wifi) for the
 * ptz_view_layout layout, along with static inflate and bind entry points. The variables sit in
 * protected @Bindable fields read through plain getters. Their setters are abstract so that the
 * implementing class can register each observable and schedule a rebind. Every inflate and bind
 * overload ends in ViewDataBinding with the ptz_view_layout id, and the non-deprecated ones first
 * fill in the default component from DataBindingUtil.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.PTZPositionView;

public abstract class PtzViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView diaphragmAdd;

  @NonNull
  public final ImageView diaphragmReduce;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final ImageView focusAdd;

  @NonNull
  public final ImageView focusReduce;

  @NonNull
  public final EditText presetEt;

  @NonNull
  public final PTZPositionView ptz;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final ImageView zoomAdd;

  @NonNull
  public final ImageView zoomReduce;

  /**
   * Each of these fields holds the observable last passed to its setter, or null before any call,
   * and its getter returns it as is.
   */
  @Bindable
  protected ObservableField<String> mSpeed;

  @Bindable
  protected ObservableField<Integer> mType;

  @Bindable
  protected ObservableField<String> mPreset;

  @Bindable
  protected ObservableField<Boolean> mWifi;

  /**
   * The view arguments come in the order the implementing constructor reads them from the bindings
   * array, so reordering either side assigns the wrong view to a field.
   */
  protected PtzViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete,
      ImageView diaphragmAdd,
      ImageView diaphragmReduce,
      ImageView dropdown,
      ImageView focusAdd,
      ImageView focusReduce,
      EditText presetEt,
      PTZPositionView ptz,
      SeekBar seekbar,
      TextView set,
      TextView transfer,
      ImageView zoomAdd,
      ImageView zoomReduce) {
    // _localFieldCount is how many observables the base class tracks; the implementation passes 4,
    // one per variable.
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.diaphragmAdd = diaphragmAdd;
    this.diaphragmReduce = diaphragmReduce;
    this.dropdown = dropdown;
    this.focusAdd = focusAdd;
    this.focusReduce = focusReduce;
    this.presetEt = presetEt;
    this.ptz = ptz;
    this.seekbar = seekbar;
    this.set = set;
    this.transfer = transfer;
    this.zoomAdd = zoomAdd;
    this.zoomReduce = zoomReduce;
  }

  /**
   * Implementations must register the observable for change events as well as store it, because
   * assigning mSpeed alone would not refresh the views.
   */
  public abstract void setSpeed(@Nullable ObservableField<String> speed);

  @Nullable
  public ObservableField<String> getSpeed() {
    return mSpeed;
  }

  /**
   * Same contract as setSpeed: store the observable, register it and request a rebind.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  /**
   * Same contract as setSpeed; the preset value also flows back from the view, so this observable
   * receives the text the user types.
   */
  public abstract void setPreset(@Nullable ObservableField<String> preset);

  @Nullable
  public ObservableField<String> getPreset() {
    return mPreset;
  }

  /**
   * Null is allowed by the annotation, and getWifi then returns null.
   */
  public abstract void setWifi(@Nullable ObservableField<Boolean> wifi);

  @Nullable
  public ObservableField<Boolean> getWifi() {
    return mWifi;
  }

  @NonNull
  public static PtzViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default DataBindingComponent filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates ptz_view_layout and returns its binding; attachToRoot decides whether the result is
    // added to root.
    return ViewDataBinding.<PtzViewLayoutBinding>inflateInternal(inflater, R.layout.ptz_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PtzViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<PtzViewLayoutBinding>inflateInternal(inflater, R.layout.ptz_view_layout, null, false, component);
  }

  public static PtzViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PtzViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by the ptz_view_layout id, and the cast
    // assumes the view came from that layout.
    return (PtzViewLayoutBinding)bind(component, view, R.layout.ptz_view_layout);
  }
}
