/*
 * Drives a video player screen's views from eight observable fields. Each setter stores a field,
 * starts observing it under a local id from 0 to 7, sets one bit in mDirtyFlags and asks for a
 * rebind; onFieldChange sets the same bit when an observed field later changes. executeBindings
 * then takes and clears the bits and, for each set bit, reads that field's current value and
 * updates only the views tied to it. Bit 0x100 stands for a full rebind: invalidateAll sets it and
 * every mask in executeBindings includes it, so construction ends with every view refreshed.
 * mDirtyFlags is only touched under the instance lock.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

/**
 * Writes to view references and observable fields inherited from PlayVideoNewLayout2Binding, which
 * are not declared here.
 */
public class PlayVideoNewLayout2BindingImpl extends PlayVideoNewLayout2Binding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 21 are found by resource id. Slots 0 to 8 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 9);
        sViewsWithIds.put(R.id.open_time, 10);
        sViewsWithIds.put(R.id.gl, 11);
        sViewsWithIds.put(R.id.video_offline2, 12);
        sViewsWithIds.put(R.id.view_help, 13);
        sViewsWithIds.put(R.id.ptz_direction_up, 14);
        sViewsWithIds.put(R.id.ptz_direction_down, 15);
        sViewsWithIds.put(R.id.ptz_direction_left, 16);
        sViewsWithIds.put(R.id.ptz_direction_right, 17);
        sViewsWithIds.put(R.id.ptz_direction_left_up, 18);
        sViewsWithIds.put(R.id.ptz_direction_right_up, 19);
        sViewsWithIds.put(R.id.ptz_direction_left_down, 20);
        sViewsWithIds.put(R.id.ptz_direction_right_down, 21);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with the single
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public PlayVideoNewLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 22-slot array, one slot per view this binding refers
        // to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PlayVideoNewLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can register, matching the local ids 0
        // to 7 used by updateRegistration. The bindings slots are passed in the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 8
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (com.ixvanor.seeeasyf.yuv.GLTextureView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the marker tags on the nine views at slots 0 to 8. setRootTag then records this
        // binding on root so it can be looked up from that view.
        this.channelName.setTag(null);
        this.playVideoRoot.setTag(null);
        this.progressbar.setTag(null);
        this.record.setTag(null);
        this.tv.setTag(null);
        this.tvNetworkType.setTag(null);
        this.videoOffline.setTag(null);
        this.videoPause.setTag(null);
        this.videoReset.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so views show the initial field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 alone already selects every group in
            // executeBindings.
            mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter, a change callback or invalidateAll has set a bit that
            // executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing. A value that is not an ObservableField
        // throws ClassCastException at the cast; its element type is not checked.
        boolean variableSet = true;
        if (35 == variableId) {
            setChannelName((ObservableField<java.lang.String>) variable);
        } else if (127 == variableId) {
            setNetworkType((ObservableField<java.lang.String>) variable);
        } else if (136 == variableId) {
            setOffLine((ObservableField<java.lang.Boolean>) variable);
        } else if (191 == variableId) {
            setShowProgressbar((ObservableField<java.lang.Boolean>) variable);
        } else if (75 == variableId) {
            setError((ObservableField<java.lang.String>) variable);
        } else if (255 == variableId) {
            setVideoReset((ObservableField<java.lang.Boolean>) variable);
        } else if (254 == variableId) {
            setVideoPause((ObservableField<java.lang.Boolean>) variable);
        } else if (256 == variableId) {
            setVideoTime((ObservableField<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChannelName(@Nullable ObservableField<String> ChannelName) {
        // Stops observing whatever field was registered under id 0 and observes the new one, so
        // only the latest field triggers onFieldChange; null just drops the old one.
        updateRegistration(0, ChannelName);
        this.channelNameField = ChannelName;
        // Setting the bit under the lock keeps it from racing with the take-and-clear in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules the view update.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setNetworkType(@Nullable ObservableField<String> NetworkType) {
        // Same steps as setChannelName with local id 1 and bit 0x2. Each setter's bit is 1 shifted
        // left by its local id: id 7 gives 0x80.
        updateRegistration(1, NetworkType);
        this.networkTypeField = NetworkType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setOffLine(@Nullable ObservableField<Boolean> OffLine) {
        updateRegistration(2, OffLine);
        this.offLineField = OffLine;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setShowProgressbar(@Nullable ObservableField<Boolean> ShowProgressbar) {
        updateRegistration(3, ShowProgressbar);
        this.showProgressbarField = ShowProgressbar;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setError(@Nullable ObservableField<String> Error) {
        updateRegistration(4, Error);
        this.errorField = Error;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setVideoReset(@Nullable ObservableField<Boolean> VideoReset) {
        updateRegistration(5, VideoReset);
        this.videoResetField = VideoReset;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public void setVideoPause(@Nullable ObservableField<Boolean> VideoPause) {
        updateRegistration(6, VideoPause);
        this.videoPauseField = VideoPause;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setVideoTime(@Nullable ObservableField<String> VideoTime) {
        updateRegistration(7, VideoTime);
        this.videoTimeField = VideoTime;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChannelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeNetworkType((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeOffLine((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeShowProgressbar((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeError((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVideoReset((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeVideoPause((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeVideoTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChannelName(ObservableField<String> ChannelName, int fieldId) {
        // Only a change reported with field id 0, the whole-object notification of
        // ObservableField, sets the bit. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkType(ObservableField<String> NetworkType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOffLine(ObservableField<Boolean> OffLine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowProgressbar(ObservableField<Boolean> ShowProgressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeError(ObservableField<String> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoReset(ObservableField<Boolean> VideoReset, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoPause(ObservableField<Boolean> VideoPause, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoTime(ObservableField<String> VideoTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing under one lock means a change that arrives while this method runs
        // keeps its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass uses one set of references even if a
        // setter replaces a field meanwhile.
        androidx.databinding.ObservableField<java.lang.String> channelNameField = this.channelNameField;
        androidx.databinding.ObservableField<java.lang.String> networkTypeField = this.networkTypeField;
        androidx.databinding.ObservableField<java.lang.Boolean> offLineField = this.offLineField;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgressbarField = this.showProgressbarField;
        androidx.databinding.ObservableField<java.lang.String> errorField = this.errorField;
        androidx.databinding.ObservableField<java.lang.Boolean> videoResetField = this.videoResetField;
        androidx.databinding.ObservableField<java.lang.Boolean> videoPauseField = this.videoPauseField;
        androidx.databinding.ObservableField<java.lang.String> videoTimeField1 = this.videoTimeField;
        java.lang.String channelNameField1 = null;
        java.lang.String networkTypeField1 = null;
        boolean bindingUtilsTextIsEmptyNetworkTypeGet = false;
        int networkTypeVisibility = 0;
        java.lang.Boolean offLineField1 = null;
        int videoOfflineVISIBLEVideoOfflineGONE = 0;
        java.lang.Boolean showProgressbarField1 = null;
        int progressbarVISIBLEProgressbarGONE = 0;
        java.lang.String errorField1 = null;
        boolean errorIsEmpty = false;
        int errorFieldVISIBLEErrorFieldGONE = 0;
        java.lang.Boolean videoResetField1 = null;
        int videoResetFieldVISIBLEVideoResetFieldGONE = 0;
        java.lang.Boolean videoPauseField1 = null;
        int videoPauseFieldVISIBLEVideoPauseFieldGONE = 0;
        java.lang.String videoTimeField2 = null;
        boolean videoTimeIsEmpty = false;
        int recordVisibility = 0;

        // A group runs when its own bit or the full-rebind bit is set. For example, a channel name
        // change alone leaves 0x1: 0x1 & 0x101 is nonzero, while 0x1 & 0x108 is 0, so the progress
        // bar is skipped. A null field leaves the value null.
        if ((dirtyFlags & 0x101L) != 0) {
            if (channelNameField != null) {
                // read channelName.get()
                channelNameField1 = channelNameField.get();
            }
        }
        // The network type text is shown as read. The view is GONE when Utils.textIsEmpty reports
        // that text empty, and VISIBLE otherwise.
        if ((dirtyFlags & 0x102L) != 0) {
            if (networkTypeField != null) {
                // read networkType.get()
                networkTypeField1 = networkTypeField.get();
            }
            // read Utils.textIsEmpty(networkType.get())
            bindingUtilsTextIsEmptyNetworkTypeGet = Utils.textIsEmpty(networkTypeField1);
            if ((dirtyFlags & 0x102L) != 0) {
                if (bindingUtilsTextIsEmptyNetworkTypeGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read Utils.textIsEmpty(networkType.get()) ? View.GONE : View.VISIBLE
            networkTypeVisibility = ((bindingUtilsTextIsEmptyNetworkTypeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            if (offLineField != null) {
                // read offLine.get()
                offLineField1 = offLineField.get();
            }
            // safeUnbox turns a null Boolean, from a null field or an unset value, into false. The
            // offline view is VISIBLE only for a stored true.
            boolean offLineValue = ViewDataBinding.safeUnbox(offLineField1);
            if ((dirtyFlags & 0x104L) != 0) {
                if (offLineValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // read safeUnbox(offLine.get()) ? View.VISIBLE : View.GONE
            videoOfflineVISIBLEVideoOfflineGONE = ((offLineValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same Boolean rule as offline: the progress bar shows only for a stored true.
        if ((dirtyFlags & 0x108L) != 0) {
            if (showProgressbarField != null) {
                // read showProgressbar.get()
                showProgressbarField1 = showProgressbarField.get();
            }
            boolean showProgressbarValue = ViewDataBinding.safeUnbox(showProgressbarField1);
            if ((dirtyFlags & 0x108L) != 0) {
                if (showProgressbarValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // read safeUnbox(showProgressbar.get()) ? View.VISIBLE : View.GONE
            progressbarVISIBLEProgressbarGONE = ((showProgressbarValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same empty-text rule as network type: the error view appears only when the error has
        // text, and it shows that text.
        if ((dirtyFlags & 0x110L) != 0) {
            if (errorField != null) {
                // read error.get()
                errorField1 = errorField.get();
            }
            // read Utils.textIsEmpty(error.get())
            errorIsEmpty = Utils.textIsEmpty(errorField1);
            if ((dirtyFlags & 0x110L) != 0) {
                if (errorIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read Utils.textIsEmpty(error.get()) ? View.GONE : View.VISIBLE
            errorFieldVISIBLEErrorFieldGONE = ((errorIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The reset view shows only when videoReset holds true; null counts as false.
        if ((dirtyFlags & 0x120L) != 0) {
            if (videoResetField != null) {
                // read videoReset.get()
                videoResetField1 = videoResetField.get();
            }
            boolean videoResetValue = ViewDataBinding.safeUnbox(videoResetField1);
            if ((dirtyFlags & 0x120L) != 0) {
                if (videoResetValue) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // read safeUnbox(videoReset.get()) ? View.VISIBLE : View.GONE
            videoResetFieldVISIBLEVideoResetFieldGONE = ((videoResetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The pause view shows only when videoPause holds true; null counts as false.
        if ((dirtyFlags & 0x140L) != 0) {
            if (videoPauseField != null) {
                // read videoPause.get()
                videoPauseField1 = videoPauseField.get();
            }
            boolean videoPauseValue = ViewDataBinding.safeUnbox(videoPauseField1);
            if ((dirtyFlags & 0x140L) != 0) {
                if (videoPauseValue) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // read safeUnbox(videoPause.get()) ? View.VISIBLE : View.GONE
            videoPauseFieldVISIBLEVideoPauseFieldGONE = ((videoPauseValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The recording time feeds the record view's text. The view is hidden when
        // Utils.textIsEmpty reports the time empty.
        if ((dirtyFlags & 0x180L) != 0) {
            if (videoTimeField1 != null) {
                // read videoTime.get()
                videoTimeField2 = videoTimeField1.get();
            }
            // read Utils.textIsEmpty(videoTime.get())
            videoTimeIsEmpty = Utils.textIsEmpty(videoTimeField2);
            if ((dirtyFlags & 0x180L) != 0) {
                if (videoTimeIsEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // read Utils.textIsEmpty(videoTime.get()) ? View.GONE : View.VISIBLE
            recordVisibility = ((videoTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes happen only for groups whose bit was set, so views tied to unchanged fields keep
        // their state. Text is set before visibility within each group.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, channelNameField1);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The progress bar only changes visibility; it has no text value.
            this.progressbar.setVisibility(progressbarVISIBLEProgressbarGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.record, videoTimeField2);
            this.record.setVisibility(recordVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, errorField1);
            this.tv.setVisibility(errorFieldVISIBLEErrorFieldGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkType, networkTypeField1);
            this.tvNetworkType.setVisibility(networkTypeVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Only visibility is bound here. The offline view's contents are not set by this
            // binding.
            this.videoOffline.setVisibility(videoOfflineVISIBLEVideoOfflineGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.videoPause.setVisibility(videoPauseFieldVISIBLEVideoPauseFieldGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.videoReset.setVisibility(videoResetFieldVISIBLEVideoResetFieldGONE);
        }
    }
}
