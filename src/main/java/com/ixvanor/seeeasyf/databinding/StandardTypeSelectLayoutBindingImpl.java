/*
 * Binds two observable Strings to two TextViews: title to slot 1 and context to slot 2. Each
 * setter registers its field as a local observable, sets its own dirty bit and requests a rebind,
 * and a value change inside a field sets the same bit through onFieldChange. executeBindings reads
 * and clears the bits under the lock and rewrites only the texts whose bit, or the 0x4
 * full-invalidate bit, is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;

public class StandardTypeSelectLayoutBindingImpl extends StandardTypeSelectLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 8; slots 0 to 2, the root, title and context, have no entry here.
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.cl, 4);
        sViewsWithIds.put(R.id.re_title, 5);
        sViewsWithIds.put(R.id.gl, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }

    public StandardTypeSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, numbered 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StandardTypeSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: title at index 0 and context at index 1, matching the
        // updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.context.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so one pass rewrites both texts.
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
        // 240 and 46 are the same ids that setTitle and setContext pass to notifyPropertyChanged;
        // unknown ids return false.
        if (240 == variableId) {
            setTitle((ObservableField<String>) variable);
        }
        else if (46 == variableId) {
            setContext((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable ObservableField<String> Title) {
        // Index 0 routes this field's changes to onChangeTitle; passing a new field moves the
        // listener to it.
        updateRegistration(0, Title);
        this.titleField = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    public void setContext(@Nullable ObservableField<String> Context) {
        // Index 1 routes this field's changes to onChangeContext.
        updateRegistration(1, Context);
        this.contextField = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case index is the registration index from the setters.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContext((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
        // fieldId 0 means the whole value changed; other ids return false and request no rebind.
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
        // Snapshots and clears under the lock so changes made during this pass land in the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableField<String> title = this.titleField;
        java.lang.String titleGet = null;
        ObservableField<String> context = this.contextField;
        java.lang.String contextGet = null;

        // 0x5 is the title bit 0x1 plus 0x4. Example: if only context changed, 0x2 & 0x5 is 0, so
        // title is neither read nor written.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null field leaves titleGet null, so the title text is set to null.
                if (title != null) {
                    // read title.get()
                    titleGet = title.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (context != null) {
                    // read context.get()
                    contextGet = context.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
}
