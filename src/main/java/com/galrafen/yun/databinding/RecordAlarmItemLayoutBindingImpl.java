/*
 * Binds one alarm record row: a text label whose wording and colour depend on three observable
 * fields and a plain bean, and a dot whose background follows a selected flag. Setters and
 * field-change callbacks only raise dirty bits and request a rebind. executeBindings then
 * recomputes only the groups whose bits are set. The select, type and showType fields are watched
 * in slots 0 to 2, while bean is stored unwatched, so edits inside it show only after setBean is
 * called again or another text bit fires.
 */
package com.galrafen.yun.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.timebar.TimeRuleView2;

public class RecordAlarmItemLayoutBindingImpl extends RecordAlarmItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bg view is mapped by id, to index 3; the root, text2 and porint sit at 0 to 2
        // and are found through their binding tags.
        sViewsWithIds.put(R.id.bg, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout0;
    @NonNull
    private final android.widget.TextView text2;
    // Dirty bits: 0x1 select, 0x2 type, 0x4 showType, 0x8 bean, 0x10 full rebind
    private long mDirtyFlags = -1;

    public RecordAlarmItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, one past the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordAlarmItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the updateRegistration ids 0, 1 and 2 used
        // by the setters.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.layout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout0.setTag(null);
        this.text2 = (android.widget.TextView) bindings[2];
        this.text2.setTag(null);
        // porint is a base-class view that also carried a binding tag, so its tag is cleared here
        // as well.
        this.porint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x10 is part of every mask used by executeBindings, so one
                // pass refreshes colour, dot and text together.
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
        // Ids 5, 12, 96 and 17 match the ones each setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (5 == variableId) {
            setSelect((ObservableField<Boolean>) variable);
        }
        else if (12 == variableId) {
            setType((ObservableField<String>) variable);
        }
        else if (96 == variableId) {
            setBean((com.galrafen.yun.view.timebar.TimeRuleView2.TimePart) variable);
        }
        else if (17 == variableId) {
            setShowType((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable ObservableField<Boolean> Select) {
            updateRegistration(0, Select);
        this.select = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable ObservableField<String> Type) {
            updateRegistration(1, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.view.timebar.TimeRuleView2.TimePart Bean) {
        // There is no updateRegistration call and no onFieldChange case for bean, so this setter
        // is the only route that marks the text dirty on its account.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setShowType(@Nullable ObservableField<Integer> ShowType) {
            updateRegistration(2, ShowType);
        this.showType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the first argument of updateRegistration in the matching
        // setter.
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeType((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeShowType((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(ObservableField<Boolean> Select, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(ObservableField<String> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowType(ObservableField<Integer> ShowType, int fieldId) {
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
        int textColor = 0;
        // localize variables for thread safety
        ObservableField<Boolean> select = this.select;
        ObservableField<String> type = this.type;
        TimeRuleView2.TimePart bean2 = this.bean;
        ObservableField<Integer> showType = this.showType;
        String alarmText = null;
        Drawable pointDrawable;

        // 0x11 is select or full rebind; a null field or value unboxes to false, giving the gray
        // text and the oval_gray dot.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean selected = ViewDataBinding.safeUnbox(select != null ? select.get() : null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            Context context;
            int colorId;
            if (selected) {
                context = getRoot().getContext();
                colorId = R.color.base_blue;
            } else {
                context = getRoot().getContext();
                colorId = R.color.font_base_color_gray_new_second;
            }
            // For example, select true gives base_blue text and an oval_base_blue dot.
            textColor = context.getColor(colorId);
            Context drawableContext;
            int drawableId;
            if (selected) {
                drawableContext = getRoot().getContext();
                drawableId = R.drawable.oval_base_blue;
            } else {
                drawableContext = getRoot().getContext();
                drawableId = R.drawable.oval_gray;
            }
            pointDrawable = drawableContext.getDrawable(drawableId);
        } else {
            pointDrawable = null;
        }
        // 0x1e is type, showType, bean or full rebind, so the text is rebuilt when any of its
        // three inputs changes, but not when only select does.
        if ((dirtyFlags & 0x1eL) != 0) {
            alarmText = Utils.recordAlarmTv(bean2, type, showType);
        }
        // Colour and dot are applied only under the same mask that computed them; otherwise
        // textColor would still be 0 and pointDrawable null.
        if ((dirtyFlags & 0x11L) != 0) {
            this.text2.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.porint, pointDrawable);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.text2, alarmText);
        }
    }
}
