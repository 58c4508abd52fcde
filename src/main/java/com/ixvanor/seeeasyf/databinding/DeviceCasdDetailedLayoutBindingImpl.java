/*
 * Binds a device card's views to a DeviceInfoBean and a DevicePropertyBean, redrawing only the
 * parts that changed. Setting a bean, or a change notification from a registered bean, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and runs only the sections whose masks they match. The info bean controls the name, the
 * cloud row, the offline time, the online and offline views and the icons, while the property bean
 * controls only the arm icon. Every flag read and write happens inside synchronized(this), so a
 * setter that races a binding pass leaves its bit for the next pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.util.Utils;

public class DeviceCasdDetailedLayoutBindingImpl extends DeviceCasdDetailedLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to slots 15 to 30 of the 31-slot array;
        // slots 0 to 14 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view2, 15);
        sViewsWithIds.put(R.id.play, 16);
        sViewsWithIds.put(R.id.offline_time_ly, 17);
        sViewsWithIds.put(R.id.offline_time_tv, 18);
        sViewsWithIds.put(R.id.device_type, 19);
        sViewsWithIds.put(R.id.set, 20);
        sViewsWithIds.put(R.id.set_tv, 21);
        sViewsWithIds.put(R.id.yun, 22);
        sViewsWithIds.put(R.id.yun_tv, 23);
        sViewsWithIds.put(R.id.playback, 24);
        sViewsWithIds.put(R.id.playback_tv, 25);
        sViewsWithIds.put(R.id.alarm, 26);
        sViewsWithIds.put(R.id.alarm_tv, 27);
        sViewsWithIds.put(R.id.alarmread, 28);
        sViewsWithIds.put(R.id.share, 29);
        sViewsWithIds.put(R.id.share_tv, 30);
    }
    /**
     * Two bound views without public fields: mboundView1's visibility follows Utils.showCloud, and
     * mboundView3 shows info.cloud.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DeviceCasdDetailedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 31-slot array, with one slot for each
        // view this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DeviceCasdDetailedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for info and slot 1 for infoProperty,
        // matching the ids used in updateRegistration and onFieldChange. Each cast takes the view
        // from its array slot, in the order the parent constructor expects.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[23]
            );
        // Each mapped view that carries a binding tag has that tag reset to null after mapping.
        this.alarm1.setTag(null);
        this.deivceNickName.setTag(null);
        this.deviceArm.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.offlineBg.setTag(null);
        this.offlineTime.setTag(null);
        this.play2.setTag(null);
        this.playback1.setTag(null);
        this.rootView.setTag(null);
        this.set1.setTag(null);
        this.share1.setTag(null);
        this.viewHelp.setTag(null);
        this.yun1.setTag(null);
        this.yunIm.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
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
        if (92 == variableId) {
            setInfo((DeviceInfoBean) variable);
        }
        else if (93 == variableId) {
            setInfoProperty((DevicePropertyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DeviceInfoBean Info) {
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setInfoProperty(@Nullable DevicePropertyBean InfoProperty) {
        updateRegistration(1, InfoProperty);
        this.infoProperty = InfoProperty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.ixvanor.seeeasyf.bean.DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeInfoProperty((com.ixvanor.seeeasyf.bean.DevicePropertyBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole bean changed, so it sets the same bit as setInfo. Ids 213, 137
     * and 57 set the narrower bits 0x4, 0x8 and 0x10, and each of these reaches only one section
     * of executeBindings. Any other id returns false and causes no rebind.
     */
    private boolean onChangeInfo(com.ixvanor.seeeasyf.bean.DeviceInfoBean Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-bean change (field 0) is tracked; it sets 0x2, the same bit as setInfoProperty.
     */
    private boolean onChangeInfoProperty(com.ixvanor.seeeasyf.bean.DevicePropertyBean InfoProperty, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceInfoBean info = this.info;
        boolean nickNameIsEmpty = false;
        int cloudVisibility = 0;
        String infoDeviceNickName = null;
        int onlineVisibility = 0;
        DevicePropertyBean infoProperty = this.infoProperty;
        int armVisibility = 0;
        String infoDeviceName = null;
        String displayName = null;
        Drawable yunDrawable = null;
        String infoCloud = null;
        Drawable setDrawable = null;
        Drawable yunServiceDrawable = null;
        int offlineVisibility = 0;
        Drawable alarmDrawable = null;
        String infoOfflineTime = null;
        Drawable playbackDrawable = null;
        Drawable shareDrawable = null;

        // 0x3d combines the full-rebind bit 0x20 with the info bits 0x1, 0x4, 0x8 and 0x10; the
        // property bit 0x2 is handled separately below.
        if ((dirtyFlags & 0x3dL) != 0) {

                // Cloud section, mask 0x21: it runs for a new info bean or a full rebind.
                // infoCloud stays null when info is null, although Utils.showCloud is still called
                // with info.
                if ((dirtyFlags & 0x21L) != 0) {
                    // read Utils.showCloud(info)
                    boolean showCloud = Utils.showCloud(info);
                    if((dirtyFlags & 0x21L) != 0) {
                        if(showCloud) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    if (info != null) {
                        // read info.cloud
                        infoCloud = info.getCloud();
                    }
                    // read Utils.showCloud(info) ? View.VISIBLE : View.GONE
                    cloudVisibility = ((showCloud) ? (View.VISIBLE) : (View.GONE));
                }
                // Offline time mask 0x29 adds bit 0x8. A change to field 137 alone sets only 0x8,
                // which misses masks 0x21, 0x31 and 0x25, so only offlineTime is rewritten.
                if (((dirtyFlags & 0x29L) != 0) && (info != null)) {
                    // read info.offlineTime
                    infoOfflineTime = info.getOfflineTime();
                }

            // Name section, mask 0x31. Bit 0x800000 is set when the nickname is empty, and it
            // later decides whether deviceName is read at all.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (info != null) {
                        // read info.deviceNickName
                        infoDeviceNickName = info.getDeviceNickName();
                    }
                    // read Utils.textIsEmpty(info.deviceNickName)
                    nickNameIsEmpty = Utils.textIsEmpty(infoDeviceNickName);
                if((dirtyFlags & 0x31L) != 0) {
                    if(nickNameIsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Status section, mask 0x25. A null info counts as status 0, and status 1 is the only
            // online value. For example, status 1 makes play2 VISIBLE, makes offlineBg and
            // viewHelp GONE and picks yun_service_onlie, while status 0 or 2 gives the reverse.
            // The set, yun, alarm, playback and share backgrounds use the same online image either
            // way.
            if ((dirtyFlags & 0x25L) != 0) {

                    // read (info != null ? info.status : 0) == 1
                    boolean isOnline = (((info != null) ? (info.getStatus()) : (0)) == 1);
                if((dirtyFlags & 0x25L) != 0) {
                    if(isOnline) {
                            dirtyFlags |= 0xa2a2a00L;
                    }
                    else {
                            dirtyFlags |= 0x5151500L;
                    }
                }

                // read @mipmap/item_set_online
                setDrawable = getRoot().getContext().getDrawable(R.mipmap.item_set_online);
                // read isOnline ? @mipmap/yun_service_onlie : @mipmap/yun_service_offlie
                yunServiceDrawable = ((isOnline) ? (getRoot().getContext().getDrawable(R.mipmap.yun_service_onlie)) : (getRoot().getContext().getDrawable(R.mipmap.yun_service_offlie)));
                // read @mipmap/item_yun_online
                yunDrawable = getRoot().getContext().getDrawable(R.mipmap.item_yun_online);
                // read isOnline ? View.VISIBLE : View.GONE
                onlineVisibility = ((isOnline) ? (View.VISIBLE) : (View.GONE));
                // read @mipmap/item_alarm_online
                alarmDrawable = getRoot().getContext().getDrawable(R.mipmap.item_alarm_online);
                // read isOnline ? View.GONE : View.VISIBLE
                offlineVisibility = ((isOnline) ? (View.GONE) : (View.VISIBLE));
                // read @mipmap/item_playback_online
                playbackDrawable = getRoot().getContext().getDrawable(R.mipmap.item_playback_online);
                // read @mipmap/item_share_online
                shareDrawable = getRoot().getContext().getDrawable(R.mipmap.item_share_online);
            }
        }

        // Arm section, mask 0x22. A null infoProperty counts as arm state 0, so the icon stays
        // visible; only an arm state of -1 hides it.
        if ((dirtyFlags & 0x22L) != 0) {

                // read (infoProperty != null ? infoProperty.armState : 0) == -1
                boolean armHidden = (((infoProperty != null) ? (infoProperty.getArmState()) : (0)) == (-1));
            if((dirtyFlags & 0x22L) != 0) {
                if(armHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if((dirtyFlags & 0x22L) != 0) {
                // read armHidden ? View.GONE : View.VISIBLE
                armVisibility = ((armHidden) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // deviceName is read only when the nickname was flagged empty, because only then is it
        // displayed.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (info != null) {
                    // read info.deviceName
                    infoDeviceName = info.getDeviceName();
                }
        }
        // Example: with deviceName Cam, a nickname that Utils.textIsEmpty flags gives Cam, while
        // the nickname Door gives Door.
        if ((dirtyFlags & 0x31L) != 0) {

                // read Utils.textIsEmpty(info.deviceNickName) ? info.deviceName : info.deviceNickName
                displayName = ((nickNameIsEmpty) ? (infoDeviceName) : (infoDeviceNickName));
        }
        // Writes come after all reads, in groups guarded by the same masks that computed their
        // values.
        if ((dirtyFlags & 0x25L) != 0) {

            ViewBindingAdapter.setBackground(this.alarm1, alarmDrawable);
            this.offlineBg.setVisibility(offlineVisibility);
            this.play2.setVisibility(onlineVisibility);
            ViewBindingAdapter.setBackground(this.playback1, playbackDrawable);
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

            this.deviceArm.setVisibility(armVisibility);
        }
        // mboundView1 is hidden with GONE rather than INVISIBLE, so it gives up its space when
        // Utils.showCloud is false.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setVisibility(cloudVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, infoCloud);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.offlineTime, infoOfflineTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
