/*
 * Declares the data binding for the smart_link_config_person_layout layout. It holds the layout's
 * views as final fields, five observable values that drive them, and static factories. The inflate
 * overloads build a new view tree through ViewDataBinding.inflateInternal, and bind attaches to a
 * tree that already exists. The overloads without a component pass DataBindingUtil's default
 * component. Subclasses implement the abstract setters, and each getter returns whatever its
 * setter last stored, or null before any setter has run.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * The five protected ObservableField fields are written by the subclass setters. The public view
 * fields are fixed once the constructor has run.
 */
public abstract class SmartLinkConfigPersonLayoutBinding extends ViewDataBinding {
  protected ObservableField<Integer> ptzEnableSwitch;

  /**
   * Named ptzNumberValue because the name ptzNumber is already taken by the view field below. The
   * getPtzNumber and setPtzNumber accessors still use the shorter name.
   */
  protected ObservableField<String> ptzNumberValue;

  protected ObservableField<Integer> type;

  protected ObservableField<Integer> enableSwitch;

  protected ObservableField<Integer> voiceId;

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
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final Guideline gl7;

  @NonNull
  public final ConstraintLayout linkEnble;

  @NonNull
  public final ConstraintLayout promptVoice;

  @NonNull
  public final ConstraintLayout ptzEnble;

  @NonNull
  public final ConstraintLayout ptzNumber;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView str;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView voice;

  /**
   * _localFieldCount tells the base class how many observable sources it may track. Each view
   * argument is stored in its same-named final field, so a subclass must pass them in exactly this
   * parameter order.
   */
  protected SmartLinkConfigPersonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alarmOutput, ConstraintLayout armTime,
      ConstraintLayout audition, FrameLayout fl, Guideline gl1, Guideline gl2, Guideline gl5,
      Guideline gl6, Guideline gl7, ConstraintLayout linkEnble, ConstraintLayout promptVoice,
      ConstraintLayout ptzEnble, ConstraintLayout ptzNumber, RecyclerView rv, AppCompatTextView str,
      TitleViewForStandard title, AppCompatTextView voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmOutput = alarmOutput;
    this.armTime = armTime;
    this.audition = audition;
    this.fl = fl;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.gl7 = gl7;
    this.linkEnble = linkEnble;
    this.promptVoice = promptVoice;
    this.ptzEnble = ptzEnble;
    this.ptzNumber = ptzNumber;
    this.rv = rv;
    this.str = str;
    this.title = title;
    this.voice = voice;
  }

  /**
   * Getters return the ObservableField holder itself, not its value. Read the value with get(),
   * which can also return null.
   */
  @Nullable
  public ObservableField<Integer> getEnableSwitch() {
    return enableSwitch;
  }

  @Nullable
  public ObservableField<String> getPtzNumber() {
    return ptzNumberValue;
  }

  @Nullable
  public ObservableField<Integer> getPtzEnableSwitch() {
    return ptzEnableSwitch;
  }

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  @Nullable
  public ObservableField<Integer> getVoiceId() {
    return voiceId;
  }

  /**
   * The setters are abstract because the subclass must also register the new field for change
   * callbacks and schedule a rebind, not just store it.
   */
  public abstract void setEnableSwitch(@Nullable ObservableField<Integer> enableSwitch);

  public abstract void setPtzNumber(@Nullable ObservableField<String> ptzNumber);

  public abstract void setPtzEnableSwitch(@Nullable ObservableField<Integer> ptzEnableSwitch);

  public abstract void setType(@Nullable ObservableField<Integer> type);

  public abstract void setVoiceId(@Nullable ObservableField<Integer> voiceId);

  /**
   * Inflates with a null parent and attachToRoot false, so the new view is not attached anywhere
   * and no parent layout params apply.
   */
  @NonNull
  public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The overloads that are not
   * deprecated forward here with the default component.
   */
  @Deprecated
  @NonNull
  public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartLinkConfigPersonLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_person_layout, null, false, component);
  }

  @NonNull
  public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkConfigPersonLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_person_layout, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from smart_link_config_person_layout. The result is
   * cast to this type on the assumption that the view came from that layout.
   */
  public static SmartLinkConfigPersonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkConfigPersonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartLinkConfigPersonLayoutBinding)bind(component, view, R.layout.smart_link_config_person_layout);
  }
}
