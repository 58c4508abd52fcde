/*
 * Binds the QR-sharing screen layout to its views, with no data variables involved. A static table
 * gives each view id a slot in the binding array, and the constructor passes the title, QR image,
 * text and share views to the parent by slot. The dirty-flag methods keep the binding lifecycle
 * working, but because no variable or observable is tracked, a rebind only clears the flags and
 * changes no view.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentShareNewShowQrLayoutBindingImpl extends FragmentShareNewShowQrLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and these ids take slots 1 to 4. The private constructor reads the
        // views back by those indexes, so the numbers here and the casts there must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.qrimage, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.share, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Every bit stays set until the constructor calls invalidateAll, so the binding counts as
     * pending from the moment it exists.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShareNewShowQrLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShareNewShowQrLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been located in the binding array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks flag 0 and requests a rebind, so the first executeBindings pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag the footer map lists, so a full invalidation needs just
                // this bit.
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
        // The parent was given a local field count of 0, so no observable is ever registered and
        // no change can mark the binding dirty.
        return false;
    }




    @Override
    protected void executeBindings() {
        // The pass only takes and zeroes the flags under the lock, which lets hasPendingBindings
        // turn false afterwards.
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
