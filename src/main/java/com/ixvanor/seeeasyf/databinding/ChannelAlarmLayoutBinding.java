/*
 * Declares the typed view handles and bindable variables of the channel_alarm_layout screen and
 * provides the ways to obtain one. The inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass also implements the three
 * abstract setters for the parameter bean and the alarm and channel number fields. Callers read
 * views through the public final fields and set data through the setters.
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
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Each public field holds the view found for it when the layout is inflated or bound, and is fixed
 * for the life of the binding.
 */
public abstract class ChannelAlarmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alarmEidt;

  @NonNull
  public final AppCompatImageView alarmLevelIm;

  @NonNull
  public final ConstraintLayout alarmLevelLy;

  @NonNull
  public final AppCompatTextView alarmLevelText;

  @NonNull
  public final ConstraintLayout alarmLy;

  @NonNull
  public final ConstraintLayout alarmNumberLy;

  @NonNull
  public final AppCompatTextView alarmNumberText;

  @NonNull
  public final AppCompatImageView clientEidt;

  @NonNull
  public final FrameLayout editFl;

  @NonNull
  public final View line1;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatImageView videoChannelLevelIm;

  @NonNull
  public final ConstraintLayout videoChannelLevelLy;

  @NonNull
  public final AppCompatTextView videoChannelLevelText;

  @NonNull
  public final ConstraintLayout videoChannelLy;

  @NonNull
  public final ConstraintLayout videoChannelNumberLy;

  @NonNull
  public final AppCompatTextView videoChannelNumberText;

  /**
   * Holds the GB28181ParameterBean last passed to setParameterBean. It is read back through
   * getParameterBean.
   */
  protected GB28181ParameterBean parameterBean;

  /**
   * These are declared as raw ObservableField, while their getters and setters use
   * ObservableField<Integer>. Both getters therefore return them through an unchecked conversion.
   */
  protected ObservableField numberAlarm;

  protected ObservableField numberChannel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete subclass
   * registers. The views arrive already located and are only stored here.
   */
  protected ChannelAlarmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView alarmEidt, AppCompatImageView alarmLevelIm, ConstraintLayout alarmLevelLy,
      AppCompatTextView alarmLevelText, ConstraintLayout alarmLy, ConstraintLayout alarmNumberLy,
      AppCompatTextView alarmNumberText, AppCompatImageView clientEidt, FrameLayout editFl,
      View line1, TitleViewForStandard title, AppCompatImageView videoChannelLevelIm,
      ConstraintLayout videoChannelLevelLy, AppCompatTextView videoChannelLevelText,
      ConstraintLayout videoChannelLy, ConstraintLayout videoChannelNumberLy,
      AppCompatTextView videoChannelNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmEidt = alarmEidt;
    this.alarmLevelIm = alarmLevelIm;
    this.alarmLevelLy = alarmLevelLy;
    this.alarmLevelText = alarmLevelText;
    this.alarmLy = alarmLy;
    this.alarmNumberLy = alarmNumberLy;
    this.alarmNumberText = alarmNumberText;
    this.clientEidt = clientEidt;
    this.editFl = editFl;
    this.line1 = line1;
    this.title = title;
    this.videoChannelLevelIm = videoChannelLevelIm;
    this.videoChannelLevelLy = videoChannelLevelLy;
    this.videoChannelLevelText = videoChannelLevelText;
    this.videoChannelLy = videoChannelLy;
    this.videoChannelNumberLy = videoChannelNumberLy;
    this.videoChannelNumberText = videoChannelNumberText;
  }

  @Nullable
  public GB28181ParameterBean getParameterBean() {
    return parameterBean;
  }

  /**
   * Implemented by the concrete subclass, which stores the bean and triggers a rebind of the views
   * that depend on it.
   */
  public abstract void setParameterBean(@Nullable GB28181ParameterBean parameterBean);

  @Nullable
  public ObservableField<Integer> getNumberAlarm() {
    return numberAlarm;
  }

  public abstract void setNumberAlarm(@Nullable ObservableField<Integer> numberAlarm);

  @Nullable
  public ObservableField<Integer> getNumberChannel() {
    return numberChannel;
  }

  public abstract void setNumberChannel(@Nullable ObservableField<Integer> numberChannel);

  /**
   * Uses the app-wide default DataBindingComponent. With attachToRoot true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so layout parameters from a container are not applied.
   */
  @NonNull
  public static ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from channel_alarm_layout. The cast at the end expects that
   * layout id to produce this binding type.
   */
  public static ChannelAlarmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These component-taking overloads do the actual work for the shorter ones. They pass
   * R.layout.channel_alarm_layout so the framework builds the matching concrete binding.
   */
  @NonNull
  @Deprecated
  public static ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelAlarmLayoutBinding>inflateInternal(inflater, R.layout.channel_alarm_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelAlarmLayoutBinding>inflateInternal(inflater, R.layout.channel_alarm_layout, null, false, component);
  }

  /**
   * A view whose binding is not of this type makes the cast throw ClassCastException.
   */
  @Deprecated
  public static ChannelAlarmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChannelAlarmLayoutBinding)bind(component, view, R.layout.channel_alarm_layout);
  }
}
