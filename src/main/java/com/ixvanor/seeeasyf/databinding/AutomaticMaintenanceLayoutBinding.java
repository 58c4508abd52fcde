/*
 * Gives typed access to the sixteen views of automatic_maintenance_layout, including three groups
 * for day, mode and time. Each group has a ConstraintLayout, an AppCompatImageView, and two
 * AppCompatTextViews named by the bare prefix and the Tv suffix. It also holds one bindable
 * AutomaticMaintenanceBean, exposed through getMaintain and an abstract setMaintain. The static
 * inflate methods create the layout by id through ViewDataBinding. The bind methods attach to an
 * existing root. The constructor fixes every view field once, and only the bean can change later.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AutomaticMaintenanceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * The day, mode and time groups share one suffix scheme: no suffix, Cl, Im and Tv. The
   * bare-prefixed field and its Tv partner have the same type, so the names alone distinguish
   * them.
   */
  @NonNull
  public final AppCompatTextView maintenanceDay;

  @NonNull
  public final ConstraintLayout maintenanceDayCl;

  @NonNull
  public final AppCompatImageView maintenanceDayIm;

  @NonNull
  public final AppCompatTextView maintenanceDayTv;

  @NonNull
  public final AppCompatTextView maintenanceMode;

  @NonNull
  public final ConstraintLayout maintenanceModeCl;

  @NonNull
  public final AppCompatImageView maintenanceModeIm;

  @NonNull
  public final AppCompatTextView maintenanceModeTv;

  @NonNull
  public final AppCompatTextView maintenanceTime;

  @NonNull
  public final ConstraintLayout maintenanceTimeCl;

  @NonNull
  public final AppCompatImageView maintenanceTimeIm;

  @NonNull
  public final AppCompatTextView maintenanceTimeTv;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * Typed as the project's TitleViewForStandard rather than a framework widget, so the subclass
   * cast must match that class.
   */
  @NonNull
  public final TitleViewForStandard title;

  /**
   * Backs getMaintain and stays null until assigned. Writes are left to the subclass's
   * setMaintain.
   */
  protected AutomaticMaintenanceBean maintain;

  /**
   * Sixteen views arrive in alphabetical order of the field names. Within each group, that order
   * is bare, Cl, Im, then Tv, and the groups run day, mode, time. A subclass must pass them in
   * this exact order, and because maintenanceDay and maintenanceDayTv share a type, a swap would
   * compile without error.
   */
  protected AutomaticMaintenanceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, AppCompatTextView maintenanceDay,
      ConstraintLayout maintenanceDayCl, AppCompatImageView maintenanceDayIm,
      AppCompatTextView maintenanceDayTv, AppCompatTextView maintenanceMode,
      ConstraintLayout maintenanceModeCl, AppCompatImageView maintenanceModeIm,
      AppCompatTextView maintenanceModeTv, AppCompatTextView maintenanceTime,
      ConstraintLayout maintenanceTimeCl, AppCompatImageView maintenanceTimeIm,
      AppCompatTextView maintenanceTimeTv, RecyclerView rl, AppCompatTextView sure,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.maintenanceDay = maintenanceDay;
    this.maintenanceDayCl = maintenanceDayCl;
    this.maintenanceDayIm = maintenanceDayIm;
    this.maintenanceDayTv = maintenanceDayTv;
    this.maintenanceMode = maintenanceMode;
    this.maintenanceModeCl = maintenanceModeCl;
    this.maintenanceModeIm = maintenanceModeIm;
    this.maintenanceModeTv = maintenanceModeTv;
    this.maintenanceTime = maintenanceTime;
    this.maintenanceTimeCl = maintenanceTimeCl;
    this.maintenanceTimeIm = maintenanceTimeIm;
    this.maintenanceTimeTv = maintenanceTimeTv;
    this.rl = rl;
    this.sure = sure;
    this.title = title;
  }

  @Nullable
  public AutomaticMaintenanceBean getMaintain() {
    // Returns the current bean, or null before any has been set.
    return maintain;
  }

  /**
   * Implemented by subclasses, which store the bean and decide how its change is pushed to the
   * views.
   */
  public abstract void setMaintain(@Nullable AutomaticMaintenanceBean maintain);

  @NonNull
  public static AutomaticMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component from DataBindingUtil and delegates to the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomaticMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutomaticMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller gets a detached tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AutomaticMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_layout, root, attachToRoot, component);
  }

  public static AutomaticMaintenanceLayoutBinding bind(@NonNull View view) {
    // Expects the root view of an automatic_maintenance_layout tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomaticMaintenanceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding found for this layout id is this class or one of its
    // subclasses.
    return (AutomaticMaintenanceLayoutBinding)bind(component, view, R.layout.automatic_maintenance_layout);
  }
}
