/*
 * Maps the device_set_new_item layout's view tree onto the fields of its abstract binding and
 * keeps a dirty flag for pending rebinds. Construction maps the views by id, casts them into the
 * base constructor's argument order and calls invalidateAll. No variable or observable field is
 * bound, so executeBindings just clears the flag, and hasPendingBindings reads it under the same
 * lock.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DeviceSetNewItemLayoutBindingImpl extends DeviceSetNewItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These numbers are positions in the mapped array, not argument order. For example, im2 sits
    // in slot 4 but is the third view argument.
    sViewsWithIds.put(R.id.im, 1);
    sViewsWithIds.put(R.id.tv, 2);
    sViewsWithIds.put(R.id.im1, 3);
    sViewsWithIds.put(R.id.im2, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set at first, and the constructor's invalidateAll replaces this with 1.
   */
  private long mDirtyFlags = -1L;

  public DeviceSetNewItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 is the root in slot 0 plus the four ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DeviceSetNewItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag is cleared before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
