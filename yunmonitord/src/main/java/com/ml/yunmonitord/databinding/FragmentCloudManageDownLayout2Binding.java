/*
 * Exposes the sixteen views of the cloud file download screen as public final fields and declares
 * no bound variables. They are a back ImageView, type, start, stop and search TextViews, six
 * LinearLayouts (type, start, stop, empty, list and down), a RecyclerView, a SwipeRefreshLayout, a
 * ProgressBar with a TextView for progress, and the FrameLayout fl. Every inflate and bind
 * overload ends in the library with R.layout.fragment_cloud_manage_down_layout2, and a concrete
 * subclass fills the fields.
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
 * Holds the views of fragment_cloud_manage_down_layout2: type and time filters, the cloud file list, the download action and its progress.
 */
public abstract class FragmentCloudManageDownLayout2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cloudManageDownBack;

  @NonNull
  public final android.widget.LinearLayout cloudManageDownDownLy;

  @NonNull
  public final android.widget.LinearLayout cloudManageDownEmptyLy;

  @NonNull
  public final android.widget.LinearLayout cloudManageDownListLy;

  /**
   * Nothing in this class writes to the bar or to cloudManageDownProgressTv; their values come
   * only from code that holds the binding.
   */
  @NonNull
  public final android.widget.ProgressBar cloudManageDownProgressPb;

  @NonNull
  public final android.widget.TextView cloudManageDownProgressTv;

  /**
   * No adapter, layout manager or refresh listener is set here, so the code holding the binding
   * must supply them for the list to show anything.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView cloudManageDownRv;

  @NonNull
  public final android.widget.TextView cloudManageDownSearch;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout cloudManageDownSl;

  @NonNull
  public final android.widget.TextView cloudManageDownStart;

  @NonNull
  public final android.widget.LinearLayout cloudManageDownStartLy;

  @NonNull
  public final android.widget.TextView cloudManageDownStop;

  @NonNull
  public final android.widget.LinearLayout cloudManageDownStopLy;

  @NonNull
  public final android.widget.TextView cloudManageDownType;

  @NonNull
  public final android.widget.LinearLayout cloudManageDownTypeLy;

  @NonNull
  public final android.widget.FrameLayout fl;

  /**
   * The sixteen views arrive in alphabetical order of the field names, so callers must pass them
   * in that positional order rather than in layout order. Each is stored once and never
   * reassigned.
   */
  protected FragmentCloudManageDownLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cloudManageDownBack,
      android.widget.LinearLayout cloudManageDownDownLy,
      android.widget.LinearLayout cloudManageDownEmptyLy,
      android.widget.LinearLayout cloudManageDownListLy,
      android.widget.ProgressBar cloudManageDownProgressPb,
      android.widget.TextView cloudManageDownProgressTv,
      android.support.v7.widget.RecyclerView cloudManageDownRv,
      android.widget.TextView cloudManageDownSearch,
      android.support.v4.widget.SwipeRefreshLayout cloudManageDownSl,
      android.widget.TextView cloudManageDownStart,
      android.widget.LinearLayout cloudManageDownStartLy,
      android.widget.TextView cloudManageDownStop,
      android.widget.LinearLayout cloudManageDownStopLy,
      android.widget.TextView cloudManageDownType,
      android.widget.LinearLayout cloudManageDownTypeLy,
      android.widget.FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudManageDownBack = cloudManageDownBack;
    this.cloudManageDownDownLy = cloudManageDownDownLy;
    this.cloudManageDownEmptyLy = cloudManageDownEmptyLy;
    this.cloudManageDownListLy = cloudManageDownListLy;
    this.cloudManageDownProgressPb = cloudManageDownProgressPb;
    this.cloudManageDownProgressTv = cloudManageDownProgressTv;
    this.cloudManageDownRv = cloudManageDownRv;
    this.cloudManageDownSearch = cloudManageDownSearch;
    this.cloudManageDownSl = cloudManageDownSl;
    this.cloudManageDownStart = cloudManageDownStart;
    this.cloudManageDownStartLy = cloudManageDownStartLy;
    this.cloudManageDownStop = cloudManageDownStop;
    this.cloudManageDownStopLy = cloudManageDownStopLy;
    this.cloudManageDownType = cloudManageDownType;
    this.cloudManageDownTypeLy = cloudManageDownTypeLy;
    this.fl = fl;
  }

  @NonNull
  public static FragmentCloudManageDownLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; with attachToRoot true the new layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudManageDownLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudManageDownLayout2Binding>inflateInternal(inflater, R.layout.fragment_cloud_manage_down_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudManageDownLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudManageDownLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the layout comes back detached, and its root takes no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentCloudManageDownLayout2Binding>inflateInternal(inflater, R.layout.fragment_cloud_manage_down_layout2, null, false, component);
  }

  public static FragmentCloudManageDownLayout2Binding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudManageDownLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from fragment_cloud_manage_down_layout2, since
    // this layout id decides which binding the library builds.
    return (FragmentCloudManageDownLayout2Binding)bind(component, view, R.layout.fragment_cloud_manage_down_layout2);
  }
}
