/*
 * Keeps the string inside the ObservableField sn and the EditText adddeviceLayoutProductKey in
 * step both ways. setSn registers the field under local id 0 and sets dirty bit 0x1, and later
 * changes to the field come back through onFieldChange and onChangeSn, which set the same bit.
 * executeBindings takes and clears the bits under the instance lock. It copies sn's value into the
 * EditText when 0x1 or 0x2 is set, and attaches the text watcher only for 0x2. The watcher's
 * listener writes typed text back with sn.set, closing the loop.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AddDeviceForSnLayoutBindingImpl extends AddDeviceForSnLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 7 of the bindings array are found by view id; slots 0 and 1 are not listed,
        // and the constructor clears the tags of the root and the EditText instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.adddevice_layout_product_icon, 3);
        sViewsWithIds.put(R.id.adddevice_layout_product_scan, 4);
        sViewsWithIds.put(R.id.adddevice_layout_line1, 5);
        sViewsWithIds.put(R.id.adddevice_layout_no_product_key_found, 6);
        sViewsWithIds.put(R.id.adddevice_layout_add_sure, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // runtime flags
    private long mDirtyFlags = -1L;

    public AddDeviceForSnLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddDeviceForSnLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single id 0 used for sn.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
        );
        this.adddeviceLayoutProductKey.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass both loads the text and attaches the watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only the 0x2 bit remains; executeBindings() treats it as both
            // "reload the text" and "attach the watcher".
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the id for sn and the same number setSn passes to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (58 == variableId) {
            setSn((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSn(@Nullable androidx.databinding.ObservableField<java.lang.String> Sn) {
        // Registering under id 0 is what routes later changes of this field to case 0 of
        // onFieldChange.
        updateRegistration(0, Sn);
        this.sn = Sn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSn(androidx.databinding.ObservableField<java.lang.String> Sn, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so a new value marks the text for refresh;
        // returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String snPojoGet = null;
        // Local copy so a concurrent setSn cannot swap the field midway through this pass.
        androidx.databinding.ObservableField<java.lang.String> sn = this.sn;

        // Example: after setSn alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the text
        // refreshes, while 0x1 & 0x2 is zero and the watcher is left as is; after invalidateAll
        // the flags are 0x2 and both run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (sn != null) {
                // read sn.get()
                snPojoGet = sn.get();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no field set the view gets null. The adapter skips a view whose text already
            // matches, so the echo of the listener's own sn.set does not rewrite the text being
            // typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adddeviceLayoutProductKey, snPojoGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.adddeviceLayoutProductKey, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, adddeviceLayoutProductKeyandroidTextAttrChanged);
        }
    }
    private InverseBindingListener adddeviceLayoutProductKeyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sn.get()
            //         is sn.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(adddeviceLayoutProductKey);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> sn = AddDeviceForSnLayoutBindingImpl.this.sn;
            // sn != null
            boolean snJavaLangObjectNull = false;

            // With no field set, typed text stays only in the view and nothing is written back.
            snJavaLangObjectNull = (sn) != (null);
            if (snJavaLangObjectNull) {
                sn.set((java.lang.String) callbackArg_0);
            }
        }
    };
}
