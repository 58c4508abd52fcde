/*
 * Binds ten ObservableField values and a DeviceInfoBean to the views of a lighting-configuration
 * layout. The integer values become time strings, mode and switch text, contrast text, seekbar
 * progress and view visibility through LightingConfigFragmentUtil and PlayLayoutUtils. Each setter
 * and each observed change sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object's lock, recomputes only the values whose
 * inputs are dirty, and writes just those to their views. Bit 0x800 means a full refresh and is
 * part of every mask, so the invalidateAll call at the end of the constructor makes the first pass
 * fill every bound view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DeviceLightBoardConfigLayoutBindingImpl extends DeviceLightBoardConfigLayoutBinding  {

    /**
     * Null because this layout includes no sub-layouts, which is also why hasPendingBindings
     * checks only this binding's own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to slots 15 to 30 of the bindings
        // array. Slot 0 is the root, and slots 1 to 14 are the bound views that mapBindings finds
        // by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.video, 16);
        sViewsWithIds.put(R.id.im, 17);
        sViewsWithIds.put(R.id.v2, 18);
        sViewsWithIds.put(R.id.start_tv2, 19);
        sViewsWithIds.put(R.id.stop_tv2, 20);
        sViewsWithIds.put(R.id.light_model_cl, 21);
        sViewsWithIds.put(R.id.light_model_im, 22);
        sViewsWithIds.put(R.id.light_open_cl, 23);
        sViewsWithIds.put(R.id.light_open_im, 24);
        sViewsWithIds.put(R.id.v1, 25);
        sViewsWithIds.put(R.id.start_tv1, 26);
        sViewsWithIds.put(R.id.stop_tv1, 27);
        sViewsWithIds.put(R.id.contrast_tv, 28);
        sViewsWithIds.put(R.id.sure, 29);
        sViewsWithIds.put(R.id.fl, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceLightBoardConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 31-element array indexed as described
        // for sViewsWithIds. The 11 passed to super below is the number of observable slots,
        // matching local field ids 0 to 10 in onFieldChange.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DeviceLightBoardConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in a fixed order, so each cast index must name
        // the view that parameter expects. Reordering or renumbering views in the layout means
        // updating these indexes together.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[16]
            );
        // Clears the binding tags that mapBindings used to locate these views, so only views with
        // expressions are touched here.
        this.contrastTv2.setTag(null);
        this.lightDayCl.setTag(null);
        this.lightLuminance.setTag(null);
        this.lightModelTv.setTag(null);
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbarLightLuminance.setTag(null);
        this.speed.setTag(null);
        this.start1.setTag(null);
        this.start2.setTag(null);
        this.stop1.setTag(null);
        this.stop2.setTag(null);
        this.time1.setTag(null);
        this.time2.setTag(null);
        this.tv.setTag(null);
        // Stores this binding on the root view so DataBindingUtil lookups on that root return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the full-refresh bit
                // alone. Nothing is lost, because every mask in executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each branch compares the variable id with a fixed constant and calls the typed setter.
        // An object of the wrong class fails with ClassCastException at that cast.
        boolean variableSet = true;
        if (108 == variableId) {
            setLightswitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (211 == variableId) {
            setStartdaytime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (120 == variableId) {
            setModle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (110 == variableId) {
            setLuminance((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (212 == variableId) {
            setStarttime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (74 == variableId) {
            setEnddayTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (73 == variableId) {
            setEndTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (55 == variableId) {
            setDaylight((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable);
        }
        else {
            // False tells the caller that this id is not a variable of this layout, and nothing is
            // changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLightswitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Lightswitch) {
        // Moves the change listener in slot 0 from the old field to the new one, so later set
        // calls on this ObservableField come back through onFieldChange with local id 0. Slot n
        // always pairs with dirty bit 1 << n, here 0x1.
        updateRegistration(0, Lightswitch);
        this.lightswitch = Lightswitch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 108, the same id that setVariable maps to this setter.
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setStartdaytime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Startdaytime) {
        // Slot 1 pairs with bit 0x2; the remaining setters follow the same slot, bit and id
        // pattern up to slot 10 and bit 0x400.
        updateRegistration(1, Startdaytime);
        this.startdaytime = Startdaytime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setModle(@Nullable androidx.databinding.ObservableField<java.lang.String> Modle) {
        updateRegistration(2, Modle);
        this.modle = Modle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setLuminance(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Luminance) {
        updateRegistration(3, Luminance);
        this.luminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setStarttime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Starttime) {
        updateRegistration(4, Starttime);
        this.starttime = Starttime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(5, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setEnddayTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> EnddayTime) {
        updateRegistration(6, EnddayTime);
        this.enddayTime = EnddayTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setEndTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> EndTime) {
        updateRegistration(7, EndTime);
        this.endTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setDaylight(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Daylight) {
        updateRegistration(8, Daylight);
        this.daylight = Daylight;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(9, Speed);
        // Stored in speedValue because speed is already the name of the bound TextView.
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean) {
        // updateRegistration takes an androidx.databinding.Observable, so the bean's own change
        // notifications arrive here as local field 10.
        updateRegistration(10, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateRegistration in each setter. Returning true
        // makes the base class request a rebind; an unknown slot returns false and causes none.
        switch (localFieldId) {
            case 0 :
                return onChangeLightswitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStartdaytime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLuminance((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStarttime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeEnddayTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEndTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDaylight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLightswitch(androidx.databinding.ObservableField<java.lang.Integer> Lightswitch, int fieldId) {
        // Field id 0 is the all-properties id that ObservableField.set reports, so any new value
        // marks bit 0x1. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartdaytime(androidx.databinding.ObservableField<java.lang.Integer> Startdaytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModle(androidx.databinding.ObservableField<java.lang.String> Modle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLuminance(androidx.databinding.ObservableField<java.lang.Integer> Luminance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStarttime(androidx.databinding.ObservableField<java.lang.Integer> Starttime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnddayTime(androidx.databinding.ObservableField<java.lang.Integer> EnddayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(androidx.databinding.ObservableField<java.lang.Integer> EndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaylight(androidx.databinding.ObservableField<java.lang.Integer> Daylight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean, int fieldId) {
        // Only a whole-object notification (id 0) from the bean marks bit 0x400. A notification
        // naming a single bean property returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during the rest of
        // this pass sets fresh bits and triggers another pass, instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so a setter running mid-pass cannot switch which object
        // this pass reads.
        androidx.databinding.ObservableField<java.lang.Integer> lightswitch = this.lightswitch;
        androidx.databinding.ObservableField<java.lang.Integer> startdaytime = this.startdaytime;
        androidx.databinding.ObservableField<java.lang.String> modle = this.modle;
        androidx.databinding.ObservableField<java.lang.Integer> luminance = this.luminance;
        androidx.databinding.ObservableField<java.lang.Integer> starttime = this.starttime;
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        androidx.databinding.ObservableField<java.lang.Integer> enddayTime = this.enddayTime;
        androidx.databinding.ObservableField<java.lang.Integer> endTime = this.endTime;
        androidx.databinding.ObservableField<java.lang.Integer> daylight = this.daylight;
        androidx.databinding.ObservableField<java.lang.Integer> speedValue = this.speedValue;
        com.ixvanor.seeeasyf.bean.DeviceInfoBean bean = this.bean;
        // These initial values stay in place when a value's inputs are clean. Each view is written
        // below only under the same mask that computed its value.
        java.lang.String dayLightModeText = null;
        java.lang.String lightswitchText = null;
        int lightswitchGetValue = 0;
        boolean lightswitchIsThree = false;
        boolean lightswitchIsZero = false;
        int lightLuminanceVisibility = 0;
        int time1Visibility = 0;
        int typeGetValue = 0;
        int luminanceGetValue = 0;
        java.lang.Integer speedGetValue = null;
        boolean dayLightTimeShow = false;
        int time2Visibility = 0;
        boolean showDayLight = false;
        int lightDayClVisibility = 0;
        java.lang.String startdaytimeToDate = null;
        java.lang.String daylightToDate = null;
        android.text.SpannableString luminanceToColor = null;
        java.lang.String speedToString = null;
        java.lang.String endTimeToDate = null;
        java.lang.String starttimeToDate = null;
        java.lang.String enddayTimeToDate = null;

        // 0xc21 is full refresh 0x800, bean 0x400, type 0x20 and lightswitch 0x1, the union of the
        // inputs used in this block.
        if ((dirtyFlags & 0xc21L) != 0) {
            // safeUnbox turns a null field or a null value into 0. For example, value 3 gives
            // time1 visibility 0 (VISIBLE) and keeps lightLuminance visible. Value 0 gives time1 8
            // (GONE) and lightLuminance 8. A missing lightswitch therefore behaves like 0.
            if((dirtyFlags & 0x801L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(lightswitch.get())
                lightswitchGetValue = ViewDataBinding.safeUnbox(lightswitch != null ? lightswitch.get() : null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(lightswitch.get()) == 3
                lightswitchIsThree = (lightswitchGetValue) == (3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(lightswitch.get()) == 0
                lightswitchIsZero = (lightswitchGetValue) == (0);
            if((dirtyFlags & 0x801L) != 0) {
                if(lightswitchIsThree) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x801L) != 0) {
                if(lightswitchIsZero) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(lightswitch.get()) == 3 ? 0 : 8
                time1Visibility = ((lightswitchIsThree) ? (0) : (8));
                // read androidx.databinding.ViewDataBinding.safeUnbox(lightswitch.get()) == 0 ? 8 : 0
                lightLuminanceVisibility = ((lightswitchIsZero) ? (8) : (0));
            }
            // The type is read whenever type, bean or a full refresh is dirty, because
            // showDayLight below needs it together with the bean.
            if((dirtyFlags & 0xc20L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(type.get())
                typeGetValue = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
            }
        }
        // The util receives the ObservableField itself, not its value, and reads it there; the
        // same holds for the other time calls.
        if ((dirtyFlags & 0x802L) != 0) {
                // read LightingConfigFragmentUtil.time(startdaytime)
                startdaytimeToDate = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.time(startdaytime);
        }
        if ((dirtyFlags & 0x804L) != 0) {
                // read com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.dayLightMode(modle)
                dayLightModeText = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.dayLightMode(modle);
        }
        // luminance feeds two views: the contrast text from videoColor and the seekbar progress,
        // which becomes 0 when the field or its value is null.
        if ((dirtyFlags & 0x808L) != 0) {
                // read LightingConfigFragmentUtil.videoColor(luminance)
                luminanceToColor = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.videoColor(luminance);
                // read androidx.databinding.ViewDataBinding.safeUnbox(luminance.get())
                luminanceGetValue = ViewDataBinding.safeUnbox(luminance != null ? luminance.get() : null);
        }
        if ((dirtyFlags & 0x810L) != 0) {
                // read LightingConfigFragmentUtil.time(starttime)
                starttimeToDate = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.time(starttime);
        }
        if ((dirtyFlags & 0x840L) != 0) {
                // read LightingConfigFragmentUtil.time(enddayTime)
                enddayTimeToDate = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.time(enddayTime);
        }
        if ((dirtyFlags & 0x880L) != 0) {
                // read LightingConfigFragmentUtil.time(endTime)
                endTimeToDate = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.time(endTime);
        }
        if ((dirtyFlags & 0x900L) != 0) {
                // read LightingConfigFragmentUtil.dayLight(daylight)
                daylightToDate = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.dayLight(daylight);
        }
        // When the speedValue field is null, speedGetValue stays null and that null is what
        // calculateInternetSpeed receives.
        if ((dirtyFlags & 0xa00L) != 0) {
                if (speedValue != null) {
                    // read speed.get()
                    speedGetValue = speedValue.get();
                }
                // read PlayLayoutUtils.calculateInternetSpeed(speed.get())
                speedToString = com.ixvanor.seeeasyf.util.PlayLayoutUtils.calculateInternetSpeed(speedGetValue);
        }
        // 0xd21 is the union of the three sub-blocks below, all of which also depend on the bean:
        // full refresh, bean, daylight, type and lightswitch.
        if ((dirtyFlags & 0xd21L) != 0) {
            // 0xd00 is bean, daylight or full refresh. A true dayLightTimeShow makes time2 VISIBLE
            // (0), false makes it GONE (8).
            if ((dirtyFlags & 0xd00L) != 0) {
                // read LightingConfigFragmentUtil.dayLightTimeShow(bean,daylight)
                dayLightTimeShow = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.dayLightTimeShow(bean, daylight);
            if((dirtyFlags & 0xd00L) != 0) {
                if(dayLightTimeShow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read LightingConfigFragmentUtil.dayLightTimeShow(bean,daylight) ? 0 : 8
                time2Visibility = ((dayLightTimeShow) ? (0) : (8));
            }
            // Combines the bean with the type unboxed at the 0xc20 step above; its result decides
            // whether lightDayCl shows (0) or is gone (8).
            if ((dirtyFlags & 0xc20L) != 0) {
                // read LightingConfigFragmentUtil.showDayLight(bean,typeGetValue)
                showDayLight = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.showDayLight(bean, typeGetValue);
            if((dirtyFlags & 0xc20L) != 0) {
                if(showDayLight) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read LightingConfigFragmentUtil.showDayLight(bean,typeGetValue) ? 0 : 8
                lightDayClVisibility = ((showDayLight) ? (0) : (8));
            }
            // dayLightSwitch reads lightswitch, type and the bean, so lightOpenTv text is rebuilt
            // when any of the three, or everything, is dirty.
            if ((dirtyFlags & 0xc21L) != 0) {
                // read LightingConfigFragmentUtil.dayLightSwitch(lightswitch,type,bean)
                lightswitchText = com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil.dayLightSwitch(lightswitch, type, bean);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x808L) != 0) {
            // Both writes use the luminance mask, so the text and the seekbar always come from the
            // same luminance value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, luminanceToColor);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarLightLuminance, luminanceGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Written only under 0xc20, the same mask that computed lightDayClVisibility.
            this.lightDayCl.setVisibility(lightDayClVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Both visibilities come from one lightswitch read, so they change together.
            this.lightLuminance.setVisibility(lightLuminanceVisibility);
            this.time1.setVisibility(time1Visibility);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightModelTv, dayLightModeText);
        }
        if ((dirtyFlags & 0xc21L) != 0) {
            // Uses the same 0xc21 mask that computed lightswitchText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightOpenTv, lightswitchText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Written when speed or a full refresh is dirty, including the case where the text
            // came from a null speed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedToString);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start1, starttimeToDate);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start2, startdaytimeToDate);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop1, endTimeToDate);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop2, enddayTimeToDate);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Written under 0xd00, matching the step that computed time2Visibility from the bean
            // and daylight.
            this.time2.setVisibility(time2Visibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // The daylight text is independent of the bean, so only daylight or a full refresh
            // rewrites it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, daylightToDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
