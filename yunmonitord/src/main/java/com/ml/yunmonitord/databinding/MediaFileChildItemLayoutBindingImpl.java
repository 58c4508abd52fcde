/*
 * Fills a media-file item from a MediaFileNewBean: the bean's file path is loaded into the
 * thumbnail, and when the file type is not the JPG constant, the play icon and the duration text
 * are shown. setBean, or setVariable with id 73, stores the bean, registers it as observed field 0
 * and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings reads and clears the flags
 * and redoes the thumbnail and visibilities for either bit. It sets the play icon image only for
 * 0x2.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.bindingAdapter.ImageViewAdapter;
import com.ml.yunmonitord.model.MediaFileNewBean;

public class MediaFileChildItemLayoutBindingImpl extends MediaFileChildItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: the root and all three bound views are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public MediaFileChildItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, thumbnail, play icon and duration text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaFileChildItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the bean.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.im.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mediaFileItemLayoutDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both the 0x3 mask and the 0x2 mask, so a full invalidate also
                // redraws the play icon.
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
        // 73: id of the "bean" variable
        if (73 == variableId) {
            setBean((MediaFileNewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable MediaFileNewBean Bean) {
        // Moves the observer onto the new bean before storing it.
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
                return onChangeBean((MediaFileNewBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks the item dirty; changes to single bean
     * properties return false and cause no rebind.
     */
    private boolean onChangeBean(MediaFileNewBean Bean, int fieldId) {
        // 0: whole object changed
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
        String beanFilePath = null;
        MediaFileNewBean bean = mBean;
        int mediaFileTypeJPG = 0;
        int beanFileType = 0;
        int viewGONEViewVISIBLE = 0;
        boolean beanFileTypeIsJPG = false;

        // Runs for a new bean (0x1) or an invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // read MediaFileNewBean.MediaFileTypeJPG
                mediaFileTypeJPG = MediaFileNewBean.MediaFileTypeJPG;
                // Registers the bean read from mBean again at bind time.
                updateRegistration(0, bean);


                // A null bean leaves filePath null and fileType 0, and that 0 is then compared
                // with MediaFileTypeJPG like any other type.
                if (bean != null) {
                    // read bean.filePath
                    beanFilePath = bean.getFilePath();
                    // read bean.fileType
                    beanFileType = bean.getFileType();
                }


                // read (bean.fileType) == (MediaFileNewBean.MediaFileTypeJPG)
                beanFileTypeIsJPG = ((beanFileType) == (mediaFileTypeJPG));
            if((dirtyFlags & 0x3L) != 0) {
                if(beanFileTypeIsJPG) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (bean.fileType) == (MediaFileNewBean.MediaFileTypeJPG) ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((beanFileTypeIsJPG) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The path, which may be null, goes to the adapter with R.mipmap.defult_device_im as
            // the third argument, and one visibility value drives both the play icon and the
            // duration text.
            ImageViewAdapter.setImageUrlCenterCrop(this.im, beanFilePath, R.mipmap.defult_device_im);
            this.mboundView2.setVisibility(viewGONEViewVISIBLE);
            this.mediaFileItemLayoutDuration.setVisibility(viewGONEViewVISIBLE);
        }
        // Bean changes set only 0x1, so the fixed play image is set on invalidate and not on every
        // bean swap.
        if ((dirtyFlags & 0x2L) != 0) {

            ImageViewAdapter.setMipMapImage(this.mboundView2, R.mipmap.item_play);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
