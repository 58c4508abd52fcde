/*
 * Concrete binding for the PTZ control layout that pushes the speed, preset and type fields into
 * views and copies preset edits back. Setters and field-change callbacks only set dirty bits (0x1
 * speed, 0x2 type, 0x4 preset) and request a rebind. executeBindings then applies each expression
 * whose bit, or the invalidate-all bit 0x8, is set. Speed becomes the text of the TextView in slot
 * 18, preset becomes the text of presetEt, and type picks which of ptzModel and presetModel is
 * selected. The presetEt watcher is installed only on invalidate-all passes.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class I8hPtzControlLayoutBindingImpl extends I8hPtzControlLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 18 is not in this id table. The constructor still reads bindings[18] as a TextView,
        // so mapBindings must locate that view some other way than by id.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.diaphragm_add, 4);
        sViewsWithIds.put(R.id.diaphragm_reduce, 5);
        sViewsWithIds.put(R.id.dropdown, 6);
        sViewsWithIds.put(R.id.focus_add, 7);
        sViewsWithIds.put(R.id.focus_reduce, 8);
        sViewsWithIds.put(R.id.full_screen, 9);
        sViewsWithIds.put(R.id.gl1, 10);
        sViewsWithIds.put(R.id.im_right, 11);
        sViewsWithIds.put(R.id.preset_et, 12);
        sViewsWithIds.put(R.id.preset_et_cl, 13);
        sViewsWithIds.put(R.id.preset_model, 14);
        sViewsWithIds.put(R.id.ptz, 15);
        sViewsWithIds.put(R.id.ptz_model, 16);
        sViewsWithIds.put(R.id.seekbar, 17);
        sViewsWithIds.put(R.id.set, 19);
        sViewsWithIds.put(R.id.touch_view, 20);
        sViewsWithIds.put(R.id.transfer, 21);
        sViewsWithIds.put(R.id.yun_service, 22);
        sViewsWithIds.put(R.id.zoom_add, 23);
        sViewsWithIds.put(R.id.zoom_reduce, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView18;
    // Inverse binding: text typed into presetEt goes back into Preset
    private androidx.databinding.InverseBindingListener presetAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads presetEt's current text as a String. If no preset field has been set, the edit
            // is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(presetEt);
            androidx.databinding.ObservableField<java.lang.String> preset = mPreset;
            if (preset != null) {
                // set fires the field's BR._all change, onChangePreset marks 0x4, and the rebind
                // writes the same text back. TextViewBindingAdapter.setText skips that write when
                // the text already matches.
                preset.set(callbackArg_0);
            }
        }
    };

    public I8hPtzControlLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover the root at 0 and slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private I8hPtzControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 reserves listener slots 0 (speed), 1 (type) and 2 (preset), matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.ixvanor.seeeasyf.view.PTZPositionView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which passes every mask in executeBindings. The first pass therefore sets
        // the texts and the selection and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for ids other than speed, type and preset, so the caller knows the
        // variable does not belong to this layout.
        if (BR.speed == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.type == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.preset == variableId) {
            setPreset((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.String> Speed) {
        // Swaps the slot-0 listener to the new field, or removes it when Speed is null, before
        // storing the field.
        updateRegistration(0, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.speed);
        super.requestRebind();
    }
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setPreset(@Nullable androidx.databinding.ObservableField<java.lang.String> Preset) {
        // Registers in slot 2, the id that onFieldChange routes to onChangePreset.
        updateRegistration(2, Preset);
        this.mPreset = Preset;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.preset);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePreset((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.String> Speed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all as reported by ObservableField.set, marks 0x4. Returning
     * true asks the base class to schedule a rebind.
     */
    private boolean onChangePreset(androidx.databinding.ObservableField<java.lang.String> Preset, int fieldId) {
        if (fieldId == BR._all) {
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
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> speed = this.mSpeed;
        java.lang.String speedGet = null;
        if ((dirtyFlags & 0x9L) != 0) {
            if (speed != null) {
                speedGet = speed.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> preset = this.mPreset;
        java.lang.String presetGet = null;
        // 0xc means preset (0x4) or invalidate-all (0x8). For example, with flags 0x4, 0x4 & 0xc
        // is 0x4, so presetEt is rewritten, while 0x4 & 0x9 is 0, so the speed text is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            if (preset != null) {
                presetGet = preset.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> type = this.mType;
        java.lang.Boolean typeGet = null;
        if ((dirtyFlags & 0xaL) != 0) {
            if (type != null) {
                typeGet = type.get();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null speed field or a null speed value reaches setText as null, leaving the
            // TextView with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, speedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.presetEt, presetGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox maps null to false, so with no type value ptzModel is unselected and
            // presetModel is selected. Exactly one of the two ends up selected after each pass
            // that runs these lines.
            this.ptzModel.setSelected(ViewDataBinding.safeUnbox(typeGet));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.presetModel.setSelected(!ViewDataBinding.safeUnbox(typeGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when 0x8 is set, that is from invalidateAll, so the watcher is not
            // re-added on ordinary preset changes. presetAttrChanged is the only non-null listener
            // passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.presetEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, presetAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
