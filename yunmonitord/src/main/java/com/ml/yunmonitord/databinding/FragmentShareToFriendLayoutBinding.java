/*
 * Declares typed final fields for a layout's views and a protected observable string, plus static
 * factories that inflate the layout or bind an existing root. The concrete subclass sets the views
 * in the constructor and implements setText, which stores mText and links it to the input. getText
 * only returns the stored reference, so it is null until setText runs.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

/**
 * Holds the views of fragment_share_to_friend_layout and the friend account typed in.
 */
public abstract class FragmentShareToFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clear;

  @NonNull
  public final android.widget.ImageView scan;

  @NonNull
  public final android.widget.TextView share;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  @NonNull
  public final android.widget.TextView tv2;

  /**
   * Written only through setText. Edits in the input call set on whatever field this refers to;
   * they never replace the reference.
   */
  @Bindable
  protected android.databinding.ObservableField<java.lang.String> mText;

  protected FragmentShareToFriendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clear,
      android.widget.ImageView scan,
      android.widget.TextView share,
      com.ml.yunmonitord.view.TitleViewForStandard title,
      android.widget.TextView tv2) {
    // _localFieldCount sizes the observed-slot table. The subclass passes 1, used by text.
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.scan = scan;
    this.share = share;
    this.title = title;
    this.tv2 = tv2;
  }

  /**
   * The subclass registers the field as well as storing it, so later sets on that field refresh
   * the input.
   */
  public abstract void setText(@Nullable android.databinding.ObservableField<java.lang.String> text);

  @Nullable
  public android.databinding.ObservableField<java.lang.String> getText() {
    return mText;
  }

  @NonNull
  public static FragmentShareToFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareToFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareToFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_to_friend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareToFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareToFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view is neither attached nor given container layout params.
    return ViewDataBinding.<FragmentShareToFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_to_friend_layout, null, false, component);
  }

  public static FragmentShareToFriendLayoutBinding bind(@NonNull View view) {
    // Builds the binding for an existing root of this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareToFriendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a root inflated from fragment_share_to_friend_layout, since the cast expects
    // that layout's binding.
    return (FragmentShareToFriendLayoutBinding)bind(component, view, R.layout.fragment_share_to_friend_layout);
  }
}
