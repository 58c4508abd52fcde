/*
 * Declares the view holder for the image-configuration layout. It holds public references to the
 * layout's panels, labels, title, video view and four seek bars, plus five observable integer
 * inputs for luminance, speed, contrast, chroma and saturability. Concrete subclasses fill the
 * view fields through the constructor and implement the abstract setters. The static inflate
 * overloads build a tree from R.layout.preview_image_config_layout and return its binding, while
 * the bind overloads attach a binding to a tree that is already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component.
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
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class PreviewImageConfigLayoutBinding extends ViewDataBinding {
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
  public final NewMediaPlayLayout video;

  @Bindable
  protected ObservableField<Integer> mLuminance;

  @Bindable
  protected ObservableField<Integer> mSpeed;

  @Bindable
  protected ObservableField<Integer> mContrast;

  @Bindable
  protected ObservableField<Integer> mChroma;

  @Bindable
  protected ObservableField<Integer> mSaturability;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * are stored in the order received, so the subclass must pass them in that order.
   */
  protected PreviewImageConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chromaCl,
      TextView chromaTv,
      TextView chromaTv2,
      ConstraintLayout contrastCl,
      TextView contrastTv,
      TextView contrastTv2,
      ConstraintLayout luminanceCl,
      TextView luminanceTv,
      TextView luminanceTv2,
      TextView restoreDefault,
      ConstraintLayout root,
      ConstraintLayout root2,
      ConstraintLayout saturabilityCl,
      TextView saturabilityTv,
      TextView saturabilityTv2,
      SeekBar seekbarChroma,
      SeekBar seekbarContrast,
      SeekBar seekbarLuminance,
      SeekBar seekbarSaturability,
      TextView speed,
      TitleViewForStandard title,
      NewMediaPlayLayout video) {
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
   * How the value is stored and which views it updates is left to the subclass.
   */
  public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

  @Nullable
  public ObservableField<Integer> getLuminance() {
    return mLuminance;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  public abstract void setContrast(@Nullable ObservableField<Integer> contrast);

  @Nullable
  public ObservableField<Integer> getContrast() {
    return mContrast;
  }

  public abstract void setChroma(@Nullable ObservableField<Integer> chroma);

  @Nullable
  public ObservableField<Integer> getChroma() {
    return mChroma;
  }

  public abstract void setSaturability(@Nullable ObservableField<Integer> saturability);

  @Nullable
  public ObservableField<Integer> getSaturability() {
    return mSaturability;
  }

  @NonNull
  public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot true the
    // tree is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and builds the binding for it; the type
    // argument fixes the return type.
    return ViewDataBinding.<PreviewImageConfigLayoutBinding>inflateInternal(inflater, R.layout.preview_image_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<PreviewImageConfigLayoutBinding>inflateInternal(inflater, R.layout.preview_image_config_layout, null, false, component);
  }

  public static PreviewImageConfigLayoutBinding bind(@NonNull View view) {
    // Uses the default component. The view is expected to be the root of a tree inflated from
    // preview_image_config_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewImageConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (PreviewImageConfigLayoutBinding)bind(component, view, R.layout.preview_image_config_layout);
  }
}
