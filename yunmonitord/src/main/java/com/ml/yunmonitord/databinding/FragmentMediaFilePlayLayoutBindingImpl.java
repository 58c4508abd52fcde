/*
 * Binds the media playback screen's views to four observable fields. nowTime and totalTime fill
 * the two time labels; isPlay switches the large play button's visibility and the play button's
 * image; show toggles a constraint Group. Each setter registers its observable in a slot, sets a
 * dirty bit and requests a rebind, and onFieldChange sets the same bit when a registered
 * observable changes. executeBindings snapshots and clears the bits under a lock and updates only
 * the views whose inputs changed, with bit 0x10 forcing a full refresh.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentMediaFilePlayLayoutBindingImpl extends FragmentMediaFilePlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the texture view, back button and seek bar are located by id, in slots 6 to 8 of a
        // 9-slot array. Slots 0 to 5 are tag-bound views.
        sViewsWithIds.put(R.id.textureview, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.Group mboundView5;

    /**
     * Slot 5 holds a constraint Group that the base class has no field for, so it is kept here;
     * its visibility applies to the views it references.
     */
    public FragmentMediaFilePlayLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMediaFilePlayLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 observable slots (0 to 3) to the base class and casts each array slot to its
        // view type; a layout with a different view type at a slot throws ClassCastException here.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[8]
            , (android.view.TextureView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the six tag-bound views once they are captured, then records
        // this binding on the root and forces a first full rebind.
        this.bigPlay.setTag(null);
        this.mboundView5 = (android.support.constraint.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.nowTime.setTag(null);
        this.play.setTag(null);
        this.root.setTag(null);
        this.totalTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings (0x11, 0x12, 0x14, 0x18), so
                // after this call every view is rewritten.
                mDirtyFlags = 0x10L;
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
        // The ids are tested in a different order from the slot numbers. For example, id 113 goes
        // to setIsPlay (slot 2, bit 0x4) and id 100 goes to setShow (slot 3, bit 0x8). An
        // unmatched id returns false.
        boolean variableSet = true;
        if (105 == variableId) {
            setNowTime((android.databinding.ObservableField<String>) variable);
        }
        else if (79 == variableId) {
            setTotalTime((android.databinding.ObservableField<String>) variable);
        }
        else if (113 == variableId) {
            setIsPlay((android.databinding.ObservableField<Boolean>) variable);
        }
        else if (100 == variableId) {
            setShow((android.databinding.ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNowTime(@Nullable android.databinding.ObservableField<String> NowTime) {
        // Replaces the listener on slot 0 with one on the new observable; null leaves the slot
        // unregistered.
        updateRegistration(0, NowTime);
        this.mNowTime = NowTime;
        // The bit is set under the same monitor executeBindings uses to read and clear the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setTotalTime(@Nullable android.databinding.ObservableField<String> TotalTime) {
        updateRegistration(1, TotalTime);
        this.mTotalTime = TotalTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setIsPlay(@Nullable android.databinding.ObservableField<Boolean> IsPlay) {
        updateRegistration(2, IsPlay);
        this.mIsPlay = IsPlay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable android.databinding.ObservableField<Boolean> Show) {
        updateRegistration(3, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its slot number; returning true asks the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNowTime((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTotalTime((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIsPlay((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeShow((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNowTime(android.databinding.ObservableField<String> NowTime, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change; other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTotalTime(android.databinding.ObservableField<String> TotalTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsPlay(android.databinding.ObservableField<Boolean> IsPlay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShow(android.databinding.ObservableField<Boolean> Show, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset are done together, so a change arriving mid-update leaves new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> nowTime = mNowTime;
        android.databinding.ObservableField<String> totalTime = mTotalTime;
        android.databinding.ObservableField<Boolean> isPlay = mIsPlay;
        android.databinding.ObservableField<Boolean> show = mShow;
        java.lang.String nowTimeGet = null;
        java.lang.String totalTimeGet = null;
        boolean isPlayGet = false;
        int bigPlayInt0 = 0;
        boolean showGet = false;
        int mboundView5Int0MboundView5Int8 = 0;
        Drawable playBackground = null;

        // A null nowTime or totalTime observable leaves the text null, which clears that label.
        if ((dirtyFlags & 0x11L) != 0) {
                if (nowTime != null) {
                    // read nowTime.get()
                    nowTimeGet = nowTime.get();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (totalTime != null) {
                    // read totalTime.get()
                    totalTimeGet = totalTime.get();
                }
        }
        // safeUnbox maps a null observable or null value to false. For example, with isPlay true
        // the large play button is GONE and the play button shows video_stop; with false or null
        // the large button is VISIBLE and it shows video_play.
        if ((dirtyFlags & 0x14L) != 0) {
                // read isPlay.get()
                isPlayGet = ViewDataBinding.safeUnbox(isPlay != null ? isPlay.get() : null);
            if((dirtyFlags & 0x14L) != 0) {
                if(isPlayGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read isPlay.get() ? View.GONE : View.VISIBLE
                bigPlayInt0 = ((isPlayGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read isPlay.get() ? @mipmap/video_stop : @mipmap/video_play
                playBackground = ((isPlayGet) ? (getRoot().getContext().getDrawable(R.mipmap.video_stop)):(getRoot().getContext().getDrawable(R.mipmap.video_play)));
        }
        // With show true the Group and its referenced views are VISIBLE; with false or null they
        // are GONE.
        if ((dirtyFlags & 0x18L) != 0) {
                // read show.get()
                showGet = ViewDataBinding.safeUnbox(show != null ? show.get() : null);
            if((dirtyFlags & 0x18L) != 0) {
                if(showGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read show.get() ? View.VISIBLE : View.GONE
                mboundView5Int0MboundView5Int8 = ((showGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // Each view is written only when its mask matched. For example, after setShow alone
            // (bits 0x8) only the Group's visibility is set.
            this.bigPlay.setVisibility(bigPlayInt0);
            ViewBindingAdapter.setBackground(this.play, playBackground);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView5.setVisibility(mboundView5Int0MboundView5Int8);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nowTime, nowTimeGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalTime, totalTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nowTime
        flag 1 (0x2L): totalTime
        flag 2 (0x4L): isPlay
        flag 3 (0x8L): show
        flag 4 (0x10L): null
        flags 5-6, 9-10 (0x20L, 0x40L, 0x200L, 0x400L): branches taken by isPlay.get()
        flags 7-8 (0x80L-0x100L): branches taken by show.get()
    flag mapping end*/
}
