/*
 * Concrete binding for bluetooth_add_drevice_layout that renders the time variable into tv3. Two
 * dirty bits drive it: 0x1 is set by setTime or by a change inside the registered field, and 0x2
 * is set by invalidateAll. executeBindings copies and clears both bits under the lock. If either
 * bit was set, it reads the field's value and writes the countdown text to tv3. The
 * updateRegistration call in setTime routes the field's change callbacks to onFieldChange through
 * local slot 0.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.TimeUtils;

public class BluetoothAddDreviceLayoutBindingImpl extends BluetoothAddDreviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv3 has no entry here, yet it is read from slot 1. With the root at slot 0, that makes
        // the eight entries requested from mapBindings.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.radar, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BluetoothAddDreviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BluetoothAddDreviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the time field registered in setTime.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (com.ixvanor.seeeasyf.view.RadarView) bindings[6]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes tv3 even if time is never set, showing
        // countdownFormat(0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed, so it replaces the all-ones starting
                // value, and later bits are ORed on top of it.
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
        // 226 is the only variable id this binding accepts. Any other id returns false, telling
        // the caller the value was not applied. setTime announces the same id.
        if (226 == variableId) {
            setTime((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable ObservableField<Integer> Time) {
        // Moves the listener in slot 0 from any previous field to this one. After this, set() on
        // the new field reaches onFieldChange and the old field no longer does.
        updateRegistration(0, Time);
        this.time = Time;
        synchronized(this) {
            // ORed in, so a pending 0x2 bit from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable itself was replaced, not just its
        // value.
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other local field id causes no
                // rebind.
                return onChangeTime((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<Integer> Time, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to other field ids are not tracked and do not mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while tv3 is
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer timeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> time = null;
        java.lang.String tv3Text = null;

        // The 0x3 mask matches either bit. For example, after setTime alone the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the text is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read time
                    time = this.time;

                    if (time != null) {
                        // read time.get()
                        timeGet = time.get();
                    }

                    // safeUnbox turns a null field or a null value into 0, so in those cases tv3
                    // shows countdownFormat(0).
                    tv3Text = TimeUtils.countdownFormat(ViewDataBinding.safeUnbox(timeGet));
        }
        // The same mask is used again, so the text is written only when it was just recomputed
        // above.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tv3, tv3Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Time
        flag 1 (0x2L): null
        flag mapping end*/
}
