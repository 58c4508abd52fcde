/*
 * Concrete binding for the Wi-Fi distribution layout that finds its seven views once and has no
 * expressions to evaluate. The public constructor has mapBindings walk the root, placing each id
 * listed in sViewsWithIds at the index given there and the root at index 0. The private
 * constructor then casts those slots into the parent's fields. The dirty-flag methods only mark
 * and clear a single bit, so executeBindings updates no view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class AddDeviceWifiDistributionNetworkLayoutBindingImpl extends AddDeviceWifiDistributionNetworkLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes run 1 to 6 because slot 0 is kept for the root, which is why mapBindings is
        // given an array size of 7.
        sViewsWithIds.put(R.id.device_ap_layout_im, 1);
        sViewsWithIds.put(R.id.device_ap_layout_tv3, 2);
        sViewsWithIds.put(R.id.device_ap_layout_tv4, 3);
        sViewsWithIds.put(R.id.device_ap_layout_tv2, 4);
        sViewsWithIds.put(R.id.device_ap_layout_tv, 5);
        sViewsWithIds.put(R.id.device_ap_layout_title, 6);
    }

    public AddDeviceWifiDistributionNetworkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id device_ap_layout_tv lands in bindings[5], and the private
        // constructor passes it on as deviceApLayoutTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddDeviceWifiDistributionNetworkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the root's layout tag before setRootTag lets the root instead point back to
        // this binding.
        this.rood.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind, which for this layout only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // long value is seen whole and current.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
