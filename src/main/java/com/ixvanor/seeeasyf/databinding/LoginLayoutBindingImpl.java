/*
 * Binds the login screen's views to seven observable inputs and writes their values onto those
 * views; the inputs are the other-login visibility bean, password, account, login type, agreement
 * flag, password-visibility flag and a no-network flag. Each setter registers its observable in a
 * numbered slot and sets a dirty bit, and later changes to that observable arrive through
 * onFieldChange, which sets the same bit. executeBindings takes and clears the dirty bits under
 * the object lock, recomputes only the values whose bits are set, then writes them to the views.
 * Bit 0x400 stands for a full refresh: invalidateAll sets it, and every mask in executeBindings
 * includes it. Two inverse listeners copy edits in the account and password fields back into their
 * observables.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ShowOtherLoginBean;
import com.ixvanor.seeeasyf.util.Utils;

public class LoginLayoutBindingImpl extends LoginLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get fixed slots 17 to 30 in the 31-entry array that mapBindings
        // fills. Slot 0 holds the root, and the other low slots hold the views the constructor
        // casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 17);
        sViewsWithIds.put(R.id.gl3, 18);
        sViewsWithIds.put(R.id.gl4, 19);
        sViewsWithIds.put(R.id.gl1, 20);
        sViewsWithIds.put(R.id.gl, 21);
        sViewsWithIds.put(R.id.tv, 22);
        sViewsWithIds.put(R.id.tv3, 23);
        sViewsWithIds.put(R.id.forget_password, 24);
        sViewsWithIds.put(R.id.login, 25);
        sViewsWithIds.put(R.id.wifi_connection, 26);
        sViewsWithIds.put(R.id.connection, 27);
        sViewsWithIds.put(R.id.register, 28);
        sViewsWithIds.put(R.id.agree, 29);
        sViewsWithIds.put(R.id.fl, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    /**
     * mapBindings walks the tree under root and returns the slot array that the private
     * constructor casts each view from.
     */
    public LoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable slots, 0 to 6, that updateRegistration and
        // onFieldChange use below. The remaining arguments pick each view out of the mapped array
        // by its slot number.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Clears the tag on each view a binding expression writes to, including the root and the
        // plain Views in slots 2 and 4, which are kept only in this class.
        this.agreeIm.setTag(null);
        this.loginEmail.setTag(null);
        this.loginName.setTag(null);
        this.loginOtherOneClick.setTag(null);
        this.loginOtherOneClickIm.setTag(null);
        this.loginOtherVerificationCode.setTag(null);
        this.loginOtherVerificationCodeIm.setTag(null);
        this.loginOtherWx.setTag(null);
        this.loginOtherWxIm.setTag(null);
        this.loginPassword.setTag(null);
        this.loginPhone.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        // Marks the root as belonging to this binding. invalidateAll then schedules the first
        // pass, and that pass computes every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 alone matches every mask in executeBindings (for
                // example 0x481 = 0x400|0x80|0x1), so one pass recomputes everything. When the
                // constructor calls this, it overwrites the field's all-ones initial value.
                mDirtyFlags = 0x400L;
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
        if (186 == variableId) {
            setShowOtherLogin((com.ixvanor.seeeasyf.bean.ShowOtherLoginBean) variable);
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
        else if (184 == variableId) {
            setShowNoNetWork((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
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
    public void setShowOtherLogin(@Nullable com.ixvanor.seeeasyf.bean.ShowOtherLoginBean ShowOtherLogin) {
        // updateRegistration moves the change listener to this bean in slot 0, so later property
        // changes on it come back through onFieldChange. Bit 0x1 then marks every bean-derived
        // value stale, and requestRebind schedules executeBindings.
        updateRegistration(0, ShowOtherLogin);
        this.showOtherLogin = ShowOtherLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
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
        this.agreeChecked = Agree;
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
    public void setShowNoNetWork(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork) {
        // Only stores the observable: unlike the other setters, this one registers no listener,
        // sets no dirty bit and requests no rebind, and executeBindings never reads the value.
        this.showNoNetWork = ShowNoNetWork;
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
                return onChangeShowOtherLogin((com.ixvanor.seeeasyf.bean.ShowOtherLoginBean) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeShowNoNetWork((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowOtherLogin(com.ixvanor.seeeasyf.bean.ShowOtherLoginBean ShowOtherLogin, int fieldId) {
        // A whole-bean change sets 0x1, which all three bean masks contain. A single property
        // change sets only its own bit. For example, a showWX change sets 0x100, which matches
        // only mask 0x501, so only the loginOtherWx pair is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showOneClick
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showWX
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // showPhone
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other property id on the bean is ignored and causes no rebind.
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // ObservableField reports each set() with fieldId 0, so this is the only case that marks
        // password stale.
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
    private boolean onChangeShowNoNetWork(androidx.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork, int fieldId) {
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
        // Takes and clears the bits under the same lock the setters use. A change arriving during
        // this pass sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass reading the same observables even if a setter reassigns a
        // field meanwhile.
        ShowOtherLoginBean showOtherLogin = this.showOtherLogin;
        ObservableField<String> password = this.password;
        ObservableField<Integer> type = this.type;
        ObservableField<Boolean> agreeChecked = this.agreeChecked;
        ObservableField<Boolean> showPassword = this.showPassword;
        ObservableField<String> account = this.account;
        int oneClickVisibility = 0;
        int wxVisibility = 0;
        int phoneLoginVisibility = 0;
        String passwordText = null;
        int showHidePasswordVisibility = 0;
        int loginEmailTextColor = 0;
        int loginPhoneTextColor = 0;
        int emailSelectedVisibility = 0;
        int phoneSelectedVisibility = 0;
        String tv2Text = null;
        String loginNameHint = null;
        Drawable agreeDrawable = null;
        int showHidePasswordImage = 0;
        String accountText = null;

        // 0x781 is the union of the three bean masks 0x481, 0x501 and 0x601. A null bean leaves
        // every flag false, which hides all three option pairs.
        if ((dirtyFlags & 0x781L) != 0) {
            // read showOtherLogin.showOneClick
            if ((dirtyFlags & 0x481L) != 0) {
                boolean showOneClick = false;
                if (showOtherLogin != null) {
                    showOneClick = showOtherLogin.isShowOneClick();
                }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (showOneClick) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // Example: isShowOneClick() true gives VISIBLE, and that value is later applied to
                // both the text and the image of that option.
                oneClickVisibility = ((showOneClick) ? (View.VISIBLE) : (View.GONE));
            }
            // read showOtherLogin.showWX
            if ((dirtyFlags & 0x501L) != 0) {
                boolean showWX = false;
                if (showOtherLogin != null) {
                    showWX = showOtherLogin.isShowWX();
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    if (showWX) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                wxVisibility = ((showWX) ? (View.VISIBLE) : (View.GONE));
            }
            // read showOtherLogin.showPhone
            if ((dirtyFlags & 0x601L) != 0) {
                boolean showPhone = false;
                if (showOtherLogin != null) {
                    showPhone = showOtherLogin.isShowPhone();
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (showPhone) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                phoneLoginVisibility = ((showPhone) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // passwordText stays null when the password observable is null. Whatever Utils.textIsEmpty
        // decides for the text sets the show/hide icon's visibility: an empty result gives GONE,
        // anything else gives VISIBLE.
        if ((dirtyFlags & 0x402L) != 0) {
            // read password.get()
            if (password != null) {
                passwordText = password.get();
            }
            boolean passwordEmpty = Utils.textIsEmpty(passwordText);
            if ((dirtyFlags & 0x402L) != 0) {
                if (passwordEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            showHidePasswordVisibility = ((passwordEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // type 0 selects phone login, type 1 email login
            int typeValue = safeUnbox(type != null ? type.get() : null);
            // Any value other than 0 or 1 makes both flags false. Example, type 2: both selected
            // views are GONE, both labels are gray, and tv2 and the hint use the email string,
            // because they test only phoneType.
            boolean emailType = typeValue == 1;
            boolean phoneType = typeValue == 0;
            if ((dirtyFlags & 0x404L) != 0) {
                if (emailType) {
                        dirtyFlags |= 0x10100000L;
                }
                else {
                        dirtyFlags |= 0x8080000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (phoneType) {
                        dirtyFlags |= 0x141040000L;
                }
                else {
                        dirtyFlags |= 0xa0820000L;
                }
            }


            // The selected option's label gets base_blue and the other gets
            // font_base_color_gray_new. Both colors are read from resources on every pass through
            // this block.
            loginEmailTextColor = ((emailType) ? (getColorFromResource(this.loginEmail, R.color.base_blue)) : (getColorFromResource(this.loginEmail, R.color.font_base_color_gray_new)));
            emailSelectedVisibility = ((emailType) ? (View.VISIBLE) : (View.GONE));
            tv2Text = this.tv2.getResources().getString((phoneType) ? (R.string.phone) : (R.string.email));
            loginPhoneTextColor = ((phoneType) ? (getColorFromResource(this.loginPhone, R.color.base_blue)) : (getColorFromResource(this.loginPhone, R.color.font_base_color_gray_new)));
            String accountKind = this.loginName.getResources().getString((phoneType) ? (R.string.phone) : (R.string.email));
            phoneSelectedVisibility = ((phoneType) ? (View.VISIBLE) : (View.GONE));
            // The hint is please_enter directly followed by the phone or email string, with no
            // separator added.
            loginNameHint = this.loginName.getResources().getString(R.string.please_enter) + accountKind;
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // read agree.get()
            boolean agreed = safeUnbox(agreeChecked != null ? agreeChecked.get() : null);
            if ((dirtyFlags & 0x408L) != 0) {
                if (agreed) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


            if (agreed) {
                // Drawables are loaded from the root view's context.
                agreeDrawable = getRoot().getContext().getDrawable(R.mipmap.check_true);
            } else {
                agreeDrawable = getRoot().getContext().getDrawable(R.mipmap.check_false_black);
            }
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // read showPassword.get()
            boolean passwordShown = safeUnbox(showPassword != null ? showPassword.get() : null);
            if ((dirtyFlags & 0x410L) != 0) {
                if (passwordShown) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


            showHidePasswordImage = ((passwordShown) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // read account.get()
            if (account != null) {
                // A null account observable leaves accountText null, and that null is written to
                // loginName below.
                accountText = account.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x408L) != 0) {
            // From here on, each view is written only when its block's mask is dirty, using the
            // values computed above. Values of skipped blocks keep their defaults and are never
            // applied.
            ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.loginEmail.setTextColor(loginEmailTextColor);
            this.loginName.setHint(loginNameHint);
            this.loginPhone.setTextColor(loginPhoneTextColor);
            // mboundView2 shows only for the phone type and mboundView4 only for the email type.
            this.mboundView2.setVisibility(phoneSelectedVisibility);
            this.mboundView4.setVisibility(emailSelectedVisibility);
            TextViewBindingAdapter.setText(this.tv2, tv2Text);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.loginName, accountText);
        }
        // Only a full refresh (0x400) installs the two text watchers and sets the title. This
        // happens on the first pass and on any later invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            // The title is welcome_to followed by app_name.
            TextViewBindingAdapter.setText(this.logoTv, this.logoTv.getResources().getString(R.string.welcome_to) + this.logoTv.getResources().getString(R.string.app_name));
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.loginOtherOneClick.setVisibility(oneClickVisibility);
            this.loginOtherOneClickIm.setVisibility(oneClickVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.loginOtherVerificationCode.setVisibility(phoneLoginVisibility);
            this.loginOtherVerificationCodeIm.setVisibility(phoneLoginVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.loginOtherWx.setVisibility(wxVisibility);
            this.loginOtherWxIm.setVisibility(wxVisibility);
        }
        // The password text and its icon visibility share mask 0x402, so they are always written
        // together.
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.loginPassword, passwordText);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.showHidePassword.setImageResource(showHidePasswordImage);
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;

    // binding listener handlers
        private androidx.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when loginName's text changes and copies the text into the account observable; if
        // account is null, the edit is dropped. The set triggers onChangeAccount (bit 0x40), so
        // the next pass writes the same text back to loginName.
        @Override
        public void onChange() {
            // Inverse of account.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            boolean accountJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> account = LoginLayoutBindingImpl.this.account;
            // account != null
            accountJavaLangObjectNull = (account) != (null);
            if (accountJavaLangObjectNull) {
                account.set(callbackArg_0);
            }
        }
    };
        /**
         * Same round trip for loginPassword and password. The set also marks bit 0x2, so the
         * show/hide icon's visibility is recomputed from the new text. For example, typing the
         * first character makes the icon visible if Utils.textIsEmpty no longer reports the text
         * empty.
         */
        private androidx.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            boolean passwordJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> password = LoginLayoutBindingImpl.this.password;
            // password != null
            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {
                password.set(callbackArg_0);
            }
        }
    };
}
