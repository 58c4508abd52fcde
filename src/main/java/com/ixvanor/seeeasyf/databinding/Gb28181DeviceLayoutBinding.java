/*
 * Abstract binding for gb28181_device_layout. It keeps typed references to the title, an edit
 * frame, a plain divider-like view and a set of rows, plus one variable holding a
 * GB28181ParameterBean. Four rows come as a ConstraintLayout grouped with a text view and an image
 * view that share a prefix; three other rows pair a ConstraintLayout with an image view suffixed
 * Eidt. Instances come from inflate or bind, which pass the layout resource to the data binding
 * library, and callers then supply the bean through setParameterBean. Every view field is final
 * and set once in the constructor.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class Gb28181DeviceLayoutBinding extends ViewDataBinding {
  /**
   * This row has a Ly and a Text view but, unlike the four rows with an Im image, no image field.
   */
  @NonNull
  public final ConstraintLayout deviceNumberLy;

  @NonNull
  public final AppCompatTextView deviceNumberText;

  @NonNull
  public final FrameLayout editFl;

  @NonNull
  public final AppCompatImageView heartbeatPeriodIm;

  @NonNull
  public final ConstraintLayout heartbeatPeriodLy;

  @NonNull
  public final AppCompatTextView heartbeatPeriodText;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatImageView localPortIm;

  @NonNull
  public final ConstraintLayout localPortLy;

  @NonNull
  public final AppCompatTextView localPortText;

  @NonNull
  public final AppCompatImageView numberHeartbeatTimeoutsIm;

  @NonNull
  public final ConstraintLayout numberHeartbeatTimeoutsLy;

  @NonNull
  public final AppCompatTextView numberHeartbeatTimeoutsText;

  /**
   * The only row that has a ConstraintLayout with no matching text or image field.
   */
  @NonNull
  public final ConstraintLayout onlineStatusLy;

  @NonNull
  public final AppCompatImageView registrationValidityPeriodIm;

  @NonNull
  public final ConstraintLayout registrationValidityPeriodLy;

  @NonNull
  public final AppCompatTextView registrationValidityPeriodText;

  /**
   * The image views named Eidt belong to the three rows that have no text field.
   */
  @NonNull
  public final AppCompatImageView signalingTransmissionModeEidt;

  @NonNull
  public final ConstraintLayout signalingTransmissionModeLy;

  @NonNull
  public final AppCompatImageView streamTypeEidt;

  @NonNull
  public final ConstraintLayout streamTypeLy;

  @NonNull
  public final AppCompatImageView streamingModeEidt;

  @NonNull
  public final ConstraintLayout streamingModeLy;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Holds the bean passed to setParameterBean. It is null until a value is set.
   */
  protected GB28181ParameterBean mParameterBean;

  /**
   * All 24 views are passed by position in the order the fields are declared. Swapping two
   * arguments of the same type would still compile but would bind the wrong view to a field.
   */
  protected Gb28181DeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout deviceNumberLy, AppCompatTextView deviceNumberText, FrameLayout editFl,
      AppCompatImageView heartbeatPeriodIm, ConstraintLayout heartbeatPeriodLy,
      AppCompatTextView heartbeatPeriodText, View line1, AppCompatImageView localPortIm,
      ConstraintLayout localPortLy, AppCompatTextView localPortText,
      AppCompatImageView numberHeartbeatTimeoutsIm, ConstraintLayout numberHeartbeatTimeoutsLy,
      AppCompatTextView numberHeartbeatTimeoutsText, ConstraintLayout onlineStatusLy,
      AppCompatImageView registrationValidityPeriodIm, ConstraintLayout registrationValidityPeriodLy,
      AppCompatTextView registrationValidityPeriodText,
      AppCompatImageView signalingTransmissionModeEidt,
      ConstraintLayout signalingTransmissionModeLy, AppCompatImageView streamTypeEidt,
      ConstraintLayout streamTypeLy, AppCompatImageView streamingModeEidt,
      ConstraintLayout streamingModeLy, TitleViewForStandard title) {
    // The base class gets the component, the root and the count of observable slots before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNumberLy = deviceNumberLy;
    this.deviceNumberText = deviceNumberText;
    this.editFl = editFl;
    this.heartbeatPeriodIm = heartbeatPeriodIm;
    this.heartbeatPeriodLy = heartbeatPeriodLy;
    this.heartbeatPeriodText = heartbeatPeriodText;
    this.line1 = line1;
    this.localPortIm = localPortIm;
    this.localPortLy = localPortLy;
    this.localPortText = localPortText;
    this.numberHeartbeatTimeoutsIm = numberHeartbeatTimeoutsIm;
    this.numberHeartbeatTimeoutsLy = numberHeartbeatTimeoutsLy;
    this.numberHeartbeatTimeoutsText = numberHeartbeatTimeoutsText;
    this.onlineStatusLy = onlineStatusLy;
    this.registrationValidityPeriodIm = registrationValidityPeriodIm;
    this.registrationValidityPeriodLy = registrationValidityPeriodLy;
    this.registrationValidityPeriodText = registrationValidityPeriodText;
    this.signalingTransmissionModeEidt = signalingTransmissionModeEidt;
    this.signalingTransmissionModeLy = signalingTransmissionModeLy;
    this.streamTypeEidt = streamTypeEidt;
    this.streamTypeLy = streamTypeLy;
    this.streamingModeEidt = streamingModeEidt;
    this.streamingModeLy = streamingModeLy;
    this.title = title;
  }

  /**
   * The concrete binding decides how the bean reaches the views. The annotation allows null.
   */
  public abstract void setParameterBean(@Nullable GB28181ParameterBean parameterBean);

  @Nullable
  public GB28181ParameterBean getParameterBean() {
    // Returns whatever was last stored, without copying it.
    return mParameterBean;
  }

  @NonNull
  public static Gb28181DeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Gb28181DeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root is returned unattached and without
    // parent layout parameters.
    return ViewDataBinding.<Gb28181DeviceLayoutBinding>inflateInternal(inflater, R.layout.gb28181_device_layout, null, false, component);
  }

  @NonNull
  public static Gb28181DeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component while keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Gb28181DeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<Gb28181DeviceLayoutBinding>inflateInternal(inflater, R.layout.gb28181_device_layout, root, attachToRoot, component);
  }

  public static Gb28181DeviceLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from gb28181_device_layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Gb28181DeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the library lookup returns a general ViewDataBinding
    // for the given layout id.
    return (Gb28181DeviceLayoutBinding)bind(component, view, R.layout.gb28181_device_layout);
  }
}
