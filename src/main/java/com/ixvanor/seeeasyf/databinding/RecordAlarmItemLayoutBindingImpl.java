/*
 * Concrete binding for one record alarm item: it maps the layout's four views, listens to select,
 * type and showType, and keeps bean as a plain value. Each setter or field change sets one bit in
 * mDirtyFlags and requests a rebind; executeBindings takes a copy of the bits, clears them, and
 * updates only the views that depend on them. select alone drives the text color and the porint
 * dot background, while type, showType and bean together feed Utils.recordAlarmTv for the text.
 * invalidateAll, called at the end of the constructor, sets bit 4, which both masks include, so
 * the first pass fills every bound view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class RecordAlarmItemLayoutBindingImpl extends RecordAlarmItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only bg is found by id, at slot 3; slots 0 to 2 (the root, porint and the text view) are
        // filled without an id entry.
        sViewsWithIds.put(R.id.bg, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RecordAlarmItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four array slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordAlarmItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: slot 3 becomes bg and slot
        // 1 becomes porint.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // porint takes its background from select, so its tag is reset like the other bound views;
        // bg receives no bindings after construction.
        this.porint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Each branch routes one of four variable ids to its setter; an unmatched id returns false
        // and leaves state untouched.
        if (177 == variableId) {
            setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (29 == variableId) {
            setBean((com.ixvanor.seeeasyf.view.timebar.TimeRuleView2.TimePart) variable);
        }
        else if (195 == variableId) {
            setShowType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
        // Moves the slot 0 listener to the new field; setType and setShowType do the same for
        // slots 1 and 2.
        updateRegistration(0, Select);
        this.select = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.String> Type) {
        updateRegistration(1, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixvanor.seeeasyf.view.timebar.TimeRuleView2.TimePart Bean) {
        // There is no updateRegistration here: bean has no observable slot, so only this setter
        // ever marks bit 3.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShowType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> ShowType) {
        updateRegistration(2, ShowType);
        this.showType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateRegistration; an unknown slot returns false,
        // and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        // Field id 0 arrives when the field's value is replaced through set; returning true
        // requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.String> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowType(androidx.databinding.ObservableField<java.lang.Integer> ShowType, int fieldId) {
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> select = this.select;
        androidx.databinding.ObservableField<java.lang.String> type = this.type;
        com.ixvanor.seeeasyf.view.timebar.TimeRuleView2.TimePart bean = this.bean;
        androidx.databinding.ObservableField<java.lang.Integer> showType = this.showType;
        int colorResSelectColorBaseBlueElseColorFontBaseColorGrayNewSecond = 0;
        boolean selectAsBoolean = false;
        android.graphics.drawable.Drawable getDrawableSelectOvalBaseBlueElseOvalGray = null;
        java.lang.Boolean selectGet = null;
        java.lang.String bindingUtilsRecordAlarmTvTypeBeanShowType = null;

        // 0x11 is bit 0 (select) plus bit 4 (full refresh).
        if ((dirtyFlags & 0x11L) != 0) {
                    // A null select, or a null value inside it, unboxes to false, which picks the
                    // gray dot and the gray text color.
                    if (select != null) {
                        selectGet = select.get();
                    }

                        selectAsBoolean = safeUnbox(selectGet);
            if((dirtyFlags & 0x11L) != 0) {
                if(selectAsBoolean) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }

                        getDrawableSelectOvalBaseBlueElseOvalGray = selectAsBoolean?getRoot().getContext().getDrawable(R.drawable.oval_base_blue):getRoot().getContext().getDrawable(R.drawable.oval_gray);

                        // Example: select holding true gives base_blue text and the oval_base_blue
                        // dot, while false or null gives font_base_color_gray_new_second text and
                        // oval_gray.
                        colorResSelectColorBaseBlueElseColorFontBaseColorGrayNewSecond = selectAsBoolean?getRoot().getContext().getResources().getColor(R.color.base_blue):getRoot().getContext().getResources().getColor(R.color.font_base_color_gray_new_second);
        }
        // 0x1e covers bits 1 to 4: type 0x2, showType 0x4, bean 0x8 and full refresh 0x10. For
        // example, if only select changed, the flags are 0x1, this test fails and the text stays
        // as it was.
        if ((dirtyFlags & 0x1eL) != 0) {
                    // The observable fields themselves are passed, not their current values, and
                    // any of the three arguments may be null.
                    bindingUtilsRecordAlarmTvTypeBeanShowType = com.ixvanor.seeeasyf.util.Utils.recordAlarmTv(bean, type, showType);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView2.setTextColor(colorResSelectColorBaseBlueElseColorFontBaseColorGrayNewSecond);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.porint, getDrawableSelectOvalBaseBlueElseOvalGray);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The text is set apart from the color, so a change to select alone never recomputes
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bindingUtilsRecordAlarmTvTypeBeanShowType);
        }
    }
    // bits 0-3: select, type, showType, bean changed; bit 4: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
