/*
 * Implements the fragment_calendar_new_layout binding. Construction resolves ten views into an
 * array, with the root and tv at slots 0 and 1 and the rest placed by id at slots 2 to 9. After
 * that, only tv's text changes: setTime or a set on the observed field raises bit 0x1,
 * invalidateAll raises 0x2, and each request schedules a rebind. executeBindings takes the bits
 * under the lock and, when either bit is present, writes time.get(), or null when time is null,
 * into tv.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentCalendarNewLayoutBindingImpl extends FragmentCalendarNewLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // root3 takes slot 2 here, which shifts every later view up by one compared with the
        // calendarview2 layout. The casts below rely on these exact slots.
        sViewsWithIds.put(R.id.root3, 2);
        sViewsWithIds.put(R.id.root2, 3);
        sViewsWithIds.put(R.id.last, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.exit, 7);
        sViewsWithIds.put(R.id.sl, 8);
        sViewsWithIds.put(R.id.calendarView_layout_calendarView, 9);
    }

    public FragmentCalendarNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields: time alone, registered at id 0. Each argument's
        // index must match the id map, for example root3 at bindings[2].
        super(bindingComponent, root, 1
            , (com.ml.yunmonitord.view.calendarview.CalendarView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // These two views were found by their binding tags, which are cleared once resolved.
        this.root.setTag(null);
        this.tv.setTag(null);
        // Associates this binding with the root view, so DataBindingUtil can return it for that
        // view later.
        setRootTag(root);
        // Ensures the first pass runs and fills tv even if setTime is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, which is enough to make executeBindings
                // rewrite tv's text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 131: id of the "time" variable
        if (131 == variableId) {
            setTime((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            // Any id other than time's leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable android.databinding.ObservableField<java.lang.String> Time) {
        // Unregisters the previous field and watches the new one in slot 0; passing null just
        // drops the old registration.
        updateRegistration(0, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding hear of the new field before the views are refreshed.
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; any other localFieldId falls through to
                // false.
                return onChangeTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(android.databinding.ObservableField<java.lang.String> TimeObj, int fieldId) {
        // Id 0 is the whole-value notice that ObservableField.set sends; finer property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed atomically, so a change made during the pass is kept
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeGet = null;
        android.databinding.ObservableField<java.lang.String> time = mTime;

        // With dirtyFlags 0x1 or 0x2, masking with 0x3 is non-zero, so the field is read and the
        // text is written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (time != null) {
                    // read time.get()
                    timeGet = time.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, timeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): null
    flag mapping end*/
}
