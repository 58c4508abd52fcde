/*
 * Ties a Wi-Fi setup screen's two EditText views to two ObservableField<String> values, name and
 * password, in both directions. The setters and onFieldChange set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits and pushes only the affected text
 * into its view. The two inverse listeners carry typing back the other way, writing each
 * EditText's text into its field. Typed text is kept only while the matching field has been set
 * through setName, setPassword or setVariable.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public class BluetoothSetWifiLayoutBindingImpl extends BluetoothSetWifiLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_name_im, 3);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_password_im, 4);
        sViewsWithIds.put(R.id.wifi, 5);
        sViewsWithIds.put(R.id.cl1, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_next, 8);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_line2, 9);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_line3, 10);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_title, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener addDeviceSetWifiLayoutWifiNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the name EditText changes and copies its text into name. The set() marks bit
        // 0x2 through onChangeName. The rebind that follows calls setText with the same string,
        // and the adapter leaves the view alone when the text is unchanged, so this does not loop.
        @Override
        public void onChange() {
            // Writes the edited text back into the name field
            String nameCompGet = TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiName);
            ObservableField<String> nameComp = name;
            // With no name field set, the edit is simply not stored.
            if (nameComp != null) {
                // model setter
                nameComp.set(nameCompGet);
            }
        }
    };
    /**
     * Works like the name listener, but for the password EditText and field; its set() marks bit
     * 0x1.
     */
    private InverseBindingListener addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the password field
            String passwordCompGet = TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiPassword);
            ObservableField<String> passwordComp = password;
            if (passwordComp != null) {
                // model setter
                passwordComp.set(passwordCompGet);
            }
        }
    };

    /**
     * mapBindings fills a 12-slot array: slot 0 is the root, 1 the name EditText, 2 the password
     * EditText, and 3 to 11 come from sViewsWithIds.
     */
    public BluetoothSetWifiLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BluetoothSetWifiLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for password and slot 1 for name,
        // matching the updateRegistration calls. Each cast must fit the view in that slot.
        super(bindingComponent, root, 2
            , (View) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[8]
            , (TitleViewForStandard) bindings[11]
            , (EditText) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[5]
            );
        this.addDeviceSetWifiLayoutWifiName.setTag(null);
        this.addDeviceSetWifiLayoutWifiPassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit. Every mask in executeBindings (0x5, 0x6, 0x4) includes
                // it, so one invalidate refreshes both texts and attaches the watchers.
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

    /**
     * Routes by variable id: 141 goes to setPassword and 125 to setName. Any other id returns
     * false and changes nothing. The cast is unchecked, so a value that is not an ObservableField
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (141 == variableId) {
            setPassword((ObservableField<String>) variable);
        }
        else if (125 == variableId) {
            setName((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassword(@Nullable ObservableField<String> Password) {
        // The new field is registered in observer slot 0 before it is stored, so its later set()
        // calls reach onFieldChange as local id 0. notifyPropertyChanged and requestRebind then
        // schedule the refresh.
        updateRegistration(0, Password);
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setName(@Nullable ObservableField<String> Name) {
        updateRegistration(1, Name);
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(ObservableField<String> Password, int fieldId) {
        // ObservableField.set reports BR._all, so each set marks bit 0x1 and returns true to
        // request a rebind. Other property ids return false.
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == com.ixvanor.seeeasyf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock. A change that arrives while the views update
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String passwordGet = null;
        String nameGet = null;
        ObservableField<String> password = this.password;
        ObservableField<String> name = this.name;

        // 0x5 is the password bit or the full bit. Example: after setName alone the flags are 0x2.
        // 0x2 & 0x5 = 0, so the password is neither read nor written, while 0x2 & 0x6 = 0x2
        // refreshes the name text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (password != null) {
                    // read Password.get()
                    passwordGet = password.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (name != null) {
                    // read Name.get()
                    nameGet = name.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiName, nameGet);
        }
        // Watchers are hooked only on a full bind, not on each field change. The three null
        // callbacks leave the inverse listener as the only hook.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addDeviceSetWifiLayoutWifiNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiPassword, passwordGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
