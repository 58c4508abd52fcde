/*
 * Binds fifteen observable fields that hold OSD settings to the views of a configuration screen.
 * Each value becomes text, a switch image, a highlighted position marker or a section's
 * visibility. Each setter registers its field in a numbered slot, sets that field's bit in
 * mDirtyFlags and asks for a rebind. Later value changes inside a registered field come back
 * through onFieldChange, which sets the same bit. executeBindings then takes and clears the bits
 * under the object lock, recomputes only the values whose bits are set and writes them to the
 * views. Bit 0x8000, set by invalidateAll, is part of every mask, so it forces a full pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.OsdConfigFragmentUtil;
import com.ixvanor.seeeasyf.util.viewutil.DeviceOsdConfigByGunBallUtill;

/**
 * The view fields and the fifteen observable fields read below are inherited from the superclass.
 * This class adds the root view, one extra image view, the dirty bits and the logic that moves
 * values from fields to views.
 */
public class DeviceOsdConfigGunBallLayoutBindingImpl extends DeviceOsdConfigGunBallLayoutBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag. Slots 29 to 56 follow the tagged slots 0 to 28 that the constructor also reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes means mapBindings gets null and skips that step.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry is a view id followed by a slot. The slot must match the index the
        // constructor casts for that view: R.id.title goes to slot 29, which the constructor casts
        // to TitleViewForStandard.
        sViewsWithIds.put(R.id.title, 29);
        sViewsWithIds.put(R.id.v1, 30);
        sViewsWithIds.put(R.id.device_name_cl, 31);
        sViewsWithIds.put(R.id.device_name_im, 32);
        sViewsWithIds.put(R.id.osd_font_title, 33);
        sViewsWithIds.put(R.id.osd_font_body, 34);
        sViewsWithIds.put(R.id.osd_font_cl, 35);
        sViewsWithIds.put(R.id.osd_main_im, 36);
        sViewsWithIds.put(R.id.osd_font_sub_cl, 37);
        sViewsWithIds.put(R.id.osd_font_sub_im, 38);
        sViewsWithIds.put(R.id.osd_time_title, 39);
        sViewsWithIds.put(R.id.osd_time_body, 40);
        sViewsWithIds.put(R.id.im, 41);
        sViewsWithIds.put(R.id.time_format_cl, 42);
        sViewsWithIds.put(R.id.time_format_im, 43);
        sViewsWithIds.put(R.id.time_where_cl, 44);
        sViewsWithIds.put(R.id.time_show_format_cl_im, 45);
        sViewsWithIds.put(R.id.osd_context_title, 46);
        sViewsWithIds.put(R.id.osd_context_body, 47);
        sViewsWithIds.put(R.id.context_show_im, 48);
        sViewsWithIds.put(R.id.ctv, 49);
        sViewsWithIds.put(R.id.context_context_im, 50);
        sViewsWithIds.put(R.id.ctv1, 51);
        sViewsWithIds.put(R.id.context_context_im1, 52);
        sViewsWithIds.put(R.id.ctv2, 53);
        sViewsWithIds.put(R.id.context_context_im2, 54);
        sViewsWithIds.put(R.id.context_where_cl, 55);
        // Slot 56 is the highest, so the array size of 57 passed to mapBindings in the public
        // constructor must stay one past it.
        sViewsWithIds.put(R.id.fl, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view in slot 20 that has no field in the superclass. executeBindings sets its
     * background from titleEnable.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView20;

    /**
     * mapBindings walks the root view and fills a 57-slot array, using binding tags for slots 0 to
     * 28 and sViewsWithIds for the rest. The private constructor then picks each view out of that
     * array.
     */
    public DeviceOsdConfigGunBallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot to the superclass in its parameter order, clears the tags of views that get
     * bound values, and starts the first bind.
     */
    private DeviceOsdConfigGunBallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable field slots, matching slots 0 to 14 used by
        // updateRegistration in the setters and by onFieldChange. The casts after it must keep the
        // superclass constructor's parameter order, or a view lands in the wrong field or fails
        // its cast.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[30]
            );
        // Clears the tag that mapBindings used to locate each view. Only views that
        // executeBindings writes to are listed here; views found through sViewsWithIds are not
        // touched.
        this.contextContextCl.setTag(null);
        this.contextContextCl1.setTag(null);
        this.contextContextCl2.setTag(null);
        this.contextContextEnableCl.setTag(null);
        this.contextContextTv.setTag(null);
        this.contextContextTv1.setTag(null);
        this.contextContextTv2.setTag(null);
        this.contextLeftDown.setTag(null);
        this.contextLeftUp.setTag(null);
        this.contextRightDown.setTag(null);
        this.contextRightUp.setTag(null);
        this.contextShowCl.setTag(null);
        this.contextShowTv.setTag(null);
        this.deviceNameTv.setTag(null);
        this.timeEnableIm.setTag(null);
        // Slot 0 is the root ConstraintLayout. It has no superclass field, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 20 is kept here for the same reason, since executeBindings needs it for the
        // titleEnable background.
        this.mboundView20 = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.osdFontSubTv.setTag(null);
        this.osdMainTv.setTag(null);
        this.timeEnableCl.setTag(null);
        this.timeFormatTv.setTag(null);
        this.timeLeftDown.setTag(null);
        this.timeLeftUp.setTag(null);
        this.timeRightDown.setTag(null);
        this.timeRightUp.setTag(null);
        this.timeShowCl.setTag(null);
        this.timeShowFormatCl.setTag(null);
        this.timeShowFormatClTv.setTag(null);
        this.tv.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets bit 0x8000 and requests a rebind, so the first executeBindings fills every view
        // even before any variable is set. With the fields still null, both switches get the
        // closed image and every position marker its gray state, because safeUnbox turns a null
        // value into 0.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8000 alone. That bit is inside every mask tested in
     * executeBindings (0x8003, 0x9000, 0xa000, 0xc000 and the rest), so the next pass recomputes
     * and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written by the setters, onFieldChange and executeBindings, so
        // every access goes through this same lock.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed. Any set bit, whether from a setter, a field change
     * or invalidateAll, means executeBindings has work left; the bits are zeroed only at the start
     * of that pass.
     */
    @Override
    public boolean hasPendingBindings() {
        // Held only while reading, so a bit set just after the check is picked up by the next
        // call.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching setter; each id is the same one that
     * setter passes to notifyPropertyChanged. Returns false and changes nothing for an id this
     * layout does not use. An object that is not an ObservableField fails the cast here with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (238 == variableId) {
            setTimeshowformat((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (235 == variableId) {
            setTimeenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (113 == variableId) {
            setMainStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (239 == variableId) {
            setTimewhere((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (48 == variableId) {
            setContextcontext1((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (237 == variableId) {
            setTimeshow((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (49 == variableId) {
            setContextcontext2((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (218 == variableId) {
            setSubStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (236 == variableId) {
            setTimeformat((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (51 == variableId) {
            setContextwhere((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (50 == variableId) {
            setContextshow((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (47 == variableId) {
            setContextcontext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (59 == variableId) {
            setDeviceType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (242 == variableId) {
            setTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            // Unknown id: nothing is stored and no bit is set, so the caller learns the variable
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All fifteen setters follow the same order. They register the new field in its slot, store
     * it, set its dirty bit under the lock, notify listeners of this binding, and then request a
     * rebind. This one uses slot 0 and bit 0x1, which executeBindings reads for the time display
     * format text.
     */
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        // Slot 0 is the case 0 that onFieldChange routes back, so later set calls on this field
        // mark bit 0x1 without going through the setter again.
        updateRegistration(0, Timeshowformat);
        this.timeShowFormat = Timeshowformat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        // The rebind is requested here but runs later, so several setters called in a row can
        // share one executeBindings pass that sees all their bits.
        super.requestRebind();
    }
    /**
     * Slot 1, bit 0x2. The type feeds more views than any other field: the time display format
     * text (mask 0x8003), the time format text (0x8202) and the visibility of eight sections
     * (0x8002). Changing it rewrites all of them.
     */
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(1, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    /**
     * Slot 2, bit 0x4. Only the background of timeEnableIm depends on it.
     */
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeenble) {
        updateRegistration(2, Timeenble);
        this.timeEnable = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    /**
     * Slot 3, bit 0x8. Drives osdMainTv through OsdStreamFont.
     */
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> mainStreamFont) {
        updateRegistration(3, mainStreamFont);
        this.mainStreamFont = mainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Slot 4, bit 0x10. Selects which of the four time position views is shown as chosen.
     */
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timewhere) {
        updateRegistration(4, Timewhere);
        this.timeWhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    /**
     * Slot 5, bit 0x20. Its string goes straight into contextContextTv1 without conversion.
     */
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext1) {
        updateRegistration(5, Contextcontext1);
        this.contextContext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Slot 6, bit 0x40. Drives tv through OsdShowTime.
     */
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshow) {
        updateRegistration(6, Timeshow);
        this.timeShow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    /**
     * Slot 7, bit 0x80. Its string goes straight into contextContextTv2 without conversion.
     */
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext2) {
        updateRegistration(7, Contextcontext2);
        this.contextContext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Slot 8, bit 0x100. Drives osdFontSubTv through the same OsdStreamFont call used for the main
     * stream.
     */
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> subStreamFont) {
        updateRegistration(8, subStreamFont);
        this.subStreamFont = subStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    /**
     * Slot 9, bit 0x200. Combined with type to build the timeFormatTv text.
     */
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeformat) {
        updateRegistration(9, Timeformat);
        this.timeFormat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    /**
     * Slot 10, bit 0x400. Selects which of the four context position views is shown as chosen.
     */
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextwhere) {
        updateRegistration(10, Contextwhere);
        this.contextWhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Slot 11, bit 0x800. Drives contextShowTv through OsdContextFormat.
     */
    public void setContextshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextshow) {
        updateRegistration(11, Contextshow);
        this.contextShow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Slot 12, bit 0x1000. Its string goes straight into contextContextTv; mask 0x9000 is this bit
     * plus the full-rebind bit.
     */
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext) {
        updateRegistration(12, Contextcontext);
        this.contextContext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Slot 13, bit 0x2000. Passed to getGunBallType to fill deviceNameTv.
     */
    public void setDeviceType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> DeviceType) {
        updateRegistration(13, DeviceType);
        this.deviceType = DeviceType;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Slot 14, bit 0x4000. Picks the switch image behind mboundView20. It is the last slot,
     * matching the count of 15 given to the superclass.
     */
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> titleenble) {
        updateRegistration(14, titleenble);
        this.titleEnable = titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    /**
     * Called when a registered field reports a change. localFieldId is the slot its setter used,
     * so this switch must stay in step with the setters' slot numbers. Returning true asks for a
     * rebind; an unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeshowformat((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTimeenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMainStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeTimewhere((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeContextcontext1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTimeshow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeContextcontext2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSubStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeTimeformat((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeContextwhere((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeContextshow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeContextcontext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDeviceType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Reached only for a slot outside 0 to 14, which no setter registers.
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField reports when its value is set as a whole, which is
     * the only change it sends. Any other id is ignored and returns false. Each onChange helper
     * below repeats this check with its own bit, the same bit its setter uses.
     */
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> TimeShowFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<java.lang.Integer> TimeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<java.lang.Integer> TimeWhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<java.lang.String> ContextContext1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<java.lang.Integer> TimeShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<java.lang.String> ContextContext2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<java.lang.Integer> TimeFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<java.lang.Integer> ContextWhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(androidx.databinding.ObservableField<java.lang.Integer> ContextShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<java.lang.String> ContextContext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceType(androidx.databinding.ObservableField<java.lang.Integer> DeviceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> Titleenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It snapshots and clears the dirty bits, computes every value whose
     * inputs changed, and then writes those values to the views. Each value is computed and each
     * view written under the same mask, so a pass caused by one field leaves views tied to other
     * fields untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change arriving during the pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies fix which field objects this pass reads, even if a setter replaces one
        // while the pass is running.
        ObservableField<Integer> timeShowFormat = this.timeShowFormat;
        ObservableField<Integer> type = this.type;
        ObservableField<Integer> timeEnable = this.timeEnable;
        ObservableField<Integer> mainStreamFont = this.mainStreamFont;
        ObservableField<Integer> timeWhere = this.timeWhere;
        ObservableField<String> contextContext1 = this.contextContext1;
        ObservableField<Integer> timeShow = this.timeShow;
        ObservableField<String> contextContext2 = this.contextContext2;
        ObservableField<Integer> subStreamFont = this.subStreamFont;
        ObservableField<Integer> timeFormat = this.timeFormat;
        ObservableField<Integer> contextWhere = this.contextWhere;
        ObservableField<Integer> contextShow = this.contextShow;
        ObservableField<String> contextContext = this.contextContext;
        ObservableField<Integer> deviceType = this.deviceType;
        ObservableField<Integer> titleEnable = this.titleEnable;

        // These three are filled in one of the branches below, with null or 0 when their inputs
        // did not change.
        String timeShowFormatText;
        int contextVisibility;
        int wifiVisibility;
        // 0x8203 joins the bits of timeShowFormat (0x1), type (0x2) and timeFormat (0x200) with
        // the full-rebind bit. The two inner checks then pick out the bits each value needs.
        if ((dirtyFlags & 0x8203L) != 0) {
            // For example, a pass caused only by timeShowFormat has bit 0x1. That bit meets 0x8003
            // but not 0x8002, so this text is rebuilt while the visibility values keep their
            // defaults and are not applied.
            if ((dirtyFlags & 0x8003L) != 0) {
                timeShowFormatText = OsdConfigFragmentUtil.timeShowFormat(timeShowFormat, type);
            } else {
                timeShowFormatText = null;
            }
            if ((dirtyFlags & 0x8002L) != 0) {
                // Both flags come from type alone. The first drives one group of four sections and
                // the second another group of four, as listed in the apply step.
                boolean wifi = OsdConfigFragmentUtil.isWifi(type);
                boolean showContext = OsdConfigFragmentUtil.showContext(type);
                if ((dirtyFlags & 0x8002L) != 0) {
                    dirtyFlags |= wifi ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x8002L) != 0) {
                    dirtyFlags |= showContext ? 0x800000L : 0x400000L;
                }
                // GONE rather than INVISIBLE, so a hidden section also gives up its space in the
                // layout.
                wifiVisibility = wifi ? View.VISIBLE : View.GONE;
                contextVisibility = showContext ? View.VISIBLE : View.GONE;
            } else {
                // These zeros equal View.VISIBLE but are never written, because the views are
                // updated only under the same 0x8002 mask that computed real values.
                contextVisibility = 0;
                wifiVisibility = 0;
            }
        } else {
            timeShowFormatText = null;
            contextVisibility = 0;
            wifiVisibility = 0;
        }

        // Stays null unless timeEnable's bit or the full-rebind bit is set, and in that case it is
        // not applied either.
        Drawable timeEnableBackground = null;
        if ((dirtyFlags & 0x8004L) != 0) {
            // safeUnbox turns a missing field or a null value into 0, so only a stored 1 counts as
            // on; 0, 2 or null all show switch_close.
            boolean timeEnabled = ViewDataBinding.safeUnbox(timeEnable != null ? timeEnable.get() : null) == 1;
            if ((dirtyFlags & 0x8004L) != 0) {
                dirtyFlags |= timeEnabled ? 0x80000L : 0x40000L;
            }
            timeEnableBackground = timeEnabled
                    ? getRoot().getContext().getDrawable(R.mipmap.switch_open)
                    : getRoot().getContext().getDrawable(R.mipmap.switch_close);
        }

        // Text for osdMainTv, rebuilt only when mainStreamFont changed or on a full rebind.
        String mainStreamFontText = null;
        if ((dirtyFlags & 0x8008L) != 0) {
            mainStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }

        // positions: 1 left up, 2 right up, 3 left down, 4 right down
        Drawable timeLeftUpDrawable = null;
        Drawable timeRightUpDrawable = null;
        Drawable timeLeftDownDrawable = null;
        Drawable timeRightDownDrawable = null;
        int timeLeftUpColor = 0;
        int timeRightUpColor = 0;
        int timeLeftDownColor = 0;
        int timeRightDownColor = 0;
        // Exactly one of the four position flags can be true, chosen by the stored value. That
        // view gets the blue ellipse and base_blue text, and the other three get the gray ellipse
        // and gray text. For example, timeWhere holding 2 marks timeRightUp blue, while a null
        // field, a null value or any number outside 1 to 4 leaves all four gray.
        if ((dirtyFlags & 0x8010L) != 0) {
            // safeUnbox maps null to 0, which matches no position.
            int timeWhereValue = ViewDataBinding.safeUnbox(timeWhere != null ? timeWhere.get() : null);
            boolean timeLeftDown = timeWhereValue == 3;
            boolean timeRightUp = timeWhereValue == 2;
            boolean timeLeftUp = timeWhereValue == 1;
            boolean timeRightDown = timeWhereValue == 4;
            if ((dirtyFlags & 0x8010L) != 0) {
                dirtyFlags |= timeLeftDown ? 0x202000000000L : 0x101000000000L;
            }
            if ((dirtyFlags & 0x8010L) != 0) {
                dirtyFlags |= timeRightUp ? 0x220000L : 0x110000L;
            }
            if ((dirtyFlags & 0x8010L) != 0) {
                dirtyFlags |= timeLeftUp ? 0x8080000000000L : 0x4040000000000L;
            }
            if ((dirtyFlags & 0x8010L) != 0) {
                dirtyFlags |= timeRightDown ? 0x80008000000000L : 0x40004000000000L;
            }
            // All four views get both a drawable and a color on every such pass, not just the
            // newly chosen one, so the previous choice is reset to gray.
            timeLeftDownColor = getRoot().getContext().getResources()
                    .getColor(timeLeftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftDownDrawable = getRoot().getContext()
                    .getDrawable(timeLeftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightUpDrawable = getRoot().getContext()
                    .getDrawable(timeRightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightUpColor = getRoot().getContext().getResources()
                    .getColor(timeRightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftUpDrawable = getRoot().getContext()
                    .getDrawable(timeLeftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftUpColor = getRoot().getContext().getResources()
                    .getColor(timeLeftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightDownDrawable = getRoot().getContext()
                    .getDrawable(timeRightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightDownColor = getRoot().getContext().getResources()
                    .getColor(timeRightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
        }

        // A null field leaves the text null, and the view is still written under this mask, so it
        // then shows no text.
        String contextContext1Text = null;
        if ((dirtyFlags & 0x8020L) != 0 && contextContext1 != null) {
            contextContext1Text = contextContext1.get();
        }
        String timeShowText = null;
        // OsdShowTime receives the field itself, not its unwrapped value.
        if ((dirtyFlags & 0x8040L) != 0) {
            timeShowText = OsdConfigFragmentUtil.OsdShowTime(timeShow);
        }
        // Same handling as contextContext1, for contextContextTv2.
        String contextContext2Text = null;
        if ((dirtyFlags & 0x8080L) != 0 && contextContext2 != null) {
            contextContext2Text = contextContext2.get();
        }
        // Same conversion as the main stream text, with its own bit 0x100.
        String subStreamFontText = null;
        if ((dirtyFlags & 0x8100L) != 0) {
            subStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }
        String timeFormatText = null;
        // Depends on both timeFormat and type, so 0x8202 holds both bits and the full-rebind bit.
        // A change to either one rewrites timeFormatTv.
        if ((dirtyFlags & 0x8202L) != 0) {
            timeFormatText = OsdConfigFragmentUtil.OsdTimeFormat(timeFormat, type);
        }

        Drawable contextLeftUpDrawable = null;
        Drawable contextRightUpDrawable = null;
        Drawable contextLeftDownDrawable = null;
        Drawable contextRightDownDrawable = null;
        int contextLeftUpColor = 0;
        int contextRightUpColor = 0;
        int contextLeftDownColor = 0;
        int contextRightDownColor = 0;
        // Same rule as the time position block, applied to the context text. Values 1, 2, 3 and 4
        // mark left up, right up, left down and right down. For example, contextWhere holding 3
        // turns contextLeftDown blue and leaves the other three gray.
        if ((dirtyFlags & 0x8400L) != 0) {
            // A null field or value becomes 0 here, leaving all four context positions gray.
            int contextWhereValue = ViewDataBinding.safeUnbox(contextWhere != null ? contextWhere.get() : null);
            boolean contextLeftDown = contextWhereValue == 3;
            boolean contextLeftUp = contextWhereValue == 1;
            boolean contextRightDown = contextWhereValue == 4;
            boolean contextRightUp = contextWhereValue == 2;
            if ((dirtyFlags & 0x8400L) != 0) {
                dirtyFlags |= contextLeftDown ? 0x2000008000000L : 0x1000004000000L;
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                dirtyFlags |= contextLeftUp ? 0x20800000000000L : 0x10400000000000L;
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                dirtyFlags |= contextRightDown ? 0xA00000000L : 0x500000000L;
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                dirtyFlags |= contextRightUp ? 0x20080000000L : 0x10040000000L;
            }
            contextLeftDownColor = getRoot().getContext().getResources()
                    .getColor(contextLeftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextLeftDownDrawable = getRoot().getContext()
                    .getDrawable(contextLeftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpDrawable = getRoot().getContext()
                    .getDrawable(contextLeftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpColor = getRoot().getContext().getResources()
                    .getColor(contextLeftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownDrawable = getRoot().getContext()
                    .getDrawable(contextRightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightDownColor = getRoot().getContext().getResources()
                    .getColor(contextRightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightUpDrawable = getRoot().getContext()
                    .getDrawable(contextRightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightUpColor = getRoot().getContext().getResources()
                    .getColor(contextRightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
        }

        String contextShowText = null;
        // Text for contextShowTv, rebuilt through OsdContextFormat.
        if ((dirtyFlags & 0x8800L) != 0) {
            contextShowText = OsdConfigFragmentUtil.OsdContextFormat(contextShow);
        }
        String contextContextText = null;
        // 0x9000 is the contextContext bit 0x1000 plus the full-rebind bit.
        if ((dirtyFlags & 0x9000L) != 0 && contextContext != null) {
            contextContextText = contextContext.get();
        }
        String gunBallType = null;
        // 0xa000 is the deviceType bit 0x2000 plus the full-rebind bit. The Integer is passed as
        // it is, so a missing field and a null value both reach getGunBallType as null.
        if ((dirtyFlags & 0xa000L) != 0) {
            gunBallType = DeviceOsdConfigByGunBallUtill.getGunBallType(deviceType != null ? deviceType.get() : null);
        }
        // Same pattern as timeEnableBackground, for the switch behind mboundView20.
        Drawable titleEnableBackground = null;
        if ((dirtyFlags & 0xc000L) != 0) {
            // Same on rule as timeEnable: only a stored 1 picks switch_open.
            boolean titleEnabled = ViewDataBinding.safeUnbox(titleEnable != null ? titleEnable.get() : null) == 1;
            if ((dirtyFlags & 0xc000L) != 0) {
                dirtyFlags |= titleEnabled ? 0x2000000L : 0x1000000L;
            }
            titleEnableBackground = getRoot().getContext()
                    .getDrawable(titleEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }

        // Apply step. contextContextCl, contextShowCl, timeShowCl and timeShowFormatCl follow
        // showContext. contextContextCl1, contextContextCl2, contextContextEnableCl and
        // timeEnableCl follow isWifi.
        if((dirtyFlags & 0x8002L) != 0) {
            this.contextContextCl.setVisibility(contextVisibility);
            this.contextContextCl1.setVisibility(wifiVisibility);
            this.contextContextCl2.setVisibility(wifiVisibility);
            this.contextContextEnableCl.setVisibility(wifiVisibility);
            this.contextShowCl.setVisibility(contextVisibility);
            this.timeEnableCl.setVisibility(wifiVisibility);
            this.timeShowCl.setVisibility(contextVisibility);
            this.timeShowFormatCl.setVisibility(contextVisibility);
        }
        // Each write below uses the same mask that computed its value, so a view is touched only
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0x9000L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv, contextContextText);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv1, contextContext1Text);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv2, contextContext2Text);
        }
        // Sets the left drawable and text color of all four context position views together, so
        // marking a new position also turns the old one gray.
        if ((dirtyFlags & 0x8400L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
            this.contextLeftDown.setTextColor(contextLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
            this.contextLeftUp.setTextColor(contextLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
            this.contextRightDown.setTextColor(contextRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
            this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            TextViewBindingAdapter.setText(this.contextShowTv, contextShowText);
        }
        // deviceNameTv shows whatever getGunBallType returned for the current deviceType.
        if ((dirtyFlags & 0xa000L) != 0) {
            TextViewBindingAdapter.setText(this.deviceNameTv, gunBallType);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            // The switch state of timeEnableIm is shown through its background.
            ViewBindingAdapter.setBackground(this.timeEnableIm, timeEnableBackground);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // mboundView20 is reached only through this binding; its background shows
            // titleEnable's switch state.
            ViewBindingAdapter.setBackground(this.mboundView20, titleEnableBackground);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        // Rewritten when timeFormat or type changes, matching the 0x8202 check that built the
        // text.
        if ((dirtyFlags & 0x8202L) != 0) {
            TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            // Same four-way update as the context positions, applied to the time positions.
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        // Rewritten when timeShowFormat or type changes, matching the 0x8003 check that built the
        // text.
        if ((dirtyFlags & 0x8003L) != 0) {
            TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        // Each view is written by exactly one block, so the blocks can be reordered without one
        // overwriting another.
        if ((dirtyFlags & 0x8040L) != 0) {
            TextViewBindingAdapter.setText(this.tv, timeShowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
