/*
 * Keeps the download screen's views in step with four observable fields by registering each one
 * under local ids 0 to 3. Each id is paired with a dirty bit: 0x1 for status, 0x2 for btStr, 0x4
 * for showProgress and 0x8 for progress. Bit 0x10 marks a full refresh. Both the setters and the
 * change callbacks only set bits under the object's lock and ask for a rebind. executeBindings
 * then takes and clears the mask, reads only the fields whose bit or the full-refresh bit is set,
 * and writes only the views that depend on them. The showProgress flag controls the visibility of
 * three views and the status text colour, while each of the other three fields sets one text.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class I8hVideoDownloadLayoutBindingImpl extends I8hVideoDownloadLayoutBinding  {

    /**
     * There are no included sub-layouts, so slots are filled only from view ids and layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 through 25. Slots 0 through 5 hold the root and the five views
        // the binding writes, which are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.cl_timing, 7);
        sViewsWithIds.put(R.id.time1, 8);
        sViewsWithIds.put(R.id.start_tv1, 9);
        sViewsWithIds.put(R.id.start1, 10);
        sViewsWithIds.put(R.id.drop1, 11);
        sViewsWithIds.put(R.id.start2, 12);
        sViewsWithIds.put(R.id.drop2, 13);
        sViewsWithIds.put(R.id.start3, 14);
        sViewsWithIds.put(R.id.im1, 15);
        sViewsWithIds.put(R.id.time2, 16);
        sViewsWithIds.put(R.id.stop_tv1, 17);
        sViewsWithIds.put(R.id.stop1, 18);
        sViewsWithIds.put(R.id.drop3, 19);
        sViewsWithIds.put(R.id.stop2, 20);
        sViewsWithIds.put(R.id.drop4, 21);
        sViewsWithIds.put(R.id.stop3, 22);
        sViewsWithIds.put(R.id.im2, 23);
        sViewsWithIds.put(R.id.cl_progress, 24);
        sViewsWithIds.put(R.id.fl, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hVideoDownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 26 slots, matching the highest slot index, 25, that is used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private I8hVideoDownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one registration slot for each observable field. The
        // argument order must match the base constructor: for example circle comes from slot 1 and
        // tvDownload comes from slot 5.
        super(bindingComponent, root, 4
            , (com.ixvanor.seeeasyf.view.CircleProgressView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on the tagged views after they have been matched to slots,
        // leaving their tag property free for other code.
        this.circle.setTag(null);
        this.ivImg.setTag(null);
        // The root is kept in its own field because the base class exposes no reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.status.setTag(null);
        this.tvDownload.setTag(null);
        // The root is tagged first, then every view is invalidated so that the first pass writes
        // all bound views, even with null fields.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * One bit per field plus 0x10 for a full refresh. The starting value -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, because every group of updates in executeBindings tests a
                // mask that includes it.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any field bit or the refresh bit is still waiting for a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not listed, so callers can tell that the variable is not part
        // of this layout.
        boolean variableSet = true;
        // variable ids: 213 status, 30 btStr, 190 showProgress, 148 progress
        if (213 == variableId) {
            setStatus((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (30 == variableId) {
            setBtStr((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (190 == variableId) {
            setShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (148 == variableId) {
            setProgress((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable androidx.databinding.ObservableField<java.lang.String> Status) {
        // Moves the local field id 0 registration to the new field, so changes on the old field
        // stop triggering rebinds and changes on the new one start. Passing null leaves nothing
        // registered for this id.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            // The mask is updated under the same lock that executeBindings uses to read and clear
            // it, so a set during a binding pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own status property, separately from the view
        // update.
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setBtStr(@Nullable androidx.databinding.ObservableField<java.lang.String> BtStr) {
        updateRegistration(1, BtStr);
        this.mBtStr = BtStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgress) {
        updateRegistration(2, ShowProgress);
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable androidx.databinding.ObservableField<java.lang.String> Progress) {
        updateRegistration(3, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the registration id used by the setters, so case 0 is status, case 1
        // is btStr, case 2 is showProgress and case 3 is progress. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBtStr((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeShowProgress((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeProgress((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtStr(ObservableField<String> BtStr, int fieldId) {
        // ObservableField reports a set() with fieldId 0, meaning the whole value changed. Only
        // that case marks the button text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        // Property-specific notifications leave the mask unchanged and request no rebind.
        return false;
    }
    private boolean onChangeProgress(ObservableField<String> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(ObservableField<Boolean> ShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask in one locked step, so any change arriving during this
            // pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> status = mStatus;
        java.lang.String statusGet = null;
        java.lang.String btStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgress = mShowProgress;
        java.lang.Boolean showProgressGet = null;
        boolean showProgressBool = false;
        int showProgressBoolViewVISIBLEViewGONE = 0;
        int showProgressBoolViewGoneViewVISIBLE = 0;
        java.lang.String progressGet = null;
        androidx.databinding.ObservableField<java.lang.String> btStr = mBtStr;
        androidx.databinding.ObservableField<java.lang.String> progress = mProgress;
        int showProgressBoolInt0Int4 = 0;
        int colorIdBool = 0;

        // Mask 0x11 is status or full refresh. A null field leaves statusGet null, so the status
        // text is set to null.
        if ((dirtyFlags & 0x11L) != 0) {
                if (status != null) {
                    // read Status.get()
                    statusGet = status.get();
                }
        }
        // Mask 0x12 is btStr or full refresh. A null field leaves the button text null.
        if ((dirtyFlags & 0x12L) != 0) {
                if (btStr != null) {
                    // read BtStr.get()
                    btStrGet = btStr.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (progress != null) {
                    // read Progress.get()
                    progressGet = progress.get();
                }
        }
        // Mask 0x14 is showProgress or full refresh. safeUnbox turns a null field or a null value
        // into false, so the screen falls back to image mode.
        if ((dirtyFlags & 0x14L) != 0) {
                if (showProgress != null) {
                    // read ShowProgress.get()
                    showProgressGet = showProgress.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowProgress.get())
                showProgressBool = androidx.databinding.ViewDataBinding.safeUnbox(showProgressGet);
            if((dirtyFlags & 0x14L) != 0) {
                if(showProgressBool) {
                        dirtyFlags |= 0x1540L;
                }
                else {
                        dirtyFlags |= 0xaa0L;
                }
            }

                // circle shown (0) while progress is shown, otherwise invisible (4)
                showProgressBoolInt0Int4 = ((showProgressBool) ? (0) : (4));
                // image hidden while progress is shown
                showProgressBoolViewGoneViewVISIBLE = ((showProgressBool) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // progress text shown only while progress is shown
                showProgressBoolViewVISIBLEViewGONE = ((showProgressBool) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The status text colour also follows the flag. It uses one colour resource in
                // progress mode and another in image mode, both resolved from the root view's
                // context.
                colorIdBool = ((showProgressBool) ? (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
        }

        // For example, setShowProgress with a true value sets bit 0x4, and 0x4 & 0x14 is nonzero.
        // The circle and the progress text then become visible, the image is hidden, and the
        // status colour changes. The texts are untouched unless their own bits are also set.
        if ((dirtyFlags & 0x14L) != 0) {
            this.circle.setVisibility(showProgressBoolInt0Int4);
            this.ivImg.setVisibility(showProgressBoolViewGoneViewVISIBLE);
            this.progress.setVisibility(showProgressBoolViewVISIBLEViewGONE);
            this.status.setTextColor(colorIdBool);
        }
        // Mask 0x18 is progress or full refresh, so a progress update rewrites only this text and
        // leaves the views' visibility as it was.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, progressGet);
        }
        // The status text is written after its colour, which is set above only when the
        // showProgress bits match.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusGet);
        }
        // The button label changes only when btStr changes or on a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, btStrGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): btStr
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): progress
        flag 4 (0x10L): null
        flags 5-12 (0x20L-0x1000L): branches of showProgress
    flag mapping end*/
}
