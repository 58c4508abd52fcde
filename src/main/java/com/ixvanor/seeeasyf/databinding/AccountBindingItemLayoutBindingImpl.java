/*
 * Renders an AccountBindingBean into the item's icon and two text views, refreshing each view only
 * when its dirty bit is set. setBean and property callbacks from the observed bean set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears the mask under the lock.
 * Bit 0x1 is the whole bean, 0x2 the icon (field 89), 0x4 the title (field 240), 0x8 the status
 * (field 213) and 0x10 the full refresh from invalidateAll.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AccountBindingBean;

public class AccountBindingItemLayoutBindingImpl extends AccountBindingItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // im1 has no bound expression and is located by its id at slot 4.
        sViewsWithIds.put(R.id.im1, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountBindingItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountBindingItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root, 1 im, 2 tv, 3 tv2 and 4 im1, and one local field is reserved for the
        // bean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.im.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        this.tv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the 0x13, 0x15 and 0x19 masks, so a full refresh reaches the
                // icon, the title and the status text.
                mDirtyFlags = 0x10L;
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
        // 29 is the id used for bean, matching the notifyPropertyChanged call in setBean; any
        // other id returns false.
        if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.AccountBindingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.AccountBindingBean Bean) {
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.AccountBindingBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.AccountBindingBean Bean, int fieldId) {
        // For example, a change with field id 240 sets 0x4, so the next pass passes only the 0x15
        // test and rewrites tv, leaving the icon and the status text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // localize variables for thread safety
        AccountBindingBean bean = this.bean;
        Drawable iconDrawable = null;
        String beanTitle = null;
        String statusText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && bean != null) {
                beanTitle = bean.getTitle();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // a missing bean counts as status 0
                boolean statusZero = bean == null || bean.getStatus() == 0;
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= statusZero ? 0x40L : 0x20L;
                }
                statusText = statusZero ? getRoot().getContext().getString(R.string.bound)
                        : getRoot().getContext().getString(R.string.unbound);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // An icon id of 0, from a null bean or an unset icon, gives a null drawable, which
                // clears im's background.
                int beanIcon = bean != null ? bean.getIcon() : 0;
                iconDrawable = beanIcon != 0 ? getRoot().getContext().getDrawable(beanIcon) : null;
            }
        }

        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(this.im, iconDrawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tv, beanTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tv2, statusText);
        }
    }
    /**
     * It is read and written only inside synchronized(this) blocks, and the constructor's
     * invalidateAll replaces the all-ones start with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
