/*
 * Fills the search row's four value texts from the bound search bean, using a two-bit dirty mask
 * kept under the object's lock. Bit 0x1 is set by setBean, and bit 0x2 marks a full refresh, which
 * invalidateAll sets from the constructor. executeBindings takes and clears the mask, then
 * rewrites all four texts whenever either bit was set. Nothing observable is registered, so the
 * texts change only when a new bean is set or everything is invalidated, and never when a field
 * inside the bean changes.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;

public class I8hSearchAdapterLayoutBindingImpl extends I8hSearchAdapterLayoutBinding  {

    /**
     * The row has no included sub-layouts, so the slot mapping below comes only from view ids and
     * layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 through 14 of the bindings array. Slots 0 through 4 hold the
        // root and the four text views that receive bean values, which are found by their layout
        // tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ip_search_adapter_layout_type, 5);
        sViewsWithIds.put(R.id.sn, 6);
        sViewsWithIds.put(R.id.sn1, 7);
        sViewsWithIds.put(R.id.ip, 8);
        sViewsWithIds.put(R.id.ip1, 9);
        sViewsWithIds.put(R.id.username, 10);
        sViewsWithIds.put(R.id.username1, 11);
        sViewsWithIds.put(R.id.password, 12);
        sViewsWithIds.put(R.id.password1, 13);
        sViewsWithIds.put(R.id.ip_search_adapter_layout_select, 14);
    }

    public I8hSearchAdapterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 15 slots, one for each view the base class stores. The number must stay in step
        // with the highest slot index used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private I8hSearchAdapterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is registered. The slot order
        // must match the base constructor's parameter order: for example ip2 comes from slot 2,
        // and username2 comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags on the tagged views once they have been matched to slots,
        // leaving their tag property free for other code.
        this.ip2.setTag(null);
        this.ipSearchAdapterLayoutRoot.setTag(null);
        this.password2.setTag(null);
        this.sn2.setTag(null);
        this.username2.setTag(null);
        // Associates this binding with the root view so that a later bind on the same root can
        // find it.
        setRootTag(root);
        // Forces the first pass to fill every text even if setBean is never called, with the texts
        // computed from a null bean.
        invalidateAll();
    }
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full refresh. The starting value -1 is
     * overwritten by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which is enough here because the 0x2 bit alone
                // selects every update in executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, bean or full refresh, means the views do not yet reflect the
            // current state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the bean's id, which lets callers tell that the
        // variable is not part of this layout.
        boolean variableSet = true;
        // 29 is the id of the "bean" variable
        if (29 == variableId) {
            setBean((IPConnnectionSearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable IPConnnectionSearchBean Bean) {
        this.mBean = Bean;
        // The mask is updated under the lock because executeBindings reads and clears it under the
        // same lock. This keeps a concurrent set from being lost between the read and the clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners watching the bean property of this binding object itself, separately
        // from refreshing the views.
        notifyPropertyChanged(29);
        // Schedules a binding pass instead of updating the texts right away, so that several sets
        // before the next pass cost a single update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable field is registered (local field count 0)
        // and so no change callback is expected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it in one locked step. A setBean arriving
            // during the pass sets its bit again for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSn = null;
        java.lang.String beanPassword = null;
        java.lang.String beanUserName = null;
        java.lang.String bean = null;
        com.i8h.ipconnection.bean.IPConnnectionSearchBean beanJavaLangObjectNull = null;

        // The bean is read outside the lock and may be null. The search utility getters below
        // receive it as is, even when it is null.
        beanJavaLangObjectNull = mBean;
        // Mask 0x3 covers both bits. For example, after setBean the mask is 0x1, so 0x1 & 0x3 is
        // nonzero and all four values are read. After invalidateAll it is 0x2, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Bean.sn
            beanSn = com.i8h.ipconnection.util.I8hSearchUtil.getSn(beanJavaLangObjectNull);
            // read Bean.password
            beanPassword = com.i8h.ipconnection.util.I8hSearchUtil.getPassword(beanJavaLangObjectNull);
            // read Bean.userName
            beanUserName = com.i8h.ipconnection.util.I8hSearchUtil.getUserName(beanJavaLangObjectNull);
            // read Bean.ip
            bean = com.i8h.ipconnection.util.I8hSearchUtil.getIp(beanJavaLangObjectNull);
        }
        // Same condition as above, so the four texts are always written together with the values
        // just read, and a bean change never updates only some of them.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ip2, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password2, beanPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sn2, beanSn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username2, beanUserName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
