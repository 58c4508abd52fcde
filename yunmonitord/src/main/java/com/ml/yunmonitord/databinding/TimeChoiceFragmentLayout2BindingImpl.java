/*
 * Maps the views of one layout into the fields of its binding base class, and it has no data
 * variables to bind. The public constructor lets mapBindings collect seven views, and the private
 * one casts each slot to its view type. After that the only state is a dirty-flag word:
 * invalidateAll sets it, and executeBindings clears it under the lock without writing to any view.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class TimeChoiceFragmentLayout2BindingImpl extends TimeChoiceFragmentLayout2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its index in the bindings array. Slot 0 is the root, which the
        // private constructor casts as a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gline1, 1);
        sViewsWithIds.put(R.id.cl, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.time_picker, 4);
        sViewsWithIds.put(R.id.v, 5);
        sViewsWithIds.put(R.id.dialog_sure, 6);
    }

    public TimeChoiceFragmentLayout2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 and the six ids mapped at indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TimeChoiceFragmentLayout2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TimePicker) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the tag the layout placed on the root once its slot is filled; setRootTag then
        // ties the root view to this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind. The field initializer has already run
        // by this point, so this replaces its all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
