/*
 * Maps the views of the inflated tree to fields and turns seven observable Integer values into
 * text. Setters and observable callbacks only set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits and clears them under the lock. For each set
 * bit, it reads the value, converts it with a DeviceLensConfigByGunBallUtil method and writes the
 * result into its TextView. The 0x80 bit, set by invalidateAll from the constructor, is part of
 * every mask, so the first pass fills all seven texts even before any field is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DeviceLensConfigGunBallLayoutBindingImpl extends DeviceLensConfigGunBallLayoutBinding {

    /**
     * Null because the layout includes no sub-layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 23 of the bindings array. Slot 0 (the root) and slots 1 to 7
     * (the seven text views) are absent here, and those are exactly the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.video, 9);
        sViewsWithIds.put(R.id.device_name_cl, 10);
        sViewsWithIds.put(R.id.device_name_im, 11);
        sViewsWithIds.put(R.id.cl_mirror_mode, 12);
        sViewsWithIds.put(R.id.ivMirrorMode, 13);
        sViewsWithIds.put(R.id.cl_wide_dynamic_mode, 14);
        sViewsWithIds.put(R.id.ivWideDynamicMode, 15);
        sViewsWithIds.put(R.id.cl_wide_dynamic_level, 16);
        sViewsWithIds.put(R.id.ivWideDynamicLevel, 17);
        sViewsWithIds.put(R.id.cl_backlight_mode, 18);
        sViewsWithIds.put(R.id.ivBacklightMode, 19);
        sViewsWithIds.put(R.id.cl_IRCUT_Trigger, 20);
        sViewsWithIds.put(R.id.ivIRCUTTrigger, 21);
        sViewsWithIds.put(R.id.save, 22);
        sViewsWithIds.put(R.id.fl, 23);
    }
    /**
     * The layout's top ConstraintLayout, taken from slot 0; the base class exposes no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the tree under root and fills an array of 24 entries, indices 0 to 23,
     * which the private constructor then unpacks.
     */
    public DeviceLensConfigGunBallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DeviceLensConfigGunBallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order. For
        // example, clBacklightMode comes first but lives in slot 18, the slot that sViewsWithIds
        // gives to R.id.cl_backlight_mode. The 7 is the number of observable slots, 0 to 6, that
        // the setters later register.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[9]
            );
        // These views were found by their tags during mapBindings; the tags are cleared once the
        // references are held.
        this.deviceNameTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speed.setTag(null);
        this.tvBacklightMode.setTag(null);
        this.tvIRCUTTrigger.setTag(null);
        this.tvMirrorMode.setTag(null);
        this.tvWideDynamicLevel.setTag(null);
        this.tvWideDynamicMode.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view can find it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes all seven texts; any
        // field still unset reaches its util method as a null Integer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because the 0x80 bit alone passes every mask
                // tested in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any setter call, field change or invalidateAll until the next
        // executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id to the typed setter and returns false for any other
        // id, so the caller can tell the variable was not taken. A non-null value that is not an
        // ObservableField throws ClassCastException at the cast.
        boolean variableSet = true;
        if (65 == variableId) {
            setDynamicMode((androidx.databinding.ObservableField) variable);
        }
        else if (64 == variableId) {
            setDynamicLevel((androidx.databinding.ObservableField) variable);
        }
        else if (245 == variableId) {
            setTrigger((androidx.databinding.ObservableField) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField) variable);
        }
        else if (28 == variableId) {
            setBacklight((androidx.databinding.ObservableField) variable);
        }
        else if (117 == variableId) {
            setMirror((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamicMode(@Nullable androidx.databinding.ObservableField<Integer> DynamicMode) {
        // Ties local slot 0 to this observable, so its later changes reach onFieldChange as
        // localFieldId 0; bit 0x1 belongs to the same slot. The steps run in order: register,
        // store, set the bit, notify, request a rebind.
        updateRegistration(0, DynamicMode);
        this.dynamicModeValue = DynamicMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, using the same variable id that setVariable maps to
        // this setter.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setDynamicLevel(@Nullable androidx.databinding.ObservableField<Integer> DynamicLevel) {
        // Same pattern as setDynamicMode, using slot 1, bit 0x2 and id 64.
        updateRegistration(1, DynamicLevel);
        this.dynamicLevelValue = DynamicLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setTrigger(@Nullable androidx.databinding.ObservableField<Integer> Trigger) {
        // Same pattern, using slot 2, bit 0x4 and id 245.
        updateRegistration(2, Trigger);
        this.triggerValue = Trigger;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<Integer> Speed) {
        // Same pattern, using slot 3, bit 0x8 and id 203.
        updateRegistration(3, Speed);
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<Integer> Type) {
        // Same pattern, using slot 4, bit 0x10 and id 250.
        updateRegistration(4, Type);
        this.typeValue = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setBacklight(@Nullable androidx.databinding.ObservableField<Integer> Backlight) {
        // Same pattern, using slot 5, bit 0x20 and id 28.
        updateRegistration(5, Backlight);
        this.backlightValue = Backlight;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setMirror(@Nullable androidx.databinding.ObservableField<Integer> Mirror) {
        // Same pattern, using slot 6, bit 0x40 and id 117.
        updateRegistration(6, Mirror);
        this.mirrorValue = Mirror;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicMode((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeDynamicLevel((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeTrigger((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeSpeed((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeType((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeBacklight((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeMirror((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDynamicMode(androidx.databinding.ObservableField<Integer> DynamicMode, int fieldId) {
        // ObservableField.set reports its change with field id 0, the whole-object id; a callback
        // with any other id leaves the bits alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDynamicLevel(androidx.databinding.ObservableField<Integer> DynamicLevel, int fieldId) {
        // Sets bit 0x2 for slot 1, the same bit that setDynamicLevel sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrigger(androidx.databinding.ObservableField<Integer> Trigger, int fieldId) {
        // Sets bit 0x4 for slot 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<Integer> Speed, int fieldId) {
        // Sets bit 0x8 for slot 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<Integer> Type, int fieldId) {
        // Sets bit 0x10 for slot 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBacklight(androidx.databinding.ObservableField<Integer> Backlight, int fieldId) {
        // Sets bit 0x20 for slot 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMirror(androidx.databinding.ObservableField<Integer> Mirror, int fieldId) {
        // Sets bit 0x40 for slot 6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means that a change arriving during this
        // pass sets a fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass computes from a single reference per
        // field even if a setter runs at the same time.
        androidx.databinding.ObservableField dynamicModeValue = this.dynamicModeValue;
        androidx.databinding.ObservableField dynamicLevelValue = this.dynamicLevelValue;
        androidx.databinding.ObservableField triggerValue = this.triggerValue;
        androidx.databinding.ObservableField speedValue = this.speedValue;
        androidx.databinding.ObservableField typeValue = this.typeValue;
        androidx.databinding.ObservableField backlightValue = this.backlightValue;
        androidx.databinding.ObservableField mirrorValue = this.mirrorValue;

        java.lang.String dynamicModeJavaLangStringNull = null;
        java.lang.String dynamicLevelJavaLangStringNull = null;
        java.lang.String triggerJavaLangStringNull = null;
        java.lang.String speedJavaLangStringNull = null;
        java.lang.String typeJavaLangStringNull = null;
        java.lang.Integer dynamicModeGet = null;
        java.lang.Integer backlightGet = null;
        java.lang.String backlightJavaLangStringNull = null;
        java.lang.Integer dynamicLevelGet = null;
        java.lang.Integer triggerGet = null;
        java.lang.Integer speedGet = null;
        java.lang.String mirrorJavaLangStringNull = null;
        java.lang.Integer mirrorGet = null;
        java.lang.Integer typeGet = null;

        // Runs when bit 0x1 or the invalidate-all bit 0x80 is set. After only setDynamicMode,
        // dirtyFlags is 0x1, so only this block and the tvWideDynamicMode write at the end run,
        // and the other six texts keep their old values.
        if ((dirtyFlags & 0x81L) != 0) {



                    // read dynamicMode.get()
                    dynamicModeGet = (dynamicModeValue) != null ? (java.lang.Integer) dynamicModeValue.get() : null;


                    // read com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getDynamicMode(dynamicModeGet)
                    dynamicModeJavaLangStringNull = com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getDynamicMode(dynamicModeGet);
        }
        // Bit 0x2 or 0x80 selects the dynamic level value, and the result later goes to
        // tvWideDynamicLevel.
        if ((dirtyFlags & 0x82L) != 0) {



                    // read dynamicLevel.get()
                    dynamicLevelGet = (dynamicLevelValue) != null ? (java.lang.Integer) dynamicLevelValue.get() : null;


                    // read com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getDynamicLevel(dynamicLevelGet)
                    dynamicLevelJavaLangStringNull = com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getDynamicLevel(dynamicLevelGet);
        }
        // Bit 0x4 or 0x80 selects the trigger value, and the result later goes to tvIRCUTTrigger.
        if ((dirtyFlags & 0x84L) != 0) {



                    // read trigger.get()
                    triggerGet = (triggerValue) != null ? (java.lang.Integer) triggerValue.get() : null;


                    // read com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getTrigger(triggerGet)
                    triggerJavaLangStringNull = com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getTrigger(triggerGet);
        }
        // Unlike the other blocks, the speed value is converted through calculateInternetSpeed,
        // and the result is written into the speed view.
        if ((dirtyFlags & 0x88L) != 0) {



                    // read speed.get()
                    speedGet = (speedValue) != null ? (java.lang.Integer) speedValue.get() : null;


                    // read com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.calculateInternetSpeed(speedGet)
                    speedJavaLangStringNull = com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.calculateInternetSpeed(speedGet);
        }
        // Bit 0x10 or 0x80 selects the type value; its getGunBallType text goes to deviceNameTv,
        // not to a view named after type.
        if ((dirtyFlags & 0x90L) != 0) {



                    // read type.get()
                    typeGet = (typeValue) != null ? (java.lang.Integer) typeValue.get() : null;


                    // read com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getGunBallType(typeGet)
                    typeJavaLangStringNull = com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getGunBallType(typeGet);
        }
        // Bit 0x20 or 0x80 selects the backlight value, and the result later goes to
        // tvBacklightMode.
        if ((dirtyFlags & 0xa0L) != 0) {



                    // read backlight.get()
                    backlightGet = (backlightValue) != null ? (java.lang.Integer) backlightValue.get() : null;


                    // read com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getBacklight(backlightGet)
                    backlightJavaLangStringNull = com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getBacklight(backlightGet);
        }
        // Bit 0x40 or 0x80 selects the mirror value, and the result later goes to tvMirrorMode.
        if ((dirtyFlags & 0xc0L) != 0) {



                    // read mirror.get()
                    mirrorGet = (mirrorValue) != null ? (java.lang.Integer) mirrorValue.get() : null;


                    // read com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getMirror(mirrorGet)
                    mirrorJavaLangStringNull = com.ixvanor.seeeasyf.util.viewutil.DeviceLensConfigByGunBallUtil.getMirror(mirrorGet);
        }
        // All writes come after all the conversions, and each one uses the same mask as its
        // conversion, so a view is set only from a value computed in this pass.
        // TextViewBindingAdapter.setText skips the write when the text has not changed.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTv, typeJavaLangStringNull);
        }
        // The speed text is written under the same 0x88 mask that computed it.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedJavaLangStringNull);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBacklightMode, backlightJavaLangStringNull);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIRCUTTrigger, triggerJavaLangStringNull);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMirrorMode, mirrorJavaLangStringNull);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWideDynamicLevel, dynamicLevelJavaLangStringNull);
        }
        // This is the last write; after it the pass ends with every bit it took now handled.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWideDynamicMode, dynamicModeJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamicMode
        flag 1 (0x2L): dynamicLevel
        flag 2 (0x4L): trigger
        flag 3 (0x8L): speed
        flag 4 (0x10L): type
        flag 5 (0x20L): backlight
        flag 6 (0x40L): mirror
        flag 7 (0x80L): null
    flag mapping end*/
}
