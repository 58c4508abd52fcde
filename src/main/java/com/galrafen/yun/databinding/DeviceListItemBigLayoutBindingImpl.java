/*
 * Binds one large device-list row to a DeviceInfoBean and a DevicePropertyBean, turning the
 * device's status, names, offline time, cloud text and arm state into view text, visibility and
 * backgrounds. setInfo and setInfoProperty store a bean, register it for change callbacks and set
 * a dirty bit. onFieldChange sets narrower bits when an observed bean reports a property change.
 * executeBindings later takes and clears those bits, then recomputes and applies only the groups
 * of views whose masks overlap them. Setters, change callbacks and the rebinding pass all share
 * mDirtyFlags, so each access to it is synchronized on the binding.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.util.Utils;

/**
 * Concrete binding for the big row layout: it supplies the view lookup tables and the rebinding
 * logic that the abstract base leaves open.
 */
public class DeviceListItemBigLayoutBindingImpl extends DeviceListItemBigLayoutBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 16 to 32 are views found only by id.
     * Slots 0 to 15 are filled another way, and the constructor clears the tag of each one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    /**
     * Kept only in this class: the root, the container whose visibility follows showCloud, and the
     * text view that shows info.cloud.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView3;

    /**
     * mapBindings walks the root once and fills a 33-slot array (indices 0 to 32), which the
     * private constructor then splits into fields.
     */
    public DeviceListItemBigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed locals: slot 0 for the info bean and slot 1 for the
        // property bean, matching the ids later passed to updateRegistration.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[28]
            , (ImageView) bindings[14]
            , (TextView) bindings[29]
            , (ImageView) bindings[30]
            , (TextView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (ImageView) bindings[19]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (ImageView) bindings[16]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[26]
            , (ImageView) bindings[13]
            , (TextView) bindings[27]
            , (ConstraintLayout) bindings[24]
            , (ImageView) bindings[12]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[20]
            , (ImageView) bindings[10]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[31]
            , (ImageView) bindings[15]
            , (TextView) bindings[32]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[22]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (TextView) bindings[23]
            );
        // Clears the tag on each of the 16 bound views once the super call has stored them. The
        // id-only slots 16 to 32 are not touched.
        this.alarm1.setTag(null);
        this.deivceNickName.setTag(null);
        this.deviceArm.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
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
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones start value of mDirtyFlags with the single full-rebind bit and schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        if (99 == variableId) {
            setInfo((DeviceInfoBean) variable);
        }
        else if (20 == variableId) {
            setInfoProperty((DevicePropertyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DeviceInfoBean Info) {
        // Registering under local id 0 moves the change listener from any earlier bean to this
        // one, or drops it on null, so later property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads info (0x21, 0x23, 0x25, 0x29, 0x31), so
            // replacing the bean redoes status, offline time, name, cloud text and cloud
            // visibility, but not arm state.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers that variable 99 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setInfoProperty(@Nullable DevicePropertyBean InfoProperty) {
        updateRegistration(1, InfoProperty);
        this.mInfoProperty = InfoProperty;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x22 arm-state group and the 0x23 cloud group, because
            // showCloud takes both the product key and this bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeInfoProperty((DevicePropertyBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole bean changed and is treated like replacing it. 39, 149 and 64 each
     * set their own bit so that only the views depending on that property are redone. Example:
     * fieldId 149 sets 0x8, and in executeBindings only the outer 0x3f and the offline-time mask
     * 0x29 overlap it.
     */
    private boolean onChangeInfo(DeviceInfoBean Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other field ids return false, so unrelated property changes on the bean trigger no
        // rebind.
        return false;
    }
    /**
     * Only a whole-bean notification is tracked here. Any specific field change on the property
     * bean is ignored, so arm state and cloud visibility refresh only on replacement or fieldId 0.
     */
    private boolean onChangeInfoProperty(DevicePropertyBean InfoProperty, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // being set lands in mDirtyFlags again and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null, 0 or false. A group whose mask misses the dirty bits keeps
        // these defaults, but it also skips its view updates below, so the defaults are never
        // written to views.
        String displayName = null;
        Drawable yunServiceDrawable = null;
        String infoCloud = null;
        Drawable alarmDrawable = null;
        Drawable shareDrawable = null;
        String infoDeviceName = null;
        String infoDeviceNickName = null;
        int deviceArmVisibility = 0;
        String infoOfflineTime = null;
        boolean nickNameIsEmpty = false;
        boolean showCloud = false;
        boolean hasArmState = false;
        String infoProductKey = null;
        Drawable playbackDrawable = null;
        Drawable setDrawable = null;
        int play2Visibility = 0;
        int offlineVisibility = 0;
        int cloudVisibility = 0;
        Drawable yunDrawable = null;
        Drawable serviceDrawable = null;

        // Reading both fields once keeps the whole pass working on the same pair of beans.
        DeviceInfoBean info = mInfo;
        DevicePropertyBean infoProperty = mInfoProperty;

        // Outer guard: any input bit from 0x1 to 0x20 enters, and each inner mask then picks the
        // inputs its group depends on.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The product key is read whenever the cloud group 0x23 is dirty, even when only the
            // property bean changed, because showCloud below needs both values together.
            if ((dirtyFlags & 0x23L) != 0) {
                        if (info != null) {
                            // read info.productKey
                            infoProductKey = info.getProductKey();
                        }
            }
            // Stays false when info is null, so a missing bean renders the offline state: offline
            // views visible and play2 gone.
            boolean InfoStatus = false;
            // Status group 0x25 covers a replaced info, fieldId 39 or a full rebind. Example:
            // fieldId 39 sets 0x4, which overlaps only 0x3f and 0x25, so the pass redoes
            // backgrounds and visibilities but leaves every text view alone.
            if ((dirtyFlags & 0x25L) != 0) {
                        if (info != null) {
                            // read info.status, 1 means online
                            InfoStatus = (info.getStatus()) == 1;
                        }
                    // The drawables below are fetched from the root view's context on every status
                    // pass. Only the yun service icon and the two visibilities depend on
                    // InfoStatus; the other backgrounds always use the online images.
                    if((dirtyFlags & 0x25L) != 0) {
                        if(InfoStatus) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                    // read @mipmap/item_yun_online
                    yunDrawable = getRoot().getContext().getDrawable(R.mipmap.item_yun_online);
                    // read InfoStatus ? @mipmap/yun_service_onlie : @mipmap/yun_service_offlie
                    yunServiceDrawable = ((InfoStatus) ? (getRoot().getContext().getDrawable(R.mipmap.yun_service_onlie)) : (getRoot().getContext().getDrawable(R.mipmap.yun_service_offlie)));
                    // read @mipmap/item_alarm_online
                    alarmDrawable = getRoot().getContext().getDrawable(R.mipmap.item_alarm_online);
                    // read @mipmap/item_share_online
                    shareDrawable = getRoot().getContext().getDrawable(R.mipmap.item_share_online);
                    // read InfoStatus ? VISIBLE : GONE
                    play2Visibility = ((InfoStatus) ? (View.VISIBLE) : (View.GONE));
                    // read InfoStatus ? GONE : VISIBLE
                    offlineVisibility = ((InfoStatus) ? (View.GONE) : (View.VISIBLE));
                    // read @mipmap/item_playback_online
                    playbackDrawable = getRoot().getContext().getDrawable(R.mipmap.item_playback_online);
                    // read @mipmap/item_set_online
                    setDrawable = getRoot().getContext().getDrawable(R.mipmap.item_set_online);
                    // read @mipmap/item_service_online
                    serviceDrawable = getRoot().getContext().getDrawable(R.mipmap.item_service_online);
            }
            // Offline-time group 0x29 covers a replaced info, fieldId 149 or a full rebind. A null
            // info leaves the text null.
            if ((dirtyFlags & 0x29L) != 0) {
                        if (info != null) {
                            // read info.offlineTime
                            infoOfflineTime = info.getOfflineTime();
                        }
            }
            // Name group 0x31 covers a replaced info, fieldId 64 or a full rebind. The nickname,
            // possibly null, goes to Utils.textIsEmpty to choose which name to show.
            if ((dirtyFlags & 0x31L) != 0) {
                        if (info != null) {
                            // read info.deviceNickName
                            infoDeviceNickName = info.getDeviceNickName();
                        }
                    // read Utils.textIsEmpty(info.deviceNickName)
                    nickNameIsEmpty = Utils.textIsEmpty(infoDeviceNickName);
                if((dirtyFlags & 0x31L) != 0) {
                    if(nickNameIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // Bit 0x20000000 is set just above when the nickname is empty, so deviceName
                    // is fetched only when it will be displayed. Otherwise infoDeviceName stays
                    // null and is never shown.
                    if ((dirtyFlags & 0x20000000L) != 0) {
                        if (info != null) {
                            // read info.deviceName
                            infoDeviceName = info.getDeviceName();
                        }
                    }

                    // read Utils.textIsEmpty(info.deviceNickName) ? info.deviceName : info.deviceNickName
                    displayName = ((nickNameIsEmpty) ? (infoDeviceName) : (infoDeviceNickName));
            }
            // Cloud-text group 0x21 is only a replaced info or a full rebind. Changes reported
            // with fieldId 39, 64 or 149 leave the shown cloud text as it is.
            if ((dirtyFlags & 0x21L) != 0) {
                        if (info != null) {
                            // read info.cloud
                            infoCloud = info.getCloud();
                        }
            }
        }

        // The cloud-visibility group sits outside the info block because it also depends on the
        // property bean. The arm-state part inside runs only for 0x22 (property bean replaced or
        // full rebind).
        if ((dirtyFlags & 0x23L) != 0) {
                if ((dirtyFlags & 0x22L) != 0) {
                    // A null property bean leaves armState at 0, which is not -1, so the arm view
                    // is shown. Only an explicit -1 hides it.
                    int infoPropertyArmState = 0;
                    if (infoProperty != null) {
                        // read infoProperty.armState
                        infoPropertyArmState = infoProperty.getArmState();
                    }
                    // -1 means the device has no arm state
                    hasArmState = infoPropertyArmState != -1;

                    if((dirtyFlags & 0x22L) != 0) {
                        if(hasArmState) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read hasArmState ? VISIBLE : GONE
                    deviceArmVisibility = ((hasArmState) ? (View.VISIBLE) : (View.GONE));
                }

                // read Utils.showCloud(infoProductKey,infoProperty)
                showCloud = Utils.showCloud(infoProductKey,infoProperty);
                // The product key is null when info is null, and the property bean may also be
                // null. A true result shows the cloud container; false removes it with GONE.
                if((dirtyFlags & 0x23L) != 0) {
                    if(showCloud) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // read Utils.showCloud(infoProductKey,infoProperty) ? VISIBLE : GONE
            cloudVisibility = ((showCloud) ? (View.VISIBLE) : (View.GONE));
        }

        // Each apply block reuses its group's mask, so a view is touched only when its value was
        // recomputed in this pass. offlineBg and viewHelp share one visibility, and play2 gets the
        // opposite.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapter.setBackground(this.alarm1, alarmDrawable);
            this.offlineBg.setVisibility(offlineVisibility);
            this.play2.setVisibility(play2Visibility);
            ViewBindingAdapter.setBackground(this.playback1, playbackDrawable);
            ViewBindingAdapter.setBackground(this.service1, serviceDrawable);
            ViewBindingAdapter.setBackground(this.set1, setDrawable);
            ViewBindingAdapter.setBackground(this.share1, shareDrawable);
            this.viewHelp.setVisibility(offlineVisibility);
            ViewBindingAdapter.setBackground(this.yun1, yunDrawable);
            ViewBindingAdapter.setBackground(this.yunIm, yunServiceDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.deivceNickName, displayName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.deviceArm.setVisibility(deviceArmVisibility);
        }
        // The cloud container follows showCloud, while its text child mboundView3 is set from
        // info.cloud under a separate mask, so the two refresh independently.
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView1.setVisibility(cloudVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, infoCloud);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.offlineTime, infoOfflineTime);
        }
    }
    // bit 0: info, bit 1: infoProperty, bits 2-4: info field changes, bit 5: full rebind;
    // higher bits record which branch each conditional took
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
