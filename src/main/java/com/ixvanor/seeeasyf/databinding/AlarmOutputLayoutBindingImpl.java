/*
 * Shows a checked icon or a grey unchecked icon on the left of one TextView, depending on whether
 * the observable Swich equals 1. setSwich and changes to the registered field set bit 0x1 in
 * mDirtyFlags, and invalidateAll sets the full-rebind bit 0x2. executeBindings rebuilds the
 * drawable when either bit is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class AlarmOutputLayoutBindingImpl extends AlarmOutputLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; mapBindings fills the two slots, the root layout at 0 and tv at
        // 1, from the bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public AlarmOutputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlarmOutputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single registration id 0 used for Swich.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the bound views' tags after mapping and links the binding to the root before the
        // first rebind is scheduled.
        this.boundView0.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next pass always rebuilds the drawable.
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
        if (222 == variableId) {
            setSwich((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwich(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Swich) {
        // Moves the listener at local id 0 to the new field. A null field drops the listener and
        // later renders as not equal to 1.
        updateRegistration(0, Swich);
        this.mSwich = Swich;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwich((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwich(androidx.databinding.ObservableField<java.lang.Integer> Swich, int fieldId) {
        // Field id 0 is what ObservableField.set reports; returning true makes the base class
        // schedule a rebind.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps any change that arrives during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> swich = mSwich;
        java.lang.Integer swichGet = null;
        int androidDatabindingViewDataBindingSafeUnboxMSwich = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxMSwich1 = false;
        android.graphics.drawable.Drawable rootGetContextGetDrawableSwichEqualsInteger1CheckSelectTrueCheckSelectFalseGray = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, a value of 1 selects check_select_true. A value of 0 or 2, or a
                // null field or value (safeUnbox gives 0), selects check_select_false_gray.
                if (swich != null) {
                    // read Swich.get()
                    swichGet = swich.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Swich.get())
                androidDatabindingViewDataBindingSafeUnboxMSwich = androidx.databinding.ViewDataBinding.safeUnbox(swichGet);


                // read androidx.databinding.ViewDataBinding.safeUnbox(Swich.get()) == 1
                androidDatabindingViewDataBindingSafeUnboxMSwich1 = androidDatabindingViewDataBindingSafeUnboxMSwich == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxMSwich1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Swich.get()) == 1 ? @mipmap/check_select_true : @mipmap/check_select_false_gray
                rootGetContextGetDrawableSwichEqualsInteger1CheckSelectTrueCheckSelectFalseGray = ((androidDatabindingViewDataBindingSafeUnboxMSwich1) ? (getRoot().getContext().getDrawable(R.mipmap.check_select_true)) : (getRoot().getContext().getDrawable(R.mipmap.check_select_false_gray)));
        }
        // The drawable is set whenever Swich or the full-rebind bit was dirty, even if the value
        // itself did not change.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tv, rootGetContextGetDrawableSwichEqualsInteger1CheckSelectTrueCheckSelectFalseGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: Swich
        0x2L: full rebind
    */
}
