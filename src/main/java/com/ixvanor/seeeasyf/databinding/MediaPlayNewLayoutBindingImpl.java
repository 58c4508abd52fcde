/*
 * Binds a media play screen to eight observable inputs: seven ObservableField values and one
 * DeviceInfoBean. Each setter registers its input under a local slot from 0 to 7 and sets the
 * matching dirty bit, and later changes to a registered input reach onFieldChange, which sets the
 * same bit. executeBindings takes and clears the bits, recomputes only the values whose masks meet
 * them, and writes text, drawables and visibilities into views the constructor took from the
 * inflated hierarchy. Bit 0x100 stands for all inputs and is set by invalidateAll, so the first
 * pass after construction refreshes every bound view. Several results depend on more than one
 * input: the landscapePtz group needs fullscreen, landfunction and onespil together, and
 * yunService visibility uses both the charge value and the bean.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;

/**
 * Every read and write of mDirtyFlags inside this class's methods is done under
 * synchronized(this), because setters, field callbacks and executeBindings all update the same
 * bits.
 */
public class MediaPlayNewLayoutBindingImpl extends MediaPlayNewLayoutBinding {

    /**
     * No included layouts are bound, so sIncludes stays null and is passed as such to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds maps view ids to slots 16 to 44 of the 45-slot bindings array; slots 0 to 15
     * are filled by mapBindings without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.full_screen, 18);
        sViewsWithIds.put(R.id.tvRemind, 19);
        sViewsWithIds.put(R.id.media_play_cl, 20);
        sViewsWithIds.put(R.id.video_cl, 21);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 22);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 23);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo3, 24);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo4, 25);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo5, 26);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo6, 27);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo7, 28);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo8, 29);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo9, 30);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo10, 31);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo11, 32);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo12, 33);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo13, 34);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo14, 35);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo15, 36);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo16, 37);
        sViewsWithIds.put(R.id.imAdd, 38);
        sViewsWithIds.put(R.id.imSign, 39);
        sViewsWithIds.put(R.id.clarity_l, 40);
        sViewsWithIds.put(R.id.talk_l, 41);
        sViewsWithIds.put(R.id.shot_l, 42);
        sViewsWithIds.put(R.id.video_l, 43);
        sViewsWithIds.put(R.id.monitor_l, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView13 and mboundView14 have no public field; executeBindings gives them the same
     * visibility as landscapePtz.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * mboundView6 receives the speed text, written only when bit 0x20 or 0x100 is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks root and fills a 45-element array indexed as in sViewsWithIds, which the
     * private constructor then casts into typed fields.
     */
    public MediaPlayNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots and matches the updateRegistration ids 0
        // to 7 used by the setters; each cast must match the view type in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[11]
            , (com.ixvanor.seeeasyf.view.PTZPositionView2) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[22]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[31]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[32]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[33]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[34]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[35]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[36]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[37]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[23]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[24]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[25]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[26]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[27]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[28]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[29]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[30]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that located these views are cleared once each view is held in a field.
        this.bottomCl.setTag(null);
        this.flow.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        // mboundView0 is slot 0, the layout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.operator.setTag(null);
        this.showshot.setTag(null);
        this.signal.setTag(null);
        this.topCl.setTag(null);
        this.tv.setTag(null);
        this.tvChargeState.setTag(null);
        this.yunService.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // pass; with every variable still null that pass sets tvChargeState, showshot,
        // landscapeBack and the PTZ group to GONE and the top and bottom bars to VISIBLE.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, with 0x100; every mask built from variable bits in
        // executeBindings also contains 0x100, so each block runs.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; executeBindings resets the field to zero
     * at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter; an unknown id returns false and changes
     * nothing, while a known id paired with a value of the wrong type throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setDirvecount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (37 == variableId) {
            setChargeState((androidx.databinding.ObservableField<java.lang.Integer>) variable);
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
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (138 == variableId) {
            setOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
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
        // updateRegistration moves the change listener under slot 0 from any previous field to
        // this one, so later set calls on the field arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Dirvecount);
        this.mDirvecount = Dirvecount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change with the same id setVariable matches
        // for this variable.
        notifyPropertyChanged(60);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row are bound in one pass.
        super.requestRebind();
    }
    /**
     * Same sequence as setDirvecount, using slot 1 and bit 0x2.
     */
    @Override
    public void setChargeState(@Nullable androidx.databinding.ObservableField<java.lang.Integer> ChargeState) {
        updateRegistration(1, ChargeState);
        this.mChargeState = ChargeState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(2, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(3, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(4, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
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
    public void setOnespil(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Onespil) {
        updateRegistration(6, Onespil);
        this.mOnespil = Onespil;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    /**
     * setBean uses slot 7 and bit 0x80; that bit belongs to masks 0x180, 0x181 and 0x182, so a new
     * bean refreshes the signal, operator, cloud text, drive and yunService visibility views.
     */
    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean) {
        updateRegistration(7, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Routes listener callbacks by the slot given to updateRegistration; true means the change
     * marked a dirty bit and a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDirvecount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChargeState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDirvecount(androidx.databinding.ObservableField<java.lang.String> Dirvecount, int fieldId) {
        // fieldId 0 is the whole-object change id that ObservableField.set reports, so any new
        // value marks bit 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChargeState(androidx.databinding.ObservableField<java.lang.Integer> ChargeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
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
    private boolean onChangeOnespil(androidx.databinding.ObservableField<java.lang.Boolean> Onespil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications from the bean count; a change reported with a specific
     * property id returns false and leaves the views as they are.
     */
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean, int fieldId) {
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
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every step of this pass sees the same objects even
        // if a setter replaces one meanwhile.
        ObservableField dirvecount = this.mDirvecount;
        ObservableField chargeState = this.mChargeState;
        ObservableField landfunction = this.mLandfunction;
        ObservableField showshot = this.mShowshot;
        ObservableField fullscreen = this.mFullscreen;
        ObservableField speed = this.mSpeed;
        ObservableField onespil = this.mOnespil;
        DeviceInfoBean bean = this.mBean;

        // The text is read only when bit 0x1 or 0x100 is dirty; a null field yields null text.
        String dirvecountText = (dirtyFlags & 0x181L) != 0 && (dirtyFlags & 0x101L) != 0 && dirvecount != null
                ? (String) dirvecount.get() : null;

        Drawable chargeDrawable;
        int chargeStateValue;
        String chargeStateText;
        int chargeStateVisibility;
        // Entered for charge state, bean or all, because showYun below needs chargeStateValue even
        // when only the bean changed; the drawable and label are rebuilt only under 0x102.
        if ((dirtyFlags & 0x182L) != 0) {
            if ((dirtyFlags & 0x102L) != 0) {
                // imgCharge receives the ObservableField itself, not its value, and its result is
                // used as a drawable resource id.
                chargeDrawable = getRoot().getContext().getDrawable(PlayLayoutUtils.imgCharge(chargeState));
            } else {
                chargeDrawable = null;
            }
            // safeUnbox turns a null field or null value into 0; for example a field holding null
            // gives chargeStateValue 0, so the label ends up GONE.
            chargeStateValue = ViewDataBinding.safeUnbox(chargeState != null ? (Integer) chargeState.get() : null);
            if ((dirtyFlags & 0x102L) != 0) {
                // the charge state label is only shown while a positive state is reported
                boolean charging = chargeStateValue > 0;
                chargeStateText = PlayLayoutUtils.getChargeState(chargeStateValue);
                if ((dirtyFlags & 0x102L) != 0) {
                    dirtyFlags |= charging ? 0x40000L : 0x20000L;
                }
                chargeStateVisibility = charging ? View.VISIBLE : View.GONE;
            } else {
                chargeStateText = null;
                chargeStateVisibility = 0;
            }
        } else {
            chargeDrawable = null;
            chargeStateText = null;
            chargeStateValue = 0;
            chargeStateVisibility = 0;
        }

        int showshotVisibility;
        // For example showshot holding TRUE gives VISIBLE, while null or FALSE gives GONE.
        if ((dirtyFlags & 0x108L) != 0) {
            boolean showshotValue = ViewDataBinding.safeUnbox(showshot != null ? (Boolean) showshot.get() : null);
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= showshotValue ? 0x10000L : 0x8000L;
            }
            showshotVisibility = showshotValue ? View.VISIBLE : View.GONE;
        } else {
            showshotVisibility = 0;
        }

        boolean fullscreenValue;
        int fullscreenVisibility;
        // Mask 0x154 covers fullscreen, landfunction, onespil and all, because the back button and
        // PTZ group derive from fullscreen; a change to onespil alone therefore rereads fullscreen
        // too.
        if ((dirtyFlags & 0x154L) != 0) {
            fullscreenValue = ViewDataBinding.safeUnbox(fullscreen != null ? (Boolean) fullscreen.get() : null);
            if ((dirtyFlags & 0x110L) != 0) {
                dirtyFlags |= fullscreenValue ? 0x1000L : 0x800L;
            }
            // Bit 0x100000 records that fullscreen is true in this pass; it alone gates the
            // landfunction read below, so this block must run before that read.
            if ((dirtyFlags & 0x154L) != 0) {
                if (fullscreenValue) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                // top and bottom bars are hidden in full screen
                fullscreenVisibility = fullscreenValue ? View.GONE : View.VISIBLE;
            } else {
                fullscreenVisibility = 0;
            }
        } else {
            fullscreenValue = false;
            fullscreenVisibility = 0;
        }

        // calculateInternetSpeed receives the Integer as is, which is null when the field or its
        // value is null.
        String speedText = (dirtyFlags & 0x120L) != 0
                ? PlayLayoutUtils.calculateInternetSpeed(speed != null ? (Integer) speed.get() : null) : null;

        String operatorText;
        Drawable signalDrawable;
        int driveVisibility;
        int show4gVisibility;
        int yunVisibility;
        String cloudText;
        // Mask 0x183 joins the bean, dirvecount and charge state groups, and each inner block
        // tests its own mask; for example a dirvecount change alone (0x1) recomputes only the
        // drive visibility.
        if ((dirtyFlags & 0x183L) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                boolean show4g = PlayLayoutUtils.show4g(bean);
                int signalStrength = PlayLayoutUtils.signalStrength(bean);
                operatorText = PlayLayoutUtils.getOperator(bean);
                cloudText = PlayLayoutUtils.getCloud(bean);
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= show4g ? 0x400L : 0x200L;
                }
                show4gVisibility = show4g ? View.VISIBLE : View.GONE;
                // The value from signalStrength is used directly as a drawable resource id for the
                // signal background.
                signalDrawable = getRoot().getContext().getDrawable(signalStrength);
            } else {
                signalDrawable = null;
                operatorText = null;
                cloudText = null;
                show4gVisibility = 0;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // isShowDrive gets the bean and the dirvecount field itself, which is why this
                // block also reruns when only dirvecount changes.
                boolean showDrive = PlayLayoutUtils.isShowDrive(bean, dirvecount);
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= showDrive ? 0x4000000L : 0x2000000L;
                }
                driveVisibility = showDrive ? View.VISIBLE : View.GONE;
            } else {
                driveVisibility = 0;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // showYun combines the unboxed charge value with the bean; its result feeds the
                // yunService visibility written under mask 0x182.
                boolean showYun = PlayLayoutUtils.showYun(chargeStateValue, bean);
                if ((dirtyFlags & 0x182L) != 0) {
                    dirtyFlags |= showYun ? 0x4000L : 0x2000L;
                }
                yunVisibility = showYun ? View.VISIBLE : View.GONE;
            } else {
                yunVisibility = 0;
            }
        } else {
            signalDrawable = null;
            operatorText = null;
            cloudText = null;
            driveVisibility = 0;
            show4gVisibility = 0;
            yunVisibility = 0;
        }

        // landfunction is only read while in full screen
        boolean landfunctionValue;
        // Bit 0x100000 is set in this pass only when fullscreenValue is true; otherwise
        // landfunctionValue stays false without reading the field.
        if ((dirtyFlags & 0x100000L) != 0) {
            landfunctionValue = ViewDataBinding.safeUnbox(landfunction != null ? (Boolean) landfunction.get() : null);
        } else {
            landfunctionValue = false;
        }

        boolean landscapeMode;
        int landscapeBackVisibility;
        if ((dirtyFlags & 0x154L) != 0) {
            // landscapeMode is fullscreen AND landfunction: true with true gives true, and any
            // other pair gives false.
            landscapeMode = fullscreenValue ? landfunctionValue : false;
            if ((dirtyFlags & 0x114L) != 0) {
                dirtyFlags |= landscapeMode ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x154L) != 0) {
                if (landscapeMode) {
                    // Bit 0x1000000 marks landscape mode and gates the onespil read below.
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // The back button is GONE unless landscape mode holds; the VISIBLE chosen when 0x114
            // is clear is never written, since the write below is guarded by the same mask.
            if ((dirtyFlags & 0x114L) != 0 && !landscapeMode) {
                landscapeBackVisibility = View.GONE;
            } else {
                landscapeBackVisibility = View.VISIBLE;
            }
        } else {
            landscapeMode = false;
            landscapeBackVisibility = 0;
        }

        // onespil is only read in landscape mode
        boolean onespilValue;
        if ((dirtyFlags & 0x1000000L) != 0) {
            onespilValue = ViewDataBinding.safeUnbox(onespil != null ? (Boolean) onespil.get() : null);
        } else {
            onespilValue = false;
        }

        int ptzVisibility;
        if ((dirtyFlags & 0x154L) != 0) {
            // The PTZ group shows only when fullscreen, landfunction and onespil are all true; for
            // example true, true, false gives GONE for landscapePtz, mboundView13 and
            // mboundView14.
            boolean showPtz = landscapeMode ? onespilValue : false;
            if ((dirtyFlags & 0x154L) != 0) {
                dirtyFlags |= showPtz ? 0x10000000L : 0x8000000L;
            }
            ptzVisibility = showPtz ? View.VISIBLE : View.GONE;
        } else {
            ptzVisibility = 0;
        }

        // Each view write is guarded by the same mask as the value it uses, so only views whose
        // inputs changed are touched; for example setFullscreen alone (0x10) writes the top and
        // bottom bars, the back button and the PTZ group but no text.
        if ((dirtyFlags & 0x110L) != 0) {
            this.bottomCl.setVisibility(fullscreenVisibility);
            this.topCl.setVisibility(fullscreenVisibility);
        }
        // flow, operator and signal share the show4g visibility; yunService gets its text here but
        // its visibility under 0x182.
        if ((dirtyFlags & 0x180L) != 0) {
            this.flow.setVisibility(show4gVisibility);
            TextViewBindingAdapter.setText(this.operator, operatorText);
            this.operator.setVisibility(show4gVisibility);
            ViewBindingAdapter.setBackground(this.signal, signalDrawable);
            this.signal.setVisibility(show4gVisibility);
            TextViewBindingAdapter.setText(this.yunService, cloudText);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.landscapeBack.setVisibility(landscapeBackVisibility);
        }
        if ((dirtyFlags & 0x154L) != 0) {
            this.landscapePtz.setVisibility(ptzVisibility);
            this.mboundView13.setVisibility(ptzVisibility);
            this.mboundView14.setVisibility(ptzVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView4.setVisibility(driveVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, speedText);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.tv, dirvecountText);
        }
        // The charge label's drawable, text and visibility are written together, and only when
        // charge state or all is dirty.
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.tvChargeState, chargeDrawable);
            TextViewBindingAdapter.setText(this.tvChargeState, chargeStateText);
            this.tvChargeState.setVisibility(chargeStateVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.yunService.setVisibility(yunVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dirvecount
        flag 1 (0x2L): chargeState
        flag 2 (0x4L): landfunction
        flag 3 (0x8L): showshot
        flag 4 (0x10L): fullscreen
        flag 5 (0x20L): speed
        flag 6 (0x40L): onespil
        flag 7 (0x80L): bean
        flag 8 (0x100L): null
    flag mapping end*/
}
