/*
 * Drives the device list filter layout from three observables: sort highlights one of three sort
 * buttons, mode highlights one of two mode buttons, and total sets the total text. Setters and
 * observable callbacks OR bits into mDirtyFlags (sort 0x1, mode 0x2, total 0x4, invalidate-all
 * 0x8) and request a rebind. executeBindings swaps those flags out under the lock and recomputes
 * only the groups whose bit or 0x8 is set. For each button it picks a highlighted drawable and the
 * base_blue text colour when its case matches, and otherwise the plain drawable and the grey
 * colour. The constructor clears the view tags and calls invalidateAll so the first pass fills
 * every view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvanor.seeeasyf.R;

public class DeviceListFilterLayoutBindingImpl extends DeviceListFilterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 are looked up by id; slots 0 to 6 are the root and the bound views, which
        // mapBindings locates by tag.
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.gl, 8);
        sViewsWithIds.put(R.id.tv2, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DeviceListFilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 10 covers the slot indices 0 to 9 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceListFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 for sort, 1 for mode and 2 for total, which matches
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (Guideline) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeBig.setTag(null);
        this.modeSmall.setTag(null);
        this.sortDefault.setTag(null);
        this.sortOnline.setTag(null);
        this.sortUser.setTag(null);
        this.total.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask, 0x9, 0xa and 0xc, so after this call all three groups
                // rebind.
                mDirtyFlags = 0x8L;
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
        // 202 routes to sort, 118 to mode and 243 to total; any other id returns false.
        if (202 == variableId) {
            setSort((ObservableField<Integer>) variable);
        }
        else if (118 == variableId) {
            setMode((ObservableField<Integer>) variable);
        }
        else if (243 == variableId) {
            setTotal((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSort(@Nullable ObservableField<Integer> Sort) {
        // Slot 0 re-points the listener to the new field, and onFieldChange case 0 routes its
        // changes to onChangeSort.
        updateRegistration(0, Sort);
        this.sort = Sort;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable ObservableField<Integer> Mode) {
        updateRegistration(1, Mode);
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable ObservableField<String> Total) {
        updateRegistration(2, Total);
        this.totalValue = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSort((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeMode((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeTotal((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSort(ObservableField<Integer> Sort, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMode(ObservableField<Integer> Mode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(ObservableField<String> Total, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step lets changes made during this pass
            // set bits for the next pass.
            mDirtyFlags = 0;
        }
        ObservableField<Integer> sort = this.sort;
        Integer sortGet = null;
        int sortValue = 0;
        boolean sortIsUser = false;
        boolean sortIsDefault = false;
        boolean sortIsOnline = false;
        int sortUserTextColor = 0;
        Drawable sortUserBackground = null;
        int sortDefaultTextColor = 0;
        Drawable sortDefaultBackground = null;
        int sortOnlineTextColor = 0;
        Drawable sortOnlineBackground = null;
        ObservableField<Integer> mode = this.mode;
        Integer modeGet = null;
        int modeValue = 0;
        boolean modeIsBig = false;
        boolean modeIsSmall = false;
        int modeBigTextColor = 0;
        Drawable modeBigBackground = null;
        int modeSmallTextColor = 0;
        Drawable modeSmallBackground = null;
        ObservableField<String> totalValue = this.totalValue;
        String totalGet = null;

        if ((dirtyFlags & 0x9L) != 0) {



                if (sort != null) {
                    // read sort.get()
                    sortGet = sort.get();
                }
                // read safeUnbox(sort.get())
                sortValue = safeUnbox(sortGet);

                // For example, a sort of 1 makes only sortIsOnline true, while a sort of 7 makes
                // all three false and every sort button shows the plain drawable and the grey
                // colour.
                sortIsUser = sortValue == 2;
                sortIsDefault = sortValue == 0;
                sortIsOnline = sortValue == 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsUser) {
                        dirtyFlags |= 0x800200L;
                }
                else {
                        dirtyFlags |= 0x400100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsDefault) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sortIsOnline) {
                        dirtyFlags |= 0x20020L;
                }
                else {
                        dirtyFlags |= 0x10010L;
                }
            }


                // The drawables and colours are read from the root view's context on each pass
                // through this group, not cached.
                sortUserBackground = ((sortIsUser) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
                sortUserTextColor = ((sortIsUser) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
                sortDefaultTextColor = ((sortIsDefault) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
                sortDefaultBackground = ((sortIsDefault) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
                sortOnlineTextColor = getRoot().getContext().getResources().getColor((sortIsOnline) ? R.color.base_blue : R.color.font_base_color_gray_new_second);
                sortOnlineBackground = ((sortIsOnline) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
        }

        if ((dirtyFlags & 0xaL) != 0) {



                if (mode != null) {
                    // read mode.get()
                    modeGet = mode.get();
                }
                // read safeUnbox(mode.get())
                modeValue = safeUnbox(modeGet);

                // Only values 0 and 1 select a button: mode 1 highlights modeSmall alone, and any
                // other value leaves both mode buttons plain.
                modeIsBig = modeValue == 0;
                modeIsSmall = modeValue == 1;
            if((dirtyFlags & 0xaL) != 0) {
                if(modeIsBig) {
                        dirtyFlags |= 0x8080L;
                }
                else {
                        dirtyFlags |= 0x4040L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modeIsSmall) {
                        dirtyFlags |= 0x280000L;
                }
                else {
                        dirtyFlags |= 0x140000L;
                }
            }


                modeBigTextColor = getRoot().getContext().getResources().getColor((modeIsBig) ? R.color.base_blue : R.color.font_base_color_gray_new_second);
                modeBigBackground = ((modeIsBig) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
                modeSmallTextColor = ((modeIsSmall) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second)));
                modeSmallBackground = ((modeIsSmall) ? (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_secondary_color)) : (getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_ui_bg_color)));
        }

        // The total text is read only when the total bit 0x4 or the invalidate-all bit 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {



                if (totalValue != null) {
                    // read total.get()
                    totalGet = totalValue.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            this.modeBig.setTextColor(modeBigTextColor);
            ViewBindingAdapter.setBackground(this.modeBig, modeBigBackground);
            this.modeSmall.setTextColor(modeSmallTextColor);
            ViewBindingAdapter.setBackground(this.modeSmall, modeSmallBackground);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.sortDefault.setTextColor(sortDefaultTextColor);
            ViewBindingAdapter.setBackground(this.sortDefault, sortDefaultBackground);
            this.sortOnline.setTextColor(sortOnlineTextColor);
            ViewBindingAdapter.setBackground(this.sortOnline, sortOnlineBackground);
            this.sortUser.setTextColor(sortUserTextColor);
            ViewBindingAdapter.setBackground(this.sortUser, sortUserBackground);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.total, totalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sort
        flag 1 (0x2L): mode
        flag 2 (0x4L): total
        flag 3 (0x8L): null
    flag mapping end*/
}
