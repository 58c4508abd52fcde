/*
 * Keeps the two EditTexts of the set-wifi-info layout in step with the name and password
 * ObservableFields, in both directions. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values into the views. Text the user types travels back
 * through two InverseBindingListeners, which write the current text into whichever field is set.
 * Bit 0x1 tracks password, 0x2 tracks name, and 0x4 is a full refresh that also installs the text
 * watchers.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentAddDeviceSetWifiInfoLayoutBindingImpl extends FragmentAddDeviceSetWifiInfoLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the bindings array. Slots 0 to 2 (the root
        // and the two EditTexts) are located by binding tags instead, so they are absent here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_wifi_name_im, 3);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_wifi_password_im, 4);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_im1, 5);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_tv1, 6);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_check_wifi, 7);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_tv2, 8);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_no_find, 9);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_next, 10);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_line2, 11);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_line3, 12);
        sViewsWithIds.put(com.ml.yunmonitord.R.id.add_device_set_wifi_layout_title, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener addDeviceSetWifiLayoutWifiNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into name
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiName);
            // mName is read when the callback fires, so after setName(null) typed text is read but
            // discarded.
            ObservableField<String> name = mName;
            if (name != null) {
                name.set(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into password
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiPassword);
            // mPassword is read when the callback fires, so with no password field set the edit is
            // dropped.
            ObservableField<String> password = mPassword;
            if (password != null) {
                password.set(callbackArg_0);
            }
        }
    };

    public FragmentAddDeviceSetWifiInfoLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0, the two EditTexts at 1 and 2, and the eleven
        // id-mapped views at 3 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeviceSetWifiInfoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable local fields: id 0 for password and id 1 for name,
        // matching updateRegistration and onFieldChange. Slot 1 becomes the name EditText and slot
        // 2 the password one.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tags once these views have been located.
        this.addDeviceSetWifiLayoutWifiName.setTag(null);
        this.addDeviceSetWifiLayoutWifiPassword.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on the same view return this instance.
        setRootTag(root);
        // Comes last so the first bind pass covers everything, including installing the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every branch of
                // executeBindings: both masks 0x5 and 0x6 contain it.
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
        // Id 10 goes to setPassword and id 90 to setName, the same ids these setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value that
        // is not an ObservableField fails the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setPassword((ObservableField<String>) variable);
        }
        else if (90 == variableId) {
            setName((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable ObservableField<String> Password) {
        // Moves the change listener from the previous password field to the new one under local
        // field id 0, so edits to a replaced field stop marking this binding dirty.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable ObservableField<String> Name) {
        updateRegistration(1, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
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
        // Only fieldId 0 marks password dirty; any other id returns false and leaves the flags
        // untouched, and onChangeName follows the same rule for name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and zeroing under the lock means a change that arrives while the views are
            // being updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passwordGet = null;
        ObservableField<String> viewModelPassword = mPassword;
        java.lang.String nameGet = null;
        ObservableField<String> viewModelName = mName;

        // Example: after setName only bit 0x2 is set. Then 0x6 matches and the name text is
        // pushed, while 0x5 and 0x4 do not match, so the password text and the watchers are left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // read password
            if (viewModelPassword != null) {
                // read password.get()
                passwordGet = viewModelPassword.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read name
            if (viewModelName != null) {
                // read name.get()
                nameGet = viewModelName.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiName, nameGet);
        }
        // The watchers are installed only when bit 0x4 is set, as it is after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addDeviceSetWifiLayoutWifiNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null password field gives a null passwordGet, which is passed to setText as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiPassword, passwordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
