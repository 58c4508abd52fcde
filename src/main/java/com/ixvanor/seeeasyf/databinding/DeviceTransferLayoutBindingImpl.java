/*
 * Binds the device transfer screen both ways: the account and code ObservableFields fill two
 * EditTexts and are updated from them as the user types, while accountMy is passed through
 * Utils.processString into a read-only label. Each setter registers its field in a slot, sets a
 * dirty bit and asks for a rebind; set() calls on a registered field come back through
 * onFieldChange and set the same bit. executeBindings takes the bits, reads only the fields whose
 * bits are set and writes the matching views. The text watchers that carry edits back are attached
 * only on a full invalidation, which the constructor triggers, so they are in place after the
 * first pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DeviceTransferLayoutBindingImpl extends DeviceTransferLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Referenced-only views take indices 4 to 30. Indices 0 to 3 go to the root, etAccount,
        // tvCodeAccount and etVerificationCode, the views with bound expressions, so mapBindings
        // is sized 31.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.clExplain, 5);
        sViewsWithIds.put(R.id.tvExplain, 6);
        sViewsWithIds.put(R.id.tvFollowing, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.tv4, 11);
        sViewsWithIds.put(R.id.tv5, 12);
        sViewsWithIds.put(R.id.clAccount, 13);
        sViewsWithIds.put(R.id.tvAccount, 14);
        sViewsWithIds.put(R.id.tvToThisAccount, 15);
        sViewsWithIds.put(R.id.clVerificationCode, 16);
        sViewsWithIds.put(R.id.tvVerificationCode, 17);
        sViewsWithIds.put(R.id.clCode, 18);
        sViewsWithIds.put(R.id.tvSendCode, 19);
        sViewsWithIds.put(R.id.clTransfer, 20);
        sViewsWithIds.put(R.id.tvTransfer, 21);
        sViewsWithIds.put(R.id.ivTransfer, 22);
        sViewsWithIds.put(R.id.gl, 23);
        sViewsWithIds.put(R.id.tvButton, 24);
        sViewsWithIds.put(R.id.clDeviceTransfer, 25);
        sViewsWithIds.put(R.id.tvDeviceTransfer, 26);
        sViewsWithIds.put(R.id.loading_view_progressbar, 27);
        sViewsWithIds.put(R.id.tvTransferAgain, 28);
        sViewsWithIds.put(R.id.tvBinding, 29);
        sViewsWithIds.put(R.id.fl, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account.get()
            //         is account.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // account != null
            boolean accountJavaLangObjectNull;
            // account
            androidx.databinding.ObservableField account = DeviceTransferLayoutBindingImpl.this.account;

            // The set() marks flag 0x4, and the rebind that follows writes the same text back.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the round trip does not loop.
            accountJavaLangObjectNull = (account) != (null);
            if (accountJavaLangObjectNull) {
                account.set(callbackArg_0);
            }
        }
    };
    /**
     * The same round trip as the account listener, from etVerificationCode into code; a null code
     * drops the edit.
     */
    private androidx.databinding.InverseBindingListener etVerificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of code.get()
            //         is code.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
            // localize variables for thread safety
            // code
            androidx.databinding.ObservableField code = DeviceTransferLayoutBindingImpl.this.code;
            // code != null
            boolean codeJavaLangObjectNull;

            codeJavaLangObjectNull = (code) != (null);
            if (codeJavaLangObjectNull) {
                code.set(callbackArg_0);
            }
        }
    };

    public DeviceTransferLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DeviceTransferLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: accountMy in 0, code in 1 and account in 2, with slot n always
        // paired with dirty bit 1<<n. Each view is taken from the bindings array at the index it
        // was mapped to.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.ProgressBar) bindings[27]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        this.etAccount.setTag(null);
        this.etVerificationCode.setTag(null);
        // The root is read from index 0 after the super call, since the base constructor does not
        // take it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCodeAccount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches every mask in executeBindings (0xc, 0xa, 0x9 and 0x8), so
                // all three fields are reread and the text watchers are attached.
                mDirtyFlags = 0x8L;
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
        // Ids 19, 45 and 18 are the ones setAccountMy, setCode and setAccount report through
        // notifyPropertyChanged; any other id returns false.
        if (19 == variableId) {
            setAccountMy((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (45 == variableId) {
            setCode((androidx.databinding.ObservableField<java.lang.String>) variable);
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
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        // Slot 2 and bit 0x4 must agree with case 2 in onFieldChange and with onChangeAccount;
        // changing one without the others would bind the wrong field.
        updateRegistration(2, Account);
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAccountMy(@Nullable androidx.databinding.ObservableField<java.lang.String> AccountMy) {
        updateRegistration(0, AccountMy);
        this.accountMy = AccountMy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable androidx.databinding.ObservableField<java.lang.String> Code) {
        updateRegistration(1, Code);
        this.code = Code;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts to the field
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountMy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountMy(androidx.databinding.ObservableField<java.lang.String> AccountMy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCode(androidx.databinding.ObservableField<java.lang.String> Code, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value changes, sets a bit;
        // other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means bits set by a field change during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> accountMy = this.accountMy;
        androidx.databinding.ObservableField<java.lang.String> code = this.code;
        java.lang.String codeGet = null;
        androidx.databinding.ObservableField<java.lang.String> account = this.account;
        java.lang.String accountGet = null;
        java.lang.String processString = null;
        java.lang.String accountMyGet = null;

        // 0xf is the union of all four bits; when none is set, no field is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc means account's bit 0x4 or the full-invalidation bit 0x8. Example: flags
            // 0x4 after setAccount read only account, while flags 0x2 skip this block and leave
            // etAccount untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (account != null) {
                        // read account.get()
                        accountGet = account.get();
                    }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                    if (code != null) {
                        // read code.get()
                        codeGet = code.get();
                    }
            }

            // Mask 0x9 covers accountMy or a full invalidation. processString is called even when
            // accountMy or its value is null, and receives null in that case.
            if ((dirtyFlags & 0x9L) != 0) {
                        if (accountMy != null) {
                            // read accountMy.get()
                            accountMyGet = accountMy.get();
                        }

                        // read com.ixvanor.seeeasyf.util.Utils.processString(accountMy.get())
                        processString = com.ixvanor.seeeasyf.util.Utils.processString(accountMyGet);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, accountGet);
        }
        // The watchers are attached only on a full invalidation, normally the first pass after
        // construction; later passes keep the watchers already on the views.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, codeGet);
        }
        // The label shows the result of processString, not the raw accountMy value.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeAccount, processString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountMy
        flag 1 (0x2L): Code
        flag 2 (0x4L): Account
        flag 3 (0x8L): null
    flag mapping end*/
}
