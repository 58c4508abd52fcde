/*
 * Two-way binding between the sn ObservableField and the text of adddeviceLayoutProductKey. setSn
 * registers sn in local field slot 0 and raises flag 0x1, and each later sn.set comes back through
 * onFieldChange and onChangeSn, which raise the same flag. executeBindings copies sn's value into
 * the EditText. On a full invalidation (flag 0x2) it also installs a text watcher whose listener
 * copies typed text back into sn. Flags are read and cleared under the instance lock, so a change
 * that arrives during a pass leaves the binding dirty for the next one.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class AddDeviceForSnLayoutBindingImpl extends AddDeviceForSnLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The EditText is not listed; it reaches slot 1 through its binding tag, which is why the
        // constructor clears that tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.adddevice_layout_product_icon, 3);
        sViewsWithIds.put(R.id.adddevice_layout_product_scan, 4);
        sViewsWithIds.put(R.id.adddevice_layout_line1, 5);
        sViewsWithIds.put(R.id.adddevice_layout_no_product_key_found, 6);
        sViewsWithIds.put(R.id.adddevice_layout_add_sure, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // writes the edited text back into sn
    private InverseBindingListener adddeviceLayoutProductKeyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text as a String each time the watcher reports an edit.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(adddeviceLayoutProductKey);
            boolean snJavaLangObjectNull = false;
            androidx.databinding.ObservableField sn = mSn;

            snJavaLangObjectNull = (sn) != (null);
            // If no sn is set, typed text is dropped instead of stored.
            if (snJavaLangObjectNull) {
                sn.set(callbackArg_0);
            }
        }
    };

    public AddDeviceForSnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the EditText and the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: sn in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
            );
        this.adddeviceLayoutProductKey.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. The next pass rewrites the text and reinstalls the watcher,
                // because the 0x3 mask below also covers 0x2.
                mDirtyFlags = 0x2L;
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
        // Id 201 is the one routed to setSn and also the one setSn announces; any other id is
        // reported as not set.
        if (201 == variableId) {
            setSn((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSn(@Nullable androidx.databinding.ObservableField<java.lang.String> Sn) {
        // Replaces any earlier registration in slot 0, so only the current sn notifies this
        // binding; a null sn just removes it.
        updateRegistration(0, Sn);
        this.mSn = Sn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding learn that sn was replaced.
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field.
                return onChangeSn((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSn(androidx.databinding.ObservableField<java.lang.String> Sn, int fieldId) {
        // ObservableField.set reports field id 0, so each new value marks sn dirty; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears inside the lock, so anything that dirties the binding
            // during the pass sets bits on the fresh value and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sNGet = null;
        androidx.databinding.ObservableField sn = mSn;

        // 0x3 covers sn replaced or changed (0x1) and full invalidation (0x2). After the
        // constructor the flags are 0x2, so the first pass writes the text; a later sn.set gives
        // 0x1, which writes the text but skips the watcher.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null sn leaves sNGet null, and setText receives that null.
                if (sn != null) {
                    // read sn.get()
                    sNGet = (java.lang.String) sn.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adddeviceLayoutProductKey, sNGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation, so the watcher and its inverse listener are
            // attached once per invalidation, not on every value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.adddeviceLayoutProductKey, null, null, null, adddeviceLayoutProductKeyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sn
        flag 1 (0x2L): null
    flag mapping end*/
}
