/*
 * Gives direct references to the views of the share edit choose layout: three constraint
 * containers, six images and a title view. The layout has no bound variables. A binding is made
 * either by inflating the layout resource or by attaching to a view that was already inflated.
 * Both paths go through ViewDataBinding with this layout id and return an instance of this type.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentShareEditChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channel;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  @NonNull
  public final ImageView im5;

  @NonNull
  public final ConstraintLayout rule;

  @NonNull
  public final ConstraintLayout time;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The subclass passes views it has already located in the inflated tree. The fields are final,
   * so these references stay fixed for the life of the binding.
   */
  protected FragmentShareEditChooseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout channel, ImageView im, ImageView im1, ImageView im2,
      ImageView im3, ImageView im4, ImageView im5, ConstraintLayout rule, ConstraintLayout time,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channel = channel;
    this.im = im;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.im5 = im5;
    this.rule = rule;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static FragmentShareEditChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component and hands the work to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareEditChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it.
    return ViewDataBinding.<FragmentShareEditChooseLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_edit_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareEditChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareEditChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentShareEditChooseLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_edit_choose_layout, null, false, component);
  }

  public static FragmentShareEditChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareEditChooseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from this layout resource; a binding for another layout fails in the
    // cast.
    return (FragmentShareEditChooseLayoutBinding)bind(component, view, R.layout.fragment_share_edit_choose_layout);
  }
}
