/*
 * Fills the item views from its two variables: the bean's nickname goes into a TextView, and the
 * selected flag into an ImageView's selected state. Each variable has its own dirty bit, and a
 * third bit forces everything. executeBindings updates only the views whose bits are set. The
 * select field is registered as observable slot 0, so changing it inside the field also triggers a
 * rebind. The bean is not registered, so it refreshes only through setBean.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;

public class VirtuaDeviceAddItemLayoutBindingImpl extends VirtuaDeviceAddItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public VirtuaDeviceAddItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A three-slot array holds the root at 0, the TextView at 1 and the ImageView at 2. With a
        // null id map, mapBindings finds them by their binding tags only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VirtuaDeviceAddItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the select field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) in this block clears the binding tag mapBindings used to find that
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the bean, 0x2 marks select, and 0x4 means rebind everything.
                // Setting only 0x4 still reaches both views, because each mask below includes it.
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
        // Routes the variable by id. An unknown id returns false, and a value of the wrong type
        // fails its cast.
        if (BR.bean == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable);
        }
        else if (BR.select == variableId) {
            setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean) {
        // The bean is stored without updateRegistration, so only its own dirty bit records the
        // change.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
        // Registers the new field on slot 0 and drops the listener on the previous one, so a set()
        // on the new field reaches onChangeSelect.
        updateRegistration(0, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        // ObservableField.set notifies with BR._all, so that id alone marks select dirty. Any
        // other id returns false.
        if (fieldId == BR._all) {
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
            // Snapshot and clear under the lock, so a change arriving during binding raises new
            // bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvanor.seeeasyf.bean.DeviceInfoBean bean = this.mBean;
        com.ixvanor.seeeasyf.bean.DeviceInfoBean beanGet = bean;
        androidx.databinding.ObservableField<java.lang.Boolean> select = this.mSelect;
        java.lang.Boolean selectGet = null;
        // Reads the field only when the select bit or the full bit is set, which avoids a get()
        // after a bean-only change.
        if ((dirtyFlags & 0x6L) != 0) {
            if (select != null) {
                selectGet = select.get();
            }
        }
        // Mask 0x5 is the bean bit plus the full bit. After setBean, flags 0x1 refresh the
        // nickname but fail mask 0x6, so the image is left alone. A null bean writes null text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(beanGet != null ? beanGet.getDeviceNickName() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null field, or a field holding null, into false, so the image
            // shows as not selected.
            this.mboundView2.setSelected(ViewDataBinding.safeUnbox(selectGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
