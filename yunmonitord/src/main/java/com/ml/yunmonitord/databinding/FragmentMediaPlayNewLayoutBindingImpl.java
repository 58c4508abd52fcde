/*
 * Implements the media play layout binding, mapping 21 views and driving the visibility of four of
 * them from three variables. setFullscreen, setShowptz and setBean store a variable, register to
 * observe it under local ids 0–2, set dirty bits 0x1, 0x2 or 0x4, and request a rebind. When an
 * observed holder later changes, onFieldChange sets the same bit. Bit 0x8 marks a full rebind, and
 * every group mask includes it. executeBindings takes the dirty bits and clears them, recomputes
 * only the visibilities whose bits are set, and applies them to the drive icon, the title, a Group
 * and the PTZ position view.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.Utils;

public class FragmentMediaPlayNewLayoutBindingImpl extends FragmentMediaPlayNewLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5–20 are found by id; slots 0–4 are the root, title, Group, drive and PTZ
        // position view, which the constructor reads as bindings[0] to bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.open_list, 16);
        sViewsWithIds.put(R.id.fl, 17);
        sViewsWithIds.put(R.id.media_play_layout_loding, 18);
        sViewsWithIds.put(R.id.progress, 19);
        sViewsWithIds.put(R.id.tv, 20);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.constraint.Group mboundView2;

    public FragmentMediaPlayNewLayoutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indexes 0–20, the highest one mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMediaPlayNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are fullscreen, showptz and bean, in the order of the ids 0, 1 and 2
        // passed to updateRegistration.
        super(bindingComponent, root, 3
            , (com.ml.yunmonitord.view.IconTextView) bindings[12]
            , (com.ml.yunmonitord.view.IconTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (com.ml.yunmonitord.view.IconTextView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.ml.yunmonitord.view.IconTextView) bindings[14]
            , (android.widget.ProgressBar) bindings[19]
            , (com.ml.yunmonitord.view.IconTextView) bindings[15]
            , (com.ml.yunmonitord.view.PTZPositionView) bindings[4]
            , (com.ml.yunmonitord.view.IconTextView) bindings[8]
            , (com.ml.yunmonitord.view.IconTextView) bindings[13]
            , (com.ml.yunmonitord.view.IconTextView) bindings[10]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (com.ml.yunmonitord.view.IconTextView) bindings[9]
            );
        // Tags are cleared on the five views that the binding itself updates or that serve as the
        // root.
        this.drive.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The Group in slot 2 is hidden together with the title when fullscreen is true.
        this.mboundView2 = (android.support.constraint.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.ptzPosition.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with just 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is ANDed into every mask (0x9, 0xa, 0xc), so a full rebind recomputes all
                // three visibilities; for example 0x8 & 0xa = 0x8, which is non-zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id leaves everything unchanged and returns false.
        boolean variableSet = true;
        // 26: fullscreen, 117: showptz, 73: bean
        if (26 == variableId) {
            setFullscreen((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (117 == variableId) {
            setShowptz((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (73 == variableId) {
            setBean((com.ml.yunmonitord.model.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullscreen(@Nullable android.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // Stops observing the previous holder and starts observing the new one under local id 0,
        // so its later changes reach onFieldChange case 0. A null argument just removes the
        // observer.
        updateRegistration(0, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so the pending pass cannot
            // miss it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding's own bindable properties, separately from the
        // view update.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setShowptz(@Nullable android.databinding.ObservableField<java.lang.Boolean> Showptz) {
        // Registered under local id 1, matching case 1 in onFieldChange.
        updateRegistration(1, Showptz);
        this.mShowptz = Showptz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Bean) {
        // Registered under local id 2, matching case 2 in onFieldChange.
        updateRegistration(2, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowptz((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBean((com.ml.yunmonitord.model.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreen(android.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change reported with any non-zero field id leaves the flags untouched and returns
        // false, so no rebind follows.
        return false;
    }
    private boolean onChangeShowptz(android.databinding.ObservableField<java.lang.Boolean> Showptz, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ml.yunmonitord.model.DeviceInfoBean Bean, int fieldId) {
        // Only a change with field id 0 marks bit 0x4; specific property ids raised by the bean do
        // not trigger a rebind here.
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
            // Copying and zeroing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean fullscreenGet = null;
        // The variables are read into locals once, so the values used stay fixed for the rest of
        // this pass.
        ObservableField<Boolean> fullscreen = mFullscreen;
        int fullscreenViewGONEViewVISIBLE = 0;
        ObservableField<Boolean> showptz = mShowptz;
        int showptzViewVISIBLEViewGONE = 0;
        DeviceInfoBean bean = mBean;
        int beanIsShowDriveViewVISIBLEViewGONE = 0;
        boolean fullscreenBoolean = false;
        Boolean showptzGet = null;
        boolean showptzBoolean = false;
        boolean beanIsShowDriveBean = false;

        // 0x9 is the fullscreen bit plus the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null holder, fullscreenGet stays null and safeUnbox gives false, so the
                // title and Group stay VISIBLE.
                if (fullscreen != null) {
                    // read fullscreen.get()
                    fullscreenGet = fullscreen.get();
                }


                // read ViewDataBinding.safeUnbox(fullscreen.get())
                fullscreenBoolean = ViewDataBinding.safeUnbox(fullscreenGet);
            if((dirtyFlags & 0x9L) != 0) {
                if(fullscreenBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(fullscreen.get()) ? View.GONE : View.VISIBLE
                fullscreenViewGONEViewVISIBLE = ((fullscreenBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xa is the showptz bit plus the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {


                if (showptz != null) {
                    // read showptz.get()
                    showptzGet = showptz.get();
                }


                // read ViewDataBinding.safeUnbox(showptz.get())
                showptzBoolean = ViewDataBinding.safeUnbox(showptzGet);
            if((dirtyFlags & 0xaL) != 0) {
                if(showptzBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewDataBinding.safeUnbox(showptz.get()) ? View.VISIBLE : View.GONE
                showptzViewVISIBLEViewGONE = ((showptzBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is the bean bit plus the full-rebind bit; the bean is passed to Utils.isShowDrive
        // even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {

                // read Utils.isShowDrive(bean)
                beanIsShowDriveBean = Utils.isShowDrive(bean);
            if((dirtyFlags & 0xcL) != 0) {
                if(beanIsShowDriveBean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read Utils.isShowDrive(bean) ? View.VISIBLE : View.GONE
                beanIsShowDriveViewVISIBLEViewGONE = ((beanIsShowDriveBean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The drive icon is touched only when the bean changed or on a full rebind, so a
            // fullscreen toggle leaves it alone.
            this.drive.setVisibility(beanIsShowDriveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The Group and the title share one value, so both hide or show together.
            this.mboundView2.setVisibility(fullscreenViewGONEViewVISIBLE);
            this.title.setVisibility(fullscreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: after setShowptz with a holder later set to false, bit 0x2 passes the 0xa
            // mask and this sets View.GONE.
            this.ptzPosition.setVisibility(showptzViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullscreen
        flag 1 (0x2L): showptz
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flag 4 (0x10L): fullscreen.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): fullscreen.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): Utils.isShowDrive(bean) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): Utils.isShowDrive(bean) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): showptz.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): showptz.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
