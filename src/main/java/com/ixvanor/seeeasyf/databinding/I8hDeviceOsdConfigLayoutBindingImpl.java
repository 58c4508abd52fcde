/*
 * Binds fourteen observable fields of on-screen display settings to the views of one settings
 * layout: main and sub stream font labels, a time overlay (enable switch, format texts, shown
 * text, one of four corner positions), a context text overlay (three text lines, display option,
 * corner position), and an image driven by Titleenble. Each setter registers its observable in a
 * slot numbered 0–13 and sets bit 1<<slot in a shared dirty mask. A value change reported by a
 * registered observable sets the same bit through onFieldChange. executeBindings then takes and
 * clears the mask under the object lock, recomputes only the values whose bits (or the
 * full-refresh bit 0x4000 set by invalidateAll) are present, and pushes them to the views. Several
 * texts and visibilities come from static helpers on I8hOsdConfigFragmentUtil, while corner
 * highlighting and switch images are chosen here.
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
import com.i8h.ipconnection.util.I8hOsdConfigFragmentUtil;

/**
 * The typed view fields and the m-prefixed observable fields are inherited from the superclass;
 * this class adds only the root layout, one image view with no superclass field, and the dirty
 * mask.
 */
public class I8hDeviceOsdConfigLayoutBindingImpl extends I8hDeviceOsdConfigLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings for this root.
        sIncludes = null;
        // Maps layout view ids to slots 28–52 of the bindings array; these views carry no binding
        // expressions, while slots 0–27 hold the views that are bound and have their tags cleared
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image whose background reflects Titleenble; it has no superclass field, so it is kept here.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x4000
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills an array of 53 entries (indices 0–52), which the
     * private constructor then casts into fields.
     */
    public I8hDeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private I8hDeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching the slots 0–13 passed to
        // updateRegistration. The casts must follow the superclass constructor's parameter order
        // exactly; a mismatch assigns a view to the wrong field or fails the cast.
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
        // Each view that takes bound values has its tag cleared once it has been mapped, so the
        // tag is not left on the view.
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
        // The root and view 19 are bound here rather than in the superclass because no superclass
        // field exists for them.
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
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full binding pass; until a pass runs, none of the bound views show
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings.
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
        else if (242 == variableId) {
            setTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            // An unknown id changes nothing and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        updateRegistration(0, Timeshowformat);
        this.mTimeshowformat = Timeshowformat;
        // The same lock guards the read-and-clear in executeBindings, so this bit cannot be lost
        // between that read and the clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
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
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> MainStreamFont) {
        updateRegistration(3, MainStreamFont);
        this.mMainStreamFont = MainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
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
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> SubStreamFont) {
        updateRegistration(8, SubStreamFont);
        this.mSubStreamFont = SubStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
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
    // fieldId 0 means the whole observable changed
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> TimeShowFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1; setting bit 0x2 makes the next pass redo every type-dependent text and
     * visibility.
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
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> TitleEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change arriving during this pass sets a
            // fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Observable references are read once into locals after the lock is released, and all
        // later steps use these locals.
        ObservableField timeShowFormat = mTimeshowformat;
        ObservableField type = mType;
        ObservableField timeEnable = mTimeenble;
        ObservableField mainStreamFont = mMainStreamFont;
        ObservableField timeWhere = mTimewhere;
        ObservableField contextContext1 = mContextcontext1;
        ObservableField timeShow = mTimeshow;
        ObservableField contextContext2 = mContextcontext2;
        ObservableField subStreamFont = mSubStreamFont;
        ObservableField timeFormat = mTimeformat;
        ObservableField contextWhere = mContextwhere;
        ObservableField contextShow = mContextshow;
        ObservableField contextContext = mContextcontext;
        ObservableField titleEnable = mTitleenble;

        // These defaults are kept when their block is skipped; they never reach a view because
        // each apply step checks the same bit as the block that computes its value.
        java.lang.String timeShowFormatText = null;
        int contextVisibility = 0;
        int wifiVisibility = 0;
        // Groups the type-related work; the inner checks decide which of the values is actually
        // recomputed.
        if ((dirtyFlags & 0x4203L) != 0) {
            if ((dirtyFlags & 0x4003L) != 0) {
                // Example: only setType was called, so the mask is 0x2; 0x4003 still matches, and
                // the text is recomputed from both observables even though the format observable
                // is unchanged.
                timeShowFormatText = I8hOsdConfigFragmentUtil.timeShowFormat2(timeShowFormat, type);
            }
            if ((dirtyFlags & 0x4002L) != 0) {
                // Both helpers take the type observable; their results drive two separate groups
                // of views applied below.
                boolean showContext = I8hOsdConfigFragmentUtil.showContext(type);
                boolean wifi = I8hOsdConfigFragmentUtil.isWifi(type);
                if ((dirtyFlags & 0x4002L) != 0) {
                    dirtyFlags |= showContext ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x4002L) != 0) {
                    dirtyFlags |= wifi ? 1099511627776L : 549755813888L;
                }
                // 0 = View.VISIBLE, 8 = View.GONE
                wifiVisibility = wifi ? 0 : 8;
                // The two groups are independent, so a type for which both helpers return true
                // shows all eight views.
                contextVisibility = showContext ? 0 : 8;
            }
        }

        Drawable timeEnableDrawable = null;
        if ((dirtyFlags & 0x4004L) != 0) {
            // safeUnbox turns a missing observable or a null value into 0, so only exactly 1
            // counts as enabled; for example a value of 2 selects switch_close.
            boolean timeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(timeEnable != null ? (java.lang.Integer) timeEnable.get() : null) == 1;
            if ((dirtyFlags & 0x4004L) != 0) {
                dirtyFlags |= timeEnabled ? 262144L : 131072L;
            }
            if (timeEnabled) {
                // Drawables are loaded from the root's context on each pass that reaches this
                // block.
                timeEnableDrawable = getRoot().getContext().getDrawable(R.mipmap.switch_open);
            } else {
                timeEnableDrawable = getRoot().getContext().getDrawable(R.mipmap.switch_close);
            }
        }

        java.lang.String mainStreamFontText = null;
        if ((dirtyFlags & 0x4008L) != 0) {
            // Main and sub stream fonts share this formatter, each with its own observable and
            // bit.
            mainStreamFontText = I8hOsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }

        Drawable timeLeftUpDrawable = null;
        Drawable timeRightUpDrawable = null;
        Drawable timeLeftDownDrawable = null;
        Drawable timeRightDownDrawable = null;
        int timeLeftUpColor = 0;
        int timeRightUpColor = 0;
        int timeLeftDownColor = 0;
        int timeRightDownColor = 0;
        if ((dirtyFlags & 0x4010L) != 0) {
            // A missing observable or null value unboxes to 0, which matches no corner, so all
            // four corners are drawn gray.
            int timePosition = androidx.databinding.ViewDataBinding.safeUnbox(timeWhere != null ? (java.lang.Integer) timeWhere.get() : null);
            // Corner numbering is 1 left-up, 2 right-up, 3 left-down, 4 right-down, so at most one
            // corner is highlighted. Example: value 2 makes only rightUp true; timeRightUp gets
            // ellipse_blue and base_blue, and the other three get ellipse_gray and the gray font
            // colour.
            boolean leftDown = timePosition == 3;
            boolean rightUp = timePosition == 2;
            boolean leftUp = timePosition == 1;
            boolean rightDown = timePosition == 4;
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= leftDown ? 17609365913600L : 8804682956800L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= rightUp ? 1114112L : 557056L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= leftUp ? 1130297953353728L : 565148976676864L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= rightDown ? 18014467228958720L : 9007233614479360L;
            }
            // Each corner's icon and text colour come from the same boolean, so the two always
            // agree.
            timeLeftDownColor = getRoot().getContext().getResources().getColor(leftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftDownDrawable = getRoot().getContext().getDrawable(leftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightUpDrawable = getRoot().getContext().getDrawable(rightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightUpColor = getRoot().getContext().getResources().getColor(rightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftUpDrawable = getRoot().getContext().getDrawable(leftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftUpColor = getRoot().getContext().getResources().getColor(leftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightDownDrawable = getRoot().getContext().getDrawable(rightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightDownColor = getRoot().getContext().getResources().getColor(rightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
        }

        // A missing observable yields null text; when the bit is clear, this null is never applied
        // because the setText step checks the same mask.
        java.lang.String contextContext1Text = (dirtyFlags & 0x4020L) != 0 && contextContext1 != null ? (java.lang.String) contextContext1.get() : null;

        java.lang.String timeShowText = null;
        if ((dirtyFlags & 0x4040L) != 0) {
            // Formatted by OsdShowTime and shown in tv.
            timeShowText = I8hOsdConfigFragmentUtil.OsdShowTime(timeShow);
        }

        java.lang.String contextContext2Text = (dirtyFlags & 0x4080L) != 0 && contextContext2 != null ? (java.lang.String) contextContext2.get() : null;

        java.lang.String subStreamFontText = null;
        if ((dirtyFlags & 0x4100L) != 0) {
            subStreamFontText = I8hOsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }

        java.lang.String timeFormatText = null;
        // Depends on both the format and type observables, so a change to either one recomputes
        // this text.
        if ((dirtyFlags & 0x4202L) != 0) {
            timeFormatText = I8hOsdConfigFragmentUtil.OsdTimeFormat(timeFormat, type);
        }

        Drawable contextLeftUpDrawable = null;
        Drawable contextRightUpDrawable = null;
        Drawable contextLeftDownDrawable = null;
        Drawable contextRightDownDrawable = null;
        int contextLeftUpColor = 0;
        int contextRightUpColor = 0;
        int contextLeftDownColor = 0;
        int contextRightDownColor = 0;
        if ((dirtyFlags & 0x4400L) != 0) {
            // Uses the same numbering as the time position, read from its own observable; null
            // again leaves all four corners gray.
            int contextPosition = androidx.databinding.ViewDataBinding.safeUnbox(contextWhere != null ? (java.lang.Integer) contextWhere.get() : null);
            boolean leftDown = contextPosition == 3;
            boolean leftUp = contextPosition == 1;
            boolean rightDown = contextPosition == 4;
            boolean rightUp = contextPosition == 2;
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= leftDown ? 281474993487872L : 140737496743936L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= leftUp ? 4573968371548160L : 2286984185774080L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= rightDown ? 5368709120L : 2684354560L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= rightUp ? 275146342400L : 137573171200L;
            }
            contextLeftDownColor = getRoot().getContext().getResources().getColor(leftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextLeftDownDrawable = getRoot().getContext().getDrawable(leftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpDrawable = getRoot().getContext().getDrawable(leftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpColor = getRoot().getContext().getResources().getColor(leftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownDrawable = getRoot().getContext().getDrawable(rightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightDownColor = getRoot().getContext().getResources().getColor(rightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightUpDrawable = getRoot().getContext().getDrawable(rightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightUpColor = getRoot().getContext().getResources().getColor(rightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
        }

        // Mask 0x4800 is the full-refresh bit plus slot 11.
        java.lang.String contextShowText = (dirtyFlags & 0x4800L) != 0 ? I8hOsdConfigFragmentUtil.OsdContextFormat(contextShow) : null;

        java.lang.String contextContextText = null;
        // Mask 0x5000 is the full-refresh bit plus slot 12.
        if ((dirtyFlags & 0x5000L) != 0 && contextContext != null) {
            contextContextText = (java.lang.String) contextContext.get();
        }

        Drawable titleEnableDrawable = null;
        if ((dirtyFlags & 0x6000L) != 0) {
            // Same rule as the time switch: only exactly 1 selects switch_open.
            boolean titleEnabled = androidx.databinding.ViewDataBinding.safeUnbox(titleEnable != null ? (java.lang.Integer) titleEnable.get() : null) == 1;
            if ((dirtyFlags & 0x6000L) != 0) {
                dirtyFlags |= titleEnabled ? 4194304L : 2097152L;
            }
            titleEnableDrawable = getRoot().getContext().getDrawable(titleEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }

        // Apply phase. contextVisibility goes to contextContextCl, contextShowCl, timeShowCl and
        // timeShowFormatCl; wifiVisibility goes to contextContextCl1, contextContextCl2,
        // contextContextEnableCl and timeEnableCl.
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
            TextViewBindingAdapter.setText(this.contextContextTv, contextContextText);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv1, contextContext1Text);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv2, contextContext2Text);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // Each context corner receives its left drawable and its text colour together, so icon
            // and colour stay in step.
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
            TextViewBindingAdapter.setText(this.contextShowTv, contextShowText);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // The switch state is shown through the view's background, not its image source.
            ViewBindingAdapter.setBackground(this.timeEnableIm, timeEnableDrawable);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // mboundView19 is only ever updated here, from the Titleenble value.
            ViewBindingAdapter.setBackground(this.mboundView19, titleEnableDrawable);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            // Sub stream font text, computed under the same 0x4100 mask above.
            TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            // Applied whenever the format or the type changes, matching the 0x4202 computation.
            TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // Time corners are applied as a set of four, so a position change clears the old
            // highlight in the same pass.
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // Uses the 0x4003 mask, matching the block that computed this text from the format and
            // type observables.
            TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // tv receives the OsdShowTime result; it changes only with slot 6 or a full refresh.
            TextViewBindingAdapter.setText(this.tv, timeShowText);
        }
    }
}
