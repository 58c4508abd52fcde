/*
 * Keeps the select label's text in step with one observable Boolean: true shows
 * R.string.no_select_all, and false or null shows R.string.select_all. setSelect and changes to
 * the field mark bit 0x1 and request a rebind. executeBindings then takes the bits under the lock,
 * picks the string and sets it on the select view. The constructor maps the layout's views into
 * eight slots, passes them to the parent class and calls invalidateAll, so the label is filled on
 * the first pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DiffuserChannelListLayoutBindingImpl extends DiffuserChannelListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots for views without a bound expression. Slots 0 and 1 (root and select) are not
        // listed; the constructor clears their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root2, 2);
        sViewsWithIds.put(R.id.gl, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.sure, 6);
        sViewsWithIds.put(R.id.cancle, 7);
    }

    public DiffuserChannelListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiffuserChannelListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, select, registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.root.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The mask 0x3 in executeBindings includes it, so the
                // label is set even before setSelect is called.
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
        // 177 is the id that setSelect reports; other ids return false.
        if (177 == variableId) {
            setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
        // Local id 0 ties changes to this field to onChangeSelect. Passing the same field again
        // still marks the label dirty.
        updateRegistration(0, Select);
        this.selectValue = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the label dirty.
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
        // Copying and clearing under the lock lets a change made during this pass schedule its own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> select = this.selectValue;
        java.lang.Boolean selectGet = null;
        boolean selectSafeUnbox = false;
        java.lang.String selectViewGetContextGetStringSelectViewGetContextGetStringNoSelectAll = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read select.get()
                    selectGet = (select != null) ? select.get() : null;


                    // read ViewDataBinding.safeUnbox(select.get())
                    selectSafeUnbox = ViewDataBinding.safeUnbox(selectGet);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectSafeUnbox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The strings come from the root view's context, so they follow its resources. For
                // example, select true gives no_select_all, while false, a null value or a null
                // field gives select_all.
                if (selectSafeUnbox) {
                        selectViewGetContextGetStringSelectViewGetContextGetStringNoSelectAll = getRoot().getContext().getString(R.string.no_select_all);
                }
                else {
                        selectViewGetContextGetStringSelectViewGetContextGetStringNoSelectAll = getRoot().getContext().getString(R.string.select_all);
                }

        }
        // The text is set only when 0x1 or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.select, selectViewGetContextGetStringSelectViewGetContextGetStringNoSelectAll);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 1 (0x2L): null
        flag 2 (0x4L): select.get() false, R.string.select_all
        flag 3 (0x8L): select.get() true, R.string.no_select_all
    flag mapping end*/
}
