/*
 * Copies the text of an observable String into a TextView. setStr registers the field as local
 * field 0 and sets dirty bit 0x1. A later set() on that field arrives through onFieldChange and
 * sets the same bit, and invalidateAll sets 0x2. executeBindings takes and clears the flags under
 * the lock, reads the string and writes it to tv when either bit was set. Construction ends with
 * invalidateAll so a first pass runs even without setStr.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentShareNewLayoutBindingImpl extends FragmentShareNewLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 come from view ids; slot 0 is the root and slot 1 is the TextView tv.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.delete_all, 3);
        sViewsWithIds.put(R.id.add_share, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentShareNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 gives room for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShareNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: addShare, deleteAll, fl, rv, title, tv.
        // The 1 allows one registered observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tv is both a public field of the base class and the target that executeBindings writes.
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to rewrite the text from the current mStr.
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
        // Id 24 is the one setStr passes to notifyPropertyChanged; other ids return false and
        // leave the binding unchanged.
        if (24 == variableId) {
            setStr((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStr(@Nullable android.databinding.ObservableField<java.lang.String> Str) {
        // Registering before storing ensures the field's later set() calls reach onFieldChange.
        updateRegistration(0, Str);
        this.mStr = Str;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStr(android.databinding.ObservableField<java.lang.String> Str, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what ObservableField.set() reports; other ids are ignored.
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
            // Snapshot and clear happen in one locked step, so changes made during the pass
            // request a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strGet = null;
        android.databinding.ObservableField<java.lang.String> str = mStr;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null field leaves strGet null, so the TextView is given null text. Example: a
                // field holding "abc" puts abc in tv.
                if (str != null) {
                    // read str.get()
                    strGet = str.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when bit 0x1 or 0x2 was set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, strGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): str
        flag 1 (0x2L): null
    flag mapping end*/
}
