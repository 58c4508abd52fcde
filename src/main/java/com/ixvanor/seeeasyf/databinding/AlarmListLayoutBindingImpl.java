/*
 * Binds four observable fields to an alarm-list screen. A Select flag picks the select-all label,
 * an Edit flag toggles two ConstraintLayout groups in opposite ways, and Type and Time fill two
 * text views. Each setter registers its field under a local id and sets one bit in mDirtyFlags,
 * and field changes reported through onFieldChange set the same bit. executeBindings snapshots and
 * clears those bits, recomputes only the values whose bit or the full-rebind bit 0x10 is set, then
 * writes them to the views. The constructor calls invalidateAll last, so the first pass applies
 * everything, including the fixed drawable and text colour.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.TimeUtils;

public class AlarmListLayoutBindingImpl extends AlarmListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 6 to 18 are
        // found by id, and slots 0 to 5 have no entry in this table.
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
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * boundView4 and boundView5 are Groups whose visibility executeBindings sets from Edit, one
     * always the opposite of the other.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group boundView4;
    @NonNull
    private final androidx.constraintlayout.widget.Group boundView5;

    public AlarmListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots, indexes 0 to 18, which is one past the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AlarmListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching registration ids 0 to 3 in the
        // setters. Each cast picks a slot, so the order must follow the superclass constructor's
        // parameters, and a slot holding another view class throws ClassCastException here.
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
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once they are mapped, and setRootTag links the root
        // view to this binding.
        this.boundView0.setTag(null);
        this.boundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.boundView5.setTag(null);
        this.selectAll.setTag(null);
        this.time.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Comes after every view is assigned because it schedules the first pass that writes to
        // them. It also replaces the all-ones starting value of mDirtyFlags with just the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers a full pass because every mask in executeBindings includes
                // it: 0x11, 0x12, 0x14, 0x18 and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value mDirtyFlags holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller knows the variable was not consumed. A value
        // of the wrong class fails at the cast with ClassCastException, while null passes through
        // to the setter.
        boolean variableSet = true;
        if (177 == variableId) {
            setSelect((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (66 == variableId) {
            setEdit((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (226 == variableId) {
            setTime((androidx.databinding.ObservableField<java.lang.Long>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select) {
        // Moves the change listener at local id 0 to the new field, so later set() calls on it
        // reach onFieldChange; passing null just drops the listener.
        updateRegistration(0, Select);
        this.mSelect = Select;
        synchronized(this) {
            // Bit 0x1 marks only the select-all text for recomputation; this lock is the same one
            // executeBindings takes when it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Edit) {
        updateRegistration(1, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.String> Type) {
        // Type uses local id 2 and bit 0x4, matching case 2 in onFieldChange and the 0x14 mask in
        // executeBindings.
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable androidx.databinding.ObservableField<java.lang.Long> Time) {
        // Time uses local id 3 and bit 0x8; keep the id, the bit and the 0x18 mask aligned if any
        // of them changes.
        updateRegistration(3, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration. An unknown id returns false,
        // meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(androidx.databinding.ObservableField<java.lang.Boolean> Select, int fieldId) {
        // ObservableField.set notifies with field id 0, so only a whole-value change sets the bit.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdit(androidx.databinding.ObservableField<java.lang.Boolean> Edit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.String> Type, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> select = mSelect;
        java.lang.String typeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> edit = mEdit;
        java.lang.String selectAllAndroidStringSelectAllSelectAllAl = null;
        int AndMEditBooleanTrueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> type = mType;
        java.lang.String javaLangStringTimeUtilsAlarmMillisecondToDateTimeJavaLangLongValue = null;
        androidx.databinding.ObservableField<java.lang.Long> time = mTime;
        java.lang.Boolean selectGet = null;
        java.lang.Boolean editGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxMEditBoolean = false;
        int mEditBooleanViewGONEViewVISIBLE = 0;
        java.lang.Long timeGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxMSelect = false;
        long javaLangLongValue = 0;

        // Runs when Select changed or on a full rebind. For example, after setSelect alone
        // dirtyFlags is 0x1, and 0x1 & 0x11 is non-zero, so the label is recomputed while the 0x10
        // block below is skipped.
        if ((dirtyFlags & 0x11L) != 0) {



                    // A null field leaves selectGet null, which safeUnbox turns into false, so the
                    // label falls back to the select_all string.
                    if (select != null) {
                        // read Select.get()
                        selectGet = select.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Select.get())
                    androidDatabindingViewDataBindingSafeUnboxMSelect = androidx.databinding.ViewDataBinding.safeUnbox(selectGet);
                    if((dirtyFlags & 0x11L) != 0) {
                        if(androidDatabindingViewDataBindingSafeUnboxMSelect) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Select.get()) ? @string/no_select_all : @string/select_all
                selectAllAndroidStringSelectAllSelectAllAl = ((androidDatabindingViewDataBindingSafeUnboxMSelect) ? (selectAll.getResources().getString(R.string.no_select_all)) : (selectAll.getResources().getString(R.string.select_all)));
        }
        // A true Edit gives boundView5 VISIBLE and boundView4 GONE. False, a null field or a null
        // value all give the reverse.
        if ((dirtyFlags & 0x12L) != 0) {



                    if (edit != null) {
                        // read Edit.get()
                        editGet = edit.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Edit.get())
                    androidDatabindingViewDataBindingSafeUnboxMEditBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editGet);
                if((dirtyFlags & 0x12L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxMEditBoolean) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }



                    // read androidx.databinding.ViewDataBinding.safeUnbox(Edit.get()) ? View.VISIBLE : View.GONE
                    AndMEditBooleanTrueViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxMEditBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Edit.get()) ? View.VISIBLE : View.GONE
                    mEditBooleanViewGONEViewVISIBLE = ((!androidDatabindingViewDataBindingSafeUnboxMEditBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Type is copied as is, so a null field or value passes null to setText for the type view.
        if ((dirtyFlags & 0x14L) != 0) {



                    if (type != null) {
                        // read Type.get()
                        typeGet = type.get();
                    }
        }
        // A null field or value unboxes to 0, so TimeUtils.alarmMillisecondToDate is still called
        // and receives 0.
        if ((dirtyFlags & 0x18L) != 0) {



                    if (time != null) {
                        // read Time.get()
                        timeGet = time.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Time.get())
                    javaLangLongValue = androidx.databinding.ViewDataBinding.safeUnbox(timeGet);


                    // read TimeUtils.alarmMillisecondToDate(androidx.databinding.ViewDataBinding.safeUnbox(Time.get()))
                    javaLangStringTimeUtilsAlarmMillisecondToDateTimeJavaLangLongValue = TimeUtils.alarmMillisecondToDate(javaLangLongValue);
        }
        // The apply phase uses the same masks as the compute phase, so a view is written only when
        // its value was recomputed above.
        if ((dirtyFlags & 0x12L) != 0) {

            this.boundView4.setVisibility(mEditBooleanViewGONEViewVISIBLE);
            this.boundView5.setVisibility(AndMEditBooleanTrueViewVISIBLEViewGONE);
        }
        // The left drawable and text colour depend on no variable, so they are applied only on a
        // full rebind, such as the first pass after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.selectAll, getRoot().getContext().getDrawable(R.mipmap.alarm_select_no));
            this.selectAll.setTextColor(getRoot().getContext().getResources().getColor(R.color.font_base_color_new));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAll, selectAllAndroidStringSelectAllSelectAllAl);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, javaLangStringTimeUtilsAlarmMillisecondToDateTimeJavaLangLongValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, typeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: Select
        0x2L: Edit
        0x4L: Type
        0x8L: Time
        0x10L: full rebind
    */
}
