/*
 * Gives callers typed, final references to a layout's views, plus static factories that either
 * inflate that layout or attach to an already inflated root of it. Every factory goes through
 * inflateInternal or bind with the same layout id, so the object returned is whatever concrete
 * binding the library maps to that id. The fields are set once, in the constructor, and never
 * change afterwards.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

/**
 * Holds the views of fragment_share_new_type_layout: share by QR code or to a friend account, their help marks and cancel.
 */
public abstract class FragmentShareNewTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fl;

  @NonNull
  public final android.widget.TextView shareCancle;

  @NonNull
  public final android.widget.ImageView shareChooseWen1;

  @NonNull
  public final android.widget.ImageView shareChooseWen2;

  @NonNull
  public final android.widget.TextView shareFriend;

  @NonNull
  public final android.widget.TextView shareQr;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  protected FragmentShareNewTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fl,
      android.widget.TextView shareCancle,
      android.widget.ImageView shareChooseWen1,
      android.widget.ImageView shareChooseWen2,
      android.widget.TextView shareFriend,
      android.widget.TextView shareQr,
      com.ml.yunmonitord.view.TitleViewForStandard title) {
    // _localFieldCount sizes the base class's table of observed slots. The concrete subclass
    // passes 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.shareCancle = shareCancle;
    this.shareChooseWen1 = shareChooseWen1;
    this.shareChooseWen2 = shareChooseWen2;
    this.shareFriend = shareFriend;
    this.shareQr = shareQr;
    this.title = title;
  }

  @NonNull
  public static FragmentShareNewTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareNewTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the same layout id as bind, so both paths yield the same binding type.
    return ViewDataBinding.<FragmentShareNewTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareNewTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareNewTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is returned unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentShareNewTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_type_layout, null, false, component);
  }

  public static FragmentShareNewTypeLayoutBinding bind(@NonNull View view) {
    // Builds the binding for an existing root of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareNewTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding for
    // fragment_share_new_type_layout, so view must be a root inflated from it.
    return (FragmentShareNewTypeLayoutBinding)bind(component, view, R.layout.fragment_share_new_type_layout);
  }
}
