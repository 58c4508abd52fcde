/*
 * Binds a login layout to six observable fields and keeps views and data in step in both
 * directions. Setters and field-change callbacks OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings then snapshots and clears those bits, recomputes only the
 * values whose bits are set, and pushes them into the views. The two inverse listeners copy text
 * typed into loginName and loginPassword back into mAccount and mPassword. The constructor maps
 * the views, clears their tags and calls invalidateAll, so the first pass also attaches the text
 * watchers and sets the welcome text.
 */
package com.ml.yunmonitord.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.Utils;

public class FragmentLoginNewLayoutLittelBindingImpl extends FragmentLoginNewLayoutLittelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Views that have an id but no binding expression go in slots 11 to 24 of the bindings
        // array; slots 0 to 10 hold the views that carry expressions and receive updates.
        sViewsWithIds = new SparseIntArray();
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
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mAccount.get()
            //         is mAccount.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginName);
            // localize variables for thread safety
            // mAccount
            ObservableField<String> mAccount = FragmentLoginNewLayoutLittelBindingImpl.this.mAccount;
            // mAccount != null
            boolean mAccountJavaLangObjectNull = false;

            // With no account field bound, the typed text is simply dropped.
            mAccountJavaLangObjectNull = (mAccount) != (null);
            if (mAccountJavaLangObjectNull) {
                mAccount.set(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path as the account listener, for loginPassword and mPassword; with no password
     * field bound, the text is dropped.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPassword.get()
            //         is mPassword.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            // mPassword
            ObservableField<String> mPassword = FragmentLoginNewLayoutLittelBindingImpl.this.mPassword;
            // mPassword != null
            boolean mPasswordJavaLangObjectNull = false;

            mPasswordJavaLangObjectNull = (mPassword) != (null);
            if (mPasswordJavaLangObjectNull) {
                mPassword.set(callbackArg_0);
            }
        }
    };

    public FragmentLoginNewLayoutLittelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, which covers slots 0 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNewLayoutLittelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each localFieldId from 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (TextView) bindings[23]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[18]
            , (Guideline) bindings[15]
            , (Guideline) bindings[14]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[20]
            , (ImageView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[22]
            , (ImageView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            );
        // Clears the marker tags the layout used to locate bound views, which leaves the tag free
        // for other use.
        this.agreeIm.setTag(null);
        this.loginEmail.setTag(null);
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.loginPhone.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        // Links this binding to the root view, so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    //刷新
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet nothing is lost: every mask tested in
                // executeBindings includes 0x40, so all values are recomputed.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings for a later frame instead of running it immediately.
        requestRebind();
    }

    //是否有待刷新的绑定
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId is a generated binding id, and unknown ids return false. For example,
        // setVariable(134, field) routes to setAccount.
        boolean variableSet = true;
        if (10 == variableId) {
            setPassword((ObservableField<String>) variable);
        }
        else if (9 == variableId) {
            setType((ObservableField<Integer>) variable);
        }
        else if (21 == variableId) {
            setAgree((ObservableField<Boolean>) variable);
        }
        else if (58 == variableId) {
            setShowPassword((ObservableField<Boolean>) variable);
        }
        else if (7 == variableId) {
            setShowNoNetWork((ObservableField<Boolean>) variable);
        }
        else if (134 == variableId) {
            setAccount((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // 第0个参数
    public void setPassword(@Nullable ObservableField<String> Password) {
        // Stops listening to the field previously held in slot 0 and listens to the new one, so
        // its later changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that the password variable itself was replaced.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    // 第1个参数
    public void setType(@Nullable ObservableField<Integer> Type) {
        // Slot 1 and bit 0x2 drive the type block, which sets colors, visibility, hint and label.
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    // 第2个参数
    public void setAgree(@Nullable ObservableField<Boolean> Agree) {
        // Slot 2 and bit 0x4 drive the agree icon.
        updateRegistration(2, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    // 第3个参数
    public void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword) {
        // Slot 3 and bit 0x8 drive the show/hide password icon.
        updateRegistration(3, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    // 第4个参数
    public void setShowNoNetWork(@Nullable ObservableField<Boolean> ShowNoNetWork) {
        // Only stores the reference. executeBindings reads nothing from it, so setting it changes
        // no view.
        this.mShowNoNetWork = ShowNoNetWork;
    }
    // 第5个参数
    public void setAccount(@Nullable ObservableField<String> Account) {
        // Slot 5 and bit 0x20 drive the account text shown in loginName.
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
        // localFieldId is the registration slot. A true result means a dirty bit was set and a
        // rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeType((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeAgree((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowPassword((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeShowNoNetWork((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeAccount((ObservableField<String>) object, fieldId);
        }
        // An unknown slot changes nothing and returns false.
        return false;
    }
    // fieldId 0 表示整个对象发生变化
    private boolean onChangePassword(ObservableField<String> Password, int fieldId) {
        // ObservableField.set reports its change with fieldId 0, so each set dirties this block.
        // Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(ObservableField<Boolean> Agree, int fieldId) {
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
    private boolean onChangeShowNoNetWork(ObservableField<Boolean> ShowNoNetWork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(ObservableField<String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // 真正刷新数据的地方
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change arriving during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so each is read once, even if a setter replaces it
        // mid-pass.
        ObservableField<String> mPassword = this.mPassword;
        ObservableField<Integer> mType = this.mType;
        ObservableField<Boolean> mAgree = this.mAgree;
        ObservableField<Boolean> mShowPassword = this.mShowPassword;
        ObservableField<String> mAccount = this.mAccount;

        String passwordGet = null;
        int passwordVisibility = 0;
        // 0x41 is the password bit or the full-refresh bit; the same test guards applying the
        // result below.
        long flagPassword = dirtyFlags & 0x41L;
        if (flagPassword != 0) {
            // A missing field leaves passwordGet null, and null is passed to Utils.textIsEmpty.
            if (mPassword != null) {
                // read mPassword.get()
                passwordGet = mPassword.get();
            }
            // read Utils.textIsEmpty(mPassword.get())
            boolean passwordEmpty = Utils.textIsEmpty(passwordGet);
            if (flagPassword != 0) {
                if (passwordEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 密码为空时隐藏显示/隐藏密码按钮
            passwordVisibility = passwordEmpty ? View.GONE : View.VISIBLE;
        }

        int emailColor = 0;
        int phoneColor = 0;
        int phoneVisibility = 0;
        int emailVisibility = 0;
        String typeText = null;
        String loginNameHint = null;
        // 0x42 is the type bit or the full-refresh bit.
        long flagType = dirtyFlags & 0x42L;
        if (flagType != 0) {
            // read safeUnbox(mType.get())
            int typeInt = ViewDataBinding.safeUnbox(mType != null ? mType.get() : null);
            // 1 为邮箱，0 为手机号
            boolean isEmail = typeInt == 1;
            boolean isPhone = typeInt == 0;
            if (flagType != 0) {
                if (isEmail) {
                        dirtyFlags |= 0x1000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (isPhone) {
                        dirtyFlags |= 0x100L | 0x10000L | 0x100000L | 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x8000L | 0x80000L | 0x200000L;
                }
            }
            // Colors are resolved through each view's own resources.
            emailColor = isEmail ? getColorFromResource(loginEmail, R.color.base_blue)
                    : getColorFromResource(loginEmail, R.color.font_base_color_gray_new);
            emailVisibility = isEmail ? View.VISIBLE : View.GONE;
            typeText = isPhone ? tv2.getResources().getString(R.string.phone)
                    : tv2.getResources().getString(R.string.email);
            phoneColor = isPhone ? getColorFromResource(loginPhone, R.color.base_blue)
                    : getColorFromResource(loginPhone, R.color.font_base_color_gray_new);
            String hintType = isPhone ? this.loginName.getResources().getString(R.string.phone)
                    : this.loginName.getResources().getString(R.string.email);
            phoneVisibility = isPhone ? View.VISIBLE : View.GONE;
            // Example: with typeInt 1 the hint becomes the please_enter string followed by the
            // email string.
            loginNameHint = this.loginName.getResources().getString(R.string.please_enter) + hintType;
        }

        Drawable agreeDrawable = null;
        // 0x44 is the agree bit or the full-refresh bit.
        long flagAgree = dirtyFlags & 0x44L;
        if (flagAgree != 0) {
            // read safeUnbox(mAgree.get())
            boolean agree = ViewDataBinding.safeUnbox(mAgree != null ? mAgree.get() : null);
            if (flagAgree != 0) {
                if (agree) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The drawable is loaded through the root view's context and applied later as
            // agreeIm's background.
            Context rootContext = getRoot().getContext();
            agreeDrawable = rootContext.getDrawable(agree ? R.mipmap.check_true : R.mipmap.check_false);
        }

        int showPasswordImage = 0;
        // 0x48 is the showPassword bit or the full-refresh bit.
        long flagShowPassword = dirtyFlags & 0x48L;
        if (flagShowPassword != 0) {
            // read safeUnbox(mShowPassword.get())
            boolean showPassword = ViewDataBinding.safeUnbox(mShowPassword != null ? mShowPassword.get() : null);
            if (flagShowPassword != 0) {
                if (showPassword) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            showPasswordImage = showPassword ? R.mipmap.show_password : R.mipmap.hide_password;
        }

        String accountGet = null;
        // 0x60 is the account bit or the full-refresh bit.
        long flagAccount = dirtyFlags & 0x60L;
        if (flagAccount != 0) {
                if (mAccount != null) {
                    // read mAccount.get()
                    accountGet = mAccount.get();
                }
        }

        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            // Views are written only after all values are computed, each under the same mask that
            // produced its value.
            ViewBindingAdapter.setBackground(this.agreeIm, agreeDrawable);
        }
        // The six type-dependent view updates share one mask, so they always change together.
        if ((dirtyFlags & 0x42L) != 0) {
            this.loginEmail.setTextColor(emailColor);
            this.loginName.setHint(loginNameHint);
            this.loginPhone.setTextColor(phoneColor);
            this.mboundView2.setVisibility(phoneVisibility);
            this.mboundView4.setVisibility(emailVisibility);
            TextViewBindingAdapter.setText(this.tv2, typeText);
        }
        if (flagAccount != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which stops typed text echoing back through the inverse listener and resetting the
            // cursor.
            TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // Runs only on a full refresh, so each EditText's watcher is installed once rather than on
        // every pass.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            // The welcome text depends on no variable, so it is set only on a full refresh.
            TextViewBindingAdapter.setText(this.logoTv,
                    this.logoTv.getResources().getString(R.string.welcome_to)
                    + this.logoTv.getResources().getString(R.string.app_name));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            // passwordVisibility was computed in the same pass under the same 0x41 mask, so it
            // matches passwordGet.
            this.showHidePassword.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // showPasswordImage holds a mipmap resource id, not a drawable.
            this.showHidePassword.setImageResource(showPasswordImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag  0 (0x1L): password
        flag  1 (0x2L): type
        flag  2 (0x4L): agree
        flag  3 (0x8L): showPassword
        flag  4 (0x10L): showNoNetWork
        flag  5 (0x20L): account
        flag  6 (0x40L): null
    flag mapping end*/
}
