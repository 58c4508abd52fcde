/*
 * Shows two observable strings, status and progress, in the progress layout's two text views. Each
 * setter registers its field, marks its own dirty bit and requests a rebind; a change reported
 * later by a registered field sets the same bit. executeBindings takes and clears the bits under
 * the object's lock, reads only the fields whose bit or the invalidate-all bit is set, and writes
 * the matching views. The circle view is mapped and passed to the superclass but is not bound
 * here.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class UpdateFirmwareProgerssLayoutBindingImpl extends UpdateFirmwareProgerssLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the circle is found by id, at slot 3. Slots 1 and 2 are the progress and status
        // text views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.circle, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpdateFirmwareProgerssLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root at 0, progress at 1, status at 2 and the circle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UpdateFirmwareProgerssLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order circle, progress, status, so the array is
        // read out of order as 3, 1, 2.
        super(bindingComponent, root, 2
            , (com.ixvanor.seeeasyf.view.CircleProgressView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone enables both branches in executeBindings, because masks 0x5 and
                // 0x6 each include it.
                mDirtyFlags = 0x4L;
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
        // Id 213 goes to setStatus and 148 to setProgress; any other id returns false.
        if (213 == variableId) {
            setStatus((androidx.databinding.ObservableField) variable);
        }
        else if (148 == variableId) {
            setProgress((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable androidx.databinding.ObservableField<java.lang.String> status) {
        // Status uses local id 0 and dirty bit 0x1, while progress uses local id 1 and bit 0x2,
        // the reverse of their slots in the view array.
        updateRegistration(0, status);
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable androidx.databinding.ObservableField<java.lang.String> progress) {
        updateRegistration(1, progress);
        this.mProgress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the id given to updateRegistration: 0 for status and 1 for
                // progress.
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> status, int fieldId) {
        // Only fieldId 0 counts as a change to the value; any other id returns false without
        // touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableField<java.lang.String> progress, int fieldId) {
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
            // Reading and clearing the flags together under the lock means a change during this
            // pass sets new bits rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField status = mStatus;
        androidx.databinding.ObservableField progress = mProgress;
        java.lang.String statusGet = null;
        java.lang.String progressGet = null;

        // 0x5 is 0x1 | 0x4. For example, dirtyFlags 0x2 gives 0x2 & 0x5 = 0, so status is not read
        // and its text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // read status != null ? status.get() : null
                statusGet = (status) != (null) ? (java.lang.String) status.get() : null;
        }
        // 0x6 is 0x2 | 0x4, so progress is read when it changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                // read progress != null ? progress.get() : null
                progressGet = (progress) != (null) ? (java.lang.String) progress.get() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The value goes to the view unchanged, with no label added, unlike the version texts
            // in the update-info binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same mask as the read of statusGet, so the text is written only when it was
            // read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): progress
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
