/*
 * Pushes four observable fields into one layout: a type string, a select-all Boolean, an editing
 * Boolean and a time in milliseconds. Each setter stores its field, registers it under local ids 0
 * to 3 and sets one dirty bit, 0x1, 0x2, 0x4 or 0x8. Later changes reach onFieldChange, whose
 * matching onChange method sets the same bit. executeBindings takes and clears the bits under the
 * instance lock, then computes and writes each group of views only when its bit or the full-rebind
 * bit 0x10 is set.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AlarmListLayoutBindingImpl extends AlarmListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 18 are found by view id; slots 0 to 5, the root, two Groups and three text
        // views, are not listed, and the constructor clears those views' tags instead.
        sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 and mboundView5 are Groups whose visibility executeBindings sets opposite to
     * each other from the editing flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;

    // runtime flags
    private long mDirtyFlags = -1L;
    public AlarmListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AlarmListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local field ids 0 to 3 used by the setters and by the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root and the two Groups are held here; the other views are passed to the superclass
        // above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.selectAll.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Ends the constructor so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use; any set bit
        // counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 16L keeps only bit 0x10, which every mask in executeBindings() includes, so all four groups of
                // views refresh.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 12, 5, 24 and 171 select type, select, edit and time, the same numbers each
            // setter passes to notifyPropertyChanged; an unknown id returns false and changes
            // nothing.
            if (12 == variableId) {
                setType((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else if (5 == variableId) {
                setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
            }
            else if (24 == variableId) {
                setEdit((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
            }
            else if (171 == variableId) {
                setTime((androidx.databinding.ObservableField<java.lang.Long>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.String> Type) {
        updateRegistration(0, Type);
        // Stored as typeName, the name executeBindings reads; likewise select goes to selected,
        // edit to editing and time to timeMillis.
        this.typeName = Type;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x11, so this refreshes just the type text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
        // Local id 1 routes later changes of this field to case 1 of onFieldChange; its bit 0x2
        // only reaches mask 0x12, the select-all views.
        updateRegistration(1, Select);
        this.selected = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Edit) {
        // Local id 2 and bit 0x4 reach only mask 0x14, the two Group visibilities.
        updateRegistration(2, Edit);
        this.editing = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable androidx.databinding.ObservableField<java.lang.Long> Time) {
        // Local id 3 and bit 0x8 reach only mask 0x18, the formatted time text.
        updateRegistration(3, Time);
        this.timeMillis = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local id given to updateRegistration in one setter; an id with no
        // case returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.String> Type, int fieldId) {
        // ObservableField.set notifies with fieldId 0, so only a whole new value marks the type
        // text dirty; the other three onChange methods follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdit(androidx.databinding.ObservableField<java.lang.Boolean> Edit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.Long> Time, int fieldId) {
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
            // Copying and clearing under the lock lets a change that lands during this pass set
            // new bits and trigger another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeTypeNamePojoGet = null;
        java.lang.String selectAllText = null;
        int selectAllTextColor = 0;
        Drawable selectAllDrawable = null;
        int androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGetViewGONEViewVISIBLE = 0;
        int androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGetViewVISIBLEViewGONE = 0;
        java.lang.String timeTimeUtilsAlarmMillisecondToDateTimeMillisGet = null;
        // Local copies keep a setter running on another thread from swapping a field midway
        // through the pass.
        androidx.databinding.ObservableField<java.lang.String> typeName = this.typeName;
        androidx.databinding.ObservableField<java.lang.Boolean> selected = this.selected;
        androidx.databinding.ObservableField<java.lang.Boolean> editing = this.editing;
        androidx.databinding.ObservableField<java.lang.Long> timeMillis = this.timeMillis;

        // Example: after setType alone the flags are 0x1, which meets 0x11 but not 0x12, 0x14 or
        // 0x18, so only the type is read and set; after invalidateAll the flags are 0x10 and every
        // mask matches.
        if ((dirtyFlags & 0x11L) != 0) {
                if (typeName != null) {
                    // read typeName.get()
                    typeTypeNamePojoGet = typeName.get();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            java.lang.Boolean selectIsAll = null;
            if (selected != null) {
                // read selected.get()
                selectIsAll = selected.get();
            }
            // safeUnbox turns a null Boolean into false, so a missing field or a null value gives
            // the select_all text, the font_base_color_new color and the alarm_select_no icon.
            boolean androidx_databinding_ViewDataBinding_safeUnbox_SelectIsAll = androidx.databinding.ViewDataBinding.safeUnbox(selectIsAll);
            if(androidx_databinding_ViewDataBinding_safeUnbox_SelectIsAll) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            // everything selected: offer "no select all" in blue, otherwise "select all" in the base font color
            selectAllText = this.selectAll.getResources().getString(androidx_databinding_ViewDataBinding_safeUnbox_SelectIsAll ? R.string.no_select_all : R.string.select_all);
            // The color comes from the root view's Context and the text from selectAll's
            // Resources, both chosen by the same flag.
            selectAllTextColor = ((androidx_databinding_ViewDataBinding_safeUnbox_SelectIsAll) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_new)));
            selectAllDrawable = getRoot().getContext().getDrawable(androidx_databinding_ViewDataBinding_safeUnbox_SelectIsAll ? R.mipmap.alarm_select_all : R.mipmap.alarm_select_no);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            java.lang.Boolean editEditingGet = null;
            if (editing != null) {
                // read editing.get()
                editEditingGet = editing.get();
            }
            // A missing field or null value counts as not editing: mboundView4 becomes VISIBLE and
            // mboundView5 GONE.
            boolean androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGet = androidx.databinding.ViewDataBinding.safeUnbox(editEditingGet);
            if(androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGet) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
            }
                // read Edit.get() ? View.GONE : View.VISIBLE
                androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGetViewGONEViewVISIBLE = ((androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Edit.get() ? View.VISIBLE : View.GONE
                androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGetViewVISIBLEViewGONE = ((androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                java.lang.Long timeMillisGet = null;
                if (timeMillis != null) {
                    // read timeMillis.get()
                    timeMillisGet = timeMillis.get();
                }
                // read TimeUtils.alarmMillisecondToDate(timeMillis.get())
                timeTimeUtilsAlarmMillisecondToDateTimeMillisGet = com.galrafen.yun.util.TimeUtils.alarmMillisecondToDate(androidx.databinding.ViewDataBinding.safeUnbox(timeMillisGet));
        }
        // Views are written only after every value is computed, and each write uses the same mask
        // as its computation, so a view is never set from an uncomputed default.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView4.setVisibility(androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGetViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(androidx_databinding_ViewDataBinding_safeUnbox_EditEditingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Icon, label and color come from the one select-all value, so they change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.selectAll, selectAllDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAll, selectAllText);
            this.selectAll.setTextColor(selectAllTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Uses the time text computed under the same mask 0x18.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeTimeUtilsAlarmMillisecondToDateTimeMillisGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Gets null when typeName or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, typeTypeNamePojoGet);
        }
    }
}
