/*
 * Links two ObservableField<String> values to the Wi-Fi name and password EditTexts in both
 * directions. The setters register each observable in a slot, 0 for name and 1 for password, and
 * set a dirty bit. A change to an observable reaches onFieldChange, which sets the same bit, and
 * executeBindings then copies the current values into the EditTexts. Typing flows the other way
 * through two InverseBindingListeners, which write the text back into whichever observable is set.
 * Bits 0x1 and 0x2 track name and password, and 0x4 marks a full rebind, the only case that
 * installs the text watchers.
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

public class AddDeviceForSetWifiInfoLayoutBindingImpl extends AddDeviceForSetWifiInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 9 must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_title, 1);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_tv2, 2);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_name, 3);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_name_im, 4);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_password, 5);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_password_im, 6);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_check_wifi, 7);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_no_find, 8);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_next, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse binding: text typed into addDeviceSetWifiLayoutWifiName goes back into Name
    private androidx.databinding.InverseBindingListener nameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String and pushes it into mName. If no name observable
            // is set, the typed text stays only in the view.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiName);
            androidx.databinding.ObservableField<java.lang.String> name = mName;
            if (name != null) {
                // Setting the observable fires its change callback. That marks bit 0x1, and the
                // next pass writes this same text back to the field.
                name.set(callbackArg_0);
            }
        }
    };
    // Inverse binding: text typed into addDeviceSetWifiLayoutWifiPassword goes back into Password
    private androidx.databinding.InverseBindingListener passwordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for the password: the typed text reaches mPassword only when mPassword is
            // non-null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiPassword);
            androidx.databinding.ObservableField<java.lang.String> password = mPassword;
            if (password != null) {
                password.set(callbackArg_0);
            }
        }
    };

    public AddDeviceForSetWifiInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids, with highest index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSetWifiInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots 0 and 1 that setName and
        // setPassword register into.
        super(bindingComponent, root, 2
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the initial all-ones flags to 0x4, so the first pass writes both fields and
        // installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both text masks, 0x5 and 0x6, and the watcher check, so one pass
                // refreshes everything.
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
        // Dispatches by BR id. Any other id returns false, which tells the caller this layout has
        // no such variable.
        if (BR.name == variableId) {
            setName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.password == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable androidx.databinding.ObservableField<java.lang.String> Name) {
        // Moves the slot-0 listener from the previous observable to the new one, so later changes
        // to it mark the name dirty. A null argument just removes the listener.
        updateRegistration(0, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the name variable itself was replaced, then
        // schedules a pass.
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for name and 1 for password.
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        // Only a whole-object change, BR._all as raised by ObservableField.set, marks the name
        // dirty. The true result asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // Same rule for the password: only BR._all sets bit 0x2 and requests a rebind.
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
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> name = this.mName;
        java.lang.String nameGet = null;
        // Example: after setName alone, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the name is
        // read and written. 0x1 & 0x6 is 0, so the password is left alone. 0x1 & 0x4 is 0, so no
        // watchers are reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null observable leaves nameGet null, so the EditText is given null text.
            if (name != null) {
                nameGet = name.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> password = this.mPassword;
        java.lang.String passwordGet = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (password != null) {
                passwordGet = password.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiName, nameGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiPassword, passwordGet);
        }
        // Watchers are installed only when bit 0x4 is set, that is after invalidateAll. Later
        // passes refresh only the text.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameAttrChanged);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Same for the password field, with passwordAttrChanged as the target of each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
