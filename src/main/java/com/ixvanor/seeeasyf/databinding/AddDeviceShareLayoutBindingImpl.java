/*
 * Keeps the string inside the ObservableField context and the EditText et in step both ways, and
 * shows clean only while that string is non-empty. setContext registers the field under local id 0
 * and sets dirty bit 0x1, and later changes come back through onFieldChange and onChangeContext
 * with the same bit. executeBindings takes and clears the bits under the instance lock. It
 * refreshes the text and clean's visibility when 0x1 or 0x2 is set, and attaches the watcher only
 * on 0x2. The watcher's listener writes typed text back with context.set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class AddDeviceShareLayoutBindingImpl extends AddDeviceShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 are found by view id; slots 0 to 2, the root, et and clean, are not listed
        // and have their tags cleared by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // runtime flags
    private long mDirtyFlags = -1L;
    public AddDeviceShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddDeviceShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observable field, context, registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.clean.setTag(null);
        this.et.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sets text and visibility and attaches the watcher.
        invalidateAll();
    }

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
                // Only the full-rebind bit 0x2 stays set; executeBindings() then refreshes the text and
                // visibility and attaches the watcher.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.context is the same id setContext passes to notifyPropertyChanged; any other id
            // returns false and changes nothing.
            if (BR.context == variableId) {
                setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        // Registering under id 0 is what routes later changes of this field to case 0 of
        // onFieldChange.
        updateRegistration(0, Context);
        this.context = Context;
        synchronized(this) {
            // Bit 0x1 meets mask 0x3 but not 0x2, so text and visibility refresh without
            // reattaching the watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so each new value, from code or from
        // typing, marks bit 0x1 and reruns the visibility check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock lets a change during this pass set new bits for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String contextPojoGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxContextIsEmptyViewVISIBLEViewGONE = 0;
        // Local copy so a concurrent setContext cannot swap the field midway.
        androidx.databinding.ObservableField<java.lang.String> context = this.context;
        boolean androidTextTextUtilsIsEmptyContextGet = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no field set, the text becomes null and clean becomes GONE.
                if (context != null) {
                    // read context.get()
                    contextPojoGet = context.get();
                }

                // read !android.text.TextUtils.isEmpty(context.get())
                androidTextTextUtilsIsEmptyContextGet = !android.text.TextUtils.isEmpty(contextPojoGet);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: TextUtils.isEmpty is true for null and for "", so both hide clean,
                // while "a" makes it VISIBLE.
                if(androidTextTextUtilsIsEmptyContextGet) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !android.text.TextUtils.isEmpty(context.get()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxContextIsEmptyViewVISIBLEViewGONE = ((androidTextTextUtilsIsEmptyContextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.clean.setVisibility(androidxDatabindingViewDataBindingSafeUnboxContextIsEmptyViewVISIBLEViewGONE);
            // The adapter skips an et whose text already matches, so the echo of the listener's
            // own context.set does not rewrite what is being typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, contextPojoGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind; the listener is etandroidTextAttrChanged below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
    }
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of context.get()
            //         is context.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> context = AddDeviceShareLayoutBindingImpl.this.context;
            // context != null
            boolean contextJavaLangObjectNull = false;

            // With no field set, typed text stays in et only and no rebind follows from it.
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                    context.set(callbackArg_0);
            }
        }
    };
}
