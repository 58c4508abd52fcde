/*
 * Drives two views of a trajectory layout from two observable Boolean fields: sw sets the selected
 * state of personNvrSw1, and clickEnble sets whether the grid gv is enabled. Each setter registers
 * its field under a local slot, sets that field's dirty bit and requests a rebind. When a
 * registered field later changes, onFieldChange sets the same bit. executeBindings takes the bits
 * under the lock, reads only the fields whose bits are set and pushes their values to the views,
 * with bit 0x4 standing for a full refresh.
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

public class TrajectoryLayoutBindingImpl extends TrajectoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 must match the casts in the private constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.gv, 1);
        sViewsWithIds.put(R.id.person_nvr_sw1, 2);
        sViewsWithIds.put(R.id.rename, 3);
        sViewsWithIds.put(R.id.tv1, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TrajectoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrajectoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 is sw and slot 1 is clickEnble. These are the
        // same slot numbers used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.GridView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so both views receive their values on the first rebind even
        // if neither setter is ever called. A null field then becomes false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two field bits 0x1 and 0x2. Both masks in executeBindings
                // include it, so a full invalidation refreshes both views.
                mDirtyFlags = 0x4L;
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
        // Starts true and is cleared only when the id matches neither variable. The unchecked
        // casts assume the caller passes an ObservableField of Boolean.
        boolean variableSet = true;
        if (BR.sw == variableId) {
            setSw((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.clickEnble == variableId) {
            setClickEnble((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSw(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Sw) {
        // updateRegistration stops listening to the field previously held in slot 0 and starts
        // listening to the new one. Later set calls on the new field then reach onChangeSw.
        updateRegistration(0, Sw);
        this.sw = Sw;
        synchronized(this) {
            // Bit 0x1 marks sw as dirty. Setting it under the lock keeps it from being lost while
            // executeBindings copies and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on the binding itself. requestRebind schedules
        // executeBindings instead of running it immediately, so several setter calls in a row
        // share one pass.
        notifyPropertyChanged(BR.sw);
        super.requestRebind();
    }
    public void setClickEnble(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ClickEnble) {
        // Uses slot 1, which is the same id that onFieldChange maps to onChangeClickEnble.
        updateRegistration(1, ClickEnble);
        this.clickEnble = ClickEnble;
        synchronized(this) {
            // Bit 0x2 marks clickEnble as dirty, and is set under the same lock that
            // executeBindings uses.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickEnble);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for sw and 1 for clickEnble. Any
        // other slot falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSw((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeClickEnble((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSw(androidx.databinding.ObservableField<java.lang.Boolean> Sw, int fieldId) {
        // Only a whole-object change, BR._all, which ObservableField.set reports, marks the field
        // dirty. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickEnble(androidx.databinding.ObservableField<java.lang.Boolean> ClickEnble, int fieldId) {
        // Same rule as onChangeSw, but it sets clickEnble's bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives during the rest of
        // the method sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> sw = this.sw;
        java.lang.Boolean swGet = null;
        // 0x5 is sw's bit 0x1 plus the full-refresh bit 0x4. For example, with flags equal to 0x1
        // this test is nonzero while 0x1 & 0x6 is 0, so only personNvrSw1 gets updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // If sw itself is null, swGet stays null.
            if (sw != null) {
                swGet = sw.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> clickEnble = this.clickEnble;
        java.lang.Boolean clickEnbleGet = null;
        // 0x6 is clickEnble's bit 0x2 plus 0x4. Flags equal to 0x2 pass here but fail the 0x5
        // test, so only gv changes.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickEnble != null) {
                clickEnbleGet = clickEnble.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset sw or an empty sw deselects
            // the view.
            this.personNvrSw1.setSelected(ViewDataBinding.safeUnbox(swGet));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // In the same way, a null clickEnble or a null value inside it becomes false and
            // disables gv.
            this.gv.setEnabled(ViewDataBinding.safeUnbox(clickEnbleGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
