/*
 * Binds a linkage settings screen driven by eight observable fields: type, enable switch, PTZ
 * switch, arming time, light duration, broadcast count, PTZ number and prompt voice. Each field is
 * set through setVariable or its own setter and is registered in a listener slot from 0 to 7 with
 * a dirty bit from 0x1 to 0x80, while invalidateAll uses 0x100. A value change reaches
 * onFieldChange, which sets the matching bit, and the base class then schedules executeBindings.
 * Each pass clears every bit and recomputes everything. The type, enable and PTZ values decide
 * which rows with ids are visible, and four TextViews without ids receive text derived from four
 * of the fields.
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

public class SmartLinkConfigLayoutBindingImpl extends SmartLinkConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps twenty view ids to indices 1 to 20, in alphabetical order of id. The superclass
     * constructor below receives the views in this same index order. Index 0 is the root, and
     * indices 21 to 24 are the text views that carry bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.alarm_output, 1);
        sViewsWithIds.put(R.id.arm_time, 2);
        sViewsWithIds.put(R.id.audition, 3);
        sViewsWithIds.put(R.id.fl, 4);
        sViewsWithIds.put(R.id.gl1, 5);
        sViewsWithIds.put(R.id.gl2, 6);
        sViewsWithIds.put(R.id.gl3, 7);
        sViewsWithIds.put(R.id.gl4, 8);
        sViewsWithIds.put(R.id.gl5, 9);
        sViewsWithIds.put(R.id.gl6, 10);
        sViewsWithIds.put(R.id.gl7, 11);
        sViewsWithIds.put(R.id.light_duration, 12);
        sViewsWithIds.put(R.id.link_enble, 13);
        sViewsWithIds.put(R.id.number_broadcasts, 14);
        sViewsWithIds.put(R.id.prompt_voice, 15);
        sViewsWithIds.put(R.id.ptz_enble, 16);
        sViewsWithIds.put(R.id.ptz_number, 17);
        sViewsWithIds.put(R.id.rv, 18);
        sViewsWithIds.put(R.id.str, 19);
        sViewsWithIds.put(R.id.title, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 各行的值：提示音名、灯光时长、播报次数、预置点
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;

    public SmartLinkConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 25 slots: the root, twenty views with ids and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SmartLinkConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 listener slots, one per observable variable. The twenty views that follow go to
        // the superclass in index order, including seven Guidelines and the str view.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x100, so every row's visibility and text are set before
        // any variable arrives. With no variables, type and the switches unbox to 0, and all nine
        // conditional rows start hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 sits above the eight per-variable bits, so a full refresh never shares a
                // bit with a variable.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or change notification until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised id routes to its setter and returns true, and unknown ids return false.
        // Light duration, broadcast count and PTZ number expect String fields and the others
        // Integer fields, so a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.type == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.enableSwitch == variableId) {
            setEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.ptzEnableSwitch == variableId) {
            setPtzEnableSwitch((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.armingTime == variableId) {
            setArmingTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.lightDuration == variableId) {
            setLightDuration((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.numberNroadcasts == variableId) {
            setNumberNroadcasts((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.ptzNumber == variableId) {
            setPtzNumber((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.promptVoice == variableId) {
            setPromptVoice((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Uses slot 0 and bit 0x1. The other seven setters follow the same pattern with slots 1 to
        // 7 and bits 0x2 to 0x80. Registration moves to the new field, so set calls on the field
        // it replaces no longer trigger a rebind.
        updateRegistration(0, Type);
        this.typeField = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setEnableSwitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> EnableSwitch) {
        updateRegistration(1, EnableSwitch);
        this.enableSwitchField = EnableSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enableSwitch);
        super.requestRebind();
    }
    public void setPtzEnableSwitch(@Nullable androidx.databinding.ObservableField<java.lang.Integer> PtzEnableSwitch) {
        updateRegistration(2, PtzEnableSwitch);
        this.ptzEnableSwitchField = PtzEnableSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ptzEnableSwitch);
        super.requestRebind();
    }
    public void setArmingTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> ArmingTime) {
        updateRegistration(3, ArmingTime);
        this.armingTimeField = ArmingTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.armingTime);
        super.requestRebind();
    }
    public void setLightDuration(@Nullable androidx.databinding.ObservableField<java.lang.String> LightDuration) {
        updateRegistration(4, LightDuration);
        this.lightDurationField = LightDuration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lightDuration);
        super.requestRebind();
    }
    public void setNumberNroadcasts(@Nullable androidx.databinding.ObservableField<java.lang.String> NumberNroadcasts) {
        updateRegistration(5, NumberNroadcasts);
        // The value is stored in numberBroadcastsField, which executeBindings reads for the third
        // text view.
        this.numberBroadcastsField = NumberNroadcasts;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.numberNroadcasts);
        super.requestRebind();
    }
    public void setPtzNumber(@Nullable androidx.databinding.ObservableField<java.lang.String> PtzNumber) {
        updateRegistration(6, PtzNumber);
        this.ptzNumberField = PtzNumber;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ptzNumber);
        super.requestRebind();
    }
    public void setPromptVoice(@Nullable androidx.databinding.ObservableField<java.lang.Integer> PromptVoice) {
        updateRegistration(7, PromptVoice);
        this.promptVoiceField = PromptVoice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.promptVoice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId equals the slot given to updateRegistration, so case n belongs to the nth
        // setter above and sets bit 1 << n. For example, slot 5 (broadcast count) sets 0x20.
        switch (localFieldId) {
            case 0 :
                // Only BR._all, the id that ObservableField reports on set, marks the slot dirty.
                // Returning true asks the base class for a rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
        }
        // A slot id outside 0 to 7 changes nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        // All bits are cleared without being read, because this pass recomputes every row whatever
        // changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // 按联动类型（1 声音、2 灯光、3 通用联动）显示行，同人形联动页：提示音、试听、播报次数只在声音联动打开时，
        // 灯光时长只在灯光联动打开时，预置点与报警输出只在通用联动，预置点号在预置点打开时；关闭的声音/灯光联动不显示布防时间
        int type = ViewDataBinding.safeUnbox(typeField != null ? (Integer) typeField.get() : null);
        // on is true only when the enable value is exactly 1. A null field or null value unboxes
        // to 0 and counts as off.
        boolean on = ViewDataBinding.safeUnbox(enableSwitchField != null ? (Integer) enableSwitchField.get() : null) == 1;
        // A null PTZ switch reads as 0, which keeps the PTZ switch row visible for type 3 but
        // hides the PTZ number row. A value of -1 hides both rows.
        int ptz = ViewDataBinding.safeUnbox(ptzEnableSwitchField != null ? (Integer) ptzEnableSwitchField.get() : null);
        boolean general = type == 3;
        int sound = type == 1 && on ? View.VISIBLE : View.GONE;
        // Worked case: type 3 with enable 0 and PTZ 1 shows the arming time, PTZ switch, PTZ
        // number, alarm output and list rows and hides the three sound rows and the light row.
        // Type 1 with enable 1 shows arming time plus the prompt voice, audition and broadcast
        // count rows only.
        this.armTime.setVisibility(on || general ? View.VISIBLE : View.GONE);
        this.promptVoice.setVisibility(sound);
        this.audition.setVisibility(sound);
        this.numberBroadcasts.setVisibility(sound);
        // For type 2, enable 1 shows this row together with arming time. A type outside 1 to 3,
        // such as 0 with enable 1, shows only the arming time row.
        this.lightDuration.setVisibility(type == 2 && on ? View.VISIBLE : View.GONE);
        this.ptzEnble.setVisibility(general && ptz != -1 ? View.VISIBLE : View.GONE);
        this.ptzNumber.setVisibility(general && ptz == 1 ? View.VISIBLE : View.GONE);
        this.alarmOutput.setVisibility(general ? View.VISIBLE : View.GONE);
        this.rv.setVisibility(general ? View.VISIBLE : View.GONE);
        // The whole prompt voice field, not its value, is handed to
        // SmartConfigDetailedHelp.voiceId. TextViewBindingAdapter.setText skips the update when
        // the new text equals the text already shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, promptVoiceField != null ? com.ixvanor.seeeasyf.viewhelp.SmartConfigDetailedHelp.voiceId(promptVoiceField) : null);
        // A null field gives null text, which shows as empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, lightDurationField != null ? (String) lightDurationField.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, numberBroadcastsField != null ? (String) numberBroadcastsField.get() : null);
        // As with the voice row, the PTZ number field itself goes to addPtzName, and a null field
        // gives empty text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, ptzNumberField != null ? com.ixvanor.seeeasyf.viewhelp.SmartConfigDetailedHelp.addPtzName(ptzNumberField) : null);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
