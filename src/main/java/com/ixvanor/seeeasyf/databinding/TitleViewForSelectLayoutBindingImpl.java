/*
 * Renders a two-option selector in the select title bar from an observable boolean type. The
 * highlighted side gets the blue rounded background and white text; the other side gets no
 * background and the base font color. setType registers the field in slot 1, sets bit 0x2 and
 * requests a rebind. executeBindings then copies and clears the flags, picks the drawables and
 * colors, and writes all four view properties in one block.
 */
package com.ixvanor.seeeasyf.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class TitleViewForSelectLayoutBindingImpl extends TitleViewForSelectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no expressions, so they are found by id into slots 3 to 6;
        // the two select text views are found by tag at slots 1 and 2, and the root at 0, which
        // makes 7 slots.
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.tv_left, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleViewForSelectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleViewForSelectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 and 1, the cases onFieldChange routes.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views that carry expressions had binding tags, so only those tags are cleared
        // here.
        this.selectTvLeft.setTag(null);
        this.selectTvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit and falls inside the 0x6 mask, so the first pass
                // styles both select views.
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
        // Unknown ids return false; a non-null value that is not an ObservableField fails the
        // cast.
        if (90 == variableId) {
            setImrightshow((ObservableField<java.lang.Boolean>) variable);
        }
        else if (250 == variableId) {
            setType((ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImrightshow(@Nullable ObservableField<java.lang.Boolean> Imrightshow) {
        this.imrightshow = Imrightshow;
    }
    @Override
    public void setType(@Nullable ObservableField<java.lang.Boolean> type) {
        // Slot 1 matches case 1 in onFieldChange(), which routes changes to onChangeType.
        updateRegistration(1, type);
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock lets a change during this pass set
            // new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> type = this.type;

        java.lang.Boolean typeGet = null;
        boolean typeGet_1 = false;
        Drawable selectTvLeftBackground = null;
        Drawable selectTvRightBackground = null;
        int selectTvLeftTextColor = 0;
        int selectTvRightTextColor = 0;

        // 0x6 covers a type change (0x2) or rebind-all (0x4); a null field or a null value unboxes
        // to false, which highlights the right side.
        if ((dirtyFlags & 0x6L) != 0) {

                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }

                // read safeUnbox(type.get())
                typeGet_1 = ViewDataBinding.safeUnbox(typeGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(typeGet_1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // the selected side gets the blue background and white text
                selectTvRightBackground = ((typeGet_1) ? (null) : (AppCompatResources.getDrawable(selectTvRight.getContext(), R.drawable.rounded_rectangle_blue_base_8)));
                // Worked case: with type true, the left side gets the blue drawable and white
                // text, and the right side gets a null background and font_base_color_new; with
                // false the two sides swap.
                Resources resources = getRoot().getContext().getResources();
                selectTvRightTextColor = ((typeGet_1) ? (resources.getColor(R.color.font_base_color_new)) : (resources.getColor(R.color.white)));
                selectTvLeftTextColor = ((typeGet_1) ? (getRoot().getContext().getResources().getColor(R.color.white)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
                // The left drawable is loaded only for true; otherwise its null starting value
                // clears the left background.
                if (typeGet_1) {
                    selectTvLeftBackground = AppCompatResources.getDrawable(selectTvLeft.getContext(), R.drawable.rounded_rectangle_blue_base_8);
                }
        }
        // All four properties are written from one snapshot of type, so both sides always match
        // the same value.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null drawable removes the background of the side that is not selected.
            ViewBindingAdapter.setBackground(this.selectTvLeft, selectTvLeftBackground);
            this.selectTvLeft.setTextColor(selectTvLeftTextColor);
            ViewBindingAdapter.setBackground(this.selectTvRight, selectTvRightBackground);
            this.selectTvRight.setTextColor(selectTvRightTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones given to updateRegistration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImrightshow(androidx.databinding.ObservableField<java.lang.Boolean> Imrightshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> type, int fieldId) {
        // fieldId 0 is the whole-value change from ObservableField.set; it marks 0x2 so the next
        // pass restyles both sides.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // dirty flags: 0x1 imrightshow, 0x2 type, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
