/*
 * Gives typed access to the views of the fragment_mediaplay_new_list_layout layout: a close image,
 * a guideline, the root ConstraintLayout, a second plain view and a RecyclerView. A caller gets an
 * instance in one of two ways. The inflate overloads inflate the layout, and the bind overloads
 * wrap a view that is already inflated. Both routes go through ViewDataBinding, which builds the
 * concrete subclass, and that subclass finds the views and passes them to the constructor here,
 * which only stores them.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ml.yunmonitord.R;

public abstract class FragmentMediaplayNewListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeList;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View root2;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives the views the subclass has already located, and stores them in the public final
   * fields. _localFieldCount is the number of observable objects the subclass watches, and it is
   * handed unchanged to ViewDataBinding.
   */
  protected FragmentMediaplayNewListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeList, Guideline gl, ConstraintLayout root, View root2,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeList = closeList;
    this.gl = gl;
    this.root = root;
    this.root2 = root2;
    this.rv = rv;
  }

  @NonNull
  public static FragmentMediaplayNewListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // that have no custom binding component should use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaplayNewListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to build for
    // it; attachToRoot follows the usual LayoutInflater rule for the parent.
    return ViewDataBinding.<FragmentMediaplayNewListLayoutBinding>inflateInternal(inflater, R.layout.fragment_mediaplay_new_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaplayNewListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above but without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaplayNewListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree comes back detached and the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentMediaplayNewListLayoutBinding>inflateInternal(inflater, R.layout.fragment_mediaplay_new_list_layout, null, false, component);
  }

  public static FragmentMediaplayNewListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaplayNewListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_mediaplay_new_list_layout, since
    // the layout id passed here selects which binding class is created for the view.
    return (FragmentMediaplayNewListLayoutBinding)bind(component, view, R.layout.fragment_mediaplay_new_list_layout);
  }
}
