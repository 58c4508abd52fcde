/*
 * Keeps the alarm layout's views in sync with four observable fields through a bit mask of dirty
 * flags. Each setter, and each value change reported by a registered observable, ORs its bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the mask under the
 * lock, recomputes only the values whose inputs are dirty, and writes only those views. Bit 0x10
 * means invalidate-all and is included in every mask tested, so the first pass fills every bound
 * view. Local field ids 0 to 3 line up with bits 0x1 to 0x8 in the order type, select, edit, time.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.TimeUtils;

public class FragmentNewAlarmLayoutBindingImpl extends FragmentNewAlarmLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed; slots 0 to 5 hold the root, the time, type and
        // select-all labels and the two Group views, which mapBindings finds by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.cl, 7);
        sViewsWithIds.put(R.id.sl, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.cl3, 10);
        sViewsWithIds.put(R.id.gl, 11);
        sViewsWithIds.put(R.id.gl1, 12);
        sViewsWithIds.put(R.id.gl2, 13);
        sViewsWithIds.put(R.id.clear, 14);
        sViewsWithIds.put(R.id.edit, 15);
        sViewsWithIds.put(R.id.delete, 16);
        sViewsWithIds.put(R.id.read, 17);
        sViewsWithIds.put(R.id.fl, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.constraint.Group mboundView4;
    @NonNull
    private final android.support.constraint.Group mboundView5;

    public FragmentNewAlarmLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, indices 0 to 18, cover the six tagged views and the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNewAlarmLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of watched observables, matching local ids 0 to 3 given to
        // updateRegistration in the setters.
        super(bindingComponent, root, 4
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.support.constraint.Guideline) bindings[12]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag on each expression-bound view once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.support.constraint.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.constraint.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.selectAll.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, yet each mask tested in executeBindings
                // (0x11, 0x12, 0x14, 0x18) contains it, so every bound view is rewritten on the
                // next pass.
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
        // Dispatches a variable id to its typed setter: 9 is type, 4 is select, 19 is edit and 131
        // is time. Any other id returns false and stores nothing.
        if (9 == variableId) {
            setType((ObservableField<String>) variable);
        }
        else if (4 == variableId) {
            setSelect((ObservableField<Boolean>) variable);
        }
        else if (19 == variableId) {
            setEdit((ObservableField<Boolean>) variable);
        }
        else if (131 == variableId) {
            setTime((ObservableField<Long>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable ObservableField<String> Type) {
        // Registers the new observable under local id 0 and drops the listener on any previous
        // one, so onFieldChange hears about later set calls; passing null only removes the
        // registration.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are told of the change under the variable id, then a
        // rebind is scheduled; the other three setters follow the same order with their own ids
        // and bits.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable ObservableField<Boolean> Select) {
        updateRegistration(1, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable ObservableField<Boolean> Edit) {
        updateRegistration(2, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable ObservableField<Long> Time) {
        updateRegistration(3, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used in updateRegistration, so 0 is type, 1 select, 2 edit, 3
        // time. Returning true tells ViewDataBinding to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSelect((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeEdit((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeTime((ObservableField<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(ObservableField<String> mType, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelect(ObservableField<Boolean> mSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdit(ObservableField<Boolean> mEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<Long> mTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a change arriving while views are being
            // written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> typeField = this.mType;
        ObservableField<Boolean> selectField = this.mSelect;
        ObservableField<Boolean> editField = this.mEdit;
        ObservableField<Long> timeField = this.mTime;
        String typeText = null;
        String selectAllText = null;
        Drawable selectAllDrawable = null;
        int selectAllColor = 0;
        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;
        String timeText = null;

        // 0x11 is the type bit plus invalidate-all; a null observable leaves typeText null, which
        // clears the label.
        if ((dirtyFlags & 0x11L) != 0) {
                if (typeField != null) {
                    typeText = typeField.get();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // safeUnbox turns a missing observable or a null value into false.
                boolean selected = ViewDataBinding.safeUnbox(selectField != null ? selectField.get() : null);
            if ((dirtyFlags & 0x12L) != 0) {
                if (selected) {
                        // Marks the chosen branch in the local copy of the flags only; mDirtyFlags
                        // is not touched.
                        dirtyFlags |= 0x100L | 0x400L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x200L | 0x2000L;
                }
            }
                // Example: when selected is true the view gets the no_select_all text, the
                // alarm_select_all icon and the base_blue color. False or null gives select_all,
                // alarm_select_no and font_base_color_new.
                selectAllText = (selected) ? (this.selectAll.getResources().getString(R.string.no_select_all)) : (this.selectAll.getResources().getString(R.string.select_all));
                selectAllDrawable = (selected) ? (getRoot().getContext().getDrawable(R.mipmap.alarm_select_all)) : (getRoot().getContext().getDrawable(R.mipmap.alarm_select_no));
                selectAllColor = (selected) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_new));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // As with select, a missing edit observable or a null value reads as false, which
                // shows mboundView4 and hides mboundView5.
                boolean editing = ViewDataBinding.safeUnbox(editField != null ? editField.get() : null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (editing) {
                        dirtyFlags |= 0x40L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x800L;
                }
            }
                // mboundView4 is shown outside edit mode, mboundView5 only in edit mode
                mboundView4Visibility = (editing) ? (8) : (0);
                // 8 and 0 are View.GONE and View.VISIBLE, so exactly one of the two groups is
                // visible at a time.
                mboundView5Visibility = (editing) ? (0) : (8);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A missing time observable or a null value unboxes to 0L, which is still passed
                // to the formatter instead of leaving the label empty.
                timeText = TimeUtils.alarmMillisecondToDate(ViewDataBinding.safeUnbox(timeField != null ? timeField.get() : null));
        }
        // View writes come after all values are computed and use the same masks, so a view is
        // touched only when its input or invalidate-all is dirty.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Sets the select-all icon as the left compound drawable, then the label text and
            // color, all derived from the same selected value.
            TextViewBindingAdapter.setDrawableLeft(this.selectAll, selectAllDrawable);
            TextViewBindingAdapter.setText(this.selectAll, selectAllText);
            this.selectAll.setTextColor(selectAllColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Writes the formatted time whenever the time bit or invalidate-all is set.
            TextViewBindingAdapter.setText(this.time, timeText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Writes the type text, possibly null, whenever the type bit or invalidate-all is set.
            TextViewBindingAdapter.setText(this.type, typeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): select
        flag 2 (0x4L): edit
        flag 3 (0x8L): time
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
