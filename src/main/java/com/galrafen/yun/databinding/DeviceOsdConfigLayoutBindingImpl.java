/*
 * Binds fourteen observable fields that hold on-screen display settings to the views of a settings
 * screen: text labels, switch images, highlighted position options and whether rows are shown.
 * Each setter registers its field in a numbered listener slot, sets one bit in a shared dirty-flag
 * word under the object lock, and asks for a rebind. Later changes inside a registered field come
 * back through onFieldChange, which sets the same bit. executeBindings takes and clears that word,
 * computes only the values whose input bits are set, and writes them to the views in a second
 * pass. Bit 0x4000 is part of every test, so invalidateAll, which the constructor calls, refreshes
 * every bound view once.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * The parent declares the public view fields and the m-prefixed variable fields used below; this
 * subclass fills the views from the mapped array and supplies the change tracking and binding
 * logic.
 */
public class DeviceOsdConfigLayoutBindingImpl extends DeviceOsdConfigLayoutBinding {

    /**
     * Stays null, so mapBindings resolves no included binding layouts for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that carries no binding expression to a fixed slot in the
     * bindings array; these entries fill slots 28 to 52 of the 53-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class load and shared by every instance, since the slot layout is the
        // same for each inflation.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id title lands in slot 28, which the private constructor
        // casts to TitleViewForStandard; changing a slot number here requires changing the
        // matching index in that constructor too.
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Switch image for the title-enable setting, taken from slot 19 and held here rather than
     * passed to the parent; executeBindings sets its background from Titleenble.
     */
    @NonNull
    private final android.widget.ImageView titleSwitch;

