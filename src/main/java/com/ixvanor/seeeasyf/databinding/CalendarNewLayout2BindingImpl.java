/*
 * Keeps the tv text of calendar_new_layout2 in step with the time ObservableField, in one
 * direction only: no listener writes view edits back to the field. setTime and changes to the
 * field set dirty bits. executeBindings reads time and calls setText when bit 0x1 (time) or bit
 * 0x2 (full bind) is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.calendarview2.CalendarView;

public class CalendarNewLayout2BindingImpl extends CalendarNewLayout2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 2 to 8 by id. Slot 0 is the root and slot 1 is tv; they are not listed here,
     * and the constructor clears their tags. The array has 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root2, 2);
        sViewsWithIds.put(R.id.last, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.exit, 6);
        sViewsWithIds.put(R.id.sl, 7);
        sViewsWithIds.put(R.id.calendarView_layout_calendarView, 8);
    }

    public CalendarNewLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CalendarNewLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed field, time, in slot 0. The casts follow the slot numbers
        // above.
        super(bindingComponent, root, 1
            , (CalendarView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ScrollView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.root.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-bind bit is enough, because the 0x3 mask in
                // executeBindings includes it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 226 is the id for time; any other id returns false and leaves the binding unchanged.
        if (226 == variableId) {
            setTime((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTime(@Nullable ObservableField<String> Time) {
        // The new field is registered in slot 0 before it is stored, so its later set() calls
        // reach onFieldChange. notifyPropertyChanged(226) and requestRebind then schedule the
        // refresh.
        updateRegistration(0, Time);
        this.time = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<String> Time, int fieldId) {
        // A set() on the field reports BR._all, which marks bit 0x1 and returns true so a rebind
        // follows. Other ids are ignored.
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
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
        // Taking and clearing the flags under the lock means changes made during the update get
        // their own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String timeGet = null;
        ObservableField<String> time = this.time;

        // Example: after setTime(null) the flags are 0x1, and 0x1 & 0x3 = 1. timeGet stays null,
        // so tv is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (time != null) {
                    // read Time.get()
                    timeGet = time.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tv, timeGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): null
    flag mapping end*/
}
