/*
 * Fills the name and time TextViews from a StayAddBean. setBean stores the bean, sets dirty bit
 * 0x2 and requests a rebind. executeBindings reads and clears the bits under the lock and, when
 * 0x2 or the 0x4 full-invalidate bit is set, reads getName and getTime and writes both texts.
 * setTime only stores its field.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.StayAddBean;

public class StayAddItemLayoutBindingImpl extends StayAddItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 9; slots 0 to 2, the root, tvName and tvTime, have no entry here.
        sViewsWithIds.put(R.id.clState, 3);
        sViewsWithIds.put(R.id.ivState, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.ivTime, 6);
        sViewsWithIds.put(R.id.ivInfo, 7);
        sViewsWithIds.put(R.id.tvState, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
    }

    public StayAddItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, numbered 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StayAddItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the index 0 that onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.root.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // The first pass fills both texts from whatever bean is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the first pass writes both texts even with no
                // bean.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id setBean passes to notifyPropertyChanged; 226 selects time; any other id
        // returns false.
        if (29 == variableId) {
            setBean((StayAddBean) variable);
        }
        else if (226 == variableId) {
            setTime((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable StayAddBean Bean) {


        // The bean itself is not observed. Later changes to its name or time show only after
        // another setBean or invalidateAll.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setTime(@Nullable ObservableField<String> Time) {
        // Stores the field only: it registers no listener, sets no dirty bit and requests no
        // rebind.
        this.time = Time;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<String> Time, int fieldId) {
        // fieldId 0 means the whole value changed; any other id returns false.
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
        // Snapshots and clears under the lock so changes made during this pass land in the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StayAddBean bean = this.bean;
        java.lang.String time = null;
        java.lang.String name = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null bean leaves both strings null, so both texts are cleared.
                if (bean != null) {
                    // read bean.getTime()
                    time = bean.getTime();
                    // read bean.getName()
                    name = bean.getName();
                }
        }
        // Example: after setBean, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so both views are
        // rewritten together.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
