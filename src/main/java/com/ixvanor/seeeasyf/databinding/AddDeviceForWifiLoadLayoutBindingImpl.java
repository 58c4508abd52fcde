/*
 * Concrete binding for the Wi-Fi loading layout: in one pass it collects the root and six views by
 * id and gives them to the base class. It has no variables and no observed fields, so invalidation
 * sets a single flag and executeBindings just clears it without writing to the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class AddDeviceForWifiLoadLayoutBindingImpl extends AddDeviceForWifiLoadLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the array from mapBindings; slot 0 holds the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_device_process_layout_tv, 1);
    sViewsWithIds.put(R.id.add_device_process_layout_tv2, 2);
    sViewsWithIds.put(R.id.add_device_process_layout_tv3, 3);
    sViewsWithIds.put(R.id.add_device_process_layout_tv4, 4);
    sViewsWithIds.put(R.id.add_device_process_layout_circleprogressview, 5);
    sViewsWithIds.put(R.id.add_device_process_layout_title, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AddDeviceForWifiLoadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AddDeviceForWifiLoadLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observed local fields. bindings[5] is the progress view because its id maps to
    // slot 5, and the other casts follow the same map.
    super(bindingComponent, root, 0
        , (com.ixvanor.seeeasyf.view.CircleProgressView) bindings[5]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only flag, so setting it is the whole invalidation.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables to store, so every id is answered with true.
    return true;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a pass does, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so no change is ever handled.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
