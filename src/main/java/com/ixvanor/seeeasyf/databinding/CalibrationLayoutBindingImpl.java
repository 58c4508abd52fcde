/*
 * Concrete binding for the calibration layout: it locates fifteen id-bearing views plus the root
 * in one pass and hands them to the parent constructor. sViewsWithIds gives each view id a slot in
 * the array that mapBindings fills, with slot 0 holding the root ConstraintLayout. The private
 * constructor then casts each slot to its field type. The binding has no variables or observed
 * fields, so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * flag.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.PTZPositionView;

public class CalibrationLayoutBindingImpl extends CalibrationLayoutBinding {

    /**
     * No included layouts, so mapBindings gets null here and maps only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These numbers fix each view's array slot; R.id.clPointPosition2 maps to 5, so
        // bindings[5] becomes the clPointPosition2 field, and changing a number means changing the
        // matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBack, 1);
        sViewsWithIds.put(R.id.vSet, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.ivPosition1, 4);
        sViewsWithIds.put(R.id.clPointPosition2, 5);
        sViewsWithIds.put(R.id.ivPosition2, 6);
        sViewsWithIds.put(R.id.ivPoint2, 7);
        sViewsWithIds.put(R.id.clPointPosition3, 8);
        sViewsWithIds.put(R.id.ivPosition3, 9);
        sViewsWithIds.put(R.id.ivPoint3, 10);
        sViewsWithIds.put(R.id.gl, 11);
        sViewsWithIds.put(R.id.ivHelp, 12);
        sViewsWithIds.put(R.id.ptz, 13);
        sViewsWithIds.put(R.id.tvAddCalibration, 14);
        sViewsWithIds.put(R.id.tvExitCalibration, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CalibrationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus slots 1 to 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CalibrationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (Guideline) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (PTZPositionView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag on the slot-0 view drops the marker read during mapping; setRootTag
        // then stores this binding on root so the library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets.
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
        // This binding holds no variables; any id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the flags
            // and ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
