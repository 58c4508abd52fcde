/*
 * Binds the media file list detail screen's views to three observable fields and writes their
 * values into those views. Each setter registers its observable in a numbered slot, sets a dirty
 * bit and requests a rebind. A later change on a registered observable comes back through
 * onFieldChange and sets the same bit. executeBindings takes and clears all pending bits under a
 * lock and updates only the views whose inputs changed. The select-all state drives the select
 * background and label color, the title-show state hides or shows the edit view, and the total
 * text fills the count label; the bean setter only stores its value.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFileListBean;

public class FragmentMediaFileListDetailedLayoutBindingImpl extends FragmentMediaFileListDetailedLayoutBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; mapBindings uses it to place views 5
        // to 18 in a 19-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public FragmentMediaFileListDetailedLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the view array that the private
        // constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMediaFileListDetailedLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) used by updateRegistration and
        // onFieldChange. Each array slot is cast to its expected view type, so a layout whose view
        // at that slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[5]
            );
        // Slots 0 to 4 are not in sViewsWithIds, so mapBindings found them by their binding tags;
        // the tags are cleared once the views are captured.
        this.edit.setTag(null);
        this.root.setTag(null);
        this.select.setTag(null);
        this.selectTotalTv.setTag(null);
        this.selectTv.setTag(null);
        // Records this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Forces the first executeBindings to write every bound view, even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings includes it. For
                // example, 0x10 & 0x11 is 0x10, so the select block runs; the same holds for masks
                // 0x12 and 0x14.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work; mDirtyFlags is zeroed only
            // there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches none of the four branches leaves the binding untouched and returns
        // false, so the caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (84 == variableId) {
            setSelectAll((android.databinding.ObservableField<Boolean>) variable);
        }
        else if (99 == variableId) {
            setTitleShow((android.databinding.ObservableField<Boolean>) variable);
        }
        else if (68 == variableId) {
            setSelectTotal((android.databinding.ObservableField<SpannableString>) variable);
        }
        else if (73 == variableId) {
            setBean((MediaFileListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable android.databinding.ObservableField<Boolean> SelectAll) {
        // Slot 0 stops listening to the previous observable and listens to the new one, so a later
        // set() on it reaches onFieldChange with localFieldId 0. A null argument leaves the slot
        // empty.
        updateRegistration(0, SelectAll);
        this.mSelectAll = SelectAll;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // inside the same monitor.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the variable changed, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setTitleShow(@Nullable android.databinding.ObservableField<Boolean> TitleShow) {
        updateRegistration(1, TitleShow);
        this.mTitleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setSelectTotal(@Nullable android.databinding.ObservableField<SpannableString> SelectTotal) {
        updateRegistration(2, SelectTotal);
        this.mSelectTotal = SelectTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable MediaFileListBean Bean) {
        // Only stores the bean. No slot is registered, no dirty bit is set and no rebind is
        // requested, so this call alone changes no view.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true result tells the
        // base class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleShow((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeSelectTotal((android.databinding.ObservableField<SpannableString>) object, fieldId);
            case 3 :
                return onChangeBean((MediaFileListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(android.databinding.ObservableField<Boolean> SelectAll, int fieldId) {
        // ObservableField.set reports fieldId 0 for a whole-value change, which is the only case
        // that marks the select state dirty.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleShow(android.databinding.ObservableField<Boolean> TitleShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectTotal(android.databinding.ObservableField<SpannableString> SelectTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBean(MediaFileListBean Bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 belongs to bean. No mask in executeBindings tests it on its own,
                        // so this bit triggers no view write.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change arriving during the update
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<Boolean> selectAll = mSelectAll;
        android.databinding.ObservableField<Boolean> titleShow = mTitleShow;
        android.databinding.ObservableField<SpannableString> selectTotal = mSelectTotal;
        boolean selectAllGet = false;
        Drawable selectAllDrawable = null;
        int selectAllColor = 0;
        SpannableString selectTotalGet = null;
        boolean titleShowGet = false;
        int titleShowVisibility = 0;

        // Runs when selectAll changed or on a full refresh. safeUnbox turns a null observable or
        // null value into false, so a missing state shows the unselected look.
        if ((dirtyFlags & 0x11L) != 0) {
                // read selectAll.get()
                selectAllGet = ViewDataBinding.safeUnbox(selectAll != null ? selectAll.get() : null);
            if((dirtyFlags & 0x11L) != 0) {
                if(selectAllGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read selectAll.get() ? @mipmap/multimedia_select_b : @mipmap/multimedia_select
                selectAllDrawable = ((selectAllGet) ? (getRoot().getContext().getDrawable(R.mipmap.multimedia_select_b)) : (getRoot().getContext().getDrawable(R.mipmap.multimedia_select)));
                // read selectAll.get() ? @color/base_blue : @color/font_base_color_gray_new_second
                selectAllColor = ((selectAllGet) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
        }
        // A true titleShow hides the edit view (GONE); false or null keeps it VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
                // read titleShow.get()
                titleShowGet = ViewDataBinding.safeUnbox(titleShow != null ? titleShow.get() : null);
            if((dirtyFlags & 0x12L) != 0) {
                if(titleShowGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read titleShow.get() ? View.GONE : View.VISIBLE
                titleShowVisibility = ((titleShowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null selectTotal observable, selectTotalGet stays null and the count label is set
        // to null text.
        if ((dirtyFlags & 0x14L) != 0) {
                if (selectTotal != null) {
                    // read selectTotal.get()
                    selectTotalGet = selectTotal.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // Views are written only after all values are computed, and each view only when its
            // mask matched. For example, after setSelectTotal alone (bits 0x4) neither the edit
            // nor the select views are touched.
            this.edit.setVisibility(titleShowVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.select, selectAllDrawable);
            this.selectTv.setTextColor(selectAllColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectTotalTv, selectTotalGet);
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
        flags 5-6 (0x20L-0x40L): branches taken by titleShow.get()
        flags 7-10 (0x80L-0x400L): branches taken by selectAll.get()
    flag mapping end*/
}
