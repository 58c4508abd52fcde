/*
 * Keeps the forgot-password screen's views in step with five observable fields: account,
 * verification, password, type and showPassword. Each setter registers its observable under a
 * local slot 0–4 and marks a dirty bit. onFieldChange marks the same bit when that observable's
 * value later changes, and requestRebind schedules executeBindings. executeBindings takes and
 * clears the bits under the object lock, reads only the marked fields, derives the label, hint,
 * toggle visibility and icon, and writes them to the views. Three inverse listeners carry user
 * edits the other way, from loginName, loginPassword and verificationCode into account, password
 * and verification.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class ForgotPasswordLayoutBindingImpl extends ForgotPasswordLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7–19 of the bindings array, so mapBindings places each view found
        // by one of these ids at that slot; slots 0–6 are filled from the layout's binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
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
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Two-way link for account: when loginName's text changes, its current string goes into
     * account, and with no account set the edit is dropped. The rebind that follows writes the
     * same text back to loginName, and TextViewBindingAdapter.setText leaves a view alone when its
     * text already matches, so the edit does not feed back into itself.
     */
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account.get(): account.set(text)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginName);
            ObservableField<String> account = ForgotPasswordLayoutBindingImpl.this.account;
            if (account != null) {
                account.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for password: text typed into loginPassword is stored into the password field,
     * or dropped when no field is set.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get(): password.set(text)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassword);
            ObservableField<String> password = ForgotPasswordLayoutBindingImpl.this.password;
            if (password != null) {
                password.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for verification: text typed into verificationCode is stored into the
     * verification field, or dropped when no field is set.
     */
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verification.get(): verification.set(text)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verificationCode);
            ObservableField<String> verification = ForgotPasswordLayoutBindingImpl.this.verification;
            if (verification != null) {
                verification.set(callbackArg_0);
            }
        }
    };

    /**
     * Bitmask of pending work, listed above executeBindings; every read and write of it happens
     * under synchronized(this). The all-ones start value is overwritten by invalidateAll at the
     * end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, slots 0–19, matching the highest slot 19 in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, one per updateRegistration id 0–4 used by the
        // setters. Views are handed up by bindings slot; slot 0, the root ConstraintLayout, stays
        // in this class as mboundView0.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // mapBindings has already used these views' binding tags to place them, so the tags are
        // cleared afterwards.
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        this.verificationCode.setTag(null);
        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding
        // finds it from the view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough: every mask in executeBindings includes 0x20, so a full
                // rebind runs every section.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id to its typed setter; the ids match those each setter passes to
        // notifyPropertyChanged. An unknown id returns false and changes nothing; a value of the
        // wrong type throws ClassCastException from the cast, while null passes through and clears
        // that variable.
        boolean variableSet = true;
        if (97 == variableId) {
            setVerification((ObservableField<String>) variable);
        }
        else if (14 == variableId) {
            setPassword((ObservableField<String>) variable);
        }
        else if (12 == variableId) {
            setType((ObservableField<Integer>) variable);
        }
        else if (72 == variableId) {
            setShowPassword((ObservableField<Boolean>) variable);
        }
        else if (176 == variableId) {
            setAccount((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerification(@Nullable ObservableField<String> Verification) {
        // Moves the change listener from the observable previously in slot 0 to this one, so later
        // verification.set calls reach onFieldChange with localFieldId 0. Then the field is
        // stored, bit 0x1 marked, observers told about id 97 and a rebind scheduled; the other
        // four setters keep the same order with their own slot and bit.
        updateRegistration(0, Verification);
        this.verification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable ObservableField<String> Password) {
        updateRegistration(1, Password);
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable ObservableField<Integer> Type) {
        // Slot 2, bit 0x4; in executeBindings this bit drives the phone/email label and the
        // loginName hint.
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword) {
        updateRegistration(3, ShowPassword);
        this.showPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable ObservableField<String> Account) {
        updateRegistration(4, Account);
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0–4 map to the same fields as
        // in the setters; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeType((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeShowPassword((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeAccount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(ObservableField<String> Verification, int fieldId) {
        // fieldId 0 is the whole-value id that ObservableField.set notifies with; returning true
        // tells the framework a rebind is needed, with the bit already marked. The four handlers
        // below do the same with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(ObservableField<String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(ObservableField<Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(ObservableField<String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /*
     * Dirty flags: 0x1 verification, 0x2 password, 0x4 type, 0x8 showPassword,
     * 0x10 account, 0x20 full rebind.
     */
    @Override
    protected void executeBindings() {
        // The bits are taken and reset in one locked step, so a change arriving while views are
        // written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once into locals, and both the read and write phases below work
        // from these copies.
        androidx.databinding.ObservableField<java.lang.String> verification = this.verification;
        androidx.databinding.ObservableField<java.lang.String> password = this.password;
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword = this.showPassword;
        androidx.databinding.ObservableField<java.lang.String> account = this.account;
        java.lang.String verificationGet = null;
        java.lang.String passwordGet = null;
        boolean passwordEmpty = false;
        int showHidePasswordVisibility = 0;
        java.lang.Integer typeGet = null;
        boolean isPhone = false;
        java.lang.String tv2Text = null;
        java.lang.String loginNameHint = null;
        java.lang.Boolean showPasswordGet = null;
        boolean showPasswordValue = false;
        int showHidePasswordImage = 0;
        java.lang.String accountGet = null;

        // Each mask pairs one field's bit with 0x20, so a field is read when it changed or on a
        // full rebind; 0x21 covers verification.
        if ((dirtyFlags & 0x21L) != 0) {
                if (verification != null) {
                    // read verification.get()
                    verificationGet = verification.get();
                }
        }
        // The password text and the toggle's visibility both come from password, so they share
        // mask 0x22 here and in the write phase.
        if ((dirtyFlags & 0x22L) != 0) {
                if (password != null) {
                    // read password.get()
                    passwordGet = password.get();
                }
                // read Utils.textIsEmpty(password.get())
                passwordEmpty = Utils.textIsEmpty(passwordGet);
            if((dirtyFlags & 0x22L) != 0) {
                if(passwordEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // the show/hide toggle is hidden while the password is empty
                showHidePasswordVisibility = ((passwordEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // safeUnbox turns a null Integer into 0, so with no type field set, or one holding null,
        // isPhone is true and the phone label and hint are shown.
        if ((dirtyFlags & 0x24L) != 0) {
                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }
                // type 0 selects phone, any other value e-mail
                isPhone = ViewDataBinding.safeUnbox(typeGet) == 0;
            if((dirtyFlags & 0x24L) != 0) {
                if(isPhone) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
                // Each string is looked up through the resources of the view it goes into; type 1,
                // for example, gives R.string.email on tv2 and R.string.please_enter_email_address
                // as loginName's hint.
                tv2Text = ((isPhone) ? (tv2.getResources().getString(R.string.phone)) : (tv2.getResources().getString(R.string.email)));
                loginNameHint = ((isPhone) ? (loginName.getResources().getString(R.string.please_enter_phone)) : (loginName.getResources().getString(R.string.please_enter_email_address)));
        }
        // A missing showPassword field or a null value unboxes to false, which selects the
        // hide_password icon.
        if ((dirtyFlags & 0x28L) != 0) {
                if (showPassword != null) {
                    // read showPassword.get()
                    showPasswordGet = showPassword.get();
                }
                showPasswordValue = ViewDataBinding.safeUnbox(showPasswordGet);
            if((dirtyFlags & 0x28L) != 0) {
                if(showPasswordValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                showHidePasswordImage = ((showPasswordValue) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        // Mask 0x30 is account's bit 0x10 plus the full-rebind bit.
        if ((dirtyFlags & 0x30L) != 0) {
                if (account != null) {
                    // read account.get()
                    accountGet = account.get();
                }
        }
        // The write phase reuses the read masks, so each view is touched only when a value it
        // depends on was read in this pass.
        if ((dirtyFlags & 0x24L) != 0) {
            this.loginName.setHint(loginNameHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, tv2Text);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // Watchers and the welcome text are set only on a full rebind: the listener objects never
        // change, and logoTv's text is built from two fixed resources, welcome_to followed
        // directly by app_name with no separator.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv, logoTv.getResources().getString(R.string.welcome_to) + logoTv.getResources().getString(R.string.app_name));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Swaps the toggle icon only when showPassword changed or on a full rebind.
            this.showHidePassword.setImageResource(showHidePasswordImage);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Writes the verification text last; it depends on nothing else computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
}
