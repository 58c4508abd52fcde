/*
 * Wires the QR step's views into FragmentAddDeviceWifiQrLayoutBinding; no expressions are bound,
 * so the binding carries only one dirty bit. The constructor maps the tree into six slots, passes
 * slots 1–5 to the base class, tags the root with this binding and invalidates. requestRebind then
 * leads to executeBindings, which clears the bit.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentAddDeviceWifiQrLayoutBindingImpl extends FragmentAddDeviceWifiQrLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root at slot 0.
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_title, 1);
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_im, 2);
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_tv, 3);
        sViewsWithIds.put(R.id.add_deicce_lan_qr_layout_tv3, 4);
        sViewsWithIds.put(R.id.next, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    public FragmentAddDeviceWifiQrLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeviceWifiQrLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters come in name order, so slot 2 (the image) precedes slot 1 (the title). A
        // wrong index throws ClassCastException when the types differ, or silently swaps two views
        // of the same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty means the first pass after construction still runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock makes hasPendingBindings report false until the next
            // invalidation.
            mDirtyFlags = 0;
        }

    }
}
