/*
 * Binds ten observable fields (pause, landfunction, fullscreen, showshot, videotype, year, month,
 * day, videotime, speed) to the views of one layout. Each setter registers its observable under a
 * local field id, sets that id's dirty bit and requests a rebind; later value changes set the same
 * bit through onFieldChange. executeBindings takes and clears the bits under the lock, reads only
 * the observables whose bit or the invalidate-all bit is set, and derives drawables, visibilities
 * and texts. It then writes only the views those bits touch, and the flag mapping at the end gives
 * the bit for each observable.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.MediaPlayVideoNewFragmentUtil;
import com.ixvanor.seeeasyf.util.Utils;

public class RemoteRecordLayoutBindingImpl extends RemoteRecordLayoutBinding  {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 33 of the bindings array; slots 0 to 10 are not listed
        // here, yet mapBindings still fills them and the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_cl, 11);
        sViewsWithIds.put(R.id.function_cl, 12);
        sViewsWithIds.put(R.id.full_screen, 13);
        sViewsWithIds.put(R.id.monitor_l, 14);
        sViewsWithIds.put(R.id.shot_l, 15);
        sViewsWithIds.put(R.id.video_l, 16);
        sViewsWithIds.put(R.id.speed_remove, 17);
        sViewsWithIds.put(R.id.speed_add, 18);
        sViewsWithIds.put(R.id.video, 19);
        sViewsWithIds.put(R.id.speed_remove2, 20);
        sViewsWithIds.put(R.id.speed_add2, 21);
        sViewsWithIds.put(R.id.shot_land, 22);
        sViewsWithIds.put(R.id.video_land, 23);
        sViewsWithIds.put(R.id.monitor_land, 24);
        sViewsWithIds.put(R.id.day_cl, 25);
        sViewsWithIds.put(R.id.v1, 26);
        sViewsWithIds.put(R.id.v2, 27);
        sViewsWithIds.put(R.id.next_month, 28);
        sViewsWithIds.put(R.id.last_month, 29);
        sViewsWithIds.put(R.id.video_type, 30);
        sViewsWithIds.put(R.id.im, 31);
        sViewsWithIds.put(R.id.time_rule, 32);
        sViewsWithIds.put(R.id.rv, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * Its visibility follows the same landfunction value as landscapeBack.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView4;
    /**
     * Shows the text of the videotype observable.
     */
    @NonNull
    private final android.widget.TextView boundView9;

    /**
     * mapBindings walks the view tree under root into an array of 34 slots, one more than the
     * highest index 33 in sViewsWithIds.
     */
    public RemoteRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private RemoteRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, matching the ten observable ids 0 to 9 used by
        // updateRegistration and onFieldChange; a view of another type at any slot makes its cast
        // throw ClassCastException.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (com.ixvanor.seeeasyf.view.timebar.TimeRuleView2) bindings[32]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout2) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.landscapeBack.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView9 = (android.widget.TextView) bindings[9];
        this.boundView9.setTag(null);
        this.monthDay.setTag(null);
        this.pause.setTag(null);
        this.pause2.setTag(null);
        this.showshot.setTag(null);
        this.speed.setTag(null);
        this.speed2.setTag(null);
        this.videoTime.setTag(null);
        // Links root to this binding so the data binding library can look the binding up from the
        // view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x400; since every mask in
        // executeBindings includes 0x400, the first pass computes and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x400 alone already forces every block to run, so
                // older bits add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a change has been recorded that executeBindings has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each id matches the one the chosen setter passes to notifyPropertyChanged; unknown ids
     * change nothing and return false. A value that is not an ObservableField throws
     * ClassCastException, while its element type goes unchecked at runtime because of erasure.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (143 == variableId) {
            setPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (104 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (258 == variableId) {
            setVideotype((androidx.databinding.ObservableField<java.lang.String>) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All ten setters follow this order: updateRegistration attaches a listener under local id 0
     * so later set() calls reach onFieldChange case 0, then the field is stored, bit 0x1 is set
     * under the lock, and notifyPropertyChanged and requestRebind schedule a pass. Local id n
     * always pairs with bit 1 << n, for example Speed id 7 with 0x80.
     */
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
     * Feeds the landscape visibility together with fullscreen; both bits are in mask 0x422.
     */
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setVideotype(@Nullable androidx.databinding.ObservableField<java.lang.String> Videotype) {
        updateRegistration(2, Videotype);
        this.mVideotype = Videotype;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(3, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    public void setMonth(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Month) {
        updateRegistration(4, Month);
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(5, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Year, month and day each drive both the month-day text and the video time text.
     */
    public void setYear(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Year) {
        updateRegistration(6, Year);
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    /**
     * One bit refreshes both speed labels.
     */
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Float> Speed) {
        updateRegistration(7, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    public void setDay(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Day) {
        updateRegistration(8, Day);
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Videotime affects only the videoTime text, through mask 0x750.
     */
    public void setVideotime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Videotime) {
        updateRegistration(9, Videotime);
        this.mVideotime = Videotime;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateRegistration; ids outside 0 to 9
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVideotype((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMonth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeYear((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeDay((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVideotime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a change of its own value with field id 0, so other ids are ignored;
     * returning true tells the base class that the bindings must rerun.
     */
    private boolean onChangePause(androidx.databinding.ObservableField<java.lang.Boolean> Pause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotype(androidx.databinding.ObservableField<java.lang.String> Videotype, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(androidx.databinding.ObservableField<java.lang.Integer> Month, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYear(androidx.databinding.ObservableField<java.lang.Integer> Year, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Float> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDay(androidx.databinding.ObservableField<java.lang.Integer> Day, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideotime(androidx.databinding.ObservableField<java.lang.Integer> Videotime, int fieldId) {
        if (fieldId == 0) {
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
        // Taking and zeroing the bits in one locked step means a change arriving while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the observable references fixed for the whole pass even if a setter
        // runs meanwhile.
        androidx.databinding.ObservableField<java.lang.Boolean> pause = mPause;
        androidx.databinding.ObservableField<java.lang.Boolean> landfunction = mLandfunction;
        androidx.databinding.ObservableField<java.lang.String> videotype = mVideotype;
        androidx.databinding.ObservableField<java.lang.Boolean> showshot = mShowshot;
        androidx.databinding.ObservableField<java.lang.Integer> month = mMonth;
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = mFullscreen;
        java.lang.String monthDayText = null;
        boolean fullscreenGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> year = mYear;
        androidx.databinding.ObservableField<java.lang.Float> speed = mSpeed;
        androidx.databinding.ObservableField<java.lang.Integer> day = mDay;
        androidx.databinding.ObservableField<java.lang.Integer> videotime = mVideotime;
        boolean landfunctionGet = false;
        boolean showshotGet = false;
        boolean landfunctionShown = false;
        int landfunctionVisibility = 0;
        int showshotVisibility = 0;
        java.lang.String videoTimeText = null;
        boolean pauseGet = false;
        android.graphics.drawable.Drawable pauseBackground = null;
        java.lang.String speedGetX = null;
        android.graphics.drawable.Drawable pause2Background = null;
        java.lang.String videotypeGet = null;

        // 0x401 is the Pause bit 0x1 plus invalidate-all 0x400; every mask below pairs its inputs'
        // bits with 0x400 the same way.
        if ((dirtyFlags & 0x401L) != 0) {

                // A null observable or a null value leaves pauseGet false, as safeUnbox turns a
                // null Boolean into false.
                if (pause != null) {
                    // read Pause.get()
                    pauseGet = safeUnbox(pause.get());
                }
        if((dirtyFlags & 0x401L) != 0) {
            if(pauseGet) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800L;
            }
        }

                // backgrounds of both pause buttons follow the paused state
                pause2Background = ((pauseGet) ? (getRoot().getContext().getDrawable(R.mipmap.playback_function_resume_w)) : (getRoot().getContext().getDrawable(R.mipmap.video_stop)));
                // Example: pause true gives pause the playback_function_pause drawable and pause2
                // playback_function_resume_w; false gives playback_function_resume and video_stop.
                pauseBackground = ((pauseGet) ? (getRoot().getContext().getDrawable(R.mipmap.playback_function_pause)) : (getRoot().getContext().getDrawable(R.mipmap.playback_function_resume)));
        }
        if ((dirtyFlags & 0x404L) != 0) {

                if (videotype != null) {
                    // read Videotype.get()
                    videotypeGet = videotype.get();
                }
        }
        if ((dirtyFlags & 0x408L) != 0) {

                // A missing observable or value leaves showshotGet false, which hides the view.
                if (showshot != null) {
                    // read Showshot.get()
                    showshotGet = safeUnbox(showshot.get());
                }
        if((dirtyFlags & 0x408L) != 0) {
            if(showshotGet) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }

                // GONE rather than INVISIBLE, so the hidden view takes no layout space.
                showshotVisibility = ((showshotGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x550 is Month 0x10 + Year 0x40 + Day 0x100 + 0x400; the observables themselves,
        // possibly null, go to the helper rather than their values.
        if ((dirtyFlags & 0x550L) != 0) {

                monthDayText = MediaPlayVideoNewFragmentUtil.monthDay(year, month, day);
        }
        // 0x750 adds Videotime 0x200, so a change to any of the four refreshes the time text.
        if ((dirtyFlags & 0x750L) != 0) {

                // read updateTime(Year, Month, Day, Videotime)
                videoTimeText = MediaPlayVideoNewFragmentUtil.updateTime(year, month, day, videotime);
        }
        // 0x422 is Landfunction 0x2 + Fullscreen 0x20 + 0x400.
        if ((dirtyFlags & 0x422L) != 0) {

                if (fullscreen != null) {
                    // read Fullscreen.get()
                    fullscreenGet = safeUnbox(fullscreen.get());
                }
        if((dirtyFlags & 0x422L) != 0) {
            if(fullscreenGet) {
                    // Bit 0x40000 lives only in this local copy and tells the block below to read
                    // Landfunction.
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        }
        // Mask 0x480 is Speed 0x80 plus 0x400; the suffix X is appended to whatever Utils.speed
        // returns.
        if ((dirtyFlags & 0x480L) != 0) {

                // read Utils.speed(Speed) + "X"
                speedGetX = Utils.speed(speed) + "X";
        }
        // Landfunction is read only in full screen. Trace: fullscreen false and landfunction true
        // set 0x20000, skip this read, keep landfunctionGet false, and give GONE.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (landfunction != null) {
                    // read Landfunction.get()
                    landfunctionGet = safeUnbox(landfunction.get());
                }
        }
        if ((dirtyFlags & 0x422L) != 0) {

                // landscape controls are shown only in full screen with the land function on
                landfunctionShown = (fullscreenGet) ? (landfunctionGet) : (false);
                if((dirtyFlags & 0x422L) != 0) {
                    if(landfunctionShown) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Example: fullscreen true and landfunction true give VISIBLE; any other
                // combination gives GONE.
                landfunctionVisibility = (landfunctionShown) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each write sits under the same mask as its computation, so a view is touched only in
        // passes where its inputs changed.
        if ((dirtyFlags & 0x422L) != 0) {

            // Both views always share one visibility value.
            this.landscapeBack.setVisibility(landfunctionVisibility);
            this.boundView4.setVisibility(landfunctionVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView9, videotypeGet);
        }
        if ((dirtyFlags & 0x550L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthDay, monthDayText);
        }
        // Both backgrounds are written together because they come from the same pauseGet value.
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause, pauseBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pause2, pause2Background);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The string is built once and shown on both labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedGetX);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed2, speedGetX);
        }
        if ((dirtyFlags & 0x750L) != 0) {

            // Gets the text built from the four date and time observables in the 0x750 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTime, videoTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Pause
        flag 1 (0x2L): Landfunction
        flag 2 (0x4L): Videotype
        flag 3 (0x8L): Showshot
        flag 4 (0x10L): Month
        flag 5 (0x20L): Fullscreen
        flag 6 (0x40L): Year
        flag 7 (0x80L): Speed
        flag 8 (0x100L): Day
        flag 9 (0x200L): Videotime
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
