/*
 * Shows two strings from a MediaFileFilterBean in the filter layout: startTime goes to the
 * startTime view and filterDeviceName to the filterDeviceName view. setBean registers the bean in
 * observable slot 0, and the bean's change notifications arrive through onFieldChange. There, a
 * whole-bean change or either single property change becomes its own dirty bit. executeBindings
 * reads and clears those bits and refreshes only the text views whose mask they hit, so a change
 * to one property leaves the other view alone.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class MultimediaFileFilteringLayoutBindingImpl extends MultimediaFileFilteringLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 3 to 12. Slots 0 to 2 are the root, startTime and
        // filterDeviceName, the three views whose tags the constructor clears.
        sViewsWithIds.put(R.id.filter_time, 3);
        sViewsWithIds.put(R.id.filter_time_cl, 4);
        sViewsWithIds.put(R.id.start_time_cl, 5);
        sViewsWithIds.put(R.id.start_time_im, 6);
        sViewsWithIds.put(R.id.filter_device, 7);
        sViewsWithIds.put(R.id.filter1, 8);
        sViewsWithIds.put(R.id.filter_device_cl, 9);
        sViewsWithIds.put(R.id.filter_device_im, 10);
        sViewsWithIds.put(R.id.sure, 11);
        sViewsWithIds.put(R.id.fl, 12);
    }

    public MultimediaFileFilteringLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MultimediaFileFilteringLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used by the bean. The array indices are passed in the
        // superclass parameter order; for example, filterDeviceName comes from bindings[2],
        // startTime from bindings[1] and root from bindings[0].
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.filterDeviceName.setTag(null);
        this.root.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xb, so a full invalidation rewrites both text
                // views.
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

    // Variable id 29: bean
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only variable this layout accepts; any other id reports false.
        if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.MediaFileFilterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.MediaFileFilterBean Bean) {
        // Moves the listener to the new bean in slot 0. Passing null unregisters it, and both
        // texts are then cleared on the next pass.
        updateRegistration(0, Bean);
        this.filterBean = Bean;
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
                return onChangeBean((com.ixvanor.seeeasyf.bean.MediaFileFilterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.MediaFileFilterBean Bean, int fieldId) {
        // fieldId 0 means the whole bean changed and sets 0x1, which both masks include. 210 and
        // 79 are the property ids the flag mapping lists for startTime and filterDeviceName,
        // giving bits 0x2 and 0x4. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass, instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGetStartTime = null;
        java.lang.String beanGetFilterDeviceName = null;
        com.ixvanor.seeeasyf.bean.MediaFileFilterBean bean = this.filterBean;

        // 0xf is the union of all four bits, so the nested checks are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bean, filterDeviceName or invalidate. Example: a startTime change alone
            // sets 0x2, and 0x2 & 0xd is 0, so the device name is neither read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (bean != null) {
                        // read bean.filterDeviceName
                        beanGetFilterDeviceName = bean.getFilterDeviceName();
                    }
            }
            // Mask 0xb is bean, startTime or invalidate. With a null bean the value stays null.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (bean != null) {
                        // read bean.startTime
                        beanGetStartTime = bean.getStartTime();
                    }
            }
        }
        // Each view is written under the same mask used to read its value, so a null string here
        // means the bean or its property was null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterDeviceName, beanGetFilterDeviceName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, beanGetStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): startTime
        flag 2 (0x4L): filterDeviceName
        flag 3 (0x8L): null
      flag mapping end*/
}
