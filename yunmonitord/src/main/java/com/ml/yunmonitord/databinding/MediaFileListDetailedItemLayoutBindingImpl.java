/*
 * Binds one media-file list row: a MediaFileNewBean supplies an image path, a selected flag and a
 * file type, and an ObservableField<Boolean> decides whether the select mark shows. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind, and executeBindings later
 * reads and clears those bits and pushes values into the views. Bit 0x1 stands for the bean, 0x2
 * for the show field and 0x4 for a full refresh, which also applies the fixed item_play image.
 * Every read or write of mDirtyFlags holds the object's lock, so a change that arrives during a
 * binding pass is kept for the next pass.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.bindingAdapter.ImageViewAdapter;
import com.ml.yunmonitord.model.MediaFileNewBean;

public class MediaFileListDetailedItemLayoutBindingImpl extends MediaFileListDetailedItemLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Image view at slot 2 that has no field in the parent class; it gets the item_play image and
     * follows the same JPG visibility rule as the duration text.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public MediaFileListDetailedItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated tree; with no includes and no
        // id-only views, every slot comes from a tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaFileListDetailedItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots tracked: slot 0 for the bean and slot 1 for the
        // show field, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.im.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mediaFileItemLayoutDuration.setTag(null);
        this.rootView.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
        // Sets the mask to the full-refresh bit so that the first executeBindings fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x5 and the 0x6 checks, so
                // every branch of executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 73 and 100 route to setBean and setShow; any other id is left unset and false is
        // returned, so the caller can tell.
        if (73 == variableId) {
            setBean((MediaFileNewBean) variable);
        }
        else if (100 == variableId) {
            setShow((android.databinding.ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable MediaFileNewBean Bean) {
        // Moves the listener in slot 0 to the new bean so that its later change notices reach
        // onFieldChange; a null bean leaves nothing registered there.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable android.databinding.ObservableField<Boolean> Show) {
        updateRegistration(1, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; slots other than 0 and 1 are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((MediaFileNewBean) object, fieldId);
            case 1 :
                return onChangeShow((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(MediaFileNewBean Bean, int fieldId) {
        // Only a notice with fieldId 0 marks the bean dirty; a notice with any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(android.databinding.ObservableField<Boolean> Show, int fieldId) {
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
        // Copies and clears the mask in one locked step, so a flag set while the views are being
        // updated survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ml.yunmonitord.model.MediaFileNewBean bean = mBean;
        java.lang.String beanFilePath = null;
        java.lang.Boolean showGetValue = null;
        int selectResourceId2MipmipCheckSelectFalseGray = 0;
        int beanFileType2 = 0;
        android.databinding.ObservableField<Boolean> show = mShow;

        int beanIsSelectIsJpgViewGONEViewVISIBLE = 0;
        int showViewVISIBLEViewGONE = 0;
        boolean showGetValueAndroidDatabindingViewDataBindingSafeUnboxShow = false;
        boolean beanIsSelect = false;
        boolean beanFileType = false;

        // Runs when the bean changed or on a full refresh, meaning bit 0x1 or bit 0x4 is set.
        if ((dirtyFlags & 0x5L) != 0) {

                // Re-registers the bean read at the start of this pass, so the listener follows
                // the bean that is actually bound.
                updateRegistration(0, bean);

                // With a null bean the path stays null, isSelect stays false and fileType stays 0,
                // so the row shows check_select_false_gray and the JPG test compares 0.
                if (bean != null) {
                    // read bean.filePath
                    beanFilePath = bean.getFilePath();
                    // read bean.isSelect
                    beanIsSelect = bean.isSelect();
                    // read bean.fileType
                    beanFileType2 = bean.getFileType();
                }
            // These extra bits go only into the local copy, not into mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(beanIsSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read bean.isSelect ? @mipmap/check_select_true : @mipmap/check_select_false_gray
            selectResourceId2MipmipCheckSelectFalseGray = ((beanIsSelect) ? (R.mipmap.check_select_true) : (R.mipmap.check_select_false_gray));
            // read bean.fileType == MediaFileNewBean.MediaFileTypeJPG
            beanFileType = (beanFileType2) == (MediaFileNewBean.MediaFileTypeJPG);
            // Example: a bean whose file type equals MediaFileTypeJPG makes beanFileType true, so
            // the play image and the duration text become GONE; any other type leaves them
            // VISIBLE.
            if((dirtyFlags & 0x5L) != 0) {
                if(beanFileType) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read bean.fileType == MediaFileNewBean.MediaFileTypeJPG ? View.GONE : View.VISIBLE
            beanIsSelectIsJpgViewGONEViewVISIBLE = ((beanFileType) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs when the show field changed or on a full refresh, meaning bit 0x2 or bit 0x4 is
        // set.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null show field leaves showGetValue null, safeUnbox turns that into false, and
                // the select mark is set to GONE.
                if (show != null) {
                    // read show.get()
                    showGetValue = show.get();
                }


                // read ViewDataBinding.safeUnbox(show.get())
                showGetValueAndroidDatabindingViewDataBindingSafeUnboxShow = ViewDataBinding.safeUnbox(showGetValue);
            if((dirtyFlags & 0x6L) != 0) {
                if(showGetValueAndroidDatabindingViewDataBindingSafeUnboxShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read ViewDataBinding.safeUnbox(show.get()) ? View.VISIBLE : View.GONE
            showViewVISIBLEViewGONE = ((showGetValueAndroidDatabindingViewDataBindingSafeUnboxShow) ? (View.VISIBLE) : (View.GONE));
        }
        // im loads filePath center-cropped with defult_device_im as the fallback resource, and
        // select gets check_select_true only when isSelect is true.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewAdapter.setImageUrlCenterCrop(this.im, beanFilePath, R.mipmap.defult_device_im);
            this.mboundView2.setVisibility(beanIsSelectIsJpgViewGONEViewVISIBLE);
            this.mediaFileItemLayoutDuration.setVisibility(beanIsSelectIsJpgViewGONEViewVISIBLE);
            ImageViewAdapter.setMipMapImage(this.select, selectResourceId2MipmipCheckSelectFalseGray);
        }
        // item_play depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            ImageViewAdapter.setMipMapImage(this.mboundView2, R.mipmap.item_play);
        }
        // The visibility of select follows show while its image follows isSelect, so the two are
        // updated under different masks.
        if ((dirtyFlags & 0x6L) != 0) {

            this.select.setVisibility(showViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
