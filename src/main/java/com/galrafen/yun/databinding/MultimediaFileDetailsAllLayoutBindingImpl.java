/*
 * Binds the select-all controls of a multimedia file details screen to two observable fields.
 * selectAll picks the background of the select view (multimedia_select_b when true,
 * multimedia_select otherwise) and the text colour of selectTv (base_blue or
 * font_base_color_gray_new_second). selectTotal supplies the spannable text of selectTotalTv. The
 * other views are only located by id and handed to the superclass. Setters and change callbacks
 * set bits 0x1 and 0x2 in mDirtyFlags and request a rebind; executeBindings updates only the views
 * whose bits are set, and bit 0x4 forces all of them.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MultimediaFileDetailsAllLayoutBindingImpl extends MultimediaFileDetailsAllLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id at indices 4 to 18. Indices 0 to 3 are the root and
        // the three views whose tags the constructor clears, and those are found through their
        // tags.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.edit, 6);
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MultimediaFileDetailsAllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 sizes the bindings array for indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MultimediaFileDetailsAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observable slots: 0 for selectAll and 1 for selectTotal. The views are
        // passed in the superclass's parameter order, not index order. Each cast must match the
        // type of the view at that index, or construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three data-bound views carry binding tags to clear; the views
        // located by id are left alone.
        this.select.setTag(null);
        this.selectTotalTv.setTag(null);
        this.selectTv.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the select view and both labels get their state even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used by executeBindings (0x5 and 0x6), so it forces
                // the background, the colour and the total text to be recomputed.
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
        // 111 is selectAll and 86 is selectTotal. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (111 == variableId) {
            setSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (86 == variableId) {
            setSelectTotal((androidx.databinding.ObservableField<android.text.SpannableString>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectAll) {
        // Moves the slot-0 listener to the new field, so later set calls on it reach
        // onChangeSelectAll and mark 0x1 again.
        updateRegistration(0, SelectAll);
        this.mSelectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setSelectTotal(@Nullable androidx.databinding.ObservableField<android.text.SpannableString> SelectTotal) {
        // After this, each set on the new field reaches onChangeSelectTotal and marks 0x2, so the
        // total label follows the field without another setter call.
        updateRegistration(1, SelectTotal);
        this.mSelectTotal = SelectTotal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectTotal((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(androidx.databinding.ObservableField<java.lang.Boolean> SelectAll, int fieldId) {
        // Field id 0 is the notification an ObservableField sends when its value is set, so every
        // set on selectAll lands here and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectTotal(androidx.databinding.ObservableField<android.text.SpannableString> SelectTotal, int fieldId) {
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
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so updates that land mid-pass
            // schedule another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> selectAll = mSelectAll;
        java.lang.Boolean selectAllGetSelectBoolean = null;
        boolean selectAllGetSelectBooleanUnVis = false;
        androidx.databinding.ObservableField<android.text.SpannableString> selectTotal = mSelectTotal;
        android.text.SpannableString selectTotalGet = null;
        int selectAllGetSelectBooleanGetSelectTextTwoGetColorGetSelectTextOne = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxSelectAllGetSelectGetDrawableMipmapMultimediaSelectBGetDrawableMipmapMultimediaSelect = null;

        // 0x5 means selectAll changed or a full refresh is pending. Example: selectAll set to true
        // gives 0x1, so the background becomes multimedia_select_b and selectTv turns base_blue.
        // selectTotalTv is untouched because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null field leaves the value null, and safeUnbox maps that to false, so the
                // unselected drawable and the gray colour are used.
                if (selectAll != null) {
                    // read selectAll.get()
                    selectAllGetSelectBoolean = selectAll.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(selectAll.get())
                selectAllGetSelectBooleanUnVis = androidx.databinding.ViewDataBinding.safeUnbox(selectAllGetSelectBoolean);
            if((dirtyFlags & 0x5L) != 0) {
                if(selectAllGetSelectBooleanUnVis) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(selectAll.get()) ? @color/base_blue : @color/font_base_color_gray_new_second
                selectAllGetSelectBooleanGetSelectTextTwoGetColorGetSelectTextOne = ((selectAllGetSelectBooleanUnVis) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(selectAll.get()) ? @mipmap/multimedia_select_b : @mipmap/multimedia_select
                androidxDatabindingViewDataBindingSafeUnboxSelectAllGetSelectGetDrawableMipmapMultimediaSelectBGetDrawableMipmapMultimediaSelect = ((selectAllGetSelectBooleanUnVis) ? (getRoot().getContext().getDrawable(R.mipmap.multimedia_select_b)) : (getRoot().getContext().getDrawable(R.mipmap.multimedia_select)));
        }
        // 0x6 means selectTotal changed or a full refresh is pending. A null field leaves
        // selectTotalGet null, so selectTotalTv ends up empty.
        if ((dirtyFlags & 0x6L) != 0) {


                if (selectTotal != null) {
                    // read selectTotal.get()
                    selectTotalGet = selectTotal.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The background and the text colour are applied together because both come from the
            // same selectAll value read above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.select, androidxDatabindingViewDataBindingSafeUnboxSelectAllGetSelectGetDrawableMipmapMultimediaSelectBGetDrawableMipmapMultimediaSelect);
            this.selectTv.setTextColor(selectAllGetSelectBooleanGetSelectTextTwoGetColorGetSelectTextOne);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTotalTv, selectTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectAll
        flag 1 (0x2L): selectTotal
        flag 2 (0x4L): null
    flag mapping end*/
}
