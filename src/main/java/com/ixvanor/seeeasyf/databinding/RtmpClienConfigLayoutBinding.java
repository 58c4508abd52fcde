/*
 * Abstract binding for the RTMP client configuration layout. It holds final references to the
 * title bar, the main and sub stream rows, their enable and audio switch images, their address
 * texts and the edit controls, plus two bound variables: a row number and a push configuration
 * bean. Static inflate and bind helpers build an instance from rtmp_clien_config_layout through
 * ViewDataBinding. A concrete subclass implements the setters that carry variable changes into the
 * views.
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
import com.ixvanor.seeeasyf.bean.RtmpConfigBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class RtmpClienConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clientEidt;

  @NonNull
  public final ConstraintLayout clientLy;

  @NonNull
  public final FrameLayout editFl;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatImageView mainAudioEnable;

  @NonNull
  public final ConstraintLayout mainAudioLy;

  @NonNull
  public final AppCompatImageView mainEnable;

  @NonNull
  public final ConstraintLayout mainLy;

  @NonNull
  public final ConstraintLayout mainRtmpAddressLy;

  @NonNull
  public final AppCompatTextView mainRtmpAddressText;

  @NonNull
  public final AppCompatImageView subAudioEnable;

  @NonNull
  public final ConstraintLayout subAudioLy;

  @NonNull
  public final AppCompatImageView subEnable;

  @NonNull
  public final ConstraintLayout subLy;

  @NonNull
  public final ConstraintLayout subRtmpAddressLy;

  @NonNull
  public final AppCompatTextView subRtmpAddressText;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Raw ObservableField behind getNumber, which hands it out typed as ObservableField<Integer>, so
   * the typed getter depends on values stored through setNumber.
   */
  protected ObservableField mNumber;

  protected RtmpConfigBean.PushCfgDTO mPushCfg;

  /**
   * The views arrive already located, in this fixed parameter order, from the subclass's bindings
   * array; swapping two arguments of the same type would assign the wrong views without a compile
   * error.
   */
  protected RtmpClienConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clientEidt, ConstraintLayout clientLy, FrameLayout editFl, View line1,
      AppCompatImageView mainAudioEnable, ConstraintLayout mainAudioLy,
      AppCompatImageView mainEnable, ConstraintLayout mainLy, ConstraintLayout mainRtmpAddressLy,
      AppCompatTextView mainRtmpAddressText, AppCompatImageView subAudioEnable,
      ConstraintLayout subAudioLy, AppCompatImageView subEnable, ConstraintLayout subLy,
      ConstraintLayout subRtmpAddressLy, AppCompatTextView subRtmpAddressText,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientEidt = clientEidt;
    this.clientLy = clientLy;
    this.editFl = editFl;
    this.line1 = line1;
    this.mainAudioEnable = mainAudioEnable;
    this.mainAudioLy = mainAudioLy;
    this.mainEnable = mainEnable;
    this.mainLy = mainLy;
    this.mainRtmpAddressLy = mainRtmpAddressLy;
    this.mainRtmpAddressText = mainRtmpAddressText;
    this.subAudioEnable = subAudioEnable;
    this.subAudioLy = subAudioLy;
    this.subEnable = subEnable;
    this.subLy = subLy;
    this.subRtmpAddressLy = subRtmpAddressLy;
    this.subRtmpAddressText = subRtmpAddressText;
    this.title = title;
  }

  /**
   * Implementations store the value in mNumber and schedule a rebind; null is accepted, and in the
   * shown implementation it makes the displayed number fall back to 1.
   */
  public abstract void setNumber(@Nullable ObservableField<Integer> number);

  @Nullable
  public ObservableField<Integer> getNumber() {
    return mNumber;
  }

  public abstract void setPushCfg(@Nullable RtmpConfigBean.PushCfgDTO pushCfg);

  @Nullable
  public RtmpConfigBean.PushCfgDTO getPushCfg() {
    return mPushCfg;
  }

  /**
   * Deprecated overload that inflates with no parent and no attachment; the component argument
   * chooses the binding component, and the one-argument inflate forwards here with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static RtmpClienConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RtmpClienConfigLayoutBinding>inflateInternal(inflater, R.layout.rtmp_clien_config_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RtmpClienConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtmpClienConfigLayoutBinding>inflateInternal(inflater, R.layout.rtmp_clien_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtmpClienConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtmpClienConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view came from
   * rtmp_clien_config_layout.
   */
  @Deprecated
  public static RtmpClienConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtmpClienConfigLayoutBinding)bind(component, view, R.layout.rtmp_clien_config_layout);
  }

  public static RtmpClienConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
