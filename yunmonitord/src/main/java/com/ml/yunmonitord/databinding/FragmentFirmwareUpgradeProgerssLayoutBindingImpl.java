/*
 * Binds two observable string fields, status and progress, to two text views of the
 * firmware-upgrade progress layout and tracks which of them need redrawing in a bitmask. The
 * setters and the field-change callbacks set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then copies the mask and clears it under the lock, and writes only the changed
 * strings into the views. Bit 0x1 stands for status, 0x2 for progress and 0x4 for a full refresh.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentFirmwareUpgradeProgerssLayoutBindingImpl extends FragmentFirmwareUpgradeProgerssLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The circle view has no expression but is looked up by id, which puts it at index 3 of
        // the bindings array; the constructor casts that slot to CircleProgressView.
        sViewsWithIds.put(R.id.circle, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentFirmwareUpgradeProgerssLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots: the root at 0, the progress and status text views
        // at 1 and 2, and the circle at 3. The private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFirmwareUpgradeProgerssLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observed slots, 0 for status and 1 for
        // progress, used with updateRegistration.
        super(bindingComponent, root, 2
            , (com.ml.yunmonitord.view.CircleProgressView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root and the two text views had their tags read while the array was built; resetting
        // them to null leaves no binding marker on those views.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        // setRootTag links the root view back to this binding object, so a later bind on the same
        // view can find it.
        setRootTag(root);
        // Setting the full-refresh bit means the first pass writes both texts even if no variable
        // was ever set, in which case both get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, because 0x4 alone overlaps both test
                // masks, 0x5 and 0x6, and so forces both views to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id for status and 59 the id for progress; the same ids are passed to
        // notifyPropertyChanged. Any other id stores nothing and returns false.
        if (34 == variableId) {
            // The cast is unchecked, so passing an object that is not an ObservableField throws
            // ClassCastException.
            setStatus((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (59 == variableId) {
            setProgress((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable android.databinding.ObservableField<java.lang.String> Status) {
        // updateRegistration moves slot 0's change listener from the previous field to this one,
        // so later set() calls on it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable android.databinding.ObservableField<java.lang.String> Progress) {
        // Slot 1 is used here, keeping the progress listener apart from the status listener in
        // slot 0.
        updateRegistration(1, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for status, 1 for progress. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProgress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        // fieldId 0 means the whole value of the field changed. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(android.databinding.ObservableField<java.lang.String> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> status = mStatus;
        android.databinding.ObservableField<java.lang.String> progress = mProgress;
        java.lang.String statusGet = null;
        java.lang.String progressGet = null;

        // 0x5 is the status bit together with the full-refresh bit. After only setProgress,
        // dirtyFlags is 0x2; 0x2 & 0x5 = 0, so status is neither read nor rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                    // If no field was set, statusGet stays null and the view's text is set to
                    // null.
                    if (status != null) {
                        // read status.get()
                        statusGet = status.get();
                    }
        }
        // 0x6 is the progress bit together with the full-refresh bit. For example, 0x2 & 0x6 =
        // 0x2, so progress is read.
        if ((dirtyFlags & 0x6L) != 0) {



                    if (progress != null) {
                        // read progress.get()
                        progressGet = progress.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): progress
        flag 2 (0x4L): null
    flag mapping end*/
}
