/*
 * Binds a MediaFileFilterBean to a layout, writing the bean's device name and start time into two
 * text views. Setting the bean registers it in observable slot 0. Its later property changes come
 * back through onFieldChange and onChangeBean, which only set bits in mDirtyFlags. executeBindings
 * then takes and clears those bits and rewrites only the texts whose bits are set. Every read and
 * write of mDirtyFlags happens under the instance lock, because change callbacks and the rebind
 * pass can run at different times.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentMediaFileFilterLayoutBindingImpl extends FragmentMediaFileFilterLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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

    public FragmentMediaFileFilterLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMediaFileFilterLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            );
        // The tags on these three views only served mapBindings in locating them, so they are
        // cleared once the views are held in fields.
        this.filterDeviceName.setTag(null);
        this.root.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, and that bit is part of both masks in executeBindings, so
        // the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the constructor's all-ones starting
                // value; 0x8 alone already selects every binding.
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
        // 73 is the one variable id this binding accepts, the same id that setBean announces; any
        // other id leaves the state unchanged and returns false.
        if (73 == variableId) {
            setBean((com.ml.yunmonitord.model.MediaFileFilterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ml.yunmonitord.model.MediaFileFilterBean Bean) {
        // Replaces any earlier registration in slot 0, so only the current bean's changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ml.yunmonitord.model.MediaFileFilterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ml.yunmonitord.model.MediaFileFilterBean Bean, int fieldId) {
        // Field id 0 means the whole bean changed, so bit 0x1 refreshes both texts. Ids 47 and 95
        // set narrower bits. Any other id returns false and leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 95) {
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
            // Copying and zeroing the flags in one locked step means a change that lands while
            // views are being written sets fresh bits and triggers another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanFilterDeviceName = null;
        java.lang.String beanStartTime = null;
        com.ml.yunmonitord.model.MediaFileFilterBean Bean = mBean;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd is bits 0x1, 0x4 and 0x8, so the device name is reread after a
                // whole-bean change, a field 95 change or invalidateAll. Mask 0xb is bits 0x1, 0x2
                // and 0x8, so field 47 drives the start time. With a null bean both strings stay
                // null and the texts are set to null.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (Bean != null) {
                        // read Bean.filterDeviceName
                        beanFilterDeviceName = Bean.getFilterDeviceName();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (Bean != null) {
                        // read Bean.startTime
                        beanStartTime = Bean.getStartTime();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterDeviceName, beanFilterDeviceName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, beanStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.all
        flag 1 (0x2L): bean.filterDeviceName
        flag 2 (0x4L): bean.startTime
        flag 3 (0x8L): null
    flag mapping end*/
}
