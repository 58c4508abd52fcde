/*
 * Keeps tv1's text in step with one observable string, and caches the layout's id-bearing views
 * for the base class. The constructor maps the view tree into an array, passes the id-mapped views
 * to the superclass and schedules a full bind. setContext, or a set() on the registered
 * ObservableField, raises a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits and writes the current string into tv1. Every read or write of mDirtyFlags
 * happens under the instance lock.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class VerificationCodeLayoutBindingImpl extends VerificationCodeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the bindings array. Slot 0 is the root, so ids take 1
     * to 7, and these slots must match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.argee, 1);
        sViewsWithIds.put(R.id.cl, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.im, 4);
        sViewsWithIds.put(R.id.refuse, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.tv1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerificationCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an eight-entry array: index 0 gets the root view, and
        // indices 1 to 7 get the views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VerificationCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the context field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // binding metadata.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first bind so tv1 shows the current value before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and bit 0x1 means "context changed". Assigning
                // here replaces the all-ones starting value with just the full-rebind bit.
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
        // An id other than BR.context returns false so the caller knows it was not taken. A value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.context == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        // Moves the change listener from the previous field to this one on local slot 0, so a
        // later set() on the field arrives at onFieldChange with localFieldId 0.
        updateRegistration(0, Context);
        this.mContext = Context;
        synchronized(this) {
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
        // ObservableField.set notifies with BR._all, so only that id marks the text dirty. Any
        // other id returns false and triggers no rebind.
        if (fieldId == BR._all) {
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
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // binding raises fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> context = this.mContext;
        java.lang.String contextGet = null;
        // Mask 0x3 covers both bits. For example, flags 0x1 after setContext, or 0x2 after
        // invalidateAll, both refresh tv1. A null field leaves contextGet null, and that null is
        // what gets written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (context != null) {
                contextGet = context.get();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, contextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
