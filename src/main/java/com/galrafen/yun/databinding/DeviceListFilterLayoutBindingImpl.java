/*
 * Keeps a device-list filter bar in step with three observable values: a display mode, a sort
 * choice and a total text. Each setter registers its ObservableField, sets one dirty bit and
 * requests a rebind. Later value changes inside a registered field reach onFieldChange, which sets
 * the same bit. executeBindings takes the bits and clears them under the lock, then recomputes
 * only the groups whose bit, or the invalidate-all bit 0x8, is set. The mode chooses whether
 * modeBig or modeSmall is highlighted, the sort chooses one of three sort buttons, and the total
 * string is copied to its TextView.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Bit layout of mDirtyFlags: 0x1 mode, 0x2 total, 0x4 sort, 0x8 everything. The masks 0x9, 0xa and
 * 0xc in executeBindings each test one value's bit together with the invalidate-all bit.
 */
public class DeviceListFilterLayoutBindingImpl extends DeviceListFilterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are located by id rather than by tag, each with its slot in the bindings
        // array. Slots 7 to 9 come after the root at slot 0 and the six views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.tv2, 9);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceListFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9: the root, six bound text views and the three
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceListFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields (mode, total, sort), matching the ids 0 to 2
        // used by updateRegistration and onFieldChange. The views are passed in the order of the
        // parent's parameters: the guideline from slot 8, then slots 2 to 6, 1, 7 and 9.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, so no leftover tag stays on
        // the view.
        this.mboundView0.setTag(null);
        this.modeBig.setTag(null);
        this.modeSmall.setTag(null);
        this.sortDefault.setTag(null);
        this.sortOnline.setTag(null);
        this.sortUser.setTag(null);
        this.total.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first full pass so every view is set even before any variable is supplied. With
        // all variables null, mode and sort unbox to 0, so modeBig and sortDefault start out
        // highlighted.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the invalidate-all bit, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the three variables returns false. A value that is not an
        // ObservableField fails at the cast.
        if (81 == variableId) {
            setMode((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (141 == variableId) {
            setTotal((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (106 == variableId) {
            setSort((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable androidx.databinding.ObservableField<Integer> Mode) {
        // Registers under local id 0, so later changes inside this field arrive at onFieldChange
        // case 0.
        updateRegistration(0, Mode);
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own property, then schedules executeBindings.
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable androidx.databinding.ObservableField<String> Total) {
        // Local id 1 ties this field to onFieldChange case 1 and dirty bit 0x2.
        updateRegistration(1, Total);
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setSort(@Nullable androidx.databinding.ObservableField<Integer> Sort) {
        // Local id 2 ties this field to onFieldChange case 2 and dirty bit 0x4.
        updateRegistration(2, Sort);
        this.mSort = Sort;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Returning true reports that the
        // change marked this binding dirty; ids outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSort((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMode(androidx.databinding.ObservableField<Integer> Mode, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set. Any other id is ignored
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(androidx.databinding.ObservableField<String> Total, int fieldId) {
        // Same rule as onChangeMode, but for the total bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSort(androidx.databinding.ObservableField<Integer> Sort, int fieldId) {
        // Same rule as onChangeMode, but for the sort bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen under one lock. A change that arrives during the pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals, so the whole pass reads one consistent set even if a setter
        // runs meanwhile.
        androidx.databinding.ObservableField<Integer> mode = mMode;
        androidx.databinding.ObservableField<String> total = mTotal;
        androidx.databinding.ObservableField<Integer> sort = mSort;
        boolean mModeB1 = false;
        android.graphics.drawable.Drawable modeBigGetContextGetDrawableRoundedRectangleSecondaryColorMModeB1ModeBigGetContextGetDrawableRoundedRectangleUiBgColor = null;
        int modeAndroidColorBasicBlueModeBigGetContextGetColorFontBaseColorGrayNewSecondMModeB1 = 0;
        boolean mModeSizeSmall1 = false;
        int modeSmallGetContextGetColorFontBaseColorGrayNewSecondModeSmallGetContextGetColorBaseBlueMModeSizeSmall1 = 0;
        java.lang.String totalGet = null;
        boolean sortO1 = false;
        boolean sortO2 = false;
        android.graphics.drawable.Drawable sortUserGetContextGetDrawableRoundedRectangleUiBgColorSortUserGetContextGetDrawableRoundedRectangleSecondaryColorSortO1 = null;
        android.graphics.drawable.Drawable sortDefaultGetContextGetDrawableRoundedRectangleSecondaryColorSortDefaultGetContextGetDrawableRoundedRectangleUiBgColor = null;
        android.graphics.drawable.Drawable sortOnlineGetContextGetDrawableRoundedRectangleUiBgColorSortOnlineGetContextGetDrawableRoundedRectangleSecondaryColor = null;
        int sortOnlineGetContextGetColorFontBaseColorGrayNewSecondSortO1 = 0;
        int sortUserGetContextGetColorBaseBlueSortUserGetContextGetColorFontBaseColorGrayNewSecondSortO1 = 0;
        android.graphics.drawable.Drawable modeSmallGetContextGetDrawableRoundedRectangleUiBgColorModeSmallGetContextGetDrawableRoundedRectangleSecondaryColorMModeSizeSmall1 = null;
        boolean sortD1 = false;
        int sortDefaultGetContextGetColorBaseBlueSortDefaultGetContextGetColorFontBaseColorGrayNewSecondSortD1 = 0;

        // The mode group runs for bit 0x1 or 0x8, and a null field or null value unboxes to 0.
        // Example: mode 1 gives mModeB1 false and mModeSizeSmall1 true. modeSmall then gets
        // base_blue text and the secondary_color background, while modeBig gets gray text and
        // ui_bg_color. A value such as 2 highlights neither.
        if ((dirtyFlags & 0x9L) != 0) {


                // read safeUnbox(mode.get()) == 0
                mModeB1 = safeUnbox(mode != null ? mode.get() : null) == 0;
                // read safeUnbox(mode.get()) == 1
                mModeSizeSmall1 = safeUnbox(mode != null ? mode.get() : null) == 1;
            // These bits are OR-ed into the local copy only, one pair per branch. mDirtyFlags
            // itself is left unchanged.
            if((dirtyFlags & 0x9L) != 0) {
                if(mModeB1) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(mModeSizeSmall1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read mModeB1 ? @color/base_blue : @color/font_base_color_gray_new_second
            modeAndroidColorBasicBlueModeBigGetContextGetColorFontBaseColorGrayNewSecondMModeB1 = ((mModeB1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            // read mModeB1 ? @drawable/rounded_rectangle_secondary_color : @drawable/rounded_rectangle_ui_bg_color
            modeBigGetContextGetDrawableRoundedRectangleSecondaryColorMModeB1ModeBigGetContextGetDrawableRoundedRectangleUiBgColor = ((mModeB1) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
            // read mModeSizeSmall1 ? @color/base_blue : @color/font_base_color_gray_new_second
            modeSmallGetContextGetColorFontBaseColorGrayNewSecondModeSmallGetContextGetColorBaseBlueMModeSizeSmall1 = ((mModeSizeSmall1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            // read mModeSizeSmall1 ? @drawable/rounded_rectangle_secondary_color : @drawable/rounded_rectangle_ui_bg_color
            modeSmallGetContextGetDrawableRoundedRectangleUiBgColorModeSmallGetContextGetDrawableRoundedRectangleSecondaryColorMModeSizeSmall1 = ((mModeSizeSmall1) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
        }
        // The total group runs for bit 0x2 or 0x8. A null field leaves totalGet null, and that
        // null is still passed to setText below.
        if ((dirtyFlags & 0xaL) != 0) {



                    if (total != null) {
                        // read total.get()
                        totalGet = total.get();
                    }
        }
        // The sort group runs for bit 0x4 or 0x8: 0 highlights sortDefault, 1 highlights
        // sortOnline and 2 highlights sortUser. Null unboxes to 0. Values outside 0 to 2 leave all
        // three with gray text and ui_bg_color.
        if ((dirtyFlags & 0xcL) != 0) {


                // read safeUnbox(sort.get()) == 2
                sortO1 = safeUnbox(sort != null ? sort.get() : null) == 2;
                // read safeUnbox(sort.get()) == 0
                sortD1 = safeUnbox(sort != null ? sort.get() : null) == 0;
                // read safeUnbox(sort.get()) == 1
                sortO2 = safeUnbox(sort != null ? sort.get() : null) == 1;
            if((dirtyFlags & 0xcL) != 0) {
                if(sortO1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(sortD1) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(sortO2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400000L;
                }
            }


            // read sortO1 ? @drawable/rounded_rectangle_secondary_color : @drawable/rounded_rectangle_ui_bg_color
            sortUserGetContextGetDrawableRoundedRectangleUiBgColorSortUserGetContextGetDrawableRoundedRectangleSecondaryColorSortO1 = ((sortO1) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
            // read sortO1 ? @color/base_blue : @color/font_base_color_gray_new_second
            sortUserGetContextGetColorBaseBlueSortUserGetContextGetColorFontBaseColorGrayNewSecondSortO1 = ((sortO1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            // read sortD1 ? @color/base_blue : @color/font_base_color_gray_new_second
            sortDefaultGetContextGetColorBaseBlueSortDefaultGetContextGetColorFontBaseColorGrayNewSecondSortD1 = ((sortD1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            // read sortD1 ? @drawable/rounded_rectangle_secondary_color : @drawable/rounded_rectangle_ui_bg_color
            sortDefaultGetContextGetDrawableRoundedRectangleSecondaryColorSortDefaultGetContextGetDrawableRoundedRectangleUiBgColor = ((sortD1) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
            // read sortO2 ? @color/base_blue : @color/font_base_color_gray_new_second
            sortOnlineGetContextGetColorFontBaseColorGrayNewSecondSortO1 = ((sortO2) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_gray_new_second)));
            // read sortO2 ? @drawable/rounded_rectangle_secondary_color : @drawable/rounded_rectangle_ui_bg_color
            sortOnlineGetContextGetDrawableRoundedRectangleUiBgColorSortOnlineGetContextGetDrawableRoundedRectangleSecondaryColor = ((sortO2) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
        }
        // Views are written only for the groups recomputed above, using the same masks, so groups
        // that were not dirty keep their current look.
        if ((dirtyFlags & 0x9L) != 0) {

            this.modeBig.setTextColor(modeAndroidColorBasicBlueModeBigGetContextGetColorFontBaseColorGrayNewSecondMModeB1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.modeBig, modeBigGetContextGetDrawableRoundedRectangleSecondaryColorMModeB1ModeBigGetContextGetDrawableRoundedRectangleUiBgColor);
            this.modeSmall.setTextColor(modeSmallGetContextGetColorFontBaseColorGrayNewSecondModeSmallGetContextGetColorBaseBlueMModeSizeSmall1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.modeSmall, modeSmallGetContextGetDrawableRoundedRectangleUiBgColorModeSmallGetContextGetDrawableRoundedRectangleSecondaryColorMModeSizeSmall1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.total, totalGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.sortDefault.setTextColor(sortDefaultGetContextGetColorBaseBlueSortDefaultGetContextGetColorFontBaseColorGrayNewSecondSortD1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortDefault, sortDefaultGetContextGetDrawableRoundedRectangleSecondaryColorSortDefaultGetContextGetDrawableRoundedRectangleUiBgColor);
            // sortOnline takes the values derived from sortO2, which is sort == 1, whatever the O1
            // in the variable name suggests.
            this.sortOnline.setTextColor(sortOnlineGetContextGetColorFontBaseColorGrayNewSecondSortO1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortOnline, sortOnlineGetContextGetDrawableRoundedRectangleUiBgColorSortOnlineGetContextGetDrawableRoundedRectangleSecondaryColor);
            this.sortUser.setTextColor(sortUserGetContextGetColorBaseBlueSortUserGetContextGetColorFontBaseColorGrayNewSecondSortO1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortUser, sortUserGetContextGetDrawableRoundedRectangleUiBgColorSortUserGetContextGetDrawableRoundedRectangleSecondaryColorSortO1);
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
