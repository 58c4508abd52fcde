/*
 * Keeps the large device-list item's views in step with a DeviceInfoBean and a DevicePropertyBean.
 * setInfo and setInfoProperty register each bean in an observed slot and set a dirty bit, and
 * field changes on those beans arrive through onFieldChange and set narrower bits. executeBindings
 * then reads the bits to decide which groups of values to recompute and which views to write. The
 * bits are 0x1 for a new Info, 0x2 for a new InfoProperty, 0x4, 0x8 and 0x10 for single Info field
 * changes, and 0x20 for invalidateAll. Every read or write of mDirtyFlags takes the instance lock.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class DeviceListItemBigLayoutBindingImpl extends DeviceListItemBigLayoutBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 16 to 32 of the bindings array for views reached by id only;
        // slots 0 to 15 hold the sixteen views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play, 16);
        sViewsWithIds.put(R.id.offline_time_ly, 17);
        sViewsWithIds.put(R.id.offline_time_tv, 18);
        sViewsWithIds.put(R.id.device_type, 19);
        sViewsWithIds.put(R.id.set, 20);
        sViewsWithIds.put(R.id.set_tv, 21);
        sViewsWithIds.put(R.id.yun, 22);
        sViewsWithIds.put(R.id.yun_tv, 23);
        sViewsWithIds.put(R.id.service, 24);
        sViewsWithIds.put(R.id.service_tv, 25);
        sViewsWithIds.put(R.id.playback, 26);
        sViewsWithIds.put(R.id.playback_tv, 27);
        sViewsWithIds.put(R.id.alarm, 28);
        sViewsWithIds.put(R.id.alarm_tv, 29);
        sViewsWithIds.put(R.id.alarmread, 30);
        sViewsWithIds.put(R.id.share, 31);
        sViewsWithIds.put(R.id.share_tv, 32);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Container whose visibility follows the showCloud result.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    /**
     * Shows the Info cloud string.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public DeviceListItemBigLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the bindings array, covering slots 0 through 32 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBigLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for Info and 1 for InfoProperty, matching the
        // updateRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.v7.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[23]
            );
        // Each view that receives a bound value has its tag cleared once mapBindings has located
        // it.
        this.alarm1.setTag(null);
        this.deivceNickName.setTag(null);
        this.deviceArm.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.offlineBg.setTag(null);
        this.offlineTime.setTag(null);
        this.play2.setTag(null);
        this.playback1.setTag(null);
        this.service1.setTag(null);
        this.set1.setTag(null);
        this.share1.setTag(null);
        this.viewHelp.setTag(null);
        this.yun1.setTag(null);
        this.yunIm.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask (0x21, 0x23, 0x25, 0x29, 0x31), so the next
                // pass recomputes and writes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits from field changes not yet handled, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 75 goes to setInfo and 16 to setInfoProperty; any other id returns false and
        // is ignored.
        if (75 == variableId) {
            setInfo((com.ml.yunmonitord.model.DeviceInfoBean) variable);
        }
        else if (16 == variableId) {
            setInfoProperty((com.ml.yunmonitord.model.DevicePropertyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Info) {
        // Moves observed slot 0 onto the new bean, so its later field changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // 0x1 is in every group mask, so a new Info refreshes the whole item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setInfoProperty(@Nullable com.ml.yunmonitord.model.DevicePropertyBean InfoProperty) {
        // Observed slot 1 tracks the property bean.
        updateRegistration(1, InfoProperty);
        this.mInfoProperty = InfoProperty;
        synchronized(this) {
            // 0x2 appears only in mask 0x23, so a new property bean recomputes only the cloud
            // container's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.ml.yunmonitord.model.DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeInfoProperty((com.ml.yunmonitord.model.DevicePropertyBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.ml.yunmonitord.model.DeviceInfoBean Info, int fieldId) {
        // Field id 0 is handled like a new Info and sets the full-refresh bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field returns false, so it does not affect this item.
        return false;
    }
    private boolean onChangeInfoProperty(com.ml.yunmonitord.model.DevicePropertyBean InfoProperty, int fieldId) {
        // Only field id 0 of the property bean marks it dirty; its other field changes return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both beans are read once so the whole pass works from the same references.
        com.ml.yunmonitord.model.DeviceInfoBean Info = mInfo;
        com.ml.yunmonitord.model.DevicePropertyBean infoProperty = mInfoProperty;
        java.lang.String infoProductKey = null;
        java.lang.String infoOfflineTime = null;
        java.lang.String infoDeviceNickName = null;
        boolean infoDeviceNickNameIsEmpty = false;
        java.lang.String infoDeviceName = null;
        java.lang.String nickNameText = null;
        int infoStatus = 0;
        boolean infoStatusOnline = false;
        android.graphics.drawable.Drawable setBackground = null;
        android.graphics.drawable.Drawable serviceBackground = null;
        android.graphics.drawable.Drawable yunBackground = null;
        android.graphics.drawable.Drawable alarmBackground = null;
        android.graphics.drawable.Drawable shareBackground = null;
        android.graphics.drawable.Drawable playbackBackground = null;
        android.graphics.drawable.Drawable yunServiceBackground = null;
        int onlineVisibility = 0;
        int offlineVisibility = 0;
        java.lang.String infoCloud = null;
        boolean armSupported = false;
        int deviceArmVisibility = 0;
        boolean showCloud = false;
        int cloudVisibility = 0;

        // Skips all value computation unless one of the six low bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (((dirtyFlags & 0x23L) != 0)) {
                        if (Info != null) {
                            // read Info.productKey
                            infoProductKey = Info.getProductKey();
                        }
                }
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (Info != null) {
                            // read Info.offlineTime
                            infoOfflineTime = Info.getOfflineTime();
                        }
                }
                // Runs for a new Info, invalidateAll or field 53.
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (Info != null) {
                            // read Info.deviceNickName
                            infoDeviceNickName = Info.getDeviceNickName();
                        }
                        // read Utils.textIsEmpty(Info.deviceNickName)
                        infoDeviceNickNameIsEmpty = com.ml.yunmonitord.util.Utils.textIsEmpty(infoDeviceNickName);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(infoDeviceNickNameIsEmpty) {
                                // 0x800000 asks the block after this section to read deviceName,
                                // which is needed only as the fallback name.
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                // If Info is null, infoStatus stays 0, which is not 1, so the item is drawn
                // offline: offlineBg and viewHelp visible, play2 gone.
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (Info != null) {
                            // read Info.status
                            infoStatus = Info.getStatus();
                        }


                        // read Info.status == 1
                        infoStatusOnline = (infoStatus) == (1);
                    if((dirtyFlags & 0x25L) != 0) {
                        if(infoStatusOnline) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read Info.status == 1 ? @mipmap/yun_service_onlie : @mipmap/yun_service_offlie
                        yunServiceBackground = (infoStatusOnline) ? (getRoot().getContext().getDrawable(R.mipmap.yun_service_onlie)) : (getRoot().getContext().getDrawable(R.mipmap.yun_service_offlie));
                        // the item backgrounds use the online image for either status
                        setBackground = getRoot().getContext().getDrawable(R.mipmap.item_set_online);
                        // Only yunServiceBackground picks its image by status; the other item
                        // backgrounds are loaded from the same images for both outcomes.
                        serviceBackground = getRoot().getContext().getDrawable(R.mipmap.item_service_online);
                        // read Info.status == 1 ? View.VISIBLE : View.GONE
                        onlineVisibility = (infoStatusOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // read Info.status == 1 ? View.GONE : View.VISIBLE
                        offlineVisibility = (infoStatusOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                        yunBackground = getRoot().getContext().getDrawable(R.mipmap.item_yun_online);
                        alarmBackground = getRoot().getContext().getDrawable(R.mipmap.item_alarm_online);
                        shareBackground = getRoot().getContext().getDrawable(R.mipmap.item_share_online);
                        playbackBackground = getRoot().getContext().getDrawable(R.mipmap.item_playback_online);
                }
                // Mask 0x21 holds only the new-Info and invalidateAll bits, so the cloud text and
                // arm visibility are not recomputed by the field changes handled in onChangeInfo.
                if (((dirtyFlags & 0x21L) != 0)) {

                        if (Info != null) {
                            // read Info.cloud
                            infoCloud = Info.getCloud();
                        }

                    // Receives Info even when it is null.
                    armSupported = com.ml.yunmonitord.util.VersionClassificationProcessingUtil.checkArmSupport(Info);
                    if((dirtyFlags & 0x21L) != 0) {
                        if(armSupported) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read com.ml.yunmonitord.util.VersionClassificationProcessingUtil.checkArmSupport(Info) ? View.VISIBLE : View.GONE
                        deviceArmVisibility = (armSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                // Uses the same mask as the productKey read above, so infoProductKey is loaded
                // whenever this runs.
                if (((dirtyFlags & 0x23L) != 0)) {
                    showCloud = com.ml.yunmonitord.util.Utils.showCloud(infoProductKey, infoProperty);
                    if(showCloud) {
                        if((dirtyFlags & 0x23L) != 0) {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    else {
                        if((dirtyFlags & 0x23L) != 0) {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read com.ml.yunmonitord.util.Utils.showCloud(Info.productKey, infoProperty) ? View.VISIBLE : View.GONE
                        cloudVisibility = (showCloud) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // the device name is only needed when the nickname is empty
        if ((dirtyFlags & 0x800000L) != 0) {
                // Runs only after the nickname check set 0x800000; otherwise infoDeviceName stays
                // null, which is harmless because the nickname branch below ignores it.
                if (Info != null) {
                    // read Info.deviceName
                    infoDeviceName = Info.getDeviceName();
                }
        }
        // Falls back to deviceName when textIsEmpty reports the nickname empty; otherwise the
        // nickname is shown.
        if((dirtyFlags & 0x31L) != 0) {
            if(infoDeviceNickNameIsEmpty) {
                nickNameText = infoDeviceName;
            }
            else {
                nickNameText = infoDeviceNickName;
            }
        }
        // Each write block uses the same mask as the block that computed its values, so the
        // default locals are never written to views.
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.alarm1, alarmBackground);
            this.offlineBg.setVisibility(offlineVisibility);
            this.play2.setVisibility(onlineVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.playback1, playbackBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.service1, serviceBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.set1, setBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.share1, shareBackground);
            this.viewHelp.setVisibility(offlineVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.yun1, yunBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.yunIm, yunServiceBackground);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, nickNameText);
        }
        // Arm visibility and the cloud text share mask 0x21 and change together.
        if ((dirtyFlags & 0x21L) != 0) {
            this.deviceArm.setVisibility(deviceArmVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoCloud);
        }
        // Rerun when either bean changes, because showCloud reads both.
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView1.setVisibility(cloudVisibility);
        }
        // The offline time text is written as read, including null when Info is null.
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.offlineTime, infoOfflineTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
