/*
 * Declares the abstract binding for channel_manage_layout. It exposes nine final view references
 * and no bindable variables, so it carries no data of its own. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.channel_manage_layout, and the bind overloads cast
 * the binding found for a view that is already inflated. Callers reach the views only through
 * these fields.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * With no variables, the class only gives typed access to the layout's views; their content is set
 * by the caller, not by bindings.
 */
public abstract class ChannelManageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctModifyDelete;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView ivImg;

  /**
   * Field for the view with id no_data; the underscore name is turned into camel case.
   */
  @NonNull
  public final ConstraintLayout noData;

  /**
   * Its adapter and layout manager must be supplied by the caller; nothing in this binding sets
   * them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tvAutoBind;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvModify;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no objects.
   */
  protected ChannelManageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctModifyDelete, FrameLayout fl, AppCompatImageView ivImg,
      ConstraintLayout noData, RecyclerView rv, TitleViewForStandard title,
      AppCompatTextView tvAutoBind, AppCompatTextView tvDelete, AppCompatTextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctModifyDelete = ctModifyDelete;
    this.fl = fl;
    this.ivImg = ivImg;
    this.noData = noData;
    this.rv = rv;
    this.title = title;
    this.tvAutoBind = tvAutoBind;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
  }

  @NonNull
  public static ChannelManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the implementation that inflateInternal builds.
    return ViewDataBinding.<ChannelManageLayoutBinding>inflateInternal(inflater, R.layout.channel_manage_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChannelManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ChannelManageLayoutBinding>inflateInternal(inflater, R.layout.channel_manage_layout, null, false, component);
  }

  /**
   * For an already inflated channel_manage_layout view, bound with the default component.
   */
  public static ChannelManageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelManageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from channel_manage_layout.
    return (ChannelManageLayoutBinding)bind(component, view, R.layout.channel_manage_layout);
  }
}
