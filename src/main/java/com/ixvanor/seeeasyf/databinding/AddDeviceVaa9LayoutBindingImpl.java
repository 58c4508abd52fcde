/*
 * Builds the binding for add_device_vaa9_layout. The public constructor maps the inflated tree
 * into a four-entry array, and the private one passes entries 1 to 3 to the parent's fields and
 * keeps entry 0 as the root ConstraintLayout. With nothing to evaluate, the binding state is a
 * single dirty flag. invalidateAll, hasPendingBindings and executeBindings each read or write that
 * flag while holding the instance lock.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * This layout has no binding expressions, only views with ids. Executing bindings therefore just
 * clears the dirty flag.
 */
public class AddDeviceVaa9LayoutBindingImpl extends AddDeviceVaa9LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take the slots after it.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings[] indices read in the private constructor:
        // title is 1, so it is read as bindings[1].
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.scan, 2);
        sViewsWithIds.put(R.id.sn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddDeviceVaa9LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddDeviceVaa9LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is scan, sn, title, so the slots are passed as 2, 3, 1
        // rather than in numeric order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker used during mapping. setRootTag then
        // stores this binding on the root, so a later bind or getBinding on that view returns this
        // instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
