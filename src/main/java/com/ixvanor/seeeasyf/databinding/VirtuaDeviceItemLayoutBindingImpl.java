/*
 * Concrete binding for the virtual-device list item. It locates the item's views and stores the
 * bean given to setBean. On the next binding pass it writes the bean's group name into the first
 * text view and a channel number derived by VirtuaDeviceUtil into the second. The bean is not
 * registered as an observable, so edits to it show only after setBean is called again or
 * everything is invalidated.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvanor.seeeasyf.R;

public class VirtuaDeviceItemLayoutBindingImpl extends VirtuaDeviceItemLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three image views are found by id, in slots 3 to 5; slots 0 to 2 hold the root
        // and the two text views bound by expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im, 3);
        sViewsWithIds.put(R.id.im2, 4);
        sViewsWithIds.put(R.id.set, 5);
    }

    public VirtuaDeviceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, one for each view listed in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VirtuaDeviceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the bean is a plain object, so onFieldChange never has a field to
        // route.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // this.root is the ConstraintLayout field from slot 0, not the View parameter that
        // setRootTag uses below.
        this.root.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it falls inside the 0x3 mask in executeBindings,
                // so the first pass writes both texts.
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
        // This is the only variable id the item accepts; any other returns false.
        if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.VirtuaDeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.VirtuaDeviceBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 also falls inside the 0x3 mask, so each setBean call rewrites both texts,
            // even for a null bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setBean that races with this pass
            // causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvanor.seeeasyf.bean.VirtuaDeviceBean bean = mBean;
        java.lang.String beanGroupName = null;

        java.lang.String beanGroupNo = null;
        java.lang.String virtuaDeviceUtilChannelNoBean = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean the group name stays null, yet channelNo is still called below with
                // the null bean.
                if (bean != null) {
                    // read bean.groupName
                    beanGroupName = bean.getGroupName();
                }

                // read com.ixvanor.seeeasyf.util.VirtuaDeviceUtil.channelNo(bean)
                virtuaDeviceUtilChannelNoBean = com.ixvanor.seeeasyf.util.VirtuaDeviceUtil.channelNo(bean);
                beanGroupNo = virtuaDeviceUtilChannelNoBean;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tv1 gets the group name and tv2 gets the derived channel number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, beanGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, beanGroupNo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
