/*
 * Fills a multicast settings screen from a GB28181ParameterBean: an enable switch image, address
 * and port rows that appear only when enabled, and the address and port texts. setParameterBean
 * registers the bean as an observable, and the bean's property notifications set individual dirty
 * bits for the enable value, the address or the port. executeBindings then recomputes and writes
 * only the views tied to those bits. Bit 0x10 from invalidateAll, and bit 0x1 for a new or fully
 * changed bean, refresh everything.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class MulticastConfigurationLayoutBindingImpl extends MulticastConfigurationLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 6 to 12; slots 0 to 5 are located by their binding tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.enble_ly, 7);
        sViewsWithIds.put(R.id.multicast_address_text, 8);
        sViewsWithIds.put(R.id.multicast_address_im, 9);
        sViewsWithIds.put(R.id.multicast_port_text, 10);
        sViewsWithIds.put(R.id.multicast_port_im, 11);
        sViewsWithIds.put(R.id.edit_fl, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView multicastAddressView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView multicastPortView;

    public MulticastConfigurationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots, numbered 0 to 12, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MulticastConfigurationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, for the parameter bean; the views are passed in the base
        // constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Slots 3 and 5 hold the two value text views, which are kept here because the base class
        // exposes no field for them.
        this.multicastAddressView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.multicastAddressView.setTag(null);
        this.multicastPortView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.multicastPortView.setTag(null);
        this.multicastAddressLy.setTag(null);
        this.multicastPortLy.setTag(null);
        this.rtmpEnable.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, which every mask in executeBindings includes, so the first pass fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only id 140 is accepted; any other id returns false and leaves the bean unchanged.
        if (140 == variableId) {
            setParameterBean((com.ixvanor.seeeasyf.bean.GB28181ParameterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameterBean(@Nullable com.ixvanor.seeeasyf.bean.GB28181ParameterBean ParameterBean) {
        // Slot 0 observes the bean, so its property notifications reach onChangeParameterBean.
        updateRegistration(0, ParameterBean);
        this.mParameterBean = ParameterBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParameterBean((com.ixvanor.seeeasyf.bean.GB28181ParameterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParameterBean(com.ixvanor.seeeasyf.bean.GB28181ParameterBean ParameterBean, int fieldId) {
        // Field id 0 marks the whole bean (0x1), which every mask includes. Ids 123, 122 and 124
        // mark only 0x2, 0x4 or 0x8, which refresh just the enable state, the address or the port.
        // Any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so notifications that arrive during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvanor.seeeasyf.bean.GB28181ParameterBean parameterBean = mParameterBean;
        java.lang.String parameterBeanGetMulticastAddr = null;
        java.lang.String parameterBeanMulticastPortString = null;
        int multicastAddressLyAndroidViewVISIBLEAndroidViewGONE = 0;
        int multicastPortLyAndroidViewVISIBLEAndroidViewGONE = 0;
        int parameterBeanMulticastEnable1 = 0;
        boolean parameterBeanMulticastEnable12 = false;
        android.graphics.drawable.Drawable rtmpEnableAndroidDrawableSwitchOpenRtmpEnableAndroidDrawableSwitchClose = null;
        java.lang.Integer parameterBeanMulticastPort = null;
        java.lang.Integer parameterBeanMulticastEnable = null;

        // 0x1f is any of the bits 0x1 to 0x10; if none of them is set, nothing is read from the
        // bean.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers the bean, the enable-only bit 0x2 and a full refresh; a port-only change
            // gives 0x8 & 0x13 = 0 and skips this block.
            if ((dirtyFlags & 0x13L) != 0) {

                // A null bean leaves the enable value null, which safeUnbox turns into 0; since 0
                // is not 1, both rows become GONE and switch_close is chosen.
                if (parameterBean != null) {
                    // read parameterBean.getMulticastEnable()
                    parameterBeanMulticastEnable = parameterBean.getMulticastEnable();
                }

                    // read ViewDataBinding.safeUnbox(parameterBean.getMulticastEnable())
                    parameterBeanMulticastEnable1 = ViewDataBinding.safeUnbox(parameterBeanMulticastEnable);
                    // read (ViewDataBinding.safeUnbox(parameterBean.getMulticastEnable())) == (1)
                    parameterBeanMulticastEnable12 = (parameterBeanMulticastEnable1) == (1);
                if((dirtyFlags & 0x13L) != 0) {
                    if(parameterBeanMulticastEnable12) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }


                    // read (ViewDataBinding.safeUnbox(parameterBean.getMulticastEnable())) == (1) ? View.VISIBLE : View.GONE
                    multicastAddressLyAndroidViewVISIBLEAndroidViewGONE = ((parameterBeanMulticastEnable12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (ViewDataBinding.safeUnbox(parameterBean.getMulticastEnable())) == (1) ? View.VISIBLE : View.GONE
                    multicastPortLyAndroidViewVISIBLEAndroidViewGONE = ((parameterBeanMulticastEnable12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read (ViewDataBinding.safeUnbox(parameterBean.getMulticastEnable())) == (1) ? @mipmap/switch_open : @mipmap/switch_close
                    rtmpEnableAndroidDrawableSwitchOpenRtmpEnableAndroidDrawableSwitchClose = getRoot().getContext().getDrawable((parameterBeanMulticastEnable12) ? R.mipmap.switch_open : R.mipmap.switch_close);
            }
            // 0x15 covers the bean, the address bit 0x4 and a full refresh; a null bean leaves the
            // address null for setText.
            if ((dirtyFlags & 0x15L) != 0) {
                if(parameterBean != null) {
                    // read parameterBean.getMulticastAddr()
                    parameterBeanGetMulticastAddr = parameterBean.getMulticastAddr();
                }
            }
            // A null bean or port unboxes to 0, so the port text shows "0" instead of being
            // cleared; a port of 554 gives "554".
            if ((dirtyFlags & 0x19L) != 0) {
                if(parameterBean != null) {
                    // read parameterBean.getMulticastPort()
                    parameterBeanMulticastPort = parameterBean.getMulticastPort();
                }


                    // read String.valueOf(ViewDataBinding.safeUnbox(parameterBean.getMulticastPort()))
                    parameterBeanMulticastPortString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(parameterBeanMulticastPort));
            }
        }
        // Each write below uses the same mask as the read above it, so a view is never overwritten
        // with the null or 0 defaults from a block that was skipped.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.multicastAddressView, parameterBeanGetMulticastAddr);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.multicastPortView, parameterBeanMulticastPortString);
        }
        // Both rows and the switch image depend on one comparison with 1, so they always change
        // together.
        if ((dirtyFlags & 0x13L) != 0) {

            this.multicastAddressLy.setVisibility(multicastAddressLyAndroidViewVISIBLEAndroidViewGONE);
            this.multicastPortLy.setVisibility(multicastPortLyAndroidViewVISIBLEAndroidViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rtmpEnable, rtmpEnableAndroidDrawableSwitchOpenRtmpEnableAndroidDrawableSwitchClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parameterBean
        flag 1 (0x2L): parameterBean.multicastEnable
        flag 2 (0x4L): parameterBean.multicastAddr
        flag 3 (0x8L): parameterBean.multicastPort
        flag 4 (0x10L): null
        flags 5-8 (0x20L, 0x40L, 0x80L, 0x100L): branches of (ViewDataBinding.safeUnbox(parameterBean.getMulticastEnable())) == (1)
    flag mapping end*/
}
