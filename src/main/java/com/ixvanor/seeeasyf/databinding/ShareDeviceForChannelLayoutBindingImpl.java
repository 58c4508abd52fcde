/*
 * Shows or hides a single image according to an observed Boolean select flag. setSelect registers
 * the field in slot 0 and sets bit 0x1, and set calls on the field arrive through onChangeSelect
 * and set the same bit. executeBindings takes the flags, unboxes the flag and applies VISIBLE or
 * GONE to the image. The list, title, select-all row and the two plain views are only found by id
 * and exposed.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class ShareDeviceForChannelLayoutBindingImpl extends ShareDeviceForChannelLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 6. Slot 0 holds the root and slot 1 holds the image, and both
        // are found by their binding markers.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.select_all_time, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Holds the pending-update bits: 0x1 for the select field and 0x2 for a full rebind. Starting
     * at -1 keeps hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ShareDeviceForChannelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForChannelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single registration slot that setSelect uses.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image is not exposed as a public field, and only executeBindings changes it.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is covered by the 0x3 mask, so a full rebind reapplies the visibility.
                mDirtyFlags = 0x2L;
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
        // 177 is the select variable id, the same one passed to notifyPropertyChanged. Any other
        // id returns false.
        if (177 == variableId) {
            setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
        // Moves the listener in slot 0 to the new field, or drops it for null, so later set calls
        // trigger a rebind.
        updateRegistration(0, Select);
        this.select = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        // Only id 0, the whole-value change sent by set, marks the flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock, so a change made during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selectGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> select = this.select;
        boolean selectGet1 = false;
        int mboundView1VISIBLEGONE = 0;

        // A null field or a field holding null unboxes to false and gives GONE. A field holding
        // true gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


                    selectGet = null;
                    if (select != null) {
                        selectGet = select.get();
                    }
                    selectGet1 = androidx.databinding.ViewDataBinding.safeUnbox(selectGet);
                if((dirtyFlags & 0x3L) != 0) {
                    if(selectGet1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // The check mark is only shown while selected
                    mboundView1VISIBLEGONE = ((selectGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the computation. This matters because the default 0 equals
            // View.VISIBLE and would show the image if applied without the read.
            this.mboundView1.setVisibility(mboundView1VISIBLEGONE);
        }
    }
}
