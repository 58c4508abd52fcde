/*
 * Declares the typed handle for the pan-tilt-zoom control layout, so a screen reaches all
 * forty-six of its views through public final fields instead of looking them up by id. Four
 * bindable observable fields, two Boolean (mType, mWifi) and two String (mPreset, mSpeed), hold
 * observable state for the layout. Each field has a getter here and an abstract setter. Every
 * inflate and bind variant ends in the data binding library with R.layout.fragment_ptz_layout,
 * which returns the concrete subclass for that layout.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.PTZPositionView;

public abstract class FragmentPtzLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView delete2;

  @NonNull
  public final TextView deleteGuard;

  @NonNull
  public final TextView diaphragm;

  @NonNull
  public final ImageView diaphragmAdd;

  @NonNull
  public final ConstraintLayout diaphragmCl;

  @NonNull
  public final ImageView diaphragmReduce;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final TextView focus;

  @NonNull
  public final ImageView focusAdd;

  @NonNull
  public final ConstraintLayout focusCl;

  @NonNull
  public final ImageView focusReduce;

  @NonNull
  public final View fullScreen;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Group gp;

  @NonNull
  public final GridView gv;

  @NonNull
  public final View imRight;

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
  public final TextView rename;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView set;

  @NonNull
  public final AppCompatTextView setGuard;

  @NonNull
  public final TextView speed;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final TextView wifiSet;

  @NonNull
  public final View yunService;

  @NonNull
  public final TextView zoom;

  @NonNull
  public final ImageView zoomAdd;

  @NonNull
  public final ConstraintLayout zoomCl;

  @NonNull
  public final ImageView zoomReduce;

  /**
   * Null until setType is called; getType hands back this same reference, not a copy.
   */
  @Bindable
  protected ObservableField<Boolean> mType;

  /**
   * Like mType, this is set only through its abstract setter and read back by getWifi.
   */
  @Bindable
  protected ObservableField<Boolean> mWifi;

  /**
   * The two String fields, mPreset and mSpeed, are independent of the Boolean ones, so each can be
   * replaced on its own.
   */
  @Bindable
  protected ObservableField<String> mPreset;

  @Bindable
  protected ObservableField<String> mSpeed;

  /**
   * Receives every view the subclass pulled from the inflated tree, and stores each unchanged in
   * its public final field. The parameters are in alphabetical order of the field names, so adding
   * a view means inserting its parameter at that place; otherwise the positional arguments passed
   * by the subclass no longer line up with their types.
   */
  protected FragmentPtzLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, ImageView close, TextView complete, TextView delete, TextView delete2,
      TextView deleteGuard, TextView diaphragm, ImageView diaphragmAdd,
      ConstraintLayout diaphragmCl, ImageView diaphragmReduce, ImageView dropdown, TextView focus,
      ImageView focusAdd, ConstraintLayout focusCl, ImageView focusReduce, View fullScreen,
      Guideline gl, Guideline gl1, Group gp, GridView gv, View imRight, EditText presetEt,
      ConstraintLayout presetEtCl, TextView presetModel, PTZPositionView ptz, TextView ptzModel,
      TextView rename, SeekBar seekbar, TextView set, AppCompatTextView setGuard, TextView speed,
      View touchView, TextView transfer, TextView tv, View v1, View v2, View v3, View v4, View v5,
      View v6, TextView wifiSet, View yunService, TextView zoom, ImageView zoomAdd,
      ConstraintLayout zoomCl, ImageView zoomReduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.complete = complete;
    this.delete = delete;
    this.delete2 = delete2;
    this.deleteGuard = deleteGuard;
    this.diaphragm = diaphragm;
    this.diaphragmAdd = diaphragmAdd;
    this.diaphragmCl = diaphragmCl;
    this.diaphragmReduce = diaphragmReduce;
    this.dropdown = dropdown;
    this.focus = focus;
    this.focusAdd = focusAdd;
    this.focusCl = focusCl;
    this.focusReduce = focusReduce;
    this.fullScreen = fullScreen;
    this.gl = gl;
    this.gl1 = gl1;
    this.gp = gp;
    this.gv = gv;
    this.imRight = imRight;
    this.presetEt = presetEt;
    this.presetEtCl = presetEtCl;
    this.presetModel = presetModel;
    this.ptz = ptz;
    this.ptzModel = ptzModel;
    this.rename = rename;
    this.seekbar = seekbar;
    this.set = set;
    this.setGuard = setGuard;
    this.speed = speed;
    this.touchView = touchView;
    this.transfer = transfer;
    this.tv = tv;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.wifiSet = wifiSet;
    this.yunService = yunService;
    this.zoom = zoom;
    this.zoomAdd = zoomAdd;
    this.zoomCl = zoomCl;
    this.zoomReduce = zoomReduce;
  }

  /**
   * Abstract, so the concrete subclass decides how storing the field ties in with change tracking
   * and rebinding; getType below only returns what was stored.
   */
  public abstract void setType(@Nullable ObservableField<Boolean> Type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return mType;
  }

  public abstract void setWifi(@Nullable ObservableField<Boolean> Wifi);

  @Nullable
  public ObservableField<Boolean> getWifi() {
    return mWifi;
  }

  /**
   * Mirrors setType for a String field; passing null leaves getPreset returning null.
   */
  public abstract void setPreset(@Nullable ObservableField<String> Preset);

  @Nullable
  public ObservableField<String> getPreset() {
    return mPreset;
  }

  public abstract void setSpeed(@Nullable ObservableField<String> Speed);

  @Nullable
  public ObservableField<String> getSpeed() {
    return mSpeed;
  }

  /**
   * With attachToRoot true the inflated view tree is added to root; with false, root only supplies
   * the new view's layout parameters.
   */
  @NonNull
  public static FragmentPtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the parentless one below are the only places the layout id appears for
   * inflation, so a change of layout must be made in both.
   */
  @Deprecated
  @NonNull
  public static FragmentPtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPtzLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ptz_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root is attached to nothing and its layout parameters
   * are not resolved against any parent.
   */
  @NonNull
  public static FragmentPtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPtzLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ptz_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentPtzLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPtzLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPtzLayoutBinding)bind(component, view, R.layout.fragment_ptz_layout);
  }
}
