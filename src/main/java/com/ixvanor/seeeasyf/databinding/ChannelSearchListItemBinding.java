/*
 * Exposes the eleven views of channel_search_list_item as public final fields, so list code can
 * set text and images directly. The constructor fills the fields once. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and bind attaches to a view that is already
 * inflated.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class ChannelSearchListItemBinding extends ViewDataBinding {
  /**
   * clRoot is a child container and not the root view; the implementing class holds the root
   * separately, in slot 0.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvIPText;

  @NonNull
  public final TextView tvMacText;

  @NonNull
  public final TextView tvSerialNumberText;

  @NonNull
  public final TextView tvUserNameText;

  /**
   * Views arrive in the same order as the field declarations. Several share the TextView or
   * ImageView type, so swapping two arguments still compiles but wires the wrong view.
   */
  protected ChannelSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      ImageView ivEdit,
      ImageView ivIcon,
      ImageView ivSelect,
      TextView tvAdded,
      TextView tvAgreementText,
      TextView tvChannel,
      TextView tvIPText,
      TextView tvMacText,
      TextView tvSerialNumberText,
      TextView tvUserNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvAdded = tvAdded;
    this.tvAgreementText = tvAgreementText;
    this.tvChannel = tvChannel;
    this.tvIPText = tvIPText;
    this.tvMacText = tvMacText;
    this.tvSerialNumberText = tvSerialNumberText;
    this.tvUserNameText = tvUserNameText;
  }

  @NonNull
  public static ChannelSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. Pass attachToRoot as false when the
    // parent adds the view itself, as a RecyclerView does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelSearchListItemBinding>inflateInternal(inflater, R.layout.channel_search_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout parameters declared on the root element are not applied to it.
    return ViewDataBinding.<ChannelSearchListItemBinding>inflateInternal(inflater, R.layout.channel_search_list_item, null, false, component);
  }

  public static ChannelSearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelSearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates for view.
    return (ChannelSearchListItemBinding)bind(component, view, R.layout.channel_search_list_item);
  }
}
