/*
 * Binds an on-screen-display settings layout to twelve observable fields and turns their values
 * into text, row visibility, highlight colors and left-side drawables. Each setter and each
 * field-change callback sets one bit in the shared dirty mask, from 0x1 through 0x800, and
 * invalidateAll sets 0x1000, a bit that every block in executeBindings also tests. executeBindings
 * takes and clears that mask under the object lock, recomputes only the value groups whose bits
 * are set, then writes them to the views. Text for fonts, time formats and context display comes
 * from OsdConfigFragmentUtil. The type field feeds both row visibility and the two time-format
 * texts.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentNewOsdConfigLayoutBindingImpl extends FragmentNewOsdConfigLayoutBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, mapping each id to its slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 24 through 48 are filled from this map, 25 entries in all; slots 0 to 23 hold the
        // bound views located by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.osd_font_title, 25);
        sViewsWithIds.put(R.id.osd_font_body, 26);
        sViewsWithIds.put(R.id.osd_font_cl, 27);
        sViewsWithIds.put(R.id.osd_main_im, 28);
        sViewsWithIds.put(R.id.osd_font_sub_cl, 29);
        sViewsWithIds.put(R.id.osd_font_sub_im, 30);
        sViewsWithIds.put(R.id.osd_time_title, 31);
        sViewsWithIds.put(R.id.osd_time_body, 32);
        sViewsWithIds.put(R.id.im, 33);
        sViewsWithIds.put(R.id.time_format_cl, 34);
        sViewsWithIds.put(R.id.time_format_im, 35);
        sViewsWithIds.put(R.id.time_where_cl, 36);
        sViewsWithIds.put(R.id.time_show_format_cl_im, 37);
        sViewsWithIds.put(R.id.osd_context_title, 38);
        sViewsWithIds.put(R.id.osd_context_body, 39);
        sViewsWithIds.put(R.id.context_show_im, 40);
        sViewsWithIds.put(R.id.ctv, 41);
        sViewsWithIds.put(R.id.context_context_im, 42);
        sViewsWithIds.put(R.id.ctv1, 43);
        sViewsWithIds.put(R.id.context_context_im1, 44);
        sViewsWithIds.put(R.id.ctv2, 45);
        sViewsWithIds.put(R.id.context_context_im2, 46);
        sViewsWithIds.put(R.id.context_where_cl, 47);
        sViewsWithIds.put(R.id.fl, 48);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding for an already inflated root by mapping its view tree into an array, then
     * hands the array to the private constructor.
     */
    public FragmentNewOsdConfigLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the array size, so valid slots run from 0 to 48, matching the highest slot, 48,
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each mapped view to the superclass fields in the order that constructor declares
     * them; the 12 is how many observable local fields this binding can register, ids 0 through
     * 11.
     */
    private FragmentNewOsdConfigLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.ImageView) bindings[33]
            , (android.support.constraint.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.support.constraint.ConstraintLayout) bindings[27]
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.support.constraint.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[36]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[24]
            , (android.widget.TextView) bindings[4]
            );
        // The bound views were found through their layout tags; once each is stored, its tag is
        // reset to null so the view no longer carries that marker.
        this.contextContextCl.setTag(null);
        this.contextContextCl1.setTag(null);
        this.contextContextCl2.setTag(null);
        this.contextContextTv.setTag(null);
        this.contextContextTv1.setTag(null);
        this.contextContextTv2.setTag(null);
        this.contextLeftDown.setTag(null);
        this.contextLeftUp.setTag(null);
        this.contextRightDown.setTag(null);
        this.contextRightUp.setTag(null);
        this.contextShowCl.setTag(null);
        this.contextShowTv.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept here rather than passed to the superclass
        // because it has no public field.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.osdFontSubTv.setTag(null);
        this.osdMainTv.setTag(null);
        this.timeFormatTv.setTag(null);
        this.timeLeftDown.setTag(null);
        this.timeLeftUp.setTag(null);
        this.timeRightDown.setTag(null);
        this.timeRightUp.setTag(null);
        this.timeShowCl.setTag(null);
        this.timeShowFormatCl.setTag(null);
        this.timeShowFormatClTv.setTag(null);
        this.tv.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every bound view, even
        // if no setter is ever called.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x1000 rather than OR-ing it in; every test in executeBindings
     * includes 0x1000, for example 0x1000 & 0x1008 is nonzero, so all groups recompute and other
     * pending bits are not needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now, so several setters called in a row
        // lead to one pass.
        requestRebind();
    }

    /**
     * Reports true from any setter, field change or invalidateAll until executeBindings resets the
     * stored mask to 0.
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
     * Maps a numeric variable id to its typed setter; ids that belong to none of the twelve
     * variables return false so the caller can tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast checks only that the value is an ObservableField; its element type is not
        // checked here, and a value of another class throws ClassCastException.
        if (22 == variableId) {
            setTimeshowformat((android.databinding.ObservableField<Integer>) variable);
        }
        else if (9 == variableId) {
            setType((android.databinding.ObservableField<Integer>) variable);
        }
        else if (36 == variableId) {
            setMainStreamFont((android.databinding.ObservableField<Integer>) variable);
        }
        else if (37 == variableId) {
            setTimewhere((android.databinding.ObservableField<Integer>) variable);
        }
        else if (91 == variableId) {
            setContextcontext1((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (55 == variableId) {
            setTimeshow((android.databinding.ObservableField<Integer>) variable);
        }
        else if (92 == variableId) {
            setContextcontext2((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (52 == variableId) {
            setSubStreamFont((android.databinding.ObservableField<Integer>) variable);
        }
        else if (54 == variableId) {
            setTimeformat((android.databinding.ObservableField<Integer>) variable);
        }
        else if (40 == variableId) {
            setContextwhere((android.databinding.ObservableField<Integer>) variable);
        }
        else if (93 == variableId) {
            setContextshow((android.databinding.ObservableField<Integer>) variable);
        }
        else if (57 == variableId) {
            setContextcontext((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            // Unknown id: nothing is stored and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this order: re-register the change listener under its local id, store
     * the field, set its dirty bit under the lock, notify observers of this binding with the same
     * id setVariable uses, then schedule a rebind. Passing null drops the listener and later reads
     * yield null text or a value of 0.
     */
    @Override
    public void setTimeshowformat(@Nullable android.databinding.ObservableField<Integer> Timeshowformat) {
        // Local id 0 is what onFieldChange later receives when this field changes; bit 0x1 feeds
        // only timeShowFormatClTv, through mask 0x1003.
        updateRegistration(0, Timeshowformat);
        this.mTimeshowformat = Timeshowformat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Local id 1 and bit 0x2; type appears in three masks, 0x1002 for row visibility, 0x1003 for
     * the time display format and 0x1102 for the time format, so one change recomputes all three.
     */
    @Override
    public void setType(@Nullable android.databinding.ObservableField<Integer> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Local id 2 and bit 0x4, used only by osdMainTv through mask 0x1004.
     */
    @Override
    public void setMainStreamFont(@Nullable android.databinding.ObservableField<Integer> MainStreamFont) {
        updateRegistration(2, MainStreamFont);
        this.mMainStreamFont = MainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Local id 3 and bit 0x8; a change recolors all four time-position views at once, not just the
     * old and new choice.
     */
    @Override
    public void setTimewhere(@Nullable android.databinding.ObservableField<Integer> Timewhere) {
        updateRegistration(3, Timewhere);
        this.mTimewhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Local id 4 and bit 0x10, used only by contextContextTv1.
     */
    @Override
    public void setContextcontext1(@Nullable android.databinding.ObservableField<java.lang.String> Contextcontext1) {
        updateRegistration(4, Contextcontext1);
        this.mContextcontext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Local id 5 and bit 0x20, used only by tv through OsdShowTime.
     */
    @Override
    public void setTimeshow(@Nullable android.databinding.ObservableField<Integer> Timeshow) {
        updateRegistration(5, Timeshow);
        this.mTimeshow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Local id 6 and bit 0x40, used only by contextContextTv2.
     */
    @Override
    public void setContextcontext2(@Nullable android.databinding.ObservableField<java.lang.String> Contextcontext2) {
        updateRegistration(6, Contextcontext2);
        this.mContextcontext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    /**
     * Local id 7 and bit 0x80, used only by osdFontSubTv; it shares OsdStreamFont with the
     * main-stream font.
     */
    @Override
    public void setSubStreamFont(@Nullable android.databinding.ObservableField<Integer> SubStreamFont) {
        updateRegistration(7, SubStreamFont);
        this.mSubStreamFont = SubStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Local id 8 and bit 0x100, combined with type in mask 0x1102 to produce timeFormatTv's text.
     */
    @Override
    public void setTimeformat(@Nullable android.databinding.ObservableField<Integer> Timeformat) {
        updateRegistration(8, Timeformat);
        this.mTimeformat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Local id 9 and bit 0x200; a change recolors all four context-position views.
     */
    @Override
    public void setContextwhere(@Nullable android.databinding.ObservableField<Integer> Contextwhere) {
        updateRegistration(9, Contextwhere);
        this.mContextwhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Local id 10 and bit 0x400, used only by contextShowTv.
     */
    @Override
    public void setContextshow(@Nullable android.databinding.ObservableField<Integer> Contextshow) {
        updateRegistration(10, Contextshow);
        this.mContextshow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    /**
     * Local id 11 and bit 0x800, the highest per-field bit; the next bit, 0x1000, is reserved for
     * invalidateAll.
     */
    @Override
    public void setContextcontext(@Nullable android.databinding.ObservableField<java.lang.String> Contextcontext) {
        updateRegistration(11, Contextcontext);
        this.mContextcontext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change; localFieldId is the
     * id passed to updateRegistration. Returning true tells the base class to schedule a rebind,
     * while an unknown id returns false and nothing happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeshowformat((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeType((android.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeMainStreamFont((android.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeTimewhere((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeContextcontext1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTimeshow((android.databinding.ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeContextcontext2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSubStreamFont((android.databinding.ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeTimeformat((android.databinding.ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeContextwhere((android.databinding.ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeContextshow((android.databinding.ObservableField<Integer>) object, fieldId);
            case 11 :
                return onChangeContextcontext((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports fieldId 0 when its whole value is set, so only that case marks the
     * field dirty; any other property id is ignored and returns false.
     */
    private boolean onChangeTimeshowformat(android.databinding.ObservableField<Integer> Timeshowformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other change handlers, setting bit 0x2 so visibility and both time texts
     * recompute on the next pass.
     */
    private boolean onChangeType(android.databinding.ObservableField<Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(android.databinding.ObservableField<Integer> MainStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which reselects the highlighted time position on the next pass.
     */
    private boolean onChangeTimewhere(android.databinding.ObservableField<Integer> Timewhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext1(android.databinding.ObservableField<java.lang.String> Contextcontext1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(android.databinding.ObservableField<Integer> Timeshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(android.databinding.ObservableField<java.lang.String> Contextcontext2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(android.databinding.ObservableField<Integer> SubStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeformat(android.databinding.ObservableField<Integer> Timeformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200, which reselects the highlighted context position on the next pass.
     */
    private boolean onChangeContextwhere(android.databinding.ObservableField<Integer> Contextwhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(android.databinding.ObservableField<Integer> Contextshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last handler; it sets bit 0x800, the counterpart of setContextcontext.
     */
    private boolean onChangeContextcontext(android.databinding.ObservableField<java.lang.String> Contextcontext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the scheduled rebind: computes every dirty value first, then writes views, each
     * guarded by the same mask that computed its value, so no view ever receives an uncomputed
     * default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock: a change that lands during this pass sets a fresh bit
        // in mDirtyFlags and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a setter running during the pass cannot swap a field
        // halfway through.
        android.databinding.ObservableField<Integer> timeshowformat = mTimeshowformat;
        android.databinding.ObservableField<Integer> type = mType;
        android.databinding.ObservableField<Integer> mainStreamFont = mMainStreamFont;
        android.databinding.ObservableField<Integer> timewhere = mTimewhere;
        android.databinding.ObservableField<java.lang.String> contextcontext1 = mContextcontext1;
        android.databinding.ObservableField<Integer> timeshow = mTimeshow;
        android.databinding.ObservableField<java.lang.String> contextcontext2 = mContextcontext2;
        android.databinding.ObservableField<Integer> subStreamFont = mSubStreamFont;
        android.databinding.ObservableField<Integer> timeformat = mTimeformat;
        android.databinding.ObservableField<Integer> contextwhere = mContextwhere;
        android.databinding.ObservableField<Integer> contextshow = mContextshow;
        android.databinding.ObservableField<java.lang.String> contextcontext = mContextcontext;

        // These defaults are written to views only when their group's bit is set, in which case
        // they are always overwritten first.
        java.lang.Integer timewhereGet = null;
        int timewhereValue = 0;
        boolean timewhereIs3 = false;
        boolean timewhereIs2 = false;
        boolean timewhereIs1 = false;
        boolean timewhereIs4 = false;
        java.lang.Integer contextwhereGet = null;
        int contextwhereValue = 0;
        boolean contextwhereIs3 = false;
        boolean contextwhereIs1 = false;
        boolean contextwhereIs4 = false;
        boolean contextwhereIs2 = false;
        int timeLeftDownColor = 0;
        android.graphics.drawable.Drawable timeLeftDownDrawable = null;
        android.graphics.drawable.Drawable timeLeftUpDrawable = null;
        int timeLeftUpColor = 0;
        int timeRightDownColor = 0;
        android.graphics.drawable.Drawable timeRightDownDrawable = null;
        android.graphics.drawable.Drawable timeRightUpDrawable = null;
        int timeRightUpColor = 0;
        java.lang.String contextcontext1Get = null;
        int contextLeftDownColor = 0;
        android.graphics.drawable.Drawable contextLeftDownDrawable = null;
        android.graphics.drawable.Drawable contextLeftUpDrawable = null;
        int contextLeftUpColor = 0;
        int contextRightDownColor = 0;
        android.graphics.drawable.Drawable contextRightDownDrawable = null;
        android.graphics.drawable.Drawable contextRightUpDrawable = null;
        int contextRightUpColor = 0;
        java.lang.String contextcontext2Get = null;
        java.lang.String timeShowFormatText = null;
        java.lang.String subStreamFontText = null;
        java.lang.String timeFormatText = null;
        int wifiVisibility = 0;
        java.lang.String contextShowText = null;
        boolean typeShowContext = false;
        int showContextVisibility = 0;
        java.lang.String mainStreamFontText = null;
        java.lang.String contextcontextGet = null;
        java.lang.String timeShowText = null;
        boolean typeIsWifi = false;

        // 0x1003 combines timeshowformat 0x1, type 0x2 and the full-refresh bit; for example, a
        // type-only change gives 0x2 & 0x1003 = 0x2, so this block runs.
        if ((dirtyFlags & 0x1003L) != 0) {

                // read com.ml.yunmonitord.util.OsdConfigFragmentUtil.timeShowFormat(timeshowformat, type)
                timeShowFormatText = com.ml.yunmonitord.util.OsdConfigFragmentUtil.timeShowFormat(timeshowformat, type);
            // Visibility depends on type alone, so a change to timeshowformat only skips this
            // inner part.
            if ((dirtyFlags & 0x1002L) != 0) {
                    typeIsWifi = com.ml.yunmonitord.util.OsdConfigFragmentUtil.isWifi(type);
                    typeShowContext = com.ml.yunmonitord.util.OsdConfigFragmentUtil.showContext(type);
                // These extra bits record which branch was taken, but only on the local copy; they
                // are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x1002L) != 0) {
                    if(typeIsWifi) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1002L) != 0) {
                    if(typeShowContext) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // GONE, rather than INVISIBLE, removes the rows from layout so the remaining
                    // rows close up.
                    wifiVisibility = ((typeIsWifi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    showContextVisibility = ((typeShowContext) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }


        // Main-stream font text is recomputed only for bit 0x4 or a full refresh.
        if ((dirtyFlags & 0x1004L) != 0) {

                // read com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont)
                mainStreamFontText = com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }


        // A null timewhere leaves timewhereGet null and safeUnbox turns it into 0, so no position
        // matches and all four time views show gray.
        if ((dirtyFlags & 0x1008L) != 0) {

                if (timewhere != null) {
                    // read timewhere.get()
                    timewhereGet = timewhere.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(timewhere.get())
                timewhereValue = android.databinding.ViewDataBinding.safeUnbox(timewhereGet);
                // At most one of these four tests can be true; a value outside 1 to 4, such as 0
                // or 5, leaves every position gray.
                timewhereIs3 = (timewhereValue) == (3);
                timewhereIs2 = (timewhereValue) == (2);
                timewhereIs1 = (timewhereValue) == (1);
                timewhereIs4 = (timewhereValue) == (4);
            // Like the type branches, these bits go only into the local copy of the mask.
            if((dirtyFlags & 0x1008L) != 0) {
                if(timewhereIs3) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x1008L) != 0) {
                if(timewhereIs2) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x1008L) != 0) {
                if(timewhereIs1) {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x1008L) != 0) {
                if(timewhereIs4) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000000L;
                }
            }
            // position 3 is the lower left corner
            timeLeftDownColor = ((timewhereIs3) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            // Each time corner gets a matching pair, blue text with the blue ellipse or gray text
            // with the gray ellipse; for example, timewhere 2 turns only timeRightUp blue.
            timeLeftDownDrawable = ((timewhereIs3) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            // position 2 is the upper right corner
            timeRightUpDrawable = ((timewhereIs2) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            timeRightUpColor = ((timewhereIs2) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            // position 1 is the upper left corner
            timeLeftUpDrawable = ((timewhereIs1) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            timeLeftUpColor = ((timewhereIs1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            // position 4 is the lower right corner
            timeRightDownColor = ((timewhereIs4) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            timeRightDownDrawable = ((timewhereIs4) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
        }


        // A null field leaves the text null, and setText then clears contextContextTv1.
        if ((dirtyFlags & 0x1010L) != 0) {

                if (contextcontext1 != null) {
                    // read contextcontext1.get()
                    contextcontext1Get = contextcontext1.get();
                }
        }


        // OsdShowTime receives the ObservableField itself, so its null handling is left to that
        // method.
        if ((dirtyFlags & 0x1020L) != 0) {

                // read com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdShowTime(timeshow)
                timeShowText = com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdShowTime(timeshow);
        }


        // Same as the first context text: a null field clears contextContextTv2.
        if ((dirtyFlags & 0x1040L) != 0) {

                if (contextcontext2 != null) {
                    // read contextcontext2.get()
                    contextcontext2Get = contextcontext2.get();
                }
        }


        // The sub-stream font uses the same converter as the main stream, so both show text from
        // the same mapping.
        if ((dirtyFlags & 0x1080L) != 0) {

                // read com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdStreamFont(subStreamFont)
                subStreamFontText = com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }


        // 0x1102 covers timeformat 0x100 and type 0x2, so a type change also recomputes the time
        // format text.
        if ((dirtyFlags & 0x1102L) != 0) {

                // read com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdTimeFormat(timeformat, type)
                timeFormatText = com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdTimeFormat(timeformat, type);
        }


        // Mirrors the time-position block: null or a value outside 1 to 4 unboxes to a nonmatching
        // number and all four context views turn gray.
        if ((dirtyFlags & 0x1200L) != 0) {

                if (contextwhere != null) {
                    // read contextwhere.get()
                    contextwhereGet = contextwhere.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(contextwhere.get())
                contextwhereValue = android.databinding.ViewDataBinding.safeUnbox(contextwhereGet);
                // The mapping is the same as for time: 1 left-up, 2 right-up, 3 left-down, 4
                // right-down.
                contextwhereIs3 = (contextwhereValue) == (3);
                contextwhereIs1 = (contextwhereValue) == (1);
                contextwhereIs4 = (contextwhereValue) == (4);
                contextwhereIs2 = (contextwhereValue) == (2);
            if((dirtyFlags & 0x1200L) != 0) {
                if(contextwhereIs3) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags & 0x1200L) != 0) {
                if(contextwhereIs1) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x1200L) != 0) {
                if(contextwhereIs4) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x1200L) != 0) {
                if(contextwhereIs2) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            // Each context corner gets blue text with the blue ellipse when selected, and gray for
            // both otherwise.
            contextLeftDownColor = ((contextwhereIs3) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            contextLeftDownDrawable = ((contextwhereIs3) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            contextLeftUpDrawable = ((contextwhereIs1) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            contextLeftUpColor = ((contextwhereIs1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            contextRightDownColor = ((contextwhereIs4) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            contextRightDownDrawable = ((contextwhereIs4) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
            contextRightUpColor = ((contextwhereIs2) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            contextRightUpDrawable = ((contextwhereIs2) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray)));
        }


        // Context display text is recomputed for bit 0x400 or a full refresh.
        if ((dirtyFlags & 0x1400L) != 0) {

                // read com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdContextFormat(contextshow)
                contextShowText = com.ml.yunmonitord.util.OsdConfigFragmentUtil.OsdContextFormat(contextshow);
        }


        // A null contextcontext leaves the main context text null.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (contextcontext != null) {
                    // read contextcontext.get()
                    contextcontextGet = contextcontext.get();
                }
        }

        // Four rows follow showContext while the two extra context rows follow isWifi, so a type
        // can show one set without the other.
        if ((dirtyFlags & 0x1002L) != 0) {
            this.contextContextCl.setVisibility(showContextVisibility);
            this.contextContextCl1.setVisibility(wifiVisibility);
            this.contextContextCl2.setVisibility(wifiVisibility);
            this.contextShowCl.setVisibility(showContextVisibility);
            this.timeShowCl.setVisibility(showContextVisibility);
            this.timeShowFormatCl.setVisibility(showContextVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated rebinds do not reset the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv, contextcontextGet);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv1, contextcontext1Get);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv2, contextcontext2Get);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // setDrawableLeft replaces only the left compound drawable and keeps the other sides
            // as they are.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
            this.contextLeftDown.setTextColor(contextLeftDownColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
            this.contextLeftUp.setTextColor(contextLeftUpColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
            this.contextRightDown.setTextColor(contextRightDownColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
            this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contextShowTv, contextShowText);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        // Uses the same mask as its compute block, so a type-only change also rewrites this text.
        if ((dirtyFlags & 0x1102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
        }
        // All four time views are rewritten together because the highlight may have moved between
        // any two of them.
        if ((dirtyFlags & 0x1008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        // Guarded by 0x1003 like its compute block, so changes to timeshowformat or type both
        // refresh this text.
        if ((dirtyFlags & 0x1003L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        // Last write of the pass; after it the binding is in step with the snapshot taken at the
        // start.
        if ((dirtyFlags & 0x1020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, timeShowText);
        }
    }
}
