/*
 * Concrete binding for R.layout.fragment_device_reset_password_layout: it locates the views and
 * tracks pending rebinds, but binds no data. The public constructor has mapBindings walk the
 * inflated tree into a six-slot array, using sViewsWithIds to place views by id. The private
 * constructor hands slots 1 to 5 to the parent class and keeps slot 0, the root ConstraintLayout.
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * and executeBindings only clears it.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentDeviceResetPasswordLayoutBindingImpl extends FragmentDeviceResetPasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
     * numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // create final (static) SparseIntArray object to handle
        // dynamically set ids or short-circuiting findViewById
        sViewsWithIds = new android.util.SparseIntArray();
        // simply initialize the view and variable ids.
        sViewsWithIds.put(R.id.title, 1); // <com.ml.yunmonitord.view.TitleViewForStandard> view
        sViewsWithIds.put(R.id.tv1, 2); // <android.support.v7.widget.AppCompatTextView> view
        sViewsWithIds.put(R.id.tv2, 3); // <android.support.v7.widget.AppCompatTextView> view
        sViewsWithIds.put(R.id.tv3, 4); // <android.support.v7.widget.AppCompatTextView> view
        sViewsWithIds.put(R.id.next, 5); // <android.support.v7.widget.AppCompatTextView> view
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Starts at -1 (every bit set), so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentDeviceResetPasswordLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceResetPasswordLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameters: next is slot 5, title is
        // 1, and tv1 to tv3 are slots 2 to 4. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's binding tag. setRootTag then stores this binding on the root, so
        // DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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

    /**
     * This layout has no variables, so nothing is stored, and the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock clears the pending state that
        // hasPendingBindings reports. There are no expressions to apply after that.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
