/*
 * Exposes the fourteen views of the cloud file delete screen as public final fields and declares
 * no bound variables. They are a back ImageView, type, start, stop and search TextViews, six
 * LinearLayouts (type, start, stop, empty, list and delete), a RecyclerView, a SwipeRefreshLayout
 * and the FrameLayout fl. Every inflate and bind overload ends in the library with
 * R.layout.fragment_cloud_manage_delete_layout2, and the concrete subclass supplies the views from
 * the layout.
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
 * Holds the views of fragment_cloud_manage_delete_layout2: type and time filters, the cloud file list and the delete action.
 */
public abstract class FragmentCloudManageDeleteLayout2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cloudManageDeleteBack;

  /**
   * Declared as LinearLayout like the other Ly fields, so the matching views in the layout must
   * stay LinearLayouts or the subclass's casts throw ClassCastException.
   */
  @NonNull
  public final android.widget.LinearLayout cloudManageDeleteDeleteLy;

  @NonNull
  public final android.widget.LinearLayout cloudManageDeleteEmptyLy;

  @NonNull
  public final android.widget.LinearLayout cloudManageDeleteListLy;

  /**
   * No adapter, layout manager or refresh listener is set in this class. The code holding the
   * binding must provide them for the list to show anything.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView cloudManageDeleteRv;

  @NonNull
  public final android.widget.TextView cloudManageDeleteSearch;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout cloudManageDeleteSl;

  @NonNull
  public final android.widget.TextView cloudManageDeleteStart;

  @NonNull
  public final android.widget.LinearLayout cloudManageDeleteStartLy;

  @NonNull
  public final android.widget.TextView cloudManageDeleteStop;

  @NonNull
  public final android.widget.LinearLayout cloudManageDeleteStopLy;

  @NonNull
  public final android.widget.TextView cloudManageDeleteType;

  @NonNull
  public final android.widget.LinearLayout cloudManageDeleteTypeLy;

  @NonNull
  public final android.widget.FrameLayout fl;

  /**
   * Views arrive in alphabetical order of the field names, which the subclass matches by index.
   * Each final field is set once here.
   */
  protected FragmentCloudManageDeleteLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cloudManageDeleteBack,
      android.widget.LinearLayout cloudManageDeleteDeleteLy,
      android.widget.LinearLayout cloudManageDeleteEmptyLy,
      android.widget.LinearLayout cloudManageDeleteListLy,
      android.support.v7.widget.RecyclerView cloudManageDeleteRv,
      android.widget.TextView cloudManageDeleteSearch,
      android.support.v4.widget.SwipeRefreshLayout cloudManageDeleteSl,
      android.widget.TextView cloudManageDeleteStart,
      android.widget.LinearLayout cloudManageDeleteStartLy,
      android.widget.TextView cloudManageDeleteStop,
      android.widget.LinearLayout cloudManageDeleteStopLy,
      android.widget.TextView cloudManageDeleteType,
      android.widget.LinearLayout cloudManageDeleteTypeLy,
      android.widget.FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudManageDeleteBack = cloudManageDeleteBack;
    this.cloudManageDeleteDeleteLy = cloudManageDeleteDeleteLy;
    this.cloudManageDeleteEmptyLy = cloudManageDeleteEmptyLy;
    this.cloudManageDeleteListLy = cloudManageDeleteListLy;
    this.cloudManageDeleteRv = cloudManageDeleteRv;
    this.cloudManageDeleteSearch = cloudManageDeleteSearch;
    this.cloudManageDeleteSl = cloudManageDeleteSl;
    this.cloudManageDeleteStart = cloudManageDeleteStart;
    this.cloudManageDeleteStartLy = cloudManageDeleteStartLy;
    this.cloudManageDeleteStop = cloudManageDeleteStop;
    this.cloudManageDeleteStopLy = cloudManageDeleteStopLy;
    this.cloudManageDeleteType = cloudManageDeleteType;
    this.cloudManageDeleteTypeLy = cloudManageDeleteTypeLy;
    this.fl = fl;
  }

  @NonNull
  public static FragmentCloudManageDeleteLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; with attachToRoot true the new layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudManageDeleteLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudManageDeleteLayout2Binding>inflateInternal(inflater, R.layout.fragment_cloud_manage_delete_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudManageDeleteLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudManageDeleteLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the layout comes back detached, and its root takes no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentCloudManageDeleteLayout2Binding>inflateInternal(inflater, R.layout.fragment_cloud_manage_delete_layout2, null, false, component);
  }

  public static FragmentCloudManageDeleteLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudManageDeleteLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from fragment_cloud_manage_delete_layout2, since
    // this layout id decides which binding the library builds.
    return (FragmentCloudManageDeleteLayout2Binding)bind(component, view, R.layout.fragment_cloud_manage_delete_layout2);
  }
}
