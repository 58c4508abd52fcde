/*
 * Binds five observable fields to the views of the forget-password form: account, password,
 * verification code, type and show-password. It also copies edits in the three EditTexts back into
 * those fields. Each setter registers its field under a local id 0–4, sets a matching dirty bit
 * and requests a rebind, and a change inside a registered field sets the same bit. executeBindings
 * takes and clears the bits under the lock, reads only the fields whose bits are set, and pushes
 * the derived values into the views. Bit 0x20, set by invalidateAll, forces every view update and
 * installs the text watchers.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.Utils;

public class FragmentForgetPasswordNewLayoutBindingImpl extends FragmentForgetPasswordNewLayoutBinding  {

    /**
     * No included layouts, so the view mapping gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 7–19 are views looked up by id that
        // carry no expressions, while slots 0–6 hold the root and the views that do.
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
    /**
     * Root ConstraintLayout at slot 0 of the bindings array.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into account
            java.lang.String text = TextViewBindingAdapter.getTextString(loginName);
            // Reads mAccount once into a local, so the null check and the set act on the same
            // object even if setAccount swaps the field meanwhile.
            ObservableField<java.lang.String> account = mAccount;
            if (account != null) {
                account.set(text);
            }
        }
    };
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into password
            java.lang.String text = TextViewBindingAdapter.getTextString(loginPassword);
            ObservableField<java.lang.String> password = mPassword;
            if (password != null) {
                password.set(text);
            }
        }
    };
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into verification
            java.lang.String text = TextViewBindingAdapter.getTextString(verificationCode);
            ObservableField<java.lang.String> verification = mVerification;
            if (verification != null) {
                verification.set(text);
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 20-slot array, placing each view at the slot
     * given by sViewsWithIds or by its binding tag.
     */
    public FragmentForgetPasswordNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPasswordNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields (ids 0–4) the base class can register; the
        // view arguments must follow the base constructor's parameter order, each taken from its
        // mapped slot.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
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
            , (android.support.constraint.ConstraintLayout) bindings[13]
            );
        // Clears the tags that the view mapping used to locate the views that carry expressions.
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        this.verificationCode.setTag(null);
        // Links the root view to this binding so later lookups on the root find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; every branch in executeBindings tests its own bit
                // together with 0x20 (0x21, 0x22, 0x24, 0x28, 0x30), so this one bit refreshes all
                // views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still lags behind its field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id and returns false for an id this layout does not declare; the
     * casts assume the caller passes the matching ObservableField type.
     */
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
        else if (58 == variableId) {
            setShowPassword((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (134 == variableId) {
            setAccount((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the old field to this one under local id
     * 0, so later set calls on it reach onFieldChange; a null field leaves the verification view
     * with null text on the next pass.
     */
    public void setVerification(@Nullable android.databinding.ObservableField<java.lang.String> Verification) {
        updateRegistration(0, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Same sequence as setVerification, using local id 1 and dirty bit 0x2; setType,
     * setShowPassword and setAccount follow it with ids 2, 3, 4 and bits 0x4, 0x8, 0x10.
     */
    public void setPassword(@Nullable android.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setType(@Nullable android.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
    public void setAccount(@Nullable android.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(4, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered field to its handler by local id; returning true tells the
     * base class to schedule a rebind, and an unknown id returns false.
     */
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
                return onChangeShowPassword((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports; any other id is
     * ignored and triggers no rebind.
     */
    private boolean onChangeVerification(android.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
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
    private boolean onChangeShowPassword(android.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(android.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views; it is reached through requestRebind, so the setters
     * and field callbacks only mark bits and never touch views themselves.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountGet = null;
        java.lang.String verificationGet = null;
        java.lang.Boolean showPasswordGet = null;
        boolean showPasswordBoolean = false;
        int androidStringPassword = 0;
        // Copies the fields into locals so the whole pass works with one consistent set of
        // references.
        android.databinding.ObservableField<java.lang.String> verification = mVerification;
        android.databinding.ObservableField<java.lang.String> password = mPassword;
        java.lang.Integer typeGet = null;
        java.lang.String androidStringEmailAndroidStringPhone = null;
        android.databinding.ObservableField<java.lang.Integer> type = mType;
        android.databinding.ObservableField<java.lang.Boolean> showPassword = mShowPassword;
        java.lang.String androidStringPleasePlease_enter = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTypeInt0 = false;
        int showHidePasswordVisibility = 0;
        android.databinding.ObservableField<java.lang.String> account = mAccount;
        java.lang.String passwordGet = null;
        boolean passwordEmpty = false;

        // Example: after only setVerification, the bits are 0x1, so this test passes and the
        // verification value is read while the password, type, show-password and account blocks
        // are skipped.
        if (((dirtyFlags & 0x21L) != 0)) {



                if (verification != null) {
                    // read verification.get()
                    verificationGet = verification.get();
                }
        }
        if (((dirtyFlags & 0x22L) != 0)) {



                // A null field leaves passwordGet null, which is then passed to textIsEmpty and
                // later written as the password text.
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


                // read Utils.textIsEmpty(password.get()) ? View.GONE : View.VISIBLE
                showHidePasswordVisibility = ((passwordEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if (((dirtyFlags & 0x24L) != 0)) {

                // A null type field leaves typeGet null, and safeUnbox turns a null Integer into
                // 0.
                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }


                // read ViewDataBinding.safeUnbox(type.get()) == 0
                androidxDatabindingViewDataBindingSafeUnboxTypeInt0 = ViewDataBinding.safeUnbox(typeGet)  == 0;
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTypeInt0) {
                        dirtyFlags |= 0x80L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x400L;
                }
            }


                // read ViewDataBinding.safeUnbox(type.get()) == 0 ? @string/please_enter_phone : @string/please_enter_email_address
                androidStringPleasePlease_enter = ((androidxDatabindingViewDataBindingSafeUnboxTypeInt0) ? (this.loginName.getResources().getString(R.string.please_enter_phone)) : (this.loginName.getResources().getString(R.string.please_enter_email_address)));


                // read ViewDataBinding.safeUnbox(type.get()) == 0 ? @string/phone : @string/email
                androidStringEmailAndroidStringPhone = ((androidxDatabindingViewDataBindingSafeUnboxTypeInt0) ? (this.tv2.getResources().getString(R.string.phone)) : (this.tv2.getResources().getString(R.string.email)));
        }
        if (((dirtyFlags & 0x28L) != 0)) {



                if (showPassword != null) {
                    // read showPassword.get()
                    showPasswordGet = showPassword.get();
                }


                // read ViewDataBinding.safeUnbox(showPassword.get())
                showPasswordBoolean = ViewDataBinding.safeUnbox(showPasswordGet);
            if((dirtyFlags & 0x28L) != 0) {
                if(showPasswordBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ViewDataBinding.safeUnbox(showPassword.get()) ? @mipmap/show_password : @mipmap/hide_password
                androidStringPassword = (showPasswordBoolean) ? (R.mipmap.show_password) : (R.mipmap.hide_password);
        }
        // The account text is read only for its own bit 0x10 or a full rebind.
        if (((dirtyFlags & 0x30L) != 0)) {



                if (account != null) {
                    // read account.get()
                    accountGet = account.get();
                }
        }
        // Apply phase: each view is written only when its source bit or the full-rebind bit is
        // set, so unchanged views are not touched.
        if (((dirtyFlags & 0x24L) != 0)) {

            this.loginName.setHint(androidStringPleasePlease_enter);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, androidStringEmailAndroidStringPhone);
        }
        if (((dirtyFlags & 0x30L) != 0)) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // Runs only on a full rebind: installs the text watchers whose inverse listeners push
        // edits back into the fields, and sets logoTv to the welcome_to text followed by the app
        // name.
        if (((dirtyFlags & 0x20L) != 0)) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv, ((logoTv.getResources().getString(R.string.welcome_to)) + (logoTv.getResources().getString(R.string.app_name))));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if (((dirtyFlags & 0x22L) != 0)) {

            // Writes the password text and sets the toggle's visibility in the same step, since
            // both derive from the same password value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if (((dirtyFlags & 0x28L) != 0)) {

            this.showHidePassword.setImageResource(androidStringPassword);
        }
        if (((dirtyFlags & 0x21L) != 0)) {

            // Applied last; it depends only on the verification bit 0x1 or the full-rebind bit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
