/*
 * Binds a layout that has one mapped text view and one variable, an ObservableField<Integer> set
 * under BR.b. setVariable routes that id to setB, which subscribes to the field in local slot 0
 * and raises dirty bit 0x1. Later set calls on the field come back through onFieldChange, which
 * raises the same bit and asks for a rebind. invalidateAll raises bit 0x2 instead, and
 * executeBindings clears every bit under the instance lock.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class AutomaticMaintenanceItemLayout2BindingImpl extends AutomaticMaintenanceItemLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv takes slot 1, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AutomaticMaintenanceItemLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 is the root plus tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AutomaticMaintenanceItemLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setB fills with B at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises 0x2, a bit separate from B's 0x1, so either one makes hasPendingBindings
                // true.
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
        if (BR.b == variableId) {
            // An object that is not an ObservableField throws ClassCastException here; the Integer
            // type argument is not checked at runtime.
            setB((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setB(@Nullable androidx.databinding.ObservableField<java.lang.Integer> B) {
        // Moves the slot-0 listener from any earlier field to B; passing null only removes the old
        // listener.
        updateRegistration(0, B);
        this.observedValue = B;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that b changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // ObservableField.set reports BR._all, so only a whole-value change marks the
                // binding dirty. Returning true lets the base class schedule a rebind, and any
                // other fieldId is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so invalidateAll replaces these all-ones
     * bits with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
