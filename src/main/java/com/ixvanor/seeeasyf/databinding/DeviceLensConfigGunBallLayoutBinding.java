/*
 * Holds typed references to every view of the device_lens_config_gun_ball_layout layout and the
 * seven ObservableField<Integer> values bound into it. The subclass constructor hands the view
 * references in once. The abstract setters are implemented by the subclass; in the Impl shown,
 * each setter stores into the matching protected field, which the getter then returns. The static
 * inflate and bind factories go through ViewDataBinding.inflateInternal or bind with this layout's
 * resource id, and they use DataBindingUtil's default component when none is given. Callers get an
 * instance from a factory, then set the fields, and the text views refresh when pending bindings
 * execute.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Abstract so that callers depend only on the view fields, getters and factories, while change
 * tracking and the value-to-text logic live in the subclass that the factories produce.
 */
public abstract class DeviceLensConfigGunBallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBacklightMode;

  @NonNull
  public final ConstraintLayout clIRCUTTrigger;

  @NonNull
  public final ConstraintLayout clMirrorMode;

  @NonNull
  public final ConstraintLayout clWideDynamicLevel;

  @NonNull
  public final ConstraintLayout clWideDynamicMode;

  @NonNull
  public final ConstraintLayout deviceNameCl;

  @NonNull
  public final AppCompatImageView deviceNameIm;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView ivBacklightMode;

  @NonNull
  public final AppCompatImageView ivIRCUTTrigger;

  @NonNull
  public final AppCompatImageView ivMirrorMode;

  @NonNull
  public final AppCompatImageView ivWideDynamicLevel;

  @NonNull
  public final AppCompatImageView ivWideDynamicMode;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView speed;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tvBacklightMode;

  @NonNull
  public final AppCompatTextView tvIRCUTTrigger;

  @NonNull
  public final AppCompatTextView tvMirrorMode;

  @NonNull
  public final AppCompatTextView tvWideDynamicLevel;

  @NonNull
  public final AppCompatTextView tvWideDynamicMode;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * These seven raw ObservableField slots are written only through the subclass setters, and the
   * getters return them typed as ObservableField<Integer>; each stays null until its setter runs,
   * and it becomes null again if null is passed in.
   */
  protected ObservableField dynamicLevelValue;

  protected ObservableField triggerValue;

  protected ObservableField dynamicModeValue;

  protected ObservableField typeValue;

  protected ObservableField speedValue;

  protected ObservableField backlightValue;

  protected ObservableField mirrorValue;

  /**
   * _localFieldCount tells the base class how many observable slots it must track; the Impl passes
   * 7, one for each field above. The view arguments are stored as given, so the caller must pass
   * them in exactly this parameter order.
   */
  protected DeviceLensConfigGunBallLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBacklightMode, ConstraintLayout clIRCUTTrigger,
      ConstraintLayout clMirrorMode, ConstraintLayout clWideDynamicLevel,
      ConstraintLayout clWideDynamicMode, ConstraintLayout deviceNameCl,
      AppCompatImageView deviceNameIm, AppCompatTextView deviceNameTv, FrameLayout fl,
      AppCompatImageView ivBacklightMode, AppCompatImageView ivIRCUTTrigger,
      AppCompatImageView ivMirrorMode, AppCompatImageView ivWideDynamicLevel,
      AppCompatImageView ivWideDynamicMode, AppCompatTextView save, AppCompatTextView speed,
      TitleViewForStandard title, AppCompatTextView tvBacklightMode,
      AppCompatTextView tvIRCUTTrigger, AppCompatTextView tvMirrorMode,
      AppCompatTextView tvWideDynamicLevel, AppCompatTextView tvWideDynamicMode,
      NewMediaPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBacklightMode = clBacklightMode;
    this.clIRCUTTrigger = clIRCUTTrigger;
    this.clMirrorMode = clMirrorMode;
    this.clWideDynamicLevel = clWideDynamicLevel;
    this.clWideDynamicMode = clWideDynamicMode;
    this.deviceNameCl = deviceNameCl;
    this.deviceNameIm = deviceNameIm;
    this.deviceNameTv = deviceNameTv;
    this.fl = fl;
    this.ivBacklightMode = ivBacklightMode;
    this.ivIRCUTTrigger = ivIRCUTTrigger;
    this.ivMirrorMode = ivMirrorMode;
    this.ivWideDynamicLevel = ivWideDynamicLevel;
    this.ivWideDynamicMode = ivWideDynamicMode;
    this.save = save;
    this.speed = speed;
    this.title = title;
    this.tvBacklightMode = tvBacklightMode;
    this.tvIRCUTTrigger = tvIRCUTTrigger;
    this.tvMirrorMode = tvMirrorMode;
    this.tvWideDynamicLevel = tvWideDynamicLevel;
    this.tvWideDynamicMode = tvWideDynamicMode;
    this.video = video;
  }

  /**
   * In the Impl, this registers the field for change callbacks, stores it, marks its dirty bit and
   * schedules a rebind; passing null unregisters the old field, and the text is then computed from
   * a null Integer.
   */
  public abstract void setDynamicLevel(@Nullable ObservableField<Integer> dynamicLevel);

  /**
   * Returns the field last passed to setDynamicLevel, or null if none was set; the other six
   * getters behave the same way for their own fields.
   */
  @Nullable
  public ObservableField<Integer> getDynamicLevel() {
    return dynamicLevelValue;
  }

  public abstract void setTrigger(@Nullable ObservableField<Integer> trigger);

  @Nullable
  public ObservableField<Integer> getTrigger() {
    return triggerValue;
  }

  public abstract void setDynamicMode(@Nullable ObservableField<Integer> dynamicMode);

  @Nullable
  public ObservableField<Integer> getDynamicMode() {
    return dynamicModeValue;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return typeValue;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  public abstract void setBacklight(@Nullable ObservableField<Integer> backlight);

  @Nullable
  public ObservableField<Integer> getBacklight() {
    return backlightValue;
  }

  public abstract void setMirror(@Nullable ObservableField<Integer> mirror);

  @Nullable
  public ObservableField<Integer> getMirror() {
    return mirrorValue;
  }

  /**
   * The tree is inflated with no parent and is not attached, because this delegates to the
   * component overload, which passes a null root and false.
   */
  @NonNull
  public static DeviceLensConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, it supplies the layout params; if attachToRoot is true, the inflated tree
   * is also added to root.
   */
  @NonNull
  public static DeviceLensConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceLensConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument makes inflateInternal return this binding type for this layout id,
    // so callers need no cast.
    return ViewDataBinding.<DeviceLensConfigGunBallLayoutBinding>inflateInternal(inflater, R.layout.device_lens_config_gun_ball_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceLensConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceLensConfigGunBallLayoutBinding>inflateInternal(inflater, R.layout.device_lens_config_gun_ball_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this same layout; the mapping is done
   * against this layout's resource id.
   */
  public static DeviceLensConfigGunBallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLensConfigGunBallLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (DeviceLensConfigGunBallLayoutBinding)bind(component, view, R.layout.device_lens_config_gun_ball_layout);
  }
}
