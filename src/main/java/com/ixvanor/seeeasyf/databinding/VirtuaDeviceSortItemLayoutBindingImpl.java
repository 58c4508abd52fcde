/*
 * Binds one row of a sort list. An observable integer is shown as text in deviceNo, and a device
 * bean supplies both the text and the color of deviceName through VirtuaDeviceUtil. Each setter
 * stores its value, registers it for change callbacks under a local field id, sets a dirty bit and
 * requests a rebind. onFieldChange sets the same bit when a registered observable reports a
 * whole-object change. executeBindings takes and clears the bits under the instance lock, then
 * updates only the views whose inputs changed: bit 0x1 is the sort state, 0x2 the bean, and 0x4
 * forces a full pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class VirtuaDeviceSortItemLayoutBindingImpl extends VirtuaDeviceSortItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get the fixed slots 3 and 4 of the
        // bindings array. Slots 0 to 2 hold the root and the two bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.iv_sort, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VirtuaDeviceSortItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: root, deviceNo, deviceName, cl and iv_sort.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VirtuaDeviceSortItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: the sort state as id 0 and the bean as id 1. These match
        // the ids passed to updateRegistration in the setters.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                );
        // Clears the tags on the bound views once they have been located. invalidateAll then
        // schedules the first full binding pass.
        this.deviceName.setTag(null);
        this.deviceNo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is included in both view-update masks (0x5 and 0x6), so the next pass
            // refreshes both text views.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones sent by notifyPropertyChanged in the setters. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (160 == variableId) {
            setS((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        } else if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean bean) {
        // Registering under id 1 replaces the listener on any earlier bean, so later changes to
        // the old bean no longer mark this row dirty.
        updateRegistration(1, bean);
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setS(@Nullable androidx.databinding.ObservableField<java.lang.Integer> sortState) {
        // Local field id 0 routes later changes of this observable to onChangeSortState through
        // onFieldChange.
        updateRegistration(0, sortState);
        this.mSortState = sortState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortState((androidx.databinding.ObservableField<java.lang.Integer>) variable, fieldId);
            case 1 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.DeviceInfoBean) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeSortState(androidx.databinding.ObservableField<java.lang.Integer> SortState, int fieldId) {
        // Only whole-object notifications (BR._all) mark the row dirty. A change reported for a
        // specific property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // therefore sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfSortState = null;
        androidx.databinding.ObservableField<java.lang.Integer> sortState = mSortState;
        java.lang.String beanNameTextBeanJavaLangString = null;
        com.ixvanor.seeeasyf.bean.DeviceInfoBean bean = mBean;
        java.lang.Integer sortStateGet = null;
        boolean beanNameColorBeanInt0 = false;
        int beanNameColorBeanBoolean0Int10Int2 = 0;

        // Mask 0x5 means the sort state changed or a full pass was requested. A null observable or
        // a null value unboxes to 0, so deviceNo reads "0"; a stored 12 shows "12".
        if ((dirtyFlags & 0x5L) != 0) {



                if (sortState != null) {
                    // read sortState.get()
                    sortStateGet = sortState.get();
                }
            // read java.lang.String.valueOf(safeUnbox(sortState.get()))
            javaLangStringValueOfSortState = java.lang.String.valueOf(safeUnbox(sortStateGet));
        }
        // Mask 0x6 means the bean changed or a full pass was requested. The bean is passed to
        // VirtuaDeviceUtil as is, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {



                // read com.ixvanor.seeeasyf.util.VirtuaDeviceUtil.virtuaDeviceNameText(bean)
                beanNameTextBeanJavaLangString = com.ixvanor.seeeasyf.util.VirtuaDeviceUtil.virtuaDeviceNameText(bean);
                // read com.ixvanor.seeeasyf.util.VirtuaDeviceUtil.virtuaDeviceNameColor(bean)
                beanNameColorBeanInt0 = com.ixvanor.seeeasyf.util.VirtuaDeviceUtil.virtuaDeviceNameColor(bean);
            // Bits 0x10 and 0x8 record in the local copy which color branch was taken. The view
            // updates below test only the 0x5 and 0x6 masks.
            if((dirtyFlags & 0x6L) != 0) {
                if(beanNameColorBeanInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read com.ixvanor.seeeasyf.util.VirtuaDeviceUtil.virtuaDeviceNameColor(bean) ? @color/font_base_color_new : @color/font_base_color_gray_new2
                beanNameColorBeanBoolean0Int10Int2 = beanNameColorBeanInt0 ? getRoot().getContext().getResources().getColor(R.color.font_base_color_new) : getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new2);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // When virtuaDeviceNameColor returns true the color is font_base_color_new; otherwise
            // it is font_base_color_gray_new2. Both are resolved from the root view's context
            // resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, beanNameTextBeanJavaLangString);
            this.deviceName.setTextColor(beanNameColorBeanBoolean0Int10Int2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied only after every value has been computed, using the string built from the
            // sort state above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNo, javaLangStringValueOfSortState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortState
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
