/*
 * Binds an observable name string two ways to the search EditText and an observable hint string
 * one way to that field's hint. Setters and change events from either observed field set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits, reads only
 * the fields whose bits are set, and pushes those values into the view. The text watcher installed
 * by a full invalidation copies each user edit back into name. The constructor calls
 * invalidateAll, so the first pass sets text and hint and also installs that watcher.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.BR;
import com.ml.yunmonitord.R;

public class FragmentDeviceSetEditNicknameLayoutBindingImpl extends FragmentDeviceSetEditNicknameLayoutBinding  {

    /**
     * Slot map for mapBindings. The views with ids title and clear go to slots 2 and 3; slot 0
     * (the root layout) and slot 1 (search) are the tagged views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.clear, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener searchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it in the name field, so typing updates the
        // model. The set makes the field report a change, which dirties bit 0x1 and rebinds the
        // same text back into search.
        @Override
        public void onChange() {
            // Inverse of mName.get()
            //         is mName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // localize variables for thread safety
            // mName != null
            boolean mNameJavaLangObjectNull = false;
            // mName
            android.databinding.ObservableField<java.lang.String> mName = FragmentDeviceSetEditNicknameLayoutBindingImpl.this.mName;
            // mName != null
            mNameJavaLangObjectNull = (mName) != (null);
            // With no name field bound, the user's edit stays only in the view and is not stored
            // anywhere.
            if (mNameJavaLangObjectNull) {
                mName.set(callbackArg_0);
            }
        }
    };
    // variable flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root into a 4-slot array: slot 0 is the root, slot 1 is
     * search, and slots 2 and 3 are title and clear.
     */
    public FragmentDeviceSetEditNicknameLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSetEditNicknameLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for name and slot 1 for hint. These
        // indexes must match updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and search views marks them as already claimed by this
        // binding.
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means name is dirty, 0x2 means hint is dirty, and 0x4 means a full
                // refresh. Resetting to 0x4 alone is enough, because executeBindings tests 0x5 and
                // 0x6, and both of those include 0x4.
                mDirtyFlags = 0x4L;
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
        // Only the two known variable ids are accepted. Any other id leaves state untouched and
        // returns false so the caller knows nothing was set.
        if (90 == variableId) {
            setName((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (89 == variableId) {
            setHint((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable android.databinding.ObservableField<java.lang.String> Name) {
        // Stops observing the previous field in slot 0 and observes the new one. A null argument
        // simply leaves the slot unobserved.
        updateRegistration(0, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable android.databinding.ObservableField<java.lang.String> Hint) {
        updateRegistration(1, Hint);
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot indexes come from updateRegistration: 0 is name and 1 is hint. Returning true tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        // ObservableField.set reports its change with BR._all. Any other field id is ignored and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(android.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives while the
            // view is being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameGet = null;
        android.databinding.ObservableField<java.lang.String> hint = mHint;
        android.databinding.ObservableField<java.lang.String> name = mName;
        java.lang.String hintGet = null;
        boolean nameJavaLangObjectNull = false;
        boolean nameJavaLangObjectNull1 = false;

        // Despite their names, the first flag means "hint or full refresh is dirty" and the second
        // means "name or full refresh is dirty". For example, dirty=0x1 gives 0x5 -> true and 0x6
        // -> false, so only the text is reread.
        nameJavaLangObjectNull1 = (dirtyFlags & 0x6L) != 0;
        nameJavaLangObjectNull = (dirtyFlags & 0x5L) != 0;


        if (nameJavaLangObjectNull) {
            // A null name field leaves nameGet null, which clears the EditText's text.
            if (name != null) {
                // read name.get()
                nameGet = name.get();
            }
        }
        if (nameJavaLangObjectNull1) {
            if (hint != null) {
                // read hint.get()
                hintGet = hint.get();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.search, nameGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.search.setHint(hintGet);
        }
        // The watcher is attached only on a full invalidation, so a setName or setHint call never
        // reinstalls it.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
}
