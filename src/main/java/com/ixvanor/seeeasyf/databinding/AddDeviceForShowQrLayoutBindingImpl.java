/*
 * Concrete binding for the QR layout: in one pass over the inflated tree it finds the root and six
 * views with ids, then hands them to the base class. The layout has no variables and no observed
 * fields, so the rebind cycle only clears the dirty flag and never writes to the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class AddDeviceForShowQrLayoutBindingImpl extends AddDeviceForShowQrLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is reserved for
    // the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_tv2, 1);
    sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_im, 2);
    sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_tv, 3);
    sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_tv3, 4);
    sViewsWithIds.put(R.id.next, 5);
    sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_title, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AddDeviceForShowQrLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 7 slots: the root in slot 0 and the six mapped views in slots 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AddDeviceForShowQrLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observed local fields. Each cast reads the slot mapped above, e.g. the image
    // view id maps to 2, so bindings[2] becomes addDeicceLanQrLayoutIm.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's tag now that mapBindings has resolved the views.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first pass is scheduled.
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
    // There are no variables, so nothing is stored and the call reports true for any id.
    return true;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write, so a pass only resets the flags, after which hasPendingBindings
      // reports false.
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
