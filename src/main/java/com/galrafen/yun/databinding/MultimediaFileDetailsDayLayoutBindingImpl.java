/*
 * Binds the day-view variant of the multimedia file details screen. selectAll drives the
 * background of the select view and the colour of selectTv, selectTotal fills selectTotalTv, and
 * titleShow hides the edit view when true and shows it otherwise. Setters and change callbacks OR
 * bits 0x1, 0x2, 0x4 or 0x8 into mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits and updates only the affected views, using masks 0x11, 0x12 and 0x14, each
 * of which includes the full-refresh bit 0x10.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MultimediaFileDetailsDayLayoutBindingImpl extends MultimediaFileDetailsDayLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids here map views to indices 5 to 18. Indices 0 to 4 are the five views whose tags the
        // constructor clears, and those are found through their tags.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.selectCl, 7);
        sViewsWithIds.put(R.id.deletCl, 8);
        sViewsWithIds.put(R.id.delete, 9);
        sViewsWithIds.put(R.id.delete_tv, 10);
        sViewsWithIds.put(R.id.downCl, 11);
        sViewsWithIds.put(R.id.down, 12);
        sViewsWithIds.put(R.id.down_tv, 13);
        sViewsWithIds.put(R.id.shareCl, 14);
        sViewsWithIds.put(R.id.share, 15);
        sViewsWithIds.put(R.id.share_tv, 16);
        sViewsWithIds.put(R.id.fl2, 17);
        sViewsWithIds.put(R.id.fl, 18);
    }

    public MultimediaFileDetailsDayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 sizes the bindings array for indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MultimediaFileDetailsDayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives four observable slots: selectAll 0, titleShow 1, selectTotal 2 and bean 3,
        // matching the cases in onFieldChange. bindings[0], the layout root, is passed as a
        // superclass field, so it is reached below as this.root rather than kept in a local field.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[5]
            );
        this.edit.setTag(null);
        // The tag on the root is cleared here like those of the other tag-located views, and
        // setRootTag then attaches this binding to the root passed in.
        this.root.setTag(null);
        this.select.setTag(null);
        this.selectTotalTv.setTag(null);
        this.selectTv.setTag(null);
        setRootTag(root);
        // Starts with one full bind, so edit, select and the labels reflect their fields, or the
        // null defaults if no field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is 0x10 here because the four variables use bits 0x1 to
                // 0x8. It is part of all three masks 0x11, 0x12 and 0x14.
                mDirtyFlags = 0x10L;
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
        // The ids are 111 selectAll, 129 titleShow, 86 selectTotal and 96 bean; any other id
        // returns false.
        if (111 == variableId) {
            setSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (129 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (86 == variableId) {
            setSelectTotal((androidx.databinding.ObservableField<android.text.SpannableString>) variable);
        }
        else if (96 == variableId) {
            setBean((com.galrafen.yun.bean.MediaFileListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectAll) {
        updateRegistration(0, SelectAll);
        this.mSelectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // The slot-1 listener follows the new titleShow, so each later set on it marks 0x2 and
        // recomputes the visibility of the edit view.
        updateRegistration(1, TitleShow);
        this.mTitleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setSelectTotal(@Nullable androidx.databinding.ObservableField<android.text.SpannableString> SelectTotal) {
        // The selectTotal dirty bit is 0x4 here, not 0x2 as in the all-files layout, because
        // titleShow takes 0x2.
        updateRegistration(2, SelectTotal);
        this.mSelectTotal = SelectTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.MediaFileListBean Bean) {
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration. An unknown slot returns
        // false, so it marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSelectTotal((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeBean((com.galrafen.yun.bean.MediaFileListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(androidx.databinding.ObservableField<java.lang.Boolean> SelectAll, int fieldId) {
        // Only field id 0 counts; notifications for other field ids return false and leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectTotal(androidx.databinding.ObservableField<android.text.SpannableString> SelectTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.MediaFileListBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a set that arrives during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> selectAll = mSelectAll;
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = mTitleShow;
        androidx.databinding.ObservableField<android.text.SpannableString> selectTotal = mSelectTotal;
        android.text.SpannableString selectTotalGet = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxSelectAllGetSelectGetDrawableMipmapMultimediaSelectBGetDrawableMipmapMultimediaSelect = null;
        java.lang.Boolean selectAllGetSelectBoolean = null;
        boolean selectAllGetSelectBooleanUnVis = false;
        boolean titleShowGetBooleanBoxBox = false;
        java.lang.Boolean titleShowGetBoolean = null;
        int selectAllGetSelectBooleanGetSelectTextTwoGetColorGetSelectTextOne = 0;
        int titleShowGetBooleanBoxGone = 0;

        // 0x11 means selectAll changed or a full refresh is pending. Example: after invalidateAll
        // (0x10), selectAll holding true yields multimedia_select_b and base_blue, while false or
        // null yields multimedia_select and the gray colour.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null selectAll leaves the Boolean null, and safeUnbox turns it into false.
                if (selectAll != null) {
                    // read selectAll.get()
                    selectAllGetSelectBoolean = selectAll.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(selectAll.get())
                selectAllGetSelectBooleanUnVis = androidx.databinding.ViewDataBinding.safeUnbox(selectAllGetSelectBoolean);
            if((dirtyFlags & 0x11L) != 0) {
                if(selectAllGetSelectBooleanUnVis) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(selectAll.get()) ? @color/base_blue : @color/font_base_color_gray_new_second
                selectAllGetSelectBooleanGetSelectTextTwoGetColorGetSelectTextOne = ((selectAllGetSelectBooleanUnVis) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(selectAll.get()) ? @mipmap/multimedia_select_b : @mipmap/multimedia_select
                androidxDatabindingViewDataBindingSafeUnboxSelectAllGetSelectGetDrawableMipmapMultimediaSelectBGetDrawableMipmapMultimediaSelect = ((selectAllGetSelectBooleanUnVis) ? (getRoot().getContext().getDrawable(R.mipmap.multimedia_select_b)) : (getRoot().getContext().getDrawable(R.mipmap.multimedia_select)));
        }
        // 0x12 means titleShow changed or a full refresh is pending. The mapping is inverted: true
        // hides edit (GONE), while false or null shows it (VISIBLE).
        if ((dirtyFlags & 0x12L) != 0) {



                if (titleShow != null) {
                    // read titleShow.get()
                    titleShowGetBoolean = titleShow.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(titleShow.get())
                titleShowGetBooleanBoxBox = androidx.databinding.ViewDataBinding.safeUnbox(titleShowGetBoolean);
            if((dirtyFlags & 0x12L) != 0) {
                if(titleShowGetBooleanBoxBox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(titleShow.get()) ? View.GONE : View.VISIBLE
                titleShowGetBooleanBoxGone = ((titleShowGetBooleanBoxBox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x14 means selectTotal changed or a full refresh is pending. A null field leaves
        // selectTotalGet null and selectTotalTv empty.
        if ((dirtyFlags & 0x14L) != 0) {


                if (selectTotal != null) {
                    // read selectTotal.get()
                    selectTotalGet = selectTotal.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Example: setTitleShow with a field holding true gives dirtyFlags 0x2. 0x2 & 0x12 is
            // non-zero, so edit becomes GONE. 0x2 & 0x11 and 0x2 & 0x14 are 0, so the select view
            // and the total text are left as they are.
            this.edit.setVisibility(titleShowGetBooleanBoxGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The background and the colour share the single selectAll read above, so they always
            // match each other.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.select, androidxDatabindingViewDataBindingSafeUnboxSelectAllGetSelectGetDrawableMipmapMultimediaSelectBGetDrawableMipmapMultimediaSelect);
            this.selectTv.setTextColor(selectAllGetSelectBooleanGetSelectTextTwoGetColorGetSelectTextOne);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTotalTv, selectTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectAll
        flag 1 (0x2L): titleShow
        flag 2 (0x4L): selectTotal
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
    flag mapping end*/
}
