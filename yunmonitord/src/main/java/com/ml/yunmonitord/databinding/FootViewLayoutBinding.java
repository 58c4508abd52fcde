/*
 * Gives typed access to a list footer's loading row and its end-of-list text, with static helpers
 * that inflate that footer or bind an existing one. Each helper ends in inflateInternal or bind
 * with the same layout resource. The helpers without a component argument use DataBindingUtil's
 * default component, and a subclass sets the two final fields once through the protected
 * constructor.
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
 * Holds the two footer rows of foot_view_layout: "loading more" and "no more data".
 */
public abstract class FootViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView loadingEnd;

  /**
   * This is a LinearLayout rather than a single text view, so a visibility change on it shows or
   * hides the whole row at once.
   */
  @NonNull
  public final android.widget.LinearLayout loadingMore;

  /**
   * Takes loadingEnd before loadingMore; the subclass passes slot 2 and then slot 1 to match.
   */
  protected FootViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView loadingEnd,
      android.widget.LinearLayout loadingMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingEnd = loadingEnd;
    this.loadingMore = loadingMore;
  }

  @NonNull
  public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FootViewLayoutBinding>inflateInternal(inflater, R.layout.foot_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FootViewLayoutBinding>inflateInternal(inflater, R.layout.foot_view_layout, null, false, component);
  }

  public static FootViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FootViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FootViewLayoutBinding)bind(component, view, R.layout.foot_view_layout);
  }
}
