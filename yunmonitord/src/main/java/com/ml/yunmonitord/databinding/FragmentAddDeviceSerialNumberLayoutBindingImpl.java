/*
 * Keeps the product-key EditText and the sn field in step in both directions. executeBindings
 * writes sn's value into the EditText. On the first pass, or after invalidateAll, it also installs
 * a text watcher whose listener writes edited text back into sn. A one-slot registration routes
 * sn's change callbacks to onChangeSn, which marks bit 0 of the dirty mask. Bit 1 means invalidate
 * all, and it is the only bit that installs the watcher.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentAddDeviceSerialNumberLayoutBindingImpl extends FragmentAddDeviceSerialNumberLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have only an id take indices 2 to 7. The EditText at index 1 and the root at
        // index 0 are found by their tags.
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
    private final android.support.constraint.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener adddeviceLayoutProductKeyandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it into whichever field mSn holds at that
        // moment. If no field is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of Sn.get()
            //         is Sn.set((java.lang.String) callbackArg_0)
            // parameter callbackArg_0
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(adddeviceLayoutProductKey);
            // localize variables for thread safety
            // Sn
            ObservableField<java.lang.String> sn = mSn;

            // Sn != null
            if (sn != null) {
                // This set fires onChangeSn, which schedules a rebind that writes the same string
                // back. TextViewBindingAdapter.setText leaves the view unchanged when the text is
                // equal, so this does not loop.
                sn.set(callbackArg0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Sn
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public FragmentAddDeviceSerialNumberLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, for indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeviceSerialNumberLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            );
        // The tag was used to find this view, so it is cleared once it has been read.
        this.adddeviceLayoutProductKey.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so the text is refreshed. It is also the only
                // bit that installs the text watcher.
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
        // Any other id leaves variableSet false and returns false.
        if (48 == variableId) {
            setSn((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSn(@Nullable ObservableField<String> Sn) {
        // Registers sn in slot 0, so its set() calls reach onFieldChange. Passing null removes the
        // listener from the old field.
        updateRegistration(0, Sn);
        this.mSn = Sn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSn((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSn(ObservableField<String> Sn, int fieldId) {
        // ObservableField signals a value change with field id 0, and only that id marks the text
        // dirty.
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
        // The mask is copied and cleared under the lock, so a change made while binding runs is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String snGet = null;
        ObservableField<java.lang.String> sn = mSn;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null field or a null value leaves snGet null, and the EditText is then set to
                // null text.
                if (sn != null) {
                    // read Sn.get()
                    snGet = sn.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.adddeviceLayoutProductKey, snGet);
        }
        // Only bit 0x2 adds the watcher, so it is installed on the first pass and after
        // invalidateAll, not on each change to sn.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is supplied. The before, on and after callbacks are null,
            // so the watcher just forwards edits to sn.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.adddeviceLayoutProductKey, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, adddeviceLayoutProductKeyandroidTextAttrChanged);
        }
    }
}
