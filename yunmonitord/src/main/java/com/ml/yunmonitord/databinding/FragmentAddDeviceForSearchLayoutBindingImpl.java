/*
 * Binds the device-search layout by keeping a 64-bit dirty mask. Bits 0, 1 and 2 belong to the
 * schedule, status and sureshow observable fields, and bit 3 means refresh everything. The setters
 * and field-change callbacks set bits and request a rebind. executeBindings then takes the mask
 * and clears it under the lock. It pushes only the dirty values: the schedule as percent text, the
 * status as text, and the flag as the visibility of the confirm view. All mask reads and writes
 * synchronize on this, so callbacks that arrive during a binding pass are kept for the next pass.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentAddDeviceForSearchLayoutBindingImpl extends FragmentAddDeviceForSearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views at indices 0 to 3 carry binding expressions and are found by their tags. The
        // views listed here have only ids and take indices 4 to 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentAddDeviceForSearchLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeviceForSearchLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the updateRegistration ids 0, 1 and 2 used by the setters.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (com.ml.yunmonitord.view.RadarView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The mapper found these views by their tags, so the tags are cleared once they have been
        // read.
        this.mboundView0.setTag(null);
        this.schedule.setTag(null);
        this.status.setTag(null);
        this.sure.setTag(null);
        setRootTag(root);
        // The first pass must write every bound view, not only the ones whose fields were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is part of each mask tested in executeBindings (0x9, 0xa and 0xc),
                // so this refreshes all three views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work still to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match none of the three variables leave variableSet false, telling the caller
        // this layout has no such variable.
        if (125 == variableId) {
            setSchedule((ObservableField<Integer>) variable);
        }
        else if (34 == variableId) {
            setStatus((ObservableField<String>) variable);
        }
        else if (35 == variableId) {
            setSureshow((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable ObservableField<Integer> Schedule) {
        // Moves the change listener from the old field to the new one, so a later set() on this
        // field reaches onFieldChange with localFieldId 0. A null argument only drops the old
        // listener.
        updateRegistration(0, Schedule);
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules executeBindings.
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setSureshow(@Nullable ObservableField<Boolean> Sureshow) {
        updateRegistration(2, Sureshow);
        this.mSureshow = Sureshow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable ObservableField<String> Status) {
        updateRegistration(1, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSchedule((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSureshow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchedule(ObservableField<Integer> Schedule, int fieldId) {
        // ObservableField reports a change to its value with field id 0. Other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSureshow(ObservableField<Boolean> Sureshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy is taken and the mask is cleared in one locked step. A change that arrives
        // while views are updating sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer scheduleGet = null;
        ObservableField<java.lang.Boolean> sureshow = null;
        ObservableField<java.lang.String> status = null;
        ObservableField<java.lang.Integer> schedule = mSchedule;
        java.lang.String statusGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxScheduleGet = 0;
        int sureshowViewVISIBLESUREVIEWGONE = 0;
        java.lang.String scheduleJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSureshowGet = false;

        if ((dirtyFlags & 0x9L) != 0) {

                // Example: a value of 42 gives the text "42%". A null field or a null value
                // unboxes to 0 and gives "0%".
                if (schedule != null) {
                    // read Schedule.get()
                    scheduleGet = schedule.get();
                }

                // read ViewDataBinding.safeUnbox(Schedule.get())
                androidxDatabindingViewDataBindingSafeUnboxScheduleGet = ViewDataBinding.safeUnbox(scheduleGet);
                // read ViewDataBinding.safeUnbox(Schedule.get()) + '%'
                scheduleJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxScheduleGet) + ("%");
        }
        if ((dirtyFlags & 0xaL) != 0) {

                    status = mStatus;

                // If the status field or its value is null, statusGet stays null and the text view
                // is set to null.
                if (status != null) {
                    // read Status.get()
                    statusGet = status.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                    // A null field or a null value unboxes to false, which hides the view.
                    sureshow = mSureshow;
                    // read ViewDataBinding.safeUnbox(Sureshow != null ? Sureshow.get() : null)
                    androidxDatabindingViewDataBindingSafeUnboxSureshowGet = ViewDataBinding.safeUnbox(sureshow != null ? sureshow.get() : null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSureshowGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(Sureshow != null ? Sureshow.get() : null) ? View.VISIBLE : View.GONE
                    sureshowViewVISIBLESUREVIEWGONE = ((androidxDatabindingViewDataBindingSafeUnboxSureshowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All writes to views come after all reads. Each write is gated by the same mask as its
        // read, so views whose fields did not change are left alone.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.schedule, scheduleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.status, statusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // true gives VISIBLE and false gives GONE, so a hidden confirm view also gives up its
            // layout space.
            this.sure.setVisibility(sureshowViewVISIBLESUREVIEWGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Schedule
        flag 1 (0x2L): Status
        flag 2 (0x4L): Sureshow
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): ViewDataBinding.safeUnbox(Sureshow.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(Sureshow.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
