/*
 * Declares the typed handle for the cloud_service_layout resource. Public final fields hold views
 * that a subclass constructor passes in, and six ObservableField variables hold the data the
 * layout displays. The setters are abstract, so a subclass decides how a new value is observed and
 * applied to the views; the getters only return the stored field. The static inflate and bind
 * methods fill in DataBindingUtil's default component and end in ViewDataBinding calls keyed by
 * R.layout.cloud_service_layout, casting the result to this type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Callers reach views through the final fields and feed data through the setters, never by writing
 * the protected fields directly, because only the setters register observers and schedule a
 * rebind.
 */
public abstract class CloudServiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout g4Cl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline glOpen;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView imOpen;

  @NonNull
  public final ImageView is;

  @NonNull
  public final ImageView is1;

  @NonNull
  public final ImageView isOpen;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Open;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ConstraintLayout yunCl;

  @NonNull
  public final ConstraintLayout yunOpenCl;

  /**
   * Read as an integer when binding; a null field or a null value unboxes to 0 in the
   * implementation below.
   */
  @Bindable
  protected ObservableField<Integer> type;

  /**
   * Unboxed to a boolean when binding, so a null field or value counts as false.
   */
  @Bindable
  protected ObservableField<Boolean> yunOpen;

  /**
   * st1 through st4 each supply the text of one TextView; a null field leaves that view's text
   * null.
   */
  @Bindable
  protected ObservableField<String> st1;

  @Bindable
  protected ObservableField<String> st2;

  @Bindable
  protected ObservableField<String> st3;

  @Bindable
  protected ObservableField<String> st4;

  /**
   * Every view arrives already looked up and must be non-null. _localFieldCount tells the base
   * class how many observables it may track at once; the implementation below passes 6, one per
   * variable.
   */
  protected CloudServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout g4Cl, Guideline gl, Guideline gl1, Guideline glOpen, ImageView im,
      ImageView im1, ImageView imOpen, ImageView is, ImageView is1, ImageView isOpen,
      TitleViewForStandard title, TextView tv, TextView tv2, TextView tv2Open, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tvOpen, ConstraintLayout yunCl,
      ConstraintLayout yunOpenCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.g4Cl = g4Cl;
    this.gl = gl;
    this.gl1 = gl1;
    this.glOpen = glOpen;
    this.im = im;
    this.im1 = im1;
    this.imOpen = imOpen;
    this.is = is;
    this.is1 = is1;
    this.isOpen = isOpen;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv2Open = tv2Open;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvOpen = tvOpen;
    this.yunCl = yunCl;
    this.yunOpenCl = yunOpenCl;
  }

  /**
   * Implementations must store the field as well as observe it, because getType simply returns
   * what was stored.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  public abstract void setYunOpen(@Nullable ObservableField<Boolean> yunOpen);

  @Nullable
  public ObservableField<Boolean> getYunOpen() {
    return yunOpen;
  }

  public abstract void setSt1(@Nullable ObservableField<String> st1);

  @Nullable
  public ObservableField<String> getSt1() {
    return st1;
  }

  public abstract void setSt2(@Nullable ObservableField<String> st2);

  @Nullable
  public ObservableField<String> getSt2() {
    return st2;
  }

  public abstract void setSt3(@Nullable ObservableField<String> st3);

  @Nullable
  public ObservableField<String> getSt3() {
    return st3;
  }

  public abstract void setSt4(@Nullable ObservableField<String> st4);

  @Nullable
  public ObservableField<String> getSt4() {
    return st4;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from cloud_service_layout; this overload only fills in the
   * default component.
   */
  public static CloudServiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding, and the generic call casts it to this type.
    return ViewDataBinding.<CloudServiceLayoutBinding>inflateInternal(inflater, R.layout.cloud_service_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<CloudServiceLayoutBinding>inflateInternal(inflater, R.layout.cloud_service_layout, null, false, component);
  }

  @Deprecated
  public static CloudServiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe only when the view really is this layout's root.
    return (CloudServiceLayoutBinding)bind(component, view, R.layout.cloud_service_layout);
  }
}
