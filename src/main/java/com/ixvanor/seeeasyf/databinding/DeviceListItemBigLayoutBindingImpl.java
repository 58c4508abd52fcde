/*
 * Binds one device list entry in its large layout. It maps the layout's views into fields,
 * observes a DeviceInfoBean and a DevicePropertyBean, and on each binding pass writes the name,
 * cloud text, offline time, visibilities and button backgrounds. Setters and observed field
 * changes only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits and runs only the blocks whose mask they hit. Bit 0x1 is a new or wholly
 * changed info, 0x2 is the property bean, 0x4, 0x8 and 0x10 are three observed info fields, and
 * 0x20 is a full invalidation that every mask includes.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.util.Utils;

public class DeviceListItemBigLayoutBindingImpl extends DeviceListItemBigLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression take slots 15 to 29 of the bindings array.
        // Slots 0 to 14 hold the views found through their layout binding tags, which matches the
        // cast indices in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play, 15);
        sViewsWithIds.put(R.id.offline_time_ly, 16);
        sViewsWithIds.put(R.id.offline_time_tv, 17);
        sViewsWithIds.put(R.id.device_type, 18);
        sViewsWithIds.put(R.id.set, 19);
        sViewsWithIds.put(R.id.set_tv, 20);
        sViewsWithIds.put(R.id.yun, 21);
        sViewsWithIds.put(R.id.yun_tv, 22);
        sViewsWithIds.put(R.id.playback, 23);
        sViewsWithIds.put(R.id.playback_tv, 24);
        sViewsWithIds.put(R.id.alarm, 25);
        sViewsWithIds.put(R.id.alarm_tv, 26);
        sViewsWithIds.put(R.id.alarmread, 27);
        sViewsWithIds.put(R.id.share, 28);
        sViewsWithIds.put(R.id.share_tv, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cloud row container; its visibility follows Utils.showCloud(info), and mboundView3 below
     * shows the cloud text. Neither view has a public field in the base class, so they are kept
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DeviceListItemBigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 30 slots, one for each view index from 0 to 29, and fills them by walking the
        // view tree before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches the info bean and slot 1 the
        // property bean, as registered in the two setters. Each cast index must match the slot the
        // view was mapped into.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing the binding tags after the views are captured leaves each view's tag free for
        // other use.
        this.alarm1.setTag(null);
        this.deivceNickName.setTag(null);
        this.deviceArm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.offlineBg.setTag(null);
        this.offlineTime.setTag(null);
        this.play2.setTag(null);
        this.playback1.setTag(null);
        this.set1.setTag(null);
        this.share1.setTag(null);
        this.viewHelp.setTag(null);
        this.yun1.setTag(null);
        this.yunIm.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get values before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings contains it, so it covers any narrower bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the two known variable ids to their typed setters and returns false for any other
        // id, so callers can tell the variable does not belong to this layout. A value of the
        // wrong type fails with ClassCastException.
        if (92 == variableId) {
            setInfo((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable);
        }
        else if (93 == variableId) {
            setInfoProperty((com.ixvanor.seeeasyf.bean.DevicePropertyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Info) {
        // Moves the change listener in slot 0 from the old bean to the new one before storing it,
        // so later field changes on the new bean reach onFieldChange. With null, the info blocks
        // treat info as absent.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 is in every info mask, so all info blocks rerun: cloud, offline time, name
            // and status.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setInfoProperty(@Nullable com.ixvanor.seeeasyf.bean.DevicePropertyBean InfoProperty) {
        updateRegistration(1, InfoProperty);
        this.mInfoProperty = InfoProperty;
        synchronized(this) {
            // Bit 0x2 reaches only the arm-indicator block (mask 0x22).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is the info bean and 1 the
        // property bean. Returning true asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.ixvanor.seeeasyf.bean.DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeInfoProperty((com.ixvanor.seeeasyf.bean.DevicePropertyBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.ixvanor.seeeasyf.bean.DeviceInfoBean Info, int fieldId) {
        // Field id 0 is the catch-all change and is handled like a new bean. Each of the other ids
        // maps to one narrower bit, and an unknown id returns false so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 213) {
            // Bit 0x4 is in only one of the info block masks, the status mask 0x25.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    // Bit 0x8 reaches only the offline-time text (mask 0x29).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    // Bit 0x10 reaches only the name block (mask 0x31).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoProperty(com.ixvanor.seeeasyf.bean.DevicePropertyBean InfoProperty, int fieldId) {
        // Only the catch-all change of the property bean is handled here; any other field id
        // returns false.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceInfoBean info = mInfo;
        DevicePropertyBean infoProperty = mInfoProperty;
        String infoCloud = null;
        String infoOfflineTime = null;
        String infoDeviceNickName = null;
        String infoDeviceName = null;
        String displayName = null;
        boolean infoDeviceNickNameIsEmpty = false;
        int cloudVisibility = 0;
        int play2Visibility = 0;
        int offlineVisibility = 0;
        int deviceArmVisibility = 0;
        Drawable setBackground = null;
        Drawable yunImBackground = null;
        Drawable yunBackground = null;
        Drawable alarmBackground = null;
        Drawable playbackBackground = null;
        Drawable shareBackground = null;

        // 0x3d is the union of every info-related bit. For example, a change to field 137 alone
        // gives dirtyFlags 0x8, which passes this test and the 0x29 test but no other info mask,
        // so only the offline time is rewritten.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                        // Utils.showCloud receives info even when it is null.
                        boolean showCloud = Utils.showCloud(info);
                        if(showCloud) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                        if (info != null) {
                                infoCloud = info.getCloud();
                        }
                        cloudVisibility = showCloud ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        if (info != null) {
                                infoOfflineTime = info.getOfflineTime();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (info != null) {
                                infoDeviceNickName = info.getDeviceNickName();
                        }
                        infoDeviceNickNameIsEmpty = Utils.textIsEmpty(infoDeviceNickName);
                        if(infoDeviceNickNameIsEmpty) {
                                // Bit 0x800000 records an empty nickname, so the block further
                                // down reads the device name only when it will be shown.
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        // A null info counts as not having status 1, so a missing bean shows the
                        // offline overlay and hides play2.
                        boolean infoStatus1 = info != null && info.getStatus() == 1;
                        if(infoStatus1) {
                                dirtyFlags |= 0xa2a2a00L;
                        }
                        else {
                                dirtyFlags |= 0x5151500L;
                        }
                        // only the cloud icon follows the status, the action buttons always use the online background
                        setBackground = getRoot().getContext().getDrawable(R.mipmap.item_set_online);
                        // The cloud icon switches between its online and offline image by status.
                        yunImBackground = infoStatus1 ? getRoot().getContext().getDrawable(R.mipmap.yun_service_onlie) : getRoot().getContext().getDrawable(R.mipmap.yun_service_offlie);
                        yunBackground = getRoot().getContext().getDrawable(R.mipmap.item_yun_online);
                        play2Visibility = infoStatus1 ? View.VISIBLE : View.GONE;
                        alarmBackground = getRoot().getContext().getDrawable(R.mipmap.item_alarm_online);
                        // offlineBg and viewHelp share this value, the inverse of play2: status 1
                        // hides both and shows play2.
                        offlineVisibility = infoStatus1 ? View.GONE : View.VISIBLE;
                        playbackBackground = getRoot().getContext().getDrawable(R.mipmap.item_playback_online);
                        shareBackground = getRoot().getContext().getDrawable(R.mipmap.item_share_online);
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // an arm state of -1 hides the arm indicator
                boolean armStateKnown = !(infoProperty != null && infoProperty.getArmState() == -1);
                // A null property bean counts as a known arm state, so the indicator stays visible
                // until a bean with arm state -1 is bound.
                if(armStateKnown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                deviceArmVisibility = armStateKnown ? View.VISIBLE : View.GONE;
        }
        // When the nickname is not empty, infoDeviceName stays null, which does no harm because it
        // is then not chosen.
        if ((dirtyFlags & 0x800000L) != 0) {
                if (info != null) {
                        infoDeviceName = info.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // fall back to the device name when no nickname is set
                displayName = infoDeviceNickNameIsEmpty ? infoDeviceName : infoDeviceNickName;
        }
        // From here each view is written only when its mask matches, so views not touched by the
        // change keep their current values.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.deivceNickName, displayName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.deviceArm.setVisibility(deviceArmVisibility);
        }
        // Shows or hides the whole cloud row and sets its text in the same pass.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView1.setVisibility(cloudVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, infoCloud);
        }
        // All status-dependent views are written together, and the fixed online backgrounds are
        // set again each time this block runs.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapter.setBackground(this.alarm1, alarmBackground);
            this.offlineBg.setVisibility(offlineVisibility);
            this.play2.setVisibility(play2Visibility);
            ViewBindingAdapter.setBackground(this.playback1, playbackBackground);
            ViewBindingAdapter.setBackground(this.set1, setBackground);
            ViewBindingAdapter.setBackground(this.share1, shareBackground);
            this.viewHelp.setVisibility(offlineVisibility);
            ViewBindingAdapter.setBackground(this.yun1, yunBackground);
            ViewBindingAdapter.setBackground(this.yunIm, yunImBackground);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.offlineTime, infoOfflineTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
