/*
 * Exposes the views of smart_link_config_layout as final public fields and declares eight
 * ObservableField holders to configure them. Five hold Integer values: type, enable switch, ptz
 * enable switch, arming time and prompt voice. Three hold String values: light duration, number of
 * broadcasts and ptz number. The setters are abstract, so a subclass decides how each holder
 * reaches the views, and the getters only read the protected fields back. The static inflate and
 * bind methods resolve the layout through R.layout.smart_link_config_layout and the default
 * DataBindingComponent.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Every view field is final and non-null, and the constructor assigns it exactly once from the
 * views it receives.
 */
public abstract class SmartLinkConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarmOutput;

  @NonNull
  public final ConstraintLayout armTime;

  @NonNull
  public final ConstraintLayout audition;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final Guideline gl7;

  @NonNull
  public final ConstraintLayout lightDuration;

  @NonNull
  public final ConstraintLayout linkEnble;

  @NonNull
  public final ConstraintLayout numberBroadcasts;

  @NonNull
  public final ConstraintLayout promptVoice;

  @NonNull
  public final ConstraintLayout ptzEnble;

  @NonNull
  public final ConstraintLayout ptzNumber;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView str;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * These raw holders stay null until their setter runs; the getters return them typed as Integer
   * or String depending on the property.
   */
  protected ObservableField typeField;

  protected ObservableField enableSwitchField;

  protected ObservableField ptzEnableSwitchField;

  protected ObservableField armingTimeField;

  protected ObservableField lightDurationField;

  protected ObservableField numberBroadcastsField;

  protected ObservableField ptzNumberField;

  protected ObservableField promptVoiceField;

  /**
   * Parameter order fixes which resolved view lands in which field, so any caller must pass the
   * views in exactly this order.
   */
  protected SmartLinkConfigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alarmOutput, ConstraintLayout armTime,
      ConstraintLayout audition, FrameLayout fl, Guideline gl1, Guideline gl2, Guideline gl3,
      Guideline gl4, Guideline gl5, Guideline gl6, Guideline gl7, ConstraintLayout lightDuration,
      ConstraintLayout linkEnble, ConstraintLayout numberBroadcasts, ConstraintLayout promptVoice,
      ConstraintLayout ptzEnble, ConstraintLayout ptzNumber, RecyclerView rv, TextView str,
      TitleViewForStandard title) {
    // _localFieldCount reserves the observable slots in which a subclass registers its holders.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmOutput = alarmOutput;
    this.armTime = armTime;
    this.audition = audition;
    this.fl = fl;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.gl7 = gl7;
    this.lightDuration = lightDuration;
    this.linkEnble = linkEnble;
    this.numberBroadcasts = numberBroadcasts;
    this.promptVoice = promptVoice;
    this.ptzEnble = ptzEnble;
    this.ptzNumber = ptzNumber;
    this.rv = rv;
    this.str = str;
    this.title = title;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  /**
   * Returns the last holder passed to setType, or null if none was set.
   */
  @Nullable
  public ObservableField<Integer> getType() {
    return typeField;
  }

  public abstract void setEnableSwitch(@Nullable ObservableField<Integer> enableSwitch);

  @Nullable
  public ObservableField<Integer> getEnableSwitch() {
    return enableSwitchField;
  }

  public abstract void setPtzEnableSwitch(@Nullable ObservableField<Integer> ptzEnableSwitch);

  @Nullable
  public ObservableField<Integer> getPtzEnableSwitch() {
    return ptzEnableSwitchField;
  }

  public abstract void setArmingTime(@Nullable ObservableField<Integer> armingTime);

  @Nullable
  public ObservableField<Integer> getArmingTime() {
    return armingTimeField;
  }

  public abstract void setLightDuration(@Nullable ObservableField<String> lightDuration);

  @Nullable
  public ObservableField<String> getLightDuration() {
    return lightDurationField;
  }

  /**
   * setNumberNroadcasts and getNumberNroadcasts are the accessors backed by numberBroadcastsField,
   * and callers must use these exact names.
   */
  public abstract void setNumberNroadcasts(@Nullable ObservableField<String> numberNroadcasts);

  @Nullable
  public ObservableField<String> getNumberNroadcasts() {
    return numberBroadcastsField;
  }

  public abstract void setPtzNumber(@Nullable ObservableField<String> ptzNumber);

  @Nullable
  public ObservableField<String> getPtzNumber() {
    return ptzNumberField;
  }

  public abstract void setPromptVoice(@Nullable ObservableField<Integer> promptVoice);

  @Nullable
  public ObservableField<Integer> getPromptVoice() {
    return promptVoiceField;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated smart_link_config_layout for this binding to be found.
   */
  public static SmartLinkConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, passing this layout id to ViewDataBinding.
    return ViewDataBinding.<SmartLinkConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartLinkConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_layout, null, false, component);
  }

  @Deprecated
  public static SmartLinkConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (SmartLinkConfigLayoutBinding)bind(component, view, R.layout.smart_link_config_layout);
  }
}
