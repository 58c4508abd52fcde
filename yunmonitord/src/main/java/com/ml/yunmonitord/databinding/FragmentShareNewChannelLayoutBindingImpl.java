/*
 * Shows or hides an ImageView according to an observable Boolean. setSelect stores the field,
 * registers it as local field 0 and sets dirty bit 0x1. A later set() on that field reaches
 * onFieldChange, which sets the same bit, and invalidateAll sets bit 0x2. Each path ends in
 * requestRebind, after which executeBindings reads and clears mDirtyFlags under the object lock
 * and applies the visibility. The constructor ends with invalidateAll so a first pass runs even if
 * setSelect is never called.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentShareNewChannelLayoutBindingImpl extends FragmentShareNewChannelLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
        // constructor takes the root ConstraintLayout from slot 0 and the ImageView from slot 1.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.select_all_time, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentShareNewChannelLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array for slots 0 to 6, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShareNewChannelLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single id 0 that setSelect
        // passes to updateRegistration; the casts must follow the base class constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView1 is the only view whose state executeBindings changes.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and bit 0x2 alone passes the 0x3 test in
                // executeBindings, so the visibility is recomputed from whatever mSelect holds
                // now.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, the same id setSelect passes to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (4 == variableId) {
            setSelect((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable android.databinding.ObservableField<java.lang.Boolean> Select) {
        // Registration comes before storing, so later set() calls on the new field reach
        // onFieldChange.
        updateRegistration(0, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(android.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports its own set() with field id 0; any other id returns false
            // and requests no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selectGet = null;
        int selectMboundView1VISIBLEMboundView1GONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> select = mSelect;
        boolean selectBoolean = false;

        // Mask 0x3 covers the variable bit and the invalidate bit, and either one recomputes the
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
                if (select != null) {
                    // read select.get()
                    selectGet = select.get();
                }


                // read safeUnbox(select.get())
                selectBoolean = android.databinding.ViewDataBinding.safeUnbox(selectGet);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectBoolean) {
                        // Bits 0x8 and 0x4 record the branch taken only in the local dirtyFlags
                        // copy, never in mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read safeUnbox(select.get()) ? View.VISIBLE : View.GONE
                selectMboundView1VISIBLEMboundView1GONE = ((selectBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Written only when bit 0x1 or 0x2 was set; a pass with neither bit leaves the view
            // untouched.
            this.mboundView1.setVisibility(selectMboundView1VISIBLEMboundView1GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(select.get()) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): safeUnbox(select.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
