/*
 * Exposes the views of the search title bar as fields of a binding: the back and clear images, the
 * search text field and the search icon. The binding is created by inflating the search title
 * layout or by binding an existing view of it. Overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and only those overloads
 * name the layout resource.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class TitleViewForSearchLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIm;

  protected TitleViewForSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView clear, EditText search, ImageView searchIm) {
    // _localFieldCount is how many observables the subclass can track; the search implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clear = clear;
    this.search = search;
    this.searchIm = searchIm;
  }

  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return (TitleViewForSearchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_search_layout, null, false, component);
  }

  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root; root may be null only when
    // attachToRoot is false.
    return (TitleViewForSearchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewForSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one; the cast holds only if the
    // view comes from the search title layout.
    return (TitleViewForSearchLayoutBinding)bind(component, view, R.layout.title_view_for_search_layout);
  }
}
