/*
 * Drives the video playback layout from six ObservableFields: channel name text, progress bar
 * visibility, the record label's text and visibility from the video time, the error text view's
 * text and visibility, the offline panel's visibility and the reset button's visibility. Each
 * setter registers an observer on its field at a fixed local slot, sets one dirty bit from 0x1 to
 * 0x20 and requests a rebind. Later value changes come back through onFieldChange, which sets the
 * same bit. executeBindings takes and clears the bits, then recomputes and writes only the
 * sections whose bit or the catch-all 0x40 is set.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class PlayVideoNewLayoutBindingImpl extends PlayVideoNewLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the twelve views that have ids but no expressions to slots 7 to 18, so mapBindings
        // can locate them; slots 0 to 6 hold the views that expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.video_offline2, 9);
        sViewsWithIds.put(R.id.view_help, 10);
        sViewsWithIds.put(R.id.ptz_direction_up, 11);
        sViewsWithIds.put(R.id.ptz_direction_down, 12);
        sViewsWithIds.put(R.id.ptz_direction_left, 13);
        sViewsWithIds.put(R.id.ptz_direction_right, 14);
        sViewsWithIds.put(R.id.ptz_direction_left_up, 15);
        sViewsWithIds.put(R.id.ptz_direction_right_up, 16);
        sViewsWithIds.put(R.id.ptz_direction_left_down, 17);
        sViewsWithIds.put(R.id.ptz_direction_right_down, 18);
    }

    public PlayVideoNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots in total: 0 is the root, 1 to 6 are bound views and 7 to 18 are id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PlayVideoNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields, one per ObservableField, numbered as in updateRegistration; the casts
        // must follow the base constructor's parameter order, so for example bindings[4] becomes
        // channelName and bindings[1] becomes progressbar.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags on the bound views once mapping has found them.
        this.channelName.setTag(null);
        this.playVideoRoot.setTag(null);
        this.progressbar.setTag(null);
        this.record.setTag(null);
        this.tv.setTag(null);
        this.videoOffline.setTag(null);
        this.videoReset.setTag(null);
        setRootTag(root);
        // Makes sure the first pass writes every view, including when no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every section's mask (0x41, 0x42, 0x44, 0x48, 0x50, 0x60), so
                // setting it alone makes the next pass run all six sections.
                mDirtyFlags = 0x40L;
        }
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
        // The ids are checked in order and unknown ids return false; the casts check only
        // ObservableField itself, so a field with the wrong element type fails later, when
        // executeBindings assigns its get() result.
        boolean variableSet = true;
        // 39: videoReset, 60: channelName, 70: videoTime, 77: offLine, 50: showProgressbar, 102: error
        if (39 == variableId) {
            setVideoReset((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (60 == variableId) {
            setChannelName((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (70 == variableId) {
            setVideoTime((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (77 == variableId) {
            setOffLine((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (50 == variableId) {
            setShowProgressbar((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (102 == variableId) {
            setError((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoReset(@Nullable android.databinding.ObservableField<java.lang.Boolean> VideoReset) {
        // Moves the slot 0 observer from the previous field to the new one; passing null leaves
        // slot 0 unobserved, and the next pass then reads the flag as false.
        updateRegistration(0, VideoReset);
        this.mVideoReset = VideoReset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setChannelName(@Nullable android.databinding.ObservableField<java.lang.String> ChannelName) {
        // Same sequence using slot 1, bit 0x2 and property id 60; the slot number must match case
        // 1 of onFieldChange.
        updateRegistration(1, ChannelName);
        this.mChannelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setVideoTime(@Nullable android.databinding.ObservableField<java.lang.String> VideoTime) {
        // Slot 2 and bit 0x4, paired with case 2 of onFieldChange.
        updateRegistration(2, VideoTime);
        this.mVideoTime = VideoTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setOffLine(@Nullable android.databinding.ObservableField<java.lang.Boolean> OffLine) {
        // Slot 3 and bit 0x8, paired with case 3.
        updateRegistration(3, OffLine);
        this.mOffLine = OffLine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setShowProgressbar(@Nullable android.databinding.ObservableField<java.lang.Boolean> ShowProgressbar) {
        // Slot 4 and bit 0x10, paired with case 4.
        updateRegistration(4, ShowProgressbar);
        this.mShowProgressbar = ShowProgressbar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable android.databinding.ObservableField<java.lang.String> Error) {
        // Slot 5 and bit 0x20, paired with case 5.
        updateRegistration(5, Error);
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts back to the
        // type that was registered there; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoReset((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChannelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVideoTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOffLine((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowProgressbar((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoReset(android.databinding.ObservableField<java.lang.Boolean> VideoReset, int fieldId) {
        // ObservableField.set notifies with id 0, the whole-object id; returning true makes the
        // base schedule a rebind, and any other id is ignored without dirtying anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelName(android.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTime(android.databinding.ObservableField<java.lang.String> VideoTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffLine(android.databinding.ObservableField<java.lang.Boolean> OffLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgressbar(android.databinding.ObservableField<java.lang.Boolean> ShowProgressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(android.databinding.ObservableField<java.lang.String> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing under the lock means a change that arrives mid-pass sets a new bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give the whole pass one consistent set of fields even if a setter swaps a
        // field while it runs.
        android.databinding.ObservableField<java.lang.Boolean> videoReset = mVideoReset;
        android.databinding.ObservableField<java.lang.String> channelName = mChannelName;
        android.databinding.ObservableField<java.lang.String> videoTime = mVideoTime;
        android.databinding.ObservableField<java.lang.Boolean> offLine = mOffLine;
        android.databinding.ObservableField<java.lang.Boolean> showProgressbar = mShowProgressbar;
        android.databinding.ObservableField<java.lang.String> error = mError;

        java.lang.Boolean videoResetGet = null;
        boolean safeUnboxVideoResetGet = false;
        int videoResetVisibility = 0;
        java.lang.String channelNameGet = null;
        java.lang.String videoTimeGet = null;
        boolean textIsEmptyVideoTimeGet = false;
        int recordVisibility = 0;
        java.lang.Boolean offLineGet = null;
        boolean safeUnboxOffLineGet = false;
        int videoOfflineVisibility = 0;
        java.lang.Boolean showProgressbarGet = null;
        boolean safeUnboxShowProgressbarGet = false;
        int progressbarVisibility = 0;
        java.lang.String errorGet = null;
        boolean textIsEmptyErrorGet = false;
        int tvVisibility = 0;

        // Runs when the field's own bit 0x1 or the catch-all 0x40 is set; for example, after only
        // setOffLine the snapshot is 0x8, and only the 0x48 section below runs.
        if ((dirtyFlags & 0x41L) != 0) {



                if (videoReset != null) {
                    // read videoReset.get()
                    videoResetGet = videoReset.get();
                }


                // read ViewDataBinding.safeUnbox(videoReset.get())
                safeUnboxVideoResetGet = android.databinding.ViewDataBinding.safeUnbox(videoResetGet);
            if((dirtyFlags & 0x41L) != 0) {
                if(safeUnboxVideoResetGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewDataBinding.safeUnbox(videoReset.get()) ? View.VISIBLE : View.GONE
                videoResetVisibility = (safeUnboxVideoResetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {



                if (channelName != null) {
                    // read channelName.get()
                    channelNameGet = channelName.get();
                }
        }
        // The channel name needs no conversion; a null field leaves channelNameGet null for
        // setText.
        if ((dirtyFlags & 0x44L) != 0) {



                if (videoTime != null) {
                    // read videoTime.get()
                    videoTimeGet = videoTime.get();
                }


                // read Utils.textIsEmpty(videoTime.get())
                textIsEmptyVideoTimeGet = com.ml.yunmonitord.util.Utils.textIsEmpty(videoTimeGet);
            if((dirtyFlags & 0x44L) != 0) {
                if(textIsEmptyVideoTimeGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read Utils.textIsEmpty(videoTime.get()) ? View.GONE : View.VISIBLE
                recordVisibility = (textIsEmptyVideoTimeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {



                if (offLine != null) {
                    // read offLine.get()
                    offLineGet = offLine.get();
                }


                // read ViewDataBinding.safeUnbox(offLine.get())
                safeUnboxOffLineGet = android.databinding.ViewDataBinding.safeUnbox(offLineGet);
            if((dirtyFlags & 0x48L) != 0) {
                if(safeUnboxOffLineGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read ViewDataBinding.safeUnbox(offLine.get()) ? View.VISIBLE : View.GONE
                videoOfflineVisibility = (safeUnboxOffLineGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {



                if (showProgressbar != null) {
                    // read showProgressbar.get()
                    showProgressbarGet = showProgressbar.get();
                }


                // read ViewDataBinding.safeUnbox(showProgressbar.get())
                safeUnboxShowProgressbarGet = android.databinding.ViewDataBinding.safeUnbox(showProgressbarGet);
            if((dirtyFlags & 0x50L) != 0) {
                if(safeUnboxShowProgressbarGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ViewDataBinding.safeUnbox(showProgressbar.get()) ? View.VISIBLE : View.GONE
                progressbarVisibility = (safeUnboxShowProgressbarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {



                if (error != null) {
                    // read error.get()
                    errorGet = error.get();
                }


                // read Utils.textIsEmpty(error.get())
                textIsEmptyErrorGet = com.ml.yunmonitord.util.Utils.textIsEmpty(errorGet);
            if((dirtyFlags & 0x60L) != 0) {
                if(textIsEmptyErrorGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read Utils.textIsEmpty(error.get()) ? View.GONE : View.VISIBLE
                tvVisibility = (textIsEmptyErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // All writes come after all reads and reuse each section's mask, so views whose section
        // did not run are left alone; this matters because the defaults above (0, which equals
        // View.VISIBLE, and null text) are never meant to be written.
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, channelNameGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.progressbar.setVisibility(progressbarVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.record, videoTimeGet);
            this.record.setVisibility(recordVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, errorGet);
            this.tv.setVisibility(tvVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.videoOffline.setVisibility(videoOfflineVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.videoReset.setVisibility(videoResetVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoReset
        flag 1 (0x2L): channelName
        flag 2 (0x4L): videoTime
        flag 3 (0x8L): offLine
        flag 4 (0x10L): showProgressbar
        flag 5 (0x20L): error
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewDataBinding.safeUnbox(videoReset.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ViewDataBinding.safeUnbox(videoReset.get()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): Utils.textIsEmpty(error.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): Utils.textIsEmpty(error.get()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): ViewDataBinding.safeUnbox(offLine.get()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): ViewDataBinding.safeUnbox(offLine.get()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): Utils.textIsEmpty(videoTime.get()) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): Utils.textIsEmpty(videoTime.get()) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): ViewDataBinding.safeUnbox(showProgressbar.get()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): ViewDataBinding.safeUnbox(showProgressbar.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
