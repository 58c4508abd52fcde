/*
 * Keeps a device pop-up's views in step with two observed models, a DeviceInfoBean and a
 * DevicePropertyBean. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and rewrites just the views whose inputs changed.
 * Bit 0x1 marks a new info object, 0x2 a new property object, 0x4, 0x8 and 0x10 single info
 * fields, and 0x20 a full refresh, so every update mask includes 0x20. The device status picks
 * online or offline visibility and images, the nickname falls back to the device name, and the
 * cloud and arm checks decide whether extra views show.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class DeviceInfoPopLayoutBindingImpl extends DeviceInfoPopLayoutBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an id but no binding expression to its slot, 16 to 33, in the
     * bindings array; slots 0 to 15 hold the views reached through binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view2, 16);
        sViewsWithIds.put(R.id.play, 17);
        sViewsWithIds.put(R.id.offline_time_ly, 18);
        sViewsWithIds.put(R.id.offline_time_tv, 19);
        sViewsWithIds.put(R.id.device_arm, 20);
        sViewsWithIds.put(R.id.set, 21);
        sViewsWithIds.put(R.id.set_tv, 22);
        sViewsWithIds.put(R.id.yun, 23);
        sViewsWithIds.put(R.id.yun_tv, 24);
        sViewsWithIds.put(R.id.service, 25);
        sViewsWithIds.put(R.id.service_tv, 26);
        sViewsWithIds.put(R.id.playback, 27);
        sViewsWithIds.put(R.id.playback_tv, 28);
        sViewsWithIds.put(R.id.alarm, 29);
        sViewsWithIds.put(R.id.alarm_tv, 30);
        sViewsWithIds.put(R.id.alarmread, 31);
        sViewsWithIds.put(R.id.share, 32);
        sViewsWithIds.put(R.id.share_tv, 33);
    }
    /**
     * These two bound views have no id and are reached only through this binding: the block at
     * slot 1, whose visibility follows showCloud, and the text at slot 3, which shows info.cloud.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the inflated tree and fills a 34-slot array, one slot per mapped view,
     * which the private constructor then unpacks.
     */
    public DeviceInfoPopLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DeviceInfoPopLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 as the local field count lets the superclass track the two observed models;
        // each array slot is cast to the type the parent constructor expects at that position.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tags that mapBindings used to locate each bound view; setRootTag then links
        // the root to this binding, and invalidateAll schedules the first full pass.
        this.alarm1.setTag(null);
        this.deivceNickName.setTag(null);
        this.deviceType.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.offlineBg.setTag(null);
        this.offlineTime.setTag(null);
        this.play2.setTag(null);
        this.playback1.setTag(null);
        this.rootView.setTag(null);
        this.service1.setTag(null);
        this.set1.setTag(null);
        this.share1.setTag(null);
        this.viewHelp.setTag(null);
        this.yun1.setTag(null);
        this.yunIm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of OR-ing it in, since 0x20 is part of every update mask and so on its
     * own forces every view group to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including branch bits, until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic setter by id: 75 goes to setInfo and 16 to setInfoProperty. Any other id
     * returns false so the caller knows it was not handled, and a value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * updateRegistration(0, ...) ties this object to local field 0, so its later property changes
     * arrive in onFieldChange with slot 0. Setting 0x1 reruns every info-dependent block, and id
     * 75 is announced to this binding's own listeners before the rebind request.
     */
    @Override
    public void setInfo(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Info) {
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Registers the object as local field 1. Bit 0x2 appears only in the 0x23 mask, so a new
     * property object refreshes just the cloud block's visibility.
     */
    @Override
    public void setInfoProperty(@Nullable com.ml.yunmonitord.model.DevicePropertyBean InfoProperty) {
        updateRegistration(1, InfoProperty);
        this.mInfoProperty = InfoProperty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Dispatches a change event by the slot given at registration; any slot without a handler
     * returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.ml.yunmonitord.model.DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeInfoProperty((com.ml.yunmonitord.model.DevicePropertyBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed info field to a narrow dirty bit: 0 (the whole object) to 0x1, 34 to 0x4
     * (status views), 114 to 0x8 (offline time) and 53 to 0x10 (display name). Any other field
     * returns false and triggers no rebind.
     */
    private boolean onChangeInfo(com.ml.yunmonitord.model.DeviceInfoBean Info, int fieldId) {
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
        return false;
    }
    /**
     * Only a whole-object change, field 0, is handled; every field change maps to 0x2.
     */
    private boolean onChangeInfoProperty(com.ml.yunmonitord.model.DevicePropertyBean InfoProperty, int fieldId) {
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
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and get their own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoOfflineTime = null;
        com.ml.yunmonitord.model.DevicePropertyBean infoProperty = mInfoProperty;
        com.ml.yunmonitord.model.DeviceInfoBean info = mInfo;
        java.lang.String infoProductKey = null;
        int showCloudVisibility = 0;
        int infoStatus = 0;
        boolean infoStatusOnline = false;
        int onlineVisibility = 0;
        int offlineVisibility = 0;
        boolean armSupported = false;
        int deviceTypeVisibility = 0;
        java.lang.String infoDeviceName = null;
        boolean utilsShowCloudInfoPropertyProductKey = false;
        boolean infoDeviceNickNameEmpty = false;
        java.lang.String infoDeviceNickName = null;
        java.lang.String displayName = null;
        android.graphics.drawable.Drawable yunServiceDrawable = null;
        android.graphics.drawable.Drawable setDrawable = null;
        android.graphics.drawable.Drawable serviceDrawable = null;
        android.graphics.drawable.Drawable playbackDrawable = null;
        android.graphics.drawable.Drawable alarmDrawable = null;
        android.graphics.drawable.Drawable yunDrawable = null;
        android.graphics.drawable.Drawable shareDrawable = null;
        java.lang.String infoCloud = null;

        // Mask 0x31 matches a full refresh, a new info object or a field 53 change. When the
        // nickname test is true, branch bit 0x800000 is set so the device name is read below;
        // otherwise it is skipped.
        if ((dirtyFlags & 0x31L) != 0) {
                        if(info != null) {
                            // read info.deviceNickName
                            infoDeviceNickName = info.getDeviceNickName();
                        }
                    // read com.ml.yunmonitord.util.Utils.textIsEmpty(info.deviceNickName)
                    infoDeviceNickNameEmpty = com.ml.yunmonitord.util.Utils.textIsEmpty(infoDeviceNickName);
                if((dirtyFlags & 0x31L) != 0) {
                    if(infoDeviceNickNameEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
        }
        // Mask 0x25 matches a full refresh, a new info object or a field 34 change. Status 1 means
        // online; any other value, including the 0 left when info is null, takes the offline path.
        // Example: status 2 makes offlineBg and viewHelp VISIBLE and play2 GONE.
        if ((dirtyFlags & 0x25L) != 0) {
                        if(info != null) {
                            // read info.status
                            infoStatus = info.getStatus();
                        }


                        // read info.status == 1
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
                // Of the drawables in this block, only the cloud-service icon on yunIm changes
                // with the status.
                if(infoStatusOnline) {
                        // read getRoot().getContext().getDrawable(R.mipmap.yun_service_onlie)
                        yunServiceDrawable = getRoot().getContext().getDrawable(R.mipmap.yun_service_onlie);
                }
                else {
                        // read getRoot().getContext().getDrawable(R.mipmap.yun_service_offlie)
                        yunServiceDrawable = getRoot().getContext().getDrawable(R.mipmap.yun_service_offlie);
                }
                // the item backgrounds use the online images in both states
                setDrawable = getRoot().getContext().getDrawable(R.mipmap.item_set_online);
                serviceDrawable = getRoot().getContext().getDrawable(R.mipmap.item_service_online);
                onlineVisibility = ((infoStatusOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                offlineVisibility = ((infoStatusOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                yunDrawable = getRoot().getContext().getDrawable(R.mipmap.item_yun_online);
                alarmDrawable = getRoot().getContext().getDrawable(R.mipmap.item_alarm_online);
                shareDrawable = getRoot().getContext().getDrawable(R.mipmap.item_share_online);
                playbackDrawable = getRoot().getContext().getDrawable(R.mipmap.item_playback_online);
        }
        // Mask 0x21 matches only a new info object or a full refresh. info goes to checkArmSupport
        // even when it is null, and deviceType shows only when that call returns true.
        if ((dirtyFlags & 0x21L) != 0) {
                    if(info != null) {
                        // read info.cloud
                        infoCloud = info.getCloud();
                    }


                    // read com.ml.yunmonitord.util.VersionClassificationProcessingUtil.checkArmSupport(info)
                    armSupported = com.ml.yunmonitord.util.VersionClassificationProcessingUtil.checkArmSupport(info);
            if((dirtyFlags & 0x21L) != 0) {
                if(armSupported) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                        // read checkArmSupport(info) ? android.view.View.VISIBLE : android.view.View.GONE
                        deviceTypeVisibility = ((armSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x23 also includes 0x2 because showCloud takes both the product key and the
        // property object; a null info passes a null key.
        if ((dirtyFlags & 0x23L) != 0) {

                    if(info != null) {
                        // read info.productKey
                        infoProductKey = info.getProductKey();
                    }


                    // read com.ml.yunmonitord.util.Utils.showCloud(info.productKey, infoProperty)
                    utilsShowCloudInfoPropertyProductKey = com.ml.yunmonitord.util.Utils.showCloud(infoProductKey, infoProperty);
            if((dirtyFlags & 0x23L) != 0) {
                if(utilsShowCloudInfoPropertyProductKey) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                        // read com.ml.yunmonitord.util.Utils.showCloud(info.productKey, infoProperty) ? android.view.View.VISIBLE : android.view.View.GONE
                        showCloudVisibility = ((utilsShowCloudInfoPropertyProductKey) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x29 adds the field 114 bit, so an offline-time change refreshes only that text.
        if ((dirtyFlags & 0x29L) != 0) {
                    if(info != null) {
                        // read info.offlineTime
                        infoOfflineTime = info.getOfflineTime();
                    }
        }
        // This bit is set only by the nickname step, so the device name is read only when it will
        // be displayed.
        if ((dirtyFlags & 0x800000L) != 0) {
                    if(info != null) {
                        // read info.deviceName
                        infoDeviceName = info.getDeviceName();
                    }
        }

        // Example: when the nickname test returned true, displayName takes the device name;
        // otherwise it takes the nickname.
        if ((dirtyFlags & 0x31L) != 0) {
                if(infoDeviceNickNameEmpty) {
                        displayName = infoDeviceName;
                }
                else {
                        displayName = infoDeviceNickName;
                }
        }
        // Each write group uses the same mask as the block that computed its values, so a view
        // never receives the null or 0 defaults from a block that was skipped; offlineBg and
        // viewHelp both follow offlineVisibility.
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.alarm1, alarmDrawable);
            this.offlineBg.setVisibility(offlineVisibility);
            this.play2.setVisibility(onlineVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.playback1, playbackDrawable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.service1, serviceDrawable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.set1, setDrawable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.share1, shareDrawable);
            this.viewHelp.setVisibility(offlineVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.yun1, yunDrawable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.yunIm, yunServiceDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null displayName, such as when info is null, is passed on to setText as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, displayName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.deviceType.setVisibility(deviceTypeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoCloud);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView1.setVisibility(showCloudVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.offlineTime, infoOfflineTime);
        }
    }
    /**
     * Starts as all ones, but the constructor's call to invalidateAll overwrites it with 0x20
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
