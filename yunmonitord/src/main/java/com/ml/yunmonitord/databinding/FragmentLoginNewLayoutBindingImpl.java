/*
 * Keeps the new login layout's form in step with six observable fields: account text, password
 * text, login type, agreement flag, password visibility and a no-network flag. Setters and
 * field-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and rewrites only the views whose inputs changed.
 * Two inverse listeners carry user edits of the name and password boxes back into mAccount and
 * mPassword, so fields and EditTexts stay two-way bound. The constructor ends with invalidateAll
 * so that the first pass writes every view.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentLoginNewLayoutBindingImpl extends FragmentLoginNewLayoutBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that is only referenced, not bound, to its slot in the bindings array.
        // Slots 11 to 24 come from this table, while slots 0 to 10 are found through the views'
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.gl3, 12);
        sViewsWithIds.put(R.id.gl4, 13);
        sViewsWithIds.put(R.id.gl1, 14);
        sViewsWithIds.put(R.id.gl, 15);
        sViewsWithIds.put(R.id.tv, 16);
        sViewsWithIds.put(R.id.tv3, 17);
        sViewsWithIds.put(R.id.forget_password, 18);
        sViewsWithIds.put(R.id.login, 19);
        sViewsWithIds.put(R.id.login_wx, 20);
        sViewsWithIds.put(R.id.login_tv, 21);
        sViewsWithIds.put(R.id.register, 22);
        sViewsWithIds.put(R.id.agree, 23);
        sViewsWithIds.put(R.id.fl, 24);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The views at slots 2 and 4 have no id, so they are held here. executeBindings shows at most
     * one of them, according to the login type.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    public FragmentLoginNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 covers slot indices 0 to 24. mapBindings fills the array from the view tree
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching registration ids 0 to 5 in the setters
        // and onFieldChange. Each cast throws ClassCastException if the inflated layout puts a
        // different view type at that slot.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.support.constraint.Guideline) bindings[12]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        // Once the bound views are captured, the tags used to find them are cleared.
        this.agreeIm.setTag(null);
        this.loginEmail.setTag(null);
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.loginPhone.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, rather than ORs, the full-rebind bit 0x40. Every mask tested in
                // executeBindings includes 0x40, so each block runs, including the text watchers
                // and logo caption, which run on this bit alone.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one for a field whose value did not actually
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setPassword((android.databinding.ObservableField<String>) variable);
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
        else if (7 == variableId) {
            setShowNoNetWork((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (134 == variableId) {
            setAccount((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassword(@Nullable android.databinding.ObservableField<String> Password) {
        // Each tracked setter keeps one order: move the listener to the new field with
        // updateRegistration (its slot equals the field's case in onFieldChange), store it, set
        // its dirty bit under the lock, notify, then request a rebind. Passing null drops the
        // registration, and the views then bind as if the value were null.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setType(@Nullable android.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setAgree(@Nullable android.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(2, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setShowPassword(@Nullable android.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(3, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setShowNoNetWork(@Nullable android.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork) {
        // Only stores the reference. No slot is registered, no dirty bit is set, no rebind is
        // requested, and executeBindings reads nothing from this field.
        this.mShowNoNetWork = ShowNoNetWork;
    }
    public void setAccount(@Nullable android.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(5, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeAgree((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowPassword((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowNoNetWork((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(android.databinding.ObservableField<String> Password, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField reports from set. Bit 0x1
        // makes the next pass redo the password text and the toggle's visibility, and other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(android.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(android.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowNoNetWork(android.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(android.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passwordGet = null;
        boolean passwordGetIsEmpty = false;
        int showHidePasswordVisibility = 0;
        int typeGet = 0;
        boolean isTypePhone = false;
        boolean isTypeEmail = false;
        int loginEmailTextColor = 0;
        int loginPhoneTextColor = 0;
        int mboundView2Visibility = 0;
        int mboundView4Visibility = 0;
        java.lang.String tv2Text = null;
        java.lang.String loginNameHintSuffix = null;
        java.lang.String loginNameHint = null;
        boolean agreeGet = false;
        android.graphics.drawable.Drawable agreeImBackground = null;
        boolean showPasswordGet = false;
        int showHidePasswordImage = 0;
        java.lang.String accountGet = null;
        android.databinding.ObservableField<java.lang.String> password = mPassword;
        android.databinding.ObservableField<java.lang.Integer> type = mType;
        android.databinding.ObservableField<java.lang.Boolean> agree = mAgree;
        android.databinding.ObservableField<java.lang.Boolean> showPassword = mShowPassword;
        android.databinding.ObservableField<java.lang.String> account = mAccount;

        // Mask 0x41 is the password bit plus the full-rebind bit, so this block runs on a password
        // change or a full pass. A null field yields null text.
        if ((dirtyFlags & 0x41) != 0) {
                    // read password.get()
                    passwordGet = (password != null) ? password.get() : null;

                    // read Utils.textIsEmpty(password.get())
                    passwordGetIsEmpty = com.ml.yunmonitord.util.Utils.textIsEmpty(passwordGet);
                // This bit, and those set in the later branch blocks, only mark in the local copy
                // which branch was taken; mDirtyFlags is untouched.
                if((dirtyFlags & 0x41) != 0) {
                    if(passwordGetIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // hide the show/hide toggle while the password is empty
                    showHidePasswordVisibility = ((passwordGetIsEmpty) ? (8) : (0));
        }
        // safeUnbox turns a null field or null value into 0, so an unset type binds as the phone
        // login.
        if ((dirtyFlags & 0x42) != 0) {
                    // read safeUnbox(type.get())
                    typeGet = android.databinding.ViewDataBinding.safeUnbox((type != null) ? type.get() : null);

                    // type 1 selects the e-mail login, type 0 the phone login
                    isTypeEmail = (typeGet) == (1);
                    isTypePhone = (typeGet) == (0);
                if((dirtyFlags & 0x42) != 0) {
                    if(isTypeEmail) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x42) != 0) {
                    if(isTypePhone) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // Example: type 1 makes loginEmail blue and loginPhone gray, shows the slot-4
                    // view, hides slot 2, and uses the email string for tv2 and the hint suffix.
                    // Type 0 reverses all of these. Any other value, such as 2, leaves both labels
                    // gray, hides both views and still uses the email string.
                    loginEmailTextColor = ((isTypeEmail) ? (getColorFromResource(this.loginEmail, R.color.base_blue)) : (getColorFromResource(this.loginEmail, R.color.font_base_color_gray_new)));
                    mboundView4Visibility = ((isTypeEmail) ? (0) : (8));
                    tv2Text = ((isTypePhone) ? (tv2.getResources().getString(R.string.phone)) : (tv2.getResources().getString(R.string.email)));
                    loginPhoneTextColor = ((isTypePhone) ? (getColorFromResource(this.loginPhone, R.color.base_blue)) : (getColorFromResource(this.loginPhone, R.color.font_base_color_gray_new)));
                    loginNameHintSuffix = ((isTypePhone) ? (this.loginName.getResources().getString(R.string.phone)) : (this.loginName.getResources().getString(R.string.email)));
                    mboundView2Visibility = ((isTypePhone) ? (0) : (8));
                    // read @string/please_enter + (phone or email)
                    loginNameHint = this.loginName.getResources().getString(R.string.please_enter) + loginNameHintSuffix;
        }
        // A null agree field or value unboxes to false, which selects the check_false drawable.
        if ((dirtyFlags & 0x44) != 0) {
                    // read safeUnbox(agree.get())
                    agreeGet = android.databinding.ViewDataBinding.safeUnbox((agree != null) ? agree.get() : null);
                if((dirtyFlags & 0x44) != 0) {
                    if(agreeGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read safeUnbox(agree.get()) ? @mipmap/check_true : @mipmap/check_false
                    agreeImBackground = ((agreeGet) ? (getRoot().getContext().getDrawable(R.mipmap.check_true)) : (getRoot().getContext().getDrawable(R.mipmap.check_false)));
        }
        // A null showPassword unboxes to false, giving hide_password, and true gives
        // show_password.
        if ((dirtyFlags & 0x48) != 0) {
                    // read safeUnbox(showPassword.get())
                    showPasswordGet = android.databinding.ViewDataBinding.safeUnbox((showPassword != null) ? showPassword.get() : null);
                if((dirtyFlags & 0x48) != 0) {
                    if(showPasswordGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read safeUnbox(showPassword.get()) ? @mipmap/show_password : @mipmap/hide_password
                    showHidePasswordImage = ((showPasswordGet) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        // A null account field leaves accountGet null, and that null is then written into
        // loginName.
        if ((dirtyFlags & 0x60) != 0) {
                        // read account.get()
                        accountGet = (account != null) ? account.get() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x44) != 0) {
            // View writes use the same masks as the reads above, so each view is touched only when
            // its inputs' bits, or 0x40, are set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.agreeIm, agreeImBackground);
        }
        if ((dirtyFlags & 0x42) != 0) {
            this.loginEmail.setTextColor(loginEmailTextColor);
            this.loginName.setHint(loginNameHint);
            this.loginPhone.setTextColor(loginPhoneTextColor);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, tv2Text);
        }
        if ((dirtyFlags & 0x60) != 0) {
            // On a full pass this write comes before the watcher below is attached, so the initial
            // account text is not echoed back through the inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        if ((dirtyFlags & 0x40) != 0) {
            // Watchers are attached only on the full-rebind bit, once per invalidateAll. Each
            // forwards text changes to the matching inverse listener below.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            android.widget.TextView textView = this.logoTv;
            android.widget.TextView textView2 = textView;
            android.content.res.Resources resources = textView.getResources();
            java.lang.String string = resources.getString(R.string.welcome_to);
            android.widget.TextView textView3 = this.logoTv;
            android.content.res.Resources resources3 = textView3.getResources();
            java.lang.String string2 = resources3.getString(R.string.app_name);
            // The logo caption is welcome_to followed directly by app_name with no separator, and
            // it is written only on a full pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(textView2,java.lang.String.valueOf(string) +java.lang.String.valueOf(string2));
        }
        if ((dirtyFlags & 0x41) != 0) {
            // The password text and the toggle's visibility are updated together under mask 0x41.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if ((dirtyFlags & 0x48) != 0) {
            this.showHidePassword.setImageResource(showHidePasswordImage);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener loginNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Pushes the current loginName text into mAccount, and the edit is dropped when mAccount
        // is null. The set call fires onChangeAccount, which marks 0x20 for the next pass.
        // Instance field initializers run right after the super constructor call, so this listener
        // exists before invalidateAll schedules the first pass.
        @Override
        public void onChange() {
            // Inverse of mAccount.get()
            //         is mAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            android.databinding.ObservableField<java.lang.String> mAccount = FragmentLoginNewLayoutBindingImpl.this.mAccount;
            // mAccount != null
            boolean mAccountJavaLangObjectNull = false;
            mAccountJavaLangObjectNull = (mAccount) != (null);
            if (mAccountJavaLangObjectNull) {
                mAccount.set(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Does the same for the password box: its text goes into mPassword, and the resulting
        // change sets 0x1. The next pass then rewrites the password text and the toggle's
        // visibility.
        @Override
        public void onChange() {
            // Inverse of password.get()
            //         is password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            android.databinding.ObservableField<java.lang.String> password = FragmentLoginNewLayoutBindingImpl.this.mPassword;
            // password != null
            boolean passwordJavaLangObjectNull = false;
            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {
                password.set(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
