/*
 * Binds the permission-application layout by finding its views once and keeping the middle text
 * view in step with the observable string in mContext. A change reaches it in two ways: setContext
 * replaces the whole field, and onFieldChange reports that the current field was set. Both set bit
 * 0x1 of mDirtyFlags and ask for a rebind. executeBindings then takes and clears the flags under
 * the lock, and writes the string into mboundView1 if bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentPermissionApplicationLayoutBindingImpl extends FragmentPermissionApplicationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // and slot 1 is the bound text view, and both are found by their binding tags rather than
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_cl, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.to_open, 4);
        sViewsWithIds.put(R.id.cancle, 5);
    }
    // views
    @NonNull
    private final AppCompatTextView mboundView1;

    public FragmentPermissionApplicationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots: the root, the bound text view, and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionApplicationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.dialogClRoot.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes the text even if no
        // context was given yet; in that case contextGet stays null and the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 12 is the binding id of the "context" variable
        if (12 == variableId) {
            setContext((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable ObservableField<String> Context) {
        // Registers the new field as local field 0, so its later set calls arrive in
        // onFieldChange; a field registered there before is dropped.
        updateRegistration(0, Context);
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContext((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
        // Field id 0 means the whole value changed, which is what ObservableField.set reports; any
        // other id returns false, so no rebind is asked for.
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
            mDirtyFlags = 0;
        }
        String contextGet = null;
        ObservableField<String> context = mContext;
        // Example: after setContext alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
        // refreshes; right after the constructor they are 0x2, which passes too.
        if ((dirtyFlags & 0x3L) != 0) {
            if (context != null) {
                // read context.get()
                contextGet = context.get();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, contextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
