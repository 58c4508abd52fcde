/*
 * Binds a ShareAdapterItemBean to the row: its title goes to the TextView, and its isselect flag
 * picks check_true or check_false for select. setBean observes the bean in slot 0 and sets dirty
 * bit 0x1. Later title or isselect notifications come back through onFieldChange and onChangeBean,
 * which set 0x2 or 0x4. executeBindings copies and clears the bits under the lock, then updates
 * only the views whose mask overlaps them.
 */
package com.ixvanor.seeeasyf.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class ShareTimeContextChannelItemLayoutBindingImpl extends ShareTimeContextChannelItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ShareTimeContextChannelItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 holds the root at 0, the TextView at 1 and select at 2, all found by tag because
        // there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareTimeContextChannelItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // one observable slot: the bean itself (its title and isselect notify)
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used, now that the views are held in fields.
        this.root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit, so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xb and 0xd, so this refreshes the text and the image.
                mDirtyFlags = 0x8L;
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
        if (BR.bean == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.ShareAdapterItemBean) variable);
        }
        else {
            // Unknown ids return false, so a generic caller can tell that the value was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.ShareAdapterItemBean Bean) {
        // Moves observer slot 0 to the new bean, so notifications from the previous bean no longer
        // mark this row dirty.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own bean property; this is separate from the rebind
        // below.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other id falls through to false.
                return onChangeBean((com.ixvanor.seeeasyf.bean.ShareAdapterItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.ShareAdapterItemBean Bean, int fieldId) {
        // BR._all means any property changed; it sets the bean bit 0x1, which lies in both masks,
        // so both views refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isselect) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids return false, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.ixvanor.seeeasyf.bean.ShareAdapterItemBean bean = mBean;
        java.lang.String beanTitle = null;
        boolean beanIsselect = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a null bean, beanTitle stays null and beanIsselect stays false, so the text is
        // cleared and check_false is shown.
        if ((dirtyFlags & 0xfL) != 0) {
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.isselect
                    beanIsselect = bean.isIsselect();
                }
        }
        // 0xb is 0x8|0x2|0x1. A title change sets 0x2: 0x2 & 0xb is 0x2, so the text updates,
        // while 0x2 & 0xd is 0, so the image is left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
        }
        // 0xd is 0x8|0x4|0x1, the bits that can change the check image; an isselect change (0x4)
        // skips the text update.
        if ((dirtyFlags & 0xdL) != 0) {
            this.select.setImageResource(beanIsselect ? R.mipmap.check_true : R.mipmap.check_false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.title
        flag 2 (0x4L): bean.isselect
        flag 3 (0x8L): null
    flag mapping end*/
}
