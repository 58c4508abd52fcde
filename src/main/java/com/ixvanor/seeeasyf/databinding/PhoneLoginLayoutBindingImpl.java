/*
 * Binds the phone login screen's views to observable fields and keeps them in sync both ways. The
 * verification code, agreement flag, selected country and account text flow into the views, and
 * edits in the two text fields flow back into their fields. Each setter and each observable change
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the object lock and refreshes only the views whose bits are set. Bit 0x20 means a
 * full refresh, and only that bit installs the hint, the welcome text and the text watchers.
 */
package com.ixvanor.seeeasyf.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class PhoneLoginLayoutBindingImpl extends PhoneLoginLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array that mapBindings builds.
        // Slots 7 to 22 are views that are only referenced. Slot 0 is the root and slots 1 to 6
        // are the bound views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.gl3, 8);
        sViewsWithIds.put(R.id.gl4, 9);
        sViewsWithIds.put(R.id.gl1, 10);
        sViewsWithIds.put(R.id.tv, 11);
        sViewsWithIds.put(R.id.tv0, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.v1, 14);
        sViewsWithIds.put(R.id.tv4, 15);
        sViewsWithIds.put(R.id.verification_code_cl, 16);
        sViewsWithIds.put(R.id.get_verification_code, 17);
        sViewsWithIds.put(R.id.gl, 18);
        sViewsWithIds.put(R.id.complete, 19);
        sViewsWithIds.put(R.id.agree, 20);
        sViewsWithIds.put(R.id.back, 21);
        sViewsWithIds.put(R.id.fl, 22);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    // Writes the edited phone number back into the account field
    private InverseBindingListener loginNameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text and drops the edit when no account field is bound.
            // Setting the field fires onChangeAccount, which marks bit 0x10 and schedules a rebind
            // that writes the same text back. The adapter's setText skips equal text, so the round
            // trip does not loop.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> account = mAccount;
            // account != null
            boolean accountJavaLangObjectNull = false;

            accountJavaLangObjectNull = (account) != (null);
            if (accountJavaLangObjectNull) {
                account.set(text);
            }
        }
    };
    // Writes the edited code back into the verification field
    private InverseBindingListener verificationCodeTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same flow as the account listener. An unbound verification field drops
            // the edit, and a bound one is set, which marks bit 0x1 through onChangeVerification.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> verification = mVerification;
            // verification != null
            boolean verificationJavaLangObjectNull = false;

            verificationJavaLangObjectNull = (verification) != (null);
            if (verificationJavaLangObjectNull) {
                verification.set(text);
            }
        }
    };
    /**
     * Pending-change bits: 0x1 verification, 0x2 agree, 0x4 show password, 0x8 country, 0x10
     * account and 0x20 full refresh. It starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public PhoneLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 23 slots, one for each index from 0 to 22, then hands the array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock. Changes that arrive while views are being
        // updated then set fresh bits and get their own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verificationGet = null;
        // Reads every field reference into a local once, so a setter on another thread cannot swap
        // a reference between its null check and its get.
        androidx.databinding.ObservableField<java.lang.String> verification = mVerification;
        androidx.databinding.ObservableField<java.lang.Boolean> agree = mAgree;
        androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> selectedCountry = mCountry;
        androidx.databinding.ObservableField<java.lang.String> account = mAccount;
        boolean javaLangObjectNullBooleanFalse = false;
        java.lang.String accountGet = null;
        java.lang.String javaLangStringTaiWanNameCountryAreaName = null;
        java.lang.String selectedCountryCode = null;
        // Each mask pairs a field's own bit with 0x20, so a field is re-read either when it
        // changed or on a full refresh. For example, after setVerification alone the flags are
        // 0x1: 0x1 & 0x21 is nonzero, but 0x1 & 0x22 is zero, so the agree icon is left alone.
        if ((dirtyFlags & 0x21L) != 0) {
            // read verification != null
            javaLangObjectNullBooleanFalse = (verification) != (null);
            if (javaLangObjectNullBooleanFalse) {
                // read verification.get()
                verificationGet = verification.get();
            }
        }
        // read agree.get()
        java.lang.Boolean agreeGet = null;
        // read agree != null
        boolean agreeGetJavaLangObjectNull = false;
        // read ViewDataBinding.safeUnbox(agree != null ? agree.get() : null)
        boolean androidDatabindingViewDataBindingSafeUnbox1 = false;
        Drawable agreeImDrawable = null;
        // A null agree field and a null value both unbox to false through safeUnbox, so either one
        // shows the unchecked icon.
        if ((dirtyFlags & 0x22L) != 0) {
            // read agree != null
            agreeGetJavaLangObjectNull = (agree) != (null);
            if (agreeGetJavaLangObjectNull) {
                // read agree.get()
                agreeGet = agree.get();
            }
            // read ViewDataBinding.safeUnbox(agree != null ? agree.get() : null)
            androidDatabindingViewDataBindingSafeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(agreeGet);
            // Records which branch was taken in bits 0x80 and 0x40 of the local copy only; no
            // later test in this method reads them.
            if((dirtyFlags & 0x22L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnbox1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Both branches load the drawable from the root view's context; only the mipmap id
            // differs.
            Context context;
            int drawableId;
            if (androidDatabindingViewDataBindingSafeUnbox1) {
                context = getRoot().getContext();
                drawableId = R.mipmap.check_true;
            } else {
                context = getRoot().getContext();
                drawableId = R.mipmap.check_false_black;
            }
            agreeImDrawable = context.getDrawable(drawableId);
        }
        // read countryCode
        java.lang.String countryCode = null;
        // read selectedCountry.get()
        com.aliyun.iot.aep.sdk.IoTSmart.Country selectedCountryGet = null;
        // read selectedCountry != null
        boolean selectedCountryJavaLangObjectNull = false;
        // read (selectedCountry != null ? selectedCountry.get() : null).areaName
        java.lang.String selectedCountryAreaName = null;
        // When the country field or its value is null, the code and area name stay null before
        // formatting. With a country whose code is "44", the code label reads "+44". The area name
        // passes through Utils.taiWanName before it is shown.
        if ((dirtyFlags & 0x28L) != 0) {
            // read selectedCountry != null
            selectedCountryJavaLangObjectNull = (selectedCountry) != (null);
            if (selectedCountryJavaLangObjectNull) {
                // read selectedCountry.get()
                selectedCountryGet = selectedCountry.get();
            }
            if (selectedCountryGet != null) {
                selectedCountryCode = selectedCountryGet.code;
                selectedCountryAreaName = selectedCountryGet.areaName;
            }
            countryCode = "+" + selectedCountryCode;
            javaLangStringTaiWanNameCountryAreaName = com.ixvanor.seeeasyf.util.Utils.taiWanName(selectedCountryAreaName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read account != null
            javaLangObjectNullBooleanFalse = (account) != (null);
            if (javaLangObjectNullBooleanFalse) {
                // read account.get()
                accountGet = account.get();
            }
        }
        // View writes come only after every field has been read, and each one is guarded by the
        // same mask as its read.
        if ((dirtyFlags & 0x22L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeImDrawable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.country, javaLangStringTaiWanNameCountryAreaName);
            TextViewBindingAdapter.setText(this.countryCode, countryCode);
        }
        // Only a full refresh sets the hint, the welcome text built from two string resources, and
        // the two text watchers whose after-change callbacks are the inverse listeners. Partial
        // rebinds leave the installed watchers in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loginName.setHint(this.loginName.getResources().getString(R.string.please_enter_phone));
            TextViewBindingAdapter.setTextWatcher(this.loginName, null, null
            , null, loginNameTextChanged);
            TextViewBindingAdapter.setText(this.logoTv, this.logoTv.getResources().getString(R.string.welcome_to) + this.logoTv.getResources().getString(R.string.app_name));
            TextViewBindingAdapter.setTextWatcher(this.verificationCode, null, null
            , null, verificationCodeTextChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Pushes the account text into the EditText. A null account field or null value passes
            // null to the adapter.
            TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
    /**
     * Sets the variable.
     *
     * @param variableId variable id
     * @param variable value to be set
     * @return {@code true} if the variable is set; {@code false} otherwise.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter: 253 verification, 20 agree, 187 show password,
        // 53 country and 18 account. Any other id returns false. A value that is not an
        // ObservableField throws ClassCastException at the cast.
        boolean variableSet = true;
        if (253 == variableId) {
            setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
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

    private PhoneLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Passes 5 as the count of observed local fields, matching the registration slots 0 to 4
        // used by the setters and onFieldChange. Each view is cast from its slot, so these slot
        // numbers must agree with sViewsWithIds and the layout tags.
        super(bindingComponent, root0, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // Clears the binding tags that were set on the bound views and on the root.
        this.agreeIm.setTag(null);
        this.country.setTag(null);
        this.countryCode.setTag(null);
        this.loginName.setTag(null);
        this.logoTv.setTag(null);
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.verificationCode.setTag(null);
        // Attaches this binding to the root view so that it can be looked up again from that view.
        setRootTag(root0);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them. A full refresh re-reads every
                // drawn field, because each mask includes 0x20, so any pending single bits add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        // Moves the change listener from the previous field to the new one in slot 0; a null field
        // only unregisters. It then marks bit 0x1, notifies observers under id 253 and schedules a
        // rebind.
        updateRegistration(0, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(1, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        // Only stores the field. It registers no listener, sets no dirty bit and requests no
        // rebind, and executeBindings never reads it.
        this.mShowPassword = ShowPassword;
    }
    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        updateRegistration(3, Country);
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(4, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration slot that was given to updateRegistration. An unknown
        // slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
            case 4 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is what ObservableField.set
        // reports. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country, int fieldId) {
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
}
