/*
 * Binds the main preview layout to a device bean and two observable booleans. The fullscreen flag
 * hides the title bar, and showptz controls the ptzPosition view. Construction maps the root and
 * 31 id'd views into a 32-slot array, passes them to the superclass and calls invalidateAll.
 * Setters and field callbacks record work as bits in mDirtyFlags (0x1 bean, 0x2 fullscreen, 0x4
 * showptz, 0x8 everything) and request a rebind. executeBindings takes and clears those bits under
 * the lock, then updates only the views whose bits are set.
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

public class PreviewLayoutBindingImpl extends PreviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the slot number of each id'd view. Slot 0 is the root, so with 31 ids the highest slot
     * is 31 and mapBindings needs 32 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clarity, 1);
        sViewsWithIds.put(R.id.drive, 2);
        sViewsWithIds.put(R.id.fl, 3);
        sViewsWithIds.put(R.id.focus_add, 4);
        sViewsWithIds.put(R.id.focus_cl, 5);
        sViewsWithIds.put(R.id.focus_reduce, 6);
        sViewsWithIds.put(R.id.focus_tv, 7);
        sViewsWithIds.put(R.id.function_cl, 8);
        sViewsWithIds.put(R.id.gl, 9);
        sViewsWithIds.put(R.id.intercom_radio, 10);
        sViewsWithIds.put(R.id.media_play, 11);
        sViewsWithIds.put(R.id.media_play_layout_loding, 12);
        sViewsWithIds.put(R.id.monitor, 13);
        sViewsWithIds.put(R.id.open_list, 14);
        sViewsWithIds.put(R.id.playback, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.ptz, 17);
        sViewsWithIds.put(R.id.ptz_position, 18);
        sViewsWithIds.put(R.id.shot, 19);
        sViewsWithIds.put(R.id.smart_rlue, 20);
        sViewsWithIds.put(R.id.split_screen, 21);
        sViewsWithIds.put(R.id.talk, 22);
        sViewsWithIds.put(R.id.title, 23);
        sViewsWithIds.put(R.id.tv, 24);
        sViewsWithIds.put(R.id.v2, 25);
        sViewsWithIds.put(R.id.v3, 26);
        sViewsWithIds.put(R.id.video, 27);
        sViewsWithIds.put(R.id.zoom_add, 28);
        sViewsWithIds.put(R.id.zoom_cl, 29);
        sViewsWithIds.put(R.id.zoom_reduce, 30);
        sViewsWithIds.put(R.id.zoom_tv, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 must stay above the largest slot in sViewsWithIds, or reading bindings[31] fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for fullscreen and 1 for showptz; the bean is held
        // without a listener. The casts follow the slot order in sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[1]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[17]
            , (com.ixvanor.seeeasyf.view.PTZPositionView) bindings[18]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[19]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[20]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[21]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[22]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then ties this binding to the root view,
        // and invalidateAll queues the first pass so both visibility rules apply before any
        // variable is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps both masks used in executeBindings (0xa and 0xc), so a full pass
                // refreshes both title and ptzPosition.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable);
        }
        else if (BR.fullscreen == variableId) {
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

    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean) {
        // There is no updateRegistration call here, so changes made inside the bean raise no
        // callback. Only passing a new bean sets bit 0x1 and requests a rebind.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // Moves the slot-0 listener onto the new field so its later set calls reach onFieldChange;
        // a null argument only removes the old listener.
        updateRegistration(0, Fullscreen);
        this.fullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }
    public void setShowptz(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showptz) {
        // Registers the slot-1 listener. The value is stored in the showPtz field declared in the
        // superclass.
        updateRegistration(1, Showptz);
        this.showPtz = Showptz;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showptz);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        // Only BR._all, the id that ObservableField.set notifies with, marks fullscreen dirty.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowptz(androidx.databinding.ObservableField<java.lang.Boolean> Showptz, int fieldId) {
        // Follows the same rule as onChangeFullscreen but marks bit 0x4.
        if (fieldId == BR._all) {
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
            // Copying then zeroing under the lock means a change that lands mid-pass sets new bits
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = this.fullscreen;
        java.lang.Boolean fullscreenGet = null;
        // 0xa means fullscreen (0x2) or full invalidation (0x8). For example, after setShowptz
        // alone the dirty value is 0x4, and 0x4 & 0xa = 0, so the title is not touched.
        if ((dirtyFlags & 0xaL) != 0) {
            if (fullscreen != null) {
                fullscreenGet = fullscreen.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> showptz = this.showPtz;
        java.lang.Boolean showptzGet = null;
        // 0xc means showptz (0x4) or full invalidation (0x8). After invalidateAll, 0x8 & 0xc =
        // 0x8, so this value is read.
        if ((dirtyFlags & 0xcL) != 0) {
            if (showptz != null) {
                showptzGet = showptz.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox maps a null field or a null value to false, so the title stays VISIBLE
            // until fullscreen holds true.
            this.title.setVisibility(ViewDataBinding.safeUnbox(fullscreenGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The default runs the other way here: a null or false showptz hides ptzPosition.
            this.ptzPosition.setVisibility(ViewDataBinding.safeUnbox(showptzGet) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
