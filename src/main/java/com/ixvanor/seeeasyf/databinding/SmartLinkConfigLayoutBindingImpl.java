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

    public SmartLinkConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SmartLinkConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        switch (localFieldId) {
            case 0 :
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
