/*
 * Binds a two-server settings layout: five text rows show the code, zone, IP, port and password of
 * either the first or the second entry in a GB28181ParameterBean, and an observable integer picks
 * which entry. setNumber and setParameterBean store the inputs, register a change listener in
 * slots 0 and 1 and set dirty bits 0x1 and 0x2, while invalidateAll sets 0x4. onFieldChange turns
 * later change notifications into the same bits. executeBindings takes and clears the bits under
 * the lock, then rewrites all five texts if any bit was set.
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

public class SipLayoutBindingImpl extends SipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its index in the array that mapBindings fills. Indices 0, 3, 5,
     * 7, 9 and 11 are not in this map: they are the root and the five text views bound below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sip_server_no_ly, 2);
        sViewsWithIds.put(R.id.sip_server_domain_ly, 4);
        sViewsWithIds.put(R.id.sip_server_ip_ly, 6);
        sViewsWithIds.put(R.id.sip_server_port_ly, 8);
        sViewsWithIds.put(R.id.login_password_ly, 10);
        sViewsWithIds.put(R.id.client_ly, 12);
        sViewsWithIds.put(R.id.edit_fl, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;

    public SipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 14 views, indices 0 to
        // 13, which the private constructor then casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to keep two observable listener slots, which
        // updateRegistration uses with ids 0 (number) and 1 (parameterBean). The views with ids,
        // at indices 1, 2, 4, 6, 8, 10, 12 and 13, become the superclass's fields in that order.
        super(bindingComponent, root, 2
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that located this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // setRootTag records this binding on the root so a later lookup on the same view finds
        // this object. invalidateAll then queues the first pass that fills the five texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for a full refresh and falls inside the 0x7 mask tested in
                // executeBindings, so the next pass rewrites every text even if neither variable
                // has been set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three bits is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than number and parameterBean, so the caller can tell the
        // variable is not part of this layout. A value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.number == variableId) {
            setNumber((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.parameterBean == variableId) {
            setParameterBean((com.ixvanor.seeeasyf.bean.GB28181ParameterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNumber(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Number) {
        // updateRegistration moves slot 0's listener from the previous field to this one, or drops
        // it when Number is null. After that, only set calls on the current field reach
        // onFieldChange.
        updateRegistration(0, Number);
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }
    public void setParameterBean(@Nullable com.ixvanor.seeeasyf.bean.GB28181ParameterBean ParameterBean) {
        // Follows the same pattern as setNumber, using listener slot 1 and dirty bit 0x2.
        updateRegistration(1, ParameterBean);
        this.mParameterBean = ParameterBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parameterBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeParameterBean((com.ixvanor.seeeasyf.bean.GB28181ParameterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumber(androidx.databinding.ObservableField<java.lang.Integer> Number, int fieldId) {
        // ObservableField reports its own set calls with BR._all, so this is the path taken when
        // the number's value changes. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParameterBean(com.ixvanor.seeeasyf.bean.GB28181ParameterBean ParameterBean, int fieldId) {
        // Any notification from the bean marks bit 0x2, whatever property id it carries, because
        // every row reads fields of the bean.
        if (true) {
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
            // The flags are copied and then zeroed under the lock. A change that arrives while the
            // texts are being set therefore raises a fresh bit and triggers a fresh pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each of the three bits triggers the same full rewrite. For example, after setNumber only
        // 0x1 is set, and 0x1 & 0x7 = 1, so all five rows are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null number field or null value unboxes to 0 and selects the first entry
            // (sIP1Code). Any other value, such as 1 or 5, selects the second entry (sIP2Code).
            // With no bean, the row gets null text.
            this.mboundView3.setText(this.mParameterBean == null ? null : String.valueOf(ViewDataBinding.safeUnbox(this.mNumber != null ? this.mNumber.get() : null) == 0 ? this.mParameterBean.sIP1Code : this.mParameterBean.sIP2Code));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView5.setText(this.mParameterBean == null ? null : String.valueOf(ViewDataBinding.safeUnbox(this.mNumber != null ? this.mNumber.get() : null) == 0 ? this.mParameterBean.sIP1Zone : this.mParameterBean.sIP2Zone));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView7.setText(this.mParameterBean == null ? null : String.valueOf(ViewDataBinding.safeUnbox(this.mNumber != null ? this.mNumber.get() : null) == 0 ? this.mParameterBean.sip1ip : this.mParameterBean.sip2ip));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView9.setText(this.mParameterBean == null ? null : String.valueOf(ViewDataBinding.safeUnbox(this.mNumber != null ? this.mNumber.get() : null) == 0 ? this.mParameterBean.sIP1Port : this.mParameterBean.sIP2Port));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView11.setText(this.mParameterBean == null ? null : String.valueOf(ViewDataBinding.safeUnbox(this.mNumber != null ? this.mNumber.get() : null) == 0 ? this.mParameterBean.sIP1Password : this.mParameterBean.sIP2Password));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
