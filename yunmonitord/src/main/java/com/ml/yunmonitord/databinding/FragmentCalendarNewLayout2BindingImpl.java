/*
 * Implements the calendar binding by resolving the layout's views into an array once, then keeping
 * tv's text in step with the observable time field. setTime and field-change callbacks set bits in
 * mDirtyFlags under this object's lock and request a rebind. executeBindings later takes and
 * clears those bits and, if the time bit or the full-refresh bit is set, copies time.get() into
 * tv. Because the constructor calls invalidateAll, the first pass always writes the text.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentCalendarNewLayout2BindingImpl extends FragmentCalendarNewLayout2Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are missing because the root
        // and tv are found by binding tag rather than by id, which is why the constructor reads
        // them from bindings[0] and bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root2, 2);
        sViewsWithIds.put(R.id.last, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.exit, 6);
        sViewsWithIds.put(R.id.sl, 7);
        sViewsWithIds.put(R.id.calendarView_layout_calendarView, 8);
    }

    public FragmentCalendarNewLayout2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slots 0 to 8, one for each view this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarNewLayout2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the single observable, time, which uses id 0 in
        // setTime and onFieldChange. Each cast index here must agree with the id map above.
        super(bindingComponent, root, 1
            , (com.ml.yunmonitord.view.calendarview2.CalendarView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these two views.
        this.root.setTag(null);
        this.tv.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it rather
        // than creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. The 0x2 bit alone passes
                // executeBindings' 0x3 test, which forces the text to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A leftover bit means executeBindings has not yet consumed a change.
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
            // False tells the caller that this id names no variable of the layout, so the value
            // was dropped.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable android.databinding.ObservableField<java.lang.String> Time) {
        // Moves the listener in slot 0 from the old field to the new one, so set calls on the new
        // field reach onFieldChange. A null argument only removes the old listener.
        updateRegistration(0, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that property 131 changed, before the view
        // refresh runs.
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so other ids return false and trigger no rebind.
                return onChangeTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(android.databinding.ObservableField<java.lang.String> TimeObj, int fieldId) {
        // ObservableField.set reports id 0 for a whole-value change, so any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that arrives during
            // the pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeGet = null;
        android.databinding.ObservableField<java.lang.String> time = mTime;

        // After setTime only 0x1 is set, and after invalidateAll only 0x2 is set; the 0x3 mask
        // catches either case. If time is null, timeGet stays null and tv is given null text.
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
