/*
 * Binds seven observable fields to a video playback layout and turns their values into text and
 * visibility on four views: the progress bar, the record text view, the tv text view and the reset
 * image. The setters for videoReset, videoTime, showProgressbar and error register their field in
 * listener slot 0, 3, 5 or 6, set the matching bit in mDirtyFlags and request a rebind. Later
 * changes to a registered field arrive through onFieldChange and set the same bit. executeBindings
 * then takes and clears the bits and updates only the views whose mask matches. Every read and
 * write of mDirtyFlags is done under synchronized(this), because setters, change callbacks and
 * executeBindings all touch it.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

/**
 * Concrete binding for one inflated root. mapBindings fills a 15-slot array: slots 0–4 are the
 * views that carry binding expressions, and slots 5–14 are looked up through the id table below.
 */
public class I8hPlayVideoLayoutBindingImpl extends I8hPlayVideoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the mapBindings array. These ten views have no
        // expression and are found only by id, and slots 0–4 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 5);
        sViewsWithIds.put(R.id.channel_name, 6);
        sViewsWithIds.put(R.id.ptz_direction_up, 7);
        sViewsWithIds.put(R.id.ptz_direction_down, 8);
        sViewsWithIds.put(R.id.ptz_direction_left, 9);
        sViewsWithIds.put(R.id.ptz_direction_right, 10);
        sViewsWithIds.put(R.id.ptz_direction_left_up, 11);
        sViewsWithIds.put(R.id.ptz_direction_right_up, 12);
        sViewsWithIds.put(R.id.ptz_direction_left_down, 13);
        sViewsWithIds.put(R.id.ptz_direction_right_down, 14);
    }

    public I8hPlayVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest slot used (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private I8hPlayVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching onFieldChange cases 0–6. The casts
        // hand slots to the superclass in its parameter order, so for example slot 4 becomes
        // record and slot 2 becomes videoReset.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the tags that marked the five expression views for mapBindings. setRootTag then
        // stores this binding on the root view.
        this.playVideoRoot.setTag(null);
        this.progressbar.setTag(null);
        this.record.setTag(null);
        this.tv.setTag(null);
        this.videoReset.setTag(null);
        setRootTag(root);
        // First full pass with every field still null: the reset button and the progress bar both
        // go GONE, because safeUnbox turns null into false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all bit. Each mask tested in executeBindings (0x81, 0x88, 0xa0,
                // 0xc0) contains it, so every view block runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the lone all bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for any other id, so the
        // caller can tell whether the variable was applied. The casts are unchecked, so a field of
        // the wrong element type fails only when its value is read.
        boolean variableSet = true;
        if (255 == variableId) {
            setVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (35 == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (254 == variableId) {
            setVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (256 == variableId) {
            setVideoTime((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (136 == variableId) {
            setOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (191 == variableId) {
            setShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (75 == variableId) {
            setError((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoReset(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoReset) {
        // Puts this field in listener slot 0, replacing any field registered there before, so its
        // later changes reach onFieldChange case 0.
        updateRegistration(0, VideoReset);
        this.videoResetState = VideoReset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 255 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> channelName) {
        // Stores the reference only: unlike setVideoTime, it calls neither updateRegistration nor
        // requestRebind.
        this.channelNameText = channelName;
    }
    @Override
    public void setVideoPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> videoPause) {
        this.videoPauseState = videoPause;
    }
    @Override
    public void setVideoTime(@Nullable androidx.databinding.ObservableField<java.lang.String> videoTime) {
        // Slot 3 and bit 0x8 tie this field to the record view block.
        updateRegistration(3, videoTime);
        this.videoTimeText = videoTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    @Override
    public void setOffLine(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> offLine) {
        this.offLineState = offLine;
    }
    @Override
    public void setShowProgressbar(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> showProgressbar) {
        // Slot 5 and bit 0x20 tie this field to the progress bar block.
        updateRegistration(5, showProgressbar);
        this.showProgressbarState = showProgressbar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable androidx.databinding.ObservableField<java.lang.String> error) {
        // Slot 6 and bit 0x40 tie this field to the tv visibility block.
        updateRegistration(6, error);
        this.errorText = error;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVideoTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoReset(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPause(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTime(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffLine(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgressbar(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field into a local once, so every block works from the same reference even if
        // a setter replaces one mid-pass.
        androidx.databinding.ObservableField<java.lang.Boolean> videoResetState = this.videoResetState;
        androidx.databinding.ObservableField<java.lang.String> videoTimeText = this.videoTimeText;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgressbarState = this.showProgressbarState;
        androidx.databinding.ObservableField<java.lang.String> errorText = this.errorText;
        int videoResetVisibility = 0;
        java.lang.String videoTimeTextGet = null;
        int videoTimeVisibility = 0;
        int progressbarVisibility = 0;
        int errorVisibility = 0;

        // Runs when videoReset changed (0x1) or everything was invalidated (0x80).
        if ((dirtyFlags & 0x81L) != 0) {
            java.lang.Boolean videoResetStateGet = null;
            if (videoResetState != null) {
                videoResetStateGet = videoResetState.get();
            }
            // safeUnbox maps both a null field and a null value to false, which hides the reset
            // button.
            boolean videoResetStateValue = androidx.databinding.ViewDataBinding.safeUnbox(videoResetStateGet);
            // This test repeats the outer mask, so it always holds here. The branch bit it sets
            // goes only into the local copy, never into mDirtyFlags.
            if((dirtyFlags & 0x81L) != 0) {
                if(videoResetStateValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // the reset button is shown only while videoReset is true
            videoResetVisibility = videoResetStateValue ? View.VISIBLE : View.GONE;
        }
        // Example: setVideoTime sets 0x8, and 0x8 & 0x88 is nonzero. If Utils.textIsEmpty reports
        // the value non-empty, record shows it VISIBLE; otherwise it is GONE.
        if ((dirtyFlags & 0x88L) != 0) {
            if (videoTimeText != null) {
                // With a null field, videoTimeTextGet stays null and is still passed to setText
                // below.
                videoTimeTextGet = videoTimeText.get();
            }
            boolean videoTimeEmpty = com.ixvanor.seeeasyf.util.Utils.textIsEmpty(videoTimeTextGet);
            if((dirtyFlags & 0x88L) != 0) {
                if(videoTimeEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            videoTimeVisibility = videoTimeEmpty ? View.GONE : View.VISIBLE;
        }
        // 0xa0 is 0x20 for showProgressbar combined with the 0x80 all bit.
        if ((dirtyFlags & 0xa0L) != 0) {
            java.lang.Boolean showProgressbarStateGet = null;
            if (showProgressbarState != null) {
                showProgressbarStateGet = showProgressbarState.get();
            }
            boolean showProgressbarValue = androidx.databinding.ViewDataBinding.safeUnbox(showProgressbarStateGet);
            if((dirtyFlags & 0xa0L) != 0) {
                if(showProgressbarValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            progressbarVisibility = showProgressbarValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            java.lang.String errorTextGet = null;
            if (errorText != null) {
                errorTextGet = errorText.get();
            }
            // The error string only decides tv's visibility; no view gets the error text in this
            // method.
            boolean errorTextEmpty = com.ixvanor.seeeasyf.util.Utils.textIsEmpty(errorTextGet);
            if((dirtyFlags & 0xc0L) != 0) {
                if(errorTextEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            errorVisibility = errorTextEmpty ? View.GONE : View.VISIBLE;
        }
        // View writes come after all values are computed, each guarded by the same mask as its
        // compute block, so a view whose inputs did not change keeps its current state.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.progressbar.setVisibility(progressbarVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // record receives the time text and, on the next line, its visibility, both from the
            // same value read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.record, videoTimeTextGet);
            this.record.setVisibility(videoTimeVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.tv.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.videoReset.setVisibility(videoResetVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoReset
        flag 1 (0x2L): channelName
        flag 2 (0x4L): videoPause
        flag 3 (0x8L): videoTime
        flag 4 (0x10L): offLine
        flag 5 (0x20L): showProgressbar
        flag 6 (0x40L): error
        flag 7 (0x80L): all (invalidateAll)
        flag 8 (0x100L): videoReset false, GONE
        flag 9 (0x200L): videoReset true, VISIBLE
        flag 10 (0x400L): error not empty, VISIBLE
        flag 11 (0x800L): error empty, GONE
        flag 12 (0x1000L): videoTime not empty, VISIBLE
        flag 13 (0x2000L): videoTime empty, GONE
        flag 14 (0x4000L): showProgressbar false, GONE
        flag 15 (0x8000L): showProgressbar true, VISIBLE
    flag mapping end*/
}
