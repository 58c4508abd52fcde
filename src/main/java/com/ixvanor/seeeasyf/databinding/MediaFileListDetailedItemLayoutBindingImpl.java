/*
 * Binds one media-file list row. A thumbnail is loaded from the bean's file path. A play icon and
 * a duration label are hidden for JPG entries. A selection checkbox takes its image from the
 * bean's selected state and its visibility from the show field. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the object's lock and refreshes only the views whose inputs changed. Bit 0x1 stands
 * for the bean, 0x2 for the show field and 0x4 for the one-time static play icon.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MediaFileListDetailedItemLayoutBindingImpl extends MediaFileListDetailedItemLayoutBinding  {

    /**
     * Both static tables are null, so mapBindings has no id-only views to add and finds every
     * bound view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * Collects the five tagged views of the inflated root into an array indexed 0 to 4 and hands
     * it to the private constructor.
     */
    public MediaFileListDetailedItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaFileListDetailedItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves listener slot 0 for the bean and slot 1 for the show
        // field; array index 0 is the root ConstraintLayout and index 2, the play icon, is kept
        // only in this class.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // The binding tags were needed only so mapBindings could find these views, so they are
        // cleared once the views are captured.
        this.im.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mediaFileItemLayoutDuration.setTag(null);
        this.rootView.setTag(null);
        this.select.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones initial value; because 0x4 overlaps both
                // masks 0x5 and 0x6 in executeBindings, the first pass still binds the bean
                // values, the show value and the play icon.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 29 selects setBean and 182 selects setShow. Any
     * other id returns false and changes nothing, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.bean.MediaFileNewBean) variable);
        }
        else if (182 == variableId) {
            setShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.bean.MediaFileNewBean Bean) {
        // Moves the slot 0 change listener to the new bean before storing it, so notifications
        // from the previous bean no longer mark this row dirty.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 29 that setVariable accepts, then requests a rebind that will pick up
        // bit 0x1.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        // Same sequence as setBean, but with listener slot 1, dirty bit 0x2 and id 182.
        updateRegistration(1, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change, where slot 0 is the bean and slot
        // 1 the show field; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ixvanor.seeeasyf.bean.MediaFileNewBean) object, fieldId);
            case 1 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ixvanor.seeeasyf.bean.MediaFileNewBean Bean, int fieldId) {
        // Only a change reported with field id 0 marks the bean dirty; a notification for any
        // other property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> Show, int fieldId) {
        // ObservableField.set reports its change with field id 0, so replacing the boolean sets
        // bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvanor.seeeasyf.bean.MediaFileNewBean bean = mBean;
        androidx.databinding.ObservableField<java.lang.Boolean> show = mShow;

        java.lang.String baseBeanFilePath = null;
        boolean baseBeanIsSelect = false;
        int showAndroidxDatabindingViewDataBindingSafeUnboxShow1Int8Int0 = 0;
        int beanIsSelectCheckSelectTrueCheckSelectFalseGray = 0;
        int beanFileType = 0;
        boolean beanFileTypeEqualsMediaFileTypeJPG = false;
        int beanFileTypeEqualsMediaFileTypeJPGViewGONEViewVISIBLE = 0;
        java.lang.Boolean showGet = null;
        int mediaFileType = 0;
        boolean showAndroidxDatabindingViewDataBindingSafeUnboxShow1 = false;

        // Bean values are computed only when bit 0x1 or the initial 0x4 is set; with a null bean
        // the defaults stand: no path, not selected, and file type 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // read mediaFileType
                mediaFileType = com.ixvanor.seeeasyf.bean.MediaFileNewBean.MediaFileTypeJPG;
                // Re-registers slot 0 so the listener follows whichever bean is current when this
                // pass runs.
                updateRegistration(0, bean);

            if (bean != null) {
                // read bean.filePath
                baseBeanFilePath = bean.getFilePath();
                // read bean.isSelect()
                baseBeanIsSelect = bean.isSelect();
                // read bean.fileType
                beanFileType = bean.getFileType();
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Bits 0x8 to 0x100 are set only in this local copy to record which branch each
                // condition took; they are not written back to mDirtyFlags.
                if(baseBeanIsSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read bean.isSelect() ? @mipmap/check_select_true : @mipmap/check_select_false_gray
                beanIsSelectCheckSelectTrueCheckSelectFalseGray = ((baseBeanIsSelect) ? (com.ixvanor.seeeasyf.R.mipmap.check_select_true) : (com.ixvanor.seeeasyf.R.mipmap.check_select_false_gray));
                // read bean.fileType == mediaFileType
                beanFileTypeEqualsMediaFileTypeJPG = (beanFileType) == (mediaFileType);
            if((dirtyFlags & 0x5L) != 0) {
                if(beanFileTypeEqualsMediaFileTypeJPG) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read bean.fileType == mediaFileType ? View.GONE : View.VISIBLE
                beanFileTypeEqualsMediaFileTypeJPGViewGONEViewVISIBLE = ((beanFileTypeEqualsMediaFileTypeJPG) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null show field leaves showGet null, which safeUnbox turns into false, so the
            // checkbox ends up hidden.
            if (show != null) {
                // read show.get()
                showGet = show.get();
            }

                // read safeUnbox(show.get())
                showAndroidxDatabindingViewDataBindingSafeUnboxShow1 = androidx.databinding.ViewDataBinding.safeUnbox(showGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(showAndroidxDatabindingViewDataBindingSafeUnboxShow1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(show.get()) ? View.VISIBLE : View.GONE
                showAndroidxDatabindingViewDataBindingSafeUnboxShow1Int8Int0 = ((showAndroidxDatabindingViewDataBindingSafeUnboxShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a JPG bean gives View.GONE to both the play icon and the duration label, and
        // any other file type makes them visible; the thumbnail call gets the default device image
        // resource along with the path.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixvanor.seeeasyf.bindingAdapter.ImageViewAdapter.setImageUrlCenterCrop(this.im, baseBeanFilePath, com.ixvanor.seeeasyf.R.mipmap.defult_device_im);
            this.mboundView2.setVisibility(beanFileTypeEqualsMediaFileTypeJPGViewGONEViewVISIBLE);
            this.mediaFileItemLayoutDuration.setVisibility(beanFileTypeEqualsMediaFileTypeJPGViewGONEViewVISIBLE);
            com.ixvanor.seeeasyf.bindingAdapter.ImageViewAdapter.setMipMapImage(this.select, beanIsSelectCheckSelectTrueCheckSelectFalseGray);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The play icon does not depend on any variable, so it is set only on passes that
            // carry bit 0x4, that is after invalidateAll.
            com.ixvanor.seeeasyf.bindingAdapter.ImageViewAdapter.setMipMapImage(this.mboundView2, com.ixvanor.seeeasyf.R.mipmap.item_play);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: show holding true gives View.VISIBLE, while show holding false or null, or
            // show itself being null, gives View.GONE.
            this.select.setVisibility(showAndroidxDatabindingViewDataBindingSafeUnboxShow1Int8Int0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): show
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.isSelect() ? @mipmap/check_select_true : @mipmap/check_select_false_gray
        flag 4 (0x10L): bean.isSelect() ? @mipmap/check_select_true : @mipmap/check_select_false_gray
        flag 5 (0x20L): bean.fileType == com.ixvanor.seeeasyf.bean.MediaFileNewBean.MediaFileTypeJPG ? View.GONE : View.VISIBLE
        flag 6 (0x40L): bean.fileType == com.ixvanor.seeeasyf.bean.MediaFileNewBean.MediaFileTypeJPG ? View.GONE : View.VISIBLE
        flag 7 (0x80L): show.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): show.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
