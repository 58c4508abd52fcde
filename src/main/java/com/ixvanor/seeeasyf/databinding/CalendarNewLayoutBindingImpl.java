/*
 * Shows the time ObservableField as the text of tv on calendar_new_layout, one way only, since
 * nothing copies view edits back. setTime registers the field, sets dirty bit 0x1 and schedules a
 * rebind. Each set() on the field does the same through onFieldChange. executeBindings consumes
 * the bits and updates tv when the time bit or the full-bind bit 0x2 is set.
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
import com.ixvanor.seeeasyf.view.calendarview.CalendarView;

public class CalendarNewLayoutBindingImpl extends CalendarNewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 9. Slot 0 holds the root and slot 1 holds tv; neither is in this table,
     * and the constructor clears their tags. That makes 10 slots in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root3, 2);
        sViewsWithIds.put(R.id.root2, 3);
        sViewsWithIds.put(R.id.last, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.exit, 7);
        sViewsWithIds.put(R.id.sl, 8);
        sViewsWithIds.put(R.id.calendarView_layout_calendarView, 9);
    }

    public CalendarNewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CalendarNewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, time in slot 0. Every cast must match the view type in its slot.
        super(bindingComponent, root, 1
            , (CalendarView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ScrollView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.root.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full refresh, because executeBindings tests against 0x3.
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
        // 226 selects time; any other id returns false without touching the binding.
        if (226 == variableId) {
            setTime((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTime(@Nullable ObservableField<String> Time) {
        // The observer for slot 0 is switched to the new field before it is stored, so later set()
        // calls arrive in onFieldChange. notifyPropertyChanged(226) and requestRebind then
        // schedule the update.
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
        // ObservableField.set reports BR._all, so bit 0x1 is marked and true is returned to
        // schedule a rebind. Any other id returns false.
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
        // The flags are read and zeroed under the lock. A change that lands during the update
        // starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String timeGet = null;
        ObservableField<String> time = this.time;

        // Example: after setTime with a field holding a time string, the flags are 0x1 and 0x1 &
        // 0x3 = 1, so that string is written to tv. A null field leaves timeGet null and clears
        // tv.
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
