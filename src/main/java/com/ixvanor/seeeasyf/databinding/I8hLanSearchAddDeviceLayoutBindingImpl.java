/*
 * Drives three views of the LAN search add-device layout from two ObservableField<Boolean> values.
 * The text of selectAllLabel follows selectAll, and the visibility of tvShowIcon follows tvShow.
 * Each setter registers its field in its own slot, so a later set() on either field reaches
 * onFieldChange and marks only that field's bit. executeBindings reads the bits once under the
 * lock and updates just the views tied to them. A full invalidation also applies a fixed left
 * drawable and text colour to the label, which no variable affects.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class I8hLanSearchAddDeviceLayoutBindingImpl extends I8hLanSearchAddDeviceLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8 are views found by id; slots 0 to 2 are the root and the two bound text
        // views, found by their layout tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.select_all, 4);
        sViewsWithIds.put(R.id.reset_search, 5);
        sViewsWithIds.put(R.id.edits, 6);
        sViewsWithIds.put(R.id.rl, 7);
        sViewsWithIds.put(R.id.fl, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout selectAllRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView selectAllLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvShowIcon;

    public I8hLanSearchAddDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots match the indices 0 to 8 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private I8hLanSearchAddDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed fields: selectAll in slot 0 and tvShow in slot 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[3]
            );
        this.selectAllRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.selectAllRoot.setTag(null);
        this.selectAllLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.selectAllLabel.setTag(null);
        this.tvShowIcon = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvShowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but it hits masks 0x5 and 0x6 and the plain 0x4 check, so a
                // full refresh recomputes the label text, the icon visibility and the fixed
                // styling.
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
        // 178 goes to setSelectAll and 247 to setTvShow; any other id returns false and changes
        // nothing.
        if (178 == variableId) {
            setSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (247 == variableId) {
            setTvShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectAll) {
        // Switches the listener to the new field; passing null stops observing, and the label
        // falls back to the select_all string.
        updateRegistration(0, SelectAll);
        this.mSelectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setTvShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TvShow) {
        // Uses slot 1, which onFieldChange maps back to onChangeTvShow.
        updateRegistration(1, TvShow);
        this.tvShow = TvShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides which handler runs, so it must match the slot each setter passes
        // to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTvShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(androidx.databinding.ObservableField<java.lang.Boolean> SelectAll, int fieldId) {
        // An ObservableField reports every set() with field id 0, so only that id marks the field
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvShow(androidx.databinding.ObservableField<java.lang.Boolean> TvShow, int fieldId) {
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
        // The flags are cleared under the same lock, so bits set during this pass survive for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> selectAll = this.mSelectAll;
        androidx.databinding.ObservableField<java.lang.Boolean> tvShow = this.tvShow;
        int tvShowVisibility = 0;
        java.lang.String selectAllText = null;
        boolean tvShowValue = false;
        boolean selectAllValue = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // safeUnbox turns a null field or a null value into false; for example, a
                    // missing selectAll yields the select_all text, while true yields
                    // no_select_all.
                    selectAllValue = androidx.databinding.ViewDataBinding.safeUnbox(selectAll != null ? selectAll.get() : null);

                    if((dirtyFlags & 0x5L) != 0) {
                        if(selectAllValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    selectAllText = ((selectAllValue) ? (selectAllLabel.getResources().getString(R.string.no_select_all)) : (selectAllLabel.getResources().getString(R.string.select_all)));
            }
            if ((dirtyFlags & 0x6L) != 0) {



                    // Same unboxing here: null or false hides the icon with GONE, which also frees
                    // its layout space, and true makes it VISIBLE.
                    tvShowValue = androidx.databinding.ViewDataBinding.safeUnbox(tvShow != null ? tvShow.get() : null);

                    if((dirtyFlags & 0x6L) != 0) {
                        if(tvShowValue) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    tvShowVisibility = ((tvShowValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only on a full invalidation, since no setter or field change sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.selectAllLabel, getRoot().getContext().getDrawable(R.mipmap.alarm_select_no));
            this.selectAllLabel.setTextColor(getRoot().getContext().getResources().getColor(R.color.font_base_color_new));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAllLabel, selectAllText);
        }
        // For example, tvShow.set(true) marks 0x2; 0x2 & 0x6 is 2 and 0x2 & 0x5 is 0, so only the
        // icon's visibility changes.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvShowIcon.setVisibility(tvShowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectAll
        flag 1 (0x2L): tvShow
        flag 2 (0x4L): null
        flag 3 (0x8L): tvShow.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): tvShow.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): selectAll.get() ? @string/no_select_all : @string/select_all
        flag 6 (0x40L): selectAll.get() ? @string/no_select_all : @string/select_all
    flag mapping end*/
}
