/*
 * Binds two observable strings to the permission-instructions layout: the permission string goes
 * to title and the context string goes to the text view in slot 2. The setters and the change
 * callbacks from registered observables each set a bit in mDirtyFlags (1 for permission, 2 for
 * context) and request a rebind, while invalidateAll sets bit 4. executeBindings later takes and
 * clears the flags under the lock and writes only the strings whose bits are present. The
 * constructor ends with invalidateAll so that the first pass writes both texts.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class PermissionInstructionsLayoutBindingImpl extends PermissionInstructionsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only dialog_cl is looked up by id, and it lands in slot 3 of the array that mapBindings
        // fills. The private constructor casts that slot for the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_cl, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    public PermissionInstructionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers slots 0 to 3: the root, title, mboundView2 and dialog_cl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PermissionInstructionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives two registration slots, 0 for permission and 1 for
        // context, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.dialogClRoot.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks that executeBindings tests (0x5 and 0x6), so a
                // full invalidate rewrites both texts.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 144 or 46 leaves the binding untouched and returns false, telling the
        // caller this layout has no such variable.
        if (144 == variableId) {
            setPermission((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (46 == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPermission(@Nullable androidx.databinding.ObservableField<java.lang.String> Permission) {
        // The listener moves to the new observable in slot 0 before the field is stored, so later
        // set() calls on it arrive through onFieldChange.
        updateRegistration(0, Permission);
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        updateRegistration(1, Context);
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePermission((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(androidx.databinding.ObservableField<java.lang.String> Permission, int fieldId) {
        // ObservableField reports a set() with field id 0, so only a whole-value change marks
        // permission dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
        if (fieldId == 0) {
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
        // Taking and clearing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String permissionGet = null;
        java.lang.String contextGet = null;
        androidx.databinding.ObservableField<java.lang.String> permission = mPermission;
        androidx.databinding.ObservableField<java.lang.String> context = mContext;

        // Example: after setPermission alone the flags are 0x1, so 0x1 & 0x5 is nonzero and title
        // is updated, while 0x1 & 0x6 is zero and mboundView2 is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // If the observable is null, permissionGet stays null and title is given null
                // text.
                if (permission != null) {
                    // read permission.get()
                    permissionGet = permission.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (context != null) {
                    // read context.get()
                    contextGet = context.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contextGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, permissionGet);
        }
    }
}
