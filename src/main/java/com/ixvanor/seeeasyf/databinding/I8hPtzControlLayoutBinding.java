/*
 * Declares the typed holder for i8h_ptz_control_layout. It has twenty-three non-null view
 * references, among them the zoom, focus and diaphragm add/reduce images, the preset EditText and
 * a PTZPositionView. It also has three observable variables: speed and preset as String, and type
 * as Boolean. A subclass supplies the views through the protected constructor and implements the
 * abstract setters; the getters only return the protected fields that subclass assigns. The
 * inflate and bind factories go through ViewDataBinding with the layout id, and the overloads
 * without a component argument use DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.PTZPositionView;

public abstract class I8hPtzControlLayoutBinding extends ViewDataBinding {
  /**
   * back, fullScreen, imRight, touchView and yunService are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ImageView close;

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
  public final View fullScreen;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final View imRight;

  /**
   * The concrete binding writes preset into this EditText and copies typed text back into the
   * preset field.
   */
  @NonNull
  public final EditText presetEt;

  @NonNull
  public final ConstraintLayout presetEtCl;

  @NonNull
  public final TextView presetModel;

  @NonNull
  public final PTZPositionView ptz;

  @NonNull
  public final TextView ptzModel;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView set;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final View yunService;

  @NonNull
  public final ImageView zoomAdd;

  @NonNull
  public final ImageView zoomReduce;

  /**
   * Null until setSpeed is called. The getter hands back the ObservableField that was last set.
   */
  @Bindable
  protected ObservableField<String> mSpeed;

  /**
   * Its true or false value chooses which of ptzModel and presetModel the subclass marks as
   * selected.
   */
  @Bindable
  protected ObservableField<Boolean> mType;

  @Bindable
  protected ObservableField<String> mPreset;

  /**
   * Views are passed in the order of their binding slots 1 to 24, skipping 18, which the subclass
   * keeps privately.
   */
  protected I8hPtzControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back,
      ImageView close,
      TextView delete,
      ImageView diaphragmAdd,
      ImageView diaphragmReduce,
      ImageView dropdown,
      ImageView focusAdd,
      ImageView focusReduce,
      View fullScreen,
      Guideline gl1,
      View imRight,
      EditText presetEt,
      ConstraintLayout presetEtCl,
      TextView presetModel,
      PTZPositionView ptz,
      TextView ptzModel,
      SeekBar seekbar,
      TextView set,
      View touchView,
      TextView transfer,
      View yunService,
      ImageView zoomAdd,
      ImageView zoomReduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.delete = delete;
    this.diaphragmAdd = diaphragmAdd;
    this.diaphragmReduce = diaphragmReduce;
    this.dropdown = dropdown;
    this.focusAdd = focusAdd;
    this.focusReduce = focusReduce;
    this.fullScreen = fullScreen;
    this.gl1 = gl1;
    this.imRight = imRight;
    this.presetEt = presetEt;
    this.presetEtCl = presetEtCl;
    this.presetModel = presetModel;
    this.ptz = ptz;
    this.ptzModel = ptzModel;
    this.seekbar = seekbar;
    this.set = set;
    this.touchView = touchView;
    this.transfer = transfer;
    this.yunService = yunService;
    this.zoomAdd = zoomAdd;
    this.zoomReduce = zoomReduce;
  }

  public abstract void setSpeed(@Nullable ObservableField<String> speed);

  @Nullable
  public ObservableField<String> getSpeed() {
    return mSpeed;
  }

  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return mType;
  }

  public abstract void setPreset(@Nullable ObservableField<String> preset);

  @Nullable
  public ObservableField<String> getPreset() {
    return mPreset;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static I8hPtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hPtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hPtzControlLayoutBinding>inflateInternal(inflater, R.layout.i8h_ptz_control_layout, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root is detached and has no parent layout
   * params.
   */
  @NonNull
  public static I8hPtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hPtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<I8hPtzControlLayoutBinding>inflateInternal(inflater, R.layout.i8h_ptz_control_layout, null, false, component);
  }

  /**
   * Binds an already inflated i8h_ptz_control_layout view tree instead of inflating a new one.
   */
  public static I8hPtzControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hPtzControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (I8hPtzControlLayoutBinding)bind(component, view, R.layout.i8h_ptz_control_layout);
  }
}
