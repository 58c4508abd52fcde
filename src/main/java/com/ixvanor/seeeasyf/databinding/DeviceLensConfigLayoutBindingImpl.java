/*
 * Implements the lens settings binding by keeping six observable fields in sync with six text
 * views. The constructor maps the inflated tree into an indexed array and takes the views from
 * fixed slots. Each variable owns a local field id and one bit in mDirtyFlags. A setter registers
 * the new field, sets its bit, reports the change and requests a rebind. When a registered field's
 * value changes, onFieldChange sets the same bit. executeBindings then copies and clears the
 * flags, reads only the values whose bit or the full-refresh bit 0x40 is set, and writes the
 * matching texts.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public class DeviceLensConfigLayoutBindingImpl extends DeviceLensConfigLayoutBinding {
    /**
     * Null because the layout includes no other layouts for mapBindings to expand.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 20 of the array that mapBindings fills. Slots 0 to 6 hold the
     * root and the six text views that receive values, and the constructor clears their tags after
     * mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.cl_mirror_mode, 9);
        sViewsWithIds.put(R.id.ivMirrorMode, 10);
        sViewsWithIds.put(R.id.cl_wide_dynamic_mode, 11);
        sViewsWithIds.put(R.id.ivWideDynamicMode, 12);
        sViewsWithIds.put(R.id.cl_wide_dynamic_level, 13);
        sViewsWithIds.put(R.id.ivWideDynamicLevel, 14);
        sViewsWithIds.put(R.id.cl_backlight_mode, 15);
        sViewsWithIds.put(R.id.ivBacklightMode, 16);
        sViewsWithIds.put(R.id.cl_IRCUT_Trigger, 17);
        sViewsWithIds.put(R.id.ivIRCUTTrigger, 18);
        sViewsWithIds.put(R.id.save, 19);
        sViewsWithIds.put(R.id.fl, 20);
    }
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 stand for dynamicMode, dynamicLevel, trigger, speed,
     * backlight and mirror, matching local field ids 0 to 5. Bit 0x40 forces every text to
     * refresh. Reads and writes happen inside synchronized(this).
     */
    private long mDirtyFlags;
    
    public DeviceLensConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, so it must stay above the highest slot used, which
        // is 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DeviceLensConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5. It has to cover every id handled
        // in onFieldChange() and passed by the setters.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (FrameLayout) bindings[20]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[1]
            , (TitleViewForStandard) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (NewMediaPlayLayout) bindings[8]
            );
        // invalidateAll() at the end of the constructor replaces this value with 0x40, so only the
        // full-refresh bit survives.
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views. setRootTag then records this binding on the
        // root view.
        this.rootView.setTag(null);
        this.speed.setTag(null);
        this.tvBacklightMode.setTag(null);
        this.tvIRCUTTrigger.setTag(null);
        this.tvMirrorMode.setTag(null);
        this.tvWideDynamicLevel.setTag(null);
        this.tvWideDynamicMode.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass writes all six texts, including null text for
        // variables that were never set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings(), so the next pass rewrites all six text
                // views.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it at once, so several setter calls before
        // the next pass are handled together.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. Bits are cleared only at the start of
            // executeBindings, so this stays true until that pass begins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing. The raw cast does not check the element type, so a wrong one
        // fails only when executeBindings() casts the value.
        boolean variableSet = true;
        // For example, setVariable(203, field) reaches setSpeed and sets bit 0x8, so the next pass
        // rewrites only the speed text.
        if (65 == variableId) {
            setDynamicMode((ObservableField) variable);
        }
        else if (64 == variableId) {
            setDynamicLevel((ObservableField) variable);
        }
        else if (245 == variableId) {
            setTrigger((ObservableField) variable);
        }
        else if (203 == variableId) {
            setSpeed((ObservableField) variable);
        }
        else if (28 == variableId) {
            setBacklight((ObservableField) variable);
        }
        else if (117 == variableId) {
            setMirror((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        // The local field id 3 and the dirty bit 0x8 used here must match case 3 in onFieldChange() and the
        // 0x48 masks in executeBindings().
        updateRegistration(3, Speed);
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id that setVariable maps to setSpeed, so callbacks on this binding see
        // which variable was replaced.
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setMirror(@Nullable ObservableField<String> Mirror) {
        // Local field id 5 and bit 0x20 belong to mirror. updateRegistration moves observation
        // from the previously held field to this one, and a null argument leaves nothing observed
        // in slot 5.
        updateRegistration(5, Mirror);
        this.mirrorValue = Mirror;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setDynamicMode(@Nullable ObservableField<String> DynamicMode) {
        // Local field id 0 and bit 0x1, which the 0x41 masks in executeBindings test.
        updateRegistration(0, DynamicMode);
        this.dynamicModeValue = DynamicMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setDynamicLevel(@Nullable ObservableField<String> DynamicLevel) {
        // Local field id 1 and bit 0x2, which the 0x42 masks test.
        updateRegistration(1, DynamicLevel);
        this.dynamicLevelValue = DynamicLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setBacklight(@Nullable ObservableField<String> Backlight) {
        // Local field id 4 and bit 0x10, which the 0x50 masks test.
        updateRegistration(4, Backlight);
        this.backlightValue = Backlight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTrigger(@Nullable ObservableField<String> Trigger) {
        // Local field id 2 and bit 0x4, which the 0x44 masks test.
        updateRegistration(2, Trigger);
        this.triggerValue = Trigger;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for an observable registered through updateRegistration, where localFieldId is
        // the slot given there. Returning true makes ViewDataBinding request a rebind, and an id
        // outside 0 to 5 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicMode((ObservableField) object, fieldId);
            case 1 :
                return onChangeDynamicLevel((ObservableField) object, fieldId);
            case 2 :
                return onChangeTrigger((ObservableField) object, fieldId);
            case 3 :
                return onChangeSpeed((ObservableField) object, fieldId);
            case 4 :
                return onChangeBacklight((ObservableField) object, fieldId);
            case 5 :
                return onChangeMirror((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDynamicMode(ObservableField object, int fieldId) {
        // ObservableField.set reports its change with field id 0, so that is the only id that
        // marks the text as stale. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDynamicLevel(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrigger(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBacklight(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMirror(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // its bit again, which leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField dynamicMode = null;
        ObservableField dynamicLevel = null;
        ObservableField trigger = null;
        java.lang.String speedJavaLangObjectNull = null;
        java.lang.String backlightJavaLangObjectNull = null;
        java.lang.String mirrorJavaLangObjectNull = null;
        java.lang.String dynamicModeJavaLangObjectNull = null;
        java.lang.String dynamicLevelJavaLangObjectNull = null;
        java.lang.String triggerJavaLangObjectNull = null;
        ObservableField speed = null;
        ObservableField backlight = null;
        ObservableField mirror = null;

        // The fields are read outside the lock, so a setter running at the same time may be seen
        // here with its bit handled in the next pass.
        dynamicMode = this.dynamicModeValue;
        dynamicLevel = this.dynamicLevelValue;
        trigger = this.triggerValue;
        speed = this.speedValue;
        backlight = this.backlightValue;
        mirror = this.mirrorValue;


        // Each mask pairs a variable's own bit with 0x40. For example, after only setTrigger the
        // flags hold 0x4, so only the two 0x44 blocks run and only tvIRCUTTrigger is updated.
        if ((dirtyFlags & 0x41L) != 0) {




                // When the field is null the string stays null, and the view is later given null
                // text. The cast throws ClassCastException if the field holds a non-String value.
                if (dynamicMode != null) {
                    // read dynamicMode.get()
                    dynamicModeJavaLangObjectNull = (java.lang.String) dynamicMode.get();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {




                if (dynamicLevel != null) {
                    // read dynamicLevel.get()
                    dynamicLevelJavaLangObjectNull = (java.lang.String) dynamicLevel.get();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {




                if (trigger != null) {
                    // read trigger.get()
                    triggerJavaLangObjectNull = (java.lang.String) trigger.get();
                }
        }
        // Unlike the other values, this runs even when speed is null, passing a null Integer to
        // PlayLayoutUtils.calculateInternetSpeed. The text shown is whatever that method returns.
        if ((dirtyFlags & 0x48L) != 0) {



                // format the speed value for display
                speedJavaLangObjectNull = com.ixvanor.seeeasyf.util.PlayLayoutUtils.calculateInternetSpeed((speed != null) ? ((java.lang.Integer)speed.get()) : (null));
        }
        if ((dirtyFlags & 0x50L) != 0) {




                if (backlight != null) {
                    // read backlight.get()
                    backlightJavaLangObjectNull = (java.lang.String) backlight.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {




                if (mirror != null) {
                    // read mirror.get()
                    mirrorJavaLangObjectNull = (java.lang.String) mirror.get();
                }
        }
        // Texts are written only after every value has been read, and each view is written only
        // when its own bit or 0x40 was set.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.speed, speedJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.tvBacklightMode, backlightJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.tvIRCUTTrigger, triggerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.tvMirrorMode, mirrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.tvWideDynamicLevel, dynamicLevelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.tvWideDynamicMode, dynamicModeJavaLangObjectNull);
        }
    }
}
