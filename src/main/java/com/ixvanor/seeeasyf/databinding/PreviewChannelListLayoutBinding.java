/*
 * Abstract binding for preview_channel_list_layout that exposes an ImageView, a plain View named
 * root2 and a RecyclerView, with no bindable inputs. A subclass finds these views and hands them
 * to the constructor, which only stores them. Callers use inflate to build the layout or bind to
 * wrap one that is already inflated.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class PreviewChannelListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeList;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View root2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Each view is stored as given; _localFieldCount goes to ViewDataBinding for listener slots.
   */
  protected PreviewChannelListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeList,
      android.view.View root2,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeList = closeList;
    this.root2 = root2;
    this.rv = rv;
  }

  @NonNull
  public static PreviewChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, null unless one was set for the whole app, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<PreviewChannelListLayoutBinding>inflateInternal(inflater, R.layout.preview_channel_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout parameters are missing until the caller attaches the
    // root.
    return ViewDataBinding.<PreviewChannelListLayoutBinding>inflateInternal(inflater, R.layout.preview_channel_list_layout, null, false, component);
  }

  public static PreviewChannelListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewChannelListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from preview_channel_list_layout.
    return (PreviewChannelListLayoutBinding)bind(component, view, R.layout.preview_channel_list_layout);
  }
}
