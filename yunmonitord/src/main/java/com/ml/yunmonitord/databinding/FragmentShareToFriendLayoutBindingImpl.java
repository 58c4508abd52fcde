/*
 * Keeps an account input and an observable string in step both ways. setText registers the field
 * in slot 0 and marks bit 0x1. Sets on the field reach onChangeText, which marks the same bit, and
 * executeBindings copies the value into the input. In the other direction, a watcher installed on
 * the full-invalidation pass calls the inverse listener on each edit, and that listener sets the
 * field. The set comes back as a change and rewrites the input. TextViewBindingAdapter.setText
 * returns early because the contents match, so the round trip ends there.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

/**
 * The account field is bound both ways to text.
 */
public class FragmentShareToFriendLayoutBindingImpl extends FragmentShareToFriendLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 to 6 are found by id. The root at 0 and the input at 1 come from their binding
        // tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.scan, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.tv2, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the typed account into mText; with no field set the edit is dropped.
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            android.databinding.ObservableField<java.lang.String> text = mText;
            if (text != null) {
                text.set(callbackArg0);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public FragmentShareToFriendLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShareToFriendLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed slot holds text. Arguments follow the base constructor's order: clear
        // 4, scan 3, share 5, title 2, tv2 6.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2, which both fills the input and installs the watcher.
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
        // 17 is the id mapped to setText. Other ids return false.
        if (17 == variableId) {
            setText((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable android.databinding.ObservableField<java.lang.String> Text) {
        // Moves the slot-0 listener to the new field. Passing null just drops it, and the next
        // pass clears the input.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the text variable itself was replaced.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(android.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // 0 is BR._all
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
        java.lang.String textGet = null;
        android.databinding.ObservableField<java.lang.String> text = mText;

        // With no field set, textGet stays null and the input is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (text != null) {
                    // read text.get()
                    textGet = text.get();
                }
        }
        // Example: a field holding "abc" while the input already shows "abc" causes no visible
        // change, since setText skips equal contents. Skipping the write also leaves the cursor
        // where the user put it.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textGet);
        }
        // Runs only on full invalidation. setText with a new field does not reinstall the watcher,
        // but the installed listener reads mText at each edit, so it follows the new field.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
}
