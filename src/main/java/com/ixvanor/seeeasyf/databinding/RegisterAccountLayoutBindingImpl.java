/*
 * Keeps the account registration screen in step with seven observable fields: verification code,
 * password, account type, agreement flag, password visibility, selected country and account name.
 * Each setter registers its field under a local index from 0 to 6 and sets one dirty bit from 0x1
 * to 0x40. A change reported by a registered field through onFieldChange sets that same bit, and
 * invalidateAll sets 0x80 to ask for a full pass. executeBindings later takes and clears the bits
 * under the lock and writes only the views whose inputs changed. Three inverse listeners copy text
 * typed into the name, password and code boxes back into their fields, which marks those fields
 * dirty again.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

/**
 * Bit layout used by every method below: 0x1 verification, 0x2 password, 0x4 type, 0x8 agree, 0x10
 * showPassword, 0x20 country, 0x40 account and 0x80 full pass. Each mask in executeBindings joins
 * one field bit with 0x80, so a full pass refreshes every view.
 */
public class RegisterAccountLayoutBindingImpl extends RegisterAccountLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression go to slots 10 through 25 of the bindings
        // array. Slots 0 to 9 are filled from the binding tags on the bound views, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.gl3, 11);
        sViewsWithIds.put(R.id.gl4, 12);
        sViewsWithIds.put(R.id.gl1, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.v1, 15);
        sViewsWithIds.put(R.id.tv4, 16);
        sViewsWithIds.put(R.id.verification_code_cl, 17);
        sViewsWithIds.put(R.id.get_verification_code, 18);
        sViewsWithIds.put(R.id.gl, 19);
        sViewsWithIds.put(R.id.tv3, 20);
        sViewsWithIds.put(R.id.tv5, 21);
        sViewsWithIds.put(R.id.complete, 22);
        sViewsWithIds.put(R.id.agree, 23);
        sViewsWithIds.put(R.id.back, 24);
        sViewsWithIds.put(R.id.fl, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor then replaces the value with 0x80 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root once and fills 26 slots, one more than the
     * highest index 25 used above.
     */
    public RegisterAccountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type at that slot, or construction throws
     * ClassCastException. The count 7 gives room for the local indices 0 to 6 used by
     * updateRegistration.
     */
    private RegisterAccountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // The binding tags are cleared once the views have been mapped, so later lookups by tag do
        // not see them.
        this.agreeIm.setTag(null);
        this.country.setTag(null);
        this.countryCode.setTag(null);
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.logoTv.setTag(null);
        // Slot 0 is the root ConstraintLayout, and only this class keeps a reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        this.verificationCode.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil can find it from
        // that view later.
        setRootTag(root);
        // Schedules the first full pass, which fills every bound view and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set counts as pending, including an unconsumed 0x80 from invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR: 0x80 already falls inside every mask, so the
            // field bits it replaces are not needed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (253 == variableId) {
                setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (141 == variableId) {
                setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (250 == variableId) {
                setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (20 == variableId) {
                setAgree((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (187 == variableId) {
                setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (53 == variableId) {
                setCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) variable);
        }
        else if (18 == variableId) {
                setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        // updateRegistration moves the change listener from the old field to the new one, so later
        // set() calls on it arrive in onFieldChange as index 0. Passing null removes the listener,
        // and the next pass writes null text to the view.
        updateRegistration(0, Verification);
        this.verification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(253);
        // The view is only refreshed after the scheduled rebind runs executeBindings, not during
        // this call. The other six setters follow the same steps with their own index, bit and id.
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(1, Password);
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(3, Agree);
        this.agreed = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(4, ShowPassword);
        this.showPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        updateRegistration(5, Country);
        this.selectedCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(6, Account);
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
            case 6 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        // ObservableField reports its value changes with property id 0, so only those set the bit.
        // Any other id is ignored and returns false, and no rebind follows.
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
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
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
        // The bits are copied and cleared under the lock. A setter or field change that arrives
        // during this pass therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so a setter called from another thread mid-pass
        // cannot change which observable this pass reads.
        androidx.databinding.ObservableField<java.lang.String> Verification = this.verification;
        androidx.databinding.ObservableField<java.lang.String> Password = this.password;
        androidx.databinding.ObservableField<java.lang.Integer> Type = this.type;
        androidx.databinding.ObservableField<java.lang.Boolean> Agree = this.agreed;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword = this.showPassword;
        androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> selectedCountry = this.selectedCountry;
        androidx.databinding.ObservableField<java.lang.String> account = this.account;
        java.lang.String verificationGetValue = null;
        java.lang.String passwordGetValue = null;
        boolean passwordIsEmpty = false;
        int passwordIsEmptyPwdAndroidViewVisible = 0;
        java.lang.Integer typeGetValue = null;
        boolean typeIsEmail = false;
        boolean typeIsPhone = false;
        int countryCodeVisibility = 0;
        java.lang.String tv2Text = null;
        java.lang.String loginNameHint = null;
        java.lang.Boolean agreeGetValue = null;
        android.graphics.drawable.Drawable agreeImDrawable = null;
        java.lang.Boolean showPasswordGetValue = null;
        int showHidePasswordImage = 0;
        com.aliyun.iot.aep.sdk.IoTSmart.Country countryGetValue = null;
        java.lang.String countryCodeValue = null;
        java.lang.String countryAreaName = null;
        java.lang.String countryCodeText = null;
        java.lang.String countryNameText = null;
        java.lang.String accountGetValue = null;

        // Only a verification change (0x1) or a full pass (0x80) reads the code text again.
        if ((dirtyFlags & 0x81L) != 0) {

                if (Verification != null) {
                    // read Verification.get()
                    verificationGetValue = Verification.get();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

                if (Password != null) {
                    // read Password.get()
                    passwordGetValue = Password.get();
                }
                // An empty password hides the show/hide toggle. For example, with text "abc" the
                // toggle is VISIBLE, and with "" it is GONE.
                passwordIsEmpty = Utils.textIsEmpty(passwordGetValue);
            if((dirtyFlags & 0x82L) != 0) {
                if(passwordIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read Utils.textIsEmpty(password) ? GONE : VISIBLE
                passwordIsEmptyPwdAndroidViewVisible = ((passwordIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x84L) != 0) {

                if (Type != null) {
                    // read Type.get()
                    typeGetValue = Type.get();
                }
                // safeUnbox turns a null Integer into 0, so a missing type value reads as phone.
                // For example, type 0 gives the phone label and hint with the country code shown;
                // type 1 gives the email label and hint with the country code GONE; type 2 matches
                // neither case, so it gets the email label and hint but keeps the country code
                // visible.
                int typeValue = androidx.databinding.ViewDataBinding.safeUnbox(typeGetValue);
            // read type == 1
            typeIsEmail = (typeValue == 1);
            // read type == 0
            typeIsPhone = (typeValue == 0);
            if((dirtyFlags & 0x84L) != 0) {
                if(typeIsEmail) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x84L) != 0) {
                if(typeIsPhone) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
            }
                // read (type == 1) ? GONE : VISIBLE
                countryCodeVisibility = ((typeIsEmail) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (type == 0) ? @string/phone : @string/email
                tv2Text = this.tv2.getResources().getString(((typeIsPhone) ? (R.string.phone) : (R.string.email)));
                // read (type == 0) ? @string/please_enter_phone : @string/please_enter_email_address
                loginNameHint = ((typeIsPhone) ? (this.loginName.getResources().getString(R.string.please_enter_phone)) : (this.loginName.getResources().getString(R.string.please_enter_email_address)));
        }
        if ((dirtyFlags & 0x88L) != 0) {

                if (Agree != null) {
                    // read Agree.get()
                    agreeGetValue = Agree.get();
                }
                // A null agree value unboxes to false, so the unchecked check_false_black image is
                // shown.
                boolean agreeValue = androidx.databinding.ViewDataBinding.safeUnbox(agreeGetValue);
            if((dirtyFlags & 0x88L) != 0) {
                if(agreeValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read (agree) ? check_true : check_false_black
                agreeImDrawable = ((agreeValue) ? (getRoot().getContext().getDrawable(R.mipmap.check_true)) : (getRoot().getContext().getDrawable(R.mipmap.check_false_black)));
        }
        if ((dirtyFlags & 0x90L) != 0) {

                if (showPassword != null) {
                    // read showPassword.get()
                    showPasswordGetValue = showPassword.get();
                }
                // A null showPassword value unboxes to false, which picks hide_password.
                boolean showPasswordValue = androidx.databinding.ViewDataBinding.safeUnbox(showPasswordGetValue);
            if((dirtyFlags & 0x90L) != 0) {
                if(showPasswordValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read (showPassword) ? show_password : hide_password
                showHidePasswordImage = ((showPasswordValue) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // The country text and code are both taken from one Country object read here.
                if (selectedCountry != null) {
                    // read country.get()
                    countryGetValue = selectedCountry.get();
                }

                // A null country leaves both parts null. The code text then becomes "+null"
                // through string concatenation, and Utils.taiWanName receives null.
                if (countryGetValue != null) {
                    // read country.code
                    countryCodeValue = countryGetValue.code;
                    // read country.areaName
                    countryAreaName = countryGetValue.areaName;
                }

                // read "+" + (country.code)
                countryCodeText = "+" + (countryCodeValue);
                // read Utils.taiWanName(country.areaName)
                countryNameText = Utils.taiWanName(countryAreaName);
        }
        // The account text changes only on its own bit (0x40) or a full pass.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (account != null) {
                    // read account.get()
                    accountGetValue = account.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {

            // From this point the values computed above are written to the views, each guarded by
            // the same mask that computed it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeImDrawable);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, countryNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, countryCodeText);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The type bit drives three views together: the country code's visibility, the name
            // box hint and the tv2 label.
            this.countryCode.setVisibility(countryCodeVisibility);
            this.loginName.setHint(loginNameHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, tv2Text);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // TextViewBindingAdapter.setText leaves the box alone when its text already matches.
            // This stops the loginName watcher from feeding the same text back in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, accountGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watchers are attached only on a full pass, which happens after construction and
            // after each invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, null, null, null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, null, null, null, loginPasswordandroidTextAttrChanged);
            // The logo line is two fixed string resources joined together, so it is set only on a
            // full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv, this.logoTv.getResources().getString(R.string.welcome_to) + this.logoTv.getResources().getString(R.string.app_name));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, null, null, null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordGetValue);
            // The toggle's visibility follows the password text (0x2), while its image follows
            // showPassword (0x10), so the two update on different bits.
            this.showHidePassword.setVisibility(passwordIsEmptyPwdAndroidViewVisible);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The image comes from showHidePasswordImage, which picks show_password or
            // hide_password.
            this.showHidePassword.setImageResource(showHidePasswordImage);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The code box receives the value read under mask 0x81.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationGetValue);
        }
    }
    /**
     * Copies the name box text into the account field. If no account field is set, the typed text
     * is kept only in the view.
     */
    private androidx.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account.get()
            //         is account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            // account != null
            boolean accountJavaLangObjectNull = false;
            // account
            androidx.databinding.ObservableField<java.lang.String> account = RegisterAccountLayoutBindingImpl.this.account;



            accountJavaLangObjectNull = (account) != (null);
            if (accountJavaLangObjectNull) {




                // set() reports property id 0, so onChangeAccount sets 0x40 and a pass writes the
                // same text back. setText skips it because nothing changed.
                account.set(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip for the password box into the password field, bit 0x2.
     */
    private androidx.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get()
            //         is password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            androidx.databinding.ObservableField<java.lang.String> password = RegisterAccountLayoutBindingImpl.this.password;



            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {




                password.set(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip for the code box into the verification field, bit 0x1.
     */
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verification.get()
            //         is verification.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // verification != null
            boolean verificationJavaLangObjectNull = false;
            // verification
            androidx.databinding.ObservableField<java.lang.String> verification = RegisterAccountLayoutBindingImpl.this.verification;



            verificationJavaLangObjectNull = (verification) != (null);
            if (verificationJavaLangObjectNull) {




                verification.set(callbackArg_0);
            }
        }
    };
}
