/*
 * Keeps the views of a registration form in step with seven observable fields: verification code,
 * password, registration type, agree state, show-password state, country and account. Each setter
 * and each field-change callback sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the whole mask under the object lock, reads only the
 * fields whose bits are set, and pushes the values into the views. The three text inputs also flow
 * the other way: listeners attached on the first full pass copy edited text back into the matching
 * field, which marks that field's bit dirty again.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public class FragmentRegistNewLayoutBindingImpl extends FragmentRegistNewLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.gl3, 10);
        sViewsWithIds.put(R.id.gl4, 11);
        sViewsWithIds.put(R.id.gl1, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.verification_code_cl, 15);
        sViewsWithIds.put(R.id.get_verification_code, 16);
        sViewsWithIds.put(R.id.gl, 17);
        sViewsWithIds.put(R.id.tv3, 18);
        sViewsWithIds.put(R.id.tv5, 19);
        sViewsWithIds.put(R.id.complete, 20);
        sViewsWithIds.put(R.id.agree, 21);
        sViewsWithIds.put(R.id.back, 22);
        sViewsWithIds.put(R.id.fl, 23);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mAccount.get()
            //         is mAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // Reads the field at call time instead of capturing it, so a later setAccount with a
            // new field is picked up without reattaching the watcher.
            android.databinding.ObservableField<java.lang.String> mAccount = FragmentRegistNewLayoutBindingImpl.this.mAccount;
            // mAccount != null
            boolean mAccountJavaLangObjectNull = false;

            mAccountJavaLangObjectNull = (mAccount) != (null);
            if (mAccountJavaLangObjectNull) {
                // Setting the field notifies the registered observer, which flags 0x40 and
                // triggers a rebind that writes the same text back; TextViewBindingAdapter.setText
                // leaves the view alone when its text already matches, which ends the round trip.
                mAccount.set(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path as the account listener, for loginPassword and mPassword; a write here
     * flags 0x2, which also recomputes the visibility of the show/hide icon.
     */
    private android.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPassword.get()
            //         is mPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            android.databinding.ObservableField<java.lang.String> mPassword = FragmentRegistNewLayoutBindingImpl.this.mPassword;
            // mPassword != null
            boolean mPasswordJavaLangObjectNull = false;

            mPasswordJavaLangObjectNull = (mPassword) != (null);
            if (mPasswordJavaLangObjectNull) {
                mPassword.set(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for verificationCode and mVerification, flagging 0x1 when a field is
     * present to accept the text.
     */
    private android.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVerification.get()
            //         is mVerification.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // mVerification != null
            boolean mVerificationJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> mVerification = FragmentRegistNewLayoutBindingImpl.this.mVerification;

            mVerificationJavaLangObjectNull = (mVerification) != (null);
            if (mVerificationJavaLangObjectNull) {
                mVerification.set(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 24-slot array with the tagged views and
     * the views listed in sViewsWithIds.
     */
    public FragmentRegistNewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRegistNewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the count of observable fields tracked, matching local field ids 0 to 6 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7, (AppCompatTextView) bindings[21], (AppCompatImageView) bindings[8],
                (ImageView) bindings[22], (TextView) bindings[20], (TextView) bindings[2], (FrameLayout) bindings[23],
                (TextView) bindings[16], (Guideline) bindings[17], (Guideline) bindings[12], (Guideline) bindings[10],
                (Guideline) bindings[11], (EditText) bindings[4], (EditText) bindings[6], (ImageView) bindings[9],
                (TextView) bindings[1], (ImageView) bindings[7], (TextView) bindings[13], (TextView) bindings[3],
                (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[19], (EditText) bindings[5],
                (ConstraintLayout) bindings[15]);
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other uses.
        this.agreeIm.setTag(null);
        this.country.setTag(null);
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        this.verificationCode.setTag(null);
        // Marks the root so this binding can later be found from that view.
        setRootTag(root);
        // The field initializer set every bit, but invalidateAll narrows the mask to 0x80. The
        // first pass still computes every bound value, and it also attaches the text watchers and
        // the welcome text, which only happen on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-refresh bit: every mask tested in executeBindings includes it, so
            // all seven values are reread on the next pass; lower bits set earlier are
            // overwritten, which is harmless because this bit covers them.
            mDirtyFlags = 0x80L;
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
    public void setPassword(@Nullable android.databinding.ObservableField<java.lang.String> Password) {
        // Moves the observer from the old password field to the new one under local id 1, so later
        // value changes reach onFieldChange; a null argument leaves nothing observed under that
        // id.
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x2 selects the password section in executeBindings, which updates both the
            // password text and the icon visibility.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id that setVariable maps to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setVerification(@Nullable android.databinding.ObservableField<java.lang.String> Verification) {
        // Verification uses local id 0 and bit 0x1; the local id, the dirty bit and the
        // onFieldChange case must stay in agreement for every field, because each is looked up
        // independently.
        updateRegistration(0, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable android.databinding.ObservableField<java.lang.Boolean> Agree) {
        // Agree uses local id 3 and bit 0x8, which drives the checkbox image.
        updateRegistration(3, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable android.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        // ShowPassword uses local id 4 and bit 0x10, which picks the eye icon.
        updateRegistration(4, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable android.databinding.ObservableField<java.lang.Integer> Type) {
        // Type uses local id 2 and bit 0x4, which drives the tv2 label and the account hint.
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCountry(@Nullable android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        // Country uses local id 5 and bit 0x20, which drives the country text.
        updateRegistration(5, Country);
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable android.databinding.ObservableField<java.lang.String> Account) {
        // Account uses local id 6 and bit 0x40, which drives the account input text.
        updateRegistration(6, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setVerification((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (10 == variableId) {
            setPassword((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (9 == variableId) {
            setType((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (21 == variableId) {
            setAgree((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (58 == variableId) {
            setShowPassword((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (65 == variableId) {
            setCountry((android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) variable);
        }
        else if (134 == variableId) {
            setAccount((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAgree((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowPassword((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCountry((android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
            case 6 :
                return onChangeAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(android.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        // Field id 0 is what a set on an ObservableField reports, meaning the whole value changed;
        // only then is the bit flagged and true returned to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(android.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(android.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers; the 0x10 bit later makes executeBindings rechoose the eye
     * icon.
     */
    private boolean onChangeShowPassword(android.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(android.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step, so a field that changes while views
            // are being written sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so that a setter running on another thread cannot swap a
        // field between its null check and its read.
        android.databinding.ObservableField<java.lang.String> VerificationField = mVerification;
        android.databinding.ObservableField<java.lang.String> Password = mPassword;
        android.databinding.ObservableField<java.lang.Integer> Type = mType;
        android.databinding.ObservableField<java.lang.Boolean> agree = mAgree;
        android.databinding.ObservableField<java.lang.Boolean> ShowPassword = mShowPassword;
        android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country = mCountry;
        android.databinding.ObservableField<java.lang.String> Account = mAccount;
        java.lang.String Verification = null;
        java.lang.String PasswordGet = null;
        boolean PasswordIsTextEmpty = false;
        int showHidePasswordVisibility = 0;
        java.lang.String stringValueOfType = null;
        java.lang.String loginNameHint = null;
        android.graphics.drawable.Drawable agreeDrawable = null;
        int ShowPasswordVALUESHOWPASSWORDValue = 0;
        java.lang.String CountryAreaName = null;
        java.lang.String stringValueOfAccount = null;

        // Each mask is the field's own bit plus 0x80, so a section runs when that field changed or
        // on a full refresh; for example, 0x81 runs after a verification change or after
        // invalidateAll.
        if ((dirtyFlags & 0x81L) != 0) {
                if (VerificationField != null) {
                    // read Verification.get()
                    Verification = VerificationField.get();
                }
        }
        // Password text and icon visibility come from one read: when Utils.textIsEmpty reports the
        // text empty, the show/hide icon is GONE, otherwise it is VISIBLE. With a null Password
        // field, PasswordGet stays null and that is what textIsEmpty receives.
        if ((dirtyFlags & 0x82L) != 0) {
                if (Password != null) {
                    // read Password.get()
                    PasswordGet = Password.get();
                }
                // read Utils.textIsEmpty(Password.get())
                PasswordIsTextEmpty = com.ml.yunmonitord.util.Utils.textIsEmpty(PasswordGet);
            if((dirtyFlags & 0x82L) != 0) {
                if(PasswordIsTextEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read Utils.textIsEmpty(Password.get()) ? View.GONE : View.VISIBLE
                showHidePasswordVisibility = ((PasswordIsTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null value into 0, so only a non-null value other than 0 switches to
        // the email texts; for example, type 1 sets tv2 to the email label and the hint to
        // please_enter_email_address.
        if ((dirtyFlags & 0x84L) != 0) {
                java.lang.Integer TypeGet = null;
                if (Type != null) {
                    // read Type.get()
                    TypeGet = Type.get();
                }
                // read safeUnbox(Type.get()) == 0
                boolean TypeIsZero = android.databinding.ViewDataBinding.safeUnbox(TypeGet) == 0;
            if((dirtyFlags & 0x84L) != 0) {
                if(TypeIsZero) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // type 0 is phone registration, otherwise e-mail
                stringValueOfType = ((TypeIsZero) ? (tv2.getResources().getString(R.string.phone)) : (tv2.getResources().getString(R.string.email)));
                loginNameHint = ((TypeIsZero) ? (loginName.getResources().getString(R.string.please_enter_phone)) : (loginName.getResources().getString(R.string.please_enter_email_address)));
        }
        // A null field or null value unboxes to false, so the checkbox shows check_false_black
        // until agree holds true.
        if ((dirtyFlags & 0x88L) != 0) {
                java.lang.Boolean agreeGet = null;
                if (agree != null) {
                    // read agree.get()
                    agreeGet = agree.get();
                }
                // read safeUnbox(agree.get())
                boolean agreeBoolean = android.databinding.ViewDataBinding.safeUnbox(agreeGet);
            if((dirtyFlags & 0x88L) != 0) {
                if(agreeBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read safeUnbox(agree.get()) ? R.mipmap.check_true : R.mipmap.check_false_black
                agreeDrawable = ((agreeBoolean) ? (getRoot().getContext().getDrawable(R.mipmap.check_true)) : (getRoot().getContext().getDrawable(R.mipmap.check_false_black)));
        }
        // Only the resource id is chosen here, and the image is applied in the write phase; a null
        // field or value unboxes to false, giving hide_password.
        if ((dirtyFlags & 0x90L) != 0) {
                java.lang.Boolean ShowPasswordGet = null;
                if (ShowPassword != null) {
                    // read ShowPassword.get()
                    ShowPasswordGet = ShowPassword.get();
                }
                // read safeUnbox(ShowPassword.get())
                boolean ShowPasswordBoolean = android.databinding.ViewDataBinding.safeUnbox(ShowPasswordGet);
            if((dirtyFlags & 0x90L) != 0) {
                if(ShowPasswordBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read safeUnbox(ShowPassword.get()) ? R.mipmap.show_password : R.mipmap.hide_password
                ShowPasswordVALUESHOWPASSWORDValue = ((ShowPasswordBoolean) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        // Either a null field or a null Country leaves CountryAreaName null, which the write phase
        // passes on to the country text.
        if ((dirtyFlags & 0xa0L) != 0) {
                com.aliyun.iot.aep.sdk.IoTSmart.Country CountryGet = null;
                if (Country != null) {
                    // read Country.get()
                    CountryGet = Country.get();
                }
                if (CountryGet != null) {
                    // read Country.get().areaName
                    CountryAreaName = CountryGet.areaName;
                }
        }
        // The account value goes straight into loginName with no conversion.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (Account != null) {
                    // read Account.get()
                    stringValueOfAccount = Account.get();
                }
        }

        // Write phase: each view is touched only under the same mask that computed its value, so
        // locals left at their defaults by skipped sections are never written.
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.country, CountryAreaName);
        }
        // The hint and the label share bit 0x4 because both come from the one type comparison.
        if ((dirtyFlags & 0x84L) != 0) {
            this.loginName.setHint(loginNameHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, stringValueOfType);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, stringValueOfAccount);
        }
        // On a full refresh only, each of the three inputs gets a watcher with just the inverse
        // listener set, so every edit calls back into the matching field. The welcome text is two
        // resource strings joined with no separator.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv, logoTv.getResources().getString(R.string.welcome_to) + logoTv.getResources().getString(R.string.app_name));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        // Both updates come from the single password read above.
        if ((dirtyFlags & 0x82L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, PasswordGet);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.showHidePassword.setImageResource(ShowPasswordVALUESHOWPASSWORDValue);
        }
        // A null value from a missing field or empty field is passed on as the verification
        // input's text.
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, Verification);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
