/*
 * Keeps the small device-list item's name text and offline overlay in step with a DeviceInfoBean.
 * setInfo registers the bean in observed slot 0 and sets bit 0x1, field changes arrive through
 * onFieldChange and set 0x2 or 0x4, and invalidateAll sets 0x8. executeBindings takes and clears
 * the bits under the instance lock, recomputes only the groups whose masks they hit, then writes
 * the matching views.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class DeviceListItemMinLayoutBindingImpl extends DeviceListItemMinLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are views reached by id only; slots 0 to 2 hold the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.view_help, 4);
        sViewsWithIds.put(R.id.play2, 5);
        sViewsWithIds.put(R.id.device_type, 6);
    }

    public DeviceListItemMinLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeviceListItemMinLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by setInfo as slot 0; bindings[0] is the layout root, which
        // becomes itemMinRoot.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.deivceNickName.setTag(null);
        this.itemMinRoot.setTag(null);
        this.offlineBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both group masks 0xb and 0xd, so the next pass refreshes
                // everything.
                mDirtyFlags = 0x8L;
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
        // Only variable id 75 is accepted; any other id returns false.
        if (75 == variableId) {
            setInfo((com.ml.yunmonitord.model.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Info) {
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // 0x1 is in both masks, so a new bean refreshes the name and the overlay.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.ml.yunmonitord.model.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.ml.yunmonitord.model.DeviceInfoBean Info, int fieldId) {
        // Field id 0 is handled like a new bean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other fields, including ones the large item reacts to, return false here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a change made during this pass set fresh bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ml.yunmonitord.model.DeviceInfoBean Info = mInfo;
        java.lang.String nickNameText = null;
        int offlineVisibility = 0;
        int infoStatus = 0;
        boolean infoStatusOnline = false;
        java.lang.String infoDeviceNickName = null;
        java.lang.String infoDeviceName = null;
        boolean infoDeviceNickNameIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // With a null Info, infoStatus stays 0, so the device counts as offline and
                // offlineBg becomes visible.
                if (((dirtyFlags & 0xbL) != 0)) {
                        if (Info != null) {
                            // read Info.status
                            infoStatus = Info.getStatus();
                        }


                        // read Info.status == 1
                        infoStatusOnline = (infoStatus) == (1);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(infoStatusOnline) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read Info.status == 1 ? View.GONE : View.VISIBLE
                        offlineVisibility = (infoStatusOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                if (((dirtyFlags & 0xdL) != 0)) {
                        if (Info != null) {
                            // read Info.deviceNickName
                            infoDeviceNickName = Info.getDeviceNickName();
                        }
                        // read Utils.textIsEmpty(Info.deviceNickName)
                        infoDeviceNickNameIsEmpty = com.ml.yunmonitord.util.Utils.textIsEmpty(infoDeviceNickName);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(infoDeviceNickNameIsEmpty) {
                                // 0x20 asks the block below to read deviceName as the fallback
                                // name.
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
        }
        // the device name is only needed when the nickname is empty
        if ((dirtyFlags & 0x20L) != 0) {
                // Skipped when the nickname is present, leaving infoDeviceName null, which the
                // nickname branch below ignores.
                if (Info != null) {
                    // read Info.deviceName
                    infoDeviceName = Info.getDeviceName();
                }
        }
        // Shows deviceName when textIsEmpty reports the nickname empty, otherwise the nickname.
        if ((dirtyFlags & 0xdL) != 0) {
            nickNameText = infoDeviceNickNameIsEmpty ? infoDeviceName : infoDeviceNickName;
        }
        // Uses the same mask as the status block, so the default visibility is never written.
        if ((dirtyFlags & 0xbL) != 0) {
            this.offlineBg.setVisibility(offlineVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, nickNameText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
