/*
 * Drives a select-all image mark from an observable integer of day bits, in a layout that also
 * holds a title, a list, two plain views and a frame. setWeek registers the field in slot 0 and
 * sets dirty bit 0x1. A later set on that field reaches onFieldChange, which sets the same bit,
 * and executeBindings then recomputes the mark once per pass. invalidateAll uses bit 0x2, and both
 * bits fall under the 0x3 mask, so either cause rereads week.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

/**
 * The "all days" mark is checked when week holds all seven day bits (127).
 */
public class FragmentShareNewTimeLayoutBindingImpl extends FragmentShareNewTimeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 to 7 are found by id. The root at 0 and the mark image at 1 come from their
        // binding tags, which is why index 1 does not appear here.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.select_all_time, 3);
        sViewsWithIds.put(R.id.v1, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.v2, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): week
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public FragmentShareNewTimeLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShareNewTimeLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed slot holds week. Arguments follow the base constructor's order, not
        // index order: frame 7, list 5, select row 3, title 2, v1 4, v2 6.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs the first pass with bit 0x2, which paints the mark even if week is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 96 is the id this binding maps to setWeek. Any other id returns false.
        if (96 == variableId) {
            setWeek((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeek(@Nullable android.databinding.ObservableField<java.lang.Integer> Week) {
        // Moves the slot-0 listener from the old field to Week, so only the current field's
        // changes reach onChangeWeek. A null Week just drops the listener.
        updateRegistration(0, Week);
        this.mWeek = Week;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the week variable itself was replaced.
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeek((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeek(android.databinding.ObservableField<java.lang.Integer> Week, int fieldId) {
        // 0 is BR._all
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer weekGet = null;
        boolean allDays = false;
        android.databinding.ObservableField<java.lang.Integer> week = mWeek;

        // With no field set, weekGet stays null and safeUnbox turns it into 0, so the mark shows
        // unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
                if (week != null) {
                    // read week.get()
                    weekGet = week.get();
                }
                // read (safeUnbox(week.get()) & 127) == 127
                allDays = (android.databinding.ViewDataBinding.safeUnbox(weekGet) & 127) == 127;
        }
        // Examples: week 127 or 255 gives 127 after the mask and a checked mark. Week 126 gives
        // 126 and an unchecked mark, because one day bit is clear.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(allDays ? R.mipmap.check_true : R.mipmap.check_false);
        }
    }
}
