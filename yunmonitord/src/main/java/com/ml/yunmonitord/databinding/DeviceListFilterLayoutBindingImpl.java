/*
 * Keeps a filter bar in step with three observable values: a display mode, a total text and a sort
 * choice. Each setter registers its ObservableField in a listener slot (0 mode, 1 total, 2 sort),
 * sets the matching bit in mDirtyFlags and asks for a rebind. A later set() inside a registered
 * field arrives through onFieldChange and sets the same bit. executeBindings then takes and clears
 * the bits under the lock. For each dirty group it picks background drawables and text colours, so
 * the selected mode button and the selected sort button are highlighted and the others get the
 * plain background and gray text.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

/**
 * Views are looked up once, at construction. Mode, total and sort are the only variables this
 * binding accepts, and views are written only inside executeBindings.
 */
public class DeviceListFilterLayoutBindingImpl extends DeviceListFilterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression (tv, gl, tv2) go to slots 7 to 9 of the
     * bindings array. Slots 0 to 6 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.tv2, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings gathers the root's 10 views into an array indexed as sViewsWithIds and the
     * layout tags describe, and the private constructor then casts each slot.
     */
    public DeviceListFilterLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceListFilterLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 given to super is the number of observable listener slots, one each for mode,
        // total and sort. The slots are cast in the parent constructor's parameter order: slot 8
        // is the Guideline, and slots 7 and 9 are the id-only text views.
        super(bindingComponent, root, 3
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The bound views' tags are cleared once they have been mapped, and setRootTag lets this
        // binding be found again from its root view.
        this.mboundView0.setTag(null);
        this.modeBig.setTag(null);
        this.modeSmall.setTag(null);
        this.sortDefault.setTag(null);
        this.sortOnline.setTag(null);
        this.sortUser.setTag(null);
        this.total.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the buttons get their colours before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit set. Every group test in executeBindings also
                // includes 0x8 (0x9, 0xa, 0xc), so one full rebind refreshes mode, total and sort
                // together.
                mDirtyFlags = 0x8L;
        }
        // The rebind is scheduled; it does not run inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, whether from a setter, a field change or invalidateAll, means
        // executeBindings has not yet consumed that change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 66, 110 and 82 are the same ids the mode, total and sort setters pass to
        // notifyPropertyChanged. Any other id returns false, so the caller learns this layout has
        // no such variable.
        boolean variableSet = true;
        if (66 == variableId) {
            setMode((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (110 == variableId) {
            setTotal((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (82 == variableId) {
            setSort((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable android.databinding.ObservableField<java.lang.Integer> Mode) {
        // updateRegistration moves listener slot 0 from the previous field to this one, so later
        // set() calls on the field reach onFieldChange. Bit 0x1 then marks only the mode group
        // dirty.
        updateRegistration(0, Mode);
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable android.databinding.ObservableField<java.lang.String> Total) {
        // Slot 1 and bit 0x2 belong to total; for this bit only the total view's text is redone.
        updateRegistration(1, Total);
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setSort(@Nullable android.databinding.ObservableField<java.lang.Integer> Sort) {
        // Slot 2 and bit 0x4 belong to sort, which drives the three sort buttons.
        updateRegistration(2, Sort);
        this.mSort = Sort;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the listener slot given to updateRegistration, so the switch maps it
        // back to the same field. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMode((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSort((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMode(android.databinding.ObservableField<java.lang.Integer> Mode, int fieldId) {
        // Field id 0 means the whole value changed, as ObservableField.set reports it. Returning
        // true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(android.databinding.ObservableField<java.lang.String> Total, int fieldId) {
        // Same rule as for mode, marking only the total bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSort(android.databinding.ObservableField<java.lang.Integer> Sort, int fieldId) {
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
        // Flags are read and zeroed together under the lock. A change that lands during this pass
        // then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every group works on one reference even if a
        // setter runs during the pass.
        android.databinding.ObservableField<java.lang.Integer> mode = mMode;
        android.databinding.ObservableField<java.lang.String> total = mTotal;
        java.lang.String totalGet = null;
        android.databinding.ObservableField<java.lang.Integer> sort = mSort;
        android.graphics.drawable.Drawable modeBigBg = null;
        boolean modeGetInt0 = false;
        android.graphics.drawable.Drawable modeSmallBg = null;
        int modeBigTextColor = 0;
        boolean sortUser = false;
        boolean sortDefault = false;
        int modeGetInt = 0;
        int sortUserTextColor = 0;
        android.graphics.drawable.Drawable sortOnlineBg = null;
        android.graphics.drawable.Drawable sortUserBg = null;
        android.graphics.drawable.Drawable sortDefaultBg = null;
        int modeSmallTextColorInt = 0;
        int sortDefaultTextColor = 0;
        int sortOnlineTextColor = 0;
        int sortGetInt = 0;
        java.lang.Integer modeGet = null;
        java.lang.Integer sortGet = null;
        boolean modeGetInt2 = false;
        boolean sortGetInt3 = false;

        // The mode group runs when its own bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null mode field, or a null value inside it, unboxes to 0, so with no mode the
                // big button is shown as selected.
                if (mode != null) {
                    // read mode.get()
                    modeGet = mode.get();
                }


                // read safeUnbox(mode.get())
                modeGetInt = android.databinding.ViewDataBinding.safeUnbox(modeGet);


                // read safeUnbox(mode.get()) == 0
                modeGetInt0 = (modeGetInt) == (0);
                // read safeUnbox(mode.get()) == 1
                modeGetInt2 = (modeGetInt) == (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(modeGetInt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modeGetInt2) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // Worked case: mode 0 gives modeBig the secondary-colour background and base_blue
                // text, while modeSmall gets the plain background and gray text. Mode 1 swaps
                // them. Any other value, such as 2, leaves both buttons plain.
                if (modeGetInt0) {
                    modeBigBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color);
                }
            else {
                    modeBigBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                }
                if (modeGetInt0) {
                    modeBigTextColor = getRoot().getContext().getColor(R.color.base_blue);
                }
            else {
                    modeBigTextColor = getRoot().getContext().getColor(R.color.font_base_color_gray_new_second);
                }
                if (modeGetInt2) {
                    modeSmallBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color);
                }
            else {
                    modeSmallBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                }
                if (modeGetInt2) {
                    modeSmallTextColorInt = getRoot().getContext().getColor(R.color.base_blue);
                }
            else {
                    modeSmallTextColorInt = getRoot().getContext().getColor(R.color.font_base_color_gray_new_second);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (total != null) {
                    // read total.get()
                    totalGet = total.get();
                }
        }


        // Sort value 0 selects sortDefault, 1 selects sortOnline and 2 selects sortUser. As with
        // mode, a null field or value counts as 0, and any other value leaves all three buttons
        // plain.
        if ((dirtyFlags & 0xcL) != 0) {

                if (sort != null) {
                    // read sort.get()
                    sortGet = sort.get();
                }


                // read safeUnbox(sort.get())
                sortGetInt = android.databinding.ViewDataBinding.safeUnbox(sortGet);


                // read safeUnbox(sort.get()) == 2
                sortUser = (sortGetInt) == (2);
            if((dirtyFlags & 0xcL) != 0) {
                if(sortUser) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // read safeUnbox(sort.get()) == 0
                sortDefault = (sortGetInt) == (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(sortDefault) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read safeUnbox(sort.get()) == 1
                sortGetInt3 = (sortGetInt) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(sortGetInt3) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }

                // Each sort button takes its colour and background from its own equality test, so
                // at most one of the three is highlighted.
                if (sortUser) {
                    sortUserTextColor = getRoot().getContext().getColor(R.color.base_blue);
                }
            else {
                    sortUserTextColor = getRoot().getContext().getColor(R.color.font_base_color_gray_new_second);
                }
                if (sortUser) {
                    sortUserBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color);
                }
            else {
                    sortUserBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                }
                if (sortDefault) {
                    sortDefaultBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color);
                }
            else {
                    sortDefaultBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                }
                if (sortDefault) {
                    sortDefaultTextColor = getRoot().getContext().getColor(R.color.base_blue);
                }
            else {
                    sortDefaultTextColor = getRoot().getContext().getColor(R.color.font_base_color_gray_new_second);
                }
                if (sortGetInt3) {
                    sortOnlineBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color);
                }
            else {
                    sortOnlineBg = getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color);
                }
                if (sortGetInt3) {
                    sortOnlineTextColor = getRoot().getContext().getColor(R.color.base_blue);
                }
            else {
                    sortOnlineTextColor = getRoot().getContext().getColor(R.color.font_base_color_gray_new_second);
                }
        }
        // Views are touched only for groups whose bits were set, so a change to total does not
        // reload the mode or sort drawables.
        if ((dirtyFlags & 0x9L) != 0) {

            this.modeBig.setTextColor(modeBigTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.modeBig, modeBigBg);
            this.modeSmall.setTextColor(modeSmallTextColorInt);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.modeSmall, modeSmallBg);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.sortDefault.setTextColor(sortDefaultTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.sortDefault, sortDefaultBg);
            this.sortOnline.setTextColor(sortOnlineTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.sortOnline, sortOnlineBg);
            this.sortUser.setTextColor(sortUserTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.sortUser, sortUserBg);
        }
        // totalGet stays null when the total field or its value is null, and the view then gets
        // null text.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.total, totalGet);
        }
    }
    // bit 0: mode, bit 1: total, bit 2: sort, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
