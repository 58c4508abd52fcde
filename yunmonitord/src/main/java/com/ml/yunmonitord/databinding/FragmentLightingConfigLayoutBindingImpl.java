/*
 * Binds eleven observable values from a lighting settings screen to text views, a seek bar and
 * several visibility toggles, using the Android data binding library. Each setter or observed
 * change sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, recomputes only the display values whose inputs are dirty, and writes only the views
 * those inputs feed. Bit 11 is part of every mask, so the invalidateAll call in the constructor
 * makes the first pass fill every view. Formatting of times, modes, luminance and speed, and the
 * rules that depend on the bean, are delegated to LightingConfigFragmentUtil and PlayLayoutUtils.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentLightingConfigLayoutBindingImpl extends FragmentLightingConfigLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 15 to 30 of the bindings array so mapBindings can place views
        // that carry an id but receive no bound value; slots 0 to 14 hold the root and the views
        // that do receive values, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ml.yunmonitord.R.id.title, 15);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.video, 16);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.im, 17);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.v2, 18);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.start_tv2, 19);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.stop_tv2, 20);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.light_model_cl, 21);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.light_model_im, 22);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.light_open_cl, 23);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.light_open_im, 24);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.v1, 25);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.start_tv1, 26);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.stop_tv1, 27);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.contrast_tv, 28);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.sure, 29);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.fl, 30);
    }
    /**
     * Root layout from slot 0 of the bindings array; it is tagged with this binding but receives
     * no bound values.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // bits 0-10 mark the bound variables, bit 11 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects 31 views (slots 0 to 30) from the inflated root in one pass, then hands the array
     * to the private constructor.
     */
    public FragmentLightingConfigLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentLightingConfigLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of observable slots, 0 to 10, that the setters register;
        // each cast must match the view type the layout puts in that slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[23]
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
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (com.ml.yunmonitord.view.NewMediaPlayLayout) bindings[16]
            );
        // Each view that receives a bound value has its mapping tag cleared once it sits in its
        // field.
        this.contrastTv2.setTag(null);
        this.lightDayCl.setTag(null);
        this.lightLuminance.setTag(null);
        this.lightModelTv.setTag(null);
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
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
        setRootTag(root);
        // Without this the views would stay empty until some setter ran; bit 11 makes the first
        // pass compute and write every value, reading an unset variable as null and a null Integer
        // as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every mask tested in
                // executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    /**
     * True from any setter call or observed change until the next executeBindings clears the
     * flags, the full-rebind bit included.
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
     * Dispatches a numeric variable id to its typed setter; an id not listed returns false and
     * changes nothing, and a value of the wrong type throws ClassCastException at the cast.
     * Passing null through any listed id clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setLightswitch((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (116 == variableId) {
            setStartdaytime((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (101 == variableId) {
            setModle((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (94 == variableId) {
            setLuminance((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (8 == variableId) {
            setStarttime((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (9 == variableId) {
            setType((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (109 == variableId) {
            setEnddayTime((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (61 == variableId) {
            setEndTime((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (27 == variableId) {
            setDaylight((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (104 == variableId) {
            setSpeed((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (73 == variableId) {
            setBean((com.ml.yunmonitord.model.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Pattern shared by all eleven setters: updateRegistration moves the change listener in slot 0
     * from the previous observable to the new one, the field is replaced, bit 0 is set under the
     * lock, variable 20 is reported changed and a rebind is requested. Slot n, bit 1<<n and case n
     * of onFieldChange always line up. Lightswitch drives lightLuminance and time1 visibility and,
     * with type and bean, the lightOpenTv text.
     */
    @Override
    public void setLightswitch(@Nullable android.databinding.ObservableField<java.lang.Integer> Lightswitch) {
        updateRegistration(0, Lightswitch);
        this.mLightswitch = Lightswitch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Slot 1, bit 0x2; feeds only the start2 text through LightingConfigFragmentUtil.time.
     */
    @Override
    public void setStartdaytime(@Nullable android.databinding.ObservableField<java.lang.Integer> Startdaytime) {
        updateRegistration(1, Startdaytime);
        this.mStartdaytime = Startdaytime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    /**
     * Slot 2, bit 0x4; formatted by dayLightMode into lightModelTv.
     */
    @Override
    public void setModle(@Nullable android.databinding.ObservableField<java.lang.String> Modle) {
        updateRegistration(2, Modle);
        this.mModle = Modle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Slot 3, bit 0x8; one value feeds both the contrastTv2 text from videoColor and the seek bar
     * progress, and a null field or value gives progress 0.
     */
    @Override
    public void setLuminance(@Nullable android.databinding.ObservableField<java.lang.Integer> Luminance) {
        updateRegistration(3, Luminance);
        this.mLuminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Slot 4, bit 0x10; feeds only the start1 text.
     */
    @Override
    public void setStarttime(@Nullable android.databinding.ObservableField<java.lang.Integer> Starttime) {
        updateRegistration(4, Starttime);
        this.mStarttime = Starttime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Slot 5, bit 0x20; type has no view of its own and only changes the lightOpenTv text,
     * together with lightswitch and bean.
     */
    @Override
    public void setType(@Nullable android.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(5, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Slot 6, bit 0x40; feeds only the stop2 text.
     */
    @Override
    public void setEnddayTime(@Nullable android.databinding.ObservableField<java.lang.Integer> EnddayTime) {
        updateRegistration(6, EnddayTime);
        this.mEnddayTime = EnddayTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Slot 7, bit 0x80; feeds only the stop1 text.
     */
    @Override
    public void setEndTime(@Nullable android.databinding.ObservableField<java.lang.Integer> EndTime) {
        updateRegistration(7, EndTime);
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Slot 8, bit 0x100; feeds the tv text and, together with bean, the time2 visibility.
     */
    @Override
    public void setDaylight(@Nullable android.databinding.ObservableField<java.lang.Integer> Daylight) {
        updateRegistration(8, Daylight);
        this.mDaylight = Daylight;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Slot 9, bit 0x200; feeds only the speed text.
     */
    @Override
    public void setSpeed(@Nullable android.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(9, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Slot 10, bit 0x400; the bean sets lightDayCl visibility, joins daylight in the time2 rule
     * and joins lightswitch and type in the lightOpenTv text.
     */
    @Override
    public void setBean(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Bean) {
        updateRegistration(10, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change; the slot picks
     * the handler, and a true result makes the base class request a rebind. An unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLightswitch((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStartdaytime((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLuminance((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStarttime((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeEnddayTime((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEndTime((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDaylight((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeSpeed((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeBean((com.ml.yunmonitord.model.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, the id ObservableField.set reports) sets bit 0 and
     * returns true; any other field id is ignored, so no rebind follows. The other ten handlers
     * follow the same rule with their own bit.
     */
    private boolean onChangeLightswitch(android.databinding.ObservableField<java.lang.Integer> Lightswitch, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartdaytime(android.databinding.ObservableField<java.lang.Integer> Startdaytime, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModle(android.databinding.ObservableField<java.lang.String> Modle, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLuminance(android.databinding.ObservableField<java.lang.Integer> Luminance, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStarttime(android.databinding.ObservableField<java.lang.Integer> Starttime, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnddayTime(android.databinding.ObservableField<java.lang.Integer> EnddayTime, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(android.databinding.ObservableField<java.lang.Integer> EndTime, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDaylight(android.databinding.ObservableField<java.lang.Integer> Daylight, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(android.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the bean this means a notification for one named property does not refresh lightDayCl,
     * time2 or lightOpenTv; only a change reported for all properties does.
     */
    private boolean onChangeBean(com.ml.yunmonitord.model.DeviceInfoBean Bean, int fieldId) {
        if (fieldId == com.ml.yunmonitord.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each derived value is computed only if its mask holds a dirty input bit, and written later
     * only under the same mask, so a value skipped above is never written below. Example: after
     * setSpeed alone dirtyFlags is 0x200, only 0xa00 matches, so only the speed text is computed
     * and set.
     */
    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every computation in this pass sees the same
        // observables even if a setter replaces one meanwhile.
        android.databinding.ObservableField<java.lang.Integer> lightswitch = mLightswitch;
        android.databinding.ObservableField<java.lang.Integer> startdaytime = mStartdaytime;
        android.databinding.ObservableField<java.lang.String> modle = mModle;
        android.databinding.ObservableField<java.lang.Integer> luminance = mLuminance;
        android.databinding.ObservableField<java.lang.Integer> starttime = mStarttime;
        android.databinding.ObservableField<java.lang.Integer> type = mType;
        android.databinding.ObservableField<java.lang.Integer> enddayTime = mEnddayTime;
        android.databinding.ObservableField<java.lang.Integer> endTime = mEndTime;
        android.databinding.ObservableField<java.lang.Integer> daylight = mDaylight;
        android.databinding.ObservableField<java.lang.Integer> speed = mSpeed;
        com.ml.yunmonitord.model.DeviceInfoBean bean = mBean;
        // 0 is View.VISIBLE, so time2 stays visible unless the rule below hides it; the other 0
        // defaults are never written, because each view update tests the same mask as its
        // computation.
        int time2Visibility = 0;
        int time1Visibility;
        int lightLuminanceVisibility;
        long lightswitchDirty;

        // 0xc21 covers full rebind, bean, type and lightswitch, but the branch also needs 0x801
        // (full rebind or lightswitch); a type or bean change alone skips it, and the else values
        // go unused because the update below also tests 0x801.
        if ((dirtyFlags & 0xc21L) != 0 && (lightswitchDirty = dirtyFlags & 0x801L) != 0) {
                // A null field or null value unboxes to 0, so an unset lightswitch hides both
                // time1 and the luminance row; 3 shows both, 1 hides time1 but shows luminance.
                int lightswitchValue = android.databinding.ViewDataBinding.safeUnbox(lightswitch != null ? lightswitch.get() : null);
                boolean lightswitchIsThree = lightswitchValue == 3;
                boolean lightswitchIsZero = lightswitchValue == 0;
            if (lightswitchDirty != 0) {
                dirtyFlags |= lightswitchIsThree ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x801L) != 0) {
                dirtyFlags |= lightswitchIsZero ? 0x20000L : 0x10000L;
            }

                // time1 only shows for lightswitch 3, the luminance row hides for 0
                time1Visibility = lightswitchIsThree ? android.view.View.VISIBLE : android.view.View.GONE;
                lightLuminanceVisibility = lightswitchIsZero ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            time1Visibility = 0;
            lightLuminanceVisibility = 0;
        }
        java.lang.String startdaytimeText;
        // Each single-input text here uses 0x800 plus its own variable's bit, such as 0x802 for
        // startdaytime, 0x804 for modle and 0x810 for starttime; when the mask misses, null is
        // kept but never written.
        if ((dirtyFlags & 0x802L) != 0) {
                startdaytimeText = com.ml.yunmonitord.util.LightingConfigFragmentUtil.time(startdaytime);
        }
        else {
            startdaytimeText = null;
        }
        java.lang.String modleText = (dirtyFlags & 0x804L) != 0 ? com.ml.yunmonitord.util.LightingConfigFragmentUtil.dayLightMode(modle) : null;
        int luminanceValue;
        android.text.SpannableString luminanceText;
        // Text and progress share the 0x808 mask, so the label and the seek bar are always
        // refreshed in the same pass.
        if ((dirtyFlags & 0x808L) != 0) {
                luminanceText = com.ml.yunmonitord.util.LightingConfigFragmentUtil.videoColor(luminance);
                luminanceValue = android.databinding.ViewDataBinding.safeUnbox(luminance != null ? luminance.get() : null);
        }
        else {
            luminanceText = null;
            luminanceValue = 0;
        }
        java.lang.String starttimeText = (dirtyFlags & 0x810L) != 0 ? com.ml.yunmonitord.util.LightingConfigFragmentUtil.time(starttime) : null;
        java.lang.String enddayTimeText = (dirtyFlags & 0x840L) != 0 ? com.ml.yunmonitord.util.LightingConfigFragmentUtil.time(enddayTime) : null;
        java.lang.String endTimeText = (dirtyFlags & 0x880L) != 0 ? com.ml.yunmonitord.util.LightingConfigFragmentUtil.time(endTime) : null;
        // The text needs daylight or a full rebind (0x900); a bean change alone (0x400) passes the
        // first test but not the second, so tv keeps its text.
        java.lang.String daylightText = (dirtyFlags & 0xd00L) != 0 && (dirtyFlags & 0x900L) != 0
                ? com.ml.yunmonitord.util.LightingConfigFragmentUtil.dayLight(daylight) : null;
        // The boxed value is passed without unboxing, so calculateInternetSpeed receives null when
        // the field or its value is null.
        java.lang.String speedText = (dirtyFlags & 0xa00L) != 0
                ? com.ml.yunmonitord.util.PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null) : null;
        java.lang.String lightOpenText;
        int lightDayClVisibility;
        // 0xd21 joins the inputs of three results: bean alone (0xc00) for lightDayCl, bean or
        // daylight (0xd00) for time2, and bean, type or lightswitch (0xc21) for lightOpenTv.
        if ((dirtyFlags & 0xd21L) != 0) {
            long beanDirty = dirtyFlags & 0xc00L;
            if (beanDirty != 0) {
                // showDayLight alone decides whether the whole lightDayCl block is VISIBLE or
                // GONE.
                boolean beanShowDayLight = com.ml.yunmonitord.util.LightingConfigFragmentUtil.showDayLight(bean);
                if (beanDirty != 0) {
                    dirtyFlags |= beanShowDayLight ? 0x80000L : 0x40000L;
                }
                lightDayClVisibility = beanShowDayLight ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                lightDayClVisibility = 0;
            }
            long daylightDirty = dirtyFlags & 0xd00L;
            if (daylightDirty != 0) {
                // Recomputed when bean or daylight changes; false hides time2, true keeps the
                // VISIBLE default. Example: dirtyFlags 0x100 from setDaylight passes 0xd21 and
                // 0xd00, skips showDayLight and rewrites only time2 visibility and the tv text.
                boolean dayLightTimeShow = com.ml.yunmonitord.util.LightingConfigFragmentUtil.dayLightTimeShow(bean, daylight);
                if (daylightDirty != 0) {
                    dirtyFlags |= dayLightTimeShow ? 0x8000L : 0x4000L;
                }
                if (!dayLightTimeShow) {
                    time2Visibility = android.view.View.GONE;
                }
            }
            // The lightOpenTv text is rebuilt from lightswitch, type and bean whenever any of the
            // three changes.
            lightOpenText = (dirtyFlags & 0xc21L) != 0 ? com.ml.yunmonitord.util.LightingConfigFragmentUtil.dayLightSwitch(lightswitch, type, bean) : null;
        }
        else {
            lightOpenText = null;
            lightDayClVisibility = 0;
            time2Visibility = 0;
        }
        // Each write below repeats its computation mask, so only views whose inputs changed are
        // touched, and a full rebind touches all of them.
        if ((dirtyFlags & 0x808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, luminanceText);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarLightLuminance, luminanceValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.lightDayCl.setVisibility(lightDayClVisibility);
        }
        // lightLuminance and time1 depend only on lightswitch, so both are written together.
        if ((dirtyFlags & 0x801L) != 0) {
            this.lightLuminance.setVisibility(lightLuminanceVisibility);
            this.time1.setVisibility(time1Visibility);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lightModelTv, modleText);
        }
        if ((dirtyFlags & 0xc21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lightOpenTv, lightOpenText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedText);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.start1, starttimeText);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.start2, startdaytimeText);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stop1, endTimeText);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stop2, enddayTimeText);
        }
        // time2 is rewritten when bean or daylight changes, while the tv text below follows
        // daylight only.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.time2.setVisibility(time2Visibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, daylightText);
        }
    }
}
