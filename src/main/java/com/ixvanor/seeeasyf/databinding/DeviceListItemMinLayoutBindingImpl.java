/*
 * Binds the small device list entry: it maps seven views, observes one DeviceInfoBean and writes
 * only the display name and the offline overlay's visibility. setInfo and observed field changes
 * OR bits into mDirtyFlags, and executeBindings snapshots those bits and reruns only the matching
 * blocks. Bit 0x1 is a new or wholly changed info, 0x2 and 0x4 are two observed info fields, and
 * 0x8 is a full invalidation that every mask contains.
 */
package com.ixvanor.seeeasyf.databinding;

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

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.util.Utils;

public class DeviceListItemMinLayoutBindingImpl extends DeviceListItemMinLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // play, view_help, play2 and device_type take slots 3 to 6 and get no bound values here.
        // Slots 0 to 2 are the tagged root, offline overlay and name view.
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.view_help, 4);
        sViewsWithIds.put(R.id.play2, 5);
        sViewsWithIds.put(R.id.device_type, 6);
    }

    public DeviceListItemMinLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeviceListItemMinLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches the info bean.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            );
        // Only these three views carried binding tags that need clearing.
        this.deivceNickName.setTag(null);
        this.itemMinRoot.setTag(null);
        this.offlineBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both block masks, 0xd and 0xb, include it.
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
        // Only variable id 92 belongs to this layout, and any other id returns false.
        if (92 == variableId) {
            setInfo((DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DeviceInfoBean Info) {
        // Moves the listener in slot 0 to the new bean before storing it. Bit 0x1 then reruns both
        // the name block and the status block.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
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
    private boolean onChangeInfo(DeviceInfoBean Info, int fieldId) {
        // Id 0 is the catch-all change. Id 213 maps to 0x2, which only the status mask 0xb
        // contains, and id 57 maps to 0x4, which only the name mask 0xd contains. Unknown ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String displayName = null;
        int offlineVisibility = 0;
        String infoDeviceName = null;
        boolean infoDeviceNickNameIsEmpty = false;
        DeviceInfoBean info = mInfo;
        String infoDeviceNickName = null;

        // Example: a change to field 57 alone gives 0x4, which passes 0xf and 0xd but not 0xb, so
        // only the name is rewritten and offlineBg keeps its visibility.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if (info != null) {
                                infoDeviceNickName = info.getDeviceNickName();
                        }
                        infoDeviceNickNameIsEmpty = Utils.textIsEmpty(infoDeviceNickName);
                        if(infoDeviceNickNameIsEmpty) {
                                // 0x20 marks an empty nickname, so the device name is read only in
                                // that case.
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                        // A null info counts as offline, so the overlay is shown.
                        boolean infoStatus1 = info != null && info.getStatus() == 1;
                        if(infoStatus1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                        offlineVisibility = infoStatus1 ? View.GONE : View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (info != null) {
                        infoDeviceName = info.getDeviceName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // fall back to the device name when no nickname is set
                displayName = infoDeviceNickNameIsEmpty ? infoDeviceName : infoDeviceNickName;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.deivceNickName, displayName);
        }
        // offlineBg is visible unless the status is 1, and it is the only visibility bound in this
        // layout.
        if ((dirtyFlags & 0xbL) != 0) {
            this.offlineBg.setVisibility(offlineVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
