/*
 * Concrete binding for the preview layout that sets view visibility from the two observable
 * variables. Each setter registers its field in a listener slot, sets a dirty bit and requests a
 * rebind; a later change to a registered ObservableField sets the same bit through onFieldChange.
 * executeBindings copies and clears mDirtyFlags under the object lock, then reads only the fields
 * whose bit, or the invalidate-all bit 0x4, is set. Fullscreen hides title and rvOperation, and
 * showptz shows ptzPosition.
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

public class I8hPreviewLayoutBindingImpl extends I8hPreviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each layout view id to its slot in the bindings array. Slot 0 is the root, which is
        // taken separately as mboundView0.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.gl, 3);
        sViewsWithIds.put(R.id.media_play, 4);
        sViewsWithIds.put(R.id.media_play_layout_loding, 5);
        sViewsWithIds.put(R.id.open_list, 6);
        sViewsWithIds.put(R.id.ptz_position, 7);
        sViewsWithIds.put(R.id.rv_operation, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight id-mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private I8hPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves listener slots 0 (fullscreen) and 1 (showptz), the same ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ixvanor.seeeasyf.view.PTZPositionView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first executeBindings applies every expression, even while both
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x4 alone already passes the 0x5 and 0x6 masks
                // in executeBindings.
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
        if (BR.fullscreen == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.showptz == variableId) {
            setShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // Moves the slot-0 listener from any previous field to this one, so later set calls on the
        // new field mark bit 0x1.
        updateRegistration(0, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }
    public void setShowptz(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showptz) {
        updateRegistration(1, Showptz);
        this.mShowptz = Showptz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showptz);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id an ObservableField reports when its value is set, marks bit 0x1 and
     * returns true. Any other id is ignored.
     */
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowptz(androidx.databinding.ObservableField<java.lang.Boolean> Showptz, int fieldId) {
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
            // Snapshots and clears the flags under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = this.mFullscreen;
        java.lang.Boolean fullscreenGet = null;
        // 0x5 means fullscreen (0x1) or invalidate-all (0x4). For example, after only setShowptz
        // the flags are 0x2, and 0x2 & 0x5 is 0, so title and rvOperation keep their current
        // visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            if (fullscreen != null) {
                fullscreenGet = fullscreen.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> showptz = this.mShowptz;
        java.lang.Boolean showptzGet = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (showptz != null) {
                showptzGet = showptz.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null field or a null value into false, so with no fullscreen value
            // the title stays VISIBLE.
            this.title.setVisibility(ViewDataBinding.safeUnbox(fullscreenGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rvOperation.setVisibility(ViewDataBinding.safeUnbox(fullscreenGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The opposite of the fullscreen rule: ptzPosition is shown only when showptz holds
            // true, so null leaves it GONE.
            this.ptzPosition.setVisibility(ViewDataBinding.safeUnbox(showptzGet) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