    /**
     * Entry point used when the layout is inflated: mapBindings walks the view tree under root and
     * returns an array of 53 entries, one per slot, which the private constructor then casts into
     * typed fields.
     */
    public DeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The super call must receive the views in exactly the order the parent constructor declares
     * them, and each cast must match the class of the view in that slot, or a ClassCastException
     * is thrown during inflation.
     */
    private DeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable listener slots, matching the updateRegistration ids 0
        // to 13 used by the setters below.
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
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[6]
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
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[28]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // sit on the views once they are wired into fields.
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
        this.imageView3.setTag(null);
        // Slot 0 is the layout root; it is kept in this class rather than given to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleSwitch = (android.widget.ImageView) bindings[19];
        this.titleSwitch.setTag(null);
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
        // Marks root as belonging to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Must come last: it sets the full-refresh bit and schedules the first executeBindings
        // only after every field above has been assigned.
        invalidateAll();
    }

    /**
     * Replaces, rather than adds to, the pending bits with the single bit 0x4000; because each
     * section test in executeBindings includes that bit, every view is recomputed and written on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings; the assignment above was made under the same lock that
        // executeBindings uses to read and clear the flags.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still set, that is, when a setter, a field change or
     * invalidateAll has run since executeBindings last cleared the word.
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
     * Dispatches a variable id to its typed setter; each number must match the id that setter
     * passes to notifyPropertyChanged. A value of the wrong class fails at the cast with a
     * ClassCastException, while null is accepted and clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setTimeshowformat((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (12 == variableId) {
            setType((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (155 == variableId) {
            setTimeenble((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (40 == variableId) {
            setMainStreamFont((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (41 == variableId) {
            setTimewhere((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (119 == variableId) {
            setContextcontext1((androidx.databinding.ObservableField<String>) variable);
        }
        else if (66 == variableId) {
            setTimeshow((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (120 == variableId) {
            setContextcontext2((androidx.databinding.ObservableField<String>) variable);
        }
        else if (63 == variableId) {
            setSubStreamFont((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (65 == variableId) {
            setTimeformat((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (43 == variableId) {
            setContextwhere((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (123 == variableId) {
            setContextshow((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (71 == variableId) {
            setContextcontext((androidx.databinding.ObservableField<String>) variable);
        }
        else if (23 == variableId) {
            setTitleenble((androidx.databinding.ObservableField<Integer>) variable);
        }
        else {
            // An unknown id changes nothing and returns false, so the caller can tell this layout
            // declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps; this one owns slot 0 and bit 0x1. updateRegistration
     * moves the change listener from the previous field to the new one, the assignment stores it
     * for executeBindings, the locked OR marks it dirty, and the last two calls tell observers of
     * this binding and schedule a rebind.
     */
    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<Integer> Timeshowformat) {
        updateRegistration(0, Timeshowformat);
        this.mTimeshowformat = Timeshowformat;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and zeroes the
            // same word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Slot 1, bit 0x2. Type feeds three outputs at once: the time-show format text, the time
     * format text and the visibility of eight rows, so setting it refreshes all three.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<Integer> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Slot 2, bit 0x4; drives the background of the time-enable switch image imageView3.
     */
    @Override
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<Integer> Timeenble) {
        updateRegistration(2, Timeenble);
        this.mTimeenble = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * Slot 3, bit 0x8; drives the main stream font label osdMainTv.
     */
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<Integer> MainStreamFont) {
        updateRegistration(3, MainStreamFont);
        this.mMainStreamFont = MainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Slot 4, bit 0x10; selects which of the four time position options is highlighted.
     */
    @Override
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<Integer> Timewhere) {
        updateRegistration(4, Timewhere);
        this.mTimewhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Slot 5, bit 0x20; its string is shown unchanged in contextContextTv1.
     */
    @Override
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<String> Contextcontext1) {
        updateRegistration(5, Contextcontext1);
        this.mContextcontext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Slot 6, bit 0x40; formatted by OsdShowTime into the label held in tv.
     */
    @Override
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<Integer> Timeshow) {
        updateRegistration(6, Timeshow);
        this.mTimeshow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Slot 7, bit 0x80; its string is shown unchanged in contextContextTv2.
     */
    @Override
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<String> Contextcontext2) {
        updateRegistration(7, Contextcontext2);
        this.mContextcontext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    /**
     * Slot 8, bit 0x100; drives the sub stream font label osdFontSubTv.
     */
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<Integer> SubStreamFont) {
        updateRegistration(8, SubStreamFont);
        this.mSubStreamFont = SubStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Slot 9, bit 0x200; combined with Type to build the text of timeFormatTv.
     */
    @Override
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<Integer> Timeformat) {
        updateRegistration(9, Timeformat);
        this.mTimeformat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Slot 10, bit 0x400; selects which of the four context position options is highlighted.
     */
    @Override
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<Integer> Contextwhere) {
        updateRegistration(10, Contextwhere);
        this.mContextwhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Slot 11, bit 0x800; formatted by OsdContextFormat into contextShowTv.
     */
    @Override
    public void setContextshow(@Nullable androidx.databinding.ObservableField<Integer> Contextshow) {
        updateRegistration(11, Contextshow);
        this.mContextshow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    /**
     * Slot 12, bit 0x1000; its string is shown unchanged in contextContextTv.
     */
    @Override
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<String> Contextcontext) {
        updateRegistration(12, Contextcontext);
        this.mContextcontext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Slot 13, bit 0x2000; drives the background of titleSwitch.
     */
    @Override
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<Integer> Titleenble) {
        updateRegistration(13, Titleenble);
        this.mTitleenble = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration, so case 0 is Timeshowformat, case 1 Type and so on up to 13. Returning
     * true tells the framework to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeshowformat((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeTimeenble((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeMainStreamFont((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeTimewhere((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeContextcontext1((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeTimeshow((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeContextcontext2((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeSubStreamFont((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeTimeformat((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeContextwhere((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 11 :
                return onChangeContextshow((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangeContextcontext((androidx.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeTitleenble((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        // An id outside 0 to 13 has no registered field, so no bit is set and no rebind follows.
        return false;
    }
    /**
     * fieldId 0 is the all-properties id that an ObservableField reports when its value is set, so
     * only that id marks bit 0x1 dirty; any other id returns false and causes no rebind.
     */
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<Integer> Timeshowformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-value change of Type sets bit 0x2, which executeBindings then uses for the time-show
     * format, the time format and the row visibility.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the time-enable switch for a redraw when Timeenble's value is set.
     */
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<Integer> Timeenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<Integer> MainStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks all four time position options for recomputation, since changing one value can move
     * the highlight between any two of them.
     */
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<Integer> Timewhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<String> Contextcontext1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<Integer> Timeshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<String> Contextcontext2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<Integer> SubStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<Integer> Timeformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as for the time positions: one changed value recomputes all four context options.
     */
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<Integer> Contextwhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(androidx.databinding.ObservableField<Integer> Contextshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<String> Contextcontext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the title switch for a redraw when Titleenble's value is set.
     */
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<Integer> Titleenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass: it copies and clears the dirty word under the lock, derives values
     * from the current field contents only for sections whose bits are set, then writes them to
     * views in a second pass. Each section mask is the variable's bit ORed with 0x4000, so a full
     * refresh recomputes everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked block means a change arriving while this
            // method runs sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies let the rest of the pass read one consistent set of fields even if a setter
        // swaps a field meanwhile.
        androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat = mTimeshowformat;
        androidx.databinding.ObservableField<java.lang.Integer> Type = mType;
        androidx.databinding.ObservableField<java.lang.Integer> Timeenble = mTimeenble;
        androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont = mMainStreamFont;
        androidx.databinding.ObservableField<java.lang.Integer> Timewhere = mTimewhere;
        androidx.databinding.ObservableField<java.lang.String> Contextcontext1 = mContextcontext1;
        androidx.databinding.ObservableField<java.lang.Integer> Timeshow = mTimeshow;
        androidx.databinding.ObservableField<java.lang.String> Contextcontext2 = mContextcontext2;
        androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont = mSubStreamFont;
        androidx.databinding.ObservableField<java.lang.Integer> Timeformat = mTimeformat;
        androidx.databinding.ObservableField<java.lang.Integer> Contextwhere = mContextwhere;
        androidx.databinding.ObservableField<java.lang.Integer> Contextshow = mContextshow;
        androidx.databinding.ObservableField<java.lang.String> Contextcontext = mContextcontext;
        androidx.databinding.ObservableField<java.lang.Integer> Titleenble = mTitleenble;

        // Defaults for sections that are not recomputed; each value is written to a view only
        // under the same mask that computed it, so an untouched default never reaches a view.
        java.lang.String timeShowFormatText = null;
        int contextVisibility = 0;
        int wifiVisibility = 0;
        android.graphics.drawable.Drawable timeenbleDrawable = null;
        java.lang.String mainStreamFontText = null;
        android.graphics.drawable.Drawable timeLeftDownDrawable = null;
        int timeLeftDownColor = 0;
        android.graphics.drawable.Drawable timeLeftUpDrawable = null;
        int timeLeftUpColor = 0;
        android.graphics.drawable.Drawable timeRightDownDrawable = null;
        int timeRightDownColor = 0;
        android.graphics.drawable.Drawable timeRightUpDrawable = null;
        int timeRightUpColor = 0;
        java.lang.String contextcontext1Text = null;
        java.lang.String timeshowText = null;
        java.lang.String contextcontext2Text = null;
        java.lang.String subStreamFontText = null;
        java.lang.String timeFormatText = null;
        android.graphics.drawable.Drawable contextLeftDownDrawable = null;
        int contextLeftDownColor = 0;
        android.graphics.drawable.Drawable contextLeftUpDrawable = null;
        int contextLeftUpColor = 0;
        android.graphics.drawable.Drawable contextRightDownDrawable = null;
        int contextRightDownColor = 0;
        android.graphics.drawable.Drawable contextRightUpDrawable = null;
        int contextRightUpColor = 0;
        java.lang.String contextshowText = null;
        java.lang.String contextcontextText = null;
        android.graphics.drawable.Drawable titleenbleDrawable = null;

        // 0x4203 covers the bits of Timeshowformat, Type and Timeformat plus the refresh bit;
        // inside, only the time-show format text and the visibility values are computed. Example:
        // after only setTimeshowformat, dirtyFlags is 0x1, so the 0x4003 block runs and the 0x4002
        // block is skipped.
        if ((dirtyFlags & 0x4203L) != 0) {
            if ((dirtyFlags & 0x4003L) != 0) {
                // Recomputed when either Timeshowformat or Type changes, since the text depends on
                // both observables.
                timeShowFormatText = com.galrafen.yun.util.OsdConfigFragmentUtil.timeShowFormat(Timeshowformat, Type);
            }
            if ((dirtyFlags & 0x4002L) != 0) {
                // Both flags come from Type alone, so they are recomputed only when bit 0x2 or the
                // refresh bit is set.
                boolean isWifi = com.galrafen.yun.util.OsdConfigFragmentUtil.isWifi(Type);
                boolean showContext = com.galrafen.yun.util.OsdConfigFragmentUtil.showContext(Type);
                if ((dirtyFlags & 0x4002L) != 0) {
                    if (isWifi) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4002L) != 0) {
                    if (showContext) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // GONE rather than INVISIBLE removes hidden rows from layout, so the remaining
                // rows close up.
                wifiVisibility = (isWifi) ? (View.VISIBLE) : (View.GONE);
                contextVisibility = (showContext) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // safeUnbox turns a null field or a null value into 0, so only an explicit 1 counts as
            // on; 0, 2 or null all give the closed switch.
            boolean timeenbleOpen = safeUnbox(Timeenble != null ? Timeenble.get() : null) == 1;
            if ((dirtyFlags & 0x4004L) != 0) {
                if (timeenbleOpen) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // The drawable is loaded from the root view's context on every recompute rather than
            // cached.
            timeenbleDrawable = (timeenbleOpen) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close));
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // OsdStreamFont receives the observable itself, which may be null, not its value.
            mainStreamFontText = com.galrafen.yun.util.OsdConfigFragmentUtil.OsdStreamFont(MainStreamFont);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // position values: 1 left up, 2 right up, 3 left down, 4 right down
            int timewhereValue = safeUnbox(Timewhere != null ? Timewhere.get() : null);
            // Each flag compares against one value, so at most one of the four is true; 0, which
            // is what null becomes, or any number outside 1 to 4 leaves all four options
            // unselected and gray.
            boolean timeLeftDownSelected = timewhereValue == 3;
            boolean timeRightUpSelected = timewhereValue == 2;
            boolean timeLeftUpSelected = timewhereValue == 1;
            boolean timeRightDownSelected = timewhereValue == 4;
            if ((dirtyFlags & 0x4010L) != 0) {
                if (timeLeftDownSelected) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                if (timeRightUpSelected) {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                if (timeLeftUpSelected) {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                if (timeRightDownSelected) {
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x10000000000000L;
                }
                else {
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            // Each option gets a pair: a blue ellipse with base_blue text when selected, a gray
            // ellipse with the secondary gray text otherwise. Example: a timewhere value of 2
            // gives blue only to the right-up option and gray to the other three.
            timeLeftDownDrawable = (timeLeftDownSelected) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
            timeLeftDownColor = (timeLeftDownSelected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second));
            timeRightUpDrawable = (timeRightUpSelected) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
            timeRightUpColor = (timeRightUpSelected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second));
            timeLeftUpColor = (timeLeftUpSelected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second));
            timeLeftUpDrawable = (timeLeftUpSelected) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
            timeRightDownColor = (timeRightDownSelected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second));
            timeRightDownDrawable = (timeRightDownSelected) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            // A null field leaves the text null; a non-null field's string is passed through
            // without formatting.
            if (Contextcontext1 != null) {
                contextcontext1Text = Contextcontext1.get();
            }
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // OsdShowTime receives the observable itself, which may be null, not its value.
            timeshowText = com.galrafen.yun.util.OsdConfigFragmentUtil.OsdShowTime(Timeshow);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            if (Contextcontext2 != null) {
                contextcontext2Text = Contextcontext2.get();
            }
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            subStreamFontText = com.galrafen.yun.util.OsdConfigFragmentUtil.OsdStreamFont(SubStreamFont);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            // Computed outside the type group above but still keyed to Type through mask 0x4202,
            // so changing either Timeformat or Type refreshes the time format label.
            timeFormatText = com.galrafen.yun.util.OsdConfigFragmentUtil.OsdTimeFormat(Timeformat, Type);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // position values: 1 left up, 2 right up, 3 left down, 4 right down
            int contextwhereValue = safeUnbox(Contextwhere != null ? Contextwhere.get() : null);
            // Same position scheme as the time options, read from Contextwhere; the flags are
            // declared in another order but each still tests exactly one value.
            boolean contextLeftDownSelected = contextwhereValue == 3;
            boolean contextLeftUpSelected = contextwhereValue == 1;
            boolean contextRightDownSelected = contextwhereValue == 4;
            boolean contextRightUpSelected = contextwhereValue == 2;
            if ((dirtyFlags & 0x4400L) != 0) {
                if (contextLeftDownSelected) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                if (contextLeftUpSelected) {
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x4000000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                if (contextRightDownSelected) {
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x40000000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                if (contextRightUpSelected) {
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x100000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // Same ellipse and colour pairing as the time positions; for example a contextwhere
            // value of 4 highlights only the right-down option.
            contextLeftDownDrawable = (contextLeftDownSelected) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
            contextLeftDownColor = (contextLeftDownSelected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second));
            contextLeftUpColor = (contextLeftUpSelected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second));
            contextLeftUpDrawable = (contextLeftUpSelected) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
            contextRightDownDrawable = (contextRightDownSelected) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
            contextRightDownColor = (contextRightDownSelected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second));
            contextRightUpColor = (contextRightUpSelected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second));
            contextRightUpDrawable = (contextRightUpSelected) ? (getRoot().getContext().getDrawable(R.mipmap.ellipse_blue)) : (getRoot().getContext().getDrawable(R.mipmap.ellipse_gray));
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // OsdContextFormat receives the observable itself, which may be null, not its value.
            contextshowText = com.galrafen.yun.util.OsdConfigFragmentUtil.OsdContextFormat(Contextshow);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            if (Contextcontext != null) {
                // A null field leaves the text null; otherwise the stored string is shown
                // unchanged.
                contextcontextText = Contextcontext.get();
            }
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // 0x6000 is Titleenble's bit 0x2000 plus the refresh bit; as with Timeenble, only a
            // value of exactly 1 shows the open switch.
            boolean titleenbleOpen = safeUnbox(Titleenble != null ? Titleenble.get() : null) == 1;
            if ((dirtyFlags & 0x6000L) != 0) {
                if (titleenbleOpen) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            titleenbleDrawable = (titleenbleOpen) ? (getRoot().getContext().getDrawable(R.mipmap.switch_open)) : (getRoot().getContext().getDrawable(R.mipmap.switch_close));
        }

        // Apply phase: each block reuses the mask that computed its values. Four rows follow
        // isWifi, namely the two extra context rows, the context enable row and the time enable
        // row, while four follow showContext.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.contextContextCl.setVisibility(contextVisibility);
            this.contextContextCl1.setVisibility(wifiVisibility);
            this.contextContextCl2.setVisibility(wifiVisibility);
            this.contextContextEnableCl.setVisibility(wifiVisibility);
            this.contextShowCl.setVisibility(contextVisibility);
            this.timeEnableCl.setVisibility(wifiVisibility);
            this.timeShowCl.setVisibility(contextVisibility);
            this.timeShowFormatCl.setVisibility(contextVisibility);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so repeated rebinds do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv, contextcontextText);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv1, contextcontext1Text);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextContextTv2, contextcontext2Text);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // setDrawableLeft replaces only the left compound drawable and keeps the other three
            // sides, so each option's ellipse and text colour change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
            this.contextLeftDown.setTextColor(contextLeftDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
            this.contextLeftUp.setTextColor(contextLeftUpColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
            this.contextRightDown.setTextColor(contextRightDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
            this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextShowTv, contextshowText);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // The time-enable switch is shown as the view's background, not its image source, so
            // any image source set elsewhere stays under it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView3, timeenbleDrawable);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Uses the same open and close drawables as the time-enable switch, chosen from
            // Titleenble.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleSwitch, titleenbleDrawable);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            // Written whenever Timeformat or Type changed, matching the mask that computed the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // All four time options are written together, so the previously highlighted one turns
            // gray in the same pass that turns the new one blue.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // Shares mask 0x4003 with its computation, so a change to Type alone also refreshes
            // this label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // The last write of the pass; the label in tv shows the text OsdShowTime built from
            // Timeshow.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, timeshowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeshowformat
        flag 1 (0x2L): type
        flag 2 (0x4L): timeenble
        flag 3 (0x8L): mainStreamFont
        flag 4 (0x10L): timewhere
        flag 5 (0x20L): contextcontext1
        flag 6 (0x40L): timeshow
        flag 7 (0x80L): contextcontext2
        flag 8 (0x100L): subStreamFont
        flag 9 (0x200L): timeformat
        flag 10 (0x400L): contextwhere
        flag 11 (0x800L): contextshow
        flag 12 (0x1000L): contextcontext
        flag 13 (0x2000L): titleenble
        flag 14 (0x4000L): null
    flag mapping end*/
}
