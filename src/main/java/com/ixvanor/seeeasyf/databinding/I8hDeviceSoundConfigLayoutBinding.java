/*
 * Abstract data-binding class for i8h_device_sound_config_layout that exposes its ten views,
 * covering microphone and trumpet rows each with a seek bar and two text views, as final fields.
 * It also holds two bindable ObservableField<Integer> variables, mic and trumpet, whose setters
 * are left abstract for a subclass to store, register and rebind; the getters only return what was
 * last stored. Static inflate and bind factories create or attach the binding through
 * ViewDataBinding with the layout id, using DataBindingUtil's default component when none is
 * given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class I8hDeviceSoundConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout micCl;

  @NonNull
  public final TextView micTv;

  @NonNull
  public final TextView micTv2;

  /**
   * A ConstraintLayout with the id root inside the layout, held apart from the _root view passed
   * to the superclass.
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
   * Stays null until an implementation of setMic stores a value; getMic returns it as is, so
   * callers must handle null.
   */
  @Bindable
  protected ObservableField<Integer> mMic;

  @Bindable
  protected ObservableField<Integer> mTrumpet;

  /**
   * All view arguments come from the subclass after it maps the inflated hierarchy; each field is
   * assigned once here and never changed.
   */
  protected I8hDeviceSoundConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout micCl,
      TextView micTv,
      TextView micTv2,
      ConstraintLayout root,
      SeekBar seekbarMic,
      SeekBar seekbarTrumpet,
      TitleViewForStandard title,
      ConstraintLayout trumpetCl,
      TextView trumpetTv,
      TextView trumpetTv2) {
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

  /**
   * Nothing in this class writes mMic, so the value getMic returns is whatever the implementation
   * of this method stored.
   */
  public abstract void setMic(@Nullable ObservableField<Integer> mic);

  @Nullable
  public ObservableField<Integer> getMic() {
    return mMic;
  }

  /**
   * Likewise getTrumpet only returns what the implementation of this method stored in mTrumpet.
   */
  public abstract void setTrumpet(@Nullable ObservableField<Integer> trumpet);

  @Nullable
  public ObservableField<Integer> getTrumpet() {
    return mTrumpet;
  }

  @NonNull
  public static I8hDeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated view is added to that parent;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<I8hDeviceSoundConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_sound_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root view.
    return ViewDataBinding.<I8hDeviceSoundConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_sound_config_layout, null, false, component);
  }

  public static I8hDeviceSoundConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceSoundConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from i8h_device_sound_config_layout, because both the binder
    // lookup and the cast depend on that layout id.
    return (I8hDeviceSoundConfigLayoutBinding)bind(component, view, R.layout.i8h_device_sound_config_layout);
  }
}
