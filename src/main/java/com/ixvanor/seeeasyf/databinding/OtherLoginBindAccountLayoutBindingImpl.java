/*
 * Keeps the bind-account form in step with its observable fields in both directions.
 * executeBindings reads the agree, verification, country and account fields and writes them into
 * views, but only for the dirty bits that are set. Two inverse listeners copy text typed into the
 * loginName and verificationCode edit texts back into the account and verification fields. Setters
 * and field-change callbacks share one mDirtyFlags word, guarded by synchronizing on this: agree
 * 0x1, verification 0x2, country 0x4, account 0x8, type 0x10, and 0x20 for a full rebind. Each
 * setter registers its field under a local slot before it requests a rebind.
 */
package com.ixvanor.seeeasyf.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.Utils;

public class OtherLoginBindAccountLayoutBindingImpl extends OtherLoginBindAccountLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 14 hold views that have ids but no bound values; the constructor reads slots
        // 1 to 4 as country, loginName, verificationCode and agreeIm.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.tv4, 8);
        sViewsWithIds.put(R.id.verification_code_cl, 9);
        sViewsWithIds.put(R.id.get_verification_code, 10);
        sViewsWithIds.put(R.id.gl, 11);
        sViewsWithIds.put(R.id.complete, 12);
        sViewsWithIds.put(R.id.agree, 13);
        sViewsWithIds.put(R.id.fl, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the edit text's current text and stores it in the account field. If no account
        // field is set, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of account.get()
            //         is account.set(text)
            String text = TextViewBindingAdapter.getTextString(loginName);
            // The field is read when the change happens, so an account field set later through
            // setAccount still receives the edits.
            ObservableField<String> account = mAccount;
            if (account != null) {
                account.set(text);
            }
        }
    };
    /**
     * Works like the loginName listener, but writes the verificationCode text into the
     * verification field.
     */
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verification.get()
            //         is verification.set(text)
            String text = TextViewBindingAdapter.getTextString(verificationCode);
            ObservableField<String> verification = mVerification;
            if (verification != null) {
                verification.set(text);
            }
        }
    };

    /**
     * Starting at -1 sets every bit until invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;

    public OtherLoginBindAccountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 15 slots: the root plus the 14 views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OtherLoginBindAccountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 5, matching slots 0 to 4 in onFieldChange. The casts must
        // follow the parent constructor's parameter order.
        super(
                bindingComponent,
                root,
                5,
                (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[1],
                (android.widget.FrameLayout) bindings[14],
                (android.widget.TextView) bindings[10],
                (androidx.constraintlayout.widget.Guideline) bindings[11],
                (android.widget.EditText) bindings[2],
                (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.EditText) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
        // Clears the tags on the views that carry bound values, before setRootTag stores this
        // binding on the root.
        this.agreeIm.setTag(null);
        this.country.setTag(null);
        this.loginName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every block in this pass uses the same field
        // object even if a setter runs at the same time.
        ObservableField<Boolean> agree = mAgree;
        ObservableField<String> verification = mVerification;
        ObservableField<IoTSmart.Country> country = mCountry;
        ObservableField<String> account = mAccount;
        Drawable agreeDrawable = null;
        String verificationGet = null;
        String countryText = null;
        String accountGet = null;

        // The mask 0x21 means the agree bit or a full rebind. For example, after only setAgree the
        // flags are 0x1, so 0x1 & 0x21 is not 0 and the icon updates, while the 0x24 country block
        // is skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            // read agree.get()
            boolean agreeChecked = ViewDataBinding.safeUnbox(agree != null ? agree.get() : null);
            if ((dirtyFlags & 0x21L) != 0) {
                if (agreeChecked) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            Context context = getRoot().getContext();
            if (agreeChecked) {
                agreeDrawable = context.getDrawable(R.mipmap.check_true);
            } else {
                agreeDrawable = context.getDrawable(R.mipmap.check_false_black);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read verification.get()
            verificationGet = (verification != null) ? verification.get() : null;
        }
        // The code and the area name are read only when the country value is not null. The area
        // name goes through Utils.taiWanName, and the text is the plus sign, the code, a space and
        // that result, for example "+86 " followed by the converted name.
        if ((dirtyFlags & 0x24L) != 0) {
            // read country.get()
            IoTSmart.Country countryGet = (country != null) ? country.get() : null;
            String countryCode = null;
            String countryAreaName = null;
            if (countryGet != null) {
                countryCode = countryGet.code;
                countryAreaName = countryGet.areaName;
            }
            // "+" + code + " " + display name of the area
            String codeText = "+" + countryCode;
            String areaText = Utils.taiWanName(countryAreaName);
            countryText = codeText + " " + areaText;
        }
        // The account text is read only for the account bit or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            // read account.get()
            accountGet = (account != null) ? account.get() : null;
        }

        // All view writes come after all reads, and each write is gated by the same mask as the
        // read that produced its value.
        if ((dirtyFlags & 0x21L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.country, countryText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // The bit 0x20 alone means the text watchers are installed only on a full rebind, such as
        // the first pass. A setAccount call gives 0x8, so it does not add a second watcher.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verificationCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }

    // Check if any variables are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 32 is 0x20, and every mask in executeBindings includes it, so this
            // refreshes every bound view and installs the watchers.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for agree, 1 for verification,
        // 2 for country, 3 for account and 4 for type. The return value tells the parent whether
        // the change marked this binding dirty.
        switch (localFieldId) {
            case 0: {
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
            }
            case 3: {
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> AgreeObj, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField.set notifies with, so any new
        // value sets the agree bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> VerificationObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> CountryObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> AccountObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> TypeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id leaves
        // every field unchanged and returns false.
        if (20 == variableId) {
            setAgree((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (253 == variableId) {
            setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (53 == variableId) {
            setCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) variable);
        }
        else if (18 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        // updateRegistration moves the observer on slot 0 from the old field to the new one, and
        // passing null just removes it. The field is then stored, marked dirty and announced under
        // id 20 before the rebind.
        updateRegistration(0, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        // Works like setAgree, using slot 1, bit 0x2 and id 253.
        updateRegistration(1, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        // Works like setAgree, using slot 2, bit 0x4 and id 53.
        updateRegistration(2, Country);
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        // Works like setAgree, using slot 3, bit 0x8 and id 18.
        updateRegistration(3, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Only stores the field: it registers no observer, sets no dirty bit and requests no
        // rebind, and executeBindings never reads type.
        this.mType = Type;
    }
}
