/*
 * Binds ten observable fields to the views of a video-playback screen. Each setter registers a
 * listener on its field, sets one bit in mDirtyFlags and requests a rebind, and later set() calls
 * inside those fields reach onFieldChange, which sets the same bit. executeBindings takes and
 * clears the flags in one synchronized step. It reads only the fields whose bit, or the 0x400 bit
 * set by invalidateAll, is present, and it touches only the views that depend on them. The
 * constructor finds every view once through mapBindings: slots 0 to 10 by their binding tags and
 * slots 11 to 36 by id through sViewsWithIds.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.MediaPlayVideoNewFragmentUtil;
import com.ixvanor.seeeasyf.util.Utils;

public class FragmentMediaPlayVideoLayoutDirectBindingImpl extends FragmentMediaPlayVideoLayoutDirectBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; the id slots start at 11 so they never
     * overlap the tag-found slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.video_cl, 12);
        sViewsWithIds.put(R.id.function_cl, 13);
        sViewsWithIds.put(R.id.full_screen, 14);
        sViewsWithIds.put(R.id.monitor_l, 15);
        sViewsWithIds.put(R.id.shot_l, 16);
        sViewsWithIds.put(R.id.video_l, 17);
        sViewsWithIds.put(R.id.download, 18);
        sViewsWithIds.put(R.id.speed_remove, 19);
        sViewsWithIds.put(R.id.speed_add, 20);
        sViewsWithIds.put(R.id.video, 21);
        sViewsWithIds.put(R.id.speed_remove2, 22);
        sViewsWithIds.put(R.id.speed_add2, 23);
        sViewsWithIds.put(R.id.shot_land, 24);
        sViewsWithIds.put(R.id.video_land, 25);
        sViewsWithIds.put(R.id.monitor_land, 26);
        sViewsWithIds.put(R.id.day_cl, 27);
        sViewsWithIds.put(R.id.v1, 28);
        sViewsWithIds.put(R.id.v2, 29);
        sViewsWithIds.put(R.id.next_month, 30);
        sViewsWithIds.put(R.id.last_month, 31);
        sViewsWithIds.put(R.id.video_type, 32);
        sViewsWithIds.put(R.id.im, 33);
        sViewsWithIds.put(R.id.time_rule, 34);
        sViewsWithIds.put(R.id.rv, 35);
        sViewsWithIds.put(R.id.fl, 36);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its visibility follows the same fullscreen-and-landfunction rule as landscapeBack.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Shows the Videotype string.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the hierarchy once and fills 37 slots, the highest used index 36 plus one;
     * adding a view with a higher slot needs this size raised too.
     */
    public FragmentMediaPlayVideoLayoutDirectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private FragmentMediaPlayVideoLayoutDirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots that updateRegistration uses, 0 to 9. The views
        // are cast and passed in the parent constructor's field order, so a slot index here must
        // match the view type in the layout.
        super(bindingComponent, root, 10
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.FrameLayout) bindings[36]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[22]
                , (com.ixvanor.seeeasyf.view.timebar.TimeRuleView2) bindings[34]
                , (com.ixvanor.seeeasyf.view.TitleViewForMediaPlay) bindings[11]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[29]
                , (com.i8h.ipconnection.view.PlayLayout4Direct) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        );
        // Clears the tags that mapBindings used to find each view an expression updates.
        this.landscapeBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.monthDay.setTag(null);
        this.pause.setTag(null);
        this.pause2.setTag(null);
        this.showshot.setTag(null);
        this.speed.setTag(null);
        this.speed2.setTag(null);
        this.videoTime.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Replaces the all-ones initial value with just 0x400, which is part of every view mask in
        // executeBindings, so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x400 alone already makes every block run, so other
            // pending bits add nothing.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (143 == variableId) {
            setPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (104 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (258 == variableId) {
            setVideotype((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else if (198 == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (121 == variableId) {
            setMonth((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        } else if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (263 == variableId) {
            setYear((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        } else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        } else if (54 == variableId) {
            setDay((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        } else if (257 == variableId) {
            setVideotime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Pause) {
        // Moves the change listener in slot 0 from the previous field to this one, so later set()
        // calls reach onFieldChange case 0; passing null only drops the old listener.
        // notifyPropertyChanged tells listeners of this binding object, and requestRebind
        // schedules executeBindings.
        updateRegistration(0, Pause);
        this.mPause = Pause;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        // Slot 1 and bit 0x2 must stay paired with onFieldChange case 1 and onChangeLandfunction.
        // Same for each setter below.
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setVideotype(@Nullable androidx.databinding.ObservableField<java.lang.String> Videotype) {
        updateRegistration(2, Videotype);
        this.mVideotype = Videotype;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(3, Showshot);
        this.mShowshot = Showshot;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setMonth(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Month) {
        updateRegistration(4, Month);
        this.mMonth = Month;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // A Fullscreen change also forces a new Landfunction read, because executeBindings reads
        // Landfunction only while Fullscreen is true.
        updateRegistration(5, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setYear(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Year) {
        updateRegistration(6, Year);
        this.mYear = Year;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        // Bit 0x80 drives both speed labels at once.
        updateRegistration(7, Speed);
        this.mSpeed = Speed;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setDay(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Day) {
        updateRegistration(8, Day);
        this.mDay = Day;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setVideotime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Videotime) {
        // Bit 0x200 is deliberately left out of the 0x550 mask, so a Videotime change recomputes
        // only the time text, not the month-day text.
        updateRegistration(9, Videotime);
        this.mVideotime = Videotime;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case must match its
        // setter's slot. An unknown slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangePause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeVideotype((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeMonth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeYear((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8:
                return onChangeDay((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9:
                return onChangeVideotime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePause(androidx.databinding.ObservableField<java.lang.Boolean> PauseState, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField sends from set(); other
        // property ids are ignored. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangePause; the bit set here must equal the one setLandfunction sets, or
     * changes would refresh the wrong views.
     */
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> LandfunctionState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotype(androidx.databinding.ObservableField<java.lang.String> VideotypeState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> ShowshotState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(androidx.databinding.ObservableField<java.lang.Integer> MonthState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> FullscreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYear(androidx.databinding.ObservableField<java.lang.Integer> YearState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> SpeedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDay(androidx.databinding.ObservableField<java.lang.Integer> DayState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotime(androidx.databinding.ObservableField<java.lang.Integer> VideotimeState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A set() that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field references once so the whole pass works on one set of objects even if a
        // setter replaces a field meanwhile.
        androidx.databinding.ObservableField<java.lang.Boolean> pauseState = mPause;
        androidx.databinding.ObservableField<java.lang.Boolean> landfunctionState = mLandfunction;
        androidx.databinding.ObservableField<java.lang.String> videotypeState = mVideotype;
        androidx.databinding.ObservableField<java.lang.Boolean> showshotState = mShowshot;
        androidx.databinding.ObservableField<java.lang.Integer> monthState = mMonth;
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreenState = mFullscreen;
        androidx.databinding.ObservableField<java.lang.Integer> yearState = mYear;
        java.lang.String mVideotypeStateGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> speedState = mSpeed;
        androidx.databinding.ObservableField<java.lang.Integer> dayState = mDay;
        boolean mLandfunctionStateGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> videotimeState = mVideotime;
        java.lang.String mSpeedStateGet = null;
        boolean mFullscreenStateGet = false;
        android.graphics.drawable.Drawable javaLangObjectNullablePause2GetOvveWPauseIcon = null;
        java.lang.String videotimeStateMVideotimeStateGetFromMYearStateMMonthStateMDayStateGet = null;
        java.lang.String monthDayMYearStateMMonthStateMDayStateGet = null;
        boolean mPauseStateGet = false;
        boolean mShowshotStateGet = false;
        android.graphics.drawable.Drawable javaLangObjectNullablePauseStopGetPauseIcon = null;

        // Runs for a Pause change or a full refresh. A null field or null value unboxes to false.
        // Example: Pause true gives pause the playback_function_pause drawable and pause2 the
        // playback_function_resume_w drawable; false gives playback_function_resume and
        // video_stop.
        if ((dirtyFlags & 0x401L) != 0) {



                if (pauseState != null) {
                    // read Pause.get()
                    mPauseStateGet = safeUnbox(pauseState.get());
                }
                if ((dirtyFlags & 0x401L) != 0) {
                    if (mPauseStateGet) {
                            dirtyFlags |= 0x5000L;
                    }
                    else {
                            dirtyFlags |= 0x2800L;
                    }
                }


                // read Pause.get() ? @mipmap/playback_function_resume_w : @mipmap/video_stop
                javaLangObjectNullablePause2GetOvveWPauseIcon = ((mPauseStateGet) ? (getRoot().getContext().getDrawable(R.mipmap.playback_function_resume_w)) : (getRoot().getContext().getDrawable(R.mipmap.video_stop)));
                // read Pause.get() ? @mipmap/playback_function_pause : @mipmap/playback_function_resume
                javaLangObjectNullablePauseStopGetPauseIcon = ((mPauseStateGet) ? (getRoot().getContext().getDrawable(R.mipmap.playback_function_pause)) : (getRoot().getContext().getDrawable(R.mipmap.playback_function_resume)));
        }
        // A null field leaves the string null, and that null is still handed to setText below.
        if ((dirtyFlags & 0x404L) != 0) {



                if (videotypeState != null) {
                    // read Videotype.get()
                    mVideotypeStateGet = videotypeState.get();
                }
        }
        // A missing field or value counts as false, which hides showshot.
        if ((dirtyFlags & 0x408L) != 0) {



                if (showshotState != null) {
                    // read Showshot.get()
                    mShowshotStateGet = safeUnbox(showshotState.get());
                }
                if ((dirtyFlags & 0x408L) != 0) {
                    if (mShowshotStateGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }
        // Any of year, month, day, videotime or a full refresh recomputes the time text. The inner
        // 0x550 mask leaves out videotime, so month-day is recomputed only when a date part
        // changes. Example: only Videotime changes, dirty is 0x200, 0x750 matches and 0x550 does
        // not, so only videoTime is updated. The helpers receive the ObservableField objects
        // themselves, not their values.
        if ((dirtyFlags & 0x750L) != 0) {


                // read monthDay(Year, Month, Day)
                if ((dirtyFlags & 0x550L) != 0) {

                            // read MediaPlayVideoNewFragmentUtil.monthDay(Year, Month, Day)
                            monthDayMYearStateMMonthStateMDayStateGet = MediaPlayVideoNewFragmentUtil.monthDay(yearState, monthState, dayState);
                }
                // read updateTime(Year, Month, Day, Videotime)
                videotimeStateMVideotimeStateGetFromMYearStateMMonthStateMDayStateGet = MediaPlayVideoNewFragmentUtil.updateTime(yearState, monthState, dayState, videotimeState);
        }
        // Runs when Fullscreen, Landfunction or a full refresh is dirty; bit 0x40000 records a
        // true Fullscreen and unlocks the Landfunction read below.
        if ((dirtyFlags & 0x422L) != 0) {



                if (fullscreenState != null) {
                    // read Fullscreen.get()
                    mFullscreenStateGet = safeUnbox(fullscreenState.get());
                }
                if ((dirtyFlags & 0x422L) != 0) {
                    if (mFullscreenStateGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        // One string, the helper's result with X appended, feeds both speed labels.
        if ((dirtyFlags & 0x480L) != 0) {


                // read Utils.speed2(Speed) + "X"
                mSpeedStateGet = Utils.speed2(speedState) + "X";
        }
        // Landfunction is read only while Fullscreen is true; otherwise it stays false. Example:
        // only Landfunction changes, dirty is 0x2, the 0x422 block reads Fullscreen, and if that
        // is false both landscape views go GONE without Landfunction being read.
        if ((dirtyFlags & 0x40000L) != 0) {



                if (landfunctionState != null) {
                    // read Landfunction.get()
                    mLandfunctionStateGet = safeUnbox(landfunctionState.get());
                }
        }
        // Records the outcome of fullscreen-and-landfunction as bit 0x100000 when true or 0x80000
        // when false.
        if ((dirtyFlags & 0x422L) != 0) {
                if ((mFullscreenStateGet) ? (mLandfunctionStateGet) : (false)) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x422L) != 0) {

            // VISIBLE only when both Fullscreen and Landfunction are true; GONE also removes the
            // view from layout.
            this.landscapeBack.setVisibility((((mFullscreenStateGet) ? (mLandfunctionStateGet) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.mboundView4.setVisibility((((mFullscreenStateGet) ? (mLandfunctionStateGet) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE));
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // Runs for a Videotype change or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mVideotypeStateGet);
        }
        if ((dirtyFlags & 0x550L) != 0) {

            // Updated only under the 0x550 mask, the same one that computed this string, so the
            // value is never stale null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthDay, monthDayMYearStateMMonthStateMDayStateGet);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Sets the drawables as backgrounds rather than image content; each pass fetches them
            // again from the root's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause, javaLangObjectNullablePauseStopGetPauseIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause2, javaLangObjectNullablePause2GetOvveWPauseIcon);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // Uses the same unboxed value, so a null Showshot hides the view.
            this.showshot.setVisibility((mShowshotStateGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // Both labels always show the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, mSpeedStateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed2, mSpeedStateGet);
        }
        if ((dirtyFlags & 0x750L) != 0) {

            // Shares the 0x750 mask with the block that computed this string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTime, videotimeStateMVideotimeStateGetFromMYearStateMMonthStateMDayStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pause
        flag 1 (0x2L): landfunction
        flag 2 (0x4L): videotype
        flag 3 (0x8L): showshot
        flag 4 (0x10L): month
        flag 5 (0x20L): fullscreen
        flag 6 (0x40L): year
        flag 7 (0x80L): speed
        flag 8 (0x100L): day
        flag 9 (0x200L): videotime
        flag 10 (0x400L): null
    flag mapping end*/
}
