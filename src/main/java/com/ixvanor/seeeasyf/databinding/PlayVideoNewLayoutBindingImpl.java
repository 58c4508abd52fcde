/*
 * Drives a video playback overlay from eight observable fields. Four String fields supply the
 * channel name, network type, error and record texts, and four Boolean fields switch the offline,
 * progress, reset and pause views between VISIBLE and GONE. The error and record views also hide
 * themselves when Utils.textIsEmpty reports their text empty. The constructor finds every view
 * once through mapBindings and hands id-only views, such as the direction images and texture view,
 * to the superclass untouched. Setters and change callbacks OR a per-field bit into mDirtyFlags
 * and request a rebind; executeBindings takes and clears the bits under a lock, computes the
 * affected values, then writes the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

public class PlayVideoNewLayoutBindingImpl extends PlayVideoNewLayoutBinding  {

    /**
     * No included layouts, so mapBindings builds no sub-bindings here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 21 come from view ids. Slots 0 to 7 come from the root and the tagged views,
     * which are the eight views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each index here must match the bindings[] slot cast in the private constructor. A new id
        // needs the next free slot and a larger slot count (22 now, covering 0 to 21).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 8);
        sViewsWithIds.put(R.id.open_time, 9);
        sViewsWithIds.put(R.id.gl, 10);
        sViewsWithIds.put(R.id.video_offline2, 11);
        sViewsWithIds.put(R.id.view_help, 12);
        sViewsWithIds.put(R.id.ptz_direction_up, 13);
        sViewsWithIds.put(R.id.ptz_direction_down, 14);
        sViewsWithIds.put(R.id.ptz_direction_left, 15);
        sViewsWithIds.put(R.id.ptz_direction_right, 16);
        sViewsWithIds.put(R.id.ptz_direction_left_up, 17);
        sViewsWithIds.put(R.id.ptz_direction_right_up, 18);
        sViewsWithIds.put(R.id.ptz_direction_left_down, 19);
        sViewsWithIds.put(R.id.ptz_direction_right_down, 20);
        sViewsWithIds.put(R.id.tv_network_type, 21);
    }

    /**
     * The array built here is consumed only by the private constructor, which casts each slot.
     */
    public PlayVideoNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the number of binding slots and must stay one above the highest index used in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The count handed to super is 8, covering localFieldId 0 to 7. Ids 0 to 6 pair with bits 0x1
     * to 0x40, and id 7 (network type) pairs with bit 0x100000 because 0x80 is the invalidate bit.
     * A cast that does not match the view found in its slot throws ClassCastException during
     * inflation.
     */
    private PlayVideoNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields. It matches localFieldId 0 to 6 in onFieldChange(int,
        // Object, int) and dirty bits 0x1 to 0x40. The casts follow the superclass parameter
        // order, not slot order.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags on the root and the seven other views that executeBindings writes to.
        this.channelName.setTag(null);
        this.playVideoRoot.setTag(null);
        this.progressbar.setTag(null);
        this.record.setTag(null);
        this.tv.setTag(null);
        this.videoOffline.setTag(null);
        this.videoPause.setTag(null);
        this.videoReset.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones, and invalidateAll replaces
        // that with 0x80 and schedules the first pass. With no setter called yet, every view is
        // written from null fields. The Boolean nulls unbox to false, so the offline, progress,
        // reset and pause views start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 7 (0x80) is enough, because every mask in executeBindings() includes 0x80. A single
        // pass then re-reads all seven fields, so replacing the flags instead of OR-ing them loses
        // nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules the pass rather than running it, so a burst of setter calls folds into one
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x100000 from the network type.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for ids this layout does not use. The
     * casts check only the ObservableField class, not its element type. A field holding the wrong
     * type fails later in executeBindings(), when its value is assigned to a String or Boolean local.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id checked here is the same one the matching setter announces through
        // notifyPropertyChanged.
        if (BR.channelName == variableId) {
            setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.offLine == variableId) {
            setOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.showProgressbar == variableId) {
            setShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.error == variableId) {
            setError((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.videoReset == variableId) {
            setVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.videoPause == variableId) {
            setVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.videoTime == variableId) {
            setVideoTime((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.networkType == variableId) {
            setNetworkType((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All seven setters follow one pattern. They store the field, OR bit 1 << n for local id n
     * (ChannelName is id 0 and bit 0x1; VideoTime is id 6 and bit 0x40), then announce with the id
     * setVariable accepts. A null field is accepted, and executeBindings() then treats the value as absent.
     */
    @Override
    public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
        // updateRegistration moves the change listener from the previous field to this one, or
        // drops it for null. Later set() calls on the new field then reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ChannelName);
        this.channelNameField = ChannelName;
        synchronized(this) {
            // This bit must match localFieldId 0 in the change dispatch and the 0x81 mask in executeBindings().
            // Otherwise the channel name would never be rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channelName);
        super.requestRebind();
    }
    @Override
    public void setOffLine(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> OffLine) {
        // Bit 0x2 feeds the 0x82 mask, which recomputes only the offline view's visibility.
        updateRegistration(1, OffLine);
        this.offLineField = OffLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.offLine);
        super.requestRebind();
    }
    @Override
    public void setShowProgressbar(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbar) {
        // Bit 0x4 feeds the 0x84 mask, which recomputes only the progress bar's visibility.
        updateRegistration(2, ShowProgressbar);
        this.showProgressbarField = ShowProgressbar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showProgressbar);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable androidx.databinding.ObservableField<java.lang.String> Error) {
        // Bit 0x8 feeds the 0x88 mask, which rewrites both the error text and its visibility.
        updateRegistration(3, Error);
        this.errorField = Error;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }
    @Override
    public void setVideoReset(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoReset) {
        // Bit 0x10 feeds the 0x90 mask for the reset view's visibility.
        updateRegistration(4, VideoReset);
        this.videoResetField = VideoReset;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.videoReset);
        super.requestRebind();
    }
    @Override
    public void setVideoPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoPause) {
        // Bit 0x20 feeds the 0xa0 mask for the pause view's visibility.
        updateRegistration(5, VideoPause);
        this.videoPauseField = VideoPause;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.videoPause);
        super.requestRebind();
    }
    @Override
    public void setNetworkType(@Nullable androidx.databinding.ObservableField<java.lang.String> NetworkType) {
        // This setter uses local id 7 with bit 0x100000 instead of 1 << 7, since 0x80 is the
        // invalidate bit. executeBindings tests 0x100080, so both this setter and invalidateAll
        // refresh the network text. The field is stored in networkTypeObservable and is read only
        // in the write phase.
        updateRegistration(7, NetworkType);
        this.networkTypeObservable = NetworkType;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.networkType);
        super.requestRebind();
    }
    @Override
    public void setVideoTime(@Nullable androidx.databinding.ObservableField<java.lang.String> VideoTime) {
        // Bit 0x40 feeds the 0xc0 mask, which writes the record text and its visibility together.
        updateRegistration(6, VideoTime);
        this.videoTimeField = VideoTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.videoTime);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock. A change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so all values in this pass come from the same
        // field objects; the network type field is the exception and is read later.
        androidx.databinding.ObservableField<java.lang.String> channelNameField = this.channelNameField;
        java.lang.String channelNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> offLineField = this.offLineField;
        androidx.databinding.ObservableField<java.lang.Boolean> showProgressbarField = this.showProgressbarField;
        int videoOfflineVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> errorField = this.errorField;
        androidx.databinding.ObservableField<java.lang.Boolean> videoResetField = this.videoResetField;
        androidx.databinding.ObservableField<java.lang.Boolean> videoPauseField = this.videoPauseField;
        java.lang.Boolean showProgressbarGet = null;
        java.lang.String videoTimeGet = null;
        int showProgressbarVISIBLEViewGONE = 0;
        java.lang.Boolean offLineGet = null;
        java.lang.String errorGet = null;
        int videoResetVISIBLEViewGONE = 0;
        java.lang.Boolean videoResetGet = null;
        int videoPauseVISIBLEViewGONE = 0;
        java.lang.Boolean videoPauseGet = null;
        int isEmptyRecordVISIBLEViewGONE = 0;
        boolean isEmpty1 = false;
        boolean isEmptyRecord = false;
        int isEmptyTvVISIBLEViewGONE = 0;
        boolean safeUnboxOffLineGet = false;
        boolean safeUnboxShowProgressbarGet = false;
        boolean safeUnboxVideoResetGet = false;
        boolean safeUnboxVideoPauseGet = false;
        androidx.databinding.ObservableField<java.lang.String> videoTimeField = this.videoTimeField;

        // Each read mask is one field's bit plus 0x80. Example: an error change sets 0x8, so only
        // the 0x88 blocks run, re-reading error.get() and leaving the other views alone. After
        // invalidateAll sets 0x80, every block runs.
        if ((dirtyFlags & 0x81L) != 0) {

                if (channelNameField != null) {
                    // read ChannelName.get()
                    channelNameGet = channelNameField.get();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

                if (offLineField != null) {
                    // read offLine.get()
                    offLineGet = offLineField.get();
                }
                // unbox offLine.get(), null counts as false
                safeUnboxOffLineGet = androidx.databinding.ViewDataBinding.safeUnbox(offLineGet);

                // Records the branch taken in the local dirtyFlags copy only, 0x800 for true and
                // 0x400 for false; mDirtyFlags is not touched. The same pattern repeats for each
                // Boolean and emptiness test below.
                if((dirtyFlags & 0x82L) != 0) {
                    if(safeUnboxOffLineGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read offLine.get() ? View.VISIBLE : View.GONE
                    videoOfflineVISIBLEViewGONE = ((safeUnboxOffLineGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // True shows the progress bar; false or null makes it GONE, which also removes it from
        // layout.
        if ((dirtyFlags & 0x84L) != 0) {

                if (showProgressbarField != null) {
                    // read showProgressbar.get()
                    showProgressbarGet = showProgressbarField.get();
                }
                // unbox showProgressbar.get(), null counts as false
                safeUnboxShowProgressbarGet = androidx.databinding.ViewDataBinding.safeUnbox(showProgressbarGet);

                if((dirtyFlags & 0x84L) != 0) {
                    if(safeUnboxShowProgressbarGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read showProgressbar.get() ? View.VISIBLE : View.GONE
                    showProgressbarVISIBLEViewGONE = ((safeUnboxShowProgressbarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Inverted relative to the Boolean views: an empty error hides tv, and a non-empty one
        // shows it. Whether null counts as empty is decided by Utils.textIsEmpty.
        if ((dirtyFlags & 0x88L) != 0) {

                if (errorField != null) {
                    // read error.get()
                    errorGet = errorField.get();
                }
                    // read Utils.textIsEmpty(error.get())
                    isEmpty1 = Utils.textIsEmpty(errorGet);

                if((dirtyFlags & 0x88L) != 0) {
                    if(isEmpty1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read Utils.textIsEmpty(error.get()) ? View.GONE : View.VISIBLE
                    isEmptyTvVISIBLEViewGONE = ((isEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // True shows the reset view; false or null makes it GONE.
        if ((dirtyFlags & 0x90L) != 0) {

                if (videoResetField != null) {
                    // read videoReset.get()
                    videoResetGet = videoResetField.get();
                }
                // unbox videoReset.get(), null counts as false
                safeUnboxVideoResetGet = androidx.databinding.ViewDataBinding.safeUnbox(videoResetGet);

                if((dirtyFlags & 0x90L) != 0) {
                    if(safeUnboxVideoResetGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read videoReset.get() ? View.VISIBLE : View.GONE
                    videoResetVISIBLEViewGONE = ((safeUnboxVideoResetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // True shows the pause view; false or null makes it GONE.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (videoPauseField != null) {
                    // read videoPause.get()
                    videoPauseGet = videoPauseField.get();
                }
                // unbox videoPause.get(), null counts as false
                safeUnboxVideoPauseGet = androidx.databinding.ViewDataBinding.safeUnbox(videoPauseGet);

                if((dirtyFlags & 0xa0L) != 0) {
                    if(safeUnboxVideoPauseGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read videoPause.get() ? View.VISIBLE : View.GONE
                    videoPauseVISIBLEViewGONE = ((safeUnboxVideoPauseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Follows the same rule as the error block: the record view is hidden when
        // Utils.textIsEmpty reports the time text empty, and shown otherwise.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (videoTimeField != null) {
                    // read videoTime.get()
                    videoTimeGet = videoTimeField.get();
                }
                    // read Utils.textIsEmpty(videoTime.get())
                    isEmptyRecord = Utils.textIsEmpty(videoTimeGet);

                if((dirtyFlags & 0xc0L) != 0) {
                    if(isEmptyRecord) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read Utils.textIsEmpty(videoTime.get()) ? View.GONE : View.VISIBLE
                    isEmptyRecordVISIBLEViewGONE = ((isEmptyRecord) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes begin only after every value is computed, using the same masks, so no view is set
        // from a local still at its default.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, channelNameGet);
        }
        // The network type is read here in the write phase, not with the other reads; a null field
        // passes null to setText.
        if ((dirtyFlags & 0x100080L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> networkTypeField = this.networkTypeObservable;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkType, networkTypeField != null ? networkTypeField.get() : null);
        }
        // Text and visibility come from the same errorGet, so within one pass they cannot
        // disagree.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, errorGet);
            this.tv.setVisibility(isEmptyTvVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.videoOffline.setVisibility(videoOfflineVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.progressbar.setVisibility(showProgressbarVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.videoReset.setVisibility(videoResetVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.videoPause.setVisibility(videoPauseVISIBLEViewGONE);
        }
        // The record text and its visibility both come from videoTimeGet, so they stay consistent
        // within the pass.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.record, videoTimeGet);
            this.record.setVisibility(isEmptyRecordVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in each setter. Returning true makes
        // the library schedule a rebind, so the handlers only set bits.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOffLineField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowProgressbarField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeErrorField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVideoResetField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVideoPauseField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVideoTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                // Handled inline but under the same rule as the others: only field id 0, which
                // ObservableField.set() notifies with, marks bit 0x100000.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    private boolean onChangeChannelNameField(androidx.databinding.ObservableField<java.lang.String> ChannelNameField, int fieldId) {
        // Any other property id returns false and causes no rebind. The handlers below follow the
        // same rule, each with its own bit from 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffLineField(androidx.databinding.ObservableField<java.lang.Boolean> OffLineField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgressbarField(androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorField(androidx.databinding.ObservableField<java.lang.String> ErrorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoResetField(androidx.databinding.ObservableField<java.lang.Boolean> VideoResetField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPauseField(androidx.databinding.ObservableField<java.lang.Boolean> VideoPauseField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTimeField(androidx.databinding.ObservableField<java.lang.String> VideoTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
      /* flag mapping
        flag 0 (0x1L): channelNameField
        flag 1 (0x2L): offLineField
        flag 2 (0x4L): showProgressbarField
        flag 3 (0x8L): errorField
        flag 4 (0x10L): videoResetField
        flag 5 (0x20L): videoPauseField
        flag 6 (0x40L): videoTimeField
        flag 7 (0x80L): null
        flag 8 (0x100L): isEmpty(error.get()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isEmpty(error.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): offLine.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): offLine.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): isEmpty(videoTime.get()) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): isEmpty(videoTime.get()) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): showProgressbar.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): showProgressbar.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): videoReset.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): videoReset.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): videoPause.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): videoPause.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): networkTypeObservable
    flag mapping end*/
}
