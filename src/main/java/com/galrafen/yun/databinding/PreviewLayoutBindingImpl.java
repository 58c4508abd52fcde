/*
 * Implements the preview layout binding by mapping the inflated views into an array, handing them
 * to the parent constructor, and turning the three bound variables into visibility for four views.
 * Each setter or observed change sets one bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the instance lock, then updates only the
 * views whose inputs changed. Full screen hides the title and a Group of views, showptz shows the
 * PTZ position view, and the bean decides whether the drive button appears. Listener slots 0, 1
 * and 2 belong to fullscreen, showptz and bean in registration, onFieldChange and the dirty bits
 * alike.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class PreviewLayoutBindingImpl extends PreviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slots 0 to 4 are not listed
        // here: they hold the root, title, Group, drive and PTZ position views, which the
        // constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_play, 5);
        sViewsWithIds.put(R.id.gl, 6);
        sViewsWithIds.put(R.id.function_cl, 7);
        sViewsWithIds.put(R.id.shot, 8);
        sViewsWithIds.put(R.id.video, 9);
        sViewsWithIds.put(R.id.talk, 10);
        sViewsWithIds.put(R.id.monitor, 11);
        sViewsWithIds.put(R.id.clarity, 12);
        sViewsWithIds.put(R.id.split_screen, 13);
        sViewsWithIds.put(R.id.playback, 14);
        sViewsWithIds.put(R.id.ptz, 15);
        sViewsWithIds.put(R.id.smart_rlue, 16);
        sViewsWithIds.put(R.id.open_list, 17);
        sViewsWithIds.put(R.id.fl, 18);
        sViewsWithIds.put(R.id.media_play_layout_loding, 19);
        sViewsWithIds.put(R.id.progress, 20);
        sViewsWithIds.put(R.id.tv, 21);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // 0x1 fullscreen, 0x2 showptz, 0x4 bean, 0x8 full rebind
    private long mDirtyFlags = -1L;

    /**
     * 22 is the size of the view array, one more than the highest slot used, which is 21.
     */
    public PreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each index passed here must match the slot recorded for that view, otherwise the cast
        // fails with ClassCastException or the wrong widget lands in a field. The 3 is the number
        // of observable variables, matching listener slots 0 to 2 used by the setters.
        super(bindingComponent, root, 3
                , (com.galrafen.yun.view.IconTextView) bindings[12]
                , (com.galrafen.yun.view.IconTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.galrafen.yun.view.IconTextView) bindings[11]
                , (android.widget.ImageView) bindings[17]
                , (com.galrafen.yun.view.IconTextView) bindings[14]
                , (android.widget.ProgressBar) bindings[20]
                , (com.galrafen.yun.view.IconTextView) bindings[15]
                , (com.galrafen.yun.view.PTZPositionView) bindings[4]
                , (com.galrafen.yun.view.IconTextView) bindings[8]
                , (com.galrafen.yun.view.IconTextView) bindings[16]
                , (com.galrafen.yun.view.IconTextView) bindings[13]
                , (com.galrafen.yun.view.IconTextView) bindings[10]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[1]
                , (android.widget.TextView) bindings[21]
                , (com.galrafen.yun.view.IconTextView) bindings[9]
        );
        // The tags on bound views are cleared once they are mapped. setRootTag then links the root
        // view to this binding so the binding can later be looked up from it.
        this.drive.setTag(null);
        this.mboundView0 =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.ptzPosition.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view reflects the current values, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, replacing any pending variable bits. Nothing is
                // lost, because 0x8 is in every mask that executeBindings tests, so all views
                // refresh.
                this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 31, 154 and 96 route to fullscreen, showptz and bean, the
        // same ids the setters pass to notifyPropertyChanged. Any other id leaves state untouched
        // and returns false. A value of the wrong class makes the cast throw ClassCastException.
        if (31 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (154 == variableId) {
            setShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (96 == variableId) {
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // Moves the slot 0 listener to the new ObservableField, so its later set calls reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Fullscreen);
        this.fullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setShowptz(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showptz) {
        // Follows the same pattern as setFullscreen, using listener slot 1 and dirty bit 0x2.
        updateRegistration(1, Showptz);
        this.showptz = Showptz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // Uses listener slot 2 and dirty bit 0x4. Because the bean itself is observed, its own
        // change notifications also mark the drive visibility dirty.
        updateRegistration(2, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its listener slot. Returning true tells
        // the base class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports when set, marks the
        // bit. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowptz(androidx.databinding.ObservableField<java.lang.Boolean> Showptz, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        // A bean notification for a specific nonzero property id returns false and leaves the
        // drive visibility as it is. Only a whole-object notification marks bit 0x4.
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
        // Copying and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals and those values are used for the whole pass.
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = this.fullscreen;
        androidx.databinding.ObservableField<java.lang.Boolean> showptz = this.showptz;
        com.galrafen.yun.bean.DeviceInfoBean bean = this.bean;
        int fullscreenVisibility = 0;
        int showptzVisibility = 0;
        int driveVisibility = 0;
        // 0x9 means fullscreen (0x1) or a full rebind (0x8). The other masks work the same way:
        // 0xa for showptz and 0xc for bean.
        if((dirtyFlags & 0x9L) != 0) {
            // A null holder or a null value unboxes to false, so the title and Group stay visible
            // until fullscreen holds true.
            boolean fullscreenValue = androidx.databinding.ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.get() : null);
            if((dirtyFlags & 0x9L) != 0) {
                if(fullscreenValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, fullscreen true gives 8 and hides
            // the title and the Group, while false gives 0.
            fullscreenVisibility = ((fullscreenValue) ? (8) : (0));
        }
        if((dirtyFlags & 0xaL) != 0) {
            boolean showptzValue = androidx.databinding.ViewDataBinding.safeUnbox(showptz != null ? showptz.get() : null);
            if((dirtyFlags & 0xaL) != 0) {
                if(showptzValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The mapping is inverted here: showptz true gives 0 and shows the PTZ position view,
            // while false or null gives 8 and removes it.
            showptzVisibility = ((showptzValue) ? (0) : (8));
        }
        if((dirtyFlags & 0xcL) != 0) {
            // The bean is passed as is, possibly null, and Utils.isShowDrive alone decides the
            // result.
            boolean showDrive = com.galrafen.yun.util.Utils.isShowDrive(bean);
            if((dirtyFlags & 0xcL) != 0) {
                if(showDrive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            driveVisibility = ((showDrive) ? (0) : (8));
        }
        // Views are touched only when their mask matches. For example, a change to showptz alone
        // (flags 0x2) updates just the PTZ position view and leaves the drive, title and Group as
        // they were.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.drive.setVisibility(driveVisibility);
        }
        // The title and the Group always share one visibility.
        if ((dirtyFlags & 0x9L) != 0) {
                    this.mboundView2.setVisibility(fullscreenVisibility);
                    this.title.setVisibility(fullscreenVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    this.ptzPosition.setVisibility(showptzVisibility);
        }
    }
}
