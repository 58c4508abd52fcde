/*
 * Keeps a two-option selector in step with one observable Boolean type field. Exactly one of
 * selectTvLeft and selectTvRight gets the rounded_rectangle_blue_base_8 background with white
 * text, and the other gets no background with font_base_color_new text. setType and its field
 * callback set bit 0x2, a full rebind sets 0x4, and a rebind is requested. executeBindings() then
 * reads the field once and writes all four values to both views. executeBindings() reads only the
 * type field.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class TitleViewForSelectLayoutBindingImpl extends TitleViewForSelectLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have no binding expression and take slots 3 to 6. selectTvLeft and
        // selectTvRight are found through their binding tags in slots 1 and 2.
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.tv_left, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleViewForSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleViewForSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots. setType uses slot 1, matching case 1 of onFieldChange(int, Object,
        // int). The casts must follow the parent constructor's parameter order.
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
        this.selectTvLeft.setTag(null);
        this.selectTvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full rebind recomputes both views.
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
        // Returns false for any id other than 160 or 12, so the caller can tell that this layout
        // does not bind the variable.
        if (160 == variableId) {
            setImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (12 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImrightshow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Imrightshow) {
        // This only stores the field. It sets no dirty bit and requests no rebind, and executeBindings() never
        // reads it, so changing it has no visible effect.
        this.mImrightshowField = Imrightshow;
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> type) {
        // Registers type in slot 1, matching case 1 in onFieldChange(int, Object, int), and sets bit 0x2 so
        // the next executeBindings() pass rereads it.
        updateRegistration(1, type);
        this.mTypeField = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler. An unknown slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeImrightshow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observable as a whole changed
    private boolean onChangeImrightshow(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        // ObservableField.set notifies with field id 0. Other ids are ignored and return false.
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
        // A change that lands while this pass runs sets a fresh bit that the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableField<java.lang.Boolean> typeField = mTypeField;
        // typeField.get()
        boolean typeFieldGet = false;
        // typeField.get()? @color/white : @color/font_base_color_new
        int typeFieldGetColorWhiteColorFontBaseColorNew = 0;
        // typeField.get()? @color/font_base_color_new : @color/white
        int typeFieldGetColorFontBaseColorNewColorWhite = 0;
        // typeField.get() ? null : @drawable/rounded_rectangle_blue_base_8
        android.graphics.drawable.Drawable typeFieldGetNullDrawableRoundedRectangleBlueBase8 = null;
        // typeField.get() ? @drawable/rounded_rectangle_blue_base_8 : null
        android.graphics.drawable.Drawable typeFieldGetDrawableRoundedRectangleBlueBase8Null = null;

        // Mask 0x6 is the type bit or a full rebind. Example: type true gives selectTvLeft the
        // blue rectangle and white text, and selectTvRight no background and font_base_color_new.
        // A null field unboxes to false and gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
                // read typeField.get()
                typeFieldGet = ViewDataBinding.safeUnbox(typeField != null ? typeField.get() : null);
                // One marker per ternary below is set: 0x10, 0x40, 0x100 and 0x400 when true, and
                // 0x8, 0x20, 0x80 and 0x200 when false.
                if((dirtyFlags & 0x6L) != 0) {
                    if(typeFieldGet) {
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


                // read typeField.get() ? null : @drawable/rounded_rectangle_blue_base_8
                typeFieldGetNullDrawableRoundedRectangleBlueBase8 = typeFieldGet ? null : ViewDataBinding.getDrawableFromResource(selectTvRight, R.drawable.rounded_rectangle_blue_base_8);
                // read typeField.get()? @color/font_base_color_new : @color/white
                typeFieldGetColorFontBaseColorNewColorWhite = typeFieldGet ? getRoot().getContext().getColor(R.color.font_base_color_new) : getRoot().getContext().getColor(R.color.white);
                // read typeField.get()? @color/white : @color/font_base_color_new
                typeFieldGetColorWhiteColorFontBaseColorNew = typeFieldGet ? getRoot().getContext().getColor(R.color.white) : getRoot().getContext().getColor(R.color.font_base_color_new);
                // read typeField.get() ? @drawable/rounded_rectangle_blue_base_8 : null
                typeFieldGetDrawableRoundedRectangleBlueBase8Null = typeFieldGet ? ViewDataBinding.getDrawableFromResource(selectTvLeft, R.drawable.rounded_rectangle_blue_base_8) : null;
        }
        // Passing a null drawable removes the view's background, which is how the side that is not
        // picked loses the blue rectangle.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectTvLeft, typeFieldGetDrawableRoundedRectangleBlueBase8Null);
            // Each view's text colour is always the opposite of the other's, matching which side
            // holds the background.
            this.selectTvLeft.setTextColor(typeFieldGetColorWhiteColorFontBaseColorNew);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectTvRight, typeFieldGetNullDrawableRoundedRectangleBlueBase8);
            this.selectTvRight.setTextColor(typeFieldGetColorFontBaseColorNewColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
