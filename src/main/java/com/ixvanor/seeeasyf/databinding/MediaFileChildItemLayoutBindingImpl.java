/*
 * Binds one media file item, made of a thumbnail, a play icon and a duration label, to a
 * MediaFileNewBean. setBean or setVariable stores the bean, watches it in local slot 0 and marks
 * dirty bit 0x1. A whole-object change on the bean marks the same bit through onChangeBean, and
 * invalidateAll marks 0x2. executeBindings loads the bean's file path into the thumbnail, and
 * hides the play icon and the duration when the file type equals
 * MediaFileNewBean.MediaFileTypeJPG. The play icon's image is set only on a full invalidation,
 * because it does not depend on the bean.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.bindingAdapter.ImageViewAdapter;

public class MediaFileChildItemLayoutBindingImpl extends MediaFileChildItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every bound view in slots 0 to 3 is found through its binding tag, and
        // none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public MediaFileChildItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaFileChildItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the thumbnail and slot 3 the duration text. Slot 2, the play icon, is kept in
        // the private mboundView2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.im.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mediaFileItemLayoutDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next pass refresh the bean-driven views and reset the
                // play icon.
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
        // Only id 29 is accepted. The cast fails with ClassCastException when the value is not a
        // MediaFileNewBean.
        if (29 == variableId) {
            setBean((MediaFileNewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable MediaFileNewBean Bean) {
        // Re-points the listener in slot 0 at the new bean, so a change notification on it reaches
        // onChangeBean.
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
                return onChangeBean((MediaFileNewBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(MediaFileNewBean Bean, int fieldId) {
        // 0 is BR._all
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvanor.seeeasyf.bean.MediaFileNewBean bean = this.bean;

        java.lang.String beanGetFilePathString0 = null;
        boolean beanGetFileTypeMediaFileTypeJPG = false;
        int beanGetFileTypeMediaFileTypeJPGViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read MediaFileTypeJPG = com.ixvanor.seeeasyf.bean.MediaFileNewBean.MediaFileTypeJPG
                    int mediaFileTypeJPG = com.ixvanor.seeeasyf.bean.MediaFileNewBean.MediaFileTypeJPG;
                    // Registering again here keeps slot 0 watching whichever bean this pass reads.
                    updateRegistration(0, bean);
                    int beanGetFileType = 0;

                    // With a null bean, the path stays null and the type stays 0. The image
                    // adapter then gets a null path, and the JPG test compares 0 with
                    // MediaFileTypeJPG.
                    if (bean != null) {
                        // read bean.getFilePath()
                        beanGetFilePathString0 = bean.getFilePath();
                        // read bean.getFileType()
                        beanGetFileType = bean.getFileType();
                    }
                    beanGetFileTypeMediaFileTypeJPG = (beanGetFileType) == (mediaFileTypeJPG);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanGetFileTypeMediaFileTypeJPG) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read beanGetFileTypeMediaFileTypeJPG ? View.GONE : View.VISIBLE
                beanGetFileTypeMediaFileTypeJPGViewGONEViewVISIBLE = ((beanGetFileTypeMediaFileTypeJPG) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a bean whose getFileType equals MediaFileTypeJPG gives View.GONE to both the
        // play icon and the duration, leaving only the thumbnail. Any other type gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the path together with the resource id defult_device_im to the adapter.
            ImageViewAdapter.setImageUrlCenterCrop(this.im, beanGetFilePathString0, R.mipmap.defult_device_im);
            this.mboundView2.setVisibility(beanGetFileTypeMediaFileTypeJPGViewGONEViewVISIBLE);
            this.mediaFileItemLayoutDuration.setVisibility(beanGetFileTypeMediaFileTypeJPGViewGONEViewVISIBLE);
        }
        // Bit 0x2 comes only from invalidateAll, so a setBean pass, which sets just 0x1, skips
        // this constant image.
        if ((dirtyFlags & 0x2L) != 0) {

            ImageViewAdapter.setMipMapImage(this.mboundView2, R.mipmap.item_play);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
