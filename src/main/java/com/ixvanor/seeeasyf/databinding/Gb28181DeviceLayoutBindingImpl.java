/*
 * Concrete binding for the GB28181 device layout. It looks up 24 views by id into slots 1 to 24 of
 * a 25-slot array and passes them to the parent constructor in slot order. It also accepts one
 * variable, a GB28181ParameterBean. Dirty bit 0x1 marks a new bean and bit 0x2 marks a full
 * invalidation. Setting the bean notifies property listeners and schedules a rebind, and
 * executeBindings clears both bits. hasPendingBindings reports true while either bit is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class Gb28181DeviceLayoutBindingImpl extends Gb28181DeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.device_number_ly, 1);
        sViewsWithIds.put(R.id.device_number_text, 2);
        sViewsWithIds.put(R.id.edit_fl, 3);
        sViewsWithIds.put(R.id.heartbeat_period_im, 4);
        sViewsWithIds.put(R.id.heartbeat_period_ly, 5);
        sViewsWithIds.put(R.id.heartbeat_period_text, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.local_port_im, 8);
        sViewsWithIds.put(R.id.local_port_ly, 9);
        sViewsWithIds.put(R.id.local_port_text, 10);
        sViewsWithIds.put(R.id.number_heartbeat_timeouts_im, 11);
        sViewsWithIds.put(R.id.number_heartbeat_timeouts_ly, 12);
        sViewsWithIds.put(R.id.number_heartbeat_timeouts_text, 13);
        sViewsWithIds.put(R.id.online_status_ly, 14);
        sViewsWithIds.put(R.id.registration_validity_period_im, 15);
        sViewsWithIds.put(R.id.registration_validity_period_ly, 16);
        sViewsWithIds.put(R.id.registration_validity_period_text, 17);
        sViewsWithIds.put(R.id.signaling_transmission_mode_eidt, 18);
        sViewsWithIds.put(R.id.signaling_transmission_mode_ly, 19);
        sViewsWithIds.put(R.id.stream_type_eidt, 20);
        sViewsWithIds.put(R.id.stream_type_ly, 21);
        sViewsWithIds.put(R.id.streaming_mode_eidt, 22);
        sViewsWithIds.put(R.id.streaming_mode_ly, 23);
        sViewsWithIds.put(R.id.title, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Gb28181DeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array order set by sViewsWithIds must match the parameter order of the parent
        // constructor, or the casts below fail or views land in the wrong fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private Gb28181DeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order 1 to 24; each type must match the view the layout declares
        // under that id, otherwise a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2L, the full-invalidation bit, and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 so it stays distinct from bit 0x1, which setParameterBean sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if either the bean bit or the invalidation bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.parameterBean is accepted; the cast throws ClassCastException if the value is
        // not a GB28181ParameterBean, and null passes the cast.
        if (BR.parameterBean == variableId) {
            setParameterBean((com.ixvanor.seeeasyf.bean.GB28181ParameterBean) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setParameterBean(@Nullable com.ixvanor.seeeasyf.bean.GB28181ParameterBean ParameterBean) {
        // Stores the bean first and only then sets bit 0x1, so a rebind started by the flag
        // already sees the new value.
        this.mParameterBean = ParameterBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that parameterBean changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.parameterBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no bean fields are observed, so changes inside the bean do
        // not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets both flag bits; the stored bean is not read here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
