/*
 * Exposes the views of the device_sound_config layout as public final fields: a title bar, the
 * root, and two sections, mic and trumpet, each with a container, two labels and a SeekBar. It
 * also carries two bindable observable Integer variables, mic and trumpet. Instances come from the
 * static inflate overloads or from bind on a view already inflated. The overloads that lack a
 * component pass DataBindingUtil's default one on. Setting the two variables is left to the
 * subclass through the abstract setters.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DeviceSoundConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout micCl;

  @NonNull
  public final TextView micTv;

  @NonNull
  public final TextView micTv2;

  /**
   * Assigned from its own constructor argument, separate from the _root view passed to the base
   * class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekbarMic;

  @NonNull
  public final SeekBar seekbarTrumpet;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final ConstraintLayout trumpetCl;

  @NonNull
  public final TextView trumpetTv;

  @NonNull
  public final TextView trumpetTv2;

  /**
   * Declared with raw types but returned as ObservableField<Integer> by getMic and getTrumpet.
   * Each stays null until its setter runs.
   */
  protected ObservableField mic;

  protected ObservableField trumpet;

  protected DeviceSoundConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout micCl, TextView micTv, TextView micTv2, ConstraintLayout root,
      SeekBar seekbarMic, SeekBar seekbarTrumpet, TitleViewForStandard title,
      ConstraintLayout trumpetCl, TextView trumpetTv, TextView trumpetTv2) {
    // The local field count from the subclass sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.micCl = micCl;
    this.micTv = micTv;
    this.micTv2 = micTv2;
    this.root = root;
    this.seekbarMic = seekbarMic;
    this.seekbarTrumpet = seekbarTrumpet;
    this.title = title;
    this.trumpetCl = trumpetCl;
    this.trumpetTv = trumpetTv;
    this.trumpetTv2 = trumpetTv2;
  }

  @Nullable
  public ObservableField<Integer> getMic() {
    return mic;
  }

  @Nullable
  public ObservableField<Integer> getTrumpet() {
    return trumpet;
  }

  @NonNull
  public static DeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceSoundConfigLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_sound_config_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null parent leaves the inflated root unattached and without parent layout params.
    // attachToRoot only has an effect when a parent is given.
    return (DeviceSoundConfigLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_sound_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceSoundConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSoundConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for the view, looked up under
    // device_sound_config_layout, to this type.
    return (DeviceSoundConfigLayoutBinding) ViewDataBinding.bind(component, view, R.layout.device_sound_config_layout);
  }

  /**
   * Accepts null, and the subclass decides how a new value reaches the views. setTrumpet below
   * follows the same rule for the trumpet field.
   */
  public abstract void setMic(@Nullable ObservableField<Integer> mic);

  public abstract void setTrumpet(@Nullable ObservableField<Integer> trumpet);
}
