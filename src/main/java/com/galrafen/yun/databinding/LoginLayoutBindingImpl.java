/*
 * Keeps the login screen's views in step with a set of observable values: the login type, the
 * account and password text, the agreement and show-password switches, and a bean that decides
 * which other login options appear. Setters and observed changes OR a bit into mDirtyFlags under
 * the object lock and ask for a rebind. executeBindings later takes and clears those bits,
 * computes only the values whose bits are set, and writes them to the views. The account and
 * password EditTexts also write back, through text watchers that push typed text into the same
 * ObservableFields. Bit 0x400 makes every section run, so construction ends with invalidateAll.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShowOtherLoginBean;
import com.galrafen.yun.util.Utils;

public class LoginLayoutBindingImpl extends LoginLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id alone: each id maps to its slot, 17 to 28, in the bindings
        // array that the constructor unpacks. Slots 0 to 16 are the views whose tags the
        // constructor clears.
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
        sViewsWithIds.put(R.id.register, 26);
        sViewsWithIds.put(R.id.agree, 27);
        sViewsWithIds.put(R.id.fl, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Plain View at slot 2, visible only in phone mode (type 0).
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Plain View at slot 4, visible only in email mode (type 1).
     */
    @NonNull
    private final android.view.View mboundView4;

    /**
     * mapBindings walks root and fills a 29-slot array, indices 0 to 28, which the private
     * constructor unpacks by position.
     */
    public LoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching ids 0 to 6 used by updateRegistration
        // and onFieldChange. Each cast relies on the layout placing that view type at that slot,
        // and a mismatch fails here with ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[28]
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
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            );
        // Tags on bound views are cleared once the views have been found; views looked up only by
        // id (slots 17 to 28) keep theirs.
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
        // setRootTag links this binding to the root, so a later bind() on that view returns this
        // instance. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Bit 0x400 alone is enough
                // because every mask tested in executeBindings includes it, so every view is
                // recomputed.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, between a change and the
     * next executeBindings.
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
     * Dispatches a variable id to its typed setter; each id is the one that setter passes to
     * notifyPropertyChanged. An unknown id changes nothing and returns false. An object of the
     * wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setShowOtherLogin((com.galrafen.yun.bean.ShowOtherLoginBean) variable);
        }
        else if (176 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (14 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (27 == variableId) {
            setAgree((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (12 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (72 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (10 == variableId) {
            setShowNoNetWork((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, …) moves the change listener from the previous bean to this one under
     * local field id 0, so later property changes arrive in case 0 of onFieldChange. Bit 0x1
     * reruns all three other-login sections, and a null bean makes all three read false and hide.
     */
    @Override
    public void setShowOtherLogin(@Nullable com.galrafen.yun.bean.ShowOtherLoginBean ShowOtherLogin) {
        updateRegistration(0, ShowOtherLogin);
        this.mShowOtherLogin = ShowOtherLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Account is registered under local field id 6 and marked with bit 0x40, which drives only the
     * text of loginName.
     */
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(6, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reruns the password section, which sets both the EditText text and whether the
     * show/hide toggle is visible.
     */
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reruns only the agreement checkbox image.
     */
    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(3, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns the type section, which restyles both tabs, the hint and the two underline
     * views together.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reruns only the image on the show/hide toggle.
     */
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(4, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setShowNoNetWork(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork) {
        this.mShowNoNetWork = ShowNoNetWork;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration and selects the handler. Returning true tells ViewDataBinding that a
     * rebind is needed; false drops the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowOtherLogin((com.galrafen.yun.bean.ShowOtherLoginBean) object, fieldId);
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
    /**
     * fieldId 0 means the whole bean changed, so bit 0x1 reruns all three option sections. The
     * other ids each set one bit (0x80, 0x100 or 0x200, named in the flag mapping at the end of
     * the class), so a single option reruns only its own section. For example, 0x100 matches mask
     * 0x501 for showWX but neither 0x481 nor 0x601.
     */
    private boolean onChangeShowOtherLogin(com.galrafen.yun.bean.ShowOtherLoginBean ShowOtherLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableField reports a value change with fieldId 0, and any other id is ignored. The
     * handlers below follow the same pattern, each setting its own bit.
     */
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

    /**
     * Copies and clears mDirtyFlags under the lock. A change that arrives while views are being
     * updated therefore sets fresh bits and triggers another pass instead of being lost. All
     * values are computed first and then written, each write guarded by the same mask as its
     * computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
        // These are defaults for skipped sections. The write blocks below test the same masks, so
        // a default from a skipped section is never written.
        int showOtherLoginShowWXVisibility = 0;
        int showOtherLoginShowOneClickVisibility = 0;
        int showOtherLoginShowPhoneVisibility = 0;
        String passwordGet = null;
        int showHidePasswordVisibility = 0;
        int loginEmailTextColor = 0;
        int loginPhoneTextColor = 0;
        int mboundView2Visibility = 0;
        int mboundView4Visibility = 0;
        String tv2Text = null;
        String loginNameHint = null;
        Drawable agreeImBackground = null;
        int showHidePasswordImage = 0;
        String accountGet = null;

        // 0x781 is 0x400 | 0x200 | 0x100 | 0x80 | 0x1: a full rebind, the bean itself, or any one
        // of its three properties.
        if ((dirtyFlags & 0x781L) != 0) {

            // 0x501 covers a full rebind, the bean, or showWX (0x100).
            if ((dirtyFlags & 0x501L) != 0) {
                boolean showOtherLoginShowWX = false;
                if (showOtherLogin != null) {
                    // read showOtherLogin.showWX
                    showOtherLoginShowWX = showOtherLogin.isShowWX();
                }
                if(showOtherLoginShowWX) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // GONE removes the hidden option from layout instead of leaving a blank space.
                showOtherLoginShowWXVisibility = showOtherLoginShowWX ? View.VISIBLE : View.GONE;
            }
            // 0x481 covers a full rebind, the bean, or showOneClick (0x80).
            if ((dirtyFlags & 0x481L) != 0) {
                boolean showOtherLoginShowOneClick = false;
                if (showOtherLogin != null) {
                    // read showOtherLogin.showOneClick
                    showOtherLoginShowOneClick = showOtherLogin.isShowOneClick();
                }
                if(showOtherLoginShowOneClick) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                showOtherLoginShowOneClickVisibility = showOtherLoginShowOneClick ? View.VISIBLE : View.GONE;
            }
            // 0x601 covers a full rebind, the bean, or showPhone (0x200); the result drives the
            // verification-code option.
            if ((dirtyFlags & 0x601L) != 0) {
                boolean showOtherLoginShowPhone = false;
                if (showOtherLogin != null) {
                    // read showOtherLogin.showPhone
                    showOtherLoginShowPhone = showOtherLogin.isShowPhone();
                }
                if(showOtherLoginShowPhone) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                showOtherLoginShowPhoneVisibility = showOtherLoginShowPhone ? View.VISIBLE : View.GONE;
            }
        }

        // 0x402 covers a full rebind or the password field. A null field leaves passwordGet null,
        // and that null goes to Utils.textIsEmpty and then into the EditText.
        if ((dirtyFlags & 0x402L) != 0) {
            if (password != null) {
                // read password.get()
                passwordGet = password.get();
            }
            // read Utils.textIsEmpty(password.get())
            boolean passwordEmpty = Utils.textIsEmpty(passwordGet);
            if(passwordEmpty) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            // The toggle is hidden while there is no password to reveal: empty text gives GONE,
            // and any text gives VISIBLE.
            showHidePasswordVisibility = passwordEmpty ? View.GONE : View.VISIBLE;
        }
        // safeUnbox turns a null field or null value into 0, so with no type set the screen shows
        // phone mode.
        if ((dirtyFlags & 0x404L) != 0) {
            // read safeUnbox(type.get())
            int typeGet = safeUnbox(type != null ? type.get() : null);
            // type 1: e-mail login, type 0: phone login
            boolean isEmailType = typeGet == 1;
            // The two tests are independent. Type 1 gives email and 0 gives phone. Any other
            // value, such as 2, leaves both tabs gray and both underline views gone, while the
            // label and the hint fall back to the email string.
            boolean isPhoneType = typeGet == 0;
            if(isEmailType) {
                    dirtyFlags |= 0x400000L | 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x200000L | 0x20000000L;
            }
            if(isPhoneType) {
                    dirtyFlags |= 0x100000L | 0x4000000L | 0x100000000L | 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x80000L | 0x2000000L | 0x80000000L | 0x200000000L;
            }
            // Traced for type 1: the email tab turns base_blue, the phone tab turns gray,
            // mboundView4 is shown, mboundView2 is gone, and the hint is please_enter followed by
            // the email string.
            loginEmailTextColor = isEmailType ? getColorFromResource(loginEmail, R.color.base_blue) : getColorFromResource(loginEmail, R.color.font_base_color_gray_new);
            mboundView4Visibility = isEmailType ? View.VISIBLE : View.GONE;
            tv2Text = isPhoneType ? tv2.getResources().getString(R.string.phone) : tv2.getResources().getString(R.string.email);
            loginPhoneTextColor = isPhoneType ? getColorFromResource(loginPhone, R.color.base_blue) : getColorFromResource(loginPhone, R.color.font_base_color_gray_new);
            String loginNameKind = isPhoneType ? loginName.getResources().getString(R.string.phone) : loginName.getResources().getString(R.string.email);
            mboundView2Visibility = isPhoneType ? View.VISIBLE : View.GONE;
            // read loginName.getResources().getString(R.string.please_enter) + phone / email
            loginNameHint = loginName.getResources().getString(R.string.please_enter) + loginNameKind;
        }
        // safeUnbox maps a null field or null value to false, which shows the check_false image.
        if ((dirtyFlags & 0x408L) != 0) {
            // read safeUnbox(agree.get())
            boolean agreeGet = safeUnbox(agree != null ? agree.get() : null);
            if(agreeGet) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            // read agree ? @mipmap/check_true : @mipmap/check_false
            agreeImBackground = agreeGet ? getRoot().getContext().getDrawable(R.mipmap.check_true) : getRoot().getContext().getDrawable(R.mipmap.check_false);
        }
        // A missing value also counts as false and picks hide_password. Only the icon changes
        // here; nothing in this method alters the password field's input type.
        if ((dirtyFlags & 0x410L) != 0) {
            // read safeUnbox(showPassword.get())
            boolean showPasswordGet = safeUnbox(showPassword != null ? showPassword.get() : null);
            if(showPasswordGet) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            // read showPassword ? @mipmap/show_password : @mipmap/hide_password
            showHidePasswordImage = showPasswordGet ? R.mipmap.show_password : R.mipmap.hide_password;
        }
        // 0x440 covers a full rebind or the account field; a null field writes null text to
        // loginName.
        if ((dirtyFlags & 0x440L) != 0) {
            if (account != null) {
                // read account.get()
                accountGet = account.get();
            }
        }

        // Write phase: each block applies values computed above under the matching mask.
        if ((dirtyFlags & 0x404L) != 0) {
            this.loginEmail.setTextColor(loginEmailTextColor);
            this.loginName.setHint((java.lang.String) loginNameHint);
            this.loginPhone.setTextColor(loginPhoneTextColor);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            TextViewBindingAdapter.setText(this.tv2, tv2Text);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            ViewBindingAdapter.setBackground(this.agreeIm, agreeImBackground);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.loginOtherVerificationCode.setVisibility(showOtherLoginShowPhoneVisibility);
            this.loginOtherVerificationCodeIm.setVisibility(showOtherLoginShowPhoneVisibility);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. That stops
        // this write from looping with the watcher that copies typed text back into account.
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // Only a full rebind (0x400) installs the two text watchers and sets logoTv, neither of
        // which depends on a variable. Later partial passes leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)loginPasswordandroidTextAttrChanged);
            // read logoTv.getResources().getString(R.string.welcome_to) + logoTv.getResources().getString(R.string.app_name)
            TextViewBindingAdapter.setText(this.logoTv, logoTv.getResources().getString(R.string.welcome_to) + logoTv.getResources().getString(R.string.app_name));
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.loginOtherOneClick.setVisibility(showOtherLoginShowOneClickVisibility);
            this.loginOtherOneClickIm.setVisibility(showOtherLoginShowOneClickVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.loginOtherWx.setVisibility(showOtherLoginShowWXVisibility);
            this.loginOtherWxIm.setVisibility(showOtherLoginShowWXVisibility);
        }
        // The password text and the toggle visibility come from the same read, so after a pass
        // they always agree.
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        // Set on its own mask, so toggling showPassword never rewrites the password text.
        if ((dirtyFlags & 0x410L) != 0) {
            this.showHidePassword.setImageResource(showHidePasswordImage);
        }
    }
    /**
     * Inverse side of the account binding: the watcher on loginName calls this after the text
     * changes, and it copies the text into mAccount. With no account field set, the typed text is
     * dropped. The set fires onChangeAccount, which schedules a rebind that writes the same text
     * back, and setText's equality check makes that write a no-op.
     */
    private androidx.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account.get(): account.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> account = mAccount;
            if (account != null) {
                account.set(text);
            }
        }
    };
    /**
     * Does the same for the password EditText and mPassword, which also reruns the
     * toggle-visibility check as the user types.
     */
    private androidx.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get(): password.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> password = mPassword;
            if (password != null) {
                password.set(text);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): showOtherLogin
        flag 1 (0x2L): password
        flag 2 (0x4L): type
        flag 3 (0x8L): agree
        flag 4 (0x10L): showPassword
        flag 5 (0x20L): showNoNetWork
        flag 6 (0x40L): account
        flag 7 (0x80L): showOtherLogin.showOneClick
        flag 8 (0x100L): showOtherLogin.showWX
        flag 9 (0x200L): showOtherLogin.showPhone
        flag 10 (0x400L): full rebind
    flag mapping end*/
}
