/*
 * Fills in the day-layout binding by placing mapped views into slots. It watches one
 * ObservableField<Integer> that controls whether an image view is shown. setWeek and value changes
 * only set dirty bits and schedule a rebind. executeBindings later reads the value, unboxes null
 * to 0, asks ShareWeekAndContentUtils.hasAlldayBoolean, and sets the image view to VISIBLE or
 * GONE. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class ShareDeviceForDayLayoutBindingImpl extends ShareDeviceForDayLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Id-to-slot map for views found by id; slots 0 (root) and 1 (image view) are located through
     * binding tags and so are not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.select_all_time, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ShareDeviceForDayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 through 7, the highest being the frame layout at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForDayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, reserved for the week field.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the image visibility is set even before setWeek; a null week
        // unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x2, tested together with 0x1 through the 0x3 mask in
                // executeBindings.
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
        // Only variable id 260 is handled; other ids return false, and a non-ObservableField
        // argument throws ClassCastException at the cast.
        if (260 == variableId) {
            setWeek((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeek(@Nullable ObservableField<Integer> Week) {
        // Rebinds the slot-0 listener from the old field to the new one, or just removes it when
        // Week is null.
        updateRegistration(0, Week);
        this.mWeek = Week;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding under id 260, then requests a deferred
        // rebind.
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeek((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 comes from an ObservableField value change; it sets 0x1 and returns true so a
     * rebind is scheduled, and other ids return false.
     */
    private boolean onChangeWeek(ObservableField<Integer> WeekObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset the flags atomically so updates during this pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField week = mWeek;
        java.lang.Integer weekGet = null;
        boolean PermissionUtilsHasStartEndPermissionBooleanWeekGetJavaLangInteger = false;
        int PermissionUtilsHasStartEndPermissionBooleanWeekGetJavaLangIntegerViewGONEMboundView1Int = 0;
        int androidxDatabindingViewDataBindingSafeUnboxWeekGet = 0;

        // Nothing is recomputed unless the week field changed (0x1) or a full refresh was
        // requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null field or null value leaves weekGet null, and safeUnbox then yields 0.
                if (week != null) {
                    // read week.get()
                    weekGet = (java.lang.Integer) week.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(week.get())
                androidxDatabindingViewDataBindingSafeUnboxWeekGet = androidx.databinding.ViewDataBinding.safeUnbox(weekGet);
                // read com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils.hasAlldayBoolean(androidx.databinding.ViewDataBinding.safeUnbox(week.get()))
                PermissionUtilsHasStartEndPermissionBooleanWeekGetJavaLangInteger = com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils.hasAlldayBoolean(androidxDatabindingViewDataBindingSafeUnboxWeekGet);
            if((dirtyFlags & 0x3L) != 0) {
                if(PermissionUtilsHasStartEndPermissionBooleanWeekGetJavaLangInteger) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ShareWeekAndContentUtils.hasAlldayBoolean(...) ? View.VISIBLE : View.GONE
                PermissionUtilsHasStartEndPermissionBooleanWeekGetJavaLangIntegerViewGONEMboundView1Int = ((PermissionUtilsHasStartEndPermissionBooleanWeekGetJavaLangInteger) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // VISIBLE when hasAlldayBoolean is true, GONE otherwise. GONE also removes the image
            // from layout, so surrounding constraints may shift; for example, a value of 0 hides
            // the view exactly when hasAlldayBoolean(0) is false.
            this.mboundView1.setVisibility(PermissionUtilsHasStartEndPermissionBooleanWeekGetJavaLangIntegerViewGONEMboundView1Int);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
