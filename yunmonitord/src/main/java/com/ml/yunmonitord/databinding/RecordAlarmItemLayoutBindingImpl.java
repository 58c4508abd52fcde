/*
 * Renders one alarm record item and redraws only what changed, tracked in a bit mask of dirty
 * flags. Setters and observable-field callbacks set bits and request a rebind. executeBindings
 * then takes and clears the mask under a lock. From the selection it recomputes the dot background
 * and the text colour, and from bean, type and showType it recomputes the text through
 * Utils.recordAlarmTv. The flag 0x10, set by invalidateAll, belongs to both test masks 0x11 and
 * 0x1e, so a full invalidation refreshes every bound view.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class RecordAlarmItemLayoutBindingImpl extends RecordAlarmItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bg is found by its id and stored in slot 3 of the bindings array. The root, porint and
        // text view occupy slots 0 to 2.
        sViewsWithIds.put(R.id.bg, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RecordAlarmItemLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array: root, porint, text view and bg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordAlarmItemLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for select, 1 for type and 2 for showType. The same numbers
        // are used by updateRegistration and by the cases in onFieldChange. bindings[3] becomes bg
        // and bindings[1] becomes porint.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.porint.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass draws every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which replaces the all-ones start value. Because 0x10 is in both
                // 0x11 and 0x1e, executeBindings still runs both branches.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies the mask and resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to one setter and is the same id that setter passes to
        // notifyPropertyChanged. An unknown id stores nothing and returns false, and a value of
        // the wrong type fails at the cast.
        if (4 == variableId) {
            setSelect((android.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (9 == variableId) {
            setType((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (73 == variableId) {
            setBean((com.ml.yunmonitord.view.timebar.TimeRuleView2.TimePart) variable);
        }
        else if (13 == variableId) {
            setShowType((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable android.databinding.ObservableField<java.lang.Boolean> Select) {
        // Moves the change listener in slot 0 onto the new field, so later set calls on it reach
        // onFieldChange. Only then is bit 0x1 marked.
        updateRegistration(0, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable android.databinding.ObservableField<java.lang.String> type) {
        updateRegistration(1, type);
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ml.yunmonitord.view.timebar.TimeRuleView2.TimePart Bean) {
        // No updateRegistration here: only a call to setBean marks bit 0x8.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShowType(@Nullable android.databinding.ObservableField<java.lang.Integer> showType) {
        updateRegistration(2, showType);
        this.mShowType = showType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a field change by its registration slot. Returning true makes the base class
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(android.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        // Only fieldId 0, which a field reports when its whole value changes, marks the select
        // bit; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(android.databinding.ObservableField<java.lang.String> type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowType(android.databinding.ObservableField<java.lang.Integer> showType, int fieldId) {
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
        java.lang.Boolean selectGet = null;
        android.databinding.ObservableField<java.lang.Boolean> select = mSelect;
        android.databinding.ObservableField<java.lang.String> type = mType;
        com.ml.yunmonitord.view.timebar.TimeRuleView2.TimePart Bean = mBean;
        android.databinding.ObservableField<java.lang.Integer> showType = mShowType;
        java.lang.String recordAlarmTvMBeanMTypeMShowType = null;

        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass. The variables themselves are read before the
        // lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.graphics.drawable.Drawable portCls = null;
        int portClsColorGray = 0;
        boolean selectGetBoolean = false;
        // 0x11 means the selection changed or a full refresh is pending.
        if ((dirtyFlags & 0x11L) != 0) {


                // A null select field leaves selectGet null, and safeUnbox turns null into false,
                // so the item takes the unselected style.
                if (select != null) {
                    // read select.get()
                    selectGet = select.get();
                }


                // read safeUnbox(select.get())
                selectGetBoolean = ViewDataBinding.safeUnbox(selectGet);
            // These bits only record which branch was taken for the two conditional resources
            // below.
            if((dirtyFlags & 0x11L) != 0) {
                if(selectGetBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(select.get()) ? @drawable/oval_base_blue : @drawable/oval_gray
                portCls = selectGetBoolean ? getRoot().getContext().getDrawable(R.drawable.oval_base_blue) : getRoot().getContext().getDrawable(R.drawable.oval_gray);
                // read safeUnbox(select.get()) ? @color/base_blue : @color/font_base_color_gray_new_second
                portClsColorGray = selectGetBoolean ? getRoot().getContext().getColor(R.color.base_blue) : getRoot().getContext().getColor(R.color.font_base_color_gray_new_second);
        }
        // 0x1e covers type (0x2), showType (0x4), bean (0x8) and the full bit (0x10). Example:
        // after setType alone the mask is 0x2; 0x2 & 0x1e is nonzero, so the text is rebuilt,
        // while 0x2 & 0x11 is zero, so colour and background stay as they are.
        if ((dirtyFlags & 0x1eL) != 0) {



                // read Utils.recordAlarmTv(Bean, type, showType)
                recordAlarmTvMBeanMTypeMShowType = com.ml.yunmonitord.util.Utils.recordAlarmTv(Bean, type, showType);
        }
        // Colour and background are written only when the selection bits are set, which keeps them
        // in step with the values computed above.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setTextColor(portClsColorGray);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.porint, portCls);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordAlarmTvMBeanMTypeMShowType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 1 (0x2L): type
        flag 2 (0x4L): showType
        flag 3 (0x8L): Bean
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(select.get()) ? @drawable/oval_base_blue : @drawable/oval_gray
        flag 6 (0x40L): safeUnbox(select.get()) ? @drawable/oval_base_blue : @drawable/oval_gray
        flag 7 (0x80L): safeUnbox(select.get()) ? @color/base_blue : @color/font_base_color_gray_new_second
        flag 8 (0x100L): safeUnbox(select.get()) ? @color/base_blue : @color/font_base_color_gray_new_second
    flag mapping end*/
}
