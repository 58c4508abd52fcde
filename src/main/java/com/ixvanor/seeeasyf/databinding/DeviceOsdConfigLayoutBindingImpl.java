/*
 * Binds fourteen ObservableField variables to the views of an OSD settings screen, turning their
 * integer codes and strings into texts, visibilities, switch images and highlighted position
 * options. Each variable owns one bit of mDirtyFlags, 0x1 for slot 0 up to 0x2000 for slot 13, and
 * 0x4000 requests a full refresh. Setters and change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object lock, recomputes just the dirty
 * groups and writes them to the views. The type field feeds three groups: section visibility, time
 * format text and time display format text.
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
import com.ixvanor.seeeasyf.util.OsdConfigFragmentUtil;

/**
 * Adds the root layout and one ImageView to the views the superclass holds. Every read and write
 * of mDirtyFlags happens inside synchronized(this), so a setter on one thread and a binding pass
 * on another never lose each other's bits.
 */
public class DeviceOsdConfigLayoutBindingImpl extends DeviceOsdConfigLayoutBinding  {

    /**
     * No other layouts are included into this one, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, each given a fixed slot in the bindings
     * array from 28 to 52. The lower slots hold the root and the views with binding expressions,
     * 53 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indexes the private constructor reads. For example,
        // R.id.fl goes to slot 52, which becomes the FrameLayout argument passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 28);
        sViewsWithIds.put(R.id.osd_font_title, 29);
        sViewsWithIds.put(R.id.osd_font_body, 30);
        sViewsWithIds.put(R.id.osd_font_cl, 31);
        sViewsWithIds.put(R.id.osd_main_im, 32);
        sViewsWithIds.put(R.id.osd_font_sub_cl, 33);
        sViewsWithIds.put(R.id.osd_font_sub_im, 34);
        sViewsWithIds.put(R.id.osd_time_title, 35);
        sViewsWithIds.put(R.id.osd_time_body, 36);
        sViewsWithIds.put(R.id.im, 37);
        sViewsWithIds.put(R.id.time_format_cl, 38);
        sViewsWithIds.put(R.id.time_format_im, 39);
        sViewsWithIds.put(R.id.time_where_cl, 40);
        sViewsWithIds.put(R.id.time_show_format_cl_im, 41);
        sViewsWithIds.put(R.id.osd_context_title, 42);
        sViewsWithIds.put(R.id.osd_context_body, 43);
        sViewsWithIds.put(R.id.context_show_im, 44);
        sViewsWithIds.put(R.id.ctv, 45);
        sViewsWithIds.put(R.id.context_context_im, 46);
        sViewsWithIds.put(R.id.ctv1, 47);
        sViewsWithIds.put(R.id.context_context_im1, 48);
        sViewsWithIds.put(R.id.ctv2, 49);
        sViewsWithIds.put(R.id.context_context_im2, 50);
        sViewsWithIds.put(R.id.context_where_cl, 51);
        sViewsWithIds.put(R.id.fl, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 19 view whose background shows the open or closed switch image for titleenble.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;

    /**
     * Collects the views of the inflated root into a 53-slot array, using sViewsWithIds for the
     * id-only views, then hands the array to the private constructor.
     */
    public DeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes them to the superclass in the order its
     * constructor declares, then clears tags and schedules the first full bind. The casts rely on
     * the layout: a slot holding a different view class throws ClassCastException here.
     */
    private DeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots that updateRegistration may use, 0 through 13, one
        // per variable setter.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[28]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag on each view with a binding expression now that the view is held
        // in a field.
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
        this.timeEnableIm.setTag(null);
        // The root ConstraintLayout and the slot 19 image are held only by this class, so they are
        // assigned here rather than through the superclass constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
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
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Forces the first pass to compute every group, since no setter has run yet. Without it
        // the views would keep their layout defaults until some variable is set.
        invalidateAll();
    }

    /**
     * Marks everything dirty with 0x4000 and asks for a rebind. Because every group mask in
     * executeBindings includes 0x4000, the next pass rewrites all views even when no variable
     * changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: pending variable bits are replaced, since
                // 0x4000 already covers every group they would select.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is left in mDirtyFlags, from a setter, a change callback or
     * invalidateAll, until executeBindings clears them. There are no included child bindings to
     * ask.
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
     * Sets a variable by its numeric id for callers that do not use the concrete setters. Returns
     * true for the fourteen ids handled here and false for any other id. A value that is not an
     * ObservableField throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one the matching setter passes to notifyPropertyChanged, for
        // example 238 for setTimeshowformat and 250 for setType.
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
        else if (242 == variableId) {
            setTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            // Unknown ids fall through here without touching any field or flag.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: move the change listener to the new field, store it,
     * set its dirty bit, notify observers of this binding, then request a rebind. This one uses
     * slot 0 and bit 0x1, and executeBindings reads it together with type for the time display
     * format text.
     */
    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        // Detaches the listener from the field previously registered in slot 0 and attaches it to
        // the new one, so later set calls on the new field reach onFieldChange. Passing null only
        // detaches the old listener.
        updateRegistration(0, Timeshowformat);
        this.mTimeshowformat = Timeshowformat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding using the same id that setVariable accepts for this
        // variable.
        notifyPropertyChanged(238);
        // Schedules executeBindings rather than running it now, so several setters called in a row
        // are handled in one pass.
        super.requestRebind();
    }
    /**
     * Slot 1, bit 0x2. Type is read by three groups in executeBindings, masks 0x4003, 0x4002 and
     * 0x4202, so changing it refreshes the section visibilities, the time display format text and
     * the time format text.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    /**
     * Slot 2, bit 0x4. Drives the switch image on timeEnableIm, which is open only when the value
     * is 1.
     */
    @Override
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeenble) {
        updateRegistration(2, Timeenble);
        this.mTimeenble = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    /**
     * Slot 3, bit 0x8. Its text goes to osdMainTv through OsdConfigFragmentUtil.OsdStreamFont.
     */
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> mainStreamFont) {
        updateRegistration(3, mainStreamFont);
        this.mMainStreamFont = mainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Slot 4, bit 0x10. Selects which of the four time position options is highlighted.
     */
    @Override
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timewhere) {
        updateRegistration(4, Timewhere);
        this.mTimewhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    /**
     * Slot 5, bit 0x20. Its string is copied unchanged into contextContextTv1.
     */
    @Override
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext1) {
        updateRegistration(5, Contextcontext1);
        this.mContextcontext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Slot 6, bit 0x40. Formatted by OsdConfigFragmentUtil.OsdShowTime into tv.
     */
    @Override
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshow) {
        updateRegistration(6, Timeshow);
        this.mTimeshow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    /**
     * Slot 7, bit 0x80. Its string is copied unchanged into contextContextTv2.
     */
    @Override
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext2) {
        updateRegistration(7, Contextcontext2);
        this.mContextcontext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Slot 8, bit 0x100. Uses the same formatter as the main stream font but writes to
     * osdFontSubTv.
     */
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> subStreamFont) {
        updateRegistration(8, subStreamFont);
        this.mSubStreamFont = subStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    /**
     * Slot 9, bit 0x200. Formatted together with type into timeFormatTv.
     */
    @Override
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeformat) {
        updateRegistration(9, Timeformat);
        this.mTimeformat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    /**
     * Slot 10, bit 0x400. Selects which of the four context position options is highlighted.
     */
    @Override
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextwhere) {
        updateRegistration(10, Contextwhere);
        this.mContextwhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Slot 11, bit 0x800. Formatted by OsdConfigFragmentUtil.OsdContextFormat into contextShowTv.
     */
    @Override
    public void setContextshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextshow) {
        updateRegistration(11, Contextshow);
        this.mContextshow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Slot 12, bit 0x1000. Its string is copied unchanged into contextContextTv.
     */
    @Override
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext) {
        updateRegistration(12, Contextcontext);
        this.mContextcontext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Slot 13, bit 0x2000, the highest variable bit. Drives the switch image on mboundView19,
     * which is open only when the value is 1.
     */
    @Override
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Titleenble) {
        updateRegistration(13, Titleenble);
        this.mTitleenble = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    /**
     * Called when a registered field reports a change. localFieldId is the slot given to
     * updateRegistration, so slot 4 routes to onChangeTimewhere. A true result makes the base
     * class schedule a rebind. False, which is also returned for an unknown slot, schedules
     * nothing.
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
                return onChangeTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for fieldId 0, which an ObservableField sends when its whole value is
     * set. Any other property id is ignored and returns false.
     */
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for type on bit 0x2. One set on the type field therefore refreshes all three
     * groups that read it.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule on bit 0x4, leading to a new switch image for timeEnableIm.
     */
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<java.lang.Integer> Timeenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<java.lang.Integer> mainStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule on bit 0x10, leading to a rewrite of all four time position options at once.
     */
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<java.lang.Integer> Timewhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<java.lang.String> Contextcontext1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<java.lang.Integer> Timeshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<java.lang.String> Contextcontext2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<java.lang.Integer> subStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<java.lang.Integer> Timeformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule on bit 0x400, leading to a rewrite of all four context position options at once.
     */
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<java.lang.Integer> Contextwhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(androidx.databinding.ObservableField<java.lang.Integer> Contextshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<java.lang.String> Contextcontext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule on bit 0x2000, the last variable bit.
     */
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> Titleenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It snapshots and clears the flags, computes every
     * output whose group mask meets the snapshot, then writes only those outputs. Every mask
     * includes 0x4000, so a full refresh computes all of them. Outputs left at their null or 0
     * defaults are never written, because each write is guarded by the same mask as its
     * computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change arriving while views are being
        // updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on the same field references even if a setter swaps one
        // partway through.
        ObservableField<Integer> timeshowformat = this.mTimeshowformat;
        ObservableField<Integer> type = this.mType;
        ObservableField<Integer> timeenble = this.mTimeenble;
        ObservableField<Integer> mainStreamFont = this.mMainStreamFont;
        ObservableField<Integer> timewhere = this.mTimewhere;
        ObservableField<String> contextcontext1 = this.mContextcontext1;
        ObservableField<Integer> timeshow = this.mTimeshow;
        ObservableField<String> contextcontext2 = this.mContextcontext2;
        ObservableField<Integer> subStreamFont = this.mSubStreamFont;
        ObservableField<Integer> timeformat = this.mTimeformat;
        ObservableField<Integer> contextwhere = this.mContextwhere;
        ObservableField<Integer> contextshow = this.mContextshow;
        ObservableField<String> contextcontext = this.mContextcontext;
        ObservableField<Integer> titleenble = this.mTitleenble;
        // Defaults for outputs whose groups are not dirty. In that case they are never written to
        // a view, since the write blocks repeat the same masks.
        String timeshowformatText = null;
        int showContextVisibility = 0;
        int wifiVisibility = 0;
        Drawable timeenbleDrawable = null;
        String mainStreamFontText = null;
        Drawable timeLeftDownDrawable = null;
        int timeLeftDownColor = 0;
        Drawable timeLeftUpDrawable = null;
        int timeLeftUpColor = 0;
        Drawable timeRightDownDrawable = null;
        int timeRightDownColor = 0;
        Drawable timeRightUpDrawable = null;
        int timeRightUpColor = 0;
        String contextcontext1GetValue = null;
        String timeshowText = null;
        String contextcontext2GetValue = null;
        String subStreamFontText = null;
        String timeformatText = null;
        Drawable contextLeftDownDrawable = null;
        int contextLeftDownColor = 0;
        Drawable contextLeftUpDrawable = null;
        int contextLeftUpColor = 0;
        Drawable contextRightDownDrawable = null;
        int contextRightDownColor = 0;
        Drawable contextRightUpDrawable = null;
        int contextRightUpColor = 0;
        String contextshowText = null;
        String contextcontextGetValue = null;
        Drawable titleenbleDrawable = null;

        // Outer check for outputs that read type or its partners. 0x4203 combines full refresh,
        // time format (0x200), type (0x2) and time display format (0x1). The time format text
        // itself is computed separately under 0x4202.
        if ((dirtyFlags & 0x4203L) != 0) {
            if ((dirtyFlags & 0x4003L) != 0) {
                // Recomputed when the display format field or type changes. For example, bit 0x2
                // from setType matches 0x4003.
                timeshowformatText = OsdConfigFragmentUtil.timeShowFormat(timeshowformat, type);
            }
            if ((dirtyFlags & 0x4002L) != 0) {
                // Both flags come from type alone through OsdConfigFragmentUtil. Each picks
                // VISIBLE or GONE for its own set of sections below.
                boolean wifi = OsdConfigFragmentUtil.isWifi(type);
                boolean showContext = OsdConfigFragmentUtil.showContext(type);
                if((dirtyFlags & 0x4002L) != 0) { if(wifi) { dirtyFlags |= 0x10000000L; } else { dirtyFlags |= 0x8000000L; } }
                if((dirtyFlags & 0x4002L) != 0) { if(showContext) { dirtyFlags |= 0x400000L; } else { dirtyFlags |= 0x200000L; } }
                // GONE, not INVISIBLE, so hidden sections take no space in the layout.
                wifiVisibility = ((wifi) ? (View.VISIBLE) : (View.GONE));
                showContextVisibility = ((showContext) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // safeUnbox turns a null value into 0, so a missing field or unset value shows the
            // closed switch. Only exactly 1 counts as on.
            boolean timeenbleOn = ViewDataBinding.safeUnbox(timeenble != null ? timeenble.get() : null) == 1;
            if((dirtyFlags & 0x4004L) != 0) { if(timeenbleOn) { dirtyFlags |= 0x40000L; } else { dirtyFlags |= 0x20000L; } }
            timeenbleDrawable = ((timeenbleOn) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        // Bit 0x8, or a full refresh, guards the main stream font text.
        if ((dirtyFlags & 0x4008L) != 0) {
            mainStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // A null field or value becomes 0, which matches none of 1 to 4 and leaves all four
            // time options gray. Example: a value of 3 gives timeLeftDown the blue ellipse and
            // base_blue text, while timeLeftUp, timeRightUp and timeRightDown get the gray ellipse
            // and gray text.
            int timewhereValue = ViewDataBinding.safeUnbox(timewhere != null ? timewhere.get() : null);
            boolean timewhereEquals3 = timewhereValue == 3;
            boolean timewhereEquals2 = timewhereValue == 2;
            boolean timewhereEquals1 = timewhereValue == 1;
            boolean timewhereEquals4 = timewhereValue == 4;
            if((dirtyFlags & 0x4010L) != 0) { if(timewhereEquals3) { dirtyFlags |= 0x101000000000L; } else { dirtyFlags |= 0x80800000000L; } }
            if((dirtyFlags & 0x4010L) != 0) { if(timewhereEquals2) { dirtyFlags |= 0x110000L; } else { dirtyFlags |= 0x88000L; } }
            if((dirtyFlags & 0x4010L) != 0) { if(timewhereEquals1) { dirtyFlags |= 0x4040000000000L; } else { dirtyFlags |= 0x2020000000000L; } }
            if((dirtyFlags & 0x4010L) != 0) { if(timewhereEquals4) { dirtyFlags |= 0x40004000000000L; } else { dirtyFlags |= 0x20002000000000L; } }
            // Each option's color and ellipse image come from the same comparison, so its text
            // color and marker always agree.
            timeLeftDownColor = ((timewhereEquals3) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            timeLeftDownDrawable = ((timewhereEquals3) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            timeRightUpDrawable = ((timewhereEquals2) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            timeRightUpColor = ((timewhereEquals2) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            timeLeftUpDrawable = ((timewhereEquals1) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            timeLeftUpColor = ((timewhereEquals1) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            timeRightDownDrawable = ((timewhereEquals4) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            timeRightDownColor = ((timewhereEquals4) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
        }
        // String fields pass through without formatting. A null field leaves the value null, which
        // setText shows as empty text.
        if ((dirtyFlags & 0x4020L) != 0) {
            if (contextcontext1 != null) {
                contextcontext1GetValue = contextcontext1.get();
            }
        }
        // Display time text comes from OsdConfigFragmentUtil.OsdShowTime.
        if ((dirtyFlags & 0x4040L) != 0) {
            timeshowText = OsdConfigFragmentUtil.OsdShowTime(timeshow);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            if (contextcontext2 != null) {
                contextcontext2GetValue = contextcontext2.get();
            }
        }
        // Sub stream text reuses OsdStreamFont, the same formatter as the main stream.
        if ((dirtyFlags & 0x4100L) != 0) {
            subStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }
        // Time format text depends on both timeformat (0x200) and type (0x2), so a change to
        // either recomputes it.
        if ((dirtyFlags & 0x4202L) != 0) {
            timeformatText = OsdConfigFragmentUtil.OsdTimeFormat(timeformat, type);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // Context positions map as 1 left up, 2 right up, 3 left down and 4 right down, the
            // same arrangement as the time positions. Any other value, including null read as 0,
            // leaves all four gray.
            int contextwhereValue = ViewDataBinding.safeUnbox(contextwhere != null ? contextwhere.get() : null);
            boolean contextwhereEquals3 = contextwhereValue == 3;
            boolean contextwhereEquals1 = contextwhereValue == 1;
            boolean contextwhereEquals4 = contextwhereValue == 4;
            boolean contextwhereEquals2 = contextwhereValue == 2;
            if((dirtyFlags & 0x4400L) != 0) { if(contextwhereEquals3) { dirtyFlags |= 0x1000004000000L; } else { dirtyFlags |= 0x800002000000L; } }
            if((dirtyFlags & 0x4400L) != 0) { if(contextwhereEquals1) { dirtyFlags |= 0x10400000000000L; } else { dirtyFlags |= 0x8200000000000L; } }
            if((dirtyFlags & 0x4400L) != 0) { if(contextwhereEquals4) { dirtyFlags |= 0x500000000L; } else { dirtyFlags |= 0x280000000L; } }
            if((dirtyFlags & 0x4400L) != 0) { if(contextwhereEquals2) { dirtyFlags |= 0x10040000000L; } else { dirtyFlags |= 0x8020000000L; } }
            contextLeftDownColor = ((contextwhereEquals3) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            contextLeftDownDrawable = ((contextwhereEquals3) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            contextLeftUpDrawable = ((contextwhereEquals1) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            contextLeftUpColor = ((contextwhereEquals1) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            contextRightDownDrawable = ((contextwhereEquals4) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            contextRightDownColor = ((contextwhereEquals4) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
            contextRightUpDrawable = ((contextwhereEquals2) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            contextRightUpColor = ((contextwhereEquals2) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
        }
        // Context show text comes from OsdConfigFragmentUtil.OsdContextFormat and is refreshed by
        // bit 0x800.
        if ((dirtyFlags & 0x4800L) != 0) {
            contextshowText = OsdConfigFragmentUtil.OsdContextFormat(contextshow);
        }
        // Mask 0x5000 is full refresh plus bit 0x1000 for contextcontext.
        if ((dirtyFlags & 0x5000L) != 0) {
            if (contextcontext != null) {
                contextcontextGetValue = contextcontext.get();
            }
        }
        // Mask 0x6000 is full refresh plus bit 0x2000. As with timeenble, only a value of exactly
        // 1 shows the open switch.
        if ((dirtyFlags & 0x6000L) != 0) {
            boolean titleenbleOn = ViewDataBinding.safeUnbox(titleenble != null ? titleenble.get() : null) == 1;
            if((dirtyFlags & 0x6000L) != 0) { if(titleenbleOn) { dirtyFlags |= 0x1000000L; } else { dirtyFlags |= 0x800000L; } }
            titleenbleDrawable = ((titleenbleOn) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close)));
        }
        // Only type (0x2) or a full refresh changes visibility. wifiVisibility controls the two
        // extra context rows, the context enable row and the time enable row.
        // showContextVisibility controls the first context row, the context show row, the time
        // show row and the time display format row. Example: wifi true and showContext false show
        // the first set and hide the second.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.contextContextCl.setVisibility(showContextVisibility);
            this.contextContextCl1.setVisibility(wifiVisibility);
            this.contextContextCl2.setVisibility(wifiVisibility);
            this.contextContextEnableCl.setVisibility(wifiVisibility);
            this.contextShowCl.setVisibility(showContextVisibility);
            this.timeEnableCl.setVisibility(wifiVisibility);
            this.timeShowCl.setVisibility(showContextVisibility);
            this.timeShowFormatCl.setVisibility(showContextVisibility);
        }
        // Write blocks repeat each computation mask, so a value is written only in the same pass
        // that computed it.
        if ((dirtyFlags & 0x5000L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv, contextcontextGetValue);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv1, contextcontext1GetValue);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv2, contextcontext2GetValue);
        }
        // Each context option gets its left drawable and text color from the values computed under
        // 0x4400.
        if ((dirtyFlags & 0x4400L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
            this.contextLeftDown.setTextColor(contextLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
            this.contextLeftUp.setTextColor(contextLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
            this.contextRightDown.setTextColor(contextRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
            this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            TextViewBindingAdapter.setText(this.contextShowTv, contextshowText);
        }
        // The switch image is set as the view background, not as an image source.
        if ((dirtyFlags & 0x4004L) != 0) {
            ViewBindingAdapter.setBackground(this.timeEnableIm, timeenbleDrawable);
        }
        // The slot 19 image shows the titleenble switch state.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView19, titleenbleDrawable);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        // Written when either timeformat or type is dirty, matching how the text was computed.
        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.timeFormatTv, timeformatText);
        }
        // The four time options are written as one group. Since they compare the same single
        // value, at most one is highlighted at a time.
        if ((dirtyFlags & 0x4010L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        // Time display format text is written for 0x4003: its own bit, type, or a full refresh.
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeshowformatText);
        }
        // Display time text goes to the view named tv.
        if ((dirtyFlags & 0x4040L) != 0) {
            TextViewBindingAdapter.setText(this.tv, timeshowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
