/*
 * Binds the change-password screen's views to six observable fields: the verification code, two
 * passwords, two show-password flags and the account. Each setter registers the field in its own
 * slot and sets a matching dirty bit. A change in a registered field arrives through onFieldChange
 * and sets the same bit. executeBindings then refreshes only the views whose bits are set:
 * EditText text, eye-icon images and visibility, and the hint text. Three inverse listeners copy
 * what the user types back into the password and verification fields. Bit 0x40 marks a full
 * rebind, which is the only time the text watchers are attached.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * The superclass constructor receives views in a fixed parameter order, and the index picked for
 * each argument below must match that order or the casts fail.
 */
public class ChangePasswordLayoutBindingImpl extends ChangePasswordLayoutBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots 7 to 18; those views are found by id, while slots 0 to
     * 6 are found by layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.cl, 8);
        sViewsWithIds.put(R.id.account_cl, 9);
        sViewsWithIds.put(R.id.account, 10);
        sViewsWithIds.put(R.id.verification_code_cl, 11);
        sViewsWithIds.put(R.id.get_verification_code, 12);
        sViewsWithIds.put(R.id.gl, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.tv4, 15);
        sViewsWithIds.put(R.id.tv5, 16);
        sViewsWithIds.put(R.id.complete, 17);
        sViewsWithIds.put(R.id.fl, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView hintText;

    /**
     * mapBindings walks the view tree under root and fills a 19-entry array, one entry per slot 0
     * to 18, which the private constructor then unpacks.
     */
    public ChangePasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots are reserved, matching the updateRegistration indices 0 to 5
        // used by the setters.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Clears the tags that mapBindings used to locate slots 0 to 6, freeing those view tags.
        this.loginPassword.setTag(null);
        this.loginPassword2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.showHidePassword.setTag(null);
        this.showHidePassword2.setTag(null);
        this.verificationCode.setTag(null);
        // Attaches this binding to the root view so later lookups on that view can return it.
        setRootTag(root);
        // Sets bit 0x40 so the first executeBindings runs every section and installs the text
        // watchers.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 instead of OR-ing it in. Every section mask in executeBindings
     * includes 0x40, so this alone forces a complete refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, because the layout has no child bindings.
     */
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
     * Dispatches a variable id to its setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (253 == variableId) {
            setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (188 == variableId) {
            setShowPassword2((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (18 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (142 == variableId) {
            setPassword2((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the change listener from the previous field to the new one.
     * The reference is stored and bit 0x1 is set before requestRebind, so the scheduled
     * executeBindings reads the new field. Passing null unregisters, and the verification EditText
     * is then given null text.
     */
    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        updateRegistration(0, Verification);
        this.verificationValue = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    /**
     * Slot 1 and bit 0x2. This drives both loginPassword's text and the visibility of
     * showHidePassword.
     */
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(1, Password);
        this.passwordValue = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Slot 2 and bit 0x4. This drives the showHidePassword2 icon.
     */
    @Override
    public void setShowPassword2(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword2) {
        updateRegistration(2, ShowPassword2);
        this.showPassword2Value = ShowPassword2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    /**
     * Slot 3 and bit 0x8. This drives the showHidePassword icon.
     */
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(3, ShowPassword);
        this.showPasswordValue = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * Slot 4 and bit 0x10. This drives the hintText text.
     */
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(4, Account);
        this.accountValue = Account;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Slot 5 and bit 0x20. This drives loginPassword2's text and the visibility of
     * showHidePassword2.
     */
    @Override
    public void setPassword2(@Nullable androidx.databinding.ObservableField<java.lang.String> Password2) {
        updateRegistration(5, Password2);
        this.password2Value = Password2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so each case must stay aligned with
     * its setter. Returning true makes the framework schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowPassword2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports a change with field id 0. Any other id is ignored and does not
     * cause a rebind.
     */
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword2(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword2(androidx.databinding.ObservableField<java.lang.String> Password2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A field that changes while views are being
     * updated sets fresh bits, and those bits are handled in the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so a setter running concurrently cannot swap a
        // reference halfway through this pass.
        androidx.databinding.ObservableField<java.lang.String> verificationValue = this.verificationValue;
        androidx.databinding.ObservableField<java.lang.String> passwordValue = this.passwordValue;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword2Value = this.showPassword2Value;
        androidx.databinding.ObservableField<java.lang.Boolean> showPasswordValue = this.showPasswordValue;
        androidx.databinding.ObservableField<java.lang.String> accountValue = this.accountValue;
        androidx.databinding.ObservableField<java.lang.String> password2Value = this.password2Value;
        boolean showPassword2Get = false;
        java.lang.String verificationValueGet = null;
        java.lang.String passwordValueGet = null;
        java.lang.String password2ValueGet = null;
        boolean password2ValueIsEmpty = false;
        int password2ValueIsEmptyShowHide = 0;
        int password2ShowHideVisibility = 0;
        boolean passwordValueIsEmpty = false;
        int passwordValueIsEmptyShowHide = 0;
        int passwordShowHideVisibility = 0;
        boolean showPasswordGet = false;
        java.lang.Boolean showHidePassword2Db = null;
        boolean showPassword2DbIsShow = false;
        int showPassword2DbShowHide = 0;
        java.lang.String accountValueGet = null;
        java.lang.Boolean showHidePasswordDb1 = null;
        boolean showPasswordDbIsShow1 = false;
        int showPasswordDbShowHide1 = 0;

        // Mask 0x41 means the verification field changed or a full rebind was requested.
        if ((dirtyFlags & 0x41L) != 0) {



                if (verificationValue != null) {
                    // read verification.get()
                    verificationValueGet = verificationValue.get();
                }
        }
        // A null field leaves passwordValueGet null, and Utils.textIsEmpty alone decides
        // visibility. Example: when it reports the text empty, showHidePassword becomes GONE; when
        // it reports it non-empty, the icon becomes VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {



                if (passwordValue != null) {
                    // read password.get()
                    passwordValueGet = passwordValue.get();
                }


                    // read Utils.textIsEmpty(password.get())
                    passwordValueIsEmpty = com.ixvanor.seeeasyf.util.Utils.textIsEmpty(passwordValueGet);
                if((dirtyFlags & 0x42L) != 0) {
                    if(passwordValueIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read (Utils.textIsEmpty(password.get())) ? (View.GONE) : (View.VISIBLE)
                    passwordValueIsEmptyShowHide = ((passwordValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    passwordShowHideVisibility = passwordValueIsEmptyShowHide;
        }
        // safeUnbox turns a null Boolean into false. A null field or null value therefore shows
        // the hide_password icon, and true shows show_password.
        if ((dirtyFlags & 0x44L) != 0) {



                if (showPassword2Value != null) {
                    // read showPassword2.get()
                    showHidePassword2Db = showPassword2Value.get();
                }
                // read ViewDataBinding.safeUnbox(showPassword2.get())
                showPassword2Get = androidx.databinding.ViewDataBinding.safeUnbox(showHidePassword2Db);

                if((dirtyFlags & 0x44L) != 0) {
                    if(showPassword2Get) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(showPassword2.get()) ? (R.mipmap.show_password) : (R.mipmap.hide_password)
                    showPassword2DbIsShow = androidx.databinding.ViewDataBinding.safeUnbox(showPassword2Get);
                    showPassword2DbShowHide = ((showPassword2DbIsShow) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        // The account value is read here only to become hintText's text below.
        if ((dirtyFlags & 0x50L) != 0) {



                if (accountValue != null) {
                    // read account.get()
                    accountValueGet = accountValue.get();
                }
        }
        // Same logic as for showPassword2, applied to the showHidePassword icon through bit 0x8.
        if ((dirtyFlags & 0x48L) != 0) {



                if (showPasswordValue != null) {
                    // read showPassword.get()
                    showHidePasswordDb1 = showPasswordValue.get();
                }
                // read ViewDataBinding.safeUnbox(showPassword.get())
                showPasswordGet = androidx.databinding.ViewDataBinding.safeUnbox(showHidePasswordDb1);

                if((dirtyFlags & 0x48L) != 0) {
                    if(showPasswordGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(showPassword.get()) ? (R.mipmap.show_password) : (R.mipmap.hide_password)
                    showPasswordDbIsShow1 = androidx.databinding.ViewDataBinding.safeUnbox(showPasswordGet);
                    showPasswordDbShowHide1 = ((showPasswordDbIsShow1) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        // Same empty-text rule as for password, driving the visibility of showHidePassword2.
        if ((dirtyFlags & 0x60L) != 0) {



                if (password2Value != null) {
                    // read password2.get()
                    password2ValueGet = password2Value.get();
                }


                    // read Utils.textIsEmpty(password2.get())
                    password2ValueIsEmpty = com.ixvanor.seeeasyf.util.Utils.textIsEmpty(password2ValueGet);
                if((dirtyFlags & 0x60L) != 0) {
                    if(password2ValueIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read (Utils.textIsEmpty(password2.get())) ? (View.GONE) : (View.VISIBLE)
                    password2ValueIsEmptyShowHide = ((password2ValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    password2ShowHideVisibility = password2ValueIsEmptyShowHide;
        }
        // From here on, the computed values are pushed into the views, each view under the same
        // mask that computed its value.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordValueGet);
            this.showHidePassword.setVisibility(passwordShowHideVisibility);
        }
        // Bit 0x40 is only set by invalidateAll, so the watchers are attached on full rebinds
        // only. Example: setPassword sets 0x2, so the 0x42 section runs but this one is skipped.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, null, null, null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword2, null, null, null, password2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, null, null, null, verificationListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword2, password2ValueGet);
            this.showHidePassword2.setVisibility(password2ShowHideVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // hintText shows the account string directly, or null when no account field is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, accountValueGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.showHidePassword.setImageResource(showPasswordDbShowHide1);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.showHidePassword2.setImageResource(showPassword2DbShowHide);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationValueGet);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        // Runs when loginPassword's text changes and pushes that text into the password field.
        @Override
        public void onChange() {
            // Inverse of password.get(): password.set(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // The field is read when the event fires, so typing always updates the field set most
            // recently. If no field is set, the typed text is not stored anywhere.
            androidx.databinding.ObservableField<java.lang.String> password = passwordValue;
            boolean passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {
                // This set fires onChangePassword, which sets bit 0x2 and schedules setText on
                // loginPassword again. TextViewBindingAdapter.setText leaves the EditText
                // untouched when the text is unchanged, which stops that round trip from looping.
                password.set(textString);
            }
        }
    };
    /**
     * Mirrors passwordListener for loginPassword2 and password2Value, with the echo arriving
     * through bit 0x20.
     */
    private InverseBindingListener password2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password2.get(): password2.set(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword2);
            androidx.databinding.ObservableField<java.lang.String> password2 = password2Value;
            boolean password2JavaLangObjectNull = (password2) != (null);
            if (password2JavaLangObjectNull) {
                password2.set(textString);
            }
        }
    };
    /**
     * Mirrors passwordListener for the verificationCode EditText and verificationValue, with the
     * echo arriving through bit 0x1.
     */
    private InverseBindingListener verificationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verification.get(): verification.set(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            androidx.databinding.ObservableField<java.lang.String> verification = verificationValue;
            boolean verificationJavaLangObjectNull = (verification) != (null);
            if (verificationJavaLangObjectNull) {
                verification.set(textString);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
