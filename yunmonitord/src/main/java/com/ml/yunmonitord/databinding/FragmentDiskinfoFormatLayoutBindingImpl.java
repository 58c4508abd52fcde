/*
 * Connects the disk format layout to three observables: Status and Progress supply text, and
 * ShowProgress switches between a progress state and an idle state. Each setter, or a set on a
 * registered observable, ORs a bit into mDirtyFlags and requests a rebind. The bits are 0x1 for
 * Status, 0x2 for Progress, 0x4 for ShowProgress and 0x8 for a full refresh. executeBindings then
 * snapshots the bits and, mask by mask, reads the changed observables and writes only the affected
 * views. When ShowProgress is true the circle and progress text show, the image in slot 4 is
 * removed and the status text turns grey; when false, each of these flips.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentDiskinfoFormatLayoutBindingImpl extends FragmentDiskinfoFormatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id. The other five slots hold views located by their binding
        // tags.
        sViewsWithIds.put(R.id.title, 5);
    }
    /**
     * All bits are set at construction, so hasPendingBindings reports work before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView4;

    public FragmentDiskinfoFormatLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 circle, 2 progress, 3 status, 4 image, 5 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDiskinfoFormatLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 Status, 1 Progress and 2 ShowProgress, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.ml.yunmonitord.view.CircleProgressView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[5]
            );
        this.circle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // On the first pass every mask matches. With nothing set, both texts get null,
        // ShowProgress counts as false, and the idle state shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside each of the masks 0x9, 0xa and 0xc, so this one bit refreshes
                // all views.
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
        // Unknown variable ids return false and leave the binding unchanged.
        if (34 == variableId) {
            setStatus((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (59 == variableId) {
            setProgress((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (98 == variableId) {
            setShowProgress((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable android.databinding.ObservableField<java.lang.String> Status) {
        // Moves the slot 0 listener to the new observable. Passing null only drops the old one.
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
        updateRegistration(1, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable android.databinding.ObservableField<java.lang.Boolean> ShowProgress) {
        updateRegistration(2, ShowProgress);
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observable's change notice by the slot it was registered in.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProgress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowProgress((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(android.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        // Only whole-value changes (fieldId 0, as sent by ObservableField.set) mark Status dirty
        // and trigger a rebind.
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
    private boolean onChangeShowProgress(android.databinding.ObservableField<java.lang.Boolean> ShowProgress, int fieldId) {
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
            // Clearing inside the lock lets a change made during this pass set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> status = mStatus;
        java.lang.String statusGet = null;
        android.databinding.ObservableField<java.lang.String> progress = mProgress;
        java.lang.String progressGet = null;
        android.databinding.ObservableField<java.lang.Boolean> showProgress = mShowProgress;
        java.lang.Boolean showProgressGet = null;
        boolean showProgressBoolean = false;
        int showProgressViewVISIBLEViewINVISIBLE = 0;
        int showProgressViewVISIBLEViewGONE = 0;
        int showProgressViewGONEViewVISIBLE = 0;
        int showProgressStatusColor = 0;

        // Example: a Status change alone gives 0x1. 0x1 & 0x9 is non-zero, but 0x1 & 0xa and 0x1 &
        // 0xc are 0, so only the status text is read and written.
        if ((dirtyFlags & 0x9L) != 0) {

                if (status != null) {
                    // read Status.get()
                    statusGet = status.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (progress != null) {
                    // read Progress.get()
                    progressGet = progress.get();
                }
        }
        // One boolean drives four outputs here. A null observable or null value unboxes to false,
        // which gives the idle state.
        if ((dirtyFlags & 0xcL) != 0) {



                if (showProgress != null) {
                    // read ShowProgress.get()
                    showProgressGet = showProgress.get();
                }


                // read safeUnbox(ShowProgress.get())
                showProgressBoolean = android.databinding.ViewDataBinding.safeUnbox(showProgressGet);
            if((dirtyFlags & 0xcL) != 0) {
                if(showProgressBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(ShowProgress.get()) ? View.VISIBLE : View.INVISIBLE
                showProgressViewVISIBLEViewINVISIBLE = ((showProgressBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read safeUnbox(ShowProgress.get()) ? View.VISIBLE : View.GONE
                showProgressViewVISIBLEViewGONE = ((showProgressBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // status text is greyed out while the progress is shown
                showProgressStatusColor = ((showProgressBoolean) ? (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)) : (getRoot().getContext().getColor(R.color.font_base_color_new)));
                // read safeUnbox(ShowProgress.get()) ? View.GONE : View.VISIBLE
                showProgressViewGONEViewVISIBLE = ((showProgressBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The circle uses INVISIBLE rather than GONE, so it keeps its space in the layout when
        // idle. The progress text and the image are removed with GONE instead.
        if ((dirtyFlags & 0xcL) != 0) {

            this.circle.setVisibility(showProgressViewVISIBLEViewINVISIBLE);
            this.mboundView4.setVisibility(showProgressViewGONEViewVISIBLE);
            this.progress.setVisibility(showProgressViewVISIBLEViewGONE);
            // Text color follows ShowProgress only. A Status change alone keeps the color from the
            // last ShowProgress pass.
            this.status.setTextColor(showProgressStatusColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null value from an unset Progress observable clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusGet);
        }
    }
}
