/*
 * Holds the views of the search title bar: the back and clear images, the search text field and
 * the search icon. Static factories return the binding, either by inflating
 * title_view_for_search_layout or by attaching to a view that is already inflated. No bindable
 * variables are declared, so only these view references are exposed.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ml.yunmonitord.R;

public abstract class TitleViewForSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIm;

  /**
   * _localFieldCount is the number of observable registration slots the base class reserves;
   * TitleViewForSearchLayoutBindingImpl passes 0.
   */
  protected TitleViewForSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView clear, EditText search, ImageView searchIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clear = clear;
    this.search = search;
    this.searchIm = searchIm;
  }

  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<TitleViewForSearchLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view gets no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<TitleViewForSearchLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_search_layout, null, false, component);
  }

  public static TitleViewForSearchLayoutBinding bind(@NonNull View view) {
    // Binds the default component in the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForSearchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of title_view_for_search_layout.
    return (TitleViewForSearchLayoutBinding)bind(component, view, R.layout.title_view_for_search_layout);
  }
}
