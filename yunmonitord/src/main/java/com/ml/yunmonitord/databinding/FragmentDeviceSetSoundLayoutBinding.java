/*
 * Declares the binding for the sound settings layout. It holds final references to the layout's
 * views, including two seek bars and their labels, and two observable integer variables, mic and
 * trumpet. An instance comes from inflate, which builds the tree from
 * fragment_device_set_sound_layout, or from bind, which wraps an existing view. The setters are
 * abstract, and FragmentDeviceSetSoundLayoutBindingImpl turns each value into seek bar progress
 * and a percent label.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentDeviceSetSoundLayoutBinding extends ViewDataBinding {
  /**
   * The observable shown on seekbarMic and micTv2 by the subclass; null until setMic stores one.
   */
  @Bindable
  protected ObservableField<Integer> mMic;

  /**
   * The observable shown on seekbarTrumpet and trumpetTv2 by the subclass; null until setTrumpet
   * stores one.
   */
  @Bindable
  protected ObservableField<Integer> mTrumpet;

  @NonNull
  public final ConstraintLayout micCl;

  @NonNull
  public final TextView micTv;

  @NonNull
  public final TextView micTv2;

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
   * Stores each view the subclass located. _localFieldCount is the number of observable slots the
   * superclass tracks.
   */
  protected FragmentDeviceSetSoundLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout micCl, TextView micTv, TextView micTv2,
      ConstraintLayout root, SeekBar seekbarMic, SeekBar seekbarTrumpet,
      TitleViewForStandard title, ConstraintLayout trumpetCl, TextView trumpetTv,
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
   * Abstract, so the subclass decides how a new mic observable is registered and redrawn. Null is
   * accepted.
   */
  public abstract void setMic(@Nullable ObservableField<Integer> Mic);

  @Nullable
  public ObservableField<Integer> getMic() {
    return mMic;
  }

  public abstract void setTrumpet(@Nullable ObservableField<Integer> Trumpet);

  @Nullable
  public ObservableField<Integer> getTrumpet() {
    return mTrumpet;
  }

  /**
   * Inflates with the default binding component. attachToRoot decides whether the tree is added to
   * root.
   */
  @NonNull
  public static FragmentDeviceSetSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's resource id to inflateInternal. Every inflate path ends here or at the
   * parentless overload below.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceSetSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSetSoundLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_set_sound_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the tree.
   */
  @NonNull
  public static FragmentDeviceSetSoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless inflate above, but with a caller-supplied component, which may be null.
   * It passes null as the parent and false for attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceSetSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSetSoundLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_set_sound_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentDeviceSetSoundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSetSoundLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the generic bind to this type. The component may be null.
    return (FragmentDeviceSetSoundLayoutBinding)bind(component, view, R.layout.fragment_device_set_sound_layout);
  }
}
