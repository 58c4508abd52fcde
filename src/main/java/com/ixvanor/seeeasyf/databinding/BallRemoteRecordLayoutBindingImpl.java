/*
 * Keeps the views of one inflated layout in step with ten observable fields, setting their
 * visibility, backgrounds and text from the field values. Each setter stores a field, registers a
 * change listener under a local slot numbered 0 to 9, sets the matching dirty bit and asks for a
 * rebind. onFieldChange sets the same bit when a registered field later changes. executeBindings
 * then takes and clears the dirty bits under the object lock, computes only the values whose
 * inputs are dirty, and writes them to the views. invalidateAll marks everything dirty, and the
 * constructor calls it so the first pass fills every bound view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.MediaPlayVideoNewFragmentUtil;
import com.ixvanor.seeeasyf.util.Utils;

public class BallRemoteRecordLayoutBindingImpl extends BallRemoteRecordLayoutBinding  {

    /**
     * No included layouts are mapped, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and mapBindings stores the view
        // found with that id at that slot. Slots 12 to 35 come from this table, while slots 0 to
        // 11 hold the root and the eleven views that the bound expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_cl, 12);
        sViewsWithIds.put(R.id.function_cl, 13);
        sViewsWithIds.put(R.id.day_cl, 14);
        sViewsWithIds.put(R.id.last_month, 15);
        sViewsWithIds.put(R.id.v1, 16);
        sViewsWithIds.put(R.id.v2, 17);
        sViewsWithIds.put(R.id.next_month, 18);
        sViewsWithIds.put(R.id.full_screen, 19);
        sViewsWithIds.put(R.id.video, 20);
        sViewsWithIds.put(R.id.video2, 21);
        sViewsWithIds.put(R.id.ivPicInPic2, 22);
        sViewsWithIds.put(R.id.speed_remove2, 23);
        sViewsWithIds.put(R.id.speed_add2, 24);
        sViewsWithIds.put(R.id.shot_land, 25);
        sViewsWithIds.put(R.id.video_land, 26);
        sViewsWithIds.put(R.id.monitor_land, 27);
        sViewsWithIds.put(R.id.ivPicInPic, 28);
        sViewsWithIds.put(R.id.time_rule, 29);
        sViewsWithIds.put(R.id.function, 30);
        sViewsWithIds.put(R.id.shot_l, 31);
        sViewsWithIds.put(R.id.video_l, 32);
        sViewsWithIds.put(R.id.monitor_l, 33);
        sViewsWithIds.put(R.id.speed_l, 34);
        sViewsWithIds.put(R.id.fl_s, 35);
    }
    /**
     * Root ConstraintLayout, taken from slot 0; no expression writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BallRemoteRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the size of the bindings array, one slot for each index from 0 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private BallRemoteRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable local fields and matches the registration slots 0 to 9
        // that the setters use. Each following argument casts the view held in one slot of the
        // mapped array.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.ixvanor.seeeasyf.view.timebar.TimeRuleView2) bindings[29]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout2) bindings[20]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout2) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.ixvanor.seeeasyf.view.IconTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Views with expressions carry a tag that mapBindings used to find them, and clearing it
        // leaves those tags free. The root's tag is then set so the binding can be found from the
        // root view.
        this.clVideoOperation.setTag(null);
        this.landscapeBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthDay.setTag(null);
        this.pause.setTag(null);
        this.pause2.setTag(null);
        this.showshot.setTag(null);
        this.speed2.setTag(null);
        this.vBlack.setTag(null);
        this.vWhite.setTag(null);
        this.videoPause.setTag(null);
        this.videoTime.setTag(null);
        setRootTag(root);
        // Marks every expression dirty so the first executeBindings pass fills all bound views,
        // even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit. It appears in every mask tested in
                // executeBindings except 0x1000000, so a full pass recomputes every value.
                // Assigning it also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that the setters and change callbacks use when
        // they set bits.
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
        if (143 == variableId) {
            setPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (104 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (198 == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (121 == variableId) {
            setMonth((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (263 == variableId) {
            setYear((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Float>) variable);
        }
        else if (54 == variableId) {
            setDay((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (257 == variableId) {
            setVideotime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (183 == variableId) {
            setShowBlack((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern. updateRegistration moves the change listener from the old
     * field to the new one under a slot, slot n gives dirty bit 1 << n, and notifyPropertyChanged
     * reports the same id that setVariable routes. Here slot 0 gives bit 0x1, which makes the next
     * pass redo both pause backgrounds and the videoPause visibility. A null field binds as false.
     */
    @Override
    public void setPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Pause) {
        updateRegistration(0, Pause);
        this.mPause = Pause;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested only in the 0x412 masks, so a change here redoes the visibility shared by
     * clVideoOperation and landscapeBack and nothing else.
     */
    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds only the visibility of the showshot view.
     */
    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(2, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both 0x4a8 and 0x5a8, so a new month redoes both the monthDay and videoTime
     * texts.
     */
    @Override
    public void setMonth(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Month) {
        updateRegistration(3, Month);
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in both 0x410 and 0x412, so it updates vWhite as well as the landscape
     * visibility.
     */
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
    /**
     * Bit 0x20, like the month and day bits, updates both date texts.
     */
    @Override
    public void setYear(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Year) {
        updateRegistration(5, Year);
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    /**
     * Bit 0x40 redoes only the speed2 text.
     */
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Float> Speed) {
        updateRegistration(6, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    /**
     * Bit 0x80 updates both the monthDay and videoTime texts.
     */
    @Override
    public void setDay(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Day) {
        updateRegistration(7, Day);
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in 0x5a8 but not in 0x4a8, so only videoTime is recomputed and monthDay keeps
     * its current text.
     */
    @Override
    public void setVideotime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Videotime) {
        updateRegistration(8, Videotime);
        this.mVideotime = Videotime;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives only the visibility of vBlack.
     */
    @Override
    public void setShowBlack(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowBlack) {
        updateRegistration(9, ShowBlack);
        this.mShowBlack = ShowBlack;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    /**
     * Called when a registered field reports a change. localFieldId is the slot that was passed to
     * updateRegistration, so the cases line up with the setters' slots. Returning true asks the
     * base class to schedule a rebind, and an unknown slot returns false so nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMonth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeYear((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeDay((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVideotime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeShowBlack((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a value change with BR._all, and that id marks bit 0x1 dirty. Any
     * other field id is ignored and returns false. The other onChange methods below do the same
     * for their own bits.
     */
    private boolean onChangePause(androidx.databinding.ObservableField<java.lang.Boolean> Pause, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(androidx.databinding.ObservableField<java.lang.Integer> Month, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYear(androidx.databinding.ObservableField<java.lang.Integer> Year, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Float> Speed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDay(androidx.databinding.ObservableField<java.lang.Integer> Day, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotime(androidx.databinding.ObservableField<java.lang.Integer> Videotime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBlack(androidx.databinding.ObservableField<java.lang.Boolean> ShowBlack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while the views are
        // being updated then sets a fresh bit, and a later pass applies it instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals, so a setter running at the same time cannot swap a field
        // between the read and the write of one pass.
        androidx.databinding.ObservableField<java.lang.Boolean> pause = mPause;
        androidx.databinding.ObservableField<java.lang.Boolean> landfunction = mLandfunction;
        androidx.databinding.ObservableField<java.lang.Boolean> showshot = mShowshot;
        androidx.databinding.ObservableField<java.lang.Integer> month = mMonth;
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = mFullscreen;
        androidx.databinding.ObservableField<java.lang.Integer> year = mYear;
        androidx.databinding.ObservableField<java.lang.Float> speed = mSpeed;
        androidx.databinding.ObservableField<java.lang.Integer> day = mDay;
        androidx.databinding.ObservableField<java.lang.Integer> videotime = mVideotime;
        androidx.databinding.ObservableField<java.lang.Boolean> ShowBlack = mShowBlack;

        java.lang.String monthDayJavaLangStringMonthYearMonthDay = null;
        java.lang.String speedJavaLangStringX = null;
        boolean showshotGet = false;
        int videoPauseVisibility = 0;
        int showshotVisibility = 0;
        int vBlackVisibility = 0;
        int vWhiteVisibility = 0;
        int landscapeVisibility = 0;
        boolean showBlackGet = false;
        boolean landFunctionGet = false;
        java.lang.String videoTimeJavaLangStringVideotimeYearMonthDay = null;
        boolean pauseGet = false;
        boolean fullscreenGet = false;
        android.graphics.drawable.Drawable pauseBackground = null;
        android.graphics.drawable.Drawable pause2Background = null;

        // Mask 0x401 means pause or invalidate-all is dirty. A null field or a null value unboxes
        // to false, which gives GONE and the second drawable of each pair.
        if ((dirtyFlags & 0x401L) != 0) {

                // read pause.get()
                pauseGet = safeUnbox(pause != null ? pause.get() : null);
                if((dirtyFlags & 0x401L) != 0) {
                    if(pauseGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read pause.get() ? View.VISIBLE : View.GONE
                videoPauseVisibility = pauseGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // read pause.get() ? R.mipmap.playback_function_resume_w : R.mipmap.video_stop
                pause2Background = pauseGet ? getRoot().getContext().getDrawable(R.mipmap.playback_function_resume_w) : getRoot().getContext().getDrawable(R.mipmap.video_stop);
                // read pause.get() ? R.mipmap.playback_function_pause : R.mipmap.playback_function_resume
                pauseBackground = pauseGet ? getRoot().getContext().getDrawable(R.mipmap.playback_function_pause) : getRoot().getContext().getDrawable(R.mipmap.playback_function_resume);
        }
        // Mask 0x404 means showshot or invalidate-all is dirty. A null field unboxes to false and
        // hides the view.
        if ((dirtyFlags & 0x404L) != 0) {

                // read showshot.get()
                showshotGet = safeUnbox(showshot != null ? showshot.get() : null);
                if((dirtyFlags & 0x404L) != 0) {
                    if(showshotGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read showshot.get() ? View.VISIBLE : View.GONE
                showshotVisibility = showshotGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x5a8 covers year, month, day, videotime and invalidate-all. The inner mask 0x4a8
        // leaves out videotime, so monthDay is recomputed only when a date part changes, while
        // updateTime runs when any of the four changes. Both utility calls receive the field
        // objects themselves, which may be null.
        if ((dirtyFlags & 0x5a8L) != 0) {

                if ((dirtyFlags & 0x4a8L) != 0) {
                    // read MediaPlayVideoNewFragmentUtil.monthDay(year, month, day)
                    monthDayJavaLangStringMonthYearMonthDay = MediaPlayVideoNewFragmentUtil.monthDay(year, month, day);
                }
                    // read MediaPlayVideoNewFragmentUtil.updateTime(year, month, day, videotime)
                    videoTimeJavaLangStringVideotimeYearMonthDay = MediaPlayVideoNewFragmentUtil.updateTime(year, month, day, videotime);
        }
        // Mask 0x412 adds landfunction to fullscreen because the landscape visibility depends on
        // both. Fullscreen is read in either case because it gates the landfunction read below.
        if ((dirtyFlags & 0x412L) != 0) {

                // read fullscreen.get()
                fullscreenGet = safeUnbox(fullscreen != null ? fullscreen.get() : null);
                // vWhite depends on fullscreen alone, so its value is computed only under 0x410.
                if((dirtyFlags & 0x410L) != 0) {
                    if(fullscreenGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Bit 0x1000000 records that fullscreen is true, and the landfunction read below
                // checks it.
                if((dirtyFlags & 0x412L) != 0) {
                    if(fullscreenGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // vWhite is the inverse of fullscreen: true hides it, while false or null shows
                // it.
                if((dirtyFlags & 0x410L) != 0) {
                    // read fullscreen.get() ? View.GONE : View.VISIBLE
                    vWhiteVisibility = fullscreenGet ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // Utils.speed receives the field object, and X is appended to its result; if it returned
        // 1.5, the text would read 1.5X.
        if ((dirtyFlags & 0x440L) != 0) {

                    // read Utils.speed(speed) + "X"
                    speedJavaLangStringX = Utils.speed(speed) + "X";
        }
        // Mask 0x600 means ShowBlack or invalidate-all is dirty. A null field unboxes to false and
        // hides vBlack.
        if ((dirtyFlags & 0x600L) != 0) {

                // read ShowBlack.get()
                showBlackGet = safeUnbox(ShowBlack != null ? ShowBlack.get() : null);
                if((dirtyFlags & 0x600L) != 0) {
                    if(showBlackGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read ShowBlack.get() ? View.VISIBLE : View.GONE
                vBlackVisibility = showBlackGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Bit 0x1000000 is set above only when fullscreen is true, so landfunction is read only in
        // that case. Otherwise landFunctionGet keeps its false default.
        if ((dirtyFlags & 0x1000000L) != 0) {

                    // read landfunction.get()
                    landFunctionGet = safeUnbox(landfunction != null ? landfunction.get() : null);
        }
        // Computes fullscreen && landfunction. With both true the result is VISIBLE. With
        // fullscreen false it is GONE whatever landfunction holds.
        if ((dirtyFlags & 0x412L) != 0) {

                // read fullscreen.get() ? landfunction.get() : false
                if (!fullscreenGet) {
                    landFunctionGet = false;
                }
                if((dirtyFlags & 0x412L) != 0) {
                    if(landFunctionGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                landscapeVisibility = landFunctionGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x412L) != 0) {

            // clVideoOperation and landscapeBack share one visibility value.
            this.clVideoOperation.setVisibility(landscapeVisibility);
            this.landscapeBack.setVisibility(landscapeVisibility);
        }
        if ((dirtyFlags & 0x4a8L) != 0) {

            // Written only under 0x4a8, so a videotime change alone leaves this text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthDay, monthDayJavaLangStringMonthYearMonthDay);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Both backgrounds and the videoPause visibility all come from the same pause value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause, pauseBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause2, pause2Background);
            this.videoPause.setVisibility(videoPauseVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed2, speedJavaLangStringX);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.vBlack.setVisibility(vBlackVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.vWhite.setVisibility(vWhiteVisibility);
        }
        if ((dirtyFlags & 0x5a8L) != 0) {

            // Guarded by 0x5a8, so a videotime change alone still rewrites this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTime, videoTimeJavaLangStringVideotimeYearMonthDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pause
        flag 1 (0x2L): landfunction
        flag 2 (0x4L): showshot
        flag 3 (0x8L): month
        flag 4 (0x10L): fullscreen
        flag 5 (0x20L): year
        flag 6 (0x40L): speed
        flag 7 (0x80L): day
        flag 8 (0x100L): videotime
        flag 9 (0x200L): ShowBlack
        flag 10 (0x400L): invalidateAll
        flags 11-14, 19, 20 (0x800L-0x4000L, 0x80000L, 0x100000L): pause.get() branches
        flags 15, 16 (0x8000L, 0x10000L): fullscreen.get() branches for vWhite
        flags 17, 18 (0x20000L, 0x40000L): ShowBlack.get() branches
        flags 21, 22 (0x200000L, 0x400000L): showshot.get() branches
        flags 23, 24 (0x800000L, 0x1000000L): fullscreen.get() branches for landfunction
        flags 25, 26 (0x2000000L, 0x4000000L): fullscreen.get() && landfunction.get() branches
    flag mapping end*/
}
