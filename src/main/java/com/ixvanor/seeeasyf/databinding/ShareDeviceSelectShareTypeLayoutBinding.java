/*
 * Declares typed handles for the title and seven text views of
 * share_device_select_share_type_layout, plus static methods that produce a binding for it. The
 * layout has no variables, so the class only stores views: a subclass passes them to the protected
 * constructor, which assigns each final field once. The inflate overloads build the view tree from
 * the layout id, and the bind overloads attach a binding to a view already inflated from it. The
 * overloads without a component argument supply DataBindingUtil's default and forward to the
 * deprecated forms.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ShareDeviceSelectShareTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView shareCancle;

  @NonNull
  public final TextView shareChooseWen1;

  @NonNull
  public final TextView shareChooseWen2;

  @NonNull
  public final TextView shareChooseWen3;

  @NonNull
  public final TextView shareFriend;

  @NonNull
  public final TextView shareQr;

  @NonNull
  public final TextView shareUrl;

  protected ShareDeviceSelectShareTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard title,
      TextView shareCancle,
      TextView shareChooseWen1,
      TextView shareChooseWen2,
      TextView shareChooseWen3,
      TextView shareFriend,
      TextView shareQr,
      TextView shareUrl) {
    // There are no observable fields in this layout, so the implementing class passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.shareCancle = shareCancle;
    this.shareChooseWen1 = shareChooseWen1;
    this.shareChooseWen2 = shareChooseWen2;
    this.shareChooseWen3 = shareChooseWen3;
    this.shareFriend = shareFriend;
    this.shareQr = shareQr;
    this.shareUrl = shareUrl;
  }

  @NonNull
  public static ShareDeviceSelectShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceSelectShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding, which inflates it and returns the binding for its
    // root.
    return ViewDataBinding.<ShareDeviceSelectShareTypeLayoutBinding>inflateInternal(inflater, R.layout.share_device_select_share_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDeviceSelectShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceSelectShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<ShareDeviceSelectShareTypeLayoutBinding>inflateInternal(inflater, R.layout.share_device_select_share_type_layout, null, false, component);
  }

  public static ShareDeviceSelectShareTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceSelectShareTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that is built, and the cast expects a view from this
    // layout.
    return (ShareDeviceSelectShareTypeLayoutBinding)bind(component, view, R.layout.share_device_select_share_type_layout);
  }
}
