/*
 * Concrete binding that highlights one of two selector text views according to the Boolean type
 * field. setType registers a listener on the field, sets dirty bit 0x2 and requests a rebind; a
 * later set on that field comes back through onFieldChange and sets the same bit. executeBindings
 * takes and clears the flags under the lock. When bit 0x2 or the full-refresh bit 0x4 is set, it
 * gives one view the rounded blue background with white text, and the other no background with
 * font_base_color_new text. The Imrightshow field is only stored.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class TitleViewForSelectLayoutBindingImpl extends TitleViewForSelectLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container, guideline, tv_right and tv_left have ids but no expressions, so they
        // occupy slots 3 to 6; selectTvLeft and selectTvRight reach slots 1 and 2 through their
        // binding tags.
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.tv_left, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public TitleViewForSelectLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleViewForSelectLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // onFieldChange treats slot 0 as Imrightshow and slot 1 as type. Note that tvLeft comes
        // from slot 6 and tvRight from slot 5.
        super(bindingComponent, root, 2
            , (android.support.constraint.Guideline) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings has already used these binding tags to find the two views, so the tags are
        // cleared.
        this.selectTvLeft.setTag(null);
        this.selectTvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask, so a full refresh restyles both selector
                // views.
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
        // 122 and 9 are the same ids that the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (122 == variableId) {
            setImrightshow((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (9 == variableId) {
            setType((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImrightshow(@Nullable android.databinding.ObservableField<java.lang.Boolean> Imrightshow) {
        // This setter only stores the field. It registers no listener, sets no dirty bit and
        // requests no rebind, and executeBindings does not read mImrightshow.
        this.mImrightshow = Imrightshow;
    }
    @Override
    public void setType(@Nullable android.databinding.ObservableField<java.lang.Boolean> type) {
        // Moves the slot 1 listener to the new field, or drops it when the argument is null, so a
        // later set on the field marks bit 0x2 through onChangeType.
        updateRegistration(1, type);
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the slot numbers used in updateRegistration; returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImrightshow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeType((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImrightshow(android.databinding.ObservableField<java.lang.Boolean> Imrightshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.Boolean> type, int fieldId) {
        // ObservableField.set sends fieldId 0 as its whole-value notice.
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
        // Copying and zeroing the flags together means a change made during binding leaves bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> type = mType;
        boolean typeBoolean = false;
        android.graphics.drawable.Drawable typeBooleanSelectTvLeftAndroidDrawableRoundedRectangleBlueBase8SelectTvLeftGetDrawableFromResourceSelectTvLeftRIdDrawableRoundedRectangleBlueBase8 = null;
        android.graphics.drawable.Drawable typeBooleanJavaLangObjectNullSelectTvRightGetDrawableFromResourceSelectTvRightRIdDrawableRoundedRectangleBlueBase8SelectTvRightAndroidDrawableRoundedRectangleBlueBase8 = null;
        int typeBooleanSelectTvRightAndroidColorColorRootGetContextGetColorRIdFontBaseColorNewSelectTvRightAndroidColorColorRootGetContextGetColorRIdWhite = 0;
        int typeBooleanSelectTvLeftAndroidColorColorRootGetContextGetColorRIdWhiteSelectTvLeftAndroidColorColorRootGetContextGetColorRIdFontBaseColorNew = 0;
        java.lang.Boolean typeGet = null;

        // The 0x6 mask is the type bit 0x2 plus the full-refresh bit 0x4; bit 0x1 is outside the
        // mask, so it alone updates no view.
        if ((dirtyFlags & 0x6L) != 0) {


                // If the field is null, typeGet stays null, and safeUnbox then yields false, which
                // highlights the right-hand option.
                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }


                // read safeUnbox(type.get())
                typeBoolean = android.databinding.ViewDataBinding.safeUnbox(typeGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(typeBoolean) {
                        dirtyFlags |= 0x10L;
                    if((dirtyFlags & 0x6L) != 0) {
                            dirtyFlags |= 0x40L;
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                            dirtyFlags |= 0x100L;
                    }
                }
                else {
                        dirtyFlags |= 0x8L;
                    if((dirtyFlags & 0x6L) != 0) {
                            dirtyFlags |= 0x20L;
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                            dirtyFlags |= 0x80L;
                    }
                }
            }


                // read safeUnbox(type.get()) ? R.color.font_base_color_new : R.color.white
                typeBooleanSelectTvRightAndroidColorColorRootGetContextGetColorRIdFontBaseColorNewSelectTvRightAndroidColorColorRootGetContextGetColorRIdWhite = ((typeBoolean) ? (getRoot().getContext().getColor(R.color.font_base_color_new)) : (getRoot().getContext().getColor(R.color.white)));
                // read safeUnbox(type.get()) ? R.color.white : R.color.font_base_color_new
                typeBooleanSelectTvLeftAndroidColorColorRootGetContextGetColorRIdWhiteSelectTvLeftAndroidColorColorRootGetContextGetColorRIdFontBaseColorNew = ((typeBoolean) ? (getRoot().getContext().getColor(R.color.white)) : (getRoot().getContext().getColor(R.color.font_base_color_new)));
            if((dirtyFlags & 0x6L) != 0) {
                if(typeBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(type.get()) ? null : getDrawableFromResource(selectTvRight, R.drawable.rounded_rectangle_blue_base_8)
                typeBooleanJavaLangObjectNullSelectTvRightGetDrawableFromResourceSelectTvRightRIdDrawableRoundedRectangleBlueBase8SelectTvRightAndroidDrawableRoundedRectangleBlueBase8 = ((typeBoolean) ? (null) : (getDrawableFromResource(selectTvRight, R.drawable.rounded_rectangle_blue_base_8)));


                // read safeUnbox(type.get()) ? getDrawableFromResource(selectTvLeft, R.drawable.rounded_rectangle_blue_base_8) : null
                typeBooleanSelectTvLeftAndroidDrawableRoundedRectangleBlueBase8SelectTvLeftGetDrawableFromResourceSelectTvLeftRIdDrawableRoundedRectangleBlueBase8 = ((typeBoolean) ? (getDrawableFromResource(selectTvLeft, R.drawable.rounded_rectangle_blue_base_8)) : (null));
        }
        // For example, type holding TRUE gives selectTvLeft the rounded_rectangle_blue_base_8
        // background with white text, and selectTvRight no background with font_base_color_new
        // text. FALSE or null swaps the two.
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing a null drawable removes the view's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.selectTvLeft, typeBooleanSelectTvLeftAndroidDrawableRoundedRectangleBlueBase8SelectTvLeftGetDrawableFromResourceSelectTvLeftRIdDrawableRoundedRectangleBlueBase8);
            // The text colors are resolved through the root view's Context on every pass in which
            // bit 0x2 or bit 0x4 is set.
            this.selectTvLeft.setTextColor(typeBooleanSelectTvLeftAndroidColorColorRootGetContextGetColorRIdWhiteSelectTvLeftAndroidColorColorRootGetContextGetColorRIdFontBaseColorNew);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.selectTvRight, typeBooleanJavaLangObjectNullSelectTvRightGetDrawableFromResourceSelectTvRightRIdDrawableRoundedRectangleBlueBase8SelectTvRightAndroidDrawableRoundedRectangleBlueBase8);
            this.selectTvRight.setTextColor(typeBooleanSelectTvRightAndroidColorColorRootGetContextGetColorRIdFontBaseColorNewSelectTvRightAndroidColorColorRootGetContextGetColorRIdWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imrightshow
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
