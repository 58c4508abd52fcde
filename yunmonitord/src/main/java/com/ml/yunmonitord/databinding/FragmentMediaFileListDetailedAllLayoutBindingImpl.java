/*
 * Drives the select-all icon, its label color and the selection-count text from two
 * ObservableFields. Each setter registers its field in its own observable slot (0 for selectAll, 1
 * for selectTotal), sets a dirty bit and requests a rebind. Later value changes arrive through
 * onFieldChange and set the same bits. executeBindings takes and clears the bits under the
 * instance lock and updates only the views whose inputs changed: the icon background and label
 * color follow the boolean, and the count text follows the SpannableString.
 */
package com.ml.yunmonitord.databinding;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentMediaFileListDetailedAllLayoutBindingImpl extends FragmentMediaFileListDetailedAllLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMediaFileListDetailedAllLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMediaFileListDetailedAllLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one for each ObservableField.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[4]
            );
        // The slot 0 ConstraintLayout has no field in the parent class, so it is held here; in the
        // shown code it is used only to clear its tag.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // These four views carried tags only so mapBindings could find them; once the views are
        // held in fields, the tags are cleared.
        this.mboundView0.setTag(null);
        this.select.setTag(null);
        this.selectTotalTv.setTag(null);
        this.selectTv.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, which belongs to both masks 0x5 and 0x6, so the first pass
        // fills the icon, the label color and the count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 84 and 68 are matched to the two setters, and each setter passes the same id to
        // notifyPropertyChanged. Any other id returns false.
        if (84 == variableId) {
            setSelectAll((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (68 == variableId) {
            setSelectTotal((android.databinding.ObservableField<android.text.SpannableString>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable android.databinding.ObservableField<java.lang.Boolean> SelectAll) {
        // Replaces any earlier registration in slot 0, so a previously set field no longer
        // triggers rebinds.
        updateRegistration(0, SelectAll);
        this.mSelectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setSelectTotal(@Nullable android.databinding.ObservableField<android.text.SpannableString> SelectTotal) {
        updateRegistration(1, SelectTotal);
        this.mSelectTotal = SelectTotal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectTotal((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(android.databinding.ObservableField<java.lang.Boolean> SelectAll, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the selectAll bit;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectTotal(android.databinding.ObservableField<android.text.SpannableString> SelectTotal, int fieldId) {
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
        // Taking and zeroing the flags together under the lock lets a change that arrives mid-pass
        // set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> selectAll = mSelectAll;
        ObservableField<SpannableString> selectTotal = mSelectTotal;
        SpannableString selectTotalGet = null;
        Drawable selectBackground;
        int selectTvTextColor;

        // Mask 0x5 is the selectAll bit plus the invalidateAll bit. For example, a selectAll
        // holding true yields the multimedia_select_b drawable and base_blue text. A false value,
        // a null value or no field at all yields multimedia_select and the gray font color.
        if ((dirtyFlags & 0x5L) != 0) {
                // a missing or null value counts as not selected
                boolean isSelectAll = ViewDataBinding.safeUnbox(selectAll != null ? selectAll.get() : null);
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelectAll) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // Drawable and color are resolved through the root view's context, so they follow that
            // context's resources and theme.
            Context context = getRoot().getContext();
            selectBackground = isSelectAll ? context.getDrawable(R.mipmap.multimedia_select_b) : context.getDrawable(R.mipmap.multimedia_select);
            selectTvTextColor = isSelectAll ? context.getColor(R.color.base_blue) : context.getColor(R.color.font_base_color_gray_new_second);
        }
        else {
            // These placeholders are never applied, because the same 0x5 test guards the writes
            // below.
            selectBackground = null;
            selectTvTextColor = 0;
        }
        // Mask 0x6 is the selectTotal bit plus the invalidateAll bit; with no field set, the count
        // text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (selectTotal != null) {
                    // read selectTotal.get()
                    selectTotalGet = selectTotal.get();
                }
        }
        // Background and text color always change together, so the icon and its label cannot show
        // different selection states.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.select, selectBackground);
            this.selectTv.setTextColor(selectTvTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.selectTotalTv, selectTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectAll
        flag 1 (0x2L): selectTotal
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): selectAll false
        flag 4 (0x10L), flag 6 (0x40L): selectAll true
    flag mapping end*/
}
