/*
 * Binds a list item's text view and image to an observable bean. setBean registers the bean in
 * slot 0 and marks bit 0x1. After that, bean notifications for all properties, for title or for
 * isselect reach onChangeBean and mark the same bit, while other property ids are ignored.
 * executeBindings reads both values under one mask and writes the text and the image together, so
 * a change to either property refreshes both views.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

/**
 * Shows the item title and a checked or unchecked mark for isselect.
 */
public class ShareTimeContextChannelItemLayoutBindingImpl extends ShareTimeContextChannelItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view, the root included, is located by its binding tag at indexes
        // 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public ShareTimeContextChannelItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareTimeContextChannelItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed slot holds bean. The view at index 0 becomes the base class's root
        // field, whose tag is cleared next.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass fill the text and image even before any bean is
                // set.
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
        // 73 is the id mapped to setBean. Other ids return false.
        if (73 == variableId) {
            setBean((com.ml.yunmonitord.model.ShareAdapterItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ml.yunmonitord.model.ShareAdapterItemBean Bean) {
        // Moves the slot-0 listener to the new bean. A null bean just drops it, and the next pass
        // clears the text and shows the unchecked image.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bean variable itself was replaced.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ml.yunmonitord.model.ShareAdapterItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ml.yunmonitord.model.ShareAdapterItemBean Bean, int fieldId) {
        // 0 is BR._all, 103 is BR.title, 51 is BR.isselect
        if (fieldId == 0 || fieldId == 103 || fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind. For example, a bean notifying
            // 103 rebinds both views, while an unlisted id returns false and nothing changes.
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
        java.lang.String beanTitle = null;
        boolean beanIsselect = false;
        com.ml.yunmonitord.model.ShareAdapterItemBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves beanTitle null and beanIsselect false.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.isselect
                    beanIsselect = bean.isIsselect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            // isselect true shows check_true and false shows check_false. The title is written in
            // the same pass, even when only one of the two changed.
            this.mboundView2.setImageResource(beanIsselect ? R.mipmap.check_true : R.mipmap.check_false);
        }
    }
}
