/*
 * Binds a user name field, a password field and a show/hide image to three observable fields, in
 * both directions. Each setter registers its field in a local slot (0 for the show-password flag,
 * 1 for the user name, 2 for the password) and sets a matching bit in mDirtyFlags. A set call on a
 * registered field reaches onFieldChange and sets the same bit. executeBindings then takes and
 * clears the flags and updates only the views whose bits are set. Typing flows the other way: the
 * text watchers attached during a full bind call the two InverseBindingListeners, which write the
 * view text back into the current fields.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class SearchEditPasswordLayoutBindingImpl extends SearchEditPasswordLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions are found by id and placed in slots 4 to 8 of the bindings
        // array. Slot 0 holds the root, and slots 1 to 3 hold the user name, password and toggle
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.sure, 7);
        sViewsWithIds.put(R.id.cancle, 8);
    }

    /**
     * Called by the password text watcher on each edit. It stores the current text in
     * passwordValue, and the text stays only in the view when no field is set. Setting the field
     * makes onChangePassword schedule a rebind that writes the same text back. The text adapter
     * leaves a view unchanged when its text already matches, so this does not loop.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the observed password field
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = passwordValue;
            if (viewModelPassword != null) {
                viewModelPassword.set(callbackArg_0);
            }
        }
    };
    /**
     * Writes user name edits back into userNameValue in the same way, and is skipped when that
     * field is null.
     */
    private InverseBindingListener userNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the observed user name field
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userName);
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = userNameValue;
            if (viewModelUserName != null) {
                viewModelUserName.set(callbackArg_0);
            }
        }
    };

    /**
     * Holds the pending-update bits: 0x1 for the show-password flag, 0x2 for the user name, 0x4
     * for the password and 0x8 for a full rebind. Starting at -1 keeps hasPendingBindings true
     * before the first bind. Every access holds this object's lock, because setters, field
     * callbacks and executeBindings all change it.
     */
    private long mDirtyFlags = -1L;

    public SearchEditPasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 9-slot array: the root in slot 0, the three bound
        // views in slots 1 to 3, and the id-mapped views in slots 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchEditPasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the registration slots 0 to 2 that the setters pass to updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the markers that mapBindings matched on the bound views. setRootTag then stores
        // this binding on the root view.
        this.password.setTag(null);
        this.root.setTag(null);
        this.showHidePassword.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Sets only the 0x8 bit, so the first pass both fills every view and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, because 0x8 falls inside every mask
                // that executeBindings tests (0x9, 0xa, 0xc and 0x8).
                mDirtyFlags = 0x8L;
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
        // Routes a variable id to its setter, and returns false for any id other than 187, 252 or
        // 141. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (252 == variableId) {
            setUserName((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        // Moves the change listener for slot 0 from any earlier field to this one, or drops it for
        // null, so later set calls on the field reach onFieldChange.
        updateRegistration(0, ShowPassword);
        this.showPasswordState = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings to apply the new bit.
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable androidx.databinding.ObservableField<java.lang.String> UserName) {
        // Uses slot 1 and bit 0x2 in the same pattern as setShowPassword.
        updateRegistration(1, UserName);
        this.userNameValue = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        // Uses slot 2 and bit 0x4 in the same pattern.
        updateRegistration(2, Password);
        this.passwordValue = Password;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, and unknown slots report
        // no change. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends, and any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> UserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during the pass
        // then sets fresh bits and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so a setter that runs mid-pass cannot mix old and new
        // fields.
        androidx.databinding.ObservableField<java.lang.Boolean> showPasswordState = this.showPasswordState;
        androidx.databinding.ObservableField<java.lang.String> userNameValue = this.userNameValue;
        boolean passwordLLTwoPasswordLengthLtOneSte = false;
        androidx.databinding.ObservableField<java.lang.String> passwordValue = this.passwordValue;
        java.lang.String userNameValueGet = null;
        java.lang.Boolean showPasswordShowPasswordGet = null;
        java.lang.String passwordValueGet = null;
        boolean showPasswordShowPasswordGet1 = false;
        int showPasswordImagesShowPasswordBooleanTrueShowPasswordShow = 0;
        int passwordLLTwoPasswordLengthLtOneSteVISIBLEGONE = 0;

        // The 0x9 mask covers the show-password bit or a full rebind. A null field or a null value
        // unboxes to false and selects R.mipmap.hide_password, while true selects
        // R.mipmap.show_password.
        if ((dirtyFlags & 0x9L) != 0) {


                    showPasswordShowPasswordGet = null;
                    if (showPasswordState != null) {
                        showPasswordShowPasswordGet = showPasswordState.get();
                    }
                    showPasswordShowPasswordGet1 = androidx.databinding.ViewDataBinding.safeUnbox(showPasswordShowPasswordGet);
                if((dirtyFlags & 0x9L) != 0) {
                    if(showPasswordShowPasswordGet1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    showPasswordImagesShowPasswordBooleanTrueShowPasswordShow = ((showPasswordShowPasswordGet1) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        // The 0xa mask covers the user name bit or a full rebind. A null field leaves the text
        // null.
        if ((dirtyFlags & 0xaL) != 0) {



                    userNameValueGet = null;
                    if (userNameValue != null) {
                        userNameValueGet = userNameValue.get();
                    }
        }
        // The 0xc mask covers the password bit or a full rebind. The text and the toggle
        // visibility both come from this one read.
        if ((dirtyFlags & 0xcL) != 0) {



                    passwordValueGet = null;
                    if (passwordValue != null) {
                        passwordValueGet = passwordValue.get();
                    }

                    passwordLLTwoPasswordLengthLtOneSte = com.ixvanor.seeeasyf.util.Utils.textIsEmpty(passwordValueGet);
                if((dirtyFlags & 0xcL) != 0) {
                    if(passwordLLTwoPasswordLengthLtOneSte) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // The show/hide toggle is hidden while the password is empty
            if (passwordLLTwoPasswordLengthLtOneSte) {
                    passwordLLTwoPasswordLengthLtOneSteVISIBLEGONE = android.view.View.GONE;
            } else {
                    passwordLLTwoPasswordLengthLtOneSteVISIBLEGONE = android.view.View.VISIBLE;
            }
        }
        // Applies the password text and the toggle visibility under the same mask that computed
        // them, so neither receives an unset default.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, passwordValueGet);
            this.showHidePassword.setVisibility(passwordLLTwoPasswordLengthLtOneSteVISIBLEGONE);
        }
        // Watchers are attached only on passes that include 0x8, such as the first pass after
        // construction. Setting a field alone never reattaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The resource id is computed under the same 0x9 mask, so the default 0 is never
            // applied.
            this.showHidePassword.setImageResource(showPasswordImagesShowPasswordBooleanTrueShowPasswordShow);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Shows the user name read above, which is null when no field is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameValueGet);
        }
    }
}
