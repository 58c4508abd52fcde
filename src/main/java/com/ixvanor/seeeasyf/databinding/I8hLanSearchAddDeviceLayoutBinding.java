/*
 * Declares view handles for the LAN search add-device layout and two observable Boolean variables,
 * a select-all state and a show state. It also provides static factories that inflate the layout
 * or bind an existing view. A concrete subclass supplies the views through the protected
 * constructor and implements both setters, which store into mSelectAll and tvShow and start
 * observing them. The getters only return what the last setter call stored.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class I8hLanSearchAddDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout edits;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout resetSearch;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final ConstraintLayout selectAll;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Null until setSelectAll is called; the subclass treats a null field the same as a false value.
   */
  protected ObservableField<Boolean> mSelectAll;

  protected ObservableField<Boolean> tvShow;

  /**
   * The int is the number of observed fields the subclass watches; each view argument is stored
   * once in a final field.
   */
  protected I8hLanSearchAddDeviceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout edits, FrameLayout fl, ConstraintLayout resetSearch,
      RecyclerView rl, ConstraintLayout selectAll, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edits = edits;
    this.fl = fl;
    this.resetSearch = resetSearch;
    this.rl = rl;
    this.selectAll = selectAll;
    this.title = title;
  }

  public abstract void setSelectAll(@Nullable ObservableField<Boolean> selectAll);

  @Nullable
  public ObservableField<Boolean> getSelectAll() {
    return mSelectAll;
  }

  public abstract void setTvShow(@Nullable ObservableField<Boolean> tvShow);

  @Nullable
  public ObservableField<Boolean> getTvShow() {
    return tvShow;
  }

  @NonNull
  public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root supplies layout params and receives the
    // view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hLanSearchAddDeviceLayoutBinding>inflateInternal(inflater, R.layout.i8h_lan_search_add_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<I8hLanSearchAddDeviceLayoutBinding>inflateInternal(inflater, R.layout.i8h_lan_search_add_device_layout, null, false, component);
  }

  public static I8hLanSearchAddDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hLanSearchAddDeviceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is looked up against this layout id, so it should come from that layout.
    return (I8hLanSearchAddDeviceLayoutBinding)bind(component, view, R.layout.i8h_lan_search_add_device_layout);
  }
}
