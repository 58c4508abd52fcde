/*
 * Holds typed references to every view with an id in the calibration screen layout, and gives the
 * static entry points that create or attach the binding. The inflate overloads inflate
 * R.layout.calibration_layout through ViewDataBinding.inflateInternal. bind instead wraps a view
 * tree already inflated from that layout. Both return a concrete subclass whose constructor fills
 * these final fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, so every path ends in one
 * of two library calls.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.PTZPositionView;

/**
 * Abstract, so instances come only through inflate or bind, which let the data binding library
 * build the matching subclass.
 */
public abstract class CalibrationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPointPosition2;

  @NonNull
  public final ConstraintLayout clPointPosition3;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivPoint2;

  @NonNull
  public final AppCompatImageView ivPoint3;

  @NonNull
  public final AppCompatImageView ivPosition1;

  @NonNull
  public final AppCompatImageView ivPosition2;

  @NonNull
  public final AppCompatImageView ivPosition3;

  @NonNull
  public final PTZPositionView ptz;

  @NonNull
  public final AppCompatTextView tvAddCalibration;

  @NonNull
  public final AppCompatTextView tvExitCalibration;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vSet;

  @NonNull
  public final View view;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount tells the base
   * class how many observable fields the binding watches, and CalibrationLayoutBindingImpl passes
   * 0.
   */
  protected CalibrationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPointPosition2, ConstraintLayout clPointPosition3, Guideline gl,
      AppCompatImageView ivHelp, AppCompatImageView ivPoint2, AppCompatImageView ivPoint3,
      AppCompatImageView ivPosition1, AppCompatImageView ivPosition2,
      AppCompatImageView ivPosition3, PTZPositionView ptz, AppCompatTextView tvAddCalibration,
      AppCompatTextView tvExitCalibration, View vBack, View vSet, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPointPosition2 = clPointPosition2;
    this.clPointPosition3 = clPointPosition3;
    this.gl = gl;
    this.ivHelp = ivHelp;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPosition1 = ivPosition1;
    this.ivPosition2 = ivPosition2;
    this.ivPosition3 = ivPosition3;
    this.ptz = ptz;
    this.tvAddCalibration = tvAddCalibration;
    this.tvExitCalibration = tvExitCalibration;
    this.vBack = vBack;
    this.vSet = vSet;
    this.view = view;
  }

  @NonNull
  public static CalibrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and any layout params declared on
    // it are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalibrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false gives a standalone tree; the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<CalibrationLayoutBinding>inflateInternal(inflater, R.layout.calibration_layout, null, false, component);
  }

  @NonNull
  public static CalibrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout params are built for that parent; attachToParent true also
    // adds the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalibrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CalibrationLayoutBinding>inflateInternal(inflater, R.layout.calibration_layout, parent, attachToParent, component);
  }

  public static CalibrationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalibrationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class, and the cast holds only when view is
    // the root of a tree inflated from calibration_layout.
    return (CalibrationLayoutBinding)bind(component, view, R.layout.calibration_layout);
  }
}
