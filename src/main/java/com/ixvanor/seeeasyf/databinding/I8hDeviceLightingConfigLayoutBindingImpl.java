/*
 * Binds eleven observable lighting values (lightswitch, LightConfigType, type, start and end
 * times, luminance, daylight, modle and speed) to the views of a lighting settings screen. Each
 * setter registers its ObservableField in a numbered slot and sets a matching dirty bit. Later
 * changes inside that field arrive through onFieldChange, which sets the same bit. executeBindings
 * takes and clears the bits under the lock. It then computes display values through
 * LightingConfigFragmentUtil and PlayLayoutUtils only for dirty groups, and writes each view only
 * when one of its input bits, or the full-refresh bit 0x800, is set. Bits 0x1 through 0x400 map in
 * order to slots 0 through 10.
 */
package com.ixvanor.seeeasyf.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.LightingConfigFragmentUtil;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;

/**
 * Unlike the abstract parent, this class owns all dirty-flag bookkeeping; the view references it
 * writes come from the parent constructor.
 */
public class I8hDeviceLightingConfigLayoutBindingImpl extends I8hDeviceLightingConfigLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 15 through 30 of the bindings array; slots 0 through 14 are
        // filled without this map and hold the views the constructor clears tags on.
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

    public I8hDeviceLightingConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the bindings array size, one past the highest slot (30) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private I8hDeviceLightingConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 reserves the observable slots 0 through 10 that the setters pass to
        // updateRegistration. Each cast depends on the view type at that slot; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[16]
            );
        // Clears the tags of every view that executeBindings writes, plus the root layout, once
        // the bindings array has handed over direct references.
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
        // Attaches this binding to the root view so later lookups from that view find it.
        setRootTag(root);
        // Schedules the first pass with only bit 0x800 set; every mask tested in executeBindings
        // includes 0x800, so the first pass computes and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 alone already forces every group to recompute, so
                // any per-field bits pending at this point add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or field change until executeBindings zeroes the flags; the
        // initial -1 also counts as pending.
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
        if (106 == variableId) {
            setLightConfigType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (108 == variableId) {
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLightConfigType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> LightConfigType) {
        // Registers the field in slot 0 so its later set() calls reach onFieldChange, then stores
        // it, marks bit 0x1, notifies property 106 and requests a rebind; each setter below
        // follows this order with its own slot, bit and id.
        updateRegistration(0, LightConfigType);
        this.lightConfigType = LightConfigType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that the variable reference was replaced,
        // separate from the registration that watches the field's contents.
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setLightswitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> lightswitch) {
        updateRegistration(1, lightswitch);
        this.lightswitch = lightswitch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setStartdaytime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> startdaytime) {
        updateRegistration(2, startdaytime);
        this.startdaytime = startdaytime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setModle(@Nullable androidx.databinding.ObservableField<java.lang.String> modle) {
        updateRegistration(3, modle);
        this.modle = modle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setLuminance(@Nullable androidx.databinding.ObservableField<java.lang.Integer> luminance) {
        updateRegistration(4, luminance);
        this.luminance = luminance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setStarttime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> starttime) {
        updateRegistration(5, starttime);
        this.starttime = starttime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> type) {
        updateRegistration(6, type);
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setEnddayTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> enddayTime) {
        updateRegistration(7, enddayTime);
        this.enddayTime = enddayTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setEndTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> endTime) {
        updateRegistration(8, endTime);
        this.endTime = endTime;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setDaylight(@Nullable androidx.databinding.ObservableField<java.lang.Integer> daylight) {
        updateRegistration(9, daylight);
        this.daylight = daylight;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> speed) {
        updateRegistration(10, speed);
        // Stored as speedValue because speed already names the TextView that executeBindings
        // writes the formatted speed into.
        this.speedValue = speed;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLightConfigType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLightswitch((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStartdaytime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLuminance((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeStarttime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEnddayTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeEndTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeDaylight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLightConfigType(androidx.databinding.ObservableField<java.lang.Integer> LightConfigType, int fieldId) {
        // fieldId 0 is the whole-object notice that ObservableField.set sends; any other property
        // id is ignored and causes no rebind. The methods below apply the same test to their own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightswitch(androidx.databinding.ObservableField<java.lang.Integer> lightswitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartdaytime(androidx.databinding.ObservableField<java.lang.Integer> startdaytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModle(androidx.databinding.ObservableField<java.lang.String> modle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLuminance(androidx.databinding.ObservableField<java.lang.Integer> luminance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStarttime(androidx.databinding.ObservableField<java.lang.Integer> starttime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnddayTime(androidx.databinding.ObservableField<java.lang.Integer> enddayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(androidx.databinding.ObservableField<java.lang.Integer> endTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaylight(androidx.databinding.ObservableField<java.lang.Integer> daylight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> speed, int fieldId) {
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
        // Taking and zeroing the flags in one locked step means a change landing afterward sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> lightConfigType = this.lightConfigType;
        ObservableField<Integer> lightswitch = this.lightswitch;
        ObservableField<Integer> startdaytime = this.startdaytime;
        ObservableField<String> modle = this.modle;
        ObservableField<Integer> luminance = this.luminance;
        ObservableField<Integer> starttime = this.starttime;
        ObservableField<Integer> type = this.type;
        ObservableField<Integer> enddayTime = this.enddayTime;
        ObservableField<Integer> endTime = this.endTime;
        ObservableField<Integer> daylight = this.daylight;
        ObservableField<Integer> speedValue = this.speedValue;
        // Starts as GONE so that time2 is hidden when its group is dirty but dayLightTimeShow2
        // returns false.
        int time2Visibility = View.GONE;

        int lightDayClVisibility;
        // The outer mask also includes daylight (0x200) and lightswitch (0x2). When only one of
        // those changed, the inner test fails, and the placeholder 0 is never applied because the
        // lightDayCl write is gated by the same 0x841 mask.
        if ((dirtyFlags & 0xa43L) != 0) {
            long showDayLightDirty = dirtyFlags & 0x841L;
            if (showDayLightDirty != 0) {
                // safeUnbox turns a null field or null value into 0 before showDayLight2 sees it.
                boolean showDayLight2 = LightingConfigFragmentUtil.showDayLight2(lightConfigType,
                        ViewDataBinding.safeUnbox(type != null ? type.get() : null));
                if (showDayLightDirty != 0) {
                    dirtyFlags |= showDayLight2 ? 0x8000L : 0x4000L;
                }
                lightDayClVisibility = showDayLight2 ? View.VISIBLE : View.GONE;
            } else {
                lightDayClVisibility = 0;
            }
        } else {
            lightDayClVisibility = 0;
        }

        int time1Visibility;
        int lightLuminanceVisibility;
        String dayLightSwitchText;
        // 0x843 is lightswitch, type, LightConfigType and full refresh, the three inputs
        // dayLightSwitch2 receives.
        if ((dirtyFlags & 0x843L) != 0) {
            long lightswitchDirty = dirtyFlags & 0x802L;
            if (lightswitchDirty != 0) {
                Integer lightswitchGet = null;
                if (lightswitch != null) {
                    lightswitchGet = lightswitch.get();
                }
                // A null field or null value unboxes to 0 and so takes the 0 branches below.
                int lightswitchValue = ViewDataBinding.safeUnbox(lightswitchGet);
                boolean lightswitchEQ3 = lightswitchValue == 3;
                boolean lightswitchEQ0 = lightswitchValue == 0;
                if (lightswitchDirty != 0) {
                    dirtyFlags |= lightswitchEQ3 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x802L) != 0) {
                    dirtyFlags |= lightswitchEQ0 ? 0x80000L : 0x40000L;
                }
                // Example: value 3 makes time1 and lightLuminance both VISIBLE; 0 makes both GONE;
                // 1 makes time1 GONE and lightLuminance VISIBLE.
                time1Visibility = lightswitchEQ3 ? View.VISIBLE : View.GONE;
                lightLuminanceVisibility = lightswitchEQ0 ? View.GONE : View.VISIBLE;
            } else {
                time1Visibility = 0;
                lightLuminanceVisibility = 0;
            }
            // Recomputed when any of its three inputs changes, not just lightswitch, since it is
            // passed type and LightConfigType as well.
            dayLightSwitchText = LightingConfigFragmentUtil.dayLightSwitch2(lightswitch, type, lightConfigType);
        } else {
            dayLightSwitchText = null;
            time1Visibility = 0;
            lightLuminanceVisibility = 0;
        }

        // Each time string is rebuilt only when its own bit or 0x800 is set; the null otherwise
        // chosen is never written, because the matching setText uses the same mask.
        String timeStartdaytimeText = (dirtyFlags & 0x804L) != 0 ? LightingConfigFragmentUtil.time(startdaytime) : null;
        String dayLightModeText = (dirtyFlags & 0x808L) != 0 ? LightingConfigFragmentUtil.dayLightMode(modle) : null;

        SpannableString videoColorText;
        int luminanceValue;
        if ((dirtyFlags & 0x810L) != 0) {
            // The text and the seekbar progress come from one field, so they share mask 0x810; a
            // null value sets progress to 0.
            videoColorText = LightingConfigFragmentUtil.videoColor(luminance);
            luminanceValue = ViewDataBinding.safeUnbox(luminance != null ? luminance.get() : null);
        } else {
            videoColorText = null;
            luminanceValue = 0;
        }

        String timeStarttimeText = (dirtyFlags & 0x820L) != 0 ? LightingConfigFragmentUtil.time(starttime) : null;
        String timeEnddayTimeText = (dirtyFlags & 0x880L) != 0 ? LightingConfigFragmentUtil.time(enddayTime) : null;
        String timeEndTimeText = (dirtyFlags & 0x900L) != 0 ? LightingConfigFragmentUtil.time(endTime) : null;

        // 0xa41 is daylight, type, LightConfigType and full refresh, the inputs to
        // dayLightTimeShow2.
        long dayLightTimeDirty = dirtyFlags & 0xa41L;
        String dayLightText;
        if (dayLightTimeDirty != 0) {
            boolean dayLightTimeShow2 = LightingConfigFragmentUtil.dayLightTimeShow2(type, lightConfigType, daylight);
            if (dayLightTimeDirty != 0) {
                dirtyFlags |= dayLightTimeShow2 ? 0x2000L : 0x1000L;
            }
            if (dayLightTimeShow2) {
                time2Visibility = View.VISIBLE;
            }
            // The text takes only daylight, so it uses the narrower 0xa00 mask; a change to type
            // alone updates time2's visibility but leaves tv untouched.
            if ((dirtyFlags & 0xa00L) != 0) {
                dayLightText = LightingConfigFragmentUtil.dayLight(daylight);
            } else {
                dayLightText = null;
            }
        } else {
            dayLightText = null;
            // This 0 equals View.VISIBLE but is never applied: time2 is written only when a 0xa41
            // bit is set, which this branch excludes.
            time2Visibility = 0;
        }

        long speedDirty = dirtyFlags & 0xc00L;
        // The boxed value is passed as is, so calculateInternetSpeed receives null when the field
        // or its value is null.
        String calculateInternetSpeedText = speedDirty != 0
                ? PlayLayoutUtils.calculateInternetSpeed(speedValue != null ? speedValue.get() : null) : null;

        // Writes reuse the masks from the computation above, so a view is touched only when one of
        // its inputs changed or a full refresh is pending.
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.contrastTv2, videoColorText);
            SeekBarBindingAdapter.setProgress(this.seekbarLightLuminance, luminanceValue);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.lightDayCl.setVisibility(lightDayClVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.lightLuminance.setVisibility(lightLuminanceVisibility);
            this.time1.setVisibility(time1Visibility);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(this.lightModelTv, dayLightModeText);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            TextViewBindingAdapter.setText(this.lightOpenTv, dayLightSwitchText);
        }
        if (speedDirty != 0) {
            TextViewBindingAdapter.setText(this.speed, calculateInternetSpeedText);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            TextViewBindingAdapter.setText(this.start1, timeStarttimeText);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.start2, timeStartdaytimeText);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.stop1, timeEndTimeText);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.stop2, timeEnddayTimeText);
        }
        // time2 keeps GONE unless dayLightTimeShow2 returned true in this same pass.
        if ((dirtyFlags & 0xa41L) != 0) {
            this.time2.setVisibility(time2Visibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.tv, dayLightText);
        }
    }
    // Dirty flag values
    private long mDirtyFlags = -1L;
}
