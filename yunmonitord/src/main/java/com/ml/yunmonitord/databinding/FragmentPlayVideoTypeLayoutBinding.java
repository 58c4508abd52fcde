/*
 * Declares the typed handle for the video-type picker layout, exposing its seven views as public
 * final fields and a bindable ObservableField<Integer> named mType. Every inflate and bind variant
 * passes R.layout.fragment_play_video_type_layout to the data binding library, which builds the
 * matching subclass. That subclass supplies setType.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class FragmentPlayVideoTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout reTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View v1;

  /**
   * Assigned only through the subclass's setType; getType returns null until then.
   */
  @Bindable
  protected ObservableField<Integer> mType;

  /**
   * _localFieldCount sets how many observables the base class can watch; the subclass passes one,
   * for mType.
   */
  protected FragmentPlayVideoTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancle, ConstraintLayout cl, Guideline gl,
      ConstraintLayout reTitle, ConstraintLayout root, RecyclerView rv, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.cl = cl;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.v1 = v1;
  }

  public abstract void setType(@Nullable ObservableField<Integer> Type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static FragmentPlayVideoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayVideoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPlayVideoTypeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_video_type_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is attached to nothing and its root layout parameters are
   * not resolved against a parent.
   */
  @NonNull
  public static FragmentPlayVideoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayVideoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPlayVideoTypeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_video_type_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentPlayVideoTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayVideoTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlayVideoTypeLayoutBinding)bind(component, view, R.layout.fragment_play_video_type_layout);
  }
}
