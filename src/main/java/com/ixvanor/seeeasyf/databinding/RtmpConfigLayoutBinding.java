/*
 * Abstract binding for rtmp_config_layout. It holds final references to the title bar, the
 * clientLy, enbleLy, notDisturbLy and rtmpLy rows, the rtmpEnable and rtmpEidt images and the edit
 * container, plus two bound variables: an Integer enable value and a String port. Static inflate
 * and bind helpers build it through ViewDataBinding, and a subclass implements the setters that
 * write those variables into the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class RtmpConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clientLy;

  @NonNull
  public final FrameLayout editFl;

  @NonNull
  public final ConstraintLayout enbleLy;

  @NonNull
  public final ConstraintLayout notDisturbLy;

  @NonNull
  public final AppCompatImageView rtmpEidt;

  @NonNull
  public final AppCompatImageView rtmpEnable;

  @NonNull
  public final ConstraintLayout rtmpLy;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Both fields are raw ObservableField; the getters return them typed as Integer and String,
   * which relies on values stored through the typed setters.
   */
  protected ObservableField mEnable;

  protected ObservableField mRtmpPort;

  protected RtmpConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clientLy, FrameLayout editFl, ConstraintLayout enbleLy,
      ConstraintLayout notDisturbLy, AppCompatImageView rtmpEidt, AppCompatImageView rtmpEnable,
      ConstraintLayout rtmpLy, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientLy = clientLy;
    this.editFl = editFl;
    this.enbleLy = enbleLy;
    this.notDisturbLy = notDisturbLy;
    this.rtmpEidt = rtmpEidt;
    this.rtmpEnable = rtmpEnable;
    this.rtmpLy = rtmpLy;
    this.title = title;
  }

  /**
   * A subclass implements this by storing the field, observing it and scheduling a rebind; null is
   * permitted by the annotation.
   */
  public abstract void setEnable(@Nullable ObservableField<Integer> enable);

  @Nullable
  public ObservableField<Integer> getEnable() {
    return mEnable;
  }

  public abstract void setRtmpPort(@Nullable ObservableField<String> rtmpPort);

  @Nullable
  public ObservableField<String> getRtmpPort() {
    return mRtmpPort;
  }

  /**
   * Every inflate overload ends in inflateInternal with rtmp_config_layout; the overloads that are
   * not deprecated forward with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static RtmpConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RtmpConfigLayoutBinding>inflateInternal(inflater, R.layout.rtmp_config_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RtmpConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtmpConfigLayoutBinding>inflateInternal(inflater, R.layout.rtmp_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtmpConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtmpConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from rtmp_config_layout.
   */
  @Deprecated
  public static RtmpConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtmpConfigLayoutBinding)bind(component, view, R.layout.rtmp_config_layout);
  }

  public static RtmpConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
