/*
 * Declares the view holder for the split-screen layout. It exposes root2, a closeList image and
 * four TextViews (splitOne, splitFour, splitNine, splitSixteen), and carries no bound variables.
 * The inflate overloads build the tree from R.layout.preview_split_screen_layout, and the bind
 * overloads wrap a tree that already exists. When no component is given, they use
 * DataBindingUtil's default component.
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

public abstract class PreviewSplitScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View root2;

  @NonNull
  public final android.widget.ImageView closeList;

  @NonNull
  public final android.widget.TextView splitOne;

  @NonNull
  public final android.widget.TextView splitFour;

  @NonNull
  public final android.widget.TextView splitNine;

  @NonNull
  public final android.widget.TextView splitSixteen;

  /**
   * The views are stored as received, so the subclass must pass them in slot order.
   */
  protected PreviewSplitScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View root2,
      android.widget.ImageView closeList,
      android.widget.TextView splitOne,
      android.widget.TextView splitFour,
      android.widget.TextView splitNine,
      android.widget.TextView splitSixteen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root2 = root2;
    this.closeList = closeList;
    this.splitOne = splitOne;
    this.splitFour = splitFour;
    this.splitNine = splitNine;
    this.splitSixteen = splitSixteen;
  }

  @NonNull
  public static PreviewSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and creates the binding that matches it.
    return ViewDataBinding.<PreviewSplitScreenLayoutBinding>inflateInternal(inflater, R.layout.preview_split_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned tree has no parent, so the caller must attach it.
    return ViewDataBinding.<PreviewSplitScreenLayoutBinding>inflateInternal(inflater, R.layout.preview_split_screen_layout, null, false, component);
  }

  public static PreviewSplitScreenLayoutBinding bind(@NonNull View view) {
    // Default-component form of bind, for a tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewSplitScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding made for this layout id is of this type.
    return (PreviewSplitScreenLayoutBinding)bind(component, view, R.layout.preview_split_screen_layout);
  }
}
