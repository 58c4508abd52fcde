/*
 * Binds two String observables to the title and context text views of the type selection layout.
 * setTitle and setContext register their observable under local field ids 0 and 1, set a dirty bit
 * and request a rebind; later value changes in those observables arrive through onFieldChange and
 * set the same bits. executeBindings takes and clears the bits under the object lock, reads each
 * observable whose bit or the invalidateAll bit is set, and then sets the text on the matching
 * view. The other six views are only looked up, never written.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class TypeSelectLayoutBindingImpl extends TypeSelectLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.cl, 4);
        sViewsWithIds.put(R.id.re_title, 5);
        sViewsWithIds.put(R.id.gl, 6);
        sViewsWithIds.put(R.id.v1, 7);
        // These six views are looked up by id into slots 3 to 8; slots 0 to 2 hold the root, title
        // and context views, which are found through their binding tags.
        sViewsWithIds.put(R.id.rv, 8);
    }

    public TypeSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: the six id lookups plus the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TypeSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, ids 0 and 1; bindings[0] is the layout's
        // root view, so the public root field and the root argument refer to the same view.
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
        // Clears the tags that mapBindings used to locate the three tagged views.
        this.context.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit 0x4 is set, and both masks in executeBindings include
                // it, so the next pass reads and writes both texts.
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
        // Id 240 goes to setTitle and 46 to setContext; a value that is not an ObservableField
        // throws ClassCastException at the cast, and unknown ids return false without changing
        // anything.
        if (240 == variableId) {
            setTitle((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (46 == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable androidx.databinding.ObservableField<java.lang.String> Title) {
        // Local field id 0 must match case 0 in onFieldChange; updateRegistration stops listening
        // to the previous observable in this slot and, when the argument is not null, listens to
        // the new one.
        updateRegistration(0, Title);
        this.titleValue = Title;
        synchronized(this) {
            // OR keeps a pending context bit, so calling both setters before one pass updates both
            // views in it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        updateRegistration(1, Context);
        this.contextValue = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to rebind; an unknown localFieldId returns false and
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> titleValue, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; other ids return
        // false and mark nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> contextValue, int fieldId) {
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
        synchronized(this) {
            // Clearing under the lock means a change arriving during the view updates sets new
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> titleValue = this.titleValue;
        androidx.databinding.ObservableField<java.lang.String> contextValue = this.contextValue;
        java.lang.String contextValueGet = null;
        java.lang.String titleValueGet = null;

        // 0x5 is the title bit plus the invalidateAll bit; for example, after only setContext the
        // bits are 0x2, 0x2 & 0x5 is 0 and the title is left as it was, while 0x2 & 0x6 is 2 so
        // the context text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                if (titleValue != null) {
                    titleValueGet = titleValue.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null observable leaves contextValueGet null, and null is what setText then
                // receives.
                if (contextValue != null) {
                    contextValueGet = contextValue.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextValueGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleValue
        flag 1 (0x2L): contextValue
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
