/*
 * Pushes eight inputs onto a playback screen layout: seven ObservableFields and a DeviceInfoBean.
 * Each setter registers its input in a listener slot, ORs that slot's bit into mDirtyFlags and
 * requests a rebind. onFieldChange sets the same bit when a registered input reports a change.
 * executeBindings takes the pending mask under the lock, recomputes only the values whose input
 * bits are set, and writes those values to views, with the 0x100 bit from invalidateAll forcing a
 * full pass. Several outputs chain inputs: the landscape controls need fullscreen and
 * landfunction, and the landscape PTZ button also needs ptzShow.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.PTZPositionView2;

public class MediaPlayNewGunBallLayoutBindingImpl extends MediaPlayNewGunBallLayoutBinding {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that no expression writes to onto binding slots 16–31, so
        // mapBindings can place them in the array after the bound views in slots 0–15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.full_screen, 18);
        sViewsWithIds.put(R.id.tvRemind, 19);
        sViewsWithIds.put(R.id.media_play_cl, 20);
        sViewsWithIds.put(R.id.video_cl, 21);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 22);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 23);
        sViewsWithIds.put(R.id.llBallMove, 24);
        sViewsWithIds.put(R.id.ivBallMove, 25);
        sViewsWithIds.put(R.id.ptz_l, 26);
        sViewsWithIds.put(R.id.clarity_l, 27);
        sViewsWithIds.put(R.id.video_l, 28);
        sViewsWithIds.put(R.id.shot_l, 29);
        sViewsWithIds.put(R.id.monitor_l, 30);
        sViewsWithIds.put(R.id.talk_l, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root of a group whose visibility follows landscapeVisibility, together with landscapeBack.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * Group shown or hidden by PlayLayoutUtils.isShowDrive.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Receives the formatted network speed text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public MediaPlayNewGunBallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 array slots cover the 16 bound views (0–15) plus the 16 id-only views (16–31) listed
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewGunBallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable listener slots, matching slots 0–7 used by
        // updateRegistration. The casts must stay in the order the superclass constructor declares
        // its view parameters.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (PTZPositionView2) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (NewMediaPlayLayout) bindings[22]
            , (NewMediaPlayLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each view the binding writes to has its tag cleared once it is held in a field.
        this.bottomCl.setTag(null);
        this.flow.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.operator.setTag(null);
        this.picInPicL.setTag(null);
        this.picInPicL2.setTag(null);
        this.showshot.setTag(null);
        this.signal.setTag(null);
        this.topCl.setTag(null);
        this.tv.setTag(null);
        this.yunService.setTag(null);
        // Associates the root view with this binding before the first rebind is requested.
        setRootTag(root);
        // Starts with only the 0x100 bit set, so the first executeBindings computes and writes
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x100 is part of every mask tested in
                // executeBindings, so it already covers any bits it replaces.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings; it does not run bindings on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means bits are waiting for executeBindings. The field starts as all ones, so
            // a new instance reports pending work before its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing. A known id given an object of the wrong
        // type fails at the cast with ClassCastException.
        if (60 == variableId) {
            setDirvecount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (104 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (198 == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (152 == variableId) {
            setPtzShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (145 == variableId) {
            setPicInPicShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDirvecount(@Nullable androidx.databinding.ObservableField<java.lang.String> Dirvecount) {
        // Removes the listener from the observable previously held in slot 0 and attaches one to
        // the new value; null leaves the slot empty. The setters for the other seven inputs follow
        // this same sequence with their own slot, bit and id.
        updateRegistration(0, Dirvecount);
        this.mDirvecount = Dirvecount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets outside observers of this binding learn that the variable was replaced before the
        // views are updated.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(2, Showshot);
        // The field is named showshotFlag, unlike the m-prefixed siblings, and executeBindings
        // reads it under that name.
        this.showshotFlag = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(3, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setPtzShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> PtzShow) {
        updateRegistration(4, PtzShow);
        this.mPtzShow = PtzShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(5, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setPicInPicShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> PicInPicShow) {
        updateRegistration(6, PicInPicShow);
        this.mPicInPicShow = PicInPicShow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean) {
        // Registering the bean in slot 7 means change notifications from the DeviceInfoBean itself
        // also set bit 0x80, not only replacing it through this setter.
        updateRegistration(7, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so slot n sets bit 1<<n. A
        // true return tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDirvecount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePtzShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangePicInPicShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDirvecount(androidx.databinding.ObservableField<java.lang.String> Dirvecount, int fieldId) {
        // Only a whole-object change, field id 0, marks the input dirty; any other id returns
        // false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePtzShow(androidx.databinding.ObservableField<java.lang.Boolean> PtzShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicInPicShow(androidx.databinding.ObservableField<java.lang.Boolean> PicInPicShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean, int fieldId) {
        // Changes the bean reports for specific property ids are ignored here; only id 0 refreshes
        // the bean-driven views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it in one locked step means a change arriving during
            // this pass sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every input into a local once, so a setter called during this pass cannot swap an
        // input between the computing and writing steps.
        ObservableField<String> dirvecount = this.mDirvecount;
        ObservableField<Boolean> landfunction = this.mLandfunction;
        ObservableField<Boolean> showshotFlag = this.showshotFlag;
        ObservableField<Boolean> fullscreen = this.mFullscreen;
        ObservableField<Boolean> ptzShow = this.mPtzShow;
        ObservableField<Integer> speed = this.mSpeed;
        ObservableField<Boolean> picInPicShow = this.mPicInPicShow;
        DeviceInfoBean bean = this.mBean;

        String dirvecountGet = null;
        String beanOperator = null;
        String beanCloud = null;
        Drawable signalDrawable = null;
        int show4gVisibility = 0;
        int showYunVisibility = 0;
        int showDriveVisibility = 0;

        // 0x181 is dirvecount (0x1), bean (0x80) and full invalidation (0x100), the inputs behind
        // the drive group, the dirvecount text and the 4G, operator, signal and cloud views.
        if ((dirtyFlags & 0x181L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                if (dirvecount != null) {
                    dirvecountGet = dirvecount.get();
                }
            }
            // The bean-only values are skipped when only dirvecount changed. The operator, signal
            // and cloud views are written under this same 0x180 mask, so stale locals are never
            // used.
            if ((dirtyFlags & 0x180L) != 0) {
                boolean show4g = PlayLayoutUtils.show4g(bean);
                int signalStrength = PlayLayoutUtils.signalStrength(bean);
                beanOperator = PlayLayoutUtils.getOperator(bean);
                boolean showYun = PlayLayoutUtils.showYun(bean);
                beanCloud = PlayLayoutUtils.getCloud(bean);
                if((dirtyFlags & 0x180L) != 0) {
                    if(show4g) {
                            // Bits above 0x100 record which branch a condition took. Later steps
                            // test some of them, such as 0x10000, 0x10000000 and 0x400000, to
                            // decide whether another input must be read.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x180L) != 0) {
                    if(showYun) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // The flow, operator and signal views all share this one 4G visibility value.
                show4gVisibility = ((show4g) ? (View.VISIBLE) : (View.GONE));
                // signalStrength is a drawable resource id
                signalDrawable = getRoot().getContext().getDrawable(signalStrength);
                showYunVisibility = ((showYun) ? (View.VISIBLE) : (View.GONE));
            }
            // Takes the ObservableField itself rather than its value, so it runs whenever either
            // the bean or dirvecount is dirty.
            boolean showDrive = PlayLayoutUtils.isShowDrive(bean, dirvecount);
            if((dirtyFlags & 0x181L) != 0) {
                if(showDrive) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            showDriveVisibility = ((showDrive) ? (View.VISIBLE) : (View.GONE));
        }

        int showshotVisibility = 0;
        // 0x104 is showshot plus full invalidation. safeUnbox maps a null field or null value to
        // false, which hides the view.
        if ((dirtyFlags & 0x104L) != 0) {
            boolean showshotBoolean = ViewDataBinding.safeUnbox(showshotFlag != null ? showshotFlag.get() : null);
            if((dirtyFlags & 0x104L) != 0) {
                if(showshotBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            showshotVisibility = ((showshotBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        boolean fullscreenBoolean = false;
        int fullscreenBarVisibility = 0;
        // 0x15a is landfunction, fullscreen, ptzShow, picInPicShow and invalidation. Fullscreen is
        // read whenever any of them changed, because the second picture-in-picture button, the
        // landscape group and the landscape PTZ button all depend on it.
        if ((dirtyFlags & 0x15aL) != 0) {
            fullscreenBoolean = ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.get() : null);
            if((dirtyFlags & 0x108L) != 0) {
                if(fullscreenBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // With fullscreen true, bit 0x10000 causes picInPicShow to be re-read further down for
            // the second picture-in-picture button.
            if((dirtyFlags & 0x148L) != 0) {
                if(fullscreenBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // 0x11a is landfunction, fullscreen, ptzShow and invalidation. Bit 0x10000000 marks
            // fullscreen as true so that landfunction is read only when it can matter.
            if((dirtyFlags & 0x11aL) != 0) {
                if(fullscreenBoolean) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x108L) != 0) {
                // top and bottom bars are hidden in full screen
                fullscreenBarVisibility = ((fullscreenBoolean) ? (View.GONE) : (View.VISIBLE));
            }
        }

        String speedText = null;
        // 0x120 is speed plus invalidation. calculateInternetSpeed receives null when either the
        // field or its value is null.
        if ((dirtyFlags & 0x120L) != 0) {
            speedText = PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null);
        }

        Boolean picInPicShowGet = null;
        boolean picInPicShowBoolean = false;
        Drawable picInPicDrawable = null;
        // The first picture-in-picture icon reflects the flag directly. A null field or value
        // counts as false, giving pic_within_pic_close; true gives pic_within_pic_open.
        if ((dirtyFlags & 0x140L) != 0) {
            if (picInPicShow != null) {
                picInPicShowGet = picInPicShow.get();
            }
            picInPicShowBoolean = ViewDataBinding.safeUnbox(picInPicShowGet);
            if((dirtyFlags & 0x140L) != 0) {
                if(picInPicShowBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            picInPicDrawable = getRoot().getContext().getDrawable(picInPicShowBoolean ? R.mipmap.pic_within_pic_open : R.mipmap.pic_within_pic_close);
        }

        boolean landfunctionBoolean = false;
        // The landscape result is forced false outside fullscreen, so landfunction is read only
        // when bit 0x10000000 marks fullscreen as true.
        if ((dirtyFlags & 0x10000000L) != 0) {
            landfunctionBoolean = ViewDataBinding.safeUnbox(landfunction != null ? landfunction.get() : null);
        }

        // Reads picInPicShow again when fullscreen is true, covering a pass where only fullscreen
        // changed and the block above did not fetch it. The fallback is the value fetched there,
        // which is null if that block did not run.
        if ((dirtyFlags & 0x10000L) != 0) {
            picInPicShowBoolean = ViewDataBinding.safeUnbox(picInPicShow != null ? picInPicShow.get() : picInPicShowGet);
            if((dirtyFlags & 0x140L) != 0) {
                if(picInPicShowBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }

        int picInPicL2Visibility = 0;
        if ((dirtyFlags & 0x148L) != 0) {
            // the second picture-in-picture button only shows in full screen
            if (!fullscreenBoolean) {
                // Example: picInPicShow true with fullscreen false gives GONE; both true gives
                // VISIBLE.
                picInPicShowBoolean = false;
            }
            if((dirtyFlags & 0x148L) != 0) {
                if(picInPicShowBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            picInPicL2Visibility = ((picInPicShowBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        int landscapeVisibility = 0;
        if ((dirtyFlags & 0x11aL) != 0) {
            // Landfunction only counts in fullscreen, so the effective flag is the AND of the two
            // values.
            if (!fullscreenBoolean) {
                landfunctionBoolean = false;
            }
            if((dirtyFlags & 0x11aL) != 0) {
                if(landfunctionBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x10aL) != 0) {
                if(landfunctionBoolean) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // GONE only when landfunction, fullscreen or invalidation is dirty and the effective
            // flag is false. A pass where only ptzShow changed computes VISIBLE here, but that
            // value is never written because the views are updated only under the same 0x10a mask.
            if ((dirtyFlags & 0x10aL) != 0 && !landfunctionBoolean) {
                landscapeVisibility = View.GONE;
            }
            else {
                landscapeVisibility = View.VISIBLE;
            }
        }
        else {
            // When no landscape input is dirty, the flag is reset to false so the PTZ steps below
            // start from a known value. Those steps are also skipped in that case.
            landfunctionBoolean = false;
        }

        boolean ptzShowBoolean = false;
        // Bit 0x400000 is set only when the effective landfunction is true, so ptzShow is read
        // only when it can change the result.
        if ((dirtyFlags & 0x400000L) != 0) {
            ptzShowBoolean = ViewDataBinding.safeUnbox(ptzShow != null ? ptzShow.get() : null);
        }

        int landscapePtzVisibility = 0;
        // The landscape PTZ button needs fullscreen, landfunction and ptzShow all true. Example:
        // fullscreen true, landfunction true, ptzShow null gives GONE.
        if ((dirtyFlags & 0x11aL) != 0) {
            if (!landfunctionBoolean) {
                ptzShowBoolean = false;
            }
            if((dirtyFlags & 0x11aL) != 0) {
                if(ptzShowBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            landscapePtzVisibility = ((ptzShowBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        // In the write phase, each view is touched only under the mask its value was computed for.
        // Views whose inputs are clean keep their current state.
        if ((dirtyFlags & 0x108L) != 0) {
            this.bottomCl.setVisibility(fullscreenBarVisibility);
            this.topCl.setVisibility(fullscreenBarVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.flow.setVisibility(show4gVisibility);
            TextViewBindingAdapter.setText(this.operator, beanOperator);
            this.operator.setVisibility(show4gVisibility);
            // The background is the drawable loaded from the resource id that signalStrength
            // returned.
            ViewBindingAdapter.setBackground(this.signal, signalDrawable);
            this.signal.setVisibility(show4gVisibility);
            TextViewBindingAdapter.setText(this.yunService, beanCloud);
            this.yunService.setVisibility(showYunVisibility);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.landscapeBack.setVisibility(landscapeVisibility);
            // The landscape back control and the mboundView13 group always share one visibility.
            this.mboundView13.setVisibility(landscapeVisibility);
        }
        if ((dirtyFlags & 0x11aL) != 0) {
            this.landscapePtz.setVisibility(landscapePtzVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Uses the 0x181 mask because showDrive depends on both the bean and dirvecount.
            this.mboundView3.setVisibility(showDriveVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, speedText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.picInPicL, picInPicDrawable);
        }
        // The second picture-in-picture icon is set only on full invalidation and is always the
        // closed image. Only its visibility follows fullscreen and picInPicShow.
        if ((dirtyFlags & 0x100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.picInPicL2, getRoot().getContext().getDrawable(R.mipmap.pic_within_pic_close));
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.picInPicL2.setVisibility(picInPicL2Visibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        // Writes the raw dirvecount string, which is null when the field is null.
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.tv, dirvecountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dirvecount
        flag 1 (0x2L): landfunction
        flag 2 (0x4L): showshot
        flag 3 (0x8L): fullscreen
        flag 4 (0x10L): ptzShow
        flag 5 (0x20L): speed
        flag 6 (0x40L): picInPicShow
        flag 7 (0x80L): bean
        flag 8 (0x100L): null
      flag mapping end*/
}
