/*
 * Binds the gun-ball preview layout to two observable boolean flags. The fullscreen flag hides the
 * title bar, and showPtz shows or hides the clPtz panel. The constructor maps the inflated view
 * tree into an array by view id, hands those views to the superclass, and schedules a first full
 * pass with invalidateAll. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object lock and touches only
 * the views whose inputs changed; bit 0x1 tracks fullscreen, 0x2 tracks showPtz and 0x4 forces
 * both.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class PreviewGunBallLayoutBindingImpl extends PreviewGunBallLayoutBinding {

    /**
     * There are no included sub-layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the 24 ids fill
     * slots 1 to 24 and the array needs 25 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.calibration, 2);
        sViewsWithIds.put(R.id.cl_ptz, 3);
        sViewsWithIds.put(R.id.clarity, 4);
        sViewsWithIds.put(R.id.drive, 5);
        sViewsWithIds.put(R.id.fl, 6);
        sViewsWithIds.put(R.id.focus_add, 7);
        sViewsWithIds.put(R.id.focus_reduce, 8);
        sViewsWithIds.put(R.id.gl, 9);
        sViewsWithIds.put(R.id.gl2, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.media_play, 12);
        sViewsWithIds.put(R.id.media_play_layout_loding, 13);
        sViewsWithIds.put(R.id.monitor, 14);
        sViewsWithIds.put(R.id.open_list, 15);
        sViewsWithIds.put(R.id.playback, 16);
        sViewsWithIds.put(R.id.ptz, 17);
        sViewsWithIds.put(R.id.ptz_position, 18);
        sViewsWithIds.put(R.id.shot, 19);
        sViewsWithIds.put(R.id.smart_rlue, 20);
        sViewsWithIds.put(R.id.talk, 21);
        sViewsWithIds.put(R.id.video, 22);
        sViewsWithIds.put(R.id.zoom_add, 23);
        sViewsWithIds.put(R.id.zoom_reduce, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PreviewGunBallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 passed here must stay one above the highest slot in sViewsWithIds, or the read of
        // bindings[24] fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PreviewGunBallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: fullscreen uses slot 0 and showPtz uses slot 1,
        // the same numbers used by updateRegistration and onFieldChange. The casts below follow
        // the slot order in sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[1]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[4]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[16]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[17]
            , (com.ixvanor.seeeasyf.view.PTZPositionView) bindings[18]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[19]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[20]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[21]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapping is done. setRootTag then ties this binding to
        // the root view, and invalidateAll queues the first pass so both visibilities are set
        // before any variable is supplied.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone overlaps both masks in executeBindings
                // (0x5 and 0x6), so every view update runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fullscreen == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.showPtz == variableId) {
            setShowPtz((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // Moves the slot-0 listener from the previous field to the new one, so later set calls on
        // this field reach onFieldChange; a null argument only drops the listener.
        updateRegistration(0, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            // OR keeps any bits already pending for showPtz or for a full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }
    /**
     * Mirrors setFullscreen, but uses slot 1 and bit 0x2.
     */
    public void setShowPtz(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPtz) {
        updateRegistration(1, ShowPtz);
        this.mShowPtz = ShowPtz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showPtz);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowPtz((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        // ObservableField.set notifies with BR._all, so that id alone marks the field dirty.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPtz(androidx.databinding.ObservableField<java.lang.Boolean> ShowPtz, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copies and resets the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = this.mFullscreen;
        java.lang.Boolean fullscreenGet = null;
        // 0x5 means fullscreen (0x1) or full invalidation (0x4). For example, after only
        // setShowPtz the dirty value is 0x2, and 0x2 & 0x5 = 0, so fullscreen is not read and the
        // title is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (fullscreen != null) {
                fullscreenGet = fullscreen.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> showPtz = this.mShowPtz;
        java.lang.Boolean showPtzGet = null;
        // 0x6 means showPtz (0x2) or full invalidation (0x4). After invalidateAll, 0x4 & 0x6 =
        // 0x4, so this value is read as well.
        if ((dirtyFlags & 0x6L) != 0) {
            if (showPtz != null) {
                showPtzGet = showPtz.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null field or a null value into false, so without a fullscreen
            // value the title stays VISIBLE.
            this.title.setVisibility(ViewDataBinding.safeUnbox(fullscreenGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The default runs the other way here: a null or false showPtz leaves clPtz GONE, and
            // only true shows it.
            this.clPtz.setVisibility(ViewDataBinding.safeUnbox(showPtzGet) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
