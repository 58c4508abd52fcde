/*
 * Drives the search-device screen from three observable fields: an Integer shown as a percentage
 * in schedule, a String shown in status, and a Boolean that switches sure between VISIBLE and
 * GONE. Setters and field-change callbacks each set one dirty bit per field, and invalidateAll
 * sets bit 3. executeBindings snapshots and clears those bits under the lock, then updates only
 * the views whose mask matches. The listener slots 0 to 2 used by updateRegistration line up with
 * the cases in onFieldChange and with bits 0x1, 0x2 and 0x4.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class AddDeviceForSearchDeviceLayoutBindingImpl extends AddDeviceForSearchDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views without data expressions are listed here. Slots 1 to 3 (schedule, status,
        // sure) are absent, so mapBindings finds them by their layout binding tags, which the
        // constructor clears afterwards. The 7 slots cover the root plus six views.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddDeviceForSearchDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSearchDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable listener slots, one per field, and it must cover the
        // highest index passed to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (com.ixvanor.seeeasyf.view.RadarView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.schedule.setTag(null);
        this.status.setTag(null);
        this.sure.setTag(null);
        setRootTag(root);
        // Bit 3 is part of every mask in executeBindings, so the first pass writes all three views
        // even before any field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The ids 175, 213 and 220 are the same ones the setters pass to notifyPropertyChanged. An
        // unknown id returns false and the value is ignored, and an object that is not an
        // ObservableField throws ClassCastException.
        if (175 == variableId) {
            setSchedule((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (213 == variableId) {
            setStatus((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (220 == variableId) {
            setSureshow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable androidx.databinding.ObservableField<java.lang.Integer> scheduleData) {
        // Registering before assigning moves the listener from the previous field to the new one,
        // or drops it for null, so later changes to the old field stop marking this binding dirty.
        updateRegistration(0, scheduleData);
        this.scheduleData = scheduleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        // Views are not updated here: requestRebind schedules executeBindings to do it.
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable androidx.databinding.ObservableField<java.lang.String> statusData) {
        updateRegistration(1, statusData);
        this.statusData = statusData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void setSureshow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> sureshowData) {
        updateRegistration(2, sureshowData);
        this.sureshowData = sureshowData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so 0, 1 and 2 select
        // schedule, status and sureshow. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSchedule((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSureshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchedule(androidx.databinding.ObservableField<java.lang.Integer> Schedule, int fieldId) {
        // A fieldId of 0 arrives when the field's whole value changes through set, and any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSureshow(androidx.databinding.ObservableField<java.lang.Boolean> Sureshow, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scheduleInt0 = null;
        java.lang.String statusGetStatus = null;
        androidx.databinding.ObservableField scheduleData = this.scheduleData;
        androidx.databinding.ObservableField statusData = this.statusData;
        java.lang.Boolean sureshowGetSureshow = null;
        androidx.databinding.ObservableField sureshowData = this.sureshowData;
        boolean sureshowGetSureshowInt0 = false;

        // Mask 0x9 is schedule's bit combined with bit 3. For example, setStatus alone leaves 0x2,
        // and since 0x2 & 0x9 is 0, only the status branch runs.
        if ((dirtyFlags & 0x9L) != 0) {
                java.lang.Integer scheduleGetSchedule = null;

                // A null field or a null value unboxes to 0, so the text reads 0%, while a value
                // of 42 gives 42%.
                if (scheduleData != null) {
                    // read schedule.get()
                    scheduleGetSchedule = (java.lang.Integer) scheduleData.get();
                }

                // read (safeUnbox(schedule.get()) + "%")
                scheduleInt0 = (ViewDataBinding.safeUnbox(scheduleGetSchedule)) + ("%");
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (statusData != null) {
                    // read status.get()
                    statusGetStatus = (java.lang.String) statusData.get();
                }
        }
        // safeUnbox turns a null Boolean into false, so a missing field or value hides sure with
        // GONE rather than INVISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                if (sureshowData != null) {
                    // read sureshow.get()
                    sureshowGetSureshow = (java.lang.Boolean) sureshowData.get();
                }

                // read safeUnbox(sureshow.get())
                sureshowGetSureshowInt0 = ViewDataBinding.safeUnbox(sureshowGetSureshow);
            if((dirtyFlags & 0xcL) != 0) {
                if(sureshowGetSureshowInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // what it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schedule, scheduleInt0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusGetStatus);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.sure.setVisibility(sureshowGetSureshowInt0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): status
        flag 2 (0x4L): sureshow
        flag 3 (0x8L): null
        flag 4 (0x10L): sureshow.get() ? VISIBLE : GONE
        flag 5 (0x20L): sureshow.get() ? VISIBLE : GONE
    flag mapping end*/
}
