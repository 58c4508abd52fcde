/*
 * Concrete binding for the all-files layout: it locates every view once, then keeps the select
 * icon, the select label and the selection-count text in step with the two observable variables.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. Bit 0x1 follows selectAll, 0x2 follows selectTotal and 0x4 forces both, so
 * the invalidateAll call in the constructor fills every view on the first pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class MultimediaFileDetailsAllLayoutBindingImpl extends MultimediaFileDetailsAllLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 are absent because
        // those views carry binding expressions and are found by tag, which the constructor then
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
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
        // 19 is the size of the bindings array, covering slots 0 to 18 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MultimediaFileDetailsAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for selectAll and 1 for selectTotal, matching the
        // updateRegistration calls below.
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
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[4]
            );
        // bindings[0] is the layout's root ConstraintLayout; it is kept only so its lookup tag can
        // be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.select.setTag(null);
        this.selectTotalTv.setTag(null);
        this.selectTv.setTag(null);
        // Tags the root view with this binding so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone hits both masks tested in executeBindings
                // (0x5 and 0x6), so every bound view is rewritten.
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
        // Any id other than the two this layout declares returns false, telling the caller the
        // variable does not belong here.
        if (178 == variableId) {
            setSelectAll((ObservableField) variable);
        }
        else if (179 == variableId) {
            setSelectTotal((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable ObservableField<Boolean> SelectAll) {
        // Moves the listener in slot 0 from the previous field to this one, so a later set() on
        // the new field arrives in onFieldChange with localFieldId 0.
        updateRegistration(0, SelectAll);
        this.selectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setSelectTotal(@Nullable ObservableField<SpannableString> SelectTotal) {
        // Slot 1 is the selectTotal listener; passing null only drops the old listener.
        updateRegistration(1, SelectTotal);
        this.selectTotal = SelectTotal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is selectAll, 1 is selectTotal,
        // and other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((ObservableField) object, fieldId);
            case 1 :
                return onChangeSelectTotal((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(ObservableField<Boolean> SelectAll, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; any other id leaves
        // the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectTotal(ObservableField<SpannableString> SelectTotal, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField selectAll = this.selectAll;
        ObservableField selectTotal = this.selectTotal;
        SpannableString selectTotalGet = null;
        int selectTvColor;
        Drawable selectBackground;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null field or a null value unboxes to false, so the default look is the unselected
            // one.
            boolean selectAllGet = androidx.databinding.ViewDataBinding.safeUnbox(selectAll != null ? (Boolean) selectAll.get() : null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (selectAllGet) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }
            // highlight the "select all" label and icon while everything is selected
            selectTvColor = getRoot().getContext().getResources().getColor(selectAllGet ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            Context context = getRoot().getContext();
            selectBackground = context.getDrawable(selectAllGet ? R.mipmap.multimedia_select_b : R.mipmap.multimedia_select);
        }
        else {
            // These placeholder values are never applied, because the views are written only under
            // the same 0x5 mask.
            selectTvColor = 0;
            selectBackground = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null field leaves selectTotalGet null, so the count text is set to null.
                if (selectTotal != null) {
                    selectTotalGet = (SpannableString) selectTotal.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.select, selectBackground);
            this.selectTv.setTextColor(selectTvColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTotalTv, selectTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
