/*
 * Concrete binding for time_choice_fragment_layout2 that fills all seven inherited view fields
 * from an array built by mapBindings. It has no variables and no observed fields. executeBindings
 * only clears the dirty flag, so rebinding writes nothing. It keeps no separate root view field;
 * the inherited root field holds slot 0.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class TimeChoiceFragmentLayout2BindingFaImpl extends TimeChoiceFragmentLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6. Slot 0 is the layout's top view, filled by mapBindings.
        sViewsWithIds.put(R.id.gline1, 1);
        sViewsWithIds.put(R.id.cl, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.time_picker, 4);
        sViewsWithIds.put(R.id.v, 5);
        sViewsWithIds.put(R.id.dialog_sure, 6);
    }
    // views

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    public TimeChoiceFragmentLayout2BindingFaImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the top view plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TimeChoiceFragmentLayout2BindingFaImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot given for its id above. For example, dialog_sure was put at 6,
        // so bindings[6] becomes dialogSure, and the top view bindings[0] becomes the root field.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TimePicker) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // this.root is the inherited field (bindings[0]). Plain `root` here is the constructor
        // parameter, which shadows the field.
        this.root.setTag(null);
        // Uses the parameter root, the view passed in.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for invalidate all.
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
            // Returns true for any id and stores nothing, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are registered, so changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag makes hasPendingBindings false. No view is written.
            mDirtyFlags = 0;
        }

    }
}
