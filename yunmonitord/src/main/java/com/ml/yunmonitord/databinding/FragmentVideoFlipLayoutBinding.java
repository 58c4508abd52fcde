/*
 * Holds typed references to seven views of the fragment_video_flip_layout layout and two bindable
 * Integer observable fields, model and speed. The setters are abstract, so a subclass must both
 * store the field and arrange to observe it and rebind, while the getters return whatever was last
 * stored. Each inflate and bind overload ends in inflateInternal or bind with that same layout id,
 * using DataBindingUtil's default component when none is passed.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.NewMediaPlayLayout;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentVideoFlipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout lightOpenCl;

  @NonNull
  public final ImageView lightOpenIm;

  @NonNull
  public final TextView lightOpenTv;

  @Bindable
  protected ObservableField<Integer> mModel;

  @Bindable
  protected ObservableField<Integer> mSpeed;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * The view arguments are stored in declared order, so a subclass passing two TextViews in
   * swapped order would compile but wire lightOpenTv and speed to the wrong views.
   */
  protected FragmentVideoFlipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, ConstraintLayout lightOpenCl, ImageView lightOpenIm,
      TextView lightOpenTv, TextView speed, TitleViewForStandard title, NewMediaPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.lightOpenCl = lightOpenCl;
    this.lightOpenIm = lightOpenIm;
    this.lightOpenTv = lightOpenTv;
    this.speed = speed;
    this.title = title;
    this.video = video;
  }

  /**
   * An implementation must register the field for change callbacks as well as store it, or later
   * changes to its value are not shown.
   */
  public abstract void setModel(@Nullable ObservableField<Integer> Model);

  @Nullable
  public ObservableField<Integer> getModel() {
    return mModel;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> Speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  @NonNull
  public static FragmentVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the same layout id; attachToRoot decides
    // whether the tree is added to root.
    return ViewDataBinding.<FragmentVideoFlipLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_flip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return ViewDataBinding.<FragmentVideoFlipLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_flip_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentVideoFlipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoFlipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so a view from a different layout fails at the
    // cast.
    return (FragmentVideoFlipLayoutBinding)bind(component, view, R.layout.fragment_video_flip_layout);
  }
}
