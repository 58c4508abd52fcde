/*
 * Pushes four observable values into a video playback layout: a current-time string, a total-time
 * string, a play flag and a show flag. Each setter and each field-change callback sets one bit in
 * mDirtyFlags (0x1 nowTime, 0x2 totalTime, 0x4 isPlay, 0x8 show) and asks for a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose inputs
 * changed. invalidateAll sets 0x10, which every mask in executeBindings includes, so a full
 * refresh rewrites every bound view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class MultimediaFilePlayLayoutBindingImpl extends MultimediaFilePlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have ids to slots in the array that mapBindings fills (slots 6 to
        // 8). Slots 0 to 5 hold the root and the bound views, which is why nine slots are
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
    }
    @NonNull
    private final Group group;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows this to the
     * single full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;
    public MultimediaFilePlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MultimediaFilePlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register, matching slots 0 to 3
        // used by the four setters; the casts rely on each slot holding the view type listed here.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[8]
            , (android.view.TextureView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags once the views are held in fields, then setRootTag links the root back
        // to this binding.
        this.bigPlay.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[5];
        this.group.setTag(null);
        this.nowTime.setTag(null);
        this.play.setTag(null);
        this.root.setTag(null);
        this.totalTime.setTag(null);
        setRootTag(root);
        // Queues the first full bind; no view shows bound values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit that no setter uses; because the masks 0x11, 0x12, 0x14 and 0x18
                // all contain it, this forces every group of views to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter, and the same id is passed to notifyPropertyChanged there; an
        // unknown id returns false so the caller knows this layout has no such variable.
        if (130 == variableId) {
            setNowTime((ObservableField<String>) variable);
        }
        else if (244 == variableId) {
            setTotalTime((ObservableField<String>) variable);
        }
        else if (96 == variableId) {
            setIsPlay((ObservableField<Boolean>) variable);
        }
        else if (182 == variableId) {
            setShow((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the setter passed to updateRegistration, so slot 2, for
        // example, always means the isPlay field. It returns true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeNowTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTotalTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIsPlay((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNowTime(ObservableField<String> nowTime, int fieldId) {
        // A fieldId of 0 is the whole-object change that ObservableField.set reports; any other id
        // is ignored and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalTime(ObservableField<String> totalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPlay(ObservableField<Boolean> isPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(ObservableField<Boolean> show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> nowTime = mNowTime;
        androidx.databinding.ObservableField<String> totalTime = mTotalTime;
        androidx.databinding.ObservableField<Boolean> isPlay = mIsPlay;
        androidx.databinding.ObservableField<Boolean> show = mShow;
        java.lang.String nowTimeGet = null;
        java.lang.String totalTimeGet = null;
        android.graphics.drawable.Drawable isPlayGetRootContextMipmapVideoStopRootContextMipmapVideoPlay = null;
        boolean isPlayGet = false;
        int isPlayViewBindingGone = 0;
        boolean showGet = false;
        int showGetViewGone = 0;

        // 0x11 is the nowTime bit or the full-refresh bit. For example, if only setNowTime ran,
        // the flags are 0x1, so 0x1 & 0x11 is nonzero and only this block and its matching view
        // write run.
        if ((dirtyFlags & 0x11L) != 0) {
            // read nowTime.get()
            nowTimeGet = nowTime != null ? nowTime.get() : null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read totalTime.get()
            totalTimeGet = totalTime != null ? totalTime.get() : null;
        }
        // safeUnbox turns a null field or a null value into false, so a missing isPlay shows the
        // big play button and the play drawable.
        if ((dirtyFlags & 0x14L) != 0) {

                // read isPlay.get()
                isPlayGet = androidx.databinding.ViewDataBinding.safeUnbox(isPlay != null ? isPlay.get() : null);
            if((dirtyFlags & 0x14L) != 0) {
                if(isPlayGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
            }

                // the big play button is hidden while playing
                isPlayViewBindingGone = ((isPlayGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // While isPlay is true the play button gets the video_stop drawable, and otherwise
                // video_play; both are loaded from the root view's context each time this block
                // runs.
                isPlayGetRootContextMipmapVideoStopRootContextMipmapVideoPlay = ((isPlayGet) ? (getRoot().getContext().getDrawable(R.mipmap.video_stop)) : (getRoot().getContext().getDrawable(R.mipmap.video_play)));
        }
        // For show, true gives VISIBLE and false or null gives GONE, the reverse of the rule used
        // for bigPlay.
        if ((dirtyFlags & 0x18L) != 0) {
            // read show.get()
            showGet = androidx.databinding.ViewDataBinding.safeUnbox(show != null ? show.get() : null);
            if((dirtyFlags & 0x18L) != 0) {
                if(showGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read showGet ? View.VISIBLE : View.GONE
            showGetViewGone = (showGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Views are written only after all values are computed, and each write is guarded by the
        // same mask that guarded its read, so untouched views keep their current state.
        if ((dirtyFlags & 0x14L) != 0) {

            this.bigPlay.setVisibility(isPlayViewBindingGone);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.play, isPlayGetRootContextMipmapVideoStopRootContextMipmapVideoPlay);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Setting the visibility of a ConstraintLayout Group applies it to every view the
            // group references.
            this.group.setVisibility(showGetViewGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowTime, nowTimeGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTime, totalTimeGet);
        }
    }
    @Override
    public void setNowTime(@Nullable androidx.databinding.ObservableField<String> NowTime) {
        // updateRegistration moves the listener in slot 0 from the previous field to this one, so
        // later set calls on the old field no longer mark this binding dirty.
        updateRegistration(0, NowTime);
        this.mNowTime = NowTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id matches the one setVariable uses for this setter; the bit set just above ensures
        // the next executeBindings rereads nowTime.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setTotalTime(@Nullable androidx.databinding.ObservableField<String> TotalTime) {
        updateRegistration(1, TotalTime);
        this.mTotalTime = TotalTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setIsPlay(@Nullable androidx.databinding.ObservableField<Boolean> IsPlay) {
        updateRegistration(2, IsPlay);
        this.mIsPlay = IsPlay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<Boolean> Show) {
        updateRegistration(3, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
}
