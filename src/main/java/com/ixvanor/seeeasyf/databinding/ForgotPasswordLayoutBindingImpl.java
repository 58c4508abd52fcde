/*
 * Keeps the forgot-password views and five ObservableField properties in sync in both directions.
 * Each setter records a bit in mDirtyFlags and requests a rebind, and onFieldChange sets the same
 * bit when an attached field's value changes. executeBindings snapshots and clears the flags,
 * reads only the properties whose bits are set, and writes hints, texts, a visibility and the
 * toggle icon. Text typed into the three EditTexts flows back through InverseBindingListeners into
 * whichever field is attached at that moment. Bit 0x20, set by invalidateAll, forces every write
 * and is the only path that installs those listeners.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

public class ForgotPasswordLayoutBindingImpl extends ForgotPasswordLayoutBinding {

    /**
     * No included layouts are declared. Views with ids get slots 7 to 20 of the bindings array
     * from this table, and slots 0 to 6 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slot indices into the array returned by
        // mapBindings. That array has 21 slots, matching the count the public constructor passes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.gl3, 8);
        sViewsWithIds.put(R.id.gl4, 9);
        sViewsWithIds.put(R.id.gl1, 10);
        sViewsWithIds.put(R.id.tv, 11);
        sViewsWithIds.put(R.id.tv4, 12);
        sViewsWithIds.put(R.id.verification_code_cl, 13);
        sViewsWithIds.put(R.id.get_verification_code, 14);
        sViewsWithIds.put(R.id.gl, 15);
        sViewsWithIds.put(R.id.tv3, 16);
        sViewsWithIds.put(R.id.tv5, 17);
        sViewsWithIds.put(R.id.complete, 18);
        sViewsWithIds.put(R.id.back, 19);
        sViewsWithIds.put(R.id.fl, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when loginName's text changes and copies the text into the account field. It reads the
     * field at call time, so after setAccount swaps fields, later typing reaches the new one
     * without reinstalling the watcher. With no account field attached, the typed text is dropped.
     */
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginName);
            ObservableField account = ForgotPasswordLayoutBindingImpl.this.account;
            if (account != null) {
                account.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the password field. Its set() marks bit 0x2 through onFieldChange, so the
     * next pass also recomputes the toggle's visibility.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassword);
            ObservableField password = ForgotPasswordLayoutBindingImpl.this.password;



            if (password != null) {
                password.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the verification code input.
     */
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verificationCode);
            ObservableField verification = ForgotPasswordLayoutBindingImpl.this.verification;



            if (verification != null) {
                verification.set(callbackArg_0);
            }
        }
    };

    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll in the
     * constructor narrows the value to 0x20. Bits 0x1 to 0x10 follow the flag mapping at the end
     * of the class.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root and fills the 21-slot array, which the private
     * constructor then casts slot by slot.
     */
    public ForgotPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields give one registration slot per property, matching ids 0 to 4 in
        // updateRegistration and onFieldChange. The slot numbers pair with sViewsWithIds; for
        // example, back is slot 19 and complete is slot 18.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Mapping has already used these views' tags to locate them, so the tags are reset to null
        // here.
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        this.verificationCode.setTag(null);
        // setRootTag links the root view to this binding so it can be looked up from the view
        // later. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the flags instead of ORing them, which discards any pending property bits. Nothing
     * is lost, because every block in executeBindings tests a mask that includes 0x20 (0x21, 0x22,
     * 0x24, 0x28, 0x30), so all views get rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * Each variableId is the same number the matching setter passes to notifyPropertyChanged; for
     * example, 141 routes to setPassword. An unknown id returns false and changes nothing, and a
     * null variable detaches that property.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (253 == variableId) {
            setVerification((ObservableField) variable);
        }
        else if (141 == variableId) {
            setPassword((ObservableField) variable);
        }
        else if (250 == variableId) {
            setType((ObservableField) variable);
        }
        else if (187 == variableId) {
            setShowPassword((ObservableField) variable);
        }
        else if (18 == variableId) {
            setAccount((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the change listener from the previous field to this one,
     * and null just removes it. The method then stores the field, sets bit 0x1 under the lock
     * shared with executeBindings, notifies observers and requests a rebind. The other four
     * setters repeat this with slots 1 to 4 and bits 0x2 to 0x10.
     */
    @Override
    public void setVerification(@Nullable ObservableField<String> Verification) {
        updateRegistration(0, Verification);
        this.verification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable ObservableField<String> Password) {
        updateRegistration(1, Password);
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable ObservableField<Integer> Type) {
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword) {
        updateRegistration(3, ShowPassword);
        this.showPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable ObservableField<String> Account) {
        updateRegistration(4, Account);
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called when an attached field reports a change, with localFieldId being the slot given to
     * updateRegistration. Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((ObservableField) object, fieldId);
            case 1 :
                return onChangePassword((ObservableField) object, fieldId);
            case 2 :
                return onChangeType((ObservableField) object, fieldId);
            case 3 :
                return onChangeShowPassword((ObservableField) object, fieldId);
            case 4 :
                return onChangeAccount((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * A field's set() reports fieldId 0, meaning the whole value changed. Any other id is ignored
     * and triggers no rebind.
     */
    private boolean onChangeVerification(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change arriving mid-pass sets a fresh
     * bit and causes another pass instead of being lost. Each property is read into a local once.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField verification = this.verification;
        androidx.databinding.ObservableField password = this.password;
        androidx.databinding.ObservableField showPassword = this.showPassword;
        androidx.databinding.ObservableField type = this.type;
        androidx.databinding.ObservableField account = this.account;

        java.lang.String verificationGet = null;
        int passwordGetVisibility = 0;
        java.lang.String passwordGet = null;
        java.lang.String typeRefElseLoginNameAndroidStringPleaseEnterEmailAddressLoginNameAndroidStringPleaseEnterPhone = null;
        int showPasswordRefElseViewMipmapShowPasswordViewMipmapHidePassword = 0;
        java.lang.String typeRefElseTv2AndroidStringPhoneTv2AndroidStringEmail = null;
        java.lang.String accountGet = null;
        java.lang.Integer typeGet = null;
        java.lang.Boolean showPasswordGet = null;

        // Reads verification only when its own bit or the full-rebind bit is set. With no field
        // attached, verificationGet stays null and null text is written to the view.
        if ((dirtyFlags & 0x21L) != 0) {



                if (verification != null) {
                    verificationGet = ((java.lang.String) verification.get());
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {



                if (password != null) {
                    passwordGet = ((java.lang.String) password.get());
                }


                boolean passwordGetBooleanVal = Utils.textIsEmpty(passwordGet);
                if((dirtyFlags & 0x22L) != 0) {
                    if(passwordGetBooleanVal) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // the show/hide toggle is hidden while the password field is empty
                passwordGetVisibility = ((passwordGetBooleanVal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {



                if (type != null) {
                    typeGet = ((java.lang.Integer) type.get());
                }


                // type 0 means phone, anything else means e-mail
                boolean typeJavaLangObjectNullTypeRefIntegerValue0 = ViewDataBinding.safeUnbox(typeGet) == 0;
                if((dirtyFlags & 0x24L) != 0) {
                    if(typeJavaLangObjectNullTypeRefIntegerValue0) {
                            dirtyFlags |= 0x880L;
                    }
                    else {
                            dirtyFlags |= 0x440L;
                    }
                }


                // safeUnbox maps a null Integer to 0, so with no type field or a null value tv2
                // shows R.string.phone and loginName hints R.string.please_enter_phone. Setting
                // type to 1 switches both to the email strings.
                typeRefElseTv2AndroidStringPhoneTv2AndroidStringEmail = ((typeJavaLangObjectNullTypeRefIntegerValue0) ? (tv2.getResources().getString(R.string.phone)) : (tv2.getResources().getString(R.string.email)));
                typeRefElseLoginNameAndroidStringPleaseEnterEmailAddressLoginNameAndroidStringPleaseEnterPhone = ((typeJavaLangObjectNullTypeRefIntegerValue0) ? (loginName.getResources().getString(R.string.please_enter_phone)) : (loginName.getResources().getString(R.string.please_enter_email_address)));
        }
        if ((dirtyFlags & 0x28L) != 0) {



                if (showPassword != null) {
                    showPasswordGet = ((java.lang.Boolean) showPassword.get());
                }


                boolean showPasswordJavaLangObjectNullShowPasswordGet = ViewDataBinding.safeUnbox(showPasswordGet);
                if((dirtyFlags & 0x28L) != 0) {
                    if(showPasswordJavaLangObjectNullShowPasswordGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // safeUnbox maps a null Boolean to false, so the hide_password icon shows until
                // showPassword holds true.
                showPasswordRefElseViewMipmapShowPasswordViewMipmapHidePassword = ((showPasswordJavaLangObjectNullShowPasswordGet) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        if ((dirtyFlags & 0x30L) != 0) {



                if (account != null) {
                    accountGet = ((java.lang.String) account.get());
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.loginName.setHint(typeRefElseLoginNameAndroidStringPleaseEnterEmailAddressLoginNameAndroidStringPleaseEnterPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, typeRefElseTv2AndroidStringPhoneTv2AndroidStringEmail);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // Runs only on a full rebind, so the three text watchers and the logoTv title (welcome_to
        // followed by app_name) are set once per invalidateAll. setTextWatcher replaces any
        // watcher it installed earlier, so repeated full rebinds do not stack listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv, logoTv.getResources().getString(R.string.welcome_to) + logoTv.getResources().getString(R.string.app_name));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        // Password text and toggle visibility share mask 0x22. Typing in loginPassword sets
        // password through its listener, so the next pass also re-evaluates the toggle.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            this.showHidePassword.setVisibility(passwordGetVisibility);
        }
        // The icon is the only view written from showPassword. Nothing in this binding changes how
        // loginPassword displays its characters.
        if ((dirtyFlags & 0x28L) != 0) {

            this.showHidePassword.setImageResource(showPasswordRefElseViewMipmapShowPasswordViewMipmapHidePassword);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): verification
        flag 1 (0x2L): password
        flag 2 (0x4L): type
        flag 3 (0x8L): showPassword
        flag 4 (0x10L): account
        flag 5 (0x20L): null
    flag mapping end*/
}
