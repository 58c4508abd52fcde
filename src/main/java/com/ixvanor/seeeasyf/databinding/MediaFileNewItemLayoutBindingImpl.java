/*
 * Binds a media-file group header. The bean's title goes to the time text view, the size of the
 * bean's file list goes to a count text view as a decimal string, and the toback arrow gets a
 * fixed image once. setBean and the bean's own change notifications set bit 0x1 of mDirtyFlags and
 * request a rebind, while invalidateAll sets bit 0x2. executeBindings consumes both bits under the
 * object's lock: either bit refreshes the two texts, and only 0x2 sets the arrow.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class MediaFileNewItemLayoutBindingImpl extends MediaFileNewItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title_cl and rv carry no binding tag, so they are located by id and placed at array
        // slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_cl, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MediaFileNewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: indexes 0 to 3 come from binding tags, plus the two views mapped
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MediaFileNewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the bean; array slot 0 is the root and slot 3 the
        // count text, both kept only in this class.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.time.setTag(null);
        this.toback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, which still matches mask 0x3, so the
                // first pass binds both texts and the arrow.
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
        // Any id other than 29 leaves the binding unchanged and returns false.
        if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.MediaFileListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.MediaFileListBean Bean) {
        // Moves the slot 0 listener to the new bean, so later notifications come from it and no
        // longer from the previous bean.
        updateRegistration(0, Bean);
        this.mBean = Bean;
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
                return onChangeBean((com.ixvanor.seeeasyf.bean.MediaFileListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.MediaFileListBean Bean, int fieldId) {
        // Only a whole-object change with field id 0 triggers a rebind; any specific property id
        // returns false.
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
        // Taking and zeroing the flags in one locked step keeps changes that arrive during the
        // bind for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvanor.seeeasyf.bean.MediaFileListBean bean = mBean;

        java.lang.String baseBeanList = null;
        java.lang.String baseBeanTitle = null;
        int baseBeanListSize = 0;
        java.util.List<com.ixvanor.seeeasyf.bean.MediaFileNewBean> baseBeanList1 = null;

        // Example: a bean whose list holds 3 entries yields the text "3", and a null list or a
        // null bean yields "0" with a null title.
        if ((dirtyFlags & 0x3L) != 0) {


            if (bean != null) {
                // read bean.title
                baseBeanTitle = bean.getTitle();
                // read bean.list
                baseBeanList1 = bean.getList();
            }


                // read (bean.list)?.size()
                baseBeanListSize = ((baseBeanList1) != null) ? (baseBeanList1.size()) : (0);


                // read String.valueOf(bean.list != null ?bean.list.size():0)
                baseBeanList = java.lang.String.valueOf(baseBeanListSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are updated together whenever either bit is set, even if only one of them
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, baseBeanList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, baseBeanTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The arrow image is fixed, so it is applied only on passes that carry bit 0x2.
            com.ixvanor.seeeasyf.bindingAdapter.ImageViewAdapter.setMipMapImage(this.toback, com.ixvanor.seeeasyf.R.mipmap.arrow_right_gray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
