/*
 * Declares the view fields and five integer observable values of the image-config layout, as an
 * abstract base for a concrete binding class. The protected constructor stores each view it is
 * given, and the getters return protected fields that stay null until something assigns them. The
 * static inflate and bind factories reach the base helpers with
 * R.layout.i8h_preview_image_config_layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.i8h.ipconnection.view.I8hPlayLayout;

/**
 * Every view field is final and marked non-null, so each is fixed once the constructor has run.
 */
public abstract class I8hPreviewImageConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout chromaCl;
  @NonNull
  public final TextView chromaTv;
  @NonNull
  public final TextView chromaTv2;
  @NonNull
  public final ConstraintLayout contrastCl;
  @NonNull
  public final TextView contrastTv;
  @NonNull
  public final TextView contrastTv2;
  @NonNull
  public final ConstraintLayout luminanceCl;
  @NonNull
  public final TextView luminanceTv;
  @NonNull
  public final TextView luminanceTv2;
  @NonNull
  public final TextView restoreDefault;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ConstraintLayout root2;
  @NonNull
  public final ConstraintLayout saturabilityCl;
  @NonNull
  public final TextView saturabilityTv;
  @NonNull
  public final TextView saturabilityTv2;
  @NonNull
  public final SeekBar seekbarChroma;
  @NonNull
  public final SeekBar seekbarContrast;
  @NonNull
  public final SeekBar seekbarLuminance;
  @NonNull
  public final SeekBar seekbarSaturability;
  @NonNull
  public final TextView speed;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final I8hPlayLayout video;
  /**
   * Backing fields for the getters. This class never writes them, so they are null until a
   * subclass assigns them.
   */
  protected ObservableField<Integer> chromaValue;
  protected ObservableField<Integer> contrastValue;
  protected ObservableField<Integer> luminanceValue;
  protected ObservableField<Integer> saturabilityValue;
  protected ObservableField<Integer> speedValue;

  /**
   * _localFieldCount goes to the base class, which uses it to size its observable-listener slots;
   * the views are stored exactly as passed.
   */
  protected I8hPreviewImageConfigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chromaCl, TextView chromaTv, TextView chromaTv2,
      ConstraintLayout contrastCl, TextView contrastTv, TextView contrastTv2,
      ConstraintLayout luminanceCl, TextView luminanceTv, TextView luminanceTv2,
      TextView restoreDefault, ConstraintLayout root, ConstraintLayout root2,
      ConstraintLayout saturabilityCl, TextView saturabilityTv, TextView saturabilityTv2,
      SeekBar seekbarChroma, SeekBar seekbarContrast, SeekBar seekbarLuminance,
      SeekBar seekbarSaturability, TextView speed, TitleViewForStandard title,
      I8hPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chromaCl = chromaCl;
    this.chromaTv = chromaTv;
    this.chromaTv2 = chromaTv2;
    this.contrastCl = contrastCl;
    this.contrastTv = contrastTv;
    this.contrastTv2 = contrastTv2;
    this.luminanceCl = luminanceCl;
    this.luminanceTv = luminanceTv;
    this.luminanceTv2 = luminanceTv2;
    this.restoreDefault = restoreDefault;
    this.root = root;
    this.root2 = root2;
    this.saturabilityCl = saturabilityCl;
    this.saturabilityTv = saturabilityTv;
    this.saturabilityTv2 = saturabilityTv2;
    this.seekbarChroma = seekbarChroma;
    this.seekbarContrast = seekbarContrast;
    this.seekbarLuminance = seekbarLuminance;
    this.seekbarSaturability = seekbarSaturability;
    this.speed = speed;
    this.title = title;
    this.video = video;
  }

  /**
   * Left to the concrete binding. getChroma returns chromaValue, so it reflects a new field only
   * if the implementation stores it there.
   */
  public abstract void setChroma(@Nullable ObservableField<Integer> chroma);

  @Nullable
  public ObservableField<Integer> getChroma() {
    return chromaValue;
  }

  public abstract void setContrast(@Nullable ObservableField<Integer> contrast);

  @Nullable
  public ObservableField<Integer> getContrast() {
    return contrastValue;
  }

  public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

  @Nullable
  public ObservableField<Integer> getLuminance() {
    return luminanceValue;
  }

  public abstract void setSaturability(@Nullable ObservableField<Integer> saturability);

  @Nullable
  public ObservableField<Integer> getSaturability() {
    return saturabilityValue;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  @NonNull
  public static I8hPreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hPreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToParent false, the caller must add the returned root to a view
    // hierarchy.
    return (I8hPreviewImageConfigLayoutBinding) inflateInternal(inflater, R.layout.i8h_preview_image_config_layout, null, false, bindingComponent);
  }

  @NonNull
  public static I8hPreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hPreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // When attachToParent is true, the inflated root is also added to parent.
    return (I8hPreviewImageConfigLayoutBinding) inflateInternal(inflater, R.layout.i8h_preview_image_config_layout, parent, attachToParent, bindingComponent);
  }

  public static I8hPreviewImageConfigLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hPreviewImageConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (I8hPreviewImageConfigLayoutBinding) bind(bindingComponent, view, R.layout.i8h_preview_image_config_layout);
  }
}
