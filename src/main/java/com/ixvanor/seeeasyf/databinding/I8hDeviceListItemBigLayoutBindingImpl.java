/*
 * Binds one device info object to a large device list item, showing its name and switching the
 * item between an online look and an offline look. Passing the object to setInfo or setVariable
 * stores it and registers a change listener in slot 0. Changes then reach onFieldChange and
 * onChangeInfo, which set bits in mDirtyFlags: 0x1 for the whole object, 0x2 for property 56 and
 * 0x4 for invalidateAll. executeBindings takes and clears those bits under the lock, computes only
 * the values whose mask matches, and writes them to the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

public class I8hDeviceListItemBigLayoutBindingImpl extends I8hDeviceListItemBigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to fixed slots 6 to 9 of the bindings array; slots 0 to 5 are the views
        // that executeBindings writes to or whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.view_help, 7);
        sViewsWithIds.put(R.id.device_type, 8);
        sViewsWithIds.put(R.id.set, 9);
    }

    public I8hDeviceListItemBigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, so slots 0 to 9 must cover every index used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private I8hDeviceListItemBigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, only info in slot 0. The casts must follow the
        // parameter order of the parent constructor, so reordering either one hands the wrong
        // views to the fields.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.deivceNickName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offlineBg.setTag(null);
        this.play2.setTag(null);
        this.set1.setTag(null);
        this.tvReAdd.setTag(null);
        setRootTag(root);
        // Sets all dirty bits so that the first pass fills every view, even before any info is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x7 mask and the 0x5 mask, so the next executeBindings
            // recomputes the name and all the visibilities.
            mDirtyFlags = 0x4L;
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
        // 92 is the same id that setInfo passes to notifyPropertyChanged. Any other id returns
        // false and leaves the binding unchanged.
        if (92 == variableId) {
            setInfo((com.i8h.ipconnection.bean.I8HDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.i8h.ipconnection.bean.I8HDeviceInfo Info) {
        // Moves the listener in slot 0 from the old info to the new one. Without this, later
        // changes to the object would never reach onChangeInfo.
        updateRegistration(0, Info);
        this.info = Info;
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
                return onChangeInfo((com.i8h.ipconnection.bean.I8HDeviceInfo) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole object as dirty (0x1). fieldId 56 sets only 0x2, which passes the
     * 0x7 mask but fails the 0x5 mask: for flags 0x2, 0x2&0x7 is 2 but 0x2&0x5 is 0, so only
     * deivceNickName is rewritten and the visibilities stay as they were.
     */
    private boolean onChangeInfo(com.i8h.ipconnection.bean.I8HDeviceInfo Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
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
        // The flags are copied and cleared inside the lock, so a change that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean irOnline = false;
        java.lang.String infoDeviceName = null;
        android.graphics.drawable.Drawable drawableMipmapItemSetOnlineAndroidDrawable = null;
        int addSetTvReAddVISIBLE = 0;
        boolean utilsTextIsEmptyInfoDeviceName = false;
        int addSET1OnlinePlayOfflineVISIBLE = 0;
        com.i8h.ipconnection.bean.I8HDeviceInfo info = this.info;
        int infoIsLoginInt11 = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                        // A null info leaves isLogin at 0, so the item falls back to the offline
                        // look.
                        if(info!=null) {
                            // read info.isLogin
                            infoIsLoginInt11 = info.getIsLogin();
                        }

                            // read info.isLogin == 1
                            irOnline = (infoIsLoginInt11) == (1) ? true : false;
                        if((dirtyFlags & 0x5L) != 0) {
                            if(irOnline) {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                        }

                            // the same background is used whether online or not
                            drawableMipmapItemSetOnlineAndroidDrawable = getRoot().getContext().getDrawable(R.mipmap.item_set_online);

                            // read irOnline
                            addSET1OnlinePlayOfflineVISIBLE = irOnline ? View.VISIBLE : View.GONE;

                            // read !(irOnline)
                            addSetTvReAddVISIBLE = irOnline ? View.GONE : View.VISIBLE;
                }
            // The name is read for any of the bits 0x1, 0x2 and 0x4. A null info gives a null
            // name.
            if(info != null) {
                    // read info.deviceName
                    infoDeviceName = info.getDeviceName();
            }

                // read Utils.textIsEmpty(info.deviceName)
                utilsTextIsEmptyInfoDeviceName = Utils.textIsEmpty(infoDeviceName);
            if((dirtyFlags & 0x7L) != 0) {
                if(utilsTextIsEmptyInfoDeviceName) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((0x7L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, infoDeviceName);
        }
        // Visibility and background are applied only when the whole object changed or everything
        // was invalidated (0x5), never for a change to property 56 alone.
        if ((0x5L & dirtyFlags) != 0) {
            this.offlineBg.setVisibility(addSetTvReAddVISIBLE);
            this.play2.setVisibility(addSET1OnlinePlayOfflineVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.set1, drawableMipmapItemSetOnlineAndroidDrawable);
            this.tvReAdd.setVisibility(addSetTvReAddVISIBLE);
        }
    }
}
