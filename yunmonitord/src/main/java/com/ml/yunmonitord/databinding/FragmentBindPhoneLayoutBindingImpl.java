/*
 * Implements two-way binding for the bind-phone layout: the phone and code fields are copied
 * between their EditTexts and their ObservableFields in both directions, the type field picks the
 * phone or email label and hint, and the agree field picks the check image. Setters and
 * field-change callbacks each set one bit in mDirtyFlags and request a rebind; executeBindings
 * then takes and clears the bits under the lock and updates only the views whose mask matches. The
 * 0x10 bit, set by invalidateAll, matches every mask and also installs the text watchers that feed
 * user edits back through the two InverseBindingListeners.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.Utils;

public class FragmentBindPhoneLayoutBindingImpl extends FragmentBindPhoneLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold views tagged by the layout itself, so the ids listed here start at
        // slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.cl, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.get_verification_code, 10);
        sViewsWithIds.put(R.id.agree, 11);
        sViewsWithIds.put(R.id.sure, 12);
        sViewsWithIds.put(R.id.fl, 13);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the phone EditText and writes its text into mPhone, which,
        // when the value differs, marks flag 0x1 and rebinds; TextViewBindingAdapter.setText then
        // finds the text unchanged and leaves the view alone, so the edit does not loop.
        @Override
        public void onChange() {
            // Inverse of mPhone.get()
            //         is mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            android.databinding.ObservableField<java.lang.String> mPhone = FragmentBindPhoneLayoutBindingImpl.this.mPhone;
            // With no field set, the typed text is kept only in the view.
            if (mPhone != null) {
                mPhone.set(callbackArg_0);
            }
        }
    };
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for the verification code EditText and mCode, flag 0x8.
        @Override
        public void onChange() {
            // Inverse of mCode.get()
            //         is mCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            android.databinding.ObservableField<java.lang.String> mCode = FragmentBindPhoneLayoutBindingImpl.this.mCode;
            if (mCode != null) {
                mCode.set(callbackArg_0);
            }
        }
    };

    public FragmentBindPhoneLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Fourteen slots: the root at 0, five layout-tagged views at 1 to 5, and the eight mapped
        // ids at 6 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBindPhoneLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observable registration per variable, matching local ids 0 to 3 used
        // by the setters and onFieldChange.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            );
        // Clears the layout tags on the five views in slots 1 to 5 and on the root before
        // setRootTag stores this binding.
        this.agreeIm.setTag(null);
        this.clearPhone.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phone.setTag(null);
        this.tv.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit, which every mask in executeBindings includes, so the
                // next pass reads all four fields and also installs the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including one from a field change not yet rebound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The ids are the same ones each setter passes to notifyPropertyChanged: 28 for
            // setPhone, 9 for setType, 21 for setAgree and 97 for setCode; an unknown id returns
            // false, and a value of the wrong type fails the cast.
            if (28 == variableId) {
                setPhone((android.databinding.ObservableField<java.lang.String>) variable);
            }
            else if (9 == variableId) {
                setType((android.databinding.ObservableField<java.lang.Boolean>) variable);
            }
            else if (21 == variableId) {
                setAgree((android.databinding.ObservableField<java.lang.Boolean>) variable);
            }
            else if (97 == variableId) {
                setCode((android.databinding.ObservableField<java.lang.String>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPhone(@Nullable android.databinding.ObservableField<java.lang.String> Phone) {
        // Moves the change listener from the old field to the new one under local id 0, so later
        // set calls on this field reach onFieldChange.
        updateRegistration(0, Phone);
        this.mPhone = Phone;
        synchronized(this) {
            // The lock keeps this update from racing executeBindings while it reads and clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that the variable itself was replaced.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable android.databinding.ObservableField<java.lang.Boolean> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable android.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(2, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable android.databinding.ObservableField<java.lang.String> Code) {
        updateRegistration(3, Code);
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 to 3 route to the handler for
        // that variable; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeType((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAgree((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports field id 0, the whole-object change, so only that id
            // marks the phone bit; returning true lets the library schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        switch (fieldId) {
            // Same rule for the type field, bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAgree(android.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCode(android.databinding.ObservableField<java.lang.String> Code, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneGet = null;
        // Reading each variable into a local once keeps the whole pass on the same field objects
        // even if a setter swaps one meanwhile.
        android.databinding.ObservableField<java.lang.String> phone = mPhone;
        android.databinding.ObservableField<java.lang.Boolean> type = mType;
        // Starts at 0, which is View.VISIBLE, so the clear button stays shown unless the phone
        // text is empty.
        int clearPhoneVisibility = 0;
        java.lang.Boolean typeGet = null;
        android.graphics.drawable.Drawable agreeImRootContextGetDrawable = null;
        java.lang.String typeGetRootContextGetString4 = null;
        java.lang.String verificationCodeGet = null;
        java.lang.String typeGetRootContextGetString3 = null;
        android.databinding.ObservableField<java.lang.Boolean> agree = mAgree;
        android.databinding.ObservableField<java.lang.String> code = mCode;
        java.lang.Boolean agreeGet = null;

        // 0x11 is the phone bit or the full-invalidate bit; example: after setAgree alone the
        // flags are 0x4, so this block and the type block are skipped and only agreeIm is updated
        // later.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null field leaves phoneGet null, and that null is also written to the EditText
                // below.
                if (phone != null) {
                    // read mPhone.get()
                    phoneGet = phone.get();
                }

                // read Utils.textIsEmpty(mPhone.get())
                boolean phoneIsEmpty = Utils.textIsEmpty(phoneGet);
            if((dirtyFlags & 0x11L) != 0) {
                if(phoneIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // hide the clear button while the phone field is empty
                if (phoneIsEmpty) {
                    clearPhoneVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // If the field is null typeGet stays null, and safeUnbox turns that into false, so
                // a missing field or value selects the email label and hint.
                if (type != null) {
                    // read mType.get()
                    typeGet = type.get();
                }

                // read ViewDataBinding.safeUnbox(mType.get())
                boolean typeGetRootContextGetString2 = ViewDataBinding.safeUnbox(typeGet);
            if((dirtyFlags & 0x12L) != 0) {
                if(typeGetRootContextGetString2) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read ViewDataBinding.safeUnbox(mType.get()) ? @string/phone : @string/email
                typeGetRootContextGetString4 = ((typeGetRootContextGetString2) ? (getRoot().getContext().getString(R.string.phone)) : (getRoot().getContext().getString(R.string.email)));
                // read ViewDataBinding.safeUnbox(mType.get()) ? @string/please_enter_phone : @string/please_enter_email
                typeGetRootContextGetString3 = ((typeGetRootContextGetString2) ? (getRoot().getContext().getString(R.string.please_enter_phone)) : (getRoot().getContext().getString(R.string.please_enter_email)));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // As with type, a null field or value is unboxed to false and shows
                // check_false_black.
                if (agree != null) {
                    // read mAgree.get()
                    agreeGet = agree.get();
                }

                // read ViewDataBinding.safeUnbox(mAgree.get())
                boolean agreeGetRootContextGetDrawableAgreeImDrawableRootContextGetDrawable1 = ViewDataBinding.safeUnbox(agreeGet);
            if((dirtyFlags & 0x14L) != 0) {
                if(agreeGetRootContextGetDrawableAgreeImDrawableRootContextGetDrawable1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read ViewDataBinding.safeUnbox(mAgree.get()) ? @mipmap/check_true : @mipmap/check_false_black
                agreeImRootContextGetDrawable = ((agreeGetRootContextGetDrawableAgreeImDrawableRootContextGetDrawable1) ? (getRoot().getContext().getDrawable(R.mipmap.check_true)) : (getRoot().getContext().getDrawable(R.mipmap.check_false_black)));
        }
        // The code text is only read here; the verificationCode EditText is written at the end
        // when bit 0x8 or 0x10 is set.
        if ((dirtyFlags & 0x18L) != 0) {

                if (code != null) {
                    // read mCode.get()
                    verificationCodeGet = code.get();
                }
        }
        // View updates follow all reads, each guarded by the same mask as the value it uses, so a
        // pass touches only views whose inputs changed.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeImRootContextGetDrawable);
        }
        // Runs when the phone field changes, including a change that came from the user's own
        // typing through phoneandroidTextAttrChanged.
        if ((dirtyFlags & 0x11L) != 0) {
            this.clearPhone.setVisibility(clearPhoneVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, phoneGet);
        }
        // The hint of the phone EditText and the tv label both follow the type flag.
        if ((dirtyFlags & 0x12L) != 0) {
            this.phone.setHint(typeGetRootContextGetString3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, typeGetRootContextGetString4);
        }
        // Only a full invalidate installs the watchers, so they are attached once per
        // invalidateAll rather than on every field change.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Writes mCode back into the verificationCode EditText; a null field writes null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Phone
        flag 1 (0x2L): Type
        flag 2 (0x4L): Agree
        flag 3 (0x8L): Code
        flag 4 (0x10L): null
    flag mapping end*/
}
