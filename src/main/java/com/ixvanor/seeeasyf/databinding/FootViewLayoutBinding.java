/*
 * Gives typed access to foot_view_layout's two named views: the loadingEnd TextView and the
 * loadingMore LinearLayout. The inflate overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate to the component versions. Those versions
 * inflate the layout through inflateInternal. bind attaches to a view that was already inflated
 * from this layout.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class FootViewLayoutBinding extends ViewDataBinding {
  /**
   * Non-null reference to the loading_end TextView, fixed at construction.
   */
  @NonNull
  public final TextView loadingEnd;

  /**
   * Non-null reference to the loading_more LinearLayout, fixed at construction.
   */
  @NonNull
  public final LinearLayout loadingMore;

  /**
   * Views are passed in constructor order loadingEnd then loadingMore, and a subclass must supply
   * them in that order.
   */
  protected FootViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingEnd,
      LinearLayout loadingMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingEnd = loadingEnd;
    this.loadingMore = loadingMore;
  }

  @NonNull
  public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; a null root drops the root's layout
    // params.
    return ViewDataBinding.<FootViewLayoutBinding>inflateInternal(inflater, R.layout.foot_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<FootViewLayoutBinding>inflateInternal(inflater, R.layout.foot_view_layout, null, false, component);
  }

  public static FootViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FootViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from foot_view_layout.
    return (FootViewLayoutBinding)bind(component, view, R.layout.foot_view_layout);
  }
}
