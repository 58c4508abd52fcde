/*
 * Binds the disk-format screen to three observables: status text, progress text, and a
 * showProgress flag that switches the screen between a progress display and an image. Setters and
 * change callbacks set one dirty bit each and request a rebind. executeBindings takes and clears
 * the bits, reads only the fields whose bit or the full-refresh bit 0x8 is set, and then pushes
 * the values to the views. Registration slots do not follow setter order: slot 0 and bit 0x1 are
 * status, slot 1 and 0x2 are progress, and slot 2 and 0x4 are showProgress.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class I8hDiskFormatLayoutBindingImpl extends I8hDiskFormatLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, at slot 5; slots 0 to 4 (root, circle, progress, status
        // and image) come from tagged views.
        sViewsWithIds.put(R.id.title, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public I8hDiskFormatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private I8hDiskFormatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the three registration slots used by the setters.
        super(bindingComponent, root, 3
                , (com.ixvanor.seeeasyf.view.CircleProgressView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[5]
                );
        this.circle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the full-refresh bit 0x8, so the first pass
        // reads all three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask in executeBindings includes it.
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
        // 148, 190 and 213 are the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (148 == variableId) {
            setProgress((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (190 == variableId) {
            setShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (213 == variableId) {
            setStatus((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable androidx.databinding.ObservableField<java.lang.String> Progress) {
        // Slot 1 pairs with bit 0x2, and onFieldChange routes slot 1 to onChangeProgress.
        updateRegistration(1, Progress);
        this.progressText = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgress) {
        updateRegistration(2, ShowProgress);
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable androidx.databinding.ObservableField<java.lang.String> Status) {
        // Status uses slot 0 and bit 0x1 even though its setter comes last.
        updateRegistration(0, Status);
        this.statusText = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the slot its setter registered, or changes would mark the wrong
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> StatusObj, int fieldId) {
        // Only field id 0, a whole-value change, marks status dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableField<java.lang.String> ProgressObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressObj, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so changes made while the views update set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String StatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> Status = statusText;
        java.lang.String ProgressGet = null;
        androidx.databinding.ObservableField<java.lang.String> Progress = progressText;
        androidx.databinding.ObservableField<java.lang.Boolean> ShowProgress = showProgress;
        java.lang.Boolean ShowProgressGet = null;
        boolean ShowProgressSafeUnbox = false;
        int ShowProgressViewVISIBLEViewINVISIBLE = 0;
        int ShowProgressViewVISIBLEViewGONE = 0;
        int ShowProgressViewGONEViewVISIBLE = 0;
        int ShowProgressStatusTextColor = 0;

        // 0x9 is status or full refresh; a null field leaves the text null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (Status != null) {
                    // read Status.get()
                    StatusGet = Status.get();
                }
        }
        // 0xa is progress or full refresh; a null field leaves the text null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (Progress != null) {
                    // read Progress.get()
                    ProgressGet = Progress.get();
                }
        }
        // 0xc is showProgress or full refresh; a null field or null value unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {

                if (ShowProgress != null) {
                    // read ShowProgress.get()
                    ShowProgressGet = ShowProgress.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowProgress.get())
                ShowProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ShowProgressGet);
            if((dirtyFlags & 0xcL) != 0) {
                if(ShowProgressSafeUnbox) {
                        dirtyFlags |= 0xaa0L;
                }
                else {
                        dirtyFlags |= 0x550L;
                }
            }


                // When true, the circle and the progress text are VISIBLE, the image is GONE and
                // status uses font_base_color_gray_new_second. When false, the circle is INVISIBLE
                // and still takes its space, the progress text is GONE, the image is VISIBLE and
                // status uses font_base_color_new.
                ShowProgressViewVISIBLEViewINVISIBLE = ((ShowProgressSafeUnbox) ? (View.VISIBLE) : (View.INVISIBLE));
                ShowProgressViewVISIBLEViewGONE = ((ShowProgressSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                // Colors are looked up through the root view's context resources on every pass
                // that reaches this branch.
                ShowProgressStatusTextColor = ((ShowProgressSafeUnbox) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
                ShowProgressViewGONEViewVISIBLE = ((ShowProgressSafeUnbox) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.circle.setVisibility(ShowProgressViewVISIBLEViewINVISIBLE);
            this.mboundView4.setVisibility(ShowProgressViewGONEViewVISIBLE);
            this.progress.setVisibility(ShowProgressViewVISIBLEViewGONE);
            this.status.setTextColor(ShowProgressStatusTextColor);
        }
        // Progress text is set even while it is hidden, so it is already current when it is shown.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, ProgressGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, StatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): progress
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): null
    flag mapping end*/
}
