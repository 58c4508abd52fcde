/*
 * Binds a login screen's views to seven observable inputs (other-login options, password, account
 * type, agreement, password visibility, a no-network flag and account), and writes the account and
 * password edit boxes back into their fields. Setters and change callbacks only OR bits into the
 * shared mDirtyFlags word and request a rebind. executeBindings later takes and clears that word
 * under the object lock, and recomputes only the view values whose bits are set. Bit 0x200 stands
 * for a full refresh and is part of every mask. The constructor's invalidateAll sets it, so the
 * first pass sets every view and installs the text watchers.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ShowOtherLoginBean;
import com.ixvanor.seeeasyf.util.Utils;

/**
 * Each bit of mDirtyFlags maps to one input: 0x1 showOtherLogin, 0x2 password, 0x4 type, 0x8
 * agree, 0x10 showPassword, 0x20 showNoNetWork, 0x40 account, 0x80 and 0x100 the bean's properties
 * 185 and 196, and 0x200 a full refresh.
 */
public class LoginLittelLayoutBindingImpl extends LoginLittelLayoutBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to wire.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no bound expression to their slots in the bindings array, slots 15
     * to 30; slots 0 to 14 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 15);
        sViewsWithIds.put(R.id.gl3, 16);
        sViewsWithIds.put(R.id.gl4, 17);
        sViewsWithIds.put(R.id.gl1, 18);
        sViewsWithIds.put(R.id.gl, 19);
        sViewsWithIds.put(R.id.tv, 20);
        sViewsWithIds.put(R.id.tv3, 21);
        sViewsWithIds.put(R.id.forget_password, 22);
        sViewsWithIds.put(R.id.login, 23);
        sViewsWithIds.put(R.id.wifi_connection, 24);
        sViewsWithIds.put(R.id.connection, 25);
        sViewsWithIds.put(R.id.register, 26);
        sViewsWithIds.put(R.id.agree, 27);
        sViewsWithIds.put(R.id.login_other_verification_code, 28);
        sViewsWithIds.put(R.id.login_other_verification_code_im, 29);
        sViewsWithIds.put(R.id.fl, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited account text back into the account field
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            boolean accountNotNull = false;
            // The field is read once into a local, so the null check and the set act on the same
            // object; when no account field is bound, the typed text is dropped.
            androidx.databinding.ObservableField<java.lang.String> account = mAccount;
            accountNotNull = (account) != (null);
            if (accountNotNull) {
                account.set(callbackArg_0);
            }
        }
    };
    /**
     * Installed on loginPassword only during a full rebind; it follows the same steps as the
     * account listener, but for mPassword.
     */
    private androidx.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited password text back into the password field
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            boolean passwordNotNull = false;
            // With no password field bound, the typed text is not stored anywhere.
            androidx.databinding.ObservableField<java.lang.String> password = mPassword;
            passwordNotNull = (password) != (null);
            if (passwordNotNull) {
                password.set(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into a 31-slot array, filling both the tagged views and
     * the ids listed in sViewsWithIds, and the private constructor then unpacks that array.
     */
    public LoginLittelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LoginLittelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0 to 6, that updateRegistration and onFieldChange
        // use; the casts hand the mapped views to the base class in its declared order.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Mapping is finished, so the layout tags on the bound views are cleared; setRootTag then
        // ties the root to this binding, and invalidateAll schedules the first full pass.
        this.agreeIm.setTag(null);
        this.loginEmail.setTag(null);
        this.loginName.setTag(null);
        this.loginOtherOneClick.setTag(null);
        this.loginOtherOneClickIm.setTag(null);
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, which also discards the all-ones starting value; 0x200
                // alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or observed change until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to one setter; an unknown id changes nothing and returns false.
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
        // updateRegistration moves the listener in slot 0 onto the new bean, so its property
        // changes reach onFieldChange case 0; after that the field is stored, bit 0x1 is marked
        // and a rebind is requested.
        updateRegistration(0, ShowOtherLogin);
        this.mShowOtherLogin = ShowOtherLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        // Same sequence for slot 1 and bit 0x2; the setters below use slots 2, 3, 4 and 6 with
        // bits 0x4, 0x8, 0x10 and 0x40.
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(3, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(4, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setShowNoNetWork(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork) {
        this.mShowNoNetWork = ShowNoNetWork;
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(6, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reached through the slot registrations when an observed object fires; each handler
        // returns true only when it marked a bit, and the base class then requests a rebind.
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
        // fieldId 0 means the whole bean changed, so both visibility blocks recompute through bit
        // 0x1. Property 185 sets 0x80, which only the one-click mask 0x281 reads, and property 196
        // sets 0x100, which only the Wx mask 0x301 reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> password, int fieldId) {
        // An ObservableField reports a new value with fieldId 0, so any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> agree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> showPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowNoNetWork(androidx.databinding.ObservableField<java.lang.Boolean> showNoNetWork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> account, int fieldId) {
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
            // Copies and clears the flags in one locked step; a change arriving during this pass
            // sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ShowOtherLoginBean showOtherLogin = mShowOtherLogin;
        ObservableField<String> password = mPassword;
        ObservableField<Integer> type = mType;
        ObservableField<Boolean> agree = mAgree;
        ObservableField<Boolean> showPassword = mShowPassword;
        ObservableField<String> account = mAccount;
        // These defaults only matter when a block is skipped, and then they are never written,
        // because each write block below tests the same mask as the block that computes its value.
        int wxVisibility = 0;
        int oneClickVisibility = 0;
        String passwordText = null;
        int showHidePasswordVisibility = 0;
        int emailColor = 0;
        int phoneColor = 0;
        int emailIndicatorVisibility = 0;
        int phoneIndicatorVisibility = 0;
        String typeText = null;
        String loginNameHint = null;
        Drawable agreeDrawable = null;
        int showPasswordImage = 0;
        String accountText = null;

        // 0x381 is the union of both visibility masks, so the bean is read only when one of them
        // needs it.
        if ((dirtyFlags & 0x381L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                boolean showWX = false;
                // A null bean leaves both flags false, so the Wx and one-click views become GONE.
                if (showOtherLogin != null) {
                    showWX = showOtherLogin.isShowWX();
                }
                // The extra bits only record the branch taken in the local copy; mDirtyFlags is
                // not touched.
                dirtyFlags |= showWX ? 0x2000L : 0x1000L;
                wxVisibility = showWX ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x281L) != 0) {
                boolean showOneClick = false;
                if (showOtherLogin != null) {
                    showOneClick = showOtherLogin.isShowOneClick();
                }
                dirtyFlags |= showOneClick ? 0x800L : 0x400L;
                oneClickVisibility = showOneClick ? View.VISIBLE : View.GONE;
            }
        }

        // When Utils.textIsEmpty reports the text empty, the show/hide toggle is GONE; otherwise
        // it is VISIBLE. A null field passes null text to that check.
        if ((dirtyFlags & 0x202L) != 0) {
            if (password != null) {
                passwordText = password.get();
            }
            boolean passwordEmpty = Utils.textIsEmpty(passwordText);
            dirtyFlags |= passwordEmpty ? 0x80000L : 0x40000L;
            showHidePasswordVisibility = passwordEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x204L) != 0) {
            // safeUnbox turns a null field or null value into 0, so with no type set the phone tab
            // is selected.
            int typeValue = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
            // 1 selects e-mail login, 0 selects phone login
            boolean isEmail = typeValue == 1;
            // Worked cases: 0 shows the phone tab in blue with its indicator, and the label and
            // hint say phone. 1 does the same for e-mail. Any other value, say 2, leaves both tabs
            // gray and both indicators GONE, while the label and hint fall back to e-mail.
            boolean isPhone = typeValue == 0;
            dirtyFlags |= isEmail ? 0x2020000L : 0x1010000L;
            dirtyFlags |= isPhone ? 0x28208000L : 0x14104000L;
            emailColor = isEmail ? ViewDataBinding.getColorFromResource(this.loginEmail, R.color.base_blue)
                    : ViewDataBinding.getColorFromResource(this.loginEmail, R.color.font_base_color_gray_new);
            emailIndicatorVisibility = isEmail ? View.VISIBLE : View.GONE;
            typeText = isPhone ? this.tv2.getResources().getString(R.string.phone)
                    : this.tv2.getResources().getString(R.string.email);
            phoneColor = isPhone ? ViewDataBinding.getColorFromResource(this.loginPhone, R.color.base_blue)
                    : ViewDataBinding.getColorFromResource(this.loginPhone, R.color.font_base_color_gray_new);
            String accountType = isPhone ? this.loginName.getResources().getString(R.string.phone)
                    : this.loginName.getResources().getString(R.string.email);
            phoneIndicatorVisibility = isPhone ? View.VISIBLE : View.GONE;
            // The hint is the please_enter string followed directly by the phone or e-mail string,
            // with no separator added.
            loginNameHint = this.loginName.getResources().getString(R.string.please_enter) + accountType;
        }

        if ((dirtyFlags & 0x208L) != 0) {
            // A null field or value unboxes to false, which shows the check_false_black image.
            boolean agreed = ViewDataBinding.safeUnbox(agree != null ? agree.get() : null);
            dirtyFlags |= agreed ? 0x80000000L : 0x40000000L;
            agreeDrawable = getRoot().getContext().getDrawable(agreed ? R.mipmap.check_true : R.mipmap.check_false_black);
        }

        if ((dirtyFlags & 0x210L) != 0) {
            // A null field or value unboxes to false, which gives the hide_password image.
            boolean passwordShown = ViewDataBinding.safeUnbox(showPassword != null ? showPassword.get() : null);
            dirtyFlags |= passwordShown ? 0x800000L : 0x400000L;
            showPasswordImage = passwordShown ? R.mipmap.show_password : R.mipmap.hide_password;
        }

        if ((dirtyFlags & 0x240L) != 0) {
            if (account != null) {
                accountText = account.get();
            }
        }

        // Views are written only after every value is computed, each under the same mask that
        // produced its value.
        if ((dirtyFlags & 0x208L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.loginEmail.setTextColor(emailColor);
            this.loginName.setHint(loginNameHint);
            this.loginPhone.setTextColor(phoneColor);
            // mboundView2 is the phone indicator and mboundView4 the e-mail indicator; each is
            // visible only for its own tab.
            this.mboundView2.setVisibility(phoneIndicatorVisibility);
            this.mboundView4.setVisibility(emailIndicatorVisibility);
            TextViewBindingAdapter.setText(this.tv2, typeText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the view already holds equal
            // text, so a value just stored by the inverse listener is not re-applied to the edit
            // box.
            TextViewBindingAdapter.setText(this.loginName, accountText);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Watchers and the logo text are set only on a full refresh, bit 0x200, which the
            // constructor's invalidateAll puts into the first pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            // Joins welcome_to and app_name with no separator.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv, logoTv.getResources().getString(R.string.welcome_to)+logoTv.getResources().getString(R.string.app_name));
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The text and the icon of each other-login option share one visibility value, so they
            // show or hide together.
            this.loginOtherOneClick.setVisibility(oneClickVisibility);
            this.loginOtherOneClickIm.setVisibility(oneClickVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.loginOtherWx.setVisibility(wxVisibility);
            this.loginOtherWxIm.setVisibility(wxVisibility);
        }
        // The text and the toggle visibility are written together because both come from the same
        // password read.
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.loginPassword, passwordText);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Only the icon depends on showPassword; whether the toggle is visible depends on the
            // password text.
            this.showHidePassword.setImageResource(showPasswordImage);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
