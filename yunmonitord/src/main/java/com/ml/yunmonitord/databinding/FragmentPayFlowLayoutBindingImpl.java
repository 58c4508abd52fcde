/*
 * Concrete pay-flow binding that fills three text views from its two models. tv shows the device
 * nickname, or the device name when Utils.textIsEmpty reports the nickname empty; tv3 shows the
 * traffic price followed by the rmb string; tv5 shows the package name. Only the DeviceInfoBean is
 * observed, so both its property changes and setInfo mark dirty bits, while the traffic model
 * rebinds only when setTraffic replaces it. executeBindings takes and clears the bits under the
 * lock, then recomputes each text only when a bit in its mask is set.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentPayFlowLayoutBindingImpl extends FragmentPayFlowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Fourteen IDs take slots 4 to 17. Slots 0 to 3 are the root and the three text views this
        // binding writes, which have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.cl1, 5);
        sViewsWithIds.put(R.id.tv6, 6);
        sViewsWithIds.put(R.id.tv7, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.im, 9);
        sViewsWithIds.put(R.id.tt, 10);
        sViewsWithIds.put(R.id.cl, 11);
        sViewsWithIds.put(R.id.pay, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.sl, 15);
        sViewsWithIds.put(R.id.rv, 16);
        sViewsWithIds.put(R.id.fl, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentPayFlowLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, one more than the highest index 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPayFlowLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order: tv comes from slot 1, tv5 from slot 2 and tv3
        // from slot 3. The local field count of 1 covers the info bean only.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[15]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        this.tv3.setTag(null);
        this.tv5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is full invalidation and lies in both masks 0xd and 0xa, so every text
                // is recomputed on the first pass.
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
        // ID 75 is the device info and 76 the traffic package; other IDs return false.
        if (75 == variableId) {
            setInfo((com.ml.yunmonitord.model.DeviceInfoBean) variable);
        }
        else if (76 == variableId) {
            setTraffic((com.ml.yunmonitord.model.TrafficPackageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Info) {
        // Observes the new bean in slot 0 so its property changes reach onChangeInfo.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setTraffic(@Nullable com.ml.yunmonitord.model.TrafficPackageBean Traffic) {
        // No registration here, so changes inside the traffic bean are not observed.
        this.mTraffic = Traffic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.ml.yunmonitord.model.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.ml.yunmonitord.model.DeviceInfoBean Info, int fieldId) {
        // Field ID 0 marks the whole bean with 0x1, and ID 53 sets 0x4; both lie in mask 0xd,
        // which recomputes tv's text. Other IDs return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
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
        java.lang.String infoDeviceNickName = null;
        java.lang.String trafficGetSpriceJavaLangStringTvM3GetResourcesGetStringR_stringRmb = null;
        double trafficGetSprice = 0;
        java.lang.String trafficGetSpriceJavaLangString = null;
        java.lang.String trafficGetPkgName = null;
        java.lang.String infoDeviceName = null;
        com.ml.yunmonitord.model.DeviceInfoBean info = mInfo;
        java.lang.Double trafficGetSprice1 = null;
        java.lang.String infoDeviceNickNameBooleanInfoDeviceDeviceNameInfoDeviceNickName = null;
        boolean booleanInfoDeviceNickName = false;
        com.ml.yunmonitord.model.TrafficPackageBean traffic = mTraffic;

        synchronized(this) {
            // Taking and resetting the flags under the lock keeps bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Mask 0xd covers three cases: info replaced (0x1), info property 53 changed (0x4), or
        // full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null info, the nickname stays null before the emptiness check.
                if (info != null) {
                    // read info.deviceNickName
                    infoDeviceNickName = info.getDeviceNickName();
                }


                // read com.ml.yunmonitord.util.Utils.textIsEmpty(info.deviceNickName)
                booleanInfoDeviceNickName = com.ml.yunmonitord.util.Utils.textIsEmpty(infoDeviceNickName);
            // 0x20 marks the empty-nickname branch, on which the device-name read below depends;
            // 0x10 marks the other branch.
            if((dirtyFlags & 0xdL) != 0) {
                if(booleanInfoDeviceNickName) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Mask 0xa covers traffic replaced (0x2) or full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // A null traffic or null sprice unboxes to 0.0, so tv3 shows "0.0" followed by the
                // rmb string and tv5 gets null. Example: an sprice of 12.5 gives "12.5" plus the
                // rmb string.
                if (traffic != null) {
                    // read traffic.sprice
                    trafficGetSprice1 = traffic.getSprice();
                    // read traffic.pkgName
                    trafficGetPkgName = traffic.getPkgName();
                }


                // read traffic.sprice
                trafficGetSprice = android.databinding.ViewDataBinding.safeUnbox(trafficGetSprice1);


                // read (String) (traffic.sprice)
                trafficGetSpriceJavaLangString = java.lang.String.valueOf(trafficGetSprice);
                // read (String) (traffic.sprice) + (@string/rmb)
                trafficGetSpriceJavaLangStringTvM3GetResourcesGetStringR_stringRmb = (trafficGetSpriceJavaLangString) + (tv3.getResources().getString(R.string.rmb));
        }
        // The device name is read only when the nickname was empty in this pass, since 0x20 is set
        // only inside the 0xd block above.
        if ((dirtyFlags & 0x20L) != 0) {



                if (info != null) {
                    // read info.deviceName
                    infoDeviceName = info.getDeviceName();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Example: if textIsEmpty reports the nickname empty, tv shows deviceName; otherwise
            // it shows the nickname itself.
            if(booleanInfoDeviceNickName) {
                    infoDeviceNickNameBooleanInfoDeviceDeviceNameInfoDeviceNickName = infoDeviceName;
            }
            else {
                    infoDeviceNickNameBooleanInfoDeviceDeviceNameInfoDeviceNickName = infoDeviceNickName;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, infoDeviceNickNameBooleanInfoDeviceDeviceNameInfoDeviceNickName);
        }
        // tv3 and tv5 are rewritten together because both depend only on the traffic bits.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, trafficGetSpriceJavaLangStringTvM3GetResourcesGetStringR_stringRmb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, trafficGetPkgName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
