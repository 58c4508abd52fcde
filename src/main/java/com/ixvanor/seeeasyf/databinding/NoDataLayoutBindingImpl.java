/*
 * Binds one observable string into the layout's text view. Bit 0x1 of mDirtyFlags marks a changed
 * or replaced text field, and 0x2 marks a full refresh. executeBindings rewrites the text whenever
 * either bit is set. setText registers the field in slot 0, so a later set on that field comes
 * back through onFieldChange and marks 0x1 again.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class NoDataLayoutBindingImpl extends NoDataLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only im has an id (slot 2); the root takes slot 0 and the text view, which has no id,
        // takes slot 1, so mapBindings is asked for three slots.
        sViewsWithIds.put(R.id.im, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView textView;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public NoDataLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoDataLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by the text field in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // The text view is held privately because it has no id to expose.
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, kept apart from the 0x1 text bit but inside the 0x3
                // mask, so a full refresh also rewrites the text.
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
        // The id 225 is the same one setText passes to notifyPropertyChanged; any other id returns
        // false.
        if (225 == variableId) {
            setText((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other localFieldId returns false.
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> text, int fieldId) {
        // A fieldId of 0 is the whole-object change that ObservableField.set reports; any other id
        // leaves the flags unchanged.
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
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets a fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> text = this.mText;
        java.lang.String textGet = null;

        // For example, after setText the flags are 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll they are 0x2, which also passes. A null field yields a null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read text.get()
            textGet = text != null ? text.get() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textGet);
        }
    }
    @Override
    public void setText(@Nullable androidx.databinding.ObservableField<String> Text) {
        // Moves the slot 0 listener from any previous field to this one, so the old field's
        // changes stop marking this binding dirty.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change with the id that setVariable maps to this setter; the bit set above
        // makes the next pass reread the text.
        notifyPropertyChanged(225);
        super.requestRebind();
    }
}
