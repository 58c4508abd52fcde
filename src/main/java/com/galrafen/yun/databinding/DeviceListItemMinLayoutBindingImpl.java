/*
 * Binds one compact device-list row to a DeviceInfoBean. It shows the nickname, or the device name
 * when the nickname is empty, and shows the offline background only when the status is not 1.
 * setInfo stores and registers the bean and marks it dirty, and onChangeInfo marks narrower bits
 * for fieldIds 39 and 64. executeBindings later takes and clears the bits under the lock and
 * refreshes only the overlapping groups. mDirtyFlags is shared by setters, callbacks and the
 * rebinding pass, so each access to it is synchronized.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.util.Utils;

public class DeviceListItemMinLayoutBindingImpl extends DeviceListItemMinLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are views found only by id. Slots 0 to 2 are the bound views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.view_help, 4);
        sViewsWithIds.put(R.id.play2, 5);
        sViewsWithIds.put(R.id.device_type, 6);
    }

    public DeviceListItemMinLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeviceListItemMinLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local: slot 0, for the info bean.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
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
                // Bit 0x8 is in both group masks, 0xb and 0xd, so it forces the name text and the
                // offline view to be redone.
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
        if (99 == variableId) {
            setInfo((DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DeviceInfoBean Info) {
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole bean, 39 feeds the status group and 64 the name group. Any other
     * id, including 149 which the big row tracks, returns false and causes no rebind.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets changes that arrive mid-pass schedule a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String displayName = null;
        String infoDeviceName = null;
        String infoDeviceNickName = null;
        boolean isOnline = false;
        boolean nickNameIsEmpty = false;
        int offlineVisibility = 0;

        DeviceInfoBean info = mInfo;

        if ((dirtyFlags & 0xfL) != 0) {
            // Status group 0xb covers a replaced bean, fieldId 39 or a full rebind. With info
            // null, isOnline stays false and offlineBg is shown.
            if ((dirtyFlags & 0xbL) != 0) {
                        if (info != null) {
                            // read info.status, 1 means online
                            isOnline = (info.getStatus()) == 1;
                        }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(isOnline) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read isOnline ? GONE : VISIBLE
                    offlineVisibility = ((isOnline) ? (View.GONE) : (View.VISIBLE));
            }
            // Name group 0xd covers a replaced bean, fieldId 64 or a full rebind. Example: fieldId
            // 64 sets 0x4, which misses 0xb, so only the name text is redone.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (info != null) {
                            // read info.deviceNickName
                            infoDeviceNickName = info.getDeviceNickName();
                        }
                    // read Utils.textIsEmpty(info.deviceNickName)
                    nickNameIsEmpty = Utils.textIsEmpty(infoDeviceNickName);
                if((dirtyFlags & 0xdL) != 0) {
                    if(nickNameIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // Bit 0x20 was set just above for an empty nickname, so deviceName is fetched
                    // only when it will be shown.
                    if ((dirtyFlags & 0x20L) != 0) {
                        if (info != null) {
                            // read info.deviceName
                            infoDeviceName = info.getDeviceName();
                        }
                    }

                    // read Utils.textIsEmpty(info.deviceNickName) ? info.deviceName : info.deviceNickName
                    displayName = ((nickNameIsEmpty) ? (infoDeviceName) : (infoDeviceNickName));
            }
        }

        // Each view is set under the same mask used to compute its value, so no view is written
        // with an uncomputed default.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.deivceNickName, displayName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.offlineBg.setVisibility(offlineVisibility);
        }
    }
    // bit 0: info, bits 1-2: info field changes, bit 3: full rebind;
    // higher bits record which branch each conditional took
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
