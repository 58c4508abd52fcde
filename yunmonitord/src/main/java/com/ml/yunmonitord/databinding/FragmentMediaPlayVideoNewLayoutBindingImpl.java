/*
 * Binds the media-play video fragment layout to nine ObservableField variables that drive
 * visibility, speed text, date text and video-type text. Each setter registers its field under a
 * local id from 0 to 8, sets a matching bit in mDirtyFlags and requests a rebind. Later changes
 * inside a registered field arrive through onFieldChange, which routes them to an onChange method
 * that sets the same bit. executeBindings takes and clears the bits under the lock, recomputes
 * only the values whose inputs are dirty and writes them to the views. Bit 0x200 means a full
 * refresh and is part of every mask, so invalidateAll updates every bound view on the next pass.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.MediaPlayVideoNewFragmentUtil;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.NewMediaPlayLayout2;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;

/**
 * The Class FragmentMediaPlayVideoNewLayoutBindingImpl.
 */
public class FragmentMediaPlayVideoNewLayoutBindingImpl extends FragmentMediaPlayVideoNewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each plain layout id to its slot in the bindings array. Slots 9 to 31 hold views that
     * have an id but no binding expression; slots 0 to 8 hold the root and the expression-bound
     * views, which are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows this to 0x200.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final TextView mboundView7;

    static {
        sViewsWithIds.put(R.id.video_cl, 9);
        sViewsWithIds.put(R.id.function_cl, 10);
        sViewsWithIds.put(R.id.full_screen, 11);
        sViewsWithIds.put(R.id.monitor_l, 12);
        sViewsWithIds.put(R.id.shot_l, 13);
        sViewsWithIds.put(R.id.video_l, 14);
        sViewsWithIds.put(R.id.speed_remove, 15);
        sViewsWithIds.put(R.id.speed_add, 16);
        sViewsWithIds.put(R.id.video, 17);
        sViewsWithIds.put(R.id.speed_remove2, 18);
        sViewsWithIds.put(R.id.speed_add2, 19);
        sViewsWithIds.put(R.id.shot_land, 20);
        sViewsWithIds.put(R.id.video_land, 21);
        sViewsWithIds.put(R.id.monitor_land, 22);
        sViewsWithIds.put(R.id.day_cl, 23);
        sViewsWithIds.put(R.id.v1, 24);
        sViewsWithIds.put(R.id.v2, 25);
        sViewsWithIds.put(R.id.next_month, 26);
        sViewsWithIds.put(R.id.last_month, 27);
        sViewsWithIds.put(R.id.video_type, 28);
        sViewsWithIds.put(R.id.im, 29);
        sViewsWithIds.put(R.id.time_rule, 30);
        sViewsWithIds.put(R.id.rv, 31);
    }

    public FragmentMediaPlayVideoNewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree into a 32-slot array, one more than the highest slot index, 31,
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentMediaPlayVideoNewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields and matches the registration ids 0 to 8
        // used by the setters. The remaining arguments pass views from fixed slots to the base
        // class fields, so slot numbers here must agree with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 9, (ConstraintLayout) bindings[23], (ImageView) bindings[11], (ConstraintLayout) bindings[10],
                (ImageView) bindings[29], (ImageView) bindings[2], (ImageView) bindings[27], (ImageView) bindings[12], (ImageView) bindings[22],
                (TextView) bindings[6], (ImageView) bindings[26], (RecyclerView) bindings[31], (ImageView) bindings[13], (ImageView) bindings[20],
                (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (ImageView) bindings[16], (ImageView) bindings[19],
                (ImageView) bindings[15], (ImageView) bindings[18], (TimeRuleView2) bindings[30], (View) bindings[24], (View) bindings[25],
                (NewMediaPlayLayout2) bindings[17], (ConstraintLayout) bindings[9], (ImageView) bindings[14], (ImageView) bindings[21],
                (TextView) bindings[8], (ConstraintLayout) bindings[28]);
        // Clears the binding tags on the nine expression-bound views (slots 0 to 8) now that
        // lookup is finished.
        this.landscapeBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.monthDay.setTag(null);
        this.showshot.setTag(null);
        this.speed.setTag(null);
        this.speed2.setTag(null);
        this.videoTime.setTag(null);
        // Stores this binding on the root view so it can be found from that view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because the single full-refresh bit is enough: every mask
            // tested in executeBindings includes 0x200.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass has been requested but executeBindings has not yet
            // taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the id that the chosen setter later passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        boolean variableSet = true;
        if (124 == variableId) {
            setLandfunction((ObservableField<Boolean>) variable);
        }
        else if (85 == variableId) {
            setVideotype((ObservableField<String>) variable);
        }
        else if (83 == variableId) {
            setShowshot((ObservableField<Boolean>) variable);
        }
        else if (86 == variableId) {
            setMonth((ObservableField<Integer>) variable);
        }
        else if (26 == variableId) {
            setFullscreen((ObservableField<Boolean>) variable);
        }
        else if (6 == variableId) {
            setYear((ObservableField<Integer>) variable);
        }
        else if (104 == variableId) {
            setSpeed((ObservableField<Float>) variable);
        }
        else if (72 == variableId) {
            setDay((ObservableField<Integer>) variable);
        }
        else if (41 == variableId) {
            setVideotime((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setLandfunction(android.databinding.ObservableField)
     */
    @Override
    public void setLandfunction(@Nullable ObservableField<Boolean> Landfunction) {
        // Registration comes first so the listener moves from the previous field to the new one
        // under local id 0, and a null argument drops the listener. The field is stored before the
        // bit is set, so the pass that follows reads the new field.
        updateRegistration(0, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setVideotype(android.databinding.ObservableField)
     */
    @Override
    public void setVideotype(@Nullable ObservableField<String> Videotype) {
        // Local id 1 and bit 0x2; the bit is tested through mask 0x202 for the text of
        // mboundView7.
        updateRegistration(1, Videotype);
        this.mVideotype = Videotype;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setShowshot(android.databinding.ObservableField)
     */
    @Override
    public void setShowshot(@Nullable ObservableField<Boolean> Showshot) {
        // Local id 2 and bit 0x4, which feeds the visibility of showshot through mask 0x204.
        updateRegistration(2, Showshot);
        this.mShowshot = Showshot;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setMonth(android.databinding.ObservableField)
     */
    @Override
    public void setMonth(@Nullable ObservableField<Integer> Month) {
        // Local id 3 and bit 0x8; month takes part in both the monthDay text and the videoTime
        // text.
        updateRegistration(3, Month);
        this.mMonth = Month;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setFullscreen(android.databinding.ObservableField)
     */
    @Override
    public void setFullscreen(@Nullable ObservableField<Boolean> Fullscreen) {
        // Local id 4 and bit 0x10; fullscreen gates the landscape controls together with
        // Landfunction.
        updateRegistration(4, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setYear(android.databinding.ObservableField)
     */
    @Override
    public void setYear(@Nullable ObservableField<Integer> Year) {
        // Local id 5 and bit 0x20, which is used by both date texts, like month.
        updateRegistration(5, Year);
        this.mYear = Year;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setSpeed(android.databinding.ObservableField)
     */
    @Override
    public void setSpeed(@Nullable ObservableField<Float> Speed) {
        // Local id 6 and bit 0x40, which feeds both speed and speed2 through mask 0x240.
        updateRegistration(6, Speed);
        this.mSpeed = Speed;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setDay(android.databinding.ObservableField)
     */
    @Override
    public void setDay(@Nullable ObservableField<Integer> Day) {
        // Local id 7 and bit 0x80, which is used by both date texts.
        updateRegistration(7, Day);
        this.mDay = Day;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBinding#setVideotime(android.databinding.ObservableField)
     */
    @Override
    public void setVideotime(@Nullable ObservableField<Integer> Videotime) {
        // Local id 8 and bit 0x100; this bit is inside 0x3a8 but not 0x2a8, so it refreshes only
        // the videoTime text.
        updateRegistration(8, Videotime);
        this.mVideotime = Videotime;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * On change landfunction.
     *
     * @param mLandfunction the m landfunction
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeLandfunction(ObservableField<Boolean> mLandfunction, int fieldId) {
        // Only field id 0 marks the bit. Any other id returns false, which tells the caller that
        // no rebind is needed. The other onChange methods below follow the same rule with their
        // own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change videotype.
     *
     * @param mVideotype the m videotype
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeVideotype(ObservableField<String> mVideotype, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change showshot.
     *
     * @param mShowshot the m showshot
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeShowshot(ObservableField<Boolean> mShowshot, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change month.
     *
     * @param mMonth the m month
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeMonth(ObservableField<Integer> mMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change fullscreen.
     *
     * @param mFullscreen the m fullscreen
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeFullscreen(ObservableField<Boolean> mFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change year.
     *
     * @param mYear the m year
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeYear(ObservableField<Integer> mYear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change speed.
     *
     * @param mSpeed the m speed
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeSpeed(ObservableField<Float> mSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change day.
     *
     * @param mDay the m day
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeDay(ObservableField<Integer> mDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * On change videotime.
     *
     * @param mVideotime the m videotime
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeVideotime(ObservableField<Integer> mVideotime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given in the setter, so case n must stay aligned
        // with updateRegistration(n, ...). A local id outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLandfunction((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeVideotype((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeShowshot((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeMonth((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeFullscreen((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeYear((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeSpeed((ObservableField<Float>) object, fieldId);
            case 7:
                return onChangeDay((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeVideotime((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /* (non-Javadoc)
     * @see android.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being updated sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so every step of this pass works with the same
        // fields.
        ObservableField<Boolean> landfunction = mLandfunction;
        ObservableField<String> videotype = mVideotype;
        ObservableField<Boolean> showshot = mShowshot;
        ObservableField<Integer> month = mMonth;
        ObservableField<Boolean> fullscreen = mFullscreen;
        ObservableField<Integer> year = mYear;
        ObservableField<Float> speed = mSpeed;
        ObservableField<Integer> day = mDay;
        ObservableField<Integer> videotime = mVideotime;

        // These defaults are used when a value's inputs are not dirty. Each value is written to a
        // view only under the same mask that would have computed it, so a default never overwrites
        // a view by accident.
        Boolean landfunctionGet = null;
        String videotypeGet = null;
        int showshotVisibility = 0;
        String monthDayText = null;
        String updateTimeText = null;
        boolean fullscreenGet = false;
        String speedToString = null;
        int landfunctionVisibility = 0;

        // 0x202 is the videotype bit plus the full-refresh bit; if the field is null, the text
        // stays null.
        if ((dirtyFlags & 0x202L) != 0 && videotype != null) {
            videotypeGet = videotype.get();
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // safeUnbox turns a null field or null content into false, so showshot is GONE by
            // default and is VISIBLE only when its content is true.
            boolean showshotGet = ViewDataBinding.safeUnbox(showshot != null ? showshot.get() : null);
            dirtyFlags |= showshotGet ? 0x800L : 0x400L;
            showshotVisibility = showshotGet ? View.VISIBLE : View.GONE;
        }
        // 0x3a8 combines year 0x20, month 0x8, day 0x80, videotime 0x100 and the refresh bit
        // 0x200. The inner mask 0x2a8 leaves out videotime, so a change to videotime alone
        // recomputes only the updateTime text.
        if ((dirtyFlags & 0x3a8L) != 0) {
            if ((dirtyFlags & 0x2a8L) != 0) {
                // The util receives the ObservableFields themselves, not their contents, so
                // reading them and handling null happen there.
                monthDayText = MediaPlayVideoNewFragmentUtil.monthDay(year, month, day);
            }
            updateTimeText = MediaPlayVideoNewFragmentUtil.updateTime(year, month, day, videotime);
        }
        // The mask includes the Landfunction bit 0x1 as well as fullscreen 0x10. The landscape
        // visibility depends on both, so fullscreen must be read again even when only Landfunction
        // changed.
        if ((dirtyFlags & 0x211L) != 0) {
            fullscreenGet = ViewDataBinding.safeUnbox(fullscreen != null ? fullscreen.get() : null);
            // Bit 0x2000 marks the full-screen branch and is what allows Landfunction to be read
            // below; 0x1000 marks the other branch. Both live only in the local copy.
            dirtyFlags |= fullscreenGet ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The text is whatever Utils.speed returns for the field, with "X" appended; both
            // speed views receive the same string.
            speedToString = Utils.speed(speed) + "X";
        }
        // Landfunction is read only when full screen was true. In any other case landfunctionGet
        // stays null.
        if ((dirtyFlags & 0x2000L) != 0 && landfunction != null) {
            landfunctionGet = landfunction.get();
        }
        // Worked cases: fullscreen true with Landfunction true gives VISIBLE. Fullscreen true with
        // Landfunction null unboxes to false and gives GONE. Fullscreen false gives GONE whatever
        // Landfunction holds.
        if ((dirtyFlags & 0x211L) != 0) {
            // the landscape controls are only shown in full screen mode
            boolean landfunctionShown = ViewDataBinding.safeUnbox(fullscreenGet ? landfunctionGet : Boolean.FALSE);
            dirtyFlags |= landfunctionShown ? 0x8000L : 0x4000L;
            landfunctionVisibility = landfunctionShown ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x211L) != 0) {
            // landscapeBack and the mboundView3 container always get the same visibility.
            this.landscapeBack.setVisibility(landfunctionVisibility);
            this.mboundView3.setVisibility(landfunctionVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // The adapter skips the update when the new text equals the current one, so repeated
            // passes do not reset unchanged text.
            TextViewBindingAdapter.setText(this.mboundView7, videotypeGet);
        }
        if ((dirtyFlags & 0x2a8L) != 0) {
            TextViewBindingAdapter.setText(this.monthDay, monthDayText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.speed, speedToString);
            TextViewBindingAdapter.setText(this.speed2, speedToString);
        }
        // videoTime is refreshed on any change to year, month, day or videotime, a wider set than
        // monthDay's 0x2a8.
        if ((dirtyFlags & 0x3a8L) != 0) {
            TextViewBindingAdapter.setText(this.videoTime, updateTimeText);
        }
    }
}
